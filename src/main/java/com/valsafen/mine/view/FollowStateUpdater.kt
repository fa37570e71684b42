package com.valsafen.mine.view

import com.valsafen.network.business.entity.mine.UserDetailsInfo
import app.nav.MineRouter

object FollowStateUpdater : Function1<UserDetailsInfo?, Unit?> {
    override fun invoke(it: UserDetailsInfo?) {
        markFollowed(it)
    }

    fun markFollowed(it: UserDetailsInfo?) {
        // Null info throws IllegalArgumentException; the friends route itself takes no arguments.
        requireNotNull(it)
        MineRouter.navigateToFriends()
    }
}
