/*
 * Signs Alice in, opens her own profile, then the edit screen and its nickname field screen, and
 * saves twice. The first save uses a blank name that must be refused; the second uses a new name
 * that must stick. The new nickname is then checked in three places in turn: the edit screen's
 * row, the server's personal info, and the profile after the edit screen is closed.
 */
package com.valsafen.moments

import com.valsafen.AppHost
import com.valsafen.mine.view.UserDetailsActivity
import com.valsafen.moments.MomentsSteps.call
import com.valsafen.moments.MomentsSteps.tap
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.valsafen.mine.R as MineR

/** The own profile's nickname edited; an empty one is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class EditProfileJobTest {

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
    fun anEditedNicknameShowsOnTheProfile() {
        val me = MomentsSteps.register("Alice", "5550231")
        val host = AppHost()
        val main = MomentsSteps.meTab(host, me)
        tap(host, main.findViewById(MineR.id.mine_iv_user_avatar))
        val profile = host.waitFor(UserDetailsActivity::class.java)
        assertTrue(host.describe(), host.runUntil { host.texts().contains("Alice") })
        tap(host, profile.findViewById(MineR.id.mine_iv_edit))
        val edit = host.waitFor(com.valsafen.mine.view.EditUserInfoActivity::class.java)
        tap(host, edit.findViewById(MineR.id.mine_layout_nickname))
        val field = host.waitFor(com.valsafen.mine.view.EditTextUserInfoActivity::class.java)

        // An empty nickname is refused and the field stays open.
        field.findViewById<android.widget.EditText>(MineR.id.mine_edit_info).setText("  ")
        tap(host, field.findViewById(MineR.id.mine_tv_save))
        assertTrue(host.describe(), host.runUntil { host.toast() == "Please enter a nickname" })
        // This is an identity check: the same field screen is still on top, so the refused save
        // did not close it.
        assertTrue(host.current === field)

        field.findViewById<android.widget.EditText>(MineR.id.mine_edit_info).setText("Alicia")
        tap(host, field.findViewById(MineR.id.mine_tv_save))
        // A successful save closes the field screen and returns to the edit screen, whose nickname
        // row is polled next.
        host.waitFor(com.valsafen.mine.view.EditUserInfoActivity::class.java)
        assertTrue(host.describe(), host.runUntil(3_000) { edit.findViewById<android.widget.TextView>(MineR.id.mine_tv_nickname).text.toString() == "Alicia" })
        assertTrue(call(me, "GET", "api/user/userInfo/personalInfo").contains("\"userName\":\"Alicia\""))
        // The edit screen is finished directly, and the profile beneath it must then show the new
        // name.
        edit.finish()
        host.waitFor(UserDetailsActivity::class.java)
        assertTrue(host.describe(), host.runUntil { host.texts().contains("Alicia") })
    }
}
