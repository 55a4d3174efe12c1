/*
 * Argument check used by Utils.gcd. Zero passes, and the value comes back unchanged.
 */
package util;

public final class MathPreconditions {
    /** Returns x, or throws IllegalArgumentException naming role when x is negative. */
    public static long checkNonNegative(String role, long x) {
        if (x < 0)
            throw new IllegalArgumentException(role + " (" + x + ") must be >= 0");
        return x;
    }
}
