package callbacks

/** Marks the handler of a long press on a style in the main screen's grid. */
interface OnItemLongClickListener
