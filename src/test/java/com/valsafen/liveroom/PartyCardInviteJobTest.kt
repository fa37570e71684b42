/*
 * Tests inviting a viewer to a seat in a party room from his user card. The host goes on air with
 * tab 1, and a viewer registered through the API enters the room. A chat-room message from the
 * viewer is injected through LocalImServer, so his text appears on the host's screen. Opening his
 * card from that message and tapping the go-mic action must toast success and close the card.
 * Repeating the same steps must produce no toast and leave the card open.
 */
package com.valsafen.liveroom

import android.net.Uri
import com.valsafen.AppHost
import com.valsafen.discovery.Accounts
import com.valsafen.liveroom.dialog.PersonalInfoDialogFragment
import com.valsafen.liveroom.viewer.get
import com.valsafen.liveroom.viewer.openCard
import com.valsafen.liveroom.viewer.tapAction
import com.valsafen.money.MoneySteps.dialogs
import io.rong.imlib.LocalImServer
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import io.rong.message.TextMessage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** In a party room: the host's seat invitation from a user's card. */
@RunWith(RobolectricTestRunner::class)
class PartyCardInviteJobTest {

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
     * A host goes on air with a party room from the start-live button and invites a viewer to a
     * seat from his card; his card then shows him waiting, and a second tap asks nothing.
     */
    @Test
    fun hostInvitesAUserToASeatInAPartyRoom() {
        val host = AppHost()
        HostSteps.startSoloLive(host, "5550421", "Pia", "Party time", tab = 1)
        val token = app.user.UserSession.userInfo!!.apiToken
        val roomId = HostSteps.liveRoomId(token)
        val omar = Accounts.register("5550423", "Omar")
        AppHost.post("api/chat/live/enterLiveRoom", """{"roomId":$roomId}""", omar.token)
        // The message is sent from Omar's uid into the chat-room conversation keyed by roomId,
        // with his uid and nickname attached as the message's userInfo.
        LocalImServer.send("${omar.uid}", Conversation.ConversationType.CHATROOM, roomId,
            TextMessage.obtain("Hello from Omar").apply { userInfo = UserInfo("${omar.uid}", "Omar", Uri.EMPTY) })
        // The action label comes from the app's resources, and tapAction matches it by text.
        val goMic = host.current!!.getString(R.string.live_go_mic)

        host.tapAction(host.openCard("Hello from Omar"), goMic)
        assertTrue(host.describe(), host.runUntil { host.toast() == host.current!!.getString(R.string.live_mic_invite_success) })
        assertTrue(host.dialogs().none { it is PersonalInfoDialogFragment })
        // The server's view of Omar after the invite is read with the host's token.
        val omarAsSeen = get("api/chat/live/getLiveUserInfo?roomId=$roomId&targetUid=${omar.uid}", token)
        assertTrue(omarAsSeen, "\"inviteMic\":false" in omarAsSeen)

        // Invited already: his card shows him waiting, and tapping it again sends nothing.
        ShadowToast.reset()
        host.tapAction(host.openCard("Hello from Omar"), goMic)
        host.runUntil(1_000)
        assertEquals(null, host.toast())
        // Exactly one card remains, because the second tap does not close it.
        assertEquals(1, host.dialogs().count { it is PersonalInfoDialogFragment })
    }
}
