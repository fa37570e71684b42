/*
 * Builds two share links by turning the activity's user info and CP detail list into JSON,
 * encrypting each with AES, and handing them to the share view model.
 */
package com.valsafen.mine.view

import com.valsafen.common.utils.CryptoUtils
import com.valsafen.network.business.entity.mine.UserDetailsInfo
import app.json.MCJsonUtil

class ShareLinkGenerator(private val activity: UserDetailsActivity?) :
    Function1<UserDetailsInfo?, Unit?> {
    override fun invoke(userInfo: UserDetailsInfo?) {
        generateShareLinks(userInfo)
    }

    fun generateShareLinks(userInfo: UserDetailsInfo?) {
        requireNotNull(userInfo)
        // The passed userInfo only gates the call; the payload comes from activity.userInfo. A
        // null encryption result throws.
        val cryptoInfo: String = CryptoUtils.encryptAes(MCJsonUtil.toJson(activity!!.userInfo))!!
        val cryptoCpInfo: String = CryptoUtils.encryptAes(MCJsonUtil.toJson(activity.cpDetailList))!!
        // generateLink takes the user payload, generateLinkMore the CP payload.
        activity.shareViewModel.generateLink(cryptoInfo)
        activity.shareViewModel.generateLinkMore(cryptoCpInfo)
    }
}
