package support;

import android.content.Context;
import android.widget.RemoteViews;

import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget2;

/** Companion of free analog clock 2 (index 28): builds its RemoteViews. */
public final class DialerSpec {
    public DialerSpec(int which, int unused) {
    }

    public RemoteViews createRemoteViews(Context context) {
        return ProviderFreeAnalogWidget2.buildRemoteViews(context);
    }
}
