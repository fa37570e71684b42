/*
 * Bob and Alice each publish a moment through the API, so Bob's gets id 1 and Alice's gets id 2,
 * and the test then works the moments tab as Alice. A like is checked on the row and on the
 * server. Alice's own moment is pinned from its more menu. Bob's moment is hidden from the same
 * menu and must leave the feed and appear in her hidden list. The feed and sheet lambdas look
 * their views up again on every use, because rows and fragments are replaced as the list
 * refreshes.
 */
package com.valsafen.moments

import com.ixsafen.dynamic.DynamicListFragment
import com.valsafen.AppHost
import com.valsafen.main.view.MainActivity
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
import com.ixsafen.dynamic.R as DynamicR

/** The moments tab shows what users posted; like, pin and hide from the feed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class MomentsFeedJobTest {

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
    fun theFeedShowsPostedMomentsThatCanBeLikedPinnedAndHidden() {
        val me = MomentsSteps.register("Alice", "5550101")
        val bob = MomentsSteps.register("Bob", "5550102")
        call(bob, "POST", "api/user/dynamic/dynamicPublish", """{"dynamicType":1,"dynamicContent":"Hello from Bob","dynamicVisible":1,"dynamicCommentLimit":1}""")
        call(me, "POST", "api/user/dynamic/dynamicPublish", """{"dynamicType":1,"dynamicContent":"Mine","dynamicVisible":1,"dynamicCommentLimit":1}""")
        MomentsSteps.signedInHere(me)
        val host = AppHost()
        host.launchLauncher()
        val main = host.waitFor(MainActivity::class.java, 30_000)
        tap(host, main.findViewById(com.valsafen.R.id.main_tab_moment))
        val feed = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DynamicListFragment>().first { it.view?.isShown == true }.requireView() }
        assertTrue(host.describe(), host.runUntil { row(feed(), "Hello from Bob") != null })

        // Like: the count goes up here and on the stand-in.
        tap(host, row(feed(), "Hello from Bob")!!.findViewById(DynamicR.id.img_like))
        // The row is found again on each poll, because the like redraws it.
        assertTrue(host.describe(), host.runUntil {
            row(feed(), "Hello from Bob")!!.findViewById<android.widget.TextView>(DynamicR.id.tv_like_count).text == "1"
        })
        assertTrue(call(bob, "GET", "api/user/dynamic/dynamicInfo/1?type=0").contains("\"dynamicLikeNum\":1"))

        // Pin my own moment from its menu: it is pinned on my profile's list.
        tap(host, row(feed(), "Mine")!!.findViewById(DynamicR.id.img_more))
        // The pause lets the sheet fragment be added before sheet() looks it up.
        host.runUntil(500)
        // The sheet sits two fragment levels below the main screen's fragments; last takes the
        // most recently added one if several have that tag.
        val sheet = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.last { it.tag == "DynamicShareDialog" }.requireView() }
        MomentsSteps.tapItem(host, sheet(), "Top")
        assertTrue(host.describe(), host.runUntil { host.toast() == "Dynamic status modify success" })
        // Id 2 is Alice's own moment, the second one published.
        assertTrue(call(me, "GET", "api/user/dynamic/dynamicInfo/2?type=0").contains("\"topping\":true"))

        // Hide Bob's moment: it leaves the feed and is listed as hidden.
        tap(host, row(feed(), "Hello from Bob")!!.findViewById(DynamicR.id.img_more))
        host.runUntil(500)
        MomentsSteps.tapItem(host, sheet(), "Hide")
        // The row's removal is polled, because the feed reloads after the hide.
        assertTrue(host.describe(), host.runUntil { row(feed(), "Hello from Bob") == null })
        assertTrue(call(me, "GET", "api/user/dynamic/blockedDynamicList/1/15").contains("Hello from Bob"))
    }
}
