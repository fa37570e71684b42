/*
 * Hosts a pager of live rooms, one LiveRoomFragment per page, and an end drawer that lists the
 * same rooms for direct jumps. onCreate reads the intent extras or a deep link into roomParams and
 * copies its ids. It then builds roomList from the LiveRoomCacheInfo list, or from the entered
 * room alone, before setupViewPager attaches the adapter. Each page change moves the selection
 * flags shared with the drawer adapter, releases the previous fragment and initialises the
 * audio/video SDK for the new room. Swiping depends on three flags together: a timed lock after
 * each settle, isUserInputEnabled, and imInMic.
 */
package com.valsafen.liveroom.view

import com.alibaba.android.arouter.launcher.ARouter
import app.room.adapter.LiveRoomAdapter
import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.liveroom.binding.LiveRoomBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.model.AGORA_TYPE
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.model.KillSelfEvent
import com.valsafen.common.model.ZEGO_TYPE
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.common.utils.SpanBuilder
import com.valsafen.im.service.event.MysteryFiveEndEvent
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.event.BackPressedEvent
import com.valsafen.liveroom.entity.event.ScrollNextRoomEvent
import com.valsafen.liveroom.manager.MusicPlayerManager
import com.valsafen.liveroom.manager.TranslateModelManager
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.network.business.entity.liveroom.CurrentLiveRoomEndEvent
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.entity.main.ResetGuestTimerEvent
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.pay.dialog.RechargeDialog
import com.valsafen.track.TrackEventRecorder
import com.valsafen.viewmodel.SystemViewModel
import com.valsafen.widget.emoji.entity.EmojiScrollEvent
import com.lib.live.LiveRoomManager2
import com.lib.live.R as LiveR
import dagger.hilt.android.AndroidEntryPoint
import io.rong.imlib.RongIMClient
import javax.inject.Inject
import pub.devrel.easypermissions.EasyPermissions
import app.user.PlayerHolder
import app.user.UserSession
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pub.devrel.easypermissions.AfterPermissionGranted
import com.google.firebase.crashlytics.FirebaseCrashlytics
@AndroidEntryPoint
@Route(path = "/liveroom/LiveRoomActivity")
class LiveRoomActivity : Hilt_LiveRoomActivity<LiveRoomBinding>() {

    /**
     * Filled from the "roomParams" extra, then replaced by one built from the deep link when the
     * intent carries data. It is null when neither source provides it, and loadRoomList then
     * finishes the activity.
     */
    private var roomParams: EnterRoomParams? = null
    /**
     * Backs both the pager and the drawer adapter, so each LiveRoom's isSelected flag is shared by
     * the two. It must be assigned before setupViewPager, because RoomPagerAdapter dereferences it
     * with !!.
     */
    private var roomList: ArrayList<LiveRoom>? = null
    private var roomId = 0
    private var roomType = 0
    private var streamId = ""

    @Inject
    lateinit var mMoreLiveRoomAdapter: LiveRoomAdapter

    /**
     * Index of the room the activity treats as shown. It is updated only inside the delayed block
     * of onPageSelected, so it lags the pager by about 100 ms.
     */
    private var currentPosition = 0
    private var currentFragment: LiveRoomFragment? = null
    private var previousFragment: LiveRoomFragment? = null
    private var savedSoftInputMode = 0
    private var imInMic = false
    private val systemViewModel: SystemViewModel by viewModels()
    private val liveRoomViewModel: LiveRoomViewModel by viewModels()

    var isReadyForRoom = true
        private set
    private var roomAdapter: RoomPagerAdapter? = null

    /**
     * isScrollLocked is set when a swipe settles and cleared by unlockScroll after
     * scrollLockDuration. isUserInputEnabled is the separate permission granted through
     * enableUserInput. The pager accepts drags only when the lock is off, the permission is on and
     * the user is not in a mic.
     */
    private var isScrollLocked = false
    private var lastScrollTime = 0L
    private val scrollLockDuration = 3000L
    private var scrollUnlockRunnable: Runnable? = null
    private var isUserInputEnabled = false


    fun getCurrentFragment(): LiveRoomFragment? {
        return currentFragment
    }

    override fun generateViewBinding(): LiveRoomBinding {
        return LiveRoomBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Request code 1001 must match the annotation, so that EasyPermissions calls this method again
     * once RECORD_AUDIO is granted. It returns false while the request is pending and true when
     * the permission is already held.
     */
    @AfterPermissionGranted(1001)
    fun checkPermission(): Boolean {
        val perms = arrayOf(Manifest.permission.RECORD_AUDIO)
        if (!EasyPermissions.hasPermissions(this, *perms)) {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.live_room_audio_permission),
                1001,
                *perms
            )
            return false
        }
        return true
    }

    fun getRoomParams(): EnterRoomParams? {
        return roomParams
    }

    fun getIsReadyForRoom(): Boolean {
        return isReadyForRoom
    }


    /**
     * super is not called, so neither the views nor the FragmentManager write anything into the
     * bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // 不保存页面状态
    }

    private fun isNotInMultiWindow(): Boolean {
        return !this.isInMultiWindowMode
    }

    private fun applySoftInputMode(mode: Int) {
        if (!this.isFinishing) {
            window?.setSoftInputMode(mode)
        }
    }

    /**
     * A deep link overrides any roomParams taken from the extras. For example,
     * ?roomId=12&voiceVideoType=abc parses voiceVideoType to 0, so the exception is recorded and
     * the activity finishes. In that case roomParams keeps the extra's value, and onCreate still
     * continues after the return.
     */
    fun readIntentParams() {
        val intentRoomParams = intent.getParcelableExtra<EnterRoomParams?>("roomParams")
        this.roomParams = intentRoomParams
        // The cached timeout is replaced only by a non-null, non-zero value; 0 leaves the previous
        // setting in place.
        if (intentRoomParams?.switchBackgroundTimeout != null) {
            val timeout = intentRoomParams.switchBackgroundTimeout
            if (timeout != 0L) {
                LiveRoomCacheInfo.switchBackgroundTimeout = intentRoomParams.switchBackgroundTimeout!!
            }
        }
        val uri = intent?.data
        if (uri != null) {
            val queryRoomId = uri.getQueryParameter("roomId")
            if (!queryRoomId.isNullOrEmpty()) {
                roomId = queryRoomId.toIntOrNull() ?: 0
            }
            val queryStreamId = uri.getQueryParameter("streamId")
            if (!queryStreamId.isNullOrEmpty()) {
                streamId = queryStreamId
            }
            val queryRoomType = uri.getQueryParameter("roomType")
            // "undefined" and values that do not parse as an Int are treated as absent.
            if (!queryRoomType.isNullOrEmpty() && queryRoomType != "undefined") {
                roomType = queryRoomType.toIntOrNull() ?: 0
            }
            var voiceVideoType = 0
            val value = uri.getQueryParameter("voiceVideoType")
            if (!value.isNullOrEmpty() && value != "undefined") {
                voiceVideoType = value.toIntOrNull() ?: 0
            }
            if (voiceVideoType == 0) {
                // 启动失败就退出页面
                FirebaseCrashlytics.getInstance()
                    .recordException(Throwable("voiceVideoType - deeplink :$voiceVideoType"))
                finish()
                return
            }
            this.roomParams = EnterRoomParams(
                this.streamId,
                0,
                this.roomId,
                null,
                false,
                type = this.roomType,
                voiceVideoType = voiceVideoType
            )
            // When a room is already cached, the stop-service broadcast is always sent. Only a
            // different room id also sends kill_self, and the KillSelfEvent flag is true in
            // exactly that case.
            LiveRoomCacheInfo.roomInfo?.let { roomInfo ->
                // 如果进入的不是当前房间，直接结束自己
                val currentRoomId = roomInfo.roomId
                LocalBroadcastManager.getInstance(AppInfo.application).sendBroadcast(
                    Intent().setAction("action.stop.live.service")
                )
                if (currentRoomId != roomId) {
                    LocalBroadcastManager.getInstance(AppInfo.application).sendBroadcast(
                        Intent().setAction("action.enter.room.kill_self")
                    )
                    EventBus.getDefault().post(KillSelfEvent(currentRoomId!!, true))
                } else {
                    EventBus.getDefault().post(KillSelfEvent(currentRoomId!!, false))
                }
            }

        } else {
            // Without a deep link, only a different room triggers KillSelfEvent; a null roomParams
            // compares as room id 0.
            LiveRoomCacheInfo.roomInfo?.let { roomInfo ->
                // 如果进入的不是当前房间，直接结束自己
                val currentRoomId = roomInfo.roomId
                if (currentRoomId != (roomParams?.roomId ?: 0)) {
                    EventBus.getDefault().post(KillSelfEvent(currentRoomId!!, true))
                }
            }
        }


    }

    /**
     * 根据房间ID找到对应的房间索引
     */
    fun findSelectedRoomIndex(): Int {
        // Takes the first room whose id equals roomId, marks it selected and returns its index.
        // For ids [5, 9, 12] and roomId 9 the result is 1. A null list or no match returns 0 and
        // marks nothing.
        roomList?.let { roomList ->
            for (i in 0 until roomList.count()) {
                if (roomList[i].roomId == roomId) {
                    roomList[i].isSelected = true
                    return i
                }
            }
        }
        return 0
    }

    /**
     * 初始化右侧房间列表（更多房间抽屉）
     */
    fun initViewPagerRooms() {
        // ========== 设置右侧滑动抽屉 ==========
        viewBinding.drawerLayout.setScrimColor(Color.TRANSPARENT)

        // 设置更多房间列表的RecyclerView
        viewBinding.moreRoomList.apply {
            // Item animations are disabled, so the notifyItemChanged calls from onPageSelected
            // redraw rows without animating them.
            layoutManager = LinearLayoutManager(this@LiveRoomActivity)
            itemAnimator = null  // 禁用动画
            adapter = mMoreLiveRoomAdapter
        }

        // 设置房间数据
        mMoreLiveRoomAdapter.setList(roomList)

        // 更多房间列表的点击事件
        mMoreLiveRoomAdapter.setOnItemClickListener { _, _, position ->
            if (!imInMic) {
                // 直接切换房间
                viewBinding.roomPager.setCurrentItem(position, false)
                // 关闭右侧抽屉
                viewBinding.drawerLayout.closeDrawer(viewBinding.drawerEnd)
            } else {
                ContextUtils.showToast(
                    this@LiveRoomActivity,
                    getString(R.string.live_in_mic_cant_operate)
                )
            }
        }
    }

    /**
     * 设置ViewPager2（左右滑动切换房间）
     */
    fun setupViewPager() {
        // 创建Adapter
        roomAdapter = RoomPagerAdapter(this)
        viewBinding.roomPager.adapter = roomAdapter

        // 设置预加载数量
        viewBinding.roomPager.offscreenPageLimit = 1

        // 监听页面切换
        viewBinding.roomPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                // 时间锁定机制
                when (state) {
                    // A drag that starts during the lock, or before enableUserInput has been
                    // called, turns pager input off. The drag that has already begun is not
                    // cancelled here.
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        // 开始滑动时检查是否在时间锁定中
                        if (isScrollLocked) {
                            // 时间锁定中，禁止拖拽
                            viewBinding.roomPager.isUserInputEnabled = false
                            return
                        }
                        // 未锁定时，根据 isUserInputEnabled 决定是否允许拖拽
                        if (!isUserInputEnabled) {
                            viewBinding.roomPager.isUserInputEnabled = false
                        }
                    }

                    // Every settle restarts the countdown: the pending runnable is removed first,
                    // so only the latest swipe's 3000 ms timer can unlock. isUserInputEnabled is
                    // also reset, so swiping stays off after the unlock until enableUserInput runs
                    // again.
                    ViewPager2.SCROLL_STATE_SETTLING -> {
                        // 用户抬起手指，开始锁定
                        lastScrollTime = System.currentTimeMillis()
                        isScrollLocked = true
                        isUserInputEnabled = false
                        viewBinding.roomPager.isUserInputEnabled = false

                        // 清除旧的倒计时回调
                        scrollUnlockRunnable?.let {
                            mHandler.removeCallbacks(it)
                        }

                        // scrollLockDuration 后解除禁滑
                        scrollUnlockRunnable = Runnable {
                            unlockScroll()
                        }
                        mHandler.postDelayed(scrollUnlockRunnable!!, scrollLockDuration)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Direction is judged against currentPosition, which is updated only after the 100
                // ms delay. For example, moving from page 2 to page 3 records "up", and moving to
                // page 1 records "down".
                trackExposure(if (position > currentPosition) "up" else "down")
                // The old page's flag is cleared and the new page's flag is set, and both drawer
                // rows are notified, so only one row stays highlighted.
                roomList?.let { rooms ->
                    if (currentPosition < rooms.size) {
                        val lastIndex = currentPosition
                        rooms[lastIndex].isSelected = false
                        mMoreLiveRoomAdapter.notifyItemChanged(lastIndex)
                    }

                    val currentRoom = rooms[position]
                    if (position < rooms.size) {
                        rooms[position].isSelected = true
                        // 缓存房间麦位类型
                        LiveRoomCacheInfo.partyRoomMicType =
                            rooms[position].partyRoomMicType
                        mMoreLiveRoomAdapter.notifyItemChanged(position)
                    }
                    // The fragment lookup relies on FragmentStateAdapter tagging each fragment "f"
                    // plus its item id, which by default equals the position. If the page is not
                    // yet added when this runs 100 ms later, the cast yields null and
                    // currentFragment becomes null.
                    mHandler.postDelayed({
                        val fragment =
                            supportFragmentManager.findFragmentByTag("f$position")
                        setCurrentFragment(fragment as? LiveRoomFragment)
                        // 直接释放上一个直播间
                        if (previousFragment != null && previousFragment != currentFragment) {
                            previousFragment?.releaseRoom()
                        }
                        // The room's own type wins when it is non-zero; otherwise the last cached
                        // type is used.
                        var voiceVideoType =
                            if (currentRoom.voiceVideoType != 0) currentRoom.voiceVideoType else LiveRoomCacheInfo.voiceVideoType
                        if (voiceVideoType <= 0) {
                            FirebaseCrashlytics.getInstance()
                                .recordException(Throwable("voiceVideoType - loadRoomListAdapter :$voiceVideoType"))
                            // 根据streamId是否全为数字推断类型
                            val streamId = currentRoom.streamId
                            // Inferred from the stream id. "12345" gives AGORA_TYPE, while "ab12"
                            // gives ZEGO_TYPE at the first non-digit. A null or empty id leaves
                            // the non-positive value unchanged.
                            if (!streamId.isNullOrEmpty()) {
                                voiceVideoType = AGORA_TYPE
                                for (char in streamId) {
                                    if (!char.isDigit()) {
                                        // 发现非数字字符
                                        voiceVideoType = ZEGO_TYPE
                                        break
                                    }
                                }
                            }
                        }
                        // The SDK and the music player are initialised with the same type, and the
                        // type is cached for the next room that lacks one.
                        LiveRoomManager2.instance.initSdk(voiceVideoType)
                        MusicPlayerManager.initPlayer(voiceVideoType)
                        // 缓存声音视频类型
                        LiveRoomCacheInfo.voiceVideoType = voiceVideoType
                        // 记录上一个Fragment（用于销毁上一个房间的资源）
                        previousFragment = currentFragment
                        currentFragment?.destroyComponents()
                        currentPosition = position
                    }, 100L)
                }
            }
        })

        // 滑动到当前房间
        currentPosition = findSelectedRoomIndex()
        viewBinding.roomPager.setCurrentItem(currentPosition, false)

        // 初始化更多房间列表
        initViewPagerRooms()
    }

    /**
     * 解除禁滑状态
     */
    private fun unlockScroll() {
        // While the user is in a mic the lock stays set, so drags remain blocked even after the
        // timer fires.
        if (!imInMic) {
            isScrollLocked = false
            // 只有当 isUserInputEnabled 为 true 时，才恢复滑动
            if (isUserInputEnabled) {
                viewBinding.roomPager.isUserInputEnabled = true
            }
        }
    }


    /**
     * ViewPager2 Adapter（动态生成Fragment）
     */
    inner class RoomPagerAdapter(activity: LiveRoomActivity) :
        FragmentStateAdapter(activity) {

        /**
         * The item count is read from roomList on every call, so the list must not be null once
         * this adapter is attached.
         */
        override fun getItemCount(): Int = roomList!!.size

        override fun createFragment(position: Int): Fragment {
            return LiveRoomFragment.newInstance(roomList!![position])
        }
    }


    fun hasMultipleRooms(): Boolean {
        // 如果房间数量大于1，显示更多房间按钮
        return (roomList?.size ?: 0) > 1
    }

    // 点击更多房间按钮
    fun openMoreDrawer() {
        trackExposure("more")
        viewBinding.drawerLayout.openDrawer(viewBinding.drawerEnd)
    }

    override fun hideTitleBar(): Boolean = true

    // 加载房间列表
    fun loadRoomList() {
        // A single-room pager is used when there is no cached list, the room id is unknown, or the
        // user is in a mic. If there are also no roomParams, the activity finishes, because
        // nothing can be shown.
        val value = LiveRoomCacheInfo.roomInfoList
        if (value.isNullOrEmpty() || roomId == 0 || imInMic) {
            roomParams?.let {
                // 只展示进入的房间
                roomList = arrayListOf()
                roomList?.add(
                    LiveRoom().fromEnterInfo(it)
                )
                this.setupViewPager()
            } ?: run {
                finish()
            }
            return
        }
        roomList = value
        if (value.isEmpty()) {
            ContextUtils.showToast(this, getString(R.string.live_room_end_go_next))
            EventBus.getDefault().post(CurrentLiveRoomEndEvent(roomParams?.roomId!!))
            finish()
            return
        }
        val params = roomParams
        // The cached list is still shown when its first room is not the entered one. The toast and
        // CurrentLiveRoomEndEvent report the entered room's id in that case.
        if (params == null || roomList!![0].roomId != params.roomId) {
            // 第一个房间与进入的房间不同时提示
            ContextUtils.showToast(this, getString(R.string.live_room_end_go_next))
            EventBus.getDefault().post(CurrentLiveRoomEndEvent(roomParams?.roomId!!))
        }
        this.setupViewPager()


    }

    fun initRoomParams() {
        // Runs after readIntentParams, so for a plain intent this is where roomId and streamId are
        // first set. loadRoomList and findSelectedRoomIndex depend on them.
        this.roomId = roomParams?.roomId ?: 0
        this.streamId = roomParams?.streamId ?: ""
        // identityType 2 only marks the player visible. Any other value disables swiping and keeps
        // the drawer locked closed, although enableUserInput or setImInMic can turn swiping back
        // on later.
        if (roomParams?.identityType == 2) {
            PlayerHolder.getInstance().isVisible = true
        } else {
            viewBinding.roomPager.isUserInputEnabled = false
            viewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    @Subscribe
    fun mysteryFiveEndEvent(event: MysteryFiveEndEvent) {
        // 获取神秘人权益购买配置
        liveRoomViewModel.getMysteryManPurchaseConfig()
    }


    /**
     * Swiping becomes enabled right away only when no settle lock is running and the user is not
     * in a mic. Otherwise the flag is stored, and unlockScroll applies it later.
     */
    fun enableUserInput() {
        isUserInputEnabled = true
        if (!isScrollLocked && !imInMic) {
            viewBinding.roomPager.isUserInputEnabled = true
        }
    }

    fun observeViewModels() {

        // The IM connect runs each time configInfo emits. The fetch below is started only while
        // RongIM is not connected.
        systemViewModel.configInfo.observe(this, ConnectImOnConfig.instance)

        if (RongIMClient.getInstance()
                .currentConnectionStatus != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
        ) {
            systemViewModel.fetchConfigInfo()
        }
        liveRoomViewModel.mysteryManPurchaseConfigLiveData.observe(this) { info ->

            val content = AppInfo.application.getString(
                R.string.live_buy_mystery_power_open_new,
                info.purchasePrice.toString(),
                info.purchaseDays.toString()
            )

            // 用钻石图标替换[diamond]占位符
            val startIndex = content.indexOf("[diamond]")

            val objectBuilder = SpanBuilder.from(content.substring(0, startIndex))
                .appendImage(LiveR.drawable.live_fans_club_join_diamond_btn)
                .append(content.substring(startIndex + 9))
                .build()


            // The same tag is used both for show and for the second button, which buys the offer
            // with the price and days from this emission.
            NewDoliDialog().apply {
                setTitle(ContextUtils.getAppString(R.string.live_mystery_power))
                setContent(
                    AppInfo.application.getString(
                        R.string.live_mystery_power_five_second,
                        "5"
                    )
                )
                setFirstButton(ContextUtils.getAppString(R.string.live_cancel)) { dismissAllowingStateLoss() }
                setSecondButton(
                    objectBuilder, "mysteryFiveEndEvent"
                ) {
                    liveRoomViewModel.purchaseMysteryMan(info.purchaseDays, info.purchasePrice)
                    dismissAllowingStateLoss()

                }

            }.show(supportFragmentManager, "mysteryFiveEndEvent")
        }

        liveRoomViewModel.mysteryManPurchaseLiveData.observe(this) {
            if (it) {
                ContextUtils.showToast(this, getString(R.string.live_mystery_purchase_success))
            }
        }

        // Any emission, whatever its value, opens the recharge dialog.
        liveRoomViewModel.purchaseMysteryManLessLiveData.observe(this) {
            RechargeDialog.newInstance("MysteryMan")
                .show(supportFragmentManager, "purchaseMysteryMan")
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * super is not called, so Back never closes the activity by itself; closing depends on
     * whichever BackPressedEvent subscriber handles it.
     */
    override fun onBackPressed() {
        // 返回事件交给直播间处理
        EventBus.getDefault().post(BackPressedEvent())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBarExt.setLightStatusBar(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ARouter.getInstance().inject(this)
        // Registered before readIntentParams, so the KillSelfEvent posted there also reaches this
        // activity's own subscribers.
        EventBus.getDefault().register(this)

        // 读取Intent参数
        readIntentParams()

        // The shared live manager is released before the room list is built, so each new room page
        // starts from a released SDK state.
        LiveRoomManager2.instance.release()
        // 观察ViewModel
        observeViewModels()
        // 初始化房间参数
        initRoomParams()
        // 加载房间列表
        loadRoomList()
        startFrontServiceIfPermitted()
        TranslateModelManager.getInstance().fetchDownloadedModels()
        PlayerHolder.getInstance().isVisible = true

        // 如果用户已登录，重置访客计时器
        if (UserSession.isLoggedIn()) {
            EventBus.getDefault().post(ResetGuestTimerEvent())
        }
    }

    override fun onDestroy() {
        try {
            // A pending unlock runnable is removed, so it cannot touch the binding after
            // destruction. Open dialogs are dismissed without state saving.
            scrollUnlockRunnable?.let {
                mHandler.removeCallbacks(it)
            }
            scrollUnlockRunnable = null

            supportFragmentManager.fragments.forEach {
                if (it is DialogFragment) {
                    it.dismissAllowingStateLoss()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 清理Fragment引用（防止内存泄漏）
        currentFragment = null
        previousFragment = null
        PlayerHolder.getInstance().onActivityDestroyed(this)
        PlayerHolder.getInstance().reset()
        PlayerHolder.getInstance().isVisible = false
        super.onDestroy()
        try {
            // 清除房间列表缓存
            LiveRoomCacheInfo.roomInfoList = null
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
            stopFrontServiceIfRunning()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @Subscribe
    fun onEmojiScrollEvent(event: EmojiScrollEvent) {
        // 检查是否处于禁滑状态
        if (isScrollLocked) {
            viewBinding.roomPager.isUserInputEnabled = false
            return
        }

        viewBinding.roomPager.isUserInputEnabled = if (imInMic) {
            false
        } else {
            event.inputEnable
        }
    }

    override fun onPause() {
        super.onPause()
        // 检查是否在直播、是否有浮窗等，确定是否需要停止监听
        if (this.isFinishing) {
            PlayerHolder.getInstance().reset()
            PlayerHolder.getInstance().isVisible = false
            // 获取当前直播状态和浮窗状态
            val isLiving = PlayerHolder.getInstance().isEnabled
            val hasFloatWindow = PlayerHolder.getInstance().mode != 0

            // 只有在不是直播中且没有浮窗时，才停止麦的音量监听
            if (!isLiving && !hasFloatWindow) {
                LiveRoomManager2.instance.stopAll()
            }
        }


    }

    @Subscribe
    fun onScrollNextRoomEvent(event: ScrollNextRoomEvent) {
        // Wraps around: with 3 rooms, position 2 goes to 0 and position 0 goes to 1. A single room
        // is handed to the fragment instead, and an empty list scrolls nothing.
        val roomSize = roomList?.size ?: 0

        // 只有一个直播间时交给Fragment处理
        if (roomSize == 1) {
            currentFragment?.exitRoom(10)
            return
        }

        val nextPosition = if (currentPosition == roomSize - 1) 0 else currentPosition + 1
        if (nextPosition < roomSize) {
            viewBinding.roomPager.setCurrentItem(nextPosition, true)
        }
    }

    override fun onStart() {
        super.onStart()
        // The mode in force on start is saved, so onStop can restore it. A different mode is
        // applied depending on whether the activity is in multi-window.
        savedSoftInputMode = window.attributes.softInputMode
        if (this.isNotInMultiWindow()) {
            this.applySoftInputMode(48)
            return
        }
        this.applySoftInputMode(16)
    }

    override fun onStop() {
        super.onStop()
        this.applySoftInputMode(savedSoftInputMode)
    }

    override fun shouldHide(): Boolean {
        return false
    }

    fun setCurrentFragment(fragment: LiveRoomFragment?) {
        currentFragment = fragment
    }

    fun setReadyForRoom(ready: Boolean) {
       isReadyForRoom  = ready
    }

    /**
     * The pager input is set directly from the mic state, which bypasses the settle lock and
     * isUserInputEnabled. Leaving the mic re-enables swiping immediately.
     */
    fun setImInMic(inMic: Boolean) {
        imInMic = inMic
        PlayerHolder.getInstance().isUserInMic = inMic
        viewBinding.roomPager.isUserInputEnabled = !inMic
    }
    companion object {

    }


    /**
     * A missing user info produces the uid string "null" through Kotlin's nullable toString().
     */
    fun trackExposure(p:String){
        TrackEventRecorder.enqueue(
            UserSession.getUserInfo()?.uid.toString(),
            "Room_Exposure",
            p
        )
    }
}
