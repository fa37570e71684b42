/*
 * On dialog confirmation, exits the fragment's room, then resets its poor-network counter.
 */
package com.valsafen.liveroom.view

import com.valsafen.base.widget.SingleConfirmDialog

class ConfirmDialogCloseListener(private val fragment: LiveRoomFragment)
    : SingleConfirmDialog.OnConfirmListener {
    override fun onConfirm() {
        fragment.exitRoom()
        fragment.poorNetCount = 0
    }
}
