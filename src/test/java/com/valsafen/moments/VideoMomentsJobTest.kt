package com.valsafen.moments

import android.view.View
import android.widget.TextView
import app.nav.DynamicRouter
import com.ixsafen.dynamic.activity.DynamicVideoScrollerPageActivity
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

/** G3: video moments in the full-screen pager of the Video tab, and one video opened from a share card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class VideoMomentsJobTest {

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
    fun videoMomentsPlayFullScreenAndAreLiked() {
        val me = MomentsSteps.register("Alice", "5550401")
        val bob = MomentsSteps.register("Bob", "5550402")
        val video = System.getProperty("app.api.base") + "media/skate.mp4"
        call(bob, "POST", "api/user/dynamic/dynamicPublish", """{"dynamicType":1,"dynamicContent":"Just words"}""")
        call(bob, "POST", "api/user/dynamic/dynamicPublish", """{"dynamicType":3,"dynamicContent":"Skate trick","dynamicMedia":"$video"}""")
        // The phone's media player reads any video as ten seconds long.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(10_000, 0) }
        MomentsSteps.signedInHere(me)
        val host = AppHost()
        host.launchLauncher()
        val main = host.waitFor(MainActivity::class.java, 30_000)
        tap(host, main.findViewById(com.valsafen.R.id.main_tab_moment))
        val tabs = main.findViewById<com.google.android.material.tabs.TabLayout>(DynamicR.id.dynamic_tab_room)
        tap(host, tabs.getTabAt(1)!!.view)
        val pager = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<com.ixsafen.dynamic.DynamicVideoFragment>().first().requireView() }
        assertTrue(host.describe(), host.runUntil { row(pager(), "Skate trick") != null })
        assertFalse(host.texts().contains("Just words"))

        // Like from the pager: the count goes up there and on the stand-in.
        val item = { row(pager(), "Skate trick")!! }
        tap(host, item().findViewById(DynamicR.id.video_ll_like))
        assertTrue(host.describe(), host.runUntil { item().findViewById<TextView>(DynamicR.id.tv_like_count).text == "1" })
        assertTrue(call(bob, "GET", "api/user/dynamic/dynamicInfo/2?type=0").contains("\"dynamicLikeNum\":1"))

        // A share card opens the moment's video on its own page, with the like counted.
        DynamicRouter.openVideoScroller("2")
        val page = host.waitFor(DynamicVideoScrollerPageActivity::class.java)
        val shown = { row(page.window.decorView, "Skate trick") }
        assertTrue(host.describe(), host.runUntil { shown()?.findViewById<TextView>(DynamicR.id.tv_like_count)?.text == "1" })
        tap(host, page.findViewById<View>(DynamicR.id.img_back))
        host.waitFor(MainActivity::class.java)
    }
}
