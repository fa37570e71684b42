/*
 * Binds each feed item: the poster's avatar, online/busy dot, live badge, country flag, gender-age
 * tag, labels and name, followed by the text, media and posting date. Dynamic types 3 and 4 size a
 * single player card from the item's width and height and set its cover from the first media
 * entry. Other types hand the media list to an image grid. Each optional view is filled or hidden
 * in each bind, so a recycled holder does not keep an earlier item's state.
 */
package com.ixsafen.dynamic.adapter

import com.ixsafen.dynamic.video.setCover
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import view.adapter.BaseBindingAdapter
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.util.TimeAgoFormatter
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import com.yalantis.ucrop.util.DensityUtil
import app.dynamic.binding.DynamicBlockedItemBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
class DynamicListAdapter : BaseBindingAdapter<DynamicListBean, DynamicBlockedItemBinding>() {

    /**
     * With an empty or null pic, the request is cleared and the view hidden. With a pic but a dead
     * activity, the view keeps its current visibility and image.
     */
    private fun loadNationPic(pic: String?, imageView: ImageView) {
        if (pic.isNullOrEmpty()) {
            // 没有国旗图片：清空图片 + 隐藏 ImageView
            Glide.with(context).clear(imageView)
            imageView.visibility = View.GONE
        } else {
            // 有国旗图片：检查 Activity 是否存活
            if (ContextUtils.isActivityAlive(context)) {
                // 显示 ImageView
                imageView.visibility = View.VISIBLE
                // 加载网络图片
                Glide.with(context)
                    .load(pic)
                    .centerCrop()
                    .into(imageView)
            }
        }
    }

    override fun convert(holder: VBViewHolder<DynamicBlockedItemBinding>, item: DynamicListBean) {
        // When info is null, the avatar, status, flag, labels and name are cleared so the recycled
        // holder does not keep what it showed before.
        var userInfo = item.info
        userInfo?.apply {
            if (ContextUtils.isActivityAlive(context)) {
                Glide.with(context)
                    .load(avatar)
                    .transform(CenterCrop(), CircleCrop())
                    .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                    .into(holder.vb.avatarImage)
            }
            val view = holder.vb.userStatusView
            view.visibility = View.VISIBLE
            // Status 1 uses the online background and 2 the busy one. Any other value hides the
            // dot; status 3 instead shows livingStateLayout below.
            when (userStatus) {
                1 -> {
                    view.background = ContextCompat.getDrawable(view.context, R.drawable.dynamic_header_online)
                }

                2 -> {
                    // 忙碌
                    view.background = ContextCompat.getDrawable(view.context, R.drawable.dynamic_header_busy)
                }

                else ->{
                    view.visibility = View.GONE
                }
            }
            val livingStateLayout = holder.vb.livingStateLayout
            livingStateLayout.visibility = if (userStatus == 3) View.VISIBLE else View.GONE
            val imageCountry = holder.vb.countryImage
            loadNationPic(nationPic, imageCountry)
            val genderAgeView = holder.vb.genderAgeView
            // The gender is passed as a string, while age is passed as it is.
            genderAgeView.setGenderAndAge(gender.toString(), age)
            val mineRvLabel = holder.vb.labelLayout
            mineRvLabel.visibility = View.VISIBLE
            mineRvLabel.setLabels(labelList)

            holder.vb.userNameGenderText.setText(nickName)
        }
        if (userInfo == null) {
            Glide.with(context).clear(holder.vb.avatarImage)
            holder.vb.avatarImage.setImageResource(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
            holder.vb.userStatusView.visibility = View.GONE
            holder.vb.livingStateLayout.visibility = View.GONE
            loadNationPic(null, holder.vb.countryImage)
            holder.vb.labelLayout.visibility = View.GONE
            holder.vb.userNameGenderText.setText("")
        }
        val contentText = holder.vb.contentText
        if (item.dynamicContent.isNotEmpty()) {
            contentText.setText(item.dynamicContent)
            contentText.visibility = View.VISIBLE
        } else {
            contentText.visibility = View.GONE
        }

        // Both media containers start hidden. If dynamicMedia is null or empty, neither is shown.
        holder.vb.playerCard.visibility = View.GONE
        holder.vb.gridImages.visibility = View.GONE
        val dynamicMedia = item.dynamicMedia
        if (dynamicMedia.isNullOrEmpty()) {
        } else {
            if (item.dynamicType == 4||item.dynamicType == 3) {
                holder.vb.playerCard.visibility = View.VISIBLE
                val layoutParams = holder.vb.playerCard.layoutParams
                // The cast needs the card's layout params to be LinearLayout.LayoutParams, or it
                // throws ClassCastException.
                var layoutParams2 = layoutParams as LinearLayout.LayoutParams
                // 高宽按照比例改变大小
                if (item.width == item.height) {
                    layoutParams2.width = ScreenUtils.getScreenWidth() - DensityUtil.dip2px(
                        holder.vb.playerCard.context,
                        60f
                    )
                    layoutParams2.height = DensityUtil.dip2px(holder.vb.playerCard.context, 200f)
                } else {
                    // Landscape example: a 1080px screen at density 3 gives 1080 - 180 = 900 px
                    // width. A 1600x900 item then scales by 0.5625 to a height of 506.
                    if (item.width >= item.height) {
                        val scale = item.height.toFloat() / item.width
                        layoutParams2.width = ScreenUtils.getScreenWidth() - DensityUtil.dip2px(
                            holder.vb.playerCard.context,
                            60f
                        )
                        layoutParams2.height = (layoutParams2.width * scale).toInt()
                    } else {
                        // Portrait items use a fixed 146dp width, e.g. 438px at density 3. A
                        // 720x1280 item scales by 1.777 to a height of 778.
                        val scale = item.height.toFloat() / item.width
                        layoutParams2.width = DensityUtil.dip2px(holder.vb.playerCard.context, 146f)
                        layoutParams2.height = (layoutParams2.width * scale).toInt()
                    }
                }


                holder.vb.playerCard.layoutParams = layoutParams2
                var videoView = holder.vb.videoView
                // Only the first media entry is used as the cover.
                videoView.setCover(item.dynamicMedia!![0])
            } else {
                // The grid receives the full media list together with item.width and item.height.
                val threeGridLayout = holder.vb.gridImages
                threeGridLayout.visibility = View.VISIBLE

                // The grid path requires dynamicMedia to be an ArrayList at runtime. A null
                // item.info passes an empty uid.
                threeGridLayout.setImages(item.dynamicMedia!! as ArrayList<String>,userInfo?.uid?.toString() ?: "",item.width,item.height)
            }
        }

        // Here the date uses formatDate, unlike the relative time shown in the comment list, and
        // it scales seconds to milliseconds in the same way.
        holder.vb.timeText.setText(TimeAgoFormatter.formatDate(item.addTime * 1000L))
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): DynamicBlockedItemBinding {
        return DynamicBlockedItemBinding.inflate(inflater, parent, false)
    }

}
