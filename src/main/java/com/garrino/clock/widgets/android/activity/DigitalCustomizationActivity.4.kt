package com.garrino.clock.widgets.android.activity

import android.view.View
import com.google.android.gms.internal.play_billing.n1_2
import base.CustomizationHost
import colorpicker.ColorSelectionListener
import app.clock.ClockWidgetSettings

/**
 * Customization screen for the digital clock widgets, and the receiver of color picker results;
 * each result is written under a key chosen by tier, style number and dialog ID.
 */
class DigitalCustomizationActivity : CustomizationHost(), View.OnClickListener,
    ColorSelectionListener {
    lateinit var settings: ClockWidgetSettings
    /**
     * Paid style selector, read only when isFree is false; the paid branch matches only 2001 to
     * 2012, so the default of 1 matches nothing and no color is written.
     */
    var customStyleId = 1
    /**
     * Free style selector, read only when isFree is true; the free branch matches only 1001 to
     * 1018, so the default of 1 writes nothing either.
     */
    var firstMode = 1
    /**
     * Picks which selector onColorSelected reads; with the default false, firstMode is ignored and
     * customStyleId decides the key.
     */
    var isFree = false

    /**
     * Save the color selected by the user in the color picker dialog, then refresh the widget.
     * @param color The color that the user selected.
     * @param dialogId The ID of the dialog that was opened.
     */
    override fun onColorSelected(color: Int, dialogId: Int) {
        // The tier is decided first: free results never consult customStyleId and paid results
        // never consult firstMode, so setting the wrong selector for the current tier silently
        // drops the color.
        if (isFree) {
            // Free style numbers map to the key suffix by subtracting 1000; for example firstMode
            // 1005 with dialogId 103 writes "MINUTE_COLOR_FREE_DIGITAL_CLOCK_5". A value outside
            // 1001 to 1018 falls through without writing anything.
            when (firstMode) {
                // Dialog IDs 101 to 106 are shared by every style: time, hours, minute, AM/PM, day
                // and date, in that order. Any other ID is ignored unless the style has its own
                // extra case below.
                1001 -> {
                    // A dialogId with no case here leaves storage untouched, but the widget
                    // refresh at the end still runs.
                    when (dialogId) {
                        // Each branch passes the same editor and the color; only the key string
                        // differs. Keys are spelled out in full, so changing one here means later
                        // writes go to a different name than before.
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_1")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_1")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_1")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_1")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_1")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_1")
                    }
                }

                1002 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_2")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_2")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_2")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_2")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_2")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_2")
                    }
                }

                1003 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_3")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_3")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_3")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_3")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_3")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_3")
                    }
                }

                1004 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_4")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_4")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_4")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_4")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_4")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_4")
                    }
                }

                1005 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_5")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_5")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_5")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_5")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_5")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_5")
                    }
                }

                1006 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_6")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_6")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_6")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_6")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_6")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_6")
                    }
                }

                1007 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_7")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_7")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_7")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_7")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_7")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_7")
                    }
                }

                1008 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_8")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_8")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_8")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_8")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_8")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_8")
                    }
                }

                1009 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_9")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_9")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_9")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_9")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_9")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_9")
                    }
                }

                1010 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_10")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_10")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_10")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_10")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_10")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_10")
                    }
                }

                1011 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_11")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_11")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_11")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_11")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_11")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_11")
                    }
                }

                1012 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_12")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_12")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_12")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_12")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_12")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_12")
                    }
                }

                1013 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_13")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_13")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_13")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_13")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_13")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_13")
                        // Only free style 13 accepts dialog 108 for a seconds color; the same ID
                        // sent to any other free style is dropped.
                        108 -> n1_2.r(ClockWidgetSettings.editor, color, "SECOND_COLOR_FREE_DIGITAL_CLOCK_13")
                    }
                }

                1014 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_14")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_14")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_14")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_14")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_14")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_14")
                    }
                }

                1015 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_15")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_15")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_15")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_15")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_15")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_15")
                    }
                }

                1016 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_16")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_16")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_16")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_16")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_16")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_16")
                    }
                }

                1017 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_17")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_17")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_17")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_17")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_17")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_17")
                        // Only free style 17 accepts dialog 107 for the time background; no other
                        // style, free or paid, handles 107.
                        107 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_BACKGROUND_COLOR_FREE_DIGITAL_CLOCK_17")
                    }
                }

                1018 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_18")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_18")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_18")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_18")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_18")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_18")
                    }
                }
            }
        } else {
            // Paid style numbers map to the key suffix by subtracting 2000; for example
            // customStyleId 2003 with dialogId 105 writes "DAY_COLOR_PAID_DIGITAL_CLOCK_3". Paid
            // suffixes reuse the numbers 1 to 12 from the free tier, but the PAID infix keeps the
            // keys apart.
            when (customStyleId) {
                // Paid styles stop at 2012, so a customStyleId of 2013 or above writes nothing.
                2001 -> {
                    when (dialogId) {
                        // Same dialog ID to color part mapping as the free tier: 101 time, 102
                        // hours, 103 minute, 104 AM/PM, 105 day, 106 date.
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_1")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_1")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_1")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_1")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_1")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_1")
                    }
                }

                2002 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_2")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_2")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_2")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_2")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_2")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_2")
                    }
                }

                2003 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_3")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_3")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_3")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_3")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_3")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_3")
                    }
                }

                2004 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_4")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_4")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_4")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_4")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_4")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_4")
                    }
                }

                2005 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_5")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_5")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_5")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_5")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_5")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_5")
                    }
                }

                2006 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_6")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_6")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_6")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_6")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_6")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_6")
                    }
                }

                2007 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_7")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_7")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_7")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_7")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_7")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_7")
                    }
                }

                2008 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_8")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_8")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_8")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_8")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_8")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_8")
                    }
                }

                2009 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_9")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_9")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_9")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_9")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_9")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_9")
                    }
                }

                2010 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_10")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_10")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_10")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_10")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_10")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_10")
                        // Only paid style 10 accepts dialog 108 for a seconds color; every other
                        // paid style ignores it.
                        108 -> n1_2.r(ClockWidgetSettings.editor, color, "SECOND_COLOR_PAID_DIGITAL_CLOCK_10")
                    }
                }

                2011 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_11")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_11")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_11")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_11")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_11")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_11")
                    }
                }

                2012 -> {
                    when (dialogId) {
                        101 -> n1_2.r(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_12")
                        102 -> n1_2.r(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_12")
                        103 -> n1_2.r(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_12")
                        104 -> n1_2.r(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_12")
                        105 -> n1_2.r(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_12")
                        106 -> n1_2.r(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_12")
                    }
                }
            }
        }

        // Runs on every call, including when no branch matched and nothing was written. It sits
        // after the whole when so that it follows any write a branch made.
        broadcastWidgetUpdate()
    }
}
