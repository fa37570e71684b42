/*
 * Publishes two announcements through the admin API, one running and one already ended, then opens
 * the official-notice screen from the message tab. Tapping the ended row must only show a time-out
 * toast. Tapping the running row must leave the screen for one whose intent carries that
 * announcement's skipUrl as its url extra.
 */
package com.valsafen.message

import androidx.recyclerview.widget.RecyclerView
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.message.Accounts.launchSignedIn
import com.valsafen.message.Accounts.register
import com.valsafen.message.view.OfficialNoticeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The official announcements the operators published, reached from the message tab. */
@RunWith(RobolectricTestRunner::class)
class OfficialNoticeJobTest {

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
    fun officialAnnouncements() {
        val now = System.currentTimeMillis()
        // Running window: from a minute ago to a day ahead (86_400_000 ms).
        AppHost.post("admin/announcement", """{"title":"Spring event","content":"Gifts double all week",
            "skipUrl":"https://example.invalid/spring","effectiveStartTime":${now - 60_000},"effectiveEndTime":${now + 86_400_000}}""")
        // Ended window: from a day ago to a minute ago; it is posted second, so it is the newer of
        // the two.
        AppHost.post("admin/announcement", """{"title":"Winter event","content":"It is over",
            "skipUrl":"https://example.invalid/winter","effectiveStartTime":${now - 86_400_000},"effectiveEndTime":${now - 60_000}}""")
        val host = launchSignedIn(register("5550501", "Ann"))
        host.tap(R.id.main_tab_message)
        host.tap(R.id.message_iv_official)
        val screen = host.waitFor(OfficialNoticeActivity::class.java)
        // Newest first.
        assertTrue(host.describe(), host.runUntil { host.texts().containsAll(listOf("Winter event", "It is over")) })
        val list = screen.findViewById<RecyclerView>(R.id.common_recyclerview)

        // The ended one only says so; the running one, further down, opens its page.
        host.runUntil(600)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(host.describe(), host.runUntil { host.toast() == "Live announce time out" })
        // Row 1 may not be laid out yet, so it is scrolled into view and the looper is run until
        // its title shows before findViewHolderForAdapterPosition is used on it.
        list.scrollToPosition(1)
        assertTrue(host.describe(), host.runUntil { "Spring event" in host.texts() })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Waits until another activity has replaced the notice screen.
        assertTrue(host.runUntil { host.current !is OfficialNoticeActivity })
        assertEquals("https://example.invalid/spring", host.current!!.intent.getStringExtra("url"))
    }
}
