/*
 * Shows a panel for a chat room with two five-column grids: room tools filtered by the caller's
 * role and room flags, and a list of games loaded from GameViewModel. newInstance packs the room
 * id, role and flags into arguments, onCreate copies them into fields, and onViewCreated then
 * builds the tool grid, sets up the game grid and starts observing before it requests the game
 * list. A tool tap posts an EventBus event, calls a ChatRoomViewModel action or opens another
 * dialog, and most taps then close this one. A game tap either launches at once by identifier
 * prefix or asks GameViewModel for game info, whose result the observer hands to a game container.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.valsafen.BaseApplication
import com.valsafen.BsGameBridge
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.ShowMusicPanelEvent
import com.valsafen.liveroom.entity.TOOL_BALLOT
import com.valsafen.liveroom.entity.TOOL_CLEAR_BOARD
import com.valsafen.liveroom.entity.TOOL_MIC_EDIT
import com.valsafen.liveroom.entity.TOOL_MUSIC
import com.valsafen.liveroom.entity.TOOL_PREVIEW
import com.valsafen.liveroom.entity.TOOL_RED_PKG
import com.valsafen.liveroom.entity.TOOL_SET
import com.valsafen.liveroom.entity.TOOL_SPECIAL_SEAT
import com.valsafen.liveroom.entity.TOOL_VOTE
import com.valsafen.liveroom.entity.ToolModel
import com.valsafen.liveroom.viewmodel.ChatRoomViewModel
import com.valsafen.liveroom.viewmodel.GameViewModel
import com.valsafen.network.business.entity.game.GameModel
import com.valsafen.network.business.entity.liveroom.ROLE_HOST
import com.valsafen.network.business.entity.liveroom.ROLE_NORMAL
import com.valsafen.webview.baishun.GameLauncher
import com.valsafen.widget.SettingViewModel
import com.lib.live.dialog.LivePreviewDialog
import app.liveroom.adapter.GameAdapter2
import app.liveroom.adapter.ToolAdapter
import app.liveroom.binding.RoomDialogGameBinding
import dagger.hilt.android.AndroidEntryPoint
import app.nav.GameRouter
import app.user.UserSession
import event.SeatMicEditEvent
import org.greenrobot.eventbus.EventBus
@AndroidEntryPoint
class ChatRoomGameDialogFragment : Hilt_ChatRoomGameDialogFragment<RoomDialogGameBinding>() {
    /**
     * These flags and ids are filled only in onCreate from arguments, so they must be set before
     * onViewCreated builds the tool grid.
     */
    private var is35Mic = false
    private var isGeneralGuide = false
    private var isMystery = false
    private var isVoting = false
    /**
     * A zero value hides the preview tool for hosts unless the signed-in user is an anchor.
     */
    private var livePreviewId = 0
    private lateinit var gameListAdapter: GameAdapter2
    private var hostRole = 0

    private val chatViewModel: ChatRoomViewModel by viewModels()
    /**
     * Kept in a field so the endVoteLiveData observer can close the confirmation as well as this
     * panel.
     */
    private var endVoteDialog: RoomCommonDialogFragment? = null
    private val gameViewModel: GameViewModel by viewModels()

    /**
     * Scoped to the activity, so the guide flag set before opening the settings dialog outlives
     * this fragment.
     */
    private val settingViewModel: SettingViewModel by activityViewModels()
    private var roomId = 0

    private lateinit var toolItemAdapter: ToolAdapter

    private fun initView() {
        viewBinding.ivDismiss.setOnClickListener {
            onCloseClick(it)
        }
        toolItemAdapter = ToolAdapter()
        viewBinding.dialogToolList.layoutManager = GridLayoutManager(mActivity, 5)
        viewBinding.dialogToolList.adapter = toolItemAdapter

        // Taps go through onToolClick, which looks the model up by position in this adapter's
        // current list.
        toolItemAdapter.setOnItemClickListener { adapter, view, position ->
            onToolClick(position)
        }
        // Normal users get only the two shortcut tools; every other role value gets the list from
        // buildToolList.
        if (hostRole == ROLE_NORMAL) { // 普通用户只显示红包和聊天设置
            toolItemAdapter.setList(buildShortcutTools())
        } else {
            toolItemAdapter.setList(buildToolList())
        }
    }

    /**
     * The result depends on role and flags. For example, a host with is35Mic true, livePreviewId 0
     * and a non-anchor user gets mic edit, music, clear, vote, settings, red packet and ballot,
     * which is seven items, and the method returns early without preview. A role that is neither
     * host nor normal gets music, clear, settings, red packet and ballot, which is five items and
     * fills one grid row.
     */
    private fun buildToolList(): List<ToolModel> {
        val list = ArrayList<ToolModel>()
        // 麦序编辑
        if (is35Mic && hostRole == ROLE_HOST) {
            // Mic edit needs both host role and the 35-mic flag, so it never appears together with
            // the special-seat tool.
            list.add(
                ToolModel(
                    type = TOOL_MIC_EDIT,
                    imageRes = R.drawable.room_icon_mic_edit,
                    nameRes = R.string.live_room_seat_mic_edit,
                    false
                )
            )
        }
        // 音乐
        list.add(
            ToolModel(
                type = TOOL_MUSIC,
                imageRes = R.drawable.room_icon_music,
                nameRes = R.string.live_room_item_music,
                false
            )
        )
        // 清屏
        list.add(
            ToolModel(
                type = TOOL_CLEAR_BOARD,
                imageRes = R.drawable.room_icon_clear_msg,
                nameRes = R.string.live_room_item_clear,
                false
            )
        )
        // 排麦投票
        if (hostRole == ROLE_HOST) {
            // The same vote tool is labelled end or start from isVoting, and onToolClick branches
            // on that flag in the same way.
            list.add(
                ToolModel(
                    type = TOOL_VOTE,
                    imageRes = R.drawable.room_icon_vote,
                    nameRes = if (isVoting) R.string.live_room_end_vote else R.string.live_room_start_vote,
                    false
                )
            )
        }

        // 特殊麦位
        if (hostRole == ROLE_HOST && !is35Mic) {
            // Special seats are offered only to hosts in rooms without the 35-mic flag.
            list.add(
                ToolModel(
                    type = TOOL_SPECIAL_SEAT,
                    imageRes = R.drawable.room_icon_special_seat,
                    nameRes = R.string.live_room_special_seat,
                    false
                )
            )
        }
        // Only this tool passes isGeneralGuide as its fourth argument; every other tool here
        // passes false.
        list.add(
            ToolModel(
                type = TOOL_SET,
                imageRes = R.drawable.room_icon_set,
                nameRes = R.string.live_room_set,
                isGeneralGuide
            )
        )

        list.add(
            ToolModel(
                type = TOOL_RED_PKG,
                imageRes = R.drawable.room_icon_red_pkg1,
                nameRes = R.string.live_room_item_red_pkg,
                false
            )
        )
        // 竞猜
        if (hostRole != ROLE_NORMAL){
            // Ballot is shown for every role except normal, including hosts.
            list.add(
                ToolModel(
                    type = TOOL_BALLOT,
                    imageRes = R.drawable.room_icon_ballot,
                    nameRes = R.string.live_room_item_ballot,
                    false
                )
            )
        }

        if (hostRole == ROLE_HOST ) {
            // Preview is skipped only when there is no preview id and the user is not flagged as
            // an anchor; a null user info counts as not an anchor.
            if(livePreviewId == 0 && UserSession.getUserInfo()?.isAnchor != true){
                return list
            }else{
                list.add(
                    ToolModel(
                        type = TOOL_PREVIEW,
                        imageRes = R.drawable.room_icon_game_preview,
                        nameRes = R.string.live_live_preview,
                        false
                    )
                )
            }
        }

        return list
    }


    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RoomDialogGameBinding {
        return RoomDialogGameBinding.inflate(inflater, container, false)
    }

    private fun observeViewModels(){

        gameViewModel.errorLiveData.observe(this) {
            // Errors from either view model are shown as toasts and leave the panel open.
            ContextUtils.showToast(mActivity, it)
        }

        gameViewModel.gameInfoLiveData.observe(this) {
            // The module check runs when each result arrives, choosing between the module launcher
            // and GameRouter. Both receive the same room id and a host or normal identity string.
            val isModuleInstalled = BaseApplication.isModuleGameInstalled()
            if (isModuleInstalled) {
                com.valsafen.ModuleGameLauncher.launchModuleGameContainer(
                    it,
                    roomId,
                    userIdentity = if (hostRole == ROLE_HOST) "host" else "normal", containerType = 2
                )
            } else {
                GameRouter.openGameContainer(it, roomId, userIdentity = if (hostRole == ROLE_HOST) "host" else "normal", gameType = 2)
            }
        }

        gameViewModel.allGameLiveData.observe(this) {
            // A null or empty result leaves the title and adapter unchanged, so the title becomes
            // visible only once games exist.
            if(!it.isNullOrEmpty()){
                viewBinding.title.visibility=View.VISIBLE
                gameListAdapter.setList(it)
            }
        }

        chatViewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(mActivity, it)
        }

        chatViewModel.endVoteLiveData.observe(this) {
            // Ending a vote closes the confirmation dialog first, if one was shown, and then this
            // panel.
            endVoteDialog?.dismissAllowingStateLoss()
            dismissAllowingStateLoss()
        }

        chatViewModel.ballotStartLiveData.observe(this){
            // The ballot tool does not dismiss the panel itself; it closes here once the start
            // result arrives.
            dismissAllowingStateLoss()
        }

        // Requested after the observers are registered so the result reaches allGameLiveData.
        // gameListAdapter must already exist, which is why setupGameList runs earlier.
        gameViewModel.getAllGame(BaseApplication.isModuleGameInstalled())
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onToolClick(position: Int) {
        val model = toolItemAdapter.getItem(position)
        when (model.type) {
            TOOL_MIC_EDIT -> {//编辑麦序
                EventBus.getDefault().post(SeatMicEditEvent())
                dismissAllowingStateLoss()
            }

            TOOL_MUSIC -> {
                EventBus.getDefault().post(ShowMusicPanelEvent())
                dismissAllowingStateLoss()
            }

            TOOL_VOTE -> {//排麦投票
                // While a vote is running, a tap asks for confirmation, and the panel stays open
                // until endVoteLiveData fires.
                if (isVoting) {
                    showEndVoteConfirm()
                } else {
                    // Opens the vote setup in the activity's fragment manager and leaves this
                    // panel open.
                    SetupVoteDialog.newInstance(roomId).show(mActivity.supportFragmentManager,"set_vote_dialog")
                }
            }

            TOOL_CLEAR_BOARD -> {
                chatViewModel.clearMsgBoard(roomId)
                dismissAllowingStateLoss()
            }

            TOOL_SPECIAL_SEAT -> {//特殊麦位
                SpecialSeatsDialogFragment.newInstance(roomId)
                    .show(mActivity.supportFragmentManager, "SpecialSeatsDialog")
                dismissAllowingStateLoss()
            }

            TOOL_SET -> { //聊天设置
                settingViewModel.setGeneralGuide(isGeneralGuide)
                GeneralSettingsDialogFragment.newInstance(isGeneralGuide).show(mActivity.supportFragmentManager,"chat_room_set_dialog")
                dismissAllowingStateLoss()
            }

            TOOL_RED_PKG -> {
                RedPacketCreateDialogFragment.newInstance(roomId)
                    .show(mActivity.supportFragmentManager, "RedPacketCreateDialogFragment")
                dismissAllowingStateLoss()
            }
            TOOL_BALLOT -> {
                // Left open on purpose; the ballotStartLiveData observer dismisses it.
                chatViewModel.ballotStart(roomId)
            }
            TOOL_PREVIEW -> { //直播预约-设置
                // Without a user, uid 0 is passed to the preview dialog, and this panel stays
                // open.
                val userInfo = UserSession.getUserInfo();
                LivePreviewDialog.newInstance(userInfo?.uid ?: 0)
                    .show(mActivity.supportFragmentManager, "LivePreviewDialog")
            }
            else -> {

            }
        }
    }

    private fun onGameClick(position: Int) {
        // The cast assumes every item in the game adapter is a GameModel, and a different type
        // would throw.
        val model = gameListAdapter.getItem(position) as GameModel
        val gameId = model.gameIdentifier
        // bs_/yomi_/hotGame_ 前缀的游戏直接启动
        if (gameId.startsWith("bs_") || gameId.startsWith("yomi_") || gameId.startsWith("hotGame_")) {
            val isModuleInstalled = BaseApplication.isModuleGameInstalled()
            if (isModuleInstalled) {
                // Module已安装，通过本地桥接启动
                BsGameBridge.invokeBsGame(gameId, "2")
            } else {
                // 没有Module，走Host端启动
                GameLauncher.fetchGameInfo(gameId, "2")
            }
            // Only the direct-launch branch closes the panel; in the other branch it stays open
            // while game info loads.
            dismissAllowingStateLoss()
        } else {
            // 其他游戏先请求游戏信息
            gameViewModel.getGameInfo(gameId, "", roomId)
        }
    }

    private fun setupGameList(){
        viewBinding.dialogGameList.layoutManager = GridLayoutManager(context, 5)
        gameListAdapter = GameAdapter2()
        viewBinding.dialogGameList.adapter = gameListAdapter
        gameListAdapter.setOnItemClickListener { adapter, view, position ->
            onGameClick(position)
        }
    }

    private fun showEndVoteConfirm() {
        // Each tap builds a new confirmation and replaces the stored reference.
        endVoteDialog =
            RoomCommonDialogFragment.newInstance(
                liveRoomContentRes = R.string.live_room_end_vote_sure,
                sitDownRes = R.string.live_cancel,
                takeOnMicRes = R.string.live_confirm
            )
        endVoteDialog?.setListener(object : RoomCommonDialogFragment.Listener {
            override fun onConfirm() {
                chatViewModel.endVote(roomId)
            }

            override fun onCancel() {

            }
        })
        // Shown through childFragmentManager, so it belongs to this dialog rather than to the
        // activity.
        endVoteDialog?.show(childFragmentManager, "end_vote_dialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys must match those written in newInstance; with no arguments, every field keeps
        // its default.
        arguments?.let {
            hostRole = it.getInt("is_host")
            roomId = it.getInt("args_room_id")
            isVoting = it.getBoolean("args_is_voting")
            is35Mic = it.getBoolean("args_is_35_mic")
            isGeneralGuide = it.getBoolean("args_general_guide")
            livePreviewId = it.getInt("live_preview_id")
            isMystery = it.getBoolean("args_mystery")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because it creates toolItemAdapter, and setupGameList must run
        // before observeViewModels because the allGameLiveData observer uses gameListAdapter.
        initView()
        setupGameList()
        observeViewModels()
    }

    /**
     * Red packet and settings are all that normal users see, built the same way as in
     * buildToolList.
     */
    private fun buildShortcutTools(): List<ToolModel> {
        val list = mutableListOf<ToolModel>()
        list.add(
            ToolModel(
                type = TOOL_RED_PKG,
                imageRes = R.drawable.room_icon_red_pkg1,
                nameRes = R.string.live_room_item_red_pkg,
                false
            )
        )
        list.add(
            ToolModel(
                type = TOOL_SET,
                imageRes = R.drawable.room_icon_set,
                nameRes = R.string.live_room_set,
                isGeneralGuide
            )
        )
        return list
    }

    override fun contentHeight(): Int {
        // Fixes the panel height at 387 dp converted to pixels, with any fraction truncated by
        // toInt.
        return ContextUtils.dpToPxScreen(387f).toInt()
    }

    companion object {
        /**
         * Each parameter is stored under the key that onCreate reads back, for example roomId
         * under "args_room_id" and hostRole under "is_host".
         */
        fun newInstance(
            roomId: Int,
            hostRole: Int,
            isVoting: Boolean,
            is35Mic: Boolean,
            isGeneralGuide: Boolean,
            livePreviewId: Int,
            isMystery: Boolean
        ):  ChatRoomGameDialogFragment {
            val fragment =  ChatRoomGameDialogFragment()
            val args =  Bundle()
            args.putInt("args_room_id", roomId)
            args.putInt("is_host", hostRole)
            args.putBoolean("args_is_voting", isVoting)
            args.putBoolean("args_is_35_mic", is35Mic)
            args.putBoolean("args_general_guide", isGeneralGuide)
            args.putInt("live_preview_id", livePreviewId)
            args.putBoolean("args_mystery", isMystery)
            fragment.arguments = args
            return fragment
        }
    }
}
