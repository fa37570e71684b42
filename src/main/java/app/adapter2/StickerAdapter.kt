/*
 * Fills one sticker cell from a StickerModel. It shows the name, a preview image, a selection
 * mark, and a status icon for the download state. convert only passes the work to bindData, which
 * sets every view on each bind.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.valsafen.base.R.color
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.liveroom.STICKER_DOWNED
import com.valsafen.network.business.entity.liveroom.STICKER_DOWNING
import com.valsafen.network.business.entity.liveroom.STICKER_UNDOWN
import com.valsafen.network.business.entity.liveroom.StickerModel
import com.lib.live.R.anim
import com.lib.live.R.drawable
import app.databinding.StickerItemBinding
import view.adapter.BaseBindingAdapter
import app.util.isContextAlive

class StickerAdapter :  BaseBindingAdapter<StickerModel,StickerItemBinding>() {
    fun bindData(holder: VBViewHolder<StickerItemBinding>, item: StickerModel) {
        holder.vb2.tvName.text = item.name
        // An id of -1 marks the entry with no sticker, so it shows a local icon and does not load
        // from the network.
        if (item.id == -1) {
            holder.vb2.ivPreview.setImageResource(drawable.live_icon_sticker_none)
        } else if(context.isContextAlive()){
            context.let {
                Glide.with(context).load(item.preview)
                    .placeholder(color.text_c1)
                    .transform(CenterCrop(), RoundedCorners(8))
                    .into(holder.vb2.ivPreview)
            }
        }
        // INVISIBLE keeps the indicator's space in the layout, so cells stay the same size whether
        // they are selected or not.
        holder.vb2.selectedIndicator.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        when (item.status) {
            STICKER_DOWNED -> {
                holder.vb2.ivStatus.visibility = View.GONE
                // This stops a rotation that may still be running from an earlier downloading
                // state.
                holder.vb2.ivStatus.clearAnimation()
            }

            STICKER_UNDOWN -> {
                holder.vb2.ivStatus.setImageResource(drawable.live_icon_sticker_down)
                holder.vb2.ivStatus.visibility = View.VISIBLE
                holder.vb2.ivStatus.clearAnimation()
            }

            STICKER_DOWNING -> {
                holder.vb2.ivStatus.setImageResource(drawable.live_icon_sticker_downing)
                holder.vb2.ivStatus.visibility = View.VISIBLE
                // The rotation is loaded on each bind and runs only while the status is
                // downloading.
                val rotateAnim = AnimationUtils.loadAnimation(context, anim.live_down_rotate);
                holder.vb2.ivStatus.startAnimation(rotateAnim)
            }
        }
    }

    override fun convert(holder: VBViewHolder<StickerItemBinding>, item: StickerModel) {
        bindData(holder, item)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): StickerItemBinding {
        return StickerItemBinding.inflate(inflater, parent,false)
    }


}
