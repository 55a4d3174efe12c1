package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK ad request; it carries no targeting. */
public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
