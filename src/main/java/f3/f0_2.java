/*
 * Holds one int, a, set in the constructor and never changed.
 */
package f3;

/** A value that util.Utils holds under its id. */
public final class f0_2 {
    public final int a;

    public f0_2(int a) {
        this.a = a;
    }
}
