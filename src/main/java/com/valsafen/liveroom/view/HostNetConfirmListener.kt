/*
 * Resets two fields of the LiveRoomFragment it was built with, so it must be created with that
 * fragment and passed as a dialog's confirm callback.
 */
package com.valsafen.liveroom.view

import com.valsafen.base.widget.SingleConfirmDialog

/**
 * Confirms the "host's network is poor" notice: the pull-quality counter starts again from 0 and
 * the dialog reference is cleared, so a later run of bad reports can show it again.
 */
class HostNetConfirmListener(private val fragment: LiveRoomFragment) : SingleConfirmDialog.OnConfirmListener {
    override fun onConfirm() {
        this.fragment.chatState = 0
        this.fragment.secondConfirmDialog = null
    }
}
