package com.garrino.clock.widgets.android.activity

import android.view.View
import base.CustomizationHost
import com.garrino.clock.widgets.android.free.R
import com.google.android.gms.internal.play_billing.n1_2
import listeners.CustomizationListener
import app.clock.ClockWidgetSettings

/**
 * Customization screen for digital clock widgets. It holds which clock is being edited: firstMode
 * for free clocks or customStyleId for paid ones, chosen by isFree. In applyDefaultStyle it passes
 * that clock's default format flags and colors under the clock's own keys, then redraws.
 */
class DigitalCustomizationActivity : CustomizationHost(), View.OnClickListener, CustomizationListener {

    /**
     * applyDefaultStyle reads this only when isFree is true, and its branches match 1001 to 1018.
     * The starting value 1 matches none of them, so no per-clock values are passed until a real id
     * is set.
     */
    var firstMode = 1
    /**
     * Chooses which id applyDefaultStyle switches on. True uses firstMode and the FREE_ keys;
     * false uses customStyleId and the PAID_ keys. The starting value false sends a new instance
     * down the paid path.
     */
    var isFree: Boolean = false
    /**
     * applyDefaultStyle reads this only when isFree is false, matching 2001 to 2012. The starting
     * value 1 matches none of them.
     */
    var customStyleId = 1
    /**
     * Must be non-null before applyDefaultStyle runs, or that method throws NullPointerException.
     * The method only null-checks this reference. Every value it passes goes through the
     * class-level ClockWidgetSettings.editor and ClockWidgetSettings.context instead.
     */
    var settings: ClockWidgetSettings? = null

    // Writes the default format and colors of the selected free or paid digital clock.
    fun applyDefaultStyle() {
        // This check comes before setShouldWallpaperShow, so a null settings throws before
        // anything is changed. The result is discarded; like every later settings!! it only
        // asserts non-null.
        settings!!
        // Runs on every path, free or paid, even when no id matches below. Any call to this method
        // turns the wallpaper flag off.
        ClockWidgetSettings.setShouldWallpaperShow(false)
        // Free and paid clocks use separate ids and separate key families (FREE_DIGITAL_CLOCK_n
        // and PAID_DIGITAL_CLOCK_n). Resetting free clock 3 passes none of the keys of paid clock
        // 3.
        if (isFree) {
            // The key suffix is firstMode minus 1000: 1006 gives keys ending FREE_DIGITAL_CLOCK_6,
            // and 1018 gives _18. There is no else branch, so an id outside 1001 to 1018 passes
            // nothing here and only the three calls at the end run.
            when (firstMode) {
                // Free clock 1 has AM/PM hidden and hours always two digits. Every color key,
                // TIME_COLOR included, comes from colorWhite.
                1001 -> {
                    // Each settings!! reads the var again. If it turns null partway, the method
                    // throws at that step: the calls already made for this clock stay made, and
                    // applyLayout, refreshViews and applyColors never run.
                    settings!!
                    // Every one of the 30 branches makes this call with true, its own
                    // 12_OR_24_FORMAT key, true, in that order. Only the key differs, so changing
                    // the format default means changing all 30 branches.
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_1",
                        true
                    )
                    settings!!
                    // The AM/PM visibility flag is the one boolean that varies. It is false here,
                    // for free clocks 1, 6, 11, 12, 13, 15 and 16, and for paid clocks 3, 4, 5, 6,
                    // 7 and 10; it is true for the rest.
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_1",
                        false
                    )
                    settings!!
                    // HOURS_ALWAYS_AS_TWO_DIGIT is true for every clock in both families.
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_1",
                        true
                    )
                    settings!!
                    // The R.color id goes to n1_2.e with ClockWidgetSettings.context, and the
                    // result goes to n1_2.r with the key. n1_2.e is called again for each key,
                    // even when the same resource repeats.
                    val whiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    // Only free clocks 1, 3, 5, 8, 12, 14 and 18 and paid clocks 2, 3, 6, 8 and 9
                    // pass TIME_COLOR. The others pass per-part colors alone.
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_FREE_DIGITAL_CLOCK_1"
                    )
                    settings!!
                    val hourWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        hourWhiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_1"
                    )
                    settings!!
                    val minuteWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_1"
                    )
                    settings!!
                    val amOrPmWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_1"
                    )
                    settings!!
                    val dayWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayWhiteColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_1"
                    )
                    settings!!
                    val dateWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateWhiteColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_1"
                    )
                }
                // Free clock 2 has AM/PM shown and no TIME_COLOR key. Minutes use colorPopaty and
                // every other part uses colorWhite. Free clock 4 passes the same values under its
                // own keys.
                1002 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_2",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_2",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_2",
                        true
                    )
                    settings!!
                    val hourColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        hourColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_2"
                    )
                    settings!!
                    // Minutes take colorPopaty, the only part of this clock not set from
                    // colorWhite.
                    val minuteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorPopaty
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_2"
                    )
                    settings!!
                    val amPmColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amPmColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_2"
                    )
                    settings!!
                    val dayColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_2"
                    )
                    settings!!
                    val dateColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_2"
                    )
                }
                // Free clock 3 has AM/PM shown, with TIME_COLOR and all parts from colorWhite.
                // Free clocks 5, 8, 14 and 18 pass the same values under their own suffixes.
                1003 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_3",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_3",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_3",
                        true
                    )
                    settings!!
                    val whiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_FREE_DIGITAL_CLOCK_3"
                    )
                    settings!!
                    val hourWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        hourWhiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_3"
                    )
                    settings!!
                    val minuteWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_3"
                    )
                    settings!!
                    val amOrPmWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_3"
                    )
                    settings!!
                    val dayWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayWhiteColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_3"
                    )
                    settings!!
                    val dateWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateWhiteColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_3"
                    )
                }
                // Free clock 4 has the same values as clock 2: AM/PM shown, minutes in
                // colorPopaty, other parts in colorWhite, and no TIME_COLOR.
                1004 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_4",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_4",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_4",
                        true
                    )
                    settings!!
                    val hourColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        hourColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_4"
                    )
                    settings!!
                    // Minutes take colorPopaty here too, matching clock 2.
                    val minuteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorPopaty
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_4"
                    )
                    settings!!
                    val amPmColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amPmColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_4"
                    )
                    settings!!
                    val dayColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_4"
                    )
                    settings!!
                    val dateColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_4"
                    )
                }
                // Free clock 5 has the same values as clock 3.
                1005 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_5",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_5",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_5",
                        true
                    )
                    settings!!
                    val whiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_FREE_DIGITAL_CLOCK_5"
                    )
                    settings!!
                    val hourWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        hourWhiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_5"
                    )
                    settings!!
                    val minuteWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_5"
                    )
                    settings!!
                    val amOrPmWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_5"
                    )
                    settings!!
                    val dayWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayWhiteColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_5"
                    )
                    settings!!
                    val dateWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateWhiteColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_5"
                    )
                }
                // Free clock 6 has AM/PM hidden and no TIME_COLOR. Day uses colorMediumRed and
                // everything else uses colorWhite.
                1006 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_6",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_6",
                        false
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_6",
                        true
                    )
                    settings!!
                    val hoursColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        hoursColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_6"
                    )
                    settings!!
                    val minuteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_6"
                    )
                    settings!!
                    val amPmColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amPmColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_6"
                    )
                    settings!!
                    // Day is the one part here not set from colorWhite, and no other clock uses
                    // colorMediumRed.
                    val dayColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorMediumRed
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_6"
                    )
                    settings!!
                    val dateColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_6"
                    )
                }
                // Free clock 7 has AM/PM shown and no TIME_COLOR, with all five part colors from
                // colorWhite. Paid clock 12 passes the same values.
                1007 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_7",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_7",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_7",
                        true
                    )
                    settings!!
                    val hoursColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        hoursColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_7"
                    )
                    settings!!
                    val minuteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_7"
                    )
                    settings!!
                    val amPmColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amPmColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_7"
                    )
                    settings!!
                    val dayColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_7"
                    )
                    settings!!
                    val dateColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_7"
                    )
                }
                // Free clock 8 has the same values as clock 3.
                1008 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_8",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_8",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_8",
                        true
                    )
                    settings!!
                    val whiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_FREE_DIGITAL_CLOCK_8"
                    )
                    settings!!
                    val hourWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        hourWhiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_8"
                    )
                    settings!!
                    val minuteWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_8"
                    )
                    settings!!
                    val amOrPmWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_8"
                    )
                    settings!!
                    val dayWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayWhiteColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_8"
                    )
                    settings!!
                    val dateWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateWhiteColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_8"
                    )
                }
                // Free clock 9 has AM/PM shown and no TIME_COLOR, and its parts are dark rather
                // than white.
                1009 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_9",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_9",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_9",
                        true
                    )
                    settings!!
                    // All five colors in this branch come from colorLiteBlack.
                    val liteBlackColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorLiteBlack
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        liteBlackColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_9"
                    )
                    settings!!
                    val minuteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorLiteBlack
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_9"
                    )
                    settings!!
                    val amOrPmColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorLiteBlack
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amOrPmColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_9"
                    )
                    settings!!
                    val dayColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorLiteBlack
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_9"
                    )
                    settings!!
                    val dateColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorLiteBlack
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_9"
                    )
                }
                // Free clock 10 has AM/PM shown and no TIME_COLOR, with all five parts from
                // colorNeon. It is the only clock using that resource.
                1010 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_10",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_10",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_10",
                        true
                    )
                    settings!!
                    val hourNeonColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorNeon
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        hourNeonColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_10"
                    )
                    settings!!
                    val minuteNeonColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorNeon
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteNeonColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_10"
                    )
                    settings!!
                    val amPmNeonColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorNeon
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amPmNeonColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_10"
                    )
                    settings!!
                    val dayNeonColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorNeon
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayNeonColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_10"
                    )
                    settings!!
                    val dateNeonColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorNeon
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateNeonColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_10"
                    )
                }
                // Free clock 11 has AM/PM hidden and no TIME_COLOR. Hours use colorLightWhite,
                // minutes use digital_widget_11_minute_yellow_shade_transparent, and the rest use
                // colorWhite.
                1011 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_11",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_11",
                        false
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_11",
                        true
                    )
                    settings!!
                    // This holds colorLightWhite, not colorWhite, despite its name; go by the
                    // resource id when changing it.
                    val whiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorLightWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        whiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_11"
                    )
                    settings!!
                    // This holds the yellow-shade resource named for widget 11, not a white,
                    // despite the local name.
                    val minuteWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.digital_widget_11_minute_yellow_shade_transparent
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_11"
                    )
                    settings!!
                    val amPmWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amPmWhiteColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_11"
                    )
                    settings!!
                    val dayWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayWhiteColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_11"
                    )
                    settings!!
                    val dateWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateWhiteColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_11"
                    )
                }
                // Free clock 12 has AM/PM hidden. TIME_COLOR and the parts use colorWhite except
                // day, which uses colorYellow. Paid clock 3 passes the same values.
                1012 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_12",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_12",
                        false
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_12",
                        true
                    )
                    settings!!
                    val whiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_FREE_DIGITAL_CLOCK_12"
                    )
                    settings!!
                    val hourWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        hourWhiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_12"
                    )
                    settings!!
                    val minuteWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_12"
                    )
                    settings!!
                    val amOrPmWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_12"
                    )
                    settings!!
                    // Day is the only colorYellow part of this clock.
                    val dayYellowColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorYellow
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayYellowColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_12"
                    )
                    settings!!
                    val dateWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateWhiteColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_12"
                    )
                }
                // Free clock 13 has AM/PM hidden and no TIME_COLOR, with everything in colorWhite.
                // It also passes a SECOND_COLOR key, which only this clock and paid clock 10 pass.
                1013 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_13",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_13",
                        false
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_13",
                        true
                    )
                    settings!!
                    val whiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        whiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_13"
                    )
                    settings!!
                    val minuteWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_13"
                    )
                    settings!!
                    // SECOND_COLOR sits between the minute and AM/PM colors here and in paid clock
                    // 10.
                    val secondWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        secondWhiteColor, "SECOND_COLOR_FREE_DIGITAL_CLOCK_13"
                    )
                    settings!!
                    val amPmWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amPmWhiteColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_13"
                    )
                    settings!!
                    val dayWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayWhiteColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_13"
                    )
                    settings!!
                    val dateWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateWhiteColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_13"
                    )
                }
                // Free clock 14 has the same values as clock 3.
                1014 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_14",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_14",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_14",
                        true
                    )
                    settings!!
                    val whiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_FREE_DIGITAL_CLOCK_14"
                    )
                    settings!!
                    val hourWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        hourWhiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_14"
                    )
                    settings!!
                    val minuteWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_14"
                    )
                    settings!!
                    val amOrPmWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_14"
                    )
                    settings!!
                    val dayWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayWhiteColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_14"
                    )
                    settings!!
                    val dateWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateWhiteColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_14"
                    )
                }
                // Free clock 15 has AM/PM hidden and no TIME_COLOR. Minutes use colorYellow and
                // the other parts use colorWhite. Paid clocks 1 and 11 use the same colors but
                // show AM/PM.
                1015 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_15",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_15",
                        false
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_15",
                        true
                    )
                    settings!!
                    val hourWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        hourWhiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_15"
                    )
                    settings!!
                    // Minutes are the only colorYellow part here.
                    val minuteYellowColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorYellow
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteYellowColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_15"
                    )
                    settings!!
                    val amOrPmWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor1, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_15"
                    )
                    settings!!
                    val dayWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayWhiteColor1, "DAY_COLOR_FREE_DIGITAL_CLOCK_15"
                    )
                    settings!!
                    val dateWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateWhiteColor1, "DATE_COLOR_FREE_DIGITAL_CLOCK_15"
                    )
                }
                // Free clock 16 has AM/PM hidden and no TIME_COLOR, with all five parts from
                // colorWhite. Paid clock 4 passes the same values.
                1016 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_16",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_16",
                        false
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_16",
                        true
                    )
                    settings!!
                    val whiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        whiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_16"
                    )
                    settings!!
                    val minuteWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_16"
                    )
                    settings!!
                    val amOrPmWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_16"
                    )
                    settings!!
                    val dayWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayWhiteColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_16"
                    )
                    settings!!
                    val dateWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateWhiteColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_16"
                    )
                }
                // Free clock 17 has AM/PM shown and no TIME_COLOR, with all parts from colorWhite.
                // It adds one key that no other clock passes.
                1017 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_17",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_17",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_17",
                        true
                    )
                    settings!!
                    val whiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        whiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_17"
                    )
                    settings!!
                    val minuteWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_17"
                    )
                    settings!!
                    val amOrPmWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_17"
                    )
                    settings!!
                    val dayWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayWhiteColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_17"
                    )
                    settings!!
                    val dateWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateWhiteColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_17"
                    )
                    settings!!
                    // TIME_BACKGROUND_COLOR in colorRed is passed last in this branch, after the
                    // date color. It is the only background key in the method, so every other
                    // clock reset here gets no background value.
                    val redColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorRed
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        redColor1, "TIME_BACKGROUND_COLOR_FREE_DIGITAL_CLOCK_17"
                    )
                }
                // Free clock 18 has the same values as clock 3.
                1018 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_18",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_18",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_18",
                        true
                    )
                    settings!!
                    val whiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_FREE_DIGITAL_CLOCK_18"
                    )
                    settings!!
                    val hourWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        hourWhiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_18"
                    )
                    settings!!
                    val minuteWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_18"
                    )
                    settings!!
                    val amOrPmWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_18"
                    )
                    settings!!
                    val dayWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayWhiteColor1, "DAY_COLOR_FREE_DIGITAL_CLOCK_18"
                    )
                    settings!!
                    val dateWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateWhiteColor1, "DATE_COLOR_FREE_DIGITAL_CLOCK_18"
                    )
                }
            }
        } else {
            // The paid suffix is customStyleId minus 2000: 2007 gives PAID_DIGITAL_CLOCK_7.
            // firstMode is ignored on this path. There is no else branch, so ids outside 2001 to
            // 2012 pass nothing here.
            when (customStyleId) {
                // Paid clock 1 has AM/PM shown and no TIME_COLOR. Minutes use colorYellow and the
                // rest use colorWhite. Paid clock 11 passes the same values.
                2001 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_1",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_1",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_1",
                        true
                    )
                    settings!!
                    val whiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        whiteColor, "HOURS_COLOR_PAID_DIGITAL_CLOCK_1"
                    )
                    settings!!
                    // Minutes are the only colorYellow part of this clock.
                    val minuteYellowColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorYellow
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteYellowColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_1"
                    )
                    settings!!
                    val amPmWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amPmWhiteColor, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_1"
                    )
                    settings!!
                    val dayWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayWhiteColor, "DAY_COLOR_PAID_DIGITAL_CLOCK_1"
                    )
                    settings!!
                    val dateWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateWhiteColor, "DATE_COLOR_PAID_DIGITAL_CLOCK_1"
                    )
                }
                // Paid clock 2 has AM/PM shown. TIME_COLOR and the parts use colorWhite except
                // day, which uses colorPopaty.
                2002 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_2",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_2",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_2",
                        true
                    )
                    settings!!
                    val whiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_PAID_DIGITAL_CLOCK_2"
                    )
                    settings!!
                    val hourWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        hourWhiteColor1, "HOURS_COLOR_PAID_DIGITAL_CLOCK_2"
                    )
                    settings!!
                    val minuteWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_2"
                    )
                    settings!!
                    val amOrPmWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor1, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_2"
                    )
                    settings!!
                    // Day is colorPopaty, the only non-white part here.
                    val dayPopatyColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorPopaty
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayPopatyColor1, "DAY_COLOR_PAID_DIGITAL_CLOCK_2"
                    )
                    settings!!
                    val dateWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateWhiteColor1, "DATE_COLOR_PAID_DIGITAL_CLOCK_2"
                    )
                }
                // Paid clock 3 has AM/PM hidden. TIME_COLOR and the parts use colorWhite except
                // day, which uses colorYellow. Free clock 12 passes the same values.
                2003 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_3",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_3",
                        false
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_3",
                        true
                    )
                    settings!!
                    val whiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_PAID_DIGITAL_CLOCK_3"
                    )
                    settings!!
                    val hourWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        hourWhiteColor1, "HOURS_COLOR_PAID_DIGITAL_CLOCK_3"
                    )
                    settings!!
                    val minuteWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_3"
                    )
                    settings!!
                    val amOrPmWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor1, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_3"
                    )
                    settings!!
                    // Day is the only colorYellow part here.
                    val dayYellowColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorYellow
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayYellowColor1, "DAY_COLOR_PAID_DIGITAL_CLOCK_3"
                    )
                    settings!!
                    val dateWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateWhiteColor1, "DATE_COLOR_PAID_DIGITAL_CLOCK_3"
                    )
                }
                // Paid clock 4 has AM/PM hidden and no TIME_COLOR, with all five parts from
                // colorWhite. It matches free clock 16.
                2004 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_4",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_4",
                        false
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_4",
                        true
                    )
                    settings!!
                    val whiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        whiteColor, "HOURS_COLOR_PAID_DIGITAL_CLOCK_4"
                    )
                    settings!!
                    val minuteWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_4"
                    )
                    settings!!
                    val amOrPmWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_4"
                    )
                    settings!!
                    val dayWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayWhiteColor1, "DAY_COLOR_PAID_DIGITAL_CLOCK_4"
                    )
                    settings!!
                    val dateWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateWhiteColor1, "DATE_COLOR_PAID_DIGITAL_CLOCK_4"
                    )
                }
                // Paid clock 5 has AM/PM hidden and no TIME_COLOR, with all five parts from
                // colorBlack. It is the only clock using that resource.
                2005 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_5",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_5",
                        false
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_5",
                        true
                    )
                    settings!!
                    val blackColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorBlack
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        blackColor, "HOURS_COLOR_PAID_DIGITAL_CLOCK_5"
                    )
                    settings!!
                    val minuteBlackColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorBlack
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteBlackColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_5"
                    )
                    settings!!
                    val amOrPmBlackColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorBlack
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amOrPmBlackColor, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_5"
                    )
                    settings!!
                    val dayBlackColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorBlack
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayBlackColor, "DAY_COLOR_PAID_DIGITAL_CLOCK_5"
                    )
                    settings!!
                    val dateBlackColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorBlack
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateBlackColor, "DATE_COLOR_PAID_DIGITAL_CLOCK_5"
                    )
                }
                // Paid clock 6 has AM/PM hidden, with TIME_COLOR and all parts from colorWhite. It
                // matches free clock 1.
                2006 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_6",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_6",
                        false
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_6",
                        true
                    )
                    settings!!
                    val whiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_PAID_DIGITAL_CLOCK_6"
                    )
                    settings!!
                    val hourWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        hourWhiteColor1, "HOURS_COLOR_PAID_DIGITAL_CLOCK_6"
                    )
                    settings!!
                    val minuteWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_6"
                    )
                    settings!!
                    val amOrPmWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor1, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_6"
                    )
                    settings!!
                    val dayWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayWhiteColor1, "DAY_COLOR_PAID_DIGITAL_CLOCK_6"
                    )
                    settings!!
                    val dateWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateWhiteColor1, "DATE_COLOR_PAID_DIGITAL_CLOCK_6"
                    )
                }
                // Paid clock 7 has AM/PM hidden and no TIME_COLOR. Everything uses colorWhite
                // except the date, which uses colorPopaty.
                2007 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_7",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_7",
                        false
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_7",
                        true
                    )
                    settings!!
                    val whiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        whiteColor, "HOURS_COLOR_PAID_DIGITAL_CLOCK_7"
                    )
                    settings!!
                    val minuteWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_7"
                    )
                    settings!!
                    val amOrPmWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor1, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_7"
                    )
                    settings!!
                    val dayWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayWhiteColor1, "DAY_COLOR_PAID_DIGITAL_CLOCK_7"
                    )
                    settings!!
                    // Date is the only colorPopaty part here.
                    val datePopatyColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorPopaty
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        datePopatyColor, "DATE_COLOR_PAID_DIGITAL_CLOCK_7"
                    )
                }
                // Paid clock 8 has AM/PM shown, with TIME_COLOR and all parts from colorWhite.
                // Paid clock 9 passes the same values.
                2008 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_8",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_8",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_8",
                        true
                    )
                    settings!!
                    val whiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_PAID_DIGITAL_CLOCK_8"
                    )
                    settings!!
                    val hourWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        hourWhiteColor1, "HOURS_COLOR_PAID_DIGITAL_CLOCK_8"
                    )
                    settings!!
                    val minuteWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_8"
                    )
                    settings!!
                    val amOrPmWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor1, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_8"
                    )
                    settings!!
                    val dayWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayWhiteColor1, "DAY_COLOR_PAID_DIGITAL_CLOCK_8"
                    )
                    settings!!
                    val dateWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateWhiteColor1, "DATE_COLOR_PAID_DIGITAL_CLOCK_8"
                    )
                }
                // Paid clock 9 has the same values as paid clock 8.
                2009 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_9",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_9",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_9",
                        true
                    )
                    settings!!
                    val whiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_PAID_DIGITAL_CLOCK_9"
                    )
                    settings!!
                    val hourWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        hourWhiteColor1, "HOURS_COLOR_PAID_DIGITAL_CLOCK_9"
                    )
                    settings!!
                    val minuteWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_9"
                    )
                    settings!!
                    val amOrPmWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor1, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_9"
                    )
                    settings!!
                    val dayWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayWhiteColor1, "DAY_COLOR_PAID_DIGITAL_CLOCK_9"
                    )
                    settings!!
                    val dateWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateWhiteColor1, "DATE_COLOR_PAID_DIGITAL_CLOCK_9"
                    )
                }
                // Paid clock 10 has AM/PM hidden and no TIME_COLOR, with everything from
                // colorWhite, and it adds SECOND_COLOR. It has the same values as free clock 13.
                2010 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_10",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_10",
                        false
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_10",
                        true
                    )
                    settings!!
                    val whiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        whiteColor, "HOURS_COLOR_PAID_DIGITAL_CLOCK_10"
                    )
                    settings!!
                    val minuteWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_10"
                    )
                    settings!!
                    // This SECOND_COLOR key sits in the same position as in free clock 13.
                    val secondWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        secondWhiteColor, "SECOND_COLOR_PAID_DIGITAL_CLOCK_10"
                    )
                    settings!!
                    val amOrPmWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor1, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_10"
                    )
                    settings!!
                    val dayWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayWhiteColor1, "DAY_COLOR_PAID_DIGITAL_CLOCK_10"
                    )
                    settings!!
                    val dateWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateWhiteColor1, "DATE_COLOR_PAID_DIGITAL_CLOCK_10"
                    )
                }
                // Paid clock 11 has the same values as paid clock 1.
                2011 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_11",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_11",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_11",
                        true
                    )
                    settings!!
                    val whiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        whiteColor, "HOURS_COLOR_PAID_DIGITAL_CLOCK_11"
                    )
                    settings!!
                    // Minutes are the only colorYellow part here, as in paid clock 1.
                    val minuteYellowColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorYellow
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteYellowColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_11"
                    )
                    settings!!
                    val amOrPmWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor1, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_11"
                    )
                    settings!!
                    val dayWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayWhiteColor1, "DAY_COLOR_PAID_DIGITAL_CLOCK_11"
                    )
                    settings!!
                    val dateWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateWhiteColor1, "DATE_COLOR_PAID_DIGITAL_CLOCK_11"
                    )
                }
                // Paid clock 12 has AM/PM shown and no TIME_COLOR, with all five parts from
                // colorWhite. It matches free clock 7.
                2012 -> {
                    settings!!
                    n1_2.q(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_12",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_12",
                        true
                    )
                    settings!!
                    n1_2.s(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_12",
                        true
                    )
                    settings!!
                    val whiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        whiteColor, "HOURS_COLOR_PAID_DIGITAL_CLOCK_12"
                    )
                    settings!!
                    val minuteWhiteColor = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_12"
                    )
                    settings!!
                    val amOrPmWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor1, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_12"
                    )
                    settings!!
                    val dayWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dayWhiteColor1, "DAY_COLOR_PAID_DIGITAL_CLOCK_12"
                    )
                    settings!!
                    val dateWhiteColor1 = n1_2.e(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    n1_2.r(
                        ClockWidgetSettings.editor,
                        dateWhiteColor1, "DATE_COLOR_PAID_DIGITAL_CLOCK_12"
                    )
                }
            }
        }
        // These three calls run after the when on every path, even when no branch matched, and
        // only once every call for the chosen clock has returned. If a settings!! above throws,
        // none of them runs.
        applyLayout()
        refreshViews()
        applyColors()
    }

}
