package u6

import com.google.android.material.shape.MaterialShapeDrawable

/** A shape drawable that knows the summed elevation of the views above the one it draws for. */
class g_2 : MaterialShapeDrawable() {
    @JvmField
    val A = State()

    class State {
        /** The elevation overlay, or null where the theme has none. */
        @JvmField
        var b: Overlay? = null

        /** The summed elevation of the parent views. */
        @JvmField
        var m = 0f
    }

    /** a tells whether the theme's elevation overlay is on. */
    class Overlay(@JvmField val a: Boolean)

    /** Redraws after the parent elevation changed. */
    fun m() {
        invalidateSelf()
    }
}
