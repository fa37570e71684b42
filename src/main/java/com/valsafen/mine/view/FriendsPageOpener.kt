/*
 * Opens the friends list. The details argument is only checked for null, and the object can be
 * passed as a (UserDetailsInfo?) -> Unit? function.
 */
package com.valsafen.mine.view

import com.valsafen.network.business.entity.mine.UserDetailsInfo
import app.nav.MineRouter

object FriendsPageOpener : Function1<UserDetailsInfo?, Unit?> {
    override fun invoke(userInfo: UserDetailsInfo?) {
        openFriends(userInfo)
    }

    fun openFriends(userInfo: UserDetailsInfo?) {
        // Null info throws IllegalArgumentException; the friends route itself takes no arguments.
        requireNotNull(userInfo)
        MineRouter.navigateToFriends()
    }
}
