/*
 * Shows a short-lived banner announcing that a followed user has started a live stream. show()
 * records an exposure event, stores the info, fills in the avatar and text, sets RongImManager's
 * float-showing flag and schedules removal after 5000 ms. onDismissTimeout() clears that flag,
 * detaches the view and sends a local broadcast so listeners can present the next tip. A click
 * while info is present records a click event and enters the stream's room through the
 * ILiveRoomManager that initView resolves through ARouter.
 */
package com.valsafen.main.floating

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.main.binding.LiveRemindBinding
import app.user.UserSession
import im.RongImManager
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.model.StartLiveInfo
import com.valsafen.main.R as MainR
import com.valsafen.service.ILiveRoomManager
import com.valsafen.track.TrackEventRecorder
import com.alibaba.android.arouter.launcher.ARouter

class StartLiveTipLayout : FrameLayout {

    private lateinit var viewBinding: LiveRemindBinding
    /**
     * Stays null until show() gets non-null info, so clicks before that do nothing.
     */
    private var liveInfo: StartLiveInfo? = null
    private lateinit var liveManager: ILiveRoomManager

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    fun initView(context: Context) {
        val routerProvider = ARouter.getInstance()
        // Resolved once per construction; the unchecked cast throws if the route does not yield an
        // ILiveRoomManager.
        liveManager = routerProvider.build("/liveroom/RoomManager").navigation() as ILiveRoomManager

        viewBinding = LiveRemindBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.root.setOnClickListener { onTipClick(it) }
    }

    private fun onTipClick(view: View) {
        liveInfo?.let {
            trackEvent("Push_Live_Click")
            liveManager.enterRoom(
                it.roomId,
                it.roomType,
                it.uid,
                it.streamId
            )
        }
    }

    private fun onDismissTimeout() {
        RongImManager.setFloatShowing(false)
        (parent as? FrameLayout)?.removeView(this)
        // Lets listeners show the next queued live tip
        val intent = Intent()
        intent.action = "com.mc.action.nextlive"
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun trackEvent(eventId: String) {
        // With no logged-in user the nullable toString() produces the string "null", which is
        // still enqueued as the uid.
        val uid = UserSession.getUserInfo()?.uid.toString()
        TrackEventRecorder.enqueue(uid, eventId)
    }

    fun show(liveInfo: StartLiveInfo?) {
        if (liveInfo == null) return
        trackEvent("Push_Live_Exposure")
        this.liveInfo = liveInfo

        // Glide requests on a destroyed activity fail, so the avatar load is skipped; the name
        // text is still set.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(liveInfo.avatar)
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .circleCrop()
                .into(viewBinding.avatar)
        }
        viewBinding.nameText.text =
            context.getString(MainR.string.main_you_follow_start_live, liveInfo.nickName)

        RongImManager.setFloatShowing(true)

        // Auto-dismiss after 5 seconds
        postDelayed({ onDismissTimeout() }, 5000)
    }
}
