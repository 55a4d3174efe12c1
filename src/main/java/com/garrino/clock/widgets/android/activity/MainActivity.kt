/*
 * Serves as the launcher screen of the clock widget app. It shows the widget styles in a
 * two-column grid, runs the ad consent flow for users who are not pro, and offers wallpaper,
 * rating and premium actions from a bottom bar. onCreate sets things up in order: settings are
 * initialized before the pro check, consent is gathered before the ads SDK starts, and a launch
 * counter and first-launch time are stored so onBackPressed can ask for a rating instead of
 * finishing. The buttons of all three dialogs use DialogButtonClickListener, each built with a
 * different integer argument. Immediate in-app updates are checked on every resume and checked
 * again from onActivityResult when the update was not accepted.
 */
package com.garrino.clock.widgets.android.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrino.clock.widgets.android.MyApplication
import com.garrino.clock.widgets.android.free.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.ump.FormError
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import clock.ui.adapter.StyleAdapter
import callbacks.OnItemClickListener
import callbacks.OnItemLongClickListener
import app.ads.ConsentInfoHolder as ConsentManager
import common.ConsentResultCallBack
import common.WidgetStyles
import decoration.GridDividerItemDecoration
import model.WidgetInfo
import app.clock.settings.AdLoadCallback
import app.clock.settings.DialogButtonClickListener
import app.clock.settings.DismissLogListener
import app.clock.settings.RatingChangeListener
import app.clock.settings.RatingPromptDismissListener
import app.clock.settings.VideoCompletionListener
import app.clock.settings.VideoPreparedListener
import app.clock.ClockWidgetSettings

class MainActivity : AppCompatActivity(), OnItemClickListener, OnItemLongClickListener, View.OnClickListener {

    /**
     * Request code sent with both customization screens opened from a widget-click intent;
     * onActivityResult here only reacts to the update request code 5555.
     */
    @JvmField val requestCode = 3008
    /**
     * Set to this in onCreate; the later uses read it with !!, so they must run after onCreate.
     */
    @JvmField var activity: MainActivity? = null
    @JvmField var pendingFlag = false
    @JvmField var showRatingOnExit = false
    var recyclerView: RecyclerView? = null
    var adapter: StyleAdapter? = null
    var layoutManager: GridLayoutManager? = null
    @JvmField var boxedValue: Int? = null
    var titleView: TextView? = null
    var wallpaperLayout: LinearLayout? = null
    var rateUsLayout: LinearLayout? = null
    var goPremiumLayout: LinearLayout? = null
    @JvmField var rateUsDialog: Dialog? = null
    @JvmField var userGuideDialog: Dialog? = null
    var appSettingsPref: ClockWidgetSettings? = null
    @JvmField var adHelper: InterstitialAd? = null
    var consentRequest: AdRequest? = null
    @JvmField var isFlagSet = false
    /**
     * Replaced in onCreate by WidgetStyles.styles and handed to the grid adapter.
     */
    @JvmField var widgetList = ArrayList<WidgetInfo>()
    lateinit var googleMobileAdsConsentManager: ConsentManager
    /**
     * Guard so the ads SDK starts at most once, even though onCreate can reach initializeMobileAds
     * both directly and from the consent callback.
     */
    val adsStarted: AtomicBoolean = AtomicBoolean(false)

    fun checkForAppUpdate() {
        // The result arrives asynchronously. Nothing happens when the lookup fails or no immediate
        // update is allowed.
        val appUpdateManager = AppUpdateManagerFactory.create(activity!!)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            // Start an immediate update when one is available
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // 5555 is matched in onActivityResult, which checks again when the user does not
                // accept, so an available immediate update keeps being offered.
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 5555)
            }
        }
    }

    fun initializeMobileAds() {
        // Do not initialize the Google Mobile Ads SDK if
        // another instance of this method has already executed.
        if (adsStarted.getAndSet(true)) {
            // getAndSet(true) returns the previous value, so only the first caller sees false and
            // continues.
            return
        }

        // The completion callback is empty, and the app-open ad load below starts without waiting
        // for it.
        MobileAds.initialize(this) {}

        // Load an app open ad
        val myApplication = application as MyApplication
        val appOpenAdManager = myApplication.appOpenAdManager
        appOpenAdManager.loadAd(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        activity = this

        appSettingsPref = ClockWidgetSettings
        // Initialized before isProUser and isUserGuideShouldShow are read further down.
        appSettingsPref!!.initialize(this)

        // Start Consent Request using Google Code
        if(!ClockWidgetSettings.isProUser){
            // Get the Consent Manager instance.
            googleMobileAdsConsentManager = ConsentManager.getInstance(applicationContext)

            // Gather consent on this activity
            googleMobileAdsConsentManager.gatherConsent(
                this,
                object : ConsentResultCallBack {
                    override fun consentResult(error: FormError?) {
                        error?.let { Log.i("ConsentManager", "ErrorCode" + it.message) }

                        // Initialize mobile ads only after gathering user consent
                        if (googleMobileAdsConsentManager.canRequestAds()) {
                            // Covers consent granted by the form just shown. The guard in
                            // initializeMobileAds stops a second start if the check below also
                            // passed.
                            initializeMobileAds()
                        }
                    }
                })

            // Initialize mobile ads with consent obtained in a previous session
            if (googleMobileAdsConsentManager.canRequestAds()) {
                // Covers consent already stored, which can let ads start before the consent
                // callback returns.
                initializeMobileAds()
            }

            // Load an interstitial ad, once ads may be requested
            if (googleMobileAdsConsentManager.canRequestAds()) {
                // The interstitial is only requested if ads are allowed at this moment; consent
                // granted later by the form loads no interstitial here.
                consentRequest = AdRequest.Builder().build()

                // The load result goes to AdLoadCallback, which receives this activity.
                InterstitialAd.load(activity as MainActivity, "", consentRequest!!, AdLoadCallback(this))
            }
        }

        titleView = findViewById(R.id.activity_main_title)
        recyclerView = findViewById(R.id.activity_main_widget_selection_recycler_view)
        wallpaperLayout = findViewById(R.id.activity_main_bottom_control_wallpaper_lly)
        rateUsLayout = findViewById(R.id.activity_main_bottom_control_rate_us_lly)
        goPremiumLayout = findViewById(R.id.activity_main_bottom_control_go_premium_lly)

        //custom dialog
        rateUsDialog = Dialog(this)
        userGuideDialog = Dialog(this)

        //Increase launch count for app rating & record the first launch time.
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        val editor = prefs.edit()
        // The count from earlier launches. For example, a stored 2 becomes 3, which meets the
        // default of 3 launches that onBackPressed needs before it asks for a rating.
        val launchCount = prefs.getInt("count_launchs", 0)
        editor.putInt("count_launchs", launchCount + 1)
        // True only when nothing was stored yet, so the first-launch time is written once and
        // never moved forward.
        if (launchCount <= 0) {
            editor.putLong("app_first_launch_time", System.currentTimeMillis())
        }
        editor.apply()

        // Grid view
        widgetList = WidgetStyles.styles

        adapter = StyleAdapter(this, widgetList)
        adapter!!.setOnItemClickListener(this)
        adapter!!.setOnItemLongClickListener(this)

        // The grid divider drawable is set directly on the decoration before it is attached to the
        // list.
        val divider = GridDividerItemDecoration(activity)
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.gridview_divider, null)!!
        divider.mDivider = drawable
        recyclerView!!.addItemDecoration(divider)

        // Two columns. The attach listeners are cleared before the adapter is set, so the list
        // starts with none.
        layoutManager = GridLayoutManager(this, 2)
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.clearOnChildAttachStateChangeListeners()
        recyclerView!!.adapter = adapter


        // Vertical gradient from y=0 to y=120 px. CLAMP keeps any text below 120 px in the end
        // color.
        val textShader: Shader = LinearGradient(
            0f,
            0f,
            0f,
            120f,
            ResourcesCompat.getColor(
                resources, R.color.colorLiteYellow, null
            ),
            ResourcesCompat.getColor(
                resources, R.color.colorMediumRed, null
            ),  //x0, y0, x1, y1, color0, color1, TileMode
            Shader.TileMode.CLAMP
        )

        titleView!!.paint.shader = textShader


        // Show User Guide Video
        if(appSettingsPref!!.isUserGuideShouldShow) {
            // Transparent window background so only the dialog layout's own shape shows.
            userGuideDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            userGuideDialog!!.setCancelable(true)
            userGuideDialog!!.setCanceledOnTouchOutside(true)
            userGuideDialog!!.setContentView(R.layout.custom_dialog_app_info)

            val videoView: VideoView = userGuideDialog!!.findViewById(R.id.dialog_user_guide_vv)
            val okTextView: TextView = userGuideDialog!!.findViewById(R.id.dialog_user_guide_tv_ok)

            val textShader: Shader = LinearGradient(
                0f,
                0f,
                0f,
                120f,
                ResourcesCompat.getColor(
                    resources, R.color.light_blue_200, null
                ),
                ResourcesCompat.getColor(
                    resources, R.color.light_blue_900, null
                ),  //x0, y0, x1, y1, color0, color1, TileMode
                Shader.TileMode.CLAMP
            )

            okTextView.paint.shader = textShader

            // Points to a raw video resource of this package by its numeric resource id.
            val videoUri: Uri = Uri.parse("android.resource://" + packageName + "/2131755011")

            videoView.setVideoURI(videoUri)

            // listener for video view
            // to notify when video is ready
            videoView.setOnPreparedListener(VideoPreparedListener(videoView))

            // listener interface to notify when
            // video playback is comepleted
            videoView.setOnCompletionListener(VideoCompletionListener(videoView))

            // Argument 2 marks the user-guide use; onClick passes 1 for the wallpaper dialog and
            // showRateUsDialog passes 0 for the rating dialog.
            okTextView.setOnClickListener(DialogButtonClickListener(this, videoView, 2))

            userGuideDialog!!.setOnDismissListener(DismissLogListener())

            userGuideDialog!!.show()
            // Cleared right after showing, so the guide appears only on the launch where the flag
            // was still set.
            appSettingsPref!!.isUserGuideShouldShow = false
        }

        wallpaperLayout!!.setOnClickListener(this)
        rateUsLayout!!.setOnClickListener(this)
        goPremiumLayout!!.setOnClickListener(this)

        if (intent != null) {
            if (intent.getBooleanExtra("on_click_widget", false)) {
                // Defaults when extras are missing: id 1001, free widget, digital type.
                var widgetId: Int = intent.getIntExtra("WIDGET_ID", 1001)
                val isFreeWidgetType = intent.getBooleanExtra("IS_FREE_WIDGET", true)
                val isDigitalWidget = intent.getBooleanExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", true)


                // Forwards the widget id and free flag to the matching customization screen, and
                // writes the type extra again as a constant for each branch.
                if (isDigitalWidget) {
                    val digitalCustomizationIntent =
                        Intent(
                            this,
                            DigitalCustomizationActivity::class.java)

                    digitalCustomizationIntent.putExtra("WIDGET_ID", widgetId)
                    digitalCustomizationIntent.putExtra("IS_FREE_WIDGET", isFreeWidgetType)
                    digitalCustomizationIntent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", true)
                    startActivityForResult(digitalCustomizationIntent, requestCode)
                } else {
                    val analogCustomizationIntent =
                        Intent(this, AnalogCustomizationActivity::class.java)

                    analogCustomizationIntent.putExtra("WIDGET_ID", widgetId)
                    analogCustomizationIntent.putExtra("IS_FREE_WIDGET", isFreeWidgetType)
                    analogCustomizationIntent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", false)
                    startActivityForResult(analogCustomizationIntent, requestCode)
                }
            }
        }

    }

    override fun onBackPressed() {
        // Back first closes whichever dialog is open. Only when neither is showing does it
        // consider the rating prompt or finishing.
        if (rateUsDialog!!.isShowing) {
            rateUsDialog!!.dismiss()
        } else if (userGuideDialog!!.isShowing) {
            userGuideDialog!!.dismiss()
        } else {
            val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
            var shouldShowRating = false
            //Check Times of App Launch for app rating
            run ShowRatePopup@{
                // The labelled run block lets this opt-out leave early while shouldShowRating
                // stays false.
                if (prefs.getBoolean("do_not_show_again", false)) return@ShowRatePopup
                val launchCount = prefs.getInt("count_launchs", 0)
                // With defaults, the prompt needs at least 3 launches and 2 days since the first
                // launch. Both values can be overridden by stored preferences.
                val minLaunchesRequires = prefs.getInt("is_launches_required", 3)
                if (launchCount >= minLaunchesRequires) {
                    //Check Days of App Launch for app rating
                    val fisrtLaunchTime =
                        prefs.getLong("app_first_launch_time", System.currentTimeMillis())
                    val minDaysRequires = prefs.getInt("day_required_for_rating", 2)
                    // Days are turned into milliseconds with Int arithmetic and then added to the
                    // Long time. For 2 days the rating needs firstLaunch + 172,800,000 ms to have
                    // passed.
                    shouldShowRating = System.currentTimeMillis() >= (fisrtLaunchTime + minDaysRequires * 24 * 60 * 60 * 1000)
                }
            }
            if (shouldShowRating) {
                // Set before the dialog opens, so the prompt reached from back is marked as shown
                // on exit, unlike the one from the bottom-bar button.
                showRatingOnExit = true
                showRateUsDialog()
            } else {
                // Otherwise the activity closes directly, without a prompt.
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so an update released while the app is in the background is found
        // when the user returns.
        checkForAppUpdate()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5555) {
            // Any result other than OK, such as a cancel, starts the check again.
            if (resultCode != RESULT_OK) {
                checkForAppUpdate()
            }
        }
    }


    override fun onClick(view: View) {
        if (view == wallpaperLayout){
            // Holder shared with the click listener so it can reach the dialog
            val dialogHolder = Ref.ObjectRef<Dialog>()
            dialogHolder.element = Dialog(activity!!)
            dialogHolder.element.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialogHolder.element.setCancelable(true)
            dialogHolder.element.setCanceledOnTouchOutside(true)
            dialogHolder.element.setContentView(R.layout.custom_dialog_reset_all)
            val resetAllTextView: TextView = dialogHolder.element.findViewById(R.id.dialog_reset_tv_reset_all)
            val messageTextView: TextView = dialogHolder.element.findViewById(R.id.dialog_reset_tv_message)
            resetAllTextView.text = "Download Wallpapers"
            messageTextView.text = "You will be redirecting to Unsplash.com for downloading wallpapers."
            // Argument 1 marks the wallpaper use of the shared button listener. The dialog reuses
            // the reset layout with replaced texts.
            resetAllTextView.setOnClickListener(DialogButtonClickListener(this, dialogHolder, 1))
            dialogHolder.element.show()

        }  else if (view == rateUsLayout){
            showRateUsDialog()

        } else if (view == goPremiumLayout){
            // Opens the pro screen without expecting a result.
            startActivity(Intent(activity!!, ProVersionActivity::class.java))

        }
    }

    fun showRateUsDialog() {
        // Reuses the single dialog made in onCreate. setContentView replaces its layout each time,
        // so the views found below are new and the listeners are attached again on each call.
        rateUsDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        rateUsDialog!!.setCancelable(true)
        rateUsDialog!!.setCanceledOnTouchOutside(true)
        rateUsDialog!!.setContentView(R.layout.custom_dialog_rate_us)
        val rateUsTextView: TextView = rateUsDialog!!.findViewById(R.id.dialog_rate_us_tv_rateus)
        val ratingBar: RatingBar = rateUsDialog!!.findViewById(R.id.dialog_rate_us_rating_bar)

        rateUsDialog!!.setOnDismissListener(
            RatingPromptDismissListener(this)
        )

        // The change listener is built without the activity; the submit button gets the rating bar
        // so it can read the chosen value.
        ratingBar.onRatingBarChangeListener = RatingChangeListener()

        rateUsTextView.setOnClickListener(DialogButtonClickListener(this, ratingBar, 0))
        rateUsDialog!!.show()
    }

    /**
     * Shows the interstitial loaded in onCreate. Its callback (AdCustomizationCallback) opens the
     * customization screen of the style at boxedValue once the ad closes.
     */
    fun requestNewInterstitial() {
        // Does nothing while adHelper is null.
        adHelper?.show(this)
    }
}
