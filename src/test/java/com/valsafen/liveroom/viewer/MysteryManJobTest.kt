/*
 * Checks the mystery-man purchase and reveal from a viewer's side. A private IM notice makes the
 * room offer the purchase, which fails on a low balance and succeeds on a high one, and the
 * server's detail and balance confirm it. A second account buys the same role, enters the room and
 * writes in its chat through API and IM calls only. The viewer taps that chat line to open her
 * card and ask who she is, and the reveal then shows her name on this phone. The IM messages go
 * through LocalImServer, and server state is read through MoneySteps calls with each account's
 * token.
 */
package com.valsafen.liveroom.viewer

import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.base.widget.NewDoliDialog
import android.net.Uri
import android.widget.TextView
import com.valsafen.discovery.tapView
import com.valsafen.liveroom.dialog.MysteriousManDialogFragment
import com.valsafen.liveroom.dialog.MysteriousManShowDialogFragment
import io.rong.imlib.model.UserInfo
import io.rong.message.TextMessage
import com.valsafen.money.MoneySteps
import com.valsafen.money.MoneySteps.dialogs
import com.valsafen.money.MoneySteps.tapInDialog
import com.valsafen.pay.dialog.RechargeDialog
import io.rong.imlib.LocalImServer
import io.rong.imlib.model.Conversation
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer

/** A viewer buys the mystery man when the room offers it, asks who another mystery man is from her card, and sees her show who she is. */
@RunWith(RobolectricTestRunner::class)
class MysteryManJobTest {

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
    fun viewerBuysTheMysteryManAndSeesOneRevealed() {
        // Bob's uid is the IM target of the notice and is compared with the uid the server returns
        // later.
        val (bob, bobToken) = MoneySteps.signedIn("Bob", "5550606")
        val alice = RemoteHost("Alice", "5550107")
        val host = enterRoomAsViewer(alice)

        // The server tells Bob his mystery trial is over (a notice of type 95); the room offers the
        // mystery man, and with too few diamonds buying it opens the recharge dialog.
        fun offer() {
            // The notice is a private conversation addressed to bob's uid as a string, so it
            // reaches the account signed in on this phone.
            LocalImServer.send("0", Conversation.ConversationType.PRIVATE, "$bob", "RX:PrivateMessage", """{"type":95,"data":""}""")
            check(host.runUntil { host.dialogs().any { it is NewDoliDialog } }) { host.describe() }
            host.tapInDialog(R.id.tv_second_button)
        }
        // 100 diamonds is below the price, so the first offer ends in the recharge dialog.
        ApiServer.setDiamonds(bob, 100)
        offer()
        check(host.runUntil { host.dialogs().any { it is RechargeDialog } }) { host.describe() }
        host.dialogs().filter { it is RechargeDialog }.forEach { it.dismiss() }
        // 5000 here and 2000 left after the purchase means it charged 3000 diamonds.
        ApiServer.setDiamonds(bob, 5000)
        offer()
        check(host.runUntil { host.toast() == "Live mystery purchase success" }) { host.describe() }
        // The purchase is confirmed from the server's detail, not from the screen.
        val mine = MoneySteps.get("api/user/mysteryMan/detail", bobToken)["data"].asJsonObject
        assertEquals(1, mine["mysteryStatus"].asInt)
        assertEquals(2000L, MoneySteps.get("api/user/userInfo/getUserBalance", bobToken)["data"].asJsonObject["diamondNum"].asLong)

        // Carol came in as a mystery man from her phone and shows who she is: the room sees her name.
        val (carol, carolToken) = MoneySteps.account("Carol", "5550607")
        // She gets exactly the 3000 diamonds that the 30-day purchase below asks for.
        ApiServer.setDiamonds(carol, 3000)
        MoneySteps.post("api/user/mysteryMan/purchase", """{"purchaseDays":30,"purchaseAmount":3000}""", carolToken)
        MoneySteps.post("api/user/set/setPrivacy", """{"type":10,"value":1}""", carolToken)
        MoneySteps.post("api/chat/live/enterLiveRoom", """{"roomId":${alice.roomId}}""", carolToken)

        // Carol writes in the room as the mystery man; Bob taps her line, and her card (the mystery
        // man's) lets him ask who she is: her card then counts him among the curious.
        LocalImServer.send("$carol", Conversation.ConversationType.CHATROOM, alice.roomId.toString(),
            TextMessage.obtain("Guess who").apply { userInfo = UserInfo("$carol", "Mystery", Uri.EMPTY) })
        check(host.runUntil { host.texts().any { "Guess who" in it } }) { host.describe() }
        // The tap goes to the row around the message text, found by rowOf, because that row rather
        // than the text itself holds the click.
        host.tapView(rowOf(MoneySteps.views(host.current!!.window.decorView, TextView::class.java).first { it.isShown && "Guess who" in it.text }))
        host.dialogWindow(MysteriousManDialogFragment::class.java)
        host.tapInDialog(R.id.btn_want_know)
        // Success is matched against the app's own common_operate_success string, read through the
        // current activity.
        check(host.runUntil { host.toast() == host.current!!.getString(R.string.common_operate_success) }) { host.describe() }
        val asked = MoneySteps.get("api/chat/live/getLiveUserInfo?roomId=${alice.roomId}&targetUid=$carol", carolToken)
        // Bob's uid comes first in Carol's curiousList, which shows that the ask reached the
        // server.
        assertEquals(bob, asked["data"].asJsonObject["mysteryManSimpleInfo"].asJsonObject["curiousList"].asJsonArray[0].asJsonObject["uid"].asInt)
        println(MoneySteps.post("api/user/mysteryMan/reveal", """{"roomId":${alice.roomId}}""", carolToken))
        // The show dialog appears on this phone after the reveal call, and its texts must include
        // Carol's name.
        val shown = host.dialogWindow(MysteriousManShowDialogFragment::class.java)
        check(host.runUntil { host.textsIn(shown).any { "Carol" in it } }) { host.textsIn(shown).toString() }
    }
}
