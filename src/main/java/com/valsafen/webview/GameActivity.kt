/*
 * Routed screen that hosts one GameFragment in fl_game_container and passes EventBus events to it.
 * In onCreate, super fills the intent fields, then injection sets imService, then the screen
 * registers for events and initView attaches the fragment. A share event stores the game data and
 * teamId. A later contact selection then sends one share message per selected user through
 * imService. RTC changes force the game to leave, close events ask the page to close, and game
 * results are handed to the fragment's evaluateJs.
 */
package com.valsafen.webview

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.common.model.CloseGameActivityEvent
import com.valsafen.common.model.GameInfoFromShareEvent
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.im.service.IIMService
import com.valsafen.im.service.event.GameResultEvent
import com.valsafen.im.service.model.ChatReceiverUserInfo
import com.valsafen.im.service.model.GameShareModel
import com.valsafen.im.service.model.RTCChangeEvent
import com.valsafen.network.business.entity.dynamic.DynamicInputAtEvent
import app.user.UserSession
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.game.binding.WebGameContainerBinding

@Route(path = "/webview/GameActivity")
class GameActivity : BaseGameActivity() {

    lateinit var imService: IIMService

    private var gameFragment: GameFragment? = null
    private var gameInfoFromShareEvent: GameInfoFromShareEvent? = null

    private fun initView() {
        // A fragment the manager restored after recreation is reused instead of adding a second
        // one. A new one needs a non-null gameInfo, or the !! throws.
        gameFragment = supportFragmentManager.findFragmentById(R.id.fl_game_container) as? GameFragment
                ?: GameFragment.newInstance(gameInfo!!.gameUrl, userIdentity)
        supportFragmentManager.beginTransaction().let {
            val fragment = gameFragment!!
            // Adds the fragment only when it is not attached yet; otherwise the transaction is
            // never committed.
            if (!fragment.isAdded) {
                it.add(R.id.fl_game_container, fragment).commit()
            }
        }
    }


    override fun generateViewBinding(): WebGameContainerBinding {
        return WebGameContainerBinding.inflate(LayoutInflater.from(this))
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before register, so no event handler can touch the lateinit imService
        // before it is set.
        ARouter.getInstance().inject(this)
        ImmersionBarExt.setDarkStatusBar(this)
        EventBus.getDefault().register(this)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRTCChangeEvent(event: RTCChangeEvent) {
        gameFragment?.forceLeaveGame()
    }

    /**
     * 关闭游戏页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityCloseEvent(event: CloseGameActivityEvent) {
        gameFragment?.evaluateJavascriptClosePage()
    }

    /**
     * 选择联系人时
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedUserEvent(event: DynamicInputAtEvent) {
        // Nothing is sent unless a share event came first and users were picked. The stored share
        // event is kept for later selections.
        if (event.userList.isNullOrEmpty().not() && gameInfoFromShareEvent != null) {
            event.userList?.forEach {
                imService.sendGameShareMessage(ChatReceiverUserInfo(
                        it.uid.toString(), it.avatar ?: "", it.nickName ?: ""), GameShareModel().apply {
                    val shareInfo = gameInfoFromShareEvent!!
                    gameId = shareInfo.gameId
                    gameIdentifier = shareInfo.gameIdentifier
                    gameName = shareInfo.gameName
                    gamePic = shareInfo.gamePic
                    // Needs a logged-in user with a non-null userName; otherwise the !! throws.
                    title = getString(R.string.share_sb_invite_game_title, UserSession.getUserInfo()?.userName!!, shareInfo.gameName)
                })
            }
        }
    }

    /**
     * 游戏结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransmitEvent(event: GameResultEvent) {
        // gameFragment is set by initView during onCreate, which the !! relies on.
        gameFragment!!.evaluateJs(event.data)
    }

    /**
     * 分享游戏事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareGameEvent(event: GameInfoFromShareEvent) {
        // Storing teamId makes later getGameInfoJson output include it.
        teamId = event.teamId
        gameInfoFromShareEvent = event
    }
}
