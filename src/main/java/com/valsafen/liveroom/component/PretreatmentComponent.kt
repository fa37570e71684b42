/*
 * Handles team-PK bus events for a live room: an incoming type-0 invite opens one invite dialog on
 * the host activity, and a refusal resets the calling state and shows a toast picked by refuse
 * type. Both handlers run on the main thread, and onHidden both subscribes them and sets
 * liveRoomActivity, which they use. The invite handler creates pkInviteDialogFragment and the
 * refusal handler may dismiss it.
 */
package com.valsafen.liveroom.component

import androidx.lifecycle.LifecycleOwner

import com.valsafen.base.core.BaseComponent
import com.valsafen.common.utils.showToast
import com.valsafen.im.service.event.TeamPKInviteEvent
import com.valsafen.im.service.model.TeamPkRefuseEvent
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.PKInviteDialogFragment
import com.valsafen.liveroom.entity.event.PKCallingEvent
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.view.LiveRoomFragment

import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
/**
 *
 *直播间预处理组件
 *  @desc 处理组队PK邀请及对方拒绝PK的消息
 *
 */
class PretreatmentComponent(private val fragment: LiveRoomFragment) : BaseComponent() {

    private var pkInviteDialogFragment: PKInviteDialogFragment? = null
    /**
     * Blocks a second dialog while one is open; the dismiss listener clears it.
     */
    private var inviteShowing = false

    private lateinit var liveRoomActivity: LiveRoomActivity

    override fun onVisible(lifecycleOwner: LifecycleOwner) {
        if(EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onHidden(lifecycleOwner: LifecycleOwner) {
        EventBus.getDefault().register(this)
        liveRoomActivity = fragment.hostActivity
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeamPkInvite(event: TeamPKInviteEvent) {
        // Invites that arrive while the component is not active are dropped.
        if (!active) {
            return
        }
        val userInfo = event.userInfo ?: return
        if(userInfo.type != 0){
            return
        }
        pkInviteDialogFragment =
            PKInviteDialogFragment.newInstance(
                null,
                userInfo,
                fragment.roomId,
                fragment.isLianMaiActive()
            )
        pkInviteDialogFragment?.let {
            // Returning here skips showing the dialog on a destroyed manager, and inviteShowing
            // stays false.
            if (liveRoomActivity.supportFragmentManager.isDestroyed) {
                return
            }
            if (!inviteShowing) { // 防止重复show
                inviteShowing = true
            } else {
                return
            }
            it.showNow(liveRoomActivity.supportFragmentManager, "pkTeamConnect")
            // The listener is attached after showNow and clears the flag, so the next invite can
            // show a dialog.
            it.dismissListener = PKInviteDialogFragment.DismissListener { inviteShowing = false }
        }

    }

    /**
     * 对方拒绝你发起的PK
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refuseTeamPKEvent(event: TeamPkRefuseEvent) {
        //无论是否可见，都维护
        EventBus.getDefault().post(PKCallingEvent(null, null, 0, false, false))

        if (!active) {
            return
        }
        // Only type-0 refusals produce a toast, but the reset event above has already been posted.
        if (event.type != 0) {
            return
        }
        // -1 means the opponent cancelled, so the open invite dialog is closed; any refuse type
        // other than -1, 0 or 1 shows nothing.
        when (event.refuseType) {
            -1 -> {
                pkInviteDialogFragment?.dismissAllowingStateLoss()
                //dismiss
                //取消PK
                liveRoomActivity.showToast(
                    liveRoomActivity.getString(R.string.live_pk_opp_cancel_this_pk)
                )
            }
            0 -> {
                //拒绝发起请求
                val format =
                    String.format(liveRoomActivity.getString(R.string.live_refuse_your_pk), event.anchorNickName)
                liveRoomActivity.showToast(format)
            }
            1 -> {
                //未响应
                liveRoomActivity.showToast(
                    liveRoomActivity.getString(R.string.live_pk_no_response)
                )
            }
        }
    }
}
