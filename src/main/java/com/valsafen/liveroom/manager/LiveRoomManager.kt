/*
 * Routes a request to enter a live room by the activity on top of the stack: over a
 * LiveRoomActivity it leaves the room shown and opens the new one through LiveRoomRouter,
 * otherwise it hands the parameters to ChatRoomUtils. Login goes straight to LiveRoomManager2 with
 * its boolean flag set to false, and init does nothing.
 */
package com.valsafen.liveroom.manager

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.service.ILiveRoomManager
import com.valsafen.service.ILoginSdkRoomCallback
import com.valsafen.utils.ChatRoomUtils
import com.lib.live.LiveRoomManager2
import app.nav.LiveRoomRouter

@Route(path = "/liveroom/RoomManager")
class LiveRoomManager : ILiveRoomManager {
    override fun init(context: Context?) {
    }

    override fun enterRoom(roomId: Int, type: Int, uid: Int, streamId: String) {
        val currentActivity = ActivityUtils.getTopActivity()
        // With no top activity, or one that is finishing or destroyed, the call returns and no
        // room is entered.
        if (currentActivity==null || currentActivity.isFinishing || currentActivity.isDestroyed) return
        if (currentActivity is LiveRoomActivity) {
            val liveRoomActivity: LiveRoomActivity = currentActivity
            val currentLiveRoomFragment = liveRoomActivity.getCurrentFragment()
            // Asking for the room already shown does nothing. A different id, or no fragment at
            // all, leaves the old room before the new one opens.
            if (currentLiveRoomFragment == null || roomId != currentLiveRoomFragment.roomId) {
                val lastFragment = liveRoomActivity.getCurrentFragment()
                lastFragment?.exitRoom(9)
                val enterRoomParams = EnterRoomParams(streamId, uid, roomId, type = type)
                LiveRoomRouter.openLiveRoom(enterRoomParams)
            }
        } else {
            val enterRoomParams = EnterRoomParams(streamId, uid, roomId, type = type)
            ChatRoomUtils.enterRoom(enterRoomParams)
        }
    }

    override fun loginRoom(roomId: String, token: String, callback: ILoginSdkRoomCallback){
        LiveRoomManager2.instance.loginRoom(roomId,token,false,callback)
    }
}
