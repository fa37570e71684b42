/*
 * Declares a routed service that enters a live room and logs into a room, reporting the outcome to
 * a callback.
 */
package com.valsafen.service

import com.alibaba.android.arouter.facade.template.IProvider

interface ILiveRoomManager : IProvider {

    /**
     * 加入直播间
     */
    fun enterRoom(roomId: Int, type: Int, uid: Int, streamId: String)

    fun loginRoom(roomId: String, token: String, callback: ILoginSdkRoomCallback)
}
