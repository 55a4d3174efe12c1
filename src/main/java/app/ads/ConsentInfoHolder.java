package app.ads;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the consent information. instance is volatile, so a value written by one thread is visible
 * to others.
 */
public final class ConsentInfoHolder {
    public static volatile ConsentInfoHolder instance;
    public static final b8.d_2 companion = new b8.d_2(24, 0);
    public final ConsentInformation consentInformation;

    public ConsentInfoHolder(Context context) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context);
        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(...)");
        this.consentInformation = consentInformation;
    }
}
