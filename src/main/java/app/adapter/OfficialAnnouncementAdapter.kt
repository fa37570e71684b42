/*
 * Fills one announcement row per OfficialAnnouncementBean with the formatted dateline, title,
 * content, a cover image and a detail section. The cover loads through Glide only while
 * context.isContextAlive() returns true. It is center-cropped, its corners are rounded by 10dp
 * converted to pixels, and the default icon is used if loading fails.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.message.binding.OfficialNoticeItemBinding
import app.util.dpToPx
import app.util.isContextAlive
import view.adapter.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R
import com.valsafen.network.business.entity.message.OfficialAnnouncementBean
import time.TimeFormatter

class OfficialAnnouncementAdapter : BaseBindingAdapter<OfficialAnnouncementBean, OfficialNoticeItemBinding>() {

    companion object

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): OfficialNoticeItemBinding {
        return OfficialNoticeItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<OfficialNoticeItemBinding>, item: OfficialAnnouncementBean) {
        holder.vb.time.text = TimeFormatter.format(item.dateline)
        holder.vb.titleText.text = item.title
        if(context.isContextAlive()) {
            Glide.with(context).load(item.picUrl)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(10f.dpToPx().toInt()))).error(
                    R.drawable.common_icon_default
                ).into(holder.vb.coverImage)
        }
        holder.vb.contentText.text = item.content
        // isBlank treats an empty or whitespace-only skipUrl as absent and hides the detail
        // layout; both branches set visibility, because a reused row would otherwise keep the
        // previous item's state.
        if (item.skipUrl.isBlank()) {
            holder.vb.detailLayout.setVisibility(View.GONE)
        } else {
            holder.vb.detailLayout.setVisibility(View.VISIBLE)
        }
    }
}
