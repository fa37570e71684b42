/*
 * Walks from the Me tab through settings to the account binding screen. There it changes the
 * password and then the phone number, and each change sits behind a screen that asks for the
 * current password. A wrong password must give a toast, while the right one moves on. The phone
 * change needs an SMS code, which is read from the API server. Finally the user signs out and
 * signs in again with the new password.
 */
package com.valsafen.settings

import android.view.ViewGroup
import android.widget.EditText
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.login.view.LoginActivity
import com.valsafen.mine.view.AccountSetPasswordActivity
import com.valsafen.mine.view.AccountUpdatePhoneActivity
import com.valsafen.mine.view.AccountUpdatePhoneVerifyCodeActivity
import com.valsafen.mine.view.AccountVerifyPasswordActivity
import com.valsafen.mine.view.BindingAccountActivity
import com.valsafen.mine.view.SetActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer

/** Account security from the settings: change the password, then the phone number; the new password signs in. */
@RunWith(RobolectricTestRunner::class)
class AccountSecurityJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            AppHost.startServers()
        }

        @AfterClass
        @JvmStatic
        fun stop() = AppHost.stopServers()
    }

    /**
     * Shared by both changes: it waits for the password check, fills it in and taps next, and
     * leaves the caller to wait for whatever screen follows.
     */
    private fun verifyPassword(host: AppHost, password: String) {
        host.waitFor(AccountVerifyPasswordActivity::class.java)
        host.type(R.id.mine_edit_password, password)
        host.tap(R.id.mine_tv_next_step)
    }

    @Test
    fun passwordAndPhoneChangeThroughTheVerificationScreens() {
        val uid = SettingsSteps.register("5550301", "Old1pass", "Sami")
        val host = AppHost()
        SettingsSteps.signIn(host, uid, "Old1pass")
        SettingsSteps.openMe(host)
        host.tap(R.id.mine_layout_item_setting)
        host.waitFor(SetActivity::class.java)
        host.tap(R.id.mine_layout_binding_account)
        host.waitFor(BindingAccountActivity::class.java)

        host.tap(R.id.mine_tv_update_password)
        // After the wrong password the check screen stays open, so the next call's wait finds it
        // at once and retries on it.
        verifyPassword(host, "Wrong1pass")
        assertTrue(host.describe(), host.runUntil { host.toast() == "Incorrect password" })
        verifyPassword(host, "Old1pass")
        host.waitFor(AccountSetPasswordActivity::class.java)
        host.type(R.id.mine_edit_password, "New2pass")
        host.type(R.id.mine_edit_password_2, "New2pass")
        host.tap(R.id.mine_tv_confirm)
        host.waitFor(BindingAccountActivity::class.java)
        // The binding screen shows this label once the password change has gone through.
        assertTrue(host.describe(), host.texts().contains("Mine update password"))

        host.tap(R.id.mine_tv_binding_phone)
        // The phone change is checked against the new password, which shows the server has taken
        // the change.
        verifyPassword(host, "New2pass")
        host.waitFor(AccountUpdatePhoneActivity::class.java)
        host.type(com.valsafen.common.R.id.common_edt_telephone, "5550399")
        host.tap(R.id.mine_tv_next_step)
        host.waitFor(AccountUpdatePhoneVerifyCodeActivity::class.java)
        // The code sent to the new number is read from the server; a null here fails the test,
        // because it means no code was sent.
        val code = ApiServer.lastCode("5550399")!!
        // The code field is a container whose first child is the EditText, so the code is set on
        // that child directly.
        val codeField = (host.current!!.findViewById<ViewGroup>(R.id.mine_edt_sms_code)).getChildAt(0) as EditText
        codeField.setText(code)
        host.tap(R.id.mine_tv_confirm)
        host.waitFor(BindingAccountActivity::class.java)
        // The binding screen now shows the new number.
        assertTrue(host.describe(), host.texts().contains("5550399"))

        // The new password signs in after signing out.
        host.current!!.finish()
        // Closing the binding screen and then the settings screen leaves the Me tab on top.
        host.waitFor(SetActivity::class.java).finish()
        // The closing activities are given time to finish before the exit entry is tapped.
        host.runUntil(1_000)
        host.tap(R.id.mine_layout_item_exit)
        SettingsSteps.tapDialog(host, R.id.base_tv_dialog_positive)
        host.waitFor(LoginActivity::class.java)
        // After sign-out the login screen is already on top, so signIn is told not to launch the
        // app again.
        SettingsSteps.signIn(host, uid, "New2pass", launch = false)
    }
}
