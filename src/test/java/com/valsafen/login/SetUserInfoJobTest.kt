/*
 * Signs in a new account through the Google button with a device account set on
 * GoogleCredentialProvider, then completes the profile screen and checks the result on the server.
 * The steps run in a fixed order: name and gender, an underage refusal with the default birthday,
 * a date chosen in the picker dialog, and an avatar picked through the album entry of the sheet
 * tagged "userInfo". After the start tap the account is read back over HTTP with the session's
 * apiToken, and the avatar URL is fetched to compare bytes. The companion keeps the base URL from
 * startServers for those requests and clears the device account after the class.
 */
package com.valsafen.login

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import app.user.UserSession
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.valsafen.AppHost
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.login.view.LoginActivity
import com.valsafen.login.view.SetUserInfoActivity
import com.valsafen.main.view.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubs.signin.GoogleCredentialProvider
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Completing the profile after a new sign-in, avatar upload included, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SetUserInfoJobTest {

    companion object {
        /**
         * Base URL returned by AppHost.startServers. It builds the direct HTTP requests and is the
         * expected prefix of the avatar URL.
         */
        private lateinit var base: String

        @BeforeClass
        @JvmStatic
        fun servers() {
            base = AppHost.startServers()
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            GoogleCredentialProvider.setDeviceAccount(null, null)
            AppHost.stopServers()
        }
    }

    /**
     * Plain GET with a "token" request header. Reading inputStream throws on an HTTP error status,
     * which fails the test.
     */
    private fun get(url: String, token: String = ""): ByteArray {
        val c = URL(url).openConnection() as HttpURLConnection
        c.setRequestProperty("token", token)
        return c.inputStream.use { it.readBytes() }
    }

    /**
     * Depth-first search that starts at root itself and returns the first view that is an instance
     * of cls, or null if none is.
     */
    private fun <T : View> find(root: View, cls: Class<T>): T? {
        if (cls.isInstance(root)) return cls.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), cls)?.let { return it }
        return null
    }

    @Test
    fun newAccountCompletesItsProfileWithAnUploadedAvatar() {
        // Must be set before the Google button is tapped; the AfterClass resets it to null.
        GoogleCredentialProvider.setDeviceAccount("bob@example.com", "Bob")
        PrefsHelper.getDefault().putInt("last_login_type", 3)
        val host = AppHost()
        host.launchLauncher()
        host.waitFor(LoginActivity::class.java)
        host.runUntil(1_000)
        host.current!!.findViewById<View>(R.id.login_iv_google).performClick()
        val setup = host.waitFor(SetUserInfoActivity::class.java)

        setup.findViewById<EditText>(R.id.login_edt_set_userinfo_name).setText("Bobby")
        setup.findViewById<View>(R.id.login_ll_set_girl).performClick()
        // The birthday starts at today: an underage user is refused before anything is sent.
        setup.findViewById<View>(R.id.login_tv_start).performClick()
        // Gives the toast time to appear. The assertion below then shows nothing moved the user
        // off this screen.
        host.runUntil(300)
        assertEquals(setup.getString(R.string.login_you_are_child), host.toast())
        assertTrue(host.current === setup)
        setup.findViewById<View>(R.id.login_ll_set_user_birth).performClick()
        // The birthday row opens an AlertDialog, taken as the latest dialog Robolectric has shown.
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // The picker's buttons say what they do.
        assertEquals(setup.getString(com.valsafen.common.R.string.common_confirm), picker.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        assertEquals(setup.getString(com.valsafen.common.R.string.common_cancel), picker.getButton(AlertDialog.BUTTON_NEGATIVE).text.toString())
        // DatePicker months are zero-based, so month 5 is June, and the label below must read
        // 15-06-1995.
        find(picker.window!!.decorView, DatePicker::class.java)!!.updateDate(1995, 5, 15)
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        host.runUntil(200)
        assertEquals("15-06-1995", setup.findViewById<TextView>(R.id.login_tv_set_userinfo_birth).text.toString())

        // The avatar: the gallery picker opens and hands back a picture file.
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "avatar.png")
        // An 8x8 solid-colour PNG is written to the cache dir, so the uploaded copy has known
        // bytes to compare against.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff3366cc.toInt()) }
            .let { bitmap -> image.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        setup.findViewById<View>(R.id.login_iv_set_avatar).performClick()
        host.runUntil(300)
        // The photo sheet is looked up by its fragment tag after a short wait, and the !! fails if
        // it wasn't shown.
        val sheet = setup.supportFragmentManager.findFragmentByTag("userInfo")!!
        sheet.requireView().findViewById<View>(com.valsafen.base.R.id.common_tv_album).performClick()
        val gallery = host.waitFor(PictureSelectorSupporterActivity::class.java)
        // The gallery's result is set by hand in PictureSelector's intent format with one
        // LocalMedia for the PNG. Finishing the gallery hands that result back to the profile
        // screen.
        gallery.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(LocalMedia.generateLocalMedia(gallery, image.path))))
        gallery.finish()
        host.waitFor(SetUserInfoActivity::class.java)
        // Gives the returned picture time to be handled before start is tapped again.
        host.runUntil(600)

        setup.findViewById<View>(R.id.login_tv_start).performClick()
        // This wait has a 30 000 ms limit, longer than the others, for the save to reach
        // MainActivity.
        host.waitFor(MainActivity::class.java, 30_000)

        // The stand-in's account now carries the profile, its avatar the uploaded file.
        val info = String(get(base + "api/user/userInfo/personalInfo", UserSession.getUserInfo()!!.apiToken))
        assertTrue(info, info.contains("\"userName\":\"Bobby\"") && info.contains("\"gender\":2"))
        // The avatar URL is cut from the JSON text by regex, and the !! fails if the field is
        // missing.
        val avatar = Regex("\"avatar\":\"([^\"]+)\"").find(info)!!.groupValues[1]
        assertTrue(avatar, avatar.startsWith(base + "media-bucket/upload/me/"))
        // Fetched without a token, the avatar must be byte-for-byte the PNG written above.
        assertArrayEquals(image.readBytes(), get(avatar))
        assertEquals("Bobby", UserSession.getUserInfo()!!.userName)
    }
}
