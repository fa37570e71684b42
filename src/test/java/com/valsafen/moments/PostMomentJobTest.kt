/*
 * Walks a signed-in user through posting a moment under Robolectric, against the stub servers that
 * the companion starts once for the whole class. The test drives the real activities from the
 * Moments tab: an empty post is refused, and a video is picked and then cancelled in the trimmer.
 * A PNG is then picked and posted. The server's own list is then polled to prove that the moment
 * was published and that the stored photo is byte-identical to the file. The feed's tab then shows
 * it, and two start commands sent straight to the post service must both publish.
 */
package com.valsafen.moments

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaFormat
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.dynamic.DynamicListFragment
import com.ixsafen.dynamic.activity.DynamicPostActivity
import com.ixsafen.dynamic.service.DynamicPostService
import com.ixsafen.dynamic.trim.VideoTrimmerActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.valsafen.AppHost
import com.valsafen.common.model.PictureModel
import com.valsafen.main.view.MainActivity
import com.valsafen.moments.MomentsSteps.call
import com.valsafen.moments.MomentsSteps.row
import com.valsafen.moments.MomentsSteps.tap
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URL
import com.ixsafen.dynamic.R as DynamicR

/** Posting a moment with text and a photo: the photo is uploaded, then the moment is in the feed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class PostMomentJobTest {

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
    fun aPostedMomentWithAPhotoShowsInTheFeed() {
        // The returned account supplies the uid for the list queries below and acts as the caller
        // in each call.
        val me = MomentsSteps.register("Alice", "5550101")
        MomentsSteps.signedInHere(me)
        val host = AppHost()
        host.launchLauncher()
        // The cold start from the launcher gets an explicit 30_000 limit; later waits use the
        // host's own.
        val main = host.waitFor(MainActivity::class.java, 30_000)
        tap(host, main.findViewById(com.valsafen.R.id.main_tab_moment))
        tap(host, main.findViewById(DynamicR.id.img_publish))
        val post = host.waitFor(DynamicPostActivity::class.java)
        // Gives the post screen 500 on the host before its toolbar button is tapped.
        host.runUntil(500)

        // Nothing to post yet: the post button does nothing.
        tap(host, post.findViewById(com.valsafen.base.R.id.base_iv_right1))
        host.runUntil(500)
        // Still current and not finishing means the tap neither published nor closed the screen.
        assertTrue(host.current === post && !post.isFinishing)

        post.findViewById<EditText>(DynamicR.id.et_content).setText("Sunset at the beach")
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "sunset.png")
        // Writes an 8x8 single-colour PNG; `use` closes the stream so the file is complete before
        // it is picked, and its bytes are compared with the server's copy later.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(0xffff8800.toInt()) }
            .let { bitmap -> image.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val grid = post.findViewById<RecyclerView>(DynamicR.id.recycler)
        // A video picked first and left in the trimmer without cutting is dropped: it is not trimmed
        // again for the photo, nor posted.
        val clip = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Registers the 64-byte clip with the shadow extractor as a 320x240 "video/avc" track, so
        // the picker and trimmer can read it as a video.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.path), MediaFormat.createVideoFormat("video/avc", 320, 240), clip.readBytes())
        // The grid's first cell opens the picture selector; the same cell is tapped again for the
        // photo below.
        tap(host, grid.getChildAt(0).findViewById(DynamicR.id.img_content))
        val videos = host.waitFor(PictureSelectorSupporterActivity::class.java)
        // The pick is injected as the selector's result before it finishes, in place of a user's
        // choice.
        videos.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(LocalMedia.generateLocalMedia(videos, clip.path))))
        videos.finish()
        // "Cancel" leaves the trimmer without a cut; the post screen must come back to the front.
        tap(host, MomentsSteps.text(host.waitFor(VideoTrimmerActivity::class.java).window.decorView, "Cancel")!!)
        host.waitFor(DynamicPostActivity::class.java)
        tap(host, grid.getChildAt(0).findViewById(DynamicR.id.img_content))
        val gallery = host.waitFor(PictureSelectorSupporterActivity::class.java)
        gallery.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(LocalMedia.generateLocalMedia(gallery, image.path))))
        gallery.finish()
        host.waitFor(DynamicPostActivity::class.java)
        // Two cells rather than three shows that the photo was added and the cancelled video was
        // not kept.
        assertTrue(host.describe(), host.runUntil { grid.childCount == 2 })
        // The same toolbar button that did nothing earlier now posts, and the app returns to
        // MainActivity.
        tap(host, post.findViewById(com.valsafen.base.R.id.base_iv_right1))
        host.waitFor(MainActivity::class.java)

        // The photo went to the upload store first, then the moment was published with it.
        assertTrue(host.describe(), host.runUntil { call(me, "POST", "api/user/dynamic/userInfoDynamicList",
            """{"targetUid":${me.uid},"page":1,"size":15}""").contains("Sunset at the beach") })
        val mine = call(me, "POST", "api/user/dynamic/userInfoDynamicList", """{"targetUid":${me.uid},"page":1,"size":15}""")
        // Only one moment exists at this point, so the first entry of dynamicMedia is the photo's
        // URL.
        val photo = Regex("\"dynamicMedia\":\\[\"([^\"]+)\"").find(mine)!!.groupValues[1]
        // Downloading that URL and comparing bytes proves the store kept exactly the PNG written
        // above.
        assertArrayEquals(image.readBytes(), URL(photo).readBytes())
        assertTrue(mine, mine.contains("\"dynamicType\":5"))

        // The feed's Trend page, opened now, shows it.
        val tabs = main.findViewById<com.google.android.material.tabs.TabLayout>(DynamicR.id.dynamic_tab_room)
        // The `!!` fails the test if the tab layout has fewer than three tabs.
        tap(host, tabs.getTabAt(2)!!.view)
        // This is re-evaluated on each poll, because the list fragment sits in a child fragment
        // manager and may appear only after the tab switch; the first list fragment whose view is
        // shown is used.
        val feed = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DynamicListFragment>().first { it.view?.isShown == true }.requireView() }
        assertTrue(host.describe(), host.runUntil { row(feed(), "Sunset at the beach") != null })

        // Two moments posted one right after the other: the service gets the second start command
        // while the first's photo is still uploading, and both are published.
        val app = RuntimeEnvironment.getApplication()
        // Building the service directly lets both start commands be delivered synchronously, one
        // right after the other, with no wait for the first upload.
        val service = Robolectric.buildService(DynamicPostService::class.java).create().get()
        for ((startId, text) in listOf("Morning run", "Evening swim").withIndex()) {
            val file = File(app.cacheDir, "${text.replace(' ', '_')}.png")
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).let { bitmap -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
            // fileName under "upload/dynamic/" is the picture's key in the upload store; each post
            // gets its own file, named from its text.
            val picture = PictureModel().apply { type = 1; path = file.path; fileName = "upload/dynamic/${file.name}" }
            // Start ids 1 and 2 come from withIndex plus one, rising as the system's would.
            service.onStartCommand(Intent(app, DynamicPostService::class.java).putExtra("extra_content", text)
                .putParcelableArrayListExtra("extra_img_list", arrayListOf(picture)), 0, startId + 1)
        }
        // Both texts must appear; either one missing means a command was lost while the other was
        // uploading.
        assertTrue(host.describe(), host.runUntil { call(me, "POST", "api/user/dynamic/userInfoDynamicList",
            """{"targetUid":${me.uid},"page":1,"size":15}""").let { it.contains("Morning run") && it.contains("Evening swim") } })
    }
}
