/*
 * Sends a retention update with true for the activity's target user once user info is present.
 */
package com.valsafen.mine.view

import com.valsafen.network.business.entity.mine.UserDetailsInfo

class RetentionFollowOn(private val activity: UserDetailsActivity?) :
    Function1<UserDetailsInfo?, Unit?> {
    override fun invoke(userInfo: UserDetailsInfo?) {
        retainUser(userInfo)
    }

    fun retainUser(userInfo: UserDetailsInfo?) {
        requireNotNull(userInfo)
        // A null activity or userInfo throws before any request is made.
        activity!!.userViewModel.updateUserRetention(activity.targetUid, true)
    }
}
