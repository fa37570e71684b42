/*
 * A live-room tools panel: it shows a grid of action tiles, chosen by whether the viewer is the
 * host and by room flags, above a grid of games filled from GameViewModel. newInstance packs the
 * room state into arguments, and onCreate copies them into fields. onViewCreated then builds both
 * grids from those fields and starts the observers, which request the boost data and the game
 * list. Tapping a tile switches on its numeric id to open another dialog, toggle the microphone or
 * camera, or post an EventBus event, and then closes the panel. Tapping a game either launches it
 * at once, based on its identifier prefix, or asks GameViewModel for details, and the
 * gameInfoLiveData observer opens the result.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.liveroom.adapter.GameAdapter
import app.liveroom.adapter.MorePanelAdapter
import app.liveroom.binding.LiveToolMoreBinding
import app.nav.GameRouter
import app.user.AppConfigManager
import app.user.UserSession
import com.valsafen.BaseApplication
import com.valsafen.BsGameBridge
import com.valsafen.ModuleGameLauncher
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.CryptoUtils
import com.valsafen.im.service.model.ShareLiveRoom
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.ShowMusicPanelEvent
import com.valsafen.liveroom.entity.event.MuteSelftEvent
import com.valsafen.liveroom.viewmodel.GameViewModel
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.network.business.entity.game.GameModel
import com.valsafen.network.business.entity.game.MorePanelModel
import com.valsafen.network.business.entity.liveroom.ROLE_NORMAL
import com.valsafen.network.business.entity.liveroom.UserPropInfo
import com.valsafen.network.business.entity.liveroom.VipGoHot
import com.valsafen.share.ShareDialogFragment
import com.valsafen.track.TrackEventRecorder
import com.valsafen.webview.baishun.GameLauncher
import com.valsafen.widget.SettingViewModel
import com.lib.live.LiveRoomManager2
import com.lib.live.beauty.BeautyProcessor2
import com.lib.live.dialog.LivePreviewDialog
import com.lib.live.view.BeautyDialogFragment
import com.lib.live.view.NewBeautyDialogFragment
import app.json.MCJsonUtil
import org.greenrobot.eventbus.EventBus
/**
 * The type parameter is the binding that inflateViewBinding returns; the fields below hold the
 * argument values read in onCreate and the data cached from the view models.
 */
class NewMorePanelDialogFragment :
    Hilt_NewMorePanelDialogFragment<LiveToolMoreBinding>() {

    /**
     * Compared against ROLE_NORMAL so that only hosts with a non-normal role get the music tile
     * (id 14).
     */
    private var userRole: Int = 0
    /**
     * When true, the host never gets the chat-room background tile (id 16), whatever the camera
     * and live type are.
     */
    private var isMystery = false
    /**
     * Chooses between the host and viewer tile lists, the tracking event used for sharing, the
     * share "from" value, and the roomType ("host"/"normal") passed to the game launchers.
     */
    private var isHost: Boolean = false
    /**
     * Stays null until vipGoHotLiveData emits; while null, tile 6 does nothing and tile 9 passes
     * isVip as false.
     */
    private var vipGoHot: VipGoHot? = null
    /**
     * Serialized to JSON and encrypted for the share tile; when null, the share tile only records
     * tracking.
     */
    private var shareLiveRoom: ShareLiveRoom? = null
    /**
     * Comes from Bundle.getInt, so a missing key gives 0, which is then used in every dialog and
     * request.
     */
    private var roomId = 0
    /**
     * Supplies liveNotVideoCall in initView and the last sticker text passed to the room-text
     * dialog.
     */
    private var userPropInfo: UserPropInfo? = null
    /**
     * Assigned in setupMorePanel; the click listener reads items back from it by position.
     */
    private lateinit var morePanelListAdapter: MorePanelAdapter
    /**
     * Fragment-scoped, so each panel instance gets its own copy and a new game-list request.
     */
    private val gameViewModel: GameViewModel by viewModels()
    private val liveRoomViewModel: LiveRoomViewModel by viewModels()
    /**
     * Activity-scoped, so the generalGuide flag set in onCreate is seen by other fragments of the
     * same activity that get this view model.
     */
    val settingViewModel: SettingViewModel by activityViewModels()
    /**
     * Assigned in setupGameList; the allGameLiveData observer writes into it, so observeViewModels
     * must run after initView.
     */
    private lateinit var gameListAdapter: GameAdapter

    /**
     * Injected from outside through setBeautyManager and passed only to NewBeautyDialogFragment;
     * it may be null.
     */
    private var beautyManager: BeautyProcessor2? = null
    /**
     * Chooses NewBeautyDialogFragment, which receives beautyManager, over BeautyDialogFragment,
     * which does not.
     */
    private var beautyCanUse = false


    private var roomCover: String? = null
    private var roomTitle: String? = null
    /**
     * Used as the last constructor flag of the settings tile (id 5), which is the only tile that
     * does not pass false there.
     */
    private var generalGuide = false

    /**
     * A value of 1 adds the beauty and camera-switch tiles; any other value allows the background
     * tile.
     */
    private var liveCamera: Int = 0
    /**
     * Any nonzero value adds the live-preview tile, even if the user is not an anchor.
     */
    private var livePreview: Int = 0
    private var isVideoCallAllowed = true

    //直播类型
    private var liveType: Int = 1

    /**
     * Passes attachToParent as false so that the fragment framework adds the view itself.
     */
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LiveToolMoreBinding.inflate(inflater, container, false)

    override fun noShowDim() = true

    /**
     * If arguments exist but a key is missing, the Bundle defaults apply: 0, false or null. For
     * example, a missing live_type sets liveType to 0 and not to its declared 1. If arguments are
     * null, every field keeps its declared default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isHost = it.getBoolean(IS_HOST)
            userRole = it.getInt(USER_ROLE)
            shareLiveRoom = it.getParcelable(SHARE_LIVE_ROOM)
            roomId = it.getInt(ARG_ROOM)
            liveType = it.getInt(LIVE_TYPE)
            userPropInfo = it.getParcelable(USER_PROP_INFO)
            beautyCanUse = it.getBoolean(BEAUTY_CAN_USE)
            roomCover = it.getString(ROOM_COVER)
            roomTitle = it.getString(ROOM_TITLE)
            generalGuide = it.getBoolean(ARGS_GENERAL_GUIDE)
            liveCamera = it.getInt(ARGS_LIVE_CAMERA)
            livePreview = it.getInt(ARGS_LIVE_PREVIEW)
            isMystery = it.getBoolean(ARGS_MYSTERY)
        }
        // Runs even without arguments, and then pushes false into the shared view model.
        settingViewModel.setGeneralGuide(generalGuide)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observeViewModels because the observers write into gameListAdapter,
        // which initView creates.
        initView()
        observeViewModels()

    }

    private fun initView() {
        // A null userPropInfo makes the comparison null == 0, which is false, so the flag ends up
        // false in that case.
        isVideoCallAllowed = userPropInfo?.liveNotVideoCall == 0

        setupMorePanel()
        setupGameList()
    }

    /**
     * Must be called before the beauty tile is tapped; a later call has no effect on a beauty
     * dialog that is already open.
     */
    fun setBeautyManager(beautyManager: BeautyProcessor2?) {
        this.beautyManager = beautyManager
    }

    fun setupGameList() {
        viewBinding.gameList.layoutManager = GridLayoutManager(context, 4)
        gameListAdapter = GameAdapter()
        viewBinding.gameList.adapter = gameListAdapter
        // The items are cast to GameModel, so the adapter must only ever hold GameModel entries.
        gameListAdapter.setOnItemClickListener { _, _, position ->
            val gameInfo = gameListAdapter.getItem(position) as GameModel
            // Games with one of these three prefixes launch directly with scene "2" and close the
            // panel. Any other identifier triggers a lookup by roomId, and the panel stays open so
            // that its gameInfoLiveData observer can launch the result.
            if (gameInfo.gameIdentifier.startsWith("bs_") || gameInfo.gameIdentifier.startsWith("yomi_") || gameInfo.gameIdentifier.startsWith("hotGame_")) {
                // The installed game module takes priority; otherwise GameLauncher fetches the
                // same identifier.
                if (BaseApplication.isModuleGameInstalled()) {
                    BsGameBridge.invokeBsGame(gameInfo.gameIdentifier, "2")
                } else {
                    GameLauncher.fetchGameInfo(gameInfo.gameIdentifier, "2")
                }
                dismissAllowingStateLoss()
            } else {
                gameViewModel.getGameInfo(gameInfo.gameIdentifier, "", roomId)
            }
        }
    }

    /**
     * Builds a five-column tile grid whose contents depend on the role. Every tap, whether
     * handled, a no-op or an unknown id, ends with the panel dismissing itself.
     */
    fun setupMorePanel() {
        viewBinding.moreList.layoutManager = GridLayoutManager(mActivity, 5)
        morePanelListAdapter = MorePanelAdapter()
        viewBinding.moreList.adapter = morePanelListAdapter
        morePanelListAdapter.setOnItemClickListener { _, _, position ->
            val moreItem = morePanelListAdapter.getItem(position) as MorePanelModel
            // An id with no branch here falls straight through to dismissAllowingStateLoss.
            when (moreItem.id) {
                1 -> {
                    if (beautyCanUse) {
                        val beautyDialog = NewBeautyDialogFragment()
                        beautyDialog.setBeautyManager(beautyManager)
                        beautyDialog.show(mActivity.supportFragmentManager, "beautyDialog")
                    } else {
                        val beautyDialog = BeautyDialogFragment()
                        beautyDialog.show(mActivity.supportFragmentManager, "beautyDialog")
                    }
                }

                2 -> {
                    trackLivetabOperation("sound")
                    // Reads the current state and writes its inverse, so each tap flips the
                    // microphone regardless of what the icon shows.
                    val muted = LiveRoomManager2.instance.isMicrophoneMuted()
                    LiveRoomManager2.instance.setMicrophoneMuted(!muted)
                    if (!muted) {
                        moreItem.iconUrl = R.drawable.live_icon_panel_voice
                    } else {
                        moreItem.iconUrl = R.drawable.live_icon_panel_voice_mute
                    }
                    // The event carries the new muted state (!muted) for other subscribers.
                    EventBus.getDefault().post(MuteSelftEvent(roomId, !muted))
                    morePanelListAdapter.notifyItemChanged(position)
                }

                3 -> {
                    trackLivetabOperation("camera")
                    // Flips between the front and back camera in the same read-then-invert way as
                    // the microphone.
                    val isFrontCamera = LiveRoomManager2.instance.isFrontCamera()
                    LiveRoomManager2.instance.setFrontCamera(!isFrontCamera)
                }

                4 -> {
                    val fragment = ManagerDialogFragment.newInstance(roomId)
                    fragment.show(mActivity.supportFragmentManager, "ManagerDialog")
                }

                5 -> {
                    val settingFragment = SettingDialogFragment()
                    settingFragment.show(mActivity.supportFragmentManager, "setting_fragment")
                }

                6 -> {
                    // If the boost data has not arrived yet, tapping does nothing visible except
                    // closing the panel.
                    if (vipGoHot != null) {
                        val dialogFragment = VIPGoHotDialogFragment.newInstance(
                            roomId,
                            vipGoHot!!.num,
                            vipGoHot!!.userNum,
                            vipGoHot!!.firepower,
                        )
                        dialogFragment.show(mActivity.supportFragmentManager, "VIPGoHotDialog")
                    }
                }

                7 -> {
                    val wishFragment =
                        WishGiftDialogFragment.newInstance(roomId, UserSession.getUserInfo()?.uid ?:0, true)
                    wishFragment.show(mActivity.supportFragmentManager, "wishFragment")
                }

                8 -> {
                    val roomTextFragment = RoomTextDialogFragment.newInstance(
                        roomId,
                        userPropInfo?.lastStickerVo?.content
                    )
                    roomTextFragment.show(mActivity.supportFragmentManager, "roomText")
                }

                9 -> {
                    val fragment = WallpaperDialogFragment.newInstance(
                        roomId,
                        vipGoHot?.isVip == 1
                    )
                    fragment.show(mActivity.supportFragmentManager, "WallpaperDialog")
                }

                10 -> {
                    // The host records a Livetab_Operation event and a viewer records a
                    // Room_Operation event, both with operation "share".
                    if (isHost)
                        trackLivetabOperation("share")
                    else trackRoomShare()
                    if (shareLiveRoom != null) {
                        val raw = MCJsonUtil.toJson(shareLiveRoom!!)
                        // The share dialog opens only if encryption returns non-null data and an
                        // app config exists; otherwise nothing is shown.
                        val data = CryptoUtils.encryptAes(raw)
                        val webConfig = AppConfigManager.getConfigInfo()
                        if (webConfig != null && data != null) {
                            // The URL ends in "?v=", and the encrypted data is passed to the share
                            // dialog separately as the last argument.
                            val url = webConfig.h5Management.liveStreaming + "?v="
                            val from = if (isHost) "living" else "room"
                            val shareFragment =
                                ShareDialogFragment.newInstanceWithJson(
                                    roomId,
                                    2,
                                    from,
                                    url,
                                    data
                                )
                            // showNow commits at once, so the share dialog is already attached
                            // when this panel dismisses below.
                            shareFragment.showNow(mActivity.supportFragmentManager, "ShareDialogFragment")
                        }
                    }
                }

                11 -> {
                    val fragment = RoomInfoFragment.newInstance(roomId, roomCover, roomTitle)
                    fragment.show(mActivity.supportFragmentManager, "RoomInfo")
                }

                12 -> {
                    val dialogFragment = RedPacketCreateDialogFragment.newInstance(
                        roomId,
                    )
                    dialogFragment.show(mActivity.supportFragmentManager, "RedPacketCreateDialogFragment")
                }

                13 -> {
                    val dialog = ReportLiveRoomDialogFragment()
                    // Shown with showNow under the tag "MorePanelDialogFragment".
                    dialog.showNow(mActivity.supportFragmentManager, "MorePanelDialogFragment")
                }

                14 -> {
                    // Opens nothing here; it relies on a subscriber elsewhere to show the music
                    // panel.
                    EventBus.getDefault().post(ShowMusicPanelEvent())
                }

                15 -> {
                    val userInfo = UserSession.getUserInfo()
                    val dialog = LivePreviewDialog.newInstance(userInfo?.uid ?: 0)
                    dialog.show(mActivity.supportFragmentManager, "LivePreviewDialog")
                }

                16 -> {
                    val dialog = ChatRoomBackgroundDialogFragment.newInstance(roomId)
                    dialog.show(mActivity.supportFragmentManager, "ChatRoomBackgroundDialog")
                }
            }
            // The AllowingStateLoss variant lets the panel close even after the activity has saved
            // its state.
            dismissAllowingStateLoss()
        }

        // The order of additions is the order on screen. For example, a host with liveCamera 1,
        // liveType 1, a normal role, livePreview 0 and no anchor flag gets ids
        // 1,2,3,4,5,6,7,8,10,11,12, which is 11 tiles in rows of 5, 5 and 1.
        val morePanelList = ArrayList<MorePanelModel>()
        if (isHost) {
            if (liveCamera == 1) {
                morePanelList.add(
                    MorePanelModel(
                        1, R.drawable.live_icon_panel_beauty,
                        com.valsafen.common.R.string.common_beauty, false
                    )
                )
            }
            // The starting icon reflects the mute state at the moment the panel is built.
            morePanelList.add(
                MorePanelModel(
                    2, if (LiveRoomManager2.instance.isMicrophoneMuted())
                        R.drawable.live_icon_panel_voice_mute
                    else
                        R.drawable.live_icon_panel_voice, R.string.live_panel_mute, false
                )
            )
            if (liveCamera == 1) {
                morePanelList.add(
                    MorePanelModel(
                        3, R.drawable.live_icon_panel_camera,
                        R.string.live_panel_switch, false
                    )
                )
            }
            morePanelList.add(
                MorePanelModel(
                    4,
                    R.drawable.live_icon_panel_manager, R.string.live_manager, false
                )
            )
            morePanelList.add(
                MorePanelModel(
                    5, R.drawable.live_icon_panel_setting,
                    com.valsafen.common.R.string.common_set, generalGuide
                )
            )
            morePanelList.add(
                MorePanelModel(
                    6, R.drawable.live_icon_panel_hot,
                    R.string.live_panel_hot, false
                )
            )
            morePanelList.add(
                MorePanelModel(
                    7, R.drawable.live_icon_panel_wish,
                    R.string.live_wish, false
                )
            )
            // Live type 3 hides the text-sticker tile.
            if (liveType != 3) {
                morePanelList.add(
                    MorePanelModel(
                        8, R.drawable.live_icon_panel_text,
                        R.string.live_text, false
                    )
                )
            }
            morePanelList.add(
                MorePanelModel(
                    10, R.drawable.live_icon_panel_share,
                    com.valsafen.base.R.string.base_share, false
                )
            )

            morePanelList.add(
                MorePanelModel(
                    11,
                    R.drawable.live_icon_panel_room_info,
                    R.string.live_base_room_info, false
                )
            )
            morePanelList.add(
                MorePanelModel(
                    12,
                    R.drawable.room_icon_red_pkg2,
                    R.string.live_room_item_red_pkg, false
                )
            )

            if ( userRole != ROLE_NORMAL) {
                morePanelList.add(
                    MorePanelModel(
                        14,
                        R.drawable.live_icon_panel_music,
                        R.string.live_room_item_music,
                        false
                    )
                )
            }
            // A null user counts as not an anchor, so only livePreview can add the tile then.
            if (livePreview != 0 || UserSession.getUserInfo()?.isAnchor == true) {
                morePanelList.add(
                    MorePanelModel(
                        15,
                        R.drawable.room_icon_live_preview,
                        R.string.live_live_preview, false
                    )
                )
            }
            // Added when there is no camera, or when liveType is 3 even with a camera. For
            // example, liveCamera 1, liveType 3 and isMystery false adds the tile.
            if (liveCamera != 1 || liveType == 3) {
                if (!isMystery) {
                    morePanelList.add(
                        MorePanelModel(
                            16,
                            R.drawable.room_icon_background_check,
                            R.string.live_live_chat_room_background, false
                        )
                    )
                }
            }
        } else {
            // Viewers get a fixed five tiles: report, boost, settings, share and red packet.
            morePanelList.add(
                MorePanelModel(
                    13, R.drawable.live_icon_panel_report,
                    R.string.live_dialog_report, false
                )
            )
            morePanelList.add(
                MorePanelModel(
                    6, R.drawable.live_icon_panel_hot,
                    R.string.live_panel_hot, false
                )
            )
            morePanelList.add(
                MorePanelModel(
                    5, R.drawable.live_icon_panel_setting,
                    com.valsafen.common.R.string.common_set, generalGuide
                )
            )
            morePanelList.add(
                MorePanelModel(
                    10, R.drawable.live_icon_panel_share,
                    com.valsafen.base.R.string.base_share, false
                )
            )
            morePanelList.add(
                MorePanelModel(
                    12,
                    R.drawable.room_icon_red_pkg2,
                    R.string.live_room_item_red_pkg,
                    false
                )
            )
        }
        morePanelListAdapter.setList(morePanelList)
    }

    /**
     * All observers use the fragment as lifecycle owner and are attached before the two requests
     * at the end, so the results of those requests reach them.
     */
    private fun observeViewModels() {
        gameViewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(mActivity, it)
        }
        gameViewModel.gameInfoLiveData.observe(this) {
            // Uses the same module-or-fallback choice as the prefix launch, with roomType coming
            // from isHost.
            val isModuleGameCenter = BaseApplication.isModuleGameInstalled()
            val roomType: String = if (isHost) "host" else "normal"
            if (isModuleGameCenter) {
                ModuleGameLauncher.launchModuleGameContainer(it, roomId, roomType, 2)
            } else {
                GameRouter.openGameContainer(it, roomId, roomType, 2)
            }
        }
        gameViewModel.allGameLiveData.observe(this) {
            // A null or empty list leaves the title and game grid untouched.
            if (!it.isNullOrEmpty()) {
                viewBinding.titleText.visibility = View.VISIBLE
                gameListAdapter.setList(it)
            }
        }
        liveRoomViewModel.vipGoHotLiveData.observe(this) {
            // Only caches the value; tiles 6 and 9 read it when tapped.
            vipGoHot = it
        }
        liveRoomViewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(mActivity, it)
        }
        // These two requests fire after the observers are registered; the game list request tells
        // the server-side call whether the game module is installed.
        liveRoomViewModel.vipGoHotCount()
        gameViewModel.getAllGame(BaseApplication.isModuleGameInstalled())
    }
    /**
     * With no logged-in user, the nullable uid becomes the string "null" through toString.
     */
    private fun trackLivetabOperation(method: String) {
        val userInfo = UserSession.getUserInfo()
        TrackEventRecorder.enqueue(
            uid = userInfo?.uid.toString(),
            eventId = "Livetab_Operation",
            operation = method
        )
    }
    /**
     * Same uid handling as trackLivetabOperation, recorded under Room_Operation for viewer shares.
     */
    private fun trackRoomShare() {
        val userInfo = UserSession.getUserInfo()
        TrackEventRecorder.enqueue(
            uid = userInfo?.uid.toString(),
            eventId = "Room_Operation",
            operation = "share"
        )
    }

    /**
     * These keys are shared by newInstance, which writes them, and onCreate, which reads them
     * back.
     */
    companion object {
        private const val LIVE_TYPE = "live_type"
        private const val USER_PROP_INFO = "user_prop"
        private const val IS_HOST = "is_host"
        private const val USER_ROLE = "user_role"
        private const val ARG_ROOM = "room_id"
        private const val SHARE_LIVE_ROOM = "share_info"
        private const val BEAUTY_CAN_USE = "beauty_can_use"
        private const val ROOM_COVER = "room_cover"
        private const val ROOM_TITLE = "room_title"
        private const val ARGS_GENERAL_GUIDE = "args_general_guide"
        private const val ARGS_LIVE_CAMERA = "live_camera"
        private const val ARGS_LIVE_PREVIEW = "live_preview_id"
        private const val ARGS_MYSTERY = "args_mystery"
        /**
         * This is the supported way to create the panel. Every parameter is written to the
         * arguments Bundle, so the values survive fragment recreation and are restored in
         * onCreate.
         */
        fun newInstance(
            roomId: Int,
            userRole: Int,
            isHost: Boolean,
            liveType: Int,
            userProp: UserPropInfo?,
            beautyCanUse: Boolean,
            shareLiveRoom: ShareLiveRoom,
            roomCover: String?,
            roomTitle: String?,
            generalGuide: Boolean,
            liveCamera: Int,
            livePreviewId:Int,
            isMystery: Boolean
        ): NewMorePanelDialogFragment {
            val fragment = NewMorePanelDialogFragment()
            val args = Bundle()
            args.putBoolean(IS_HOST, isHost)
            args.putInt(USER_ROLE, userRole)
            args.putInt(ARG_ROOM, roomId)
            args.putInt(LIVE_TYPE, liveType)
            args.putParcelable(USER_PROP_INFO, userProp)
            // The parameter is non-null here, but onCreate still reads it into a nullable field.
            args.putParcelable(SHARE_LIVE_ROOM, shareLiveRoom)
            args.putBoolean(BEAUTY_CAN_USE, beautyCanUse)
            args.putString(ROOM_COVER, roomCover)
            args.putString(ROOM_TITLE, roomTitle)
            args.putBoolean(ARGS_GENERAL_GUIDE, generalGuide)
            args.putInt(ARGS_LIVE_CAMERA, liveCamera)
            args.putInt(ARGS_LIVE_PREVIEW, livePreviewId)
            args.putBoolean(ARGS_MYSTERY,isMystery)
            fragment.arguments = args
            return fragment
        }
    }
}
