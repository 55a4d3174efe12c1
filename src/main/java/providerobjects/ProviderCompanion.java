/*
 * Maps an int from 0 to 51 to one widget provider class and asks that class for its RemoteViews.
 * The number is fixed when the companion is built and read on every call, so a given companion
 * always builds the same provider's views. Each call goes straight to the provider's static
 * buildRemoteViews with the given context and returns the result unchanged; nothing is cached
 * here. A number outside 0 to 51 fails only when createRemoteViews is called, not at construction.
 */
package providerobjects;

import android.content.Context;
import android.widget.RemoteViews;

import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget1;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget10;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget11;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget12;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget13;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget14;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget15;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget2;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget5;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget6;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget7;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget8;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget9;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget1;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget10;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget11;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget12;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget13;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget14;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget15;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget16;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget17;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget18;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget2;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget3;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget4;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget5;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget6;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget7;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget8;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget9;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget1;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget2;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget3;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget4;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget5;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget6;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget7;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget8;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget9;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget1;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget10;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget11;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget12;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget2;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget3;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget4;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget5;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget6;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget7;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget8;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget9;

/**
 * The companion object of the providers: the first constructor argument names the provider, and
 * createRemoteViews builds that provider's RemoteViews (the pin preview).
 */
public final class ProviderCompanion {
    /**
     * Set once and never changed. It is the key of the switch in createRemoteViews, not a widget
     * style id such as 1001 from WidgetStyles.
     */
    private final int which;

    /**
     * No range check happens here: any int is accepted, and a bad one shows up later as the
     * exception in createRemoteViews.
     */
    public ProviderCompanion(int which) {
        this.which = which;
    }

    /**
     * Builds the chosen provider's views with context, calling buildRemoteViews again on every
     * call rather than reusing an earlier result.
     */
    public RemoteViews createRemoteViews(Context context) {
        // The numbering follows neither the style grid nor the widget numbers. It runs in two
        // blocks, 0 to 21 and 22 to 51, each going free analog, free digital, pro analog, pro
        // digital. Neighbouring widgets can be far apart: ProviderFreeDigitalWidget1 is 2,
        // ProviderFreeDigitalWidget2 is 7 and ProviderFreeDigitalWidget3 is 38.
        switch (which) {
            // 0 and 1 are free analog 6 and 8. Renumbering any case changes which views every
            // holder of that number gets.
            case 0: return ProviderFreeAnalogWidget6.buildRemoteViews(context);
            case 1: return ProviderFreeAnalogWidget8.buildRemoteViews(context);
            // 2 to 10 are free digital 1, 11, 13, 15, 17, 2, 4, 6 and 8, so which 7 gives
            // ProviderFreeDigitalWidget2, not widget 7.
            case 2: return ProviderFreeDigitalWidget1.buildRemoteViews(context);
            case 3: return ProviderFreeDigitalWidget11.buildRemoteViews(context);
            case 4: return ProviderFreeDigitalWidget13.buildRemoteViews(context);
            case 5: return ProviderFreeDigitalWidget15.buildRemoteViews(context);
            case 6: return ProviderFreeDigitalWidget17.buildRemoteViews(context);
            case 7: return ProviderFreeDigitalWidget2.buildRemoteViews(context);
            case 8: return ProviderFreeDigitalWidget4.buildRemoteViews(context);
            case 9: return ProviderFreeDigitalWidget6.buildRemoteViews(context);
            case 10: return ProviderFreeDigitalWidget8.buildRemoteViews(context);
            // 11 to 15 are pro analog 1, 3, 5, 7 and 9, the odd ones; the even pro analog
            // providers come in the second block.
            case 11: return ProviderProAnalogWidget1.buildRemoteViews(context);
            case 12: return ProviderProAnalogWidget3.buildRemoteViews(context);
            case 13: return ProviderProAnalogWidget5.buildRemoteViews(context);
            case 14: return ProviderProAnalogWidget7.buildRemoteViews(context);
            case 15: return ProviderProAnalogWidget9.buildRemoteViews(context);
            // 16 to 21 are pro digital 10, 12, 3, 5, 7 and 9, which ends the first block.
            case 16: return ProviderProDigitalWidget10.buildRemoteViews(context);
            case 17: return ProviderProDigitalWidget12.buildRemoteViews(context);
            case 18: return ProviderProDigitalWidget3.buildRemoteViews(context);
            case 19: return ProviderProDigitalWidget5.buildRemoteViews(context);
            case 20: return ProviderProDigitalWidget7.buildRemoteViews(context);
            case 21: return ProviderProDigitalWidget9.buildRemoteViews(context);
            // 22 to 32 are free analog 10, 12, 14, 1, 11, 13, 15, 2, 5, 7 and 9; free analog 6 and
            // 8 are at 0 and 1 instead.
            case 22: return ProviderFreeAnalogWidget10.buildRemoteViews(context);
            case 23: return ProviderFreeAnalogWidget12.buildRemoteViews(context);
            case 24: return ProviderFreeAnalogWidget14.buildRemoteViews(context);
            case 25: return ProviderFreeAnalogWidget1.buildRemoteViews(context);
            case 26: return ProviderFreeAnalogWidget11.buildRemoteViews(context);
            case 27: return ProviderFreeAnalogWidget13.buildRemoteViews(context);
            case 28: return ProviderFreeAnalogWidget15.buildRemoteViews(context);
            case 29: return ProviderFreeAnalogWidget2.buildRemoteViews(context);
            case 30: return ProviderFreeAnalogWidget5.buildRemoteViews(context);
            case 31: return ProviderFreeAnalogWidget7.buildRemoteViews(context);
            case 32: return ProviderFreeAnalogWidget9.buildRemoteViews(context);
            // 33 to 41 are free digital 10, 12, 14, 16, 18, 3, 5, 7 and 9, so across the two
            // blocks each free digital widget from 1 to 18 has exactly one number.
            case 33: return ProviderFreeDigitalWidget10.buildRemoteViews(context);
            case 34: return ProviderFreeDigitalWidget12.buildRemoteViews(context);
            case 35: return ProviderFreeDigitalWidget14.buildRemoteViews(context);
            case 36: return ProviderFreeDigitalWidget16.buildRemoteViews(context);
            case 37: return ProviderFreeDigitalWidget18.buildRemoteViews(context);
            case 38: return ProviderFreeDigitalWidget3.buildRemoteViews(context);
            case 39: return ProviderFreeDigitalWidget5.buildRemoteViews(context);
            case 40: return ProviderFreeDigitalWidget7.buildRemoteViews(context);
            case 41: return ProviderFreeDigitalWidget9.buildRemoteViews(context);
            // 42 to 45 are pro analog 2, 4, 6 and 8; together with 11 to 15 they give pro analog 1
            // to 9 one number each.
            case 42: return ProviderProAnalogWidget2.buildRemoteViews(context);
            case 43: return ProviderProAnalogWidget4.buildRemoteViews(context);
            case 44: return ProviderProAnalogWidget6.buildRemoteViews(context);
            case 45: return ProviderProAnalogWidget8.buildRemoteViews(context);
            // 46 to 51 are pro digital 1, 11, 2, 4, 6 and 8; together with 16 to 21 they give pro
            // digital 1 to 12 one number each, and 51 is the highest number accepted.
            case 46: return ProviderProDigitalWidget1.buildRemoteViews(context);
            case 47: return ProviderProDigitalWidget11.buildRemoteViews(context);
            case 48: return ProviderProDigitalWidget2.buildRemoteViews(context);
            case 49: return ProviderProDigitalWidget4.buildRemoteViews(context);
            case 50: return ProviderProDigitalWidget6.buildRemoteViews(context);
            case 51: return ProviderProDigitalWidget8.buildRemoteViews(context);
            // Any other value, such as -1 or 52, ends here with no views built, and the exception
            // names the number, as in "No provider 52".
            default: throw new IllegalStateException("No provider " + which);
        }
    }
}
