/*
 * Gathers static helpers: index-bound checks with range messages, UTF-8 decoders writing into a
 * caller's char array, long arithmetic (rounding division, binary gcd, saturating multiply), and
 * Android helpers for pixels, theme colors, overlay colors, parent elevation, preference names,
 * split APK names and Parcel writes. Several lean on types here: the theme-color methods go
 * through ThemeAttributes, gcd through MathPreconditions, setParentAbsoluteElevation writes
 * ElevationShapeDrawable.State, and preferencesFileOf builds a PreferencesFile. Each UTF-8 helper
 * checks only the bytes passed to it and writes at a fixed index, so the output array must already
 * have room. File-level suppressions let resume reach kotlinx.coroutines internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package util

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.util.Pools
import androidx.core.view.ViewCompat
import androidx.savedstate.SavedStateRegistryOwner
import com.bumptech.glide.util.pool.FactoryPools
import com.garrino.clock.widgets.android.free.R
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.dynamite.DynamiteModule
import com.google.android.gms.internal.ads.bt0
import com.google.android.gms.internal.ads.wc0
import com.google.android.gms.internal.play_billing.v0_2
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion
import java.io.File
import java.lang.reflect.Field
import java.math.RoundingMode
import kotlin.coroutines.Continuation

object Utils {
    @JvmField
    var a: Field? = null

    @JvmField
    var b = false

    @JvmField
    var c: Class<*>? = null

    @JvmField
    var d = false

    @JvmField
    var e: Field? = null

    @JvmField
    var f = false

    @JvmField
    var g: Field? = null

    @JvmField
    var h = false

    /**
     * Checks that the range start until end lies within 0..size. The message names the first bound
     * that fails. For example, checkPositionIndexes(2, 1, 5) reports "end index (1) must not be less than start index
     * (2)".
     */
    @JvmStatic
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        // The combined test accepts an empty range (start equal to end) and an end equal to size.
        // In the message, start is blamed first, then end. For example, (-1, 3, 5) reports the
        // negative start, and (0, 6, 5) reports "end index (6) must not be greater than size (5)".
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(if (start < 0 || start > size) badPositionIndex(start, size, "start index")
            else if (end < 0 || end > size) badPositionIndex(end, size, "end index")
            else String.format("end index (%s) must not be less than start index (%s)", end, start))
        }
    }

    /**
     * Builds the message for an out-of-range index. A negative size throws instead.
     */
    @JvmStatic
    fun badPositionIndex(index: Int, size: Int, desc: String): String {
        // A negative index is reported before size is examined, so a negative size throws only
        // when the index itself is not negative.
        if (index < 0) {
            return String.format("%s (%s) must not be negative", desc, index)
        }
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        return String.format("%s (%s) must not be greater than size (%s)", desc, index, size)
    }


    /**
     * True when b is not a UTF-8 continuation byte. Continuation bytes 0x80..0xBF are -128..-65 as
     * signed bytes.
     */
    @JvmStatic
    fun isNotTrailingByte(b: Byte): Boolean {
        return b > -0x41
    }

    /**
     * True for a single-byte (ASCII) UTF-8 character.
     */
    @JvmStatic
    fun isOneByte(b: Byte): Boolean {
        return b >= 0
    }

    /**
     * Decodes one two-byte UTF-8 sequence into output[charPos]. A rejected sequence throws the
     * exception built by v0_2.a() and writes nothing.
     */
    @JvmStatic
    @Throws(v0_2::class)
    fun handleTwoBytes(input: Byte, byte2: Byte, output: CharArray, charPos: Int) {
        // A lead byte below 0xC2 would be an overlong two-byte form. For example, C3 A9 gives (3
        // shl 6) or 0x29 = 0xE9.
        if (input < -0x3e || isNotTrailingByte(byte2)) throw v0_2.a()
        // Reaching this line means the lead is at least C2 (-0x3E); C1, which is -0x3F, has
        // already thrown. Five bits from the lead and six from byte2 give at most 0x7FF, which
        // fits in one char.
        output[charPos] = (input.toInt() and 0x1F shl 6 or (byte2.toInt() and 0x3F)).toChar()
    }

    /**
     * Decodes one three-byte sequence into a single char at charPos. Every check runs before
     * output is touched.
     */
    @JvmStatic
    @Throws(v0_2::class)
    fun handleThreeBytes(startByte: Byte, secondByte: Byte, thirdByte: Byte, output: CharArray, charPos: Int) {
        var byte1 = startByte
        // A lead byte of 0xE0 needs a second byte of at least 0xA0, or the form is overlong. A
        // lead byte of 0xED needs a second byte below 0xA0, or the result is a surrogate
        // D800..DFFF. For example, E2 82 AC decodes to 0x20AC.
        if (isNotTrailingByte(secondByte) ||  // overlong? 5 most significant bits must not all be zero
            byte1 == (-0x20).toByte() && secondByte < -0x60 ||  // check for illegal surrogate codepoints
            byte1 == (-0x13).toByte() && secondByte >= -0x60 ||  // third byte check
            isNotTrailingByte(thirdByte)
        ) {
            throw v0_2.a()
        }

        // Worked bounds for the checks above: ED 9F BF passes, because 9F is -0x61, below -0x60,
        // and gives 0xD7FF. ED A0 80 and E0 9F 80 both throw.
        output[charPos] = (
                byte1.toInt() and 0x0F shl 12
                        or (secondByte.toInt() and 0x3F shl 6)
                        or (thirdByte.toInt() and 0x3F)).toChar()
    }

    /**
     * Decodes one four-byte sequence, a code point above 0xFFFF, into a surrogate pair at index
     * and index + 1.
     */
    @JvmStatic
    @Throws(v0_2::class)
    fun handleFourBytes(b1: Byte, b2: Byte, b3: Byte, b4: Byte, dest: CharArray, index: Int) {
        var expr: Int
        // Every lead byte from 0xF0 to 0xF4 shifted by 28 leaves 0 or 0x40000000, and b2 + 0x70
        // lies in -16..47. A nonzero shr 30 therefore rejects F0 with b2 below 0x90 (overlong) and
        // F4 with b2 of 0x90 or above (above 0x10FFFF).
        expr = (b1.toInt() shl 28) + (b2 + 0x70)
        // Trace for F0 8F: F0 is -16, which shifted left by 28 leaves 0, and 8F is -113, so expr
        // is -1 and shr 30 gives -1, which throws. F0 90 gives expr 0 and passes.
        if (isNotTrailingByte(b2)
            || expr shr 30 != 0 || isNotTrailingByte(b3) || isNotTrailingByte(b4)
        ) {
            throw v0_2.a()
        }
        // The 0x10000 offset is not subtracted here because 0xD7C0 (0xD800 - 0x40) absorbs it.
        // U+1F600 becomes D83D DE00. Two chars are written, so dest needs room at index + 1.
        val codePoint = (b1.toInt() and 0x07 shl 18
                or (b2.toInt() and 0x3F shl 12)
                or (b3.toInt() and 0x3F shl 6)
                or (b4.toInt() and 0x3F))
        // Split the code point into a high and a low surrogate.
        dest[index] = ((codePoint ushr 10) + 0xD7C0).toChar()
        // The low ten bits give DC00..DFFF. At the top of the range, U+10FFFF becomes DBFF DFFF.
        dest[index + 1] = ((codePoint and 0x3FF) + 0xDC00).toChar()
    }

    /**
     * Unlike checkPositionIndex, index must be strictly below size, so (5, 5) throws "index (5)
     * must be less than size (5)". A negative index is reported whatever the size; a negative size
     * throws IllegalArgumentException only for a non-negative index.
     */
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        if (index >= 0 && index < size) {
            return
        }
        val message: String
        if (index >= 0) {
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            message = String.format("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            message = String.format("%s (%s) must not be negative", "index", index)
        }
        throw IndexOutOfBoundsException(message)
    }

    /**
     * index may equal size, so (5, 5) passes. Failures reuse badPositionIndex's messages.
     */
    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
        }
    }

    /**
     * Turns a split APK's file name into its split name, and throws for a name not ending in .apk.
     * The optional _digits suffix and .apk are removed first. Then base- becomes config. before
     * any hyphen is replaced, so base-de.apk gives config.de and not base.config.de. Another
     * example: split_feature-master_2.apk loses _2.apk, its hyphen makes it
     * split_feature.config.master, and dropping .config.master leaves split_feature.
     */
    @JvmStatic
    fun splitNameOf(file: File): String {
        if (!file.name.endsWith(".apk"))
            throw IllegalArgumentException("Non-apk found in splits directory.")

        return file.name.replaceFirst("(_\\d+)?\\.apk".toRegex(), "")
            .replace("base-", "config.")
            .replace("-", ".config.")
            .replace(".config.master", "")
            .replace("config.master", "")
    }


    @JvmStatic
    fun <T : Parcelable> Parcel.writeNullable(parcelable: T?) {
        // Writes a 1 or 0 presence flag first, so a reader must read that int before it reads the
        // parcelable.
        if (parcelable != null) {
            writeInt(1)
            parcelable.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
    }


    /**
     * Only the check on context runs inside try. Any exception it raises is logged under the
     * CrashUtils tag, so this method returns normally.
     */
    @JvmStatic
    fun addErrorToDropBox(context: Context, throwable: Throwable) {
        try {
            Preconditions.checkNotNull(context)
        } catch (ex: Exception) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", ex)
        }
    }

    /**
     * Type 0 gives rounded corners and type 1 gives cut corners; every other value falls back to
     * rounded. Both treatments are built with 0f.
     */
    @JvmStatic
    fun createCornerTreatment(type: Int): CornerTreatment = when (type) {
        0 -> RoundedCornerTreatment(0f)
        1 -> CutCornerTreatment(0f)
        else -> RoundedCornerTreatment(0f)
    }

    @JvmStatic
    fun createDefaultEdgeTreatment(): EdgeTreatment = EdgeTreatment()

    /**
     * Negative sizes are not clamped. At density 1, -1.2 dp gives -1.2 + 0.5 = -0.7, which
     * truncates to 0.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        val displayMetrics = context.resources.displayMetrics
        val scale = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
        // Rounds to the nearest pixel, but a positive size never collapses to 0. At density 1, 0.3
        // dp gives 0.8, which truncates to 0 and is then reported as 1.
        return (scale + 0.5).toInt().let { if (it == 0 && scale > 0) 1 else it }
    }

    /**
     * ThemeAttributes.resolve follows references, so a nonzero resourceId means the attribute
     * ended at a resource, and that resource is read as a color through ContextCompat.getColor.
     * Otherwise the raw data is returned as the color. An attribute the theme does not set yields
     * default.
     */
    @JvmStatic
    fun getThemeColor(context: Context, attrRes: Int, default: Int): Int {
        return ThemeAttributes.resolve(context, attrRes)?.let { valueResult ->
            if (valueResult.resourceId != 0) {
                ContextCompat.getColor(context, valueResult.resourceId)
            } else {
                valueResult.data
            }
        } ?: default
    }

    /**
     * Branches the same way as the Context overload, but a missing attribute throws from
     * resolveOrThrow with the view's class name in the message, instead of falling back to a
     * default.
     */
    @JvmStatic
    fun getThemeColor(view: View, attrId: Int): Int {
        ThemeAttributes.resolveOrThrow(attrId, view.context, view::class.java.canonicalName).let {
            if (it.resourceId != 0) {
                return ContextCompat.getColor(view.context, it.resourceId)
            } else {
                return it.data
            }
        }
    }

    /**
     * Matches only content URIs whose authority is exactly media. A null Uri gives false.
     */
    @JvmStatic
    fun isMediaStoreUri(input: Uri?): Boolean = input != null && input.scheme == "content" && input.authority == "media"

    @JvmStatic
    fun layer(factor: Float, baseColor: Int, colorWithAlpha: Int): Int {
        // Only the overlay's alpha is scaled before compositing. For example, alpha 200 with
        // factor 0.5 becomes 100.
        val alpha = Math.round(Color.alpha(colorWithAlpha) * factor)
        val colorWithBlendedAlpha = ColorUtils.setAlphaComponent(colorWithAlpha, alpha)
        // compositeColors lays the scaled overlay over baseColor. With factor 0 the overlay is
        // fully transparent, so an opaque baseColor comes back unchanged.
        return ColorUtils.compositeColors(colorWithBlendedAlpha, baseColor)
    }

    /**
     * Turns the task's stored state into a Result and resumes with it. With isUndispatched,
     * continuation must be a DispatchedContinuation, or the cast throws ClassCastException. Its
     * inner continuation is then resumed directly on the calling thread, inside the thread
     * elements of its own context.
     */
    @JvmStatic
    fun DispatchedTask<Any?>.resume(continuation: Continuation<Any?>, isUndispatched: Boolean) {
        // If the state holds an exception, wrap it in a failure result.
        val state = this.takeState()
        val exception = this.getExceptionalResult(state)
        val result = if (exception != null) {
            Result.failure(exception)
        } else {
            Result.success(this.getSuccessfulResult<Any?>(state))
        }

        if (isUndispatched) {
            val dispatchedContinuation = continuation as DispatchedContinuation<Any?>
            val delegate = dispatchedContinuation.continuation
            val ctx = delegate.context
            // The previous context value is restored in finally, even when the resume throws.
            val oldValue = updateThreadContext(ctx, dispatchedContinuation.countOrElement)

            if (oldValue !== NO_THREAD_ELEMENTS) {
                delegate.updateUndispatchedCompletion(ctx, oldValue)
            }

            try {
                dispatchedContinuation.continuation.resumeWith(result)
            } finally {
                // Restore the previous thread context.
                restoreThreadContext(ctx, oldValue)
            }
        } else {
            continuation.resumeWith(result)
        }
    }

    @JvmField
    val i = Symbol("CLOSED_EMPTY")

    @JvmField
    val j = bt0(5)

    @JvmField
    val k = bt0(25)

    @JvmField
    val l = wc0(16)

    @JvmField
    val m = f3.f0_2(14)

    @JvmField
    val n = FactoryPools.Resetter<Any> { }

    /**
     * Stores value as this view's tag under R.id.view_tree_saved_state_registry_owner. Passing
     * null stores null there, so no owner remains under that id.
     */
    @JvmStatic
    fun View.setViewTreeSavedStateRegistryOwner(value: SavedStateRegistryOwner?) {
        setTag(R.id.view_tree_saved_state_registry_owner, value)
    }

    /**
     * Returns at once unless elevat has an overlay whose isThemeElevationOverlayEnabled is true; a
     * null overlay also fails the != true test. Only ancestors are counted, not view itself, so
     * parents at elevations 4 and 2 give 6.
     */
    @JvmStatic
    fun setParentAbsoluteElevation(view: View, elevat: ElevationShapeDrawable) {
        if (elevat.drawableState.elevationOverlay?.isThemeElevationOverlayEnabled != true) {
            return
        }
        var elevation = 0f
        var el_view: View? = null
        var parent = view.parent
        // Sums the elevation of every ancestor. The loop stops at the first parent that is not a
        // View.
        while (parent is View) {
            el_view = parent as View
            elevation += ViewCompat.getElevation(el_view)
            parent = (parent as View).parent
        }
        // Updates only on change, so an unchanged elevation does not trigger elevat.invalidateSelf().
        if (elevat.drawableState.parentAbsoluteElevation != elevation) {
            elevat.drawableState.parentAbsoluteElevation = elevation
            elevat.invalidateSelf()
        }
    }

    /**
     * Example with range 1..10 and default 3: an unset key gives 3, "7" gives 7, and "abc" throws
     * IllegalStateException.
     */
    @JvmStatic
    fun getSystemProperty(key: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
        // A SecurityException is treated as an absent property.
        val value: String? = try {
            System.getProperty(key)
        } catch (e: SecurityException) {
            null
        }

        // The return inside let leaves the whole function, so a numeric value never reaches the
        // checks below.
        value?.toLongOrNull()?.let { longValue ->
            return when {
                // A value outside minValue..maxValue throws IllegalStateException. For example,
                // "12" with range 1..10 throws.
                longValue >= minValue && longValue <= maxValue -> longValue
                else -> error("System property '$key' should be in range $minValue..$maxValue, but is '$longValue'")
            }
        }

        // A value that is present but not numeric also throws. Only an absent property yields
        // defaultValue.
        value?.let { error("System property '$key' has unrecognized value '$value'") }

        return defaultValue
    }

    /**
     * The default range 1..Int.MAX_VALUE keeps any accepted value inside Int, so toInt never
     * truncates it, and "0" throws because it is below 1. defaultValue comes back as given,
     * without a range check.
     */
    @JvmStatic
    fun getSystemProperty(
        key: String, defaultValue: Int,
        minValue: Int = 1, maxValue: Int = Int.MAX_VALUE
    ): Int = getSystemProperty(key, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()


    /**
     * Delegates to Glide's FactoryPools.threadSafe. dataLoader creates a new instance when the
     * pool has none to hand out, and size caps how many released instances are kept.
     */
    @JvmStatic
    fun <T : FactoryPools.Poolable> threadSafePool(size: Int, dataLoader: FactoryPools.Factory<T>): Pools.Pool<T> {
        return FactoryPools.threadSafe(size, dataLoader);
    }

    @JvmStatic
    fun divide(value: Long, divider: Long, mode: RoundingMode): Long {
        // Division with a RoundingMode. signum is the sign of the true quotient: divide(7, 2,
        // HALF_EVEN) gives 4, and divide(-7, 2, FLOOR) gives -4. A divider of 0 throws
        // ArithmeticException.
        var div = value / divider
        // Kotlin division truncates toward zero, so rem takes the sign of value: for -7 / 2, div
        // is -3 and rem is -1.
        val rem = value - divider * div
        if (rem == 0L) {
            return div
        }
        // (value xor divider) shr 63 is -1 when the signs differ and 0 otherwise. Or-ing in 1
        // turns that into -1 or 1, the direction that moves div away from zero.
        val signum = 1 or ((value xor divider) shr 63).toInt()
        var increment = false
        when (mode) {
            RoundingMode.UNNECESSARY -> throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            RoundingMode.DOWN -> increment = false
            RoundingMode.FLOOR -> increment = signum < 0
            RoundingMode.UP -> increment = true
            RoundingMode.CEILING -> increment = signum > 0
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                // Exactly halfway: HALF_UP rounds up, HALF_EVEN rounds up
                // iff the lowest bit of div is 1, HALF_DOWN rounds down.
                val absRem = Math.abs(rem)
                // Compares absRem with abs(divider) - absRem, which avoids halving the divider.
                // For 7 / 2, this gives 1 - 1 = 0, which is exactly halfway.
                val cmpRemToHalfDivisor = absRem - (Math.abs(divider) - absRem)
                // cmpRemToHalfDivisor has the same sign as compare(abs(remainder), abs(divisor) / 2).
                increment = if (cmpRemToHalfDivisor == 0L) { // exactly at the half-way
                    // Tie example: 5 / 2 gives div 2 and rem 1, so cmpRemToHalfDivisor is 0.
                    // HALF_EVEN keeps 2, HALF_UP gives 3 and HALF_DOWN gives 2.
                    mode == RoundingMode.HALF_UP || mode == RoundingMode.HALF_EVEN && (div and 1L) != 0L
                } else {
                    // Off the tie, 8 / 3 gives rem 2 and 2 - (3 - 2) = 1, which is above 0, so
                    // every HALF mode rounds to 3.
                    cmpRemToHalfDivisor > 0
                }
            }
            else -> throw AssertionError()
        }
        return if (increment) {
            // Truncation is never more than one unit off the true quotient, so one step of signum
            // away from zero is the only correction needed.
            div + signum
        } else {
            div
        }
    }

    /**
     * A matching key whose value entry is null also returns null, the same as no match. For
     * example, key "b" with keys [a, b] and values [x] stops after index 0 and returns null.
     */
    @JvmStatic
    fun valueForKey(
        key: String?,
        keys: Array<String?>,
        values: Array<String?>
    ): String? {
        // Parallel-array lookup. The first match wins, a null key matches a null entry, and
        // entries past the shorter array are ignored.
        val length = minOf(keys.size, values.size)
        var i = 0
        while (i < length) {
            if (if (key == null) keys[i] == null else key == keys[i]) {
                return values[i]
            }
            i++
        }
        return null
    }

    /**
     * Examples: pkg/settings gives PreferencesFile(pkg, settings). /settings and pkg/ split into
     * an empty part and return null, as does a null or empty prefsName.
     */
    @JvmStatic
    fun preferencesFileOf(context: Context, prefsName: String?): PreferencesFile? {
        if (!TextUtils.isEmpty(prefsName)) {
            // "name" uses the package name plus "_preferences", "pkg/name" uses both parts, and
            // more than one slash returns null.
            val split = prefsName!!.split("/")
            val packageName: String
            val name: String
            when (split.size) {
                1 -> {
                    packageName = context.packageName + "_preferences"
                    name = split[0]
                }
                2 -> {
                    packageName = split[0]
                    name = split[1]
                }
                else -> return null
            }
            if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(name)) {
                return PreferencesFile(packageName, name)
            }
        }
        return null
    }

    /**
     * Loads the ads dynamite module from Google Play services with PREFER_REMOTE and instantiates
     * className from it. The object is passed to wrapper.i_3, whose result is returned. Every
     * failure, including one from i_3, leaves as s4.h_2.
     */
    @JvmStatic
    @Throws(s4.h_2::class)
    fun createRemoteObject(context: Context, className: String, wrapper: s4.g_2): Any? {
        try {
            // A load failure is wrapped here and wrapped again by the outer handler.
            val module = try {
                DynamiteModule.load(context, DynamiteModule.PREFER_REMOTE, "com.google.android.gms.ads.dynamite")
            } catch (e: Exception) {
                throw s4.h_2(e)
            }
            return wrapper.i_3(module.instantiate(className))
        } catch (e: Exception) {
            throw s4.h_2(e)
        }
    }


    /**
     * Greatest common divisor, where 0 with b gives b. For example, gcd(12, 18): the odd parts 3
     * and 9 reduce to 3, and shifting back by min(2, 1) twos gives 6.
     */
    @JvmStatic
    fun gcd(a: Long, b: Long): Long {
        var a = a
        var b = b
        // A negative a or b throws IllegalArgumentException before any work. gcd(0, 0) returns 0
        // through the first branch.
        MathPreconditions.checkNonNegative("a", a)
        MathPreconditions.checkNonNegative("b", b)
        if (a == 0L) {
            return b
        } else if (b == 0L) {
            return a
        }

        // Binary GCD on the odd parts of a and b.
        var aTwos = java.lang.Long.numberOfTrailingZeros(a)
        a = a shr aTwos // divide out all powers of 2 in a
        var bTwos = java.lang.Long.numberOfTrailingZeros(b)
        b = b shr bTwos // divide out all powers of 2 in b

        val minTwos = Math.min(aTwos, bTwos)

        // Both values stay odd here: the difference of two odd numbers is even, and the shift
        // strips its twos. For 3 and 9, delta is -6, a becomes 6 and then 3, b becomes 9 - 6 = 3,
        // and the loop ends.
        while (a != b) { // a == b iff a == b == the gcd
            val delta = a - b
            val minDeltaOrZero = delta and (delta shr 63) // delta if it's negative, else zero
            a = delta - minDeltaOrZero - minDeltaOrZero // abs(delta)
            a = a shr java.lang.Long.numberOfTrailingZeros(a) // divide out all powers of 2 in abs(delta)
            b += minDeltaOrZero // min(a, b)
        }
        return a shl minTwos // add back powers of 2
    }

    /**
     * Returns a * b, or Long.MAX_VALUE or Long.MIN_VALUE when the true product does not fit,
     * picking the bound by the sign the product would have.
     */
    @JvmStatic
    fun saturatedMultiply(a: Long, b: Long): Long {
        // Saturating multiply. A combined leading-zero count above 65 means the product always
        // fits.
        val leadingZeros = java.lang.Long.numberOfLeadingZeros(a) + java.lang.Long.numberOfLeadingZeros(
            a.inv()) +
                java.lang.Long.numberOfLeadingZeros(b) + java.lang.Long.numberOfLeadingZeros(b.inv())
        // For each operand, nlz(x) + nlz(x.inv()) counts its sign bits plus one. For 5 it is 61 +
        // 0 = 61, and for -1 it is 0 + 64 = 64.
        if (leadingZeros > Long.SIZE_BITS + 1) {
            return a * b
        }
        // limit is Long.MAX_VALUE when the signs match. When they differ it wraps to
        // Long.MIN_VALUE: saturatedMultiply(Long.MAX_VALUE, 2) gives MAX_VALUE, and
        // saturatedMultiply(-2^62, 4) gives MIN_VALUE.
        val limit = Long.MAX_VALUE + (a xor b ushr Long.SIZE_BITS - 1)
        // Fewer than 64 leading zeros means the product always overflows. Long.MIN_VALUE times a
        // negative number also always overflows.
        if (leadingZeros < Long.SIZE_BITS || a < 0 && b == Long.MIN_VALUE) {
            return limit
        }
        // Middle-range example: a = b = 2^31 gives 32 + 0 per operand, 64 in all, so neither early
        // exit fires. 2^62 / 2^31 equals b, so 2^62 is returned. a == 0 is tested first, so the
        // check never divides by zero.
        val product = a * b
        // In the remaining range, dividing back detects overflow.
        if (a == 0L || product / a == b) {
            return product
        }
        return limit
    }

}
