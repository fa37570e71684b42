package app.recycler

/**
 * Provides the view type of a list item.
 */
interface ItemTyped {
	/**
	 * HeaderItem computes this from isHeader rather than storing it.
	 */
	val itemType: Int
}
