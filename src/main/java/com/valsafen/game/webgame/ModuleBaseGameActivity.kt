/*
 * Base activity for the web-game screens that reads the launch extras, manages an audio effect
 * player and builds the JSON describing the session for the game page. onCreate sets up the status
 * bar, voiceVideoType and the audio player, and only then calls initData, so subclasses that call
 * super.onCreate first find roomId, gameInfo, userIdentity and gameType already filled. The audio
 * player comes from the Zego engine when it can create one, or else from the shared PlayerHolder.
 * onDestroy releases only a player this activity created itself. getGameInfo combines user, device
 * and locale data with these fields.
 */
package com.valsafen.game.webgame

import android.os.Bundle
import android.view.LayoutInflater
import app.game.binding.WebGameContainerBinding
import com.valsafen.base.view.BaseViewBindingActivity
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.setDarkStatusBar
import com.valsafen.network.business.entity.game.GameInfo
import com.gyf.immersionbar.ImmersionBar
import im.zego.zegoexpress.ZegoAudioEffectPlayer
import im.zego.zegoexpress.ZegoExpressEngine
import locale.LocaleManager
import org.json.JSONObject
import app.user.AppConfigManager
import app.user.PlayerHolder
import app.user.UserSession

open class ModuleBaseGameActivity : BaseViewBindingActivity<WebGameContainerBinding>() {

    var teamId:Int?=null
    var userIdentity :String?=null
    var roomId:Int=0
    var gameInfo: GameInfo?=null
    var gameType:Int =2


    var audioEffectPlayer: ZegoAudioEffectPlayer? = null
    var voiceVideoType = 0


    /**
     * When an extra is missing, roomId becomes 0 and gameType 2, while gameInfo and userIdentity
     * become null.
     */
    private fun initData(){
        intent?.apply {
            roomId = getIntExtra("roomId",0)
            gameInfo = getParcelableExtra("gameInfo")
            userIdentity = getStringExtra("userIdentity")
            gameType = getIntExtra("gameType",2)
        }
    }

    override fun hideTitleBar(): Boolean {
        return true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDarkStatusBar()
        voiceVideoType = AppConfigManager.getAppConfig()?.authManagement?.voiceVideoType ?: 0
        audioEffectPlayer = ZegoExpressEngine.getEngine()?.createAudioEffectPlayer()
        // Covers both a missing engine and a failed creation, so audioEffectPlayer is non-null
        // whenever the shared holder has a player.
        if (audioEffectPlayer == null) {
            audioEffectPlayer = PlayerHolder.getInstance().audioPlayer
        }
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is an identity check, so the shared PlayerHolder player is never destroyed here,
        // only the one created in onCreate.
        if (audioEffectPlayer !== PlayerHolder.getInstance().audioPlayer) {
            ZegoExpressEngine.getEngine()?.destroyAudioEffectPlayer(audioEffectPlayer)
        }
    }

    override fun generateViewBinding(): WebGameContainerBinding {
        return WebGameContainerBinding.inflate(LayoutInflater.from(this))
    }





    /**
     * Requires a logged-in user, because userInfo!! throws when UserSession returns null. With
     * org.json, putting a null value removes the key, so a null userIdentity, gameId or status is
     * simply absent from the result.
     */
    fun getGameInfo(): String{
        val userInfo = UserSession.getUserInfo()
        val apiToken = userInfo?.apiToken ?: ""
        val json = JSONObject()
        json.put("apiToken",apiToken)
            .put("uid",userInfo!!.uid)
            .put("deviceId",AppInfo.getDeviceUuid())
            .put("deviceType","2")
            .put("appVersionCode", AppInfo.getVersionCode(this, AppInfo.getPackageName()))
            .put("appVersionName",AppInfo.getVersionName())
            .put("language", LocaleManager.getCurrentLocale().language)
            .put("appPackage",AppInfo.getPackageName())
            .put("statusBarHeight", ImmersionBar.getStatusBarHeight(this))
            .put("roomId",roomId)
            .put("userIdentity",userIdentity)
            .put("gameType",gameType)
            .put("gameId",gameInfo?.gameId)
            .put("gameStatus",gameInfo?.status)
        // teamId is set by ModuleGameActivity.shareGameEvent, and the key is left out until that
        // has happened.
        teamId?.let {
            json.put("teamId",it)
        }
        json.put("country", LocaleManager.getCountryCode())
        return json.toString()
    }

}
