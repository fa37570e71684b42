package app.nav

import android.os.Parcelable
import androidx.fragment.app.Fragment
import q.ARouterProxy
import app.user.UserSession

object MessageRouter {

    /**
     * Both fragment getters cast the result, which throws if the route yields null or a
     * non-Fragment.
     */
    fun getChatFragment(): Fragment {
        return ARouterProxy.router
            .build( "/message/chat")
            .navigation() as Fragment
    }

    fun getChatListFragment(): Fragment {
        return ARouterProxy.router
            .build( "/message/chatList")
            .navigation() as Fragment
    }

    fun openActivityAnnounce(currentPage: Int) {
        ARouterProxy.router.build("/message/ActivityAnnounceActivity")
            .withInt("currentPage", currentPage)
            .navigation()
    }

    fun openFamilyNotice() {
        ARouterProxy.router.build("/message/FamilyNoticeActivity").navigation()
    }

    fun openFriendList() {
        ARouterProxy.router.build("/message/FriendListActivity").navigation()
    }

    /**
     * The announcement is sent under "activityAnnounceInfo", and extraType is always included.
     */
    fun openFriendSelect(activityAnnounceInfo: Parcelable, extraType: Int) {
        ARouterProxy.router.build("/message/FriendSelectActivity")
            .withParcelable("activityAnnounceInfo", activityAnnounceInfo)
            .withInt("extraType", extraType)
            .navigation()
    }

    fun openOfficialNotice() {
        ARouterProxy.router.build("/message/OfficialNoticeActivity").navigation()
    }

    fun openChat(targetUid: String, nickName: String, avatarUrl: String) {
        // Signed-out users get a cancelable login screen instead of the chat, and the chat is not
        // opened afterwards.
        if (UserSession.needsLogin()){
            LoginRouter.openLoginCancelable(true)
        }else{
            ARouterProxy.router.build("/message/ChatActivity")
                .withString("targetUid", targetUid)
                .withString("nickName", nickName)
                .withString("avatarUrl", avatarUrl)
                .navigation()
        }
    }

    /**
     * Unlike openChat, this route has no login check.
     */
    fun openMessageReport(targetUid: String) {
        ARouterProxy.router.build("/message/MessageReportActivity")
            .withString("targetUid", targetUid)
            .navigation()
    }

    fun openSystemNotice() {
        ARouterProxy.router.build("/message/SystemNoticeActivity").navigation()
    }

    fun openUnionMsg() {
        ARouterProxy.router.build("/message/UnionMsgActivity").navigation()
    }
}
