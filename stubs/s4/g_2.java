package s4;

import android.os.IBinder;

/** Stand-in for the Mobile Ads SDK's wrapper that turns a remote object's binder into its interface. */
public interface g_2 {
    Object i_3(IBinder binder);
}
