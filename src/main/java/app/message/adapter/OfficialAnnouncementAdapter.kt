/*
 * Binds official announcements into list rows. convert hands each item to bindItem, which sets the
 * time, title and content and resizes the cover for the item's image type. bindItem then loads the
 * cover with Glide and shows the view-detail text only when the item has a link to follow.
 */
package app.message.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.message.OfficialAnnouncementBean
import app.message.binding.OfficialNoticeItemBinding
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import util.TimeFormatter
import view.adapter.BaseBindingAdapter
import com.blankj.utilcode.util.ConvertUtils

class OfficialAnnouncementAdapter : BaseBindingAdapter<OfficialAnnouncementBean, OfficialNoticeItemBinding>() {
    companion object

    fun bindItem(holder: VBViewHolder<OfficialNoticeItemBinding>, item: OfficialAnnouncementBean) {
        // dateline is handed to TimeFormatter without scaling.
        holder.getVB<OfficialNoticeItemBinding>().messageTvTime.text = TimeFormatter.format(item.dateline)
        holder.getVB<OfficialNoticeItemBinding>().messageNoticeTvTitle.text = item.title
        // imageType 2 gives 235dp, 3 gives 352dp and anything else gives 147dp. For example, type
        // 3 on a screen of density 2 gives 704px.
        val height = when (item.imageType) {
            2 -> ConvertUtils.dp2px(235.0f)
            3 -> ConvertUtils.dp2px(352.0f)
            else -> ConvertUtils.dp2px(147.0f)
        }
        val layoutParams = holder.getVB<OfficialNoticeItemBinding>().messageNoticeIvCover.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = height
        // The params are set back and a layout is requested, so a recycled cover view is measured
        // again at the new height.
        holder.getVB<OfficialNoticeItemBinding>().messageNoticeIvCover.layoutParams = layoutParams
        holder.getVB<OfficialNoticeItemBinding>().messageNoticeIvCover.requestLayout()
        // The load is skipped when the activity is not alive. The 10dp corner radius is truncated
        // to whole pixels, so 27.5 becomes 27. The common default drawable replaces the cover if
        // loading fails.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(item.picUrl)
                .apply(
                    RequestOptions()
                        .transform(
                            CenterCrop(),
                            RoundedCorners(ContextUtils.dpToPx(10.0f).toInt())
                        )
                )
                .error(R.drawable.common_icon_default)
                .into(holder.getVB<OfficialNoticeItemBinding>().messageNoticeIvCover)
        }
        holder.getVB<OfficialNoticeItemBinding>().messageNoticeTvContent.text = item.content
        // isBlank treats empty and whitespace-only skipUrl alike, so a value of "  " also hides
        // the view-detail text.
        if (item.skipUrl.isBlank()) {
            holder.getVB<OfficialNoticeItemBinding>().messageTvViewDetail.visibility = View.GONE
        } else {
            holder.getVB<OfficialNoticeItemBinding>().messageTvViewDetail.visibility = View.VISIBLE
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): OfficialNoticeItemBinding {
        return OfficialNoticeItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<OfficialNoticeItemBinding>, item: OfficialAnnouncementBean) {
        holder.let {
            bindItem(it, item)
        }
    }


}
