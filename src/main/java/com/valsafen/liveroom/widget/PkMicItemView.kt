/*
 * Shows one PK mic seat whose mute icon is kept in sync through EventBus. It registers in initView
 * and again on attach if needed, and unregisters on detach, where it also hides the icon and
 * forgets micSeat. Three subscriptions drive the icon: two are filtered by micSeat's uid and one
 * is gated by selfMuteEnabled.
 */
package com.valsafen.liveroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.valsafen.liveroom.entity.event.MicMuteEvent
import com.valsafen.liveroom.entity.event.MuteSelftEvent
import com.valsafen.liveroom.entity.event.PKMicMuteEvent
import com.valsafen.network.business.entity.liveroom.MicSeat
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.lib.live.model.ShowPersonalCardEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.liveroom.binding.MicSeatItemBinding

class PkMicItemView : FrameLayout {
    lateinit var viewBinding:MicSeatItemBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    var selfMuteEnabled: Boolean = false
    var micSeat:MicSeat?=null

    private fun initView(context: Context){
        // onAttachedToWindow checks isRegistered before registering again, because EventBus
        // rejects registering the same subscriber twice.
        EventBus.getDefault().register(this)
        viewBinding = MicSeatItemBinding.inflate(LayoutInflater.from(context),this,true)
        viewBinding.root.setOnClickListener{
            if (LiveRoomCacheInfo.clearScreen) return@setOnClickListener //清屏
            // With no micSeat set, -1 is posted as the uid.
            EventBus.getDefault().post(ShowPersonalCardEvent(micSeat?.uid?:-1)) //展示个人卡片
        }
    }

    fun updateMuteIcon(isShow:Boolean){
        if (isShow){
            viewBinding.muteIcon.visibility= View.VISIBLE
        }else{
            viewBinding.muteIcon.visibility= View.GONE
        }
    }


    /**
     * 房间mic禁用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hostMuteEvent(event: MicMuteEvent) {
        // Only category 4 events for this seat's uid change the icon.
        if (event.category == 4&&micSeat!=null&&event.operateUid==micSeat!!.uid) {
           updateMuteIcon(event.isMute)
        }
    }

    /**
     * pk麦静音
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mutePkUserEvent(event: PKMicMuteEvent) {
        // muteType 1 shows the icon; any other value hides it.
        if (micSeat!=null&&event.muteUid==micSeat!!.uid){
            updateMuteIcon(event.muteType==1)
        }
    }

    /**
     * 自己的静音状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun muteSelfEvent(event: MuteSelftEvent) {
        // Self-mute events only apply while selfMuteEnabled is true.
        if (this.selfMuteEnabled) this.updateMuteIcon(event.mute)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        // Resets the cell, so a reattached view shows no mute icon and has no seat until micSeat
        // is assigned again.
        viewBinding.muteIcon.visibility=View.GONE
        micSeat=null
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }


}
