package com.valsafen.mine.view

import com.valsafen.network.business.entity.mine.UserDetailsInfo

class RetentionFollowOn(private val activity: UserDetailsActivity?) :
    Function1<UserDetailsInfo?, Unit?> {
    override fun invoke(it: UserDetailsInfo?) {
        retainUser(it)
    }

    fun retainUser(it: UserDetailsInfo?) {
        requireNotNull(it)
        // Passes true here, whereas FollowGuard passes false for the same target.
        activity!!.userViewModel.updateUserRetention(activity.targetUid, true)
    }
}
