/*
 * Gathers ARouter navigation for the profile, family, wallet, anchor and account screens. Each
 * method builds a Postcard for one path, attaches extras under the keys the target reads, and
 * starts it. The account and camera helpers start for a result with the Activity passed in, so
 * that activity's onActivityResult receives the request code. Three entry points check
 * UserSession.needsLogin() first and open the cancelable login screen instead. One route returns a
 * Fragment instance rather than starting a screen.
 */
package app.nav

import android.app.Activity
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.user.UserSession
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter

object MineRouter {

    fun navigateToFamilySearch() {
        ARouter.getInstance().build("/mine/FamilySearchActivity").navigation()
    }

    fun navigateToFamilySet(familyId: Int, userRole: Int, familyApproveNum: Int) {
        ARouter.getInstance().build("/mine/FamilySetActivity")
            .withInt("familyId", familyId)
            .withInt("userRole", userRole)
            .withInt("familyApproveNum", familyApproveNum)
            .navigation()
    }

    fun navigateToFans() {
        ARouter.getInstance().build("/mine/FansActivity").navigation()
    }

    fun navigateToFansClubDetail() {
        ARouter.getInstance().build("/mine/FansClubDetailActivity").navigation()
    }

    fun navigateToFansGroupUserList(groupId: String) {
        ARouter.getInstance().build("/mine/FansGroupUserListActivity")
            .withString("groupId", groupId)
            .navigation()
    }

    fun navigateToFeedback() {
        ARouter.getInstance().build("/mine/FeedbackActivity").navigation()
    }

    fun navigateToFollows() {
        ARouter.getInstance().build("/mine/FollowsActivity").navigation()
    }

    fun navigateToFriends() {
        ARouter.getInstance().build("/mine/FriendsActivity").navigation()
    }

    fun navigateToGeneralSetting(generalGuide: Boolean) {
        ARouter.getInstance().build("/mine/GeneralSettingActivity")
            .withBoolean("generalGuide", generalGuide)
            .navigation()
    }

    fun navigateToPermissionSet() {
        ARouter.getInstance().build("/mine/PermissionSetActivity").navigation()
    }

    fun navigateToPrivacySet() {
        // This path sits under /mine/view/, unlike the others here; ARouter finds no target unless
        // the string matches the registered route exactly.
        ARouter.getInstance().build("/mine/view/PrivacySetActivity").navigation()
    }

    fun navigateToServiceList() {
        ARouter.getInstance().build("/mine/ServiceListActivity").navigation()
    }

    fun navigateToSet() {
        ARouter.getInstance().build("/mine/SetActivity").navigation()
    }

    /**
     * Shares the /mine/SetActivity path with navigateToSet, but this variant adds a userInfo
     * Parcelable, which navigateToSet never sends.
     */
    fun navigateToSetWithUserInfo(userInfo: Parcelable) {
        ARouter.getInstance().build("/mine/SetActivity")
            .withParcelable("userInfo", userInfo)
            .navigation()
    }

    fun navigateToStore() {
        ARouter.getInstance().build("/mine/StoreActivity").navigation()
    }

    fun navigateToSwitchLanguage() {
        ARouter.getInstance().build("/mine/SwitchLanguageActivity").navigation()
    }

    /**
     * Starts for a result with request code 515 and sends no extras.
     */
    fun navigateToAccountUpdatePhone(activity: Activity) {
        val postcard =
            ARouter.getInstance().build("/mine/AccountUpdatePhone")
        postcard.navigation(activity, 515)
    }

    fun navigateToAccountVerifyCode(activity: Activity, phone: String, nationCode: String) {
        val postcard =
            ARouter.getInstance().build("/mine/AccountVerifyCode")
        // withString adds to this same Postcard and returns it, so the extras are set even though
        // the result is not reassigned. The nation code goes under the key countryCode.
        postcard.withString("phone", phone)
            .withString("countryCode", nationCode)
        postcard.navigation(activity, 516)
    }

    /**
     * When UserSession.needsLogin() is true, the target is never opened and the login screen is
     * shown with the cancelable flag true. Otherwise position, defaulting to 0, goes as an Int
     * extra.
     */
    fun navigateToUserDetails(targetUid: Int, position: Int = 0) {
        if (UserSession.needsLogin()) {
            LoginRouter.openLoginCancelable(true)
        } else {
            ARouter.getInstance().build("/mine/UserDetailsActivity")
                .withInt("targetUid", targetUid)
                .withInt("position", position)
                .navigation()
        }
    }

    fun navigateToUserWallet(position: Int = 0) {
        if (UserSession.needsLogin()) {
            LoginRouter.openLoginCancelable(true)
        } else {
            ARouter.getInstance().build("/mine/UserWalletActivity")
                .withInt("position", position)
                .navigation()
        }
    }

    fun navigateToVisitors(uid: Int, visitorStealth: Int) {
        ARouter.getInstance().build("/mine/VisitorsActivity")
            .withInt("uid", uid)
            .withInt("visitorStealth", visitorStealth)
            .navigation()
    }


    fun navigateToWalletHistoryDetails(id: Int) {
        ARouter.getInstance().build("/mine/WalletHistoryDetailsActivity")
            .withInt("id", id)
            .navigation()
    }

    /**
     * With no Activity, navigation() returns the object ARouter creates for the route. The cast
     * needs this path to resolve to a Fragment and throws otherwise.
     */
    fun getMineFlutterFragment(): Fragment {
        return ARouter.getInstance().build("/mine/MineFlutterFragment").navigation() as Fragment
    }

    fun navigateToAboutUs() {
        ARouter.getInstance().build("/mine/AboutUsActivity").navigation()
    }

    fun navigateToAccountBindingPhone(activity: Activity, type: Int) {
        val postcard = ARouter.getInstance().build("/mine/AccountBindingPhone")
        // type is both the extra and the request code, so type 3 gives request code 3 in the
        // activity's onActivityResult.
        postcard.withInt("type", type).navigation(activity, type)
    }

    fun navigateToAccountSetPassword(
        activity: Activity,
        type: Int,
        phone: String,
        nationCode: String? = null,
        smsCode: String? = null
    ) {
        // When omitted, nationCode and smsCode are put into the extras as null. type again doubles
        // as the request code.
        ARouter.getInstance().build("/mine/AccountSetPassword")
            .withInt("type", type)
            .withString("phone", phone)
            .withString("nationCode", nationCode)
            .withString("smsCode", smsCode)
            .navigation(activity, type)
    }

    fun navigateToAccountVerifyPassword(activity: Activity, type: Int, phone: String?) {
        ARouter.getInstance().build("/mine/AccountVerifyPassword")
            .withInt("type", type)
            .withString("phone", phone ?: "")
            .navigation(activity, type)
    }

    fun navigateToAnchorCamera(
        activity: Activity,
        type: String,
        callback: NavigationCallback? = null
    ) {
        val postcard = ARouter.getInstance().build("/mine/AnchorCamera")
        postcard.withString("type", type)
        // Without a callback, the two-argument overload is used; with one, ARouter reports the
        // navigation outcome through it. Both use request code 519.
        if (callback == null) {
            postcard.navigation(activity, 519)
        } else {
            postcard.navigation(activity, 519, callback)
        }

    }

    fun navigateToAnchorCenter() {
        ARouter.getInstance().build("/mine/AnchorCenterActivity").navigation()
    }

    fun navigateToAnchorCenterMore(
        unionId: Int,
        unionName: String,
        unionBalance: String,
        date: String
    ) {
        // The keys carry an extra prefix, and the balance is stored under extraCoinBalance, so the
        // receiver must read these exact names.
        ARouter.getInstance().build("/mine/AnchorCenterMoreActivity")
            .withInt("extraUnionId", unionId)
            .withString("extraUnionName", unionName)
            .withString("extraCoinBalance", unionBalance)
            .withString("extraDate", date)
            .navigation()
    }

    fun navigateToAnchorCert(isBindingPhone: Boolean, location: Int) {
        ARouter.getInstance().build("/mine/AnchorCert")
            .withBoolean("isBindingPhone", isBindingPhone)
            .withInt("location", location)
            .navigation()
    }

    fun navigateToAnchorLiveHistory(date: String) {
        ARouter.getInstance().build("/mine/AnchorLiveHistoryActivity")
            .withString("date", date)
            .navigation()
    }

    fun navigateToBackpack(type: Int = -1) {
        // type is -1 when the caller gives none.
        ARouter.getInstance().build("/mine/BackpackActivity")
            .withInt("type", type)
            .navigation()
    }

    fun navigateToBackpackExpire() {
        ARouter.getInstance().build("/mine/BackpackExpireActivity").navigation()
    }

    fun navigateToBlacklist() {
        ARouter.getInstance().build("/mine/BlacklistActivity").navigation()
    }

    fun navigateToEditUserInfo(userInfo: Parcelable) {
        ARouter.getInstance().build("/mine/EditUserInfoActivity")
            .withParcelable("userInfo", userInfo)
            .navigation()
    }

    fun navigateToFamilyAdminsEdit(familyId: Int) {
        ARouter.getInstance().build("/mine/FamilyAdminsEditActivity")
            .withInt("familyId", familyId)
            .navigation()
    }

    fun navigateToFamilyAdminsSet(type: Int, familyId: Int) {
        // The parameters come in type, familyId order, so positional callers must pass type first.
        ARouter.getInstance().build("/mine/FamilyAdminsSetActivity")
            .withInt("familyId", familyId)
            .withInt("type", type)
            .navigation()
    }

    /**
     * Same path as navigateToFamilyCreateWithInfo. This one sends only familyId and the other only
     * isCreate, diamond and familyTag, so the target must cope with either set being absent.
     */
    fun navigateToFamilyCreate(familyId: Int) {
        ARouter.getInstance().build("/mine/FamilyCreateActivity")
            .withInt("familyId", familyId)
            .navigation()
    }

    fun navigateToFamilyCreateWithInfo(
        isCreate: Boolean,
        diamond: String,
        familyTag: String
    ) {
        ARouter.getInstance().build("/mine/FamilyCreateActivity")
            .withBoolean("isCreate", isCreate)
            .withString("diamond", diamond)
            .withString("familyTag", familyTag)
            .navigation()
    }

    fun navigateToFamilyDailyStar(familyId: Int) {
        ARouter.getInstance().build("/mine/FamilyDailyStarActivity")
            .withInt("familyId", familyId)
            .navigation()
    }

    fun navigateToFamilyInfo(familyId: Int) {
        // Same login gate as navigateToUserDetails.
        if (UserSession.needsLogin()) {
            LoginRouter.openLoginCancelable(true)
        } else {
            ARouter.getInstance().build("/mine/FamilyInfoActivity")
                .withInt("familyId", familyId)
                .navigation()
        }
    }

    fun navigateToFamilyMemberSearch(familyId: Int) {
        ARouter.getInstance().build("/mine/FamilyMemberSearchActivity")
            .withInt("familyId", familyId)
            .navigation()
    }

    fun navigateToFamilyNewMembers(familyId: Int) {
        ARouter.getInstance().build("/mine/FamilyNewMembersActivity")
            .withInt("familyId", familyId)
            .navigation()
    }

    fun navigateToFamilyReport(targetUid: Int, familyId: Int) {
        ARouter.getInstance().build("/mine/FamilyReportActivity")
            .withInt("targetUid", targetUid)
            .withInt("familyId", familyId)
            .navigation()
    }
}
