/*
 * Covers video moments in three places: the Video tab's full-screen pager, a single-video page
 * opened through DynamicRouter, and the player reached from the preview of a clip picked for a new
 * post. Bob posts a text moment and a video moment through the API. Robolectric's MediaPlayer and
 * MediaExtractor shadows are given durations and tracks so the app can prepare media without real
 * decoding. The pager must list only the video moment, and a like there must reach the server. The
 * post screen is tried twice with the trimmer, first cancelled and then done, and the kept clip is
 * played, switched to landscape, closed and posted.
 */
package com.valsafen.moments

import android.app.Activity
import android.content.pm.ActivityInfo
import android.media.MediaFormat
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.nav.DynamicRouter
import com.ixsafen.dynamic.activity.DynamicPostActivity
import com.ixsafen.dynamic.activity.DynamicVideoPlayActivity
import com.ixsafen.dynamic.activity.DynamicVideoScrollerPageActivity
import com.ixsafen.dynamic.trim.VideoTrimmerActivity
import com.ixsafen.dynamic.video.DynamicVideoPlayer
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.valsafen.AppHost
import com.valsafen.main.view.MainActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import xyz.doikki.videoplayer.player.VideoView
import java.io.File
import com.ixsafen.dynamic.R as DynamicR

/**
 * Video moments in the full-screen pager of the Video tab, one video opened from a share card,
 * and a video picked for a new moment played on its own page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class VideoMomentsJobTest {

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
    fun videoMomentsPlayFullScreenAndAreLiked() {
        val me = MomentsSteps.register("Alice", "5550401")
        val bob = MomentsSteps.register("Bob", "5550402")
        // The video URL is built from the app.api.base system property, so it points at the
        // servers started for this class.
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
        // The tab at index 1 holds the video pager.
        tap(host, tabs.getTabAt(1)!!.view)
        // Takes the first DynamicVideoFragment without checking that it is shown; the lookup runs
        // again on every call.
        val pager = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<com.ixsafen.dynamic.DynamicVideoFragment>().first().requireView() }
        assertTrue(host.describe(), host.runUntil { row(pager(), "Skate trick") != null })
        // The text-only moment must not show anywhere on screen, so the pager lists only the video
        // moment.
        assertFalse(host.texts().contains("Just words"))

        // Like from the pager: the count goes up there and on the stand-in.
        val item = { row(pager(), "Skate trick")!! }
        // The row is looked up afresh for each use instead of being held, so a rebuilt row is
        // still found.
        tap(host, item().findViewById(DynamicR.id.video_ll_like))
        assertTrue(host.describe(), host.runUntil { item().findViewById<TextView>(DynamicR.id.tv_like_count).text == "1" })
        // The server's view of moment 2 must count the like as well.
        assertTrue(call(bob, "GET", "api/user/dynamic/dynamicInfo/2?type=0").contains("\"dynamicLikeNum\":1"))

        // A share card opens the moment's video on its own page, with the like counted.
        DynamicRouter.openVideoScroller("2")
        val page = host.waitFor(DynamicVideoScrollerPageActivity::class.java)
        val shown = { row(page.window.decorView, "Skate trick") }
        // Waits until the page has loaded the moment and its like count reads 1, the like made in
        // the pager.
        assertTrue(host.describe(), host.runUntil { shown()?.findViewById<TextView>(DynamicR.id.tv_like_count)?.text == "1" })
        tap(host, page.findViewById<View>(DynamicR.id.img_back))
        host.waitFor(MainActivity::class.java)

        // A video picked for a new moment and cut in the trimmer plays on its own page from its preview.
        val clip = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.path), MediaFormat.createVideoFormat("video/avc", 320, 240), clip.readBytes())
        tap(host, main.findViewById(DynamicR.id.img_publish))
        val post = host.waitFor(DynamicPostActivity::class.java)
        // fl_video is the preview area, read below to see whether a video was kept.
        val preview = post.findViewById<View>(DynamicR.id.fl_video)
        // Pass false cancels the trimmer and pass true finishes it with Done; both feed the same
        // clip from the picker.
        for (done in listOf(false, true)) {
            tap(host, post.findViewById<RecyclerView>(DynamicR.id.recycler).getChildAt(0).findViewById(DynamicR.id.img_content))
            val gallery = host.waitFor(PictureSelectorSupporterActivity::class.java)
            gallery.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(LocalMedia.generateLocalMedia(gallery, clip.path))))
            gallery.finish()
            val trimmer = host.waitFor(VideoTrimmerActivity::class.java)
            // Leaving the trimmer without cutting adds no video.
            tap(host, MomentsSteps.text(trimmer.window.decorView, if (done) "Done" else "Cancel")!!)
            host.waitFor(DynamicPostActivity::class.java)
            // runUntil(2_000) returns whether the preview showed within that time, so the Cancel
            // pass expects false and the Done pass expects true.
            assertEquals(host.describe(), done, host.runUntil(2_000) { preview.isShown })
        }
        tap(host, post.findViewById(DynamicR.id.img_video_play))
        val player = host.waitFor(DynamicVideoPlayActivity::class.java)
        // The clip loads and plays (the phone's media player plays nothing).
        val screen = player.findViewById<DynamicVideoPlayer>(DynamicR.id.jz_video_detail)
        // Shown and in STATE_PLAYING means the clip was prepared and playback started; the
        // MediaPlayer shadow prepares it with no delay.
        assertTrue(host.describe(), host.runUntil { screen.isShown && screen.currentPlayState == VideoView.STATE_PLAYING })
        tap(host, player.findViewById(DynamicR.id.video_play_full))
        // The full-screen button asks for landscape orientation, which the activity records as
        // requestedOrientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.requestedOrientation)
        // The exit button closes the player and returns to the post screen, where the kept clip is
        // still in place.
        tap(host, player.findViewById(DynamicR.id.video_play_exitBtn))
        host.waitFor(DynamicPostActivity::class.java)

        // Posted, the clip (read as under a second long, so no frame is taken) is published as a video moment.
        tap(host, post.findViewById(com.valsafen.base.R.id.base_iv_right1))
        host.waitFor(MainActivity::class.java)
        // The moment is confirmed through the server's list of Alice's moments, which must report
        // dynamicType 4.
        assertTrue(host.describe(), host.runUntil { call(me, "POST", "api/user/dynamic/userInfoDynamicList",
            """{"targetUid":${me.uid},"page":1,"size":15}""").contains("\"dynamicType\":4") })
    }
}
