/*
 * Tests stories end to end: Bob's story is viewed, liked and commented on, and Alice posts stories
 * of her own. Bob's moment and story are seeded over the API before Alice's app launches, so the
 * first feed load already holds them. Each UI step is confirmed by polling the server from Bob's
 * or Alice's side. The host and main screen are kept in fields so that feed() can find the visible
 * list fragment at any point. A final pair of back-to-back service starts must yield two stories,
 * each with its own picture.
 */
package com.valsafen.moments

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.ixsafen.dynamic.DynamicListFragment
import com.ixsafen.dynamic.activity.StoryAddActivity
import com.ixsafen.dynamic.activity.StoryDetailActivity
import com.ixsafen.dynamic.service.StoryPostService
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import com.ixsafen.dynamic.R as DynamicR

/** Another user's story viewed, liked and commented on; my own story posted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class StoriesJobTest {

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

    /**
     * Set by the test before feed() is first called; lateinit throws if feed() runs earlier.
     */
    private lateinit var host: AppHost
    private lateinit var main: MainActivity

    /**
     * The list fragment lives in a child fragment manager, so every top-level fragment's children
     * are searched; the first one whose view is shown is taken.
     */
    private fun feed(): View = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<DynamicListFragment>().first { it.view?.isShown == true }.requireView()

    @Test
    fun storiesAreViewedLikedCommentedAndPosted() {
        val me = MomentsSteps.register("Alice", "5550101")
        val bob = MomentsSteps.register("Bob", "5550102")
        call(bob, "POST", "api/user/dynamic/dynamicPublish", """{"dynamicType":1,"dynamicContent":"Hello from Bob"}""")
        call(bob, "POST", "api/user/story/storyPublish", """{"storyType":2,"storyMedia":"upload/story/bob.png","width":8,"height":8}""")
        MomentsSteps.signedInHere(me)
        host = AppHost()
        host.launchLauncher()
        main = host.waitFor(MainActivity::class.java, 30_000)
        tap(host, main.findViewById(com.valsafen.R.id.main_tab_moment))

        // Bob's story from the stories row: liked and commented on (an empty comment is not sent).
        val storyRow = { feed().findViewById<View>(DynamicR.id.dynamic_rv_header_user_list)?.let { row(it, "Bob") } }
        assertTrue(host.describe(), host.runUntil { storyRow() != null })
        tap(host, storyRow()!!)
        val story = host.waitFor(StoryDetailActivity::class.java)
        assertTrue(host.describe(), host.runUntil { MomentsSteps.text(story.window.decorView, "Bob") != null })
        tap(host, MomentsSteps.find(story.window.decorView) { it.id == DynamicR.id.dynamic_iv_like }!!)
        // The like is confirmed from Bob's side through the story's like list, not only on screen.
        assertTrue(host.runUntil { call(bob, "GET", "api/user/story/likeList?storyId=2&page=1&size=20").contains("Alice") })
        val input = MomentsSteps.find(story.window.decorView) { it.id == DynamicR.id.dynamic_et_comment } as EditText
        // The first send has empty text, and the second, after setText, carries the comment.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        input.setText("So pretty")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertTrue(host.describe(), host.runUntil { MomentsSteps.text(story.window.decorView, "So pretty") != null })
        val comments = call(bob, "GET", "api/user/story/commentList?storyId=2&page=1&size=20")
        // Splitting on "commentId" gives one more part than there are comments, so 2 means exactly
        // one comment: the empty send added none.
        assertEquals(comments, 2, comments.split("commentId").size)
        story.finish()
        host.waitFor(MainActivity::class.java)

        // My own story: leaving the gallery without a photo posts nothing; with one it is posted.
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "story.png")
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff00aa55.toInt()) }
            .let { bitmap -> image.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // On the first pass the gallery finishes with no result and nothing is posted. On the
        // second pass the photo is returned and the post button on StoryAddActivity is tapped.
        // Both passes end back on MainActivity.
        for (pick in listOf(false, true)) {
            tap(host, feed().findViewById(DynamicR.id.dynamic_iv_story_avatar))
            val gallery = host.waitFor(PictureSelectorSupporterActivity::class.java)
            if (pick) gallery.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(LocalMedia.generateLocalMedia(gallery, image.path))))
            gallery.finish()
            if (pick) tap(host, host.waitFor(StoryAddActivity::class.java).findViewById(DynamicR.id.dynamic_tv_post))
            host.waitFor(MainActivity::class.java)
        }
        // Bob's story list must include Alice, and her own existStory flag must read true.
        assertTrue(host.describe(), host.runUntil { call(bob, "GET", "api/user/story/userStory?conditionTime=0&page=1&size=20").contains("Alice") })
        assertTrue(call(me, "GET", "api/user/story/existStory").contains("\"existStory\":true"))

        // Two stories sent while the first still uploads: each is posted with its own picture.
        val second = image.copyTo(File(image.parent, "second.png"), true)
        // Each start carries one picture, and the second start reaches the service while the first
        // is still uploading.
        for (file in listOf(image, second)) main.startService(Intent(main, StoryPostService::class.java)
            .putParcelableArrayListExtra("extra_img_list", arrayListOf(PictureModel().apply { path = file.path })))
        val mine = { call(me, "GET", "api/user/story/userStoryList") }
        // Splitting on "\"storyId\"" yields stories plus one, so 4 means three stories: the
        // gallery one and the two sent here.
        assertTrue(mine(), host.runUntil { mine().split("\"storyId\"").size == 4 })
        // Two "/story.png" matches (split size 3, minus 1) are the gallery story and the first one
        // here; the third must therefore carry second.png.
        assertEquals(mine(), 2, mine().split("/story.png").size - 1)
    }
}
