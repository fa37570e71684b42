/*
 * Confirm listener whose only action is closing its dialog, even after the host has saved state.
 */
package com.valsafen.liveroom.component

import com.valsafen.base.widget.SingleConfirmDialog

class DismissConfirmDialogCallback(
    private val dialog: SingleConfirmDialog
) : SingleConfirmDialog.OnConfirmListener {

    override fun onConfirm() {
        dialog.dismissAllowingStateLoss()
    }
}
