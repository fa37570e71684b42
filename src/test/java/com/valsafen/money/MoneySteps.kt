package com.valsafen.money

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.main.view.MainActivity

/** The money area's job steps on top of the host: a signed-in phone, the Me tab, lists and dialogs. */
object MoneySteps {

    /** Registers an account on the stand-in, as its owner's phone does; returns its uid and token. */
    fun account(nick: String, phone: String): Pair<Int, String> = user(nick, phone).let { it["uid"].asInt to it["apiToken"].asString }

    /**
     * Makes two calls. logOrReg creates or signs in the phone number and gives its uid, then
     * perfectInfo sets the nick, birthday and gender. The returned userInfo, with uid and
     * apiToken, comes from the second answer.
     */
    private fun user(nick: String, phone: String, birthday: String = "1990-01-02"): JsonObject {
        val reg = JsonParser.parseString(AppHost.post("api/user/operate/logOrReg", """{"nationCode":"1","mobile":"$phone","passWord":"x"}"""))
        val uid = reg.asJsonObject["data"].asJsonObject["userInfo"].asJsonObject["uid"].asInt
        val done = AppHost.post("api/user/operate/perfectInfo", """{"uid":$uid,"nickName":"$nick","birthDay":"$birthday","gender":1}""")
        return JsonParser.parseString(done).asJsonObject["data"].asJsonObject["userInfo"].asJsonObject
    }

    /** Registers an account and leaves it signed in on this phone, as after an earlier login; returns its uid and token. */
    fun signedIn(nick: String, phone: String, birthday: String = "1990-01-02"): Pair<Int, String> {
        val user = user(nick, phone, birthday)
        // The whole userInfo goes under the user_info key of the default prefs, where the app
        // finds its saved user at start.
        PrefsHelper.getDefault().putString("user_info", user.toString())
        return user["uid"].asInt to user["apiToken"].asString
    }

    /** Makes the account a certified host: it applies, and the stand-in's staff pass the review. */
    fun certifiedHost(uid: Int, token: String) {
        post("api/user/anchorAuth/newAuthentication", """{"applyCategory":"Personal","portraitImg":"p.png","whatsapp":"1"}""", token)
        // The review call carries no token, and pass true approves the application just filed.
        AppHost.post("admin/anchorAuth/review", """{"uid":$uid,"pass":true}""")
    }

    /** Asks the stand-in as the signed-in device would (GET with its token); returns the answer's data. */
    fun get(path: String, token: String): JsonObject {
        // The full URL is the app.api.base property plus the path; the token travels in a header
        // named token.
        val c = java.net.URL(System.getProperty("app.api.base") + path).openConnection() as java.net.HttpURLConnection
        c.setRequestProperty("token", token)
        // Returns the whole parsed answer, so callers pick ["data"] themselves; a failing HTTP
        // status makes inputStream throw an IOException.
        return JsonParser.parseString(c.inputStream.use { String(it.readBytes()) }).asJsonObject
    }

    /** Posts as another device of the signed-in account (with its token); returns the answer. */
    fun post(path: String, json: String, token: String): JsonObject = JsonParser.parseString(AppHost.post(path, json, token)).asJsonObject

    /** The account buys diamonds on another of its devices: paid in Play, reported as that device's app does. */
    fun recharged(token: String, productId: String) {
        val p = stubs.play.PlayStore.pay(productId)
        val order = """{"token":"${p.token}","productId":"$productId","orderId":"${p.orderId}"}"""
        post("api/recharge/unconsumedRecord", order, token)
        post("api/recharge/diamondRelease", order, token)
    }

    /** Starts the app from the launcher and opens the Me tab. */
    fun AppHost.openMeTab() {
        launchLauncher()
        // Allows up to 30 seconds for the first screen after launch.
        waitFor(MainActivity::class.java, 30_000)
        tap(R.id.main_tab_mine)
        // Runs the app for a second after the tap so the tab's content can load before callers
        // look for it.
        runUntil(1_000)
    }

    /** Views of [type] showing under [root], in layout order. */
    fun <T : View> views(root: View, type: Class<T>): List<T> {
        val out = mutableListOf<T>()
        fun walk(v: View) {
            // A view that is not shown is skipped with everything under it. The walk is depth
            // first, parent before children, and root itself can match.
            if (!v.isShown) return
            if (type.isInstance(v)) out += type.cast(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The item view at [position] of the first list showing (under [root], else the top activity) whose adapter is a [adapter]. */
    private fun AppHost.item(adapter: Class<*>, position: Int, root: View?): View {
        // The list is looked up afresh on every call rather than kept.
        fun list() = views(root ?: current!!.window.decorView, RecyclerView::class.java).firstOrNull { adapter.isInstance(it.adapter) }
        // childCount counts laid-out rows only, so position must fall among them: position 6 needs
        // at least seven rows on screen.
        check(runUntil { (list()?.childCount ?: 0) > position }) { describe() }
        runUntil(600)
        Thread.sleep(350) // a person's pause
        // The holder is found by adapter position, not by child index.
        return list()!!.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the item at [position] of a list whose adapter is a [adapter]. */
    fun AppHost.tapItem(adapter: Class<*>, position: Int, root: View? = null) = item(adapter, position, root).performClick()

    /** Taps the view [id] in the item at [position] of a list whose adapter is a [adapter]. */
    fun AppHost.tapItemChild(adapter: Class<*>, position: Int, id: Int) = item(adapter, position, null).findViewById<View>(id).performClick()

    /** The dialog fragments showing over the activity on top, the latest last. */
    fun AppHost.dialogs(): List<DialogFragment> {
        // Stays empty when the top activity is not a FragmentActivity.
        val out = mutableListOf<DialogFragment>()
        fun walk(fm: FragmentManager) {
            for (f in fm.fragments) {
                // Only dialogs that are showing count, and the child managers of added fragments
                // are walked too, so nested dialogs are found, in manager order.
                if (f is DialogFragment && f.dialog?.isShowing == true) out += f
                if (f.isAdded) walk(f.childFragmentManager)
            }
        }
        (current as? FragmentActivity)?.let { walk(it.supportFragmentManager) }
        return out
    }

    /** The view [id] of the latest dialog showing that has one. */
    fun AppHost.dialogView(id: Int): View? = dialogs().lastOrNull { it.dialog!!.findViewById<View>(id) != null }?.dialog?.findViewById(id)

    /** Taps a view of the latest dialog that shows one, after a person's pause. */
    fun AppHost.tapInDialog(id: Int) {
        // Waits for the view, pauses like a person, then looks it up again rather than reusing the
        // first find.
        check(runUntil { dialogView(id) != null }) { describe() }
        runUntil(600)
        Thread.sleep(350)
        dialogView(id)!!.performClick()
    }
}
