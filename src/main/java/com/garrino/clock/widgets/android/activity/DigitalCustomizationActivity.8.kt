package com.garrino.clock.widgets.android.activity

import android.view.View
import android.widget.TextClock
import android.widget.TextView
import g.CustomizationHost
import i8.CustomizationCallback
import app.clock.ClockWidgetSettings
import r2.ActivityUtils

/**
 * Activity holding the preview views and the selected style ids. updateClockFormats copies the
 * hour settings from ClockWidgetSettings into the preview TextClock patterns. It is also the click
 * listener and the CustomizationCallback for this screen.
 */
class DigitalCustomizationActivity :
    CustomizationHost(),
    View.OnClickListener,
    CustomizationCallback {
    /**
     * Selects the id set used by updateClockFormats: true reads firstMode and false reads
     * customStyleId. With the default false, customStyleId is used.
     */
    var isFree: Boolean = false

    /**
     * context is lateinit and every branch reads it through ActivityUtils.is24HourFormat. It must
     * be assigned before updateClockFormats runs, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: DigitalCustomizationActivity
    lateinit var settings: ClockWidgetSettings

    /**
     * Compared against 1001 to 1018 when isFree is true. The default 1 matches none of them.
     */
    var firstMode: Int = 1

    /**
     * Compared against 2001 to 2012 when isFree is false. The default 1 matches none of them.
     */
    var customStyleId: Int = 1

    /**
     * The preview views are lateinit, and each style touches only some of them. A style throws
     * UninitializedPropertyAccessException only if a view it uses was never assigned. For example,
     * 1013 needs hourClock, minuteClock, ampmPreview and dateClock but never touches firstClock.
     */
    lateinit var firstClock: TextClock
    lateinit var hourClock: TextClock
    lateinit var minuteClock: TextClock
    lateinit var ampmPreview: TextClock
    lateinit var datePreview: TextView
    lateinit var amPmClock: TextClock
    lateinit var weekdayClock: TextClock
    lateinit var dateClock: TextClock
    lateinit var amPmLabel: TextClock
    lateinit var ninthClock: TextClock
    lateinit var dayRowVisible3: Array<Boolean?>
    lateinit var dateRowVisible3: Array<Boolean?>
    lateinit var dayRowVisible6: Array<Boolean?>
    lateinit var dateRowVisible6: Array<Boolean?>
    lateinit var dayRowVisible8: Array<Boolean?>
    lateinit var dateRowVisible8: Array<Boolean?>

    lateinit var allSetToggles: Array<Boolean?>
    lateinit var allEnabledToggles: Array<Boolean?>
    lateinit var dayRowVisible2: Array<Boolean?>
    lateinit var dateRowVisible2: Array<Boolean?>

    // Applies the time and date formats of the selected widget style to the preview clocks.
    @Suppress("SpellCheckingInspection")
    fun updateClockFormats() {
        // isFree decides which id is read. When true, the switch is on firstMode (1001 to 1018);
        // when false, it is on customStyleId (2001 to 2012). Neither when has an else branch. An
        // id outside its range matches nothing, and that includes the initial value 1 of both
        // fields. In that case every preview clock keeps the formats it already had, and the call
        // does nothing.
        if (isFree) {
            when (firstMode) {
                1001 -> {
                    // Each call writes only one of the two patterns on every TextClock, chosen by
                    // ActivityUtils.is24HourFormat(context). A TextClock shows its 24-hour pattern
                    // while the system is in 24-hour mode and its 12-hour pattern otherwise. The
                    // pattern not written here keeps its earlier value, so after the mode changes
                    // this method has to run again before the preview follows the settings.
                    if (ActivityUtils.is24HourFormat(context)) {
                        // The setting flag decides the hour digits, not the system mode. True
                        // selects h or hh (1 to 12) and false selects H or HH (0 to 23). In this
                        // 24-hour branch a true flag still shows 14:05 as "2 : 05", and a false
                        // flag shows "14 : 05". At midnight h shows 12 and H shows 0. Both flags
                        // are read with !!, so a null value ends the call with
                        // NullPointerException before the remaining clocks of this branch are set.
                        if (ClockWidgetSettings.format12or24Free1!!) {
                            // The two-digit flag changes only the padding of the hour. At 09:05,
                            // "hh : mm" gives "09 : 05" and "h : mm" gives "9 : 05". Minutes
                            // always use "mm" and so always have two digits.
                            if (ClockWidgetSettings.hoursTwoDigitFree1!!) {
                                firstClock.setFormat24Hour("hh : mm")
                            } else {
                                firstClock.setFormat24Hour("h : mm")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree1!!) {
                                firstClock.setFormat24Hour("HH : mm")
                            } else {
                                firstClock.setFormat24Hour("H : mm")
                            }
                        }
                        // The spaces and the comma belong to the patterns themselves. weekdayClock
                        // renders "EEEE, " as the full day name followed by a comma and a space.
                        // dateClock's " d MMMM" starts with a space, then an unpadded day and the
                        // full month name. Trimming either pattern changes the visible text.
                        dateClock.setFormat24Hour(" d MMMM")
                        weekdayClock.setFormat24Hour("EEEE, ")
                    } else {
                        // The 12-hour branch uses the same flag rules through setFormat12Hour.
                        // With format12or24Free1 false, 14:05 still renders as "14 : 05" even
                        // though the system runs on 12-hour time.
                        if (ClockWidgetSettings.format12or24Free1!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree1!!) {
                                firstClock.setFormat12Hour("hh : mm")
                            } else {
                                firstClock.setFormat12Hour("h : mm")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree1!!) {
                                firstClock.setFormat12Hour("HH : mm")
                            } else {
                                firstClock.setFormat12Hour("H : mm")
                            }
                        }
                        dateClock.setFormat12Hour(" d MMMM")
                        weekdayClock.setFormat12Hour("EEEE, ")
                    }
                }

                // From here on, styles that split the time write the hour alone to hourClock and
                // the minutes to minuteClock as "mm". These are 1002, 1004, 1006, 1007, 1009,
                // 1011, 1013, 1015, 1016 and 1017. The flag rules are the same as for firstClock.
                // At 14:00 "hh" shows "02", "h" shows "2" and "HH" shows "14".
                1002 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Free2!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree2!!) {
                                hourClock.setFormat24Hour("hh")
                            } else {
                                hourClock.setFormat24Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree2!!) {
                                hourClock.setFormat24Hour("HH")
                            } else {
                                hourClock.setFormat24Hour("H")
                            }
                        }
                        minuteClock.setFormat24Hour("mm")
                        // "a" is the locale's AM/PM marker. In this style it has no leading space.
                        amPmClock.setFormat24Hour("a")
                        // In this style dateClock already includes the short day name ("EEE, d
                        // MMM"), and weekdayClock separately shows the short day name followed by
                        // a comma.
                        dateClock.setFormat24Hour("EEE, d MMM")
                        weekdayClock.setFormat24Hour("EEE,")
                    } else {
                        if (ClockWidgetSettings.format12or24Free2!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree2!!) {
                                hourClock.setFormat12Hour("hh")
                            } else {
                                hourClock.setFormat12Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree2!!) {
                                hourClock.setFormat12Hour("HH")
                            } else {
                                hourClock.setFormat12Hour("H")
                            }
                        }
                        minuteClock.setFormat12Hour("mm")
                        amPmClock.setFormat12Hour("a")
                        dateClock.setFormat12Hour("EEE, d MMM")
                        weekdayClock.setFormat12Hour("EEE,")
                    }
                }

                // This style writes only firstClock and amPmClock. dateClock and weekdayClock keep
                // whatever patterns an earlier style or the layout gave them. amPmClock receives "
                // a" in all four flag combinations, so only the hour pattern differs between them.
                1003 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Free3!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree3!!) {
                                firstClock.setFormat24Hour("hh : mm")
                                // " a" carries its own leading space, so the marker renders as "
                                // PM" directly after the time. Styles 1002, 1007, 1017, 1018 and
                                // 2012 use "a" without the space.
                                amPmClock.setFormat24Hour(" a")
                            } else {
                                firstClock.setFormat24Hour("h : mm")
                                amPmClock.setFormat24Hour(" a")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree3!!) {
                                firstClock.setFormat24Hour("HH : mm")
                                amPmClock.setFormat24Hour(" a")
                            } else {
                                firstClock.setFormat24Hour("H : mm")
                                amPmClock.setFormat24Hour(" a")
                            }
                        }
                    } else {
                        if (ClockWidgetSettings.format12or24Free3!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree3!!) {
                                firstClock.setFormat12Hour("hh : mm")
                                amPmClock.setFormat12Hour(" a")
                            } else {
                                firstClock.setFormat12Hour("h : mm")
                                amPmClock.setFormat12Hour(" a")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree3!!) {
                                firstClock.setFormat12Hour("HH : mm")
                                amPmClock.setFormat12Hour(" a")
                            } else {
                                firstClock.setFormat12Hour("H : mm")
                                amPmClock.setFormat12Hour(" a")
                            }
                        }
                    }
                }

                // No date or weekday patterns are set for this style, so dateClock and
                // weekdayClock keep their earlier formats.
                1004 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Free4!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree4!!) {
                                hourClock.setFormat24Hour("hh")
                            } else {
                                hourClock.setFormat24Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree4!!) {
                                hourClock.setFormat24Hour("HH")
                            } else {
                                hourClock.setFormat24Hour("H")
                            }
                        }
                        minuteClock.setFormat24Hour("mm")
                        amPmClock.setFormat24Hour(" a")
                    } else {
                        if (ClockWidgetSettings.format12or24Free4!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree4!!) {
                                hourClock.setFormat12Hour("hh")
                            } else {
                                hourClock.setFormat12Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree4!!) {
                                hourClock.setFormat12Hour("HH")
                            } else {
                                hourClock.setFormat12Hour("H")
                            }
                        }
                        minuteClock.setFormat12Hour("mm")
                        amPmClock.setFormat12Hour(" a")
                    }
                }

                1005 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Free5!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree5!!) {
                                firstClock.setFormat24Hour("hh : mm")
                            } else {
                                firstClock.setFormat24Hour("h : mm")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree5!!) {
                                firstClock.setFormat24Hour("HH : mm")
                            } else {
                                firstClock.setFormat24Hour("H : mm")
                            }
                        }
                        amPmClock.setFormat24Hour(" a")
                        dateClock.setFormat24Hour("d MMMM")
                        weekdayClock.setFormat24Hour("EEEE")
                    } else {
                        if (ClockWidgetSettings.format12or24Free5!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree5!!) {
                                firstClock.setFormat12Hour("hh : mm")
                            } else {
                                firstClock.setFormat12Hour("h : mm")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree5!!) {
                                firstClock.setFormat12Hour("HH : mm")
                            } else {
                                firstClock.setFormat12Hour("H : mm")
                            }
                        }
                        amPmClock.setFormat12Hour(" a")
                        dateClock.setFormat12Hour("d MMMM")
                        weekdayClock.setFormat12Hour("EEEE")
                    }
                }

                1006 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Free6!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree6!!) {
                                hourClock.setFormat24Hour("hh")
                            } else {
                                hourClock.setFormat24Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree6!!) {
                                hourClock.setFormat24Hour("HH")
                            } else {
                                hourClock.setFormat24Hour("H")
                            }
                        }
                        minuteClock.setFormat24Hour("mm")
                        amPmClock.setFormat24Hour(" a")
                        // "dd" pads the day to two digits, so 5 becomes 05. Style 1007 below uses
                        // "d", which does not pad.
                        dateClock.setFormat24Hour("dd")
                        weekdayClock.setFormat24Hour("EEE")
                    } else {
                        if (ClockWidgetSettings.format12or24Free6!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree6!!) {
                                hourClock.setFormat12Hour("hh")
                            } else {
                                hourClock.setFormat12Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree6!!) {
                                hourClock.setFormat12Hour("HH")
                            } else {
                                hourClock.setFormat12Hour("H")
                            }
                        }
                        minuteClock.setFormat12Hour("mm")
                        amPmClock.setFormat12Hour(" a")
                        dateClock.setFormat12Hour("dd")
                        weekdayClock.setFormat12Hour("EEE")
                    }
                }

                1007 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Free7!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree7!!) {
                                hourClock.setFormat24Hour("hh")
                            } else {
                                hourClock.setFormat24Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree7!!) {
                                hourClock.setFormat24Hour("HH")
                            } else {
                                hourClock.setFormat24Hour("H")
                            }
                        }
                        minuteClock.setFormat24Hour("mm")
                        amPmClock.setFormat24Hour("a")
                        dateClock.setFormat24Hour("d")
                        weekdayClock.setFormat24Hour("EEE")
                    } else {
                        if (ClockWidgetSettings.format12or24Free7!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree7!!) {
                                hourClock.setFormat12Hour("hh")
                            } else {
                                hourClock.setFormat12Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree7!!) {
                                hourClock.setFormat12Hour("HH")
                            } else {
                                hourClock.setFormat12Hour("H")
                            }
                        }
                        minuteClock.setFormat12Hour("mm")
                        amPmClock.setFormat12Hour("a")
                        dateClock.setFormat12Hour("d")
                        weekdayClock.setFormat12Hour("EEE")
                    }
                }

                // weekdayClock is not written here. The weekday is part of dateClock's "EEEE, MMMM
                // dd" instead, which gives the full day name, the full month name and a two-digit
                // day.
                1008 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Free8!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree8!!) {
                                firstClock.setFormat24Hour("hh : mm")
                            } else {
                                firstClock.setFormat24Hour("h : mm")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree8!!) {
                                firstClock.setFormat24Hour("HH : mm")
                            } else {
                                firstClock.setFormat24Hour("H : mm")
                            }
                        }
                        dateClock.setFormat24Hour("EEEE, MMMM dd")
                    } else {
                        if (ClockWidgetSettings.format12or24Free8!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree8!!) {
                                firstClock.setFormat12Hour("hh : mm")
                            } else {
                                firstClock.setFormat12Hour("h : mm")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree8!!) {
                                firstClock.setFormat12Hour("HH : mm")
                            } else {
                                firstClock.setFormat12Hour("H : mm")
                            }
                        }
                        dateClock.setFormat12Hour("EEEE, MMMM dd")
                    }
                }

                1009 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Free9!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree9!!) {
                                hourClock.setFormat24Hour("hh")
                            } else {
                                hourClock.setFormat24Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree9!!) {
                                hourClock.setFormat24Hour("HH")
                            } else {
                                hourClock.setFormat24Hour("H")
                            }
                        }
                        minuteClock.setFormat24Hour("mm")
                        amPmClock.setFormat24Hour(" a")
                        dateClock.setFormat24Hour("EEE, d MMM")
                        weekdayClock.setFormat24Hour("EEE")
                    } else {
                        if (ClockWidgetSettings.format12or24Free9!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree9!!) {
                                hourClock.setFormat12Hour("hh")
                            } else {
                                hourClock.setFormat12Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree9!!) {
                                hourClock.setFormat12Hour("HH")
                            } else {
                                hourClock.setFormat12Hour("H")
                            }
                        }
                        minuteClock.setFormat12Hour("mm")
                        amPmClock.setFormat12Hour(" a")
                        dateClock.setFormat12Hour("EEE, d MMM")
                        weekdayClock.setFormat12Hour("EEE")
                    }
                }

                1010 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Free10!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree10!!) {
                                firstClock.setFormat24Hour("hh : mm")
                            } else {
                                firstClock.setFormat24Hour("h : mm")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree10!!) {
                                firstClock.setFormat24Hour("HH : mm")
                            } else {
                                firstClock.setFormat24Hour("H : mm")
                            }
                        }
                        amPmClock.setFormat24Hour(" a")
                        // "dd MMM yyyy" gives a two-digit day, the short month name and a
                        // four-digit year, separated by spaces.
                        dateClock.setFormat24Hour("dd MMM yyyy")
                        weekdayClock.setFormat24Hour("EEEE")
                    } else {
                        if (ClockWidgetSettings.format12or24Free10!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree10!!) {
                                firstClock.setFormat12Hour("hh : mm")
                            } else {
                                firstClock.setFormat12Hour("h : mm")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree10!!) {
                                firstClock.setFormat12Hour("HH : mm")
                            } else {
                                firstClock.setFormat12Hour("H : mm")
                            }
                        }
                        amPmClock.setFormat12Hour(" a")
                        dateClock.setFormat12Hour("dd MMM yyyy")
                        weekdayClock.setFormat12Hour("EEEE")
                    }
                }

                1011 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Free11!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree11!!) {
                                hourClock.setFormat24Hour("hh")
                            } else {
                                hourClock.setFormat24Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree11!!) {
                                hourClock.setFormat24Hour("HH")
                            } else {
                                hourClock.setFormat24Hour("H")
                            }
                        }
                        minuteClock.setFormat24Hour("mm")
                        amPmClock.setFormat24Hour(" a")
                        dateClock.setFormat24Hour("EEE, d MMM")
                        weekdayClock.setFormat24Hour("EEEE")
                    } else {
                        if (ClockWidgetSettings.format12or24Free11!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree11!!) {
                                hourClock.setFormat12Hour("hh")
                            } else {
                                hourClock.setFormat12Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree11!!) {
                                hourClock.setFormat12Hour("HH")
                            } else {
                                hourClock.setFormat12Hour("H")
                            }
                        }
                        minuteClock.setFormat12Hour("mm")
                        amPmClock.setFormat12Hour(" a")
                        dateClock.setFormat12Hour("EEE, d MMM")
                        weekdayClock.setFormat12Hour("EEEE")
                    }
                }

                // This style uses no spaces around the colon ("HH:mm"), unlike the " : " of 1001.
                // amPmClock is not written, so it keeps its earlier pattern.
                1012 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Free12!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree12!!) {
                                firstClock.setFormat24Hour("hh:mm")
                            } else {
                                firstClock.setFormat24Hour("h:mm")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree12!!) {
                                firstClock.setFormat24Hour("HH:mm")
                            } else {
                                firstClock.setFormat24Hour("H:mm")
                            }
                        }
                        dateClock.setFormat24Hour("d MMM yyyy")
                        weekdayClock.setFormat24Hour("EEEE")
                    } else {
                        if (ClockWidgetSettings.format12or24Free12!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree12!!) {
                                firstClock.setFormat12Hour("hh:mm")
                            } else {
                                firstClock.setFormat12Hour("h:mm")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree12!!) {
                                firstClock.setFormat12Hour("HH:mm")
                            } else {
                                firstClock.setFormat12Hour("H:mm")
                            }
                        }
                        dateClock.setFormat12Hour("d MMM yyyy")
                        weekdayClock.setFormat12Hour("EEEE")
                    }
                }

                // No weekday or am/pm pattern is set for this style. The seconds go to ampmPreview
                // and the two-digit day goes to dateClock.
                1013 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Free13!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree13!!) {
                                hourClock.setFormat24Hour("hh")
                            } else {
                                hourClock.setFormat24Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree13!!) {
                                hourClock.setFormat24Hour("HH")
                            } else {
                                hourClock.setFormat24Hour("H")
                            }
                        }
                        minuteClock.setFormat24Hour("mm")
                        // In this style ampmPreview gets the seconds pattern "ss" (00 to 59), not
                        // an AM/PM marker. The view therefore changes every second.
                        ampmPreview.setFormat24Hour("ss")
                        dateClock.setFormat24Hour("dd")
                    } else {
                        if (ClockWidgetSettings.format12or24Free13!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree13!!) {
                                hourClock.setFormat12Hour("hh")
                            } else {
                                hourClock.setFormat12Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree13!!) {
                                hourClock.setFormat12Hour("HH")
                            } else {
                                hourClock.setFormat12Hour("H")
                            }
                        }
                        minuteClock.setFormat12Hour("mm")
                        ampmPreview.setFormat12Hour("ss")
                        dateClock.setFormat12Hour("dd")
                    }
                }

                // firstClock includes seconds ("HH:mm:ss"), so the preview changes every second.
                // The day in dateClock's "MMM d, yyyy" is unpadded and is followed by a four-digit
                // year.
                1014 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Free14!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree14!!) {
                                firstClock.setFormat24Hour("hh:mm:ss")
                            } else {
                                firstClock.setFormat24Hour("h:mm:ss")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree14!!) {
                                firstClock.setFormat24Hour("HH:mm:ss")
                            } else {
                                firstClock.setFormat24Hour("H:mm:ss")
                            }
                        }
                        amPmClock.setFormat24Hour(" a")
                        dateClock.setFormat24Hour("MMM d, yyyy")
                        weekdayClock.setFormat24Hour("EEEE")
                    } else {
                        if (ClockWidgetSettings.format12or24Free14!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree14!!) {
                                firstClock.setFormat12Hour("hh:mm:ss")
                            } else {
                                firstClock.setFormat12Hour("h:mm:ss")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree14!!) {
                                firstClock.setFormat12Hour("HH:mm:ss")
                            } else {
                                firstClock.setFormat12Hour("H:mm:ss")
                            }
                        }
                        amPmClock.setFormat12Hour(" a")
                        dateClock.setFormat12Hour("MMM d, yyyy")
                        weekdayClock.setFormat12Hour("EEEE")
                    }
                }

                1015 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Free15!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree15!!) {
                                hourClock.setFormat24Hour("hh")
                            } else {
                                hourClock.setFormat24Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree15!!) {
                                hourClock.setFormat24Hour("HH")
                            } else {
                                hourClock.setFormat24Hour("H")
                            }
                        }
                        minuteClock.setFormat24Hour("mm")
                        amPmClock.setFormat24Hour(" a")
                        // dateClock shows the short day name ("EEE") while weekdayClock shows the
                        // full one ("EEEE"), so the same day appears in two lengths.
                        dateClock.setFormat24Hour("EEE")
                        weekdayClock.setFormat24Hour("EEEE")
                    } else {
                        if (ClockWidgetSettings.format12or24Free15!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree15!!) {
                                hourClock.setFormat12Hour("hh")
                            } else {
                                hourClock.setFormat12Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree15!!) {
                                hourClock.setFormat12Hour("HH")
                            } else {
                                hourClock.setFormat12Hour("H")
                            }
                        }
                        minuteClock.setFormat12Hour("mm")
                        amPmClock.setFormat12Hour(" a")
                        dateClock.setFormat12Hour("EEE")
                        weekdayClock.setFormat12Hour("EEEE")
                    }
                }

                1016 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Free16!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree16!!) {
                                hourClock.setFormat24Hour("hh")
                            } else {
                                hourClock.setFormat24Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree16!!) {
                                hourClock.setFormat24Hour("HH")
                            } else {
                                hourClock.setFormat24Hour("H")
                            }
                        }
                        minuteClock.setFormat24Hour("mm")
                        amPmClock.setFormat24Hour(" a")
                        dateClock.setFormat24Hour("dd MMM")
                        weekdayClock.setFormat24Hour("EEEE")
                    } else {
                        if (ClockWidgetSettings.format12or24Free16!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree16!!) {
                                hourClock.setFormat12Hour("hh")
                            } else {
                                hourClock.setFormat12Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree16!!) {
                                hourClock.setFormat12Hour("HH")
                            } else {
                                hourClock.setFormat12Hour("H")
                            }
                        }
                        minuteClock.setFormat12Hour("mm")
                        amPmClock.setFormat12Hour(" a")
                        dateClock.setFormat12Hour("dd MMM")
                        weekdayClock.setFormat12Hour("EEEE")
                    }
                }

                1017 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Free17!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree17!!) {
                                hourClock.setFormat24Hour("hh")
                            } else {
                                hourClock.setFormat24Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree17!!) {
                                hourClock.setFormat24Hour("HH")
                            } else {
                                hourClock.setFormat24Hour("H")
                            }
                        }
                        minuteClock.setFormat24Hour("mm")
                        // datePreview is a plain TextView, so "X" is fixed text that never changes
                        // with the time, unlike the TextClock views. The 12-hour branch sets the
                        // same text.
                        datePreview.text = "X"
                        amPmClock.setFormat24Hour("a")
                        dateClock.setFormat24Hour("EEEE, MMM dd")
                        weekdayClock.setFormat24Hour("EEEE")
                    } else {
                        if (ClockWidgetSettings.format12or24Free17!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree17!!) {
                                hourClock.setFormat12Hour("hh")
                            } else {
                                hourClock.setFormat12Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree17!!) {
                                hourClock.setFormat12Hour("HH")
                            } else {
                                hourClock.setFormat12Hour("H")
                            }
                        }
                        minuteClock.setFormat12Hour("mm")
                        datePreview.text = "X"
                        amPmClock.setFormat12Hour("a")
                        dateClock.setFormat12Hour("EEEE, MMM dd")
                        weekdayClock.setFormat12Hour("EEEE")
                    }
                }

                1018 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Free18!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree18!!) {
                                firstClock.setFormat24Hour("hh:mm")
                            } else {
                                firstClock.setFormat24Hour("h:mm")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree18!!) {
                                firstClock.setFormat24Hour("HH:mm")
                            } else {
                                firstClock.setFormat24Hour("H:mm")
                            }
                        }
                        minuteClock.setFormat24Hour("mm")
                        amPmClock.setFormat24Hour("a")
                        // "MM/dd EEE" gives a two-digit month and a two-digit day separated by a
                        // slash, followed by the short day name.
                        dateClock.setFormat24Hour("MM/dd EEE")
                        weekdayClock.setFormat24Hour("EEEE")
                    } else {
                        if (ClockWidgetSettings.format12or24Free18!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree18!!) {
                                firstClock.setFormat12Hour("hh:mm")
                            } else {
                                firstClock.setFormat12Hour("h:mm")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree18!!) {
                                firstClock.setFormat12Hour("HH:mm")
                            } else {
                                firstClock.setFormat12Hour("H:mm")
                            }
                        }
                        minuteClock.setFormat12Hour("mm")
                        amPmClock.setFormat12Hour("a")
                        dateClock.setFormat12Hour("MM/dd EEE")
                        weekdayClock.setFormat12Hour("EEEE")
                    }
                }
            }
        } else {
            // Every id in this range writes minuteClock, amPmClock, dateClock and weekdayClock, so
            // all four must be assigned before a paid style is applied. Styles that put hours and
            // minutes into firstClock (2002, 2003, 2006, 2008, 2009) still set minuteClock to
            // "mm".
            when (customStyleId) {
                2001 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Paid1!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid1!!) {
                                hourClock.setFormat24Hour("hh")
                            } else {
                                hourClock.setFormat24Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid1!!) {
                                hourClock.setFormat24Hour("HH")
                            } else {
                                hourClock.setFormat24Hour("H")
                            }
                        }
                        minuteClock.setFormat24Hour("mm")
                        amPmClock.setFormat24Hour(" a")
                        dateClock.setFormat24Hour("EEE, dd MMM")
                        weekdayClock.setFormat24Hour("EEE")
                    } else {
                        if (ClockWidgetSettings.format12or24Paid1!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid1!!) {
                                hourClock.setFormat12Hour("hh")
                            } else {
                                hourClock.setFormat12Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid1!!) {
                                hourClock.setFormat12Hour("HH")
                            } else {
                                hourClock.setFormat12Hour("H")
                            }
                        }
                        minuteClock.setFormat12Hour("mm")
                        amPmClock.setFormat12Hour(" a")
                        dateClock.setFormat12Hour("EEE, dd MMM")
                        weekdayClock.setFormat12Hour("EEE")
                    }
                }

                // Here firstClock holds hours and minutes with no spaces around the colon.
                // dateClock starts with a space and weekdayClock ends with a comma, so the space
                // between the two comes from dateClock.
                2002 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Paid2!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid2!!) {
                                firstClock.setFormat24Hour("hh:mm")
                            } else {
                                firstClock.setFormat24Hour("h:mm")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid2!!) {
                                firstClock.setFormat24Hour("HH:mm")
                            } else {
                                firstClock.setFormat24Hour("H:mm")
                            }
                        }
                        minuteClock.setFormat24Hour("mm")
                        amPmClock.setFormat24Hour(" a")
                        dateClock.setFormat24Hour(" dd MMM yyyy")
                        weekdayClock.setFormat24Hour("EEE,")
                    } else {
                        if (ClockWidgetSettings.format12or24Paid2!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid2!!) {
                                firstClock.setFormat12Hour("hh:mm")
                            } else {
                                firstClock.setFormat12Hour("h:mm")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid2!!) {
                                firstClock.setFormat12Hour("HH:mm")
                            } else {
                                firstClock.setFormat12Hour("H:mm")
                            }
                        }
                        minuteClock.setFormat12Hour("mm")
                        amPmClock.setFormat12Hour(" a")
                        dateClock.setFormat12Hour(" dd MMM yyyy")
                        weekdayClock.setFormat12Hour("EEE,")
                    }
                }

                2003 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Paid3!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid3!!) {
                                firstClock.setFormat24Hour("hh:mm")
                            } else {
                                firstClock.setFormat24Hour("h:mm")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid3!!) {
                                firstClock.setFormat24Hour("HH:mm")
                            } else {
                                firstClock.setFormat24Hour("H:mm")
                            }
                        }
                        minuteClock.setFormat24Hour("mm")
                        amPmClock.setFormat24Hour(" a")
                        dateClock.setFormat24Hour(" MMM dd")
                        weekdayClock.setFormat24Hour("EEE,")
                    } else {
                        if (ClockWidgetSettings.format12or24Paid3!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid3!!) {
                                firstClock.setFormat12Hour("hh:mm")
                            } else {
                                firstClock.setFormat12Hour("h:mm")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid3!!) {
                                firstClock.setFormat12Hour("HH:mm")
                            } else {
                                firstClock.setFormat12Hour("H:mm")
                            }
                        }
                        minuteClock.setFormat12Hour("mm")
                        amPmClock.setFormat12Hour(" a")
                        dateClock.setFormat12Hour(" MMM dd")
                        weekdayClock.setFormat12Hour("EEE,")
                    }
                }

                2004 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Paid4!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid4!!) {
                                hourClock.setFormat24Hour("hh")
                            } else {
                                hourClock.setFormat24Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid4!!) {
                                hourClock.setFormat24Hour("HH")
                            } else {
                                hourClock.setFormat24Hour("H")
                            }
                        }
                        minuteClock.setFormat24Hour("mm")
                        amPmClock.setFormat24Hour(" a")
                        // "MMM dd, EEE" puts the short day name after the date, and weekdayClock
                        // also shows it, followed by a comma.
                        dateClock.setFormat24Hour("MMM dd, EEE")
                        weekdayClock.setFormat24Hour("EEE,")
                    } else {
                        if (ClockWidgetSettings.format12or24Paid4!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid4!!) {
                                hourClock.setFormat12Hour("hh")
                            } else {
                                hourClock.setFormat12Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid4!!) {
                                hourClock.setFormat12Hour("HH")
                            } else {
                                hourClock.setFormat12Hour("H")
                            }
                        }
                        minuteClock.setFormat12Hour("mm")
                        amPmClock.setFormat12Hour(" a")
                        dateClock.setFormat12Hour("MMM dd, EEE")
                        weekdayClock.setFormat12Hour("EEE,")
                    }
                }

                2005 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Paid5!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid5!!) {
                                hourClock.setFormat24Hour("hh")
                            } else {
                                hourClock.setFormat24Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid5!!) {
                                hourClock.setFormat24Hour("HH")
                            } else {
                                hourClock.setFormat24Hour("H")
                            }
                        }
                        minuteClock.setFormat24Hour("mm")
                        amPmClock.setFormat24Hour(" a")
                        dateClock.setFormat24Hour("MMM dd")
                        weekdayClock.setFormat24Hour("EEEE")
                    } else {
                        if (ClockWidgetSettings.format12or24Paid5!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid5!!) {
                                hourClock.setFormat12Hour("hh")
                            } else {
                                hourClock.setFormat12Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid5!!) {
                                hourClock.setFormat12Hour("HH")
                            } else {
                                hourClock.setFormat12Hour("H")
                            }
                        }
                        minuteClock.setFormat12Hour("mm")
                        amPmClock.setFormat12Hour(" a")
                        dateClock.setFormat12Hour("MMM dd")
                        weekdayClock.setFormat12Hour("EEEE")
                    }
                }

                2006 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Paid6!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid6!!) {
                                firstClock.setFormat24Hour("hh : mm")
                            } else {
                                firstClock.setFormat24Hour("h : mm")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid6!!) {
                                firstClock.setFormat24Hour("HH : mm")
                            } else {
                                firstClock.setFormat24Hour("H : mm")
                            }
                        }
                        minuteClock.setFormat24Hour("mm")
                        amPmClock.setFormat24Hour(" a")
                        dateClock.setFormat24Hour("dd MMM yyyy")
                        weekdayClock.setFormat24Hour("EEEE")
                    } else {
                        if (ClockWidgetSettings.format12or24Paid6!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid6!!) {
                                firstClock.setFormat12Hour("hh : mm")
                            } else {
                                firstClock.setFormat12Hour("h : mm")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid6!!) {
                                firstClock.setFormat12Hour("HH : mm")
                            } else {
                                firstClock.setFormat12Hour("H : mm")
                            }
                        }
                        minuteClock.setFormat12Hour("mm")
                        amPmClock.setFormat12Hour(" a")
                        dateClock.setFormat12Hour("dd MMM yyyy")
                        weekdayClock.setFormat12Hour("EEEE")
                    }
                }

                2007 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Paid7!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid7!!) {
                                hourClock.setFormat24Hour("hh")
                            } else {
                                hourClock.setFormat24Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid7!!) {
                                hourClock.setFormat24Hour("HH")
                            } else {
                                hourClock.setFormat24Hour("H")
                            }
                        }
                        minuteClock.setFormat24Hour("mm")
                        amPmClock.setFormat24Hour(" a")
                        // "MMMM dd" gives the full month name followed by a two-digit day.
                        dateClock.setFormat24Hour("MMMM dd")
                        weekdayClock.setFormat24Hour("EEEE")
                    } else {
                        if (ClockWidgetSettings.format12or24Paid7!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid7!!) {
                                hourClock.setFormat12Hour("hh")
                            } else {
                                hourClock.setFormat12Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid7!!) {
                                hourClock.setFormat12Hour("HH")
                            } else {
                                hourClock.setFormat12Hour("H")
                            }
                        }
                        minuteClock.setFormat12Hour("mm")
                        amPmClock.setFormat12Hour(" a")
                        dateClock.setFormat12Hour("MMMM dd")
                        weekdayClock.setFormat12Hour("EEEE")
                    }
                }

                2008 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Paid8!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid8!!) {
                                firstClock.setFormat24Hour("hh : mm")
                            } else {
                                firstClock.setFormat24Hour("h : mm")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid8!!) {
                                firstClock.setFormat24Hour("HH : mm")
                            } else {
                                firstClock.setFormat24Hour("H : mm")
                            }
                        }
                        minuteClock.setFormat24Hour("mm")
                        amPmClock.setFormat24Hour(" a")
                        // "EEEE d MMMM" gives the full day name, an unpadded day and the full
                        // month name, so dateClock already contains the weekday that weekdayClock
                        // also shows.
                        dateClock.setFormat24Hour("EEEE d MMMM")
                        weekdayClock.setFormat24Hour("EEEE")
                    } else {
                        if (ClockWidgetSettings.format12or24Paid8!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid8!!) {
                                firstClock.setFormat12Hour("hh : mm")
                            } else {
                                firstClock.setFormat12Hour("h : mm")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid8!!) {
                                firstClock.setFormat12Hour("HH : mm")
                            } else {
                                firstClock.setFormat12Hour("H : mm")
                            }
                        }
                        minuteClock.setFormat12Hour("mm")
                        amPmClock.setFormat12Hour(" a")
                        dateClock.setFormat12Hour("EEEE d MMMM")
                        weekdayClock.setFormat12Hour("EEEE")
                    }
                }

                2009 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Paid9!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid9!!) {
                                firstClock.setFormat24Hour("hh : mm")
                            } else {
                                firstClock.setFormat24Hour("h : mm")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid9!!) {
                                firstClock.setFormat24Hour("HH : mm")
                            } else {
                                firstClock.setFormat24Hour("H : mm")
                            }
                        }
                        minuteClock.setFormat24Hour("mm")
                        amPmClock.setFormat24Hour(" a")
                        // "d MMM, yyyy" gives an unpadded day, the short month name, a comma and a
                        // four-digit year.
                        dateClock.setFormat24Hour("d MMM, yyyy")
                        weekdayClock.setFormat24Hour("EEEE")
                    } else {
                        if (ClockWidgetSettings.format12or24Paid9!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid9!!) {
                                firstClock.setFormat12Hour("hh : mm")
                            } else {
                                firstClock.setFormat12Hour("h : mm")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid9!!) {
                                firstClock.setFormat12Hour("HH : mm")
                            } else {
                                firstClock.setFormat12Hour("H : mm")
                            }
                        }
                        minuteClock.setFormat12Hour("mm")
                        amPmClock.setFormat12Hour(" a")
                        dateClock.setFormat12Hour("d MMM, yyyy")
                        weekdayClock.setFormat12Hour("EEEE")
                    }
                }

                2010 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Paid10!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid10!!) {
                                hourClock.setFormat24Hour("hh")
                            } else {
                                hourClock.setFormat24Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid10!!) {
                                hourClock.setFormat24Hour("HH")
                            } else {
                                hourClock.setFormat24Hour("H")
                            }
                        }
                        minuteClock.setFormat24Hour("mm")
                        amPmClock.setFormat24Hour(" a")
                        dateClock.setFormat24Hour("EEEE d MMM")
                        weekdayClock.setFormat24Hour("EEEE")
                    } else {
                        if (ClockWidgetSettings.format12or24Paid10!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid10!!) {
                                hourClock.setFormat12Hour("hh")
                            } else {
                                hourClock.setFormat12Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid10!!) {
                                hourClock.setFormat12Hour("HH")
                            } else {
                                hourClock.setFormat12Hour("H")
                            }
                        }
                        minuteClock.setFormat12Hour("mm")
                        amPmClock.setFormat12Hour(" a")
                        dateClock.setFormat12Hour("EEEE d MMMM")
                        weekdayClock.setFormat12Hour("EEEE")
                    }
                }

                2011 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Paid11!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid11!!) {
                                hourClock.setFormat24Hour("hh")
                            } else {
                                hourClock.setFormat24Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid11!!) {
                                hourClock.setFormat24Hour("HH")
                            } else {
                                hourClock.setFormat24Hour("H")
                            }
                        }
                        minuteClock.setFormat24Hour("mm")
                        amPmClock.setFormat24Hour(" a")
                        // "EEE, dd MMMM" gives the short day name, a comma, a two-digit day and
                        // the full month name.
                        dateClock.setFormat24Hour("EEE, dd MMMM")
                        weekdayClock.setFormat24Hour("EEEE")
                    } else {
                        if (ClockWidgetSettings.format12or24Paid11!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid11!!) {
                                hourClock.setFormat12Hour("hh")
                            } else {
                                hourClock.setFormat12Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid11!!) {
                                hourClock.setFormat12Hour("HH")
                            } else {
                                hourClock.setFormat12Hour("H")
                            }
                        }
                        minuteClock.setFormat12Hour("mm")
                        amPmClock.setFormat12Hour(" a")
                        dateClock.setFormat12Hour("EEE, dd MMMM")
                        weekdayClock.setFormat12Hour("EEEE")
                    }
                }

                2012 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Paid12!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid12!!) {
                                hourClock.setFormat24Hour("hh")
                            } else {
                                hourClock.setFormat24Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid12!!) {
                                hourClock.setFormat24Hour("HH")
                            } else {
                                hourClock.setFormat24Hour("H")
                            }
                        }
                        minuteClock.setFormat24Hour("mm")
                        amPmClock.setFormat24Hour("a")
                        dateClock.setFormat24Hour("d")
                        amPmLabel.setFormat12Hour("M")
                        ninthClock.setFormat12Hour("yyyy")
                        weekdayClock.setFormat24Hour("EEEE")
                    } else {
                        if (ClockWidgetSettings.format12or24Paid12!!) {
                            if (ClockWidgetSettings.hoursTwoDigitPaid12!!) {
                                hourClock.setFormat12Hour("hh")
                            } else {
                                hourClock.setFormat12Hour("h")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitPaid12!!) {
                                hourClock.setFormat12Hour("HH")
                            } else {
                                hourClock.setFormat12Hour("H")
                            }
                        }
                        minuteClock.setFormat12Hour("mm")
                        amPmClock.setFormat12Hour("a")
                        dateClock.setFormat12Hour("d")
                        // amPmLabel gets "M", the month number without padding (1 to 12).
                        // ninthClock gets "yyyy", the four-digit year. dateClock holds the
                        // unpadded day, so together the three views show day, month and year
                        // separately.
                        amPmLabel.setFormat12Hour("M")
                        ninthClock.setFormat12Hour("yyyy")
                        weekdayClock.setFormat12Hour("EEEE")
                    }
                }
            }
        }
    }
}
