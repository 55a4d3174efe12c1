package providerobjects;

import android.content.Context;
import android.widget.RemoteViews;

import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget1;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget11;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget13;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget15;

/** Companion of free analog clocks 1, 11, 13 and 15: builds the named provider's RemoteViews. */
public final class ProviderCompanion {
    private final int which;

    public ProviderCompanion(int which, int unused) {
        this.which = which;
    }

    public RemoteViews createRemoteViews(Context context) {
        switch (which) {
            case 25: return ProviderFreeAnalogWidget1.buildRemoteViews(context);
            case 26: return ProviderFreeAnalogWidget11.buildRemoteViews(context);
            case 27: return ProviderFreeAnalogWidget13.buildRemoteViews(context);
            case 28: return ProviderFreeAnalogWidget15.buildRemoteViews(context);
            default: throw new IllegalStateException("No provider " + which);
        }
    }
}
