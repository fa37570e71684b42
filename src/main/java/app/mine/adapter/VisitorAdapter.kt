/*
 * Lists profile visitors using two layouts chosen by item type. TYPE_VISITOR_STEALTH rows show
 * only the avatar, visit time and nickname, while TYPE_VISITOR_NORMAL rows add a head frame, a
 * live badge, a country flag, labels and a name with gender. The init block pairs each type with
 * its layout, and convert branches on the holder's view type to fill the matching views. Glide
 * loads, though not clears, are made only while the context's activity is alive.
 */
package app.mine.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.common.R as CommonR
import com.valsafen.common.utils.DateUtils
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.common.widget.LivingStateLayout
import com.valsafen.common.widget.UserHeadWearView
import com.valsafen.common.widget.UserLabelLayout
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.TYPE_VISITOR_NORMAL
import com.valsafen.network.business.entity.mine.TYPE_VISITOR_STEALTH
import com.valsafen.network.business.entity.mine.VisitorInfo
import com.valsafen.widget.UserNameAndGenderTextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
class VisitorAdapter : BaseMultiItemQuickAdapter<VisitorInfo, BaseViewHolder>() {

    /**
     * Each type constant is paired with its layout here, and convert handles exactly these two
     * view types.
     */
    init {
        addItemType(TYPE_VISITOR_STEALTH, R.layout.mine_layout_item_visitors_stealth)
        addItemType(TYPE_VISITOR_NORMAL, R.layout.mine_layout_item_visitors)
    }

    /**
     * A null or empty URL clears any pending load and hides the view, so a recycled row drops the
     * previous flag. A non-empty URL shows the view and loads the image center-cropped, but only
     * while the activity is alive.
     */
    private fun loadImage(image: String?, imageView: ImageView) {
        if (image.isNullOrEmpty()) {
            Glide.with(context).clear(imageView)
            imageView.visibility = View.GONE
        } else if (context.isActivityAlive()) {
            imageView.visibility = View.VISIBLE
            Glide.with(context).load(image).centerCrop().into(imageView)
        }
    }

    override fun convert(holder: BaseViewHolder, item: VisitorInfo) {
        // A view type other than the two registered ones matches no branch and binds nothing.
        when (holder.itemViewType) {
            TYPE_VISITOR_STEALTH -> {//stealth
                if (context.isActivityAlive()) {
                    Glide.with(context)
                        .load(item.avatar)
                        .transform(CenterCrop(), CircleCrop())
                        .placeholder(CommonR.drawable.common_icon_placeholder_avatar)
                        .into(holder.getView<ImageView>(R.id.mine_iv_avatar))
                }

                val dataLine = holder.getView<TextView>(R.id.mine_tv_dateline)
                // A missing dateline counts as 0, and the value in seconds is multiplied by 1000
                // for DateUtils; for example, 120 becomes 120000 ms.
                var dateline = (item.dateline ?: 0L) * 1000
                dataLine.text = DateUtils.formatDateTime(dateline)


                val nickNameTextView = holder.getView<TextView>(R.id.mine_tv_user_name)
                val nickName = item.nickName ?: ""
                nickNameTextView.text = nickName
            }

            TYPE_VISITOR_NORMAL -> {//visible
                if (context.isActivityAlive()) {
                    Glide.with(context)
                        .load(item.avatar)
                        .transform(CenterCrop(), CircleCrop())
                        .placeholder(CommonR.drawable.common_icon_placeholder_avatar)
                        .into(holder.getView<ImageView>(R.id.mine_iv_avatar))
                }

                //head
                val headWearView = holder.getView<UserHeadWearView>(R.id.mine_user_head_wear)
                headWearView.setHeadWear(item.headFrameUrl)

                //living state
                val livingStateLayout = holder.getView<LivingStateLayout>(R.id.mine_living_state)
                val onLive = item.onLive
                // The live badge shows only when onLive is exactly 1, and null or any other value
                // hides it.
                livingStateLayout.visibility = if (onLive != null && onLive == 1) View.VISIBLE else View.GONE

                //country icon
                loadImage(item.nationPic, holder.getView(R.id.mine_iv_country))

                holder.getView<UserLabelLayout>(R.id.mine_rv_visitors_label)
                    .setLabels(item.labelList?.toMutableList())
                val nickName = item.nickName ?: ""
                // A missing gender defaults to 1 and is passed on as the string "1", and the name
                // is shown at text size 16f.
                val gender = item.gender ?: 1
                holder.getView<UserNameAndGenderTextView>(R.id.mine_tv_user_name_gender)
                    .setNameAndGender(nickName, "$gender", 16f)

                val dataline = (item.dateline ?: 0L) * 1000
                holder.getView<TextView>(R.id.mine_tv_dateline).text = DateUtils.formatDateTime(dataline)
            }
        }
    }

}
