/*
 * Binds each activity announcement into a list row through view binding. The base adapter asks
 * createBinding for an inflated row, then calls convert for every item, and convert hands off to
 * bindItem. bindItem fills the texts, sizes the cover image by the item's image type, loads the
 * cover with Glide and picks the subscribe and like icons from two flags. Every view is set on
 * each bind, with both branches written out where there is a choice, so a recycled row keeps
 * nothing from its previous item.
 */
package app.message.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.message.R
import com.valsafen.network.business.entity.message.ActivityAnnounceInfo
import app.message.binding.MessageAnnounceItemBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import util.TimeFormatter
import view.adapter.BaseBindingAdapter
import com.blankj.utilcode.util.ConvertUtils

class ActivityAnnounceAdapter : BaseBindingAdapter<ActivityAnnounceInfo, MessageAnnounceItemBinding>() {

    fun bindItem(holder: VBViewHolder<MessageAnnounceItemBinding>, item: ActivityAnnounceInfo) {
        // Timestamps are multiplied by 1000L before formatting, so the product is a Long. For
        // example, a dateline of 7 reaches TimeFormatter as 7000.
        holder.getVB<MessageAnnounceItemBinding>().sendTimeText
            .text = TimeFormatter.format(item.dateline * 1000L)
        holder.getVB<MessageAnnounceItemBinding>().titleText.text = item.title
        // The period line joins the formatted start and end times with " - ", and both are scaled
        // by 1000 in the same way.
        holder.getVB<MessageAnnounceItemBinding>().startTimeText.text =
            "${TimeFormatter.format(item.effectiveStartTime * 1000L)} - ${
                TimeFormatter.format(item.effectiveEndTime * 1000L)
            }"
        holder.getVB<MessageAnnounceItemBinding>().contentText.text = item.content
        holder.getVB<MessageAnnounceItemBinding>().subCountText.text = item.subscribeNum.toString()
        holder.getVB<MessageAnnounceItemBinding>().shareCountText.text = item.shareNum.toString()
        holder.getVB<MessageAnnounceItemBinding>().likeCountText.text = item.unlikeNum.toString()

        holder.getVB<MessageAnnounceItemBinding>().editButton.visibility =
            if (item.update) View.VISIBLE else View.GONE


        val layoutParams = holder.getView<ImageView>(R.id.message_iv_cover).layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Cover height follows imageType: 2 gives 235dp, 3 gives 352dp, and any other value,
        // including unknown types, gives 147dp. Each is converted to pixels for the current screen
        // density.
        layoutParams.height = when (item.imageType) {
            2 -> ConvertUtils.dp2px(235.0f)
            3 -> ConvertUtils.dp2px(352.0f)
            else -> ConvertUtils.dp2px(147.0f)
        }
        // The params are assigned back and requestLayout is called so that a recycled row sized
        // for an earlier item is measured again at the new height.
        holder.getView<ImageView>(R.id.message_iv_cover).layoutParams = layoutParams
        holder.getView<ImageView>(R.id.message_iv_cover).requestLayout()

        Glide.with(context)
            .load(item.picUrl)
            .transform(CenterCrop(), RoundedCorners(20))
            .into(holder.getVB<MessageAnnounceItemBinding>().coverImage)

        if (item.haveSubscribe) {
            holder.getVB<MessageAnnounceItemBinding>().subIcon.setImageResource(R.drawable.message_icon_announce_sub)
        } else {
            holder.getVB<MessageAnnounceItemBinding>().subIcon
                .setImageResource(R.drawable.message_icon_announce_unsub)
        }

        if (item.beUnlike) {
            holder.getVB<MessageAnnounceItemBinding>().likeIcon.setImageResource(R.drawable.message_icon_announce_like)
        } else {
            holder.getVB<MessageAnnounceItemBinding>().likeIcon
                .setImageResource(R.drawable.message_icon_announce_unlike)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MessageAnnounceItemBinding {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout params.
        return MessageAnnounceItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<MessageAnnounceItemBinding>, item: ActivityAnnounceInfo) {
        holder.let {
            bindItem(it, item)
        }
    }
}
