package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import common.ConsentResultCallBack;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the consent information. instance is volatile, so a value written by one thread is visible
 * to others.
 */
public final class ConsentInfoHolder {
    public static volatile ConsentInfoHolder instance;
    public static final ConsentInfoHolderCompanion companion = new ConsentInfoHolderCompanion();
    public final ConsentInformation consentInformation;

    public ConsentInfoHolder(Context context) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context);
        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(...)");
        this.consentInformation = consentInformation;
    }

    /** The one holder, made through the companion on first use. */
    public static ConsentInfoHolder getInstance(Context context) {
        return companion.getInstance(context);
    }

    /**
     * Updates the consent information and shows the consent form if one is required. An end
     * without an error reaches the callback through ConsentCompleteHandler; an error reaches it
     * directly.
     */
    public final void gatherConsent(Activity activity, ConsentResultCallBack callback) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
                    if (formError == null) {
                        new ConsentCompleteHandler(callback).onConsentComplete();
                    } else {
                        callback.consentResult(formError);
                    }
                }),
                callback::consentResult);
    }

    public final boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }
}
