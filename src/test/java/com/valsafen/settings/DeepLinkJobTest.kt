/*
 * A remote host publishes a moment and opens a live room, and then a local user signs in. The test
 * opens deep links as a phone would: types 1, 2 and 3, and an unknown type 9. Every link must
 * resolve to DeepLinkActivity, which goes on to open the user's page, the moment or the room; type
 * 9 only ends on the main screen.
 */
package com.valsafen.settings

import android.content.Intent
import android.net.Uri
import com.valsafen.AppHost
import com.ixsafen.dynamic.activity.DynamicDetailActivity
import com.valsafen.liveroom.view.DeepLinkActivity
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.viewer.RemoteHost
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

/** A link from outside the app opens the user, moment or room it names; a link of an unknown type opens nothing. */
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
        // The BROWSABLE category is added as a browser adds it, so only filters that accept links
        // from outside the app match.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolution goes through the package manager and the manifest's filters; a null result
        // fails the test here.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo
        // Every link must land on DeepLinkActivity, because the routing checked below starts
        // there.
        assertEquals(DeepLinkActivity::class.java.name, target.name)
        // The explicit class name opens exactly the resolved activity, and the link's data stays
        // in the intent.
        host.open(intent.setClassName(target.packageName, target.name))
    }

    @Test
    fun linksOpenTheUserMomentAndRoomTheyName() {
        val uid = SettingsSteps.register("5550901", "Link1pass", "Lea")
        val kim = RemoteHost("Kim", "5550902")
        AppHost.post("api/user/dynamic/dynamicPublish",
            """{"dynamicType":1,"dynamicContent":"Kim at the lake","dynamicVisible":1,"dynamicCommentLimit":1}""", kim.token)
        kim.openRoom("Kim sings")
        val host = AppHost()
        SettingsSteps.signIn(host, uid, "Link1pass")

        openLink(host, "dolilivescheme://com.valsafen/deeplink?type=9")
        // An unknown type falls through to the main screen instead of a details page.
        host.waitFor(MainActivity::class.java)

        openLink(host, "dolilivescheme://com.valsafen/deeplink?type=1&targetUid=${kim.uid}")
        host.waitFor(UserDetailsActivity::class.java)
        // The user page shows the host's name once its data has loaded.
        assertTrue(host.describe(), host.runUntil { "Kim" in host.texts() })

        // The store's first moment is Kim's.
        openLink(host, "dolilivescheme://com.valsafen/deeplink?type=2&dynamicId=1")
        host.waitFor(DynamicDetailActivity::class.java)
        assertTrue(host.describe(), host.runUntil { "Kim at the lake" in host.texts() })

        // Both roomId and streamId come from the room the host opened, so the viewer joins that
        // same room.
        openLink(host, "dolilivescheme://com.valsafen/deeplink?type=3&roomId=${kim.roomId}&streamId=${kim.streamId}")
        host.waitFor(LiveRoomActivity::class.java)
        assertTrue(host.describe(), host.runUntil { "Kim" in host.texts() })
    }
}
