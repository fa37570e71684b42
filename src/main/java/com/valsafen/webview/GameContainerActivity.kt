/*
 * Multi-game screen that keeps one GameFragment per gameIdentifier. It shows the fragment for the
 * current gameInfo and creates one on first use. onNewIntent switches gameInfo and shows that
 * game's fragment, so several games can stay alive in this activity. finish is overridden: while
 * games remain, it drops the current game's fragment and moves the task to the back. Only an empty
 * map or a CloseGameActivityEvent really closes the screen. Game results are sent to a fragment by
 * reading gameIdentifier from the event JSON.
 */
package com.valsafen.webview

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.common.model.CloseGameActivityEvent
import com.valsafen.im.service.event.GameResultEvent
import com.google.gson.reflect.TypeToken
import app.json.MCJsonUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.game.binding.WebGameContainerBinding

@Route(path = "/webview/GameContainerActivity")
class GameContainerActivity : BaseGameActivity() {

    private var currentFragment: GameFragment? = null
    /**
     * The key is nullable, so a game with a null gameIdentifier is stored under the null key.
     */
    private val fragmentMap = mutableMapOf<String?, GameFragment>()

    private lateinit var fragmentManager: FragmentManager

    override fun generateViewBinding(): WebGameContainerBinding {
        return WebGameContainerBinding.inflate(LayoutInflater.from(this))
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        fragmentManager = this.supportFragmentManager
        if (gameInfo == null) {
            // The map is still empty here, so the overridden finish falls through to super.finish.
            finish()
            return
        }
        if (savedInstanceState != null) {
            // After recreation the map starts empty and does not know the restored fragments, so
            // they are all removed and rebuilt.
            fragmentManager.beginTransaction().apply {
                fragmentManager.fragments.filterIsInstance<GameFragment>().forEach { remove(it) }
            }.commit()
        }
        // In onCreate the map is always empty, so this lookup yields null and showFragment creates
        // a new fragment.
        showFragment(fragmentMap[gameInfo?.gameIdentifier])
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only gameInfo is replaced, and only when the intent carries one. roomId, userIdentity
        // and gameType keep the values from the first launch.
        gameInfo = intent?.getParcelableExtra("gameInfo") ?: return
        showFragment(fragmentMap[gameInfo?.gameIdentifier])
    }

    fun showFragment(fragment: GameFragment?) {
        var targetFm: GameFragment? = fragment
        // A new fragment is built from gameInfo, which must be non-null, and stored under its
        // gameIdentifier.
        if (targetFm == null) {
            targetFm = GameFragment.newInstance(gameInfo!!.gameUrl, userIdentity).apply {
                fragmentMap[gameInfo!!.gameIdentifier] = this
            }
        }
        fragmentManager.beginTransaction().let {
            // A fragment that is already added, for example one hidden by zoomOutPage, is only
            // shown again.
            if (targetFm.isAdded.not()) {
                it.add(R.id.fl_game_container, targetFm).commit()
            } else {
                it.show(targetFm).commit()
            }
        }
        currentFragment = targetFm
    }

    fun zoomOutPage() {
        moveTaskToBack(true) // 应用至于后台
        val fm = fragmentManager
        val ft = fm.beginTransaction()
        // The state-loss variant is needed because the activity may already be stopping after
        // moveTaskToBack. Nothing is hidden if no fragment is current.
        currentFragment?.let { ft.hide(it).commitNowAllowingStateLoss() }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val bool = currentFragment?.keyDownChild(keyCode, event)
        // Null only when no fragment is current; then the default key handling runs.
        return bool ?: super.onKeyDown(keyCode, event)
    }

    override fun finish() {
        if (fragmentMap.isEmpty()) {
            super.finish()
        } else {
            // Only the entry for the current gameInfo is removed. Fragments of other games keep
            // the activity open, and super.finish runs only when the map is empty at the time of
            // the call.
            val fragment = fragmentMap.remove(gameInfo?.gameIdentifier)
            fragment?.let {
                fragmentManager.beginTransaction().remove(it).commit()
                if (currentFragment === it) currentFragment = null
            }
            // 将app切后台
            moveTaskToBack(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityCloseEvent(event: CloseGameActivityEvent) {
        // Calls the parent finish directly, skipping the override, so the screen closes even while
        // games remain.
        super.finish()
    }

    /**
     * 游戏结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransmitEvent(event: GameResultEvent) {
        // Bad JSON yields a null map instead of throwing.
        val map: Map<String, Any>? = try {
            MCJsonUtil.gson.fromJson<Map<String, Any>>(event.data, object : TypeToken<Map<String, Any>>() {}.type)
        } catch (e: Exception) {
            MCJsonUtil.tag
            e.message
            null
        }
        // A missing key or a failed parse looks up the null key. A non-string gameIdentifier value
        // throws ClassCastException at the cast.
        fragmentMap[map?.get("gameIdentifier") as String?]?.evaluateJs(event.data)
    }
}
