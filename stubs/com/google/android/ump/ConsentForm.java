package com.google.android.ump;

/** Stand-in for the User Messaging Platform's consent form; only its dismiss listener is used. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
