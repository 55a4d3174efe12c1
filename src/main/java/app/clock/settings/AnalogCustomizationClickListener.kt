/*
 * Turns taps on the analog clock customization screen into actions on the owning
 * AnalogCustomizationActivity. The listener keeps no state of its own and reads and writes the
 * activity's fields directly. Each instance carries a fixed action code. onClick dispatches on
 * that code to finish the screen, build the tap-method or reset dialog, reset two switches, or ask
 * the launcher to pin a widget. Pinning branches first on isFreeWidget and then on the selected
 * widget id, which picks one provider class; each branch builds a callback broadcast, a
 * RemoteViews preview and a pin request through AppWidgetManager. Action 3 must build the reset
 * dialog before action 4 runs, because action 4 dismisses it through the activity's resetDialog
 * field.
 */
package app.clock.settings

import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RemoteViews
import android.widget.Toast
import com.garrino.clock.widgets.android.activity.AnalogCustomizationActivity
import com.garrino.clock.widgets.android.activity.ProVersionActivity
import com.garrino.clock.widgets.android.free.R
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget1
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget10
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget11
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget12
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget13
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget14
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget15
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget2
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget3
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget4
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget5
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget6
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget7
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget8
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget9
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget1
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget2
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget3
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget4
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget5
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget6
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget7
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget8
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget9

/**
 * Handles taps on the analog customization screen. The action code picks the behaviour: 0 closes
 * the screen with RESULT_OK, 1 opens the dialog for choosing what a tap on the widget does, 3 opens
 * the reset confirmation, 4 (its reset text) resets the style, and any other value pins the
 * selected widget.
 */
class AnalogCustomizationClickListener(
    private val activity: AnalogCustomizationActivity,
    private val action: Int,
) : View.OnClickListener {

    /**
     * The clicked view is never read, so the outcome depends only on the action code captured at
     * construction. Every branch works through fields of the activity, so their values at tap time
     * decide what happens, not the values seen when the listener was created. These include the
     * widget ids, isFreeWidget, preferenceFlag and the switches.
     */
    override fun onClick(v: View?) {
        // Codes 0, 1, 3 and 4 have their own branches. The value 2, negative numbers and every
        // other number fall into the final pinning branch.
        when (action) {
            // Close the screen and report success
            0 -> {
                // An empty Intent is passed, so the caller receives RESULT_OK with no extras.
                activity.setResult(Activity.RESULT_OK, Intent())
                // setResult runs before finish so the result is in place when the activity closes
                // and can reach whoever started this screen for a result.
                activity.finish()
            }

            // Ask what a tap on the widget should do
            1 -> {
                // A new Dialog is built on every tap and stored on the activity, replacing any
                // earlier reference. The !! on activityInstance throws a NullPointerException if
                // the activity has not set that field.
                activity.methodDialog = Dialog(activity.activityInstance!!)
                // A transparent window background lets the custom layout's own shape show instead
                // of the default dialog frame.
                activity.methodDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                // The back key closes the dialog, and the next line makes a touch outside it close
                // the dialog too. Closing this way stores nothing in this code.
                activity.methodDialog!!.setCancelable(true)
                activity.methodDialog!!.setCanceledOnTouchOutside(true)
                // The layout must be set before the findViewById calls below, because lookups on a
                // dialog without content find nothing.
                activity.methodDialog!!.setContentView(R.layout.custom_dialog_select_on_click_widget_method)

                // Each lookup is cast to a non-null type, so an id missing from the layout makes
                // the cast throw here instead of leaving a null field for later code.
                activity.firstRadioButton =
                    activity.methodDialog!!.findViewById<View>(R.id.radioButton_none) as RadioButton
                activity.radioGroup =
                    activity.methodDialog!!.findViewById<View>(R.id.radioGroup) as RadioGroup
                activity.thirdRadioButton =
                    activity.methodDialog!!.findViewById<View>(R.id.radioButton_alarm_app) as RadioButton
                activity.secondRadioButton =
                    activity.methodDialog!!.findViewById<View>(R.id.radioButton_customization) as RadioButton

                // 1 = none, 2 = customization, 3 = alarm app
                when (activity.preferences.getOnClickWidgetSavedMethod()) {
                    // Only the saved values 1, 2 and 3 are matched. Any other saved value leaves
                    // the three buttons as the layout declares them. For a saved 1, the none
                    // button is checked and the other two are cleared.
                    1 -> {
                        activity.firstRadioButton!!.isChecked = true
                        activity.secondRadioButton!!.isChecked = false
                        activity.thirdRadioButton!!.isChecked = false
                    }

                    // For a saved 2, only the customization button is checked. Clearing the other
                    // two explicitly leaves exactly one button checked, whatever the layout
                    // defaults are.
                    2 -> {
                        activity.firstRadioButton!!.isChecked = false
                        activity.secondRadioButton!!.isChecked = true
                        activity.thirdRadioButton!!.isChecked = false
                    }

                    // For a saved 3, only the alarm-app button is checked and the first two are
                    // cleared.
                    3 -> {
                        activity.firstRadioButton!!.isChecked = false
                        activity.secondRadioButton!!.isChecked = false
                        activity.thirdRadioButton!!.isChecked = true
                    }
                }
                // The change listener is attached only after the saved choice has been checked, so
                // pre-selecting it does not fire the listener. Moving this call above the checks
                // would make opening the dialog act like a user selection.
                activity.radioGroup!!.setOnCheckedChangeListener(
                    WidgetMethodRadioListener(
                        activity,
                        0
                    )
                )
                // The dialog is shown last, so it appears with the saved choice already selected
                // and the listener in place.
                activity.methodDialog!!.show()
            }

            // Ask before resetting; only the dialog's reset text (action 4) resets
            3 -> {
                // The reset dialog is built fresh on each tap and kept on the activity, because
                // action 4 later dismisses it through this same field.
                activity.resetDialog = Dialog(activity.activityInstance!!)
                // The dialog uses the same transparent framing and cancel rules as the tap-method
                // dialog. Cancelling with back or an outside touch leaves every setting unchanged.
                activity.resetDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                activity.resetDialog!!.setCancelable(true)
                activity.resetDialog!!.setCanceledOnTouchOutside(true)
                // The content is set before the lookup below, because the reset text view only
                // exists after the layout is inflated.
                activity.resetDialog!!.setContentView(R.layout.custom_dialog_reset_all)
                // Only this text view gets a listener, and it uses action 4. A tap anywhere else
                // in the dialog does not reset anything. The lookup result is used without a null
                // check, so a layout lacking this id throws here.
                activity.resetDialog!!.findViewById<View>(R.id.dialog_reset_tv_reset_all)
                    .setOnClickListener(AnalogCustomizationClickListener(activity, 4))
                // show is called after the listener is wired, so the reset text already responds
                // when the dialog appears.
                activity.resetDialog!!.show()
            }

            // Back to the defaults, as on the digital screen: wallpaper off, second hand shown.
            // The switches' own listeners store the values, swap the preview and update the
            // placed widgets.
            4 -> {
                // Setting isChecked from code fires the switch's change listener just like a user
                // toggle, but only when the state actually changes. If the wallpaper switch is
                // already off, nothing further happens.
                activity.wallpaperSwitch.isChecked = false
                // The second hand switch is turned on. If it is already on, no change event is
                // raised.
                activity.secondHandSwitch.isChecked = true
                // resetDialog!! throws if action 4 runs before action 3 has built the dialog. In
                // this file, action 4 is attached only to that dialog's reset text, so the dialog
                // exists whenever it fires. Dismissing last means the switch changes above are
                // applied before the dialog closes.
                activity.resetDialog!!.dismiss()
            }

            // Pin the selected widget to the home screen
            else -> {
                // A new request code is drawn on every pinning tap, before any branch check. It is
                // therefore overwritten even when the tap opens the upgrade screen or matches no
                // widget. Math.random is in [0, 1), so the product stays below Int.MAX_VALUE and
                // toInt truncates; for example, 0.5 gives 1073741823.5, which is stored as
                // 1073741823. A different request code makes getBroadcast create a separate
                // PendingIntent instead of returning the existing one for the same provider
                // intent.
                activity.defaultPinCode = (Math.random() * Int.MAX_VALUE).toInt()
                // When isFreeWidget is false, the pro table keyed by proWidgetId (4001 to 4009) is
                // used. When it is true, the free table keyed by freeWidgetId (3001 to 3015) is
                // used. Only the id that matches this flag is read, so the other id may hold any
                // value.
                if(!activity.isFreeWidget) {
                    // A proWidgetId outside 4001 to 4009 matches no branch, and the tap then does
                    // nothing and shows no message.
                    when (activity.proWidgetId) {
                        // 4001 maps to ProviderProAnalogWidget1. Each later pro branch repeats
                        // this sequence with only the provider class changed, so a change to one
                        // branch usually has to be made in all nine.
                        4001 -> {
                            // When preferenceFlag is false, no pin request is made at all and the
                            // tap opens ProVersionActivity instead. When it is true, the code goes
                            // on to pinning.
                            if (!activity.preferenceFlag) {
                                val intent =
                                    Intent(activity.activityInstance!!, ProVersionActivity::class.java)
                                // ProVersionActivity is started without finishing this screen, so
                                // leaving it returns to the customization screen.
                                activity.startActivity(intent)
                            } else {
                                // requestPinAppWidget and isRequestPinAppWidgetSupported exist
                                // from API 26 (Android O). On older releases this branch ends
                                // silently with no toast.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val appWidgetManager = AppWidgetManager.getInstance(activity)
                                    // The ComponentName identifies the provider that the launcher
                                    // will bind the new widget to. It must name the same class as
                                    // the callback intent below.
                                    val myProvider = ComponentName(
                                        activity,
                                        ProviderProAnalogWidget1::class.java
                                    )
                                    // This reports whether the current launcher accepts pin
                                    // requests. A false result leads to the toast instead of a
                                    // request.
                                    if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                        // activityInstance!! throws if it is null, so pinning
                                        // needs that field set as well as the activity passed to
                                        // the constructor.
                                        val activityPinned =
                                            activity.activityInstance!!

                                        // The explicit intent is addressed to the same provider
                                        // class as myProvider, so the callback broadcast is
                                        // delivered to that provider's receiver.
                                        val intent =
                                            Intent(activityPinned, ProviderProAnalogWidget1::class.java)
                                        // The system sends this callback after the user confirms
                                        // the pin. The random request code from above keeps it
                                        // separate from PendingIntents made on earlier taps.
                                        // FLAG_IMMUTABLE fixes the intent's contents; since
                                        // Android 12, creating a PendingIntent requires a
                                        // mutability flag.
                                        val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                            activityPinned,
                                            activity.defaultPinCode,
                                            intent,
                                            PendingIntent.FLAG_IMMUTABLE
                                        )

                                        // The provider's companion builds the RemoteViews used
                                        // only as the preview in the launcher's confirmation, not
                                        // as the placed widget's content.
                                        val analogWidget = ProviderProAnalogWidget1.Companion.createRemoteViews(
                                            activityPinned
                                        )

                                        // The extras bundle carries nothing but the preview.
                                        val myExtras = Bundle()
                                        // Under EXTRA_APPWIDGET_PREVIEW, the launcher can draw
                                        // this RemoteViews in its pin dialog in place of the
                                        // provider's static preview.
                                        myExtras.putParcelable(
                                            AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                            analogWidget
                                        )

                                        // This only asks; the launcher shows its own confirmation
                                        // and places the widget if the user accepts. The boolean
                                        // result is not read, so a refused request shows no
                                        // message here.
                                        appWidgetManager.requestPinAppWidget(
                                            myProvider,
                                            myExtras,
                                            pinnedWidgetCallbackIntent
                                        )
                                    } else {
                                        // The launcher cannot pin widgets, so the user gets a
                                        // short message instead of a silent no-op.
                                        showPinningNotSupportedToast()
                                    }
                                }
                            }
                        }

                        // 4002 pins ProviderProAnalogWidget2 through the same steps as 4001,
                        // behind the same preferenceFlag gate.
                        4002 -> {
                            // When preferenceFlag is false, the user is sent to ProVersionActivity
                            // and no pin request is made.
                            if (!activity.preferenceFlag) {
                                val intent =
                                    Intent(activity.activityInstance!!, ProVersionActivity::class.java)
                                activity.startActivity(intent)
                            } else {
                                // Below API 26 this branch does nothing and shows no message.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val appWidgetManager = AppWidgetManager.getInstance(activity)
                                    // The provider component and the callback intent both name
                                    // ProviderProAnalogWidget2 and must stay in step.
                                    val myProvider = ComponentName(
                                        activity,
                                        ProviderProAnalogWidget2::class.java
                                    )
                                    if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                        val activityPinned =
                                            activity.activityInstance!!

                                        val intent =
                                            Intent(activityPinned, ProviderProAnalogWidget2::class.java)
                                        // The callback is addressed to ProviderProAnalogWidget2
                                        // and uses this tap's random request code.
                                        val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                            activityPinned,
                                            activity.defaultPinCode,
                                            intent,
                                            PendingIntent.FLAG_IMMUTABLE
                                        )

                                        // The preview comes from ProviderProAnalogWidget2's
                                        // companion builder.
                                        val analogWidget = ProviderProAnalogWidget2.Companion.createRemoteViews(
                                            activityPinned
                                        )

                                        val myExtras = Bundle()
                                        myExtras.putParcelable(
                                            AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                            analogWidget
                                        )

                                        // The request is sent without reading its result.
                                        appWidgetManager.requestPinAppWidget(
                                            myProvider,
                                            myExtras,
                                            pinnedWidgetCallbackIntent
                                        )
                                    } else {
                                        // The toast appears only when the launcher reports that it
                                        // cannot pin.
                                        showPinningNotSupportedToast()
                                    }

                                }
                            }
                        }

                        // 4003 pins ProviderProAnalogWidget3 with the same gate and steps.
                        4003 -> {
                            // When preferenceFlag is false, ProVersionActivity opens instead.
                            if (!activity.preferenceFlag) {
                                val intent =
                                    Intent(activity.activityInstance!!, ProVersionActivity::class.java)
                                activity.startActivity(intent)
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val appWidgetManager = AppWidgetManager.getInstance(activity)
                                    // The component and the callback intent below both target
                                    // ProviderProAnalogWidget3.
                                    val myProvider = ComponentName(
                                        activity,
                                        ProviderProAnalogWidget3::class.java
                                    )
                                    if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                        val activityPinned =
                                            activity.activityInstance!!

                                        val intent =
                                            Intent(activityPinned, ProviderProAnalogWidget3::class.java)
                                        // The callback PendingIntent uses this tap's request code,
                                        // so it does not match an earlier one for the same
                                        // provider.
                                        val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                            activityPinned,
                                            activity.defaultPinCode,
                                            intent,
                                            PendingIntent.FLAG_IMMUTABLE
                                        )

                                        // The preview comes from ProviderProAnalogWidget3's
                                        // companion.
                                        val analogWidget = ProviderProAnalogWidget3.Companion.createRemoteViews(
                                            activityPinned
                                        )

                                        val myExtras = Bundle()
                                        myExtras.putParcelable(
                                            AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                            analogWidget
                                        )

                                        appWidgetManager.requestPinAppWidget(
                                            myProvider,
                                            myExtras,
                                            pinnedWidgetCallbackIntent
                                        )
                                    } else {
                                        // The launcher does not support pinning, so the short
                                        // toast is shown.
                                        showPinningNotSupportedToast()
                                    }

                                }
                            }
                        }

                        // 4004 pins ProviderProAnalogWidget4, again behind the preferenceFlag
                        // gate.
                        4004 -> {
                            if (!activity.preferenceFlag) {
                                val intent =
                                    Intent(activity.activityInstance!!, ProVersionActivity::class.java)
                                activity.startActivity(intent)
                            } else {
                                // Below API 26 nothing happens for this widget.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val appWidgetManager = AppWidgetManager.getInstance(activity)
                                    val myProvider = ComponentName(
                                        activity,
                                        ProviderProAnalogWidget4::class.java
                                    )
                                    if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                        val activityPinned =
                                            activity.activityInstance!!

                                        val intent =
                                            Intent(activityPinned, ProviderProAnalogWidget4::class.java)
                                        // The callback is addressed to ProviderProAnalogWidget4
                                        // with the random request code.
                                        val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                            activityPinned,
                                            activity.defaultPinCode,
                                            intent,
                                            PendingIntent.FLAG_IMMUTABLE
                                        )

                                        // The preview comes from ProviderProAnalogWidget4's
                                        // companion.
                                        val analogWidget = ProviderProAnalogWidget4.Companion.createRemoteViews(
                                            activityPinned
                                        )

                                        val myExtras = Bundle()
                                        myExtras.putParcelable(
                                            AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                            analogWidget
                                        )

                                        // The launcher shows its confirmation; a refusal is not
                                        // reported back here.
                                        appWidgetManager.requestPinAppWidget(
                                            myProvider,
                                            myExtras,
                                            pinnedWidgetCallbackIntent
                                        )
                                    } else {
                                        showPinningNotSupportedToast()
                                    }
                                }
                            }
                        }

                        // 4005 pins ProviderProAnalogWidget5 with the same gate and steps.
                        4005 -> {
                            // When preferenceFlag is false, ProVersionActivity opens and no
                            // request is made.
                            if (!activity.preferenceFlag) {
                                val intent =
                                    Intent(activity.activityInstance!!, ProVersionActivity::class.java)
                                activity.startActivity(intent)
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val appWidgetManager = AppWidgetManager.getInstance(activity)
                                    val myProvider = ComponentName(
                                        activity,
                                        ProviderProAnalogWidget5::class.java
                                    )
                                    if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                        val activityPinned =
                                            activity.activityInstance!!

                                        val intent =
                                            Intent(activityPinned, ProviderProAnalogWidget5::class.java)
                                        // The callback is addressed to ProviderProAnalogWidget5
                                        // with this tap's request code.
                                        val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                            activityPinned,
                                            activity.defaultPinCode,
                                            intent,
                                            PendingIntent.FLAG_IMMUTABLE
                                        )

                                        // The preview comes from ProviderProAnalogWidget5's
                                        // companion.
                                        val analogWidget = ProviderProAnalogWidget5.Companion.createRemoteViews(
                                            activityPinned
                                        )

                                        val myExtras = Bundle()
                                        myExtras.putParcelable(
                                            AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                            analogWidget
                                        )

                                        appWidgetManager.requestPinAppWidget(
                                            myProvider,
                                            myExtras,
                                            pinnedWidgetCallbackIntent
                                        )
                                    } else {
                                        // The toast is shown when the launcher cannot pin.
                                        showPinningNotSupportedToast()
                                    }
                                }
                            }
                        }

                        // 4006 pins ProviderProAnalogWidget6 with the same gate and steps.
                        4006 -> {
                            if (!activity.preferenceFlag) {
                                val intent =
                                    Intent(activity.activityInstance!!, ProVersionActivity::class.java)
                                activity.startActivity(intent)
                            } else {
                                // Below API 26 nothing happens for this widget.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val appWidgetManager = AppWidgetManager.getInstance(activity)
                                    val myProvider = ComponentName(
                                        activity,
                                        ProviderProAnalogWidget6::class.java
                                    )
                                    if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                        val activityPinned =
                                            activity.activityInstance!!

                                        val intent =
                                            Intent(activityPinned, ProviderProAnalogWidget6::class.java)
                                        // The callback is addressed to ProviderProAnalogWidget6
                                        // with the random request code.
                                        val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                            activityPinned,
                                            activity.defaultPinCode,
                                            intent,
                                            PendingIntent.FLAG_IMMUTABLE
                                        )

                                        // The preview comes from ProviderProAnalogWidget6's
                                        // companion.
                                        val analogWidget = ProviderProAnalogWidget6.Companion.createRemoteViews(
                                            activityPinned
                                        )

                                        val myExtras = Bundle()
                                        myExtras.putParcelable(
                                            AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                            analogWidget
                                        )

                                        appWidgetManager.requestPinAppWidget(
                                            myProvider,
                                            myExtras,
                                            pinnedWidgetCallbackIntent
                                        )
                                    } else {
                                        showPinningNotSupportedToast()
                                    }
                                }
                            }
                        }

                        // 4007 pins ProviderProAnalogWidget7 with the same gate and steps.
                        4007 -> {
                            // When preferenceFlag is false, ProVersionActivity opens instead of
                            // pinning.
                            if (!activity.preferenceFlag) {
                                val intent =
                                    Intent(activity.activityInstance!!, ProVersionActivity::class.java)
                                activity.startActivity(intent)
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val appWidgetManager = AppWidgetManager.getInstance(activity)
                                    val myProvider = ComponentName(
                                        activity,
                                        ProviderProAnalogWidget7::class.java
                                    )
                                    if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                        val activityPinned =
                                            activity.activityInstance!!

                                        val intent =
                                            Intent(activityPinned, ProviderProAnalogWidget7::class.java)
                                        // The callback is addressed to ProviderProAnalogWidget7
                                        // with this tap's request code.
                                        val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                            activityPinned,
                                            activity.defaultPinCode,
                                            intent,
                                            PendingIntent.FLAG_IMMUTABLE
                                        )

                                        // The preview comes from ProviderProAnalogWidget7's
                                        // companion.
                                        val analogWidget = ProviderProAnalogWidget7.Companion.createRemoteViews(
                                            activityPinned
                                        )

                                        val myExtras = Bundle()
                                        myExtras.putParcelable(
                                            AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                            analogWidget
                                        )

                                        appWidgetManager.requestPinAppWidget(
                                            myProvider,
                                            myExtras,
                                            pinnedWidgetCallbackIntent
                                        )
                                    } else {
                                        showPinningNotSupportedToast()
                                    }
                                }
                            }
                        }

                        // 4008 pins ProviderProAnalogWidget8 with the same gate and steps.
                        4008 -> {
                            if (!activity.preferenceFlag) {
                                val intent =
                                    Intent(activity.activityInstance!!, ProVersionActivity::class.java)
                                activity.startActivity(intent)
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val appWidgetManager = AppWidgetManager.getInstance(activity)
                                    val myProvider = ComponentName(
                                        activity,
                                        ProviderProAnalogWidget8::class.java
                                    )
                                    if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                        val activityPinned =
                                            activity.activityInstance!!

                                        val intent =
                                            Intent(activityPinned, ProviderProAnalogWidget8::class.java)
                                        // The callback is addressed to ProviderProAnalogWidget8
                                        // with the random request code.
                                        val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                            activityPinned,
                                            activity.defaultPinCode,
                                            intent,
                                            PendingIntent.FLAG_IMMUTABLE
                                        )

                                        // The preview comes from ProviderProAnalogWidget8's
                                        // companion.
                                        val analogWidget = ProviderProAnalogWidget8.Companion.createRemoteViews(
                                            activityPinned
                                        )

                                        val myExtras = Bundle()
                                        myExtras.putParcelable(
                                            AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                            analogWidget
                                        )

                                        appWidgetManager.requestPinAppWidget(
                                            myProvider,
                                            myExtras,
                                            pinnedWidgetCallbackIntent
                                        )
                                    } else {
                                        // The toast is shown when the launcher cannot pin.
                                        showPinningNotSupportedToast()
                                    }
                                }
                            }
                        }

                        // 4009 is the last pro entry and pins ProviderProAnalogWidget9. A
                        // proWidgetId above it matches nothing.
                        4009 -> {
                            // When preferenceFlag is false, ProVersionActivity opens instead of
                            // pinning.
                            if (!activity.preferenceFlag) {
                                val intent =
                                    Intent(activity.activityInstance!!, ProVersionActivity::class.java)
                                activity.startActivity(intent)
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val appWidgetManager = AppWidgetManager.getInstance(activity)
                                    val myProvider = ComponentName(
                                        activity,
                                        ProviderProAnalogWidget9::class.java
                                    )
                                    if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                        val activityPinned =
                                            activity.activityInstance!!

                                        val intent =
                                            Intent(activityPinned, ProviderProAnalogWidget9::class.java)
                                        // The callback is addressed to ProviderProAnalogWidget9
                                        // with this tap's request code.
                                        val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                            activityPinned,
                                            activity.defaultPinCode,
                                            intent,
                                            PendingIntent.FLAG_IMMUTABLE
                                        )

                                        // The preview comes from ProviderProAnalogWidget9's
                                        // companion.
                                        val analogWidget = ProviderProAnalogWidget9.Companion.createRemoteViews(
                                            activityPinned
                                        )

                                        val myExtras = Bundle()
                                        myExtras.putParcelable(
                                            AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                            analogWidget
                                        )

                                        appWidgetManager.requestPinAppWidget(
                                            myProvider,
                                            myExtras,
                                            pinnedWidgetCallbackIntent
                                        )
                                    } else {
                                        // The toast is shown when the launcher cannot pin.
                                        showPinningNotSupportedToast()
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Free analog widgets 1 to 15
                    when (activity.freeWidgetId) {
                        // 3001 pins ProviderFreeAnalogWidget1. Free entries have no preferenceFlag
                        // check and go straight to the API level test. A freeWidgetId outside 3001
                        // to 3015 matches no branch and does nothing.
                        3001 -> {
                            // Below API 26 nothing happens and no message is shown.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val appWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider = ComponentName(
                                    activity,
                                    ProviderFreeAnalogWidget1::class.java
                                )
                                // When the launcher does not support pin requests, the else branch
                                // shows the toast.
                                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                    val activityPinned =
                                        activity.activityInstance!!

                                    val intent =
                                        Intent(activityPinned, ProviderFreeAnalogWidget1::class.java)
                                    // The callback is addressed to ProviderFreeAnalogWidget1 with
                                    // this tap's random request code, and FLAG_IMMUTABLE is set as
                                    // in the pro branches.
                                    val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                        activityPinned,
                                        activity.defaultPinCode,
                                        intent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )

                                    // The preview comes from ProviderFreeAnalogWidget1's companion
                                    // builder.
                                    val analogWidget = ProviderFreeAnalogWidget1.Companion.createRemoteViews(
                                        activityPinned
                                    )

                                    val myExtras = Bundle()
                                    myExtras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        analogWidget
                                    )

                                    // The launcher shows its own confirmation; the returned
                                    // boolean is ignored.
                                    appWidgetManager.requestPinAppWidget(
                                        myProvider,
                                        myExtras,
                                        pinnedWidgetCallbackIntent
                                    )
                                } else {
                                    // The toast is shown when the launcher cannot pin.
                                    showPinningNotSupportedToast()
                                }

                            }
                        }

                        // 3002 pins ProviderFreeAnalogWidget2 through the same free-widget steps.
                        3002 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val appWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider = ComponentName(
                                    activity,
                                    ProviderFreeAnalogWidget2::class.java
                                )
                                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                    val activityPinned =
                                        activity.activityInstance!!

                                    val intent =
                                        Intent(activityPinned, ProviderFreeAnalogWidget2::class.java)
                                    // The callback is addressed to ProviderFreeAnalogWidget2 with
                                    // the random request code.
                                    val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                        activityPinned,
                                        activity.defaultPinCode,
                                        intent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )

                                    // The preview comes from ProviderFreeAnalogWidget2's
                                    // companion.
                                    val analogWidget = ProviderFreeAnalogWidget2.Companion.createRemoteViews(
                                        activityPinned
                                    )

                                    val myExtras = Bundle()
                                    myExtras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        analogWidget
                                    )

                                    appWidgetManager.requestPinAppWidget(
                                        myProvider,
                                        myExtras,
                                        pinnedWidgetCallbackIntent
                                    )
                                } else {
                                    showPinningNotSupportedToast()
                                }

                            }
                        }

                        // 3003 pins ProviderFreeAnalogWidget3 through the same steps, except for
                        // how its preview is built.
                        3003 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val appWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider = ComponentName(
                                    activity,
                                    ProviderFreeAnalogWidget3::class.java
                                )
                                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                    val activityPinned =
                                        activity.activityInstance!!

                                    val intent =
                                        Intent(activityPinned, ProviderFreeAnalogWidget3::class.java)
                                    // The callback is addressed to ProviderFreeAnalogWidget3 with
                                    // this tap's request code.
                                    val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                        activityPinned,
                                        activity.defaultPinCode,
                                        intent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )

                                    // Unlike most free entries, 3003 inflates its preview straight
                                    // from the free_analog_widget_3_with_second layout with no
                                    // further setup. The pin dialog therefore shows that layout
                                    // exactly as declared.
                                    val analogWidget = RemoteViews(
                                        activityPinned.packageName,
                                        R.layout.free_analog_widget_3_with_second
                                    )

                                    val myExtras = Bundle()
                                    myExtras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        analogWidget
                                    )

                                    appWidgetManager.requestPinAppWidget(
                                        myProvider,
                                        myExtras,
                                        pinnedWidgetCallbackIntent
                                    )
                                } else {
                                    // The toast is shown when the launcher cannot pin.
                                    showPinningNotSupportedToast()
                                }

                            }
                        }

                        // 3004 pins ProviderFreeAnalogWidget4 and, like 3003, builds its preview
                        // from a layout instead of a companion.
                        3004 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val appWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider = ComponentName(
                                    activity,
                                    ProviderFreeAnalogWidget4::class.java
                                )
                                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                    val activityPinned =
                                        activity.activityInstance!!

                                    val intent =
                                        Intent(activityPinned, ProviderFreeAnalogWidget4::class.java)
                                    // The callback is addressed to ProviderFreeAnalogWidget4 with
                                    // the random request code.
                                    val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                        activityPinned,
                                        activity.defaultPinCode,
                                        intent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )

                                    // The preview is inflated directly from the
                                    // free_analog_widget_4_with_second layout in this package,
                                    // with no views set afterwards.
                                    val analogWidget = RemoteViews(
                                        activityPinned.packageName,
                                        R.layout.free_analog_widget_4_with_second
                                    )

                                    val myExtras = Bundle()
                                    myExtras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        analogWidget
                                    )

                                    appWidgetManager.requestPinAppWidget(
                                        myProvider,
                                        myExtras,
                                        pinnedWidgetCallbackIntent
                                    )
                                } else {
                                    showPinningNotSupportedToast()
                                }

                            }
                        }

                        // 3005 returns to the companion-built preview, for
                        // ProviderFreeAnalogWidget5.
                        3005 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val appWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider = ComponentName(
                                    activity,
                                    ProviderFreeAnalogWidget5::class.java
                                )
                                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                    val activityPinned =
                                        activity.activityInstance!!

                                    val intent =
                                        Intent(activityPinned, ProviderFreeAnalogWidget5::class.java)
                                    // The callback is addressed to ProviderFreeAnalogWidget5 with
                                    // this tap's request code.
                                    val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                        activityPinned,
                                        activity.defaultPinCode,
                                        intent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )

                                    // The preview comes from ProviderFreeAnalogWidget5's
                                    // companion.
                                    val analogWidget = ProviderFreeAnalogWidget5.Companion.createRemoteViews(
                                        activityPinned
                                    )

                                    val myExtras = Bundle()
                                    myExtras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        analogWidget
                                    )

                                    appWidgetManager.requestPinAppWidget(
                                        myProvider,
                                        myExtras,
                                        pinnedWidgetCallbackIntent
                                    )
                                } else {
                                    showPinningNotSupportedToast()
                                }

                            }
                        }

                        // 3006 pins ProviderFreeAnalogWidget6 through the same steps.
                        3006 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val appWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider = ComponentName(
                                    activity,
                                    ProviderFreeAnalogWidget6::class.java
                                )
                                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                    val activityPinned =
                                        activity.activityInstance!!

                                    val intent =
                                        Intent(activityPinned, ProviderFreeAnalogWidget6::class.java)
                                    // The callback is addressed to ProviderFreeAnalogWidget6 with
                                    // the random request code.
                                    val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                        activityPinned,
                                        activity.defaultPinCode,
                                        intent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )

                                    // The preview comes from ProviderFreeAnalogWidget6's
                                    // companion.
                                    val analogWidget = ProviderFreeAnalogWidget6.Companion.createRemoteViews(
                                        activityPinned
                                    )

                                    val myExtras = Bundle()
                                    myExtras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        analogWidget
                                    )

                                    appWidgetManager.requestPinAppWidget(
                                        myProvider,
                                        myExtras,
                                        pinnedWidgetCallbackIntent
                                    )
                                } else {
                                    showPinningNotSupportedToast()
                                }

                            }
                        }

                        // 3007 pins ProviderFreeAnalogWidget7 through the same steps.
                        3007 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val appWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider = ComponentName(
                                    activity,
                                    ProviderFreeAnalogWidget7::class.java
                                )
                                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                    val activityPinned =
                                        activity.activityInstance!!

                                    val intent =
                                        Intent(activityPinned, ProviderFreeAnalogWidget7::class.java)
                                    // The callback is addressed to ProviderFreeAnalogWidget7 with
                                    // this tap's request code.
                                    val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                        activityPinned,
                                        activity.defaultPinCode,
                                        intent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )

                                    // The preview comes from ProviderFreeAnalogWidget7's
                                    // companion.
                                    val analogWidget = ProviderFreeAnalogWidget7.Companion.createRemoteViews(
                                        activityPinned
                                    )

                                    val myExtras = Bundle()
                                    myExtras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        analogWidget
                                    )

                                    appWidgetManager.requestPinAppWidget(
                                        myProvider,
                                        myExtras,
                                        pinnedWidgetCallbackIntent
                                    )
                                } else {
                                    showPinningNotSupportedToast()
                                }

                            }
                        }

                        // 3008 pins ProviderFreeAnalogWidget8 through the same steps.
                        3008 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val appWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider = ComponentName(
                                    activity,
                                    ProviderFreeAnalogWidget8::class.java
                                )
                                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                    val activityPinned =
                                        activity.activityInstance!!

                                    val intent =
                                        Intent(activityPinned, ProviderFreeAnalogWidget8::class.java)
                                    // The callback is addressed to ProviderFreeAnalogWidget8 with
                                    // the random request code.
                                    val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                        activityPinned,
                                        activity.defaultPinCode,
                                        intent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )

                                    // The preview comes from ProviderFreeAnalogWidget8's
                                    // companion.
                                    val analogWidget = ProviderFreeAnalogWidget8.Companion.createRemoteViews(
                                        activityPinned
                                    )

                                    val myExtras = Bundle()
                                    myExtras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        analogWidget
                                    )

                                    appWidgetManager.requestPinAppWidget(
                                        myProvider,
                                        myExtras,
                                        pinnedWidgetCallbackIntent
                                    )
                                } else {
                                    showPinningNotSupportedToast()
                                }

                            }
                        }

                        // 3009 pins ProviderFreeAnalogWidget9 through the same steps.
                        3009 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val appWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider = ComponentName(
                                    activity,
                                    ProviderFreeAnalogWidget9::class.java
                                )
                                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                    val activityPinned =
                                        activity.activityInstance!!

                                    val intent =
                                        Intent(activityPinned, ProviderFreeAnalogWidget9::class.java)
                                    // The callback is addressed to ProviderFreeAnalogWidget9 with
                                    // this tap's request code.
                                    val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                        activityPinned,
                                        activity.defaultPinCode,
                                        intent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )

                                    // The preview comes from ProviderFreeAnalogWidget9's
                                    // companion.
                                    val analogWidget = ProviderFreeAnalogWidget9.Companion.createRemoteViews(
                                        activityPinned
                                    )

                                    val myExtras = Bundle()
                                    myExtras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        analogWidget
                                    )

                                    appWidgetManager.requestPinAppWidget(
                                        myProvider,
                                        myExtras,
                                        pinnedWidgetCallbackIntent
                                    )
                                } else {
                                    showPinningNotSupportedToast()
                                }

                            }
                        }

                        // 3010 pins ProviderFreeAnalogWidget10 through the same steps.
                        3010 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val appWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider = ComponentName(
                                    activity,
                                    ProviderFreeAnalogWidget10::class.java
                                )
                                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                    val activityPinned =
                                        activity.activityInstance!!

                                    val intent =
                                        Intent(activityPinned, ProviderFreeAnalogWidget10::class.java)
                                    // The callback is addressed to ProviderFreeAnalogWidget10 with
                                    // the random request code.
                                    val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                        activityPinned,
                                        activity.defaultPinCode,
                                        intent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )

                                    // The preview comes from ProviderFreeAnalogWidget10's
                                    // companion.
                                    val analogWidget = ProviderFreeAnalogWidget10.Companion.createRemoteViews(
                                        activityPinned
                                    )

                                    val myExtras = Bundle()
                                    myExtras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        analogWidget
                                    )

                                    appWidgetManager.requestPinAppWidget(
                                        myProvider,
                                        myExtras,
                                        pinnedWidgetCallbackIntent
                                    )
                                } else {
                                    showPinningNotSupportedToast()
                                }

                            }
                        }

                        // 3011 pins ProviderFreeAnalogWidget11 through the same steps.
                        3011 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val appWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider = ComponentName(
                                    activity,
                                    ProviderFreeAnalogWidget11::class.java
                                )
                                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                    val activityPinned =
                                        activity.activityInstance!!

                                    val intent =
                                        Intent(activityPinned, ProviderFreeAnalogWidget11::class.java)
                                    // The callback is addressed to ProviderFreeAnalogWidget11 with
                                    // this tap's request code.
                                    val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                        activityPinned,
                                        activity.defaultPinCode,
                                        intent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )

                                    // The preview comes from ProviderFreeAnalogWidget11's
                                    // companion.
                                    val analogWidget = ProviderFreeAnalogWidget11.Companion.createRemoteViews(
                                        activityPinned
                                    )

                                    val myExtras = Bundle()
                                    myExtras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        analogWidget
                                    )

                                    appWidgetManager.requestPinAppWidget(
                                        myProvider,
                                        myExtras,
                                        pinnedWidgetCallbackIntent
                                    )
                                } else {
                                    showPinningNotSupportedToast()
                                }

                            }
                        }

                        // 3012 pins ProviderFreeAnalogWidget12 through the same steps.
                        3012 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val appWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider = ComponentName(
                                    activity,
                                    ProviderFreeAnalogWidget12::class.java
                                )
                                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                    val activityPinned =
                                        activity.activityInstance!!

                                    val intent =
                                        Intent(activityPinned, ProviderFreeAnalogWidget12::class.java)
                                    // The callback is addressed to ProviderFreeAnalogWidget12 with
                                    // the random request code.
                                    val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                        activityPinned,
                                        activity.defaultPinCode,
                                        intent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )

                                    // The preview comes from ProviderFreeAnalogWidget12's
                                    // companion.
                                    val analogWidget = ProviderFreeAnalogWidget12.Companion.createRemoteViews(
                                        activityPinned
                                    )

                                    val myExtras = Bundle()
                                    myExtras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        analogWidget
                                    )

                                    appWidgetManager.requestPinAppWidget(
                                        myProvider,
                                        myExtras,
                                        pinnedWidgetCallbackIntent
                                    )
                                } else {
                                    showPinningNotSupportedToast()
                                }

                            }
                        }

                        // 3013 pins ProviderFreeAnalogWidget13 through the same steps.
                        3013 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val appWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider = ComponentName(
                                    activity,
                                    ProviderFreeAnalogWidget13::class.java
                                )
                                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                    val activityPinned =
                                        activity.activityInstance!!

                                    val intent =
                                        Intent(activityPinned, ProviderFreeAnalogWidget13::class.java)
                                    // The callback is addressed to ProviderFreeAnalogWidget13 with
                                    // this tap's request code.
                                    val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                        activityPinned,
                                        activity.defaultPinCode,
                                        intent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )

                                    // The preview comes from ProviderFreeAnalogWidget13's
                                    // companion.
                                    val analogWidget = ProviderFreeAnalogWidget13.Companion.createRemoteViews(
                                        activityPinned
                                    )

                                    val myExtras = Bundle()
                                    myExtras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        analogWidget
                                    )

                                    appWidgetManager.requestPinAppWidget(
                                        myProvider,
                                        myExtras,
                                        pinnedWidgetCallbackIntent
                                    )
                                } else {
                                    showPinningNotSupportedToast()
                                }

                            }
                        }

                        // 3014 pins ProviderFreeAnalogWidget14 through the same steps.
                        3014 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val appWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider = ComponentName(
                                    activity,
                                    ProviderFreeAnalogWidget14::class.java
                                )
                                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                    val activityPinned =
                                        activity.activityInstance!!

                                    val intent =
                                        Intent(activityPinned, ProviderFreeAnalogWidget14::class.java)
                                    // The callback is addressed to ProviderFreeAnalogWidget14 with
                                    // the random request code.
                                    val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                        activityPinned,
                                        activity.defaultPinCode,
                                        intent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )

                                    // The preview comes from ProviderFreeAnalogWidget14's
                                    // companion.
                                    val analogWidget = ProviderFreeAnalogWidget14.Companion.createRemoteViews(
                                        activityPinned
                                    )

                                    val myExtras = Bundle()
                                    myExtras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        analogWidget
                                    )

                                    appWidgetManager.requestPinAppWidget(
                                        myProvider,
                                        myExtras,
                                        pinnedWidgetCallbackIntent
                                    )
                                } else {
                                    showPinningNotSupportedToast()
                                }

                            }
                        }

                        // 3015 is the last free entry and pins ProviderFreeAnalogWidget15. Higher
                        // ids match nothing and the tap does nothing.
                        3015 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val appWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider = ComponentName(
                                    activity,
                                    ProviderFreeAnalogWidget15::class.java
                                )
                                // When the launcher does not support pin requests, the else branch
                                // shows the toast.
                                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                    val activityPinned =
                                        activity.activityInstance!!

                                    val intent =
                                        Intent(activityPinned, ProviderFreeAnalogWidget15::class.java)
                                    // The callback is addressed to ProviderFreeAnalogWidget15 with
                                    // this tap's request code.
                                    val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                                        activityPinned,
                                        activity.defaultPinCode,
                                        intent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )

                                    // The preview comes from ProviderFreeAnalogWidget15's
                                    // companion.
                                    val analogWidget = ProviderFreeAnalogWidget15.Companion.createRemoteViews(
                                        activityPinned
                                    )

                                    val myExtras = Bundle()
                                    myExtras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        analogWidget
                                    )

                                    // The request is sent; the launcher decides whether to place
                                    // the widget, and the result is not checked.
                                    appWidgetManager.requestPinAppWidget(
                                        myProvider,
                                        myExtras,
                                        pinnedWidgetCallbackIntent
                                    )
                                } else {
                                    // The toast is shown when the launcher cannot pin.
                                    showPinningNotSupportedToast()
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    // Shown when the launcher cannot pin widgets
    private fun showPinningNotSupportedToast() {
        // Uses the activity as context and the string resource for the text, and shows for the
        // short duration. Nothing else is done, so the user stays on the customization screen and
        // can pick another widget.
        Toast.makeText(
            activity,
            activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
            Toast.LENGTH_SHORT
        ).show()
    }
}
