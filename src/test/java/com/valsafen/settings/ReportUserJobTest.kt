/*
 * Reports another user from their profile, which is opened through the app's router rather than by
 * a tap. A first pass through the report dialog is cancelled and must leave the server's reports
 * empty. A second pass picks the avatar reason and submits. Exactly one report must then be kept,
 * naming the reported user, the reporter and reportType 4.
 */
package com.valsafen.settings

import app.nav.MineRouter
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.mine.view.UserDetailsActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.SettingsApi

/** A user reported from their profile's menu (the profile shows the user's id, with their shine). */
@RunWith(RobolectricTestRunner::class)
class ReportUserJobTest {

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
    fun aProfileReportIsKept() {
        val uid = SettingsSteps.register("5551201", "Rep1pass", "Ria")
        val other = SettingsSteps.register("5551202", "Rep2pass", "Troll")
        val host = AppHost()
        SettingsSteps.signIn(host, uid, "Rep1pass")

        // The profile opens through the app's router, as a message or a link does.
        MineRouter.navigateToUserDetails(other)
        host.waitFor(UserDetailsActivity::class.java)
        // Waiting for the reported user's nickname confirms the profile has loaded before its menu
        // is tapped.
        assertTrue(host.describe(), host.runUntil { host.texts().contains("Troll") })
        host.tap(R.id.mine_iv_more)
        SettingsSteps.tapDialog(host, R.id.mine_report_user)
        // Cancelling sends nothing.
        SettingsSteps.tapDialog(host, R.id.mine_tv_report_cancel)
        // Half a second of loop time gives a cancelled report the chance to be sent, so an empty
        // list means nothing was posted.
        host.runUntil(500)
        assertTrue(SettingsApi.kept("reports").isEmpty())

        host.tap(R.id.mine_iv_more)
        SettingsSteps.tapDialog(host, R.id.mine_report_user)
        SettingsSteps.tapDialog(host, R.id.mine_rb_report_avatar)
        SettingsSteps.tapDialog(host, R.id.mine_tv_report_submit)
        assertTrue(host.describe(), host.runUntil { host.toast() == "Mine report success" })
        val report = SettingsApi.kept("reports").single() as Map<*, *>
        // The target's id is compared as Long and the reporter's as Int, as they come back from
        // the kept map.
        assertEquals(listOf(other.toLong(), uid, 4L), listOf(report["targetUid"], report["uid"], report["reportType"]))
    }
}
