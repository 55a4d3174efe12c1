package com.garrino.clock.widgets.android.activity

import android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE as APPWIDGET_UPDATE
import android.content.Intent
import android.view.View
import android.widget.TextClock
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget1
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget10
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget11
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget12
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget13
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget14
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget15
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget16
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget17
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget18
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget2
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget3
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget4
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget5
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget6
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget7
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget8
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget9
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget1
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget10
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget11
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget12
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget2
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget3
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget4
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget5
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget6
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget7
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget8
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget9
import base.CustomizationHost
import callback.CustomizationCallback

class DigitalCustomizationActivity : CustomizationHost(), View.OnClickListener, CustomizationCallback {

    // ── State ──────────────────────────────────────
    private var isFree = false
    /**
     * This is a plain field for Java callers. It starts at 1, which matches no free style id.
     */
    @JvmField
    var firstMode = 1
    /**
     * This is a plain field for Java callers. It starts at 1, which matches no style id in 2001 to
     * 2012.
     */
    @JvmField
    var customStyleId = 1

    // ── Previews ───────────────────────────────────
    @JvmField
    var amPmClock: TextClock? = null

    // ── Broadcast helper ───────────────────────────
    fun broadcastWidgetUpdate() {
        // Both lookups return early on an unknown id, so no broadcast goes out. With the starting
        // values of 1, nothing is sent until a style id is assigned.
        val intent = when {
            // Free mode keys on firstMode and ignores customStyleId. Only 1001 to 1018 map to a
            // provider, and 1001 maps to ProviderFreeDigitalWidget1.
            isFree -> when (firstMode) {
                1001 -> Intent(APPWIDGET_UPDATE, null, this, ProviderFreeDigitalWidget1::class.java)
                1002 -> Intent(APPWIDGET_UPDATE, null, this, ProviderFreeDigitalWidget2::class.java)
                1003 -> Intent(APPWIDGET_UPDATE, null, this, ProviderFreeDigitalWidget3::class.java)
                1004 -> Intent(APPWIDGET_UPDATE, null, this, ProviderFreeDigitalWidget4::class.java)
                1005 -> Intent(APPWIDGET_UPDATE, null, this, ProviderFreeDigitalWidget5::class.java)
                1006 -> Intent(APPWIDGET_UPDATE, null, this, ProviderFreeDigitalWidget6::class.java)
                1007 -> Intent(APPWIDGET_UPDATE, null, this, ProviderFreeDigitalWidget7::class.java)
                1008 -> Intent(APPWIDGET_UPDATE, null, this, ProviderFreeDigitalWidget8::class.java)
                1009 -> Intent(APPWIDGET_UPDATE, null, this, ProviderFreeDigitalWidget9::class.java)
                1010 -> Intent(APPWIDGET_UPDATE, null, this, ProviderFreeDigitalWidget10::class.java)
                1011 -> Intent(APPWIDGET_UPDATE, null, this, ProviderFreeDigitalWidget11::class.java)
                1012 -> Intent(APPWIDGET_UPDATE, null, this, ProviderFreeDigitalWidget12::class.java)
                1013 -> Intent(APPWIDGET_UPDATE, null, this, ProviderFreeDigitalWidget13::class.java)
                1014 -> Intent(APPWIDGET_UPDATE, null, this, ProviderFreeDigitalWidget14::class.java)
                1015 -> Intent(APPWIDGET_UPDATE, null, this, ProviderFreeDigitalWidget15::class.java)
                1016 -> Intent(APPWIDGET_UPDATE, null, this, ProviderFreeDigitalWidget16::class.java)
                1017 -> Intent(APPWIDGET_UPDATE, null, this, ProviderFreeDigitalWidget17::class.java)
                1018 -> Intent(APPWIDGET_UPDATE, null, this, ProviderFreeDigitalWidget18::class.java)
                else -> return
            }
            else -> when (customStyleId) {
                // The other mode keys on customStyleId and ignores firstMode. Only 2001 to 2012
                // map, and 2012 maps to ProviderProDigitalWidget12. Because isFree starts false,
                // this branch is the default.
                2001 -> Intent(APPWIDGET_UPDATE, null, this, ProviderProDigitalWidget1::class.java)
                2002 -> Intent(APPWIDGET_UPDATE, null, this, ProviderProDigitalWidget2::class.java)
                2003 -> Intent(APPWIDGET_UPDATE, null, this, ProviderProDigitalWidget3::class.java)
                2004 -> Intent(APPWIDGET_UPDATE, null, this, ProviderProDigitalWidget4::class.java)
                2005 -> Intent(APPWIDGET_UPDATE, null, this, ProviderProDigitalWidget5::class.java)
                2006 -> Intent(APPWIDGET_UPDATE, null, this, ProviderProDigitalWidget6::class.java)
                2007 -> Intent(APPWIDGET_UPDATE, null, this, ProviderProDigitalWidget7::class.java)
                2008 -> Intent(APPWIDGET_UPDATE, null, this, ProviderProDigitalWidget8::class.java)
                2009 -> Intent(APPWIDGET_UPDATE, null, this, ProviderProDigitalWidget9::class.java)
                2010 -> Intent(APPWIDGET_UPDATE, null, this, ProviderProDigitalWidget10::class.java)
                2011 -> Intent(APPWIDGET_UPDATE, null, this, ProviderProDigitalWidget11::class.java)
                2012 -> Intent(APPWIDGET_UPDATE, null, this, ProviderProDigitalWidget12::class.java)
                else -> return
            }
        }
        // The intent names its provider class, so only that provider receives the update action.
        // No widget ids are attached as extras.
        sendBroadcast(intent)
    }

    fun updatePreviewVisibility() {
        // These style ids are not the ones the broadcast lookup uses. Keep these lists in step
        // when styles are added. An id outside these lists gets GONE.
        val showAmPm = if (isFree) {
            firstMode == 1005
                    || firstMode == 1014
                    || firstMode == 1017
                    || firstMode == 1018
        } else {
            // In this mode only 2001 and 2008 match.
            customStyleId == 2001
                    || customStyleId == 2008
        }

        // amPmClock must be assigned before this runs, or the !! throws. A matching style gets
        // INVISIBLE, which keeps its layout space. Every other style gets GONE, which removes it
        // from the layout.
        amPmClock!!.visibility = if (showAmPm) View.INVISIBLE else View.GONE
    }
}
