package com.valsafen.mine.view

import android.view.View
import com.valsafen.network.business.entity.mine.UserDetailsInfo
import app.nav.MineRouter
import mine.binding.UserDetailBinding

class VisitorStealthUpdater(private val activity: UserDetailsActivity?) :
    Function1<UserDetailsInfo?, Unit?> {
    override fun invoke(it: UserDetailsInfo?) {
        updateVisitorState(it)
    }

    fun updateVisitorState(it: UserDetailsInfo?) {
        requireNotNull(it)
        // The visitors screen gets the info's uid and visitorStealth flag; afterwards the badge
        // hides, needing non-null activity and binding.
        MineRouter.navigateToVisitors(
            it.uid,
            it.visitorStealth
        )
        (activity!!.viewBinding as UserDetailBinding?)!!.tvVisitorsNews.setVisibility(
            View.GONE
        )
    }
}
