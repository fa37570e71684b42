/*
 * Handles the follow action on the details screen, either refusing with a toast or passing the
 * request to the activity's user view model.
 */
package com.valsafen.mine.view

import com.valsafen.common.utils.ContextUtils
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.UserDetailsInfo

class FollowGuard(private val activity: UserDetailsActivity?) :
    Function1<UserDetailsInfo?, Unit?> {
    override fun invoke(userInfo: UserDetailsInfo?) {
        followUser(userInfo)
    }

    fun followUser(userInfo: UserDetailsInfo?) {
        // A notFollow of 1 shows the cannot-follow toast; any other value goes ahead. A null
        // userInfo throws.
        if (userInfo!!.notFollow == 1) {
            ContextUtils.showToast(
                activity!!,
                activity.getString(R.string.mine_user_can_not_follow)
            )
        } else {
            // Passes false as the second argument, where RetentionFollowOn passes true for the
            // same target.
            activity!!.userViewModel.updateUserRetention(activity.targetUid, false)
        }
    }
}
