/*
 * Seeds a room, a family and gifts through the API, then checks the daily givers ranking and the
 * families ranking in the app. Balances are set directly on ApiServer, so each giver starts with a
 * known 200 or 50 diamonds.
 */
package com.valsafen.discovery

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.main.view.rank.RankingListActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer

/** The rankings show who gave the most today, and the families their members' gifts put first. */
@RunWith(RobolectricTestRunner::class)
class RankingJobTest {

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
     * Returns the server's raw answer so that a refusal can be checked.
     */
    private fun give(from: Accounts.Account, roomId: Int, giftId: Int, num: Int) =
        AppHost.post("api/chat/gift/sendGift", """{"giftId":$giftId,"roomId":$roomId,"num":$num,"targetUidList":""}""", from.token)

    @Test
    fun giversAreRankedByWhatTheyGave() {
        val hana = Accounts.register("5550701", "Hana")
        val roomId = Regex("\"roomId\":(\\d+)").find(AppHost.post("api/chat/live/createLiveRoom",
            """{"title":"Hana sings","voiceVideoType":1,"type":1}""", hana.token))!!.groupValues[1].toInt()
        // Hana, the room's host, creates the family, so gifts given in her room count for it.
        AppHost.post("api/user/family/createFamily", """{"familyName":"Stars","familyIntroduction":""}""", hana.token)
        val ann = Accounts.register("5550702", "Ann")
        val ben = Accounts.register("5550703", "Ben")
        ApiServer.setDiamonds(ann.uid, 200)
        ApiServer.setDiamonds(ben.uid, 50)
        // Ann's one gift 3 counts 99, within her 200.
        give(ann, roomId, 3, 1)
        // A crown is more than Ben has: refused, and not counted.
        assertTrue(give(ben, roomId, 3, 1).contains("Insufficient balance"))
        // Two of gift 2 count 20 for Ben, 10 each, within his 50.
        give(ben, roomId, 2, 2)

        val host = Accounts.launchSignedIn(Accounts.register("5550704", "Max"))
        host.tap(R.id.main_iv_rank)
        host.waitFor(RankingListActivity::class.java)
        // The givers today: Ann (99) on top, then Ben (20), whose row is below the top's header.
        assertTrue(host.describe(), host.runUntil { "Ann" in host.texts() })
        val list = host.current!!.findViewById<RecyclerView>(R.id.main_rv_ranking_list)
        // Ben's row is outside the first screen, so the list scrolls to its last position first.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(host.describe(), host.runUntil { "Ben" in host.texts() })

        // The families: Stars, with the 119 diamonds its patriarch was given.
        val tabs = host.current!!.findViewById<TabLayout>(R.id.main_tab_ranking)
        // tapView waits past the app's tap window before the click.
        host.tapView(tabs.getTabAt(3)!!.view)
        // 119 is Ann's 99 plus Ben's 20; the refused gift adds nothing.
        assertTrue(host.describe(), host.runUntil { "Stars" in host.texts() && "119" in host.texts() })
    }
}
