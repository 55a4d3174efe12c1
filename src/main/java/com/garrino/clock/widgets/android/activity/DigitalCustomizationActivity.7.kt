package com.garrino.clock.widgets.android.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garrino.clock.widgets.android.free.R
import g.l_2
import i8.k_2

/**
 * Activity that shows or hides the digital style's option rows, using one of two sets of per-style
 * visibility tables chosen by isFree.
 */
class DigitalCustomizationActivity : l_2(), View.OnClickListener, k_2 {

    /**
     * Style ids are read as offsets from freeStyleBase: with firstMode 1008 the tables are read at
     * index 1008 - 1001 = 7.
     */
    var customStyleId = 1
    var firstMode = 1
    var freeStyleBase = 1001
    /**
     * Decides which id (firstMode or customStyleId) and which table set updateOptionRows uses.
     */
    var isFree = false

    lateinit var dateLabelPreview: TextView
    lateinit var messageView: TextView
    lateinit var backgroundRow: LinearLayout

    lateinit var optionRow1: LinearLayout
    lateinit var optionRow2: LinearLayout
    lateinit var optionRow3: LinearLayout
    lateinit var optionRow4: LinearLayout
    lateinit var optionRow5: LinearLayout
    lateinit var optionRow6: LinearLayout
    lateinit var optionRow7: LinearLayout
    lateinit var optionRow8: LinearLayout
    lateinit var optionRow9: LinearLayout
    lateinit var optionRow10: LinearLayout

    /**
     * Each entry is one style. True makes the row VISIBLE and false makes it GONE, so hidden rows
     * take no space.
     */
    val dateRowVisible1 = arrayOf(false, false, false, true, false, false, false, false, true, true, false, false, true, false, true)
    val dateRowVisible2 = arrayOf(false, false, true, true, false, true, false, false, false, false, false, true, true, false, false)
    val dateRowVisible3 = arrayOf(false, false, true, false, false, true, false, false, false, false, false, false, false, false, false)
    val dateRowVisible4 = arrayOf(false, false, false, false, false, false, true, true, false, false, false, false, false, false, false)
    val dateRowVisible5 = arrayOf(false, false, true, false, false, true, false, false, false, false, false, false, false, false, false)
    val dateRowVisible6 = arrayOf(false, false, false, false, true, false, false, true, false, false, false, false, false, false, false)
    val dateRowVisible7 = arrayOf(false, false, true, true, false, true, false, true, true, false, false, true, false, false, false)
    val dateRowVisible8 = arrayOf(false, false, true, true, false, true, false, true, true, true, false, false, false, false, false)
    val dateRowVisible9 = arrayOf(false, false, false, true, false, false, false, false, true, false, true, false, false, false, false)
    val dateRowVisible11 = arrayOf(false, false, false, false, false, false, false, false, true, false, true, false, false, false, false)

    /**
     * In this set some arrays hold 16 entries and others 15. The free branch reads all of them
     * with one index, so only 0..14 works for every row.
     */
    val dayRowVisible2 = arrayOf(false, true, true, true, true, true, false, true, true, true, true, true, true, true, true, true)
    val dayRowVisible3 = arrayOf(false, true, true, true, true, true, false, true, true, true, false, false, false, true, true, true)
    val dayRowVisible4 = arrayOf(true, false, false, false, false, false, false, true, true, true, false, false, false, false, false)
    val dayRowVisible6 = arrayOf(false, true, true, true, true, true, false, true, false, true, true, true, true, true, true)
    val dayRowVisible7 = arrayOf(false, true, true, true, false, true, true, true, false, false, true, true, true, false, true)
    val dayRowVisible8 = arrayOf(false, false, false, false, true, false, false, false, true, true, false, true, false, false, false)
    val dayRowVisible9 = arrayOf(false, true, true, true, true, true, false, true, true, true, true, true, true, true, true)
    val dayRowVisible11 = arrayOf(false, true, false, false, false, true, true, false, false, false, true, true, false, false, true)

    /**
     * These names do not say which row they drive. The mapping is in updateOptionRows:
     * allOnToggles sets optionRow1, alternateToggles sets optionRow5, allSetToggles sets
     * optionRow10, and allEnabledToggles sets optionRow10 in the other set.
     */
    val alternateToggles = arrayOf(true, false, true, true, false, false, false, true, false, false, true, false, false, false, false)
    val allEnabledToggles = arrayOf(true, true, true, true, true, true, true, true, true, true, false, true, true, true, true)
    val allOnToggles = arrayOf(true, true, true, true, false, true, false, false, false, true, false, true, true, false, false, true)
    val allSetToggles = arrayOf(true, true, true, true, true, true, false, true, true, true, false, false, false, true, true, false)

    /**
     * Shows or hides the option rows for the selected style and sets the
     * color heading and message to either the date or the day and date text.
     */
    fun updateOptionRows() {
        // Every row is set on each call, so a row shown for the previous style does not stay
        // visible. The index must fall within 0..14, or the array read throws
        // ArrayIndexOutOfBoundsException.
        val showDayOnly = if (isFree) {
            if (allOnToggles[firstMode - freeStyleBase]) optionRow1.visibility = View.VISIBLE else optionRow1.visibility = View.GONE
            if (dayRowVisible2[firstMode - freeStyleBase]) optionRow2.visibility = View.VISIBLE else optionRow2.visibility = View.GONE
            if (dayRowVisible3[firstMode - freeStyleBase]) optionRow3.visibility = View.VISIBLE else optionRow3.visibility = View.GONE
            if (dayRowVisible4[firstMode - freeStyleBase]) optionRow4.visibility = View.VISIBLE else optionRow4.visibility = View.GONE
            if (alternateToggles[firstMode - freeStyleBase]) optionRow5.visibility = View.VISIBLE else optionRow5.visibility = View.GONE
            if (dayRowVisible6[firstMode - freeStyleBase]) optionRow6.visibility = View.VISIBLE else optionRow6.visibility = View.GONE
            if (dayRowVisible7[firstMode - freeStyleBase]) optionRow7.visibility = View.VISIBLE else optionRow7.visibility = View.GONE
            if (dayRowVisible8[firstMode - freeStyleBase]) optionRow8.visibility = View.VISIBLE else optionRow8.visibility = View.GONE
            if (dayRowVisible9[firstMode - freeStyleBase]) optionRow9.visibility = View.VISIBLE else optionRow9.visibility = View.GONE
            if (allSetToggles[firstMode - freeStyleBase]) optionRow10.visibility = View.VISIBLE else optionRow10.visibility = View.GONE
            if (dayRowVisible11[firstMode - freeStyleBase]) backgroundRow.visibility = View.VISIBLE else backgroundRow.visibility = View.GONE
            // This expression is the value of the if branch. Only the listed free ids get the
            // day-and-date heading.
            firstMode == 1002 || firstMode == 1008 || firstMode == 1011 || firstMode == 1015 || firstMode == 1017 || firstMode == 1018
        } else {
            // This branch uses customStyleId with the same subtraction of freeStyleBase and the
            // same 0..14 bound.
            if (dateRowVisible1[customStyleId - freeStyleBase]) optionRow1.visibility = View.VISIBLE else optionRow1.visibility = View.GONE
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
            // Only these ids get the day-and-date heading in this branch.
            customStyleId == 2001 || customStyleId == 2004 || customStyleId == 2008 || customStyleId == 2010 || customStyleId == 2011
        }
        // The heading and its message always change together, so they never describe different
        // options.
        if (showDayOnly) {
            dateLabelPreview.text = resources.getString(R.string.customization_day_and_date_color)
            messageView.text = resources.getString(R.string.customization_day_and_date_color_msg)
        } else {
            dateLabelPreview.text = resources.getString(R.string.customization_option_date_color)
            messageView.text = resources.getString(R.string.customization_option_date_color_msg)
        }
    }
}
