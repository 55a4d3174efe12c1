package com.google.android.gms.internal.play_billing;

import java.io.IOException;

/** Stand-in for the billing library's protocol buffer error: a byte sequence is not valid UTF-8. */
public final class v0_2 extends IOException {
    public v0_2(String message) {
        super(message);
    }

    public static v0_2 a() {
        return new v0_2("Protocol message had invalid UTF-8.");
    }
}
