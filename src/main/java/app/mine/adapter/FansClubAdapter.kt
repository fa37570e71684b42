/*
 * Fills one row per fan club with avatar, level badge, club name, a live-state block, join time
 * and level progress, and shows or hides the selection checkbox. The full convert fills every
 * field. The payload overload refreshes only the checkbox when it receives the "isCheck" payload,
 * so toggling selection can skip the image loads and text. Both paths read isEdit for the
 * checkbox's visibility and isCheck for its image.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.DateUtils
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.FansClubListInfo
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import mine.binding.FansClubDetailBinding
import view.adapter.BaseBindingAdapter

class FansClubAdapter : BaseBindingAdapter<FansClubListInfo, FansClubDetailBinding>() {

    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): FansClubDetailBinding {
        return FansClubDetailBinding.inflate(layoutInflater,parent,false)
    }

    override fun convert(holder: VBViewHolder<FansClubDetailBinding>, item: FansClubListInfo){
        // The checkbox is visible only while the item is in edit mode.
        if (item.isEdit) {
            holder.vb.checkboxImage.visibility = View.VISIBLE
        } else {
            holder.vb.checkboxImage.visibility = View.GONE
        }

        // The image follows isCheck even when the checkbox is hidden, so it is already correct
        // when edit mode turns on.
        if (item.isCheck) {
            holder.vb.checkboxImage.setImageResource(R.drawable.mine_group_fans_checkbox_check)
        } else {
            holder.vb.checkboxImage.setImageResource(R.drawable.mine_group_fans_checkbox_uncheck)
        }

        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.avatar)
                .transform(CenterCrop(), CircleCrop()).placeholder(
                    com.valsafen.common.R.drawable.common_icon_placeholder_avatar
                ).into(holder.vb.avatarImage)
        }
        if (ContextUtils.isActivityAlive(context)) {
            // The level badge uses the same center-crop, circle-crop and avatar placeholder as the
            // avatar.
            Glide.with(context).load(item.fansTagUrl)
                .transform(CenterCrop(), CircleCrop()).placeholder(
                    com.valsafen.common.R.drawable.common_icon_placeholder_avatar
                ).into(holder.vb.levelImage)
        }
        holder.vb.nameView.text = item.fansClubName
        if (item.boolLive) {
            holder.vb.livingStateLayout.visibility = View.VISIBLE
        } else {
            holder.vb.livingStateLayout.visibility = View.GONE
        }
        // joinTime is scaled from seconds to milliseconds, and the 1000L literal makes the product
        // a Long. The pattern yields text such as "2024/01/05 09:30".
        val params = arrayOf<Any>(
            DateUtils.formatDateTimeWithPattern(
                item.joinTime * 1000L,
                "yyyy/MM/dd HH:mm"
            )
        )
        val time = params[0].toString()
        holder.vb.joinTimeText.text = context.getString(R.string.mine_fans_club_join_time, *params)
        holder.vb.joinTimeText.text = time
        // Shows current and maximum as a fraction, e.g. "30/120".
        holder.vb.progressText.text = item.fanLevelNum.toString() + "/" + item.fanLevelMaxNum
        // Multiplying before dividing keeps integer division from losing the value: 30 * 100 / 120
        // gives 25, while 30 / 120 * 100 would give 0.
        holder.vb.progressBar.progress = item.fanLevelNum * 100 / item.fanLevelMaxNum

    }

     /**
      * This is the partial-update path. It runs the base handling first and then applies only the
      * payload-specific changes.
      */
     override fun convert(
         holder: VBViewHolder<FansClubDetailBinding>,
         item: FansClubListInfo,
         payloads: List<Any>) {

         super.convert(holder, item, payloads)
         // With no payloads nothing more is done here beyond the base call.
         if (payloads.isEmpty()) return
         // Only the first payload is read, compared by its string form; any other payload value
         // changes nothing here.
         if (payloads[0].toString() == "isCheck") {
             val viewIsCheck = holder.vb.checkboxImage
             if (item.isEdit) {
                 viewIsCheck.visibility = View.VISIBLE
             } else {
                 viewIsCheck.visibility = View.GONE
             }

             if (item.isCheck) {
                 viewIsCheck.setImageResource(R.drawable.mine_group_fans_checkbox_check)
             } else {
                 viewIsCheck.setImageResource(R.drawable.mine_group_fans_checkbox_uncheck)
             }

         }
     }

}
