/*
 * Helpers for the viewer tests that stand in for other phones and for finger taps. RemoteHost
 * registers an account and puts it on air through API posts, keeping the roomId that later posts
 * need. findText and rowOf locate a shown text and its clickable row, which tapRow taps and then
 * lets time pass on both the real and the app clock. launchViewer and enterRoomFromHome chain
 * these into a signed-in entry from the home list, while dialogTexts and get read a dialog's
 * visible texts and the server's raw answers.
 */
package com.valsafen.liveroom.viewer

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.AppHost
import com.valsafen.discovery.Accounts
import com.valsafen.discovery.tapView
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.utils.ChatRoomUtils
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** A host on another phone: signed up with a name, on air in a room of its own. */
class RemoteHost(val name: String, phone: String) {
    /**
     * The account is registered when the object is built, so each RemoteHost is a new account on
     * the server.
     */
    val account = Accounts.register(phone, name)
    val uid get() = account.uid
    val token get() = account.token
    /**
     * roomId stays 0 until openRoom sets it, so callers must open a room before using it in posts.
     */
    var roomId = 0
    /**
     * The stream id is built from the uid, so it is the same on every call for one account.
     */
    val streamId get() = "stream_$uid"

    /** Goes on air as the host's app does: type 1 solo live, 2 chat room, 3 party room. */
    fun openRoom(title: String, type: Int = 1): Int {
        // voiceVideoType is 1 for a solo live (type 1) and 2 for the other room types.
        val answer = AppHost.post("api/chat/live/createLiveRoom",
            """{"labelId":0,"themeType":"","title":"$title","streamId":"$streamId","background":"","type":$type,"partyRoomMicType":0,"camera":1,"voiceVideoType":${if (type == 1) 1 else 2}}""", token)
        // The id is taken from the answer with a regex, not parsed as JSON; the !! fails the test
        // if no roomId is in the answer.
        roomId = Regex("\"roomId\":(\\d+)").find(answer)!!.groupValues[1].toInt()
        // The host enters its own room right after creating it, and the room is not counted as on
        // air before this call.
        AppHost.post("api/chat/live/anchorEnterLiveRoom", """{"roomId":$roomId,"isSendEnterMsg":1}""", token)
        return roomId
    }
}

/** The view showing exactly [text] under [root], or null. */
fun findText(root: View, text: String): TextView? {
    // Only shown views match, and the search is depth-first, returning the first exact match after
    // trimming.
    if (root.isShown && root is TextView && root.text.toString().trim() == text) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
    return null
}

/** What a finger on [view] taps: the list row (or the view of a list's header) it is in. */
fun rowOf(view: View): View {
    var v = view
    // The loop climbs the parents until it reaches a view with a click listener or a direct child
    // of a RecyclerView. For example, a TextView inside a row layout stops at the row.
    while (!v.hasOnClickListeners() && v.parent !is RecyclerView) v = v.parent as View
    return v
}

/**
 * Taps the list row that shows [text], as a finger on it does. What the tap asks of the stand-in
 * then comes back after a phone network's time (the app's debounce on opening a room counts from
 * the tap).
 */
fun AppHost.tapRow(text: String) {
    check(runUntil { findText(current!!.window.decorView, text) != null }) { describe() }
    tapView(rowOf(findText(current!!.window.decorView, text)!!))
    // Real time is given for the server's answer to arrive, then 600 ms on the app's clock so that
    // a debounce counted from the tap passes.
    Thread.sleep(300)
    ShadowSystemClock.advanceBy(Duration.ofMillis(600))
}

/** Starts the app from the launcher and signs in on this phone as [viewer]; ends on the main screen. */
fun launchViewer(viewer: Accounts.Account): AppHost {
    val host = Accounts.launchSignedIn(viewer)
    // The room an earlier launch in this JVM was in (a phone starts a new process; rooms are
    // numbered anew with each stand-in).
    ChatRoomUtils.resetCurrentRoomId()
    return host
}

/**
 * Signs in on this phone as [viewer] and enters the room titled [title] by tapping its row in the
 * home tab's list; returns once the room shows its host's name.
 */
fun enterRoomFromHome(viewer: Accounts.Account, title: String, hostName: String): AppHost {
    val host = launchViewer(viewer)
    host.tapRow(title)
    host.waitFor(LiveRoomActivity::class.java)
    check(host.runUntil { hostName in host.texts() }) { host.describe() }
    return host
}

/** The texts a dialog fragment's window shows, in layout order. */
fun dialogTexts(dialog: androidx.fragment.app.DialogFragment): List<String> {
    val texts = mutableListOf<String>()
    fun walk(v: View) {
        // Hidden views and their subtrees are skipped, and blank texts are dropped.
        if (!v.isShown) return
        if (v is TextView && !v.text.isNullOrBlank()) texts += v.text.toString().trim()
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    // A fragment whose dialog is null yields an empty list.
    dialog.dialog?.window?.decorView?.let { walk(it) }
    return texts
}

/** GETs from the API stand-in as another device signed in with [token]; returns the answer's body. */
fun get(path: String, token: String): String {
    // The base URL comes from the app.api.base system property. Each call opens a new connection,
    // and an error status makes inputStream throw.
    val c = java.net.URL(System.getProperty("app.api.base") + path).openConnection() as java.net.HttpURLConnection
    // The fixed deviceId header makes the server see a device apart from the app under test.
    c.setRequestProperty("deviceId", "another-device")
    c.setRequestProperty("token", token)
    return c.inputStream.use { String(it.readBytes()) }
}
