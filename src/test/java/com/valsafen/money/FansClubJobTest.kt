package com.valsafen.money

import app.mine.adapter.FansAdapter
import app.mine.adapter.FansClubAdapter
import app.mine.adapter.MineTabAdapter
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.mine.view.FansClubDetailActivity
import com.valsafen.mine.view.FansGroupUserListActivity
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
import org.robolectric.RuntimeEnvironment

/** A fan's clubs and own club from the Me tab: the members, leaving, naming and pricing the own club. */
@RunWith(RobolectricTestRunner::class)
class FansClubJobTest {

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
    fun fanSeesTheClubLeavesItAndPricesTheirOwn() {
        val (kim, kimToken) = MoneySteps.account("Kim", "5550801")
        MoneySteps.post("api/user/fans/editFansClub", """{"fansClubName":"Kim Crew","joinPrice":10}""", kimToken)
        val (_, leo) = MoneySteps.signedIn("Leo", "5550802")
        // Leo buys 60 diamonds before joining a club whose join price is 10.
        MoneySteps.recharged(leo, "diamond_60")
        // The target uid is sent as a JSON string, quoted inside the template.
        MoneySteps.post("api/user/fans/joinFansClub", """{"targetUid":"$kim"}""", leo) // in Kim's room
        val host = AppHost()
        host.openMeTab()
        host.tapItem(MineTabAdapter::class.java, 5)
        host.waitFor(FansClubDetailActivity::class.java)
        host.tapItem(FansClubAdapter::class.java, 0)
        host.waitFor(FansGroupUserListActivity::class.java)
        assertTrue(host.describe(), host.runUntil { host.texts().contains("Leo") })
        host.current!!.finish()
        host.waitFor(FansClubDetailActivity::class.java)

        // Saving the own club with no name is refused on the phone.
        host.tap(R.id.mine_group_fans_img_edit)
        // The first tap opens editing and the second tries to save; the expected toast is read
        // from the app's strings rather than written out.
        host.tap(R.id.mine_group_fans_img_edit)
        val app = RuntimeEnvironment.getApplication()
        assertTrue(host.runUntil { host.toast() == app.getString(R.string.mine_fans_club_complate_edit_info) })

        // Editing is opened again so the list's checkbox can be tapped.
        host.tap(R.id.mine_group_fans_img_edit)
        host.tapItemChild(FansClubAdapter::class.java, 0, R.id.mine_group_fans_checkbox)
        host.tap(R.id.mine_group_fans_tv_delete)
        host.tapInDialog(R.id.base_tv_dialog_confirm)
        fun joined() = MoneySteps.get("api/user/fans/myJoinedFansClubList?pageNo=1&pageSize=15", leo)["data"].asJsonObject["joinedClubList"].asJsonArray
        assertTrue(host.describe(), host.runUntil { joined().size() == 0 })
        host.type(R.id.mine_group_fans_et_name, "Leo Fans")
        host.type(R.id.mine_group_fans_et_price, "5")
        host.tap(R.id.mine_group_fans_img_edit)
        // Saved with the edit icon again; the label must show the new name followed by "(0)".
        assertTrue(host.describe(), host.runUntil { host.texts().contains("Leo Fans(0)") })
        assertEquals(5, MoneySteps.get("api/user/fans/fansClubInfo", leo)["data"].asJsonObject["joinPrice"].asInt)
    }
}
