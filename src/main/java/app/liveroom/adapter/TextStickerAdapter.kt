/*
 * Recycler adapter for room text stickers. createBinding inflates one RoomTextItemBinding per row,
 * and convert hands each item to bindSticker, which loads the item's picture into textPicImage
 * with Glide behind a color placeholder.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.liveroom.binding.RoomTextItemBinding
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.liveroom.RoomTextStickerModel
import view.adapter.BaseBindingAdapter

class TextStickerAdapter : BaseBindingAdapter<RoomTextStickerModel, RoomTextItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RoomTextItemBinding {
        // attachToParent is false because the list attaches the row itself.
        return RoomTextItemBinding.inflate(inflater, parent, false)
    }



    private fun bindSticker(holder: VBViewHolder<RoomTextItemBinding>, item: RoomTextStickerModel) {
        // This checks the adapter's context rather than the holder view's; if that activity is not
        // alive, the load is skipped.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.picture).placeholder(R.color.text_c1)
                .into(holder.vb.textPicImage)
        }
    }

    override fun convert(holder: VBViewHolder<RoomTextItemBinding>, item: RoomTextStickerModel) {
        bindSticker(holder, item)
    }
}
