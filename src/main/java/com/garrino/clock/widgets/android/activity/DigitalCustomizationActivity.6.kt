package com.garrino.clock.widgets.android.activity

import android.Manifest
import android.app.WallpaperManager
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextClock
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import colorpicker.ColorSelectionListener
import com.garrino.clock.widgets.android.free.R
import com.google.android.gms.internal.measurement.q0_2
import com.google.android.gms.internal.play_billing.n1_2
import compat.ThreadLocalHolder
import app.clock.ClockWidgetSettings
import host.CustomizationHost
import permissions.PermissionRequester

/**
 * Settings screen for the digital clock widget. It mirrors the stored options of the chosen style
 * into the switches, rows and preview, for either a free style (1001..1018) or a paid one
 * (2001..2012).
 */
class DigitalCustomizationActivity : CustomizationHost(), View.OnClickListener, ColorSelectionListener {

    /**
     * Must be assigned before refreshViews runs. It is used for the permission check, the
     * permission request and WallpaperManager, and reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: DigitalCustomizationActivity

    lateinit var previewImage: ImageView
    lateinit var enabledToggle: SwitchCompat
    lateinit var firstSwitch: SwitchCompat
    lateinit var secondSwitch: SwitchCompat
    lateinit var amPmToggle: SwitchCompat
    lateinit var amPmClock: TextClock
    /**
     * Picks which branch of refreshViews runs. When true only selectedStyle is read, and when
     * false only customStyleId is read.
     */
    var isFree: Boolean = false
    /**
     * Subtracted from the style id to get an array index. With 1001, free style 1001 maps to index
     * 0 and 1018 maps to index 17.
     */
    var freeStyleBase: Int = 1001
    /**
     * refreshViews only acts on values 1001..1018 here. The default of 1 matches no branch, so the
     * style-specific views are left as they are.
     */
    var selectedStyle: Int = 1
    /**
     * refreshViews only acts on values 2001..2012 here. The default of 1 matches no branch.
     */
    var customStyleId: Int = 1

    /**
     * Indexed by selectedStyle - freeStyleBase in the free branch, so it needs at least 18 entries
     * when freeStyleBase is 1001. A false entry skips every am/pm update for that style.
     */
    lateinit var showDateForAccent: Array<Boolean>
    lateinit var dateRowVisible2: Array<Boolean>

    /**
     * Its Boolean fields are read with !!, so any null field throws NullPointerException in
     * refreshViews.
     */
    lateinit var settings: ClockWidgetSettings


    lateinit var hoursLabel: TextView
    lateinit var minutesLabel: TextView
    lateinit var ampmLabelView: TextView


    lateinit var firstLayout: LinearLayout


    lateinit var optionRow1: LinearLayout


    lateinit var fifthLayout: LinearLayout


    lateinit var optionRow5: LinearLayout


    lateinit var ninthLayout: LinearLayout


    lateinit var optionRow8: LinearLayout


    lateinit var accentBar: LinearLayout


    lateinit var minuteRow: LinearLayout
    lateinit var ampmRow: LinearLayout
    lateinit var dateRow: LinearLayout
    lateinit var amPmRow: LinearLayout


    /**
     * Pushes the stored options of the current style into the views. The wallpaper preview is
     * handled first, then exactly one style branch, or none if the id matches no branch. It can be
     * called again, for example once storage permission arrives, because every value is re-read
     * from settings or preferences.
     */
    fun refreshViews() {
        // Throws NullPointerException if shouldWallpaperShow has never been stored.
        firstSwitch.isChecked = settings.shouldWallpaperShow!!
        if (settings.shouldWallpaperShow!!) {
            // Showing the wallpaper needs storage access; ask for it when it is missing
            if (q0_2.a(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Asynchronous. The answer arrives through the permission-result callback with
                // request code 1234. Until then the preview image is left unchanged, so it must be
                // refreshed again after a grant.
                PermissionRequester.requestPermissions(
                    context,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1234
                )
            } else {
                // Reached only once the read permission is granted, because reading the system
                // wallpaper drawable depends on it.
                previewImage.setImageDrawable(
                    WallpaperManager.getInstance(context).drawable
                )
            }
        } else {
            // The drawable is cleared first, because a drawable left in place would cover the gray
            // background set next.
            previewImage.setImageDrawable(null)
            previewImage.setBackgroundColor(
                ThreadLocalHolder.getColor(
                    resources,
                    R.color.colorExtraDarkGray
                )
            )
        }

        when {
            (isFree) -> {
                // There is no else branch. An id outside 1001..1018 leaves the switches and am/pm
                // views showing the previous style's state.
                when (selectedStyle) {

                    // Free style 1 reads am/pm visibility straight from its preference key, with
                    // false when the key is absent.
                    1001 -> {
                        // Every branch runs this before setting any switch, so the switch values
                        // below are applied after it.
                        updateClockFormats()
                        // The same 12/24 value is read again below to decide whether the am/pm row
                        // and clock apply. All three must come from the same setting to stay
                        // consistent.
                        secondSwitch.isChecked = settings.format12or24Free1!!
                        // 1001 - 1001 gives index 0. Each free branch reads its own slot, such as
                        // 1005 giving index 4.
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        // When false, amPmRow, amPmToggle and amPmClock are not touched at all.
                        // They keep whatever an earlier refresh left.
                        if (showDate) {
                            val show12HourMode = settings.format12or24Free1!!
                            // The am/pm row is offered only in 12-hour mode. In 24-hour mode it is
                            // hidden even if the stored am/pm flag is true.
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            // Throws NullPointerException if ClockWidgetSettings.preferences is
                            // not set yet. The key and default here must match the ones passed to
                            // n1_2.x below, or the toggle and the preview disagree.
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_1",
                                false
                            )
                            // amPmClock is made visible only when both the 12-hour flag and the
                            // am/pm flag are true. Every other case is handed to
                            // updatePreviewVisibility.
                            if (settings.format12or24Free1!!) {
                                if (n1_2.x(
                                        ClockWidgetSettings.preferences,
                                        "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_1",
                                        false
                                    )
                                ) {
                                    // This method never sets amPmClock to GONE itself. Hiding it
                                    // is left to the updatePreviewVisibility branches.
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
                        // Set even when showDate is false, unlike the am/pm controls above.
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
                            // Unlike style 1, style 2 treats a missing key as true, so a fresh
                            // install shows am/pm for this style.
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_2",
                                true
                            )
                            if (settings.format12or24Free2!!) {
                                if (n1_2.x(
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
                        enabledToggle.isChecked = settings.hoursTwoDigitFree2!!
                    }

                    1003 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free3!!
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free3!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            // Style 3 takes am/pm visibility from a settings field instead of a
                            // raw preference key. The same field drives both the toggle and the
                            // preview.
                            amPmToggle.isChecked = settings.amPmVisibilityFree3!!
                            if (settings.format12or24Free3!!) {
                                if (settings.amPmVisibilityFree3!!) {
                                    amPmClock.visibility = View.VISIBLE
                                } else {
                                    updatePreviewVisibility()
                                }
                            } else {
                                updatePreviewVisibility()
                            }
                        }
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
                            // Style 4 also defaults to true when the key is absent.
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_4",
                                true
                            )
                            if (settings.format12or24Free4!!) {
                                if (n1_2.x(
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
                        enabledToggle.isChecked = settings.hoursTwoDigitFree4!!
                    }

                    1005 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free5!!
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free5!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            // Read from the settings field, so any default for this style comes
                            // from ClockWidgetSettings, not from this call.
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
                            // Style 6 defaults to false when the key is absent.
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_6",
                                false
                            )
                            if (settings.format12or24Free6!!) {
                                if (n1_2.x(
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
                        enabledToggle.isChecked = settings.hoursTwoDigitFree6!!
                    }

                    1007 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free7!!
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free7!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            // Settings field, as with styles 3 and 5.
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
                            // Style 8 defaults to true when the key is absent.
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_8",
                                true
                            )
                            if (settings.format12or24Free8!!) {
                                if (n1_2.x(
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
                        enabledToggle.isChecked = settings.hoursTwoDigitFree8!!
                    }

                    1009 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free9!!
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free9!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            // Settings field, as with styles 3, 5 and 7.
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
                        enabledToggle.isChecked = settings.hoursTwoDigitFree9!!
                    }

                    1010 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free10!!
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free10!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            // Settings field again. Styles 9 and 10 share the same pattern.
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
                            // Style 11 defaults to false when the key is absent.
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_11",
                                false
                            )
                            if (settings.format12or24Free11!!) {
                                if (n1_2.x(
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
                            // Style 12 defaults to false when the key is absent.
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_12",
                                false
                            )
                            if (settings.format12or24Free12!!) {
                                if (n1_2.x(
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
                            // Style 13 defaults to true when the key is absent.
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_13",
                                true
                            )
                            if (settings.format12or24Free13!!) {
                                if (n1_2.x(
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
                        enabledToggle.isChecked = settings.hoursTwoDigitFree13!!
                    }

                    1014 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free14!!
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free14!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            // Settings field, not a preference key.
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
                            // Style 15 defaults to false when the key is absent.
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_15",
                                false
                            )
                            if (settings.format12or24Free15!!) {
                                if (n1_2.x(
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
                            // Style 16 defaults to false when the key is absent.
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_16",
                                false
                            )
                            if (settings.format12or24Free16!!) {
                                if (n1_2.x(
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
                        enabledToggle.isChecked = settings.hoursTwoDigitFree16!!
                    }

                    1017 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free17!!
                        val showDate = showDateForAccent[selectedStyle - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Free17!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            // Settings field, as are styles 17 and 18.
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
                        enabledToggle.isChecked = settings.hoursTwoDigitFree17!!
                    }

                    1018 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Free18!!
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
                        enabledToggle.isChecked = settings.hoursTwoDigitFree18!!
                    }
                }
            }

            (!isFree) -> {
                // Paid styles are matched on customStyleId, not selectedStyle. An id outside
                // 2001..2012 matches no branch and changes nothing.
                when (customStyleId) {
                    // Paid style 1 takes am/pm visibility from a settings field. Styles 2, 8, 9,
                    // 11 and 12 do the same.
                    2001 -> {
                        updateClockFormats()
                        // Paid branches read the Paid-numbered settings. Each case must use the
                        // fields matching its own number, or one style shows another's options.
                        secondSwitch.isChecked = settings.format12or24Paid1!!
                        val showDate = dateRowVisible2[customStyleId - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Paid1!!
                            // As in the free branches, the am/pm row is shown only in 12-hour
                            // mode.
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
                        // Set whether or not showDate is true.
                        enabledToggle.isChecked = settings.hoursTwoDigitPaid1!!
                    }

                    2002 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Paid2!!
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
                            // Paid style 3 reads its preference key with false as the default.
                            // Styles 4, 5, 6, 7 and 10 behave the same.
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_3",
                                false
                            )
                            if (settings.format12or24Paid3!!) {
                                // Same key and default as the toggle above, so the preview follows
                                // what the switch shows.
                                if (n1_2.x(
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
                                if (n1_2.x(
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
                                if (n1_2.x(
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
                                if (n1_2.x(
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
                                if (n1_2.x(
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
                        enabledToggle.isChecked = settings.hoursTwoDigitPaid7!!
                    }

                    2008 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Paid8!!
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
                        enabledToggle.isChecked = settings.hoursTwoDigitPaid8!!
                    }

                    2009 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Paid9!!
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
                            // Paid style 10 uses its preference key with false as the default,
                            // like paid styles 3 to 7.
                            amPmToggle.isChecked = ClockWidgetSettings.preferences!!.getBoolean(
                                "AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_10",
                                false
                            )
                            if (settings.format12or24Paid10!!) {
                                if (n1_2.x(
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
                        enabledToggle.isChecked = settings.hoursTwoDigitPaid10!!
                    }

                    2011 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Paid11!!
                        val showDate = dateRowVisible2[customStyleId - freeStyleBase]

                        if (showDate) {
                            val show12HourMode = settings.format12or24Paid11!!
                            if (show12HourMode) amPmRow.visibility = View.VISIBLE else amPmRow.visibility =
                                View.GONE
                            // Settings field, as with paid styles 1, 2, 8 and 9.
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
                        enabledToggle.isChecked = settings.hoursTwoDigitPaid11!!
                    }

                    2012 -> {
                        updateClockFormats()
                        secondSwitch.isChecked = settings.format12or24Paid12!!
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
                        enabledToggle.isChecked = settings.hoursTwoDigitPaid12!!
                    }


                }
            }
        }
    }

}
