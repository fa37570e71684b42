/*
 * Opens screens under the /mine route group through ARouter. Each method builds a path, attaches
 * its arguments as extras under fixed keys, and navigates. Methods taking an Activity navigate
 * with a request code, so that activity receives the result. The set-password, binding-phone and
 * verify-password screens reuse the type argument as the request code, while the update-phone,
 * verify-code and camera screens use the fixed codes 515, 516 and 519. The other methods navigate
 * without a request code, and openMineFragment returns the object the route resolves to.
 */
package app.route

import android.app.Activity
import android.os.Parcelable
import androidx.annotation.IntRange
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter

object MineNavigator {

    /**
     * The cast throws if navigation() returns null or something that is not a Fragment.
     */
    fun openMineFragment(): Fragment {
        return ARouter.getInstance()
            .build("/mine/MineFragment")
            .navigation() as Fragment
    }

    /**
     * nationCode and smsCode default to null and are still put as extras, so the target reads null
     * for any one not supplied; type doubles as the request code.
     */
    fun openAccountSetPassword(
        activity: Activity,
        type: Int,
        phone: String,
        nationCode: String? = null,
        smsCode: String? = null
    ) {
        ARouter.getInstance()
            .build("/mine/AccountSetPassword")
            .withInt("type", type)
            .withString("phone", phone)
            .withString("nationCode", nationCode)
            .withString("smsCode", smsCode)
            .navigation(activity, type)
    }

    fun openAccountBindingPhone(
        activity: Activity,
        type: Int
    ) {
        ARouter.getInstance()
            .build("/mine/AccountBindingPhone")
            .withInt("type", type)
            .navigation(activity, type)
    }

    fun openAccountUpdatePhone(
        activity: Activity
    ) {
        ARouter.getInstance()
            .build("/mine/AccountUpdatePhone")
            .navigation(activity, 515)
    }

    fun openAccountVerifyPassword(
        activity: Activity,
        type: Int,
        phone: String?
    ) {
        // A null phone is sent as an empty string, so the phone extra is never null here.
        ARouter.getInstance()
            .build("/mine/AccountVerifyPassword")
            .withInt("type", type)
            .withString("phone", phone ?: "")
            .navigation(activity, type)
    }

    /**
     * nationCode is sent under the key countryCode, so the target must read that key.
     */
    fun openAccountVerifyCode(activity: Activity, phone: String, nationCode: String) {
        ARouter.getInstance()
            .build("/mine/AccountVerifyCode")
            .withString("phone", phone)
            .withString("countryCode", nationCode)
            .navigation(activity, 516)
    }

    fun openAboutUs() {
        ARouter.getInstance().build("/mine/AboutUsActivity").navigation()
    }

    fun openAnchorCenter() {
        ARouter.getInstance().build("/mine/AnchorCenterActivity").navigation()
    }

    fun openAnchorCert(isBindingPhone: Boolean) {
        ARouter.getInstance().build("/mine/AnchorCert").withBoolean("isBindingPhone", isBindingPhone).navigation()
    }

    /**
     * With a callback, the three-argument overload reports route events to it; without one, the
     * plain overload is used, and both pass request code 519.
     */
    fun openAnchorCamera(activity: Activity, type: String, callback: NavigationCallback? = null) {
        val postcard = ARouter.getInstance().build("/mine/AnchorCamera").withString("type", type)
        if (callback == null) {
            postcard.navigation(activity, 519)
        } else {
            postcard.navigation(activity, 519, callback)
        }
    }

    fun openAnchorLiveHistory(date: String) {
        ARouter.getInstance().build("/mine/AnchorLiveHistoryActivity").withString("date", date).navigation()
    }

    /**
     * type defaults to -1 when the caller gives none.
     */
    fun openBackpack(type: Int = -1) {
        ARouter.getInstance().build("/mine/BackpackActivity").withInt("type", type).navigation()
    }

    fun openBackpackExpire() {
        ARouter.getInstance().build("/mine/BackpackExpireActivity").navigation()
    }

    fun openBlacklist() {
        ARouter.getInstance().build("/mine/BlacklistActivity").navigation()
    }

    fun openEditUserInfo(userInfo: Parcelable) {
        ARouter.getInstance().build("/mine/EditUserInfoActivity").withParcelable("userInfo", userInfo).navigation()
    }

    fun openSwitchLanguageActivity() {
        ARouter.getInstance().build("/mine/SwitchLanguageActivity").navigation()
    }

    fun openFans() {
        ARouter.getInstance().build("/mine/FansActivity").navigation()
    }

    fun openFansClubDetail() {
        ARouter.getInstance().build("/mine/FansClubDetailActivity").navigation()
    }

    fun openFansGroupUserList(groupId: String) {
        ARouter.getInstance().build("/mine/FansGroupUserListActivity").withString("groupId", groupId).navigation()
    }

    fun openFeedback() {
        ARouter.getInstance().build("/mine/FeedbackActivity").navigation()
    }

    fun openFollows() {
        ARouter.getInstance().build("/mine/FollowsActivity").navigation()
    }

    fun openFriends() {
        ARouter.getInstance().build("/mine/FriendsActivity").navigation()
    }

    fun openPermissionSet() {
        ARouter.getInstance().build("/mine/PermissionSetActivity").navigation()
    }

    fun openServiceList() {
        ARouter.getInstance().build("/mine/ServiceListActivity").navigation()
    }

    fun openSettings(userInfo: Parcelable) {
        ARouter.getInstance().build("/mine/SetActivity").withParcelable("userInfo", userInfo).navigation()
    }

    fun openStore() {
        ARouter.getInstance().build("/mine/StoreActivity").navigation()
    }

    fun openUserDetails(targetUid: Int, @IntRange(from = 0, to = 1) position: Int = 0) {
        ARouter.getInstance()
            .build("/mine/UserDetailsActivity")
            .withInt("targetUid", targetUid)
            .withInt("position", position)
            .navigation()
    }

    /**
     * As with openUserDetails, the 0..2 range is checked by lint, not enforced when the method
     * runs.
     */
    fun openUserWallet(@IntRange(from = 0, to = 2) position: Int = 0) {
        ARouter.getInstance().build("/mine/UserWalletActivity").withInt("position", position).navigation()
    }

    fun openVisitors(uid: Int, visitorStealth: Int) {
        ARouter.getInstance()
            .build("/mine/VisitorsActivity")
            .withInt("uid", uid)
            .withInt("visitorStealth", visitorStealth)
            .navigation()
    }

    fun openWalletHistoryDetails(id: Int) {
        ARouter.getInstance().build("/mine/WalletHistoryDetailsActivity").withInt("id", id).navigation()
    }
}
