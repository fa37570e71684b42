/*
 * Registers two users, has one of them publish a moment, signs the other in on this device, and
 * launches the app on connected Wi-Fi. The user taps the tracked backpack entry on the Me tab and
 * opens the moment from the feed. While the battery reads low, the moment's view count stays at 0
 * and the server holds no track events. Then the Robolectric clock moves on an hour and the
 * battery is reported charged. After that, the view must be counted and the earlier tap must reach
 * the server as the user's event. PhoneBeforeStart prepares the process before the application's
 * own onCreate runs.
 */
package com.valsafen.settings

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.Environment
import android.provider.Settings
import app.mine.adapter.MineTabAdapter
import com.ixsafen.dynamic.DynamicListFragment
import com.ixsafen.dynamic.activity.DynamicDetailActivity
import com.valsafen.AppHost
import com.valsafen.main.view.MainActivity
import com.valsafen.mine.view.BackpackActivity
import com.valsafen.money.MoneySteps.tapItem
import com.valsafen.moments.MomentsSteps
import com.valsafen.moments.MomentsSteps.call
import com.valsafen.moments.MomentsSteps.row
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSystemClock
import stubs.api.SettingsApi
import java.time.Duration

/**
 * The moments a user viewed and the taps the app tracks reach the server through the hourly
 * background uploads, which wait for a connected network and a battery that is not low. The
 * analytics package reads the host's clock (Robolectric's, which the test moves on), so an hour can
 * pass: its upload leaves the hour still being written.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BackgroundUploadJobTest.PhoneBeforeStart::class], instrumentedPackages = ["com.valsafen.track"])
class BackgroundUploadJobTest {

    /**
     * What a phone has in place before it runs the app's onCreate, and Robolectric (SDK 35) leaves
     * unset: the process named after the package (WorkManager runs work only there), the device's
     * id (the app's start reads it before it schedules the hourly analytics upload), mounted
     * external storage (where the app keeps its event files) and the utility library's start-up
     * provider (Robolectric starts the manifest's providers not at all, AppHost at the launch).
     */
    @Implements(Application::class)
    class PhoneBeforeStart : ShadowApplication() {
        /**
         * This is the real Application behind this shadow, needed so the utility library starts
         * with the app's own object.
         */
        @RealObject
        private lateinit var application: Application

        /**
         * Runs while the application is attached, before its onCreate, so everything set here is
         * ready when the app's start reads it.
         */
        override fun callAttach(context: Context) {
            // A process name that is already set is kept; only a missing one is filled in with the
            // package name.
            context.applicationInfo.processName = context.applicationInfo.processName ?: context.packageName
            Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
            // The library is started after super.callAttach, so the Application it receives
            // already has its context attached.
            super.callAttach(context)
            com.blankj.utilcode.util.Utils.init(application)
        }
    }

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

    /** The phone is on a working Wi-Fi network (Robolectric's starts unconnected and unvalidated). */
    private fun onWifi(app: Context) {
        // The active network info reports connected Wi-Fi to checks that read NetworkInfo; the
        // capabilities below report it to checks that read NetworkCapabilities.
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Without the validated capability, a check that asks for a working internet connection
        // would still fail.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The capabilities are attached to the network that the manager now reports as active.
        cm.setNetworkCapabilities(app.getSystemService(ConnectivityManager::class.java).activeNetwork, caps)
    }

    /** The battery is charged, as the system tells it (Robolectric has no battery state: read as low). */
    private fun charged(app: Context) {
        // A sticky broadcast stays for later readers of the battery state: level 100 out of a
        // scale of 100, plugged into AC and charging.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 100)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
        // ACTION_BATTERY_OKAY tells receivers that are already registered that the low-battery
        // state has ended.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_OKAY))
    }

    @Test
    fun viewedMomentsAndTrackedTapsReachTheServerThroughTheHourlyUploads() {
        val me = MomentsSteps.register("Una", "5551201")
        val bob = MomentsSteps.register("Bert", "5551202")
        // The moment is published by the second user, so the first user's opening of it counts as
        // a view on the server.
        call(bob, "POST", "api/user/dynamic/dynamicPublish", """{"dynamicType":1,"dynamicContent":"Seen by Una","dynamicVisible":1,"dynamicCommentLimit":1}""")
        MomentsSteps.signedInHere(me)
        val app = RuntimeEnvironment.getApplication()
        // The network is up before the launch, so only the battery holds the uploads back.
        onWifi(app)
        val host = AppHost()
        host.launchLauncher()
        val main = host.waitFor(MainActivity::class.java, 30_000)
        // The Me tab's backpack entry is a tap the app tracks.
        MomentsSteps.tap(host, main.findViewById(com.valsafen.R.id.main_tab_mine))
        // Item 3 of the Me tab's list opens the backpack; closing it at once returns to the main
        // screen.
        host.tapItem(MineTabAdapter::class.java, 3)
        host.waitFor(BackpackActivity::class.java).finish()
        host.waitFor(MainActivity::class.java)
        MomentsSteps.tap(host, main.findViewById(com.valsafen.R.id.main_tab_moment))
        // The moments page keeps its list fragments in child fragment managers; only the one on
        // screen is used, and its view is looked up again on each call.
        val feed = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DynamicListFragment>().first { it.view?.isShown == true }.requireView() }
        assertTrue(host.describe(), host.runUntil { row(feed(), "Seen by Una") != null })
        MomentsSteps.tap(host, row(feed(), "Seen by Una")!!)
        host.waitFor(DynamicDetailActivity::class.java)
        // The detail screen is given time to record the view before the server is checked.
        host.runUntil(1_000)
        // Read as the publisher; dynamicViewNum in the response is the server's view count for the
        // moment.
        val views = { call(bob, "GET", "api/user/dynamic/dynamicInfo/1?type=0") }
        // While the battery reads low, nothing is sent.
        assertTrue(views(), views().contains("\"dynamicViewNum\":0"))
        assertEquals(emptyList<Any>(), SettingsApi.kept("trackEvents"))
        // An hour on the Robolectric clock makes the hourly upload due, and the battery change
        // below then lets it run.
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        charged(app)
        // This waits up to 20 seconds, because the upload runs in the background after the battery
        // change.
        val counted = host.runUntil(20_000) { views().contains("\"dynamicViewNum\":1") }
        assertTrue(views(), counted)
        // The tap, from the hour before, as the signed-in user's event.
        val bag = listOf(""""uid":"${me.uid}"""", """"eventId":"MePage_Operation"""", """"operation":"bag"""")
        // Each kept event is a JSON string, and one event must contain all three fragments: this
        // user, this event id and the bag operation.
        val sent = host.runUntil(20_000) { SettingsApi.kept("trackEvents").any { e -> bag.all { (e as String).contains(it) } } }
        assertTrue(SettingsApi.kept("trackEvents").toString(), sent)
    }
}
