/*
 * Shows a one-to-one gift banner with the sender avatar, gift icon, gift count and receiver avatar
 * over an SVGA background that is decoded once, when the view is constructed. Its size is a fixed
 * (308, 110) whatever the model is. bindFloat stores the model for the click handler, fills the
 * views, runs the caller's block and slides the banner in with width 308. A tap enters the gift's
 * room directly, without a confirmation dialog, or opens user details. Detaching from the window
 * stops the SVGA animation.
 */
package com.valsafen.main.floating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.main.binding.GiftFloatOneByOneBinding
import app.nav.MineRouter
import app.user.PlayerHolder
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.im.service.model.BaseFloat
import com.valsafen.im.service.model.GiftFloatInfo
import com.valsafen.service.ILiveRoomManager
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.alibaba.android.arouter.launcher.ARouter

class GiftFloatOneByOneLayout : BaseFloatLayout {

    private val viewBindingRoom: GiftFloatOneByOneBinding =
        GiftFloatOneByOneBinding.inflate(LayoutInflater.from(context), this, true)
    private var giftInfo: GiftFloatInfo? = null
    private val liveManager =
        ARouter.getInstance().build("/liveroom/RoomManager").navigation() as ILiveRoomManager

    init {
        viewBindingRoom.root.setOnClickListener(::onClickLayout)
        // Unlike GiftFloatLayout, the background is decoded here once per instance rather than on
        // every bind, so rebinding leaves the playing SVGA untouched.
        val mSvgaParser = SVGAParser.shareParser()
        mSvgaParser.decodeFromAssets("svga_gift_one_to_one.svga", object : SVGAParser.ParseCompletion {
            override fun onError() {

            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                // If decoding fails, onError does nothing and svgaBg keeps its initial state.
                if (viewBindingRoom.svgaBg != null) {
                    viewBindingRoom.svgaBg.isVisible = true
                    viewBindingRoom.svgaBg.setVideoItem(videoItem)
                    viewBindingRoom.svgaBg.stepToFrame(0, true)
                }
            }
        }, null)
    }

    override fun getViewSize(): Pair<Int, Int> {
        return Pair(308, 110)
    }

    override fun bindFloat(model: BaseFloat?, block: () -> Unit) {
        if (model !is GiftFloatInfo) {
            return
        }
        giftInfo = model
        // For the sender, the elvis operator falls back to senderAvatar whenever the mystery
        // avatar URL is null.
        val url = model.senderMysteryInfo?.avatarUrl ?: model.senderAvatar
        Glide.with(this).load(url).circleCrop()
            .error(R.drawable.base_icon_placeholder_avatar)
            .placeholder(R.drawable.base_icon_placeholder_avatar).into(viewBindingRoom.floatAvatar)

        Glide.with(this).load(model.giftImage)
            .placeholder(R.drawable.base_icon_placeholder_avatar)
            .error(R.drawable.base_icon_placeholder_avatar)
            .into(viewBindingRoom.giftIcon)

        viewBindingRoom.numberImage.setNumber(model.giftNum)

        // For the receiver, the mystery info's presence alone decides: if receiverMysteryInfo is
        // non-null but its avatarUrl is null, null is loaded rather than receiverAvatar.
        val receiverUrl = if (model.receiverMysteryInfo != null) {
            model.receiverMysteryInfo?.avatarUrl
        } else {
            model.receiverAvatar
        }
        Glide.with(this).load(receiverUrl).circleCrop()
            .error(R.drawable.base_icon_placeholder_avatar)
            .placeholder(R.drawable.base_icon_placeholder_avatar).into(viewBindingRoom.floatReceiveAvatar)

        // The block runs after all views are bound and before the slide animation.
        block()

        startSlideAnimation(viewBindingRoom.root, 308)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the SVGA background that was started by the decode callback in init.
        viewBindingRoom.svgaBg.stopAnimation()
    }

    private fun onClickLayout(view: View?) {
        // The player check comes before the null check on giftInfo, unlike GiftFloatLayout; either
        // one failing ends the tap.
        if (PlayerHolder.getInstance().isEnabled || PlayerHolder.getInstance().isPaused) {
            return
        }
        val info = giftInfo ?: return

        // With roomId 0, details open only when uid is nonzero, so a model where both are 0 makes
        // the tap do nothing.
        if (info.roomId != 0) {
            //跨房间礼物
            liveManager.enterRoom(
                info.roomId,
                info.roomType,
                info.uid,
                info.streamId
            )
        } else {
            //1v1礼物漂浮
            if (info.uid != 0) {
                MineRouter.navigateToUserDetails(info.uid)
            }
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

}
