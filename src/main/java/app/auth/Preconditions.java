/*
 * Both overloads return the reference unchanged when it is non-null, so a check can sit inline in
 * an assignment.
 */
package app.auth;

/**
 * Argument checks: a null reference throws NullPointerException (with the message, if given).
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null message into "null" instead of failing a second time.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
