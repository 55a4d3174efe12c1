/*
 * Hands out the single ConsentInfoHolder, creating it under a lock the first time and returning
 * the stored one on every later call.
 */
package app.ads;

import android.content.Context;

/** Companion of ConsentInfoHolder: getInstance gives the one holder, made on first use. */
public final class ConsentInfoHolderCompanion {
    public ConsentInfoHolder getInstance(Context context) {
        ConsentInfoHolder holder = ConsentInfoHolder.instance;
        if (holder == null) {
            synchronized (this) {
                // Read again inside the lock: two threads that both saw null wait here, and only
                // the first builds a holder. The holder gets the context of that first call.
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
