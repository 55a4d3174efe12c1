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

import base.CustomizationHost
import listener.CustomizationListener
import support.ScreenComponent

/**
 * Extends CustomizationHost and also implements View.OnClickListener and CustomizationListener, so
 * the activity itself can be passed wherever either listener is expected.
 */
class DigitalCustomizationActivity : CustomizationHost(), View.OnClickListener, CustomizationListener {

    companion object {
        /**
         * Default for firstIndex.
         */
        const val NONE = 0
    }

    var customStyleId = 1
    var firstIndex = NONE
    var secondFlag = false
    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException, so views and dialogs must be set before use.
     */
    lateinit var firstDialog: Dialog
    lateinit var secondDialog: Dialog
    /**
     * Color fields start at 0, which as an Android ARGB int is fully transparent until a real
     * color is assigned.
     */
    var hoursColor: Int = 0
    var minutesColor: Int = 0
    var ampmColor: Int = 0
    lateinit var context: DigitalCustomizationActivity
    var defaultPinCode = 123456
    lateinit var cardTimeBackground: CardView
    var dateColor: Int = 0
    lateinit var messageView: TextView
    lateinit var hourClock: TextClock
    lateinit var minuteClock: TextClock
    lateinit var amPmClock: TextClock
    lateinit var weekdayClock: TextClock
    lateinit var dateClock: TextClock
    lateinit var ninthClock: TextClock
    var isFree = false
    /**
     * Has 18 entries, the same length as each dayRowVisible array.
     */
    val allOnToggles = arrayOf(true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true)
    /**
     * Has 12 entries, the same length as each dateRowVisible array.
     */
    val allEnabledToggles = arrayOf(true, true, true, true, true, true, true, true, true, true, true, true)
    /**
     * A val only fixes the array reference; single entries can still be reassigned.
     */
    val dateRowVisible1 = arrayOf(true, true, true, true, true, true, true, true, true, true, true, true)
    val dateRowVisible2 = arrayOf(true, true, false, false, false, false, false, true, true, false, true, true)
    val dateRowVisible3 = arrayOf(false, true, true, false, false, true, false, true, true, false, false, false)
    val dateRowVisible4 = arrayOf(true, false, false, true, true, false, true, false, false, true, true, true)
    /**
     * Holds the same flags as dateRowVisible4, but it is a separate array, so changing an entry in
     * one leaves the other unchanged.
     */
    val dateRowVisible5 = arrayOf(true, false, false, true, true, false, true, false, false, true, true, true)
    val dateRowVisible6 = arrayOf(false, false, false, false, false, false, false, false, false, false, false, false)
    val dateRowVisible7 = arrayOf(true, false, false, false, false, false, false, false, false, false, true, true)
    val dateRowVisible8 = arrayOf(false, true, true, false, true, true, true, false, true, false, false, true)
    val dateRowVisible9 = arrayOf(true, true, true, true, true, true, true, true, true, true, true, true)
    val dateRowVisible11 = arrayOf(false, false, false, false, false, false, false, false, false, false, false, false)
    val dayRowVisible1 = arrayOf(true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true)
    val dayRowVisible2 = arrayOf(false, false, true, false, true, false, true, false, true, true, false, false, false, true, false, false, true, true)
    val dayRowVisible3 = arrayOf(true, false, true, false, true, false, false, true, false, false, false, true, false, true, false, false, false, true)
    val dayRowVisible4 = arrayOf(false, true, false, true, false, true, true, false, true, false, true, false, true, false, true, true, true, false)
    /**
     * Holds the same flags as dayRowVisible4, but it is a separate array, so changing an entry in
     * one leaves the other unchanged.
     */
    val dayRowVisible5 = arrayOf(false, true, false, true, false, true, true, false, true, false, true, false, true, false, true, true, true, false)
    val dayRowVisible6 = arrayOf(false, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false)
    val dayRowVisible7 = arrayOf(false, false, false, false, false, false, true, false, true, false, false, false, false, false, false, false, true, true)
    val dayRowVisible8 = arrayOf(true, false, false, false, true, true, false, false, false, false, false, true, false, true, false, true, false, false)
    val dayRowVisible9 = arrayOf(true, true, false, false, true, true, false, true, false, false, true, true, true, true, true, true, true, true)
    val dayRowVisible11 = arrayOf(false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, true, false)
    var firstMode = 1

    lateinit var toolbar: Toolbar
    lateinit var cardHours: CardView
    lateinit var cardMinutes: CardView
    lateinit var cardSeconds: CardView
    lateinit var cardAmPm: CardView
    lateinit var cardWeekday: CardView
    lateinit var cardDate: CardView

    lateinit var firstRadioButton: RadioButton
    lateinit var secondRadioButton: RadioButton
    lateinit var thirdRadioButton: RadioButton
    lateinit var formatRadioGroup: RadioGroup
    lateinit var accentBar: LinearLayout
    lateinit var previewImage: ImageView

    lateinit var firstLayout: LinearLayout
    lateinit var backgroundColorCard: CardView
    var sixthIndex = 0
    var accentColor = 0

    lateinit var minuteRow: LinearLayout
    lateinit var amPmRow: LinearLayout
    /**
     * amPmRow and ampmRow are two distinct fields despite the near-identical names.
     */
    lateinit var ampmRow: LinearLayout
    lateinit var dateRow: LinearLayout
    lateinit var backgroundRow: LinearLayout

    lateinit var firstSwitch: SwitchCompat
    lateinit var secondSwitch: SwitchCompat
    lateinit var amPmToggle: SwitchCompat
    lateinit var enabledToggle : SwitchCompat

    lateinit var optionRow1: LinearLayout
    lateinit var optionRow5: LinearLayout
    lateinit var optionRow8: LinearLayout
    lateinit var fifthLayout: LinearLayout
    lateinit var fourteenthLayout: LinearLayout
    lateinit var optionRow10: LinearLayout
    lateinit var ninthLayout: LinearLayout
    lateinit var fifteenthLayout: LinearLayout

    /**
     * Both freeStyleBase and lastStyleId start at 1001, while customStyleId starts at 1.
     */
    var freeStyleBase = 1001
    var lastStyleId = 1001
    lateinit var screenComponent: ScreenComponent
    lateinit var fabButton: FloatingActionButton
    /**
     * A separate field from ampmColor; assigning one leaves the other unchanged.
     */
    var amPmColor : Int = 0
    lateinit var firstClock : TextClock
    lateinit var secondClock : TextClock
    lateinit var thirdClock : TextClock
    lateinit var firstLabelView : TextView
    lateinit var secondLabelView : TextView
    lateinit var ampmLabelView : TextView
    lateinit var dateLabel : TextView
    lateinit var dateLabelPreview : TextView
    lateinit var datePreview : TextView
    /**
     * A ViewStub can be inflated only once. After that it is removed from its parent, and a second
     * inflate throws IllegalStateException.
     */
    lateinit var viewStub: ViewStub

}
