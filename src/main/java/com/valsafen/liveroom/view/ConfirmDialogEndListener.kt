/*
 * On dialog confirmation, zeroes poorNetCountRecv, calls settingLianMaiData for the room and drops
 * queued handler messages with code 10005.
 */
package com.valsafen.liveroom.view

import com.valsafen.base.widget.SingleConfirmDialog

class ConfirmDialogEndListener(private val fragment: LiveRoomFragment)
    : SingleConfirmDialog.OnConfirmListener {
    override fun onConfirm() {
        fragment.poorNetCountRecv = 0
        fragment.roomViewModel.settingLianMaiData(fragment.roomId)
        fragment.mLiveHandler.removeMessages(10005)
    }
}
