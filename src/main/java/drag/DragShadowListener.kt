/*
 * Handles only the drop itself. It moves the label from the source adapter's items to the target
 * adapter's items, refreshes both lists, and reports which of the two lists is now empty.
 */
package drag

import android.view.DragEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mine.adapter.LabelDragAdapter
import com.valsafen.mine.R

/**
 * Drop target of the label rank screen. A label row dropped on a row is inserted at that row's
 * position; dropped on a list or on its empty placeholder it is appended to that list. The row
 * being dragged is the drag's local state and carries its position in its tag.
 */
class DragShadowListener(private val listener: DragListener?) : View.OnDragListener {

    override fun onDrag(v: View, event: DragEvent): Boolean {
        // Returning true for the other drag actions, including the start, keeps this view
        // receiving events until the drop.
        if (event.action != DragEvent.ACTION_DROP) return true
        val source = event.localState as? View ?: return false
        val sourceList = source.parent as? RecyclerView ?: return false
        val sourceAdapter = sourceList.adapter as? LabelDragAdapter ?: return false
        val sourcePosition = source.tag as? Int ?: return false
        val root = v.rootView
        val topList = root.findViewById<RecyclerView>(R.id.rv_top)
        val bottomList = root.findViewById<RecyclerView>(R.id.rv_bottom)
        // A row's fl_root gives its own RecyclerView and position; a row without an Int tag gets
        // -1, which appends.
        val (targetList, targetPosition) = when (v.id) {
            R.id.top_empty, R.id.rv_top -> topList to -1
            R.id.bottom_empty, R.id.rv_bottom -> bottomList to -1
            R.id.fl_root -> (v.parent as? RecyclerView) to (v.tag as? Int ?: -1)
            else -> null to -1
        }
        val targetAdapter = targetList?.adapter as? LabelDragAdapter ?: return false
        if (sourcePosition !in sourceAdapter.items.indices) return false
        val label = sourceAdapter.items.removeAt(sourcePosition)
        // Indices are taken after the removal. In one list of three, dragging item 0 onto the row
        // tagged 2 inserts at index 2 of the two remaining items, which is the end.
        if (targetPosition in 0..targetAdapter.items.size) {
            targetAdapter.items.add(targetPosition, label)
        } else {
            targetAdapter.items.add(label)
        }
        sourceAdapter.notifyDataSetChanged()
        // The identity check avoids a second refresh when the drop stays within one list.
        if (targetAdapter !== sourceAdapter) targetAdapter.notifyDataSetChanged()
        (topList?.adapter as? LabelDragAdapter)?.let { listener?.setTopVisibility(it.items.isEmpty()) }
        (bottomList?.adapter as? LabelDragAdapter)?.let { listener?.setBottomVisibility(it.items.isEmpty()) }
        return true
    }
}
