/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper and passes each gesture to one
 * ItemActionListener that must be set beforehand. ItemTouchHelper calls getMovementFlags to allow
 * vertical dragging only. It then calls onSelectedChanged when a drag starts, onMove for each
 * position the item crosses, and clearView when it is released; these report onDragStart,
 * onItemMove and onDragEnd. Every forwarding call dereferences the listener with !!, so
 * setOnItemTouchListener has to run before any gesture. Any non-idle selection also triggers a
 * short vibration.
 */
package com.valsafen.liveroom.widget

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemTouchCallback : ItemTouchHelper.Callback() {


  interface ItemActionListener {
    fun onItemSwiped(position: Int)
    fun onItemMove(fromPosition: Int, toPosition: Int)
    fun onDragStart(position: Int)
    fun onDragEnd(position: Int)
  }

  companion object {

  }

  private var listener: ItemActionListener? = null

  fun setOnItemTouchListener(onItemTouchListener: ItemActionListener) {
    listener = onItemTouchListener
  }

  /**
   * Because the swipe flags are 0, ItemTouchHelper never starts a swipe, so onSwiped is not
   * reached through this callback.
   */
  override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
    val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
    return makeMovementFlags(dragFlags, 0) // 0 for no swipe functionality
  }

  override fun onMove(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder,
    target: RecyclerView.ViewHolder
  ): Boolean {
    // Returning true tells ItemTouchHelper the move was accepted, but nothing here changes the
    // adapter; that is left to onItemMove.
    val fromPosition = viewHolder.adapterPosition
    val toPosition = target.adapterPosition
    listener!!.onItemMove(fromPosition, toPosition)
    return true
  }


  override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
    "onSelectedChanged-----${actionState}"
    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
      viewHolder?.adapterPosition?.let { listener!!.onDragStart(it) }
    }
    // Drag start is reported before the super call, and the vibration follows it.
    super.onSelectedChanged(viewHolder, actionState)

    // On idle, ItemTouchHelper passes a null viewHolder, and this guard keeps that null away from
    // the !! below; every other state gives a 50 ms pulse.
    if(actionState != ItemTouchHelper.ACTION_STATE_IDLE){
      val vibrator = viewHolder!!.itemView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
      vibrator?.let { vib ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          vib.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
          @Suppress("DEPRECATION")
          vib.vibrate(50)
        }
      }
    }
  }

  override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
    // The position is read before super.clearView resets the view, and it may be
    // RecyclerView.NO_POSITION if the item is no longer bound.
    val adapterPosition = viewHolder.adapterPosition
    listener!!.onDragEnd(adapterPosition)
    super.clearView(recyclerView, viewHolder)
  }

  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    // No swipe functionality
    val position = viewHolder.adapterPosition
    listener!!.onItemSwiped(position)
  }

}
