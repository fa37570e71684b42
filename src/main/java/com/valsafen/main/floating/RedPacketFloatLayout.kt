/*
 * Shows a floating banner for a red packet: bindFloat stores a RedPacketFloatInfo, loads the
 * background and sender avatar, runs the caller's block and slides in over 375, matching
 * getViewSize's width. Only the go icon reacts to clicks, and it opens a confirmation dialog whose
 * confirm button enters the packet's room through the ARouter-resolved room manager.
 */
package com.valsafen.main.floating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.im.service.model.BaseFloat
import com.valsafen.im.service.model.RedPacketFloatInfo
import com.valsafen.main.R
import com.valsafen.service.ILiveRoomManager
import app.main.binding.RedPacketFloatBinding
import app.user.PlayerHolder
import com.alibaba.android.arouter.launcher.ARouter

class RedPacketFloatLayout : BaseFloatLayout {

    private var info : RedPacketFloatInfo? = null

    private val roomManager = ARouter.getInstance().build("/liveroom/RoomManager")
        .navigation() as ILiveRoomManager

    private val binding = RedPacketFloatBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context) {
        setUp(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUp(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setUp(context)
    }

    private fun setUp(context: Context) {
        // Ask before leaving for the room the red packet was sent in
        binding.goIcon.setSafeClickListenerIfNone {
            // All three PlayerHolder flags, isEnabled, isPaused and isVisible, must be false, info
            // must be bound and roomId nonzero, or the click does nothing.
            if (!PlayerHolder.getInstance().isEnabled && !PlayerHolder.getInstance().isPaused && !PlayerHolder.getInstance().isVisible) {
                info?.let {info->
                   if(info.roomId != 0){
                       val confirm = NewDoliDialog()
                       confirm.setContent(AppInfo.getApplication().getString(R.string.main_enter_new_live_room) as String?)
                       confirm.setCancelButton(ContextUtils.getAppString(R.string.main_cancel)){
                           // dismissAllowingStateLoss avoids the exception a plain dismiss throws
                           // once the activity has saved its state.
                           confirm.dismissAllowingStateLoss()
                       }
                       confirm.setSecondButton(ContextUtils.getAppString(R.string.main_confirm)){
                           // uid is passed as 0 here, while roomId, roomType and streamId come
                           // from the bound float.
                           roomManager.enterRoom(info.roomId, info.roomType, 0, info.streamId)
                           confirm.dismissAllowingStateLoss()
                       }
                       (ActivityUtils.getTopActivity() as? FragmentActivity)?.takeIf { AppUtils.isAppForeground() }?.let{
                           confirm.show(it.supportFragmentManager, "enter_new_live")
                       }
                   }
                }
            }
        }
    }




    override fun getViewSize(): Pair<Int, Int> {
        val width = 375
        val height = 117
        return width to height
    }

    override fun bindFloat(model: BaseFloat?, block: () -> Unit) {
        if (model is RedPacketFloatInfo) {
            this.info = model

            // Glide is tied to this view's lifecycle here, so the loads run without an
            // activity-alive check.
            Glide.with(this)
                .load(model.bgIcon)
                .into(binding.background)

            Glide.with(this)
                .load(model.sendAvatar)
                .error(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                .centerCrop()
                .into(binding.avatar)

            block.invoke()

            startSlideAnimation(binding.root, 375)
        }
    }


}
