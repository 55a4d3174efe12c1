package com.garrino.clock.widgets.android.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextClock
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.clock.ClockWidgetSettings
import com.garrino.clock.widgets.android.free.R
import compat.ResourceColors
import base.CustomizationHost
import color.ColorListener

/**
 * Colour-customisation screen for the digital clock widget. It recolours the preview views from
 * the stored colours of whichever style is being edited.
 */
class DigitalCustomizationActivity : CustomizationHost(), View.OnClickListener, ColorListener {
    /**
     * Picks which id applyColors reads. When true, only firstMode is consulted; when false, only
     * customStyleId is.
     */
    var isFree = false
    /**
     * Recognised values are 1001 to 1018. Any other value matches no branch, so no colour is
     * reloaded.
     */
    var firstMode = 1
    /**
     * Recognised values are 2001 to 2012. Any other value leaves every colour field as it was.
     */
    var customStyleId = 1

    /**
     * The colour fields are Android colour ints. They keep their value between calls, and 0 is
     * fully transparent. A style that does not assign a field leaves it at its previous value.
     */
    var timeColor = 0
    var hoursColor = 0
    var minuteColor = 0
    /**
     * Assigned only by styles 1013 and 2010. Yet cardSeconds is painted with it for every style,
     * so elsewhere the card shows 0 or a colour left from an earlier style.
     */
    var secondClockColor = 0
    var amOrPmColor = 0
    var dayColor = 0
    var dateColor = 0
    /**
     * Assigned only by style 1017, but cardBg is painted with it for every style.
     */
    var bg = 0

    /**
     * Must be set before applyColors runs. Each branch force-unwraps it, and a null getter result
     * also throws NullPointerException.
     */
    var settings: ClockWidgetSettings? = null

    var timeClock: TextClock? = null
    var hoursTextClock: TextClock? = null
    var minutesTextClock: TextClock? = null
    var amPmClock: TextClock? = null
    var weekdayClock: TextClock? = null
    var dateClock: TextClock? = null
    var secondaryDateClock: TextClock? = null
    var ninthTimeClock: TextClock? = null
    var secondClockViewClock: TextClock? = null
    var separatorText: TextView? = null
    var hourLabel: TextView? = null
    var minuteLabel: TextView? = null
    var amPmLabel: TextView? = null
    var dateLabel: TextView? = null
    var bgView: LinearLayout? = null
    var cardTimeBackground: CardView? = null
    var cardHours: CardView? = null
    var cardMinutes: CardView? = null
    var cardAmPm: CardView? = null
    var cardSeconds: CardView? = null
    var cardWeekday: CardView? = null
    var cardDate: CardView? = null
    var cardBg: CardView? = null

    // Reads the colour values for the selected clock style from settings or preferences,
    // then paints the preview clocks, labels and cards with them.
    fun applyColors() {
        // First pass: load the colours for the selected style into the fields. Second pass: push
        // them into the views. The order matters, because views are painted from the fields and
        // not from settings.
        if (isFree) {
            when (firstMode) {
                1001 -> {
                    timeColor = settings!!.getTimeColorFree1()!!
                    hoursColor = settings!!.getHoursColorFree1()!!
                    minuteColor = settings!!.getMinuteColorFree1()!!
                    amOrPmColor = settings!!.getAmPmColorFree1()!!
                    dayColor = settings!!.getDayColorFree1()!!
                    dateColor = settings!!.getDateColorFree1()!!
                }

                1002 -> {
                    timeColor = settings!!.getTimeColorFree2()!!
                    hoursColor = settings!!.getHoursColorFree2()!!
                    minuteColor = settings!!.getMinuteColorFree2()!!
                    amOrPmColor = settings!!.getAmPmColorFree2()!!
                    dayColor = settings!!.getDayColorFree2()!!
                    dateColor = settings!!.getDateColorFree2()!!
                }

                1003 -> {
                    timeColor = settings!!.getTimeColorFree3()!!
                    hoursColor = settings!!.getHoursColorFree3()!!
                    minuteColor = settings!!.getMinuteColorFree3()!!
                    // amOrPmColor is only used on cardAmPm and amPmClock, so this value reaches
                    // nothing else.
                    amOrPmColor = settings!!.getTimeColorFree3()!!
                    dayColor = settings!!.getDayColorFree3()!!
                    dateColor = settings!!.getDateColorFree3()!!
                }

                1004 -> {
                    timeColor = settings!!.getTimeColorFree4()!!
                    hoursColor = settings!!.getHoursColorFree4()!!
                    minuteColor = settings!!.getMinuteColorFree4()!!
                    amOrPmColor = settings!!.getAmPmColorFree4()!!
                    dayColor = settings!!.getDayColorFree4()!!
                    dateColor = settings!!.getDateColorFree4()!!
                }

                1005 -> {
                    timeColor = settings!!.getTimeColorFree5()!!
                    hoursColor = settings!!.getHoursColorFree5()!!
                    minuteColor = settings!!.getMinuteColorFree5()!!
                    amOrPmColor = settings!!.getAmPmColorFree5()!!
                    dayColor = settings!!.getDayColorFree5()!!
                    dateColor = settings!!.getDateColorFree5()!!
                }

                1006 -> {
                    timeColor = settings!!.getTimeColorFree6()!!
                    hoursColor = settings!!.getHoursColorFree6()!!
                    minuteColor = settings!!.getMinuteColorFree6()!!
                    amOrPmColor = settings!!.getAmPmColorFree6()!!
                    dayColor = settings!!.getDayColorFree6()!!
                    dateColor = settings!!.getDateColorFree6()!!
                }

                1007 -> {
                    timeColor = settings!!.getTimeColorFree7()!!
                    hoursColor = settings!!.getHoursColorFree7()!!
                    minuteColor = settings!!.getMinuteColorFree7()!!
                    amOrPmColor = settings!!.getAmPmColorFree7()!!
                    dayColor = settings!!.getDayColorFree7()!!
                    dateColor = settings!!.getDateColorFree7()!!
                }

                1008 -> {
                    timeColor = settings!!.getTimeColorFree8()!!
                    hoursColor = settings!!.getHoursColorFree8()!!
                    minuteColor = settings!!.getMinuteColorFree8()!!
                    amOrPmColor = settings!!.getAmPmColorFree8()!!
                    dayColor = settings!!.getDayColorFree8()!!
                    dateColor = settings!!.getDateColorFree8()!!
                }

                1009 -> {
                    timeColor = settings!!.getTimeColorFree9()!!
                    hoursColor = settings!!.getHoursColorFree9()!!
                    minuteColor = settings!!.getMinuteColorFree9()!!
                    amOrPmColor = settings!!.getAmPmColorFree9()!!
                    dayColor = settings!!.getDayColorFree9()!!
                    dateColor = settings!!.getDateColorFree9()!!
                }

                1010 -> {
                    timeColor = settings!!.getTimeColorFree10()!!
                    hoursColor = settings!!.getHoursColorFree10()!!
                    minuteColor = settings!!.getMinuteColorFree10()!!
                    amOrPmColor = settings!!.getAmPmColorFree10()!!
                    dayColor = settings!!.getDayColorFree10()!!
                    dateColor = settings!!.getDateColorFree10()!!
                }

                1011 -> {
                    timeColor = settings!!.getTimeColorFree11()!!
                    hoursColor = settings!!.getHoursColorFree11()!!
                    minuteColor = settings!!.getMinuteColorFree11()!!
                    amOrPmColor = settings!!.getAmPmColorFree11()!!
                    dayColor = settings!!.getDayColorFree11()!!
                    dateColor = settings!!.getDateColorFree11()!!
                }

                1012 -> {
                    timeColor = settings!!.getTimeColorFree12()!!
                    hoursColor = settings!!.getHoursColorFree12()!!
                    minuteColor = settings!!.getMinuteColorFree12()!!
                    amOrPmColor = settings!!.getAmPmColorFree12()!!
                    dayColor = settings!!.getDayColorFree12()!!
                    dateColor = settings!!.getDateColorFree12()!!
                }

                1013 -> {
                    timeColor = settings!!.getTimeColorFree13()!!
                    hoursColor = settings!!.getHoursColorFree13()!!
                    minuteColor = settings!!.getMinuteColorFree13()!!
                    // Style 1013 is the only free style that sets secondClockColor. The 1013 block
                    // further down relies on it for the seconds clock and amPmLabel.
                    secondClockColor = settings!!.getSecondColorFree13()!!
                    amOrPmColor = settings!!.getAmPmColorFree13()!!
                    dayColor = settings!!.getDayColorFree13()!!
                    dateColor = settings!!.getDateColorFree13()!!
                }

                1014 -> {
                    timeColor = settings!!.getTimeColorFree14()!!
                    hoursColor = settings!!.getHoursColorFree14()!!
                    minuteColor = settings!!.getMinuteColorFree14()!!
                    amOrPmColor = settings!!.getAmPmColorFree14()!!
                    dayColor = settings!!.getDayColorFree14()!!
                    dateColor = settings!!.getDateColorFree14()!!
                }

                1015 -> {
                    timeColor = settings!!.getTimeColorFree15()!!
                    hoursColor = settings!!.getHoursColorFree15()!!
                    minuteColor = settings!!.getMinuteColorFree15()!!
                    amOrPmColor = settings!!.getAmPmColorFree15()!!
                    dayColor = settings!!.getDayColorFree15()!!
                    dateColor = settings!!.getDateColorFree15()!!
                }

                1016 -> {
                    timeColor = settings!!.getTimeColorFree16()!!
                    hoursColor = settings!!.getHoursColorFree16()!!
                    minuteColor = settings!!.getMinuteColorFree16()!!
                    amOrPmColor = settings!!.getAmPmColorFree16()!!
                    dayColor = settings!!.getDayColorFree16()!!
                    dateColor = settings!!.getDateColorFree16()!!
                }

                1017 -> {
                    timeColor = settings!!.getTimeColorFree17()!!
                    hoursColor = settings!!.getHoursColorFree17()!!
                    minuteColor = settings!!.getMinuteColorFree17()!!
                    amOrPmColor = settings!!.getAmPmColorFree17()!!
                    dayColor = settings!!.getDayColorFree17()!!
                    dateColor = settings!!.getDateColorFree17()!!
                    // Only style 1017 loads bg. It later colours both the background view and the
                    // separator.
                    bg = settings!!.getTimeBackgroundColorFree17()!!
                }

                1018 -> {
                    timeColor = settings!!.getTimeColorFree18()!!
                    hoursColor = settings!!.getHoursColorFree18()!!
                    minuteColor = settings!!.getMinuteColorFree18()!!
                    amOrPmColor = settings!!.getAmPmColorFree18()!!
                    dayColor = settings!!.getDayColorFree18()!!
                    dateColor = settings!!.getDateColorFree18()!!
                }
            }
        } else {
            when (customStyleId) {
                2001 -> {
                    // the settings object has to exist before the stored colours are read
                    settings!!
                    // This colour is read from preferences under its key rather than through a
                    // ClockWidgetSettings getter. The second argument is the default given to
                    // getInt, here the white colour resource resolved without a theme.
                    timeColor = ClockWidgetSettings.preferences!!.getInt(
                        "TIME_COLOR_PAID_DIGITAL_CLOCK_1",
                        ResourceColors.getColor(
                            ClockWidgetSettings.context!!.resources,
                            R.color.colorWhite,
                            null
                        )
                    )
                    hoursColor = settings!!.getHoursColorPaid1()!!
                    minuteColor = settings!!.getMinuteColorPaid1()!!
                    amOrPmColor = settings!!.getAmPmColorPaid1()!!
                    dayColor = settings!!.getDayColorPaid1()!!
                    dateColor = settings!!.getDateColorPaid1()!!
                }

                2002 -> {
                    timeColor = settings!!.getTimeColorPaid2()!!
                    settings!!
                    // Style 2002 reads hours, minutes and AM/PM from preferences with white
                    // defaults. Time, day and date still come from getters.
                    hoursColor = ClockWidgetSettings.preferences!!.getInt(
                        "HOURS_COLOR_PAID_DIGITAL_CLOCK_2",
                        ResourceColors.getColor(
                            ClockWidgetSettings.context!!.resources,
                            R.color.colorWhite,
                            null
                        )
                    )
                    settings!!
                    minuteColor = ClockWidgetSettings.preferences!!.getInt(
                        "MINUTE_COLOR_PAID_DIGITAL_CLOCK_2",
                        ResourceColors.getColor(
                            ClockWidgetSettings.context!!.resources,
                            R.color.colorWhite,
                            null
                        )
                    )
                    settings!!
                    // Only cardAmPm shows this value, because style 2002 paints amPmClock with
                    // timeColor below.
                    amOrPmColor = ClockWidgetSettings.preferences!!.getInt(
                        "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_2",
                        ResourceColors.getColor(
                            ClockWidgetSettings.context!!.resources,
                            R.color.colorWhite,
                            null
                        )
                    )
                    dayColor = settings!!.getDayColorPaid2()!!
                    dateColor = settings!!.getDateColorPaid2()!!
                }

                2003 -> {
                    timeColor = settings!!.getTimeColorPaid3()!!
                    settings!!
                    // Style 2003 follows the same pattern as 2002: hours, minutes and AM/PM come
                    // from preferences, the rest from getters.
                    hoursColor = ClockWidgetSettings.preferences!!.getInt(
                        "HOURS_COLOR_PAID_DIGITAL_CLOCK_3",
                        ResourceColors.getColor(
                            ClockWidgetSettings.context!!.resources,
                            R.color.colorWhite,
                            null
                        )
                    )
                    settings!!
                    minuteColor = ClockWidgetSettings.preferences!!.getInt(
                        "MINUTE_COLOR_PAID_DIGITAL_CLOCK_3",
                        ResourceColors.getColor(
                            ClockWidgetSettings.context!!.resources,
                            R.color.colorWhite,
                            null
                        )
                    )
                    settings!!
                    amOrPmColor = ClockWidgetSettings.preferences!!.getInt(
                        "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_3",
                        ResourceColors.getColor(
                            ClockWidgetSettings.context!!.resources,
                            R.color.colorWhite,
                            null
                        )
                    )
                    dayColor = settings!!.getDayColorPaid3()!!
                    dateColor = settings!!.getDateColorPaid3()!!
                }

                2004 -> {
                    settings!!
                    // For style 2004 only the time colour comes from preferences. The other five
                    // colours use getters.
                    timeColor = ClockWidgetSettings.preferences!!.getInt(
                        "TIME_COLOR_PAID_DIGITAL_CLOCK_4",
                        ResourceColors.getColor(
                            ClockWidgetSettings.context!!.resources,
                            R.color.colorWhite,
                            null
                        )
                    )
                    hoursColor = settings!!.getHoursColorPaid4()!!
                    minuteColor = settings!!.getMinuteColorPaid4()!!
                    amOrPmColor = settings!!.getAmPmColorPaid4()!!
                    dayColor = settings!!.getDayColorPaid4()!!
                    dateColor = settings!!.getDateColorPaid4()!!
                }

                2005 -> {
                    settings!!
                    // Unlike the other preference reads, style 2005 falls back to black for the
                    // time colour.
                    timeColor = ClockWidgetSettings.preferences!!.getInt(
                        "TIME_COLOR_PAID_DIGITAL_CLOCK_5",
                        ResourceColors.getColor(
                            ClockWidgetSettings.context!!.resources,
                            R.color.colorBlack,
                            null
                        )
                    )
                    hoursColor = settings!!.getHoursColorPaid5()!!
                    minuteColor = settings!!.getMinuteColorPaid5()!!
                    amOrPmColor = settings!!.getAmPmColorPaid5()!!
                    dayColor = settings!!.getDayColorPaid5()!!
                    dateColor = settings!!.getDateColorPaid5()!!
                }

                2006 -> {
                    timeColor = settings!!.getTimeColorPaid6()!!
                    settings!!
                    // Styles 2006 and 2008 read only the hours colour from preferences.
                    hoursColor = ClockWidgetSettings.preferences!!.getInt(
                        "HOURS_COLOR_PAID_DIGITAL_CLOCK_6",
                        ResourceColors.getColor(
                            ClockWidgetSettings.context!!.resources,
                            R.color.colorWhite,
                            null
                        )
                    )
                    minuteColor = settings!!.getMinuteColorPaid6()!!
                    amOrPmColor = settings!!.getAmPmColorPaid6()!!
                    dayColor = settings!!.getDayColorPaid6()!!
                    dateColor = settings!!.getDateColorPaid6()!!
                }

                2007 -> {
                    settings!!
                    timeColor = ClockWidgetSettings.preferences!!.getInt(
                        "TIME_COLOR_PAID_DIGITAL_CLOCK_7",
                        ResourceColors.getColor(
                            ClockWidgetSettings.context!!.resources,
                            R.color.colorWhite,
                            null
                        )
                    )
                    hoursColor = settings!!.getHoursColorPaid7()!!
                    minuteColor = settings!!.getMinuteColorPaid7()!!
                    amOrPmColor = settings!!.getAmPmColorPaid7()!!
                    dayColor = settings!!.getDayColorPaid7()!!
                    dateColor = settings!!.getDateColorPaid7()!!
                }

                2008 -> {
                    timeColor = settings!!.getTimeColorPaid8()!!
                    settings!!
                    hoursColor = ClockWidgetSettings.preferences!!.getInt(
                        "HOURS_COLOR_PAID_DIGITAL_CLOCK_8",
                        ResourceColors.getColor(
                            ClockWidgetSettings.context!!.resources,
                            R.color.colorWhite,
                            null
                        )
                    )
                    minuteColor = settings!!.getMinuteColorPaid8()!!
                    amOrPmColor = settings!!.getAmPmColorPaid8()!!
                    dayColor = settings!!.getDayColorPaid8()!!
                    dateColor = settings!!.getDateColorPaid8()!!
                }

                2009 -> {
                    timeColor = settings!!.getTimeColorPaid9()!!
                    settings!!
                    // Style 2009 reads hours, minutes and AM/PM from preferences. As with 2002,
                    // amPmClock later ignores amOrPmColor.
                    hoursColor = ClockWidgetSettings.preferences!!.getInt(
                        "HOURS_COLOR_PAID_DIGITAL_CLOCK_9",
                        ResourceColors.getColor(
                            ClockWidgetSettings.context!!.resources,
                            R.color.colorWhite,
                            null
                        )
                    )
                    settings!!
                    minuteColor = ClockWidgetSettings.preferences!!.getInt(
                        "MINUTE_COLOR_PAID_DIGITAL_CLOCK_9",
                        ResourceColors.getColor(
                            ClockWidgetSettings.context!!.resources,
                            R.color.colorWhite,
                            null
                        )
                    )
                    settings!!
                    amOrPmColor = ClockWidgetSettings.preferences!!.getInt(
                        "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_9",
                        ResourceColors.getColor(
                            ClockWidgetSettings.context!!.resources,
                            R.color.colorWhite,
                            null
                        )
                    )
                    dayColor = settings!!.getDayColorPaid9()!!
                    dateColor = settings!!.getDateColorPaid9()!!
                }

                2010 -> {
                    timeColor = settings!!.getTimeColorPaid10()!!
                    hoursColor = settings!!.getHoursColorPaid10()!!
                    minuteColor = settings!!.getMinuteColorPaid10()!!
                    // Style 2010 is the only custom style that sets secondClockColor. No view
                    // besides cardSeconds receives it in this branch.
                    secondClockColor = settings!!.getSecondColorPaid10()!!
                    amOrPmColor = settings!!.getAmPmColorPaid10()!!
                    dayColor = settings!!.getDayColorPaid10()!!
                    dateColor = settings!!.getDateColorPaid10()!!
                }

                2011 -> {
                    timeColor = settings!!.getTimeColorPaid11()!!
                    hoursColor = settings!!.getHoursColorPaid11()!!
                    minuteColor = settings!!.getMinuteColorPaid11()!!
                    amOrPmColor = settings!!.getAmPmColorPaid11()!!
                    dayColor = settings!!.getDayColorPaid11()!!
                    dateColor = settings!!.getDateColorPaid11()!!
                }

                2012 -> {
                    timeColor = settings!!.getTimeColorPaid12()!!
                    hoursColor = settings!!.getHoursColorPaid12()!!
                    minuteColor = settings!!.getMinuteColorPaid12()!!
                    amOrPmColor = settings!!.getAmPmColorPaid12()!!
                    dayColor = settings!!.getDayColorPaid12()!!
                    dateColor = settings!!.getDateColorPaid12()!!
                }
            }
        }

        if (isFree) {
            // Every view touched here is force-unwrapped, so all of them must be bound before this
            // call. That holds even for styles whose layout may not show them.
            timeClock!!.setTextColor(timeColor)
            hoursTextClock!!.setTextColor(hoursColor)
            // The separator between hours and minutes follows the minute colour. Style 1017
            // overwrites it below.
            separatorText!!.setTextColor(minuteColor)
            minutesTextClock!!.setTextColor(minuteColor)
            // For styles 1005 and 1014 the AM/PM clock copies the time colour. The loaded
            // amOrPmColor still reaches cardAmPm.
            if (firstMode == 1005 || firstMode == 1014) {
                amPmClock!!.setTextColor(timeColor)
            } else {
                amPmClock!!.setTextColor(amOrPmColor)
            }
            weekdayClock!!.setTextColor(dayColor)
            dateClock!!.setTextColor(dateColor)
            // The seconds clock and the four unit labels are recoloured only for 1013. They need
            // to be non-null only in that style.
            if (firstMode == 1013) {
                secondClockViewClock!!.setTextColor(secondClockColor)
                hourLabel!!.setTextColor(hoursColor)
                minuteLabel!!.setTextColor(minuteColor)
                // The AM/PM label takes the seconds colour, not amOrPmColor.
                amPmLabel!!.setTextColor(secondClockColor)
                dateLabel!!.setTextColor(dateColor)
            }
            // This must run after the separator is given minuteColor above. Otherwise the minute
            // colour would win. With bg used for both, the separator matches the background.
            if (firstMode == 1017) {
                separatorText!!.setTextColor(bg)
                bgView!!.setBackgroundColor(bg)
            }
        } else {
            timeClock!!.setTextColor(timeColor)
            hoursTextClock!!.setTextColor(hoursColor)
            separatorText!!.setTextColor(minuteColor)
            minutesTextClock!!.setTextColor(minuteColor)
            // Custom styles 2002, 2008 and 2009 tie the AM/PM clock to the time colour.
            if (customStyleId == 2002 ||
                customStyleId == 2008 ||
                customStyleId == 2009
            ) {
                amPmClock!!.setTextColor(timeColor)
            } else {
                amPmClock!!.setTextColor(amOrPmColor)
            }
            weekdayClock!!.setTextColor(dayColor)
            dateClock!!.setTextColor(dateColor)
            // Style 2012 has two more clocks, and both follow the date colour.
            if (customStyleId == 2012) {
                secondaryDateClock!!.setTextColor(dateColor)
                ninthTimeClock!!.setTextColor(dateColor)
            }
        }

        // The cards are painted in both modes and for every style. Each card therefore always
        // mirrors the current field value, including seconds and background colours that the style
        // may not have set.
        cardTimeBackground!!.setCardBackgroundColor(timeColor)
        cardHours!!.setCardBackgroundColor(hoursColor)
        cardMinutes!!.setCardBackgroundColor(minuteColor)
        cardSeconds!!.setCardBackgroundColor(secondClockColor)
        cardAmPm!!.setCardBackgroundColor(amOrPmColor)
        cardWeekday!!.setCardBackgroundColor(dayColor)
        cardDate!!.setCardBackgroundColor(dateColor)
        // bg is 0 (transparent) unless style 1017 has loaded it during this or an earlier call.
        cardBg!!.setCardBackgroundColor(bg)
    }

}
