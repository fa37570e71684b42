package com.valsafen.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.message.Accounts.launchSignedIn
import com.valsafen.message.Accounts.register
import com.valsafen.message.view.ActivityAnnounceActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F7: event announcements other users published: browse, like, subscribe, then find them among one's subscriptions. */
@RunWith(RobolectricTestRunner::class)
class EventAnnounceJobTest {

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
    fun f7_browseLikeAndSubscribe() {
        val hana = register("5550601", "Hana")
        val now = System.currentTimeMillis()
        AppHost.post("api/user/announcement/addAnnouncement", """{"id":0,"title":"Hana's party","info":"Songs tonight",
            "launchTime":"${now - 60_000}","endTime":"${now + 86_400_000}","imageUrl":"","imageType":1,"amount":0}""",
            hana.getString("apiToken"))
        val host = launchSignedIn(register("5550602", "Ann"))
        host.tap(R.id.main_tab_message)
        host.tap(R.id.message_iv_event)
        val screen = host.waitFor(ActivityAnnounceActivity::class.java)
        assertTrue(host.describe(), host.runUntil { host.texts().containsAll(listOf("Hana's party", "Songs tonight")) })

        var page = "f0"
        fun row() = screen.supportFragmentManager.findFragmentByTag(page)!!.requireView()
            .findViewById<RecyclerView>(R.id.common_recyclerview).findViewHolderForAdapterPosition(0)!!.itemView
        fun count(id: Int) = row().findViewById<TextView>(id).text.toString()
        // A second tap straight after the first is ignored: one like.
        host.runUntil(600)
        row().findViewById<View>(R.id.message_ll_like).performClick()
        row().findViewById<View>(R.id.message_ll_like).performClick()
        assertTrue(host.describe(), host.runUntil { count(R.id.message_tv_like_count) == "1" })
        host.runUntil(1_000)
        row().findViewById<View>(R.id.message_ll_sub).performClick()
        assertTrue(host.describe(), host.runUntil { count(R.id.message_tv_sub_count) == "1" })

        // Asked again, the subscriptions page has it, with the like and the subscription counted.
        screen.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.message_vp_activity_announce).currentItem = 1
        page = "f1"
        assertTrue(host.describe(), host.runUntil { runCatching { row() }.isSuccess })
        assertEquals(listOf("1", "1"), listOf(count(R.id.message_tv_like_count), count(R.id.message_tv_sub_count)))
    }
}
