/*
 * Checks the privacy screen's switches against the values the server keeps, read straight from
 * SettingsApi. Hiding the fans count starts off, and each tap must flip the kept value between 1
 * and 0. The mystery-person switch must be refused with a toast asking for a VIP and stay off.
 * Last, the screen is closed and reopened from settings to show it loads the kept value rather
 * than its own earlier state.
 */
package com.valsafen.settings

import androidx.appcompat.widget.SwitchCompat
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.mine.view.PrivacySetActivity
import com.valsafen.mine.view.SetActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.SettingsApi

/** A privacy switch is kept by the stand-in and shows again; the mystery man needs a VIP first. */
@RunWith(RobolectricTestRunner::class)
class PrivacySetJobTest {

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

    /**
     * Finds a switch on the current screen; the id is expected to be there, since isChecked is
     * read from the result.
     */
    private fun switch(host: AppHost, id: Int) = host.current!!.findViewById<SwitchCompat>(id)

    @Test
    fun hidingTheFansCountIsKeptAndTheMysteryManNeedsAVip() {
        val uid = SettingsSteps.register("5550401", "Priv1pass", "Pia")
        val host = AppHost()
        SettingsSteps.signIn(host, uid, "Priv1pass")
        SettingsSteps.openMe(host)
        host.tap(R.id.mine_layout_item_setting)
        host.waitFor(SetActivity::class.java)
        // A second of loop time lets the settings screen finish loading before the privacy row is
        // tapped; the same wait follows the return to it.
        host.runUntil(1_000)
        host.tap(R.id.mine_layout_privacy_set)
        host.waitFor(PrivacySetActivity::class.java)
        assertTrue(!switch(host, R.id.mine_hide_fans_num_sw).isChecked)

        host.tap(R.id.mine_hide_fans_num_sw)
        // runUntil with a condition returns whether it became true in time, so assertTrue fails
        // the test if the server never stores 1.
        assertTrue(host.runUntil { SettingsApi.privacyOf(uid, "hideFansNum") == 1 })
        // Toggled off and on again on the same screen, the server follows each time.
        host.tap(R.id.mine_hide_fans_num_sw)
        assertTrue(host.runUntil { SettingsApi.privacyOf(uid, "hideFansNum") == 0 })
        host.tap(R.id.mine_hide_fans_num_sw)
        assertTrue(host.runUntil { SettingsApi.privacyOf(uid, "hideFansNum") == 1 })

        host.tap(R.id.mine_mystery_person_sw)
        // host.describe() is the failure message, so a missing toast reports what was on screen.
        assertTrue(host.describe(), host.runUntil { host.toast() == "Mine please mystery open vip" })
        assertTrue(!switch(host, R.id.mine_mystery_person_sw).isChecked)

        // Opened again from the settings, the screen shows the kept value.
        host.current!!.finish()
        host.waitFor(SetActivity::class.java)
        host.runUntil(1_000)
        host.tap(R.id.mine_layout_privacy_set)
        host.waitFor(PrivacySetActivity::class.java)
        assertTrue(host.runUntil(3_000) { switch(host, R.id.mine_hide_fans_num_sw).isChecked })
        // The refused switch must leave the kept value at 0.
        assertEquals(0, SettingsApi.privacyOf(uid, "mysteryManEnabled"))
    }
}
