/*
 * Binds a plain list of strings into seat-position rows: createBinding inflates each row without
 * attaching it, and convert passes every string to convertItem, which sets it unchanged as the
 * row's text.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import app.liveroom.binding.RoomCreateMicSeatBinding
import view.adapter.BaseBindingAdapter

class TextAdapter : BaseBindingAdapter<String, RoomCreateMicSeatBinding>() {
    fun convertItem(holder: VBViewHolder<RoomCreateMicSeatBinding>, item: String) {
        holder.vb.seatPositionText.text = item
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RoomCreateMicSeatBinding {
        return RoomCreateMicSeatBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<RoomCreateMicSeatBinding>, item: String) {
        convertItem(holder, item)
    }
}
