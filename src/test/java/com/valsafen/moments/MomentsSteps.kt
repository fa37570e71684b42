/*
 * Gives the job tests shared steps. Accounts are created and called over HTTP as if from another
 * phone, a stored session lets the app start signed in, and view searches and taps work over the
 * running screens. register and call talk to the servers directly, while signedInHere only writes
 * the session store. The view helpers build on find: text picks a showing label, row climbs from
 * that label to its list row, and tap pauses before clicking. A test calls register before
 * signedInHere and launching, and uses the view helpers only once the screen they search is
 * current.
 */
package com.valsafen.moments

import app.json.MCJsonUtil
import app.user.UserSession
import com.google.gson.JsonParser
import com.valsafen.AppHost
import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.utils.Md5Utils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.net.HttpURLConnection
import java.net.URL

/** Steps the moments and profile job tests share: accounts made on other phones, calls as them. */
object MomentsSteps {

    /** A user who registered on another phone (a phone number and a finished profile); its session. */
    fun register(name: String, mobile: String): MineUserInfo {
        // The password is sent as an MD5 hex digest.
        val seeded = AppHost.post("api/user/operate/logOrReg",
            """{"nationCode":"1","mobile":"$mobile","passWord":"${Md5Utils.md5Hex("Secret55")}"}""")
        // The uid is cut out of the raw reply with a regex, and !! fails the test if the reply
        // holds none.
        val uid = Regex("\"uid\":(\\d+)").find(seeded)!!.groupValues[1].toInt()
        val done = AppHost.post("api/user/operate/perfectInfo", """{"uid":$uid,"nickName":"$name","birthDay":"1992-03-04","gender":2}""")
        // The user info under data.userInfo becomes the object the tests pass around, including
        // the apiToken that call sends.
        val info = JsonParser.parseString(done).asJsonObject["data"].asJsonObject["userInfo"].toString()
        return MCJsonUtil.fromJsonClass(info, MineUserInfo::class.java)!!
    }

    /** This phone keeps the user's session from an earlier sign-in, as the app stores it. */
    fun signedInHere(user: MineUserInfo) {
        // Only local storage is written here; nothing is sent to the server.
        UserSession.setRongToken(user.token ?: "")
        UserSession.setUserInfo(user)
        UserSession.setLoggedIn(false)
        UserSession.setLastUserId(user.uid)
    }

    /** A call to the API stand-in in the user's session, as the user's other phone makes it. */
    fun call(user: MineUserInfo, method: String, path: String, json: String? = null): String {
        // The path is appended to the system property app.api.base as it stands, with no separator
        // added.
        val c = URL(System.getProperty("app.api.base") + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("token", user.apiToken)
        c.setRequestProperty("Content-Type", "application/json")
        if (json != null) {
            c.doOutput = true
            // A body is written only when json is given, so GET calls send none.
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        // HttpURLConnection throws when the input stream is read after an error status, so a
        // failed call fails the calling test.
        return c.inputStream.use { String(it.readBytes()) }
    }

    /** The first view under [root] (itself included) that [match] accepts, or null. */
    fun find(root: View, match: (View) -> Boolean): View? {
        // The search is depth-first in child order. Views under a hidden parent report isShown as
        // false, so they never match.
        if (root.isShown && match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /** The showing text view (not a field) whose text is [text]. */
    fun text(root: View, text: String): TextView? =
        find(root) { it is TextView && it !is android.widget.EditText && it.text.toString().trim() == text } as TextView?

    /** The list row (a direct child of a list) under [root] that shows [text]. */
    fun row(root: View, text: String): View? {
        // The result is null when no label matches. Otherwise the climb stops at the view whose
        // parent is a RecyclerView, and v becomes null if no ancestor is one.
        var v: View? = text(root, text) ?: return null
        while (v != null && v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as? View
        return v
    }

    /** Taps after a person's pause (the app ignores taps within 500 ms of the last one). */
    fun tap(host: AppHost, view: View) {
        // The 600 ms run covers the app's 500 ms gap between taps, and the sleep also lets real
        // time pass.
        host.runUntil(600)
        Thread.sleep(350)
        // performClick returns false when the view has no click listener, which fails here instead
        // of passing silently.
        check(view.performClick()) { "nothing handles the tap on $view" }
    }

    /** Taps the showing item of a share or menu sheet that reads [label]. */
    fun tapItem(host: AppHost, root: View, label: String) {
        val item = row(root, label) ?: error("no item $label in:\n" + host.describe())
        tap(host, item)
    }

    /** Launches the app signed in as [me] and opens the Me tab. */
    fun meTab(host: AppHost, me: MineUserInfo): com.valsafen.main.view.MainActivity {
        signedInHere(me)
        host.launchLauncher()
        val main = host.waitFor(com.valsafen.main.view.MainActivity::class.java, 30_000)
        tap(host, main.findViewById(com.valsafen.R.id.main_tab_mine))
        host.runUntil(1_000)
        return main
    }

    /** Waits until a list row of the current screen shows [text]. */
    fun shown(host: AppHost, text: String) = host.runUntil { row(host.current!!.window.decorView, text) != null }

    /** The view [id] of the dialog fragment showing over the current screen. */
    fun dialogView(host: AppHost, id: Int): View =
        (host.current as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.findViewById<View>(id) }.last()

    /** Lifecycle callbacks that do nothing unless overridden. */
    open class Created : android.app.Application.ActivityLifecycleCallbacks {
        // Every callback is empty, so a test overrides only the one it needs, as MeTabJobTest does
        // with onActivityCreated.
        override fun onActivityCreated(activity: android.app.Activity, state: android.os.Bundle?) {}
        override fun onActivityStarted(activity: android.app.Activity) {}
        override fun onActivityResumed(activity: android.app.Activity) {}
        override fun onActivityPaused(activity: android.app.Activity) {}
        override fun onActivityStopped(activity: android.app.Activity) {}
        override fun onActivitySaveInstanceState(activity: android.app.Activity, state: android.os.Bundle) {}
        override fun onActivityDestroyed(activity: android.app.Activity) {}
    }
}
