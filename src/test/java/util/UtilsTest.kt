/*
 * Calls the Utils helpers directly under Robolectric with worked inputs and checks each result or
 * exception message. The checks cover bounds checking, UTF-8 decoding, integer arithmetic with
 * rounding and overflow, colour, dp and theme lookups, system properties, name parsing and
 * elevation. Only the application context is shared between the tests, and no helper state carries
 * from one call to the next.
 */
package util

import android.graphics.Color
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.internal.play_billing.v0_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.math.RoundingMode

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Returns the message of the IndexOutOfBoundsException that check must throw; the assertion
     * fails if none is thrown.
     */
    private fun outOfBounds(check: () -> Unit) = assertThrows(IndexOutOfBoundsException::class.java, check).message

    @Test
    fun indexAndRangeChecksNameTheFailingBound() {
        // Boundaries that must pass: a range covering the whole size, last element index size - 1,
        // and a position index equal to size.
        Utils.checkPositionIndexes(0, 5, 5)
        Utils.checkElementIndex(4, 5)
        Utils.checkPositionIndex(5, 5)
        // Each message names the bound that failed; for (2, 1, 5) it is the end-before-start
        // check.
        assertEquals("end index (1) must not be less than start index (2)", outOfBounds { Utils.checkPositionIndexes(2, 1, 5) })
        assertEquals("start index (-1) must not be negative", outOfBounds { Utils.checkPositionIndexes(-1, 2, 5) })
        assertEquals("end index (6) must not be greater than size (5)", outOfBounds { Utils.checkPositionIndexes(1, 6, 5) })
        assertEquals("index (5) must be less than size (5)", outOfBounds { Utils.checkElementIndex(5, 5) })
        assertEquals("index (-1) must not be negative", outOfBounds { Utils.checkElementIndex(-1, 5) })
        assertEquals("index (6) must not be greater than size (5)", outOfBounds { Utils.checkPositionIndex(6, 5) })
        // A negative size throws IllegalArgumentException even though index 1 would also fail
        // against it, so the size is checked before the index.
        assertEquals("negative size: -1",
            assertThrows(IllegalArgumentException::class.java) { Utils.checkElementIndex(1, -1) }.message)
    }

    /**
     * Passes 2, 3 or 4 bytes to the matching handler and writes into a two-char buffer; trimming
     * NUL drops the unused slot, since only four-byte sequences fill both chars as a surrogate
     * pair.
     */
    private fun decode(vararg bytes: Int): String {
        // toByte keeps the low 8 bits, so 0xC3 becomes the signed byte -61.
        val b = bytes.map { it.toByte() }
        val out = CharArray(2)
        when (b.size) {
            2 -> Utils.handleTwoBytes(b[0], b[1], out, 0)
            3 -> Utils.handleThreeBytes(b[0], b[1], b[2], out, 0)
            else -> Utils.handleFourBytes(b[0], b[1], b[2], b[3], out, 0)
        }
        return String(out).trimEnd('\u0000')
    }

    @Test
    fun utf8SequencesDecodeAndBadFormsThrow() {
        // 0x41 is a single-byte form; 0xC3 is a lead byte, so it is not a trailing byte, while
        // 0xA9 is a trailing byte.
        assertTrue(Utils.isOneByte(0x41) && !Utils.isOneByte(0xC3.toByte()) && Utils.isNotTrailingByte(0xC3.toByte()) && !Utils.isNotTrailingByte(0xA9.toByte()))
        assertEquals("é", decode(0xC3, 0xA9))
        assertEquals("€", decode(0xE2, 0x82, 0xAC))
        assertEquals("\uD83D\uDE00", decode(0xF0, 0x9F, 0x98, 0x80))
        // Overlong forms, a surrogate, a code point above U+10FFFF and a missing continuation byte.
        for (bad in listOf(intArrayOf(0xC1, 0x81), intArrayOf(0xC3, 0x41), intArrayOf(0xE0, 0x80, 0x80),
                intArrayOf(0xED, 0xA0, 0x80), intArrayOf(0xF0, 0x80, 0x80, 0x80), intArrayOf(0xF4, 0x90, 0x80, 0x80))) {
            // Every malformed sequence must throw v0_2 rather than write a char.
            assertThrows(v0_2::class.java) { decode(*bad) }
        }
    }

    @Test
    fun divisionRoundsByMode() {
        // 7 / 2 = 3.5 lies exactly halfway, so the HALF modes split: HALF_DOWN gives 3, while
        // HALF_UP and HALF_EVEN give 4, the even neighbour.
        val cases = mapOf(RoundingMode.HALF_EVEN to 4L, RoundingMode.HALF_UP to 4L, RoundingMode.HALF_DOWN to 3L,
            RoundingMode.DOWN to 3L, RoundingMode.UP to 4L, RoundingMode.FLOOR to 3L, RoundingMode.CEILING to 4L)
        cases.forEach { (mode, q) -> assertEquals(mode.name, q, Utils.divide(7, 2, mode)) }
        // 5 / 2 = 2.5 rounds HALF_EVEN to the even 2.
        assertEquals(2L, Utils.divide(5, 2, RoundingMode.HALF_EVEN))
        // -3.5 goes toward negative infinity under FLOOR to -4, and toward positive infinity under
        // CEILING to -3.
        assertEquals(-4L, Utils.divide(-7, 2, RoundingMode.FLOOR))
        assertEquals(-3L, Utils.divide(-7, 2, RoundingMode.CEILING))
        // 8 / 3 is about 2.67, past the half, so even HALF_DOWN rounds up to 3.
        assertEquals(3L, Utils.divide(8, 3, RoundingMode.HALF_DOWN))
        // UNNECESSARY accepts only exact division; division by zero throws under any mode.
        assertEquals(3L, Utils.divide(6, 2, RoundingMode.UNNECESSARY))
        assertThrows(ArithmeticException::class.java) { Utils.divide(7, 2, RoundingMode.UNNECESSARY) }
        assertThrows(ArithmeticException::class.java) { Utils.divide(7, 0, RoundingMode.DOWN) }
    }

    @Test
    fun gcdAndSaturatedMultiply() {
        assertEquals(6L, Utils.gcd(12, 18))
        // A zero on either side gives the other value.
        assertEquals(7L, Utils.gcd(0, 7))
        assertEquals(7L, Utils.gcd(7, 0))
        assertEquals("a (-1) must be >= 0", assertThrows(IllegalArgumentException::class.java) { Utils.gcd(-1, 2) }.message)
        assertEquals(12L, Utils.saturatedMultiply(3, 4))
        // 2^31 * 2^31 = 2^62 still fits in a long, so the product is exact.
        assertEquals(1L shl 62, Utils.saturatedMultiply(1L shl 31, 1L shl 31))
        // Overflow clamps by the sign of the true product: here it is positive, and on the next
        // line -2^62 * 4 = -2^64 clamps to MIN_VALUE.
        assertEquals(Long.MAX_VALUE, Utils.saturatedMultiply(Long.MAX_VALUE, 2))
        assertEquals(Long.MIN_VALUE, Utils.saturatedMultiply(-(1L shl 62), 4))
        // MIN_VALUE * -1 is 2^63, one past MAX_VALUE, so it saturates upward.
        assertEquals(Long.MAX_VALUE, Utils.saturatedMultiply(Long.MIN_VALUE, -1))
    }

    @Test
    fun colourDpThemeAndUriHelpers() {
        // Alpha 200 at factor 0.5 is 100: black at 100/255 over white gives 155 per channel.
        assertEquals(Color.rgb(155, 155, 155), Utils.layer(0.5f, Color.WHITE, Color.argb(200, 0, 0, 0)))
        // At Robolectric's default mdpi density, 10 dp is 10 px; 0.3 dp still gives 1 while 0
        // gives 0.
        assertEquals(10, Utils.dpToPx(context, 10f))
        assertEquals(1, Utils.dpToPx(context, 0.3f))
        assertEquals(0, Utils.dpToPx(context, 0f))
        val themed = ContextThemeWrapper(context, android.R.style.Theme_Material_Light)
        // The expected accent is read straight from the theme, and the typed array is recycled
        // after use.
        val accent = themed.obtainStyledAttributes(intArrayOf(android.R.attr.colorAccent)).run { getColor(0, 0).also { recycle() } }
        assertEquals(accent, Utils.getThemeColor(themed, android.R.attr.colorAccent, 42))
        // colorSecondary is not set in this platform theme, so the fallback 42 is returned.
        assertEquals(42, Utils.getThemeColor(themed, com.google.android.material.R.attr.colorSecondary, 42))
        // Without a fallback, a missing attribute throws, and the message begins with the view's
        // class name.
        val message = assertThrows(IllegalArgumentException::class.java) {
            Utils.getThemeColor(View(themed), com.google.android.material.R.attr.colorSecondary)
        }.message!!
        assertTrue(message, message.startsWith("android.view.View requires a value for"))
        // Only the content scheme with the media authority counts; the downloads authority, a file
        // scheme and null all give false.
        assertTrue(Utils.isMediaStoreUri(Uri.parse("content://media/external/images/media/1")))
        assertFalse(Utils.isMediaStoreUri(Uri.parse("content://downloads/1")))
        assertFalse(Utils.isMediaStoreUri(Uri.parse("file://media/1")))
        assertFalse(Utils.isMediaStoreUri(null))
    }

    @Test
    fun systemPropertyIsReadAsABoundedLong() {
        System.setProperty("utils.test", "5")
        // 5 lies within 1..10, so it is returned and the default 1 is not used.
        assertEquals(5L, Utils.getSystemProperty("utils.test", 1L, 1L, 10L))
        System.setProperty("utils.test", "12")
        // An out-of-range value throws, and the message gives the name, the range and the raw
        // value.
        assertEquals("System property 'utils.test' should be in range 1..10, but is '12'",
            assertThrows(IllegalStateException::class.java) { Utils.getSystemProperty("utils.test", 1L, 1L, 10L) }.message)
        System.setProperty("utils.test", "x")
        // An unparsable value throws even through the overload that has no range.
        assertThrows(IllegalStateException::class.java) { Utils.getSystemProperty("utils.test", 1) }
        System.clearProperty("utils.test")
        // With the property cleared, the default 7 is returned.
        assertEquals(7, Utils.getSystemProperty("utils.test", 7))
    }

    @Test
    fun lookupsNamesAndElevation() {
        // The first matching key wins: "b" at index 1 gives "2", not "3".
        assertEquals("2", Utils.valueForKey("b", arrayOf("a", "b", "b"), arrayOf("1", "2", "3")))
        // A null key matches a null entry.
        assertEquals("2", Utils.valueForKey(null, arrayOf("a", null), arrayOf("1", "2")))
        // A key whose index has no value gives null instead of throwing.
        assertNull(Utils.valueForKey("c", arrayOf("a", "c"), arrayOf("1")))
        // A name without a slash goes to the package's default file, packageName + "_preferences".
        assertEquals(PreferencesFile(context.packageName + "_preferences", "name"), Utils.preferencesFileOf(context, "name"))
        // "pkg/name" splits into file and key; more than one slash, or an empty name, gives null.
        assertEquals(PreferencesFile("pkg", "name"), Utils.preferencesFileOf(context, "pkg/name"))
        assertNull(Utils.preferencesFileOf(context, "a/b/c"))
        assertNull(Utils.preferencesFileOf(context, ""))
        // base-en.apk gives config.en; a feature split adds its own name as a prefix, and the _2
        // suffix is dropped.
        assertEquals("config.en", Utils.splitNameOf(File("base-en.apk")))
        assertEquals("feature.config.xhdpi", Utils.splitNameOf(File("feature-xhdpi_2.apk")))
        // A file that is not an apk is rejected.
        assertThrows(IllegalArgumentException::class.java) { Utils.splitNameOf(File("base.zip")) }
        val outer = FrameLayout(context).apply { elevation = 4f }
        val inner = FrameLayout(context).apply { elevation = 3f }
        val view = View(context)
        outer.addView(inner)
        inner.addView(view)
        val drawable = ElevationShapeDrawable()
        Utils.setParentAbsoluteElevation(view, drawable)
        // Without an elevation overlay, the parent elevation stays 0.
        assertEquals(0f, drawable.drawableState.parentAbsoluteElevation)
        drawable.drawableState.elevationOverlay = ElevationShapeDrawable.ElevationOverlay(true)
        Utils.setParentAbsoluteElevation(view, drawable)
        // Once an overlay is set, the ancestors' elevations are summed: 3 from inner plus 4 from
        // outer gives 7.
        assertEquals(7f, drawable.drawableState.parentAbsoluteElevation)
    }
}
