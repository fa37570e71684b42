/*
 * Opens the login, phone login, password reset, country picker and profile setup screens through
 * ARouter. The reset and country picker screens start for a result on the given FragmentActivity
 * with fixed request codes: 100 for country selection, and 101, 102 and 103 for the three reset
 * steps. The calling activity has to match these codes in its result handling.
 */
package app.nav

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter

object LoginRouter {
    fun openIdLogin() {
        ARouter.getInstance().build("/login/IDLoginActivity").navigation()
    }

    fun openLogin() {
        ARouter.getInstance().build("/login/LoginActivity").navigation()
    }

    /**
     * With canCancel false, no canCancel extra is sent at all, so the screen gets the same intent
     * as from openLogin.
     */
    fun openLoginCancelable(canCancel: Boolean) {
        if (canCancel) {
            ARouter.getInstance().build("/login/LoginActivity").withBoolean("canCancel", true)
                .navigation()
        } else {
            ARouter.getInstance().build("/login/LoginActivity")
                .navigation()
        }
    }

    /**
     * type defaults to 0 and is always sent.
     */
    fun openPhoneLogin(type: Int = 0) {
        ARouter.getInstance().build("/login/PhoneLoginActivity")
            .withInt("type", type)
            .navigation()
    }

    fun openResetPsdStep1(activity: FragmentActivity) {
        ARouter.getInstance().build("/login/ResetPsdStep1Activity").navigation(activity, 101)
    }

    fun openResetPsdStep2(activity: FragmentActivity, countryCode: String, phone: String) {
        ARouter.getInstance().build("/login/ResetPsdStep2Activity")
            .withString("countryCode", countryCode)
            .withString("phone", phone)
            .navigation(activity, 102)
    }

    /**
     * With no activity, the third step opens as a plain navigation and no result comes back; with
     * an activity, it starts for request code 103. Both branches send the same extras, with the
     * avatar Uri sent as its string form or as null.
     */
    fun openResetPsdStep3(
        uid: Int,
        activity: FragmentActivity? = null,
        phone: String? = null,
        code: String? = null,
        nickName: String? = null,
        avatarUri: Uri? = null
    ) {
        if (activity == null) {
            ARouter.getInstance().build("/login/ResetPsdStep3Activity")
                .withInt("userId", uid)
                .withString("nickName", nickName)
                .withString("avatar", avatarUri?.toString())
                .withString("phone", phone)
                .withString("code", code)
                .navigation()
        } else {
            ARouter.getInstance().build("/login/ResetPsdStep3Activity")
                .withInt("userId", uid)
                .withString("nickName", nickName)
                .withString("avatar", avatarUri?.toString())
                .withString("phone", phone)
                .withString("code", code)
                .navigation(activity, 103)
        }
    }

    /**
     * openSelectCountry uses the same request code 100 but sends no extraType, so results from
     * both openers return under 100.
     */
    fun openSelectCountryWithType(type: Int, activity: FragmentActivity) {
        ARouter.getInstance().build("/login/SelectCountryActivity")
            .withInt("extraType", type)
            .navigation(activity, 100)
    }

    fun openSelectCountry(activity: FragmentActivity) {
        ARouter.getInstance().build("/login/SelectCountryActivity")
            .navigation(activity, 100)
    }

    /**
     * Null values are passed as null extras.
     */
    fun openSetUserInfo(uid: Int, pwd: String?, nickName: String?, avatar: String?) {
        ARouter.getInstance().build("/login/SetUserInfoActivity")
            .withInt("userId", uid)
            .withString("nickName", nickName)
            .withString("avatar", avatar)
            .withString("password", pwd)
            .navigation()
    }

}
