package widgetobjects;

import android.content.Context;
import android.widget.RemoteViews;

import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget10;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget12;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget14;

/** Companion of free analog clocks 10, 12 and 14: builds the named provider's RemoteViews. */
public final class WidgetCompanion {
    private final int which;

    public WidgetCompanion(int which, int unused) {
        this.which = which;
    }

    public RemoteViews createRemoteViews(Context context) {
        switch (which) {
            case 25: return ProviderFreeAnalogWidget10.buildRemoteViews(context);
            case 26: return ProviderFreeAnalogWidget12.buildRemoteViews(context);
            case 27: return ProviderFreeAnalogWidget14.buildRemoteViews(context);
            default: throw new IllegalStateException("No provider " + which);
        }
    }
}
