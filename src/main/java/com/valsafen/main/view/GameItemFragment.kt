/*
 * Shows a three-column grid of game entries passed in through the fragment arguments and launches
 * the tapped game. Tapped game types with the bs_, yomi_ or hotGame_ prefixes are started
 * directly, after any live session is ended. Any other type is requested from the activity-scoped
 * MainViewModel, and the gameInfoLiveData observer launches the game once the info arrives. The
 * gameRequested flag ties each response to the page that asked for it, because other pages observe
 * the same LiveData.
 */
package com.valsafen.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.main.binding.FragmentGameItemBinding
import app.nav.GameRouter
import app.nav.LoginRouter
import app.user.PlayerHolder
import app.user.UserSession
import com.valsafen.BaseApplication
import com.valsafen.BsGameBridge
import com.valsafen.ModuleGameLauncher
import com.valsafen.common.model.FinishLiveEvent
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.showToast
import com.valsafen.main.adapter.GameCenterAdapter
import com.valsafen.main.viewmodel.MainViewModel
import com.valsafen.network.business.entity.game.GameCenterItem
import com.valsafen.webview.baishun.GameLauncher
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
@AndroidEntryPoint
class GameItemFragment : Hilt_GameItemFragment() {

    companion object {
        private const val EXTRA_GAME_LIST = "extra_game_list"
        /**
         * Storing the list in the arguments bundle lets it be read back in onViewCreated,
         * including after the fragment is recreated.
         */
        fun newInstance(gameList: ArrayList<GameCenterItem>): GameItemFragment {
            val fragment = GameItemFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(EXTRA_GAME_LIST, gameList)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to the activity, so the loading, error and game info streams are shared with every
     * fragment that uses this ViewModel there.
     */
    private val viewModel by activityViewModels<MainViewModel>()
    private lateinit var mGameCenterAdapter:GameCenterAdapter
    private lateinit var viewBinding: FragmentGameItemBinding
    /** Set by this page's own startGame: the other pages observe the same shared game info. */
    private var gameRequested = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers are bound to the fragment's lifecycle rather than the view's, so they are
        // registered once per fragment instance and can fire while no view exists.
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.loadingLiveData.observe(this) {
            // The progress dialog calls are skipped unless the fragment is attached and its view
            // exists.
            if (!isAdded || view == null) return@observe
            if (it) {
                showProgress2()
            } else {
                dismissProgress2()
            }
        }
        viewModel.errorLiveData.observe(this) {
            if (!isAdded)
                return@observe
            mActivity.showToast(it)

        }
        viewModel.gameInfoLiveData.observe(this) {
            if (!isAdded || !gameRequested)
                return@observe
            // The flag is cleared before launching, so a later emission caused by another page's
            // request is ignored here.
            gameRequested = false
            if (BaseApplication.isModuleGameInstalled()) {
                ModuleGameLauncher.launchModuleGame(it, 1)
            } else {
                GameRouter.openGame(it, 1)
            }

        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentGameItemBinding.inflate(inflater, container, false)
        return viewBinding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // If the arguments or the list are missing, the grid is given an empty list.
        val list = arguments?.getParcelableArrayList<GameCenterItem>(EXTRA_GAME_LIST) ?: arrayListOf()
        mGameCenterAdapter.setList(list)
    }
    private fun initView() {
        mGameCenterAdapter = GameCenterAdapter()
        viewBinding.recyclerView.layoutManager = GridLayoutManager(mActivity, 3)
        viewBinding.recyclerView.adapter = mGameCenterAdapter
        mGameCenterAdapter.setOnItemClickListener { _, _, position ->
            if (ClickUtils.isFastClick()) return@setOnItemClickListener
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@setOnItemClickListener
            }
            val gameCenterItem = mGameCenterAdapter.getItem(position) as GameCenterItem
            // Third-party games are launched directly and need the user out of any live room first
            if (gameCenterItem.gameType.startsWith("bs_") || gameCenterItem.gameType.startsWith("yomi_")||gameCenterItem.gameType.startsWith("hotGame_")) {
                // If the player is enabled or its mode is non-zero, a FinishLiveEvent is posted
                // and the game is not launched on this tap. For example, with isEnabled false and
                // mode 2, the event is FinishLiveEvent(2, 1).
                if (PlayerHolder.getInstance().isEnabled ||PlayerHolder.getInstance().mode!=0) {
                    EventBus.getDefault().post(
                        FinishLiveEvent(
                            PlayerHolder.getInstance().mode,
                            if (PlayerHolder.getInstance().isEnabled) 0 else 1
                        )
                    )
                    return@setOnItemClickListener
                }
                // The module bridge is used when the module game is installed; otherwise
                // GameLauncher fetches the game info. Both paths receive "3".
                if (BaseApplication.isModuleGameInstalled())
                    BsGameBridge.invokeBsGame(gameCenterItem.gameType, "3")
                else
                    GameLauncher.fetchGameInfo(gameCenterItem.gameType, "3")
            } else {
                startGame(gameCenterItem.gameType)
            }

        }
    }

    fun startGame(gameType: String) {
        // The flag is set before the request so that the gameInfoLiveData observer accepts the
        // response.
        gameRequested = true
        viewModel.getGameInfo(gameType, "", null)
    }
}
