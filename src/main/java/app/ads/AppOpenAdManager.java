package app.ads;

import android.content.Context;
import android.os.RemoteException;

import com.garrino.clock.widgets.android.MyApplication;
import com.google.android.gms.internal.ads.cp;
import com.google.android.gms.internal.ads.qi;
import com.google.android.gms.internal.ads.rj;
import com.google.android.gms.internal.ads.te;
import com.google.android.gms.internal.ads.ue;

import java.util.Date;

import o4.c3_2;
import o4.d2_2;
import o4.j0_2;
import o4.n_2;
import o4.p_2;
import o4.r_2;

import r4.f0_2;

import u5.a1_2;
import u5.y_2;

/**
 * Holds at most one app open ad. isLoading keeps requests from overlapping.
 */
public final class AppOpenAdManager {
    public boolean isLoading;
    public boolean isShowing;
    public ue ad;
    public final ConsentInfoHolder consentHolder;
    public long loadTime;

    public AppOpenAdManager(MyApplication myApplication) {
        super();
        b8.d_2 companion = ConsentInfoHolder.companion;
        Context applicationContext = myApplication.getApplicationContext();
        a1_2.f(applicationContext, "getApplicationContext(...)");
        this.consentHolder = companion.n(applicationContext);
    }

    public final void loadAd(Context context) {
        a1_2.g(context, "context");
        // Nothing is requested while a load is pending or a fresh ad is held.
        if (!this.isLoading) {
            if (!this.isAdAvailable()) {
                // AppOpenLoadCallback clears this on load success or failure.
                this.isLoading = true;
                h4.e_2 requestBuilder = new h4.e_2();
                h4.f_2 adRequest = new h4.f_2(requestBuilder);
                AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);
                y_2.d("#008 Must be called on the main UI thread.");
                qi.a(context);
                // When both flags are true, the request is handed to the s4.b_2.b executor and the
                // local loader below is skipped.
                if (((Boolean) rj.d.l()).booleanValue() && ((Boolean) r_2.d.c.a(qi.ka)).booleanValue()) {
                    s4.b_2.b.execute(new k.g_2(context, "", adRequest, loadCallback, 4, 0));
                    return;
                }
                d2_2 requestData = adRequest.a;
                cp adapterCreator = new cp();
                try {
                    c3_2 adSize = c3_2.g();
                    n_2 creator = p_2.f.b;
                    j0_2 adManager = (j0_2) new o4.g_2(creator, context, adSize, "", adapterCreator).d(context, false);
                    // A null loader sends no request and gets no callback.
                    if (adManager != null) {
                        adManager.I2(new te(loadCallback, ""));
                        adManager.m2(n.a_2.R3(context, requestData));
                    }
                } catch (RemoteException e) {
                    // A RemoteException is logged, not rethrown.
                    f0_2.l("#007 Could not call remote method.", e);
                }
            }
        }
    }

    public final boolean isAdAvailable() {
        boolean canLoadAgain = false;
        if (this.ad != null) {
            // 14400000 ms is 4 hours. An ad loaded at 10:00 counts as available until just before
            // 14:00.
            if (new Date().getTime() - this.loadTime < 14400000L) {
                canLoadAgain = true;
            }
        }

        return canLoadAgain;
    }
}
