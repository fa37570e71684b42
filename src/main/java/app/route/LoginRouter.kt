/*
 * Opens login, registration and password-reset screens through ARouter. Methods given a
 * FragmentActivity call navigation(activity, requestCode), which starts the screen for a result
 * delivered back to that activity; the codes 100, 101, 102 and 103 tell apart country selection
 * and reset steps 1, 2 and 3. The remaining methods start their screen without asking for a
 * result.
 */
package app.route

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter

object LoginRouter {
    fun openResetPsdStep2(activity: FragmentActivity, countryCode: String, phone: String) {
        ARouter.getInstance().build("/login/ResetPsdStep2Activity")
            .withString("countryCode", countryCode)
            .withString("phone", phone)
            .navigation(
                activity,
                102
            )
    }

    fun openResetPsdStep3(
        userId: Int,
        activity: FragmentActivity? = null,
        phone: String? = null,
        code: String? = null,
        nickName: String? = null,
        avatar: Uri? = null
    ) {
        // Without an activity, step 3 opens with no request code, so no result comes back; with
        // one, it uses code 103. Both branches attach identical extras.
        if (activity == null) {
            ARouter.getInstance().build("/login/ResetPsdStep3Activity")
                .withInt("userId", userId)
                .withString("nickName", nickName)
                .withString("avatar", avatar?.toString())
                .withString("phone", phone)
                .withString("code", code)
                .navigation()
        } else {
            ARouter.getInstance().build("/login/ResetPsdStep3Activity")
                .withInt("userId", userId)
                .withString("nickName", nickName)
                .withString("avatar", avatar?.toString())
                .withString("phone", phone)
                .withString("code", code)
                .navigation(
                    activity,
                    103
                )
        }
    }

    fun openSetUserInfo(userId: Int, password: String?, nickName: String?, avatar: String?) {
        ARouter.getInstance().build("/login/SetUserInfoActivity")
            .withInt("userId", userId)
            .withString("nickName", nickName)
            .withString("avatar", avatar)
            .withString("password", password)
            .navigation()
    }

    fun openIdLogin() {
        ARouter.getInstance().build("/login/IDLoginActivity").navigation()
    }

    fun openLogin() {
        ARouter.getInstance().build("/login/LoginActivity").navigation()
    }

    /**
     * type defaults to 0 and travels as an Int extra.
     */
    fun openPhoneLogin(type: Int = 0) {
        ARouter.getInstance().build("/login/PhoneLoginActivity")
            .withInt("type", type)
            .navigation()
    }

    fun openResetPsdStep1(activity: FragmentActivity) {
        ARouter.getInstance().build("/login/ResetPsdStep1Activity")
            .navigation(
                activity,
                101
            )
    }

    fun openSelectCountry(activity: FragmentActivity) {
        ARouter.getInstance().build("/login/SelectCountryActivity")
            .navigation(
                activity,
                100
            )
    }

}
