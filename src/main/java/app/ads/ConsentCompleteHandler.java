package app.ads;

import u5.a1_2;

public final class ConsentCompleteHandler {
    public final q0.c_2 listener;

    public ConsentCompleteHandler(q0.c_2 listener) {
        this.listener = listener;
    }

    /**
     * Forwards completion of consent gathering to the wrapped listener's g().
     */
    public final void onConsentComplete() {
        q0.c_2 listener = this.listener;
        a1_2.g(listener, "$onConsentGatheringCompleteListener");
        listener.g();
    }
}
