/*
 * Opens the fans list from the user details page, then hides that page's tvFansNews view. The
 * activity it is built with supplies that view.
 */
package com.valsafen.mine.view

import android.view.View
import com.valsafen.network.business.entity.mine.UserDetailsInfo
import app.nav.MineRouter

class FansPageOpener(private val activity: UserDetailsActivity?) :
    Function1<UserDetailsInfo?, Unit?> {
    override fun invoke(userInfo: UserDetailsInfo?) {
        openFans(userInfo)
    }

    fun openFans(userInfo: UserDetailsInfo?) {
        requireNotNull(userInfo)
        // Navigation happens first, then the fans badge is hidden; a null activity or binding
        // throws at that point.
        MineRouter.navigateToFans()
        activity!!.viewBinding.tvFansNews.setVisibility(View.GONE)
    }
}
