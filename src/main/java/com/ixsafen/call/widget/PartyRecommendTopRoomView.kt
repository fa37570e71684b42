/*
 * Renders one recommended room card in one of two styles: large when rank is 0 and compact for any
 * other rank. bindRoom hides the card for a null room; otherwise it applies the style sizes and
 * toggles icons, avatars, labels, flag, top tag, frame, heat count and background from the
 * LiveRoom, loading images through Glide. The bound room is kept in liveRoomInfo so startSvga and
 * stopSvga can re-check later whether the animated top tag applies. The label background load is
 * held in a custom target that is cleared before each rebind, so an earlier request is cancelled
 * before the new one starts.
 */
package com.ixsafen.call.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import ui.binding.PartyRecommendTopRoomBinding

import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.valsafen.common.R
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.main.LiveRoom

import dagger.hilt.android.AndroidEntryPoint

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.CustomTarget
/**
 * PartyRecommendTopRoomView 通话页推荐的 top 房间视图
 *
 * 传入的 liveRoom 为空时隐藏整个视图
 */
@AndroidEntryPoint
class PartyRecommendTopRoomView : Hilt_PartyRecommendTopRoomView {

    /**
     * Filled by inflateBinding in every constructor; because it is lateinit, any access before
     * inflation throws.
     */
    lateinit var viewBinding: PartyRecommendTopRoomBinding
        private set

    /** 是否作为主视图显示 */
    private var mainView = false

    constructor(context: Context) : super(context) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateBinding(context)
    }

    /**
     * attachToRoot is true, so the inflated layout is added as a child of this view rather than
     * returned detached.
     */
    private fun inflateBinding(context: Context) {
        viewBinding = PartyRecommendTopRoomBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Set only when bindRoom receives a non-null room; a null bind returns early and leaves the
     * previous room here, so startSvga and stopSvga still act on that last room.
     */
    var liveRoomInfo: LiveRoom? = null
        private set

    /** 当前标签背景的加载目标，重新绑定时先取消 */
    private var labelIconTarget: LabelIconTarget? = null

    /** 绑定房间数据，rank 为 0 时使用大号样式显示 */
    fun bindRoom(callUser: LiveRoom?, rank: Int) {
        // INVISIBLE rather than GONE keeps the card's space in its parent; the child views keep
        // whatever the previous bind put in them.
        if (callUser == null) {
            // 隐藏整个房间view
            visibility = INVISIBLE
            return
        }

        visibility = VISIBLE
        liveRoomInfo = callUser

        // The small style gives both labels fixed layout-param sizes (35 x 10 and 32 x 10, via
        // ConvertUtils.dp2px). The large style only sets text size and minWidth.
        if (rank == 0) {
            // 大号样式
            viewBinding.partyTvTitle.textSize = 15f
            // 设置标签文本样式
            viewBinding.partyTvItemLiveRoomType.textSize = 10f
            // The large branch does not restore the layout params, padding or margins that the
            // compact branch sets, so those persist if the same view was earlier bound with a
            // non-zero rank.
            viewBinding.partyTvLabelFlag.textSize = 10f
            // 设置标签最小宽度，保持标签显示一致
            viewBinding.partyTvItemLiveRoomType.minWidth = ConvertUtils.dp2px(50f)
            viewBinding.partyTvLabelFlag.minWidth = ConvertUtils.dp2px(50f)
        } else {
            // 小号样式
            viewBinding.partyTvTitle.textSize = 9f
            // 设置标签文本样式
            viewBinding.partyTvItemLiveRoomType.textSize = 6f
            viewBinding.partyTvLabelFlag.textSize = 6f
            // 1. 类型标签
            val typeLayoutParams = viewBinding.partyTvItemLiveRoomType.layoutParams as LinearLayout.LayoutParams
            // The cast requires the label's parent to be a LinearLayout; any other parent type
            // throws ClassCastException here.
            typeLayoutParams.height = ConvertUtils.dp2px(10f)
            typeLayoutParams.width = ConvertUtils.dp2px(35f)
            typeLayoutParams.marginEnd = ConvertUtils.dp2px(2f)
            viewBinding.partyTvItemLiveRoomType.layoutParams = typeLayoutParams
            viewBinding.partyTvItemLiveRoomType.setPadding(ConvertUtils.dp2px(2f), 0, ConvertUtils.dp2px(2f), 0)
            // 2. labelFlag 标签
            val flagLayoutParams = viewBinding.partyTvLabelFlag.layoutParams as LinearLayout.LayoutParams
            flagLayoutParams.height = ConvertUtils.dp2px(10f)
            flagLayoutParams.width = ConvertUtils.dp2px(32f)
            viewBinding.partyTvLabelFlag.layoutParams = flagLayoutParams
            viewBinding.partyTvLabelFlag.setPadding(ConvertUtils.dp2px(2f), 0, ConvertUtils.dp2px(2f), 0)
            // 调整 userNum 的 margin
            val userNumLayoutParams = viewBinding.partyLlUserNum.layoutParams as FrameLayout.LayoutParams
            // Margins are end 10 and bottom 8 (dp2px); the cast requires partyLlUserNum to sit in
            // a FrameLayout.
            userNumLayoutParams.setMargins(0, 0, ConvertUtils.dp2px(10f), ConvertUtils.dp2px(8f))
            viewBinding.partyLlUserNum.layoutParams = userNumLayoutParams
        }

        // All three icons are reset first, so a compact bind hides them even if this view
        // previously showed them at rank 0.
        viewBinding.partyIvMusic.visibility = View.GONE
        viewBinding.partyIvRedpkg.visibility = View.GONE
        viewBinding.partyIvBoom.visibility = View.GONE

        if (rank == 0) {
            viewBinding.partyIvMusic.visibility = if (callUser.onPlayMusic == 1) View.VISIBLE else View.GONE
            viewBinding.partyIvRedpkg.visibility = if (callUser.hasRedPacket == 1) View.VISIBLE else View.GONE
            if (callUser.roomBombType != null) {
                // Any non-empty bomb type shows the icon: "one" picks boom1, "two" picks boom2,
                // and any other value, for example "three", falls to boom3.
                if (callUser.roomBombType!!.isNotEmpty() && rank == 0) {
                    viewBinding.partyIvBoom.visibility = View.VISIBLE
                    val resId = when {
                        callUser.roomBombType == "one" -> R.drawable.common_liveroom_boom1
                        callUser.roomBombType == "two" -> R.drawable.common_liveroom_boom2
                        else -> R.drawable.common_liveroom_boom3
                    }
                    Glide.with(context).load(resId).into(viewBinding.partyIvBoom)
                }
            }
        }

        // 三个头像
        viewBinding.partyImgUserAvatar1.visibility = View.GONE
        viewBinding.partyImgUserAvatar2.visibility = View.GONE
        viewBinding.partyImgUserAvatar3.visibility = View.GONE

        if (rank == 0) {
            viewBinding.partyLlUserNum.visibility = View.VISIBLE
            viewBinding.partyTvUserNum.text = "${callUser.audienceNum}"
            if (callUser.micAvatarList != null) {
                // With a non-empty list the placeholder icon is hidden and up to three avatars are
                // shown: size 1 shows the first, size 2 the first two, size 3 or more the first
                // three, and further entries are ignored. If the activity is no longer alive, the
                // icon stays hidden and no avatar is shown.
                if (callUser.micAvatarList!!.isNotEmpty()) {
                    viewBinding.partyImgUserNum.visibility = View.GONE
                    // 麦位列表有头像时显示头像
                    if (ContextUtils.isActivityAlive(context)) {
                        viewBinding.partyImgUserAvatar1.visibility = View.VISIBLE
                        Glide.with(context)
                            .load(callUser.micAvatarList!![0])
                            .placeholder(R.drawable.common_icon_default)
                            .transform(CenterCrop(), CircleCrop())
                            .into(viewBinding.partyImgUserAvatar1)
                        if (callUser.micAvatarList!!.size >= 2) {
                            viewBinding.partyImgUserAvatar2.visibility = View.VISIBLE
                            Glide.with(context)
                                .load(callUser.micAvatarList!![1])
                                .placeholder(R.drawable.common_icon_default)
                                .transform(CenterCrop(), CircleCrop())
                                .into(viewBinding.partyImgUserAvatar2)
                        }
                        if (callUser.micAvatarList!!.size > 2) {
                            viewBinding.partyImgUserAvatar3.visibility = View.VISIBLE
                            Glide.with(context)
                                .load(callUser.micAvatarList!![2])
                                .placeholder(R.drawable.common_icon_default)
                                .transform(CenterCrop(), CircleCrop())
                                .into(viewBinding.partyImgUserAvatar3)
                        }
                    }
                } else {
                    viewBinding.partyImgUserNum.visibility = View.VISIBLE
                }
            } else {
                viewBinding.partyImgUserNum.visibility = View.VISIBLE
            }
        } else {
            // The compact style shows only the count; partyImgUserNum and the avatars are left as
            // set above or by an earlier bind.
            viewBinding.partyLlUserNum.visibility = View.VISIBLE
            viewBinding.partyTvUserNum.text = "${callUser.audienceNum}"
        }

        viewBinding.partyTvItemLiveRoomType.visibility = View.VISIBLE
        // 房间 type 房间分类标签
        viewBinding.partyTvItemLiveRoomType.text = callUser.label
        // 如果有标签背景，加载标签背景（异步）
        labelIconTarget?.let {
            // The old request is cleared only while the activity is alive, but the reference is
            // dropped either way, so the next bind never clears it.
            if (ContextUtils.isActivityAlive(context)) {
                Glide.with(context).clear(it)
            }
        }
        labelIconTarget = null
        // A blank icon removes the background at once. Otherwise the load is asynchronous, and
        // into returns the same target instance, which is stored for cancelling on the next bind.
        if (callUser.labelIcon.isNullOrBlank()) {
            viewBinding.partyTvItemLiveRoomType.background = null
        } else {
            val target = Glide.with(context).load(callUser.labelIcon)
            labelIconTarget = target.into(LabelIconTarget(viewBinding.partyTvItemLiveRoomType))
        }

        // 房间 labelFlag 标签
        if (callUser.labelFlag.isNullOrEmpty()) {
            // Hidden without clearing its text; the text is replaced the next time a non-empty
            // flag arrives.
            viewBinding.partyTvLabelFlag.visibility = View.GONE
        } else {
            viewBinding.partyTvLabelFlag.text = callUser.labelFlag
            viewBinding.partyTvLabelFlag.visibility = View.VISIBLE
        }
        // 房间 nationFlag 国旗
        if (ContextUtils.isActivityAlive(context)) {
            // Loaded only while the activity is alive; otherwise the flag image from the previous
            // bind remains.
            Glide.with(context)
                .load(callUser.nationFlag)
                .into(viewBinding.partyIvNationFlag)
        }

        // 房间 liveLabel 房间top标签
        viewBinding.partyIvTopRoomTag.visibility = View.GONE
        // Both tag views start hidden, so an empty liveLabel shows neither of them.
        viewBinding.partySvgaTopRoomTag.visibility = View.GONE
        viewBinding.partyIvPassword.visibility = if (callUser.passwordStatus == 1) View.VISIBLE else View.GONE
        val liveLabel = callUser.liveLabel
        if (!liveLabel.isNullOrEmpty()) {
            // 是动画标签
            if (liveLabel.endsWith(".svga") || liveLabel.endsWith(".SVGA")) {
                // 没有 roomFrame 时才显示SVGA标签
                if (callUser.roomFrame.isNullOrBlank()) {
                    viewBinding.partySvgaTopRoomTag.visibility = View.VISIBLE
                    val llSvgaLayoutParams = viewBinding.partySvgaTopRoomTag.layoutParams as LinearLayout.LayoutParams
                    // Reassigning layoutParams is what makes the view lay out again with the
                    // adjusted size.
                    viewBinding.partySvgaTopRoomTag.layoutParams = adjustRoomBoxParams(llSvgaLayoutParams)
                    viewBinding.partySvgaTopRoomTag.loadSvga(liveLabel)
                }

            } else {
                // 静态标签就显示静态标签
                viewBinding.partySvgaTopRoomTag.visibility = View.GONE
                // Clears any animation left from an earlier bind whose label was SVGA.
                viewBinding.partySvgaTopRoomTag.clearSvga()
                viewBinding.partyIvTopRoomTag.visibility = View.VISIBLE
                if (ContextUtils.isActivityAlive(context)) {
                    Glide.with(context)
                        .load(callUser.liveLabel)
                        .into(viewBinding.partyIvTopRoomTag)
                }
            }
        }
        // 房间 title 标题
        viewBinding.partyTvTitle.text = callUser.title ?: ""

        // 房间 roomHotFrame 边框
        viewBinding.partyIvTopRoomFrame.visibility = View.GONE
        if (!callUser.roomHotFrame.isNullOrBlank()) {
            viewBinding.partyIvTopRoomFrame.visibility = View.VISIBLE
            if (ContextUtils.isActivityAlive(context)) {
                Glide.with(context)
                    .load(callUser.roomHotFrame)
                    .into(viewBinding.partyIvTopRoomFrame)
            }
        }

        // 房间 heatNum 热力值
        viewBinding.partyTvHeatNum.visibility = View.VISIBLE
        if (callUser.boolHot) {
            // setCompoundDrawables draws nothing unless bounds are set, so they are taken from the
            // drawable's minimum size before attaching.
            val drawable = ContextCompat.getDrawable(
                viewBinding.partyTvHeatNum.context,
                com.ixsafen.call.R.drawable.party_icon_live_fire
            )?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
            viewBinding.partyTvHeatNum.setCompoundDrawables(drawable, null, null, null)
        } else {
            viewBinding.partyTvHeatNum.setCompoundDrawables(null, null, null, null) // 清除左侧图标
        }
        viewBinding.partyTvHeatNum.text = "${callUser.heatNum}"
        // 房间 background 房间背景
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(callUser.background)
                .into(viewBinding.partyIvBackground)
        }
    }

    /**
     * Repeats bindRoom's tests on the stored room: it plays the animation only for an SVGA label
     * with a blank roomFrame and does nothing otherwise, including before any non-null bind.
     */
    fun startSvga() {
        if (viewBinding.partySvgaTopRoomTag != null && liveRoomInfo != null) {
            liveRoomInfo?.let {
                val liveLabel = it.liveLabel
                if (!liveLabel.isNullOrEmpty()) {
                    if (liveLabel.endsWith(".svga") || liveLabel.endsWith(".SVGA")) {
                        if (it.roomFrame.isNullOrBlank()) {
                            viewBinding.partySvgaTopRoomTag.visibility = View.VISIBLE
                            viewBinding.partySvgaTopRoomTag.startSvga()
                        }
                    }
                }
            }

        }
    }

    /**
     * Mirror of startSvga: it hides the tag and stops playback under the same conditions, and a
     * later startSvga makes the tag visible again.
     */
    fun stopSvga() {
        if (viewBinding.partySvgaTopRoomTag != null && liveRoomInfo != null) {
            liveRoomInfo?.let {
                val liveLabel = it.liveLabel
                if (!liveLabel.isNullOrEmpty()) {
                    if (liveLabel.endsWith(".svga") || liveLabel.endsWith(".SVGA")) {
                        if (it.roomFrame.isNullOrBlank()) {
                            viewBinding.partySvgaTopRoomTag.visibility = View.GONE
                            viewBinding.partySvgaTopRoomTag.stopSvga()
                        }
                    }
                }
            }
        }
    }

    // 调整动画标签（svga）的布局参数
    private fun adjustRoomBoxParams(roomBoxLayoutParams: LinearLayout.LayoutParams):  LinearLayout.LayoutParams {
        // Fixed 64 x 21 box with a 5 bottom margin (all through ConvertUtils.dp2px); the other margins are
        // zeroed.
        roomBoxLayoutParams.width = ConvertUtils.dp2px(64f)
        roomBoxLayoutParams.height = ConvertUtils.dp2px(21f)
        // The parameters object is modified in place and returned as the same instance, and the
        // caller assigns it back to the view.
        roomBoxLayoutParams.marginStart  = 0
        roomBoxLayoutParams.topMargin = 0
        roomBoxLayoutParams.bottomMargin = ConvertUtils.dp2px(5f)
        roomBoxLayoutParams.marginEnd = 0
        return roomBoxLayoutParams
    }

    fun setAsMainView(isMain: Boolean) {
        // Only the flag is stored here, and a new layout pass is requested.
        this.mainView = isMain
        requestLayout()
    }

    /**
     * Sets the loaded drawable as the label's background. onLoadCleared is empty, so clearing the
     * request leaves the last drawn background until bindRoom replaces or removes it.
     */
    private class LabelIconTarget(private val labelView: TextView) : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            labelView.background = resource
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

}
