/*
 * Sets up agencies through the admin API, with one account as boss of an agency placed under
 * another, then drives the agency-message screen. An invitation from a third agency is agreed and
 * its row leaves the list. The boss unbind is then confirmed twice, and the second attempt hits
 * the not-bound toast; the server profile is checked in between. Last, sixteen invitations are
 * queued, the screen is reopened, and one row is refused while a reload is requested. Afterwards
 * LocalImServer must hold all of them but the refused one.
 */
package com.valsafen.message

import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.call.CallSteps.dialogView
import com.ixsafen.call.CallSteps.tapText
import com.ixsafen.call.CallSteps.views
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.message.Accounts.fetch
import com.valsafen.message.Accounts.launchSignedIn
import com.valsafen.message.Accounts.register
import com.valsafen.message.view.UnionMsgActivity
import io.rong.imlib.LocalImServer
import io.rong.imlib.model.Conversation
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Agency messages: a boss joins another agency's invitation, then unbinds her own agency from the one above it. */
@RunWith(RobolectricTestRunner::class)
class UnionMsgJobTest {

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

    @Test
    fun joinInvitationAndUnbind() {
        val me = register("5550901", "Ann")
        val zed = register("5550902", "Zed")
        val yan = register("5550903", "Yan")
        // Creates an agency for the given boss under parent, which is 0 when omitted, and returns
        // the new unionId from the response's data.
        fun union(name: String, boss: JSONObject, parent: Int = 0) = JSONObject(AppHost.post("admin/union",
            """{"name":"$name","bossUid":${boss.getInt("uid")},"parentId":$parent}""")).getJSONObject("data").getInt("unionId")
        val star = union("Star", zed)
        union("Sun", me, star)
        val moon = union("Moon", yan)
        AppHost.post("admin/union/invite", """{"unionId":$moon,"targetUid":${me.getInt("uid")},"type":2}""")

        // Ann signs in on this phone as the boss of Sun.
        val app = launchSignedIn(JSONObject(me.fetch("api/user/userInfo/personalInfo")).getJSONObject("data").getJSONObject("userInfo"))
        app.tap(R.id.main_tab_message)
        // The single invitation from Moon is expected to show as a count of 1.
        assertTrue(app.describe(), app.runUntil { "1" in app.texts() })
        app.tap(R.id.message_iv_union_entrance)
        val screen = app.waitFor(UnionMsgActivity::class.java)
        assertTrue(app.describe(), app.runUntil { app.texts().any { it.endsWith("Moon") } })
        val list = views(screen.window.decorView).first { it is RecyclerView } as RecyclerView

        // Ann joins Moon as a host.
        app.tapText(list.findViewHolderForAdapterPosition(0)!!.itemView, "Message agree")
        assertTrue(app.describe(), app.runUntil { app.toast() == "Common operate success" && app.texts().none { it.endsWith("Moon") } })

        // Her agency Sun is bound under Star; she unbinds it, and a second unbind finds nothing to undo.
        fun unbind() {
            app.tapText(screen.window.decorView, "Message union boss unbind")
            assertTrue(app.runUntil { runCatching { app.dialogView("bossUnbindUnion") }.isSuccess })
            app.tapText(app.dialogView("bossUnbindUnion"), "Common confirm")
        }
        unbind()
        assertTrue(app.describe(), app.runUntil { app.toast() == "Common operate success" })
        // Checked on the server: after unbinding, the profile's bossUnionName is null.
        assertTrue(JSONObject(me.fetch("api/user/userInfo/personalInfo")).getJSONObject("data").getJSONObject("userInfo").isNull("bossUnionName"))
        unbind()
        assertTrue(app.describe(), app.runUntil { app.toast() == "Your agency is not bound to another" })

        // Sixteen invitations from Star: Ann refuses one on the newest page, and the older page comes
        // in before the answer, which still removes the one she refused.
        repeat(16) { AppHost.post("admin/union/invite", """{"unionId":$star,"targetUid":${me.getInt("uid")},"type":2}""") }
        // The old screen is closed and a new one opened, so the list is loaded fresh with the
        // sixteen new invitations.
        screen.finish()
        app.runUntil(300)
        app.tap(R.id.message_iv_union_entrance)
        val again = app.waitFor(UnionMsgActivity::class.java)
        val rows = views(again.window.decorView).first { it is RecyclerView } as RecyclerView
        // Of the 16 invitations, 15 are expected on the first load; the childCount check makes
        // sure rows are laid out before one is picked.
        assertTrue(app.describe(), app.runUntil { rows.adapter?.itemCount == 15 && rows.childCount > 0 })
        // Picks the last laid-out row and records its messageId from the adapter's data before
        // tapping.
        val row = rows.getChildAt(rows.childCount - 1)
        val refused = again.adapter.data[rows.getChildAdapterPosition(row)].messageId
        app.tapText(row, "Message union refuse")
        // Called right after the tap and before the looper runs, so a reload is requested while
        // the refusal is still pending.
        again.viewModel.fetchUnionMsg()
        assertTrue(app.describe(), app.runUntil { app.toast() == "Common operate success" })
        val left = LocalImServer.history(me.getInt("uid").toString(), Conversation.ConversationType.PRIVATE, "24").map { it.messageId }
        // 16 invitations minus the refused one leaves 15, and the refused id must not be among
        // them.
        assertTrue(left.toString(), refused !in left && left.size == 15)
    }
}
