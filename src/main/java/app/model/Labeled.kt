package app.model

/**
 * An abstract class containing a [Describable] descriptor.
 */
abstract class Labeled {

	/**
	 * The name of the instance.
	 */
	lateinit var label: String

	/**
	 * Facilitates the description of the instance.
	 */
	open lateinit var descriptor: Describable

	/**
	 * The instance label, followed by the summary in parentheses
	 * when the summary is not empty.
	 */
	override fun toString() = summary.let {
		// An empty summary gives just the label, never a label with empty parentheses.
		if (it.isNotEmpty()) "$label ($it)" else label }

	/**
	 * The description supplied by the descriptor.
	 */
	open val summary: String
		get() = descriptor.description

}
