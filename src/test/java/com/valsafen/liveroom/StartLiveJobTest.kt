package com.valsafen.liveroom

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.os.Bundle
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import app.user.UserSession
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.valsafen.AppHost
import com.valsafen.liveroom.HostSteps.get
import com.valsafen.liveroom.HostSteps.openPreLiveLayer
import com.valsafen.liveroom.view.LiveRoomActivity
import java.io.File
import com.lib.live.LiveRoomManager2
import io.rong.imlib.LocalImServer
import io.rong.imlib.model.Conversation
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartLiveJobTest {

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

    /** The start-live button, the pre-live layer (solo live, cover, title), the countdown. */
    @Test
    fun startALiveFromTheStartLiveButton() {
        val host = AppHost()
        val room = openPreLiveLayer(host, "5550201", "Hana")
        // Not certified as a host: the layer offers the certification.
        assertEquals(room.getString(R.string.live_create_unfinish_auth_host), room.findViewById<TextView>(R.id.live_tv_create_auth_tips).text.toString())

        room.findViewById<TabLayout>(R.id.live_tab_room).getTabAt(0)!!.view.performClick()
        // The cover: the gallery picker opens and hands back a picture file (compressed, as the
        // layer's compress engine asks).
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "cover.png")
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(0xffcc6633.toInt()) }
            .let { bitmap -> image.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        host.tap(R.id.live_iv_create_cover)
        val gallery = host.waitFor(PictureSelectorSupporterActivity::class.java)
        val media = LocalMedia.generateLocalMedia(gallery, image.path).apply { compressPath = image.path; isCompressed = true }
        gallery.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        gallery.finish()
        host.waitFor(LiveRoomActivity::class.java)
        host.runUntil(600)
        // No title yet: the start button stays off.
        assertFalse(room.findViewById<View>(R.id.live_tv_create_start).isEnabled)
        host.type(R.id.live_edt_create_title, "Morning show")
        // Switching the camera turns to the back camera and leaves the microphone on.
        host.tap(R.id.live_iv_create_switch_camera)
        assertFalse(LiveRoomManager2.instance.isFrontCamera())
        assertFalse(LiveRoomManager2.instance.isMicrophoneMuted())
        // What the countdown shows, as it shows it (its ticks may all run within one step of the clock).
        val shown = mutableListOf<String>()
        room.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f.tag == "PushStreamCountDown") v.findViewById<TextView>(R.id.live_tv_push_timer)
                    .addTextChangedListener(object : android.text.TextWatcher {
                        override fun beforeTextChanged(t: CharSequence?, a: Int, b: Int, c: Int) {}
                        override fun onTextChanged(t: CharSequence?, a: Int, b: Int, c: Int) {}
                        override fun afterTextChanged(e: android.text.Editable?) { shown += e.toString() }
                    })
            }
        }, false)
        host.tap(R.id.live_tv_create_start)

        check(host.runUntil { "1" in shown && room.supportFragmentManager.findFragmentByTag("PushStreamCountDown") == null }) { "$shown " + host.describe() }
        assertEquals(listOf("3", "2", "1"), shown)
        assertFalse(room.findViewById<View>(R.id.live_tv_create_start).isShown)

        // The stand-in keeps the room on air with its title and the uploaded cover.
        val last = get("api/chat/live/latestLiveRoom", UserSession.getUserInfo()!!.apiToken)
        assertTrue(last, last.contains("\"title\":\"Morning show\""))
        // On air: the home list shows it.
        assertTrue(get("api/chat/newHome/liveDiscovery?pageNo=1&pageSize=30", UserSession.getUserInfo()!!.apiToken).contains("Morning show"))
        val cover = Regex("\"background\":\"([^\"]+)\"").find(last)!!.groupValues[1]
        assertArrayEquals(image.readBytes(), java.net.URL(cover).readBytes())

        // Two AR gifts for the host: the first one's sticker fails to download, the second's is
        // still fetched and unpacked.
        val base = System.getProperty("app.api.base")
        val zip = java.io.ByteArrayOutputStream().also { b -> ZipOutputStream(b).use { it.putNextEntry(ZipEntry("mask-b/a.txt")); it.write(1) } }
        (java.net.URL(base + "media-bucket/mask-b.zip").openConnection() as java.net.HttpURLConnection)
            .run { requestMethod = "PUT"; doOutput = true; outputStream.use { it.write(zip.toByteArray()) }; responseCode }
        val me = UserSession.getUserInfo()!!
        val roomId = HostSteps.liveRoomId(me.apiToken)
        for (mask in listOf("mask-a", "mask-b")) {
            val gift = JSONObject(mapOf("giftName" to "Mask", "giftImage" to "", "giftNum" to 1, "senderNickName" to "Ana", "senderLevelIcon" to "",
                "senderAvatar" to "", "receiverAvatar" to "", "soundPath" to "", "roomId" to roomId, "uid" to 1, "targetUid" to me.uid,
                "targetNickName" to "Hana", "topNickName" to "", "singleGiftNum" to 1, "folderName" to mask, "zipUrl" to "${base}media-bucket/$mask.zip"))
            LocalImServer.send("0", Conversation.ConversationType.CHATROOM, roomId, "RX:ChatRoomNoticeMsg",
                JSONObject(mapOf("type" to 7, "data" to gift.toString())).toString())
        }
        assertTrue(host.runUntil { File(room.filesDir, "sticker/mask-b/a.txt").exists() })
    }
}
