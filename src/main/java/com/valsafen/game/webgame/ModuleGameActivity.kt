/*
 * Single-game screen that shows one ModuleGameFragment for the launched game and reacts to
 * EventBus events on the main thread. onCreate runs the base setup, injects imService through
 * ARouter, registers with EventBus and adds the fragment. Close requests and game results are
 * passed on to the fragment's JavaScript. Sharing takes two events in order: shareGameEvent stores
 * the game to share and its teamId, and a later DynamicInputAtEvent sends one share message to
 * each selected user, which is ignored if no game is stored yet.
 */
package com.valsafen.game.webgame

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.launcher.ARouter
import app.game.binding.WebGameContainerBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.valsafen.common.model.CloseGameActivityEvent
import com.valsafen.common.model.GameInfoFromShareEvent
import com.valsafen.common.utils.setDarkStatusBar
import com.valsafen.game.R
import com.valsafen.im.service.IIMService
import com.valsafen.im.service.event.GameResultEvent
import com.valsafen.im.service.model.ChatReceiverUserInfo
import com.valsafen.im.service.model.GameShareModel
import com.valsafen.network.business.entity.dynamic.DynamicInputAtEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.user.UserSession

class ModuleGameActivity  : ModuleBaseGameActivity() {


    /**
     * Filled by ARouter.inject in onCreate, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Autowired
    lateinit var imService: IIMService

    override fun hideTitleBar(): Boolean {
        return true
    }

    private lateinit var gameFragment: ModuleGameFragment


    private fun initView(){

        // Requires the "gameInfo" extra, because gameInfo!! throws when the activity was launched
        // without it.
        gameFragment = ModuleGameFragment.newInstance(gameInfo!!.gameUrl,userIdentity)
        // 检查 Fragment 是否已经添加到 FragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        if (!gameFragment.isAdded) {
            // Fragment 未添加，执行添加操作
            transaction.add(R.id.fl_game_container_game_module, gameFragment)
            transaction.commit()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityCloseEvent(event: CloseGameActivityEvent){
        // Closing is delegated to the page's JavaScript instead of finishing the activity; the
        // guard skips events that arrive before initView has assigned the fragment.
        if (::gameFragment.isInitialized) {
            gameFragment.evaluateJavascriptClosePage()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any event handler uses imService.
        ARouter.getInstance().inject(this)
        setDarkStatusBar()
        EventBus.getDefault().register(this)
        initView()

    }
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this)
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedUserEvent(event:DynamicInputAtEvent){
        val userList  = event.userList
        if(userList.isNullOrEmpty()) return
        // Both conditions are needed: users to send to and a game stored earlier by
        // shareGameEvent.
        if (waitToShareGame==null)return

        userList.forEach {bean->
            val avatar = bean.avatar?:""
            val nickName  = bean.nickName?:""
            val chatReceiverUserInfo = ChatReceiverUserInfo(bean.uid.toString(),avatar, nickName)

            val gameShareModel = GameShareModel()
            waitToShareGame?.let {
                gameShareModel.apply {
                    setGameId(it.gameId)
                    setGameIdentifier(it.gameIdentifier)
                    setGameName(it.gameName)
                    setGamePic(it.gamePic)
                    // The title is built from the current user's name, and the !! throws if the
                    // session has no user name.
                    setTitle(getString(R.string.share_sb_invite_game_title,UserSession.getUserInfo()?.userName!!,it.gameName))
                }
                // Each selected user gets a separate message with the same game data, so three
                // selected users lead to three sendGameShareMessage calls. waitToShareGame stays
                // set afterwards, so a later selection shares the same game again.
                imService.sendGameShareMessage(chatReceiverUserInfo,gameShareModel)
            }
        }

    }



    private var waitToShareGame: GameInfoFromShareEvent?=null


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransmitEvent(event: GameResultEvent){
        // The raw event data is handed to the fragment as it is.
        gameFragment.evaluateJs(event.data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareGameEvent(event:GameInfoFromShareEvent){
        // From now on getGameInfo also includes this teamId.
        teamId = event.teamId
        waitToShareGame = event
    }

    override fun generateViewBinding(): WebGameContainerBinding {
        return WebGameContainerBinding.inflate(LayoutInflater.from(this))
    }


}
