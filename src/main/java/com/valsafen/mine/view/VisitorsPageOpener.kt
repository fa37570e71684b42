/*
 * Callback that sends the user to the visitors screen for the given user details. Extending
 * Function1 lets an instance stand in for a (UserDetailsInfo?) -> Unit? lambda, and invoke simply
 * delegates to openVisitors.
 */
package com.valsafen.mine.view

import android.view.View
import com.valsafen.network.business.entity.mine.UserDetailsInfo
import app.nav.MineRouter

class VisitorsPageOpener(private val activity: UserDetailsActivity?) :
    Function1<UserDetailsInfo?, Unit?> {
    override fun invoke(userInfo: UserDetailsInfo?) {
        openVisitors(userInfo)
    }

    fun openVisitors(userInfo: UserDetailsInfo?) {
        // A null info throws IllegalArgumentException before any navigation happens.
        requireNotNull(userInfo)
        // The visitors screen gets the info's uid and visitorStealth flag; afterwards the badge
        // hides, needing non-null activity and binding.
        MineRouter.navigateToVisitors(
            userInfo.uid,
            userInfo.visitorStealth
        )
        activity!!.viewBinding.tvVisitorsNews.setVisibility(
            View.GONE
        )
    }
}
