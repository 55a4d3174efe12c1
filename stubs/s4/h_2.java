package s4;

/** Stand-in for the Mobile Ads SDK's error for a remote object that could not be created. */
public final class h_2 extends Exception {
    public h_2(Throwable cause) {
        super(cause);
    }
}
