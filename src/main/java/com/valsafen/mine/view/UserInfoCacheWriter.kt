package com.valsafen.mine.view

import com.valsafen.network.business.entity.mine.UserDetailsInfo
import app.nav.MineRouter

object UserInfoCacheWriter : Function1<UserDetailsInfo?, Unit?> {
    override fun invoke(it: UserDetailsInfo?) {
        saveUserInfo(it)
    }

    fun saveUserInfo(it: UserDetailsInfo?) {
        // Null info throws IllegalArgumentException before the edit screen opens.
        requireNotNull(it)
        MineRouter.navigateToEditUserInfo(it)
    }
}
