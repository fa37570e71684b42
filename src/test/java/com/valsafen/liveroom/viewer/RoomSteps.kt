package com.valsafen.liveroom.viewer

import com.valsafen.AppHost
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.main.view.MainActivity
import com.valsafen.utils.ChatRoomUtils

/** A host on another phone: signed up with a name, on air in a room of its own. */
class RemoteHost(val name: String, phone: String) {
    val uid: Int
    val token: String
    var roomId = 0
    val streamId = "stream_$phone"

    init {
        val answer = AppHost.post("api/user/operate/logOrReg", """{"nationCode":"1","mobile":"$phone","passWord":"x"}""")
        uid = Regex("\"uid\":(\\d+)").find(answer)!!.groupValues[1].toInt()
        // Completing the profile signs the account in with a fresh token.
        val signedIn = AppHost.post("api/user/operate/perfectInfo", """{"uid":$uid,"nickName":"$name","birthDay":"1990-01-02","gender":2}""")
        token = Regex("\"apiToken\":\"(\\w+)\"").find(signedIn)!!.groupValues[1]
    }

    /** Goes on air as the host's app does: type 1 solo live, 2 chat room, 3 party room. */
    fun openRoom(title: String, type: Int = 1): Int {
        val answer = AppHost.post("api/chat/live/createLiveRoom",
            """{"labelId":0,"themeType":"","title":"$title","streamId":"$streamId","background":"","type":$type,"partyRoomMicType":0,"camera":1,"voiceVideoType":1}""", token)
        roomId = Regex("\"roomId\":(\\d+)").find(answer)!!.groupValues[1].toInt()
        AppHost.post("api/chat/live/anchorEnterLiveRoom", """{"roomId":$roomId,"isSendEnterMsg":1}""", token)
        return roomId
    }
}

/**
 * Starts the app from the launcher and enters the host's room as a home list's tap does (the room
 * check, then the room screen); returns once the room shows the host's name.
 */
fun enterRoomOf(remote: RemoteHost, title: String = "Morning show"): AppHost {
    val roomId = remote.openRoom(title)
    val host = AppHost()
    host.launchLauncher()
    host.waitFor(MainActivity::class.java, 30_000)
    host.runUntil(1_000)
    // The room an earlier launch in this JVM was in (a phone starts a new process; rooms are
    // numbered anew with each stand-in).
    ChatRoomUtils.resetCurrentRoomId()
    // A room that is gone (or never was) is refused by the room check.
    ChatRoomUtils.enterRoomJudge(EnterRoomParams(remote.streamId, remote.uid, 999, type = 1))
    check(host.runUntil { host.toast() == "This room does not exist" }) { host.describe() }
    ChatRoomUtils.enterRoomJudge(EnterRoomParams(remote.streamId, remote.uid, roomId, type = 1))
    host.waitFor(LiveRoomActivity::class.java)
    check(host.runUntil { remote.name in host.texts() }) { host.describe() }
    return host
}
