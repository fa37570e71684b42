/*
 * Opens the gift dialog aimed at the shown user and sends each gift sent from it to
 * GiftAnimationPlayer for playback.
 */
package com.valsafen.mine.view

import com.valsafen.network.business.entity.mine.UserDetailsInfo
import com.valsafen.widget.gift.GiftDialogFragment

class GiftDialogOpener(private val activity: UserDetailsActivity?) :
    Function1<UserDetailsInfo?, Unit?> {
    override fun invoke(userInfo: UserDetailsInfo?) {
        sendGift(userInfo)
    }

    fun sendGift(userInfo: UserDetailsInfo?) {
        requireNotNull(userInfo)
        // Only the target uid comes from userInfo, which must be non-null or requireNotNull
        // throws.
        val dialog: GiftDialogFragment = GiftDialogFragment.newInstance(
            1,
            0,
            userInfo.uid,
            0,
            isHost = false
        )
        // showNow attaches the dialog at once, before the send callback is set on the next line.
        dialog.showNow(activity!!.getSupportFragmentManager(), "GiftDialogFragment")
        dialog.setSendCallback(GiftAnimationPlayer)
    }
}
