/*
 * A banner carousel of games that hides itself when given no games and opens the tapped game.
 * initViews inflates the layout and starts the banner during construction. setGameList builds the
 * adapter and indicator style on the first call and only swaps data after that. A click sends
 * identifiers with the listed prefixes to BsGameBridge or GameLauncher, and all others to
 * openGame. openGame fetches game info on the IO dispatcher, then opens a container on the main
 * thread through ModuleGameLauncher or GameRouter, depending on isModuleGameInstalled.
 */
package com.valsafen.liveroom.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ActivityUtils
import com.valsafen.BaseApplication
import com.valsafen.BsGameBridge
import com.valsafen.ModuleGameLauncher
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.game.BannerGame
import com.valsafen.network.business.entity.game.GameInfo
import com.valsafen.network.business.service.GameService
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ApiManager
import com.valsafen.webview.baishun.GameLauncher
import com.valsafen.network.core.REQUEST_SUCCESS
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

import app.liveroom.adapter.GameBannerAdapter
import app.nav.GameRouter

import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameCarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    lateinit var gameContainer: LinearLayout //游戏模块容器
    lateinit var mGameBanner: Banner<BannerGame, GameBannerAdapter>
    lateinit var mBannerIndicator: CircleIndicator

    lateinit var mGameBannerAdapter: GameBannerAdapter
    /**
     * Sets the userIdentity passed to either launcher: "host" when true, otherwise "normal".
     */
    private var isHost = false
    /**
     * Passed to openGame on banner clicks, so callers set it before the banner can be tapped.
     */
    var roomId = 0


    init {
        initViews()
    }

    /**
     * Property initialisers and init blocks run in source order, so this is still unset while
     * initViews runs; initViews must not use it.
     */
    private val gameService = ApiManager.getInstance().build(GameService::class.java)

    private fun setGameList(games: List<BannerGame>) {
        // An empty list hides the view and returns, so the adapter keeps its previous data.
        if (games.isNullOrEmpty()){
            visibility = GONE
            return
        }else{
            visibility = VISIBLE
        }
        // Once the adapter exists, later calls only replace its data and keep the listener and
        // indicator set up earlier.
        if (::mGameBannerAdapter.isInitialized) {
            mGameBannerAdapter.setDatas(games)
            return
        }
        val activity = ActivityUtils.getTopActivity()
        // The banner lifecycle observer needs a FragmentActivity. If the top activity is not one,
        // nothing is built and the view stays visible without an adapter; the next call tries
        // again.
        if (activity !is FragmentActivity) return
        val adapter = GameBannerAdapter(games).also { mGameBannerAdapter = it }
        mGameBanner.addBannerLifecycleObserver(activity).setAdapter(adapter).apply {
            setIndicator(mBannerIndicator, false)
            setIndicatorNormalColor(Color.parseColor("#80ffffff"))
            setIndicatorSelectedColor(Color.WHITE)
            setIndicatorSpace(dpToPxScreen(3f).toInt())
            setIndicatorHeight(dpToPxScreen(3f).toInt())
            setIndicatorWidth(dpToPxScreen(3f).toInt(), dpToPxScreen(3f).toInt())
            setOnBannerListener(this@GameCarouselView::onBannerClick)
        }
    }

    private fun onBannerClick(data: Any?, position: Int) {
        // The cast assumes the banner only holds BannerGame items from GameBannerAdapter.
        val game = data as BannerGame
        if (game.gameIdentifier.startsWith("bs_") ||
            game.gameIdentifier.startsWith("yomi_") ||
            game.gameIdentifier.startsWith("hotGame_")){
            if (BaseApplication.isModuleGameInstalled()) {
                BsGameBridge.invokeBsGame(game.gameIdentifier, "2")
            } else {
                GameLauncher.fetchGameInfo(game.gameIdentifier, "2")
            }
        } else {
            openGame(game.gameIdentifier, roomId)
        }
    }


    // 打开游戏
    fun openGame(gameIdentifier: String, roomId: Int) {
        // Each call launches in a new MainScope; work inside withContext runs on IO, and the code
        // after it resumes on the main thread.
        MainScope().launch {
            val data = withContext(Dispatchers.IO) {
                try {
                    val result = gameService.getGameInfo(gameIdentifier, "", roomId)
                    // A 4020 retCode posts a LoginOutEvent, but the result is still returned and
                    // ends in the toast branch below.
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(
                            LoginOutEvent(
                                type = LOGOUT_TYPE_INVALID,
                                message = result.msg,
                                from = LOGOUT_TYPE_REQUEST
                            )
                        )
                    }
                    result
                } catch (e: Throwable) {
                    // Any exception becomes a response through ApiException, so failures also
                    // reach the toast with its msg.
                    ApiException.build(e).toResponse<Any>()
                }
            }
            if (data.retCode == REQUEST_SUCCESS) {
                // On success, data must be a non-null GameInfo; the !! and the cast throw
                // otherwise.
                val info = data.data!! as GameInfo
                if (BaseApplication.isModuleGameInstalled()) {
                    ModuleGameLauncher.launchModuleGameContainer(
                        gameInfo = info,
                        type = roomId,
                        userIdentity = if (isHost) "host" else "normal",
                        containerType = 2
                    )
                } else {
                    GameRouter.openGameContainer(
                        gameInfo = info,
                        roomId = roomId,
                        userIdentity = if (isHost) "host" else "normal",
                        gameType = 2
                    )
                }
            } else {
                ContextUtils.showToast(context, data.msg, 0)
            }
        }
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.game_component_game_carousel, this, true)
        gameContainer = findViewById(R.id.live_ll_games)
        mGameBanner = findViewById(R.id.live_banner_game)
        mBannerIndicator = findViewById(R.id.live_Indicator_game)
        // The banner is started at construction, before any adapter or data is set.
        mGameBanner.start()
    }
}
