/*
 * Shows the pictures chosen for a report, and an item without a URI stands for the add-photo slot.
 * convert passes each item to bindItem. bindItem picks either the URI or the add-photo drawable,
 * loads it with rounded corners through loadPicture, and hides the delete icon for the add slot.
 */
package app.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.model.PictureModel
import com.valsafen.common.utils.ContextUtils
import com.valsafen.message.R
import app.message.binding.ReportPicReasonItemBinding
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import view.adapter.BaseBindingAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy

class PictureAdapter : BaseBindingAdapter<PictureModel, ReportPicReasonItemBinding>() {


    fun bindItem(holder: VBViewHolder<ReportPicReasonItemBinding>, item: PictureModel) {
        // A null uri maps to the drawable's resource id, otherwise to the uri itself. loadPicture
        // takes Any? because Glide accepts either one.
        val url = when (item.uri) {
            null -> {
                R.drawable.message_icon_add_photo
            }

            else -> {
                item.uri
            }
        }
        loadPicture(url, holder.getVB<ReportPicReasonItemBinding>().messageIvReportUpload)
        // setGone hides the delete icon exactly when uri is null, so only real pictures offer
        // deletion.
        holder.setGone(R.id.message_iv_del, item.uri == null)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ReportPicReasonItemBinding {
        return ReportPicReasonItemBinding.inflate(inflater, parent, false)
    }
    private fun loadPicture(imgUrl: Any?, image: ImageView) {
        if (ContextUtils.isActivityAlive(context)) {
            // The placeholder colour shows while the image loads. DiskCacheStrategy.ALL keeps both
            // the source and the transformed image on disk, and the 12dp corner radius becomes
            // whole pixels through toInt.
            Glide.with(context)
                .load(imgUrl)
                .placeholder(R.color.message_color_AFB2BF)
                .apply(
                    RequestOptions()
                        .transform(
                            CenterCrop(),
                            RoundedCorners(ContextUtils.dpToPx(12.0f).toInt())
                        )
                )
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image)
        }
    }

    override fun convert(holder: VBViewHolder<ReportPicReasonItemBinding>, item: PictureModel) {
        holder.let {
            bindItem(it, item)
        }
    }
}
