package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the User Messaging Platform (the consent service is not served here): there is
 * never a consent form to show, and ads may be requested unless a test's own call to
 * {@link #withholdConsentForTest} says they may not.
 */
public final class UserMessagingPlatform {
    private static boolean consentWithheld;

    private static final ConsentInformation consentInformation = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener successListener,
                OnConsentInfoUpdateFailureListener failureListener) {
            // Success is reported at once, before this returns, without the asynchronous request
            // the real SDK makes.
            successListener.onConsentInfoUpdateSuccess();
        }

        @Override
        public boolean canRequestAds() {
            return !consentWithheld;
        }
    };

    private UserMessagingPlatform() {
    }

    /** Test hook: ads may not be requested from now on (false: they may again). */
    public static void withholdConsentForTest(boolean withheld) {
        consentWithheld = withheld;
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // No form is required, so the listener is told at once, without an error.
        listener.onConsentFormDismissed(null);
    }
}
