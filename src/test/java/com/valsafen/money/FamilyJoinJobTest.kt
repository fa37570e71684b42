package com.valsafen.money

import app.mine.adapter.FamilyRankAdapter
import app.nav.MineRouter
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.main.view.MainActivity
import com.valsafen.mine.view.FamilyInfoActivity
import com.valsafen.mine.view.FamilySearchActivity
import com.valsafen.money.MoneySteps.tapItem
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Finding a family another user made, viewing it and asking to join. */
@RunWith(RobolectricTestRunner::class)
class FamilyJoinJobTest {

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
    fun searchFindsTheFamilyAndJoiningWaitsForApproval() {
        // Only the token is kept: account does not write the phone's saved user, so Ivy never
        // becomes the app's user.
        val (_, ivy) = MoneySteps.account("Ivy", "5550501")
        val base = System.getProperty("app.api.base")
        MoneySteps.post("api/user/family/createFamily", """{"familyName":"Night Owls","familyIntroduction":"We stay up","familyIcon":"${base}files/ph/owls.png"}""", ivy)
        // signedIn stores Jay as the saved user, so the app launched next opens already signed in
        // as him; this has to come before launchLauncher.
        val (jay, _) = MoneySteps.signedIn("Jay", "5550502")
        val host = AppHost()
        host.launchLauncher()
        host.waitFor(MainActivity::class.java, 30_000)
        MineRouter.navigateToFamilySearch() // the family ranking's search button
        host.waitFor(FamilySearchActivity::class.java)
        host.type(R.id.mine_et_search_content, "larks")
        host.tap(R.id.mine_et_search_cancel)
        // The term "larks" must leave no text on screen that reads exactly "Night Owls".
        assertTrue(host.runUntil(3_000) { host.texts().none { it == "Night Owls" } })
        host.type(R.id.mine_et_search_content, "owls")
        host.tap(R.id.mine_et_search_cancel)
        host.tapItem(FamilyRankAdapter::class.java, 0)
        host.waitFor(FamilyInfoActivity::class.java)
        // The host's description is the failure message, and the info screen must show the
        // family's name, its introduction and its creator's nick.
        assertTrue(host.describe(), host.runUntil { host.texts().containsAll(listOf("Night Owls", "We stay up", "Ivy")) })
        host.tap(R.id.mine_fl_apply)
        fun pending() = MoneySteps.get("api/user/family/familyPendingMemberList?familyId=1001&page=1&size=20", ivy)["data"].asJsonArray
        // Polled until exactly one pending entry appears; a duplicate request would fail this as
        // well.
        assertTrue(host.runUntil { pending().size() == 1 })
        assertEquals(jay, pending()[0].asJsonObject["uid"].asInt)
    }
}
