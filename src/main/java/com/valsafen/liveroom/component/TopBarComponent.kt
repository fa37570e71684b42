/*
 * Runs the live room's top bar: it shows the room name, ID, cover and heat count, the follow
 * button, theme switch and gift gallery entrance, and turns taps on them into dialogs or a follow
 * request. Setup happens in onHidden, which registers with EventBus, caches the host activity,
 * looks up the views and starts observing the view model; onVisible unregisters. Room data from
 * enterLiveData is kept in roomInfo, which follow taps, follow events and the avatar fallback read
 * later. EventBus handlers for heat, gift, follow, mystery-host and room-edit events update the
 * same views.
 */
package com.valsafen.liveroom.component

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.valsafen.base.core.BaseComponent
import com.valsafen.common.model.RoomGiftEvent
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.model.LiveRoomDisplayGiftLightUpdateEvent
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.ChangeThemeDialogFragment
import com.valsafen.liveroom.dialog.ChatRoomInfoDialog
import com.valsafen.liveroom.entity.event.DanmuEvent
import com.valsafen.liveroom.entity.event.FollowEvent
import com.valsafen.liveroom.entity.event.MysteriousHostCreatedEvent
import com.valsafen.liveroom.entity.event.RoomEditEvent
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.network.business.entity.liveroom.GiftGalleryEntranceVo
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.lib.live.dialog.GiftDisplayDialog

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.user.UserSession

/**
 * 顶部栏组件
 * 处理头像/主播信息、关注、切换主题、礼物展厅等点击行为。
 */
@SuppressLint("SetTextI18n")
class TopBarComponent(
    private val viewModel: LiveRoomViewModel,
    private val contentView: View,
    private val fragment: LiveRoomFragment,
    private val isHost: Boolean
) : BaseComponent(), View.OnClickListener {

    /**
     * Assigned from fragment.hostActivity in onHidden before initViews runs, because the host
     * branch of initViews, every Glide load and the dialogs all read it; touching it earlier
     * throws.
     */
    private lateinit var liveRoomActivity: LiveRoomActivity

    /**
     * Latest room delivered by enterLiveData; it stays null until then, so follow taps and the
     * avatar-tap fallback do nothing before the first delivery.
     */
    private var roomInfo: RoomInfo? = null
    private var followed: Boolean = false

    private lateinit var roomIvAvatar: ImageView
    private lateinit var roomTvName: TextView
    private lateinit var roomTvId: TextView
    private lateinit var roomIvSwitchTheme: ImageView
    private lateinit var roomIvFollow: ImageView
    private lateinit var roomIvReward: TextView
    private lateinit var roomRlGiftDisplayEnterSmall: FrameLayout
    private lateinit var roomTvGiftDisplayEnterSmallCount: TextView
    private lateinit var roomRlTopRoominfo: View
    private lateinit var roomLlRewardContainer: View

    /**
     * Uses the room's anchor uid, or the signed-in user's uid when no room has arrived yet;
     * onFollowEvent compares incoming uids against this.
     */
    private fun getAnchorUid(): Int? {
        return roomInfo?.roomAnchorUid ?: UserSession.getUserInfo()?.uid
    }

    private fun initViews() {
        roomIvAvatar = contentView.findViewById(R.id.room_iv_avatar)
        roomTvName =contentView.findViewById(R.id.room_tv_name)
        roomTvId =contentView.findViewById(R.id.room_tv_id)
        roomIvSwitchTheme = contentView.findViewById(R.id.room_iv_switch_theme)
        roomIvFollow = contentView.findViewById(R.id.room_iv_follow)
        roomIvReward = contentView.findViewById(R.id.room_tv_reward)
        roomRlGiftDisplayEnterSmall = contentView.findViewById(R.id.room_rl_gift_display_enter_small)
        roomTvGiftDisplayEnterSmallCount = contentView.findViewById(R.id.room_tv_gift_display_enter_small_count)
        roomRlTopRoominfo = contentView.findViewById(R.id.room_rl_top_roominfo)
        roomLlRewardContainer = contentView.findViewById(R.id.room_ll_reward_container)
        // Only the anchor gets the theme switch made visible; for everyone else it keeps the
        // layout's visibility.
        if (fragment.isAnchor()) {
            roomIvSwitchTheme.visibility = View.VISIBLE
        }
        roomIvAvatar.setOnClickListener(this)
        roomIvSwitchTheme.setOnClickListener(this)
        roomIvFollow.setOnClickListener(this)
        roomRlGiftDisplayEnterSmall.setOnClickListener(this)
        // Theme drawables are applied before the host branch fills in text and the cover.
        applyThemeResources()
        // The host's own identity is shown right away instead of waiting for enterLiveData, which
        // later overwrites it through bindRoomInfo.
        if (isHost) {
            val userInfo = UserSession.getUserInfo()
            if (userInfo?.mysteryPerson == 1) {
                // A mystery person shows mysteryPersonId, or "X" plus the uid when that id is
                // null, so uid 123 gives "X123".
                roomTvName.text = userInfo?.mysteryPersonId ?: "X${userInfo?.uid}"
            } else {
                roomTvName.text = fragment.currentRoomCode
            }
            roomTvId.text = "ID:${fragment.roomId}"
            // The host never gets a follow button.
            roomIvFollow.visibility = View.GONE
            if (ContextUtils.isActivityAlive(liveRoomActivity)) {
                Glide.with(liveRoomActivity)
                    .load(fragment.backgroundUrl)
                    .transform(CenterCrop(), RoundedCorners(12))
                    .into(roomIvAvatar)
            }
        }
    }

    private fun observeLiveData() {
        // Each room delivery is cached in LiveRoomCacheInfo, then its follow flag and the room are
        // stored before the heat count and the header views are refreshed.
        viewModel.enterLiveData.observe(this, object : Observer<RoomInfo> {
            override fun onChanged(roomInfo: RoomInfo) {
                LiveRoomCacheInfo.setRoomInfo(roomInfo)
                roomInfo!!.let {
                    this@TopBarComponent.followed = it.boolFollow
                    this@TopBarComponent.roomInfo = it
                    setRewardText(it.heatNum)
                    bindRoomInfo(it)
                }
            }
        })
        // A successful follow hides the button and broadcasts a FollowEvent for the anchor (uid 0
        // when no room is stored), which onFollowEvent here also receives.
        viewModel.followLiveData.observe(this, object : Observer<Int> {
            override fun onChanged(uid: Int) {
                roomIvFollow.visibility = View.GONE
                EventBus.getDefault().post(FollowEvent(roomInfo?.roomAnchorUid ?: 0, true))
            }
        })
        viewModel.giftGalleryEntranceLiveData.observe(this, object : Observer<GiftGalleryEntranceVo> {
            override fun onChanged(entrance: GiftGalleryEntranceVo) {
                // The entrance is only made visible when show is true; false or null leaves it as
                // it was.
                entrance!!.show?.let { show ->
                    if (show) {
                        setGiftCountText(entrance.unlockedCount, entrance.totalCount)
                    }
                }
            }
        })
        // 初始化时自动获取一次礼物展厅数据
        viewModel.getGiftGalleryEntrance(fragment.getAnchorUid2())
    }

    /**
     * Uses the same fragment.getAnchorUid2() value as the initial gallery fetch and is hosted by
     * the fragment's child fragment manager.
     */
    private fun showGiftDisplayDialog() {
        GiftDisplayDialog
            .newInstance(fragment.getAnchorUid2())
            .show(fragment.childFragmentManager, "GiftDisplayDialog")
    }

    private fun setGiftCountText(currentCount: Int, totalCount: Int) {
        // For example, 3 unlocked of 10 gives "3/10"; the entrance becomes visible whenever a
        // count is set.
        roomTvGiftDisplayEnterSmallCount.text = "$currentCount/$totalCount"
        roomRlGiftDisplayEnterSmall.visibility = View.VISIBLE
    }

    /**
     * The isRegistered check avoids unregistering a subscriber that was never registered.
     */
    override fun onVisible(lifecycleOwner: LifecycleOwner) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Order matters: liveRoomActivity must be set before initViews, and observers are attached
     * with this component as the lifecycle owner.
     */
    override fun onHidden(lifecycleOwner: LifecycleOwner) {
        EventBus.getDefault().register(this)
        liveRoomActivity = fragment.hostActivity
        initViews()
        observeLiveData()
    }

    /**
     * Lit gift counts for this room replace the gallery entrance counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomDisplayGiftLightUpdateEvent(event: LiveRoomDisplayGiftLightUpdateEvent) {
        // Every EventBus handler returns early while the component is not active.
        if (!active) {
            return
        }
        if (event.roomId == fragment.roomId) {
            setGiftCountText(event.lightedGiftCount, event.totalGiftCount)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            roomIvAvatar -> {
                // The live room's uid is preferred. Until enterLiveData has delivered a room, the
                // fallback has no anchor uid and the tap does nothing.
                val dialogFragment = if (fragment.liveRoom != null) {
                    ChatRoomInfoDialog.newInstance(fragment.roomId, fragment.liveRoom!!.uid, fragment.isAnchor(), fragment.mysteryManInfo != null)
                } else {
                    // An elvis return leaves onClick without showing anything.
                    val anchorUid = roomInfo?.roomAnchorUid ?: return
                    ChatRoomInfoDialog.newInstance(fragment.roomId, anchorUid, fragment.isAnchor(), fragment.mysteryManInfo != null)
                }
                // The dialog goes to the activity's fragment manager, unlike the gift gallery
                // dialog, which uses the fragment's child manager.
                dialogFragment.show(liveRoomActivity.supportFragmentManager, "room_info")
            }

            roomIvFollow -> {
                roomInfo?.let {
                    // The result comes back through followLiveData, which hides the button.
                    viewModel.followUser(0, it.roomId, it.roomAnchorUid, 1)
                }
            }

            roomIvSwitchTheme -> {
                // A null themeType is passed on as an empty string.
                ChangeThemeDialogFragment.newInstance(fragment.roomId, fragment.themeType ?: "").show(
                    liveRoomActivity.supportFragmentManager,
                    "switch_theme"
                )
            }

            roomRlGiftDisplayEnterSmall -> {
                // 显示礼物展厅弹窗
                showGiftDisplayDialog()
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDMEvent(event: DanmuEvent) {
        if (!active) {
            return
        }
        // Danmu events carry the room's heat number, which replaces the displayed value.
        if (event.roomId == fragment.roomId) {
            setRewardText(event.heatNum)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(event: FollowEvent) {
        if (!active) {
            return
        }
        // When no room has arrived, a match is against the signed-in user's uid.
        val uid = event.uid
        val anchorUid = getAnchorUid()
        if (uid == anchorUid) {
            roomIvFollow.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftEvent(event: RoomGiftEvent) {
        if (!active) {
            return
        }
        // RoomGiftEvent carries the room ID as a string, so the comparison uses the string form of
        // fragment.roomId.
        if (event.roomId == fragment.roomId.toString()) {
            setRewardText(event.heatNum)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMysteriousHostCreated(event: MysteriousHostCreatedEvent) {
        if (!active) {
            return
        }
        // 只处理当前房间
        if (event.roomId != fragment.roomId) {
            return
        }
        // The mystery host replaces the name with "X" plus the mystery ID, loads that avatar and
        // hides the follow button.
        roomTvName.text = "X${event.mysteryInfo?.mysteryId}"
        if (ContextUtils.isActivityAlive(liveRoomActivity)) {
            Glide.with(liveRoomActivity)
                .load(event.mysteryInfo?.avatarUrl)
                .transform(CenterCrop(), RoundedCorners(12))
                .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                .into(roomIvAvatar)
        }
        roomIvFollow.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomInfoChangeEvent(event: RoomEditEvent) {
        if (!active) {
            return
        }
        // 只处理当前房间的更新事件
        if (event.roomId != fragment.roomId) {
            return
        }
        // Empty background or title values are ignored, so an edit can change just one of them; a
        // new background is also applied to the fragment itself.
        if (event.background.isNotEmpty()) {
            fragment.loadBackground(event.background)
            if (ContextUtils.isActivityAlive(liveRoomActivity)) {
                Glide.with(liveRoomActivity)
                    .load(event.background)
                    .transform(CenterCrop(), RoundedCorners(12))
                    .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                    .into(roomIvAvatar)
            }
        }
        if (event.title.isNotEmpty()){
            // The title is written back to the fragment as well as to the header text.
            fragment.roomTitle = event.title
            roomTvName.text = event.title
        }
    }

    /**
     * Only stores the flag; no view changes here.
     */
    fun setFollowed(followed: Boolean) {
        this.followed = followed
    }

    /**
     * The heat value is shown as its plain decimal string.
     */
    fun setRewardText(headValue: Int) {
        roomIvReward.text = headValue.toString()
    }

    /**
     * A mystery host shows the "X" prefixed mystery ID and its avatar and always hides follow;
     * otherwise the room title and background are shown, and viewers see the follow button only
     * while they have not followed.
     */
    fun bindRoomInfo(roomInfo: RoomInfo) {
        // 判断mysteryManSimpleInfo（神秘人）
        if (roomInfo.mysteryManSimpleInfo != null) {
            roomTvName.text = "X${roomInfo.mysteryManSimpleInfo!!.mysteryId}"
            roomTvId.text = "ID:${roomInfo.roomId}"
            roomIvFollow.visibility = View.GONE
            if (ContextUtils.isActivityAlive(liveRoomActivity)) {
                Glide.with(liveRoomActivity)
                    .load(roomInfo.mysteryManSimpleInfo!!.avatarUrl)
                    .transform(CenterCrop(), RoundedCorners(12))
                    .into(roomIvAvatar)
            }
        } else {
            roomTvName.text = roomInfo.title
            roomTvId.text = "ID:${roomInfo.roomId}"
            if (!isHost) {
                // On the host side the button keeps the GONE set in initViews.
                roomIvFollow.visibility = if (roomInfo.boolFollow) View.GONE else View.VISIBLE
            }
            if (ContextUtils.isActivityAlive(liveRoomActivity)) {
                Glide.with(liveRoomActivity)
                    .load(roomInfo.background)
                    .transform(CenterCrop(), RoundedCorners(12))
                    .into(roomIvAvatar)
            }
        }
    }

    /**
     * Each lookup returning zero is treated as absent and skipped, so that view keeps its layout
     * drawable.
     */
    fun applyThemeResources() {
        fragment.getResourceId("room_icon_theme_switch")
            .takeIf { it != 0 }
            ?.let { roomIvSwitchTheme.setImageResource(it) }

        fragment.getResourceId("live_icon_chat_room_follow")
            .takeIf { it != 0 }
            ?.let { roomIvFollow.setImageResource(it) }

        fragment.getResourceId("live_shape_room_top")
            .takeIf { it != 0 }
            ?.let { roomRlTopRoominfo.setBackgroundResource(it) }

        fragment.getResourceId("live_icon_chat_room_reward_bg")
            .takeIf { it != 0 }
            ?.let { roomLlRewardContainer.setBackgroundResource(it) }
    }
}
