/*
 * Reports a live room from its host's info card. A remote host opens a room, and a registered
 * viewer signs in and enters it. The viewer opens the report dialog and adds an image, answering
 * the PictureSelector gallery with a small PNG written to the cache. Submitting needs both an
 * image and a reason. The kept report must name the host, room, reporter and reason, and point to
 * an uploaded file whose bytes match the PNG.
 */
package com.valsafen.settings

import android.app.Activity
import android.graphics.Bitmap
import android.widget.EditText
import android.widget.TextView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.discovery.enterRoom
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.viewer.RemoteHost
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
import org.robolectric.annotation.Config
import stubs.api.SettingsApi
import java.io.File
import java.net.URL

/** A viewer reports a room from its info card, with a screenshot; the report reaches the stand-in with the picture. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class ReportJobTest {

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
    fun aRoomReportWithAScreenshotIsKept() {
        val hana = RemoteHost("Hana", "5551301")
        val roomId = hana.openRoom("Hana sings")
        val uid = SettingsSteps.register("5551302", "Rep1pass", "Ria")
        val host = AppHost()
        SettingsSteps.signIn(host, uid, "Rep1pass")
        host.enterRoom(hana)

        host.tap(R.id.room_iv_avatar)
        SettingsSteps.tapDialog(host, R.id.room_img_report)
        SettingsSteps.tapDialog(host, R.id.live_iv_report_image_add)
        val screenshot = File(RuntimeEnvironment.getApplication().cacheDir, "screenshot.png")
        // An 8 by 8 bitmap in one colour, saved as PNG at quality 100, gives a small file whose
        // bytes can be compared after the upload.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff3366ff.toInt()) }
            .let { bitmap -> screenshot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val gallery = host.waitFor(PictureSelectorSupporterActivity::class.java)
        // The gallery is finished with RESULT_OK and PictureSelector's result intent holding one
        // LocalMedia for the file, which is how the room screen receives the pick.
        gallery.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(LocalMedia.generateLocalMedia(gallery, screenshot.path))))
        gallery.finish()
        host.waitFor(LiveRoomActivity::class.java)
        // The dialog's image title is expected to read "Live report image 1" once the pick has
        // arrived.
        assertTrue(host.describe(), host.runUntil {
            (SettingsSteps.dialogView(host, R.id.live_tv_report_image_title) as TextView).text == "Live report image 1" })

        // A picture but no reason yet: the report can't be sent.
        assertFalse(SettingsSteps.dialogView(host, R.id.live_btn_report_submit)!!.isEnabled)
        (SettingsSteps.dialogView(host, R.id.live_edt_report_live_reason) as EditText).setText("Offensive cover")
        SettingsSteps.tapDialog(host, R.id.live_btn_report_submit)
        assertTrue(host.describe(), host.runUntil { host.toast() == "Live report success" })

        val report = SettingsApi.kept("reports").single() as Map<*, *>
        // Host and room ids are compared as Long and the reporter's uid as the Int it was
        // registered with, matching how the kept map holds each.
        assertEquals(listOf(hana.uid.toLong(), roomId.toLong(), uid, "Offensive cover"),
            listOf(report["targetUid"], report["roomId"], report["uid"], report["content"]))
        val picture = (report["picUrlList"] as List<*>).single() as String
        // The picture URL is fetched, and its bytes must equal the file written above, so the
        // upload kept the image unchanged.
        assertArrayEquals(screenshot.readBytes(), URL(picture).readBytes())
    }
}
