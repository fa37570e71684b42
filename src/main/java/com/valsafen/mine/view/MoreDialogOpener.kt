/*
 * Shows the more-options dialog for the target user with the current blacklist flag, and writes
 * changes back through BlackListChangeListener.
 */
package com.valsafen.mine.view

import com.valsafen.mine.view.dialog.UserMoreDialog
import com.valsafen.network.business.entity.mine.UserDetailsInfo

class MoreDialogOpener(private val activity: UserDetailsActivity?) :
    Function1<UserDetailsInfo?, Unit?> {
    override fun invoke(userInfo: UserDetailsInfo?) {
        showMoreDialog(userInfo)
    }

    fun showMoreDialog(userInfo: UserDetailsInfo?) {
        requireNotNull(userInfo)
        // The activity and userInfo must both be non-null; the dialog starts from userInfo's black
        // flag.
        val dialog: UserMoreDialog = UserMoreDialog.newInstance(
            activity!!.targetUid, userInfo!!.black
        )
        // The listener is attached before the dialog is shown.
        dialog.setUserMoreClickListener(BlackListChangeListener(activity))
        dialog.showNow(activity.getSupportFragmentManager(), "more")
    }
}
