/*
 * Checks who is listed as a profile visitor. Bob and Carol both fetch Alice's full profile through
 * the API, but Carol first turns on a privacy setting. Alice's Me tab must then count one visitor.
 * On the visitors page, the second tab lists Bob and never Carol.
 */
package com.valsafen.moments

import android.widget.TextView
import com.valsafen.AppHost
import com.valsafen.mine.view.VisitorsActivity
import com.valsafen.moments.MomentsSteps.call
import com.valsafen.moments.MomentsSteps.tap
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.valsafen.mine.R as MineR

/** Who visited the profile, from the Me tab; a stealthy visitor is not listed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class VisitorsJobTest {

    /**
     * Servers start once for the class and stop after its last test.
     */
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
    fun aVisitorIsListedUnlessStealthy() {
        val me = MomentsSteps.register("Alice", "5550211")
        val bob = MomentsSteps.register("Bob", "5550212")
        val carol = MomentsSteps.register("Carol", "5550213")
        // Fetching Alice's full profile as Bob is what records his visit.
        call(bob, "GET", "api/user/userInfo/personalFullInfo?targetUid=${me.uid}")
        // Carol visits with stealth on: she is not listed.
        call(carol, "POST", "api/user/set/setPrivacy", """{"type":3,"value":1}""")
        // Carol's visit comes after her privacy change; in the other order her visit would be made
        // with the setting still off.
        call(carol, "GET", "api/user/userInfo/personalFullInfo?targetUid=${me.uid}")
        val host = AppHost()
        val main = MomentsSteps.meTab(host, me)
        val visitors = main.findViewById<TextView>(MineR.id.mine_tv_visitors_sum)
        // A count of 1 means only Bob's visit was counted.
        assertTrue(host.describe(), host.runUntil { visitors.text.toString() == "1" })
        tap(host, main.findViewById(MineR.id.mine_rl_visitors))
        val page = host.waitFor(VisitorsActivity::class.java)
        // The first tab lists whom I visited (nobody); the second who visited me.
        tap(host, page.findViewById<com.google.android.material.tabs.TabLayout>(MineR.id.mine_tab_layout).getTabAt(1)!!.view)
        assertTrue(host.describe(), MomentsSteps.shown(host, "Bob"))
        // Carol's name must appear nowhere on the visitors page.
        assertFalse(host.texts().contains("Carol"))
    }
}
