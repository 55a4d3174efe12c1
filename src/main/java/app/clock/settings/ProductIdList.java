/*
 * Built fresh for each activity, it holds that activity's productIdKey at index 0 and nothing
 * else, so a lookup at any other index throws IndexOutOfBoundsException.
 */
package app.clock.settings;

import com.garrino.clock.widgets.android.activity.ProVersionActivity;

import java.util.ArrayList;

/**
 * The product ids sold in {@link ProVersionActivity}: the one pro version product, productIdKey.
 */
public final class ProductIdList extends ArrayList<String> {

    public ProductIdList(ProVersionActivity activity) {
        add(activity.productIdKey);
    }
}
