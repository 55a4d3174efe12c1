package app.ads;

import common.ConsentResultCallBack;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentCompleteHandler {
    public final ConsentResultCallBack listener;

    public ConsentCompleteHandler(ConsentResultCallBack listener) {
        this.listener = listener;
    }

    /**
     * Forwards completion of consent gathering, without an error, to the wrapped listener.
     */
    public final void onConsentComplete() {
        ConsentResultCallBack listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$onConsentGatheringCompleteListener");
        listener.consentResult(null);
    }
}
