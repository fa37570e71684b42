/*
 * Shows a floating gift banner in one of two layouts, chosen by whether the bound model's
 * gameIdentifier equals "teenPatti": a game card with flapping wings, or a normal card with an
 * SVGA background, sender avatar, gift icon, count and worth. bindFloat stores the model in
 * giftInfo, and getViewSize and the click handler both read that field later, so size and tap
 * behaviour follow the last bound model. After binding, the caller's block runs, and then the
 * slide animation starts with the width that getViewSize reports. A tap either enters the gift's
 * room, asking for confirmation first for "teenPatti", or opens user details when roomId is 0.
 */
package com.valsafen.main.floating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.main.binding.BigGiftBinding
import app.nav.MineRouter
import app.user.PlayerHolder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.valsafen.base.R as BaseR
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.model.BaseFloat
import com.valsafen.im.service.model.GiftFloatInfo
import com.valsafen.main.R
import com.valsafen.service.ILiveRoomManager
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.alibaba.android.arouter.launcher.ARouter

class GiftFloatLayout : BaseFloatLayout {


    private val viewBinding: BigGiftBinding = BigGiftBinding.inflate(LayoutInflater.from(context), this, true)
    private var giftInfo: GiftFloatInfo? = null
    /**
     * Resolved once per instance, at construction, through the ARouter path, and shared by both
     * tap branches that enter a room.
     */
    private val liveManager = ARouter.getInstance().build("/liveroom/RoomManager").navigation() as ILiveRoomManager


    init {
        viewBinding.root.setOnClickListener (::onClickLayout)

    }

    /**
     * Before any bind, giftInfo is null, so the comparison is false and the normal size (308, 82)
     * is returned.
     */
    override fun getViewSize(): Pair<Int, Int> {
        return  if (giftInfo?.gameIdentifier == "teenPatti") {
            Pair(375, 115)
        } else {
            Pair(308, 82)
        }
    }

    override fun bindFloat(model: BaseFloat?, block: () -> Unit) {
        if(model !is GiftFloatInfo) {
            return
        }
        giftInfo = model
        if (model.gameIdentifier == "teenPatti") {
            viewBinding.gameTeenLayout.isVisible = true
            viewBinding.gameNormalLayout.isVisible = false
            // When ContextUtils.isActivityAlive(context) is false, both image loads are skipped,
            // but the value text and the wing animations are still applied.
            if (ContextUtils.isActivityAlive(context)) {
                // A mystery avatar wins when present; otherwise this branch uses fromUserAvatar,
                // while the normal branch falls back to senderAvatar.
                val url = model.senderMysteryInfo?.avatarUrl ?: model.fromUserAvatar
                Glide.with(context).load(url)
                    .circleCrop()
                    .error(BaseR.drawable.base_icon_placeholder_avatar)
                    .placeholder(BaseR.drawable.base_icon_placeholder_avatar)
                    .into(viewBinding.gameTeenAvatar)
                Glide.with(context).load(model.bgIcon).into(viewBinding.gameTeenBg)
            }
            viewBinding.gameTeenValue.text = model.num

            // Fresh Animation objects are loaded on every bind, so each wing restarts its
            // animation from the beginning.
            val animRight = AnimationUtils.loadAnimation(context, R.anim.main_headwear_right)
            val animLeft = AnimationUtils.loadAnimation(context, R.anim.main_headwear_left)
            viewBinding.gameTeenWingLeft.startAnimation(animLeft)
            viewBinding.gameTeenWingRight.startAnimation(animRight)

        } else {
            viewBinding.gameTeenLayout.isVisible = false
            viewBinding.gameNormalLayout.isVisible = true
            val mSvgaParser = SVGAParser.shareParser()
            // The asset is decoded again on every bind in the normal branch; onError does nothing,
            // so svgaBg keeps whatever state it had before.
            mSvgaParser.decodeFromAssets("svga_gift_all_room_float.svga", object : SVGAParser.ParseCompletion {
                override fun onError() {

                }

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    if (viewBinding.svgaBg != null) {
                        viewBinding.svgaBg.isVisible = true
                        viewBinding.svgaBg.setVideoItem(videoItem)
                        // Jumps to frame 0 and, because the flag is true, plays from there.
                        viewBinding.svgaBg.stepToFrame(0, true)
                    }
                }
            }, null)


            val url = model.senderMysteryInfo?.avatarUrl ?: model.senderAvatar
            Glide.with(this).load(url).placeholder(BaseR.drawable.base_icon_placeholder_avatar)
                .error(BaseR.drawable.base_icon_placeholder_avatar)
                .circleCrop().into(viewBinding.floatAvatar)

            Glide.with(this).load(model.giftImage)
                .placeholder(BaseR.drawable.base_icon_placeholder_avatar)
                .error(BaseR.drawable.base_icon_placeholder_avatar)
                .into(viewBinding.giftIcon)
            viewBinding.numberImage.setNumber(model.giftNum)
            viewBinding.floatValue.text = model.worth.toString()
        }

        // The caller's block runs after every view is filled and before the slide starts.
        block()
        // The slide width matches the first value from getViewSize, for example 375 for
        // "teenPatti" and 308 otherwise.
        if (giftInfo?.gameIdentifier == "teenPatti") {
            startSlideAnimation(viewBinding.root, 375)
        } else {
            startSlideAnimation(viewBinding.root, 308)
        }
    }

    private fun onClickLayout(view: View?) {
        val info = giftInfo ?: return
        // Taps are ignored entirely while PlayerHolder reports enabled or paused.
        if (PlayerHolder.getInstance().isEnabled || PlayerHolder.getInstance().isPaused) {
            return
        }
        // A roomId of 0 means there is no room to enter, so the tap opens details for info.uid
        // instead.
        if (info.roomId != 0) {
            //跨房间礼物
            if (giftInfo?.gameIdentifier == "teenPatti") {
                val dialog = NewDoliDialog()
                dialog.setContent(AppInfo.getApplication().getString(R.string.main_enter_new_live_room) as String?)
                dialog.setCancelButton(ContextUtils.getAppString(R.string.main_cancel)) {
                    dialog.dismissAllowingStateLoss()
                }
                dialog.setSecondButton(ContextUtils.getAppString(R.string.main_confirm)) {
                    // The model captured at tap time is the one entered.
                    liveManager.enterRoom(info.roomId, info.roomType, info.uid, info.streamId)
                    dialog.dismissAllowingStateLoss()
                }
                val current = ActivityUtils.getTopActivity()
                // The dialog is shown only when the top activity is a FragmentActivity and the app
                // is in the foreground; otherwise the tap has no effect.
                if (current is FragmentActivity && AppUtils.isAppForeground()) {
                    dialog.show(current.supportFragmentManager, "enter_new_live")
                }
            } else {
                liveManager.enterRoom(info.roomId, info.roomType, info.uid, info.streamId)
            }
        } else {
            //1v1礼物漂浮
            MineRouter.navigateToUserDetails(info.uid)
        }
    }

    /**
     * Every constructor delegates to BaseFloatLayout; the property initializers and the init block
     * then run, inflating the binding and attaching the click listener.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

}
