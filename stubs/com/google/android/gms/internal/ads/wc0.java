package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK value that util.Utils holds; it keeps only its id. */
public final class wc0 {
    public final int a;

    public wc0(int a) {
        this.a = a;
    }
}
