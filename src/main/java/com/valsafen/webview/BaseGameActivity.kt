/*
 * Base activity for the web game screens. On creation it sets a dark status bar, reads
 * voiceVideoType from the app config, gets an audio effect player, and copies room, game, identity
 * and game type from the launching intent. Both subclasses call super.onCreate first, so these
 * fields are filled before they build their fragments. getGameInfoJson turns the session, device
 * and locale data plus these fields into one JSON string.
 */
package com.valsafen.webview

import android.os.Bundle
import android.view.LayoutInflater
import com.valsafen.base.view.BaseViewBindingActivity
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.network.business.entity.game.GameInfo
import com.gyf.immersionbar.ImmersionBar
import app.game.binding.WebGameContainerBinding
import im.zego.zegoexpress.ZegoAudioEffectPlayer
import im.zego.zegoexpress.ZegoExpressEngine
import locale.LocaleManager
import org.json.JSONObject
import app.user.AppConfigManager
import app.user.PlayerHolder
import app.user.UserSession

open class BaseGameActivity : BaseViewBindingActivity<WebGameContainerBinding>() {

    /**
     * 语音/视频类型
     */
    var voiceVideoType = 0

    /**
     * RoomID
     */
    var roomId = 0

    /**
     * 开黑 teamId
     */
    var teamId: Int? = null

    /**
     * 游戏配置
     */
    var gameInfo: GameInfo? = null

    /**
     * 用户身份
     */
    var userIdentity: String? = null

    /**
     * 音效播放器
     */
    var audioEffectPlayer: ZegoAudioEffectPlayer? = null

    /**
     * Defaults to 2, the same default initData uses when the intent has no "gameType" extra.
     */
    var gameType: Int = 2


    override fun generateViewBinding(): WebGameContainerBinding {
        return WebGameContainerBinding.inflate(LayoutInflater.from(this))
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBarExt.setDarkStatusBar(this)
        // The elvis covers the whole chain, so a null config, authManagement or voiceVideoType
        // each give 0.
        voiceVideoType = AppConfigManager.getAppConfigInfo()?.authManagement?.voiceVideoType
            ?: 0
        audioEffectPlayer = ZegoExpressEngine.getEngine()?.createAudioEffectPlayer()
        // Falls back to the shared PlayerHolder player when there is no engine or it returns no
        // player.
        if (audioEffectPlayer == null) {
            audioEffectPlayer = PlayerHolder.instance.audioPlayer
        }
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check makes sure only a player created in onCreate is destroyed, never the
        // shared one.
        if (audioEffectPlayer !== PlayerHolder.instance.audioPlayer) {
            ZegoExpressEngine.getEngine()?.destroyAudioEffectPlayer(audioEffectPlayer)
        }
    }

    private fun initData() {
        // Missing extras leave roomId 0, gameInfo and userIdentity null, and gameType 2.
        intent?.let {
            roomId = it.getIntExtra("roomId", 0)
            gameInfo = it.getParcelableExtra("gameInfo")
            userIdentity = it.getStringExtra("userIdentity")
            gameType = it.getIntExtra("gameType", 2)
        }
    }

    fun getGameInfoJson(): String {
        val userEntity = UserSession.getUserInfo()
        val jsonObject = JSONObject()
        // A logged-in user is required, because the !! throws when getUserInfo returns null; a
        // null apiToken is sent as "".
        val token = userEntity!!.apiToken ?: ""
        jsonObject.apply {
            put("apiToken", token)
            put("uid", userEntity.uid)
            put("deviceId", AppInfo.deviceUuid)
            put("deviceType", "2")
            put("appVersionCode", AppInfo.getVersionCode(this@BaseGameActivity, AppInfo.packageName2))
            put("appVersionName", AppInfo.versionName)
            put("language", LocaleManager.currentLocale.language)
            put("appPackage", AppInfo.packageName2)
            put("statusBarHeight", ImmersionBar.getStatusBarHeight(this@BaseGameActivity))
            put("roomId", roomId)
            // With org.json, putting a null value removes the key. So a null userIdentity or
            // gameInfo leaves out userIdentity, gameId and gameStatus.
            put("userIdentity", userIdentity)
            put("gameType", gameType)
            put("gameId", gameInfo?.gameId)
            put("gameStatus", gameInfo?.status)
            // teamId is only set by a share event in GameActivity, so it is absent until then.
            if (teamId != null) {
                put("teamId", teamId)
            }
            put("country", LocaleManager.countryCode)
        }
        return jsonObject.toString()
    }
}
