package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads SDK initialization status; no member of it is read. */
public interface InitializationStatus {
}
