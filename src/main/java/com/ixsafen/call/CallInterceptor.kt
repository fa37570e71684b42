/*
 * Interceptor for route navigation that checks entry to the live room and the game screen against
 * PlayerHolder state. It either blocks the route by posting a FinishLiveEvent or showing a toast,
 * or sends local broadcasts before letting the route continue. Each branch calls exactly one of
 * onInterrupt or onContinue, which the router needs before it can finish the navigation.
 */
package com.ixsafen.call

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.valsafen.common.R
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.model.FinishLiveEvent
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.utils.ChatRoomUtils
import app.user.PlayerHolder
import app.user.UserSession
import com.valsafen.common.utils.executor.AppExecutor
import org.greenrobot.eventbus.EventBus
@Interceptor(name = "跳转直播间或者通话拦截器", priority = 10)
class CallInterceptor : IInterceptor {

    /**
     * Set in init and read only by the toast helper; while it is null the toast is skipped.
     */
    private var context: Context? = null

    override fun init(context: Context) {
        this.context = context
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        val path = postcard.path
        if (path == "/liveroom/LiveRoomActivity") {
            // The cast allows no null, so a live-room route without an EnterRoomParams under
            // "roomParams" throws here.
            val params = postcard.extras["roomParams"] as EnterRoomParams
            // While the player is enabled, a first entry into a room that the signed-in user does
            // not host is blocked. A missing user counts as not the host.
            if (PlayerHolder.instance.isEnabled && !params.reEnter) {
                val userInfo = UserSession.getUserInfo()
                if(userInfo == null || params.hostUserId != userInfo.uid) {
                    // Uses the player mode when it is nonzero, and otherwise the cached room id,
                    // with 0 when there is no cache. For example, mode 0 and a cached room 55 give
                    // 55. The middle branch returns the same 0 that the last branch would.
                    val roomId = if(PlayerHolder.instance.mode != 0) {
                        PlayerHolder.instance.mode
                    } else if (LiveRoomCacheInfo.getRoomInfo()?.roomId == 0) {
                        0
                    } else {
                        LiveRoomCacheInfo.getRoomInfo()?.roomId ?: 0
                    }
                    EventBus.getDefault().post(FinishLiveEvent(roomId))
                    callback.onInterrupt(null)
                    return
                }
            }
            if (PlayerHolder.instance.isPaused) {
                // The toast is posted through AppExecutor rather than shown inline, and the
                // navigation is blocked at once.
                AppExecutor.instance.post {
                    CallInterceptor.Companion.showPleaseFinishCallToast(this)
                }
                callback.onInterrupt(null)
                return
            }
            val localBroadcast = LocalBroadcastManager.getInstance(AppInfo.getApplication())
            val mineUserInfo = UserSession.getUserInfo()
            localBroadcast.sendBroadcast(Intent().apply {
                action = "action.stop.live.service"
                // && binds tighter than ||, so exitRoom is false only when the user hosts the
                // target room or params.reEnter is set. For example, a host entering their own
                // room sends false.
                putExtra("exitRoom", !(mineUserInfo != null && params.hostUserId == mineUserInfo.uid || params.reEnter))
            })
            localBroadcast.sendBroadcast(Intent().apply {
                action = "action.enter.room.service"
                putExtra("roomId", params.roomId)
            })
            // The room id is recorded before onContinue lets the live room open.
            ChatRoomUtils.currentRoomId = params.roomId
            callback.onContinue(postcard)
        } else if (path == "/webview/GameActivity") {
            // An enabled player blocks the game screen. Otherwise a nonzero mode still blocks it,
            // posting the event with an extra argument of 1.
            if (PlayerHolder.instance.isEnabled) {
                EventBus.getDefault().post(FinishLiveEvent(PlayerHolder.instance.mode))
                callback.onInterrupt(null)
                return
            }
            if(PlayerHolder.instance.mode != 0) {
                EventBus.getDefault().post(FinishLiveEvent(PlayerHolder.instance.mode, 1))
                callback.onInterrupt(null)
            } else {
                callback.onContinue(postcard)
            }
        } else {
            callback.onContinue(postcard)
        }
    }


    companion object {
        /**
         * Placed in the companion but given the instance as an argument, so it can reach the
         * private context field.
         */
        private fun showPleaseFinishCallToast(interceptor: CallInterceptor) {
            interceptor.context?.let {
                ContextUtils.showToastRes(it, R.string.common_please_finish_call)
            }
        }
    }
}
