package com.google.android.ump;

/** Stand-in for the User Messaging Platform's consent request parameters; it carries none. */
public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
