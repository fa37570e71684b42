package com.valsafen.liveroom.component

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.valsafen.base.core.BaseComponent
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.event.RandomMatchTimeOutEvent
import com.valsafen.im.service.model.PKRefuseEvent
import com.valsafen.im.service.model.PKUserInfo
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.PKInviteDialogFragment
import com.valsafen.liveroom.entity.event.PKCallingEvent
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.viewmodel.PKViewModel
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.track.TrackEventRecorder
import app.user.UserSession
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PKCallComponent(
    private val contentView: View,
    private val pkViewModel: PKViewModel,
    private val fragment: LiveRoomFragment
) : BaseComponent() {
    /**
     * Weak reference so pending timeout messages never keep the component alive; messages run on
     * the main looper.
     */
    private val handler = WeakHandler(WeakReference(this))
    private var pkCallingEvent: PKCallingEvent? = null
    private lateinit var inviteDialog: PKInviteDialogFragment
    private var pkUserInfo: PKUserInfo? = null
    private lateinit var liveRoomActivity: LiveRoomActivity


    override fun onVisible(lifecycle: LifecycleOwner) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // A null token removes every pending message, including the invite timeout.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onHidden(lifecycle: LifecycleOwner) {
        EventBus.getDefault().register(this)
        liveRoomActivity = fragment.hostActivity
        initPlaceholder()
        observeErrors()
    }

    private fun initPlaceholder() {
    }

    private fun observeErrors() {
        pkViewModel.errorLiveData.observe(fragment.viewLifecycleOwner) { message ->
            liveRoomActivity.runOnUiThread {
                try {
                    Toast.makeText(liveRoomActivity.applicationContext, message, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRandomMatchEvent(event: RandomMatchTimeOutEvent) {
        if (!active) return
        resetPkInviting()
        ContextUtils.showToast(liveRoomActivity, liveRoomActivity.getString(R.string.live_pk_no_match_host))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pkConnectEvent(event: PKUserInfo) {
        if (!active) return
        // Only type 0 invites are handled here.
        if (event.type != 0) return
        val currentUser = UserSession.userInfo
        // An invite whose anchorUid is the current user is never shown back to that user.
        if (currentUser != null && event.anchorUid == currentUser.uid) return

        pkUserInfo = event
        inviteDialog = PKInviteDialogFragment.newInstance(
            event,
            null,
            fragment.roomId,
            fragment.isLianMaiActive()
        )
        // showNow commits immediately and throws once state is saved or the manager is destroyed,
        // so the invite is dropped instead.
        if (liveRoomActivity.supportFragmentManager.isDestroyed) return
        if (liveRoomActivity.supportFragmentManager.isStateSaved) return
        // One invite dialog at a time; the flag is cleared only by the dialog's dismiss listener.
        if (inviteDialogShowing) return
        inviteDialogShowing = true
        inviteDialog.showNow(liveRoomActivity.supportFragmentManager, "pkConnect")
        inviteDialog.setDismissListener(object : PKInviteDialogFragment.DismissListener {
            override fun onDismissListener() {
                inviteDialogShowing = false
            }
        })
    }

    private fun trackPkFailure() {
        val currentUid = UserSession.userInfo?.uid?.toString() ?: "null"
        TrackEventRecorder.enqueue(currentUid, "PK_Result", "fail")
    }
    private fun resetPkInviting() {
        // Message 2 is the unanswered-invite timeout; removing it cancels that path.
        handler.removeMessages(2)
        LiveRoomCacheInfo.pkInviting = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pkConnectEvent(event: PKRefuseEvent) {
        if (!active) return
        if (event.type != 0) return
        // Tells other listeners that the outgoing call has ended.
        EventBus.getDefault().post(PKCallingEvent(show = false))
        resetPkInviting()
        trackPkFailure()
        // -1 opponent cancelled, 0 refused with their name, 1 no response; other values only end
        // the call and record failure.
        when (event.refuseType) {
            -1 -> {
                if (::inviteDialog.isInitialized) {
                    inviteDialog.dismissAllowingStateLoss()
                }
                ContextUtils.showToast(liveRoomActivity, liveRoomActivity.getString(R.string.live_pk_opp_cancel_this_pk))
            }
            0 -> {
                val message = String.format(liveRoomActivity.getString(R.string.live_refuse_your_pk), event.anchorNickName)
                ContextUtils.showToast(liveRoomActivity, message)
            }
            1 -> {
                ContextUtils.showToast(liveRoomActivity, liveRoomActivity.getString(R.string.live_pk_no_response))
            }
        }
    }

    private var inviteDialogShowing = false

    class WeakHandler internal constructor(private val mOuter: WeakReference<PKCallComponent>) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // If the component has been collected the timeout is dropped.
            val outer = mOuter.get() ?: return
            when (msg.what) {
                // pending PK invite was not answered
                2 -> {
                    val activity = outer.liveRoomActivity
                    ContextUtils.showToast(activity, activity.getString(R.string.live_pk_no_response))
                    // Needs pkCallingEvent set before the timeout fires, otherwise !! throws here.
                    outer.pkViewModel.startConnectMic(0, outer.fragment.roomId, outer.pkCallingEvent!!.uid, 0)
                    outer.resetPkInviting()
                }
            }
        }
    }
}
