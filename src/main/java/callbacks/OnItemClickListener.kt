package callbacks

/** Marks the handler of a tap on a style in the main screen's grid; the view holder hands the tap to it. */
interface OnItemClickListener
