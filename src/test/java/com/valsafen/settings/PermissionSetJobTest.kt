/*
 * Drives the permissions overview, reached from Me, then settings, then permissions, and reads
 * each permission's status label. The camera first reads not allowed. It is then granted through
 * Robolectric's application shadow, and the overview is closed and opened again. After that the
 * camera must read allowed, while the microphone, never granted, still reads not allowed.
 */
package com.valsafen.settings

import android.Manifest
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.mine.view.PermissionSetActivity
import com.valsafen.mine.view.SetActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.widget.TextView

/** The permissions overview shows what the phone has granted, again when the user comes back. */
@RunWith(RobolectricTestRunner::class)
class PermissionSetJobTest {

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
     * Reads the label from the activity on top; the !! fails the test when no activity is current,
     * and the id is expected to be on that screen.
     */
    private fun status(host: AppHost, id: Int) = host.current!!.findViewById<TextView>(id).text.toString()

    @Test
    fun cameraShowsAllowedOnceThePhoneGrantsIt() {
        val uid = SettingsSteps.register("5550451", "Perm1pass", "Pablo")
        val host = AppHost()
        SettingsSteps.signIn(host, uid, "Perm1pass")
        SettingsSteps.openMe(host)
        host.tap(R.id.mine_layout_item_setting)
        host.waitFor(SetActivity::class.java)
        host.tap(R.id.mine_layout_permission_set)
        host.waitFor(PermissionSetActivity::class.java)
        // Half a second of loop time lets the labels be filled before they are read.
        host.runUntil(500)
        assertEquals("Mine permission not allow", status(host, R.id.mine_tv_camera_permission))

        // The user allows the camera in the phone's settings and opens the overview again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The new status is only expected after the screen opens again, so it is finished back to
        // settings and reopened rather than read in place.
        host.current!!.finish()
        host.waitFor(SetActivity::class.java)
        host.tap(R.id.mine_layout_permission_set)
        host.waitFor(PermissionSetActivity::class.java)
        host.runUntil(500)
        assertEquals("Mine permission allow", status(host, R.id.mine_tv_camera_permission))
        assertEquals("Mine permission not allow", status(host, R.id.mine_tv_audio_permission))
    }
}
