package app.ads;

import android.content.Context;

import u5.a1_2;
import u5.s0_2;
import u5.w0_2;

/**
 * Wraps the consent information. instance is volatile, so a value written by one thread is visible
 * to others.
 */
public final class ConsentInfoHolder {
    public static volatile ConsentInfoHolder instance;
    public static final b8.d_2 companion = new b8.d_2(24, 0);
    public final w0_2 consentInformation;

    public ConsentInfoHolder(Context context) {
        s0_2 consentInto = (s0_2) u5.c_2.c(context).l;
        w0_2 consentInformation = (w0_2) consentInto.a();
        a1_2.f(consentInformation, "getConsentInformation(...)");
        this.consentInformation = consentInformation;
    }
}
