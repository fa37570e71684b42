package com.valsafen.money

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.media.MediaFormat
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.dynamic.trim.VideoTrimmerActivity
import com.luck.picture.lib.PictureSelectorFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.login.view.SelectCountryActivity
import com.valsafen.mine.view.AnchorCameraActivity
import com.valsafen.mine.view.AnchorCertificationActivity
import com.valsafen.mine.view.fragment.AnchorAuthIngFragment
import com.valsafen.mine.view.fragment.AnchorIDCardFragment
import com.valsafen.mine.view.fragment.AnchorIdentityFragment
import com.valsafen.money.MoneySteps.openMeTab
import com.valsafen.money.MoneySteps.views
import com.valsafen.network.business.entity.CountryInfo
import java.io.File
import java.net.URL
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource

/**
 * Host certification from the Me tab: the category, a portrait from the camera screen's album,
 * a clip from the gallery cut in the trimmer, the ID card step, then the review status the stand-in
 * keeps. The phone's media framework is Robolectric's, which reads the clip's one track of samples.
 */
@RunWith(RobolectricTestRunner::class)
class HostCertificationJobTest {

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
     * Polls until the top activity has a resumed fragment of that class; requiring resumed keeps
     * an earlier step that is still attached from counting. The top activity must be a
     * FragmentActivity, or the cast throws.
     */
    private fun AppHost.shows(fragment: Class<*>) =
        runUntil { (current as FragmentActivity).supportFragmentManager.fragments.any { fragment.isInstance(it) && it.isResumed } }

    /**
     * Writes an 8x8 PNG of one colour into the cache directory and returns the file; each caller
     * gives its own name and colour, so the three images differ.
     */
    private fun picture(name: String, colour: Int) = File(RuntimeEnvironment.getApplication().cacheDir, name).also { f ->
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
            .let { b -> f.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** Opens the camera screen with [button], goes to its album and picks [image] there. */
    private fun AppHost.pickInCameraAlbum(button: Int, image: File) {
        tap(button)
        val camera = waitFor(AnchorCameraActivity::class.java)
        tap(R.id.mine_iv_album)
        // Fails with the host's description if the album fragment never resumes.
        check(runUntil { camera.supportFragmentManager.fragments.any { it is PictureSelectorFragment && it.isResumed } }) { describe() }
        val album = camera.supportFragmentManager.fragments.first { it is PictureSelectorFragment } as PictureSelectorFragment
        // The file is put into the selector's choice directly, in place of a tap on a thumbnail.
        album.confirmSelect(LocalMedia.generateLocalMedia(camera, image.path), false)
        tap(com.luck.picture.lib.R.id.ps_complete_select)
        // Picking returns to the certification screen, which the caller's next step expects on
        // top.
        waitFor(AnchorCertificationActivity::class.java)
    }

    @Test
    fun aHostAppliesWithPortraitClipAndIdCardThenSeesTheReview() {
        val (_, token) = MoneySteps.signedIn("Oto", "5551101")
        // Granted up front so no permission prompt stops the camera or the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val host = AppHost()
        host.openMeTab()
        host.tap(R.id.mine_layout_item_live)
        host.waitFor(AnchorCertificationActivity::class.java)
        // Nothing typed yet: the next step is not offered.
        assertTrue(host.describe(), host.runUntil { host.current!!.findViewById<View>(R.id.et_what_app) != null })
        assertFalse(host.current!!.findViewById<View>(R.id.mine_tv_next_step).isEnabled)
        host.type(R.id.et_what_app, "5551234")
        host.tap(R.id.img_category_solo)
        host.tap(R.id.img_social_media_no)
        host.tap(R.id.mine_tv_next_step)
        // The first step's answers must lead to the identity step.
        assertTrue(host.describe(), host.shows(AnchorIdentityFragment::class.java))

        // The portrait, from the camera screen's album.
        val portrait = picture("portrait.png", 0xffcc8844.toInt())
        host.pickInCameraAlbum(R.id.mine_iv_camera, portrait)
        // The delete icon must show once a portrait is set.
        assertTrue(host.describe(), host.runUntil { host.current!!.findViewById<View>(R.id.mine_iv_delete).isShown })

        // The clip, from the gallery, cut to 15 s in the trimmer.
        val clip = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4")
        // The bytes repeat every 251: byte 250 is 250 and byte 251 is 0 again. The same array is
        // the file, the track's samples and the upload expected at the end.
        val samples = ByteArray(4096) { (it % 251).toByte() }
        clip.writeBytes(samples)
        // Robolectric's extractor answers for this path with one 320x240 AVC track of these
        // samples, so the trimmer can read a clip that is not a real MP4.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.path), MediaFormat.createVideoFormat("video/avc", 320, 240), samples)
        host.tap(R.id.mine_iv_video)
        val gallery = host.waitFor(PictureSelectorSupporterActivity::class.java)
        // The gallery's result is set by hand and the gallery finished, handing the clip back as
        // if it had been chosen there; the trimmer opens next.
        gallery.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(LocalMedia.generateLocalMedia(gallery, clip.path))))
        gallery.finish()
        val trimmer = host.waitFor(VideoTrimmerActivity::class.java)
        host.runUntil(600)
        // The trimmer's button is found by its shown text.
        views(trimmer.window.decorView, TextView::class.java).first { it.text == "Done" }.performClick()
        host.waitFor(AnchorCertificationActivity::class.java)
        // Next must become enabled with both the portrait and the clip in place.
        assertTrue(host.describe(), host.runUntil { host.current!!.findViewById<View>(R.id.mine_tv_next_step).isEnabled })
        host.tap(R.id.mine_tv_next_step)
        assertTrue(host.describe(), host.shows(AnchorIDCardFragment::class.java))

        // The ID card step: name, birthday, country, number, both sides of the card.
        host.type(R.id.et_user_name, "Oto Ray")
        host.tap(R.id.tv_user_birthday)
        val picker = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // DatePicker months start at 0, so 4 is May: the date is 6 May 1995, read back below as
        // "1995-05-06".
        views(picker.window!!.decorView, DatePicker::class.java).first().updateDate(1995, 4, 6)
        // The positive button's label is checked before it is tapped.
        assertEquals("Common confirm", picker.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        host.tap(R.id.tv_user_county)
        val countries = host.waitFor(SelectCountryActivity::class.java)
        val list = countries.findViewById<RecyclerView>(R.id.login_rv_country_list)
        // Waits for the country list's data before laying it out.
        check(host.runUntil { (list.adapter?.itemCount ?: 0) > 0 }) { host.describe() }
        // Measured with unspecified specs and laid out 320 by 2000 by hand, so the list creates
        // view holders that can be clicked.
        list.measure(0, 0); list.layout(0, 0, 320, 2000)
        host.runUntil(200)
        @Suppress("UNCHECKED_CAST")
        val rows = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<CountryInfo, *>).data
        // Rows with a null sid are passed over; if none is left the index is -1 and the !! below
        // fails.
        val position = rows.indexOfFirst { it.sid != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        host.waitFor(AnchorCertificationActivity::class.java)
        host.type(R.id.et_user_id_card, "ID-778899")
        host.pickInCameraAlbum(R.id.mine_iv_front_camera, picture("front.png", 0xff3366cc.toInt()))
        host.pickInCameraAlbum(R.id.mine_iv_reverse_camera, picture("back.png", 0xff33aa55.toInt()))
        assertTrue(host.describe(), host.runUntil { host.current!!.findViewById<View>(R.id.mine_tv_confirm).isEnabled })
        host.tap(R.id.mine_tv_confirm)
        host.runUntil { host.current !is AnchorCertificationActivity }

        // The application holds what the screens collected, and the files are in the upload store.
        val sent = MoneySteps.get("api/user/anchorAuth/anchorAuthInfo", token)["data"].asJsonObject
        // The whole record is the failure message; "Solo" matches the category tapped on the first
        // step.
        assertEquals(sent.toString(), "Solo", sent["applyCategory"].asString)
        assertEquals("5551234", sent["whatsapp"].asString)
        assertEquals("Oto Ray", sent["realName"].asString)
        assertEquals("1995-05-06", sent["birthdayInfo"].asString)
        // The nationality must be the names of the row clicked.
        assertEquals(rows[position].names, sent["nationality"].asString)
        assertEquals("ID-778899", sent["idCardNo"].asString)
        // Reads an object from the upload store's media-bucket. Trimming the slashes leaves
        // exactly one between endpoint, bucket and key, so the keys "/a.png" and "a.png" read the
        // same object.
        fun stored(key: String) = URL(System.getProperty("app.s3.endpoint").trimEnd('/') + "/media-bucket/" + key.trimStart('/')).readBytes()
        assertTrue(sent.toString(), stored(sent["portraitImg"].asString).isNotEmpty())
        assertTrue(sent.toString(), stored(sent["cardFrontImg"].asString).isNotEmpty())
        assertTrue(sent.toString(), stored(sent["cardBackImg"].asString).isNotEmpty())
        // The clip must arrive byte for byte as the samples written above.
        assertArrayEquals(sent.toString(), samples, stored(sent["authVideo"].asString))

        // Entering again, the screen must open on the under-review step.
        host.tap(R.id.mine_layout_item_live)
        host.waitFor(AnchorCertificationActivity::class.java)
        assertTrue(host.describe(), host.shows(AnchorAuthIngFragment::class.java))
    }
}
