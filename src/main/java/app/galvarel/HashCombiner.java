/*
 * Mixes a string's hash into a seed: multiplier times (init plus name.hashCode()), wrapping on int
 * overflow.
 */
package app.galvarel;

public final class HashCombiner {

    public static int combineHash(String name, int init, int multiplier) {
        int result = init;
        result = multiplier * (result + name.hashCode());
        return result;
    }
}
