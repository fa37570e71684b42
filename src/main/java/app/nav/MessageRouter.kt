/*
 * Builds the chat fragments and opens the message screens through ARouter. openChat alone checks
 * UserSession.needsLogin(), and when it returns true it sends the user to the cancelable login
 * screen instead of the chat. The report screen and the other openers navigate without that check.
 */
package app.nav

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import app.user.UserSession

object MessageRouter {

    /**
     * Both fragment getters cast the navigation result and throw if the route yields null or a
     * non-Fragment.
     */
    fun getChatFragment(): Fragment {
        return ARouter.getInstance()
            .build( "/message/chat")
            .navigation() as Fragment
    }

    fun getChatListFragment(): Fragment {
        return ARouter.getInstance()
            .build( "/message/chatList")
            .navigation() as Fragment
    }

    /**
     * currentPage is sent as given, with no range check here.
     */
    fun openActivityAnnounce(currentPage: Int) {
        ARouter.getInstance().build("/message/ActivityAnnounceActivity")
            .withInt("currentPage", currentPage)
            .navigation()
    }

    fun openFamilyNotice() {
        ARouter.getInstance().build("/message/FamilyNoticeActivity").navigation()
    }

    fun openFriendList() {
        ARouter.getInstance().build("/message/FriendListActivity").navigation()
    }

    /**
     * The announcement goes as a Parcelable under activityAnnounceInfo, with extraType sent beside
     * it.
     */
    fun openFriendSelect(activityAnnounceInfo: Parcelable, extraType: Int) {
        ARouter.getInstance().build("/message/FriendSelectActivity")
            .withParcelable("activityAnnounceInfo", activityAnnounceInfo)
            .withInt("extraType", extraType)
            .navigation()
    }

    fun openOfficialNotice() {
        ARouter.getInstance().build("/message/OfficialNoticeActivity").navigation()
    }

    /**
     * targetUid travels as a String, as in openMessageReport.
     */
    fun openChat(targetUid: String, nickName: String, avatarUrl: String) {
        if (UserSession.needsLogin()){
            LoginRouter.openLoginCancelable(true)
        }else{
            ARouter.getInstance().build("/message/ChatActivity")
                .withString("targetUid", targetUid)
                .withString("nickName", nickName)
                .withString("avatarUrl", avatarUrl)
                .navigation()
        }
    }

    fun openMessageReport(targetUid: String) {
        ARouter.getInstance().build("/message/MessageReportActivity")
            .withString("targetUid", targetUid)
            .navigation()
    }

    fun openSystemNotice() {
        ARouter.getInstance().build("/message/SystemNoticeActivity").navigation()
    }

    fun openUnionMsg() {
        ARouter.getInstance().build("/message/UnionMsgActivity").navigation()
    }
}
