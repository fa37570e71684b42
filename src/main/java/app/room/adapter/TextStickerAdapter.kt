/*
 * Shows each room text sticker as its picture loaded by Glide, with a plain colour placeholder and
 * no cropping.
 */
package app.room.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import app.util.isContextAlive
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.liveroom.RoomTextStickerModel
import live.binding.RoomTextItemBinding

class TextStickerAdapter : BaseBindingAdapter<RoomTextStickerModel, RoomTextItemBinding>() {
    override fun convert(
        holder: VBViewHolder<RoomTextItemBinding>,
        item: RoomTextStickerModel
    ) {
        // The load is skipped for a context that is no longer alive. The text_c1 colour resource
        // fills the view until the picture arrives.
        if(isContextAlive(context)){
            Glide.with(context).load(item.picture)
                .placeholder(R.color.text_c1)
                .into(holder.vb.textPic)
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): RoomTextItemBinding {
        return RoomTextItemBinding.inflate(inflater, parent, false)
    }

}
