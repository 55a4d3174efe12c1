/*
 * Responds to a compound button being toggled on the digital clock customization screen; the kind
 * fixed at construction picks one of four behaviours: zero-padded hours, wallpaper behind the
 * preview, the AM/PM marker, or the 12/24-hour pattern. The hour, AM/PM and 12/24 behaviours read
 * the activity's isFree flag, then firstMode (1001 to 1018) or customStyleId (2001 to 2012). From
 * that id they choose a preference key whose suffix is the id minus 1000 or 2000, and pass the
 * switch state and key to PreferenceUtils.putBoolean before adjusting the preview views. Every
 * path except the wallpaper one ends with broadcastWidgetUpdate.
 */
package app.clock.settings;

import android.app.WallpaperManager;
import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import checks.NullChecks;
import kotlin.text.StringsKt;
import com.garrino.clock.widgets.android.activity.DigitalCustomizationActivity;
import com.garrino.clock.widgets.android.free.R;
import androidx.core.content.ContextCompat;
import app.clock.PreferenceUtils;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import res.ThreadLocalHolder;
import app.clock.ClockWidgetSettings;
import activity.ActivityUtils;

/**
 * One instance serves one switch, and several instances with different kind values can point at
 * the same activity, because all mutable state they touch lives on that activity and in static
 * ClockWidgetSettings members rather than in the listener.
 */
public final class ClockOptionListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which option switch this listener serves.
    public final int kind;
    /**
     * The screen whose fields every branch reads and writes: isFree, firstMode, customStyleId, the
     * preview clocks, rows and image. The permission check and wallpaper lookup use its context
     * field rather than this reference directly.
     */
    public final DigitalCustomizationActivity activity;

    /**
     * Stores both arguments as given, with no checks; because both fields are final, the branch an
     * instance takes is fixed for its lifetime.
     */
    public ClockOptionListener(DigitalCustomizationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Called with the button's new state; checked is the value handed to the preference writes and
     * the one used to pick patterns and visibility. The compoundButton argument is never read, so
     * every view changed here comes from the activity, not from the button that fired.
     */
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Local copies of the two final fields; the switch dispatches on the copied kind and every
        // branch then works through this$0.
        int i = this.kind;
        DigitalCustomizationActivity this$0 = this.activity;
        switch (i) {
            // Two-digit hour switch: first records the state for the current style, then rebuilds
            // that style's preview pattern, and for styles that draw the hour in a separate
            // hourClock it also patches that clock's current text before the widget refresh.
            case 0: {
                int i3 = DigitalCustomizationActivity.NONE;
                // Checks the activity reference before any field of it is read; each of the four
                // branches repeats this check at its start.
                NullChecks.checkParameter(this$0, "this$0");
                // isFree picks the id space for the whole branch: free styles are keyed by
                // firstMode and paid ones by customStyleId, and the pattern switch further down
                // uses the same split.
                if (this$0.isFree) {
                    // Maps firstMode to the key suffix by subtracting 1000, so firstMode 1007
                    // writes HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_7. Only ids 1001 to 1018
                    // have a case.
                    switch (this$0.firstMode) {
                        case 1001:
                            // Only the settings instance is checked; the write itself passes the
                            // static ClockWidgetSettings.preferences field, not that instance.
                            // Every case in this switch repeats the same pair of calls.
                            NullChecks.checkNotNull(this$0.settings);
                            // The key carries the style number, so each of the eighteen free
                            // styles keeps its own two-digit setting; toggling while style 1001 is
                            // active leaves the other seventeen keys as they were.
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_1");
                            break;
                        case 1002:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_2");
                            break;
                        case 1003:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_3");
                            break;
                        case 1004:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_4");
                            break;
                        case 1005:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_5");
                            break;
                        case 1006:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_6");
                            break;
                        case 1007:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_7");
                            break;
                        case 1008:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_8");
                            break;
                        case 1009:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_9");
                            break;
                        case 1010:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_10");
                            break;
                        case 1011:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_11");
                            break;
                        case 1012:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_12");
                            break;
                        case 1013:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_13");
                            break;
                        case 1014:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_14");
                            break;
                        case 1015:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_15");
                            break;
                        case 1016:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_16");
                            break;
                        case 1017:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_17");
                            break;
                        case 1018:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_18");
                            break;
                        // An id outside 1001 to 1018 writes nothing, refreshes the widget and
                        // returns, so neither the pattern change nor the hour text patch below
                        // runs for it.
                        default:
                            this$0.broadcastWidgetUpdate();
                            return;
                    }
                } else {
                    // Paid ids map to a suffix of customStyleId minus 2000, so 2010 writes
                    // HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_10; only 2001 to 2012 are
                    // handled.
                    switch (this$0.customStyleId) {
                        case 2001:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_1");
                            break;
                        case 2002:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_2");
                            break;
                        case 2003:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_3");
                            break;
                        case 2004:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_4");
                            break;
                        case 2005:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_5");
                            break;
                        case 2006:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_6");
                            break;
                        case 2007:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_7");
                            break;
                        case 2008:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_8");
                            break;
                        case 2009:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_9");
                            break;
                        case 2010:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_10");
                            break;
                        case 2011:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_11");
                            break;
                        case 2012:
                            NullChecks.checkNotNull(this$0.settings);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, checked, "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_12");
                            break;
                        // Unknown paid ids behave like unknown free ids: no write, one widget
                        // refresh, and an early return.
                        default:
                            this$0.broadcastWidgetUpdate();
                            return;
                    }
                }
                // Styles showing the whole time in firstClock return right away;
                // styles with a separate hour clock fall through to the text update below.
                if (this$0.isFree) {
                    // Every case here follows one recipe: ask ActivityUtils.is24HourFormat about
                    // the activity's context, read the style's own stored 12/24 flag from its
                    // ClockWidgetSettings getter, build a pattern from that flag and checked, and
                    // put it into the TextClock format slot the first result selects.
                    switch (this$0.firstMode) {
                        // Style 1001 shows hours and minutes together in firstClock with a spaced
                        // colon, and so returns right after the pattern is set.
                        case 1001: {
                            NullChecks.checkNotNull(this$0.context);
                            // Only the choice of setter below depends on this result; the pattern
                            // string is built the same way whichever slot receives it.
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            // The stored flag comes back as a boxed Boolean and is checked before
                            // booleanValue unboxes it, since unboxing a null Boolean throws
                            // NullPointerException.
                            Boolean h12or24Free1 = ClockWidgetSettings.getFormat12or24Free1();
                            NullChecks.checkNotNull(h12or24Free1);
                            boolean booleanValue = h12or24Free1.booleanValue();
                            // firstClock is the view that shows the full time for this style, so
                            // the pattern written to it includes minutes.
                            TextClock textClock = this$0.firstClock;
                            NullChecks.checkNotNull(textClock);
                            // checked picks doubled hour letters and the flag picks lowercase h
                            // (hours 1 to 12) over uppercase H (0 to 23). At 7:05, "hh : mm" and
                            // "HH : mm" both give "07 : 05" while "h : mm" and "H : mm" give "7 :
                            // 05"; at 21:05, "hh : mm" gives "09 : 05" and "HH : mm" gives "21 :
                            // 05".
                            String format = checked ? (booleanValue ? "hh : mm" : "HH : mm") : (booleanValue ? "h : mm" : "H : mm");
                            // TextClock keeps separate 12-hour and 24-hour patterns and displays
                            // the one matching the device's clock mode, so the new pattern goes
                            // into the slot chosen by is24Hour; the other slot keeps whatever
                            // pattern it already had.
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            // firstClock already shows the whole time, so there is no separate
                            // hour text to patch; the widget is refreshed and the method ends
                            // here.
                            this$0.broadcastWidgetUpdate();
                            return;
                        }
                        // Style 1002 draws the hour in hourClock, so its pattern has hour letters
                        // only and the case breaks to the text patch instead of returning.
                        case 1002: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Free2 = ClockWidgetSettings.getFormat12or24Free2();
                            NullChecks.checkNotNull(h12or24Free2);
                            boolean booleanValue = h12or24Free2.booleanValue();
                            // hourClock holds only the hour for this style, which is why the
                            // pattern below carries no minutes.
                            TextClock textClock = this$0.hourClock;
                            NullChecks.checkNotNull(textClock);
                            // At 7:05 "HH" shows "07" and "H" shows "7"; at 21:05 "hh" shows "09",
                            // "h" shows "9" and "HH" shows "21".
                            String format = checked ? (booleanValue ? "hh" : "HH") : (booleanValue ? "h" : "H");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            // break rather than return: hourClock styles continue to the text
                            // patch after the switch, and that step also sends the widget refresh.
                            break;
                        }
                        // 1003 uses the same spaced-colon pattern on firstClock as 1001, but reads
                        // its own stored flag through getFormat12or24Free3, so the two styles can
                        // differ in 12/24 choice.
                        case 1003: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Free3 = ClockWidgetSettings.getFormat12or24Free3();
                            NullChecks.checkNotNull(h12or24Free3);
                            boolean booleanValue = h12or24Free3.booleanValue();
                            TextClock textClock = this$0.firstClock;
                            NullChecks.checkNotNull(textClock);
                            String format = checked ? (booleanValue ? "hh : mm" : "HH : mm") : (booleanValue ? "h : mm" : "H : mm");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            this$0.broadcastWidgetUpdate();
                            return;
                        }
                        // 1004, like 1002, rewrites only the hour pattern of hourClock and falls
                        // through to the text patch.
                        case 1004: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Free4 = ClockWidgetSettings.getFormat12or24Free4();
                            NullChecks.checkNotNull(h12or24Free4);
                            boolean booleanValue = h12or24Free4.booleanValue();
                            TextClock textClock = this$0.hourClock;
                            NullChecks.checkNotNull(textClock);
                            String format = checked ? (booleanValue ? "hh" : "HH") : (booleanValue ? "h" : "H");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            break;
                        }
                        // 1005 is a firstClock style with a spaced colon: with its flag false at
                        // 9:30, unchecked gives "9 : 30" and checked gives "09 : 30".
                        case 1005: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Free5 = ClockWidgetSettings.getFormat12or24Free5();
                            NullChecks.checkNotNull(h12or24Free5);
                            boolean booleanValue = h12or24Free5.booleanValue();
                            TextClock textClock = this$0.firstClock;
                            NullChecks.checkNotNull(textClock);
                            String format = checked ? (booleanValue ? "hh : mm" : "HH : mm") : (booleanValue ? "h : mm" : "H : mm");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            this$0.broadcastWidgetUpdate();
                            return;
                        }
                        // 1006 and the next case, 1007, are both hourClock styles with identical
                        // code; each reads its own flag getter, so their hour letters can still
                        // differ.
                        case 1006: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Free6 = ClockWidgetSettings.getFormat12or24Free6();
                            NullChecks.checkNotNull(h12or24Free6);
                            boolean booleanValue = h12or24Free6.booleanValue();
                            TextClock textClock = this$0.hourClock;
                            NullChecks.checkNotNull(textClock);
                            String format = checked ? (booleanValue ? "hh" : "HH") : (booleanValue ? "h" : "H");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            break;
                        }
                        case 1007: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Free7 = ClockWidgetSettings.getFormat12or24Free7();
                            NullChecks.checkNotNull(h12or24Free7);
                            boolean booleanValue = h12or24Free7.booleanValue();
                            TextClock textClock = this$0.hourClock;
                            NullChecks.checkNotNull(textClock);
                            String format = checked ? (booleanValue ? "hh" : "HH") : (booleanValue ? "h" : "H");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            break;
                        }
                        // 1008 shows the whole time in firstClock with a spaced colon and returns
                        // after the refresh.
                        case 1008: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Free8 = ClockWidgetSettings.getFormat12or24Free8();
                            NullChecks.checkNotNull(h12or24Free8);
                            boolean booleanValue = h12or24Free8.booleanValue();
                            TextClock textClock = this$0.firstClock;
                            NullChecks.checkNotNull(textClock);
                            String format = checked ? (booleanValue ? "hh : mm" : "HH : mm") : (booleanValue ? "h : mm" : "H : mm");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            this$0.broadcastWidgetUpdate();
                            return;
                        }
                        // 1009 follows the hourClock path, so checked also decides below whether a
                        // leading zero is added to or removed from the hour text.
                        case 1009: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Free9 = ClockWidgetSettings.getFormat12or24Free9();
                            NullChecks.checkNotNull(h12or24Free9);
                            boolean booleanValue = h12or24Free9.booleanValue();
                            TextClock textClock = this$0.hourClock;
                            NullChecks.checkNotNull(textClock);
                            String format = checked ? (booleanValue ? "hh" : "HH") : (booleanValue ? "h" : "H");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            break;
                        }
                        // 1010 uses the spaced-colon pattern on firstClock, as 1001, 1003, 1005
                        // and 1008 do.
                        case 1010: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Free10 = ClockWidgetSettings.getFormat12or24Free10();
                            NullChecks.checkNotNull(h12or24Free10);
                            boolean booleanValue = h12or24Free10.booleanValue();
                            TextClock textClock = this$0.firstClock;
                            NullChecks.checkNotNull(textClock);
                            String format = checked ? (booleanValue ? "hh : mm" : "HH : mm") : (booleanValue ? "h : mm" : "H : mm");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            this$0.broadcastWidgetUpdate();
                            return;
                        }
                        // 1011 is an hourClock style: hour-only pattern, then the text patch.
                        case 1011: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Free11 = ClockWidgetSettings.getFormat12or24Free11();
                            NullChecks.checkNotNull(h12or24Free11);
                            boolean booleanValue = h12or24Free11.booleanValue();
                            TextClock textClock = this$0.hourClock;
                            NullChecks.checkNotNull(textClock);
                            String format = checked ? (booleanValue ? "hh" : "HH") : (booleanValue ? "h" : "H");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            break;
                        }
                        // 1012 is a firstClock style whose pattern has no spaces around the colon.
                        case 1012: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Free12 = ClockWidgetSettings.getFormat12or24Free12();
                            NullChecks.checkNotNull(h12or24Free12);
                            boolean booleanValue = h12or24Free12.booleanValue();
                            TextClock textClock = this$0.firstClock;
                            NullChecks.checkNotNull(textClock);
                            // With flag true at 21:04, checked gives "09:04"; with flag false at
                            // 8:04, unchecked gives "8:04".
                            String format = checked ? (booleanValue ? "hh:mm" : "HH:mm") : (booleanValue ? "h:mm" : "H:mm");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            this$0.broadcastWidgetUpdate();
                            return;
                        }
                        // 1013 is an hourClock style and breaks to the text patch.
                        case 1013: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Free13 = ClockWidgetSettings.getFormat12or24Free13();
                            NullChecks.checkNotNull(h12or24Free13);
                            boolean booleanValue = h12or24Free13.booleanValue();
                            TextClock textClock = this$0.hourClock;
                            NullChecks.checkNotNull(textClock);
                            String format = checked ? (booleanValue ? "hh" : "HH") : (booleanValue ? "h" : "H");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            break;
                        }
                        // 1014 is the only style here whose pattern includes seconds, and it shows
                        // the full time in firstClock.
                        case 1014: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Free14 = ClockWidgetSettings.getFormat12or24Free14();
                            NullChecks.checkNotNull(h12or24Free14);
                            boolean booleanValue = h12or24Free14.booleanValue();
                            TextClock textClock = this$0.firstClock;
                            NullChecks.checkNotNull(textClock);
                            // At 7:05:09 the doubled letters give "07:05:09" and the single ones
                            // "7:05:09"; at 19:05:09 "hh:mm:ss" gives "07:05:09" while "HH:mm:ss"
                            // gives "19:05:09".
                            String format = checked ? (booleanValue ? "hh:mm:ss" : "HH:mm:ss") : (booleanValue ? "h:mm:ss" : "H:mm:ss");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            this$0.broadcastWidgetUpdate();
                            return;
                        }
                        // 1015, 1016 and 1017 are consecutive hourClock styles; all three set an
                        // hour-only pattern and break to the text patch.
                        case 1015: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Free15 = ClockWidgetSettings.getFormat12or24Free15();
                            NullChecks.checkNotNull(h12or24Free15);
                            boolean booleanValue = h12or24Free15.booleanValue();
                            TextClock textClock = this$0.hourClock;
                            NullChecks.checkNotNull(textClock);
                            String format = checked ? (booleanValue ? "hh" : "HH") : (booleanValue ? "h" : "H");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            break;
                        }
                        case 1016: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Free16 = ClockWidgetSettings.getFormat12or24Free16();
                            NullChecks.checkNotNull(h12or24Free16);
                            boolean booleanValue = h12or24Free16.booleanValue();
                            TextClock textClock = this$0.hourClock;
                            NullChecks.checkNotNull(textClock);
                            String format = checked ? (booleanValue ? "hh" : "HH") : (booleanValue ? "h" : "H");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            break;
                        }
                        case 1017: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Free17 = ClockWidgetSettings.getFormat12or24Free17();
                            NullChecks.checkNotNull(h12or24Free17);
                            boolean booleanValue = h12or24Free17.booleanValue();
                            TextClock textClock = this$0.hourClock;
                            NullChecks.checkNotNull(textClock);
                            String format = checked ? (booleanValue ? "hh" : "HH") : (booleanValue ? "h" : "H");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            break;
                        }
                        // 1018 ends the free list with a firstClock style using the compact colon
                        // pattern, like 1012.
                        case 1018: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Free18 = ClockWidgetSettings.getFormat12or24Free18();
                            NullChecks.checkNotNull(h12or24Free18);
                            boolean booleanValue = h12or24Free18.booleanValue();
                            TextClock textClock = this$0.firstClock;
                            NullChecks.checkNotNull(textClock);
                            // With flag false at 23:59, both checked and unchecked give "23:59",
                            // since a two-digit hour needs no padding.
                            String format = checked ? (booleanValue ? "hh:mm" : "HH:mm") : (booleanValue ? "h:mm" : "H:mm");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            this$0.broadcastWidgetUpdate();
                            return;
                        }
                        // Ids outside 1001 to 1018 refresh the widget and return here without
                        // touching any clock.
                        default:
                            this$0.broadcastWidgetUpdate();
                            return;
                    }
                } else {
                    // Paid styles repeat the same recipe keyed by customStyleId, with flags from
                    // the getFormat12or24Paid getters. The hourClock ids are 2001, 2004, 2005,
                    // 2007, 2010, 2011 and 2012; the firstClock ids are 2002, 2003, 2006, 2008 and
                    // 2009.
                    switch (this$0.customStyleId) {
                        // 2001 is an hourClock style, so it breaks to the text patch after setting
                        // its hour-only pattern.
                        case 2001: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Paid1 = ClockWidgetSettings.getFormat12or24Paid1();
                            NullChecks.checkNotNull(h12or24Paid1);
                            boolean booleanValue = h12or24Paid1.booleanValue();
                            TextClock textClock = this$0.hourClock;
                            NullChecks.checkNotNull(textClock);
                            // At 14:00, checked with flag true gives "02"; unchecked with flag
                            // false gives "14".
                            String format = checked ? (booleanValue ? "hh" : "HH") : (booleanValue ? "h" : "H");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            break;
                        }
                        // 2002 and 2003 use the compact colon pattern on firstClock; at 6:45,
                        // unchecked with flag true shows "6:45" and checked shows "06:45".
                        case 2002: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Paid2 = ClockWidgetSettings.getFormat12or24Paid2();
                            NullChecks.checkNotNull(h12or24Paid2);
                            boolean booleanValue = h12or24Paid2.booleanValue();
                            TextClock textClock = this$0.firstClock;
                            NullChecks.checkNotNull(textClock);
                            String format = checked ? (booleanValue ? "hh:mm" : "HH:mm") : (booleanValue ? "h:mm" : "H:mm");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            this$0.broadcastWidgetUpdate();
                            return;
                        }
                        case 2003: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Paid3 = ClockWidgetSettings.getFormat12or24Paid3();
                            NullChecks.checkNotNull(h12or24Paid3);
                            boolean booleanValue = h12or24Paid3.booleanValue();
                            TextClock textClock = this$0.firstClock;
                            NullChecks.checkNotNull(textClock);
                            String format = checked ? (booleanValue ? "hh:mm" : "HH:mm") : (booleanValue ? "h:mm" : "H:mm");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            this$0.broadcastWidgetUpdate();
                            return;
                        }
                        // 2004 sets an hour-only pattern on hourClock, then continues to the text
                        // patch.
                        case 2004: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Paid4 = ClockWidgetSettings.getFormat12or24Paid4();
                            NullChecks.checkNotNull(h12or24Paid4);
                            boolean booleanValue = h12or24Paid4.booleanValue();
                            TextClock textClock = this$0.hourClock;
                            NullChecks.checkNotNull(textClock);
                            String format = checked ? (booleanValue ? "hh" : "HH") : (booleanValue ? "h" : "H");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            break;
                        }
                        // 2005 has the same code as 2004 and reads its own stored flag.
                        case 2005: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Paid5 = ClockWidgetSettings.getFormat12or24Paid5();
                            NullChecks.checkNotNull(h12or24Paid5);
                            boolean booleanValue = h12or24Paid5.booleanValue();
                            TextClock textClock = this$0.hourClock;
                            NullChecks.checkNotNull(textClock);
                            String format = checked ? (booleanValue ? "hh" : "HH") : (booleanValue ? "h" : "H");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            break;
                        }
                        // 2006, 2008 and 2009 use the spaced colon on firstClock and return after
                        // the refresh.
                        case 2006: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Paid6 = ClockWidgetSettings.getFormat12or24Paid6();
                            NullChecks.checkNotNull(h12or24Paid6);
                            boolean booleanValue = h12or24Paid6.booleanValue();
                            TextClock textClock = this$0.firstClock;
                            NullChecks.checkNotNull(textClock);
                            // At 10:15 with flag true, "hh : mm" and "h : mm" both show "10 : 15",
                            // because a two-digit hour is never padded or trimmed.
                            String format = checked ? (booleanValue ? "hh : mm" : "HH : mm") : (booleanValue ? "h : mm" : "H : mm");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            this$0.broadcastWidgetUpdate();
                            return;
                        }
                        // 2007 is an hourClock style that breaks to the text patch.
                        case 2007: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Paid7 = ClockWidgetSettings.getFormat12or24Paid7();
                            NullChecks.checkNotNull(h12or24Paid7);
                            boolean booleanValue = h12or24Paid7.booleanValue();
                            TextClock textClock = this$0.hourClock;
                            NullChecks.checkNotNull(textClock);
                            String format = checked ? (booleanValue ? "hh" : "HH") : (booleanValue ? "h" : "H");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            break;
                        }
                        case 2008: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Paid8 = ClockWidgetSettings.getFormat12or24Paid8();
                            NullChecks.checkNotNull(h12or24Paid8);
                            boolean booleanValue = h12or24Paid8.booleanValue();
                            TextClock textClock = this$0.firstClock;
                            NullChecks.checkNotNull(textClock);
                            String format = checked ? (booleanValue ? "hh : mm" : "HH : mm") : (booleanValue ? "h : mm" : "H : mm");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            this$0.broadcastWidgetUpdate();
                            return;
                        }
                        case 2009: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Paid9 = ClockWidgetSettings.getFormat12or24Paid9();
                            NullChecks.checkNotNull(h12or24Paid9);
                            boolean booleanValue = h12or24Paid9.booleanValue();
                            TextClock textClock = this$0.firstClock;
                            NullChecks.checkNotNull(textClock);
                            String format = checked ? (booleanValue ? "hh : mm" : "HH : mm") : (booleanValue ? "h : mm" : "H : mm");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            this$0.broadcastWidgetUpdate();
                            return;
                        }
                        // 2010, 2011 and 2012 are the last three paid hourClock styles, and all
                        // three break to the text patch.
                        case 2010: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Paid10 = ClockWidgetSettings.getFormat12or24Paid10();
                            NullChecks.checkNotNull(h12or24Paid10);
                            boolean booleanValue = h12or24Paid10.booleanValue();
                            TextClock textClock = this$0.hourClock;
                            NullChecks.checkNotNull(textClock);
                            String format = checked ? (booleanValue ? "hh" : "HH") : (booleanValue ? "h" : "H");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            break;
                        }
                        case 2011: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Paid11 = ClockWidgetSettings.getFormat12or24Paid11();
                            NullChecks.checkNotNull(h12or24Paid11);
                            boolean booleanValue = h12or24Paid11.booleanValue();
                            TextClock textClock = this$0.hourClock;
                            NullChecks.checkNotNull(textClock);
                            String format = checked ? (booleanValue ? "hh" : "HH") : (booleanValue ? "h" : "H");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            break;
                        }
                        case 2012: {
                            NullChecks.checkNotNull(this$0.context);
                            boolean is24Hour = ActivityUtils.is24HourFormat(this$0.context);
                            NullChecks.checkNotNull(this$0.settings);
                            Boolean h12or24Paid12 = ClockWidgetSettings.getFormat12or24Paid12();
                            NullChecks.checkNotNull(h12or24Paid12);
                            boolean booleanValue = h12or24Paid12.booleanValue();
                            TextClock textClock = this$0.hourClock;
                            NullChecks.checkNotNull(textClock);
                            String format = checked ? (booleanValue ? "hh" : "HH") : (booleanValue ? "h" : "H");
                            if (is24Hour) {
                                textClock.setFormat24Hour(format);
                            } else {
                                textClock.setFormat12Hour(format);
                            }
                            break;
                        }
                        // Unknown paid ids refresh the widget and return without touching any
                        // clock.
                        default:
                            this$0.broadcastWidgetUpdate();
                            return;
                    }
                }
                // Refresh the hour clock text: pad a single digit with "0" or drop a leading zero.
                TextClock textClock2 = this$0.hourClock;
                // The replacement hour text is built from what hourClock currently displays, so
                // this step only adds or removes one leading zero.
                CharSequence text;
                if (checked) {
                    // Padding branch: when PreferenceUtils.textLength reports 1 for hourClock, as
                    // for "7", a "0" is prepended to give "07".
                    if (PreferenceUtils.textLength(this$0.hourClock) == 1 && PreferenceUtils.textLength(this$0.hourClock) != 2) {
                        StringBuilder k = new StringBuilder("0");
                        TextView hourView = this$0.hourClock;
                        NullChecks.checkNotNull(hourView);
                        text = k.append((Object) hourView.getText()).toString();
                    } else {
                        NullChecks.checkNotNull(textClock2);
                        TextView hourView = this$0.hourClock;
                        NullChecks.checkNotNull(hourView);
                        text = hourView.getText();
                    }
                } else if ((PreferenceUtils.textLength(this$0.hourClock) == 1 && PreferenceUtils.textLength(this$0.hourClock) != 2)
                        || !StringsKt.startsWith(this$0.hourClock.getText(), "0", false)) {
                    // Unchecked and either one character or not starting with "0": "7", "0" and
                    // "12" stay as they are, so a lone "0" is never trimmed to empty text.
                    NullChecks.checkNotNull(textClock2);
                    TextView hourView = this$0.hourClock;
                    NullChecks.checkNotNull(hourView);
                    text = hourView.getText();
                } else {
                    // Unchecked, longer than one character and starting with "0": the leading zero
                    // is dropped, so "07" becomes "7" and "00" becomes "0".
                    NullChecks.checkNotNull(textClock2);
                    TextView hourView = this$0.hourClock;
                    NullChecks.checkNotNull(hourView);
                    CharSequence text2 = hourView.getText();
                    // Checks the CharSequence returned by getText before the slice below reads its
                    // length.
                    NullChecks.checkExpression(text2, "getText(...)");
                    // Drops the first character, so "09" becomes "9". subSequence(1, length)
                    // throws on empty text, and this branch is reached only when the current text
                    // starts with "0", so there is at least one character to drop.
                    text = text2.subSequence(1, text2.length()).toString();
                }
                // The patched text is written straight onto hourClock, next to the pattern change
                // made above.
                textClock2.setText(text);
                // For every hourClock style this refresh comes after both the preference write and
                // the preview change.
                this$0.broadcastWidgetUpdate();
                return;
            }
            // Wallpaper switch: shows or clears the wallpaper in previewImage and records the
            // choice through ClockWidgetSettings.setShouldWallpaperShow. Unlike the other
            // branches, it never calls broadcastWidgetUpdate.
            case 1: {
                int i6 = DigitalCustomizationActivity.NONE;
                NullChecks.checkParameter(this$0, "this$0");
                // Turning on needs the wallpaper to be readable, so storage permission is checked
                // before anything is shown or stored.
                if (checked) {
                    DigitalCustomizationActivity context = this$0.context;
                    NullChecks.checkNotNull(context);
                    // checkSelfPermission returns 0, PERMISSION_GRANTED, when the permission is
                    // held; any other value means it is missing.
                    if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                        DigitalCustomizationActivity context2 = this$0.context;
                        NullChecks.checkNotNull(context2);
                        // Asks for the permission with request code 1234 and returns at once:
                        // nothing is stored and the preview is unchanged, while the switch stays
                        // checked because this code does not reset it. The answer arrives in the
                        // activity's permission-result callback under that code.
                        ActivityCompat.requestPermissions(context2, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1234);
                        return;
                    }
                    // Permission held: the preview is filled first, and only then is the true
                    // state stored.
                    ImageView view2 = this$0.previewImage;
                    NullChecks.checkNotNull(view2);
                    // WallpaperManager.getInstance uses the activity's context field, and the
                    // current wallpaper drawable replaces any image previewImage had before.
                    view2.setImageDrawable(WallpaperManager.getInstance(this$0.context).getDrawable());
                    NullChecks.checkNotNull(this$0.settings);
                    ClockWidgetSettings.setShouldWallpaperShow(checked);
                    return;
                }
                // Turning off needs no permission: the false state is stored first, then the
                // preview image is cleared.
                NullChecks.checkNotNull(this$0.settings);
                ClockWidgetSettings.setShouldWallpaperShow(checked);
                ImageView view3 = this$0.previewImage;
                NullChecks.checkNotNull(view3);
                // A null drawable removes the wallpaper image; the next step gives the view a
                // solid background color in its place.
                view3.setImageDrawable(null);
                View view4 = this$0.previewImage;
                NullChecks.checkNotNull(view4);
                Resources resources = this$0.getResources();
                ThreadLocal cache = ThreadLocalHolder.threadLocal;
                // The colorExtraDarkGray resource is resolved through ResourcesCompat with a null
                // theme, so the color is taken as defined, with no theme attributes applied.
                view4.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.colorExtraDarkGray, null));
                return;
            }
            // AM/PM switch: sets amPmClock visibility in the preview, records the state for the
            // current style, then refreshes the widget.
            case 2: {
                int i7 = DigitalCustomizationActivity.NONE;
                NullChecks.checkParameter(this$0, "this$0");
                // Checked makes amPmClock VISIBLE (0); unchecked leaves the decision to the
                // activity's updatePreviewVisibility instead of hiding the view here.
                if (checked) {
                    View view5 = this$0.amPmClock;
                    NullChecks.checkNotNull(view5);
                    view5.setVisibility(0);
                } else {
                    this$0.updatePreviewVisibility();
                }
                // Free styles write AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_ followed by firstMode
                // minus 1000, so 1012 writes suffix 12.
                if (this$0.isFree) {
                    int i8 = this$0.firstMode;
                    switch (i8) {
                        case 1001:
                            ClockWidgetSettings clockWidgetSettings3 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings3);
                            // checked is boxed to Boolean here; the value passed on is the same
                            // switch state.
                            Boolean bool = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool, "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_1");
                            break;
                        case 1002:
                            ClockWidgetSettings clockWidgetSettings4 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings4);
                            Boolean bool2 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool2, "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_2");
                            break;
                        case 1003:
                            ClockWidgetSettings clockWidgetSettings5 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings5);
                            Boolean bool3 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool3, "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_3");
                            break;
                        case 1004:
                            ClockWidgetSettings clockWidgetSettings6 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings6);
                            Boolean bool4 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool4, "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_4");
                            break;
                        case 1005:
                            ClockWidgetSettings clockWidgetSettings7 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings7);
                            Boolean bool5 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool5, "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_5");
                            break;
                        case 1006:
                            ClockWidgetSettings clockWidgetSettings8 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings8);
                            Boolean bool6 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool6, "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_6");
                            break;
                        case 1007:
                            ClockWidgetSettings clockWidgetSettings9 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings9);
                            Boolean bool7 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool7, "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_7");
                            break;
                        case 1008:
                            ClockWidgetSettings clockWidgetSettings10 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings10);
                            Boolean bool8 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool8, "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_8");
                            break;
                        case 1009:
                            ClockWidgetSettings clockWidgetSettings11 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings11);
                            Boolean bool9 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool9, "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_9");
                            break;
                        case 1010:
                            ClockWidgetSettings clockWidgetSettings12 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings12);
                            Boolean bool10 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool10, "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_10");
                            break;
                        case 1011:
                            ClockWidgetSettings clockWidgetSettings13 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings13);
                            Boolean bool11 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool11, "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_11");
                            break;
                        case 1012:
                            ClockWidgetSettings clockWidgetSettings14 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings14);
                            Boolean bool12 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool12, "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_12");
                            break;
                        case 1013:
                            ClockWidgetSettings clockWidgetSettings15 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings15);
                            Boolean bool13 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool13, "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_13");
                            break;
                        case 1014:
                            ClockWidgetSettings clockWidgetSettings16 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings16);
                            Boolean bool14 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool14, "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_14");
                            break;
                        case 1015:
                            ClockWidgetSettings clockWidgetSettings17 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings17);
                            Boolean bool15 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool15, "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_15");
                            break;
                        case 1016:
                            ClockWidgetSettings clockWidgetSettings18 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings18);
                            Boolean bool16 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool16, "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_16");
                            break;
                        case 1017:
                            ClockWidgetSettings clockWidgetSettings19 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings19);
                            Boolean bool17 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool17, "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_17");
                            break;
                        case 1018:
                            ClockWidgetSettings clockWidgetSettings20 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings20);
                            Boolean bool18 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool18, "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_18");
                            break;
                    }
                } else {
                    // Paid styles write the PAID key with suffix customStyleId minus 2000, for ids
                    // 2001 to 2012.
                    int i9 = this$0.customStyleId;
                    // Neither switch in this branch has a default, so an unlisted id writes
                    // nothing, yet the visibility change above has already been applied and the
                    // refresh below still runs.
                    switch (i9) {
                        case 2001:
                            ClockWidgetSettings clockWidgetSettings21 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings21);
                            Boolean bool19 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool19, "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_1");
                            break;
                        case 2002:
                            ClockWidgetSettings clockWidgetSettings22 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings22);
                            Boolean bool20 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool20, "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_2");
                            break;
                        case 2003:
                            ClockWidgetSettings clockWidgetSettings23 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings23);
                            Boolean bool21 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool21, "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_3");
                            break;
                        case 2004:
                            ClockWidgetSettings clockWidgetSettings24 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings24);
                            Boolean bool22 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool22, "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_4");
                            break;
                        case 2005:
                            ClockWidgetSettings clockWidgetSettings25 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings25);
                            Boolean bool23 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool23, "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_5");
                            break;
                        case 2006:
                            ClockWidgetSettings clockWidgetSettings26 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings26);
                            Boolean bool24 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool24, "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_6");
                            break;
                        case 2007:
                            ClockWidgetSettings clockWidgetSettings27 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings27);
                            Boolean bool25 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool25, "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_7");
                            break;
                        case 2008:
                            ClockWidgetSettings clockWidgetSettings28 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings28);
                            Boolean bool26 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool26, "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_8");
                            break;
                        case 2009:
                            ClockWidgetSettings clockWidgetSettings29 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings29);
                            Boolean bool27 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool27, "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_9");
                            break;
                        case 2010:
                            ClockWidgetSettings clockWidgetSettings30 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings30);
                            Boolean bool28 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool28, "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_10");
                            break;
                        case 2011:
                            ClockWidgetSettings clockWidgetSettings31 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings31);
                            Boolean bool29 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool29, "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_11");
                            break;
                        case 2012:
                            ClockWidgetSettings clockWidgetSettings32 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings32);
                            Boolean bool30 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool30, "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_12");
                            break;
                    }
                }
                // The refresh runs for every AM/PM toggle, whether or not a key was written.
                this$0.broadcastWidgetUpdate();
                return;
            }
            // Any kind other than 0, 1 or 2: decides whether the AM/PM row is offered, records the
            // state per style, reapplies the clock patterns through updateClockFormats, and
            // refreshes the widget.
            default: {
                int i10 = DigitalCustomizationActivity.NONE;
                NullChecks.checkParameter(this$0, "this$0");
                // rowShown stays false when unchecked, so turning this switch off hides the AM/PM
                // row whatever the per-style arrays hold.
                boolean rowShown = false;
                if (checked) {
                    if (this$0.isFree) {
                        // Free styles read dayRowVisible2; the index is firstMode minus
                        // freeStyleBase, so that offset must lie inside the array or
                        // ArrayIndexOutOfBoundsException follows.
                        Boolean[] boolArr = this$0.dayRowVisible2;
                        NullChecks.checkNotNull(boolArr);
                        // The element is unboxed from Boolean to boolean here, so it must be
                        // non-null; a null element throws NullPointerException.
                        rowShown = boolArr[this$0.firstMode - this$0.freeStyleBase];
                    } else {
                        // Paid styles read dateRowVisible2 at customStyleId minus freeStyleBase,
                        // with the same range and non-null requirements.
                        Boolean[] boolArr2 = this$0.dateRowVisible2;
                        NullChecks.checkNotNull(boolArr2);
                        rowShown = boolArr2[this$0.customStyleId - this$0.freeStyleBase];
                    }
                }
                // Row offered: amPmRow becomes VISIBLE, and amPmClock follows the AM/PM toggle, so
                // the marker reappears only if that switch is already on.
                if (rowShown) {
                    View view6 = this$0.amPmRow;
                    NullChecks.checkNotNull(view6);
                    view6.setVisibility(0);
                    // amPmToggle is read for its current checked state and is never changed by
                    // this listener.
                    CompoundButton compoundButton2 = this$0.amPmToggle;
                    NullChecks.checkNotNull(compoundButton2);
                    // The toggle's live state is used rather than a stored preference, so the
                    // preview matches what the AM/PM switch currently shows.
                    if (compoundButton2.isChecked()) {
                        View view7 = this$0.amPmClock;
                        NullChecks.checkNotNull(view7);
                        view7.setVisibility(0);
                    } else {
                        // AM/PM switch off: updatePreviewVisibility decides the preview here, as
                        // in the unchecked path of kind 2.
                        this$0.updatePreviewVisibility();
                    }
                } else {
                    // Row withdrawn: updatePreviewVisibility runs first, then amPmRow is set to
                    // GONE (8), which removes it from layout as well as from view.
                    this$0.updatePreviewVisibility();
                    View view8 = this$0.amPmRow;
                    NullChecks.checkNotNull(view8);
                    view8.setVisibility(8);
                }
                // Free styles write 12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_ followed by firstMode
                // minus 1000; 1005 gives suffix 5.
                if (this$0.isFree) {
                    int i11 = this$0.firstMode;
                    switch (i11) {
                        case 1001:
                            ClockWidgetSettings clockWidgetSettings33 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings33);
                            Boolean bool31 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool31, "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_1");
                            // updateClockFormats follows the write in every case, so any read of
                            // the stored value it makes happens after the new state was passed on.
                            // Ids with no case skip both the write and this call.
                            this$0.updateClockFormats();
                            break;
                        case 1002:
                            ClockWidgetSettings clockWidgetSettings34 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings34);
                            Boolean bool32 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool32, "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_2");
                            this$0.updateClockFormats();
                            break;
                        case 1003:
                            ClockWidgetSettings clockWidgetSettings35 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings35);
                            Boolean bool33 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool33, "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_3");
                            this$0.updateClockFormats();
                            break;
                        case 1004:
                            ClockWidgetSettings clockWidgetSettings36 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings36);
                            Boolean bool34 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool34, "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_4");
                            this$0.updateClockFormats();
                            break;
                        case 1005:
                            ClockWidgetSettings clockWidgetSettings37 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings37);
                            Boolean bool35 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool35, "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_5");
                            this$0.updateClockFormats();
                            break;
                        case 1006:
                            ClockWidgetSettings clockWidgetSettings38 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings38);
                            Boolean bool36 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool36, "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_6");
                            this$0.updateClockFormats();
                            break;
                        case 1007:
                            ClockWidgetSettings clockWidgetSettings39 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings39);
                            Boolean bool37 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool37, "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_7");
                            this$0.updateClockFormats();
                            break;
                        case 1008:
                            ClockWidgetSettings clockWidgetSettings40 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings40);
                            Boolean bool38 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool38, "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_8");
                            this$0.updateClockFormats();
                            break;
                        case 1009:
                            ClockWidgetSettings clockWidgetSettings41 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings41);
                            Boolean bool39 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool39, "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_9");
                            this$0.updateClockFormats();
                            break;
                        case 1010:
                            ClockWidgetSettings clockWidgetSettings42 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings42);
                            Boolean bool40 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool40, "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_10");
                            this$0.updateClockFormats();
                            break;
                        case 1011:
                            ClockWidgetSettings clockWidgetSettings43 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings43);
                            Boolean bool41 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool41, "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_11");
                            this$0.updateClockFormats();
                            break;
                        case 1012:
                            ClockWidgetSettings clockWidgetSettings44 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings44);
                            Boolean bool42 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool42, "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_12");
                            this$0.updateClockFormats();
                            break;
                        case 1013:
                            ClockWidgetSettings clockWidgetSettings45 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings45);
                            Boolean bool43 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool43, "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_13");
                            this$0.updateClockFormats();
                            break;
                        case 1014:
                            ClockWidgetSettings clockWidgetSettings46 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings46);
                            Boolean bool44 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool44, "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_14");
                            this$0.updateClockFormats();
                            break;
                        case 1015:
                            ClockWidgetSettings clockWidgetSettings47 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings47);
                            Boolean bool45 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool45, "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_15");
                            this$0.updateClockFormats();
                            break;
                        case 1016:
                            ClockWidgetSettings clockWidgetSettings48 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings48);
                            Boolean bool46 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool46, "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_16");
                            this$0.updateClockFormats();
                            break;
                        case 1017:
                            ClockWidgetSettings clockWidgetSettings49 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings49);
                            Boolean bool47 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool47, "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_17");
                            this$0.updateClockFormats();
                            break;
                        case 1018:
                            ClockWidgetSettings clockWidgetSettings50 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings50);
                            Boolean bool48 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool48, "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_18");
                            this$0.updateClockFormats();
                            break;
                    }
                } else {
                    // Paid ids 2001 to 2012 write the PAID key with suffix customStyleId minus
                    // 2000 and call updateClockFormats in the same order.
                    int i12 = this$0.customStyleId;
                    switch (i12) {
                        case 2001:
                            ClockWidgetSettings clockWidgetSettings51 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings51);
                            Boolean bool49 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool49, "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_1");
                            this$0.updateClockFormats();
                            break;
                        case 2002:
                            ClockWidgetSettings clockWidgetSettings52 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings52);
                            Boolean bool50 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool50, "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_2");
                            this$0.updateClockFormats();
                            break;
                        case 2003:
                            ClockWidgetSettings clockWidgetSettings53 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings53);
                            Boolean bool51 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool51, "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_3");
                            this$0.updateClockFormats();
                            break;
                        case 2004:
                            ClockWidgetSettings clockWidgetSettings54 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings54);
                            Boolean bool52 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool52, "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_4");
                            this$0.updateClockFormats();
                            break;
                        case 2005:
                            ClockWidgetSettings clockWidgetSettings55 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings55);
                            Boolean bool53 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool53, "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_5");
                            this$0.updateClockFormats();
                            break;
                        case 2006:
                            ClockWidgetSettings clockWidgetSettings56 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings56);
                            Boolean bool54 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool54, "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_6");
                            this$0.updateClockFormats();
                            break;
                        case 2007:
                            ClockWidgetSettings clockWidgetSettings57 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings57);
                            Boolean bool55 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool55, "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_7");
                            this$0.updateClockFormats();
                            break;
                        case 2008:
                            ClockWidgetSettings clockWidgetSettings58 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings58);
                            Boolean bool56 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool56, "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_8");
                            this$0.updateClockFormats();
                            break;
                        case 2009:
                            ClockWidgetSettings clockWidgetSettings59 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings59);
                            Boolean bool57 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool57, "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_9");
                            this$0.updateClockFormats();
                            break;
                        case 2010:
                            ClockWidgetSettings clockWidgetSettings60 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings60);
                            Boolean bool58 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool58, "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_10");
                            this$0.updateClockFormats();
                            break;
                        case 2011:
                            ClockWidgetSettings clockWidgetSettings61 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings61);
                            Boolean bool59 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool59, "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_11");
                            this$0.updateClockFormats();
                            break;
                        case 2012:
                            ClockWidgetSettings clockWidgetSettings62 = this$0.settings;
                            NullChecks.checkNotNull(clockWidgetSettings62);
                            Boolean bool60 = checked;
                            PreferenceUtils.putBoolean(ClockWidgetSettings.preferences, bool60, "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_12");
                            this$0.updateClockFormats();
                            break;
                    }
                }
                // One refresh after the row visibility, the write and the pattern update; it runs
                // also for ids with no case.
                this$0.broadcastWidgetUpdate();
                return;
            }
        }
    }
}
