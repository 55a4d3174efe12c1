package com.bumptech.glide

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
import u6.g_2

@RunWith(RobolectricTestRunner::class)
class E2Test {
    private val context = RuntimeEnvironment.getApplication()

    private fun outOfBounds(check: () -> Unit) = assertThrows(IndexOutOfBoundsException::class.java, check).message

    @Test
    fun indexAndRangeChecksNameTheFailingBound() {
        e_2.B(0, 5, 5)
        e_2.u(4, 5)
        e_2.y(5, 5)
        assertEquals("end index (1) must not be less than start index (2)", outOfBounds { e_2.B(2, 1, 5) })
        assertEquals("start index (-1) must not be negative", outOfBounds { e_2.B(-1, 2, 5) })
        assertEquals("end index (6) must not be greater than size (5)", outOfBounds { e_2.B(1, 6, 5) })
        assertEquals("index (5) must be less than size (5)", outOfBounds { e_2.u(5, 5) })
        assertEquals("index (-1) must not be negative", outOfBounds { e_2.u(-1, 5) })
        assertEquals("index (6) must not be greater than size (5)", outOfBounds { e_2.y(6, 5) })
        assertEquals("negative size: -1",
            assertThrows(IllegalArgumentException::class.java) { e_2.u(1, -1) }.message)
    }

    private fun decode(vararg bytes: Int): String {
        val b = bytes.map { it.toByte() }
        val out = CharArray(2)
        when (b.size) {
            2 -> e_2.A(b[0], b[1], out, 0)
            3 -> e_2.x(b[0], b[1], b[2], out, 0)
            else -> e_2.t(b[0], b[1], b[2], b[3], out, 0)
        }
        return String(out).trimEnd('\u0000')
    }

    @Test
    fun utf8SequencesDecodeAndBadFormsThrow() {
        assertTrue(e_2.C(0x41) && !e_2.C(0xC3.toByte()) && e_2.E(0xC3.toByte()) && !e_2.E(0xA9.toByte()))
        assertEquals("é", decode(0xC3, 0xA9))
        assertEquals("€", decode(0xE2, 0x82, 0xAC))
        assertEquals("\uD83D\uDE00", decode(0xF0, 0x9F, 0x98, 0x80))
        // Overlong forms, a surrogate, a code point above U+10FFFF and a missing continuation byte.
        for (bad in listOf(intArrayOf(0xC1, 0x81), intArrayOf(0xC3, 0x41), intArrayOf(0xE0, 0x80, 0x80),
                intArrayOf(0xED, 0xA0, 0x80), intArrayOf(0xF0, 0x80, 0x80, 0x80), intArrayOf(0xF4, 0x90, 0x80, 0x80))) {
            assertThrows(v0_2::class.java) { decode(*bad) }
        }
    }

    @Test
    fun divisionRoundsByMode() {
        val cases = mapOf(RoundingMode.HALF_EVEN to 4L, RoundingMode.HALF_UP to 4L, RoundingMode.HALF_DOWN to 3L,
            RoundingMode.DOWN to 3L, RoundingMode.UP to 4L, RoundingMode.FLOOR to 3L, RoundingMode.CEILING to 4L)
        cases.forEach { (mode, q) -> assertEquals(mode.name, q, e_2.q(7, 2, mode)) }
        assertEquals(2L, e_2.q(5, 2, RoundingMode.HALF_EVEN))
        assertEquals(-4L, e_2.q(-7, 2, RoundingMode.FLOOR))
        assertEquals(-3L, e_2.q(-7, 2, RoundingMode.CEILING))
        assertEquals(3L, e_2.q(8, 3, RoundingMode.HALF_DOWN))
        assertEquals(3L, e_2.q(6, 2, RoundingMode.UNNECESSARY))
        assertThrows(ArithmeticException::class.java) { e_2.q(7, 2, RoundingMode.UNNECESSARY) }
        assertThrows(ArithmeticException::class.java) { e_2.q(7, 0, RoundingMode.DOWN) }
    }

    @Test
    fun gcdAndSaturatedMultiply() {
        assertEquals(6L, e_2.v(12, 18))
        assertEquals(7L, e_2.v(0, 7))
        assertEquals(7L, e_2.v(7, 0))
        assertEquals("a (-1) must be >= 0", assertThrows(IllegalArgumentException::class.java) { e_2.v(-1, 2) }.message)
        assertEquals(12L, e_2.z(3, 4))
        assertEquals(1L shl 62, e_2.z(1L shl 31, 1L shl 31))
        assertEquals(Long.MAX_VALUE, e_2.z(Long.MAX_VALUE, 2))
        assertEquals(Long.MIN_VALUE, e_2.z(-(1L shl 62), 4))
        assertEquals(Long.MAX_VALUE, e_2.z(Long.MIN_VALUE, -1))
    }

    @Test
    fun colourDpThemeAndUriHelpers() {
        // Alpha 200 at factor 0.5 is 100: black at 100/255 over white gives 155 per channel.
        assertEquals(Color.rgb(155, 155, 155), e_2.j(0.5f, Color.WHITE, Color.argb(200, 0, 0, 0)))
        assertEquals(10, e_2.f(context, 10f))
        assertEquals(1, e_2.f(context, 0.3f))
        assertEquals(0, e_2.f(context, 0f))
        val themed = ContextThemeWrapper(context, android.R.style.Theme_Material_Light)
        val accent = themed.obtainStyledAttributes(intArrayOf(android.R.attr.colorAccent)).run { getColor(0, 0).also { recycle() } }
        assertEquals(accent, e_2.g(themed, android.R.attr.colorAccent, 42))
        assertEquals(42, e_2.g(themed, com.google.android.material.R.attr.colorSecondary, 42))
        val message = assertThrows(IllegalArgumentException::class.java) {
            e_2.h(View(themed), com.google.android.material.R.attr.colorSecondary)
        }.message!!
        assertTrue(message, message.startsWith("android.view.View requires a value for"))
        assertTrue(e_2.i(Uri.parse("content://media/external/images/media/1")))
        assertFalse(e_2.i(Uri.parse("content://downloads/1")))
        assertFalse(e_2.i(Uri.parse("file://media/1")))
        assertFalse(e_2.i(null))
    }

    @Test
    fun systemPropertyIsReadAsABoundedLong() {
        System.setProperty("e2.test", "5")
        assertEquals(5L, e_2.n("e2.test", 1, 1, 10))
        System.setProperty("e2.test", "12")
        assertEquals("System property 'e2.test' should be in range 1..10, but is '12'",
            assertThrows(IllegalStateException::class.java) { e_2.n("e2.test", 1, 1, 10) }.message)
        System.setProperty("e2.test", "x")
        assertThrows(IllegalStateException::class.java) { e_2.o("e2.test", 1) }
        System.clearProperty("e2.test")
        assertEquals(7, e_2.o("e2.test", 7))
    }

    @Test
    fun lookupsNamesAndElevation() {
        assertEquals("2", e_2.r("b", arrayOf("a", "b", "b"), arrayOf("1", "2", "3")))
        assertEquals("2", e_2.r(null, arrayOf("a", null), arrayOf("1", "2")))
        assertNull(e_2.r("c", arrayOf("a", "c"), arrayOf("1")))
        assertEquals(u5.k_2(context.packageName + "_preferences", "name"), e_2.s(context, "name"))
        assertEquals(u5.k_2("pkg", "name"), e_2.s(context, "pkg/name"))
        assertNull(e_2.s(context, "a/b/c"))
        assertNull(e_2.s(context, ""))
        assertEquals("config.en", e_2.a(File("base-en.apk")))
        assertEquals("feature.config.xhdpi", e_2.a(File("feature-xhdpi_2.apk")))
        assertThrows(IllegalArgumentException::class.java) { e_2.a(File("base.zip")) }
        val outer = FrameLayout(context).apply { elevation = 4f }
        val inner = FrameLayout(context).apply { elevation = 3f }
        val view = View(context)
        outer.addView(inner)
        inner.addView(view)
        val drawable = g_2()
        e_2.m(view, drawable)
        assertEquals(0f, drawable.A.m)
        drawable.A.b = g_2.Overlay(true)
        e_2.m(view, drawable)
        assertEquals(7f, drawable.A.m)
    }
}
