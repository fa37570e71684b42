/*
 * List row holding mutable position, count and selection state plus a fixed name.
 */
package app.model

class ListEntry(
    var position: Int,
    var count: Int,
    val name: String,
    var selected: Boolean
)
