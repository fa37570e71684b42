package app.recycler

/**
 * An [ItemTyped] that is either a section header or its content.
 */
interface HeaderItem : ItemTyped {

	/**
	 * itemType is computed from this on each read, so changing it changes the type.
	 */
	val isHeader: Boolean

	/**
	 * Returns -99 for a section header and -100 for its content.
	 */
	override val itemType: Int
		get() = if (isHeader) -99 else -100
}
