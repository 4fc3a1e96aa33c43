/*
 * A null-safe equality check, in a class that cannot be instantiated.
 */
package app.auth;

public final class Objects2 {

    private Objects2() {
    }

    /**
     * True when both are null or a equals b.
     */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
