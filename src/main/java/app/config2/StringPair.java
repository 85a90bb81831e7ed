/*
 * Holds two strings fixed at construction; with private fields and no setters, the values cannot
 * change after creation.
 */
package app.config2;

public class StringPair {

    private String first;
    private String second;

    public StringPair(String first, String second){
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
