/*
 * Appends an error's message to a caller-supplied prefix and returns the combined text.
 */
package auth.login;

public final class ErrorMessageBuilder {
    /**
     * The passed builder is changed in place, and a null message is appended as the text null.
     */
    public static String buildMessage(Throwable e, StringBuilder message) {
        message.append(e.getMessage());
        return message.toString();
    }
}
