/*
 * Runs the customization screen for one digital clock widget style. Free styles 1001 to 1018 are
 * held in firstMode and paid styles 2001 to 2012 in customStyleId, and subtracting freeStyleBase
 * gives the 0-based index into the per-style row tables. onCreate inflates the preview for that
 * style, binds the views, then calls updateOptionRows, refreshViews and applyColors in that order.
 * A tapped colour row stores its code in firstRequestCode and opens a picker. onColorSelected then
 * updates the matching colour field, preview views and card, and saveColor writes the preference
 * key and broadcasts ACTION_APPWIDGET_UPDATE to the provider of that style. Several colour fields
 * are reached through delegated aliases that share storage.
 */
package com.garrino.clock.widgets.android.activity

import android.app.Dialog
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextClock
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.appcompat.app.AppCompatActivity as CustomizationHost
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener as CustomizationListener
import androidx.activity.ComponentActivity as ScreenComponent
import app.clock.ClockWidgetSettings
import com.garrino.clock.widgets.android.free.R
import androidx.core.content.res.ResourcesCompat as ResourceColors
import app.clock.PreferenceUtils
import android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE as APPWIDGET_UPDATE
import android.content.Intent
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
import android.Manifest
import android.app.WallpaperManager
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat as ThreadLocalHolder
import activity.ActivityUtils
import androidx.core.content.res.ResourcesCompat
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat as PermissionRequester
import androidx.appcompat.app.ActionBar as j0_2
import androidx.core.content.res.ResourcesCompat as ResourceDrawables
import androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback as PermissionCallback
import app.clock.settings.ClockOptionListener
import app.clock.settings.DigitalCustomizationClickListener

/**
 * Activity holding the preview views and the selected style ids. updateClockFormats copies the
 * hour settings from ClockWidgetSettings into the preview TextClock patterns. It is also the click
 * listener and the CustomizationListener for this screen.
 */
@Suppress("DEPRECATION")
class DigitalCustomizationActivity : CustomizationHost(), View.OnClickListener, CustomizationListener,
    PermissionCallback {

    /**
     * NONE gives firstIndex its starting value of 0. firstIndex is the storage behind timeColor,
     * so until applyColors loads a stored colour, the picker for request 101 would open at colour
     * int 0.
     */
    companion object {
        const val NONE = 0
    }

    @JvmField
    var customStyleId = 1
    /**
     * Holds the time colour. timeColor delegates to this property, so applyColors writes it
     * through that alias, onColorSelected writes it directly for request 101, and onClick reads it
     * to seed the picker. Both names always see one stored value.
     */
    var firstIndex = NONE
    /**
     * Receives ClockWidgetSettings.isPurchased() in onCreate, which reads it after
     * settings.initialize(this) has run.
     */
    var secondFlag = false
    lateinit var firstDialog: Dialog
    lateinit var secondDialog: Dialog
    /**
     * Hour colour as an ARGB int. applyColors loads it from the hours key of the current style,
     * onColorSelected replaces it for request 102, and onClick passes it to the picker as the
     * starting colour of the hour row.
     */
    var hoursColor: Int = 0
    /**
     * Storage behind minuteColor. applyColors also uses this colour for the delimiter view
     * datePreview, except in style 1017, where the delimiter takes the background colour. Request
     * 103 seeds the picker from here.
     */
    var minutesColor: Int = 0
    /**
     * Storage behind secondClockColor. Despite its name it holds the seconds colour, which belongs
     * to request 108 and the SECOND_COLOR keys. applyColors loads it only for styles 1013 and
     * 2010; for other styles it keeps its earlier value, starting at 0, and that value still
     * paints cardSeconds.
     */
    var ampmColor: Int = 0
    /**
     * Set to this activity in onCreate. It is lateinit, so any ActivityUtils.is24HourFormat call,
     * permission check or WallpaperManager lookup that passes it throws
     * UninitializedPropertyAccessException if it runs before onCreate.
     */
    lateinit var context: DigitalCustomizationActivity
    var defaultPinCode = 123456
    /**
     * Indicator card beside the time-colour row, bound to the time_color indicator id. applyColors
     * paints it with timeColor, and onColorSelected does the same for request 101. It is not the
     * card of the time background row; that card is backgroundColorCard.
     */
    lateinit var cardTimeBackground: CardView
    /**
     * Date colour, request 106. In style 2012 the same colour also goes to the month and year
     * clocks amPmLabel and ninthClock, and in 1013 it also colours the dateLabel title.
     */
    var dateColor: Int = 0
    /**
     * Message text under the date colour heading. updateOptionRows sets it together with
     * dateLabelPreview, choosing either the day-and-date string or the date-only string for the
     * current style.
     */
    lateinit var messageView: TextView
    /**
     * Bound to widget_time_hours in the inflated preview. Styles that show hours apart from
     * minutes get their hour pattern here from updateClockFormats, such as hh or H, and
     * applyColors gives it the hours colour.
     */
    lateinit var hourClock: TextClock
    /**
     * Bound to widget_time_minute. updateClockFormats gives it the mm pattern and applyColors
     * gives it the minute colour.
     */
    lateinit var minuteClock: TextClock
    // ── Previews ───────────────────────────────────
    lateinit var amPmClock: TextClock
    /**
     * Bound to widget_day and painted with the day colour. Most styles give it EEE or EEEE, which
     * print the short or the full weekday name.
     */
    lateinit var weekdayClock: TextClock
    /**
     * Bound to widget_date and painted with the date colour. Its pattern differs by style, ranging
     * from a bare day number to weekday, month and year.
     */
    lateinit var dateClock: TextClock
    /**
     * Bound to widget_date_3_clock_premium, and assigned only when customStyleId is 2012.
     * updateClockFormats gives it the yyyy year pattern. Reading it for any other style throws
     * UninitializedPropertyAccessException, so each use sits behind a 2012 check.
     */
    lateinit var ninthClock: TextClock
    // ── State ──────────────────────────────────────
    @JvmField
    var isFree = false
    /**
     * Eighteen entries, one per free style, indexed by firstMode - freeStyleBase. updateOptionRows
     * uses it for optionRow1, the 12/24-hour format row, and every entry is true, so that row
     * shows for every free style.
     */
    val allOnToggles = arrayOf(true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true)
    /**
     * Twelve entries, one per paid style, indexed by customStyleId - freeStyleBase. It drives
     * optionRow10, the two-digit hour row, and every entry is true.
     */
    val allEnabledToggles = arrayOf(true, true, true, true, true, true, true, true, true, true, true, true)
    /**
     * Paid table for optionRow1, the 12/24-hour format row, with all twelve entries true. Every
     * dateRowVisibleN table has twelve entries, and index 0 is style 2001.
     */
    val dateRowVisible1 = arrayOf(true, true, true, true, true, true, true, true, true, true, true, true)
    /**
     * dateRowVisible2 drives optionRow2, the AM/PM visibility row, for paid styles, and
     * refreshViews also uses it to gate its AM/PM block. Its true entries are at indexes 0, 1, 7,
     * 8, 10 and 11, which are styles 2001, 2002, 2008, 2009, 2011 and 2012.
     */
    @JvmField
    val dateRowVisible2 = arrayOf(true, true, false, false, false, false, false, true, true, false, true, true)
    /**
     * Paid table for optionRow3, the time-colour row fifthLayout. It is true at indexes 1, 2, 5, 7
     * and 8, so styles 2002, 2003, 2006, 2008 and 2009 show that row.
     */
    val dateRowVisible3 = arrayOf(false, true, true, false, false, true, false, true, true, false, false, false)
    /**
     * Paid table for optionRow4, which is minuteRow, bound to the hour-colour row. It is true at
     * indexes 0, 3, 4, 6, 9, 10 and 11. These are the paid styles whose updateClockFormats branch
     * writes its hour pattern to hourClock.
     */
    val dateRowVisible4 = arrayOf(true, false, false, true, true, false, true, false, false, true, true, true)
    /**
     * Paid table for optionRow5, the minute-colour row. Its entries equal those of
     * dateRowVisible4, so the hour and minute colour rows show and hide together.
     */
    val dateRowVisible5 = arrayOf(true, false, false, true, true, false, true, false, false, true, true, true)
    /**
     * Paid table for optionRow6, which is ampmRow, bound to the seconds-colour row. Every entry is
     * false, so that row stays hidden on paid screens.
     */
    val dateRowVisible6 = arrayOf(false, false, false, false, false, false, false, false, false, false, false, false)
    /**
     * Paid table for optionRow7, which is ninthLayout, the AM/PM colour row. It is true at indexes
     * 0, 10 and 11, which are styles 2001, 2011 and 2012.
     */
    val dateRowVisible7 = arrayOf(true, false, false, false, false, false, false, false, false, false, true, true)
    /**
     * Paid table for optionRow8, the day-colour row. It is true at indexes 1, 2, 4, 5, 6, 8 and
     * 11.
     */
    val dateRowVisible8 = arrayOf(false, true, true, false, true, true, true, false, true, false, false, true)
    /**
     * Paid table for optionRow9, which is dateRow, the date-colour row. Every entry is true.
     */
    val dateRowVisible9 = arrayOf(true, true, true, true, true, true, true, true, true, true, true, true)
    /**
     * Paid table for backgroundRow, the time background colour row. Every entry is false, so that
     * row is always hidden on paid screens.
     */
    val dateRowVisible11 = arrayOf(false, false, false, false, false, false, false, false, false, false, false, false)
    /**
     * Free table for optionRow10, the two-digit hour row, reached through allSetToggles; all
     * eighteen entries are true. Every dayRowVisibleN table has eighteen entries, and index 0 is
     * style 1001.
     */
    val dayRowVisible1 = arrayOf(true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true)
    /**
     * dayRowVisible2 drives the AM/PM visibility row for free styles, and through
     * showDateForAccent it also gates the AM/PM block in refreshViews. It is true at indexes 2, 4,
     * 6, 8, 9, 13, 16 and 17, which are styles 1003, 1005, 1007, 1009, 1010, 1014, 1017 and 1018.
     */
    @JvmField
    val dayRowVisible2 = arrayOf(false, false, true, false, true, false, true, false, true, true, false, false, false, true, false, false, true, true)
    /**
     * Free table for optionRow3, the time-colour row. It is true at indexes 0, 2, 4, 7, 11, 13 and
     * 17, which are styles 1001, 1003, 1005, 1008, 1012, 1014 and 1018.
     */
    val dayRowVisible3 = arrayOf(true, false, true, false, true, false, false, true, false, false, false, true, false, true, false, false, false, true)
    /**
     * Free table for optionRow4, which is minuteRow, the hour-colour row. It is true at indexes 1,
     * 3, 5, 6, 8, 10, 12, 14, 15 and 16.
     */
    val dayRowVisible4 = arrayOf(false, true, false, true, false, true, true, false, true, false, true, false, true, false, true, true, true, false)
    /**
     * Free table for optionRow5, the minute-colour row, read through alternateToggles. Its entries
     * match dayRowVisible4, so the hour and minute colour rows show and hide together.
     */
    val dayRowVisible5 = arrayOf(false, true, false, true, false, true, true, false, true, false, true, false, true, false, true, true, true, false)
    /**
     * Free table for the seconds-colour row ampmRow. Its single true entry is index 12, style
     * 1013, which matches the SECOND_COLOR key that saveColor writes for that style.
     */
    val dayRowVisible6 = arrayOf(false, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false)
    /**
     * Free table for optionRow7, the AM/PM colour row. It is true at indexes 6, 8, 16 and 17,
     * which are styles 1007, 1009, 1017 and 1018.
     */
    val dayRowVisible7 = arrayOf(false, false, false, false, false, false, true, false, true, false, false, false, false, false, false, false, true, true)
    /**
     * Free table for optionRow8, the day-colour row. It is true at indexes 0, 4, 5, 11, 13 and 15.
     */
    val dayRowVisible8 = arrayOf(true, false, false, false, true, true, false, false, false, false, false, true, false, true, false, true, false, false)
    /**
     * Free table for optionRow9, the date-colour row. It is false only at indexes 2, 3, 6, 8 and
     * 9, which are styles 1003, 1004, 1007, 1009 and 1010.
     */
    val dayRowVisible9 = arrayOf(true, true, false, false, true, true, false, true, false, false, true, true, true, true, true, true, true, true)
    /**
     * Free table for backgroundRow. Its single true entry is index 16, style 1017, the one style
     * with a TIME_BACKGROUND colour key and an accentBar in its preview.
     */
    val dayRowVisible11 = arrayOf(false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, true, false)
    /**
     * firstMode is the free style id, 1001 to 1018, taken from the WIDGET_ID extra. On paid
     * screens it keeps 1, and the paid code paths read customStyleId instead. selectedStyle
     * returns this value.
     */
    @JvmField
    var firstMode = 1

    lateinit var toolbar: Toolbar
    /**
     * These indicator cards sit beside the colour rows. applyColors repaints all of them on every
     * call, whether or not their row is visible.
     */
    lateinit var cardHours: CardView
    lateinit var cardMinutes: CardView
    /**
     * cardSeconds shows the seconds colour held in ampmColor, which is written through
     * secondClockColor.
     */
    lateinit var cardSeconds: CardView
    lateinit var cardAmPm: CardView
    lateinit var cardWeekday: CardView
    lateinit var cardDate: CardView

    lateinit var firstRadioButton: RadioButton
    lateinit var secondRadioButton: RadioButton
    lateinit var thirdRadioButton: RadioButton
    lateinit var formatRadioGroup: RadioGroup
    /**
     * Bound to widget_date_time_background_color only when firstMode is 1017, where it shows the
     * time background colour. Other styles never assign it, so each read must sit behind a 1017
     * check, or the lateinit read throws.
     */
    lateinit var accentBar: LinearLayout
    /**
     * Backdrop behind the preview. refreshViews and onRequestPermissionsResult put the wallpaper
     * drawable here when the wallpaper option is on and storage permission is granted. Otherwise
     * they clear it and paint it dark gray.
     */
    lateinit var previewImage: ImageView

    /**
     * Container around the ViewStub. onCreate adds 50 px of top and bottom padding to it for style
     * 1017.
     */
    lateinit var firstLayout: LinearLayout
    /**
     * Indicator card of the time background row. applyColors paints it with bg, which is
     * accentColor, and onColorSelected does the same for request 107.
     */
    lateinit var backgroundColorCard: CardView
    /**
     * Storage behind dayColor, the day colour. Request 105 seeds the picker from it, and
     * onColorSelected writes it.
     */
    var sixthIndex = 0
    /**
     * Storage behind bg, the time background colour of style 1017 and request 107. applyColors
     * loads it only for 1017 but paints cardBg with it on every call, so other styles show its
     * earlier value, starting at 0.
     */
    var accentColor = 0

    /**
     * Bound to the hour-colour row despite its name. onClick maps it to request 102, and
     * updateOptionRows reaches it as optionRow4.
     */
    lateinit var minuteRow: LinearLayout
    /**
     * Bound to the AM/PM visibility row. updateOptionRows sets it through optionRow2, and
     * refreshViews may then overwrite that from the 12-hour flag, so its final state depends on
     * the two running in that order.
     */
    lateinit var amPmRow: LinearLayout
    /**
     * Bound to the seconds-colour row, not the AM/PM row. onClick maps it to request 108, and
     * updateOptionRows reaches it as optionRow6.
     */
    lateinit var ampmRow: LinearLayout
    /**
     * The date-colour row: onClick maps it to request 106, and updateOptionRows reaches it as
     * optionRow9.
     */
    lateinit var dateRow: LinearLayout
    /**
     * The time background colour row, request 107. It is shown only where dayRowVisible11 or
     * dateRowVisible11 has a true entry.
     */
    lateinit var backgroundRow: LinearLayout

    /**
     * Wallpaper-backdrop switch. refreshViews sets it from shouldWallpaperShow, and
     * onRequestPermissionsResult turns it on or off to match the permission outcome.
     */
    lateinit var firstSwitch: SwitchCompat
    /**
     * 12/24-hour switch. It is checked when the stored format flag is true, and updateClockFormats
     * turns a true flag into the h or hh hour patterns, which count 1 to 12.
     */
    lateinit var secondSwitch: SwitchCompat
    /**
     * AM/PM visibility switch. refreshViews syncs it only for styles whose AM/PM row table entry
     * is true.
     */
    lateinit var amPmToggle: SwitchCompat
    /**
     * Two-digit hour switch, checked from the hoursTwoDigit flag. A true flag gives the hh or HH
     * patterns, which pad the hour with a leading zero.
     */
    lateinit var enabledToggle : SwitchCompat

    /**
     * optionRow1 is the 12/24 format row and is shown for every style in both modes.
     */
    lateinit var optionRow1: LinearLayout
    /**
     * optionRow5 is the minute-colour row, which onClick maps to request 103.
     */
    lateinit var optionRow5: LinearLayout
    /**
     * optionRow8 is the day-colour row, which onClick maps to request 105.
     */
    lateinit var optionRow8: LinearLayout
    /**
     * fifthLayout is the time-colour row, which onClick maps to request 101; updateOptionRows
     * reaches it as optionRow3.
     */
    lateinit var fifthLayout: LinearLayout
    /**
     * fourteenthLayout is the reset-all row. onCreate wires it to
     * DigitalCustomizationClickListener with code 2.
     */
    lateinit var fourteenthLayout: LinearLayout
    /**
     * optionRow10 is the two-digit hour row, shown for every style in both modes.
     */
    lateinit var optionRow10: LinearLayout
    /**
     * ninthLayout is the AM/PM colour row, which onClick maps to request 104; updateOptionRows
     * reaches it as optionRow7.
     */
    lateinit var ninthLayout: LinearLayout
    /**
     * fifteenthLayout is wired in onCreate to DigitalCustomizationClickListener with code 3.
     */
    lateinit var fifteenthLayout: LinearLayout

    /**
     * freeStyleBase is the id of style 1 in the current mode: onCreate sets it to 1001 on free
     * screens and 2001 on paid ones. Subtracting it from firstMode or customStyleId gives the
     * 0-based table index; for example, customStyleId 2008 gives index 7.
     */
    @JvmField
    var freeStyleBase = 1001
    var lastStyleId = 1001
    lateinit var screenComponent: ScreenComponent
    /**
     * The floating button is shown only on API 26 and above, and its click goes to
     * DigitalCustomizationClickListener with code 1.
     */
    lateinit var fabButton: FloatingActionButton
    /**
     * Storage behind amOrPmColor, the AM/PM colour of request 104. Do not confuse it with
     * ampmColor, which holds the seconds colour.
     */
    var amPmColor : Int = 0
    /**
     * Bound to widget_time, the single clock that shows hours and minutes together in some styles.
     * timeClock returns it, and applyColors colours it with timeColor.
     */
    lateinit var firstClock : TextClock
    lateinit var secondClock : TextClock
    lateinit var thirdClock : TextClock
    lateinit var firstLabelView : TextView
    lateinit var secondLabelView : TextView
    /**
     * Seconds title label, bound only for style 1013, where it follows the seconds colour.
     */
    lateinit var ampmLabelView : TextView
    /**
     * Date title label, bound only for style 1013, where it follows the date colour.
     */
    lateinit var dateLabel : TextView
    /**
     * Heading above the date-colour row. updateOptionRows switches its text between the date-only
     * string and the day-and-date string.
     */
    lateinit var dateLabelPreview : TextView
    /**
     * Bound to widget_time_delimiter, the separator between hours and minutes, and reached as
     * separatorText. It takes the minute colour, and in style 1017 it gets fixed text and the
     * background colour.
     */
    lateinit var datePreview : TextView
    /**
     * ViewStub that onCreate replaces with the preview layout of the chosen style. After
     * inflate(), the preview views are found by id in the activity hierarchy.
     */
    lateinit var viewStub: ViewStub



    /**
     * Property delegation to ::firstIndex: reading or writing timeColor reads or writes
     * firstIndex, so one stored value goes by two names. The five aliases below work the same way.
     */
    var timeColor by ::firstIndex
    /**
     * minuteColor shares storage with minutesColor. Local vals named minuteColor inside
     * applyDefaultStyle shadow this alias and leave it untouched.
     */
    var minuteColor by ::minutesColor
    /**
     * secondClockColor shares storage with ampmColor, the seconds colour.
     */
    var secondClockColor by ::ampmColor
    /**
     * amOrPmColor shares storage with amPmColor, the AM/PM colour.
     */
    var amOrPmColor by ::amPmColor
    /**
     * dayColor shares storage with sixthIndex, the day colour.
     */
    var dayColor by ::sixthIndex
    /**
     * bg shares storage with accentColor, the time background colour.
     */
    var bg by ::accentColor

    /**
     * onCreate assigns the ClockWidgetSettings object itself, so settings.x and
     * ClockWidgetSettings.x read and write the same state, and initialize(this) must run before
     * any getter is used. Because the field is a non-null lateinit, a standalone settings!! only
     * checks that the assignment has happened.
     */
    lateinit var settings: ClockWidgetSettings

    /**
     * These getters give applyColors other names for preview views. They are typed nullable, but
     * each returns a lateinit field, so an unassigned view throws
     * UninitializedPropertyAccessException on read instead of yielding null, and the !! after them
     * never sees a null.
     */
    val timeClock: TextClock? get() = firstClock
    val hoursTextClock: TextClock? get() = hourClock
    val minutesTextClock: TextClock? get() = minuteClock
    val secondaryDateClock: TextClock? get() = ninthClock
    /**
     * ninthTimeClock returns amPmLabel, which in style 2012 shows the month number, not AM/PM
     * text.
     */
    val ninthTimeClock: TextClock? get() = amPmLabel
    /**
     * secondClockViewClock returns ampmPreview, the seconds clock that onCreate binds only for
     * style 1013.
     */
    val secondClockViewClock: TextClock? get() = ampmPreview
    val separatorText: TextView? get() = datePreview
    val hourLabel: TextView? get() = hoursLabel
    val minuteLabel: TextView? get() = minutesLabel
    /**
     * Bound to widget_date_2_clock_premium only for style 2012. There updateClockFormats gives it
     * the M month pattern, and the date colour reaches it from applyColors and onColorSelected.
     */
    lateinit var amPmLabel: TextClock
    /**
     * bgView is accentBar, which exists only in style 1017, and cardBg is the indicator card of
     * the background row.
     */
    val bgView: LinearLayout? get() = accentBar
    val cardBg: CardView? get() = backgroundColorCard

    // Reads the colour values for the selected clock style from settings or preferences,
    // then paints the preview clocks, labels and cards with them.
    fun applyColors() {
        // The method works in three steps: it loads the colours of the current style into fields,
        // paints the preview text, then paints the indicator cards. All reads come before any
        // painting, so a null from a getter throws NullPointerException before any view is
        // painted, though fields already assigned in that case keep their new values.
        if (isFree) {
            // firstMode selects the free style. An id outside 1001 to 1018 matches no case and
            // leaves every colour field unchanged, so the painting steps reuse the earlier values.
            when (firstMode) {
                // Each free style loads six colours: time, hours, minute, AM/PM, day and date.
                // Every getter returns a nullable Int, and the !! turns a missing value into
                // NullPointerException. Style 1001 shows its time in firstClock, so timeColor is
                // the colour seen on its clock.
                1001 -> {
                    timeColor = settings!!.getTimeColorFree1()!!
                    hoursColor = settings!!.getHoursColorFree1()!!
                    minuteColor = settings!!.getMinuteColorFree1()!!
                    amOrPmColor = settings!!.getAmPmColorFree1()!!
                    dayColor = settings!!.getDayColorFree1()!!
                    dateColor = settings!!.getDateColorFree1()!!
                }

                // Style 1002 gets its split time from hourClock and minuteClock in
                // updateClockFormats, so the hours and minute values read here are the ones its
                // clock shows. timeColor still reaches firstClock and the time card.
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
                    amOrPmColor = settings!!.getTimeColorFree3()!!
                    dayColor = settings!!.getDayColorFree3()!!
                    dateColor = settings!!.getDateColorFree3()!!
                }

                // Style 1004 also splits hours and minutes, so hoursColor and minuteColor carry
                // its clock colours.
                1004 -> {
                    timeColor = settings!!.getTimeColorFree4()!!
                    hoursColor = settings!!.getHoursColorFree4()!!
                    minuteColor = settings!!.getMinuteColorFree4()!!
                    amOrPmColor = settings!!.getAmPmColorFree4()!!
                    dayColor = settings!!.getDayColorFree4()!!
                    dateColor = settings!!.getDateColorFree4()!!
                }

                // Style 1005 uses firstClock for its time, and later in this method its AM/PM
                // clock also takes timeColor instead of the AM/PM value loaded here.
                1005 -> {
                    timeColor = settings!!.getTimeColorFree5()!!
                    hoursColor = settings!!.getHoursColorFree5()!!
                    minuteColor = settings!!.getMinuteColorFree5()!!
                    amOrPmColor = settings!!.getAmPmColorFree5()!!
                    dayColor = settings!!.getDayColorFree5()!!
                    dateColor = settings!!.getDateColorFree5()!!
                }

                // Style 1006 splits its time; its day colour is the one applyDefaultStyle resets
                // to colorMediumRed.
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

                // Style 1008 shows its time in firstClock and has no weekday pattern of its own,
                // so dayColor mainly feeds the day card.
                1008 -> {
                    timeColor = settings!!.getTimeColorFree8()!!
                    hoursColor = settings!!.getHoursColorFree8()!!
                    minuteColor = settings!!.getMinuteColorFree8()!!
                    amOrPmColor = settings!!.getAmPmColorFree8()!!
                    dayColor = settings!!.getDayColorFree8()!!
                    dateColor = settings!!.getDateColorFree8()!!
                }

                // Style 1009 reads colours that a reset turns to colorLiteBlack for every part
                // except time.
                1009 -> {
                    timeColor = settings!!.getTimeColorFree9()!!
                    hoursColor = settings!!.getHoursColorFree9()!!
                    minuteColor = settings!!.getMinuteColorFree9()!!
                    amOrPmColor = settings!!.getAmPmColorFree9()!!
                    dayColor = settings!!.getDayColorFree9()!!
                    dateColor = settings!!.getDateColorFree9()!!
                }

                // Style 1010 reads colours that a reset turns to colorNeon for every part except
                // time.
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

                // Style 1013 is the free style with a seconds clock, so it also loads
                // secondClockColor, which lands in ampmColor.
                1013 -> {
                    timeColor = settings!!.getTimeColorFree13()!!
                    hoursColor = settings!!.getHoursColorFree13()!!
                    minuteColor = settings!!.getMinuteColorFree13()!!
                    secondClockColor = settings!!.getSecondColorFree13()!!
                    amOrPmColor = settings!!.getAmPmColorFree13()!!
                    dayColor = settings!!.getDayColorFree13()!!
                    dateColor = settings!!.getDateColorFree13()!!
                }

                // Style 1014 shows hours, minutes and seconds in firstClock, and its AM/PM clock
                // later takes timeColor, as 1005 does.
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
                    // Style 1017 is the only case that loads bg, the time background colour, into
                    // accentColor; other styles keep the previous bg value.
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
            // customStyleId selects the paid style. There is no else branch, so an unknown id
            // leaves the colour fields as they were.
            when (customStyleId) {
                2001 -> {
                    // the settings object has to exist before the stored colours are read
                    settings!!
                    // The time colour of paid style 1 comes straight from preferences, under the
                    // same key that saveColor writes for request 101. When the key is absent it
                    // falls back to colorWhite, resolved with a null theme. preferences and
                    // context are nullable statics, so either one being unset throws here.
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

                // Paid style 2 reads its time, day and date colours through settings getters, but
                // its hours, minute and AM/PM colours straight from preferences. Each direct read
                // falls back to colorWhite when its key is absent.
                2002 -> {
                    timeColor = settings!!.getTimeColorPaid2()!!
                    settings!!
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

                // Paid style 3 splits its reads the same way as 2002: hours, minute and AM/PM come
                // from preferences with white as the fallback.
                2003 -> {
                    timeColor = settings!!.getTimeColorPaid3()!!
                    settings!!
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

                // Paid style 4 reads its time colour from preferences, falling back to white when
                // unset, and its other five colours through getters.
                2004 -> {
                    settings!!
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

                // Paid style 5 is the one paid case whose fallback is colorBlack, in line with the
                // black defaults that applyDefaultStyle writes for the other colours of this
                // style.
                2005 -> {
                    settings!!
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

                // Paid style 6 takes only its hours colour from preferences, with a white default.
                2006 -> {
                    timeColor = settings!!.getTimeColorPaid6()!!
                    settings!!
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

                // Paid style 8 takes its hours colour from preferences, with a white default, and
                // the rest through getters.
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

                // Paid style 9 takes hours, minute and AM/PM from preferences, as styles 2 and 3
                // do.
                2009 -> {
                    timeColor = settings!!.getTimeColorPaid9()!!
                    settings!!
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

                // Paid style 10 is the paid style with a seconds key, so it also loads
                // secondClockColor, which lands in ampmColor.
                2010 -> {
                    timeColor = settings!!.getTimeColorPaid10()!!
                    hoursColor = settings!!.getHoursColorPaid10()!!
                    minuteColor = settings!!.getMinuteColorPaid10()!!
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

                // Paid style 12 loads everything through getters, and its date colour later also
                // paints the month and year clocks.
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

        // Step two: painting the preview text. separatorText is datePreview, the delimiter, and it
        // takes the minute colour. onCreate binds the views painted here for both modes; the extra
        // views below are bound only for their own style, which is why they sit inside style
        // checks.
        if (isFree) {
            timeClock!!.setTextColor(timeColor)
            hoursTextClock!!.setTextColor(hoursColor)
            separatorText!!.setTextColor(minuteColor)
            minutesTextClock!!.setTextColor(minuteColor)
            // Styles 1005 and 1014 colour the AM/PM clock with the time colour instead of the
            // stored AM/PM colour. For example, with time white and AM/PM red, style 1014 shows PM
            // in white.
            if (firstMode == 1005 || firstMode == 1014) {
                amPmClock!!.setTextColor(timeColor)
            } else {
                amPmClock!!.setTextColor(amOrPmColor)
            }
            weekdayClock!!.setTextColor(dayColor)
            dateClock!!.setTextColor(dateColor)
            // Only style 1013 has the seconds clock and the title labels. The seconds title
            // follows the seconds colour, and the other titles follow the colour of their own
            // part.
            if (firstMode == 1013) {
                secondClockViewClock!!.setTextColor(secondClockColor)
                hourLabel!!.setTextColor(hoursColor)
                minuteLabel!!.setTextColor(minuteColor)
                ampmLabelView!!.setTextColor(secondClockColor)
                dateLabel!!.setTextColor(dateColor)
            }
            // In style 1017 the delimiter is repainted with bg after it took the minute colour
            // above, so the later call wins, and accentBar takes the same colour as its
            // background.
            if (firstMode == 1017) {
                separatorText!!.setTextColor(bg)
                bgView!!.setBackgroundColor(bg)
            }
        } else {
            timeClock!!.setTextColor(timeColor)
            hoursTextClock!!.setTextColor(hoursColor)
            separatorText!!.setTextColor(minuteColor)
            minutesTextClock!!.setTextColor(minuteColor)
            // Paid styles 2002, 2008 and 2009 give the AM/PM clock the time colour; all three show
            // their time in firstClock.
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
            // Style 2012 spreads its date over three clocks: the day in dateClock, the month in
            // amPmLabel (ninthTimeClock) and the year in ninthClock (secondaryDateClock). All
            // three take dateColor.
            if (customStyleId == 2012) {
                secondaryDateClock!!.setTextColor(dateColor)
                ninthTimeClock!!.setTextColor(dateColor)
            }
        }

        // Step three paints all eight indicator cards on every call, including the cards of hidden
        // rows. The seconds and background cards use whatever secondClockColor and bg hold at that
        // moment.
        cardTimeBackground!!.setCardBackgroundColor(timeColor)
        cardHours!!.setCardBackgroundColor(hoursColor)
        cardMinutes!!.setCardBackgroundColor(minuteColor)
        cardSeconds!!.setCardBackgroundColor(secondClockColor)
        cardAmPm!!.setCardBackgroundColor(amOrPmColor)
        cardWeekday!!.setCardBackgroundColor(dayColor)
        cardDate!!.setCardBackgroundColor(dateColor)
        // cardBg is backgroundColorCard, so for any style other than 1017 it shows whatever
        // accentColor last held, starting at 0.
        cardBg!!.setCardBackgroundColor(bg)
    }




    // Writes the default format and colors of the selected free or paid digital clock.
    fun applyDefaultStyle() {
        // This settings!! only confirms that the lateinit was assigned in onCreate. If it was not,
        // the method throws UninitializedPropertyAccessException before any default is written.
        settings!!
        // Every reset turns the wallpaper backdrop off first. refreshViews later reads this flag,
        // clears previewImage and paints it dark gray.
        ClockWidgetSettings.setShouldWallpaperShow(false)
        // Each case writes the same three switch defaults, then the style colours resolved through
        // ContextCompat.getColor. The 12/24 flag is always written true and two-digit hours true;
        // only the AM/PM visibility value differs between styles.
        if (isFree) {
            when (firstMode) {
                // Free style 1 defaults: AM/PM visibility false, and all six colours, time
                // included, set to colorWhite.
                1001 -> {
                    // Each settings!! reads the var again. If it turns null partway, the method
                    // throws at that step: the calls already made for this clock stay made, and
                    // updateOptionRows, refreshViews and applyColors never run.
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_1",
                        true
                    )
                    settings!!
                    // The three-argument PreferenceUtils.putBoolean takes the key and then the
                    // value, whereas putInt, used further down, takes the value and then the key.
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_1",
                        false
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_1",
                        true
                    )
                    settings!!
                    // The R.color id goes to ContextCompat.getColor with ClockWidgetSettings.context,
                    // and the result goes to PreferenceUtils.putInt with the key. getColor is called
                    // again for each key, even when the same resource repeats.
                    val whiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    // TIME_COLOR_FREE_DIGITAL_CLOCK_1 is the same key that saveColor writes for
                    // request 101 on this style, so a reset replaces whatever colour was picked.
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_FREE_DIGITAL_CLOCK_1"
                    )
                    settings!!
                    val hourWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        hourWhiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_1"
                    )
                    settings!!
                    val minuteWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_1"
                    )
                    settings!!
                    val amOrPmWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_1"
                    )
                    settings!!
                    val dayWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayWhiteColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_1"
                    )
                    settings!!
                    val dateWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateWhiteColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_1"
                    )
                }
                // Free style 2 defaults: AM/PM visible, minute colour colorPopaty, and hours,
                // AM/PM, day and date white. No TIME_COLOR key is written, so the time colour
                // keeps its stored value.
                1002 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_2",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_2",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_2",
                        true
                    )
                    settings!!
                    val hourColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        hourColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_2"
                    )
                    settings!!
                    // This local val minuteColor shadows the class alias of the same name. It
                    // holds only the resolved resource colour, and the class fields stay unchanged
                    // until applyColors reloads them.
                    val minuteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorPopaty
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_2"
                    )
                    settings!!
                    val amPmColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amPmColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_2"
                    )
                    settings!!
                    val dayColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_2"
                    )
                    settings!!
                    val dateColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_2"
                    )
                }
                // Free style 3 defaults: AM/PM visible, and all six colours white, time included.
                1003 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_3",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_3",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_3",
                        true
                    )
                    settings!!
                    val whiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_FREE_DIGITAL_CLOCK_3"
                    )
                    settings!!
                    val hourWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        hourWhiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_3"
                    )
                    settings!!
                    val minuteWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_3"
                    )
                    settings!!
                    val amOrPmWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_3"
                    )
                    settings!!
                    val dayWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayWhiteColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_3"
                    )
                    settings!!
                    val dateWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateWhiteColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_3"
                    )
                }
                // Free style 4 defaults: AM/PM visible, minute colorPopaty and the rest white. No
                // time key is written.
                1004 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_4",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_4",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_4",
                        true
                    )
                    settings!!
                    val hourColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        hourColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_4"
                    )
                    settings!!
                    val minuteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorPopaty
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_4"
                    )
                    settings!!
                    val amPmColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amPmColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_4"
                    )
                    settings!!
                    val dayColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_4"
                    )
                    settings!!
                    val dateColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_4"
                    )
                }
                // Free style 5 defaults: AM/PM visible and all six colours white.
                1005 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_5",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_5",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_5",
                        true
                    )
                    settings!!
                    val whiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_FREE_DIGITAL_CLOCK_5"
                    )
                    settings!!
                    val hourWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        hourWhiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_5"
                    )
                    settings!!
                    val minuteWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_5"
                    )
                    settings!!
                    val amOrPmWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_5"
                    )
                    settings!!
                    val dayWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayWhiteColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_5"
                    )
                    settings!!
                    val dateWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateWhiteColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_5"
                    )
                }
                // Free style 6 defaults: AM/PM hidden, day colorMediumRed and the other colours
                // white. No time key is written.
                1006 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_6",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_6",
                        false
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_6",
                        true
                    )
                    settings!!
                    val hoursColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        hoursColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_6"
                    )
                    settings!!
                    val minuteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_6"
                    )
                    settings!!
                    val amPmColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amPmColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_6"
                    )
                    settings!!
                    // The day colour of style 6 is the only colorMediumRed default among the free
                    // styles.
                    val dayColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorMediumRed
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_6"
                    )
                    settings!!
                    val dateColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_6"
                    )
                }
                // Free style 7 defaults: AM/PM visible, and hours through date white. No time key
                // is written.
                1007 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_7",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_7",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_7",
                        true
                    )
                    settings!!
                    val hoursColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        hoursColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_7"
                    )
                    settings!!
                    val minuteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_7"
                    )
                    settings!!
                    val amPmColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amPmColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_7"
                    )
                    settings!!
                    val dayColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_7"
                    )
                    settings!!
                    val dateColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_7"
                    )
                }
                // Free style 8 defaults: AM/PM visible and all six colours white.
                1008 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_8",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_8",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_8",
                        true
                    )
                    settings!!
                    val whiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_FREE_DIGITAL_CLOCK_8"
                    )
                    settings!!
                    val hourWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        hourWhiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_8"
                    )
                    settings!!
                    val minuteWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_8"
                    )
                    settings!!
                    val amOrPmWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_8"
                    )
                    settings!!
                    val dayWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayWhiteColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_8"
                    )
                    settings!!
                    val dateWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateWhiteColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_8"
                    )
                }
                // Free style 9 defaults: colorLiteBlack for hours, minute, AM/PM, day and date,
                // with AM/PM visible. No time key is written.
                1009 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_9",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_9",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_9",
                        true
                    )
                    settings!!
                    val liteBlackColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorLiteBlack
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        liteBlackColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_9"
                    )
                    settings!!
                    val minuteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorLiteBlack
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_9"
                    )
                    settings!!
                    val amOrPmColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorLiteBlack
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amOrPmColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_9"
                    )
                    settings!!
                    val dayColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorLiteBlack
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_9"
                    )
                    settings!!
                    val dateColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorLiteBlack
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_9"
                    )
                }
                // Free style 10 defaults: AM/PM visible, and the five colours other than time set
                // to colorNeon.
                1010 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_10",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_10",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_10",
                        true
                    )
                    settings!!
                    val hourNeonColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorNeon
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        hourNeonColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_10"
                    )
                    settings!!
                    val minuteNeonColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorNeon
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteNeonColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_10"
                    )
                    settings!!
                    val amPmNeonColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorNeon
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amPmNeonColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_10"
                    )
                    settings!!
                    val dayNeonColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorNeon
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayNeonColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_10"
                    )
                    settings!!
                    val dateNeonColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorNeon
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateNeonColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_10"
                    )
                }
                // Free style 11 defaults: AM/PM hidden, hours colorLightWhite, minute the
                // digital_widget_11_minute_yellow_shade_transparent colour, and AM/PM, day and
                // date white. No time key is written.
                1011 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_11",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_11",
                        false
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_11",
                        true
                    )
                    settings!!
                    val whiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorLightWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        whiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_11"
                    )
                    settings!!
                    // The minute default of style 11 is a colour resource whose name marks it
                    // transparent, and the ARGB int resolved from it keeps that resource's alpha.
                    val minuteWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.digital_widget_11_minute_yellow_shade_transparent
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_11"
                    )
                    settings!!
                    val amPmWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amPmWhiteColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_11"
                    )
                    settings!!
                    val dayWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayWhiteColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_11"
                    )
                    settings!!
                    val dateWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateWhiteColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_11"
                    )
                }
                // Free style 12 defaults: AM/PM hidden, day colorYellow, and time plus the other
                // four colours white.
                1012 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_12",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_12",
                        false
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_12",
                        true
                    )
                    settings!!
                    val whiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_FREE_DIGITAL_CLOCK_12"
                    )
                    settings!!
                    val hourWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        hourWhiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_12"
                    )
                    settings!!
                    val minuteWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_12"
                    )
                    settings!!
                    val amOrPmWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_12"
                    )
                    settings!!
                    val dayYellowColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorYellow
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayYellowColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_12"
                    )
                    settings!!
                    val dateWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateWhiteColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_12"
                    )
                }
                // Free style 13 defaults: AM/PM hidden, and hours, minute, seconds, AM/PM, day and
                // date white. It is the free case that writes SECOND_COLOR, the key that request
                // 108 also writes.
                1013 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_13",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_13",
                        false
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_13",
                        true
                    )
                    settings!!
                    val whiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        whiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_13"
                    )
                    settings!!
                    val minuteWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_13"
                    )
                    settings!!
                    val secondWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        secondWhiteColor, "SECOND_COLOR_FREE_DIGITAL_CLOCK_13"
                    )
                    settings!!
                    val amPmWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amPmWhiteColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_13"
                    )
                    settings!!
                    val dayWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayWhiteColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_13"
                    )
                    settings!!
                    val dateWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateWhiteColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_13"
                    )
                }
                // Free style 14 defaults: AM/PM visible and all six colours white.
                1014 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_14",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_14",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_14",
                        true
                    )
                    settings!!
                    val whiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_FREE_DIGITAL_CLOCK_14"
                    )
                    settings!!
                    val hourWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        hourWhiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_14"
                    )
                    settings!!
                    val minuteWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_14"
                    )
                    settings!!
                    val amOrPmWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_14"
                    )
                    settings!!
                    val dayWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayWhiteColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_14"
                    )
                    settings!!
                    val dateWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateWhiteColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_14"
                    )
                }
                // Free style 15 defaults: AM/PM hidden, minute colorYellow, and hours, AM/PM, day
                // and date white.
                1015 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_15",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_15",
                        false
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_15",
                        true
                    )
                    settings!!
                    val hourWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        hourWhiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_15"
                    )
                    settings!!
                    val minuteYellowColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorYellow
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteYellowColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_15"
                    )
                    settings!!
                    val amOrPmWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor1, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_15"
                    )
                    settings!!
                    val dayWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayWhiteColor1, "DAY_COLOR_FREE_DIGITAL_CLOCK_15"
                    )
                    settings!!
                    val dateWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateWhiteColor1, "DATE_COLOR_FREE_DIGITAL_CLOCK_15"
                    )
                }
                // Free style 16 defaults: AM/PM hidden, and hours through date white.
                1016 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_16",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_16",
                        false
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_16",
                        true
                    )
                    settings!!
                    val whiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        whiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_16"
                    )
                    settings!!
                    val minuteWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_16"
                    )
                    settings!!
                    val amOrPmWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_16"
                    )
                    settings!!
                    val dayWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayWhiteColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_16"
                    )
                    settings!!
                    val dateWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateWhiteColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_16"
                    )
                }
                // Free style 17 defaults: AM/PM visible, five colours white, and
                // TIME_BACKGROUND_COLOR set to colorRed. That is the key request 107 writes and
                // the value applyColors loads into bg.
                1017 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_17",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_17",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_17",
                        true
                    )
                    settings!!
                    val whiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        whiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_17"
                    )
                    settings!!
                    val minuteWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_17"
                    )
                    settings!!
                    val amOrPmWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_17"
                    )
                    settings!!
                    val dayWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayWhiteColor, "DAY_COLOR_FREE_DIGITAL_CLOCK_17"
                    )
                    settings!!
                    val dateWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateWhiteColor, "DATE_COLOR_FREE_DIGITAL_CLOCK_17"
                    )
                    settings!!
                    val redColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorRed
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        redColor1, "TIME_BACKGROUND_COLOR_FREE_DIGITAL_CLOCK_17"
                    )
                }
                // Free style 18 defaults: AM/PM visible and all six colours white.
                1018 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_18",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_18",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_18",
                        true
                    )
                    settings!!
                    val whiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_FREE_DIGITAL_CLOCK_18"
                    )
                    settings!!
                    val hourWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        hourWhiteColor, "HOURS_COLOR_FREE_DIGITAL_CLOCK_18"
                    )
                    settings!!
                    val minuteWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_18"
                    )
                    settings!!
                    val amOrPmWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_18"
                    )
                    settings!!
                    val dayWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayWhiteColor1, "DAY_COLOR_FREE_DIGITAL_CLOCK_18"
                    )
                    settings!!
                    val dateWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateWhiteColor1, "DATE_COLOR_FREE_DIGITAL_CLOCK_18"
                    )
                }
            }
        } else {
            // Paid branch, selected by customStyleId. Its keys use the PAID_DIGITAL_CLOCK_N names,
            // where N is customStyleId minus 2000.
            when (customStyleId) {
                // Paid style 1 defaults: AM/PM visible, hours white, minute colorYellow, and
                // AM/PM, day and date white. No time key is written.
                2001 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_1",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_1",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_1",
                        true
                    )
                    settings!!
                    val whiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        whiteColor, "HOURS_COLOR_PAID_DIGITAL_CLOCK_1"
                    )
                    settings!!
                    val minuteYellowColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorYellow
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteYellowColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_1"
                    )
                    settings!!
                    val amPmWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amPmWhiteColor, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_1"
                    )
                    settings!!
                    val dayWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayWhiteColor, "DAY_COLOR_PAID_DIGITAL_CLOCK_1"
                    )
                    settings!!
                    val dateWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateWhiteColor, "DATE_COLOR_PAID_DIGITAL_CLOCK_1"
                    )
                }
                // Paid style 2 defaults: AM/PM visible, day colorPopaty, and time plus the other
                // colours white.
                2002 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_2",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_2",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_2",
                        true
                    )
                    settings!!
                    val whiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_PAID_DIGITAL_CLOCK_2"
                    )
                    settings!!
                    val hourWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        hourWhiteColor1, "HOURS_COLOR_PAID_DIGITAL_CLOCK_2"
                    )
                    settings!!
                    val minuteWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_2"
                    )
                    settings!!
                    val amOrPmWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor1, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_2"
                    )
                    settings!!
                    val dayPopatyColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorPopaty
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayPopatyColor1, "DAY_COLOR_PAID_DIGITAL_CLOCK_2"
                    )
                    settings!!
                    val dateWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateWhiteColor1, "DATE_COLOR_PAID_DIGITAL_CLOCK_2"
                    )
                }
                // Paid style 3 defaults: AM/PM hidden, day colorYellow, and the rest white, time
                // included.
                2003 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_3",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_3",
                        false
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_3",
                        true
                    )
                    settings!!
                    val whiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_PAID_DIGITAL_CLOCK_3"
                    )
                    settings!!
                    val hourWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        hourWhiteColor1, "HOURS_COLOR_PAID_DIGITAL_CLOCK_3"
                    )
                    settings!!
                    val minuteWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_3"
                    )
                    settings!!
                    val amOrPmWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor1, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_3"
                    )
                    settings!!
                    val dayYellowColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorYellow
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayYellowColor1, "DAY_COLOR_PAID_DIGITAL_CLOCK_3"
                    )
                    settings!!
                    val dateWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateWhiteColor1, "DATE_COLOR_PAID_DIGITAL_CLOCK_3"
                    )
                }
                // Paid style 4 defaults: AM/PM hidden, and hours through date white. No time key
                // is written.
                2004 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_4",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_4",
                        false
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_4",
                        true
                    )
                    settings!!
                    val whiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        whiteColor, "HOURS_COLOR_PAID_DIGITAL_CLOCK_4"
                    )
                    settings!!
                    val minuteWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_4"
                    )
                    settings!!
                    val amOrPmWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_4"
                    )
                    settings!!
                    val dayWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayWhiteColor1, "DAY_COLOR_PAID_DIGITAL_CLOCK_4"
                    )
                    settings!!
                    val dateWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateWhiteColor1, "DATE_COLOR_PAID_DIGITAL_CLOCK_4"
                    )
                }
                // Paid style 5 defaults: AM/PM hidden, and hours through date colorBlack, the same
                // colour applyColors uses as the fallback for the time of this style.
                2005 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_5",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_5",
                        false
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_5",
                        true
                    )
                    settings!!
                    val blackColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorBlack
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        blackColor, "HOURS_COLOR_PAID_DIGITAL_CLOCK_5"
                    )
                    settings!!
                    val minuteBlackColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorBlack
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteBlackColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_5"
                    )
                    settings!!
                    val amOrPmBlackColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorBlack
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amOrPmBlackColor, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_5"
                    )
                    settings!!
                    val dayBlackColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorBlack
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayBlackColor, "DAY_COLOR_PAID_DIGITAL_CLOCK_5"
                    )
                    settings!!
                    val dateBlackColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorBlack
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateBlackColor, "DATE_COLOR_PAID_DIGITAL_CLOCK_5"
                    )
                }
                // Paid style 6 defaults: AM/PM hidden and all six colours white.
                2006 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_6",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_6",
                        false
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_6",
                        true
                    )
                    settings!!
                    val whiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_PAID_DIGITAL_CLOCK_6"
                    )
                    settings!!
                    val hourWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        hourWhiteColor1, "HOURS_COLOR_PAID_DIGITAL_CLOCK_6"
                    )
                    settings!!
                    val minuteWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_6"
                    )
                    settings!!
                    val amOrPmWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor1, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_6"
                    )
                    settings!!
                    val dayWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayWhiteColor1, "DAY_COLOR_PAID_DIGITAL_CLOCK_6"
                    )
                    settings!!
                    val dateWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateWhiteColor1, "DATE_COLOR_PAID_DIGITAL_CLOCK_6"
                    )
                }
                // Paid style 7 defaults: AM/PM hidden, date colorPopaty, and hours through day
                // white. No time key is written.
                2007 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_7",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_7",
                        false
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_7",
                        true
                    )
                    settings!!
                    val whiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        whiteColor, "HOURS_COLOR_PAID_DIGITAL_CLOCK_7"
                    )
                    settings!!
                    val minuteWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_7"
                    )
                    settings!!
                    val amOrPmWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor1, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_7"
                    )
                    settings!!
                    val dayWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayWhiteColor1, "DAY_COLOR_PAID_DIGITAL_CLOCK_7"
                    )
                    settings!!
                    val datePopatyColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorPopaty
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        datePopatyColor, "DATE_COLOR_PAID_DIGITAL_CLOCK_7"
                    )
                }
                // Paid style 8 defaults: AM/PM visible and all six colours white.
                2008 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_8",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_8",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_8",
                        true
                    )
                    settings!!
                    val whiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_PAID_DIGITAL_CLOCK_8"
                    )
                    settings!!
                    val hourWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        hourWhiteColor1, "HOURS_COLOR_PAID_DIGITAL_CLOCK_8"
                    )
                    settings!!
                    val minuteWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_8"
                    )
                    settings!!
                    val amOrPmWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor1, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_8"
                    )
                    settings!!
                    val dayWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayWhiteColor1, "DAY_COLOR_PAID_DIGITAL_CLOCK_8"
                    )
                    settings!!
                    val dateWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateWhiteColor1, "DATE_COLOR_PAID_DIGITAL_CLOCK_8"
                    )
                }
                // Paid style 9 defaults: AM/PM visible and all six colours white.
                2009 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_9",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_9",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_9",
                        true
                    )
                    settings!!
                    val whiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        whiteColor, "TIME_COLOR_PAID_DIGITAL_CLOCK_9"
                    )
                    settings!!
                    val hourWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        hourWhiteColor1, "HOURS_COLOR_PAID_DIGITAL_CLOCK_9"
                    )
                    settings!!
                    val minuteWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_9"
                    )
                    settings!!
                    val amOrPmWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor1, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_9"
                    )
                    settings!!
                    val dayWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayWhiteColor1, "DAY_COLOR_PAID_DIGITAL_CLOCK_9"
                    )
                    settings!!
                    val dateWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateWhiteColor1, "DATE_COLOR_PAID_DIGITAL_CLOCK_9"
                    )
                }
                // Paid style 10 defaults: AM/PM hidden, and hours, minute, seconds, AM/PM, day and
                // date white. It is the paid case that writes SECOND_COLOR.
                2010 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_10",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_10",
                        false
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_10",
                        true
                    )
                    settings!!
                    val whiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        whiteColor, "HOURS_COLOR_PAID_DIGITAL_CLOCK_10"
                    )
                    settings!!
                    val minuteWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_10"
                    )
                    settings!!
                    val secondWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        secondWhiteColor, "SECOND_COLOR_PAID_DIGITAL_CLOCK_10"
                    )
                    settings!!
                    val amOrPmWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor1, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_10"
                    )
                    settings!!
                    val dayWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayWhiteColor1, "DAY_COLOR_PAID_DIGITAL_CLOCK_10"
                    )
                    settings!!
                    val dateWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateWhiteColor1, "DATE_COLOR_PAID_DIGITAL_CLOCK_10"
                    )
                }
                // Paid style 11 defaults: AM/PM visible, minute colorYellow and the others white.
                // No time key is written.
                2011 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_11",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_11",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_11",
                        true
                    )
                    settings!!
                    val whiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        whiteColor, "HOURS_COLOR_PAID_DIGITAL_CLOCK_11"
                    )
                    settings!!
                    val minuteYellowColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorYellow
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteYellowColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_11"
                    )
                    settings!!
                    val amOrPmWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor1, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_11"
                    )
                    settings!!
                    val dayWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayWhiteColor1, "DAY_COLOR_PAID_DIGITAL_CLOCK_11"
                    )
                    settings!!
                    val dateWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateWhiteColor1, "DATE_COLOR_PAID_DIGITAL_CLOCK_11"
                    )
                }
                // Paid style 12 defaults: AM/PM visible, and hours through date white. No time key
                // is written.
                2012 -> {
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        true,
                        "12_OR_24_FORMAT_PAID_DIGITAL_CLOCK_12",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_12",
                        true
                    )
                    settings!!
                    PreferenceUtils.putBoolean(
                        ClockWidgetSettings.editor,
                        "HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_12",
                        true
                    )
                    settings!!
                    val whiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        whiteColor, "HOURS_COLOR_PAID_DIGITAL_CLOCK_12"
                    )
                    settings!!
                    val minuteWhiteColor = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        minuteWhiteColor, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_12"
                    )
                    settings!!
                    val amOrPmWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        amOrPmWhiteColor1, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_12"
                    )
                    settings!!
                    val dayWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dayWhiteColor1, "DAY_COLOR_PAID_DIGITAL_CLOCK_12"
                    )
                    settings!!
                    val dateWhiteColor1 = ContextCompat.getColor(
                        ClockWidgetSettings.context,
                        R.color.colorWhite
                    )
                    PreferenceUtils.putInt(
                        ClockWidgetSettings.editor,
                        dateWhiteColor1, "DATE_COLOR_PAID_DIGITAL_CLOCK_12"
                    )
                }
            }
        }
        // After writing the defaults, the screen is rebuilt from storage in the same order as
        // onCreate. The rows come first, so that refreshViews can then overwrite the AM/PM row
        // from the 12-hour flag.
        updateOptionRows()
        // refreshViews sets the switches while their ClockOptionListener instances are attached,
        // so any switch whose checked state changes here fires its listener.
        refreshViews()
        // applyColors reloads every colour field from storage and repaints the previews and cards,
        // which picks up the defaults that the shadowing local vals above never stored in the
        // fields.
        applyColors()
    }



    /**
     * Save the color selected by the user in the color picker dialog, then refresh the widget.
     * @param color The color that the user selected.
     * @param dialogId The ID of the dialog that was opened.
     */
    fun saveColor(color: Int, dialogId: Int) {
        // The key is chosen at two levels: first the style id, then dialogId, which
        // onColorSelected fills with its own request code from 101 to 108. A pair with no matching
        // case writes nothing, but broadcastWidgetUpdate still runs.
        if (isFree) {
            when (firstMode) {
                // The codes map the same way in every style: 101 time, 102 hours, 103 minute, 104
                // AM/PM, 105 day and 106 date. Only 1017 accepts 107, and only 1013 and 2010
                // accept 108.
                1001 -> {
                    when (dialogId) {
                        // PreferenceUtils.putInt receives the shared editor, then the colour, then
                        // the key. The key here is the same one that applyDefaultStyle resets for
                        // this style.
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_1")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_1")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_1")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_1")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_1")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_1")
                    }
                }

                // In style 1002, request 103 writes MINUTE_COLOR_FREE_DIGITAL_CLOCK_2, the key
                // that applyDefaultStyle fills with colorPopaty, so a later reset overwrites the
                // picked value.
                1002 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_2")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_2")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_2")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_2")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_2")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_2")
                    }
                }

                // Style 1003 accepts codes 101 to 106, and its time key is one that
                // applyDefaultStyle resets to white.
                1003 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_3")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_3")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_3")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_3")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_3")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_3")
                    }
                }

                1004 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_4")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_4")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_4")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_4")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_4")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_4")
                    }
                }

                1005 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_5")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_5")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_5")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_5")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_5")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_5")
                    }
                }

                // In style 1006, request 105 overwrites the colorMediumRed day default.
                1006 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_6")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_6")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_6")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_6")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_6")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_6")
                    }
                }

                1007 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_7")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_7")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_7")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_7")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_7")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_7")
                    }
                }

                1008 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_8")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_8")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_8")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_8")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_8")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_8")
                    }
                }

                // After a reset the keys of style 1009 hold colorLiteBlack, and each pick here
                // replaces one of them.
                1009 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_9")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_9")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_9")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_9")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_9")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_9")
                    }
                }

                // After a reset the keys of style 1010 hold colorNeon.
                1010 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_10")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_10")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_10")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_10")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_10")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_10")
                    }
                }

                // In style 1011, request 103 replaces the transparent yellow minute default.
                1011 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_11")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_11")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_11")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_11")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_11")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_11")
                    }
                }

                // In style 1012, request 105 replaces the colorYellow day default.
                1012 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_12")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_12")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_12")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_12")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_12")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_12")
                    }
                }

                // Style 1013 accepts one more code than most styles: 108, for the seconds colour.
                1013 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_13")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_13")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_13")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_13")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_13")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_13")
                        // Request 108, the seconds colour, is stored only for 1013, the free style
                        // that binds a seconds clock.
                        108 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "SECOND_COLOR_FREE_DIGITAL_CLOCK_13")
                    }
                }

                1014 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_14")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_14")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_14")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_14")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_14")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_14")
                    }
                }

                // In style 1015, request 103 replaces the colorYellow minute default.
                1015 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_15")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_15")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_15")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_15")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_15")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_15")
                    }
                }

                1016 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_16")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_16")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_16")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_16")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_16")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_16")
                    }
                }

                // Style 1017 accepts 107, whose key applyColors loads into bg.
                1017 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_17")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_17")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_17")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_17")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_17")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_17")
                        // Request 107, the time background colour, is stored only for 1017.
                        107 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_BACKGROUND_COLOR_FREE_DIGITAL_CLOCK_17")
                    }
                }

                1018 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_FREE_DIGITAL_CLOCK_18")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_FREE_DIGITAL_CLOCK_18")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_FREE_DIGITAL_CLOCK_18")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_FREE_DIGITAL_CLOCK_18")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_FREE_DIGITAL_CLOCK_18")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_FREE_DIGITAL_CLOCK_18")
                    }
                }
            }
        } else {
            // Paid styles use the PAID_DIGITAL_CLOCK_N keys, where N is customStyleId minus 2000.
            // For example, 2007 with request 106 writes DATE_COLOR_PAID_DIGITAL_CLOCK_7.
            when (customStyleId) {
                // In paid style 2001, request 103 replaces the colorYellow minute default. Request
                // 101 writes the time key that applyColors reads straight from preferences.
                2001 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_1")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_1")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_1")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_1")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_1")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_1")
                    }
                }

                // In paid style 2002, requests 102, 103 and 104 write keys that applyColors reads
                // straight from preferences with a white fallback, so the picked colour shows on
                // the next applyColors without going through a getter.
                2002 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_2")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_2")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_2")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_2")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_2")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_2")
                    }
                }

                // Paid style 2003 uses the same directly read keys as 2002 for hours, minute and
                // AM/PM.
                2003 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_3")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_3")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_3")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_3")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_3")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_3")
                    }
                }

                // In paid style 2004, request 101 writes the time key that applyColors reads from
                // preferences directly.
                2004 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_4")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_4")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_4")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_4")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_4")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_4")
                    }
                }

                // Paid style 2005 reads its time key directly with a black fallback, and after a
                // reset its other keys hold colorBlack.
                2005 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_5")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_5")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_5")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_5")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_5")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_5")
                    }
                }

                // In paid style 2006, request 102 writes the hours key that applyColors reads
                // directly.
                2006 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_6")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_6")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_6")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_6")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_6")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_6")
                    }
                }

                // In paid style 2007, request 101 writes the directly read time key, and request
                // 106 replaces the colorPopaty date default.
                2007 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_7")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_7")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_7")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_7")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_7")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_7")
                    }
                }

                // In paid style 2008, request 102 writes the directly read hours key.
                2008 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_8")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_8")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_8")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_8")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_8")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_8")
                    }
                }

                // In paid style 2009, requests 102, 103 and 104 go to keys that applyColors reads
                // directly.
                2009 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_9")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_9")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_9")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_9")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_9")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_9")
                    }
                }

                // Paid style 2010 accepts 108, the seconds code.
                2010 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_10")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_10")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_10")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_10")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_10")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_10")
                        // 2010 is the paid style whose seconds colour, code 108, gets stored.
                        108 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "SECOND_COLOR_PAID_DIGITAL_CLOCK_10")
                    }
                }

                2011 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_11")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_11")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_11")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_11")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_11")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_11")
                    }
                }

                // In paid style 2012, request 106 sets the colour that applyColors spreads over
                // the day, month and year clocks.
                2012 -> {
                    when (dialogId) {
                        101 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "TIME_COLOR_PAID_DIGITAL_CLOCK_12")
                        102 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "HOURS_COLOR_PAID_DIGITAL_CLOCK_12")
                        103 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "MINUTE_COLOR_PAID_DIGITAL_CLOCK_12")
                        104 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "AM_OR_PM_COLOR_PAID_DIGITAL_CLOCK_12")
                        105 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DAY_COLOR_PAID_DIGITAL_CLOCK_12")
                        106 -> PreferenceUtils.putInt(ClockWidgetSettings.editor, color, "DATE_COLOR_PAID_DIGITAL_CLOCK_12")
                    }
                }
            }
        }

        // This runs on every call, even when no key matched, so the provider of the current style
        // is sent an update after each pick.
        broadcastWidgetUpdate()
    }




    // ── Broadcast helper ───────────────────────────
    fun broadcastWidgetUpdate() {
        // Builds an explicit intent with the action ACTION_APPWIDGET_UPDATE, no data URI, and the
        // provider class of the current style as its component, so only that provider receives it.
        val intent = when {
            // isFree decides which id is consulted: firstMode on free screens, customStyleId on
            // paid ones.
            isFree -> when (firstMode) {
                // The provider number equals the style id minus 1000; for example, 1001 goes to
                // ProviderFreeDigitalWidget1.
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
                // An unknown free id reaches the else branch, whose return leaves the whole
                // function, so no broadcast is sent.
                1018 -> Intent(APPWIDGET_UPDATE, null, this, ProviderFreeDigitalWidget18::class.java)
                else -> return
            }
            else -> when (customStyleId) {
                // Paid ids map to ProviderProDigitalWidgetN, where N is the id minus 2000; for
                // example, 2012 targets ProviderProDigitalWidget12.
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
        // sendBroadcast is reached only after a provider class was chosen, and it delivers the
        // intent to that component.
        sendBroadcast(intent)
    }

    /**
     * Chooses how the AM/PM clock is hidden when refreshViews decides not to show it. INVISIBLE
     * keeps its space in the layout and GONE removes it. For example, style 1005 leaves a blank
     * gap after the time, while style 1003 closes the gap.
     */
    fun updatePreviewVisibility() {
        // Free styles 1005, 1014, 1017 and 1018 keep the space; every other free id gets GONE.
        val showAmPm = if (isFree) {
            firstMode == 1005
                    || firstMode == 1014
                    || firstMode == 1017
                    || firstMode == 1018
        } else {
            // Paid styles 2001 and 2008 keep the space; every other paid id gets GONE.
            customStyleId == 2001
                    || customStyleId == 2008
        }

        // This method never sets VISIBLE. Callers that want the AM/PM text shown set the
        // visibility themselves instead of calling it.
        amPmClock!!.visibility = if (showAmPm) View.INVISIBLE else View.GONE
    }



    /**
     * selectedStyle is a read-only view of firstMode, used by the free branch of refreshViews.
     */
    val selectedStyle: Int get() = firstMode

    /**
     * showDateForAccent returns dayRowVisible2, the AM/PM row table, so showDate in refreshViews
     * is true exactly when the AM/PM visibility row is shown for the free style.
     */
    val showDateForAccent: Array<Boolean> get() = dayRowVisible2



    /**
     * Hours and minutes title labels, bound only for style 1013. applyColors reaches them as
     * hourLabel and minuteLabel.
     */
    lateinit var hoursLabel: TextView
    lateinit var minutesLabel: TextView


















    /**
     * Syncs the screen with the stored settings: first the wallpaper backdrop, then, for the
     * current style, the clock patterns, the three switches and the AM/PM row and clock. The
     * isChecked writes fire ClockOptionListener when a listener is attached and the state changes,
     * which can happen on calls made after onCreate.
     */
    fun refreshViews() {
        // shouldWallpaperShow is a nullable Boolean, and the !! throws NullPointerException when
        // it is null.
        firstSwitch.isChecked = settings.shouldWallpaperShow!!
        // The stored flag, read again here, decides the backdrop rather than the switch state.
        if (settings.shouldWallpaperShow!!) {
            // Showing the wallpaper needs storage access; ask for it when it is missing
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The request is asynchronous: previewImage stays unchanged until
                // onRequestPermissionsResult handles code 1234, so this code must equal the one
                // checked there.
                PermissionRequester.requestPermissions(
                    context,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1234
                )
            } else {
                // With the permission present, the wallpaper drawable from WallpaperManager fills
                // the backdrop.
                previewImage.setImageDrawable(
                    WallpaperManager.getInstance(context).drawable
                )
            }
        } else {
            // With the option off, any wallpaper image is dropped and the backdrop is painted
            // colorExtraDarkGray, resolved through the ResourcesCompat alias with no theme.
            previewImage.setImageDrawable(null)
            previewImage.setBackgroundColor(
                ThreadLocalHolder.getColor(
                    resources,
                    R.color.colorExtraDarkGray, null
                )
            )
        }

        when {
            (isFree) -> {
                // Free branch. Every case has the same shape: set the clock patterns, sync the
                // 12/24 switch, consult the AM/PM table, then sync the two-digit switch. An id
                // outside 1001 to 1018 matches no case and leaves the switches as they were.
                when (selectedStyle) {

                    1001 -> {
                        // updateClockFormats switches on the style itself, so this call applies
                        // the patterns of the current style, not only those of style 1.
                        updateClockFormats()
                        // A true format12or24 flag checks the switch, and updateClockFormats then
                        // uses the h or hh patterns, which count the hour from 1 to 12.
                        secondSwitch.isChecked = settings.format12or24Free1!!
                        // selectedStyle - freeStyleBase is 0 for this case. An index beyond 17
                        // would throw ArrayIndexOutOfBoundsException.
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free1!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            // Throws NullPointerException if ClockWidgetSettings.preferences is
                            // not set yet. The key and default here must match the ones passed to
                            // PreferenceUtils.getBoolean below, or the toggle and the preview disagree.
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_1",
                                false
                            )
                            if (settings.format12or24Free1!!) {
                                if (PreferenceUtils.getBoolean(
                                        ClockWidgetSettings.preferences,
                                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_1",
                                        false
                                    )
                                ) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // hoursTwoDigitFree1 checks the two-digit switch. With it on,
                        // updateClockFormats writes hh : mm or HH : mm to firstClock for this
                        // style.
                        enabledToggle.isChecked = settings.hoursTwoDigitFree1!!
                    }

                    1002 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free2!!
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free2!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_2",
                                true
                            )
                            if (settings.format12or24Free2!!) {
                                if (PreferenceUtils.getBoolean(
                                        ClockWidgetSettings.preferences,
                                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_2",
                                        true
                                    )
                                ) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // With hoursTwoDigitFree2 on, updateClockFormats writes hh or HH to
                        // hourClock for style 1002.
                        enabledToggle.isChecked = settings.hoursTwoDigitFree2!!
                    }

                    1003 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free3!!
                        // For style 1003 the index is 2, and dayRowVisible2[2] is true, so the
                        // AM/PM block below runs.
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            // amPmRow is visible only in 12-hour mode, which overrides the
                            // visibility updateOptionRows gave the same row just before.
                            val show12HourMode = settings.format12or24Free3!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            // The toggle mirrors amPmVisibilityFree3. applyDefaultStyle writes
                            // AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_3 as true for this style.
                            amPmToggle.isChecked = settings.amPmVisibilityFree3!!
                            if (settings.format12or24Free3!!) {
                                if (settings.amPmVisibilityFree3!!) {
                                    // Here both conditions hold, so the AM/PM clock is shown.
                                    // Tracing the other path: with 12-hour mode on and visibility
                                    // off, updatePreviewVisibility runs, 1003 is not in its list,
                                    // and the clock becomes GONE.
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // With hoursTwoDigitFree3 on, firstClock gets the two-digit pattern hh :
                        // mm or HH : mm.
                        enabledToggle.isChecked = settings.hoursTwoDigitFree3!!
                    }

                    1004 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free4!!
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free4!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_4",
                                true
                            )
                            if (settings.format12or24Free4!!) {
                                if (PreferenceUtils.getBoolean(
                                        ClockWidgetSettings.preferences,
                                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_4",
                                        true
                                    )
                                ) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Style 1004 writes its hour pattern to hourClock, padded when this switch
                        // is checked.
                        enabledToggle.isChecked = settings.hoursTwoDigitFree4!!
                    }

                    1005 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free5!!
                        // Index 4, and dayRowVisible2[4] is true, so the block runs. With 12-hour
                        // mode off, updatePreviewVisibility makes the 1005 AM/PM clock INVISIBLE,
                        // so the time keeps its position.
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free5!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = settings.amPmVisibilityFree5!!
                            if (settings.format12or24Free5!!) {
                                if (settings.amPmVisibilityFree5!!) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Style 1005 shows its time in firstClock; this switch chooses between hh
                        // and h there.
                        enabledToggle.isChecked = settings.hoursTwoDigitFree5!!
                    }

                    1006 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free6!!
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free6!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_6",
                                false
                            )
                            if (settings.format12or24Free6!!) {
                                if (PreferenceUtils.getBoolean(
                                        ClockWidgetSettings.preferences,
                                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_6",
                                        false
                                    )
                                ) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Style 1006 writes its hour pattern to hourClock.
                        enabledToggle.isChecked = settings.hoursTwoDigitFree6!!
                    }

                    1007 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free7!!
                        // Index 6, entry true. 1007 is not in the list of updatePreviewVisibility,
                        // so a hidden AM/PM clock collapses to GONE.
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free7!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = settings.amPmVisibilityFree7!!
                            if (settings.format12or24Free7!!) {
                                if (settings.amPmVisibilityFree7!!) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Style 1007 writes its hour pattern to hourClock.
                        enabledToggle.isChecked = settings.hoursTwoDigitFree7!!
                    }

                    1008 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free8!!
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free8!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_8",
                                true
                            )
                            if (settings.format12or24Free8!!) {
                                if (PreferenceUtils.getBoolean(
                                        ClockWidgetSettings.preferences,
                                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_8",
                                        true
                                    )
                                ) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Style 1008 shows its time in firstClock.
                        enabledToggle.isChecked = settings.hoursTwoDigitFree8!!
                    }

                    1009 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free9!!
                        // Index 8, entry true, so a hidden AM/PM clock of style 1009 becomes GONE.
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free9!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = settings.amPmVisibilityFree9!!
                            if (settings.format12or24Free9!!) {
                                if (settings.amPmVisibilityFree9!!) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Style 1009 writes its hour pattern to hourClock.
                        enabledToggle.isChecked = settings.hoursTwoDigitFree9!!
                    }

                    1010 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free10!!
                        // Index 9, entry true. Style 1010 reads its AM/PM visibility through
                        // settings.amPmVisibilityFree10, and a hidden AM/PM clock becomes GONE.
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free10!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = settings.amPmVisibilityFree10!!
                            if (settings.format12or24Free10!!) {
                                if (settings.amPmVisibilityFree10!!) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Style 1010 shows its time in firstClock.
                        enabledToggle.isChecked = settings.hoursTwoDigitFree10!!
                    }

                    1011 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free11!!
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free11!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_11",
                                false
                            )
                            if (settings.format12or24Free11!!) {
                                if (PreferenceUtils.getBoolean(
                                        ClockWidgetSettings.preferences,
                                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_11",
                                        false
                                    )
                                ) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Style 1011 writes its hour pattern to hourClock.
                        enabledToggle.isChecked = settings.hoursTwoDigitFree11!!
                    }

                    1012 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free12!!
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free12!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_12",
                                false
                            )
                            if (settings.format12or24Free12!!) {
                                if (PreferenceUtils.getBoolean(
                                        ClockWidgetSettings.preferences,
                                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_12",
                                        false
                                    )
                                ) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Style 1012 shows its time in firstClock, with no spaces around the
                        // colon.
                        enabledToggle.isChecked = settings.hoursTwoDigitFree12!!
                    }

                    1013 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free13!!
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free13!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_13",
                                true
                            )
                            if (settings.format12or24Free13!!) {
                                if (PreferenceUtils.getBoolean(
                                        ClockWidgetSettings.preferences,
                                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_13",
                                        true
                                    )
                                ) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Style 1013 writes its hour pattern to hourClock, next to the hours
                        // title.
                        enabledToggle.isChecked = settings.hoursTwoDigitFree13!!
                    }

                    1014 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free14!!
                        // Index 13, entry true. 1014 is in the INVISIBLE list of
                        // updatePreviewVisibility, so a hidden AM/PM clock keeps its space.
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free14!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = settings.amPmVisibilityFree14!!
                            if (settings.format12or24Free14!!) {
                                if (settings.amPmVisibilityFree14!!) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Style 1014 shows hours, minutes and seconds in firstClock; this switch
                        // pads the hour part.
                        enabledToggle.isChecked = settings.hoursTwoDigitFree14!!
                    }

                    1015 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free15!!
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free15!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_15",
                                false
                            )
                            if (settings.format12or24Free15!!) {
                                if (PreferenceUtils.getBoolean(
                                        ClockWidgetSettings.preferences,
                                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_15",
                                        false
                                    )
                                ) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Style 1015 writes its hour pattern to hourClock.
                        enabledToggle.isChecked = settings.hoursTwoDigitFree15!!
                    }

                    1016 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free16!!
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free16!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_16",
                                false
                            )
                            if (settings.format12or24Free16!!) {
                                if (PreferenceUtils.getBoolean(
                                        ClockWidgetSettings.preferences,
                                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_16",
                                        false
                                    )
                                ) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Style 1016 writes its hour pattern to hourClock.
                        enabledToggle.isChecked = settings.hoursTwoDigitFree16!!
                    }

                    1017 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free17!!
                        // Index 16, entry true. A hidden AM/PM clock in 1017 keeps its space.
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free17!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = settings.amPmVisibilityFree17!!
                            if (settings.format12or24Free17!!) {
                                if (settings.amPmVisibilityFree17!!) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Style 1017 writes its hour pattern to hourClock, with the fixed-text
                        // delimiter between it and the minutes.
                        enabledToggle.isChecked = settings.hoursTwoDigitFree17!!
                    }

                    1018 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free18!!
                        // Index 17, the last free entry, is true, so a hidden AM/PM clock in 1018
                        // keeps its space.
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free18!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = settings.amPmVisibilityFree18!!
                            if (settings.format12or24Free18!!) {
                                if (settings.amPmVisibilityFree18!!) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Style 1018 shows its time in firstClock, with no spaces around the
                        // colon.
                        enabledToggle.isChecked = settings.hoursTwoDigitFree18!!
                    }
                }
            }

            (!isFree) -> {
                // Paid branch. It has the same shape, but the AM/PM gate is dateRowVisible2,
                // indexed by customStyleId - freeStyleBase, where freeStyleBase is 2001.
                when (customStyleId) {
                    2001 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Paid1!!
                        // customStyleId 2001 minus 2001 gives index 0, and dateRowVisible2[0] is
                        // true, so the block runs. A hidden AM/PM clock stays INVISIBLE, since
                        // 2001 is on the paid list of updatePreviewVisibility.
                        val showDate = dateRowVisible2[customStyleId - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Paid1!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = settings.amPmVisibilityPaid1!!
                            if (settings.format12or24Paid1!!) {
                                if (settings.amPmVisibilityPaid1!!) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Paid style 2001 writes its hour pattern to hourClock.
                        enabledToggle.isChecked = settings.hoursTwoDigitPaid1!!
                    }

                    2002 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Paid2!!
                        // Index 1, entry true, so a hidden AM/PM clock in 2002 becomes GONE.
                        val showDate = dateRowVisible2[customStyleId - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Paid2!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = settings.amPmVisibilityPaid2!!
                            if (settings.format12or24Paid2!!) {
                                if (settings.amPmVisibilityPaid2!!) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Paid style 2002 shows its time in firstClock.
                        enabledToggle.isChecked = settings.hoursTwoDigitPaid2!!
                    }

                    2003 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Paid3!!
                        val showDate = dateRowVisible2[customStyleId - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Paid3!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_3",
                                false
                            )
                            if (settings.format12or24Paid3!!) {
                                if (PreferenceUtils.getBoolean(
                                        ClockWidgetSettings.preferences,
                                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_3",
                                        false
                                    )
                                ) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Paid style 2003 shows its time in firstClock.
                        enabledToggle.isChecked = settings.hoursTwoDigitPaid3!!
                    }

                    2004 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Paid4!!
                        val showDate = dateRowVisible2[customStyleId - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Paid4!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_4",
                                false
                            )
                            if (settings.format12or24Paid4!!) {
                                if (PreferenceUtils.getBoolean(
                                        ClockWidgetSettings.preferences,
                                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_4",
                                        false
                                    )
                                ) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Paid style 2004 writes its hour pattern to hourClock.
                        enabledToggle.isChecked = settings.hoursTwoDigitPaid4!!
                    }

                    2005 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Paid5!!
                        val showDate = dateRowVisible2[customStyleId - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Paid5!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_5",
                                false
                            )
                            if (settings.format12or24Paid5!!) {
                                if (PreferenceUtils.getBoolean(
                                        ClockWidgetSettings.preferences,
                                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_5",
                                        false
                                    )
                                ) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Paid style 2005 writes its hour pattern to hourClock.
                        enabledToggle.isChecked = settings.hoursTwoDigitPaid5!!
                    }

                    2006 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Paid6!!
                        val showDate = dateRowVisible2[customStyleId - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Paid6!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_6",
                                false
                            )
                            if (settings.format12or24Paid6!!) {
                                if (PreferenceUtils.getBoolean(
                                        ClockWidgetSettings.preferences,
                                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_6",
                                        false
                                    )
                                ) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Paid style 2006 shows its time in firstClock, with spaces around the
                        // colon.
                        enabledToggle.isChecked = settings.hoursTwoDigitPaid6!!
                    }

                    2007 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Paid7!!
                        val showDate = dateRowVisible2[customStyleId - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Paid7!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_7",
                                false
                            )
                            if (settings.format12or24Paid7!!) {
                                if (PreferenceUtils.getBoolean(
                                        ClockWidgetSettings.preferences,
                                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_7",
                                        false
                                    )
                                ) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Paid style 2007 writes its hour pattern to hourClock.
                        enabledToggle.isChecked = settings.hoursTwoDigitPaid7!!
                    }

                    2008 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Paid8!!
                        // Index 7, entry true. 2008 keeps the AM/PM space when the clock is
                        // hidden.
                        val showDate = dateRowVisible2[customStyleId - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Paid8!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = settings.amPmVisibilityPaid8!!
                            if (settings.format12or24Paid8!!) {
                                if (settings.amPmVisibilityPaid8!!) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Paid style 2008 shows its time in firstClock, with spaces around the
                        // colon.
                        enabledToggle.isChecked = settings.hoursTwoDigitPaid8!!
                    }

                    2009 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Paid9!!
                        // Index 8, entry true, so a hidden AM/PM clock in 2009 becomes GONE.
                        val showDate = dateRowVisible2[customStyleId - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Paid9!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = settings.amPmVisibilityPaid9!!
                            if (settings.format12or24Paid9!!) {
                                if (settings.amPmVisibilityPaid9!!) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Paid style 2009 shows its time in firstClock.
                        enabledToggle.isChecked = settings.hoursTwoDigitPaid9!!
                    }

                    2010 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Paid10!!
                        val showDate = dateRowVisible2[customStyleId - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Paid10!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_10",
                                false
                            )
                            if (settings.format12or24Paid10!!) {
                                if (PreferenceUtils.getBoolean(
                                        ClockWidgetSettings.preferences,
                                        "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_10",
                                        false
                                    )
                                ) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Paid style 2010 writes its hour pattern to hourClock.
                        enabledToggle.isChecked = settings.hoursTwoDigitPaid10!!
                    }

                    2011 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Paid11!!
                        // Index 10, entry true, so a hidden AM/PM clock in 2011 becomes GONE.
                        val showDate = dateRowVisible2[customStyleId - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Paid11!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = settings.amPmVisibilityPaid11!!
                            if (settings.format12or24Paid11!!) {
                                if (settings.amPmVisibilityPaid11!!) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Paid style 2011 writes its hour pattern to hourClock.
                        enabledToggle.isChecked = settings.hoursTwoDigitPaid11!!
                    }

                    2012 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Paid12!!
                        // Index 11, the last paid entry, is true, so the block runs for style
                        // 2012.
                        val showDate = dateRowVisible2[customStyleId - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Paid12!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            amPmToggle.isChecked = settings.amPmVisibilityPaid12!!
                            if (settings.format12or24Paid12!!) {
                                if (settings.amPmVisibilityPaid12!!) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Paid style 2012 writes its hour pattern to hourClock.
                        enabledToggle.isChecked = settings.hoursTwoDigitPaid12!!
                    }


                }
            }
        }
    }





    /**
     * Row aliases for updateOptionRows. optionRow2 is the AM/PM visibility row, optionRow3 the
     * time-colour row, optionRow4 the hour-colour row, optionRow6 the seconds-colour row,
     * optionRow7 the AM/PM colour row and optionRow9 the date-colour row. Each getter returns the
     * underlying lateinit view.
     */
    val optionRow2: LinearLayout get() = amPmRow
    val optionRow3: LinearLayout get() = fifthLayout
    val optionRow4: LinearLayout get() = minuteRow
    val optionRow6: LinearLayout get() = ampmRow
    val optionRow7: LinearLayout get() = ninthLayout
    val optionRow9: LinearLayout get() = dateRow



    /**
     * alternateToggles is dayRowVisible5 and allSetToggles is dayRowVisible1, the free tables for
     * optionRow5 and optionRow10.
     */
    val alternateToggles = dayRowVisible5
    val allSetToggles = dayRowVisible1

    /**
     * Shows or hides the option rows for the selected style and sets the
     * color heading and message to either the date or the day and date text.
     */
    fun updateOptionRows() {
        // Every row is set on each call, so a row shown for the previous style does not stay
        // visible. The index must fall within 0..17 (free) or 0..11 (paid), or the array read
        // throws ArrayIndexOutOfBoundsException.
        val showDayOnly = if (isFree) {
            // Worked example for firstMode 1013, which is index 12. The format, hour-colour,
            // minute-colour, seconds, date-colour and two-digit rows are shown. The AM/PM
            // visibility, time-colour, AM/PM colour, day and background rows are set to GONE.
            if (allOnToggles[firstMode - freeStyleBase]) optionRow1.visibility = View.VISIBLE else optionRow1.visibility = View.GONE
            // The visibility set here on amPmRow can be overwritten right afterwards by the 12/24
            // handling in refreshViews.
            if (dayRowVisible2[firstMode - freeStyleBase]) optionRow2.visibility = View.VISIBLE else optionRow2.visibility = View.GONE
            if (dayRowVisible3[firstMode - freeStyleBase]) optionRow3.visibility = View.VISIBLE else optionRow3.visibility = View.GONE
            if (dayRowVisible4[firstMode - freeStyleBase]) optionRow4.visibility = View.VISIBLE else optionRow4.visibility = View.GONE
            if (alternateToggles[firstMode - freeStyleBase]) optionRow5.visibility = View.VISIBLE else optionRow5.visibility = View.GONE
            // optionRow6 is the seconds-colour row, and it is visible only for 1013.
            if (dayRowVisible6[firstMode - freeStyleBase]) optionRow6.visibility = View.VISIBLE else optionRow6.visibility = View.GONE
            if (dayRowVisible7[firstMode - freeStyleBase]) optionRow7.visibility = View.VISIBLE else optionRow7.visibility = View.GONE
            if (dayRowVisible8[firstMode - freeStyleBase]) optionRow8.visibility = View.VISIBLE else optionRow8.visibility = View.GONE
            if (dayRowVisible9[firstMode - freeStyleBase]) optionRow9.visibility = View.VISIBLE else optionRow9.visibility = View.GONE
            if (allSetToggles[firstMode - freeStyleBase]) optionRow10.visibility = View.VISIBLE else optionRow10.visibility = View.GONE
            // backgroundRow is shown only for 1017.
            if (dayRowVisible11[firstMode - freeStyleBase]) backgroundRow.visibility = View.VISIBLE else backgroundRow.visibility = View.GONE
            // The last expression is the value of the if branch: free styles 1002, 1008, 1011,
            // 1015, 1017 and 1018 get the day-and-date wording.
            firstMode == 1002 || firstMode == 1008 || firstMode == 1011 || firstMode == 1015 || firstMode == 1017 || firstMode == 1018
        } else {
            // This branch uses customStyleId with the same subtraction of freeStyleBase, which
            // onCreate sets to 2001 here.
            if (dateRowVisible1[customStyleId - freeStyleBase]) optionRow1.visibility = View.VISIBLE else optionRow1.visibility = View.GONE
            // Worked example for customStyleId 2010, which is index 9. The format, hour, minute,
            // date and two-digit rows are shown. The AM/PM visibility, time-colour, AM/PM colour,
            // day, seconds and background rows are set to GONE; the seconds row is GONE for every
            // paid style, since dateRowVisible6 is all false.
            if (dateRowVisible2[customStyleId - freeStyleBase]) optionRow2.visibility = View.VISIBLE else optionRow2.visibility = View.GONE
            if (dateRowVisible3[customStyleId - freeStyleBase]) optionRow3.visibility = View.VISIBLE else optionRow3.visibility = View.GONE
            if (dateRowVisible4[customStyleId - freeStyleBase]) optionRow4.visibility = View.VISIBLE else optionRow4.visibility = View.GONE
            if (dateRowVisible5[customStyleId - freeStyleBase]) optionRow5.visibility = View.VISIBLE else optionRow5.visibility = View.GONE
            if (dateRowVisible6[customStyleId - freeStyleBase]) optionRow6.visibility = View.VISIBLE else optionRow6.visibility = View.GONE
            if (dateRowVisible7[customStyleId - freeStyleBase]) optionRow7.visibility = View.VISIBLE else optionRow7.visibility = View.GONE
            if (dateRowVisible8[customStyleId - freeStyleBase]) optionRow8.visibility = View.VISIBLE else optionRow8.visibility = View.GONE
            if (dateRowVisible9[customStyleId - freeStyleBase]) optionRow9.visibility = View.VISIBLE else optionRow9.visibility = View.GONE
            if (allEnabledToggles[customStyleId - freeStyleBase]) optionRow10.visibility = View.VISIBLE else optionRow10.visibility = View.GONE
            if (dateRowVisible11[customStyleId - freeStyleBase]) backgroundRow.visibility = View.VISIBLE else backgroundRow.visibility = View.GONE
            // Paid styles 2001, 2004, 2008, 2010 and 2011 get the day-and-date wording.
            customStyleId == 2001 || customStyleId == 2004 || customStyleId == 2008 || customStyleId == 2010 || customStyleId == 2011
        }
        // Both texts change together, so the heading and the message always describe the same set
        // of parts.
        if (showDayOnly) {
            // resources.getString resolves against the current configuration of the activity, so
            // the text follows the device language.
            dateLabelPreview.text = resources.getString(R.string.customization_day_and_date_color)
            messageView.text = resources.getString(R.string.customization_day_and_date_color_msg)
        } else {
            dateLabelPreview.text = resources.getString(R.string.customization_option_date_color)
            messageView.text = resources.getString(R.string.customization_option_date_color_msg)
        }
    }





    lateinit var ampmPreview: TextClock


    // Applies the time and date formats of the selected widget style to the preview clocks.
    @Suppress("SpellCheckingInspection")
    fun updateClockFormats() {
        // Each style case sets only one pattern slot, 24-hour or 12-hour, following
        // ActivityUtils.is24HourFormat(context). TextClock shows its 24-hour pattern when the
        // system is in 24-hour mode and its 12-hour pattern otherwise, so the unset slot keeps
        // whatever the layout gave it. Inside a slot, format12or24 true gives h or hh (1 to 12),
        // false gives H or HH (0 to 23), and hoursTwoDigit adds the leading zero.
        if (isFree) {
            // A free id outside 1001 to 1018 matches nothing and leaves every pattern as inflated.
            when (firstMode) {
                // Style 1001 uses one clock for hours and minutes, with spaces around the colon,
                // plus separate weekday and date clocks.
                1001 -> {
                    // The device-mode check only picks which slot is written; the text shown
                    // follows the stored flags. For example, at 21:05 with the 12-hour and
                    // two-digit flags on, either slot shows 09 : 05.
                    if (ActivityUtils.is24HourFormat(context)) {
                        // format12or24Free1 is read from ClockWidgetSettings as a nullable
                        // Boolean, so a null throws here.
                        if (ClockWidgetSettings.format12or24Free1!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree1!!) {
                                // hh pads the 12-hour value, so 9 PM shows as 09, while h would
                                // show 9.
                                firstClock.setFormat24Hour("hh : mm")
                            } else {
                                firstClock.setFormat24Hour("h : mm")
                            }
                        } else {
                            if (ClockWidgetSettings.hoursTwoDigitFree1!!) {
                                // HH is the padded hour from 0 to 23: 9 AM shows as 09 and 9 PM as
                                // 21.
                                firstClock.setFormat24Hour("HH : mm")
                            } else {
                                firstClock.setFormat24Hour("H : mm")
                            }
                        }
                        // The leading space in " d MMMM" and the trailing comma and space in
                        // "EEEE, " let the weekday and date clocks read as one phrase: the full
                        // weekday, a comma, the day number, then the full month name.
                        dateClock.setFormat24Hour(" d MMMM")
                        weekdayClock.setFormat24Hour("EEEE, ")
                    } else {
                        // The same four-way choice, written to the 12-hour slot, which TextClock
                        // uses when the system is not in 24-hour mode.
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

                // Style 1002 splits the time: hourClock takes the hour pattern, minuteClock mm and
                // amPmClock a. The date clock shows the short weekday, day and short month, and
                // weekdayClock shows the short weekday with a comma.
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
                        // The pattern a prints the AM or PM marker of the locale.
                        amPmClock.setFormat24Hour("a")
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

                // Style 1003 uses the one-view time, and in each of the four flag combinations
                // sets the same " a" AM/PM pattern. It sets no weekday or date pattern.
                1003 -> {
                    if (ActivityUtils.is24HourFormat(context)) {
                        if (ClockWidgetSettings.format12or24Free3!!) {
                            if (ClockWidgetSettings.hoursTwoDigitFree3!!) {
                                firstClock.setFormat24Hour("hh : mm")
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

                // Style 1004 has split hours and minutes plus AM/PM, and no date or weekday
                // pattern.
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

                // Style 1005 has the one-view time with AM/PM, the day number with the full month,
                // and the full weekday.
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

                // Style 1006 has a split time, a padded day through dd and the short weekday.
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
                        // dd pads the day of the month, so the fifth shows as 05, whereas d would
                        // give 5.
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

                // Style 1007 has a split time, AM/PM with no leading space, a plain day number and
                // the short weekday.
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

                // Style 1008 has the one-view time and a single date clock holding the weekday,
                // the month name and the padded day. It sets no weekday-clock or AM/PM pattern.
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

                // Style 1009 has a split time, AM/PM, the short weekday with day and short month,
                // and a short weekday clock.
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

                // Style 1010 has the one-view time, AM/PM, the padded day with the short month and
                // four-digit year, and the full weekday.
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

                // Style 1011 has a split time and AM/PM. Its date clock holds the short weekday,
                // day and month, and its weekday clock the full name.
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

                // Style 1012 writes the time with no spaces around the colon. At 21:05, with the
                // 12-hour flag off and two-digit on, it shows 21:05; with the 12-hour flag on it
                // shows 09:05.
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

                // Style 1013 puts seconds into ampmPreview with ss (that view is bound only for
                // this style) and a padded day into the date clock.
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
                        // ss prints the padded seconds, from 00 to 59.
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

                // Style 1014 includes seconds in the one-view time. At 21:05:07, the 12-hour
                // two-digit pattern hh:mm:ss shows 09:05:07.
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

                // Style 1015 has a split time and AM/PM, a date clock showing only the short
                // weekday, and a weekday clock showing the full name.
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

                // Style 1016 has a split time, AM/PM, the padded day with the short month, and the
                // full weekday.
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

                // Style 1017 has a split time. Its delimiter datePreview is a plain TextView and
                // gets fixed one-character text instead of a pattern. It also sets AM/PM, the full
                // weekday with short month and padded day, and the full weekday.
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
                        // This text is set in both slot branches, so the delimiter shows the same
                        // character in either device mode.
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

                // Style 1018 sets an hour-and-minute pattern on firstClock and also mm on
                // minuteClock. Its date clock shows the padded month and day followed by the short
                // weekday.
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
                        // MM/dd EEE prints month and day as two-digit numbers separated by a
                        // slash, then the short weekday.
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
            // A paid id outside 2001 to 2012 matches nothing.
            when (customStyleId) {
                // Paid style 2001 has a split time, AM/PM, the short weekday with padded day and
                // short month, and a short weekday clock.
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

                // Paid style 2002 has the one-view time with no spaces, AM/PM, and after a leading
                // space the padded day, short month and year. Its weekday clock shows the short
                // weekday with a comma, and minuteClock also gets mm.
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
                        // The leading space separates this date from the "EEE," text of
                        // weekdayClock when the two sit side by side.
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

                // Paid style 2003 has the one-view time, AM/PM, the short month and padded day
                // after a leading space, and the short weekday with a comma.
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

                // Paid style 2004 has a split time, AM/PM, and a date clock holding the short
                // month, padded day and short weekday.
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

                // Paid style 2005 has a split time, AM/PM, the short month with padded day, and
                // the full weekday.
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

                // Paid style 2006 has the one-view time with a spaced colon, the padded day with
                // short month and year, and the full weekday.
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

                // Paid style 2007 has a split time, the full month with padded day, and the full
                // weekday.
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

                // Paid style 2008 has the one-view spaced time, and a date clock holding the full
                // weekday, day and full month.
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

                // Paid style 2009 has the one-view spaced time, and a date clock holding the day,
                // short month, a comma and the year.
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

                // Paid style 2010 has a split time and a date clock holding the full weekday, day
                // and full month.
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
                        dateClock.setFormat24Hour("EEEE d MMMM")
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

                // Paid style 2011 has a split time and a date clock holding the short weekday,
                // padded day and full month.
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

                // Paid style 2012 splits its date across three clocks bound only for this style:
                // dateClock shows the day number, amPmLabel the month number and ninthClock the
                // year.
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
                        // M is the month as a number with no padding, from 1 to 12.
                        amPmLabel.setFormat24Hour("M")
                        // yyyy prints the four-digit year.
                        ninthClock.setFormat24Hour("yyyy")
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
                        amPmLabel.setFormat12Hour("M")
                        ninthClock.setFormat12Hour("yyyy")
                        weekdayClock.setFormat12Hour("EEEE")
                    }
                }
            }
        }
    }


    /**
     * dateExtraClock is another name for ninthClock, the year clock of style 2012.
     */
    private val dateExtraClock: TextClock? get() = ninthClock


    /**
     * firstRequestCode holds the code of the last colour row tapped; onClick writes it and
     * onColorSelected reads it. It starts at 1001, which matches no request code, so a colour
     * delivered before any row tap changes nothing.
     */
    private var firstRequestCode = 1001







    // Applies the picked color to the part chosen in onClick, its preview views and its card
    override fun onColorSelected(dialogId: Int, color: Int) {
        // The dialogId parameter is not consulted; the part is chosen from firstRequestCode. Each
        // case updates the field that onClick seeds the picker from, colours the preview, colours
        // the indicator card, then calls saveColor with the same code, which also broadcasts the
        // widget update.
        if (isFree) {
            when (firstRequestCode) {
                // Request 101, the time colour. firstIndex is the storage behind timeColor, so
                // this path and applyColors work on the same value.
                101 -> {
                    firstIndex = color
                    firstClock!!.setTextColor(color)

                    cardTimeBackground!!.setCardBackgroundColor(color)
                    // Free styles 1003, 1005 and 1014 also give the AM/PM clock the new time
                    // colour and put it in amPmColor. The stored AM/PM key is not written here.
                    if (firstMode == 1003 || firstMode == 1005 || firstMode == 1014) {
                        amPmColor = color
                        amPmClock!!.setTextColor(color)
                    }

                    // The code passed is the literal code of this case, not dialogId, so saveColor
                    // maps it to the TIME_COLOR key of the current style.
                    saveColor(color, 101)
                }

                // Request 102, the hours colour.
                102 -> {
                    hoursColor = color
                    hourClock!!.setTextColor(color)
                    // In style 1013 the hours title follows the hours colour; hoursLabel is bound
                    // only for that style.
                    if (firstMode == 1013) hoursLabel!!.setTextColor(color)

                    cardHours!!.setCardBackgroundColor(color)
                    saveColor(color, 102)
                }

                // Request 103, the minute colour, kept in minutesColor behind minuteColor.
                103 -> {
                    minutesColor = color
                    // The delimiter follows the minute colour except in 1017, where it carries the
                    // background colour set by request 107.
                    if (firstMode != 1017) datePreview!!.setTextColor(color)
                    minuteClock!!.setTextColor(color)
                    if (firstMode == 1013) minutesLabel!!.setTextColor(color)

                    cardMinutes!!.setCardBackgroundColor(color)
                    saveColor(color, 103)
                }

                // Request 108, the seconds colour, kept in ampmColor behind secondClockColor. The
                // seconds row that opens this request is shown only for 1013, the style that binds
                // ampmPreview.
                108 -> {
                    ampmColor = color
                    ampmPreview!!.setTextColor(color)
                    // The seconds title follows the seconds colour only in 1013, the one style
                    // that binds ampmLabelView.
                    if (firstMode == 1013) ampmLabelView!!.setTextColor(color)

                    cardSeconds!!.setCardBackgroundColor(color)
                    saveColor(color, 108)
                }

                // Request 104, the AM/PM colour, kept in amPmColor behind amOrPmColor.
                104 -> {
                    amPmColor = color
                    amPmClock!!.setTextColor(color)

                    cardAmPm!!.setCardBackgroundColor(color)
                    saveColor(color, 104)
                }

                // Request 105, the day colour, kept in sixthIndex behind dayColor.
                105 -> {
                    sixthIndex = color
                    weekdayClock!!.setTextColor(color)

                    cardWeekday!!.setCardBackgroundColor(color)
                    saveColor(color, 105)
                }

                // Request 106, the date colour. The date title follows it in 1013.
                106 -> {
                    dateColor = color
                    dateClock!!.setTextColor(color)
                    if (firstMode == 1013) dateLabel!!.setTextColor(color)

                    cardDate!!.setCardBackgroundColor(color)
                    saveColor(color, 106)
                }

                // Request 107, the time background. The background row that opens it is shown only
                // for 1017.
                107 -> {
                    // In 1017 the delimiter takes this colour, matching applyColors, which
                    // repaints it with bg.
                    if (firstMode == 1017) datePreview!!.setTextColor(color)
                    accentColor = color

                    accentBar!!.setBackgroundColor(color)

                    backgroundColorCard!!.setCardBackgroundColor(color)
                    saveColor(color, 107)
                }
            }
        } else {
            // Paid branch. It uses the same request codes, but the rule that the AM/PM clock
            // follows the time colour and the extra date clocks use paid ids.
            when (firstRequestCode) {
                101 -> {
                    firstIndex = color
                    firstClock!!.setTextColor(color)
                    // Paid styles 2002, 2008 and 2009 colour the AM/PM clock with the time colour,
                    // the same list applyColors uses.
                    if (customStyleId == 2002 || customStyleId == 2008 || customStyleId == 2009) {
                        amPmColor = color
                        amPmClock!!.setTextColor(color)
                    }

                    cardTimeBackground!!.setCardBackgroundColor(color)
                    saveColor(color, 101)
                }

                // Request 102 on paid screens. There are no title labels, so only hourClock and
                // its card change.
                102 -> {
                    hoursColor = color
                    hourClock!!.setTextColor(color)

                    cardHours!!.setCardBackgroundColor(color)
                    saveColor(color, 102)
                }

                // Request 103 on paid screens changes only minuteClock and its card; the delimiter
                // gets the minute colour again on the next applyColors.
                103 -> {
                    minutesColor = color
                    minuteClock!!.setTextColor(color)

                    cardMinutes!!.setCardBackgroundColor(color)
                    saveColor(color, 103)
                }

                108 -> {
                    ampmColor = color
                    ampmPreview!!.setTextColor(color)

                    cardSeconds!!.setCardBackgroundColor(color)
                    saveColor(color, 108)
                }

                // Request 104 on paid screens. The AM/PM colour row is shown only for 2001, 2011
                // and 2012, by dateRowVisible7.
                104 -> {
                    amPmColor = color
                    amPmClock!!.setTextColor(color)

                    cardAmPm!!.setCardBackgroundColor(color)
                    saveColor(color, 104)
                }

                // Request 105 on paid screens updates the day colour of weekdayClock and its card.
                105 -> {
                    sixthIndex = color
                    weekdayClock!!.setTextColor(color)

                    cardWeekday!!.setCardBackgroundColor(color)
                    saveColor(color, 105)
                }

                // Request 106. In 2012 the month clock and the year clock follow the date colour
                // too.
                106 -> {
                    dateColor = color
                    dateClock!!.setTextColor(color)
                    if (customStyleId == 2012) {
                        amPmLabel!!.setTextColor(color)
                        dateExtraClock!!.setTextColor(color)
                    }

                    cardDate!!.setCardBackgroundColor(color)
                    saveColor(color, 106)
                }

                107 -> {
                    accentColor = color

                    accentBar!!.setBackgroundColor(color)

                    backgroundColorCard!!.setCardBackgroundColor(color)
                    saveColor(color, 107)
                }
            }
        }
    }

    /**
     * Dismissing the picker does nothing: the fields and stored colours stay as they are, and
     * firstRequestCode keeps its last value until the next row tap.
     */
    override fun onDialogDismissed(dialogId: Int) {
    }

    /**
     * Back returns RESULT_OK with an empty Intent and finishes. Nothing else is saved here, since
     * colours are written as they are picked.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, Intent())
        finish()
    }

    /**
     * All eight colour rows share this listener, and the tapped view decides the request code.
     */
    override fun onClick(view: View) {
        // when compares with equals, which for views means identity. fifthLayout is the time row,
        // minuteRow the hour row, optionRow5 minutes, ampmRow seconds, ninthLayout AM/PM,
        // optionRow8 day, dateRow date and backgroundRow the time background.
        val requestCode = when (view) {
            fifthLayout -> 101
            minuteRow -> 102
            optionRow5 -> 103
            ampmRow -> 108
            ninthLayout -> 104
            optionRow8 -> 105
            dateRow -> 106
            backgroundRow -> 107
            else -> null
        }
        // Only a matched view updates firstRequestCode. Any other view leaves the previous code in
        // place, and the picker opens for that earlier part.
        requestCode?.let { firstRequestCode = it }

        val presetColors = ColorPickerDialog.MATERIAL_COLORS

        // The seed colour comes from the field that applyColors loaded for that part. For example,
        // if applyColors loaded white for hours, tapping the hour row opens the picker at white.
        val initialColor = when (firstRequestCode) {
            101 -> firstIndex
            102 -> hoursColor
            103 -> minutesColor
            104 -> amPmColor
            105 -> sixthIndex
            106 -> dateColor
            107 -> accentColor
            108 -> ampmColor
            else -> ResourcesCompat.getColor(resources, R.color.colorWhite, null)
        }

        // Color picker starting from the chosen part's current color
        val dialog = ColorPickerDialog.newBuilder().apply {
            // setColor seeds the picker with initialColor. Before any row has been tapped,
            // firstRequestCode is 1001 and the colorWhite fallback applies.
            setColor(initialColor)
            setShowColorShades(true)
            setAllowCustom(true)
            setAllowPresets(true)
            setColorShape(1)
            setDialogType(0)
            // The alpha slider lets the user pick partly transparent colours, which are stored as
            // full ARGB ints.
            setShowAlphaSlider(true)
        }.create()

        // The picked color comes back through onColorSelected(), which reads firstRequestCode, so that field
        // must not change while the dialog is open.
        dialog.show(supportFragmentManager, "color-picker-dialog")
    }


    ////////////////////////////////////////////////////////////
    //                      Views                             //
    ////////////////////////////////////////////////////////////



    // This part of the activity holds the view lookups and
    // preview setup in onCreate, the handling of the permission result, and the
    // update when the activity resumes. The members below are declared in other parts:
    // fun applyColors()
    // fun refreshViews()
    // fun updateOptionRows()
    // fun updateClockFormats()
    /**
     * Called when the activity is first created. Sets the content view and inflates the preview
     * layout of the free or paid widget.
     * @param savedInstanceState The saved instance state Bundle, or null if none.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters in this method: the screen views are found before the preview is inflated,
        // the settings object is initialised before any setting is read, the style ids are set
        // before the ViewStub layout is chosen, and the three refresh calls run before the
        // listeners are attached.
        super.onCreate(savedInstanceState)
        // This layout holds the option rows, the indicator cards and the ViewStub for the preview,
        // and every findViewById below depends on it.
        setContentView(R.layout.activity_digital_widget_customization)
        // context must be set before refreshViews, which passes it to permission checks and
        // WallpaperManager.
        context = this

        fabButton = findViewById(R.id.activity_clock_customization_add_automatically_fab_btn)
        toolbar = findViewById<Toolbar>(R.id.activity_clock_customization_toolbar)
        dateLabelPreview = findViewById(R.id.activity_clock_customization_option_tv_date_color_heading)
        messageView = findViewById(R.id.activity_clock_customization_option_tv_date_color_msg)
        // The ViewStub is looked up before inflate(). After inflation it leaves the hierarchy, and
        // this reference serves only for that one call.
        viewStub = findViewById<ViewStub>(R.id.activity_clock_customization_include_view)
        // The four switches are bound here, and their listeners are attached at the end of
        // onCreate.
        firstSwitch = findViewById(R.id.activity_clock_customization_option_wallpaper_shown_or_not_switch)
        secondSwitch = findViewById(R.id.activity_clock_customization_option_12_or_24_format_switch)
        amPmToggle = findViewById(R.id.activity_clock_customization_option_am_or_pm_visibility_switch)
        enabledToggle = findViewById(R.id.activity_clock_customization_option_hour_always_two_digits_switch)
        // firstLayout is the container of the stub, which gets extra padding for style 1017 below.
        firstLayout = findViewById<LinearLayout>(R.id.activity_clock_customization_lly_viewstub)
        optionRow1 = findViewById(R.id.activity_clock_customization_option_12_or_24_format_lly)
        amPmRow = findViewById(R.id.activity_clock_customization_option_am_or_pm_visibility_lly)
        fifthLayout = findViewById<LinearLayout>(R.id.activity_clock_customization_option_time_color_lly)
        // minuteRow is bound to the hour-colour row id, and two lines down ampmRow is bound to the
        // seconds-colour row id; the field names and ids do not match.
        minuteRow = findViewById(R.id.activity_clock_customization_option_hour_color_lly)
        optionRow5 = findViewById(R.id.activity_clock_customization_option_minute_color_lly)
        ampmRow = findViewById(R.id.activity_clock_customization_option_second_color_lly)
        ninthLayout = findViewById<LinearLayout>(R.id.activity_clock_customization_option_am_or_pm_color_lly)
        optionRow8 = findViewById(R.id.activity_clock_customization_option_day_color_lly)
        dateRow = findViewById(R.id.activity_clock_customization_option_date_color_lly)
        backgroundRow = findViewById(R.id.activity_clock_customization_option_time_background_color_lly)
        optionRow10 = findViewById<LinearLayout>(R.id.activity_clock_customization_option_two_digits_hour_lly)
        fourteenthLayout = findViewById<LinearLayout>(R.id.activity_clock_customization_option_reset_all_lly)
        fifteenthLayout = findViewById(R.id.activity_clock_customization_option_select_onclick_method_lly)
        // The wallpaper row is a local view, hidden on API 33 (TIRAMISU) and above and shown below
        // that.
        val wallpaperRow: LinearLayout = findViewById(R.id.activity_clock_customization_option_wallpaper_shown_or_not_lly)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            wallpaperRow.setVisibility(View.GONE)
        } else {
            wallpaperRow.setVisibility(View.VISIBLE)
        }
        previewImage = findViewById<ImageView>(R.id.activity_clock_customization_preview_iv_wallpaper)
        // Indicator cards: each sits beside a colour row and mirrors the colour of that part.
        cardTimeBackground = findViewById(R.id.activity_clock_customization_option_cv_time_color_indicator)
        cardHours = findViewById(R.id.activity_clock_customization_option_cv_hour_color_indicator)
        cardMinutes = findViewById(R.id.activity_clock_customization_option_cv_minute_color_indicator)
        cardSeconds = findViewById(R.id.activity_clock_customization_option_cv_second_color_indicator)
        cardAmPm = findViewById(R.id.activity_clock_customization_option_cv_am_or_pm_color_indicator)
        cardWeekday = findViewById(R.id.activity_clock_customization_option_cv_day_color_indicator)
        cardDate = findViewById(R.id.activity_clock_customization_option_cv_date_color_indicator)
        // backgroundColorCard is the time background indicator, reached as cardBg.
        backgroundColorCard = findViewById(R.id.activity_clock_customization_option_cv_time_background_color_indicator)

        // The toolbar becomes the support action bar, so getSupportActionBar() returns non-null
        // afterwards, which the !! on the next line relies on.
        setSupportActionBar(toolbar)
        val actionBar: j0_2 = getSupportActionBar()!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        // The navigation icon is replaced after home-as-up is enabled, and clicks on it go to
        // DigitalCustomizationClickListener with code 0.
        toolbar.setNavigationIcon(
            ResourceDrawables.getDrawable(getResources(), R.drawable.ic_back_arrow, null)
        )
        val titleText: String = getResources().getString(R.string.customization_toolbar_title_customization)
        actionBar.setTitle(titleText)
        toolbar.setTitleTextColor(ResourceColors.getColor(getResources(), R.color.colorWhite, null))
        toolbar.setNavigationOnClickListener(
            DigitalCustomizationClickListener(
                this,
                0
            )
        )
        // settings points to the ClockWidgetSettings object, and initialize(this) runs before
        // anything reads preferences, the editor or the flags.
        settings = ClockWidgetSettings
        settings.initialize(this)
        // isPurchased() is read after initialize, so it sees initialised state.
        secondFlag = ClockWidgetSettings.isPurchased()
        val intent: Intent = getIntent()
        // A missing IS_FREE_WIDGET extra means paid mode.
        isFree = intent.getBooleanExtra("IS_FREE_WIDGET", false)
        // freeStyleBase follows the mode, 1001 for free and 2001 for paid, and every table index
        // in this class is a style id minus this base.
        freeStyleBase =
            if (isFree) 1001 else 2001
        // Only one of firstMode and customStyleId receives the WIDGET_ID extra, and the other
        // keeps 1. A missing extra defaults to the base, so style 1 of the mode is shown.
        if (isFree) firstMode = intent.getIntExtra("WIDGET_ID", freeStyleBase) else customStyleId =
            intent.getIntExtra("WIDGET_ID", freeStyleBase)
        // styleLayout stays 0 for an unknown id, which skips the inflation below.
        var styleLayout = 0
        if (isFree) {
            when (firstMode) {
                1001 -> styleLayout = R.layout.free_digital_widget_1
                1002 -> styleLayout = R.layout.free_digital_widget_2
                1003 -> styleLayout = R.layout.free_digital_widget_3
                1004 -> styleLayout = R.layout.free_digital_widget_4
                1005 -> styleLayout = R.layout.free_digital_widget_5
                1006 -> styleLayout = R.layout.free_digital_widget_6
                1007 -> styleLayout = R.layout.free_digital_widget_7
                1008 -> styleLayout = R.layout.free_digital_widget_8
                1009 -> styleLayout = R.layout.free_digital_widget_9
                1010 -> styleLayout = R.layout.free_digital_widget_10
                1011 -> styleLayout = R.layout.free_digital_widget_11
                1012 -> styleLayout = R.layout.free_digital_widget_12
                1013 -> styleLayout = R.layout.free_digital_widget_13
                1014 -> styleLayout = R.layout.free_digital_widget_14
                1015 -> styleLayout = R.layout.free_digital_widget_15
                1016 -> styleLayout = R.layout.free_digital_widget_16
                // Style 1017 also pads the preview container by 50 top and bottom. setPadding
                // takes pixels, not dp, so the visible gap varies with screen density.
                1017 -> {
                    styleLayout = R.layout.free_digital_widget_17
                    firstLayout.setPadding(0, 50, 0, 50)
                }

                1018 -> styleLayout = R.layout.free_digital_widget_18
            }
        } else {
            when (customStyleId) {
                2001 -> styleLayout = R.layout.paid_digital_clock_1
                2002 -> styleLayout = R.layout.paid_digital_clock_2
                2003 -> styleLayout = R.layout.paid_digital_clock_3
                2004 -> styleLayout = R.layout.paid_digital_clock_4
                2005 -> styleLayout = R.layout.paid_digital_clock_5
                2006 -> styleLayout = R.layout.paid_digital_clock_6
                2007 -> styleLayout = R.layout.paid_digital_clock_7
                2008 -> styleLayout = R.layout.paid_digital_clock_8
                2009 -> styleLayout = R.layout.paid_digital_clock_9
                2010 -> styleLayout = R.layout.paid_digital_clock_10
                2011 -> styleLayout = R.layout.paid_digital_clock_11
                2012 -> styleLayout = R.layout.paid_digital_clock_12
            }
        }
        // A ViewStub can be inflated only once, and onCreate is the one caller shown.
        if (styleLayout != 0) {
            viewStub.setLayoutResource(styleLayout)
            viewStub.inflate()
        }
        // Preview views are found after inflation. Both modes bind the same seven ids, and
        // style-specific extras are bound only for their own style.
        if (isFree) {
            firstClock = findViewById(R.id.widget_time)
            hourClock = findViewById(R.id.widget_time_hours)
            datePreview = findViewById(R.id.widget_time_delimiter)
            minuteClock = findViewById(R.id.widget_time_minute)
            amPmClock = findViewById(R.id.widget_time_am_pm)
            weekdayClock = findViewById(R.id.widget_day)
            dateClock = findViewById(R.id.widget_date)
            // Only style 1013 binds the seconds clock and the title labels; other styles leave
            // these lateinit fields unassigned.
            if (firstMode == 1013) {
                ampmPreview = findViewById(R.id.widget_time_second)
                hoursLabel = findViewById(R.id.widget_title_hour)
                minutesLabel = findViewById(R.id.widget_title_minute)
                ampmLabelView = findViewById(R.id.widget_title_second)
                dateLabel = findViewById(R.id.widget_title_date)
            }
            // accentBar is bound only for the 1017 preview.
            if (firstMode == 1017) accentBar =
                findViewById(R.id.widget_date_time_background_color)
        } else {
            firstClock = findViewById(R.id.widget_time)
            hourClock = findViewById(R.id.widget_time_hours)
            datePreview = findViewById(R.id.widget_time_delimiter)
            minuteClock = findViewById(R.id.widget_time_minute)
            amPmClock = findViewById(R.id.widget_time_am_pm)
            weekdayClock = findViewById(R.id.widget_day)
            dateClock = findViewById(R.id.widget_date)
            // Only 2012 binds the extra month and year clocks.
            if (customStyleId == 2012) {
                ninthClock = findViewById(R.id.widget_date_3_clock_premium)
                amPmLabel = findViewById(R.id.widget_date_2_clock_premium)
            }
        }
        // The rows come first, then refreshViews, which can override the AM/PM row, then
        // applyColors, which needs the views bound above.
        updateOptionRows()
        refreshViews()
        applyColors()

        // The listeners are attached after refreshViews set the checked states, so the initial
        // sync does not fire them. The second argument tells ClockOptionListener which switch it
        // serves.
        enabledToggle.setOnCheckedChangeListener(ClockOptionListener(this, 0))
        firstSwitch.setOnCheckedChangeListener(ClockOptionListener(this, 1))
        amPmToggle.setOnCheckedChangeListener(ClockOptionListener(this, 2))
        secondSwitch.setOnCheckedChangeListener(ClockOptionListener(this, 3))
        // The floating button is shown only from API 26 (O) upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) fabButton.setVisibility(View.VISIBLE)
        else fabButton.setVisibility(View.GONE)
        // The eight colour rows share onClick, which maps each one to a request code.
        ninthLayout.setOnClickListener(this)
        minuteRow.setOnClickListener(this)
        optionRow5.setOnClickListener(this)
        ampmRow.setOnClickListener(this)
        optionRow8.setOnClickListener(this)
        dateRow.setOnClickListener(this)
        fifthLayout.setOnClickListener(this)
        backgroundRow.setOnClickListener(this)
        // The floating button, the reset-all row and the fifteenthLayout row go to
        // DigitalCustomizationClickListener with codes 1, 2 and 3; code 0 went to the toolbar
        // navigation.
        fabButton.setOnClickListener(
            DigitalCustomizationClickListener(
                this,
                1
            )
        )
        fourteenthLayout.setOnClickListener(
            DigitalCustomizationClickListener(
                this,
                2
            )
        )
        fifteenthLayout.setOnClickListener(
            DigitalCustomizationClickListener(
                this,
                3
            )
        )
        // A non-zero result is treated as not granted and starts the request. The request code
        // 1234 must match the check in onRequestPermissionsResult. With the wallpaper setting on,
        // refreshViews has already asked.
        if (!settings.shouldWallpaperShow!! && ContextCompat.checkSelfPermission(
                context,
                "android.permission.READ_EXTERNAL_STORAGE"
            ) != 0
        ) {
            PermissionRequester.requestPermissions(
                context, arrayOf<String?>("android.permission.READ_EXTERNAL_STORAGE"), 1234
            )
        }
    }


    /**
     * Handles the answer to request 1234 from refreshViews or onCreate. Any other request code
     * gets only the super call.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1234) {
            // An empty grantResults counts as a denial, and 0 is PERMISSION_GRANTED.
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                // On a grant, the wallpaper is shown, the stored option is turned on and the
                // switch is checked, so all three agree.
                previewImage.setImageDrawable(WallpaperManager.getInstance(context).getDrawable())
                ClockWidgetSettings.setShouldWallpaperShow(true)
                firstSwitch.setChecked(true)
            } else {
                // On a denial, the switch, the stored option and the backdrop are all reset, to
                // off and dark gray.
                firstSwitch.setChecked(false)
                ClockWidgetSettings.setShouldWallpaperShow(false)
                previewImage.setImageDrawable(null)
                previewImage.setBackgroundColor(
                    ResourceColors.getColor(
                        getResources(), R.color.colorExtraDarkGray, null
                    )
                )
            }
        }
    }


    /**
     * On each resume the preview patterns are set again from ActivityUtils.is24HourFormat and the
     * stored flags, so they follow any change made while the screen was away. On first start this
     * repeats the call that refreshViews already made in onCreate.
     */
    override fun onResume() {
        super.onResume()
        updateClockFormats()
    }
}
