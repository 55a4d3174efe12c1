/*
 * Adds a mutable State to MaterialShapeDrawable that Utils.setParentAbsoluteElevation reads and
 * writes. It acts only when elevationOverlay is set and enabled, and then stores the ancestors'
 * summed elevation.
 */
package util

import com.google.android.material.shape.MaterialShapeDrawable

/** A shape drawable that knows the summed elevation of the views above the one it draws for. */
class ElevationShapeDrawable : MaterialShapeDrawable() {
    @JvmField
    val drawableState = State()

    class State {
        /** The elevation overlay, or null where the theme has none. */
        @JvmField
        var elevationOverlay: ElevationOverlay? = null

        /** The summed elevation of the parent views. */
        @JvmField
        var parentAbsoluteElevation = 0f
    }

    class ElevationOverlay(@JvmField val isThemeElevationOverlayEnabled: Boolean)
}
