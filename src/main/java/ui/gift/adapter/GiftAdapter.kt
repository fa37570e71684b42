/*
 * Binds Gift items into GiftItemBinding cells through BaseBindingAdapter. The plain convert calls
 * bindGift, which branches on the item's id. An id of 0 shows only a rounded-corner banner image.
 * Any other id fills the full gift cell with picture, tag, count, price, name, gallery, top-user,
 * famous and lucky markers. The payload convert calls bindGiftWithPayloads, which defers to the
 * base adapter. Each Glide load is skipped while ContextUtils reports the adapter's activity as
 * not alive.
 */
package ui.gift.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.widget.binding.GiftItemBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.gift.Gift
import com.valsafen.widget.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import view.adapter.BaseBindingAdapter

class GiftAdapter : BaseBindingAdapter<Gift, GiftItemBinding>() {

    /**
     * Each optional view is set both when shown and when hidden, because a recycled holder keeps
     * whatever state the previous item left on it.
     */
    fun bindGift(holder: VBViewHolder<GiftItemBinding>, item: Gift) {
        // An id of 0 marks a banner-style entry. The gift layout is hidden, and giftImg goes into
        // activityIcon, center-cropped with corners rounded to 10dp converted to screen pixels.
        if (item.id == 0) {
            holder.vb.giftItemLayout.visibility = View.GONE
            holder.vb.activityIcon.visibility = View.VISIBLE
            if (ContextUtils.isActivityAlive(this.context)) {
                Glide.with(holder.vb.activityIcon)
                    .load(item.giftImg)
                    .placeholder(com.valsafen.base.R.color.text_c1)
                    .transform(CenterCrop(), RoundedCorners(ContextUtils.dpToPxScreen(10f).toInt()))
                    .into(holder.vb.activityIcon)
            }
        } else {
            holder.vb.giftItemLayout.visibility = View.VISIBLE
            holder.vb.activityIcon.visibility = View.GONE
            if (ContextUtils.isActivityAlive(this.context)) {
                Glide.with(holder.vb.giftPicImage)
                    .load(item.giftImg)
                    .placeholder(R.drawable.live_icon_gift_default)
                    .into(holder.vb.giftPicImage)
            }
            // A null, empty or whitespace-only giftSmallIcon hides the corner tag.
            if (item.giftSmallIcon.isNullOrBlank()) {
                holder.vb.giftTagImage.visibility = View.GONE
            } else {
                holder.vb.giftTagImage.visibility = View.VISIBLE
                if (ContextUtils.isActivityAlive(this.context)) {
                    Glide.with(holder.vb.giftTagImage)
                        .load(item.giftSmallIcon)
                        .into(holder.vb.giftTagImage)
                }
            }
            // Only a positive count is shown, with an x in front, so a giftNum of 5 reads x5. A
            // null, zero or negative count hides the text.
            if ((item.giftNum != null) && (item.giftNum!! > 0)) {
                holder.vb.giftNumberText.visibility = View.VISIBLE
                holder.vb.giftNumberText.text = "x" + item.giftNum
            } else {
                holder.vb.giftNumberText.visibility = View.GONE
            }
            if (item.isSelected) {
                holder.vb.giftItemLayout.setBackgroundResource(R.drawable.live_bg_gift_selected)
            } else {
                // Resource id 0 clears the selected-state background.
                holder.vb.giftItemLayout.setBackgroundResource(0)
            }
            holder.vb.giftNameText.text = item.name ?: ""
            // The value uses Float's own string form, so a worth of 10f shows as 10.0.
            holder.vb.giftValueText.text = item.worth.toString()
            // INVISIBLE keeps the row's space where GONE would collapse it, so items with a worth
            // of 0 keep the same height as priced ones.
            holder.vb.giftValueText.visibility =
                if (item.worth == 0f) View.INVISIBLE else View.VISIBLE
            holder.vb.giftNameText.visibility = View.VISIBLE
            // With a galleryStatus the tag icon is shown and swaps between lit and unlit images.
            // When lit, the sponsor avatar is loaded and the name text is replaced by the sponsor
            // nickname, overriding the gift name set above.
            if (item.galleryStatus != null) {
                holder.vb.galleryTagIcon.visibility = View.VISIBLE
                if (item.galleryStatus!!.isLighted) {
                    holder.vb.galleryLayout.visibility = View.VISIBLE
                    holder.vb.galleryTagIcon.setImageResource(R.drawable.room_icon_gift_item_lit_check)
                    if (ContextUtils.isActivityAlive(this.context)) {
                        val galleryAvatarUrl = item.galleryStatus!!.sponsorAvatar
                        Glide.with(holder.vb.galleryAvatar)
                            .load(galleryAvatarUrl)
                            .into(holder.vb.galleryAvatar)
                    }
                    holder.vb.giftNameText.text =
                        item.galleryStatus?.sponsorNickname
                } else {
                    holder.vb.galleryLayout.visibility = View.GONE
                    holder.vb.galleryTagIcon.setImageResource(R.drawable.room_icon_gift_item_lit_uncheck)
                    holder.vb.giftNameText.text = item.name ?: ""
                }
            } else {
                holder.vb.galleryLayout.visibility = View.GONE
                holder.vb.galleryTagIcon.visibility = View.GONE
            }
            // A topOne entry shows the top-user row with that user's avatar.
            if (item.topOne != null) {
                holder.vb.topUserLayout.visibility = View.VISIBLE
                if (ContextUtils.isActivityAlive(this.context)) {
                    Glide.with(holder.vb.topUserAvatar)
                        .load(item.topOne!!.avatar)
                        .into(holder.vb.topUserAvatar)
                }
            } else {
                holder.vb.topUserLayout.visibility = View.GONE
            }
            // Famous gifts show rankIcon in the famous tag.
            if (item.famousGift) {
                holder.vb.famousTagIcon.visibility = View.VISIBLE
                if (ContextUtils.isActivityAlive(this.context)) {
                    Glide.with(holder.vb.famousTagIcon)
                        .load(item.rankIcon)
                        .into(holder.vb.famousTagIcon)
                }
            } else {
                holder.vb.famousTagIcon.visibility = View.GONE
            }
            holder.vb.luckyTimeText.visibility =
                if (item.isLuckyGift) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only forwards to the base adapter's payload convert. None of the gift views set in bindGift
     * are touched on this path.
     */
    fun bindGiftWithPayloads(holder: VBViewHolder<GiftItemBinding>, item: Gift, payloads: List<Any>) {
        super.convert(holder, item, payloads)
    }

    /**
     * Inflates without attaching to parent, because RecyclerView attaches the item view itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): GiftItemBinding =
        GiftItemBinding.inflate(inflater, parent, false)

    override fun convert(holder: VBViewHolder<GiftItemBinding>, item: Gift) {
        bindGift(holder, item)
    }

    override fun convert(holder: VBViewHolder<GiftItemBinding>, item: Gift, payloads: List<Any>) {
        bindGiftWithPayloads(holder, item, payloads)
    }
}
