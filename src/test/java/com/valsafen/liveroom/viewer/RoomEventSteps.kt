/*
 * Extension helpers on AppHost that the viewer tests share. Each one waits with runUntil for a
 * dialog, list row or view to show before reading or tapping it, and otherwise fails through check
 * with the host's describe() dump. enterRoomAsViewer chains them into the common start: the remote
 * host goes on air, the app starts from the launcher, and the room is entered through
 * ChatRoomUtils instead of a tap.
 */
package com.valsafen.liveroom.viewer

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.AppHost
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.main.view.MainActivity
import com.valsafen.money.MoneySteps
import com.valsafen.money.MoneySteps.dialogs
import com.valsafen.utils.ChatRoomUtils

/** The window of the first dialog of [type] showing (once it shows). */
fun AppHost.dialogWindow(type: Class<out DialogFragment>): View {
    // Only the first dialog of the type is returned, so callers must dismiss an older one before
    // waiting for a new one.
    check(runUntil { dialogs().any { type.isInstance(it) } }) { describe() }
    return dialogs().first { type.isInstance(it) }.dialog!!.window!!.decorView
}

/** Taps the view [id] in the item at [position] of the list under [root] whose adapter is a [adapter]. */
fun AppHost.tapItemChild(root: View, adapter: Class<*>, position: Int, id: Int) {
    fun list() = MoneySteps.views(root, RecyclerView::class.java).firstOrNull { adapter.isInstance(it.adapter) }
    // The wait is for more children than position; RecyclerView's childCount counts only rows that
    // are laid out.
    check(runUntil { (list()?.childCount ?: 0) > position }) { describe() }
    runUntil(600)
    Thread.sleep(350)
    // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
    // turns that into a failure.
    list()!!.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
}

/** The texts showing in a window (a dialog's). */
fun AppHost.textsIn(root: View): List<String> = MoneySteps.views(root, android.widget.TextView::class.java).mapNotNull { it.text?.toString()?.trim()?.takeIf(String::isNotEmpty) }

/** Taps the view [id] of the screen once it shows. */
fun AppHost.tapShown(id: Int) {
    // isShown also needs every ancestor to be visible, so a view inside a hidden panel is not
    // tapped.
    check(runUntil { current!!.findViewById<View>(id)?.isShown == true }) { describe() }
    tap(id)
}

/**
 * Starts the app from the launcher and enters the room [remote] opens as a home list's tap does
 * (the room check, then the room screen); returns once the room shows the host's name.
 */
fun enterRoomAsViewer(remote: RemoteHost, title: String = "Morning show"): AppHost {
    // openRoom runs first so that the room exists and its id is known before the app starts.
    val roomId = remote.openRoom(title)
    val host = AppHost()
    host.launchLauncher()
    host.waitFor(MainActivity::class.java, 30_000)
    host.runUntil(1_000)
    // type = 1 matches the solo live that openRoom opens by default.
    ChatRoomUtils.enterRoomJudge(EnterRoomParams(remote.streamId, remote.uid, roomId, type = 1))
    host.waitFor(LiveRoomActivity::class.java)
    check(host.runUntil { remote.name in host.texts() }) { host.describe() }
    return host
}
