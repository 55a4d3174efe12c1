package app.ads;

import android.content.ContextWrapper;

import app.clock.settings.ActivityRunnable;
import app.clock.settings.PurchaseUpdateListener;

import com.garrino.clock.widgets.android.MyApplication;
import com.garrino.clock.widgets.android.activity.ProVersionActivity;
import com.google.android.gms.internal.ads.tv;
import com.google.android.gms.internal.ads.v60;

import g.v_2;
import g.w_2;

import java.util.ArrayList;

import q2.d_2;
import q2.i_2;
import q2.r_2;

import u5.a1_2;

// Reacts to BillingClient setup results for the application and the pro version screen.
public final class BillingResponseListener implements d_2 {
    private final ContextWrapper context;
    /**
     * Type 0 expects a MyApplication context; any other value expects a ProVersionActivity, and
     * the cast fails otherwise.
     */
    private final int type;


    public BillingResponseListener(ContextWrapper context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void a(i_2 billingResult) {
        int type = this.type;
        ContextWrapper context = this.context;
        switch (type) {
            case 0:
                a1_2.g(billingResult, "billingResult");

                // Only a response code of 0 goes on to query; other codes do nothing.
                if (billingResult.b == 0) {
                    MyApplication app = (MyApplication) context;
                    q2.c_2 client = app.billingClient;
                    a1_2.d(client);
                    tv purchasesQuery = new tv(0);
                    // Only "inapp" purchases are queried, not subscriptions.
                    purchasesQuery.A = "inapp";

                    client.d(purchasesQuery.a(), new q0.c_2(2, app));
                }

                return;
            default:
                a1_2.g(billingResult, "billingResult");
                if (billingResult.b == 0) {
                    ProVersionActivity activity = (ProVersionActivity) context;

                    ArrayList arrayList = new ArrayList();
                    // One "inapp" product entry is built per id in productIds.
                    for (String str : (Iterable<String>) activity.productIds) {
                        v60 productBuilder = new v60(0);
                        productBuilder.A = str;
                        productBuilder.B = "inapp";
                        arrayList.add(productBuilder.a());
                    }
                    w_2 paramsBuilder = new w_2((v_2) null);
                    paramsBuilder.p(arrayList);
                    r_2 productQuery = new r_2(paramsBuilder);

                    q2.c_2 client = activity.billingClient;
                    a1_2.d(client);
                    // Product details and existing purchases are fetched as two separate requests
                    // on the same client.
                    client.c(productQuery, new q0.c_2(5, activity));

                    q2.c_2 billingClient = activity.billingClient;
                    a1_2.d(billingClient);
                    tv purchasesQuery = new tv(0) ;
                    purchasesQuery.A = "inapp";
                    PurchaseUpdateListener internal = new PurchaseUpdateListener(1, billingResult, activity);


                    billingClient.d(purchasesQuery.a(), internal);
                }

                return;
        }
    }

    @Override
    public final void b() {
        switch (type) {
            case 0:
                return;
            default:
                ProVersionActivity activity = (ProVersionActivity) context;
                activity.runOnUiThread(new ActivityRunnable(activity, 3));
        }
    }
}
