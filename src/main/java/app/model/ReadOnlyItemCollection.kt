package app.model

/**
 * A read-only collection of [Labeled] elements.
 */
open class ReadOnlyItemCollection : Collection<Labeled> {

	/**
	 * Must be assigned before any member is used; every member reads it, and reading it unset
	 * throws.
	 */
	lateinit var items: Set<Labeled>

	/**
	 * Equality and hashCode both depend only on items, so equal sets mean equal collections.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ReadOnlyItemCollection) return false

		if (items != other.items) return false

		return true
	}

	override fun containsAll(elements: Collection<Labeled>) =
			items.containsAll(elements)

	/**
	 * Returns true if this collection contains the specified [element].
	 */
	override fun contains(element: Labeled): Boolean = items.contains(element)

	override fun hashCode(): Int {
		return items.hashCode() }

	override fun isEmpty() = items.isEmpty()

	override fun iterator() = items.iterator()

	/**
	 * Returns the number of elements in this collection.
	 */
	override val size: Int
		get() = items.size

	override fun toString(): String = toPathString()

}
