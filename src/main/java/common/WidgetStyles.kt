/*
 * Builds the style list from four id ranges, each tagged as free or not and as digital or analog.
 */
package common

import model.WidgetInfo

/**
 * The 54 widget styles the main screen lists, in grid order: free digital 1001-1018, paid digital
 * 2001-2012, free analog 3001-3015 and pro analog 4001-4009.
 */
object WidgetStyles {
    @JvmStatic
    val styles: ArrayList<WidgetInfo>
        get() {
            val list = ArrayList<WidgetInfo>()
            // The arguments are WidgetInfo(id, isFree, isDigital), so 1001 is free and digital
            // while 4001 is neither.
            for (id in 1001..1018) list.add(WidgetInfo(id, true, true))
            for (id in 2001..2012) list.add(WidgetInfo(id, false, true))
            for (id in 3001..3015) list.add(WidgetInfo(id, true, false))
            for (id in 4001..4009) list.add(WidgetInfo(id, false, false))
            return list
        }
}
