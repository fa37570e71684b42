/*
 * Binds one chat-room message row on a shared template: avatar, nickname, headwear frame, labels,
 * bubble background, fans-club badge and contribution icon are filled here, and a subclass fills
 * the message body through loadChildView. Identity data comes from the first present of three
 * sources: the message's extra mysteryManSimpleInfo, then the user's mysteryManSimpleInfo, then
 * the plain extra and user fields. convert sets the headwear, each attach sets it again and each
 * detach clears it, so a recycled row shows the frame of the item it currently holds.
 */
package com.valsafen.liveroom.chatroom.messageprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.ImageUtils
import com.valsafen.common.widget.UserHeadWearView
import com.valsafen.common.widget.UserLabelLayout
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.manager.McMessage

/**
 * Subclasses supply the body view and the item view type; this class builds the user header around
 * the body.
 */
abstract class BaseUserMessageItemProvider2 : BaseItemProvider<McMessage>() {

    override fun getLayoutId(): Int {
        return R.layout.live_item_chatroom_message_template
    }

    /**
     * No item is passed in, so it is looked up by layoutPosition; if there is no adapter or no
     * item, the headwear stays as the last detach cleared it.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val item = adapter?.getItem(holder.layoutPosition) as McMessage?
        item?.let { model ->
            val user = model.user
            val extra = model.extra
            // Same precedence as convert: message-level mystery frame, then user-level mystery
            // frame, then the ordinary frame from extra.
            val headWearUrl = if (extra?.mysteryManSimpleInfo != null) {
                model.extra?.mysteryManSimpleInfo?.headFrameUrl
            } else if (user?.mysteryManSimpleInfo != null) {
                user.mysteryManSimpleInfo?.headFrameUrl
            } else {
                model.extra?.headFrameUrl
            }
            val headwearImageView =
                holder.getView<UserHeadWearView>(R.id.live_iv_message_headwear)
            headwearImageView.setHeadWear(headWearUrl)
        }
    }

    /**
     * Pairs with onViewAttachedToWindow: the frame is dropped while the row is off the window and
     * restored from the bound item when it returns.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val headwearImageView =
            holder.getView<UserHeadWearView>(R.id.live_iv_message_headwear)
        headwearImageView.clearHeadWear()
    }

    override fun convert(helper: BaseViewHolder, item: McMessage) {
        val user = item.user
        var bubbleBox = ""
        // Message-level mystery info wins over the user's; both mystery branches show "X" plus
        // mysteryId (mysteryId 7 shows "X7") in the colour parsed from colorValue, with the
        // mystery avatar and bubble.
        if (item.extra?.mysteryManSimpleInfo != null) {
            val mysteryManSimpleInfo = item.extra?.mysteryManSimpleInfo!!
            bubbleBox = mysteryManSimpleInfo.bubbleBox ?: ""
            helper.setText(R.id.live_iv_message_nickname, "X${mysteryManSimpleInfo.mysteryId}")
            val nickNameTextView = helper.getView<TextView>(R.id.live_iv_message_nickname)
            nickNameTextView.setTextColor(Color.parseColor(mysteryManSimpleInfo.colorValue))
            // Glide.with throws on a destroyed activity, so each image load is skipped once the
            // activity is gone and the view keeps its current image.
            if (ContextUtils.isActivityAlive(context)) {
                context.let {
                    Glide.with(it)
                        .load(mysteryManSimpleInfo.avatarUrl)
                        .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                        .centerCrop()
                        .into(helper.getView<ImageView>(R.id.live_iv_message_avatar))
                }
            }
        } else if (user?.mysteryManSimpleInfo != null) {
            val mysteryManSimpleInfo = user.mysteryManSimpleInfo!!
            bubbleBox = mysteryManSimpleInfo.bubbleBox ?: ""
            helper.setText(R.id.live_iv_message_nickname, "X${mysteryManSimpleInfo.mysteryId}")
            val nickNameTextView = helper.getView<TextView>(R.id.live_iv_message_nickname)
            nickNameTextView.setTextColor(Color.parseColor(mysteryManSimpleInfo.colorValue))
            if (ContextUtils.isActivityAlive(context)) {
                context.let {
                    Glide.with(it)
                        .load(mysteryManSimpleInfo.avatarUrl)
                        .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                        .centerCrop()
                        .into(helper.getView<ImageView>(R.id.live_iv_message_avatar))
                }
            }
        } else {
            // Ordinary user: the real nickname in white, the user's avatar and the bubble from
            // extra, with a null bubble taken as an empty string.
            bubbleBox = item.extra?.bubbleBox?: ""
            helper.setText(R.id.live_iv_message_nickname, user?.nickName)
            val nickNameTextView = helper.getView<TextView>(R.id.live_iv_message_nickname)
            nickNameTextView.setTextColor(context.resources.getColor(com.valsafen.common.R.color.common_color_white))
            if (ContextUtils.isActivityAlive(context)) {
                context.let {
                    Glide.with(it)
                        .load(user?.avatar)
                        .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                        .centerCrop()
                        .into(helper.getView<ImageView>(R.id.live_iv_message_avatar))
                }
            }
        }

        item.extra?.let {
            helper.setVisible(R.id.live_iv_message_manager, it.isManager)
        }

        val headwearImageView =
            helper.getView<UserHeadWearView>(R.id.live_iv_message_headwear)
        val headWearUrl = if (item.extra?.mysteryManSimpleInfo != null) {
            item.extra?.mysteryManSimpleInfo!!.headFrameUrl
        } else if (user?.mysteryManSimpleInfo != null) {
            user.mysteryManSimpleInfo!!.headFrameUrl
        } else {
            item.extra?.headFrameUrl
        }
        headwearImageView.setHeadWear(headWearUrl)

        val layLabel = helper.getView<UserLabelLayout>(R.id.live_rv_message_labels)
        // simpleInfo is the mystery info picked with the same precedence; when set, the labels
        // show only its medal, or none if the medal is null or blank, instead of extra's
        // labelList.
        val simpleInfo = item.extra?.mysteryManSimpleInfo ?: user?.mysteryManSimpleInfo
        if (simpleInfo != null) {
            val medalList = ArrayList<String>()
            simpleInfo.medal?.takeIf { it.isNotBlank() }?.let {
                medalList.add(it)
            }
            layLabel.setLabels(medalList)
        } else {
            layLabel.setLabels(item.extra?.labelList?.toMutableList())
        }

        val baseContainer = helper.getView<RelativeLayout>(R.id.rl_msg_base_container)
        // A blank bubbleBox clears the row's bubble and leaves the container background unchanged.
        // The container background is cleared only in the callback from loadNinePatch.
        if (bubbleBox.isNotBlank()) {
            ImageUtils.loadNinePatch(bubbleBox, helper.itemView) {
                baseContainer.background = null
            }
        } else {
            helper.itemView.background = null
        }

        val childContainer = helper.getView<FrameLayout>(R.id.live_fl_message_content)
        // The frame holds at most one child. An empty frame (first bind of this holder) gets the
        // view that loadChildView creates from null; later binds pass that view back to be
        // refilled in place, and the return value is ignored.
        if (childContainer.childCount == 0) {
            val childView = loadChildView(helper, null, item)
            childContainer.addView(childView)
        } else {
            val childView = childContainer.getChildAt(0)
            loadChildView(helper, childView, item)
        }

        // 处理粉团等级
        val layoutFansClubLevel = helper.getView<FrameLayout>(R.id.live_fl_fans_club_level)
        // The badge shows only when fansClubName is non-empty; its icon and its background load as
        // two separate images.
        if (item.extra?.fansClubName.isNullOrEmpty()) {
            layoutFansClubLevel.visibility = View.GONE
        } else {
            layoutFansClubLevel.visibility = View.VISIBLE
            helper.setText(R.id.live_tv_fans_club_name, item.extra?.fansClubName)
            if (ContextUtils.isActivityAlive(context)) {
                context.let {
                    Glide.with(context).load(item.extra?.fansTagUrl)
                        .into(helper.getView<ImageView>(R.id.live_img_fans_club_level))
                }
            }
            if (ContextUtils.isActivityAlive(context)) {
                context.let {
                    Glide.with(context).load(item.extra?.fansTagBgUrl)
                        .into(helper.getView<ImageView>(R.id.live_img_fans_club_level_bg))
                }
            }
        }


        // 处理贡献top
        val contributeTopView = helper.getView<ImageView>(R.id.live_img_contribute_top)
        // The icon shows only when imgContributeTopIcon is non-empty, and that same string is the
        // image loaded.
        if (item.extra?.imgContributeTopIcon.isNullOrEmpty()) {
            contributeTopView.visibility = View.GONE
        } else {
            contributeTopView.visibility = View.VISIBLE
            if (ContextUtils.isActivityAlive(context)) {
                context.let {
                    Glide.with(context).load(item.extra?.imgContributeTopIcon)
                        .into(contributeTopView)
                }
            }
        }

        // A mystery identity hides both badges, overriding what the two checks above set.
        if (simpleInfo != null) {
            contributeTopView.visibility = View.GONE
            layoutFansClubLevel.visibility = View.GONE
        }
    }

    /**
     * Called on every bind. childView is null on a holder's first bind and the view returned then
     * on later binds, so implementations must update a passed view in place.
     */
    abstract fun loadChildView(helper: BaseViewHolder, childView: View?, item: McMessage): View
}
