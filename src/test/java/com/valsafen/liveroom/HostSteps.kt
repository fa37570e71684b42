/*
 * Holds the shared sign-in and go-live steps that the host tests chain together, plus a raw GET
 * for reading the API server's state. signIn registers and completes a user through the API, then
 * logs in through the app's ID login screens. openPreLiveLayer and startSoloLive build on signIn
 * by tapping start-live and waiting for LiveRoomActivity. Everything runs on the AppHost passed
 * in, and the tests read the signed-in user from UserSession afterwards.
 */
package com.valsafen.liveroom

import com.google.android.material.tabs.TabLayout
import com.valsafen.AppHost
import com.valsafen.common.utils.Md5Utils
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.login.view.IDLoginActivity
import com.valsafen.login.view.LoginActivity
import com.valsafen.main.view.MainActivity

/** The steps the host jobs share: a host signs in, opens the pre-live layer, reads the stand-in. */
object HostSteps {
    /** What the stand-in answers the signed-in device (its token) on a GET. */
    fun get(path: String, token: String): String {
        // path is appended to the app.api.base system property with no separator added, so the
        // base and the callers' paths must join up as they are.
        val c = java.net.URL(System.getProperty("app.api.base") + path).openConnection() as java.net.HttpURLConnection
        // The caller is identified by a token request header.
        c.setRequestProperty("token", token)
        // Reads the whole body into a string. For an error status of 400 or above,
        // HttpURLConnection's inputStream throws, which fails the test.
        return c.inputStream.use { String(it.readBytes()) }
    }

    /** The room the signed-in host has on air (its id as the app reads it from the stand-in). */
    fun liveRoomId(token: String): String =
        Regex("\"roomId\":\"(\\d+)\"").find(get("api/chat/live/latestLiveRoom", token))!!.groupValues[1]

    /** Signs a new host in and taps the main screen's start-live button: the pre-live layer. */
    fun openPreLiveLayer(host: AppHost, phone: String, name: String): LiveRoomActivity {
        signIn(host, phone, name)
        host.tap(com.valsafen.main.R.id.main_iv_room_start_live)
        // The one-second run lets the layer load before the caller taps in it.
        val room = host.waitFor(LiveRoomActivity::class.java)
        host.runUntil(1_000)
        return room
    }

    /**
     * A host with a profile picture (the layer's cover then) starts a solo live (the layer's tab 1:
     * a party room) from the start-live button; returns once the countdown is over.
     */
    fun startSoloLive(host: AppHost, phone: String, name: String, title: String, tab: Int = 0): LiveRoomActivity {
        // The avatar URL points at the API server's files path, so the host has a profile picture
        // for the layer to use.
        signIn(host, phone, name, System.getProperty("app.api.base") + "files/ph/avatar-$phone.png")
        host.tap(com.valsafen.main.R.id.main_iv_room_start_live)
        val room = host.waitFor(LiveRoomActivity::class.java)
        host.runUntil(1_000)
        // tab defaults to 0, and the party-room test passes 1.
        room.findViewById<TabLayout>(R.id.live_tab_room).getTabAt(tab)!!.view.performClick()
        host.type(R.id.live_edt_create_title, title)
        host.tap(R.id.live_tv_create_start)
        // The countdown, then the live on air: the layer's start button is gone.
        check(host.runUntil(60_000) {
            room.supportFragmentManager.findFragmentByTag("PushStreamCountDown") == null && !room.findViewById<android.view.View>(R.id.live_tv_create_start).isShown
        }) { "$room ${host.current} " + host.describe() }
        return room
    }

    /** Registers a host on another phone, then signs in with its id and password on this one. */
    fun signIn(host: AppHost, phone: String, name: String, avatar: String = ""): Int {
        // Registration and profile completion go straight to the API without a token. The password
        // is sent as its MD5 hex here, while the app's login form gets the plain text.
        val seeded = AppHost.post("api/user/operate/logOrReg",
            """{"nationCode":"1","mobile":"$phone","passWord":"${Md5Utils.md5Hex("Secret55")}"}""")
        // Here the uid is read as a bare number, whereas roomId elsewhere is read from a quoted
        // string.
        val uid = Regex("\"uid\":(\\d+)").find(seeded)!!.groupValues[1].toInt()
        AppHost.post("api/user/operate/perfectInfo", """{"uid":$uid,"nickName":"$name","birthDay":"1992-03-04","gender":2,"avatar":"$avatar"}""")
        PrefsHelper.getDefault().putInt("last_login_type", 4)
        host.launchLauncher()
        host.waitFor(LoginActivity::class.java)
        host.runUntil(1_000)
        // The ID login route is used, with the uid typed in as the id.
        host.tap(com.valsafen.login.R.id.login_iv_id)
        host.waitFor(IDLoginActivity::class.java)
        host.type(com.valsafen.login.R.id.login_edt_id, uid.toString())
        host.type(com.valsafen.login.R.id.login_edt_psd, "Secret55")
        host.tap(com.valsafen.login.R.id.login_tv_login)
        host.waitFor(MainActivity::class.java)
        host.runUntil(1_000)
        return uid
    }
}
