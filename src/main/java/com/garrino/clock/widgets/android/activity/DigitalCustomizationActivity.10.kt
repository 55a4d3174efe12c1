package com.garrino.clock.widgets.android.activity

import android.app.WallpaperManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextClock
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import b0.PermissionRequester
import com.garrino.clock.widgets.android.free.R
import com.google.android.gms.internal.measurement.q0_2
import com.google.android.gms.internal.play_billing.j0_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import d0.ResourceColors
import d0.ResourceDrawables
import g.CustomizationHost
import i8.PermissionCallback
import app.clock.ClockWidgetSettings
import app.clock.settings.ClockOptionListener
import app.clock.settings.DigitalCustomizationClickListener

// This file is one part of a long activity class. It holds the view lookups and
// preview setup in onCreate, the handling of the permission result, and the
// update when the activity resumes. The members below are declared in other parts:
// fun applyColors()
// fun refreshViews()
// fun setupPreview()
// fun updateClockFormats()
@Suppress("DEPRECATION")
class DigitalCustomizationActivity : CustomizationHost(), View.OnClickListener,
    PermissionCallback {

    ////////////////////////////////////////////////////////////
    //                      Views                             //
    ////////////////////////////////////////////////////////////

    lateinit var context: DigitalCustomizationActivity
    lateinit var viewStub: ViewStub
    var firstMode = 1
    /**
     * This field is overwritten in onCreate with 1001 for free widgets or 2001 for paid ones.
     */
    var freeStyleBase = 1001
    var customStyleId = 1
    lateinit var settings: ClockWidgetSettings
    var isFree = false
    var secondFlag = false

    lateinit var fabButton: FloatingActionButton
    lateinit var toolbar: Toolbar
    lateinit var dateLabelPreview: TextView
    lateinit var messageView: TextView
    lateinit var firstSwitch: SwitchCompat
    lateinit var secondSwitch: SwitchCompat
    lateinit var amPmToggle: SwitchCompat
    lateinit var enabledToggle: SwitchCompat
    lateinit var firstLayout: LinearLayout
    lateinit var accentBar: LinearLayout
    lateinit var optionRow1: LinearLayout
    lateinit var amPmRow: LinearLayout
    lateinit var fifthLayout: LinearLayout
    lateinit var minuteRow: LinearLayout
    lateinit var optionRow5: LinearLayout
    lateinit var ampmRow: LinearLayout
    lateinit var ninthLayout: LinearLayout
    lateinit var optionRow8: LinearLayout
    lateinit var dateRow: LinearLayout
    lateinit var backgroundRow: LinearLayout
    lateinit var optionRow10: LinearLayout
    lateinit var fourteenthLayout: LinearLayout
    lateinit var fifteenthLayout: LinearLayout
    lateinit var previewImage: ImageView
    lateinit var cardTimeBackground: CardView
    lateinit var cardHours: CardView
    lateinit var cardMinutes: CardView
    lateinit var cardSeconds: CardView
    lateinit var cardAmPm: CardView
    lateinit var cardWeekday: CardView
    lateinit var cardDate: CardView
    lateinit var backgroundColorCard: CardView
    lateinit var firstClock: TextClock
    lateinit var hourClock: TextClock
    lateinit var datePreview: TextView
    lateinit var minuteClock: TextClock
    lateinit var ninthClock: TextClock
    lateinit var amPmClock: TextClock
    lateinit var weekdayClock: TextClock
    lateinit var dateClock: TextClock
    lateinit var ampmPreview: TextClock
    lateinit var amPmLabel: TextClock
    lateinit var hoursLabel: TextView
    lateinit var minutesLabel: TextView
    lateinit var ampmLabelView: TextView
    lateinit var dateLabel: TextView

    /**
     * Called when the activity is first created. Sets the content view and inflates the preview
     * layout of the free or paid widget.
     * @param savedInstanceState The saved instance state Bundle, or null if none.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_digital_widget_customization)
        // context is kept for the permission check and request, and for the wallpaper lookup in
        // the permission result.
        context = this

        fabButton = findViewById(R.id.activity_clock_customization_add_automatically_fab_btn)
        toolbar = findViewById<Toolbar>(R.id.activity_clock_customization_toolbar)
        dateLabelPreview = findViewById(R.id.activity_clock_customization_option_tv_date_color_heading)
        messageView = findViewById(R.id.activity_clock_customization_option_tv_date_color_msg)
        viewStub = findViewById<ViewStub>(R.id.activity_clock_customization_include_view)
        firstSwitch = findViewById(R.id.activity_clock_customization_option_wallpaper_shown_or_not_switch)
        secondSwitch = findViewById(R.id.activity_clock_customization_option_12_or_24_format_switch)
        amPmToggle = findViewById(R.id.activity_clock_customization_option_am_or_pm_visibility_switch)
        enabledToggle = findViewById(R.id.activity_clock_customization_option_hour_always_two_digits_switch)
        firstLayout = findViewById<LinearLayout>(R.id.activity_clock_customization_lly_viewstub)
        optionRow1 = findViewById(R.id.activity_clock_customization_option_12_or_24_format_lly)
        amPmRow = findViewById(R.id.activity_clock_customization_option_am_or_pm_visibility_lly)
        fifthLayout = findViewById<LinearLayout>(R.id.activity_clock_customization_option_time_color_lly)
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
        val wallpaperRow: LinearLayout = findViewById(R.id.activity_clock_customization_option_wallpaper_shown_or_not_lly)
        // The wallpaper option row is hidden on API 33 and above and shown on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            wallpaperRow.setVisibility(View.GONE)
        } else {
            wallpaperRow.setVisibility(View.VISIBLE)
        }
        previewImage = findViewById<ImageView>(R.id.activity_clock_customization_preview_iv_wallpaper)
        cardTimeBackground = findViewById(R.id.activity_clock_customization_option_cv_time_color_indicator)
        cardHours = findViewById(R.id.activity_clock_customization_option_cv_hour_color_indicator)
        cardMinutes = findViewById(R.id.activity_clock_customization_option_cv_minute_color_indicator)
        cardSeconds = findViewById(R.id.activity_clock_customization_option_cv_second_color_indicator)
        cardAmPm = findViewById(R.id.activity_clock_customization_option_cv_am_or_pm_color_indicator)
        cardWeekday = findViewById(R.id.activity_clock_customization_option_cv_day_color_indicator)
        cardDate = findViewById(R.id.activity_clock_customization_option_cv_date_color_indicator)
        backgroundColorCard = findViewById(R.id.activity_clock_customization_option_cv_time_background_color_indicator)

        setSupportActionBar(toolbar)
        // The !! relies on setSupportActionBar just above having installed the toolbar. Without
        // that call this line throws.
        val actionBar: j0_2 = getSupportActionBar()!!
        actionBar.G(true)
        toolbar.setNavigationIcon(
            ResourceDrawables.getDrawable(getResources(), R.drawable.ic_back_arrow, null)
        )
        val titleText: String = getResources().getString(R.string.customization_toolbar_title_customization)
        // The title is set through the action bar, and its color is set directly on the toolbar.
        actionBar.I(titleText)
        toolbar.setTitleTextColor(ResourceColors.getColor(getResources(), R.color.colorWhite, null))
        toolbar.setNavigationOnClickListener(
            DigitalCustomizationClickListener(
                this,
                0
            )
        )
        // Settings are initialized with this activity before any preview setup reads them.
        settings = ClockWidgetSettings.secondInstance
        settings.initialize(this)
        // secondFlag holds the purchase state read once at creation; it is not refreshed on
        // resume.
        secondFlag = ClockWidgetSettings.isPurchased()
        val intent: Intent = getIntent()
        isFree = intent.getBooleanExtra("IS_FREE_WIDGET", false)
        // The default widget id is the first style of the chosen family, so a missing WIDGET_ID
        // extra still maps to a real layout. For example, a free launch without the extra gives
        // 1001 and free_digital_widget_1.
        freeStyleBase =
            if (isFree) 1001 else 2001
        // Only one of firstMode or customStyleId is set from the intent. The other keeps its field
        // default, so later code must check isFree before reading either.
        if (isFree) firstMode = intent.getIntExtra("WIDGET_ID", freeStyleBase) else customStyleId =
            intent.getIntExtra("WIDGET_ID", freeStyleBase)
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
                1017 -> {
                    styleLayout = R.layout.free_digital_widget_17
                    // Style 1017 alone gets 50 px of vertical padding on the preview container.
                    // setPadding takes pixels, so the gap differs between screen densities.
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
        // styleLayout stays 0 when the id matches none of the listed styles. In that case the stub
        // is not inflated.
        if (styleLayout != 0) {
            viewStub.setLayoutResource(styleLayout)
            viewStub.inflate()
        }
        // The widget views belong to the inflated stub layout, so they can only be looked up after
        // inflate().
        if (isFree) {
            firstClock = findViewById(R.id.widget_time)
            hourClock = findViewById(R.id.widget_time_hours)
            datePreview = findViewById(R.id.widget_time_delimiter)
            minuteClock = findViewById(R.id.widget_time_minute)
            amPmClock = findViewById(R.id.widget_time_am_pm)
            weekdayClock = findViewById(R.id.widget_day)
            dateClock = findViewById(R.id.widget_date)
            // These views exist only in style 1013. The lateinit fields stay unset in every other
            // style, and reading them there throws UninitializedPropertyAccessException.
            if (firstMode == 1013) {
                ninthClock = findViewById(R.id.widget_time_second)
                hoursLabel = findViewById(R.id.widget_title_hour)
                minutesLabel = findViewById(R.id.widget_title_minute)
                ampmLabelView = findViewById(R.id.widget_title_second)
                dateLabel = findViewById(R.id.widget_title_date)
            }
            // accentBar is assigned only for style 1017, so any use elsewhere needs the same
            // check.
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
            // These two clocks exist only in paid style 2012 and stay unset otherwise.
            if (customStyleId == 2012) {
                ampmPreview = findViewById(R.id.widget_date_2_clock_premium)
                amPmLabel = findViewById(R.id.widget_date_3_clock_premium)
            }
        }
        // These calls come after every lookup above because they work on the bound preview views.
        setupPreview()
        refreshViews()
        applyColors()

        // The integer passed to each ClockOptionListener tells it which switch changed, so each
        // index must stay paired with the same switch.
        enabledToggle.setOnCheckedChangeListener(ClockOptionListener(this, 0))
        firstSwitch.setOnCheckedChangeListener(ClockOptionListener(this, 1))
        amPmToggle.setOnCheckedChangeListener(ClockOptionListener(this, 2))
        secondSwitch.setOnCheckedChangeListener(ClockOptionListener(this, 3))
        // The automatic add button is shown only on API 26 (O) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) fabButton.setVisibility(View.VISIBLE)
        else fabButton.setVisibility(View.GONE)
        // These color rows share this activity as their click handler, so onClick must tell them
        // apart by view.
        ninthLayout.setOnClickListener(this)
        minuteRow.setOnClickListener(this)
        optionRow5.setOnClickListener(this)
        ampmRow.setOnClickListener(this)
        optionRow8.setOnClickListener(this)
        dateRow.setOnClickListener(this)
        fifthLayout.setOnClickListener(this)
        backgroundRow.setOnClickListener(this)
        // The index tells DigitalCustomizationClickListener which action to run. Index 0 is used
        // by the toolbar navigation, and indices 1 to 3 by the add button, reset row and on-click
        // row.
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
        // 1234 must match the check in onRequestPermissionsResult.
        if (q0_2.a(
                context,
                "android.permission.READ_EXTERNAL_STORAGE"
            ) != 0
        ) {
            PermissionRequester.requestPermissions(
                context, arrayOf<String?>("android.permission.READ_EXTERNAL_STORAGE"), 1234
            )
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        // The result is passed to super first, so other handlers still see requests whose code is
        // not 1234.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1234) {
            // grantResults can be empty when the request is interrupted, so the size is checked
            // before reading index 0. The value 0 equals PackageManager.PERMISSION_GRANTED.
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                // On grant, the current system wallpaper becomes the preview background, and the
                // stored setting and the switch are turned on to match.
                previewImage.setImageDrawable(WallpaperManager.getInstance(context).getDrawable())
                ClockWidgetSettings.setShouldWallpaperShow(true)
                firstSwitch.setChecked(true)
            } else {
                // On denial, the switch and the stored setting are turned off. The preview falls
                // back to a plain dark gray so no stale wallpaper image remains.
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


    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one right after onCreate.
        updateClockFormats()
    }
}
