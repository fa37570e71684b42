/*
 * Plays FCM's part from outside: the app's messaging service is built with Robolectric and handed
 * a token, then a data message. The token must reach the server's list of push devices. The
 * message must post exactly one notification with its title and body. Opening that notification's
 * saved intent must start the user-details screen for the uid found in the message's userInfo
 * JSON.
 */
package com.valsafen.settings

import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.valsafen.AppHost
import com.valsafen.mine.view.UserDetailsActivity
import com.valsafen.push.McFirebaseMessagingService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.SettingsApi

/** FCM's new token reaches the server; a push shows a notification whose tap opens the user it names. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {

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
    fun aPushAboutAUserOpensTheirProfileWhenTapped() {
        val uid = SettingsSteps.register("5550801", "Push1pass", "Nia")
        val follower = SettingsSteps.register("5550802", "Push2pass", "Bo")
        val host = AppHost()
        SettingsSteps.signIn(host, uid, "Push1pass")

        // What FCM does: it hands the app's messaging service a new token, then a message.
        val service = Robolectric.buildService(McFirebaseMessagingService::class.java).create().get()
        service.onNewToken("fcm-token-5550801")
        // Devices are kept as maps; the wait ends once one of them carries the token just handed
        // over.
        assertTrue(host.runUntil { SettingsApi.kept("pushDevices").any { (it as Map<*, *>)["deviceToken"] == "fcm-token-5550801" } })
        service.onMessageReceived(RemoteMessage.Builder("fcm@push").setData(mapOf(
            "title" to "New follower", "body" to "Bo followed you", "category" to "1",
            "userInfo" to """{"uid":$follower,"userName":"Bo"}""")).build())

        val app = RuntimeEnvironment.getApplication()
        // single() fails if the message posted no notification or more than one.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New follower", shadowOf(notification).contentTitle)
        assertEquals("Bo followed you", shadowOf(notification).contentText)

        // The tap: the phone opens the activity that takes the notification's link.
        val tap = Intent(shadowOf(notification.contentIntent).savedIntent)
        val target = app.packageManager.resolveActivity(tap, 0)!!.activityInfo
        host.open(tap.setClassName(target.packageName, target.name))
        // That activity is expected to start the profile screen in turn, with the follower's uid
        // as targetUid; 0 is what getIntExtra returns when the extra is missing.
        val opened = shadowOf(app).peekNextStartedActivity()
        assertEquals(UserDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(follower, opened.getIntExtra("targetUid", 0))
    }
}
