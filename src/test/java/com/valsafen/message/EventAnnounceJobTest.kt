/*
 * Runs the message tab's event announcements end to end under Robolectric, against stub servers
 * shared by the class. The API sets up three accounts: Ann and Bob follow each other, and Hana
 * gets a running announcement. The app is then launched signed in as Ann, and one test works
 * through the UI in a fixed order: like, subscribe, open the subscriptions tab, share with Bob,
 * then publish. Each step is checked against the row's counters on screen or against what the stub
 * servers recorded.
 */
package com.valsafen.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.message.Accounts.launchSignedIn
import com.valsafen.message.Accounts.register
import com.valsafen.message.view.ActivityAnnounceActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Activity
import android.graphics.Bitmap
import com.ixsafen.call.CallSteps.dialogView
import com.ixsafen.call.CallSteps.post
import com.ixsafen.call.CallSteps.tapText
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.valsafen.im.service.messagecontent.RXActivityAnnounceShareMessageContent
import com.valsafen.message.Accounts.fetch
import com.valsafen.message.view.ApplyAnnounceActivity
import com.valsafen.message.view.FriendSelectActivity
import io.rong.imlib.LocalImServer
import io.rong.imlib.model.Conversation
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import stubs.api.ApiServer
import java.io.File
import org.robolectric.RobolectricTestRunner

/**
 * Event announcements other users published: browse, like, subscribe, find them among one's
 * subscriptions, share one with a friend; then publish one of one's own.
 */
@RunWith(RobolectricTestRunner::class)
class EventAnnounceJobTest {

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
    fun browseLikeSubscribeShareAndPublish() {
        val hana = register("5550601", "Hana")
        val me = register("5550602", "Ann")
        val bob = register("5550603", "Bob")
        ApiServer.setDiamonds(hana.getInt("uid"), 100)
        // Ann's 100 diamonds are exactly spent when she publishes, which is why the balance at the
        // end is checked for 0.
        ApiServer.setDiamonds(me.getInt("uid"), 100)
        // Bob and Ann follow each other, so the friend picker lists Bob when Ann shares the
        // announcement.
        bob.post("api/user/userRelation/followUser", """{"targetUid":${me.getInt("uid")},"status":1}""")
        me.post("api/user/userRelation/followUser", """{"targetUid":${bob.getInt("uid")},"status":1}""")
        // The times are in epoch seconds. The announcement started 60 seconds ago and ends 86,400
        // seconds (one day) later, so it is running while the test browses.
        val now = System.currentTimeMillis() / 1000
        AppHost.post("api/user/announcement/addAnnouncement", """{"id":0,"title":"Hana's party","info":"Songs tonight",
            "launchTime":"${now - 60}","endTime":"${now + 86_400}","imageUrl":"","imageType":1,"amount":100}""",
            hana.getString("apiToken"))
        val host = launchSignedIn(me)
        host.tap(R.id.main_tab_message)
        host.tap(R.id.message_iv_event)
        val screen = host.waitFor(ActivityAnnounceActivity::class.java)
        assertTrue(host.describe(), host.runUntil { host.texts().containsAll(listOf("Hana's party", "Songs tonight")) })

        // This holds the tag of the fragment that row() reads from. Since row() looks it up on
        // every call, changing page makes the same helpers read the other tab.
        var page = "f0"
        // This takes the view holder at adapter position 0. The !! throws until that row is bound,
        // so calls made just after a tab switch have to be retried.
        fun row() = screen.supportFragmentManager.findFragmentByTag(page)!!.requireView()
            .findViewById<RecyclerView>(R.id.common_recyclerview).findViewHolderForAdapterPosition(0)!!.itemView
        fun count(id: Int) = row().findViewById<TextView>(id).text.toString()
        // A second tap straight after the first is ignored: one like.
        host.runUntil(600)
        row().findViewById<View>(R.id.message_ll_like).performClick()
        row().findViewById<View>(R.id.message_ll_like).performClick()
        assertTrue(host.describe(), host.runUntil { count(R.id.message_tv_like_count) == "1" })
        // A full second passes before the subscribe tap, keeping it clear of the two like taps.
        host.runUntil(1_000)
        row().findViewById<View>(R.id.message_ll_sub).performClick()
        assertTrue(host.describe(), host.runUntil { count(R.id.message_tv_sub_count) == "1" })

        // Asked again, the subscriptions page has it, with the like and the subscription counted.
        host.runUntil(600)
        screen.findViewById<com.google.android.material.tabs.TabLayout>(R.id.message_tab_activity_announce).getTabAt(1)!!.view.performClick()
        page = "f1"
        // The tab's fragment and its list are built after the click. runCatching turns the throw
        // from row() into a retry until the row exists.
        assertTrue(host.describe(), host.runUntil { runCatching { row() }.isSuccess })
        assertEquals(listOf("1", "1"), listOf(count(R.id.message_tv_like_count), count(R.id.message_tv_sub_count)))

        // Shared with Bob, a friend: his chat gets the card, and the count goes up.
        screen.findViewById<com.google.android.material.tabs.TabLayout>(R.id.message_tab_activity_announce).getTabAt(0)!!.view.performClick()
        page = "f0"
        host.runUntil(600)
        row().findViewById<View>(R.id.message_ll_share).performClick()
        val friends = host.waitFor(FriendSelectActivity::class.java)
        assertTrue(host.describe(), host.runUntil { "Bob" in host.texts() })
        // A search that finds nobody empties the list; searching Bob brings him back.
        host.type(R.id.et_content, "Zed")
        host.tap(R.id.tv_cancel)
        assertTrue(host.describe(), host.runUntil { "Bob" !in host.texts() })
        host.type(R.id.et_content, "Bob")
        host.tap(R.id.tv_cancel)
        val friendList = friends.findViewById<RecyclerView>(R.id.common_recyclerview)
        // This waits for the filtered list to bind its first row, with its select control, before
        // tapping it.
        assertTrue(host.describe(), host.runUntil { friendList.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.img_select) != null })
        friendList.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.img_select).performClick()
        host.tap(R.id.tv_submit)
        host.waitFor(ActivityAnnounceActivity::class.java)
        assertTrue(host.describe(), host.runUntil { count(R.id.message_tv_share_count) == "1" })
        // The history is read from Bob's side of his private conversation with Ann. The share card
        // has to be its last message.
        val card = LocalImServer.history(bob.getInt("uid").toString(), Conversation.ConversationType.PRIVATE, me.getInt("uid").toString())
        assertTrue(card.last().content is RXActivityAnnounceShareMessageContent)

        // Ann publishes her own: without a picture it is refused, then it costs the banner's price.
        host.tap(R.id.message_iv_add)
        val apply = host.waitFor(ApplyAnnounceActivity::class.java)
        // The page shows the price of publishing, 100, before anything is filled in.
        assertTrue(host.describe(), host.runUntil { "100" in host.texts() })
        host.type(R.id.message_et_title, "Ann's quiz")
        host.type(R.id.message_et_announce, "Questions at nine")
        // Confirming with no picture chosen should only give the toast below and stay on the page.
        host.tapText(apply.window.decorView, "Message confirm")
        assertTrue(host.describe(), host.runUntil { host.toast() == "Please upload a picture" })
        // This writes an 8 by 8 PNG to the cache directory; the gallery then hands it back as the
        // picked picture.
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "quiz.png")
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff3366cc.toInt()) }
            .let { bitmap -> image.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        host.tap(R.id.message_fl_publish_upload_file)
        host.runUntil(300)
        // The upload tap opens a picker tagged "announcePic"; its album entry launches the
        // gallery.
        apply.supportFragmentManager.findFragmentByTag("announcePic")!!.requireView().findViewById<View>(com.valsafen.base.R.id.common_tv_album).performClick()
        val gallery = host.waitFor(PictureSelectorSupporterActivity::class.java)
        gallery.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(LocalMedia.generateLocalMedia(gallery, image.path))))
        gallery.finish()
        host.waitFor(ApplyAnnounceActivity::class.java)
        host.runUntil(1_000)
        // Each pair is a time field and the tag of the picker dialog that it opens. Confirming
        // accepts the picker's preset value, and the field must then show text.
        for ((field, tag) in listOf(R.id.message_tv_start_time to "selectStartTime", R.id.message_tv_end_time to "selectEndTime")) {
            host.tap(field)
            assertTrue(host.runUntil { runCatching { host.dialogView(tag) }.isSuccess })
            // The dialog is given half a second before its confirm button is tapped.
            host.runUntil(500)
            host.tapText(host.dialogView(tag), "Message confirm")
            assertTrue(host.describe(), host.runUntil { apply.findViewById<TextView>(field).text.isNotEmpty() })
        }
        host.tapText(apply.window.decorView, "Message confirm")
        host.waitFor(ActivityAnnounceActivity::class.java)
        // This reads the first entry of Ann's own announcement list from the API.
        val mine = JSONObject(me.fetch("api/user/announcement/user/list?page=1&size=20")).getJSONArray("data").getJSONObject(0)
        assertEquals("Ann's quiz", mine.getString("title"))
        // A picUrl under the API base shows the picture was uploaded to the stub server and not
        // kept as a local path.
        assertTrue(mine.getString("picUrl").startsWith(System.getProperty("app.api.base")!!))
        // Hana's announcement asked for an amount of 100. Ann's balance, 100 less 100, is now 0.
        assertTrue(JSONObject(me.fetch("api/user/userInfo/personalInfo")).toString().contains("\"diamond\":0"))
    }
}
