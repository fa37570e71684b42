/*
 * Supplies a RecyclerView adapter base that holds a nullable item list and routes item taps and
 * long presses to optional listeners. Subclasses call onBindViewHolder through super to get the
 * listeners installed on each row. Taps are debounced per row view through a view tag.
 */
package message.chat.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valsafen.message.R
import com.valsafen.message.chat.viewholder.BaseViewHolder2

abstract class BaseClickableAdapter<T, V : ViewBinding> :
    RecyclerView.Adapter<BaseViewHolder2<T, V>>() {
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    interface OnItemLongClickListener {
        /**
         * 长按回调
         * @return true 结束点击事件扩散
         */
        fun onItemLongClick(position: Int): Boolean
    }

    private var items: List<T>? = null
    var itemClickListener: OnItemClickListener? = null
    var itemLongClickListener: OnItemLongClickListener? = null

    /**
     * The last tap time is kept on the row view itself, so the debounce follows the view, not the
     * item. The tag is overwritten even when a tap is ignored. For example, taps at 0, 600 and
     * 1500 ms fire only the first: 600 is within 1000 of 0, and 1500 is within 1000 of the stored
     * 600.
     */
    private fun dispatchClick(holder: BaseViewHolder2<T, V>, position: Int, v: View) {
        val lastTimestamp =
            holder.itemView.getTag(R.id.message_rc_debounce_click_last_timestamp) as? Long
        val timestamp = System.currentTimeMillis()
        holder.itemView.setTag(R.id.message_rc_debounce_click_last_timestamp, timestamp)

        if (lastTimestamp == null || timestamp - lastTimestamp >= 1000) {
            itemClickListener?.onItemClick(position)
        }
    }

    private fun dispatchLongClick(position: Int, v: View): Boolean {
        // Returns the listener's answer; with no listener set it returns true, so the long press
        // is consumed anyway.
        itemLongClickListener?.apply { return onItemLongClick(position) }
        return true
    }

    override fun onBindViewHolder(holder: BaseViewHolder2<T, V>, position: Int) {
        // The position is captured at bind time, so listeners are replaced on every bind to keep
        // it current.
        holder.itemView.setOnClickListener {
            dispatchClick(holder, position, it)
        }
        holder.itemView.setOnLongClickListener {
            dispatchLongClick(position, it)
        }
    }

    /**
     * Always does a full refresh, with no per-item diff.
     */
    fun setData(items: List<T>?) {
        this.items = items
        notifyDataSetChanged()
    }

    fun getItems(): List<T>? {
        return items
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return if (this.items == null) {
            0
        } else this.items?.size ?: 0
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    fun setOnItemLongClickListener(itemLongClickListener: OnItemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener
    }
}
