package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK value that util.Utils holds; it keeps only its id. */
public final class bt0 {
    public final int a;

    public bt0(int a) {
        this.a = a;
    }
}
