/*
 * Drives a CP from both sides: Bob applies, and later asks to break up, through direct API calls,
 * while Alice answers each request on her system notices screen. The nested answer function opens
 * the message tab, the first chat and the matching notice row, taps the row's agree control and
 * then the named button of the dialog that follows. cpOnProfile reports whether her own profile
 * shows a CP, and back leaves the top screen. Each step waits for the expected screen before the
 * next, because the helpers read their views from main and host.current.
 */
package com.valsafen.moments

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.AppHost
import com.valsafen.main.view.MainActivity
import com.valsafen.message.view.SystemNoticeActivity
import com.valsafen.mine.view.UserDetailsActivity
import com.valsafen.moments.MomentsSteps.call
import com.valsafen.moments.MomentsSteps.tap
import com.valsafen.moments.MomentsSteps.text
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.valsafen.mine.R as MineR

/**
 * A CP, where the code shows and answers it: a request agreed in the system notices puts the
 * partner on the profile; the partner's break-up request agreed there takes them off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class CpJobTest {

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
    fun aCpShowsOnTheProfileUntilABreakUpIsAgreed() {
        val me = MomentsSteps.register("Alice", "5550951")
        val bob = MomentsSteps.register("Bob", "5550952")
        call(bob, "POST", "api/user/cp/applyCp", """{"targetUid":${me.uid}}""")
        // Only the session is stored here; the app is launched afterwards, so it starts already
        // signed in as Alice.
        MomentsSteps.signedInHere(me)
        val host = AppHost()
        host.launchLauncher()
        val main = host.waitFor(MainActivity::class.java, 30_000)

        // The system notice that reads [notice]: its agree button tapped, then [button] of the dialog [tag] that asks.
        fun answer(notice: String, tag: String, button: String) {
            tap(host, main.findViewById(com.valsafen.R.id.main_tab_message))
            val chats = main.findViewById<RecyclerView>(com.valsafen.R.id.message_rv_msg_list)
            assertTrue(host.describe(), host.runUntil { chats.childCount > 0 })
            // The test relies on the first chat row opening the system notices; waitFor below
            // fails if it opens anything else.
            tap(host, chats.getChildAt(0))
            val screen = host.waitFor(SystemNoticeActivity::class.java)
            // The row is looked up again on every call, because the list can rebind its views
            // between polls. The lookup climbs from the matching text to the view whose parent is
            // the RecyclerView.
            val row = { MomentsSteps.find(screen.window.decorView) { it is android.widget.TextView && notice in it.text }
                ?.let { v -> generateSequence(v) { it.parent as? View }.first { it.parent is RecyclerView } } }
            assertTrue(host.describe(), host.runUntil { row() != null })
            tap(host, text(row()!!, "Message notify cp agree")!!)
            // The dialog is looked up by its fragment tag each time, and it stays null until the
            // fragment has created its window.
            val dialog = { (screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.window?.decorView }
            assertTrue(host.describe(), host.runUntil { dialog() != null })
            tap(host, text(dialog()!!, button)!!)
            host.runUntil(1_000)
        }

        // The own profile's CP: the partner's avatar, or none.
        fun cpOnProfile(): View? {
            tap(host, main.findViewById(com.valsafen.R.id.main_tab_mine))
            tap(host, main.findViewById(MineR.id.mine_iv_user_avatar))
            val profile = host.waitFor(UserDetailsActivity::class.java)
            host.runUntil(1_500)
            // takeIf turns a hidden container into null, so a profile without a CP gives null
            // rather than a view.
            return profile.findViewById<View>(MineR.id.mine_fl_cp_container).takeIf { it.isShown }
        }

        // Bob's request, agreed on the free position: Bob is Alice's CP, his page opens from hers.
        // Back from the screen on top (the title bar's back, or the profile's).
        fun back() = tap(host, host.current!!.findViewById<View>(com.valsafen.base.R.id.base_iv_back)
            ?.takeIf { it.isShown } ?: host.current!!.findViewById(MineR.id.mine_iv_back))

        answer("cp apply Bob", "cp apply", "Message notify cp agree")
        back()
        host.waitFor(MainActivity::class.java)
        tap(host, cpOnProfile()!!)
        // Alice's name must be absent, which shows that Bob's page opened and her own profile is
        // not still on top.
        assertTrue(host.describe(), host.runUntil { host.current is UserDetailsActivity && host.texts().contains("Bob") && !host.texts().contains("Alice") })
        back()
        host.waitFor(UserDetailsActivity::class.java)
        back()
        host.waitFor(MainActivity::class.java)

        // Bob asks to break up. Agreeing, then cancelling the question, keeps the CP; agreeing ends it.
        call(bob, "POST", "api/user/cp/applyRemoveCp", """{"targetUid":${me.uid}}""")
        // This answer cancels the confirmation question, so the server must still report Bob as
        // her CP afterwards.
        answer("cp apply break up Bob", "break up", "Message cp cancel")
        back()
        host.waitFor(MainActivity::class.java)
        assertTrue(call(me, "GET", "api/user/cp/myCpDetails?targetUid=${me.uid}").contains("\"nickName\":\"Bob\""))
        answer("cp apply break up Bob", "break up", "Message notify cp agree")
        // After the final agree, the notice text itself disappears, and the test waits for that
        // before checking the server.
        assertTrue(host.describe(), host.runUntil { host.texts().none { "cp apply break up Bob" in it } })
        assertFalse(call(bob, "GET", "api/user/cp/myCpDetails?targetUid=${bob.uid}").contains("Alice"))
        back()
        host.waitFor(MainActivity::class.java)
        assertTrue(host.describe(), cpOnProfile() == null)
    }
}
