package com.valsafen.liveroom.viewer

import com.lib.live.dialog.GiftDisplayChallengeDialog
import com.lib.live.dialog.GiftDisplayChallengeRecordDialog
import com.lib.live.dialog.GiftDisplayDialog
import com.lib.live.dialog.GiftDisplaySingleGiftDialog
import com.valsafen.AppHost
import com.valsafen.liveroom.R
import com.valsafen.money.MoneySteps
import com.valsafen.money.MoneySteps.dialogs
import com.valsafen.money.MoneySteps.tapInDialog
import com.valsafen.money.MoneySteps.tapItem
import com.valsafen.pay.dialog.RechargeDialog
import com.valsafen.widget.gift.GiftDialogFragment
import live.room.adapter.GiftItemAdapter
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer

/** A viewer opens the host's gift gallery, lights a gift in it and sees the week's challenge. */
@RunWith(RobolectricTestRunner::class)
class GiftGalleryJobTest {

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
    fun viewerLightsAGiftOfTheHostsGallery() {
        val (bob, bobToken) = MoneySteps.signedIn("Bob", "5550404")
        val alice = RemoteHost("Alice", "5550105")
        val host = enterRoomAsViewer(alice)

        // The gallery's entry under the host shows none of the four gifts lit.
        host.tapShown(R.id.live_rl_gift_display_enter_big)
        val gallery = host.dialogWindow(GiftDisplayDialog::class.java)
        check(host.runUntil { "Live gift display user subtitle Alice" in host.textsIn(gallery) && "0/3" in host.textsIn(gallery) }) { host.textsIn(gallery).toString() }

        // Bob picks the rose and gives it from its card; with no diamonds the recharge dialog opens.
        ApiServer.setDiamonds(bob, 0)
        host.tapItem(GiftItemAdapter::class.java, 0, gallery)
        host.dialogWindow(GiftDisplaySingleGiftDialog::class.java)
        host.tapInDialog(R.id.btnSendGift)
        host.dialogWindow(GiftDialogFragment::class.java)
        host.tapInDialog(R.id.live_tv_gift_send)
        check(host.runUntil { host.dialogs().any { it is RechargeDialog } }) { host.describe() }
        host.dialogs().filter { it is RechargeDialog || it is GiftDialogFragment }.forEach { it.dismiss() }

        // Two roses from Bob's other phone and one from the panel light the rose.
        ApiServer.setDiamonds(bob, 100)
        AppHost.post("api/chat/gift/sendGift", """{"giftId":1,"num":2,"roomId":${alice.roomId},"targetUidList":"${alice.uid}"}""", bobToken)
        host.tapItem(GiftItemAdapter::class.java, 0, host.dialogWindow(GiftDisplayDialog::class.java))
        val card = host.dialogWindow(GiftDisplaySingleGiftDialog::class.java)
        check(host.runUntil { "2/3" in host.textsIn(card) && "Bob" in host.textsIn(card) }) { host.textsIn(card).toString() }
        // Two of three: the rose is not lit yet, and its card says so.
        check("Live gift display locked" in host.textsIn(card)) { host.textsIn(card).toString() }
        host.tapInDialog(R.id.btnSendGift)
        host.dialogWindow(GiftDialogFragment::class.java)
        host.tapInDialog(R.id.live_tv_gift_send)
        check(host.runUntil { MoneySteps.get("api/user/userInfo/getUserBalance", bobToken)["data"].asJsonObject["diamondNum"].asLong == 97L }) { host.describe() }
        host.dialogs().filter { it is GiftDialogFragment }.forEach { it.dismiss() }

        // Asked again, the gallery counts the rose lit, and its challenge ranks Bob first.
        host.dialogs().filter { it is GiftDisplayDialog }.forEach { it.dismiss() }
        host.tapShown(R.id.live_rl_gift_display_enter_big)
        val again = host.dialogWindow(GiftDisplayDialog::class.java)
        check(host.runUntil { "3/3" in host.textsIn(again) && "Live gift display progress full 1 4" in host.textsIn(again) }) { host.textsIn(again).toString() }
        host.tapInDialog(R.id.btnChallenge)
        val challenge = host.dialogWindow(GiftDisplayChallengeDialog::class.java)
        check(host.runUntil { "Live full gallery challenge progress 1 4" in host.textsIn(challenge) && "Bob" in host.textsIn(challenge) }) { host.textsIn(challenge).toString() }
        host.tapInDialog(R.id.iv_record)
        host.dialogWindow(GiftDisplayChallengeRecordDialog::class.java)
    }
}
