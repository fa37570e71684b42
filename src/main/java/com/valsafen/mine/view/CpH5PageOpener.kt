/*
 * Opens the CP web page for the user on the details screen, building the page's query from the
 * activity's state and the app config.
 */
package com.valsafen.mine.view

import app.nav.GameRouter
import app.user.AppConfigManager
import com.valsafen.common.model.AppConfigInfo
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.network.business.entity.mine.UserDetailsInfo

class CpH5PageOpener(private val activity: UserDetailsActivity?) :
    Function1<UserDetailsInfo?, Unit?> {
    override fun invoke(userInfo: UserDetailsInfo?) {
        openCpPage(userInfo)
    }

    fun openCpPage(userInfo: UserDetailsInfo?) {
        // The page opens only once user info is present; a null value throws here.
        requireNotNull(userInfo)
        val config: AppConfigInfo? = AppConfigManager.getAppConfig()
        if (config != null) {
            // Nothing opens when the config, its h5Management or its cpUrl is missing.
            if (config.h5Management != null && config.h5Management.cpUrl != null) {
                // Example: on the user's own page with targetUid 42 and a status bar height of 24,
                // the URL ends in ?isOwnPage=1&targetUid=42&topHeight=24.
                GameRouter.openWebView(
                    config.h5Management.cpUrl + "?isOwnPage=" + (if (activity!!
                            .isSelf
                    ) 1 else 0) +
                            "&targetUid=" + activity.targetUid + "&topHeight=" + ImmersionBarExt.getStatusBarHeight(activity)
                )
            }
        }
    }
}
