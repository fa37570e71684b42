/*
 * Shows a five-column grid of games and routes a tapped game one of two ways. Identifiers with a
 * known prefix go straight to a bridge or launcher. All others are looked up on the server by
 * openGame and then opened in a container with the current roomId and a host or normal identity.
 * Callers set isHost and roomId, and both are read at tap time.
 */
package com.valsafen.liveroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.liveroom.adapter.GameAdapter2
import app.nav.GameRouter
import com.valsafen.BaseApplication
import com.valsafen.BsGameBridge
import com.valsafen.ModuleGameLauncher
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.game.GameInfo
import com.valsafen.network.business.entity.game.GameModel
import com.valsafen.network.business.service.GameService
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ApiManager
import com.valsafen.webview.baishun.GameLauncher
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created from code or inflated from XML.
 */
class AllGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var gameListAdapter: GameAdapter2

    var isHost: Boolean = false
    var roomId : Int = 0

    /**
     * Kotlin runs initializers in declaration order, so this block runs before gameService below
     * is assigned. Nothing reached from initView may use gameService.
     */
    init {
        initView()
    }

    private val gameService = ApiManager.getInstance().build(GameService::class.java)

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.game_component_all_game, this, true)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.room_rv_dialog_game)
        recyclerView.layoutManager = GridLayoutManager(context, 5)
        gameListAdapter = GameAdapter2()
        recyclerView.adapter = gameListAdapter
        gameListAdapter.setOnItemClickListener { _, _, position ->
            val data = gameListAdapter.getItem(position) as GameModel
            // contains matches the prefix anywhere in the identifier, not only at its start. Such
            // games skip the game-info request entirely.
            if (data.gameIdentifier.contains("bs_") ||
                data.gameIdentifier.contains("yomi_") ||
                data.gameIdentifier.contains("hotGame_"))
            {
                if(BaseApplication.isModuleGameInstalled()) {
                    BsGameBridge.invokeBsGame(data.gameIdentifier,"2")
                } else {
                    GameLauncher.fetchGameInfo(data.gameIdentifier,"2")
                }
            }else {
                // roomId is read when the tap happens, so a value set after inflation still
                // applies.
                openGame(data.gameIdentifier, roomId)
            }
        }
    }

    private fun openGame(gameId: String, roomId: Int) {
        MainScope().launch {
            // The request runs on the IO dispatcher. A 4020 code also posts a logout event, and
            // any throwable becomes an error response, so the code below always has a result.
            val result = withContext(Dispatchers.IO) {
                try {
                    val resp = gameService.getGameInfo(gameId,"", roomId)
                    if (resp.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, resp.msg, LOGOUT_TYPE_REQUEST))
                    }
                    resp
                } catch (t: Throwable) {
                    ApiException.build(t).toResponse()
                }
            }

            if (result.retCode == REQUEST_SUCCESS) {
                // The cast assumes a successful response carries GameInfo in data. The same roomId
                // and the value 2 fill different parameter names depending on which launcher is
                // used.
                val gameInfo = result.data as GameInfo
                val mode = if (isHost) "host" else "normal"
                if(BaseApplication.isModuleGameInstalled()) {
                    ModuleGameLauncher.launchModuleGameContainer(
                        gameInfo = gameInfo,
                        type = roomId,
                        userIdentity = mode,
                        containerType = 2
                    )
                } else {
                    GameRouter.openGameContainer(
                        gameInfo = gameInfo,
                        roomId = roomId,
                        userIdentity = mode,
                        gameType = 2
                    )
                }
            }else {
                // Every non-success result shows the response message as a toast, including the
                // 4020 case and converted exceptions.
                ContextUtils.showToast(context, result.msg, 0)
            }
        }
    }


}
