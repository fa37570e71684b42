/*
 * Sets up a hidden moment through the API: Bob publishes it and Alice hides it. Alice then signs
 * in and opens the hidden moments screen from Settings. Unhiding the row there must take it off
 * that screen and off the server's hidden list, and must put it back in her home feed.
 */
package com.valsafen.moments

import com.ixsafen.dynamic.activity.DynamicBlockedActivity
import com.valsafen.AppHost
import com.valsafen.main.view.MainActivity
import com.valsafen.moments.MomentsSteps.call
import com.valsafen.moments.MomentsSteps.row
import com.valsafen.moments.MomentsSteps.tap
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.ixsafen.dynamic.R as DynamicR
import com.valsafen.mine.R as MineR

/** A hidden moment is listed under Settings and shown again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class HiddenMomentsJobTest {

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
    fun aHiddenMomentIsListedAndShownAgain() {
        val me = MomentsSteps.register("Alice", "5550311")
        val bob = MomentsSteps.register("Bob", "5550312")
        call(bob, "POST", "api/user/dynamic/dynamicPublish", """{"dynamicType":1,"dynamicContent":"Hello from Bob","dynamicVisible":1,"dynamicCommentLimit":1}""")
        // dynamicId 1 names Bob's moment, the first and only one this class publishes.
        call(me, "POST", "api/user/dynamic/blockDynamic", """{"dynamicId":1,"type":1}""")
        MomentsSteps.signedInHere(me)
        val host = AppHost()
        host.launchLauncher()
        val main = host.waitFor(MainActivity::class.java, 30_000)
        tap(host, main.findViewById(com.valsafen.R.id.main_tab_mine))
        tap(host, main.findViewById(MineR.id.mine_layout_item_setting))
        // The settings screen opens asynchronously, so the pause lets it become host.current
        // before its entry is looked up.
        host.runUntil(500)
        tap(host, host.current!!.findViewById(MineR.id.mine_layout_blocked_moments))
        val blocked = host.waitFor(DynamicBlockedActivity::class.java)
        assertTrue(host.describe(), host.runUntil { row(blocked.window.decorView, "Hello from Bob") != null })
        // The unhide control sits inside the row, so the row is first found by its text.
        tap(host, row(blocked.window.decorView, "Hello from Bob")!!.findViewById(DynamicR.id.tv_unblock))
        assertTrue(host.describe(), host.runUntil { row(blocked.window.decorView, "Hello from Bob") == null })
        // Both the hidden list and the home feed are read back from the server, so the change is
        // checked beyond the screen.
        assertFalse(call(me, "GET", "api/user/dynamic/blockedDynamicList/1/15").contains("Hello from Bob"))
        assertTrue(call(me, "POST", "api/user/dynamic/home/dynamicList", """{"type":"all","page":1,"size":15}""").contains("Hello from Bob"))
    }
}
