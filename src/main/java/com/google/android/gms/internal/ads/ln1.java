package com.google.android.gms.internal.ads;

import android.content.Context;
import android.widget.RemoteViews;

import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget5;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget7;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget9;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget10;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget12;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget14;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget16;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget18;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget3;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget5;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget7;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget9;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget2;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget4;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget6;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget8;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget1;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget11;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget2;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget4;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget6;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget8;

/**
 * The companion object shared by the providers that hold an ln1: the first constructor argument
 * names the provider, and k builds that provider's RemoteViews (the pin preview).
 */
public final class ln1 {
    private final int which;

    public ln1(int which, int unused) {
        this.which = which;
    }

    public RemoteViews k(Context context) {
        switch (which) {
            case 0: return ProviderFreeAnalogWidget5.buildRemoteViews(context);
            case 1: return ProviderFreeAnalogWidget7.buildRemoteViews(context);
            case 2: return ProviderFreeAnalogWidget9.buildRemoteViews(context);
            case 3: return ProviderFreeDigitalWidget10.buildRemoteViews(context);
            case 4: return ProviderFreeDigitalWidget12.buildRemoteViews(context);
            case 5: return ProviderFreeDigitalWidget14.buildRemoteViews(context);
            case 6: return ProviderFreeDigitalWidget16.buildRemoteViews(context);
            case 7: return ProviderFreeDigitalWidget18.buildRemoteViews(context);
            case 8: return ProviderFreeDigitalWidget3.buildRemoteViews(context);
            case 9: return ProviderFreeDigitalWidget5.buildRemoteViews(context);
            case 10: return ProviderFreeDigitalWidget7.buildRemoteViews(context);
            case 11: return ProviderFreeDigitalWidget9.buildRemoteViews(context);
            case 12: return ProviderProAnalogWidget2.buildRemoteViews(context);
            case 13: return ProviderProAnalogWidget4.buildRemoteViews(context);
            case 14: return ProviderProAnalogWidget6.buildRemoteViews(context);
            case 15: return ProviderProAnalogWidget8.buildRemoteViews(context);
            case 16: return ProviderProDigitalWidget1.buildRemoteViews(context);
            case 17: return ProviderProDigitalWidget11.buildRemoteViews(context);
            case 18: return ProviderProDigitalWidget2.buildRemoteViews(context);
            case 19: return ProviderProDigitalWidget4.buildRemoteViews(context);
            case 20: return ProviderProDigitalWidget6.buildRemoteViews(context);
            case 21: return ProviderProDigitalWidget8.buildRemoteViews(context);
            default: throw new IllegalStateException("No provider " + which);
        }
    }
}
