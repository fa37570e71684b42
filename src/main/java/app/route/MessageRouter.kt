/*
 * Opens messaging screens and builds chat fragments through ARouter paths. Here targetUid travels
 * as a String extra, unlike DynamicRouter where it is an Int. The fragment getters cast the
 * navigation result and throw when it is null or not a Fragment.
 */
package app.route

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

object MessageRouter {

    /**
     * All three arguments are non-null Strings placed under their own keys.
     */
    fun openChat(targetUid: String, nickName: String, avatarUrl: String) {
        ARouter.getInstance().build("/message/ChatActivity")
            .withString("targetUid", targetUid)
            .withString("nickName", nickName)
            .withString("avatarUrl", avatarUrl)
            .navigation()
    }

    fun openMessageReport(targetUid: String) {
        ARouter.getInstance().build("/message/MessageReportActivity")
            .withString("targetUid", targetUid)
            .navigation()
    }

    fun getChatFragment(): Fragment {
        // The /message/chat route is cast to a Fragment even though its path carries no Fragment
        // suffix.
        return ARouter.getInstance().build("/message/chat").navigation() as Fragment
    }

    fun getChatListFragment(): Fragment {
        return ARouter.getInstance().build("/message/chatList").navigation() as Fragment
    }

    fun openFriendList() {
        ARouter.getInstance().build("/message/FriendListActivity").navigation()
    }

    fun openOfficialNotice() {
        ARouter.getInstance().build("/message/OfficialNoticeActivity").navigation()
    }

    fun openSystemNotice() {
        ARouter.getInstance().build("/message/SystemNoticeActivity").navigation()
    }

    fun openUnionMsg() {
        ARouter.getInstance().build("/message/UnionMsgActivity").navigation()
    }

}
