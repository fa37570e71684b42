package app.model

/**
 * Concatenates the [Labeled] items in this collection separated by
 * a slash character.
 */
fun ReadOnlyItemCollection.toPathString(): String = items.joinToString("/")
