/*
 * Checks a viewer giving the gift the host wished for, and the room's rocket filling from it. A
 * remote host opens a room and saves a wish of three of gift 2 through the API. A signed-in viewer
 * enters, opens the wish list from the item under the host's name, and sends from there through
 * the gift panel. The first attempt fails on a 5-diamond balance and opens the recharge dialog;
 * the second succeeds with 1000. The test then reads the balance, the wish count, the rocket
 * dialog and the rocket's rules.
 */
package com.valsafen.liveroom.viewer

import app.liveroom.adapter.WishGiftAdapter
import app.liveroom.adapter.WishGiftAdapter2
import com.valsafen.AppHost
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.RocketDialogFragment
import com.valsafen.liveroom.dialog.RocketRulesDialogFragment
import com.valsafen.liveroom.dialog.WishGiftDialogFragment
import com.valsafen.money.MoneySteps
import com.valsafen.money.MoneySteps.dialogs
import com.valsafen.money.MoneySteps.tapInDialog
import com.valsafen.money.MoneySteps.tapItem
import com.valsafen.pay.dialog.RechargeDialog
import com.valsafen.widget.gift.GiftDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer

/** A viewer gives the gift the host wished for and sees the room's rocket fill with it. */
@RunWith(RobolectricTestRunner::class)
class WishAndRocketJobTest {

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
    fun viewerGivesAWishedGiftAndSeesTheRocket() {
        // signedIn is destructured into the viewer's uid and API token.
        val (bob, bobToken) = MoneySteps.signedIn("Bob", "5550303")
        val alice = RemoteHost("Alice", "5550104")
        // Alice's phone wishes for three hearts (gift 2 of the catalogue, 10 diamonds each).
        val roomId = alice.openRoom("Wishes")
        // wishInfo is a JSON array sent as an escaped string inside the body, not as a nested
        // array.
        AppHost.post("api/chat/wish/saveOrEdit", """{"roomId":$roomId,"wishInfo":"[{\"giftId\":2,\"num\":3,\"sort\":0}]"}""", alice.token)
        val host = enterRoomAsViewer(alice)

        // The wish shows under the host's name; Bob opens the list and gives a heart from it.
        ApiServer.setDiamonds(bob, 5)
        host.tapItem(WishGiftAdapter::class.java, 0)
        fun giveFromWish() {
            // Taps send on the first wish row, which opens the gift panel; the panel's own send
            // then gives the gift. Each tap first waits for its dialog window.
            host.tapItemChild(host.dialogWindow(WishGiftDialogFragment::class.java), WishGiftAdapter2::class.java, 0, R.id.live_tv_wish_send)
            host.dialogWindow(GiftDialogFragment::class.java)
            host.tapInDialog(R.id.live_tv_gift_send)
        }
        giveFromWish()
        // Five diamonds don't buy a heart: the recharge dialog opens.
        check(host.runUntil { host.dialogs().any { it is RechargeDialog } }) { host.describe() }
        // Both dialogs are closed so the next tap on the wish item opens a fresh list.
        host.dialogs().filter { it is RechargeDialog || it is GiftDialogFragment }.forEach { it.dismiss() }
        // With 1000 diamonds, one 10-diamond heart leaves 1000 - 10 = 990, the value polled below.
        ApiServer.setDiamonds(bob, 1000)
        host.tapItem(WishGiftAdapter::class.java, 0)
        giveFromWish()
        // The heart's price leaves the balance.
        check(host.runUntil { MoneySteps.get("api/user/userInfo/getUserBalance", bobToken)["data"].asJsonObject["diamondNum"].asLong == 990L }) { host.describe() }
        host.dialogs().filter { it is GiftDialogFragment }.forEach { it.dismiss() }

        // Asked again, the wish list counts the heart.
        host.tapItem(WishGiftAdapter::class.java, 0)
        val wishes = host.dialogWindow(WishGiftDialogFragment::class.java)
        // Shows one of three wished hearts given; the refused attempt does not count.
        check(host.runUntil { "1/3" in host.textsIn(wishes) }) { host.textsIn(wishes).toString() }
        host.dialogs().first { it is WishGiftDialogFragment }.dismiss()

        // The rocket on the pad took the heart's 10 diamonds: 990 more launch it; its rules say how.
        host.tapShown(R.id.live_iv_boom)
        val rocket = host.dialogWindow(RocketDialogFragment::class.java)
        check(host.runUntil { host.textsIn(rocket).any { "990" in it } && "Lv.1" in host.textsIn(rocket) }) { host.textsIn(rocket).toString() }
        host.tapInDialog(R.id.room_iv_rocket_dialog_rule)
        val rules = host.dialogWindow(RocketRulesDialogFragment::class.java)
        // The rules dialog must state the level-1 launch threshold.
        assertTrue(host.runUntil { host.textsIn(rules).any { "Lv.1 launches at 1000 diamonds" in it } })
    }
}
