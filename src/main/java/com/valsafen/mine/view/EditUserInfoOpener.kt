/*
 * Opens the user-info editor with the given details. As a Function1 object it can be passed
 * wherever a (UserDetailsInfo?) -> Unit? is expected.
 */
package com.valsafen.mine.view

import com.valsafen.network.business.entity.mine.UserDetailsInfo
import app.nav.MineRouter

object EditUserInfoOpener : Function1<UserDetailsInfo?, Unit?> {
    override fun invoke(userInfo: UserDetailsInfo?) {
        openEditUserInfo(userInfo)
    }

    fun openEditUserInfo(userInfo: UserDetailsInfo?) {
        // Null info throws IllegalArgumentException before the edit screen opens.
        requireNotNull(userInfo)
        MineRouter.navigateToEditUserInfo(userInfo)
    }
}
