/*
 * Shows report pictures, one row per PictureModel. An item with a null uri is drawn with the
 * add-photo drawable and its delete icon hidden, while an item with a uri loads that uri and shows
 * the delete icon.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.message.binding.ReportPicReasonItemBinding
import app.util.dpToPx
import app.util.isContextAlive
import view.adapter.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.model.PictureModel
import com.valsafen.message.R

class PictureAdapter : BaseBindingAdapter<PictureModel, ReportPicReasonItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ReportPicReasonItemBinding {
        return ReportPicReasonItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<ReportPicReasonItemBinding>, item: PictureModel) {

        // imgUrl is typed Any because it holds either an Int drawable resource id or the uri, and
        // Glide's load accepts both.
        var imgUrl: Any = if (item.uri == null) R.drawable.message_icon_add_photo else item.uri!!
        loadImage(imgUrl, holder.vb.messageIvReportUpload)
        holder.setGone(R.id.message_iv_del, item.uri == null)
    }

    /**
     * Generic so resource ids and uris share one request: colored placeholder, center crop, 12dp
     * rounded corners and DiskCacheStrategy.ALL, which caches both source and transformed data;
     * nothing loads when the context check fails.
     */
    fun <T> loadImage(imgUrl: T?, avatarView: ImageView) {
        if(context.isContextAlive()) {
            Glide.with(context)
                .load(imgUrl)
                .placeholder(R.color.message_color_AFB2BF)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(12f.dpToPx().toInt())))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(avatarView)
        }
    }
}
