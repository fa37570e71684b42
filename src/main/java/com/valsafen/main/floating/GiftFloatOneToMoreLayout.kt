/*
 * Shows a sliding banner for a one-to-many gift, filled from a GiftFloatInfo, over a looping SVGA
 * background decoded from assets. Field initializers run before each constructor body, so the
 * binding and room manager exist when setUp wires the click and the decode. bindFloat stores the
 * model for the click handler, fills the views, runs the caller's block and then slides in;
 * detaching stops the SVGA playback.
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
import app.main.binding.GiftFloatOneToMoreBinding
import app.user.PlayerHolder
import app.nav.MineRouter
import com.alibaba.android.arouter.launcher.ARouter

class GiftFloatOneToMoreLayout : BaseFloatLayout {

    private var info : GiftFloatInfo? = null

    private val roomManager = ARouter.getInstance().build("/liveroom/RoomManager")
        .navigation() as ILiveRoomManager

    private val binding = GiftFloatOneToMoreBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    constructor(context: Context) : super(context) {
        setUp(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUp(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUp(context)
    }

    private fun setUp(context: Context) {
        // Open the room when the float has one, otherwise the sender's profile
        binding.root.setOnClickListener { view->
            if (!PlayerHolder.getInstance().isEnabled && !PlayerHolder.getInstance().isPaused) {
                info?.let {
                    // A nonzero roomId wins even when uid is also set; with both 0 the click does
                    // nothing.
                    if (it.roomId != 0) {
                        roomManager.enterRoom(it.roomId, it.roomType, it.uid, it.streamId)
                    } else if (it.uid != 0) {
                        MineRouter.navigateToUserDetails(it.uid)
                    }
                }
            }
        }
        // Decoding is asynchronous; on success the background becomes visible and stepToFrame(0,
        // true) plays from the first frame, while an error leaves the view as the layout set it.
        SVGAParser.shareParser().decodeFromAssets("svga_gift_one_to_many.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                if (binding.svgaBg != null) {
                    binding.svgaBg.visibility = View.VISIBLE
                    binding.svgaBg.setVideoItem(videoItem)
                    binding.svgaBg.stepToFrame(0, true)
                }
            }
            override fun onError() {

            }
        }, null)
    }

    /**
     * The 308 width matches the distance bindFloat passes to startSlideAnimation.
     */
    override fun getViewSize(): Pair<Int, Int> {
        val width = 308
        val height = 110
        return width to height
    }

    override fun bindFloat(model: BaseFloat?, block: () -> Unit) {
        if (model is GiftFloatInfo) {
            this.info = model
            // Prefers the mystery avatar URL, falling back to senderAvatar when senderMysteryInfo
            // or its avatarUrl is null.
            val senderAvatar = model.senderMysteryInfo?.avatarUrl ?: model.senderAvatar
            // Load sender avatar
            Glide.with(this)
                .load(senderAvatar)
                .centerCrop()
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .error(R.drawable.base_icon_placeholder_avatar)
                .into(binding.floatAvatar)

            // Load gift icon
            Glide.with(this)
                .load(model.giftImage)
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .error(R.drawable.base_icon_placeholder_avatar)
                .into(binding.giftIcon)

            // Load gift quantity
            binding.numberImage.setNumber(model.giftNum)

            // Load gift "value"
            binding.floatValue.text = model.worth.toString()

            // The block runs after the views are filled and before the slide; a model of another
            // type skips both.
            block.invoke()

            startSlideAnimation(binding.root, 308)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the SVGA loop once the view leaves the window.
        binding.svgaBg.stopAnimation()

    }


}
