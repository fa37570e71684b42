/*
 * Opens Bob's moment from Alice's moments tab and works through its page: a comment sent from the
 * keyboard, a like and a gift. The feed lambda picks the list fragment that is showing among the
 * main screen's child fragments, since more than one list can exist there. The gift is tried
 * twice. First, with no diamonds, the recharge dialog must appear and no reward may be recorded.
 * Then, after diamonds are deposited on the server, the gift goes through. Each result on the
 * screen is paired with a server read as Bob or Alice.
 */
package com.valsafen.moments

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ixsafen.dynamic.DynamicListFragment
import com.ixsafen.dynamic.activity.DynamicDetailActivity
import com.valsafen.AppHost
import com.valsafen.main.view.MainActivity
import com.valsafen.moments.MomentsSteps.call
import com.valsafen.moments.MomentsSteps.row
import com.valsafen.moments.MomentsSteps.tap
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer
import com.ixsafen.dynamic.R as DynamicR

/** A moment's page: comment, like and a gift (the recharge dialog first, with no diamonds). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class MomentDetailJobTest {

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
    fun aMomentsPageTakesCommentsLikesAndGifts() {
        val me = MomentsSteps.register("Alice", "5550101")
        val bob = MomentsSteps.register("Bob", "5550102")
        call(bob, "POST", "api/user/dynamic/dynamicPublish", """{"dynamicType":1,"dynamicContent":"Hello from Bob","dynamicVisible":1,"dynamicCommentLimit":1}""")
        MomentsSteps.signedInHere(me)
        val host = AppHost()
        host.launchLauncher()
        val main = host.waitFor(MainActivity::class.java, 30_000)
        tap(host, main.findViewById(com.valsafen.R.id.main_tab_moment))
        // The feed is evaluated again on each use, because which list fragment is showing can
        // change after the tab switch.
        val feed = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DynamicListFragment>().first { it.view?.isShown == true }.requireView() }
        assertTrue(host.describe(), host.runUntil { row(feed(), "Hello from Bob") != null })
        tap(host, row(feed(), "Hello from Bob")!!)
        val page = host.waitFor(DynamicDetailActivity::class.java)
        assertTrue(host.describe(), host.runUntil { MomentsSteps.text(page.window.decorView, "Hello from Bob") != null })
        // A plain moment shows no forwarded-moment card.
        assertFalse(host.describe(), page.findViewById<View>(DynamicR.id.mine_share_container_info).isShown)

        // A comment: sent from the keyboard; an empty one is not sent.
        val input = page.findViewById<EditText>(DynamicR.id.dynamic_edt_room_input)
        // A send with the field still empty must add nothing; the server check below expects
        // exactly one comment.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        input.setText("Nice picture!")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertTrue(host.describe(), host.runUntil { MomentsSteps.text(page.window.decorView, "Nice picture!") != null })
        val comments = call(bob, "GET", "api/user/comment/commentList/1/1/15")
        // Splitting on "commentId" gives two parts only when the text contains it exactly once.
        // For example, one comment gives "…commentId…", which splits into 2 parts, so the empty
        // send made no comment.
        assertTrue(comments, comments.contains("Nice picture!") && comments.split("commentId").size == 2)

        // Like: the count shows 1.
        tap(host, page.findViewById(DynamicR.id.img_like))
        assertTrue(host.describe(), host.runUntil { page.findViewById<TextView>(DynamicR.id.tv_like_count).text == "1" })

        // A gift with no diamonds opens the recharge dialog; with diamonds it is given.
        tap(host, page.findViewById(DynamicR.id.img_gift))
        host.runUntil(500)
        // The gift sheet is found by its tag on whichever activity is on top, and !! fails while
        // the sheet has not been added yet.
        val sheet = { (host.current as FragmentActivity).supportFragmentManager.findFragmentByTag("dynamicGiftDialog")!!.requireView() }
        assertTrue(host.describe(), host.runUntil { sheet().findViewById<TextView>(DynamicR.id.gift_name_tv).text.isNotEmpty() })
        tap(host, sheet().findViewById(DynamicR.id.send_gift_tv))
        assertTrue(host.describe(), host.runUntil { page.supportFragmentManager.findFragmentByTag("dynamic_gift_recharge") != null })
        // No reward may be recorded while Alice has no diamonds.
        assertFalse(call(bob, "GET", "api/user/dynamic/dynamicInfo/1?type=0").contains("\"dynamicRewardNum\":1"))
        // Five diamonds are deposited, and after one gift the check below expects 4, so this gift
        // costs one.
        ApiServer.deposit(me.uid, 5)
        tap(host, sheet().findViewById(DynamicR.id.send_gift_tv))
        assertTrue(host.describe(), host.runUntil { page.findViewById<TextView>(DynamicR.id.tv_gift_count).text == "1" })
        assertTrue(call(me, "GET", "api/user/userInfo/personalInfo").contains("\"diamond\":4"))
        assertNotNull(host.toast())
    }
}
