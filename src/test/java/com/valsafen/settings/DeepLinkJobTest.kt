package com.valsafen.settings

import android.content.Intent
import android.net.Uri
import com.valsafen.AppHost
import com.valsafen.liveroom.view.DeepLinkActivity
import com.valsafen.main.view.MainActivity
import com.valsafen.mine.view.UserDetailsActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** N2: a link from outside the app opens the user it names; a link of an unknown type opens nothing. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkJobTest {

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

    /** What the phone does with a link: it opens the activity whose filter takes it. */
    private fun openLink(host: AppHost, link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(DeepLinkActivity::class.java.name, target.name)
        host.open(intent.setClassName(target.packageName, target.name))
    }

    @Test
    fun aUserLinkOpensTheirProfile() {
        val uid = SettingsSteps.register("5550901", "Link1pass", "Lea")
        val friend = SettingsSteps.register("5550902", "Link2pass", "Kim")
        val host = AppHost()
        SettingsSteps.signIn(host, uid, "Link1pass")

        openLink(host, "dolilivescheme://com.valsafen/deeplink?type=9")
        host.waitFor(MainActivity::class.java)

        openLink(host, "dolilivescheme://com.valsafen/deeplink?type=1&targetUid=$friend")
        val opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        assertEquals(UserDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(friend, opened.getIntExtra("targetUid", 0))
        assertTrue(host.current!!.isFinishing)
    }
}
