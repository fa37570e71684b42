package com.valsafen.money

import app.mine.adapter.FamilyApplyAdapter
import app.mine.adapter.FamilyNewMemberCheckAdapter
import app.mine.adapter.MineTabAdapter
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.mine.view.FamilyAdminsEditActivity
import com.valsafen.mine.view.FamilyAdminsSetActivity
import com.valsafen.mine.view.FamilyInfoActivity
import com.valsafen.mine.view.FamilyNewMembersActivity
import com.valsafen.mine.view.FamilySetActivity
import com.valsafen.money.MoneySteps.openMeTab
import com.valsafen.money.MoneySteps.tapInDialog
import com.valsafen.money.MoneySteps.tapItem
import com.valsafen.money.MoneySteps.tapItemChild
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The patriarch approves a user who asked to join, then makes them an admin, from the family's settings. */
@RunWith(RobolectricTestRunner::class)
class FamilyManageJobTest {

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
    fun patriarchApprovesANewMember() {
        val (_, ivy) = MoneySteps.signedIn("Ivy", "5550701")
        val base = System.getProperty("app.api.base")
        MoneySteps.post("api/user/family/createFamily", """{"familyName":"Night Owls","familyIntroduction":"We stay up","familyIcon":"${base}files/ph/owls.png"}""", ivy)
        val (jay, jayToken) = MoneySteps.account("Jay", "5550702")
        // The request is sent before the app starts, so the settings screen already has one
        // pending applicant to show.
        MoneySteps.post("api/user/family/joinFamily", """{"familyId":1001}""", jayToken)
        val host = AppHost()
        host.openMeTab()
        host.tapItem(MineTabAdapter::class.java, 6)
        host.waitFor(FamilyInfoActivity::class.java)
        host.tap(R.id.mine_iv_set)
        host.waitFor(FamilySetActivity::class.java)
        // A "1" among the screen's texts is expected while exactly one request is pending.
        assertTrue(host.describe(), host.texts().contains("1"))
        host.tap(R.id.mine_rl_new_member)
        host.waitFor(FamilyNewMembersActivity::class.java)
        // Row 0 is the only applicant; its confirm icon opens a dialog whose confirm button is
        // tapped next.
        host.tapItemChild(FamilyApplyAdapter::class.java, 0, R.id.mine_img_new_member_confirm)
        host.tapInDialog(R.id.base_tv_dialog_confirm)
        fun members() = MoneySteps.get("api/user/family/allMemberList?familyId=1001&page=1&size=20", ivy)["data"].asJsonObject
        // Two members are expected once the approval lands, the creator and Jay; Jay is then read
        // at index 1.
        assertTrue(host.describe(), host.runUntil { members()["num"].asInt == 2 })
        assertEquals(jay, members()["members"].asJsonArray[1].asJsonObject["uid"].asInt)
        // With the request approved, the pending list must be empty again.
        assertEquals(0, MoneySteps.get("api/user/family/familyPendingMemberList?familyId=1001&page=1&size=20", ivy)["data"].asJsonArray.size())

        // The new member made an admin: the admins list, its add button, the member picked.
        host.current!!.finish()
        // Finishing the new-members screen must leave the settings screen on top.
        host.waitFor(FamilySetActivity::class.java)
        host.tap(R.id.mine_rl_admin)
        host.waitFor(FamilyAdminsEditActivity::class.java)
        host.tap(R.id.base_iv_right1)
        host.waitFor(FamilyAdminsSetActivity::class.java)
        // The first row offered in the admin picker is chosen, then confirmed, which returns to
        // the admins list.
        host.tapItem(FamilyNewMemberCheckAdapter::class.java, 0)
        host.tap(R.id.mine_tv_confirm)
        host.waitFor(FamilyAdminsEditActivity::class.java)
        fun admins() = MoneySteps.get("api/user/family/adminList?familyId=1001&page=1&size=20", ivy)["data"].asJsonArray
        assertTrue(host.describe(), host.runUntil { admins().size() == 1 })
        assertEquals(jay, admins()[0].asJsonObject["uid"].asInt)
        // The admins screen must also show the new admin's nick.
        assertTrue(host.describe(), host.runUntil { host.texts().contains("Jay") })
    }
}
