/*
 * Handles taps on the digital clock customization screen, one listener per button, with the
 * constructor's action code deciding what a tap does. Action 1 asks the launcher to pin a
 * home-screen widget. It stores a fresh random request code on the activity, picks a provider
 * class from customStyleId (when isFree is false) or firstMode (when it is true), and hands a
 * broadcast PendingIntent and a preview to AppWidgetManager. Actions 2 and 3 build dialogs and
 * keep their instances and views on the activity. The reset dialog's control gets a new listener
 * of this class with action 4, which runs the else branch: it applies the default style,
 * broadcasts an update and dismisses that dialog, so it needs action 2 to have run first on the
 * same activity.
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
import android.widget.TextView
import android.widget.Toast
import app.clock.ClockWidgetSettings
import com.garrino.clock.widgets.android.activity.DigitalCustomizationActivity
import com.garrino.clock.widgets.android.activity.ProVersionActivity
import com.garrino.clock.widgets.android.free.R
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

/**
 * Holds only the host activity and an action code and keeps no state of its own. Every result is
 * written to fields of the activity (defaultPinCode, firstDialog, secondDialog, formatRadioGroup
 * and the radio buttons), so one instance can serve every tap on its button. Several instances
 * with different codes can share one activity and see each other's writes through it.
 */
class DigitalCustomizationClickListener(
    private val activity: DigitalCustomizationActivity,
    private val action: Int
) : View.OnClickListener {
    /**
     * Dispatches on action alone. The clicked view v is never read, so a null v changes nothing.
     * Codes 0 to 3 have their own branches, and every other Int, such as the 4 wired up by the
     * reset dialog, goes to the else branch. Nothing is returned; the effect of a tap is a change
     * on the activity, a started activity, a launcher pin request, a dialog or a toast.
     */
    override fun onClick(v: View?) {
        // 0: cancel, 1: pin widget, 2: reset dialog, 3: on-click method dialog, other: confirm reset
        when (action) {
            // Reports Activity.RESULT_OK with an empty Intent, so a caller waiting on a result
            // gets no extras back from this path, then closes the screen.
            0 -> {
                // setResult has to come before finish(), because the result is handed back as the
                // activity finishes and a value set afterwards would not reach the caller.
                activity.setResult(Activity.RESULT_OK, Intent())
                activity.finish()
            }
            // Only one provider can be requested per tap. Which one depends first on isFree and
            // then on either customStyleId or firstMode. An id outside the listed values matches
            // no case, and the tap then ends with no request and no toast.
            1 -> {
                // Math.random() lies in [0.0, 1.0), so the product lies in [0, 2147483647.0) and
                // toInt() truncates it to 0..2147483646. For example, 0.5 gives 1073741823.5,
                // which is stored as 1073741823. The value becomes the requestCode of the success
                // PendingIntent, so a tap will most likely get a new PendingIntent rather than the
                // one made by an earlier tap for the same provider. It is drawn before any branch,
                // so it also changes on taps that only open ProVersionActivity or do nothing.
                activity.defaultPinCode = (Math.random() * Int.MAX_VALUE).toInt()

                // isFree chooses the table. When it is false, customStyleId 2001..2012 is used and
                // the user may be sent to ProVersionActivity first. When it is true, firstMode
                // 1001..1018 is used and the pin is requested at once, with no secondFlag check.
                if (!activity.isFree) {
                    // All twelve cases have the same shape and differ only in the provider class.
                    // A value outside 2001..2012 matches no case, and the tap ends without
                    // feedback.
                    when (activity.customStyleId) {
                        // customStyleId 2001 maps to ProviderProDigitalWidget1. The class is named
                        // three times in this case: in the ComponentName, the callback Intent and
                        // the preview. All three must name the same provider, or the pinned
                        // widget, the success broadcast and the preview would disagree.
                        2001 -> {
                            // When secondFlag is false, the tap only opens ProVersionActivity and
                            // no pin is requested, so the defaultPinCode just drawn is never used.
                            if (!activity.secondFlag) {
                                // Started with a plain Intent rather than for a result, so this
                                // listener learns nothing of what happens there. The next tap
                                // reads secondFlag again and may take the pin path.
                                activity.startActivity(
                                    Intent(
                                        activity.context!!,
                                        ProVersionActivity::class.java
                                    )
                                )
                            } else {
                                // isRequestPinAppWidgetSupported and requestPinAppWidget exist
                                // only from API 26 (Android O). On older devices this block is
                                // skipped and the tap ends with no request and no message.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    // Fetched from the activity on every tap; the listener caches
                                    // nothing between taps.
                                    val mAppWidgetManager =
                                        AppWidgetManager.getInstance(activity)
                                    // Names the provider receiver inside this app's package.
                                    // requestPinAppWidget only accepts a provider that belongs to
                                    // the calling app and is declared as an app widget in its
                                    // manifest.
                                    val myProvider = ComponentName(
                                        activity, ProviderProDigitalWidget1::class.java
                                    )
                                    // False when the current launcher cannot pin widgets. In that
                                    // case the toast in the else part is the only feedback the
                                    // user gets.
                                    if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                        // An explicit Intent for the same provider class, so the
                                        // success broadcast goes to that receiver alone.
                                        // Intent(context, class) derives the package from the
                                        // context, so this step needs a non-null activity.context.
                                        val pinnedWidgetCallbackIntent = Intent(
                                            activity.context, ProviderProDigitalWidget1::class.java
                                        )
                                        // Sent by the system once the widget has been created; if
                                        // the user declines, no broadcast arrives. FLAG_IMMUTABLE
                                        // is given because apps targeting API 31 or later must
                                        // choose FLAG_IMMUTABLE or FLAG_MUTABLE. The random
                                        // requestCode keeps getBroadcast from handing back a
                                        // PendingIntent already made for the same Intent.
                                        val successCallback =
                                            PendingIntent.getBroadcast(
                                                activity.context,
                                                activity.defaultPinCode,
                                                pinnedWidgetCallbackIntent,
                                                PendingIntent.FLAG_IMMUTABLE
                                            )
                                        // Builds the preview with the provider's companion
                                        // createRemoteViews. context!! throws NullPointerException
                                        // when the activity's context property is null, and the
                                        // request is then never sent.
                                        val preview =
                                            ProviderProDigitalWidget1.Companion.createRemoteViews(activity.context!!)
                                        // A new Bundle whose only entry is the preview, stored
                                        // under EXTRA_APPWIDGET_PREVIEW, the key AppWidgetManager
                                        // reads for the launcher's confirmation UI.
                                        val extras = Bundle()
                                        extras.putParcelable(
                                            AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                            preview
                                        )
                                        // Returns at once with a Boolean that is not read here.
                                        // The confirmation prompt, the placement and the later
                                        // callback are all handled by the launcher and the system
                                        // after onClick has finished.
                                        mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                    } else {
                                        // A short toast on the activity using the
                                        // error_widget_pinning_not_supported_by_launcher string;
                                        // no other state changes on this path apart from
                                        // defaultPinCode.
                                        Toast.makeText(
                                            activity,
                                            activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                        // customStyleId 2002 maps to ProviderProDigitalWidget2. This if has no
                        // braces, so its body is only the startActivity call, and the else below
                        // still pairs with it. The behaviour is the same as in 2001.
                        2002 -> {
                            if (!activity.secondFlag)
                                activity.startActivity(
                                    Intent(
                                        activity.context!!,
                                        ProVersionActivity::class.java
                                    )
                                )
                            else {
                                // A user with secondFlag true on an API 25 device falls through
                                // here: no prompt, no toast, and only defaultPinCode has changed.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val mAppWidgetManager =
                                        AppWidgetManager.getInstance(activity)
                                    val myProvider = ComponentName(
                                        activity, ProviderProDigitalWidget2::class.java
                                    )
                                    if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                        val pinnedWidgetCallbackIntent = Intent(
                                            activity.context, ProviderProDigitalWidget2::class.java
                                        )
                                        // Example: a tap that drew defaultPinCode 1073741823
                                        // creates a broadcast PendingIntent for
                                        // ProviderProDigitalWidget2 under that request code. The
                                        // next tap draws another number and gets a separate
                                        // PendingIntent, whereas the same code with the same
                                        // Intent would return the existing one.
                                        val successCallback =
                                            PendingIntent.getBroadcast(
                                                activity.context,
                                                activity.defaultPinCode,
                                                pinnedWidgetCallbackIntent,
                                                PendingIntent.FLAG_IMMUTABLE
                                            )
                                        // The preview is built by ProviderProDigitalWidget2's
                                        // companion from the context alone; no value selected on
                                        // this screen is passed to it here.
                                        val preview =
                                            ProviderProDigitalWidget2.Companion.createRemoteViews(activity.context!!)
                                        val extras = Bundle()
                                        extras.putParcelable(
                                            AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                            preview
                                        )
                                        mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                    } else {
                                        Toast.makeText(
                                            activity,
                                            activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                        // customStyleId 2003 maps to ProviderProDigitalWidget3. Trace with
                        // secondFlag true, API 26 or later, and a launcher without pin support:
                        // the manager and the ComponentName are created,
                        // isRequestPinAppWidgetSupported returns false, and only the toast
                        // appears.
                        2003 -> {
                            if (!activity.secondFlag) {
                                activity.startActivity(
                                    Intent(
                                        activity.context!!,
                                        ProVersionActivity::class.java
                                    )
                                )
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val mAppWidgetManager =
                                        AppWidgetManager.getInstance(activity)
                                    val myProvider = ComponentName(
                                        activity, ProviderProDigitalWidget3::class.java
                                    )
                                    if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                        val pinnedWidgetCallbackIntent = Intent(
                                            activity.context, ProviderProDigitalWidget3::class.java
                                        )
                                        // The callback Intent carries no action and no extras, so
                                        // the provider class and the request code are all that
                                        // tell this PendingIntent apart from others.
                                        val successCallback =
                                            PendingIntent.getBroadcast(
                                                activity.context,
                                                activity.defaultPinCode,
                                                pinnedWidgetCallbackIntent,
                                                PendingIntent.FLAG_IMMUTABLE
                                            )
                                        val preview =
                                            ProviderProDigitalWidget3.Companion.createRemoteViews(activity.context!!)
                                        val extras = Bundle()
                                        extras.putParcelable(
                                            AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                            preview
                                        )
                                        mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                    } else {
                                        Toast.makeText(
                                            activity,
                                            activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                        // customStyleId 2004 maps to ProviderProDigitalWidget4. Trace with
                        // secondFlag false: ProVersionActivity starts, and the pin steps are
                        // skipped even on API 26 or later.
                        2004 -> {
                            if (!activity.secondFlag) {
                                activity.startActivity(
                                    Intent(
                                        activity.context!!,
                                        ProVersionActivity::class.java
                                    )
                                )
                            } else {
                                // Below API 26 this style can be selected but never pinned from
                                // here, and no message tells the user so.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val mAppWidgetManager =
                                        AppWidgetManager.getInstance(activity)
                                    val myProvider = ComponentName(
                                        activity, ProviderProDigitalWidget4::class.java
                                    )
                                    if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                        val pinnedWidgetCallbackIntent = Intent(
                                            activity.context, ProviderProDigitalWidget4::class.java
                                        )
                                        val successCallback =
                                            PendingIntent.getBroadcast(
                                                activity.context,
                                                activity.defaultPinCode,
                                                pinnedWidgetCallbackIntent,
                                                PendingIntent.FLAG_IMMUTABLE
                                            )
                                        val preview =
                                            ProviderProDigitalWidget4.Companion.createRemoteViews(activity.context!!)
                                        val extras = Bundle()
                                        extras.putParcelable(
                                            AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                            preview
                                        )
                                        // Passing the preview Bundle as extras lets the launcher
                                        // show ProviderProDigitalWidget4's RemoteViews before the
                                        // user accepts. The success PendingIntent is the third
                                        // argument.
                                        mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                    } else {
                                        Toast.makeText(
                                            activity,
                                            activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                        // customStyleId 2005 maps to ProviderProDigitalWidget5, with the same
                        // steps as 2001.
                        2005 -> {
                            if (!activity.secondFlag) {
                                activity.startActivity(
                                    Intent(
                                        activity.context!!,
                                        ProVersionActivity::class.java
                                    )
                                )
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val mAppWidgetManager =
                                        AppWidgetManager.getInstance(activity)
                                    // This ComponentName and the callback Intent below must name
                                    // the same class. Otherwise the success broadcast would reach
                                    // a receiver other than the widget that was pinned.
                                    val myProvider = ComponentName(
                                        activity, ProviderProDigitalWidget5::class.java
                                    )
                                    if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                        val pinnedWidgetCallbackIntent = Intent(
                                            activity.context, ProviderProDigitalWidget5::class.java
                                        )
                                        val successCallback =
                                            PendingIntent.getBroadcast(
                                                activity.context,
                                                activity.defaultPinCode,
                                                pinnedWidgetCallbackIntent,
                                                PendingIntent.FLAG_IMMUTABLE
                                            )
                                        val preview =
                                            ProviderProDigitalWidget5.Companion.createRemoteViews(activity.context!!)
                                        val extras = Bundle()
                                        extras.putParcelable(
                                            AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                            preview
                                        )
                                        mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                    } else {
                                        Toast.makeText(
                                            activity,
                                            activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                        // customStyleId 2006 maps to ProviderProDigitalWidget6, with the same
                        // steps as 2001.
                        2006 -> {
                            if (!activity.secondFlag) {
                                activity.startActivity(
                                    Intent(
                                        activity.context!!,
                                        ProVersionActivity::class.java
                                    )
                                )
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val mAppWidgetManager =
                                        AppWidgetManager.getInstance(activity)
                                    val myProvider = ComponentName(
                                        activity, ProviderProDigitalWidget6::class.java
                                    )
                                    // Checked only after the ComponentName exists, so that object
                                    // is built even when pinning turns out to be unsupported; it
                                    // is simply dropped in that case.
                                    if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                        val pinnedWidgetCallbackIntent = Intent(
                                            activity.context, ProviderProDigitalWidget6::class.java
                                        )
                                        val successCallback =
                                            PendingIntent.getBroadcast(
                                                activity.context,
                                                activity.defaultPinCode,
                                                pinnedWidgetCallbackIntent,
                                                PendingIntent.FLAG_IMMUTABLE
                                            )
                                        val preview =
                                            ProviderProDigitalWidget6.Companion.createRemoteViews(activity.context!!)
                                        val extras = Bundle()
                                        extras.putParcelable(
                                            AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                            preview
                                        )
                                        // If the widget is created, the broadcast reaches
                                        // ProviderProDigitalWidget6. This listener is never called
                                        // back, so any follow-up work belongs in the provider.
                                        mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                    } else {
                                        Toast.makeText(
                                            activity,
                                            activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                        // customStyleId 2007 maps to ProviderProDigitalWidget7. Example: isFree
                        // false, customStyleId 2007, secondFlag true, API 30 and a launcher that
                        // supports pinning. The launcher opens its pin prompt for
                        // ProviderProDigitalWidget7 with that provider's preview.
                        2007 -> {
                            if (!activity.secondFlag) {
                                activity.startActivity(
                                    Intent(
                                        activity.context!!,
                                        ProVersionActivity::class.java
                                    )
                                )
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val mAppWidgetManager =
                                        AppWidgetManager.getInstance(activity)
                                    val myProvider = ComponentName(
                                        activity, ProviderProDigitalWidget7::class.java
                                    )
                                    if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                        val pinnedWidgetCallbackIntent = Intent(
                                            activity.context, ProviderProDigitalWidget7::class.java
                                        )
                                        // Uses getBroadcast rather than getActivity or getService,
                                        // so success arrives as a broadcast to the class named in
                                        // the Intent.
                                        val successCallback =
                                            PendingIntent.getBroadcast(
                                                activity.context,
                                                activity.defaultPinCode,
                                                pinnedWidgetCallbackIntent,
                                                PendingIntent.FLAG_IMMUTABLE
                                            )
                                        val preview =
                                            ProviderProDigitalWidget7.Companion.createRemoteViews(activity.context!!)
                                        val extras = Bundle()
                                        extras.putParcelable(
                                            AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                            preview
                                        )
                                        mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                    } else {
                                        Toast.makeText(
                                            activity,
                                            activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                        // customStyleId 2008 maps to ProviderProDigitalWidget8, with the same
                        // steps as 2001.
                        2008 -> {
                            if (!activity.secondFlag) {
                                activity.startActivity(
                                    Intent(
                                        activity.context!!,
                                        ProVersionActivity::class.java
                                    )
                                )
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    // getInstance and the ComponentName take the activity itself
                                    // as Context, while the callback Intent, the PendingIntent and
                                    // the preview use activity.context.
                                    val mAppWidgetManager =
                                        AppWidgetManager.getInstance(activity)
                                    val myProvider = ComponentName(
                                        activity, ProviderProDigitalWidget8::class.java
                                    )
                                    if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                        val pinnedWidgetCallbackIntent = Intent(
                                            activity.context, ProviderProDigitalWidget8::class.java
                                        )
                                        val successCallback =
                                            PendingIntent.getBroadcast(
                                                activity.context,
                                                activity.defaultPinCode,
                                                pinnedWidgetCallbackIntent,
                                                PendingIntent.FLAG_IMMUTABLE
                                            )
                                        val preview =
                                            ProviderProDigitalWidget8.Companion.createRemoteViews(activity.context!!)
                                        // A fresh Bundle on each tap, so nothing from an earlier
                                        // request is carried into this one.
                                        val extras = Bundle()
                                        extras.putParcelable(
                                            AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                            preview
                                        )
                                        mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                    } else {
                                        Toast.makeText(
                                            activity,
                                            activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                        // customStyleId 2009 maps to ProviderProDigitalWidget9, with the same
                        // steps as 2001.
                        2009 -> {
                            if (!activity.secondFlag) {
                                activity.startActivity(
                                    Intent(
                                        activity.context!!,
                                        ProVersionActivity::class.java
                                    )
                                )
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val mAppWidgetManager =
                                        AppWidgetManager.getInstance(activity)
                                    val myProvider = ComponentName(
                                        activity, ProviderProDigitalWidget9::class.java
                                    )
                                    if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                        val pinnedWidgetCallbackIntent = Intent(
                                            activity.context, ProviderProDigitalWidget9::class.java
                                        )
                                        val successCallback =
                                            PendingIntent.getBroadcast(
                                                activity.context,
                                                activity.defaultPinCode,
                                                pinnedWidgetCallbackIntent,
                                                PendingIntent.FLAG_IMMUTABLE
                                            )
                                        val preview =
                                            ProviderProDigitalWidget9.Companion.createRemoteViews(activity.context!!)
                                        val extras = Bundle()
                                        extras.putParcelable(
                                            AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                            preview
                                        )
                                        mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                    } else {
                                        // For this style the toast appears only when the launcher
                                        // lacks pin support on API 26 or later, and never on older
                                        // devices.
                                        Toast.makeText(
                                            activity,
                                            activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                        // customStyleId 2010 maps to ProviderProDigitalWidget10, with the same
                        // steps as 2001, only split over more lines.
                        2010 -> {
                            if (!activity.secondFlag) {
                                activity.startActivity(
                                    Intent(
                                        activity.context!!,
                                        ProVersionActivity::class.java
                                    )
                                )
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val mAppWidgetManager =
                                        AppWidgetManager.getInstance(activity)
                                    val myProvider = ComponentName(
                                        activity, ProviderProDigitalWidget10::class.java
                                    )
                                    if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                        val pinnedWidgetCallbackIntent = Intent(
                                            activity.context,
                                            ProviderProDigitalWidget10::class.java
                                        )
                                        // The request code again comes from defaultPinCode. Every
                                        // case in both branches reads that field, so all thirty
                                        // providers share one random value per tap.
                                        val successCallback =
                                            PendingIntent.getBroadcast(
                                                activity.context,
                                                activity.defaultPinCode,
                                                pinnedWidgetCallbackIntent,
                                                PendingIntent.FLAG_IMMUTABLE
                                            )
                                        val preview =
                                            ProviderProDigitalWidget10.Companion.createRemoteViews(activity.context!!)
                                        val extras = Bundle()
                                        extras.putParcelable(
                                            AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                            preview
                                        )
                                        mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                    } else {
                                        Toast.makeText(
                                            activity,
                                            activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                        // customStyleId 2011 maps to ProviderProDigitalWidget11. Like 2002, the if
                        // here has no braces, and the result is the same.
                        2011 -> {
                            if (!activity.secondFlag)
                                activity.startActivity(
                                    Intent(
                                        activity.context!!,
                                        ProVersionActivity::class.java
                                    )
                                )
                            else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val mAppWidgetManager =
                                        AppWidgetManager.getInstance(activity)
                                    val myProvider = ComponentName(
                                        activity, ProviderProDigitalWidget11::class.java
                                    )
                                    if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                        val pinnedWidgetCallbackIntent = Intent(
                                            activity.context,
                                            ProviderProDigitalWidget11::class.java
                                        )
                                        val successCallback =
                                            PendingIntent.getBroadcast(
                                                activity.context,
                                                activity.defaultPinCode,
                                                pinnedWidgetCallbackIntent,
                                                PendingIntent.FLAG_IMMUTABLE
                                            )
                                        // Built only after the PendingIntent, and only on the
                                        // supported path, so an unsupported launcher never
                                        // triggers ProviderProDigitalWidget11's companion.
                                        val preview =
                                            ProviderProDigitalWidget11.Companion.createRemoteViews(activity.context!!)
                                        val extras = Bundle()
                                        extras.putParcelable(
                                            AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                            preview
                                        )
                                        mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                    } else {
                                        Toast.makeText(
                                            activity,
                                            activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                        // customStyleId 2012 maps to ProviderProDigitalWidget12, the last pro
                        // case, again with a brace-less if. A customStyleId of 2000 or 2013
                        // matches nothing, and the tap ends without any feedback.
                        2012 -> {
                            if (!activity.secondFlag)
                                activity.startActivity(
                                    Intent(
                                        activity.context!!,
                                        ProVersionActivity::class.java
                                    )
                                )
                            else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val mAppWidgetManager =
                                        AppWidgetManager.getInstance(activity)
                                    val myProvider = ComponentName(
                                        activity, ProviderProDigitalWidget12::class.java
                                    )
                                    if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                        val pinnedWidgetCallbackIntent = Intent(
                                            activity.context,
                                            ProviderProDigitalWidget12::class.java
                                        )
                                        val successCallback =
                                            PendingIntent.getBroadcast(
                                                activity.context,
                                                activity.defaultPinCode,
                                                pinnedWidgetCallbackIntent,
                                                PendingIntent.FLAG_IMMUTABLE
                                            )
                                        val preview =
                                            ProviderProDigitalWidget12.Companion.createRemoteViews(activity.context!!)
                                        val extras = Bundle()
                                        extras.putParcelable(
                                            AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                            preview
                                        )
                                        mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                    } else {
                                        // The same toast text as every other case, so the message
                                        // does not say which style could not be pinned.
                                        Toast.makeText(
                                            activity,
                                            activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // When isFree is true, the provider comes from firstMode instead of
                    // customStyleId, and there is no secondFlag check and no ProVersionActivity
                    // step. Values 1001..1018 map to ProviderFreeDigitalWidget1..18, and any other
                    // value does nothing.
                    when (activity.firstMode) {
                        // firstMode 1001 maps to ProviderFreeDigitalWidget1. Trace: on API 26 or
                        // later with a launcher that supports pinning, the launcher's prompt opens
                        // with this provider's preview. With an unsupporting launcher a short
                        // toast appears, and below API 26 nothing visible happens.
                        1001 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val mAppWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider =
                                    ComponentName(
                                        activity,
                                        ProviderFreeDigitalWidget1::class.java
                                    )
                                // Asked again on every tap, so a change of default launcher
                                // between taps is picked up.
                                if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                    val pinnedWidgetCallbackIntent = Intent(
                                        activity.context, ProviderFreeDigitalWidget1::class.java
                                    )
                                    // The requestCode is the defaultPinCode drawn at the top of
                                    // action 1, the same field the pro branch reads. The Intent
                                    // holds no extras or action, so this code is what separates
                                    // the PendingIntents of successive taps.
                                    val successCallback = PendingIntent.getBroadcast(
                                        activity.context,
                                        activity.defaultPinCode,
                                        pinnedWidgetCallbackIntent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )
                                    // The preview for ProviderFreeDigitalWidget1. context!! throws
                                    // NullPointerException if the activity's context is null.
                                    val preview = ProviderFreeDigitalWidget1.Companion.createRemoteViews(
                                        activity.context!!
                                    )
                                    val extras = Bundle()
                                    extras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        preview
                                    )
                                    // From here on the launcher owns the flow. The only later sign
                                    // of success is the broadcast to ProviderFreeDigitalWidget1
                                    // once the widget is created.
                                    mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                } else {
                                    Toast.makeText(
                                        activity,
                                        activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            // return leaves onClick at once. Nothing follows the when, so control
                            // would end here anyway; each free case ends the same way.
                            return
                        }
                        // firstMode 1002 maps to ProviderFreeDigitalWidget2, with the steps of
                        // 1001 and this class in the ComponentName, the callback Intent and the
                        // preview.
                        1002 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val mAppWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider =
                                    ComponentName(
                                        activity,
                                        ProviderFreeDigitalWidget2::class.java
                                    )
                                if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                    val pinnedWidgetCallbackIntent = Intent(
                                        activity.context, ProviderFreeDigitalWidget2::class.java
                                    )
                                    // FLAG_IMMUTABLE means whoever sends this PendingIntent cannot
                                    // change the Intent inside it, so the broadcast reaches
                                    // ProviderFreeDigitalWidget2 exactly as built here.
                                    val successCallback = PendingIntent.getBroadcast(
                                        activity.context,
                                        activity.defaultPinCode,
                                        pinnedWidgetCallbackIntent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )
                                    val preview = ProviderFreeDigitalWidget2.Companion.createRemoteViews(
                                        activity.context!!
                                    )
                                    val extras = Bundle()
                                    extras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        preview
                                    )
                                    mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                } else {
                                    Toast.makeText(
                                        activity,
                                        activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            return
                        }
                        // firstMode 1003 maps to ProviderFreeDigitalWidget3. Trace on an API 24
                        // device: the API 26 check fails, no manager is fetched, return runs, and
                        // the user sees nothing.
                        1003 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val mAppWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider =
                                    ComponentName(
                                        activity,
                                        ProviderFreeDigitalWidget3::class.java
                                    )
                                if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                    val pinnedWidgetCallbackIntent = Intent(
                                        activity.context, ProviderFreeDigitalWidget3::class.java
                                    )
                                    val successCallback = PendingIntent.getBroadcast(
                                        activity.context,
                                        activity.defaultPinCode,
                                        pinnedWidgetCallbackIntent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )
                                    // Built only after the support check has passed, so an
                                    // unsupporting launcher never causes this preview to be made.
                                    val preview = ProviderFreeDigitalWidget3.Companion.createRemoteViews(
                                        activity.context!!
                                    )
                                    val extras = Bundle()
                                    extras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        preview
                                    )
                                    mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                } else {
                                    Toast.makeText(
                                        activity,
                                        activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            return
                        }
                        // firstMode 1004 maps to ProviderFreeDigitalWidget4. Trace on API 28 with
                        // a launcher lacking pin support: the ComponentName is built, the check
                        // fails, and the toast shows.
                        1004 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val mAppWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider =
                                    ComponentName(
                                        activity,
                                        ProviderFreeDigitalWidget4::class.java
                                    )
                                if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                    val pinnedWidgetCallbackIntent = Intent(
                                        activity.context, ProviderFreeDigitalWidget4::class.java
                                    )
                                    val successCallback = PendingIntent.getBroadcast(
                                        activity.context,
                                        activity.defaultPinCode,
                                        pinnedWidgetCallbackIntent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )
                                    val preview = ProviderFreeDigitalWidget4.Companion.createRemoteViews(
                                        activity.context!!
                                    )
                                    val extras = Bundle()
                                    extras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        preview
                                    )
                                    // requestPinAppWidget hands over the ComponentName, the
                                    // preview Bundle and the success PendingIntent. Its Boolean
                                    // result is not read, so a false return shows no toast.
                                    mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                } else {
                                    Toast.makeText(
                                        activity,
                                        activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            return
                        }
                        // firstMode 1005 maps to ProviderFreeDigitalWidget5, with the same steps
                        // as 1001.
                        1005 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val mAppWidgetManager = AppWidgetManager.getInstance(activity)
                                // ComponentName(activity, class) takes the package from the
                                // activity, so the provider must live in this app for the pin
                                // request to be accepted.
                                val myProvider =
                                    ComponentName(
                                        activity,
                                        ProviderFreeDigitalWidget5::class.java
                                    )
                                if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                    val pinnedWidgetCallbackIntent = Intent(
                                        activity.context, ProviderFreeDigitalWidget5::class.java
                                    )
                                    val successCallback = PendingIntent.getBroadcast(
                                        activity.context,
                                        activity.defaultPinCode,
                                        pinnedWidgetCallbackIntent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )
                                    val preview = ProviderFreeDigitalWidget5.Companion.createRemoteViews(
                                        activity.context!!
                                    )
                                    val extras = Bundle()
                                    extras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        preview
                                    )
                                    mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                } else {
                                    Toast.makeText(
                                        activity,
                                        activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            return
                        }
                        // firstMode 1006 maps to ProviderFreeDigitalWidget6, with the same steps
                        // as 1001.
                        1006 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val mAppWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider =
                                    ComponentName(
                                        activity,
                                        ProviderFreeDigitalWidget6::class.java
                                    )
                                if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                    val pinnedWidgetCallbackIntent = Intent(
                                        activity.context, ProviderFreeDigitalWidget6::class.java
                                    )
                                    // Delivered as a broadcast, so the receiver registered for
                                    // ProviderFreeDigitalWidget6 gets it, even if this activity
                                    // has been closed by then.
                                    val successCallback = PendingIntent.getBroadcast(
                                        activity.context,
                                        activity.defaultPinCode,
                                        pinnedWidgetCallbackIntent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )
                                    val preview = ProviderFreeDigitalWidget6.Companion.createRemoteViews(
                                        activity.context!!
                                    )
                                    val extras = Bundle()
                                    extras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        preview
                                    )
                                    mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                } else {
                                    Toast.makeText(
                                        activity,
                                        activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            return
                        }
                        // firstMode 1007 maps to ProviderFreeDigitalWidget7, with the same steps
                        // as 1001.
                        1007 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val mAppWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider =
                                    ComponentName(
                                        activity,
                                        ProviderFreeDigitalWidget7::class.java
                                    )
                                if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                    val pinnedWidgetCallbackIntent = Intent(
                                        activity.context, ProviderFreeDigitalWidget7::class.java
                                    )
                                    val successCallback = PendingIntent.getBroadcast(
                                        activity.context,
                                        activity.defaultPinCode,
                                        pinnedWidgetCallbackIntent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )
                                    // The companion call builds ProviderFreeDigitalWidget7's
                                    // RemoteViews from the context alone; the launcher shows them
                                    // only while the user is deciding.
                                    val preview = ProviderFreeDigitalWidget7.Companion.createRemoteViews(
                                        activity.context!!
                                    )
                                    val extras = Bundle()
                                    extras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        preview
                                    )
                                    mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                } else {
                                    Toast.makeText(
                                        activity,
                                        activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            return
                        }
                        // firstMode 1008 maps to ProviderFreeDigitalWidget8, with the same steps
                        // as 1001.
                        1008 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val mAppWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider =
                                    ComponentName(
                                        activity,
                                        ProviderFreeDigitalWidget8::class.java
                                    )
                                if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                    val pinnedWidgetCallbackIntent = Intent(
                                        activity.context, ProviderFreeDigitalWidget8::class.java
                                    )
                                    // Example: if this tap drew 42, getBroadcast uses 42 as the
                                    // requestCode for the ProviderFreeDigitalWidget8 Intent; a
                                    // later tap that draws 17 yields a different PendingIntent.
                                    val successCallback = PendingIntent.getBroadcast(
                                        activity.context,
                                        activity.defaultPinCode,
                                        pinnedWidgetCallbackIntent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )
                                    val preview = ProviderFreeDigitalWidget8.Companion.createRemoteViews(
                                        activity.context!!
                                    )
                                    val extras = Bundle()
                                    extras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        preview
                                    )
                                    mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                } else {
                                    Toast.makeText(
                                        activity,
                                        activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            return
                        }
                        // firstMode 1009 maps to ProviderFreeDigitalWidget9, with the same steps
                        // as 1001.
                        1009 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val mAppWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider =
                                    ComponentName(
                                        activity,
                                        ProviderFreeDigitalWidget9::class.java
                                    )
                                if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                    val pinnedWidgetCallbackIntent = Intent(
                                        activity.context, ProviderFreeDigitalWidget9::class.java
                                    )
                                    val successCallback = PendingIntent.getBroadcast(
                                        activity.context,
                                        activity.defaultPinCode,
                                        pinnedWidgetCallbackIntent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )
                                    val preview = ProviderFreeDigitalWidget9.Companion.createRemoteViews(
                                        activity.context!!
                                    )
                                    val extras = Bundle()
                                    extras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        preview
                                    )
                                    mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                } else {
                                    // A short toast only; the screen stays open, and the user can
                                    // pick another style or leave.
                                    Toast.makeText(
                                        activity,
                                        activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            return
                        }
                        // firstMode 1010 maps to ProviderFreeDigitalWidget10, with the same steps
                        // as 1001; only the line breaks differ.
                        1010 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val mAppWidgetManager = AppWidgetManager.getInstance(
                                    activity
                                )
                                val myProvider =
                                    ComponentName(
                                        activity,
                                        ProviderFreeDigitalWidget10::class.java
                                    )
                                if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                    // Intent(context, class) takes its package from
                                    // activity.context, so the same context must be non-null here
                                    // as for the preview below.
                                    val pinnedWidgetCallbackIntent = Intent(
                                        activity.context,
                                        ProviderFreeDigitalWidget10::class.java
                                    )
                                    val successCallback = PendingIntent.getBroadcast(
                                        activity.context,
                                        activity.defaultPinCode,
                                        pinnedWidgetCallbackIntent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )
                                    val preview = ProviderFreeDigitalWidget10.Companion.createRemoteViews(
                                        activity.context!!
                                    )
                                    val extras = Bundle()
                                    extras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        preview
                                    )
                                    mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                } else {
                                    Toast.makeText(
                                        activity,
                                        activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            return
                        }
                        // firstMode 1011 maps to ProviderFreeDigitalWidget11, with the same steps
                        // as 1001.
                        1011 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val mAppWidgetManager = AppWidgetManager.getInstance(activity)
                                val myProvider =
                                    ComponentName(
                                        activity,
                                        ProviderFreeDigitalWidget11::class.java
                                    )
                                if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                    val pinnedWidgetCallbackIntent = Intent(
                                        activity.context,
                                        ProviderFreeDigitalWidget11::class.java
                                    )
                                    val successCallback = PendingIntent.getBroadcast(
                                        activity.context,
                                        activity.defaultPinCode,
                                        pinnedWidgetCallbackIntent,
                                        PendingIntent.FLAG_IMMUTABLE
                                    )
                                    val preview = ProviderFreeDigitalWidget11.Companion.createRemoteViews(
                                        activity.context!!
                                    )
                                    val extras = Bundle()
                                    extras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        preview
                                    )
                                    // After this call onClick returns straight away. Any prompt
                                    // the launcher shows appears over the home screen, and the
                                    // activity is not told of its outcome.
                                    mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                } else {
                                    Toast.makeText(
                                        activity,
                                        activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            return
                        }
                        // firstMode 1012 maps to ProviderFreeDigitalWidget12, with the same steps
                        // as 1001.
                        1012 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val mAppWidgetManager = AppWidgetManager.getInstance(
                                    activity
                                )
                                val myProvider =
                                    ComponentName(
                                        activity,
                                        ProviderFreeDigitalWidget12::class.java
                                    )
                                if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                    val pinnedWidgetCallbackIntent = Intent(
                                        activity.context,
                                        ProviderFreeDigitalWidget12::class.java
                                    )
                                    // One PendingIntent per tap, keyed by the provider Intent and
                                    // defaultPinCode. Nothing here cancels PendingIntents made by
                                    // earlier taps.
                                    val successCallback =
                                        PendingIntent.getBroadcast(
                                            activity.context,
                                            activity.defaultPinCode,
                                            pinnedWidgetCallbackIntent,
                                            PendingIntent.FLAG_IMMUTABLE
                                        )
                                    val preview = ProviderFreeDigitalWidget12.Companion.createRemoteViews(
                                        activity.context!!
                                    )
                                    val extras = Bundle()
                                    extras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        preview
                                    )
                                    mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                } else {
                                    Toast.makeText(
                                        activity,
                                        activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            return
                        }
                        // firstMode 1013 maps to ProviderFreeDigitalWidget13, with the same steps
                        // as 1001.
                        1013 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val mAppWidgetManager =
                                    AppWidgetManager.getInstance(
                                        activity
                                    )
                                val myProvider =
                                    ComponentName(
                                        activity,
                                        ProviderFreeDigitalWidget13::class.java
                                    )
                                if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                    val pinnedWidgetCallbackIntent = Intent(
                                        activity.context,
                                        ProviderFreeDigitalWidget13::class.java
                                    )
                                    val successCallback =
                                        PendingIntent.getBroadcast(
                                            activity.context,
                                            activity.defaultPinCode,
                                            pinnedWidgetCallbackIntent,
                                            PendingIntent.FLAG_IMMUTABLE
                                        )
                                    val preview =
                                        ProviderFreeDigitalWidget13.Companion.createRemoteViews(
                                            activity.context!!
                                        )
                                    // The only entry is the preview; the launcher reads it under
                                    // EXTRA_APPWIDGET_PREVIEW, and other keys would be ignored by
                                    // this request.
                                    val extras = Bundle()
                                    extras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        preview
                                    )
                                    mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                } else {
                                    Toast.makeText(
                                        activity,
                                        activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            return
                        }
                        // firstMode 1014 maps to ProviderFreeDigitalWidget14, with the same steps
                        // as 1001.
                        1014 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val mAppWidgetManager =
                                    AppWidgetManager.getInstance(
                                        activity
                                    )
                                val myProvider =
                                    ComponentName(
                                        activity,
                                        ProviderFreeDigitalWidget14::class.java
                                    )
                                // A supported launcher goes on to the request; an unsupported one
                                // gets the toast, and no PendingIntent is created in that case.
                                if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                    val pinnedWidgetCallbackIntent = Intent(
                                        activity.context,
                                        ProviderFreeDigitalWidget14::class.java
                                    )
                                    val successCallback =
                                        PendingIntent.getBroadcast(
                                            activity.context,
                                            activity.defaultPinCode,
                                            pinnedWidgetCallbackIntent,
                                            PendingIntent.FLAG_IMMUTABLE
                                        )
                                    val preview =
                                        ProviderFreeDigitalWidget14.Companion.createRemoteViews(
                                            activity.context!!
                                        )
                                    val extras = Bundle()
                                    extras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        preview
                                    )
                                    mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                } else {
                                    Toast.makeText(
                                        activity,
                                        activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            return
                        }
                        // firstMode 1015 maps to ProviderFreeDigitalWidget15, with the same steps
                        // as 1001.
                        1015 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val mAppWidgetManager =
                                    AppWidgetManager.getInstance(
                                        activity
                                    )
                                val myProvider =
                                    ComponentName(
                                        activity,
                                        ProviderFreeDigitalWidget15::class.java
                                    )
                                if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                    val pinnedWidgetCallbackIntent = Intent(
                                        activity.context,
                                        ProviderFreeDigitalWidget15::class.java
                                    )
                                    val successCallback =
                                        PendingIntent.getBroadcast(
                                            activity.context,
                                            activity.defaultPinCode,
                                            pinnedWidgetCallbackIntent,
                                            PendingIntent.FLAG_IMMUTABLE
                                        )
                                    // The preview comes from ProviderFreeDigitalWidget15's
                                    // companion, so changing how that widget looks also changes
                                    // what this prompt shows.
                                    val preview =
                                        ProviderFreeDigitalWidget15.Companion.createRemoteViews(
                                            activity.context!!
                                        )
                                    val extras = Bundle()
                                    extras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        preview
                                    )
                                    mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                } else {
                                    Toast.makeText(
                                        activity,
                                        activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            return
                        }
                        // firstMode 1016 maps to ProviderFreeDigitalWidget16, with the same steps
                        // as 1001.
                        1016 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val mAppWidgetManager =
                                    AppWidgetManager.getInstance(
                                        activity
                                    )
                                val myProvider =
                                    ComponentName(
                                        activity,
                                        ProviderFreeDigitalWidget16::class.java
                                    )
                                if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                    val pinnedWidgetCallbackIntent = Intent(
                                        activity.context,
                                        ProviderFreeDigitalWidget16::class.java
                                    )
                                    val successCallback =
                                        PendingIntent.getBroadcast(
                                            activity.context,
                                            activity.defaultPinCode,
                                            pinnedWidgetCallbackIntent,
                                            PendingIntent.FLAG_IMMUTABLE
                                        )
                                    val preview =
                                        ProviderFreeDigitalWidget16.Companion.createRemoteViews(
                                            activity.context!!
                                        )
                                    val extras = Bundle()
                                    extras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        preview
                                    )
                                    // The request goes to the system's AppWidgetManager. The
                                    // launcher may show a prompt, and the broadcast to
                                    // ProviderFreeDigitalWidget16 arrives only if the widget is
                                    // created.
                                    mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                } else {
                                    Toast.makeText(
                                        activity,
                                        activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            return
                        }
                        // firstMode 1017 maps to ProviderFreeDigitalWidget17, with the same steps
                        // as 1001.
                        1017 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val mAppWidgetManager =
                                    AppWidgetManager.getInstance(
                                        activity
                                    )
                                val myProvider =
                                    ComponentName(
                                        activity,
                                        ProviderFreeDigitalWidget17::class.java
                                    )
                                if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                    val pinnedWidgetCallbackIntent = Intent(
                                        activity.context,
                                        ProviderFreeDigitalWidget17::class.java
                                    )
                                    val successCallback =
                                        PendingIntent.getBroadcast(
                                            activity.context,
                                            activity.defaultPinCode,
                                            pinnedWidgetCallbackIntent,
                                            PendingIntent.FLAG_IMMUTABLE
                                        )
                                    val preview =
                                        ProviderFreeDigitalWidget17.Companion.createRemoteViews(
                                            activity.context!!
                                        )
                                    val extras = Bundle()
                                    extras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        preview
                                    )
                                    mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                } else {
                                    // The error string is looked up from the activity's resources
                                    // on each failure, so it follows the current locale.
                                    Toast.makeText(
                                        activity,
                                        activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            return
                        }
                        // firstMode 1018 maps to ProviderFreeDigitalWidget18, the last free case.
                        // A firstMode of 1019 or 1000 matches nothing, and the tap ends silently.
                        1018 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val mAppWidgetManager =
                                    AppWidgetManager.getInstance(
                                        activity
                                    )
                                val myProvider =
                                    ComponentName(
                                        activity,
                                        ProviderFreeDigitalWidget18::class.java
                                    )
                                if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                    val pinnedWidgetCallbackIntent = Intent(
                                        activity.context,
                                        ProviderFreeDigitalWidget18::class.java
                                    )
                                    val successCallback =
                                        PendingIntent.getBroadcast(
                                            activity.context,
                                            activity.defaultPinCode,
                                            pinnedWidgetCallbackIntent,
                                            PendingIntent.FLAG_IMMUTABLE
                                        )
                                    val preview =
                                        ProviderFreeDigitalWidget18.Companion.createRemoteViews(
                                            activity.context!!
                                        )
                                    val extras = Bundle()
                                    extras.putParcelable(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        preview
                                    )
                                    mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                                } else {
                                    Toast.makeText(
                                        activity,
                                        activity.getString(R.string.error_widget_pinning_not_supported_by_launcher),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            // Ends the free branch; every path through action 1 leaves onClick
                            // without touching the dialog fields.
                            return
                        }
                    }
                }
            }
            // The reset dialog. The new Dialog is stored in activity.firstDialog before anything
            // else, because the confirm branch later dismisses it through that field. Each tap
            // replaces the field, so only the latest dialog can be dismissed that way.
            2 -> {
                // context!! throws NullPointerException if the activity's context is null, before
                // any dialog exists.
                activity.firstDialog = Dialog(activity.context!!)
                // A transparent window background lets the layout's own background show instead of
                // the default dialog frame. window!! relies on the Dialog having a window, which
                // Dialog sets up in its constructor.
                activity.firstDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                activity.firstDialog!!.apply {
                    // Back and a tap outside both close the dialog without a reset; only the reset
                    // TextView leads to the confirm branch.
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                    // The layout must be set before findViewById; otherwise the lookup returns
                    // null and the cast to TextView throws. The reset TextView then gets a new
                    // listener with action 4, which matches none of 0 to 3 and so runs the else
                    // branch.
                    setContentView(R.layout.custom_dialog_reset_all)
                    (findViewById<View>(R.id.dialog_reset_tv_reset_all) as TextView).setOnClickListener(
                        DigitalCustomizationClickListener(
                            activity,
                            4
                        )
                    )
                    // show() comes last, after the listener is attached, so the reset control
                    // works as soon as the dialog appears.
                    show()
                }
            }
            // The on-click method dialog. It shows the saved method and passes the user's changes
            // to WidgetMethodRadioListener. The setup matches the reset dialog, but the instance
            // is kept in activity.secondDialog.
            3 -> {
                activity.secondDialog = Dialog(activity.context!!)
                activity.secondDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                activity.secondDialog!!.apply {
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                    setContentView(R.layout.custom_dialog_select_on_click_widget_method)
                    // The group and the three buttons are stored on the activity rather than in
                    // locals, so code that holds the activity, such as the radio listener created
                    // below, can reach them. Each cast throws if the layout lacks that id or the
                    // view has another type.
                    activity.formatRadioGroup =
                        activity.secondDialog!!.findViewById<View>(R.id.radioGroup) as RadioGroup
                    // Field order differs from layout order. radioButton_customization is kept as
                    // secondRadioButton, radioButton_none as firstRadioButton and
                    // radioButton_alarm_app as thirdRadioButton. The switch on the saved method
                    // below relies on this pairing.
                    activity.secondRadioButton =
                        activity.secondDialog!!.findViewById<View>(R.id.radioButton_customization) as RadioButton
                    activity.firstRadioButton =
                        activity.secondDialog!!.findViewById<View>(R.id.radioButton_none) as RadioButton
                    activity.thirdRadioButton =
                        activity.secondDialog!!.findViewById<View>(R.id.radioButton_alarm_app) as RadioButton
                    // The !! throws NullPointerException when activity.settings is null, ending
                    // onClick before the dialog is shown. The saved method itself is read through
                    // ClockWidgetSettings.
                    activity.settings!!
                    // A saved 1 checks radioButton_none, 2 checks radioButton_customization and 3
                    // checks radioButton_alarm_app. Each case also clears the other two. Any other
                    // value leaves the buttons as the layout set them. Example: a saved 2 leaves
                    // only the customization button checked.
                    when (ClockWidgetSettings.getOnClickWidgetSavedMethod()) {
                        1 -> {
                            activity.firstRadioButton!!.isChecked = true
                            activity.secondRadioButton!!.isChecked = false
                            activity.thirdRadioButton!!.isChecked = false
                        }
                        2 -> {
                            activity.firstRadioButton!!.isChecked = false
                            activity.secondRadioButton!!.isChecked = true
                            activity.thirdRadioButton!!.isChecked = false
                        }
                        3 -> {
                            activity.firstRadioButton!!.isChecked = false
                            activity.secondRadioButton!!.isChecked = false
                            activity.thirdRadioButton!!.isChecked = true
                        }
                    }
                    // Attached only after the initial checks. A RadioGroup reports programmatic
                    // isChecked changes to its listener, so attaching earlier would send those
                    // setup changes to WidgetMethodRadioListener as if the user had made them.
                    activity.formatRadioGroup!!.setOnCheckedChangeListener(
                        WidgetMethodRadioListener(
                            activity, 1
                        )
                    )
                    // Shown after the listener is set, so every choice the user makes in this
                    // dialog reaches WidgetMethodRadioListener.
                    show()
                }
            }
            else -> {
                // Reached by action 4 from the reset dialog and by any other value outside 0 to 3.
                // applyDefaultStyle runs before broadcastWidgetUpdate; swapping them would
                // broadcast before the style changes.
                activity.applyDefaultStyle()
                activity.broadcastWidgetUpdate()
                // firstDialog!! expects the reset dialog from action 2 to exist. A listener with
                // an unlisted action used before action 2 ever ran would throw here, after the
                // style and broadcast steps had already happened. Dismissing last keeps the dialog
                // on screen until both steps return.
                activity.firstDialog!!.dismiss()
            }
        }
    }
}
