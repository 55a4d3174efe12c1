package model

/** One widget style of the main screen's grid: its id, whether it is free, and digital or analog. */
class WidgetInfo(
    @JvmField val widgetId: Int,
    @JvmField val isFree: Boolean,
    @JvmField val isDigital: Boolean
)
