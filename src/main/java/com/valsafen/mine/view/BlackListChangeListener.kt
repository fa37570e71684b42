/*
 * Copies the blacklist flag reported by the more-options dialog into the activity's cached user
 * info.
 */
package com.valsafen.mine.view

import com.valsafen.mine.view.dialog.UserMoreDialog

class BlackListChangeListener(private val activity: UserDetailsActivity?) :
    UserMoreDialog.UserMoreClickListener {
    override fun onBlackChanged(isBlack: Boolean) {
        // Throws if the activity or its userInfo is null.
        activity!!.userInfo!!.black = isBlack
    }
}
