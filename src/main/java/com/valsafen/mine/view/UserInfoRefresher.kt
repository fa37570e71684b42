package com.valsafen.mine.view

import com.valsafen.network.business.entity.mine.UserDetailsInfo
import app.nav.MineRouter

object UserInfoRefresher : Function1<UserDetailsInfo?, Unit?> {
    override fun invoke(userInfo: UserDetailsInfo?) {
        refreshUserInfo(userInfo)
    }

    fun refreshUserInfo(userInfo: UserDetailsInfo?) {
        // Null info throws IllegalArgumentException; the follows route itself takes no arguments.
        requireNotNull(userInfo)
        MineRouter.navigateToFollows()
    }
}
