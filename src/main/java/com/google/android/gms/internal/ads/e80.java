package com.google.android.gms.internal.ads;

import android.content.Context;
import android.widget.RemoteViews;

import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget6;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget8;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget1;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget11;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget13;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget15;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget17;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget2;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget4;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget6;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget8;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget1;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget3;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget5;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget7;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget9;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget10;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget12;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget3;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget5;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget7;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget9;

/**
 * The companion object shared by the providers that hold an e80: the first constructor argument
 * names the provider, and c builds that provider's RemoteViews (the pin preview).
 */
public final class e80 {
    private final int which;

    public e80(int which, int unused) {
        this.which = which;
    }

    public RemoteViews c(Context context) {
        switch (which) {
            case 0: return ProviderFreeAnalogWidget6.buildRemoteViews(context);
            case 1: return ProviderFreeAnalogWidget8.buildRemoteViews(context);
            case 2: return ProviderFreeDigitalWidget1.buildRemoteViews(context);
            case 3: return ProviderFreeDigitalWidget11.buildRemoteViews(context);
            case 4: return ProviderFreeDigitalWidget13.buildRemoteViews(context);
            case 5: return ProviderFreeDigitalWidget15.buildRemoteViews(context);
            case 6: return ProviderFreeDigitalWidget17.buildRemoteViews(context);
            case 7: return ProviderFreeDigitalWidget2.buildRemoteViews(context);
            case 8: return ProviderFreeDigitalWidget4.buildRemoteViews(context);
            case 9: return ProviderFreeDigitalWidget6.buildRemoteViews(context);
            case 10: return ProviderFreeDigitalWidget8.buildRemoteViews(context);
            case 11: return ProviderProAnalogWidget1.buildRemoteViews(context);
            case 12: return ProviderProAnalogWidget3.buildRemoteViews(context);
            case 13: return ProviderProAnalogWidget5.buildRemoteViews(context);
            case 14: return ProviderProAnalogWidget7.buildRemoteViews(context);
            case 15: return ProviderProAnalogWidget9.buildRemoteViews(context);
            case 16: return ProviderProDigitalWidget10.buildRemoteViews(context);
            case 17: return ProviderProDigitalWidget12.buildRemoteViews(context);
            case 18: return ProviderProDigitalWidget3.buildRemoteViews(context);
            case 19: return ProviderProDigitalWidget5.buildRemoteViews(context);
            case 20: return ProviderProDigitalWidget7.buildRemoteViews(context);
            case 21: return ProviderProDigitalWidget9.buildRemoteViews(context);
            default: throw new IllegalStateException("No provider " + which);
        }
    }
}
