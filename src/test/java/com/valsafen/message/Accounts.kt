/*
 * Shared steps for the message job tests, all working against the servers AppHost starts. register
 * creates an account over the API, and launchSignedIn puts its info in the local session before
 * opening the app. sendText injects a private text on the local IM server as another account, and
 * fetch makes a GET with an account's token. The JSONObject that register returns is what the
 * others read uid, userName and apiToken from.
 */
package com.valsafen.message

import app.json.MCJsonUtil
import app.user.UserSession
import com.valsafen.AppHost
import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.utils.Md5Utils
import com.valsafen.main.view.MainActivity
import io.rong.imlib.LocalImServer
import io.rong.imlib.model.Conversation
import org.json.JSONObject

/** The job tests' steps for accounts: made on other phones, signed in on this one, talking through the IM. */
object Accounts {

    /** Registers an account on another phone; returns its userInfo as the stand-in answers it. */
    fun register(phone: String, name: String, nationCode: String = "1"): JSONObject {
        // Every account gets the same password, hashed with MD5 before it is posted.
        val answer = AppHost.post("api/user/operate/logOrReg",
            """{"nationCode":"$nationCode","mobile":"$phone","passWord":"${Md5Utils.md5Hex("Secret55")}"}""")
        // The uid comes from data.uid of the logOrReg reply. The returned object is data.userInfo
        // of the perfectInfo reply.
        val uid = JSONObject(answer).getJSONObject("data").getInt("uid")
        val done = AppHost.post("api/user/operate/perfectInfo", """{"uid":$uid,"nickName":"$name","birthDay":"1990-01-02","gender":1}""")
        return JSONObject(done).getJSONObject("data").getJSONObject("userInfo")
    }

    /** Opens the app on this phone, where [info]'s account signed in before. */
    fun launchSignedIn(info: JSONObject): AppHost {
        // The JSON is parsed into MineUserInfo for the session, with isLoggedIn left false. The
        // wait below then expects the app to reach MainActivity from that state.
        UserSession.userInfo = MCJsonUtil.fromJsonClass(info.toString(), MineUserInfo::class.java)
        UserSession.isLoggedIn = false
        val host = AppHost()
        host.launchLauncher()
        host.waitFor(MainActivity::class.java)
        return host
    }

    /** What another account's phone sends: a text with its sender's name. */
    fun sendText(from: JSONObject, to: Int, text: String) {
        // Sent as a private "RC:TxtMsg" from the sender's uid to `to`. The payload holds the text
        // and a user object with the sender's id and userName.
        LocalImServer.send(from.getInt("uid").toString(), Conversation.ConversationType.PRIVATE, to.toString(), "RC:TxtMsg",
            JSONObject().put("content", text).put("user", JSONObject().put("id", from.getInt("uid").toString())
                .put("name", from.getString("userName"))).toString())
    }

    /** What the stand-in answers [this] account's phone for a GET of [path]. */
    fun JSONObject.fetch(path: String): String {
        // The base URL comes from the app.api.base system property, and the token header is this
        // object's apiToken.
        val c = java.net.URL(System.getProperty("app.api.base") + path).openConnection() as java.net.HttpURLConnection
        c.setRequestProperty("token", getString("apiToken"))
        return c.inputStream.use { String(it.readBytes()) }
    }
}
