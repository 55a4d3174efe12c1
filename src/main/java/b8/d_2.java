package b8;

import android.content.Context;

import app.ads.ConsentInfoHolder;

/** Companion of ConsentInfoHolder (index 24): n gives the one holder, made on first use. */
public final class d_2 {
    public d_2(int which, int unused) {
    }

    public ConsentInfoHolder n(Context context) {
        ConsentInfoHolder holder = ConsentInfoHolder.instance;
        if (holder == null) {
            synchronized (this) {
                holder = ConsentInfoHolder.instance;
                if (holder == null) {
                    holder = new ConsentInfoHolder(context);
                    ConsentInfoHolder.instance = holder;
                }
            }
        }
        return holder;
    }
}
