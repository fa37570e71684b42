/*
 * Opens the user details screen for the CP user held in bean, by that user's uid.
 */
package com.valsafen.mine.view

import com.valsafen.network.business.entity.mine.CPUserInfo
import app.nav.MineRouter

class UserPageOpener(private val bean: CPUserInfo) : Function0<Unit> {
    override fun invoke() {
        openUserPage()
    }

    fun openUserPage() {
        MineRouter.navigateToUserDetails(bean.uid)
    }
}
