/*
 * On confirm, exits the room with code 15 unless liveState is 2, where it only dismisses
 * closeConfirmDialog; both paths reset chatState and clear secondConfirmDialog.
 */
package com.valsafen.liveroom.view

import com.valsafen.base.widget.SingleConfirmDialog

class CloseConfirmListener(private val fragment: LiveRoomFragment) : SingleConfirmDialog.OnConfirmListener {
    override fun onConfirm() {
        if (this.fragment.liveState != 2) {
            this.fragment.exitRoom(15)
        } else {
            this.fragment.closeConfirmDialog?.dismissAllowingStateLoss()
        }
        this.fragment.chatState = 0
        this.fragment.secondConfirmDialog = null
    }
}
