/*
 * Binds wish-gift rows whose root view renders the gift itself. Items with giftId 0 are
 * placeholders, while the others are bound as real gifts using the editMode that is fixed when the
 * adapter is constructed.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.binding.LiveItemWishGiftItemBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.liveroom.WishGift
import view.adapter.BaseBindingAdapter

class WishGiftAdapter2(val editMode: Boolean) :
    BaseBindingAdapter<WishGift, LiveItemWishGiftItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LiveItemWishGiftItemBinding {
        return LiveItemWishGiftItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<LiveItemWishGiftItemBinding>, item: WishGift) {
        bindItem(holder, item)
    }

    fun bindItem(holder: VBViewHolder<LiveItemWishGiftItemBinding>, item: WishGift) {
        if (item.giftId == 0) {
            // gift id 0: the item is only shown while being edited
            holder.vb.root.updateStatus(0)

            // isEdit decides this visibility each time the row binds, so a placeholder appears or
            // disappears only when it is rebound.
            holder.vb.root.setVisibility(if (item.isEdit) View.VISIBLE else View.GONE)
        } else {
            // Real gifts get status 1, and bindGift then receives the adapter-wide editMode along
            // with the item.
            holder.vb.root.updateStatus(1)
            holder.vb.root.bindGift(editMode, item)
        }
    }
}
