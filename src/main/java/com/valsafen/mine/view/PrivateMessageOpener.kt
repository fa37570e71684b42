/*
 * Starts a chat with the shown user unless they have closed private messages, in which case a
 * toast explains it instead.
 */
package com.valsafen.mine.view

import app.nav.MessageRouter
import com.valsafen.common.utils.ContextUtils
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.UserDetailsInfo

class PrivateMessageOpener(private val activity: UserDetailsActivity?) :
    Function1<UserDetailsInfo?, Unit?> {
    override fun invoke(userInfo: UserDetailsInfo?) {
        sendPrivateMessage(userInfo)
    }

    fun sendPrivateMessage(userInfo: UserDetailsInfo?) {
        // A notPrivate of 1 blocks the chat; any other value opens it. A null userInfo throws
        // here.
        if (userInfo!!.notPrivate == 1) {
            ContextUtils.showToast(
                activity!!,
                activity.getString(R.string.mine_user_close_send_message)
            )
        } else {
            // The chat is keyed by the activity's targetUid as a string, while nickname and avatar
            // come from the loaded user info.
            MessageRouter.openChat(
                activity!!.targetUid.toString(),
                userInfo.nickName,
                userInfo.avatar
            )
        }
    }
}
