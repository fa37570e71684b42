/*
 * DragShadowListener calls both after each completed drop, top list first.
 */
package drag

/**
 * Told after a label was dragged between the two label lists; true means that list is now empty.
 */
interface DragListener {
    fun setTopVisibility(visibility: Boolean)

    fun setBottomVisibility(visibility: Boolean)
}
