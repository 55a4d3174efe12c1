/*
 * Builds the settings screen for one analog clock widget design and shows a live preview of that
 * design over the wallpaper or a dark gray background. The IS_FREE_WIDGET and WIDGET_ID extras
 * choose the design. onCreate binds the views and derives the id base and design id. It then uses
 * a per-design table to decide whether the second hand row appears, and reads that design's stored
 * second hand setting. Only after that does it call inflateWidgetLayout, which needs both
 * secondHandVisible and the design id already set. Switch and click handlers are attached after
 * the switches get their initial states, and small integer codes tell them apart; the storage
 * permission request uses code 1234.
 */
package com.garrino.clock.widgets.android.activity

import android.app.Dialog
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity as CustomizationHost
import com.garrino.clock.widgets.android.free.R
import androidx.core.content.ContextCompat
import app.clock.PreferenceUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.core.app.ActivityCompat as PermissionRequester
import app.clock.settings.AnalogCheckedListener
import app.clock.settings.AnalogCustomizationClickListener
import androidx.core.content.res.ResourcesCompat as ResourceColors
import androidx.core.content.res.ResourcesCompat as ResourceDrawables
import app.clock.ClockWidgetSettings
import java.util.Calendar

class AnalogCustomizationActivity() : CustomizationHost() {
  /**
   * Set to this in onCreate and used as the context for permission checks, permission requests and
   * WallpaperManager.
   */
  lateinit var activityInstance: AnalogCustomizationActivity

  lateinit var toolbar: Toolbar

  lateinit var includeFrameView: FrameLayout

  lateinit var secondHandMsgLayout: LinearLayout

  lateinit var secondHandVisibilityLayout: LinearLayout

  lateinit var selectOnClickMethodLayout: LinearLayout

  /**
   * Read from the IS_FREE_WIDGET extra in onCreate; it selects which id field, id base, default
   * table and layout set apply everywhere else.
   */
  @JvmField var isFreeWidget: Boolean = false

  /**
   * The default 1 lies outside 3001..3015; when isFreeWidget is true, onCreate replaces it from
   * WIDGET_ID, falling back to 3001, before any lookup uses it.
   */
  @JvmField var freeWidgetId: Int = 1

  /**
   * Paid-tier counterpart of freeWidgetId: onCreate replaces the default with WIDGET_ID, falling
   * back to 4001, before it is used to index paidSecondHandDefaults.
   */
  @JvmField var proWidgetId: Int = 1

  /**
   * First design id of the current tier, 3001 for free and 4001 for paid; subtracting it turns a
   * design id into a table index, so 4003 becomes index 2.
   */
  var widgetIdBase: Int = 3001

  var defaultPinCode: Int = 123456

  /**
   * Chooses between the layouts with and without a second hand in inflateWidgetLayout; onCreate
   * loads it from preferences, with true when nothing is stored.
   */
  @JvmField var secondHandVisible: Boolean = true

  /**
   * Holds the value of ClockWidgetSettings.isPurchased() as read once in onCreate.
   */
  var preferenceFlag: Boolean = false

  lateinit var wallpaperSwitch: SwitchCompat

  lateinit var secondHandSwitch: SwitchCompat

  lateinit var addAutomaticallyFab: FloatingActionButton

  var radioGroup: RadioGroup? = null

  @JvmField var firstRadioButton: RadioButton? = null

  @JvmField var secondRadioButton: RadioButton? = null

  @JvmField var thirdRadioButton: RadioButton? = null

  lateinit var wallpaperPreview: ImageView

  /**
   * Holds the ClockWidgetSettings object itself rather than a new instance, so reads through this
   * field and through ClockWidgetSettings see the same state.
   */
  lateinit var preferences: ClockWidgetSettings

  @JvmField var methodDialog: Dialog? = null

  @JvmField var resetDialog: Dialog? = null

  // Whether each design offers a second hand option, indexed by widget id minus the id base
  val paidSecondHandDefaults: Array<Boolean> = arrayOf(
        true,
        true,
        true,
        false,
        false,
        true,
        false,
        false,
        true
      )

  /**
   * Free-tier table with 15 entries for 3001..3015. For example, 3004 gives index 3, which is
   * true, so the row is shown; 3002 gives index 1, which is false, so the row is hidden, matching
   * the single layout that 3002 has.
   */
  val freeSecondHandDefaults: Array<Boolean> = arrayOf(
        true,
        false,
        true,
        true,
        false,
        false,
        false,
        true,
        false,
        true,
        true,
        true,
        true,
        true,
        false
      )

  /**
   * Picks the preview layout from the tier, the design id and secondHandVisible, then puts it in
   * includeFrameView in place of the previous preview.
   */
  fun inflateWidgetLayout() {
    val inflater = layoutInflater
    var widgetLayoutId: Int? = null

    // Paid tier looks at proWidgetId and free tier at freeWidgetId; the other id field is never
    // consulted here.
    if (!isFreeWidget) {
      widgetLayoutId = when (proWidgetId) {
        4001 -> if (secondHandVisible) R.layout.pro_analog_clock_1_with_second else
            R.layout.pro_analog_clock_1
        4002 -> if (secondHandVisible) R.layout.pro_analog_clock_2_with_second else
            R.layout.pro_analog_clock_2
        4003 -> if (secondHandVisible) R.layout.pro_analog_clock_3_with_second else
            R.layout.pro_analog_clock_3
        // Designs 4004, 4005, 4007 and 4008 have one layout whatever secondHandVisible says; their
        // table entries are false, so their switch row is hidden too.
        4004 -> R.layout.pro_analog_clock_4
        4005 -> R.layout.pro_analog_clock_5
        4006 -> {
            // Design 4006 also picks day or night by the current hour. Hours 6 through 17 give the
            // day layout, so 17:59 is day while 18:00 and 05:59 are night. The hour is read only
            // when this method runs, so an open preview does not change by itself.
            val calendar = Calendar.getInstance()
            val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            if (secondHandVisible) {
                if (currentHour >= 6 && currentHour <= 17) R.layout.pro_analog_clock_6_with_second else R.layout.pro_analog_clock_6_night_with_second
            } else {
                if (currentHour >= 6 && currentHour <= 17) R.layout.pro_analog_clock_6 else R.layout.pro_analog_clock_6_night
            }
        }
        4007 -> R.layout.pro_analog_clock_7
        4008 -> R.layout.pro_analog_clock_8
        4009 -> if (secondHandVisible) R.layout.pro_analog_clock_9_with_second else R.layout.pro_analog_clock_9
        else -> null
      }
    } else {
      // Designs 3002, 3005, 3006, 3007, 3009 and 3015 ignore secondHandVisible, in step with their
      // false entries in freeSecondHandDefaults.
      widgetLayoutId = when (freeWidgetId) {
        3001 -> if (secondHandVisible) R.layout.free_analog_widget_1_with_second else
            R.layout.free_analog_widget_1
        3002 -> R.layout.free_analog_widget_2
        3003 -> if (secondHandVisible) R.layout.free_analog_widget_3_with_second else
            R.layout.free_analog_widget_3
        3004 -> if (secondHandVisible) R.layout.free_analog_widget_4_with_second else
            R.layout.free_analog_widget_4
        3005 -> R.layout.free_analog_widget_5
        3006 -> R.layout.free_analog_widget_6
        3007 -> R.layout.free_analog_widget_7
        3008 -> if (secondHandVisible) R.layout.free_analog_widget_8_with_second else
            R.layout.free_analog_widget_8
        3009 -> R.layout.free_analog_widget_9
        3010 -> if (secondHandVisible) R.layout.free_analog_widget_10_with_second else
            R.layout.free_analog_widget_10
        3011 -> if (secondHandVisible) R.layout.free_analog_widget_11_with_second else
            R.layout.free_analog_widget_11
        3012 -> if (secondHandVisible) R.layout.free_analog_widget_12_with_second else
            R.layout.free_analog_widget_12
        3013 -> if (secondHandVisible) R.layout.free_analog_widget_13_with_second else
            R.layout.free_analog_widget_13
        3014 -> if (secondHandVisible) R.layout.free_analog_widget_14_with_second else
            R.layout.free_analog_widget_14
        3015 -> R.layout.free_analog_widget_15
        else -> null
      }
    }

    // An id matching no branch leaves the frame's current content as it was.
    if (widgetLayoutId != null) {
      // Inflated with no parent and not attached; the frame takes it only through addView below.
      val widgetView = inflater.inflate(widgetLayoutId, null, false)
      // Clearing first keeps exactly one preview in the frame when this method runs again.
      includeFrameView.removeAllViews()
      includeFrameView.addView(widgetView)
    }
  }

  public override fun onCreate(savedInstanceState: Bundle?): Unit {
    // Set below from the tier table; true means the design has no second hand option, and its row
    // is hidden.
    var secondHandOptionsVisibility: Boolean = false
    super.onCreate(savedInstanceState)
    val layoutFile: Int = R.layout.activity_analog_widget_customization
    // Must come before the findViewById calls below, which look up views inside this layout.
    setContentView(layoutFile)
    activityInstance = this
    addAutomaticallyFab =
        findViewById(R.id.activity_clock_customization_add_automatically_fab_btn)
    wallpaperPreview = findViewById(R.id.activity_clock_customization_preview_iv_wallpaper)
    toolbar = findViewById(R.id.activity_clock_customization_toolbar)
    wallpaperSwitch =
        findViewById(R.id.activity_clock_customization_option_wallpaper_shown_or_not_switch)
    secondHandSwitch =
        findViewById(R.id.activity_clock_customization_option_second_hand_visibility_switch)
    secondHandMsgLayout =
        findViewById(R.id.activity_clock_customization_option_second_hand_visibility_lly_msg_below_android_12)
    selectOnClickMethodLayout =
        findViewById(R.id.activity_clock_customization_option_select_onclick_method_lly)
    val viewStub: LinearLayout =
        findViewById(R.id.activity_clock_customization_lly_viewstub)
    val resetAllLayout: LinearLayout =
        findViewById(R.id.activity_clock_customization_option_reset_all_lly)
    secondHandVisibilityLayout =
        findViewById(R.id.activity_clock_customization_option_second_hand_visibility_lly)
    includeFrameView = findViewById(R.id.activity_clock_customization_include_frameview)
    val wallpaperOptionLayout: LinearLayout =
        findViewById(R.id.activity_clock_customization_option_wallpaper_shown_or_not_lly)
    // The wallpaper on/off row is hidden from Android 13 (API 33) on and shown on older versions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      wallpaperOptionLayout.setVisibility(View.GONE)
    } else {
      wallpaperOptionLayout.setVisibility(View.VISIBLE)
    }

    setSupportActionBar(toolbar)
    // The !! relies on setSupportActionBar having just installed the toolbar as the action bar.
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)

    val drawable: Drawable? = ResourceDrawables.getDrawable(getResources(), R.drawable.ic_back_arrow, null)
    toolbar.setNavigationIcon(drawable)
    getSupportActionBar()!!.setTitle(getResources().getString(R.string.customization_toolbar_title_customization))

    val textColor: Int = ResourceColors.getColor(getResources(), R.color.colorWhite, null)
    toolbar.setTitleTextColor(textColor)
    // Click listener codes are 0 here for the toolbar arrow, then 1 for the click-action row, 2
    // for the add button and 3 for the reset row.
    toolbar.setNavigationOnClickListener(
          AnalogCustomizationClickListener(
        this,
        0
      )
        )
    val intent = getIntent()
    // With both extras missing, the screen opens as the paid tier on design 4001.
    isFreeWidget = intent.getBooleanExtra("IS_FREE_WIDGET", false)
    if (isFreeWidget) {
      // Each branch sets the id base together with the id, which keeps the index arithmetic below
      // inside the matching table.
      widgetIdBase = 3001
      freeWidgetId = intent.getIntExtra("WIDGET_ID", 3001)
    } else {
      widgetIdBase = 4001
      proWidgetId = intent.getIntExtra("WIDGET_ID", 4001)
    }

    val widgetBase = ClockWidgetSettings
    // initialize runs before isPurchased, shouldWallpaperShow and the preferences are read below.
    widgetBase.initialize(this)
    preferences = widgetBase
    preferenceFlag = ClockWidgetSettings.isPurchased()
    if (!isFreeWidget) {
      // The id must lie in 4001..4009 here, or 3001..3015 in the free branch, or get() throws
      // ArrayIndexOutOfBoundsException. For example, 4006 minus 4001 is 5, whose entry is true, so
      // the flag becomes false and the row stays visible.
      secondHandOptionsVisibility = !paidSecondHandDefaults.get(proWidgetId - widgetIdBase)
    } else {
      val index = freeWidgetId - widgetIdBase
      secondHandOptionsVisibility = !freeSecondHandDefaults.get(index)
    }

    if (secondHandOptionsVisibility) {
      secondHandVisibilityLayout.setVisibility(View.GONE)
    } else {
      secondHandVisibilityLayout.setVisibility(View.VISIBLE)
      // When the row is shown, the message under it appears only below Android 12 (API 31).
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        secondHandMsgLayout.setVisibility(View.GONE)
      } else {
        secondHandMsgLayout.setVisibility(View.VISIBLE)
      }
    }

    // The switch gets its stored state before its listener is attached further down, so this call
    // does not notify it; the !! throws if the setting is null.
    wallpaperSwitch.setChecked(ClockWidgetSettings.shouldWallpaperShow!!)
    if (ClockWidgetSettings.shouldWallpaperShow!!) {
      // checkSelfPermission returns 0 for PERMISSION_GRANTED. Any other value sends request 1234,
      // and onRequestPermissionsResult then fills or clears the preview.
      if (ContextCompat.checkSelfPermission(activityInstance, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
        PermissionRequester.requestPermissions(
        activityInstance, arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
        1234
      )
      } else {
        val currentWallpaper = WallpaperManager.getInstance(activityInstance).getDrawable()
        wallpaperPreview.setImageDrawable(currentWallpaper)
      }
    } else {
      // With the wallpaper setting off, the image is cleared and a dark gray background shows
      // instead.
      wallpaperPreview.setImageDrawable(null)
      val colorValue: Int = ResourceColors.getColor(getResources(), R.color.colorExtraDarkGray, null)
      wallpaperPreview.setBackgroundColor(colorValue)
    }

    // Each design reads its own key, built from the tier and its number within that tier, and a
    // missing value reads as true; an id outside the listed cases leaves secondHandVisible at its
    // current value.
    if (!isFreeWidget) {
      when (proWidgetId) {
        4001 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_1", true)!!
        }

        4002 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_2", true)!!
        }

        4003 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_3", true)!!
        }

        4004 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_4", true)!!
        }

        4005 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_5", true)!!
        }

        4006 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_6", true)!!
        }

        4007 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_7", true)!!
        }

        4008 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_8", true)!!
        }

        4009 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_9", true)!!
        }
      }

    } else {
      when (freeWidgetId) {
        3001 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_1", true)!!
        }

        3002 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_2", true)!!
        }

        3003 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_3", true)!!
        }

        3004 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_4", true)!!
        }

        3005 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_5", true)!!
        }

        3006 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_6", true)!!
        }

        3007 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_7", true)!!
        }

        3008 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_8", true)!!
        }

        3009 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_9", true)!!
        }

        3010 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_10", true)!!
        }

        3011 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_11", true)!!
        }

        3012 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_12", true)!!
        }

        3013 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_13", true)!!
        }

        3014 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_14", true)!!
        }

        3015 -> {
          secondHandVisible =
              PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_15", true)!!
        }
      }

    }

    // As with the wallpaper switch, the state is set before the listener is attached, so loading
    // it does not count as a change.
    secondHandSwitch.setChecked(secondHandVisible)
    // Runs only after the preference read above, because the layout choice depends on
    // secondHandVisible.
    inflateWidgetLayout()
    // Codes 0 and 1 tell the shared checked listener which switch fired.
    wallpaperSwitch.setOnCheckedChangeListener(AnalogCheckedListener(this, 0))
    secondHandSwitch.setOnCheckedChangeListener(AnalogCheckedListener(this, 1))
    selectOnClickMethodLayout.setOnClickListener(
          AnalogCustomizationClickListener(
        this,
        1
      )
      )
    resetAllLayout.setOnClickListener(AnalogCustomizationClickListener(this, 3))
    // The add button is shown only from Android 8.0 (API 26) on.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      addAutomaticallyFab.setVisibility(View.VISIBLE)
    } else {
      addAutomaticallyFab.setVisibility(View.GONE)
    }

    addAutomaticallyFab.setOnClickListener(
          AnalogCustomizationClickListener(
        this,
        2
      )
         )
    // With the wallpaper setting on, the request above has already been made; with it off, this
    // asks, so a grant can later switch the wallpaper preview on.
    if (!ClockWidgetSettings.shouldWallpaperShow!! && ContextCompat.checkSelfPermission(activityInstance, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
      PermissionRequester.requestPermissions(
        activityInstance, arrayOf("android.permission.READ_EXTERNAL_STORAGE"), 1234
    )
    }

  }

  // Back closes the screen with the same result as the toolbar's arrow.
  override fun onBackPressed() {
    // The result carries RESULT_OK with an empty Intent, so the caller gets no extras.
    setResult(RESULT_OK, Intent())
    finish()
  }

  /**
   * Handles only request code 1234. A grant turns the wallpaper setting and switch on, even if it
   * was off. A denial turns both off and shows the plain dark gray preview.
   */
  public override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ): Unit {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode == 1234) {
      // An empty grantResults array, as from a cancelled request, falls into the denial branch; 0
      // is PERMISSION_GRANTED.
      if (grantResults.size > 0 && grantResults.get(0) == 0) {
        val currentWallpaper = WallpaperManager.getInstance(activityInstance).getDrawable()
        wallpaperPreview.setImageDrawable(currentWallpaper)
        ClockWidgetSettings.setShouldWallpaperShow(true)
        // The wallpaper switch's listener is attached by now, so this call and the one in the
        // denial branch notify it whenever the state actually changes.
        wallpaperSwitch.setChecked(true)
      } else {
        wallpaperSwitch.setChecked(false)
        ClockWidgetSettings.setShouldWallpaperShow(false)
        wallpaperPreview.setImageDrawable(null)
        val colorValue: Int = ResourceColors.getColor(getResources(), R.color.colorExtraDarkGray, null)

        wallpaperPreview.setBackgroundColor(colorValue)
      }
    }
  }

  companion object {
    @JvmField
    val ZERO_VALUE: Int = 0
  }
}
