/*
 * Binds Gift items into GiftItemBinding rows and chooses one of two layouts per item. An id of 0
 * shows only the giftJiang image, cropped to the center with 10dp rounded corners. Any other id
 * shows the regular item with its image, an optional small icon, a selection background, the name
 * and the worth. Each Glide load is skipped when the context is no longer alive.
 */
package gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import view.adapter.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.gift.Gift
import com.valsafen.widget.R
import databinding.GiftItemBinding
import util.dpToPx
import util.isContextAlive

class GiftAdapter : BaseBindingAdapter<Gift, GiftItemBinding>() {

    override fun convert(holder: VBViewHolder<GiftItemBinding>, item: Gift) {
        // Each branch sets the visibility of both views, so the holder shows exactly one of them
        // whatever it showed for its previous item.
        if(item.id == 0) {
            holder.vb.item.isVisible = false
            holder.vb.giftJiang.isVisible = true
            if (context.isContextAlive) {
                Glide.with(context).load(item.giftImg)
                    .placeholder(com.valsafen.base.R.color.text_c1)
                    .transform(CenterCrop(), RoundedCorners(10f.dpToPx().toInt()))
                    .into(holder.vb.giftJiang)
            }
        } else {
            holder.vb.item.isVisible = true
            holder.vb.giftJiang.isVisible = false
            if (context.isContextAlive) {
                Glide.with(context).load(item.giftImg)
                    .placeholder(R.drawable.live_icon_gift_default).into(holder.vb.giftImage)
            }
            // A null or blank giftSmallIcon hides that view; otherwise the view is shown and the
            // icon is loaded into it.
            if (item.giftSmallIcon.isNullOrBlank()) {
                holder.vb.giftSmallImage.isVisible = false
            } else {
                holder.vb.giftSmallImage.isVisible = true
                if (context.isContextAlive) {
                    Glide.with(context).load(item.giftSmallIcon).into(holder.vb.giftSmallImage)
                }
            }
            // Resource 0 clears the background, so an unselected item shows no selected frame.
            holder.vb.item.setBackgroundResource(
                if (item.isSelected) R.drawable.live_bg_gift_selected else 0)
            holder.vb.giftName.text = item.name
            holder.vb.giftWorth.text = item.worth.toString()
        }
    }

    override fun convert(holder: VBViewHolder<GiftItemBinding>, item: Gift, payloads: List<Any>) {
        super.convert(holder, item, payloads)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): GiftItemBinding {
        return GiftItemBinding.inflate(inflater, parent, false)
    }
}
