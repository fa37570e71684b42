/*
 * Handles the room password dialog: confirm sends the entered text for verification, and cancel
 * closes the dialog, exits with code 13 and finishes the activity.
 */
package com.valsafen.liveroom.view

import com.valsafen.view.dialog.ChatRoomPwdDialog

class ChatRoomPwdListener(private val fragment: LiveRoomFragment) : ChatRoomPwdDialog.ConfirmListener {
    override fun onConfirm(content: String) {
        val liveRoomFragment = this.fragment
        val viewModel = liveRoomFragment.chatRoomViewModel
        val liveRoom = liveRoomFragment.liveRoom
        val roomId = liveRoom?.roomId
        // Throws if liveRoom or its roomId is null, so both must be set before the dialog can be
        // confirmed.
        val roomIdSafe = roomId!!  // "!!" 使其非空
        viewModel.checkVerifyPassword(roomIdSafe, content)
    }

    override fun onCancel() {
        this.fragment.pwdDialog?.dismissAllowingStateLoss()
        this.fragment.chatRoomPwdDialog = null
        this.fragment.exitRoom(13)
        this.fragment.hostActivity.finish()
    }
}
