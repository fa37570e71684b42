/*
 * Opens the follows list. As a Function1 object it fits wherever a (UserDetailsInfo?) -> Unit? is
 * expected, and it always returns Unit.
 */
package com.valsafen.mine.view

import com.valsafen.network.business.entity.mine.UserDetailsInfo
import app.nav.MineRouter

object FollowsPageOpener : Function1<UserDetailsInfo?, Unit?> {
    override fun invoke(userInfo: UserDetailsInfo?) {
        openFollows(userInfo)
    }

    fun openFollows(userInfo: UserDetailsInfo?) {
        // Null info throws IllegalArgumentException; the follows route itself takes no arguments.
        requireNotNull(userInfo)
        MineRouter.navigateToFollows()
    }
}
