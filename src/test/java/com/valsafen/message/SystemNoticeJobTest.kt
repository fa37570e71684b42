/*
 * Walks the system-notice screen through two CP requests to one account and a reward granted by
 * the admin API. The first request is agreed. The second hits a paid position and, after the
 * balance toast, is refused. Each answer removes its row and leaves a server notice in the
 * applicant's private conversation with sender "2". The reward row then opens the backpack.
 * Finally, two notices are pushed into LocalImServer and the screen is reopened to check how they
 * render.
 */
package com.valsafen.message

import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.call.CallSteps.dialogView
import com.ixsafen.call.CallSteps.post
import com.ixsafen.call.CallSteps.tapText
import com.ixsafen.call.CallSteps.texts
import com.ixsafen.call.CallSteps.views
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.message.Accounts.launchSignedIn
import com.valsafen.message.Accounts.register
import com.valsafen.message.view.SystemNoticeActivity
import com.valsafen.mine.view.BackpackActivity
import io.rong.imlib.LocalImServer
import io.rong.imlib.model.Conversation
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** System notices: two CP requests (one agreed, one refused after a position too dear), a reward's shortcut. */
@RunWith(RobolectricTestRunner::class)
class SystemNoticeJobTest {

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
    fun cpRequestsAndRewardShortcut() {
        val me = register("5550701", "Ann")
        val bob = register("5550702", "Bob")
        val carl = register("5550703", "Carl")
        val meUid = me.getInt("uid")
        bob.post("api/user/cp/applyCp", """{"targetUid":$meUid}""")
        carl.post("api/user/cp/applyCp", """{"targetUid":$meUid}""")
        AppHost.post("admin/reward", """{"uid":$meUid,"propId":401,"days":3}""")
        val app = launchSignedIn(me)
        app.tap(R.id.main_tab_message)
        // Three notices were queued before sign-in (two requests and the reward), so the tab is
        // expected to show 3.
        assertTrue(app.describe(), app.runUntil { "3" in app.texts() })
        // The first row of the message list is taken to be the system-notice conversation.
        app.current!!.findViewById<RecyclerView>(R.id.message_rv_msg_list).getChildAt(0).performClick()
        val screen = app.waitFor(SystemNoticeActivity::class.java)
        val list = views(screen.window.decorView).first { it is RecyclerView } as RecyclerView
        // Scrolls before fetching, because findViewHolderForAdapterPosition returns no holder for
        // a row that is not laid out; the 200 looper run lets that layout happen.
        fun row(n: Int): android.view.View {
            list.scrollToPosition(n)
            app.runUntil(200)
            return list.findViewHolderForAdapterPosition(n)!!.itemView
        }
        // Oldest first: Bob's request, Carl's, the reward.
        assertTrue(app.describe(), app.runUntil { list.adapter?.itemCount == 3 })
        assertTrue(texts(row(0)).toString(), texts(row(0)).any { "cp apply Bob" in it })
        assertTrue(texts(row(2)).toString(), texts(row(2)).any { "Star bubble for 3 days" in it })

        // Bob's request takes the free CP position.
        app.tapText(row(0), "Message notify cp agree")
        assertTrue(app.runUntil { runCatching { app.dialogView("cp apply") }.isSuccess })
        app.tapText(app.dialogView("cp apply"), "Message notify cp agree")
        // After the agree, the list must drop from 3 to 2 and the top row must no longer be Bob's
        // request.
        assertTrue(app.describe(), app.runUntil { list.adapter!!.itemCount == 2 && texts(row(0)).none { "cp apply Bob" in it } })
        // Reads every message in the uid's conversation with "2" and casts its content; the cast
        // throws if any message there has another content type.
        fun notices(uid: Int) = LocalImServer.history(uid.toString(), Conversation.ConversationType.PRIVATE, "2")
            .map { (it.content as com.valsafen.im.service.messagecontent.RXServerNoticeMessageContent).data!! }
        assertTrue(notices(bob.getInt("uid")).last().contains("\"types\":333"))

        // Carl's would need a second position, which Ann can't pay for: refused instead.
        app.tapText(row(0), "Message notify cp agree")
        assertTrue(app.runUntil { runCatching { app.dialogView("break up") }.isSuccess })
        // The dialog tagged break up states the 500 price; nothing in this test funds the account,
        // and confirming is expected to fail with the balance toast.
        assertTrue(app.texts().toString(), app.runUntil { "Message cp agree to unlock the seat 500" in texts(app.dialogView("break up")) })
        app.tapText(app.dialogView("break up"), "Message notify cp agree")
        assertTrue(app.describe(), app.runUntil { app.toast() == "Insufficient balance, please recharge" })
        app.tapText(row(0), "Message notify cp refuse")
        // Refusing removes Carl's row, leaving only the reward: 1 item.
        assertTrue(app.describe(), app.runUntil { list.adapter!!.itemCount == 1 })
        assertTrue(notices(carl.getInt("uid")).last().contains("\"types\":332"))

        // The reward opens the backpack on its prop's tab, with the days it has left.
        app.runUntil(600)
        Thread.sleep(350)
        row(0).performClick()
        app.waitFor(BackpackActivity::class.java)
        // The reward was granted for 3 days; the backpack is expected to show a count starting
        // with "2days".
        assertTrue(app.describe(), app.runUntil { app.texts().any { it.startsWith("2days") } })

        // A link notice whose text doesn't hold its link, and an event reminder not yet reserved.
        fun notice(types: Int, text: String, extra: String) = LocalImServer.send("2", Conversation.ConversationType.PRIVATE,
            "$meUid", "RX:ServerNoticeMsg", JSONObject().put("data", JSONObject().put("types", types).put("messageEn", text)
                .put("times", System.currentTimeMillis() / 1000).put("extra", extra).toString()).toString())
        notice(112, "The spring event is on", """{"linkUrl":"https://example.com/spring"}""")
        // messageEn is empty, so the expected "Spring party tonight" can only come from
        // extra.content; startTime is an hour (3600 s) ahead.
        notice(908, "", """{"content":"Spring party tonight","startTime":${System.currentTimeMillis() / 1000 + 3600}}""")
        // Finishes the backpack and then the old notice screen, returning to the message list so
        // the reopened screen loads the two new notices.
        repeat(2) { app.current!!.finish(); app.runUntil(300) }
        app.current!!.findViewById<RecyclerView>(R.id.message_rv_msg_list).getChildAt(0).performClick()
        val again = app.waitFor(SystemNoticeActivity::class.java)
        assertTrue(app.describe(), app.runUntil {
            texts(again.window.decorView).containsAll(listOf("The spring event is on", "Spring party tonight", "Message reserve"))
        })
    }
}
