/*
 * Prepares three events for Alice through the API: Bob likes her moment, comments on it, and
 * mentions her in a moment of his own. Alice then opens the moment notices from the moments tab.
 * All the notices must be listed at first. Choosing the likes filter from the title's menu must
 * then keep Bob's like row while the comment and the mention disappear.
 */
package com.valsafen.moments

import com.ixsafen.dynamic.activity.DynamicNotifyActivity
import com.valsafen.AppHost
import com.valsafen.main.view.MainActivity
import com.valsafen.moments.MomentsSteps.call
import com.valsafen.moments.MomentsSteps.row
import com.valsafen.moments.MomentsSteps.tap
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.ixsafen.dynamic.R as DynamicR

/** Another user's like, comment and mention show in the moment notices; the filter shows one kind. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class MomentNoticesJobTest {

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
    fun anotherUsersLikeCommentAndMentionShowInTheNotices() {
        val me = MomentsSteps.register("Alice", "5550301")
        val bob = MomentsSteps.register("Bob", "5550302")
        call(me, "POST", "api/user/dynamic/dynamicPublish", """{"dynamicType":1,"dynamicContent":"Picnic today","dynamicVisible":1,"dynamicCommentLimit":1}""")
        // dynamicId 1 is Alice's moment, published just above as the first in this class.
        call(bob, "POST", "api/user/dynamic/likeDynamic", """{"dynamicId":1,"likeStatus":1}""")
        call(bob, "POST", "api/user/comment/commentPublish", """{"dynamicId":1,"commentContent":"Lovely day"}""")
        // atUidList is a string of uids, here only Alice's, and it is what creates the mention
        // notice.
        call(bob, "POST", "api/user/dynamic/dynamicPublish", """{"dynamicType":1,"dynamicContent":"Hiking with @Alice","atUidList":"${me.uid}"}""")
        MomentsSteps.signedInHere(me)
        val host = AppHost()
        host.launchLauncher()
        val main = host.waitFor(MainActivity::class.java, 30_000)
        tap(host, main.findViewById(com.valsafen.R.id.main_tab_moment))
        tap(host, main.findViewById(DynamicR.id.img_msg))
        val notices = host.waitFor(DynamicNotifyActivity::class.java)
        assertTrue(host.describe(), host.runUntil { host.texts().containsAll(listOf("Lovely day", "Dynamic notify at you")) })

        // Only the likes: the comment and the mention are not listed.
        tap(host, notices.findViewById(DynamicR.id.tv_title))
        tap(host, row(notices.findViewById(DynamicR.id.recycler_filter), "Dynamic all likes")!!)
        // The comment's absence and the like row are polled together, because the filtered list
        // reloads; the like row is recognised by Bob's name.
        assertTrue(host.describe(), host.runUntil { !host.texts().contains("Lovely day") && row(notices.findViewById(DynamicR.id.common_recyclerview), "Bob") != null })
        // This is checked only after the filter has applied, so the mention's absence is not read
        // from the old list.
        assertFalse(host.texts().contains("Dynamic notify at you"))
    }
}
