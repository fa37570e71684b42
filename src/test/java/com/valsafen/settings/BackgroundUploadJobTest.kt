package com.valsafen.settings

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.BatteryManager
import com.ixsafen.dynamic.DynamicListFragment
import com.ixsafen.dynamic.activity.DynamicDetailActivity
import com.valsafen.AppHost
import com.valsafen.main.view.MainActivity
import com.valsafen.moments.MomentsSteps
import com.valsafen.moments.MomentsSteps.call
import com.valsafen.moments.MomentsSteps.row
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * N4: the moments a user viewed are counted on the server by the hourly background upload, which
 * waits for a connected network and a battery that is not low.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundUploadJobTest {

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
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        cm.setNetworkCapabilities(app.getSystemService(ConnectivityManager::class.java).activeNetwork, caps)
    }

    /** The battery is charged, as the system tells it (Robolectric has no battery state: read as low). */
    private fun charged(app: Context) {
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 100)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_OKAY))
    }

    @Test
    fun viewedMomentsAreCountedByTheHourlyUpload() {
        val me = MomentsSteps.register("Una", "5551201")
        val bob = MomentsSteps.register("Bert", "5551202")
        call(bob, "POST", "api/user/dynamic/dynamicPublish", """{"dynamicType":1,"dynamicContent":"Seen by Una","dynamicVisible":1,"dynamicCommentLimit":1}""")
        MomentsSteps.signedInHere(me)
        val app = RuntimeEnvironment.getApplication()
        onWifi(app)
        // A phone's package manager names the app's process after its package; Robolectric leaves it
        // null, and WorkManager then takes this for a secondary process and runs no work in it.
        app.applicationInfo.processName = app.packageName
        val host = AppHost()
        host.launchLauncher()
        val main = host.waitFor(MainActivity::class.java, 30_000)
        MomentsSteps.tap(host, main.findViewById(com.valsafen.R.id.main_tab_moment))
        val feed = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DynamicListFragment>().first { it.view?.isShown == true }.requireView() }
        assertTrue(host.describe(), host.runUntil { row(feed(), "Seen by Una") != null })
        MomentsSteps.tap(host, row(feed(), "Seen by Una")!!)
        host.waitFor(DynamicDetailActivity::class.java)
        host.runUntil(1_000)
        val views = { call(bob, "GET", "api/user/dynamic/dynamicInfo/1?type=0") }
        // While the battery reads low, nothing is sent.
        assertTrue(views(), views().contains("\"dynamicViewNum\":0"))
        charged(app)
        val counted = host.runUntil(20_000) { views().contains("\"dynamicViewNum\":1") }
        assertTrue(views(), counted)
    }
}
