/*
 * Shows the live room's tool panel: onCreate reads the launch arguments, onViewCreated builds
 * role-specific tool tiles and the game grid, then subscribes to two fragment-scoped view models
 * and starts their loads. Every tile click goes through onClick, which finds the tile by comparing
 * the clicked view with the stored tile fields, acts on it, and then usually dismisses the panel.
 * The VIP hot-room data and the video-call state arrive asynchronously through LiveData. They are
 * kept in fields (vipGoHot, userPropInfo) that later clicks read. Game taps ask the view model to
 * open a game, and the returned GameInfo is handed to GameRouter.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valsafen.common.manager.UserInfoManager
import com.valsafen.im.service.model.ShareLiveRoom
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.GameViewModel
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.liveroom.widget.LiveToolItemLayout
import com.valsafen.network.business.entity.game.GameInfo
import com.valsafen.network.business.entity.game.GameModel
import com.valsafen.network.business.entity.liveroom.UserPropInfo
import com.valsafen.network.business.entity.liveroom.VipGoHot
import com.valsafen.share.ShareDialogFragment
import com.valsafen.track.TrackEventRecorder
import com.lib.live.LiveRoomManager2
import com.lib.live.beauty.BeautyManager
import com.lib.live.view.BeautyDialogFragment
import com.lib.live.view.NewBeautyDialogFragment
import app.room.adapter.GameAdapter
import app.nav.GameRouter
import util.showToast
import layout.DialogMorePanelBinding

/**
 * 直播间底部"工具面板"对话框（展示更多互动/功能入口）。
 *
 * 对应屏幕：直播间底部"更多"按钮弹出的工具网格，分为左右两列：
 *   - 左侧列（主播）：美颜 / 静音 / 切换摄像头 / 热门 / 管理员；（观众）：举报 / 热门 / 分享
 *   - 右侧列（仅主播）：心愿 / 视频通话开关 / 文字（非 Party 直播）/ 壁纸（Party 直播）/ 分享
 *   底部有游戏列表（GameAdapter），点击后打开对应游戏
 *
 * 角色差异：
 *   主播（isHost=true）：左右两列均有按钮，美颜、静音、摄像头、视频通话均可操作
 *   观众（isHost=false）：只有举报、热门、分享
 *
 * @see LiveRoomManager2 静音、摄像头控制入口
 * @see GameViewModel 游戏列表加载
 * @see LiveRoomViewModel 视频通话/VIP热门逻辑
 */
class MorePanelDialogFragment : Hilt_MorePanelDialogFragment<DialogMorePanelBinding>(),
    View.OnClickListener {

    /**
     * Each tile field stays null unless the current role and live type built that tile. Because
     * onClick compares the clicked view against these fields, a null field never matches a real
     * view.
     */
    private var wishLayout: LiveToolItemLayout? = null
    /**
     * Stays 0 if the fragment was created without arguments. It is passed unchanged to every child
     * dialog and to the game router.
     */
    private var roomId = 0
    /**
     * Computed once in setupToolLayouts. It is true only when userPropInfo exists and its
     * liveNotVideoCall is 0, so a missing userPropInfo gives false and the switch request sends 0.
     */
    private var videoCallEnabled = true
    private var userPropInfo: UserPropInfo? = null
    /**
     * Only the value 3 changes the layout: it adds the wallpaper tile instead of the text tile.
     */
    private var liveType = 1
    /**
     * Assigned at the end of setupToolLayouts. That call runs before observeViewModels, so the
     * game list observer always finds the adapter initialized.
     */
    private lateinit var gameListAdapter: GameAdapter
    /**
     * The owner is this fragment, so both view models and their LiveData live only as long as this
     * dialog instance.
     */
    private val gameViewModel by viewModels<GameViewModel>(ownerProducer = { this })

    private val liveRoomViewModel by viewModels<LiveRoomViewModel>(ownerProducer = {
        this
    })

    /**
     * Stays null unless setBeautyCallback is called before the beauty tile is tapped. It is only
     * forwarded to NewBeautyDialogFragment.
     */
    private var beautyCallback: BeautyManager? = null
    /**
     * Chooses between NewBeautyDialogFragment (true) and BeautyDialogFragment (false) when the
     * beauty tile is tapped.
     */
    private var beautyCanUse = false

    private var isHost = false

    /**
     * Null until the vipGoHotCount result arrives; a hot-tile tap while it is null does nothing
     * and leaves the panel open.
     */
    private var vipGoHot: VipGoHot? = null
    /**
     * Only its presence is checked, to decide whether the share dialog opens; the share dialog
     * itself receives just roomId and a role string.
     */
    private var shareLiveRoom: ShareLiveRoom? =
        null

    private var reportLayout: LiveToolItemLayout? = null
    private var beautyLayout: LiveToolItemLayout? = null
    private var voiceLayout: LiveToolItemLayout? = null
    private var cameraLayout: LiveToolItemLayout? = null
    private var hotLayout: LiveToolItemLayout? = null
    private var shareLayout: LiveToolItemLayout? = null
    private var managerLayout: LiveToolItemLayout? = null
    private var videoCallLayout: LiveToolItemLayout? = null
    private var textLayout: LiveToolItemLayout? = null
    private var wallpaperLayout: LiveToolItemLayout? = null

    override fun shouldShowFullScreen(): Boolean = true

    /**
     * 初始化并绑定视图内容。
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogMorePanelBinding {
        // Passing false leaves attaching the root view to the dialog base class.
        return DialogMorePanelBinding.inflate(inflater, container, false)
    }

    /**
     * 读取启动参数。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys must match those written in newInstance. Without a bundle, every field keeps
        // its initializer value.
        arguments?.let { bundle ->
            isHost = bundle.getBoolean("is_host")
            shareLiveRoom = bundle.getParcelable("share_info")
            roomId = bundle.getInt("room_id")
            liveType = bundle.getInt("live_type")
            userPropInfo = bundle.getParcelable("user_prop")
            beautyCanUse = bundle.getBoolean("beauty_can_use")
        }
    }

    /**
     * 初始化视图并绑定界面内容。
     */

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Tiles and the game adapter must exist before the observers are registered, because
        // onGameListChanged writes into gameListAdapter and onVideoCallStateChanged updates
        // videoCallLayout.
        setupToolLayouts()
        observeViewModels()
    }

    /**
     * 订阅 ViewModel 数据并触发加载。
     */
    private fun observeViewModels() {
        liveRoomViewModel.vipGoHot.observe(this, Observer(this::onVipGoHotChanged))
        liveRoomViewModel.videoCall.observe(this, Observer(this::onVideoCallStateChanged))
        liveRoomViewModel.message.observe(this, Observer(this::onErrorMessage))
        gameViewModel.gameInfo.observe(this, Observer(this::onGameInfoSelected))
        gameViewModel.gameList.observe(this, Observer(this::onGameListChanged))
        // The observers above are registered first, so the responses to these two loads reach
        // vipGoHot and the game grid.
        liveRoomViewModel.vipGoHotCount()
        gameViewModel.loadGames()
    }

    /**
     * 初始化底部游戏列表。
     */
    private fun setupGameList() {
        // Five columns, so for example seven games fill one row of five and a second row of two.
        binding.gameList.layoutManager = GridLayoutManager(mActivity, 5)
        gameListAdapter = GameAdapter().also {
            binding.gameList.adapter = it
            it.setOnItemClickListener(this::onGameItemClick)
        }
    }

    /**
     * 初始化视图布局与交互。
     */
    private fun setupToolLayouts() {
        // For example, liveNotVideoCall 0 gives true and 1 gives false. A null userPropInfo also
        // gives false.
        videoCallEnabled = userPropInfo?.liveNotVideoCall == 0

        // Hosts get broadcast controls in both columns; viewers get only report, hot and share in
        // the left column.
        if (isHost) {
            binding.leftTools.let { toolsLayout ->
                beautyLayout = LiveToolItemLayout(toolsLayout.context).also {
                    it.setIconAndText(
                        R.drawable.live_icon_panel_beauty,
                        com.valsafen.common.R.string.common_beauty
                    )
                    toolsLayout.addView(it)
                }
                voiceLayout = LiveToolItemLayout(toolsLayout.context).also {
                    it.setIconAndText(R.drawable.live_icon_panel_voice, R.string.live_panel_mute)
                    toolsLayout.addView(it)
                }
                cameraLayout = LiveToolItemLayout(toolsLayout.context).also {
                    it.setIconAndText(R.drawable.live_icon_panel_camera, R.string.live_panel_switch)
                    toolsLayout.addView(it)
                }
                // createHotLayout stores hotLayout and sets its click listener itself, which is
                // why hotLayout is missing from the listener calls below.
                toolsLayout.addView(createHotLayout())
                managerLayout = LiveToolItemLayout(toolsLayout.context).also {
                    it.setIconAndText(R.drawable.live_icon_panel_manager, R.string.live_manager)
                    toolsLayout.addView(it)
                }
            }
            binding.rightTools.let { toolsLayout ->
                wishLayout = LiveToolItemLayout(toolsLayout.context).also {
                    it.setIconAndText(R.drawable.live_icon_panel_wish, R.string.live_wish)
                    toolsLayout.addView(it)
                }
                videoCallLayout = LiveToolItemLayout(toolsLayout.context).also {
                    it.setIconAndText(
                        if (userPropInfo?.liveNotVideoCall == 1) R.drawable.live_icon_panel_call_close else R.drawable.live_icon_panel_call,
                        R.string.live_video_call
                    )
                    toolsLayout.addView(it)
                }
                // The two checks are exclusive, so exactly one of the text and wallpaper tiles is
                // added.
                if (liveType != 3) {
                    textLayout = LiveToolItemLayout(toolsLayout.context).also {
                        it.setIconAndText(R.drawable.live_icon_panel_text, R.string.live_text)
                        toolsLayout.addView(it)
                    }
                }
                if (liveType == 3) {
                    wallpaperLayout = LiveToolItemLayout(toolsLayout.context).also {
                        it.setIconAndText(
                            R.drawable.live_icon_panel_wallpaper,
                            R.string.live_party_wallpaper
                        )
                        toolsLayout.addView(it)
                    }
                }
                toolsLayout.addView(createShareLayout())
            }
            // Reads the current microphone state so the icon is correct when the panel opens, not
            // only after a tap.
            updateVoiceIcon(muted = LiveRoomManager2.instance.isMicrophoneMuted)
            // Safe calls are needed because textLayout or wallpaperLayout is null depending on
            // liveType.
            wallpaperLayout?.setOnClickListener(this)
            beautyLayout?.setOnClickListener(this)
            voiceLayout?.setOnClickListener(this)
            cameraLayout?.setOnClickListener(this)
            managerLayout?.setOnClickListener(this)
            videoCallLayout?.setOnClickListener(this)
            wishLayout?.setOnClickListener(this)
            textLayout?.setOnClickListener(this)
        } else {
            binding.leftTools.let { toolsLayout ->
                reportLayout = LiveToolItemLayout(toolsLayout.context).also {
                    it.setIconAndText(R.drawable.live_icon_panel_report, R.string.live_dialog_report)
                    toolsLayout.addView(it)
                }
                toolsLayout.addView(createHotLayout())
                toolsLayout.addView(createShareLayout())
            }
            // In this branch reportLayout is the only tile that needs a listener here; hot and
            // share register their own.
            reportLayout?.setOnClickListener(this)
        }
        setupGameList()
    }

    /**
     * 记录 Livetab 操作埋点并提交事件。
     */
    private fun trackLiveTabOperation(action: String) {
        // If no user is logged in, the safe call yields null and toString produces the text "null"
        // as the uid.
        TrackEventRecorder.enqueue(
            UserInfoManager.currentUser?.uid.toString(),
            "Livetab_Operation", action,
        )
    }

    /**
     * 记录房间操作埋点并提交事件。
     */
    private fun trackRoomShare() {
        TrackEventRecorder.enqueue(
            UserInfoManager.currentUser?.uid.toString(),
            "Room_Operation", "share",
        )
    }

    /**
     * 创建并初始化热门 选项条目。
     */
    private fun createHotLayout(): LiveToolItemLayout {
        // Storing the new tile in hotLayout is what lets onClick recognize it. Each role branch
        // calls this once, so the field holds the tile that is on screen.
        return LiveToolItemLayout(context).also {
            hotLayout = it
            it.setIconAndText(R.drawable.live_icon_panel_hot, R.string.live_panel_hot)
            // Adds the VIP tag badge to the hot tile.
            it.setTagIcon(R.drawable.live_icon_tag_vip)
            it.setOnClickListener(this)
        }
    }

    /**
     * 创建并初始化分享选项条目。
     */
    private fun createShareLayout(): LiveToolItemLayout {
        return LiveToolItemLayout(context).also {
            shareLayout = it
            it.setIconAndText(R.drawable.live_icon_panel_share, com.valsafen.base.R.string.base_share)
            it.setOnClickListener(this)
        }
    }

    /**
     * Only caches the value; the hot and wallpaper branches of onClick read it later.
     */
    private fun onVipGoHotChanged(vipGoHot: VipGoHot?) {
        this.vipGoHot = vipGoHot
    }

    /**
     * 同步视图数据并刷新界面展示。
     */
    private fun onGameListChanged(gameList: List<GameModel>?) {
        // Replaces the grid contents with the latest list delivered by the game view model.
        gameListAdapter.setNewData(gameList)
    }

    /**
     * 触发操作提示以提醒用户。
     */
    private fun onErrorMessage(message: String) {
        mActivity.showToast(message)
    }

    /**
     * 根据游戏信息打开游戏。
     */
    private fun onGameInfoSelected(gameInfo: GameInfo) {
        // The role string is "host" or "normal" depending on isHost. This runs when openGame's
        // result is posted to gameInfo.
        GameRouter.openGameContainer(
            gameInfo,
            roomId,
            if (isHost) "host" else "normal",
            2
        )
    }

    /**
     * 处理游戏条目点击回调。
     */
    private fun onGameItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Looks up the tapped game by adapter position and passes an empty string as the second
        // argument; the GameInfo comes back through the gameInfo observer.
        gameViewModel.openGame(gameListAdapter.getItem(i).gameIdentifier, "")
    }


    /**
     * 更新语音图标以反映最新状态。
     */
    private fun updateVoiceIcon(muted: Boolean) {
        // Swaps only the icon; a viewer has no voiceLayout, so the call does nothing.
        if (muted) {
            voiceLayout?.setIcon(R.drawable.live_icon_panel_voice_mute)
        } else {
            voiceLayout?.setIcon(R.drawable.live_icon_panel_voice)
        }
    }

    /**
     * 同步视图数据并刷新界面展示。
     */
    private fun onVideoCallStateChanged(callState: Int) {
        // When userPropInfo is present, this keeps the stored value in step with the server's
        // state.
        userPropInfo?.liveNotVideoCall = callState
        // Here a state of 0 shows the closed-call icon and any other value shows the open-call
        // icon.
        if (callState == 0) {
            videoCallLayout?.setIcon(R.drawable.live_icon_panel_call_close)
        } else {
            videoCallLayout?.setIcon(R.drawable.live_icon_panel_call)
        }
        // The panel closes here rather than in onClick, so after a video-call tap it stays open
        // until the server's answer arrives.
        dismissAllowingStateLoss()
    }

    /**
     * 处理工具按钮点击。
     */
    override fun onClick(view: View?) {
        // One branch per tile, compared by view. A click on a view that matches no tile falls
        // through to the dismiss at the end.
        if (view == cameraLayout) {
            trackLiveTabOperation("camera")
            // Flips the manager's front-camera flag to switch cameras.
            val frontCamera = LiveRoomManager2.instance.isFrontCamera
            LiveRoomManager2.instance.isFrontCamera = !frontCamera
        } else if (view == voiceLayout) {
            trackLiveTabOperation("sound")
            val muted = LiveRoomManager2.instance.isMicrophoneMuted
            LiveRoomManager2.instance.muteMicrophone2(!muted)
            // The icon is set from the newly requested value instead of re-reading the manager.
            updateVoiceIcon(!muted)
        } else if (view == reportLayout) {
            ReportLiveRoomDialogFragment().showNow(
                mActivity.supportFragmentManager,
                "MorePanelDialogFragment"
            )
        } else if (view == shareLayout) {
            // Hosts are tracked as a live-tab operation, viewers as a room operation. Tracking
            // happens even when the share dialog does not open.
            if (isHost) {
                trackLiveTabOperation("share")
            } else {
                trackRoomShare()
            }
            if (shareLiveRoom != null) {
                ShareDialogFragment.newInstance(roomId, 2, if (isHost) "living" else "room")
                    .showNow(mActivity.supportFragmentManager, "ShareDialogFragment")
            }
        } else if (view == beautyLayout) {
            if (beautyCanUse) {
                NewBeautyDialogFragment().apply {
                    setBeautyConfig(beautyCallback)
                    show(mActivity.supportFragmentManager, "beautyDialog")
                }
            } else {
                BeautyDialogFragment().show(mActivity.supportFragmentManager, "beautyDialog")
            }
        } else if (view == hotLayout) {
            // The early returns in this branch skip the final dismiss, so the panel stays open
            // after a toast or when data is missing.
            if (vipGoHot == null) {
                return
            }
            // Checks run in order: not VIP, then no hot-room right, and only then the dialog. For
            // example, isVip 1 with roomHotRight 0 shows the "VIP too low" toast.
            if (vipGoHot!!.isVip == 0) {
                activity?.let { fragmentActivity ->
                    fragmentActivity.showToast(
                        mActivity.getString(com.valsafen.common.R.string.common_you_are_not_vip)
                    )
                }
                return
            }
            if (vipGoHot!!.roomHotRight == 0) {
                activity?.let { fragmentActivity ->
                    fragmentActivity.showToast(
                        mActivity.getString(com.valsafen.common.R.string.common_your_vip_to_low)
                    )
                }
                return
            }
            // Passes the count from the VIP response to the hot-room dialog.
            VIPGoHotDialogFragment.newInstance(roomId, vipGoHot!!.num)
                .show(mActivity.supportFragmentManager, "VIPGoHotDialog")
        } else if (view == videoCallLayout) {
            // Requests 1 when videoCallEnabled is true and 0 otherwise; the result comes back
            // through the videoCall observer.
            liveRoomViewModel.videoCallSwitch(if (videoCallEnabled) 1 else 0)
        } else if (view == managerLayout) {
            ManagerDialogFragment.newInstance(roomId)
                .show(mActivity.supportFragmentManager, "ManagerDialog")
        } else if (view == wallpaperLayout) {
            WallpaperDialogFragment.newInstance(
                roomId,
                isVip = vipGoHot?.isVip == 1
            )
                .show(mActivity.supportFragmentManager, "WallpaperDialog")
        } else if (view == wishLayout) {
            WishGiftDialogFragment.newInstance(
                roomId,
                UserInfoManager.currentUser!!.uid,
                isLive = true,
            ).show(mActivity.supportFragmentManager, "wishFragment")
        } else if (view == textLayout) {
            RoomTextDialogFragment.newInstance(
                roomId,
                userPropInfo?.lastStickerVo?.content
            )
                .show(mActivity.supportFragmentManager, "roomText")
        }

        // Every other handled tap closes the panel right away; video-call taps close it later, in
        // onVideoCallStateChanged.
        if (view != videoCallLayout) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Must be called before the beauty tile is tapped for NewBeautyDialogFragment to receive the
     * callback.
     */
    public fun setBeautyCallback(callback: BeautyManager?) {
        beautyCallback = callback
    }

    companion object {
        /**
         * 创建并返回MorePanelDialogFragment实例。
         */
        fun newInstance(
            roomId: Int, isHost: Boolean, liveType: Int,
            userPropInfo: UserPropInfo?, beautyCanUse: Boolean, shareLiveRoom: ShareLiveRoom,
        ): MorePanelDialogFragment {
            // Writes the same keys that onCreate reads back. shareLiveRoom is non-null here, but
            // onCreate still treats it as nullable.
            val result = MorePanelDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_host", isHost)
            bundle.putInt("room_id", roomId)
            bundle.putInt("live_type", liveType)
            bundle.putParcelable("user_prop", userPropInfo)
            bundle.putParcelable("share_info", shareLiveRoom)
            bundle.putBoolean("beauty_can_use", beautyCanUse)
            result.arguments = bundle
            return result
        }
    }
}
