/*
 * Shows an all-mic gift notice: the sender's avatar, the gift image, the count and the worth over
 * an SVGA background decoded from assets. bindFloat stores the GiftFloatInfo, fills the views,
 * runs the completion block and starts the slide-in. A root click uses the stored model to enter
 * the room or open the sender's profile. The SVGA animation is stopped when the view leaves the
 * window.
 */
package com.valsafen.main.floating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.im.service.model.BaseFloat
import com.valsafen.im.service.model.GiftFloatInfo
import com.valsafen.service.ILiveRoomManager
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import app.main.binding.GiftFloatAllMicBinding
import com.alibaba.android.arouter.launcher.ARouter
import app.user.PlayerHolder
import app.nav.MineRouter

class GiftFloatAllMicLayout: BaseFloatLayout {
    private lateinit var liveManager: ILiveRoomManager
    private var giftFloatInfo: GiftFloatInfo? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        liveManager = ARouter.getInstance().build("/liveroom/RoomManager").navigation() as ILiveRoomManager
        // The binding is assigned here, before the SVGA callback or the click handler can read it,
        // so the lateinit declared further down is initialized before use.
        viewBindingRoom = GiftFloatAllMicBinding.inflate(LayoutInflater.from(context), this, true)
        viewBindingRoom.root.setOnClickListener {
            handleFloatClick(it)
        }

        // Decoding is asynchronous. Until onComplete runs, the SVGA view keeps its layout
        // visibility, and on error it stays that way.
        SVGAParser.shareParser().decodeFromAssets("svga_gift_all_mic_float.svga", object : SVGAParser.ParseCompletion {

            override fun onComplete(videoItem: SVGAVideoEntity) {
                if (viewBindingRoom.svgaBg != null) {
                    viewBindingRoom.svgaBg.visibility = View.VISIBLE
                    viewBindingRoom.svgaBg.setVideoItem(videoItem)
                    // Starts playback from frame 0.
                    viewBindingRoom.svgaBg.stepToFrame(0, true)
                }
            }

            override fun onError() {
            }
        }, null)
    }

    private lateinit var viewBindingRoom: GiftFloatAllMicBinding

    private fun handleFloatClick(it : View) {
        if(PlayerHolder.getInstance().isEnabled || PlayerHolder.getInstance().isPaused) {
            return
        }

        // A null model, from a click before any bind, does nothing. roomId takes priority over
        // uid, and when both are 0 no action is taken.
        giftFloatInfo?.apply {
            if (roomId != 0) {
                liveManager.enterRoom(roomId, roomType, uid, streamId)
            } else if (uid != 0) {
                MineRouter.navigateToUserDetails(uid)
            }
        }
    }

    override fun getViewSize(): Pair<Int, Int> {
        return Pair(308, 110)
    }

    override fun bindFloat(model: BaseFloat?, block: () -> Unit) {
        if (model !is GiftFloatInfo) {
            return
        }

        giftFloatInfo = model

        // The mystery profile's avatar is used when that profile and its avatarUrl are non-null;
        // otherwise the real sender avatar is used.
        val avatarUrl = model.senderMysteryInfo?.avatarUrl ?: model.senderAvatar
        Glide
            .with(this)
            .load(avatarUrl)
            .circleCrop()
            .error(R.drawable.base_icon_placeholder_avatar)
            .placeholder(R.drawable.base_icon_placeholder_avatar)
            .into(viewBindingRoom.floatAvatar)

        Glide
            .with(this)
            .load(model.giftImage)
            .placeholder(R.drawable.base_icon_placeholder_avatar)
            .error(R.drawable.base_icon_placeholder_avatar)
            .into(viewBindingRoom.giftIcon)

        viewBindingRoom.numberImage.setNumber(model.giftNum)
        viewBindingRoom.floatValue.text = model.worth.toString()

        // The block runs at once, without waiting for the images to load.
        block.invoke()
        // 308 matches the width returned by getViewSize.
        startSlideAnimation(viewBindingRoom.root, 308)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewBindingRoom.svgaBg.stopAnimation()
    }
}
