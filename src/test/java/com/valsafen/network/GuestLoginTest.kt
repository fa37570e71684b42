/*
 * Builds the app's network stack by hand from NetworkModule and points it at a local API server
 * through the app.api.base system property. It then signs in as a guest twice from the same device
 * id. The first call must register a new tourist whose name is built from its uid. The second must
 * find the same uid and issue a new token. tearDown stops the server and clears the property so
 * that later tests do not reach it.
 */
package com.valsafen.network

import android.app.Application
import android.provider.Settings
import com.valsafen.common.utils.AppInfo
import com.valsafen.network.business.repository.LoginRepository
import com.valsafen.network.core.NetworkModule
import com.valsafen.network.core.REQUEST_SUCCESS
import com.valsafen.network.core.apiExecute
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/**
 * Guest sign-in through the app's own network layer (NetworkModule's client with its interceptors,
 * Retrofit, LoginRepository) against the API stand-in. A plain Application is enough for the
 * network layer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuestLoginTest {

    @After
    fun tearDown() {
        ApiServer.stop()
        System.clearProperty("app.api.base")
    }

    @Test
    fun guestLoginKeepsOneAccountPerDevice() {
        // start returns the base address, and it is set before the client is built from
        // NetworkModule below.
        System.setProperty("app.api.base", ApiServer.start(0))
        val app = RuntimeEnvironment.getApplication()
        // The device id comes from ANDROID_ID; fixing it makes both sign-ins come from the same
        // device.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The request headers carry the app's version name; the manifest does not name one yet.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply {
            if (versionName == null) versionName = "1.0.0"
        }
        // AppInfo is set up after the version name is in place, so it can read that name.
        AppInfo.init(app)
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideNetworkManager(app))
        val repository = LoginRepository(NetworkModule.provideLoginService(retrofit))

        // apiExecute turns the suspend call into a result with retCode, msg and data; runBlocking
        // waits for it on the test thread.
        val first = runBlocking { apiExecute { repository.guestLogin() } }
        // The server's msg is passed as the failure message, so a failed sign-in shows why it
        // failed.
        assertEquals(first.msg, REQUEST_SUCCESS, first.retCode)
        val login = first.data!!
        assertEquals("register", login.event)
        assertEquals(1, login.tourist)
        assertEquals(login.uid, login.userInfo.uid)
        // For example, a uid of 12 gives the name Guest12.
        assertEquals("Guest${login.uid}", login.userInfo.userName)

        // The device id header leads the stand-in back to the same guest, with a new session.
        val again = runBlocking { apiExecute { repository.guestLogin() } }.data!!
        assertEquals("login", again.event)
        assertEquals(login.uid, again.uid)
        assertNotEquals(login.userInfo.apiToken, again.userInfo.apiToken)
    }
}
