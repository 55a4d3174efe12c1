/*
 * Static helpers for widget and fragment code. They map between view visibility and numbered state
 * codes and apply a code to a view, build intents with extras, attach broadcast clicks to
 * RemoteViews, read widget ids, join strings and name numeric codes. applyVisibility,
 * toEffectState and getFragmentStateName share one state scheme: 1 removed, 2 visible, 3 gone, 4
 * invisible. No method keeps state, so calls can come in any order.
 */
package app.clock.settings;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RemoteViews;
import android.widget.TextClock;


import checks.NullChecks;
import fragment.FragmentLogger;
import androidx.core.content.res.ResourcesCompat;
import android.text.TextUtils;
import views.WidgetViewHelper;

public abstract class WidgetUtils {

    /**
     * Applies a state code (1 = removed, 2 = visible, 3 = gone, 4 = invisible) to the view.
     */
    public static final void applyVisibility(int state, View view) {
        // The VERBOSE checks guard only the log lines; the view changes whether or not logging is
        // on.
        switch (state) {
            case 2: {
                if (FragmentLogger.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                }
                view.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                if (FragmentLogger.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                }
                view.setVisibility(View.GONE);
                break;
            }
            case 4: {
                if (FragmentLogger.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                }
                view.setVisibility(View.INVISIBLE);
                break;
            }
            // A view with no parent is left untouched; a parent that is not a ViewGroup fails the
            // cast.
            case 1: {
                ViewParent parent = view.getParent();
                if (parent != null) {
                    ViewGroup container = (ViewGroup) parent;
                    if (FragmentLogger.isLoggingEnabled(Log.VERBOSE)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + container);
                    }
                    container.removeView(view);
                }
                break;
            }
            // Codes outside 1 to 4, such as 0, change nothing.
            default:
                break;
        }
    }

    /**
     * Maps a view visibility to a state code (2 = visible, 3 = gone, 4 = invisible).
     */
    public static int toEffectState(int visibility) {
        // For example, GONE (8) maps to 3, and applyVisibility(3, view) sets GONE again.
        if (visibility == View.VISIBLE) {
            return 2;
        }
        if (visibility == View.INVISIBLE) {
            return 4;
        }
        if (visibility == View.GONE) {
            return 3;
        }
        // Only the three View visibility constants are accepted; any other int throws.
        throw new IllegalArgumentException("Unknown visibility " + visibility);
    }

    public static int getViewEffectState(View view) {
        // A visible view with alpha 0 counts as invisible and maps to 4 rather than 2; at alpha
        // 0.5 it maps to 2.
        if (view.getAlpha() == 0 && view.getVisibility() == View.VISIBLE) {
            return 4;
        } else {
            return toEffectState(view.getVisibility());
        }
    }

    public static Intent createExtraIntent(Context context, Class clazz, String extraName, int extraValue) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(extraName, extraValue);
        return intent;
    }

    /**
     * Sets the background color of viewId from colorResId, then builds the same intent as
     * createExtraIntent; the color lookup throws if colorResId does not exist.
     */
    public static Intent buildDrawableIntent(Resources resources, int colorResId, Resources.Theme theme,
                                             RemoteViews views, int viewId,
                                             Context context, Class clazz, String extraName, int extraValue) {
        int color = ResourcesCompat.getColor(resources, colorResId, theme);
        WidgetViewHelper.setBackgroundColor(views, viewId, color);
        Intent intent = new Intent(context, clazz);
        intent.putExtra(extraName, extraValue);
        return intent;
    }

    /**
     * For example, ("item", 3, "x") returns "item3x".
     */
    public static String concatThree(String str1, int num, String str2) {
        return new StringBuilder(str1).append(num).append(str2).toString();
    }

    public static String concatPair(String str1, String str2) {
        return new StringBuilder(str1).append(str2).toString();
    }

    /**
     * Appends to the caller's builder, so sb keeps the added text; with sb holding "a", (5, "b")
     * returns "a5b".
     */
    public static String appendToBuilder(StringBuilder sb, int num, String str) {
        sb.append(num);
        sb.append(str);
        return sb.toString();
    }

    public static void setClickAndUpdate(Context context, int pendingIntentId, Intent intent, int flags,
                                         RemoteViews views, int viewId,
                                         AppWidgetManager appWidgetManager, int appWidgetId, RemoteViews updateViews) {
        // flags decide how an existing broadcast PendingIntent for the same id and intent is
        // reused. The click is set on views, while updateViews is the layout pushed for
        // appWidgetId.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, pendingIntentId, intent, flags);
        views.setOnClickPendingIntent(viewId, pendingIntent);
        appWidgetManager.updateAppWidget(appWidgetId, updateViews);
    }

    /**
     * Each name labels the failure for its argument, which is checked in order: context, then
     * manager, then ids.
     */
    public static void requireNonNullArgs(Context context, String contextName,
                                          AppWidgetManager appWidgetManager, String managerName,
                                          int[] widgetIds, String idsName) {
        NullChecks.checkParameterNotNull(context, contextName);
        NullChecks.checkParameterNotNull(appWidgetManager, managerName);
        NullChecks.checkParameterNotNull(widgetIds, idsName);
    }

    /**
     * Values already stored under key1 or key2 are overwritten.
     */
    public static void putBooleanExtras(Intent intent, String key1, boolean value1, String key2, boolean value2) {
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        new Intent();
    }

    /**
     * Throws if textClock or its current text is null. Otherwise returns TextUtils.isEmpty on
     * that text.
     */
    public static boolean isTextClockEmpty(TextClock textClock, String varName) {
        NullChecks.checkNotNull(textClock);
        CharSequence text = textClock.getText();
        NullChecks.checkExpressionValueIsNotNull(text, varName);
        return TextUtils.isEmpty(text);
    }

    public static int[] getWidgetIds(Context context, Class widgetClass, AppWidgetManager appWidgetManager) {
        ComponentName component = new ComponentName(context, widgetClass);
        int[] ids = appWidgetManager.getAppWidgetIds(component);
        // The array lists every placed widget of widgetClass; an empty array passes the check and
        // is returned as is.
        NullChecks.checkNotNull(ids);
        return ids;
    }

    /**
     * Codes start at 1; any other code, including 0, returns the text "null", not a null
     * reference.
     */
    public static String getWorkStateName(int state) {
        if (state == 1) {
            return "IDLE";
        } else if (state == 2) {
            return "QUEUING";
        } else if (state == 3) {
            return "QUEUED";
        } else if (state == 4) {
            return "RUNNING";
        } else {
            return "null";
        }
    }


    /**
     * Codes 1 to 8 map to names; anything else returns the text "null".
     */
    public static String getSizeTypeName(int type) {
        if (type == 1) {
            return "UNKNOWN";
        } else if (type == 2) {
            return "HORIZONTAL_DIMENSION";
        } else if (type == 3) {
            return "VERTICAL_DIMENSION";
        } else if (type == 4) {
            return "LEFT";
        } else if (type == 5) {
            return "RIGHT";
        } else if (type == 6) {
            return "TOP";
        } else if (type == 7) {
            return "BOTTOM";
        } else if (type == 8) {
            return "BASELINE";
        } else {
            return "null";
        }
    }

    /**
     * Codes 1 to 4 map to names; anything else returns the text "null".
     */
    public static String getResultCodeName(int code) {
        if (code == 1) {
            return "OK";
        } else if (code == 2) {
            return "TRANSIENT_ERROR";
        } else if (code == 3) {
            return "FATAL_ERROR";
        } else if (code == 4) {
            return "INVALID_PAYLOAD";
        } else {
            return "null";
        }
    }

    public static String getChangeTypeName(int type) {
        if (type == 1) {
            return "NONE";
        } else if (type == 2) {
            return "ADDING";
        } else if (type == 3) {
            return "REMOVING";
        } else {
            return "null";
        }
    }

    /**
     * Uses the same numbering as applyVisibility, so getFragmentStateName(3) returns "GONE".
     */
    public static String getFragmentStateName(int state) {
        if (state == 1) {
            return "REMOVED";
        } else if (state == 2) {
            return "VISIBLE";
        } else if (state == 3) {
            return "GONE";
        } else if (state == 4) {
            return "INVISIBLE";
        } else {
            return "null";
        }
    }

    /**
     * Codes 1 to 3 map to names; anything else returns the text "null".
     */
    public static String getSourceName(int source) {
        if (source == 1) {
            return "SOURCE";
        } else if (source == 2) {
            return "TRANSFORMED";
        } else if (source == 3) {
            return "NONE";
        } else {
            return "null";
        }
    }

}
