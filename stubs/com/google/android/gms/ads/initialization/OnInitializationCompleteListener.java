package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads SDK listener told when MobileAds.initialize is done. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
