/*
 * Hosts several game pages in one activity, keeping one ModuleGameFragment per gameIdentifier in
 * mFragmentMap and tracking the visible one in mCurrentGame. onCreate and onNewIntent look up the
 * fragment for the current gameInfo or create one, then add or show it. Back key presses go to the
 * current fragment first. finish drops only the current game's fragment and sends the task to the
 * background, while CloseGameActivityEvent really closes the activity. Game results are routed to
 * a fragment by the gameIdentifier inside their JSON.
 */
package com.valsafen.game.webgame

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import app.game.binding.WebGameContainerBinding
import com.valsafen.common.model.CloseGameActivityEvent
import com.valsafen.game.R
import com.valsafen.im.service.event.GameResultEvent
import com.valsafen.network.business.entity.game.GameInfo
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import json.JsonParser
import org.greenrobot.eventbus.ThreadMode

/**
 * finish()的含义是将该Activity销毁，当Activity被销毁的时候，Android系统会将该Activity对应的栈信息，及生命周期，以及对象信息全部销毁，所以重新启动该Activity后，相对于下次启动该Activity，并且包括该Activity相关的所有属性都是初始化状态，因为已经被销毁了。
 *
 * moveTaskToBack的含义是将当前Activity界面切换到桌面的位置，并不会将Activity销毁，所以当重新启动该Activity，会继续停留在Activity被切走时的Activity的状态，所有属性信息都会保存。
 */
class ModuleGameContainerActivity : ModuleBaseGameActivity(){

    /**
     * The most recently shown fragment, which receives key events and is hidden by zoomOutPage.
     */
    private var mCurrentGame: ModuleGameFragment? = null


    /**
     * Entries are added when a fragment is created here and removed in finish.
     */
    private val mFragmentMap = mutableMapOf<String,ModuleGameFragment>()
    private lateinit var fragmentManager: FragmentManager

    private fun showTargetGamePage(targetGame:ModuleGameFragment?){
        // For example, the first request for identifier A finds nothing, so a new fragment is
        // created, stored under A and added. A later request for A finds that fragment, which
        // isAdded, so it is shown again with its page state.
        val gameFragment = targetGame ?: ModuleGameFragment.newInstance(gameInfo!!.gameUrl,userIdentity).also {
            mFragmentMap[gameInfo!!.gameIdentifier] = it
        }
        fragmentManager.beginTransaction().apply {
            if (!gameFragment.isAdded){
                add(R.id.fl_game_container_game_module, gameFragment)
                commit()
            }else{
                show(gameFragment)
                commit()
            }
        }
        mCurrentGame = gameFragment

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        fragmentManager = supportFragmentManager
        // With no game to show, the map is still empty, so the overridden finish goes straight to
        // super.finish.
        if (gameInfo==null){
            finish()
            return
        }
        showTargetGamePage(mFragmentMap[gameInfo?.gameIdentifier])
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }



    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Falls back to default key handling when no game is current.
        return mCurrentGame?.keyDownChild(keyCode,event)?:super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces gameInfo when the intent carries one, so getGameInfo and finish now refer to the new game.
        val newGameInfo = intent?.getParcelableExtra<GameInfo>("gameInfo") ?: return
        gameInfo = newGameInfo
        // Runs after gameInfo is replaced, so the lookup and a newly created fragment use the new
        // game's identifier and URL.
        showTargetGamePage(mFragmentMap[gameInfo?.gameIdentifier])
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransmitEvent(event: GameResultEvent){
        // A parse failure is reported and gives a null map, so the result is dropped.
        val map = try {
            JsonParser.getGson().fromJson<Map<String,Any>>(event.data,object :TypeToken<Map<String,Any>>(){}.type)
        }catch (e:java.lang.Exception){
            JsonParser.reportError()
            e.message
            null
        }
        // Results whose gameIdentifier is missing or has no stored fragment reach no page.
        val gameIdentifier = map?.get("gameIdentifier") as String?
        mFragmentMap[gameIdentifier]?.evaluateJs(event.data)
    }


    /**
     * 游戏收缩界面
     */
    fun zoomOutPage(){
        // The task goes to the background first, then the current fragment is hidden at once.
        // State loss is allowed because the activity may already be stopping. mCurrentGame!!
        // requires that a game has been shown.
        moveTaskToBack(true)
        fragmentManager.beginTransaction().hide(mCurrentGame!!).commitNowAllowingStateLoss()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityCloseEvent(event:CloseGameActivityEvent){
        // Calls super.finish directly to bypass the override below, so the activity is truly
        // destroyed.
        super.finish()
    }

    override fun finish() {
        // For example, with A and B in the map and gameInfo set to A, A's fragment is removed and
        // the task moves back while B stays. Removing the last entry still only moves the task
        // back, and only a later finish with an empty map really closes the activity.
        if (mFragmentMap.isEmpty()){
            super.finish()
        }else{
            val fragment = mFragmentMap.remove(gameInfo?.gameIdentifier)
            if (fragment!=null) {
                fragmentManager.beginTransaction().remove(fragment).commit()
            }
            moveTaskToBack(true)
        }
    }

    override fun generateViewBinding(): WebGameContainerBinding {
        return WebGameContainerBinding.inflate(LayoutInflater.from(this))
    }



}
