/*
 * Shared steps for the settings tests. register creates an account through the server's HTTP
 * endpoints, links it to the local IM server and saves its API token in tokens, so tests can later
 * post as that user. signIn goes through the launcher, login and ID-login screens and waits until
 * the session holds that uid. dialogView searches the top activity's fragments, nested ones
 * included, for a shown view in a DialogFragment's dialog, and tapDialog waits for such a view
 * before clicking it.
 */
package com.valsafen.settings

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.user.UserSession
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.common.utils.Md5Utils
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.login.view.IDLoginActivity
import com.valsafen.login.view.LoginActivity
import com.valsafen.main.view.MainActivity
import io.rong.imlib.LocalImServer
import org.junit.Assert.assertTrue

/** The steps the settings jobs share: an account registered elsewhere, signed in by its id, and dialogs. */
object SettingsSteps {

    /** The API token each registered account's own phone holds. */
    val tokens = mutableMapOf<Int, String>()

    /** Registers an account with a password on another phone; returns its uid. */
    fun register(mobile: String, password: String, nickName: String): Int {
        // The calls must run in this order: the logOrReg answer carries the uid and IM app id, and
        // only the perfectInfo answer carries the API token.
        val seeded = AppHost.post("api/user/operate/logOrReg",
            """{"nationCode":"1","mobile":"$mobile","passWord":"${Md5Utils.md5Hex(password)}"}""")
        // Each field is pulled from the raw JSON text with a regex, so {"uid":42,...} gives 42;
        // the !! fails the step when the answer lacks the field.
        val uid = Regex("\"uid\":(\\d+)").find(seeded)!!.groupValues[1].toInt()
        // The IM service knows the account by the token the server hands out for it.
        LocalImServer.registerToken(Regex("\"rongappid\":\"(\\w+)\"").find(seeded)!!.groupValues[1], uid.toString())
        val done = AppHost.post("api/user/operate/perfectInfo", """{"uid":$uid,"nickName":"$nickName","birthDay":"1990-01-02","gender":1}""")
        tokens[uid] = Regex("\"apiToken\":\"(\\w+)\"").find(done)!!.groupValues[1]
        return uid
    }

    /** From the launcher, signs in with the user id and password and waits for the main screen. */
    fun signIn(host: AppHost, uid: Int, password: String, launch: Boolean = true) {
        if (launch) {
            // The preference is written before the launcher starts, so the login screen finds it
            // when it opens.
            PrefsHelper.getDefault().putInt("last_login_type", 4)
            host.launchLauncher()
        }
        host.waitFor(LoginActivity::class.java)
        host.runUntil(1_000)
        host.tap(R.id.login_iv_id)
        host.waitFor(IDLoginActivity::class.java)
        host.type(R.id.login_edt_id, uid.toString())
        host.type(R.id.login_edt_psd, password)
        host.tap(R.id.login_tv_login)
        host.waitFor(MainActivity::class.java)
        assertTrue(host.runUntil { UserSession.getUserInfo()?.uid == uid })
    }

    /** Opens the Me tab and waits until it has loaded the account. */
    fun openMe(host: AppHost) {
        host.tap(R.id.main_tab_mine)
        host.runUntil(2_000)
    }

    /** The view of a dialog fragment showing over the top activity, or null. */
    fun dialogView(host: AppHost, id: Int): View? {
        // Depth first: each DialogFragment's dialog is checked for a shown view with the id before
        // that fragment's children are searched, and the first hit wins.
        fun find(fragments: List<Fragment>): View? = fragments.firstNotNullOfOrNull { f ->
            ((f as? DialogFragment)?.dialog?.findViewById<View>(id)?.takeIf { it.isShown })
                ?: find(f.childFragmentManager.fragments)
        }
        // With no activity on top, or one that is not a FragmentActivity, the result is null.
        return find((host.current as? FragmentActivity ?: return null).supportFragmentManager.fragments)
    }

    /** Taps a dialog's view after a person's pause, once it shows. */
    fun tapDialog(host: AppHost, id: Int) {
        assertTrue(host.describe(), host.runUntil { dialogView(host, id) != null })
        // After the view appears, both loop time and real time pass, and the view is looked up
        // again at click time rather than reused from the wait.
        host.runUntil(600)
        Thread.sleep(350)
        dialogView(host, id)!!.performClick()
    }
}
