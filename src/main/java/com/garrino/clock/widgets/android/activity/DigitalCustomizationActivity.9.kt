package com.garrino.clock.widgets.android.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextClock
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import com.garrino.clock.widgets.android.free.R
import i8.i_2
import i8.j_2
import i8.k_2
import app.clock.ClockWidgetSettings

class DigitalCustomizationActivity : AppCompatActivity(), k_2, View.OnClickListener {

    private var firstClock: TextClock? = null
    private var hourClock: TextClock? = null
    private var minuteClock: TextClock? = null
    private var weekdayClock: TextClock? = null
    private var datePreview: TextView? = null
    private var dateClock: TextClock? = null
    private var ampmPreview: TextClock? = null
    private var dateLabelPreview: TextView? = null
    private var amPmClock: TextClock? = null
    private var amPmLabel: TextClock? = null
    private var dateLabel: TextView? = null
    private var dateExtraClock: TextClock? = null

    private var fifthLayout: LinearLayout? = null
    private var minuteRow: LinearLayout? = null

    private var ninthLayout: LinearLayout? = null
    private var dateRow: LinearLayout? = null
    private var backgroundRow: LinearLayout? = null
    private var isFree: Boolean = false
    /**
     * The code set by the last onClick picks the branch in e(). The starting value 1001 matches no
     * branch there, so a color reported before any tap changes nothing.
     */
    private var firstRequestCode = 1001

    private var firstMode = 1

    private var customStyleId: Int = 1

    private var firstIndex: Int = 0
    private var hoursColor: Int = 0
    private var minutesColor: Int = 0
    private var amPmColor: Int = 0
    private var dateColor: Int = 0
    private var sixthIndex: Int = 0
    private var ampmColor: Int = 0
    private var accentColor: Int = 0

    private var cardTimeBackground: CardView? = null
    private var cardHours: CardView? = null
    private var cardMinutes: CardView? = null
    private var cardSeconds: CardView? = null
    private var cardAmPm: CardView? = null
    private var cardWeekday: CardView? = null
    private var cardDate: CardView? = null
    private var backgroundColorCard: CardView? = null
    private var accentBar: LinearLayout? = null

    private var hoursLabel: TextView? = null
    private var minutesLabel: TextView? = null
    private var ampmLabelView: TextView? = null
    private var settings: ClockWidgetSettings? = null

    private var optionRow5: LinearLayout? = null
    private var ampmRow: LinearLayout? = null
    private var optionRow8: LinearLayout? = null

    // Applies the picked color to the part chosen in onClick, its preview views and its card
    override fun e(color: Int) {
        // The two branches differ only in which mode field decides the extra views to recolor.
        // Each branch passes its request code to saveColor, so the stored value matches the part
        // that was chosen.
        if (isFree) {
            when (firstRequestCode) {
                101 -> {
                    firstIndex = color
                    // Every view used in a branch must be bound before a color arrives, or the !!
                    // throws.
                    firstClock!!.setTextColor(color)

                    cardTimeBackground!!.setCardBackgroundColor(color)
                    // In these modes the AM/PM text follows the time color. amPmColor is
                    // overwritten too, so reopening 104 starts from this color.
                    if (firstMode == 1003 || firstMode == 1005 || firstMode == 1014) {
                        amPmColor = color
                        amPmClock!!.setTextColor(color)
                    }

                    saveColor(color, 101)
                }

                102 -> {
                    hoursColor = color
                    hourClock!!.setTextColor(color)
                    // In mode 1013 each label keeps the color of the part it names.
                    if (firstMode == 1013) hoursLabel!!.setTextColor(color)

                    cardHours!!.setCardBackgroundColor(color)
                    saveColor(color, 102)
                }

                103 -> {
                    minutesColor = color
                    // Outside mode 1017, datePreview follows the minutes color. In mode 1017 it
                    // follows the accent color instead (see 107).
                    if (firstMode != 1017) datePreview!!.setTextColor(color)
                    minuteClock!!.setTextColor(color)
                    if (firstMode == 1013) minutesLabel!!.setTextColor(color)

                    cardMinutes!!.setCardBackgroundColor(color)
                    saveColor(color, 103)
                }

                108 -> {
                    ampmColor = color
                    ampmPreview!!.setTextColor(color)
                    if (firstMode == 1013) ampmLabelView!!.setTextColor(color)

                    cardSeconds!!.setCardBackgroundColor(color)
                    saveColor(color, 108)
                }

                104 -> {
                    amPmColor = color
                    amPmClock!!.setTextColor(color)

                    cardAmPm!!.setCardBackgroundColor(color)
                    saveColor(color, 104)
                }

                105 -> {
                    sixthIndex = color
                    weekdayClock!!.setTextColor(color)

                    cardWeekday!!.setCardBackgroundColor(color)
                    saveColor(color, 105)
                }

                106 -> {
                    dateColor = color
                    dateClock!!.setTextColor(color)
                    if (firstMode == 1013) dateLabel!!.setTextColor(color)

                    cardDate!!.setCardBackgroundColor(color)
                    saveColor(color, 106)
                }

                107 -> {
                    // This is the other half of the 1017 rule above: only here does datePreview
                    // take the accent color.
                    if (firstMode == 1017) datePreview!!.setTextColor(color)
                    accentColor = color

                    accentBar!!.setBackgroundColor(color)

                    backgroundColorCard!!.setCardBackgroundColor(color)
                    saveColor(color, 107)
                }
            }
        } else {
            when (firstRequestCode) {
                101 -> {
                    firstIndex = color
                    firstClock!!.setTextColor(color)
                    // This is the same rule as the 1003/1005/1014 modes, keyed on customStyleId
                    // for these styles.
                    if (customStyleId == 2002 || customStyleId == 2008 || customStyleId == 2009) {
                        amPmColor = color
                        amPmClock!!.setTextColor(color)
                    }

                    cardTimeBackground!!.setCardBackgroundColor(color)
                    saveColor(color, 101)
                }

                102 -> {
                    hoursColor = color
                    hourClock!!.setTextColor(color)

                    cardHours!!.setCardBackgroundColor(color)
                    saveColor(color, 102)
                }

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

                104 -> {
                    amPmColor = color
                    amPmClock!!.setTextColor(color)

                    cardAmPm!!.setCardBackgroundColor(color)
                    saveColor(color, 104)
                }

                105 -> {
                    sixthIndex = color
                    weekdayClock!!.setTextColor(color)

                    cardWeekday!!.setCardBackgroundColor(color)
                    saveColor(color, 105)
                }

                106 -> {
                    dateColor = color
                    dateClock!!.setTextColor(color)
                    // Style 2012 shows extra date views that share the date color.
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

    override fun j() {
    }

    override fun onBackPressed() {
        // Leaving by back always reports RESULT_OK with an empty Intent, so the caller cannot tell
        // it apart from a normal finish.
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun onClick(view: View) {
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
        // A tap on an unlisted view keeps the previous request code, so the picker then reopens
        // for the last chosen part.
        requestCode?.let { firstRequestCode = it }

        val presetColors = j_2.b1

        // This reads the stored color of the current part, so the picker starts there. The else
        // branch, reached only while the code is still 1001, falls back to white.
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
        val dialog = i_2().apply {
            d = initialColor
            h = true
            g = true
            f = true
            i = 1
            b = 0
            e = true
        }.a()

        // The picked color comes back through e(), which reads firstRequestCode, so that field
        // must not change while the dialog is open.
        dialog.show(supportFragmentManager, "color-picker-dialog")
    }
}
