/*
 * Drives the pre-live setup screen, where the host picks a room type by tab or horizontal swipe
 * (roomType 1 solo, 3 party, 2 chat room) and sets cover, title, label, announcement and seat
 * layout. onHidden binds the views in initViews, then observeViewModels attaches observers and
 * requests preview, last-room and anchor data, whose results fill lastRoomInfo, streamId and the
 * tabs. Start goes through onClick, an optional cover upload, createValsaFenRoom, the
 * createLiveData observer and loginRoom. loginRoom hides the layer, opens the stream countdown and
 * may schedule screenshot uploads. The isCreating flag links these steps, and showProgress clears
 * it.
 */
package com.valsafen.liveroom.component

import app.liveroom.adapter.LiveLabelAdapter
import app.liveroom.adapter.TextAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.TextureView
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.callback.ZegoEventHandler
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.valsafen.base.core.BaseComponent
import com.valsafen.common.model.BindPhoneEvent
import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.DateUtils
import com.valsafen.common.utils.ImageUtils
import com.valsafen.common.utils.SpanBuilder
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.common.utils.showToast
import com.valsafen.common.utils.showToastRes
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.ChatRoomBackgroundDialogFragment
import com.valsafen.liveroom.dialog.ChatRoomRenameDialog
import com.valsafen.liveroom.dialog.PushStreamCountDownDialogFragment
import com.valsafen.liveroom.dialog.RoomCommonDialogFragment
import com.valsafen.liveroom.dialog.RoomRenewalThemeDialogFragment
import com.valsafen.liveroom.entity.event.MysteriousHostCreatedEvent
import com.valsafen.liveroom.entity.event.ReshowTextureEvent
import com.valsafen.liveroom.entity.event.RoomTypeEvent
import com.valsafen.liveroom.entity.event.StartLiveEvent
import com.valsafen.liveroom.manager.MusicPlayerManager
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.liveroom.viewmodel.NewChatRoomViewModel
import com.valsafen.network.business.entity.liveroom.LastRoomInfo
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.service.ILoginSdkRoomCallback
import com.valsafen.track.TrackEventRecorder
import com.valsafen.utils.ChatRoomUtils
import com.valsafen.viewmodel.SystemViewModel
import com.google.android.material.tabs.TabLayout
import com.lib.live.LiveRoomManager2
import com.lib.live.dialog.LivePreviewDialog
import com.lib.live.view.BeautyDialogFragment
import com.lib.live.view.NewBeautyDialogFragment
import com.lib.live.viewmodel.LivePreviewViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import locale.LocaleManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.picture.GifSizeFilter
import app.picture.GlideImageEngine
import app.picture.LubanCompressEngine
import app.picture.PictureCropEngine
import app.nav.MineRouter
import app.user.PlayerHolder
import app.user.UserSession
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.live.callback.BitmapCallback
import kotlin.jvm.internal.FunctionAdapter

/**
 * 创建直播间图层
 *
 * The pre-live layer. The host picks solo, party or chat room via tabs or swipes and sets cover,
 * title, label and seats. Start then creates the room, logs in and shows the stream countdown.
 */
class CreateLiveRoomLayer(
    private val viewModel: LiveRoomViewModel,
    private val systemViewModel: SystemViewModel,
    private val componentView: View,
    private val textureView: TextureView,
    private val fragment: LiveRoomFragment
) : BaseComponent(), View.OnClickListener {

    /**
     * Both view models are scoped to the hosting fragment, so any other code asking that fragment
     * for the same types gets the same instances. They are created lazily on first access, which
     * here happens inside observeViewModels or onClick.
     */
    val newChatRoomViewModel by fragment.viewModels<NewChatRoomViewModel>()
    private val livePreviewViewModel by fragment.viewModels<LivePreviewViewModel>()
    /**
     * Assigned from fragment.hostActivity in onHidden before initViews runs. Every method that
     * touches activity relies on that order, because reading an uninitialized lateinit throws.
     */
    private lateinit var activity: LiveRoomActivity

    private lateinit var ivSwitchCamera: ImageView//切换前后置摄
    private lateinit var ivLiveCover: ImageView// 封面
    private lateinit var edtLiveTitle: EditText// 直播标题
    private lateinit var tvAuth: TextView// 去认证
    private lateinit var tvStartLive: TextView// 开启直播
    private lateinit var ivClose: ImageView// 关闭
    private lateinit var ivVideo: ImageView// 显示视频
    private lateinit var ivBeauty: ImageView// 美颜
    private lateinit var ivReserve: ImageView// 预约
    private lateinit var ivBackground: ImageView// 房间背景图
    private lateinit var tvAnnouncement: TextView// 房间公告
    private lateinit var rvLabel: RecyclerView// 直播标签

    private lateinit var llPartyView: FrameLayout// 轰趴房布局
    private lateinit var hostContainer: FrameLayout// 轰趴房主播
    private lateinit var hostName: TextView// 轰趴房主播名称
    private lateinit var liveFlPartySingleContainer:
            FrameLayout// 预览下轰趴一格展示
    private lateinit var rvChatRoomMode15: RecyclerView
    private lateinit var rvChatRoomMode35: RecyclerView
    private lateinit var llRenewal: LinearLayout// 续期入口
    private lateinit var renewalTime: TextView// 续期时间
    private lateinit var clOpenLive: ConstraintLayout
    // Tab布局
    private lateinit var tableLayout: TabLayout
    private lateinit var llChatRoomOpenTip: LinearLayout
    private lateinit var tvChatRoomOpenTip: TextView
    private lateinit var flChatRoomMode: FrameLayout
    private lateinit var llMicCheck: LinearLayout
    private lateinit var micCheck15: TextView
    private lateinit var micCheck35: TextView
    //派对房麦位选择布局
    private lateinit var llPartyMicCheckContainer: LinearLayout
    private lateinit var llPartyMicCheck4: LinearLayout
    private lateinit var tvPartyMicCheck4: TextView
    private lateinit var ivPartyMicCheck4: ImageView
    private lateinit var llPartyMicCheck6: LinearLayout
    private lateinit var tvPartyMicCheck6: TextView
    private lateinit var ivPartyMicCheck6: ImageView
    private lateinit var llPartyMicCheck9: LinearLayout
    private lateinit var tvPartyMicCheck9: TextView
    private lateinit var ivPartyMicCheck9: ImageView
    // 轰趴房麦位号
    private lateinit var tvPartySeatNum3: TextView
    private lateinit var tvPartySeatNum6: TextView
    private lateinit var tvPartySeatNum7: TextView
    private lateinit var tvPartySeatNum8: TextView
    private lateinit var tvPartySeatNum9: TextView
    private lateinit var tvPartyHostTag : TextView
    /**
     * Adapter for the horizontal label list. Its items carry an id and an isSelected flag, and
     * selectedLabelIndex points at the item currently marked.
     */
    private lateinit var mLabelAdapter: LiveLabelAdapter
    /**
     * 滑动切换Tab的下标
     */
    private var tabIndex = 0
    /**
     * 当前选中标签下标
     */
    private var selectedLabelIndex = 0
    /**
     * X position of the last ACTION_DOWN on componentView. MOVE events measure their horizontal
     * distance from it to decide whether a swipe happened.
     */
    private var touchDownX = 0f
    /**
     * Obtained on the first touch down and cleared on later downs. hideLayer recycles it and sets
     * it back to null, so a later gesture obtains a new one.
     */
    private var velocityTracker: VelocityTracker? = null

    /**
     * Holds either a remote URL (the server background or the user's avatar) or the local
     * compressed path of a picked image. The start handler checks for an "http" prefix to choose
     * between direct creation and upload first, and updateSubmitState requires it to be non-blank.
     */
    private var coverPath: String? = null// 封面
    /**
     * True from the start tap until the label check fails, login fails or any loading stream
     * reports false. The upload observer and createValsaFenRoom do nothing while it is false, and
     * the start handler ignores taps while it is true.
     */
    private var isCreating = false
    /**
     * Generated from the user's uid when last-room info arrives. It is passed to createLiveRoom
     * and copied to fragment.streamId, the countdown dialog and LiveRoomCacheInfo.selfStreamId.
     */
    private var streamId = ""
    private var cdnUrl: String? = null
    /**
     * Set to a non-zero value once the preview request returns an entry with an id. Together with
     * isAnchor it decides whether ivReserve is shown.
     */
    private var previewId = 0
    private var isAnchor = false
    private var hasBindPhone = false
    // 直播类型：0-关闭视频，1-开启视频
    var liveType = 1

    private var roomType = 2// 开播房间类型：1单人直播，2话聊房，3派对房，默认为话聊房
    private var themeType = ""// 房间主题
    private var lastRoomInfo: LastRoomInfo? = null// 房间信息
    private var userInfo: MineUserInfo? = null
    /**
     * Set after a chat-room purchase succeeds. The next last-room result then skips reloading
     * cover, title and tabs and only reapplies the current seat mode.
     */
    private var chatRoomPurchased = false
    private var modeKey = "fifteen_default"// 话聊房麦位模式：fifteen_default 或 thirtyFive

    private var selectedMedia: LocalMedia? = null
    /**
     * Party seat count sent with createLiveRoom and cached in LiveRoomCacheInfo. It is seeded from
     * the last-room info and then changed by the 4, 6 and 9 seat buttons.
     */
    private var partyRoomMicType = 0// 派对房麦位数：4/6/9
    /**
     * Handed to the countdown dialog created after room login. If setStartLiveListener was never
     * called, null is passed.
     */
    private var onStartLiveListener: ZegoEventHandler? = null
    /**
     * Runs the periodic screenshot task started after a successful login. It is replaced on each
     * login success and cancelled in onDestroy.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    /**
     * Adapters for the grids listing seats 1–15 and 1–35 of the two chat-room seat modes;
     * initMicSeatLists fills both once.
     */
    private lateinit var mChatRoomCreateMicSeatAdapter15: TextAdapter
    private lateinit var mChatRoomCreateMicSeatAdapter35: TextAdapter

    /**
     * Binds every view from componentView, wires the click, label, title and swipe listeners,
     * applies the solo layout and fills the seat grids. It reads userInfo for the party host name,
     * so onHidden must set userInfo first; a null user shows "Host".
     */
    private fun initViews() {
        ivSwitchCamera = componentView.findViewById(R.id.live_iv_create_switch_camera)
        ivLiveCover = componentView.findViewById(R.id.live_iv_create_cover)
        edtLiveTitle = componentView.findViewById(R.id.live_edt_create_title)
        // Uniform auto-sizing on an EditText needs API 26, so older devices keep the fixed text
        // size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            edtLiveTitle.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        }
        tvAuth = componentView.findViewById(R.id.live_tv_create_auth_tips)
        tvStartLive = componentView.findViewById(R.id.live_tv_create_start)
        ivClose = componentView.findViewById(R.id.live_iv_room_preview_close)
        ivVideo = componentView.findViewById(R.id.live_iv_show_video)
        ivBeauty = componentView.findViewById(R.id.live_iv_create_beauty)
        ivReserve = componentView.findViewById(R.id.live_iv_create_reserve)
        ivBackground = componentView.findViewById(R.id.live_iv_create_background)
        rvLabel = componentView.findViewById(R.id.live_rv_create_label)
        llPartyView = componentView.findViewById(R.id.live_ll_create_party_mode)
        hostContainer = componentView.findViewById(R.id.live_fl_create_host_container)
        hostName = componentView.findViewById(R.id.live_tv_party_host_name)
        val name = userInfo?.userName ?: "Host"
        hostName.text = name
        tvAnnouncement = componentView.findViewById(R.id.live_tv_announcement)

        liveFlPartySingleContainer = componentView.findViewById(R.id.live_fl_party_single_container)
        tableLayout = componentView.findViewById(R.id.live_tab_room)
        llChatRoomOpenTip = componentView.findViewById(R.id.live_ll_chatroom_open_tip)
        tvChatRoomOpenTip = componentView.findViewById(R.id.live_tv_chatroom_open_tip)
        flChatRoomMode = componentView.findViewById(R.id.live_fl_chatroom_mode)
        llMicCheck = componentView.findViewById(R.id.live_ll_mic_check)
        micCheck15 = componentView.findViewById(R.id.live_tv_mic_check15)
        micCheck35 = componentView.findViewById(R.id.live_tv_mic_check35)

        // 麦位选择
        rvChatRoomMode15 = componentView.findViewById(R.id.live_rv_chatroom_mode)
        rvChatRoomMode35 = componentView.findViewById(R.id.live_rv_chatroom_mode_35)
        llRenewal = componentView.findViewById(R.id.live_ll_renewal)
        renewalTime = componentView.findViewById(R.id.live_tv_time)
        clOpenLive = componentView.findViewById(R.id.cl_open_live)

        //派对房麦位选择布局
        llPartyMicCheckContainer = componentView.findViewById(R.id.live_ll_party_mic_check)
        
        llPartyMicCheck4 = componentView.findViewById(R.id.live_ll_seat_container4)
        tvPartyMicCheck4 = componentView.findViewById(R.id.live_tv_seat4)
        ivPartyMicCheck4 = componentView.findViewById(R.id.live_iv_seat4)
        // The three party seat containers all go to onClick, which updates the highlight and the
        // host tile size for the chosen count.
        llPartyMicCheck4.setOnClickListener(this)
        
        llPartyMicCheck6 = componentView.findViewById(R.id.live_ll_seat_container6)
        tvPartyMicCheck6 = componentView.findViewById(R.id.live_tv_seat6)
        ivPartyMicCheck6 = componentView.findViewById(R.id.live_iv_seat6)
        llPartyMicCheck6.setOnClickListener(this)
        
        llPartyMicCheck9 = componentView.findViewById(R.id.live_ll_seat_container9)
        tvPartyMicCheck9 = componentView.findViewById(R.id.live_tv_seat9)
        ivPartyMicCheck9 = componentView.findViewById(R.id.live_iv_seat9)
        llPartyMicCheck9.setOnClickListener(this)

        tvPartySeatNum3 = componentView.findViewById(R.id.live_tv_seat_num_3)
        tvPartySeatNum6 = componentView.findViewById(R.id.live_tv_seat_num_6)
        tvPartySeatNum7 = componentView.findViewById(R.id.live_tv_seat_num_7)
        tvPartySeatNum8 = componentView.findViewById(R.id.live_tv_seat_num_8)
        tvPartySeatNum9 = componentView.findViewById(R.id.live_tv_seat_num_9)

        tvPartyHostTag = componentView.findViewById(R.id.live_tv_host_tag)

        ivSwitchCamera.setOnClickListener(this)
        ivLiveCover.setOnClickListener(this)
        tvAuth.setOnClickListener(this)
        tvStartLive.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        ivVideo.setOnClickListener(this)
        ivBeauty.setOnClickListener(this)
        ivReserve.setOnClickListener(this)
        ivBackground.setOnClickListener(this)
        tvAnnouncement.setOnClickListener(this)
        llRenewal.setOnClickListener(this)
        micCheck15.setOnClickListener(this)
        micCheck35.setOnClickListener(this)

        // 初始化标签列表
        mLabelAdapter = LiveLabelAdapter()
        rvLabel.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        rvLabel.adapter = mLabelAdapter
        // The previously selected item is cleared and redrawn before the new position is marked,
        // so after a tap only one label shows as selected.
        mLabelAdapter.setOnItemClickListener { _, _, position ->
            mLabelAdapter.getItem(selectedLabelIndex).isSelected = false
            mLabelAdapter.notifyItemChanged(selectedLabelIndex)

            selectLabel(position)
        }

        // An editor action caused by an Enter key event is reported as handled. Actions without a
        // key event, such as most IME action buttons, return false and keep their default
        // behaviour.
        edtLiveTitle.setOnEditorActionListener { _, _, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                true
            } else {
                false
            }
        }

        edtLiveTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Every edit rechecks whether Start may be enabled, because the button depends on a
            // non-blank title.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        //Layout touch listener for tab switching
        componentView.setOnTouchListener { _, event ->
            when (event.action) {
                // A new gesture starts here. The anchor X is stored and the tracker is cleared for
                // reuse, so the velocity reflects only the current gesture.
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = event.x
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain()
                    } else {
                        velocityTracker?.clear()
                    }
                    velocityTracker?.addMovement(event)
                }

                // A move farther than 100 px from the down point steps the tab: a positive diff
                // (rightward) goes to the previous tab and a negative one to the next. touchDownX
                // is not updated afterwards, so each later MOVE past the threshold steps again
                // unless ClickUtils.isFastClick returns true. Example: with tabIndex 1, a move to
                // diff -150 gives 2, and a further step gives 3, which the clamp turns back into
                // 2.
                MotionEvent.ACTION_MOVE -> {
                    velocityTracker?.addMovement(event)
                    val diff = event.x - touchDownX
                    if (abs(diff) > 100 && !ClickUtils.isFastClick()) {
                        if (diff > 0) {
                            tabIndex--
                        } else {
                            tabIndex++
                        }
                        // Clamped to 0..2, the positions of the three possible tabs.
                        if (tabIndex < 0) tabIndex = 0
                        if (tabIndex > 2) tabIndex = 2
                        if (tableLayout == null) {
                            tableLayout = componentView.findViewById(R.id.live_tab_room)
                        }
                        tableLayout.selectTab(tableLayout.getTabAt(tabIndex))
                    }
                }

                // On release the velocity is computed in pixels per second (units of 1000 ms). A
                // fling faster than 100 px/s steps one more tab in its direction, clamped as
                // above. Example: an xVelocity of -800 moves tabIndex from 0 to 1.
                MotionEvent.ACTION_UP -> {
                    velocityTracker?.computeCurrentVelocity(1000)
                    val velocity = velocityTracker?.xVelocity ?: 0f
                    if (abs(velocity) > 100 && !ClickUtils.isFastClick()) {
                        if (velocity > 0) {
                            tabIndex--
                        } else {
                            tabIndex++
                        }
                        if (tabIndex < 0) tabIndex = 0
                        if (tabIndex > 2) tabIndex = 2
                        tableLayout.selectTab(tableLayout.getTabAt(tabIndex))
                    }
                }
            }
            // Returning true consumes every touch on componentView, so it keeps receiving the rest
            // of each gesture.
            true
        }
        // Applies the solo layout, but only when the party or chat-room view is visible at this
        // point. lastRoomInfo is still null here, so the non-mystery branch runs if the method
        // acts at all.
        switchToSoloMode(llPartyView, flChatRoomMode)

        // 初始化麦位选择列表
        initMicSeatLists()
    }

    /**
     * Builds two fixed grids labelled from "1" up to the seat count: 15 seats in 5 columns (3
     * rows) and 35 seats in 7 columns (5 rows). applyMic15Mode and applyMic35Mode decide which one
     * is visible.
     */
    fun initMicSeatLists() {
        mChatRoomCreateMicSeatAdapter15 = TextAdapter()
        rvChatRoomMode15.layoutManager = GridLayoutManager(activity, 5)
        rvChatRoomMode15.adapter = mChatRoomCreateMicSeatAdapter15
        val micSeatData15 = mutableListOf<String>()
        for (i in 1..15) {
            micSeatData15.add(i.toString())
        }
        mChatRoomCreateMicSeatAdapter15.setList(micSeatData15)

        mChatRoomCreateMicSeatAdapter35 = TextAdapter()
        rvChatRoomMode35.layoutManager = GridLayoutManager(activity, 7)
        rvChatRoomMode35.adapter = mChatRoomCreateMicSeatAdapter35
        val micSeatData35 = mutableListOf<String>()
        for (i in 1..35) {
            micSeatData35.add(i.toString())
        }
        mChatRoomCreateMicSeatAdapter35.setList(micSeatData35)
    }

    /**
     * Adds the solo and party tabs, and the chat-room tab only when lastRoomInfo allows chat
     * rooms. Without that tab, roomType falls back to 1 because type 2 can no longer be picked. It
     * needs lastRoomInfo loaded and is called only from the last-room branch taken before a
     * chat-room purchase.
     */
    fun setupTabs() {
        tableLayout.addTab(tableLayout.newTab().setText(activity.getString(R.string.live_create_live)))
        tableLayout.addTab(tableLayout.newTab().setText(activity.getString(R.string.live_create_party)))
        if (lastRoomInfo?.canChatroom!!) {
            tableLayout.addTab(tableLayout.newTab().setText(activity.getString(R.string.live_create_chat_room)))
        } else {
            roomType = 1
        }

        tableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab positions map to modes as 0 solo, 1 party, and 2 chat room when that tab
                // exists. Each switch method returns early when its mode is already showing.
                if (lastRoomInfo?.canChatroom!!) {
                    when (tab.position) {
                        0 -> {
                            switchToSoloMode(llPartyView, flChatRoomMode)
                        }

                        1 -> {
                            switchToPartyMode(llPartyView, flChatRoomMode, hostContainer)
                        }

                        2 -> {
                            switchToChatRoomMode(llPartyView, flChatRoomMode)
                        }
                    }
                } else {
                    when (tab.position) {
                        0 -> {
                            switchToSoloMode(llPartyView, flChatRoomMode)
                        }

                        1 -> {
                            switchToPartyMode(llPartyView, flChatRoomMode, hostContainer)
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Attaches every LiveData observer with this component as lifecycle owner and only then starts
     * the three initial requests, so their results reach registered observers.
     */
    private fun observeViewModels() {
        // Runs once the server has created the room. It copies ids, CDN URL and background to the
        // fragment, logs in to the streaming room with the returned token, caches that token and
        // announces the room type.
        viewModel.createLiveData.observe(this) { response ->
            trackEvent("Livetab_Result", "success")
            // Party rooms (type 3) always start with micSeatOn 1; other types take the server
            // value.
            fragment.micSeatOn = if (roomType == 3) 1 else response.micSeatOn
            cdnUrl = response.cdnUrl
            fragment.cdnUrl = cdnUrl!!
            fragment.roomId = response.roomId
            fragment.updateArRoomId(response.roomId)
            fragment.loadBackground(response.background)
            val title = edtLiveTitle.text.toString()
            fragment.roomTitle = title
            // screenshotSeconds sets the capture interval that loginRoom schedules after a
            // successful login.
            loginRoom(response.screenshotSeconds, response.roomId.toString(), response.zegoToken)
            LiveRoomCacheInfo.setSelfToken(response.zegoToken)
            activity.dismissProgress()
            // Listeners learn the roomType the room was actually created with.
            EventBus.getDefault().post(RoomTypeEvent(roomType))
            // The anonymous host is announced, with the new room id and background, only when the
            // last-room info carried a mystery profile.
            lastRoomInfo?.mysteryManSimpleInfo?.let {
                EventBus.getDefault().post(
                    MysteriousHostCreatedEvent(
                        it,
                        response.roomId,
                        response.background
                    )
                )
            }
        }
        // Loading state of the room view model; a false value also clears isCreating through
        // showProgress.
        viewModel.loadingLiveData.observe(this) { isLoading ->
            showProgress(isLoading!!)
        }
        // Anchor status decides the auth hint. A verified anchor sees a checked icon on the left
        // and a disabled hint, and anyone else sees an arrow on the right and can tap to start
        // verification. Bounds are set by hand because setCompoundDrawables, unlike its
        // WithIntrinsicBounds variant, draws with the drawable's existing bounds.
        viewModel.anchorLiveData.observe(this) { anchorResponse ->
            isAnchor = anchorResponse.boolAnchor
            if (isAnchor) {
                val certStart =
                    ContextCompat.getDrawable(activity, R.drawable.live_icon_checked)
                if (certStart != null) {
                    certStart.setBounds(
                        0,
                        0,
                        certStart.intrinsicWidth,
                        certStart.intrinsicHeight
                    )
                }
                tvAuth.text =
                    activity.getString(R.string.live_create_finish_auth_host)
                tvAuth.setCompoundDrawables(certStart, null, null, null)
                tvAuth.isEnabled = false
                // isAnchor is already true in this branch, so the reserve button is always shown
                // here.
                if (isAnchor || previewId != 0) {
                    ivReserve.visibility = View.VISIBLE
                }
            } else {
                val certEnd = ContextCompat.getDrawable(
                    activity,
                    com.valsafen.widget.R.drawable.live_icon_arrow_right_small
                )
                if (certEnd != null) {
                    certEnd.setBounds(
                        0,
                        0,
                        certEnd.intrinsicWidth,
                        certEnd.intrinsicHeight
                    )
                }

                tvAuth.text =
                    activity.getString(R.string.live_create_unfinish_auth_host)
                tvAuth.setCompoundDrawables(null, null, certEnd, null)

                tvAuth.isEnabled = true
                // A non-anchor loses the reserve button even when a preview exists.
                ivReserve.visibility = View.GONE
            }

            // Start availability is rechecked after every anchor result.
            updateSubmitState()
        }
        // Receives the last created room profile and sets up everything that depends on it: SDK
        // media type, stream id, party seats, theme, cover, background, title, announcement, tabs,
        // label and mystery mode.
        viewModel.lastCreateRoomLiveData.observe(this) { info ->
            fragment.mysteryManInfo = info.mysteryManSimpleInfo
            lastRoomInfo = info
            // agoraGreyAnchor == 1 forces type 2. Otherwise the server's voiceVideoType is used.
            // createValsaFenRoom applies the same rule, so the cache, LiveRoomManager and
            // MusicPlayerManager agree with the created room.
            val agoraGreyAnchor = if (lastRoomInfo!!.agoraGreyAnchor == 1) {
                2
            } else {
                lastRoomInfo!!.voiceVideoType
            }
            LiveRoomCacheInfo.voiceVideoType = agoraGreyAnchor
            LiveRoomManager2.instance.initSdk(agoraGreyAnchor)

            MusicPlayerManager.initPlayer(agoraGreyAnchor)

            // A null user passes uid 0 to the stream-id generator.
            streamId =
                LiveRoomManager2.instance.getStreamService().generateStreamId(userInfo?.uid ?: 0)

            // Seeds the party seat state from the server before any user choice; both the
            // highlight and the host tile size follow this value.
            partyRoomMicType = info.partyRoomMicType
            // 更新麦位显示状态
            updatePartySeatSelection(partyRoomMicType)

            // 应用轰趴房麦位布局
            applyPartySeatLayout(partyRoomMicType)

            // Cached for the live room. The theme line below defaults to the first theme entry
            // (15-seat mode) and needs a non-empty themeInfos; applyMic35Mode later switches to
            // the second entry.
            LiveRoomCacheInfo.switchBackgroundTimeout = info.switchBackgroundTimeout
            // 获取房间主题
            themeType = lastRoomInfo?.themeInfos!![0].themeType
            val isMysteriousMode = info.mysteryManSimpleInfo != null
            // 单人直播且非神秘人时重新显示预览
            if (roomType == 1 && !isMysteriousMode) {
                EventBus.getDefault().post(ReshowTextureEvent())
            }
            // Before a chat-room purchase the screen is filled from the server data. Afterwards
            // only the current seat mode is reapplied, so the edited title and cover stay and the
            // tabs are not added a second time.
            if (!chatRoomPurchased) {
                fragment.enableBeauty(info.canBeUse, info.beautyKey)

                // A blank server background falls back to the current user's avatar. If that is
                // null too, updateSubmitState keeps Start disabled until an image is picked.
                coverPath = if (info.background.isNullOrBlank()) {
                    UserSession.getUserInfo()?.avatar
                } else {
                    info.background
                }
                // 更新封面和背景图片
                if (isActivityAlive(activity)) {
                    // Glide is used only while the activity is alive, because loading with a
                    // destroyed activity throws. In mystery mode the cover shows the anonymous
                    // avatar, while coverPath still holds the real cover that creation sends.
                    if (isMysteriousMode) {
                        Glide.with(activity).load(info.mysteryManSimpleInfo?.avatarUrl)
                            .transform(
                                CenterCrop(),
                                RoundedCorners(dpToPxScreen(10f).toInt())
                            )
                            .into(ivLiveCover)
                    } else {
                        Glide.with(activity).load(coverPath)
                            .transform(
                                CenterCrop(),
                                RoundedCorners(dpToPxScreen(10f).toInt())
                            )
                            .into(ivLiveCover)
                    }
                    // When the anonymous chat background is blank it falls back to
                    // multiBackground, the same background used outside mystery mode.
                    var chatBackgroundUrl: String?
                    if (isMysteriousMode) {
                        // 匿名房间需要使用匿名聊天背景
                        chatBackgroundUrl = info.mysteryManSimpleInfo?.chatRoomBackgroundUrl
                        if (chatBackgroundUrl.isNullOrBlank()) {
                            chatBackgroundUrl = info.multiBackground
                        }
                    } else {
                        chatBackgroundUrl = info.multiBackground
                    }
                    fragment.loadBackground(chatBackgroundUrl)
                }

                // Prefills the title from the last room; the title watcher then rechecks Start.
                edtLiveTitle.setText(info.title)

                tvAnnouncement.text =
                    if (info.announcement.isNullOrBlank()) activity.getString(R.string.live_create_room_announcement) else info.announcement

                // Tabs are added only after lastRoomInfo is set, because the chat-room tab depends
                // on it.
                setupTabs()
            } else {
                // Reapplies the seat mode chosen earlier so the Start text and theme reflect the
                // new purchase state.
                if (modeKey == "fifteen_default") {
                    applyMic15Mode()
                } else {
                    applyMic35Mode()
                }
            }
            // While purchase is true the chat room is not yet opened, and the tip shows the
            // required wealth level and price.
            if (info.purchase) {
                //话聊房未开通
                val chatRoomNeedDesc =
                    fragment.getString(
                        R.string.live_create_chat_room_need_desc,
                        info.wealthLevel,
                        info.amount.toString()
                    )
                // The formatted text must contain the nine-character "[diamond]" marker, which is
                // replaced by an icon. For a text "Need 500 [diamond] first", indexOf gives 9 and
                // the text after the marker starts at 9 + 9 = 18.
                val indexDiamond = chatRoomNeedDesc.indexOf("[diamond]")
                val drawableDiamond = com.lib.live.R.drawable.live_fans_club_join_diamond_dialog
                tvChatRoomOpenTip.text = SpanBuilder.with(chatRoomNeedDesc.substring(0, indexDiamond))
                    .appendImage(drawableDiamond)
                    .append(chatRoomNeedDesc.substring(indexDiamond + 9))
                    .create()
            } else {//已开通
                llChatRoomOpenTip.visibility = View.GONE
            }

            // Restores the label used last time. If labels have not arrived yet, the index is only
            // reset to 0.
            restoreLabelSelection(info.labelId)
            updateSubmitState()

            // A mystery profile turns video off for the whole preview. The camera stops, the
            // texture is detached, the video, beauty, background and camera controls are hidden,
            // and the host tile shows the anonymous avatar and frame.
            if (info.mysteryManSimpleInfo != null) {
                //开启神秘人
                LiveRoomManager2.instance.stopPreview()
                liveType = 0

                ivVideo.setImageResource(R.drawable.live_icon_create_hide_video)
                (textureView.parent as? ViewGroup)?.removeView(textureView)
                ivVideo.visibility = View.INVISIBLE
                ivBeauty.visibility = View.GONE
                ivBackground.visibility = View.GONE
                ivSwitchCamera.visibility = View.INVISIBLE
                fragment.loadHostAvatar(
                    info.mysteryManSimpleInfo!!.avatarUrl,
                    info.mysteryManSimpleInfo!!.headFrameUrl
                )
            }
        }
        // An upload result is acted on only while a start is pending. Title and room are then
        // taken from the form as it is at that moment.
        systemViewModel.uploadLiveData.observe(this) { liveUrl ->
            if (isCreating) {
                val title = edtLiveTitle.text.toString()
                fragment.roomTitle = title
                createValsaFenRoom(liveUrl)
            }
        }
        // Each URL posted here is sent with the current room id to liveCheck.
        systemViewModel.imageUrl.observe(this) { liveUrl ->
            viewModel.liveCheck(fragment.roomId, liveUrl!!)
        }
        // A system error is tracked as a failed create result and shown as a toast; the error text
        // must be non-null.
        systemViewModel.errorLiveData.observe(this) { err ->
            trackEvent("Livetab_Result", "fail")

            activity.showToast(err!!)
        }
        systemViewModel.loadingLiveData.observe(this) { isLoading ->
            showProgress(isLoading!!)
        }

        // The chat-room view model's loading state also goes through showProgress, so its false
        // clears isCreating as well.
        newChatRoomViewModel.loadingLiveData.observe(this) {
            showProgress(it!!)
        }

        newChatRoomViewModel.errorLiveData.observe(this) {
            activity.showToast(it!!)
        }

        newChatRoomViewModel.chatRoomEditSuccessLiveData.observe(this) {
            val editSuccess = fragment.getString(R.string.live_room_announcement_edit_success)
            activity.showToast(editSuccess)
        }

        // A bought or renewed theme updates the second theme entry in place (expiry and
        // ownership), so later updateModeInfo calls treat the 35-seat mode as owned. expireTime is
        // multiplied by 1000 before formatting, so it is read as seconds.
        newChatRoomViewModel.themeBuyLiveData.observe(this) { theme ->
            val themeModel = lastRoomInfo?.themeInfos!![1]
            themeModel.expireTime = theme.expireTime
            themeModel.have = true
            tvStartLive.text = fragment.getString(R.string.live_create_live_start)
            renewalTime.text = fragment.getString(
                R.string.live_renewal_time_to,
                DateUtils.formatDateOnly(theme.expireTime * 1000)
            )
            llRenewal.visibility = View.VISIBLE
            fragment.hostActivity.showToastRes(R.string.live_room_theme_buy_success)
        }

        // After the chat room is opened, purchase is cleared locally and the last-room info is
        // fetched again. chatRoomPurchased makes that second result take the short path that only
        // reapplies the seat mode.
        newChatRoomViewModel.chatRoomBuyLiveData.observe(this) {
            tvStartLive.text = fragment.getString(R.string.live_create_live_start)
            lastRoomInfo!!.purchase = false
            llChatRoomOpenTip.visibility = View.GONE
            fragment.hostActivity.showToastRes(R.string.live_room_theme_buy_success)
            chatRoomPurchased = true

            viewModel.getLastCreateRoom()
        }

        viewModel.liveLabelLiveData.observe(this) {
            mLabelAdapter.setList(it)
        }

        // A preview entry with a non-zero id marks a reservation and shows the reserve button; a
        // null or zero entry leaves previewId unchanged.
        livePreviewViewModel.getPreviewLiveData.observe(this) { livePreviewInfo ->
            livePreviewInfo?.let {
                if (it.id != 0) {
                    // 有预约
                    previewId = it.id
                    ivReserve.visibility = View.VISIBLE
                }
            }
        }

        // First of the initial requests; a null user queries uid 0.
        livePreviewViewModel.getLivePreview(UserSession.getUserInfo()?.uid ?: 0)

        viewModel.getLastCreateRoom()

        viewModel.getAnchorInfo()// 获取主播信息
    }

    /**
     * 根据标题和封面更新开播按钮状态
     */
    fun updateSubmitState() {
        val title = edtLiveTitle.text.toString()
        // The hint shows only while the title is blank.
        edtLiveTitle.hint =
            if (title.isBlank()) activity.getString(R.string.live_create_live_title_desc) else ""
        // Start is enabled only when both the title and coverPath are non-blank. Example: a title
        // of "  " with a cover keeps it disabled.
        val isEnabled = title.isNotBlank() && !coverPath.isNullOrBlank()
        tvStartLive.isEnabled = isEnabled
    }

    /**
     * Selects the 15-seat chat-room mode: the first theme entry, the 15-seat grid and the
     * highlighted 15 button. Start then shows the opening price while purchase is true, and the
     * normal start text otherwise. The reserve and background buttons are updated even when
     * themeInfos is null, but nothing after the null check is.
     */
    fun applyMic15Mode() {
        if (isAnchor || previewId != 0) {
            ivReserve.visibility = View.VISIBLE
        }
        ivBackground.visibility = View.VISIBLE
        if (lastRoomInfo?.themeInfos == null)
            return
        themeType = lastRoomInfo?.themeInfos!![0].themeType
        modeKey = "fifteen_default"
        rvChatRoomMode15.visibility = View.VISIBLE
        rvChatRoomMode35.visibility = View.GONE
        llRenewal.visibility = View.GONE
        micCheck15.setTextColor(
            ContextCompat.getColor(
                micCheck15.context,
                R.color.live_color_0CA4FF
            )
        )
        micCheck15.background = ContextCompat.getDrawable(
            micCheck15.context,
            R.drawable.live_icon_room_create_mic_check
        )
        micCheck35.background = ContextCompat.getDrawable(
            micCheck35.context,
            R.drawable.live_icon_room_create_mic_uncheck
        )
        micCheck35.setTextColor(ContextCompat.getColor(micCheck35.context, R.color.live_color_FFF))
        if (lastRoomInfo!!.purchase) {
            val desc = fragment.getString(
                R.string.live_open_chat_room_purchase_diamond,
                lastRoomInfo!!.amount.toString()
            )
            // Same "[diamond]" split as in the last-room observer, with the amount filled into the
            // price text.
            val indexDiamond = desc.indexOf("[diamond]")
            tvStartLive.text = SpanBuilder.with(desc.substring(0, indexDiamond))
                .appendImage(com.lib.live.R.drawable.live_fans_club_diamond).append(
                desc.substring(indexDiamond + 9)
            ).create()
        } else {
            tvStartLive.text = fragment.getString(R.string.live_create_live_start)
        }
        llRenewal.visibility = View.GONE
    }

    /**
     * Selects the 35-seat mode with the second theme entry and leaves the Start text and renewal
     * entry to updateModeInfo. It returns unchanged when themeInfos is null, and otherwise needs
     * at least two entries.
     */
    fun applyMic35Mode() {
        if (lastRoomInfo?.themeInfos == null)
            return
        themeType = lastRoomInfo?.themeInfos!![1].themeType
        modeKey = "thirtyFive"
        rvChatRoomMode15.visibility = View.GONE
        rvChatRoomMode35.visibility = View.VISIBLE
        micCheck15.setTextColor(ContextCompat.getColor(micCheck15.context, R.color.live_color_FFF))
        micCheck15.background = ContextCompat.getDrawable(
            micCheck15.context,
            R.drawable.live_icon_room_create_mic_uncheck
        )
        micCheck35.setTextColor(
            ContextCompat.getColor(
                micCheck35.context,
                R.color.live_color_0CA4FF
            )
        )
        micCheck35.background = ContextCompat.getDrawable(
            micCheck35.context,
            R.drawable.live_icon_room_create_mic_check
        )

        updateModeInfo(true)

    }

    /**
     * Sends the create request with the current form. It is called directly with a remote or blank
     * cover, or from the upload observer with the uploaded URL, and does nothing unless isCreating
     * is set.
     */
    fun createValsaFenRoom(coverImage: String?) {
        if (!isCreating) {
            return
        }

        var announcement = tvAnnouncement.text.toString()
        // The placeholder announcement is sent as an empty announcement.
        if (announcement == activity.getString(R.string.live_create_room_announcement)) {
            announcement = ""
        }
        // Party and chat rooms need a label whenever labels exist. If the selected item is missing
        // or has id 0, the request is abandoned and the pending state cleared. An empty label list
        // lets creation continue with label 0.
        val selectLabel = mLabelAdapter.getItemOrNull(selectedLabelIndex)
        val selectLabelId = selectLabel?.id ?: 0
        if (selectLabelId == 0 && roomType != 1) {
            if (mLabelAdapter.data.isNotEmpty()) {
                activity.showToast(activity.getString(R.string.live_create_room_label_error))
                activity.dismissProgress()
                isCreating = false
                return
            }
        }

        val micType =
            if (lastRoomInfo!!.agoraGreyAnchor == 1) {
                2
            } else lastRoomInfo!!.voiceVideoType
        // The result arrives in the createLiveData observer. The party seat count is cached at the
        // same time, so later room code reads the value that was sent.
        viewModel.createLiveRoom(
            selectLabelId,
            themeType,
            edtLiveTitle.text.toString(),
            coverImage,
            streamId,
            roomType,
            announcement,
            micType,
            partyRoomMicType,
            liveType
        )
        LiveRoomCacheInfo.partyRoomMicType = partyRoomMicType
    }

    /**
     * Logs in to the streaming room with the server token. On success it hides the layer, adds the
     * countdown dialog, prepares player and cache and, for solo rooms with video or for party
     * rooms, schedules screenshots. On failure it shows the error code and clears isCreating so
     * Start can be tapped again.
     */
    fun loginRoom(screenshotSeconds: Int, roomId: String, token: String) {
        LiveRoomManager2.instance.loginRoom(roomId, token, false,
            object : ILoginSdkRoomCallback {
                override fun onRoomLoginSuccess(roomId: String, flag: Boolean) {
                    // Hiding releases the velocity tracker and removes the setup layer before the
                    // live UI appears.
                    hideLayer()

                    EventBus.getDefault().post(
                        StartLiveEvent(
                            roomType,
                            themeType,
                            lastRoomInfo?.micStyleId ?: 0
                        )
                    )
                    // commitAllowingStateLoss lets the dialog be added even after the activity
                    // saved its state. Any exception here is swallowed, so the steps below still
                    // run.
                    try {
                        val fragment =
                            PushStreamCountDownDialogFragment.newInstance(
                                roomId,
                                streamId,
                                cdnUrl,
                                roomType,
                                partyRoomMicType
                            )
                        LiveRoomCacheInfo.selfStreamId = streamId
                        fragment.setListener(onStartLiveListener)
                        activity.supportFragmentManager
                            .beginTransaction()
                            .add(fragment, "PushStreamCountDown")
                            .commitAllowingStateLoss()
                    } catch (e: Exception) {

                    }
                    PlayerHolder.getInstance().isEnabled = true
                    // The room id must be numeric here, because toInt throws otherwise.
                    PlayerHolder.getInstance().mode = roomId.toInt()

                    // 存储主播UID
                    LiveRoomCacheInfo.roomAnchorUid = (
                        UserSession.getUserInfo()?.uid ?: 0
                    )
                    // 关闭视频时的摄像头设置
                    if (liveType == 0) {
                        LiveRoomManager2.instance.visibility = true
                        LiveRoomManager2.instance.setFrontCamera(false)
                    }
                    // Only solo and party rooms capture screenshots; a solo room with video off
                    // returns here.
                    if (roomType == 1 || roomType == 3) {

                        if (roomType == 1 && liveType == 0) {
                            return
                        }
                        // 定时截图上传审核
                        if (screenshotSeconds > 0) {
                            // The old timer and task are cancelled first, so a repeated login does
                            // not leave two schedules running.
                            timer?.cancel()
                            timer = Timer()
                            timerTask?.cancel()
                            timerTask = null
                            timerTask = object : TimerTask() {
                                override fun run() {
                                    textureView.bitmap?.let { systemViewModel.uploadBitmap(it) }
                                }
                            }
                            // The first capture runs 10 s after login and then every
                            // screenshotSeconds; for example, 30 gives captures at 10 s, 40 s and
                            // 70 s. Each run reads the texture's current bitmap on the timer
                            // thread and uploads it when there is one.
                            timerTask?.let { timer?.schedule(it, 10000L, screenshotSeconds * 1000L) }
                        }
                    }
                }

                override fun onRoomLoginFailed(roomId: String, flag: Boolean, errorCode: Int) {
                    activity.showToast("push error code:$errorCode")
                    activity.dismissProgress()
                    isCreating = false
                }

                override fun onRoomReconnectedSuccess(roomId: String, flag: Boolean) {

                }
            })
    }

    /**
     * Accepts gallery or camera results only with RESULT_OK. Each returned item overwrites the
     * previous one, so the last item's compressed path becomes coverPath and the cover image, and
     * selectedMedia keeps it for the later upload.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA)) {
            val selectList = PictureSelector.obtainSelectorList(data)
            for (media: LocalMedia in selectList) {
                selectedMedia = media
                coverPath = media.compressPath
                updateSubmitState()
                if (isActivityAlive(activity)) {
                    Glide.with(activity).load(media.compressPath)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(dpToPxScreen(10f).toInt())
                        )
                        .into(ivLiveCover)
                }
            }
        }
    }

    /**
     * Opens a single-image picker with crop and compression that returns right after one pick. The
     * result reaches onActivityResult with CHOOSE_REQUEST, which the host has to forward, since
     * this is not an override.
     */
    fun openCoverGallery() {
        PictureSelector.create(fragment)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.instance)
            .setCropEngine(PictureCropEngine())
            .setLanguage(LocaleManager.languageIndex)
            .setCompressEngine(LubanCompressEngine.instance)
            .setSelectFilterListener(GifSizeFilter())
            .isDirectReturnSingle(true)
            .isDisplayCamera(false)
            .isFastSlidingSelect(true)
            .isPreviewFullScreenMode(true)
            .isPreviewZoomEffect(true)
            .isPreviewImage(true)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isMaxSelectEnabledMask(true)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Can run more than once, because the tracker is null after the first call.
     */
    fun hideLayer() {
        velocityTracker?.recycle()
        velocityTracker = null
        componentView.visibility = View.GONE
    }

    /**
     * Marks the item at position and stores the index, but does not clear the previous item; the
     * click listener does that before calling it. An out-of-range position only updates the index.
     */
    fun selectLabel(position: Int) {
        val selectLabel = mLabelAdapter.getItemOrNull(position)
        selectLabel?.isSelected = true

        mLabelAdapter.notifyItemChanged(position)
        selectedLabelIndex = position

    }


    /**
     * Picks the label whose id matches lastLabelId, or index 0 when the id is 0 or the list is
     * empty. If no id matches, the index keeps its previous value.
     */
    fun restoreLabelSelection(lastLabelId: Int) {
        if (mLabelAdapter.data.isEmpty()) {
            selectLabel(0)
        } else {
            if (lastLabelId == 0) {
                selectLabel(0)
            } else {
                val size = mLabelAdapter.data.size
                for (index in 0 until size) {
                    val label = mLabelAdapter.getItemOrNull(index)
                    if (label != null && label.id == lastLabelId) {
                        selectLabel(index)
                    }
                }
            }
        }
    }

    fun setStartLiveListener(listener: ZegoEventHandler) {
        onStartLiveListener = listener
    }

    /**
     * 切换到话聊房模式
     */
    fun switchToChatRoomMode(llPartyView: View, rvChatRoomView: View) {

        // Returns early when the chat-room view is already shown, so repeated tab events do not
        // restart the preview.
        if (rvChatRoomView.visibility == View.VISIBLE) return
        fragment.startLivePreview()
        if (lastRoomInfo?.mysteryManSimpleInfo != null) {
            liveType = 0
            ivBackground.visibility = View.GONE
        } else {
            fragment.startLivePreview()
            liveType = 1
            ivVideo.setImageResource(R.drawable.live_icon_create_show_video)
            ivBackground.visibility = View.VISIBLE
        }
        rvLabel.visibility = View.VISIBLE
        // Type 2 is what createValsaFenRoom sends and what the start handler checks before asking
        // for a purchase.
        roomType = 2
        llPartyView.visibility = View.GONE

        llPartyMicCheckContainer.visibility = View.GONE
        rvChatRoomView.visibility = View.VISIBLE
        // lastRoomInfo must be loaded here, because the tip depends on its purchase flag.
        if (lastRoomInfo?.purchase!!) {
            llChatRoomOpenTip.visibility = View.VISIBLE
        }
        ivSwitchCamera.visibility = View.INVISIBLE
        ivVideo.visibility = View.GONE
        ivBeauty.visibility = View.GONE
        tvAnnouncement.visibility = View.VISIBLE
        (textureView.parent as? ViewGroup)?.removeView(textureView)
        llMicCheck.visibility = View.VISIBLE
        llRenewal.visibility = View.GONE

        // The Start text follows the remembered seat mode.
        updateModeInfo(modeKey == "thirtyFive")
    }

    /**
     * 切换到单人直播模式
     */
    fun switchToSoloMode(llPartyView: View, rvChatRoomView: View) {
        // Returns when neither the party view nor the chat-room view is visible, which means solo
        // is already shown.
        if (llPartyView.visibility == View.GONE && rvChatRoomView.visibility == View.GONE) return
        // Mystery mode keeps video off and shows the anonymous avatar. Otherwise the preview
        // restarts and ReshowTextureEvent asks for the texture to be shown again.
        if (lastRoomInfo?.mysteryManSimpleInfo != null) {
            liveType = 0
            ivSwitchCamera.visibility = View.INVISIBLE
            ivVideo.visibility = View.GONE
            ivBeauty.visibility = View.GONE
            LiveRoomManager2.instance.stopPreview()

            lastRoomInfo?.mysteryManSimpleInfo?.let {
                fragment.loadHostAvatar(it.avatarUrl, it.headFrameUrl)
            }
        } else {
            fragment.startLivePreview()
            liveType = 1
            EventBus.getDefault().post(ReshowTextureEvent())
            ivSwitchCamera.visibility = View.VISIBLE
            ivVideo.visibility = View.VISIBLE
            ivBeauty.visibility = View.VISIBLE
        }
        rvLabel.visibility = View.GONE
        roomType = 1
        llPartyView.visibility = View.GONE
        llPartyMicCheckContainer.visibility = View.GONE
        rvChatRoomView.visibility = View.GONE
        llChatRoomOpenTip.visibility = View.GONE
        if (isAnchor || previewId != 0) {
            ivReserve.visibility = View.VISIBLE
        }
        ivBackground.visibility = View.GONE
        tvAnnouncement.visibility = View.GONE
        llMicCheck.visibility = View.GONE
        llRenewal.visibility = View.GONE
        // Solo rooms need no purchase, so Start always shows the plain text.
        tvStartLive.text = fragment.getString(R.string.live_create_live_start)
    }
    
    /**
     * 切换到派对房模式
     */
    fun switchToPartyMode(llPartyView: View, rvChatRoomView: View, hostContainer: FrameLayout) {
        // Returns when the party layout is already visible.
        if (llPartyView.visibility == View.VISIBLE) return
        fragment.startLivePreview()
        if (lastRoomInfo?.mysteryManSimpleInfo != null) {
            liveType = 0
            ivBackground.visibility = View.GONE
        } else {
            liveType = 1
            ivVideo.setImageResource(R.drawable.live_icon_create_show_video)
            ivBackground.visibility = View.VISIBLE
        }
        rvLabel.visibility = View.VISIBLE
        roomType = 3
        llPartyView.visibility = View.VISIBLE
        // 展示麦位选择布局
        llPartyMicCheckContainer.visibility =
            View.VISIBLE
        rvChatRoomView.visibility = View.GONE
        ivSwitchCamera.visibility = View.VISIBLE
        ivVideo.visibility = View.GONE
        ivBeauty.visibility = View.VISIBLE
        if (isAnchor || previewId != 0) {
            ivReserve.visibility = View.VISIBLE
        }
        tvAnnouncement.visibility = View.GONE
        llChatRoomOpenTip.visibility = View.GONE
        (textureView.parent as? ViewGroup)?.removeView(textureView)
        // The texture is inserted at index 0 of the host tile, so it is drawn below the
        // container's other children.
        hostContainer.addView(textureView, 0)
        llMicCheck.visibility = View.GONE
        llRenewal.visibility = View.GONE
        tvStartLive.text = fragment.getString(R.string.live_create_live_start)
    }

    /**
     * Any false from any of the three loading streams clears isCreating. That flag gates both the
     * upload-result observer and createValsaFenRoom, so a late false can stop a pending create.
     */
    private fun showProgress(show: Boolean) {
        fragment.showLoading(show)
        if (!show) {
            // 加载结束时重置创建中标志
            isCreating = false
        }
    }

    /**
     * Hides the layer, drops the EventBus registration made in onHidden and stops the screenshot
     * timer; Timer.cancel also discards the scheduled task.
     */
    override fun onDestroy(lifecycleOwner: LifecycleOwner) {
        hideLayer()
        EventBus.getDefault().unregister(this)
        timer?.cancel()
        timer = null
    }

    /**
     * 创建房间或开播的埋点
     */
    fun trackEvent(eventId: String, type: String) {
        // A null user sends the uid as the string "null".
        val userInfo = UserSession.getUserInfo()
        TrackEventRecorder.enqueue(userInfo?.uid.toString(), eventId, type)
    }

    /**
     * 更新派对房麦位选择 UI
     */
    fun updatePartySeatSelection(count: Int) {
        // Stores the count and highlights the matching container, icon and text. A count other
        // than 4, 6 or 9 leaves all three unselected.
        partyRoomMicType = count
        updateSeatBackground(llPartyMicCheck4, 4, count)
        updateSeatBackground(llPartyMicCheck6, 6, count)
        updateSeatBackground(llPartyMicCheck9, 9, count)
        
        updateSeatIcon(ivPartyMicCheck4, 4, count)
        updateSeatIcon(ivPartyMicCheck6, 6, count)
        updateSeatIcon(ivPartyMicCheck9, 9, count)

        updateSeatTextColor(tvPartyMicCheck4, 4, count)
        updateSeatTextColor(tvPartyMicCheck6, 6, count)
        updateSeatTextColor(tvPartyMicCheck9, 9, count)
    }

    /**
     * Picks the checked shape only for the container whose count equals the chosen count.
     */
    fun updateSeatBackground(container: View, count: Int, selectedCount: Int) {
        container.setBackgroundResource(
            if (count == selectedCount) R.drawable.live_shape_room_seat_check
            else R.drawable.live_shape_room_seat_uncheck_create
        )
    }

    /**
     * Same selection rule as updateSeatBackground, applied to the seat icon.
     */
    fun updateSeatIcon(imageView: ImageView, count: Int, selectedCount: Int) {
        imageView.setImageResource(
            if (count == selectedCount) R.drawable.live_icon_party_room_seat_check
            else R.drawable.live_icon_party_room_seat_uncheck
        )
    }

    /**
     * Runs the setup in order: EventBus registration, activity and user lookup, then initViews and
     * observeViewModels. Both of these read activity, and initViews also reads userInfo.
     */
    override fun onHidden(lifecycleOwner: LifecycleOwner) {
        EventBus.getDefault().register(this)
        activity = fragment.hostActivity
        userInfo = UserSession.getUserInfo()
        hasBindPhone = userInfo?.bindPhone ?: false
        initViews()
        observeViewModels()
    }

    override fun onVisible(lifecycleOwner: LifecycleOwner) {
    }

    /**
     * Fixed colours: blue for the chosen count, white for the others.
     */
    fun updateSeatTextColor(textView: TextView, count: Int, selectedCount: Int) {
        val color = if (count == selectedCount) {
            Color.parseColor("#0CA4FF") // 蓝色
        } else {
            Color.parseColor("#FFFFFF") // 白色
        }
        textView.setTextColor(color)
    }

    /**
     * 应用轰趴房麦位布局
     */
    fun applyPartySeatLayout(count: Int) {
        (textureView.parent as? ViewGroup)?.removeView(textureView)
        // Moves the camera texture into the host tile, sizes the tile from one seat cell and the
        // screen width, and relabels five seat number views. With a screen width of 1080 and a
        // single-cell height h, 9 seats give 360 × h, while 6 seats give 720 × 2h and 4 seats give
        // 720 × 3h. Any other count leaves size and labels as they were.
        hostContainer.addView(textureView, 0)
        val partySeatSingleParams = liveFlPartySingleContainer.layoutParams
        // 根据麦位数调整主播格大小和麦位号
        val partyHostParams = hostContainer.layoutParams
        when (count) {
            9 -> {
                partyHostParams.height = partySeatSingleParams.height
                partyHostParams.width = (ScreenUtils.getScreenWidth())/3

                tvPartySeatNum3.text = "3"
                tvPartySeatNum6.text = "6"
                tvPartySeatNum7.text = "7"
                tvPartySeatNum8.text = "8"
                tvPartySeatNum9.text = "9"
                tvPartyHostTag.textSize = 9f
                hostName.textSize = 14f
            }

            6 -> {
                partyHostParams.height = partySeatSingleParams.height*2
                partyHostParams.width = (ScreenUtils.getScreenWidth())-(ScreenUtils.getScreenWidth())/3

                tvPartySeatNum3.text = "2"
                tvPartySeatNum6.text = "3"
                tvPartySeatNum7.text = "4"
                tvPartySeatNum8.text = "5"
                tvPartySeatNum9.text = "6"
                tvPartyHostTag.textSize = 16f
                hostName.textSize = 18f
            }

            4 -> {
                partyHostParams.height = partySeatSingleParams.height*3
                partyHostParams.width = (ScreenUtils.getScreenWidth())-(ScreenUtils.getScreenWidth())/3
                tvPartySeatNum3.text = "2"
                tvPartySeatNum6.text = "3"
                tvPartySeatNum7.text = "7"
                tvPartySeatNum8.text = "8"
                tvPartySeatNum9.text = "4"
                tvPartyHostTag.textSize = 16f
                hostName.textSize = 18f
            }
        }
        // Setting the params again makes the view request a layout with the changed size.
        hostContainer.setLayoutParams(partyHostParams)
    }

    /**
     * 绑定手机号后
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindPhoneEvent(event: BindPhoneEvent) {
        // The auth navigation passes this flag, so a phone bound elsewhere takes effect without
        // reloading the user.
        hasBindPhone = true
    }

    /**
     * One handler for every clickable view; taps that ClickUtils.isFastClick flags are dropped.
     */
    override fun onClick(view: View?) {
        if (ClickUtils.isFastClick()) return
        when (view) {
            // A seat choice updates both the highlight and the host tile; partyRoomMicType changes
            // through updatePartySeatSelection.
            llPartyMicCheck4 -> {
                updatePartySeatSelection(4)
                applyPartySeatLayout(4)
            }
            
            llPartyMicCheck6 -> {
                updatePartySeatSelection(6)
                applyPartySeatLayout(6)
            }
            
            llPartyMicCheck9 -> {
                updatePartySeatSelection(9)
                applyPartySeatLayout(9)
            }

            ivSwitchCamera -> {
                // The camera is switched between front and back, and the beauty processor mirrors
                // only the front camera.
                val isFront = !LiveRoomManager2.instance.isFrontCamera()
                LiveRoomManager2.instance.setFrontCamera(isFront)
                val textureProcessor = fragment.beautyEffect
                textureProcessor?.mirror = isFront
            }

            ivLiveCover -> {
                trackEvent("Livetab_Operation","photo")
                openCoverGallery()
            }

            // The Start checks run in this order: a mystery host in a party room is refused,
            // playback is reset, then an unopened chat room, then an unowned 35-seat theme, and
            // only then creation. Missing last-room info or a missing second theme entry ends the
            // tap silently after the reset.
            tvStartLive -> {
                if (fragment.mysteryManInfo != null && roomType == 3) {
                    activity.showToast(activity.getString(R.string.live_please_close_mysterious_try_again))
                    return
                }
                // Background music is cleared, and the shared player is muted and rewound before
                // the room starts.
                MusicPlayerManager.setPlaylist(ArrayList())
                MusicPlayerManager.stopPlayback()
                PlayerHolder.getInstance().volume = 0
                PlayerHolder.getInstance().position = 0L
                val info = lastRoomInfo ?: return
                val themeInfos = info.themeInfos ?: return
                val chatRoomItem = themeInfos.getOrNull(1) ?: return
                // Opening the chat room takes priority over the theme purchase. Confirming calls
                // buyChatRoom, whose success observer fetches the last-room info again.
                if (lastRoomInfo!!.purchase && roomType == 2) {
                    val dialog = RoomCommonDialogFragment.newInstance(
                        R.string.live_room_buy_chatroom,
                        R.string.live_cancel,
                        R.string.live_confirm
                    )
                    dialog.setListener(object : RoomCommonDialogFragment.Listener {
                        override fun onConfirm() {
                            newChatRoomViewModel.buyChatRoom()
                            dialog.dismissAllowingStateLoss()
                        }

                        override fun onCancel() {
                        }

                    })
                    dialog.show(activity.supportFragmentManager, "change_theme_dialog")
                    return
                } else if (!chatRoomItem.have && roomType == 2 && modeKey == "thirtyFive") {// 购买高级房间
                    // The 35-seat mode needs the second theme owned. Confirming buys it, and
                    // themeBuyLiveData then marks it as owned.
                    val dialog = RoomCommonDialogFragment.newInstance(
                        R.string.live_room_buy_theme,
                        R.string.live_cancel,
                        R.string.live_confirm
                    )
                    dialog.setListener(object : RoomCommonDialogFragment.Listener {
                        override fun onConfirm() {
                            newChatRoomViewModel.buyRoomTheme(fragment.roomId, chatRoomItem.themeType)
                            dialog.dismissAllowingStateLoss()
                        }

                        override fun onCancel() {
                        }

                    })
                    dialog.show(activity.supportFragmentManager, "change_theme_dialog")
                    return
                }
                // Taps are ignored while a create is running.
                if (!isCreating) {
                    trackEvent("Livetab_Operation","button")
                    fragment.showLoading(true)
                    isCreating = true

                    // A remote cover goes straight to creation. A local path is uploaded first and
                    // created from the upload observer, and a blank cover is sent as it is.
                    // fragment.streamId is set only on the direct paths.
                    if (coverPath?.startsWith("http") == true) {
                        fragment.streamId = streamId
                        createValsaFenRoom(coverPath)
                    } else if (!coverPath.isNullOrBlank()) {
                        ImageUtils.createUploadModel("live", selectedMedia)?.let {
                            systemViewModel.uploadFile(it)
                        }
                        return // 上传成功后才createLiveRoom
                    } else {
                        fragment.streamId = streamId
                        createValsaFenRoom(coverPath)
                    }

                }
            }

            tvAuth -> {
                trackEvent("Livetab_Operation","qualify")
                // hasBindPhone is the last known binding, updated by onBindPhoneEvent.
                MineRouter.navigateToAnchorCert(hasBindPhone, 0)
            }

            // Resets the current room id and releases the streaming SDK before finishing the
            // activity.
            ivClose -> {
                ChatRoomUtils.resetCurrentRoomId()
                LiveRoomManager2.instance.release()
                activity.finish()
            }

            // Toggles video. Turning it off stops the preview and detaches the texture, while
            // turning it on is refused in mystery mode. The background button shows only while
            // video is off.
            ivVideo -> {
                val isMysteriousMode = lastRoomInfo?.mysteryManSimpleInfo != null
                if (liveType == 1) {
                    LiveRoomManager2.instance.stopPreview()
                    liveType = 0
                    ivVideo.setImageResource(R.drawable.live_icon_create_hide_video)
                    (textureView.parent as? ViewGroup)?.removeView(textureView)
                    ivBeauty.visibility = View.GONE
                    ivBackground.visibility = View.VISIBLE
                    ivSwitchCamera.visibility = View.INVISIBLE
                } else if (!isMysteriousMode) {
                    fragment.startLivePreview()
                    liveType = 1
                    ivVideo.setImageResource(R.drawable.live_icon_create_show_video)
                    EventBus.getDefault().post(ReshowTextureEvent())
                    ivBeauty.visibility = View.VISIBLE
                    ivBackground.visibility = View.GONE
                    ivSwitchCamera.visibility = View.VISIBLE
                }
            }

            ivBeauty -> {
                // fragment.isNewBeauty chooses the dialog, and only the new one needs the
                // fragment's beauty manager.
                if (fragment.isNewBeauty()) {
                    val f =
                        NewBeautyDialogFragment()
                    f.setBeautyManager(fragment.beautyManager)
                    f.show(activity.supportFragmentManager, "beautyDialog")
                } else {
                    val f =
                        BeautyDialogFragment()
                    f.show(activity.supportFragmentManager, "beautyDialog")
                }
            }

            ivReserve -> {
                val userInfo = UserSession.getUserInfo()
                // showNow adds the dialog synchronously; the current user must be non-null to
                // supply the uid.
                val dialog = LivePreviewDialog.newInstance(userInfo?.uid!!)
                dialog.setListener { _, _ -> }
                dialog.showNow(fragment.childFragmentManager, "livePreviewDialog")
            }

            ivBackground -> {
                // Needs a loaded room id; without last-room info the tap does nothing.
                val typeRoomId = lastRoomInfo?.roomId ?: return

                ChatRoomBackgroundDialogFragment.newInstance(typeRoomId.toInt())
                    .show(
                        fragment.childFragmentManager,
                        "ChatRoomBackgroundDialog"
                    )
            }

            tvAnnouncement -> {
                val dialog = ChatRoomRenameDialog.newInstance(
                    2,
                    tvAnnouncement.text.toString()
                )
                dialog.show(
                    fragment.childFragmentManager,
                    "ChatRoomRenameDialog"
                )
                // A blank confirm restores the placeholder text, which createValsaFenRoom later
                // sends as an empty announcement.
                dialog.setOnConfirmListener(object : ChatRoomRenameDialog.OnConfirmListener {
                    override fun onConfirm(content: String) {
                        tvAnnouncement.text =
                            content.ifBlank {
                                activity.getString(R.string.live_create_room_announcement)
                            }
                    }
                })
            }

            llRenewal -> {
                // getLayoutDirectionFromLocale returns 1 for right-to-left locales. There the same
                // string resource receives days first and price second; elsewhere the order is
                // reversed.
                val dialogText = if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
                    fragment.getString(
                        R.string.live_chat_room_price_and_day,
                        lastRoomInfo?.themeInfos!![1].days.toString(),
                        lastRoomInfo?.themeInfos!![1].price
                    )
                } else {
                    fragment.getString(
                        R.string.live_chat_room_price_and_day,
                        lastRoomInfo?.themeInfos!![1].price,
                        lastRoomInfo?.themeInfos!![1].days.toString()
                    )
                }
                val dialog: RoomRenewalThemeDialogFragment = RoomRenewalThemeDialogFragment.newInstance(
                    dialogText,
                    R.string.live_cancel,
                    R.string.live_confirm
                )
                // Confirming buys or renews the second theme for the current room id.
                dialog.setListener(object : RoomRenewalThemeDialogFragment.Listener {
                    override fun onConfirm() {
                        newChatRoomViewModel.buyRoomTheme(
                            fragment.roomId,
                            lastRoomInfo?.themeInfos!![1].themeType
                        )
                        dialog.dismissAllowingStateLoss()
                    }

                    override fun onCancel() {
                    }

                })
                dialog.show(activity.supportFragmentManager, "change_theme_dialog")
            }

            // The seat mode buttons only switch the mode; creation reads modeKey and themeType
            // later.
            micCheck15 -> {
                applyMic15Mode()
            }

            micCheck35 -> {
                applyMic35Mode()
            }
        }
    }

    /**
     * For the 35-seat mode, an owned theme shows the renewal date and hides reserve and
     * background, and an unowned theme shows its price with a diamond icon. In both cases an
     * unopened chat room then overrides Start with the opening price and hides renewal. For the
     * 15-seat mode only the opening price or the plain start text is chosen.
     */
    fun updateModeInfo(mic35: Boolean) {
        if (mic35) {
            val threeFive = lastRoomInfo?.themeInfos!![1]
            //有主题
            if (threeFive.have) {
                tvStartLive.text = fragment.getString(R.string.live_create_live_start)
                renewalTime.text =
                    fragment.getString(
                        R.string.live_renewal_time_to,
                        DateUtils.formatDateOnly(threeFive.expireTime * 1000)
                    )
                llRenewal.visibility = View.VISIBLE
                ivReserve.visibility = View.GONE
                ivBackground.visibility = View.GONE
                //未购买主题
            } else {
                if (isAnchor || previewId != 0) {
                    ivReserve.visibility = View.VISIBLE
                }
                ivBackground.visibility = View.VISIBLE
                // Same direction rule as the renewal dialog: days go first in right-to-left
                // locales.
                val purchaseDay = if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
                    fragment.getString(
                        R.string.live_chat_room_price_and_day,
                        lastRoomInfo?.themeInfos!![1].days.toString(),
                        lastRoomInfo?.themeInfos!![1].price
                    )
                } else {
                    fragment.getString(
                        R.string.live_chat_room_price_and_day,
                        lastRoomInfo?.themeInfos!![1].price,
                        lastRoomInfo?.themeInfos!![1].days.toString()
                    )
                }
                // The formatted price must contain "[diamond]"; the text before and after the
                // nine-character marker surrounds the icon.
                val indexDiamond = purchaseDay.indexOf("[diamond]")
                tvStartLive.text = SpanBuilder.with(purchaseDay.substring(0, indexDiamond)).appendImage(
                    com.lib.live.R.drawable.live_fans_club_diamond
                ).append(purchaseDay.substring(indexDiamond + 9))
                    .create()

            }
            // 话聊房未开通时显示开通价格
            if (lastRoomInfo!!.purchase) {
                val desc = fragment.getString(
                    R.string.live_open_chat_room_purchase_diamond,
                    lastRoomInfo!!.amount.toString()
                )
                val indexDiamond = desc.indexOf("[diamond]")
                tvStartLive.text = SpanBuilder.with(desc.substring(0, indexDiamond)).appendImage(
                    com.lib.live.R.drawable.live_fans_club_diamond
                ).append(
                    desc.substring(indexDiamond + 9)
                )
                    .create()
                llRenewal.visibility = View.GONE
            }
        } else {
            if (lastRoomInfo!!.purchase) {
                val desc = fragment.getString(
                    R.string.live_open_chat_room_purchase_diamond,
                    lastRoomInfo!!.amount.toString()
                )
                val indexDiamond = desc.indexOf("[diamond]")
                tvStartLive.text = SpanBuilder.with(desc.substring(0, indexDiamond)).appendImage(
                    com.lib.live.R.drawable.live_fans_club_diamond
                ).append(
                    desc.substring(indexDiamond + 9)
                )
                    .create()
            } else {
                tvStartLive.text = fragment.getString(R.string.live_create_live_start)
            }
        }
    }

 	/**
 	 * Function0 that returns whatever ownerProducer yields on each call.
 	 */
 	internal class ViewModelOwnerProducer(private val ownerProducer:  () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
		
		override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
	}
	/**
	 * Returns the ViewModelStore of the owner in the lazy delegate, resolving that delegate on
	 * first call.
	 */
	internal class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
		
		override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
	}
	/**
	 * Uses the extras from extrasProducer when one is given. Otherwise it returns the owner's
	 * default creation extras if the owner has a default factory, or CreationExtras.Empty.
	 */
	internal class ViewModelExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
		
		override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
		
			if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
		}
	}
	/**
	 * Returns the owner's default factory when it has one, otherwise the fragment's default
	 * factory.
	 */
	internal class ViewModelFactoryProvider(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
		
		override fun invoke(): ViewModelProvider.Factory = ownerDelegate.value.let { owner ->
		
			(owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
		}
	}
	/**
	 * Returns the fragment it was built with.
	 */
	internal class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
		
		override fun invoke(): Fragment = fragment
	}
	/**
	 * Same behaviour as ViewModelOwnerProducer.
	 */
	internal class ViewModelOwnerSupplier(private val ownerProducer:  () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
		
		override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
	}
	/**
	 * Same behaviour as ViewModelStoreProvider.
	 */
	internal class ViewModelStoreSupplier(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
		
		override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
	}
	/**
	 * Same fallback order as ViewModelExtrasProvider.
	 */
	internal class ViewModelExtrasSupplier(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
		
		override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
		
			if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
		}
	}
	/**
	 * Same fallback order as ViewModelFactoryProvider.
	 */
	internal class ViewModelFactorySupplier(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
		
		override fun invoke(): ViewModelProvider.Factory = ownerDelegate.value.let { owner ->
		
			(owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
		}
	}
	/**
	 * Returns the fragment it was built with.
	 */
	internal class FragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {
		
		override fun invoke(): Fragment = fragment
	}
/** @Description:定时获取Bitmap并上传 */
 	internal class CaptureTimerTask(private val layer: CreateLiveRoomLayer) : TimerTask() 
	{
		
		/**
		 * Each run installs a new BitmapUploadCallback as the SDK event callback; the bitmap then
		 * arrives through onBitmapReady rather than being read here.
		 */
		override fun run() {
			LiveRoomManager2.instance.setEventCallback(BitmapUploadCallback(layer))
		}
	
		internal class BitmapUploadCallback(private val layer: CreateLiveRoomLayer) : BitmapCallback 
		{
			
			// Uploads each delivered bitmap through the layer's system view model.
			override fun onBitmapReady(bitmap: Bitmap) {
				layer.systemViewModel.uploadBitmap(bitmap)
			}
		
		}
    }
	
	/**
	 * Two-string function that ignores both arguments.
	 */
	internal object TimeContentConsumer : Function2<String, String, Unit>
	{
		
		override fun invoke(p1: String, p2: String) = consume(p1, p2)
		
		private fun consume(time: String, content: String)
        {
            //不做处理
        }
		
	}
    
    /** 监听回调 @Description: 监听回调*/
    private class FunctionObserver(private val function: Function1<Any?, Unit>) :
            Observer<Any?>, FunctionAdapter 
	{
		
        // Exposes the wrapped function so that equality can compare delegates.
        override fun getFunctionDelegate(): Function<*> = function
        
        // Passes each LiveData value straight to the wrapped function.
        override fun onChanged(value: Any?) = function.invoke(value)
        
        // Two wrappers compare equal when both are function-adapting observers around the same
        // function, and hashCode follows the same delegate.
        override fun equals(other: Any?): Boolean = (other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate())
        
        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    
    }

    companion object
}
