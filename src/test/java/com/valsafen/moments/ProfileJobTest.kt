/*
 * Checks that a fan, followed back from their profile, becomes a friend and is counted on both
 * sides. Bob follows Alice through the API before the UI starts, so Alice's fans list already
 * holds him. The test opens Bob's profile from that list, follows back, and confirms the
 * friendship on the server. It then reopens the profile to see its fan count rise, goes back to
 * the Me tab, and checks the friends count and the friends list.
 */
package com.valsafen.moments

import android.view.View
import android.widget.TextView
import com.valsafen.AppHost
import com.valsafen.main.view.MainActivity
import com.valsafen.mine.view.FansActivity
import com.valsafen.mine.view.FriendsActivity
import com.valsafen.mine.view.UserDetailsActivity
import com.valsafen.moments.MomentsSteps.call
import com.valsafen.moments.MomentsSteps.row
import com.valsafen.moments.MomentsSteps.tap
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.valsafen.mine.R as MineR

/** A fan in the Me tab's fans list, followed back from the profile, is then a friend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class ProfileJobTest {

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
    fun aFanIsFollowedBackFromTheFansListAndIsThenAFriend() {
        val me = MomentsSteps.register("Alice", "5550201")
        val bob = MomentsSteps.register("Bob", "5550202")
        // The follow is made as Bob, through the API, so that Alice starts out with exactly one
        // fan.
        call(bob, "POST", "api/user/userRelation/followUser", """{"status":1,"targetUid":${me.uid}}""")
        val host = AppHost()
        val main = MomentsSteps.meTab(host, me)
        tap(host, main.findViewById(MineR.id.mine_rl_fans))
        host.waitFor(FansActivity::class.java)
        assertTrue(host.describe(), MomentsSteps.shown(host, "Bob"))
        tap(host, row(host.current!!.window.decorView, "Bob")!!)
        val profile = host.waitFor(UserDetailsActivity::class.java)
        val fans = profile.findViewById<TextView>(MineR.id.mine_tv_fans_sum)
        // Bob's profile first shows 0 fans, since Alice does not follow him yet; waiting for "Bob"
        // as well makes sure the profile has loaded and is not just showing its initial text.
        assertTrue(host.describe(), host.runUntil { fans.text.toString() == "0" && host.texts().contains("Bob") })

        tap(host, profile.findViewById(MineR.id.mine_layout_add_follow))
        assertTrue(host.describe(), host.runUntil { profile.findViewById<View>(MineR.id.mine_layout_followed).isShown })
        // The friends list holds Bob's uid only once the follow goes both ways.
        assertTrue(call(me, "GET", "api/user/userRelation/friendsList?page=1&size=15").contains("\"uid\":${bob.uid}"))

        // Opened again, the profile counts the new fan.
        profile.finish()
        host.waitFor(FansActivity::class.java)
        tap(host, row(host.current!!.window.decorView, "Bob")!!)
        val again = host.waitFor(UserDetailsActivity::class.java)
        assertTrue(host.describe(), host.runUntil { again.findViewById<TextView>(MineR.id.mine_tv_fans_sum).text.toString() == "1" })
        again.finish()
        // Lets the profile finish closing before host.current is read, so the next finish() closes
        // the fans list and not the profile.
        host.runUntil(500)

        // Back on the Me tab the friend is counted and listed.
        host.current!!.finish()
        host.waitFor(MainActivity::class.java)
        val friends = main.findViewById<TextView>(MineR.id.mine_tv_friends_sum)
        // The Me tab's friend count reaches 1 once it shows again after the pages above it close.
        assertTrue(host.describe(), host.runUntil { friends.text.toString() == "1" })
        tap(host, main.findViewById(MineR.id.mine_rl_friends))
        host.waitFor(FriendsActivity::class.java)
        assertTrue(host.describe(), MomentsSteps.shown(host, "Bob"))
    }
}
