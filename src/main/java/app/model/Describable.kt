package app.model

/**
 * Supplies a [description] for [Labeled] instances.
 */
interface Describable {
	/**
	 * Read again on every access to Labeled.summary; nothing caches it.
	 */
	val description: String
}
