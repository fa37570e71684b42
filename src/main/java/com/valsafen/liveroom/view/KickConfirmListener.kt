/*
 * On confirm, sets micSeatIndex to 0, then only dismisses kickConfirmDialog if liveState is 2 or
 * else ends the live session, and finally clears confirmDialog.
 */
package com.valsafen.liveroom.view

import com.blankj.utilcode.util.NetworkUtils
import com.valsafen.base.widget.SingleConfirmDialog

class KickConfirmListener(private val fragment: LiveRoomFragment) : SingleConfirmDialog.OnConfirmListener {
    override fun onConfirm() {
        this.fragment.micSeatIndex = 0
        if (this.fragment.liveState == 2) {
            this.fragment.kickConfirmDialog?.dismissAllowingStateLoss()
        } else {
            // When online, finishLive is asked to end mLiveId; when offline, the room exits
            // directly with code 14.
            if (NetworkUtils.isConnected()) {
                this.fragment.liveRoomViewModel.finishLive(this.fragment.mLiveId)
            } else {
                this.fragment.exitRoom(14)
            }
            // Runs on both network paths, so message 10005 is dropped from mLiveHandler whenever
            // the session is ended.
            this.fragment.mLiveHandler.removeMessages(10005)
        }
        this.fragment.confirmDialog = null
    }
}
