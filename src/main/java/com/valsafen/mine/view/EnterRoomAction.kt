package com.valsafen.mine.view

import app.user.PlayerHolder
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.utils.ChatRoomUtils

class EnterRoomAction(
    private val streamId: String?,
    private val activity: UserDetailsActivity?,
    private val roomId: Int,
    private val avatar: String?,
    private val type: Int
) : Function0<Unit> {
    override fun invoke() {
        enterRoom()
    }

    fun enterRoom() {
        // The fifth argument is true only when the player holder's mode equals roomId; activity
        // must be non-null.
        ChatRoomUtils.enterRoom(
            EnterRoomParams(
                streamId, activity!!.targetUid, roomId, avatar,
                PlayerHolder.getInstance().mode == roomId,
                type = type
            )
        )
    }
}
