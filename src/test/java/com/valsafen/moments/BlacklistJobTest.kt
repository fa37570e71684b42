/*
 * Drives the app as Alice to block Bob from his profile, which she reaches through her fans list,
 * and then to unblock him from the blacklist under Settings. Bob's follow is made by a direct API
 * call, and every later step is a tap on the running screens. Each block or unblock is checked
 * against the server's blacklist, not only against the screen. The servers started once for the
 * class serve both the app and these calls.
 */
package com.valsafen.moments

import com.valsafen.AppHost
import com.valsafen.main.view.MainActivity
import com.valsafen.mine.view.BlacklistActivity
import com.valsafen.mine.view.FansActivity
import com.valsafen.mine.view.UserDetailsActivity
import com.valsafen.moments.MomentsSteps.call
import com.valsafen.moments.MomentsSteps.row
import com.valsafen.moments.MomentsSteps.tap
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.valsafen.mine.R as MineR

/** A user blocked from the profile's more menu is listed in the blacklist and unblocked there. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class BlacklistJobTest {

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
    fun aUserBlockedFromTheProfileIsUnblockedFromTheBlacklist() {
        val me = MomentsSteps.register("Alice", "5550221")
        val bob = MomentsSteps.register("Bob", "5550222")
        // Bob's follow is what puts him in Alice's fans list, and that list is the only path this
        // test takes to his profile.
        call(bob, "POST", "api/user/userRelation/followUser", """{"status":1,"targetUid":${me.uid}}""")
        val host = AppHost()
        val main = MomentsSteps.meTab(host, me)
        tap(host, main.findViewById(MineR.id.mine_rl_fans))
        host.waitFor(FansActivity::class.java)
        assertTrue(host.describe(), MomentsSteps.shown(host, "Bob"))
        tap(host, row(host.current!!.window.decorView, "Bob")!!)
        val profile = host.waitFor(UserDetailsActivity::class.java)
        // The profile fills in after it opens, so the test waits for Bob's name before tapping
        // More on a page that may still be empty.
        host.runUntil { host.texts().contains("Bob") }

        // More, block: a confirmation first; cancelling it blocks nobody.
        tap(host, profile.findViewById(MineR.id.mine_iv_more))
        tap(host, MomentsSteps.dialogView(host, MineR.id.mine_shield_user))
        tap(host, MomentsSteps.dialogView(host, com.valsafen.base.R.id.base_tv_dialog_negative))
        // The cancel path gives nothing to wait for, so a fixed pause gives any wrongly sent block
        // time to reach the server before the check.
        host.runUntil(500)
        assertFalse(call(me, "GET", "api/user/userRelation/blackList?page=1&size=15").contains("\"uid\":${bob.uid}"))
        tap(host, MomentsSteps.dialogView(host, MineR.id.mine_shield_user))
        tap(host, MomentsSteps.dialogView(host, com.valsafen.base.R.id.base_tv_dialog_positive))
        // The block reaches the server asynchronously, so the blacklist is polled until it lists
        // Bob's uid.
        assertTrue(host.runUntil { call(me, "GET", "api/user/userRelation/blackList?page=1&size=15").contains("\"uid\":${bob.uid}") })

        // Settings, blacklist: Bob is there, and unblocking takes him off.
        profile.finish()
        host.runUntil(500)
        host.current!!.finish()
        host.waitFor(MainActivity::class.java)
        tap(host, main.findViewById(MineR.id.mine_layout_item_setting))
        host.runUntil(500)
        tap(host, host.current!!.findViewById(MineR.id.mine_layout_blacklist))
        val list = host.waitFor(BlacklistActivity::class.java)
        assertTrue(host.describe(), MomentsSteps.shown(host, "Bob"))
        tap(host, row(list.window.decorView, "Bob")!!.findViewById(MineR.id.mine_tv_black_operation))
        assertTrue(host.describe(), host.runUntil { !call(me, "GET", "api/user/userRelation/blackList?page=1&size=15").contains("\"uid\":${bob.uid}") })
        // The row's removal is polled on its own, because the list can redraw after the server has
        // already changed.
        assertTrue(host.describe(), host.runUntil { row(list.window.decorView, "Bob") == null })
        assertEquals(false, host.texts().contains("Bob"))
    }
}
