/*
 * Shows a mixed list of popular rooms and users, choosing one of two layouts by each item's type.
 * Room rows show a tag drawn over the label icon, a country flag and background image that hide
 * when missing, a heat count and a title. Every other row is treated as a user with online status,
 * avatar, flag and labels. The tag's pending icon load is kept in the view's tag so the next bind
 * on that row can cancel it.
 */
package com.valsafen.main.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.widget.UserLabelLayout
import com.valsafen.main.R
import com.valsafen.network.business.entity.main.PopularInfo

import com.valsafen.network.business.entity.main.TYPE_ROOM
import com.valsafen.network.business.entity.main.TYPE_USER
class PopularAdapter : BaseMultiItemQuickAdapter<PopularInfo, BaseViewHolder>() {

    init {
        addItemType(TYPE_ROOM, R.layout.main_item_popular_room)
        addItemType(TYPE_USER, R.layout.main_item_popular_user)
    }

    override fun convert(holder: BaseViewHolder, item: PopularInfo) {
        bindPopular(holder, item)
    }

    private fun bindPopular(holder: BaseViewHolder, item: PopularInfo) {
        when (holder.itemViewType) {
            TYPE_ROOM -> {
                val view = holder.getView<TextView>(R.id.main_tv_item_popular_room_tag)
                holder.setText(R.id.main_tv_item_popular_room_tag, item.label)
                // The tag's background comes from the label icon, which is loaded as a drawable
                // rather than into an image view. A load still running for the row's earlier item
                // is cleared first.
                (view.tag as? RoomBackgroundTarget)?.let { Glide.with(context).clear(it) }
                // After the tag is reset, a row with a blank label icon holds no target, and its
                // background is removed so the previous item's icon does not show.
                view.tag = null
                if (!item.labelIcon.isNullOrBlank()) {
                    view.tag = Glide.with(context)
                        .load(item.labelIcon)
                        .into(RoomBackgroundTarget(view))
                } else {
                    view.background = null
                }


                loadImageOrHide(item.nationPic, holder.getView(R.id.main_iv_item_country))

                loadImageOrHide(item.background, holder.getView(R.id.main_room_bg))
                // A missing heat count shows as "0" and a missing title as empty text.
                holder.setText(R.id.main_tv_item_live_hot,item.heatNum?.toString()?:"0")
                holder.setText(R.id.mine_tv_room_title, item.title?:"")


            }

            else -> {
                val layoutUserStatus = holder.getView<RelativeLayout>(R.id.main_layout_user_status)
                // Status 1 means online; any other value gives the offline background and text.
                layoutUserStatus.setBackgroundResource(
                    if (item.status == 1) R.drawable.main_shape_popular_user_online_bg
                    else R.drawable.main_shape_popular_user_offline_bg
                )
                holder.getView<TextView>(R.id.main_tv_user_status).text =
                    if (item.status == 1) "online" else "offline"
                if (ContextUtils.isActivityAlive(context)) {
                    Glide.with(context).load(item.avatar).circleCrop()
                        .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                        .into(holder.getView<ImageView>(R.id.main_iv_avatar))
                }
                val nickNameTv = holder.getView<TextView>(R.id.main_tv_nick_name)
                nickNameTv.text = item.nickName ?: ""
                loadImageOrHide(item.nationPic, holder.getView(R.id.mine_iv_country))
                val labelLayout = holder.getView<UserLabelLayout>(R.id.main_layout_user_label)
                // A missing label list is passed as an empty mutable list.
                labelLayout.setLabels((item.labelList ?: listOf()).toMutableList())
            }
        }
    }


    /** 加载图片，空则隐藏，有则显示 */
    private fun loadImageOrHide(path: String?, view: ImageView) {
        // Glide is given the path even when it is null or empty, and visibility then depends only
        // on whether the path has characters. Example: "" hides the view, while " " shows it.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(path).into(view)
        }
        view.visibility = if (path?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }

    /**
     * 房间标签背景回调
     */
    class RoomBackgroundTarget(
        private val view: TextView
    ) : CustomTarget<Drawable>() {

        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            // The loaded label icon becomes the tag's background, so the label text is drawn over
            // it.
            view.background = resource
        }

        /**
         * Clearing the load leaves the current background in place; a bind that finds no icon
         * removes it itself.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }
}
