/*
 * Creates users directly through the server's API and drives an app host through the id login.
 * Also adds two AppHost extensions: one taps like a person, the other opens the game center. An
 * Account keeps the uid and latest token, which later server calls use to act as that user.
 */
package com.valsafen.discovery

import android.view.View
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.common.utils.Md5Utils
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.login.view.IDLoginActivity
import com.valsafen.login.view.LoginActivity
import com.valsafen.main.view.MainActivity

/** The discovery jobs' users: accounts registered on other phones, and this phone signed in with one. */
object Accounts {

    class Account(val uid: Int, val token: String)

    /** Registers a phone account with a password and a profile, as another phone's client does. */
    fun register(mobile: String, nickName: String, birthDay: String = "1990-05-06"): Account {
        /**
         * The password is sent as the MD5 hex of the same text signInById types, so these accounts
         * can log in on the host.
         */
        val answer = AppHost.post("api/user/operate/logOrReg",
            """{"nationCode":"1","mobile":"$mobile","passWord":"${Md5Utils.md5Hex("Secret55")}"}""")
        /**
         * uid and apiToken are cut from the raw JSON with regexes; a missing field makes !! throw,
         * so the test fails at registration.
         */
        val uid = Regex("\"uid\":(\\d+)").find(answer)!!.groupValues[1].toInt()
        val token = Regex("\"apiToken\":\"(\\w+)\"").find(answer)!!.groupValues[1]
        // Completing the profile signs the phone in again, with a new token.
        val done = AppHost.post("api/user/operate/perfectInfo", """{"uid":$uid,"nickName":"$nickName","birthDay":"$birthDay","gender":2}""", token)
        return Account(uid, Regex("\"apiToken\":\"(\\w+)\"").find(done)!!.groupValues[1])
    }

    /** Starts the app from the launcher and signs in with the account's id and password; ends on the main screen. */
    fun launchSignedIn(account: Account): AppHost {
        // Written to the app's default prefs before the host is built, so the launch below already
        // reads it.
        PrefsHelper.getDefault().putInt("last_login_type", 4)
        val host = AppHost()
        host.launchLauncher()
        host.waitFor(LoginActivity::class.java)
        signInById(host, account)
        host.runUntil(1_000)
        return host
    }

    /** From the login screen: signs in with the account's id and password; ends on the main screen. */
    fun signInById(host: AppHost, account: Account) {
        host.tap(R.id.login_iv_id)
        host.waitFor(IDLoginActivity::class.java)
        host.type(R.id.login_edt_id, account.uid.toString())
        host.type(R.id.login_edt_psd, "Secret55")
        host.tap(R.id.login_tv_login)
        host.waitFor(MainActivity::class.java)
    }
}

/** Taps a view after a person's pause on the app's clock (the app ignores a tap within 500 ms of the last one). */
fun AppHost.tapView(view: android.view.View) {
    // 600 ms clears the 500 ms window by 100 ms, so several tapView calls in a row all count.
    runUntil(600)
    view.performClick()
}

/** Opens the home tab's game center sub-tab and waits for its games. */
fun AppHost.openGameCenter(gameName: String) {
    // getTabAt returns null if the tab is missing, and !! then fails.
    val tabs = current!!.findViewById<com.google.android.material.tabs.TabLayout>(R.id.main_tab_room)
    tapView(tabs.getTabAt(3)!!.view)
    check(runUntil { gameName in texts() }) { describe() }
}
