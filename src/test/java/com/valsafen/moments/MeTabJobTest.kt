/*
 * Signs Alice in with Bob already following her, checks the Me tab's fan count, id and name, and
 * then taps each entry in turn. A lifecycle callback registered on the application records the
 * simple name of every activity created. open taps an entry, waits for a new name to be recorded,
 * closes whatever is on top, and waits for the main screen again. The recorded names, in order,
 * show which screen each entry opened.
 */
package com.valsafen.moments

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.AppHost
import com.valsafen.main.view.MainActivity
import com.valsafen.moments.MomentsSteps.call
import com.valsafen.moments.MomentsSteps.tap
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.valsafen.mine.R as MineR

/** The Me tab shows the account's summary and opens the screen of each entry. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class MeTabJobTest {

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
    fun theMeTabShowsTheSummaryAndOpensEachEntry() {
        val me = MomentsSteps.register("Alice", "5550101")
        val bob = MomentsSteps.register("Bob", "5550102")
        call(bob, "POST", "api/user/userRelation/followUser", """{"status":1,"targetUid":${me.uid}}""")
        MomentsSteps.signedInHere(me)
        val host = AppHost()
        host.launchLauncher()
        val main = host.waitFor(MainActivity::class.java, 30_000)
        tap(host, main.findViewById(com.valsafen.R.id.main_tab_mine))
        // The fan count is polled because the summary loads after the tab shows; Bob's single
        // follow makes it "1".
        assertTrue(host.describe(), host.runUntil { main.findViewById<TextView>(MineR.id.mine_tv_fans_sum).text == "1" })
        assertEquals("ID:${me.uid}", main.findViewById<TextView>(MineR.id.mine_iv_user_id).text.toString())
        assertTrue(host.texts().contains("Alice"))

        // Each entry opens its screen; back comes to the Me tab again.
        val grid = main.findViewById<RecyclerView>(MineR.id.recycler_tab)
        val opened = mutableListOf<String>()
        // The callback is registered after the main screen already exists, so MainActivity is not
        // recorded and the list starts with the first entry's screen.
        org.robolectric.RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : MomentsSteps.Created() {
            override fun onActivityCreated(activity: android.app.Activity, state: android.os.Bundle?) {
                opened += activity.javaClass.simpleName
            }
        })
        fun open(entry: android.view.View) {
            // Counting from the size taken before the tap means only an activity created by this
            // tap satisfies the wait.
            val before = opened.size
            tap(host, entry)
            check(host.runUntil(5_000) { opened.size > before }) { "nothing opened for $entry\n" + host.describe() }
            // If the main screen is still on top, nothing is finished, so main itself is never
            // closed.
            host.current!!.takeIf { it !== main }?.finish()
            host.waitFor(MainActivity::class.java)
        }
        // (The money and settings tests go on from the other entries.)
        open(MomentsSteps.row(grid, "Mine wallet") ?: error("no wallet entry in " + host.texts()))
        for (id in listOf(MineR.id.mine_rl_fans, MineR.id.mine_rl_follows, MineR.id.mine_rl_friends, MineR.id.mine_rl_visitors,
                MineR.id.mine_layout_item_setting, MineR.id.mine_iv_user_avatar)) open(main.findViewById(id))
        // The order matters: one name per entry, the wallet first and then the ids in the order of
        // the list above.
        assertEquals(listOf("UserWalletActivity", "FansActivity",
            "FollowsActivity", "FriendsActivity", "VisitorsActivity", "SetActivity", "UserDetailsActivity"), opened)
    }
}
