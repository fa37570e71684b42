/*
 * The family owner edits the family from its settings screen and the new name must reach the
 * server and the family page. The family is created through the API with a name, introduction and
 * icon. The UI path runs through the Me tab grid, the family page, its settings, and the edit
 * form, which opens filled in. An empty name is tried first and must leave the family unchanged.
 * Then a new name is saved and shows up in search and on the family page.
 */
package com.valsafen.money

import app.mine.adapter.MineTabAdapter
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.mine.view.FamilyCreateActivity
import com.valsafen.mine.view.FamilyInfoActivity
import com.valsafen.mine.view.FamilySetActivity
import com.valsafen.money.MoneySteps.openMeTab
import com.valsafen.money.MoneySteps.tapItem
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The patriarch edits the family from its settings; search and its page show the change. */
@RunWith(RobolectricTestRunner::class)
class FamilyEditJobTest {

    /**
     * Servers start once for the class and stop after its last test.
     */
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
    fun editedFamilyShowsItsNewName() {
        val (_, ivy) = MoneySteps.signedIn("Ivy", "5550601")
        val base = System.getProperty("app.api.base")
        // The icon URL is built from app.api.base, so it points at the servers started for this
        // class.
        MoneySteps.post("api/user/family/createFamily", """{"familyName":"Night Owls","familyIntroduction":"We stay up","familyIcon":"${base}files/ph/owls.png"}""", ivy)
        val host = AppHost()
        host.openMeTab()
        // Index 6 of the Me tab's item grid opens the family page.
        host.tapItem(MineTabAdapter::class.java, 6)
        host.waitFor(FamilyInfoActivity::class.java)
        host.tap(R.id.mine_iv_set)
        host.waitFor(FamilySetActivity::class.java)
        host.tap(R.id.mine_rl_edit)
        host.waitFor(FamilyCreateActivity::class.java)
        // The form opens filled in with the current family; the introduction's text proves it has
        // loaded.
        assertTrue(host.describe(), host.runUntil { host.texts().contains("We stay up") })
        // No name: the form does not send.
        host.type(R.id.mine_et_family_name, "")
        host.tap(R.id.mine_tv_create)
        // Waits 2_000 so any request sent by the tap could finish before the search checks that
        // the old name is still stored.
        host.runUntil(2_000)
        assertEquals("Night Owls", MoneySteps.get("api/user/family/searchFamilyList?keyWord=owls", ivy)["data"].asJsonArray[0].asJsonObject["familyName"].asString)
        host.type(R.id.mine_et_family_name, "Early Birds")
        host.tap(R.id.mine_tv_create)
        // A valid name closes the form and returns to the settings screen, so the search that
        // follows sees the saved name.
        host.waitFor(FamilySetActivity::class.java)
        assertEquals("Early Birds", MoneySteps.get("api/user/family/searchFamilyList?keyWord=birds", ivy)["data"].asJsonArray[0].asJsonObject["familyName"].asString)
        host.current!!.finish()
        host.waitFor(FamilyInfoActivity::class.java)
        // Returning to the family page shows the new name.
        assertTrue(host.describe(), host.runUntil { host.texts().contains("Early Birds") })
    }
}
