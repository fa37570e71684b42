/*
 * Holds a nullable list of live messages for a RecyclerView and wires each item view's click and
 * long-click to listener callbacks by position. Clicks are debounced through a timestamp stored in
 * the view's tag. Subclasses create the holders and route their bind step through bindViewHolder.
 */
package app.chat

import androidx.recyclerview.widget.RecyclerView
import app.chat2.LiveMessage
import com.valsafen.message.R
import com.valsafen.message.chat.viewholder.MessageViewHolder

abstract class BaseMessageAdapter  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null stands for an empty list: getItemCount reports 0 for it. Only setData replaces it.
     */
    var items: List<LiveMessage>? = null
        private set

    /**
     * Swaps the list reference and redraws every row, because no finer change information is
     * known.
     */
    fun setData(items: List<LiveMessage>?) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    /**
     * Both listeners report the position passed to this bind, not one looked up when the click
     * happens.
     */
    open fun bindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.itemView.setOnClickListener { v ->
            val lastTimestamp = holder.itemView.getTag(R.id.message_rc_debounce_click_last_timestamp)
            val lastTimestampLong: Long? = if (lastTimestamp is Long) lastTimestamp else null
            val currentTimestamp = System.currentTimeMillis()
            holder.itemView
                .setTag(R.id.message_rc_debounce_click_last_timestamp, currentTimestamp)
            val isFastDoubleClick =
                lastTimestampLong != null && currentTimestamp - lastTimestampLong < 1000L
            if (!isFastDoubleClick) {
                if (clickListener != null) {
                    clickListener!!.onItemClick(position)
                }
            }
        }
        // With no listener set this returns true, so the long press counts as handled.
        holder.itemView.setOnLongClickListener { v ->
            if (longClickListener != null) longClickListener!!.onItemLongClick(
                position
            ) else true
        }
    }

    private var clickListener: OnItemClickListener? = null
    private var longClickListener: OnItemLongClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(position: Int): Boolean
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        clickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener) {
        longClickListener = listener
    }
}
