/*
 * Shared steps for the call tab tests. They set up certified hosts through the stub API, walk view
 * trees for shown texts, find showing dialog fragments by tag, and tap through the call tab and
 * its fee dialog.
 */
package com.ixsafen.call

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.call.service.CallFrontService
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.message.Accounts.launchSignedIn
import com.valsafen.message.Accounts.register
import com.valsafen.mine.view.UserDetailsActivity
import com.valsafen.network.business.entity.call.CreateCallInfo
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import stubs.api.ApiServer

/** The call job tests' steps: hosts on other phones, the call tab, its dialogs. */
object CallSteps {

    /**
     * Posts as the account this JSON describes, using its apiToken.
     */
    fun JSONObject.post(path: String, json: String) = AppHost.post(path, json, getString("apiToken"))

    /** A certified host on another phone, taking calls at the given price level (20, 40, 60 or 100 a minute). */
    fun host(phone: String, name: String, nationCode: String = "1", level: Int = 1) =
        register(phone, name, nationCode).also {
            // A host is made in three posts: apply for certification, have the admin endpoint
            // approve it by uid, then set the price level.
            it.post("api/user/anchorAuth/newAuthentication", """{"applyCategory":"1","portraitImg":"me.png"}""")
            AppHost.post("admin/anchorAuth/review", """{"uid":${it.getInt("uid")},"pass":true}""")
            it.post("api/chat/anchor/tariffSet", """{"level":$level}""")
        }

    /**
     * Depth-first with the root first, so a view appears before its children; a plain View yields
     * a list of just itself.
     */
    fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Only views currently shown count, so hidden parts of a screen never match a text check.
     */
    fun texts(root: View) = views(root).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    /** The dialog fragment showing under [tag], anywhere in the screen's fragments. */
    fun AppHost.dialog(tag: String): DialogFragment? {
        // Searches each fragment's children too, so a dialog shown from a nested fragment is still
        // found; only a dialog that is showing matches.
        fun find(fragments: List<Fragment>): DialogFragment? = fragments.firstNotNullOfOrNull {
            (it as? DialogFragment)?.takeIf { d -> d.tag == tag && d.dialog?.isShowing == true } ?: find(it.childFragmentManager.fragments)
        }
        return find((current as FragmentActivity).supportFragmentManager.fragments)
    }

    fun AppHost.dialogView(tag: String): View = dialog(tag)!!.dialog!!.window!!.decorView

    /** Opens the home screen's call sub-tab with a tap on its title. */
    fun AppHost.openCallTab() {
        // The tab title's parent handles the click, so it is the parent that is tapped below.
        val title = views(current!!.window.decorView).first { it is TextView && it.text == "Main tab user online" && it.isShown }
        runUntil(600)
        Thread.sleep(350)
        (title.parent as View).performClick()
        runUntil(1_000)
    }

    /** Taps the view that shows [text] under [root] (a dialog's button, say). */
    fun AppHost.tapText(root: View, text: String) {
        runUntil(600)
        Thread.sleep(350)
        views(root).first { it is TextView && it.text.toString() == text && it.isShown }.performClick()
    }

    fun AppHost.userList() = current!!.findViewById<RecyclerView>(R.id.call_rv_user)

    fun AppHost.openFeeDialog(): View {
        runUntil(600)
        Thread.sleep(350)
        // Starts a call with the first row's call button, which must be laid out as child 0 of the
        // list.
        userList().getChildAt(0).findViewById<View>(R.id.call_iv_item_call_start).performClick()
        // check throws IllegalStateException, with describe() as its message, when runUntil
        // reports false.
        check(runUntil { dialog("feeDialog") != null }) { describe() }
        runUntil(500)
        // The price shows once the callee's info has come (until then the call button does nothing).
        check(runUntil { texts(dialogView("feeDialog")).any { it.endsWith("/MIN") } }) { describe() }
        return dialogView("feeDialog")
    }
}
