package app.nav

import android.app.Activity
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.user.DLUIDUtil
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import router.ARouterProxy

/**
 * Every route string must match the path registered on the target screen. Extras are read there by
 * key, so a renamed key drops the value silently instead of failing here.
 */
object MineRouter {

    fun navigateToFamilySearch() {
        ARouterProxy.getInstance().build("/mine/FamilySearchActivity").navigation()
    }

    fun navigateToFamilySet(familyId: Int, userRole: Int, familyApproveNum: Int) {
        ARouterProxy.getInstance().build("/mine/FamilySetActivity")
            .withInt("familyId", familyId)
            .withInt("userRole", userRole)
            .withInt("familyApproveNum", familyApproveNum)
            .navigation()
    }

    fun navigateToFans() {
        ARouterProxy.getInstance().build("/mine/FansActivity").navigation()
    }

    fun navigateToFansClubDetail() {
        ARouterProxy.getInstance().build("/mine/FansClubDetailActivity").navigation()
    }

    fun navigateToFansGroupUserList(groupId: String) {
        ARouterProxy.getInstance().build("/mine/FansGroupUserListActivity")
            .withString("groupId", groupId)
            .navigation()
    }

    fun navigateToFeedback() {
        ARouterProxy.getInstance().build("/mine/FeedbackActivity").navigation()
    }

    fun navigateToFollows() {
        ARouterProxy.getInstance().build("/mine/FollowsActivity").navigation()
    }

    fun navigateToFriends() {
        ARouterProxy.getInstance().build("/mine/FriendsActivity").navigation()
    }

    fun navigateToGeneralSetting(generalGuide: Boolean) {
        ARouterProxy.getInstance().build("/mine/GeneralSettingActivity")
            .withBoolean("generalGuide", generalGuide)
            .navigation()
    }

    fun navigateToPermissionSet() {
        ARouterProxy.getInstance().build("/mine/PermissionSetActivity").navigation()
    }

    fun navigateToPrivacySet() {
        ARouterProxy.getInstance().build("/mine/view/PrivacySetActivity").navigation()
    }

    fun navigateToServiceList() {
        ARouterProxy.getInstance().build("/mine/ServiceListActivity").navigation()
    }

    fun navigateToSet() {
        ARouterProxy.getInstance().build("/mine/SetActivity").navigation()
    }

    /**
     * Same route as navigateToSet; only the "userInfo" extra differs.
     */
    fun navigateToSetWithUserInfo(userInfo: Parcelable) {
        ARouterProxy.getInstance().build("/mine/SetActivity")
            .withParcelable("userInfo", userInfo)
            .navigation()
    }

    fun navigateToStore() {
        ARouterProxy.getInstance().build("/mine/StoreActivity").navigation()
    }

    fun navigateToSwitchLanguage() {
        ARouterProxy.getInstance().build("/mine/SwitchLanguageActivity").navigation()
    }

    /**
     * The result comes back to the activity's onActivityResult under request code 515.
     */
    fun navigateToAccountUpdatePhone(activity: Activity) {
        val postcard =
            ARouterProxy.getInstance().build("/mine/AccountUpdatePhone")
        postcard.navigation(activity, 515)
    }

    /**
     * The Postcard builder changes the postcard in place, so dropping the return of withString
     * still leaves both extras on the postcard that navigates.
     */
    fun navigateToAccountVerifyCode(activity: Activity, phone: String, nationCode: String) {
        val postcard =
            ARouterProxy.getInstance().build("/mine/AccountVerifyCode")
        // nationCode is sent under "countryCode". navigateToAccountSetPassword uses the key
        // "nationCode" for the same kind of value.
        postcard.withString("phone", phone)
            .withString("countryCode", nationCode)
        postcard.navigation(activity, 516)
    }

    /**
     * Guest users get the login dialog, and the screen never opens for them.
     */
    fun navigateToUserDetails(targetUid: Int, position: Int = 0) {
        if (DLUIDUtil.isGuestUser) {
            DialogUtils.loginDialog(true)
        } else {
            ARouterProxy.getInstance().build("/mine/UserDetailsActivity")
                .withInt("targetUid", targetUid)
                .withInt("position", position)
                .navigation()
        }
    }

    fun navigateToUserWallet(position: Int = 0) {
        if (DLUIDUtil.isGuestUser) {
            DialogUtils.loginDialog(true)
        } else {
            ARouterProxy.getInstance().build("/mine/UserWalletActivity")
                .withInt("position", position)
                .navigation()
        }
    }

    fun navigateToVisitors(uid: Int, visitorStealth: Int) {
        ARouterProxy.getInstance().build("/mine/VisitorsActivity")
            .withInt("uid", uid)
            .withInt("visitorStealth", visitorStealth)
            .navigation()
    }


    fun navigateToWalletHistoryDetails(id: Int) {
        ARouterProxy.getInstance().build("/mine/WalletHistoryDetailsActivity")
            .withInt("id", id)
            .navigation()
    }

    /**
     * navigation() returns Any?. The cast throws if the route resolves to null or to something
     * that is not a Fragment.
     */
    fun getMineFlutterFragment(): Fragment {
        return ARouterProxy.getInstance().build("/mine/MineFlutterFragment").navigation() as Fragment
    }

    fun navigateToAboutUs() {
        ARouterProxy.getInstance().build("/mine/AboutUsActivity").navigation()
    }

    /**
     * type is both the extra and the request code, so the caller's onActivityResult must match on
     * the same type value.
     */
    fun navigateToAccountBindingPhone(activity: Activity, type: Int) {
        val postcard = ARouterProxy.getInstance().build("/mine/AccountBindingPhone")
        postcard.withInt("type", type).navigation(activity, type)
    }

    /**
     * nationCode and smsCode go through as null extras when omitted.
     */
    fun navigateToAccountSetPassword(
        activity: Activity,
        type: Int,
        phone: String,
        nationCode: String? = null,
        smsCode: String? = null
    ) {
        ARouterProxy.getInstance().build("/mine/AccountSetPassword")
            .withInt("type", type)
            .withString("phone", phone)
            .withString("nationCode", nationCode)
            .withString("smsCode", smsCode)
            .navigation(activity, type)
    }

    /**
     * A null phone is sent as "", so the screen always receives a non-null string.
     */
    fun navigateToAccountVerifyPassword(activity: Activity, type: Int, phone: String?) {
        ARouterProxy.getInstance().build("/mine/AccountVerifyPassword")
            .withInt("type", type)
            .withString("phone", phone ?: "")
            .navigation(activity, type)
    }

    /**
     * Both branches use request code 519. The callback only adds ARouter's found/lost/arrival
     * notifications.
     */
    fun navigateToAnchorCamera(
        activity: Activity,
        type: String,
        callback: NavigationCallback? = null
    ) {
        val postcard = ARouterProxy.getInstance().build("/mine/AnchorCamera")
        postcard.withString("type", type)
        if (callback == null) {
            postcard.navigation(activity, 519)
        } else {
            postcard.navigation(activity, 519, callback)
        }

    }

    fun navigateToAnchorCenter() {
        ARouterProxy.getInstance().build("/mine/AnchorCenterActivity").navigation()
    }

    /**
     * Keys carry an "extra" prefix, and unionBalance is sent under "extraCoinBalance".
     */
    fun navigateToAnchorCenterMore(
        unionId: Int,
        unionName: String,
        unionBalance: String,
        date: String
    ) {
        ARouterProxy.getInstance().build("/mine/AnchorCenterMoreActivity")
            .withInt("extraUnionId", unionId)
            .withString("extraUnionName", unionName)
            .withString("extraCoinBalance", unionBalance)
            .withString("extraDate", date)
            .navigation()
    }

    fun navigateToAnchorCert(isBindingPhone: Boolean, location: Int) {
        ARouterProxy.getInstance().build("/mine/AnchorCert")
            .withBoolean("isBindingPhone", isBindingPhone)
            .withInt("location", location)
            .navigation()
    }

    fun navigateToAnchorLiveHistory(date: String) {
        ARouterProxy.getInstance().build("/mine/AnchorLiveHistoryActivity")
            .withString("date", date)
            .navigation()
    }

    /**
     * -1 is sent when the caller gives no type. It is not mapped or checked here.
     */
    fun navigateToBackpack(type: Int = -1) {
        ARouterProxy.getInstance().build("/mine/BackpackActivity")
            .withInt("type", type)
            .navigation()
    }

    fun navigateToBackpackExpire() {
        ARouterProxy.getInstance().build("/mine/BackpackExpireActivity").navigation()
    }

    fun navigateToBlacklist() {
        ARouterProxy.getInstance().build("/mine/BlacklistActivity").navigation()
    }

    fun navigateToEditUserInfo(userInfo: Parcelable) {
        ARouterProxy.getInstance().build("/mine/EditUserInfoActivity")
            .withParcelable("userInfo", userInfo)
            .navigation()
    }

    fun navigateToFamilyAdminsEdit(familyId: Int) {
        ARouterProxy.getInstance().build("/mine/FamilyAdminsEditActivity")
            .withInt("familyId", familyId)
            .navigation()
    }

    /**
     * Both arguments are Ints, so swapping them at a call site compiles and sends the wrong IDs.
     */
    fun navigateToFamilyAdminsSet(type: Int, familyId: Int) {
        ARouterProxy.getInstance().build("/mine/FamilyAdminsSetActivity")
            .withInt("familyId", familyId)
            .withInt("type", type)
            .navigation()
    }

    fun navigateToFamilyCreate(familyId: Int) {
        ARouterProxy.getInstance().build("/mine/FamilyCreateActivity")
            .withInt("familyId", familyId)
            .navigation()
    }

    /**
     * Same route as navigateToFamilyCreate, but with a different set of extras.
     */
    fun navigateToFamilyCreateWithInfo(
        isCreate: Boolean,
        diamond: String,
        familyTag: String
    ) {
        ARouterProxy.getInstance().build("/mine/FamilyCreateActivity")
            .withBoolean("isCreate", isCreate)
            .withString("diamond", diamond)
            .withString("familyTag", familyTag)
            .navigation()
    }

    fun navigateToFamilyDailyStar(familyId: Int) {
        ARouterProxy.getInstance().build("/mine/FamilyDailyStarActivity")
            .withInt("familyId", familyId)
            .navigation()
    }

    fun navigateToFamilyInfo(familyId: Int) {
        if (DLUIDUtil.isGuestUser) {
            DialogUtils.loginDialog(true)
        } else {
            ARouterProxy.getInstance().build("/mine/FamilyInfoActivity")
                .withInt("familyId", familyId)
                .navigation()
        }
    }

    fun navigateToFamilyMemberSearch(familyId: Int) {
        ARouterProxy.getInstance().build("/mine/FamilyMemberSearchActivity")
            .withInt("familyId", familyId)
            .navigation()
    }

    fun navigateToFamilyNewMembers(familyId: Int) {
        ARouterProxy.getInstance().build("/mine/FamilyNewMembersActivity")
            .withInt("familyId", familyId)
            .navigation()
    }

    fun navigateToFamilyReport(targetUid: Int, familyId: Int) {
        ARouterProxy.getInstance().build("/mine/FamilyReportActivity")
            .withInt("targetUid", targetUid)
            .withInt("familyId", familyId)
            .navigation()
    }
}
