/*
 * Holds the LiveRoomFragment it was built with and, on confirm, only nulls that fragment's
 * confirmDialog field; no other state changes.
 */
package com.valsafen.liveroom.view

import com.valsafen.base.widget.SingleConfirmDialog

/**
 * Confirms the "my network is poor" notice shown to the publishing host. The live still ends
 * through the pending message 10005; only the dialog reference is cleared here.
 */
class SelfNetConfirmListener(private val fragment: LiveRoomFragment) : SingleConfirmDialog.OnConfirmListener {
    override fun onConfirm() {
        this.fragment.confirmDialog = null
    }
}
