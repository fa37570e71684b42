/*
 * Drives the host strip at the top of a live room: the host name and avatar, the follow and
 * fan-club buttons, the heat and like counts, the family badge, the wish-gift carousel, the
 * gift-gallery entry and a rotating rank banner. Setup happens in onHidden, which captures the
 * activity, registers with EventBus, binds the views and then subscribes to the view model's
 * LiveData before sending its first requests. onVisible unregisters, drops pending handler
 * messages and cancels the rank timer. LiveData observers and main-thread EventBus subscribers
 * both write into the same views and into shared fields such as roomInfo, familyId and wishCount.
 * Timed changes, such as wish paging and the end of a like burst, go through a main-looper handler
 * that holds the component only weakly.
 */
package com.valsafen.liveroom.component

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.liveroom.adapter.WishGiftAdapter
import app.nav.GameRouter
import app.nav.LoginRouter
import app.nav.MainRouter
import app.nav.MineRouter
import app.user.AppConfigManager
import app.user.UserSession
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.valsafen.base.R as appR
import com.valsafen.base.core.BaseComponent
import com.valsafen.common.model.RoomGiftEvent
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.NumberFormatter
import com.valsafen.im.service.event.FansClubJoinedEvent
import com.valsafen.im.service.model.LiveRoomDisplayGiftLightUpdateEvent
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.WishGiftDialogFragment
import com.valsafen.liveroom.entity.FansClubJoinEvent
import com.valsafen.liveroom.entity.WishUpdateEvent
import com.valsafen.liveroom.entity.WishUpdateModel
import com.valsafen.liveroom.entity.event.DanmuEvent
import com.valsafen.liveroom.entity.event.FollowEvent
import com.valsafen.liveroom.entity.event.LocalLikeAnimEvent
import com.valsafen.liveroom.entity.event.MysteriousHostCreatedEvent
import com.valsafen.liveroom.entity.event.RoomEditEvent
import com.valsafen.liveroom.entity.event.RoomLikeCountEvent
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.network.business.entity.liveroom.WishGift
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.network.business.entity.mine.FamilyInfo
import com.lib.live.dialog.FansClubDialogFragment
import com.lib.live.dialog.GiftDisplayDialog
import com.lib.live.model.ShowPersonalCardEvent
import java.lang.ref.WeakReference
import java.util.Locale
import org.greenrobot.eventbus.ThreadMode

/**
 * Takes the room's view model, the inflated room view and the owning fragment. When isHost is
 * true, the broadcaster's layout is used: the name and avatar come from the logged-in user and the
 * heat text is hidden.
 */
class HostInfoComponent(
    private val viewModel: LiveRoomViewModel,
    private val contentView: View,
    private val fragment: LiveRoomFragment,
    private val isHost: Boolean
) : BaseComponent(), View.OnClickListener {
    /**
     * This view is public, and getHostAvatarView returns the same instance.
     */
    lateinit var hostAvatar: ImageView
    private lateinit var multiLikeLayout: FrameLayout
    private lateinit var likeProgress: ProgressBar
    private lateinit var multiLikeTips: ImageView

    private lateinit var hostName: TextView
    private lateinit var likeCount: TextView
    private lateinit var followText: TextView

    private lateinit var hotValue: TextView
    private lateinit var fansClubLayout: LinearLayout
    private lateinit var fansClubImage: ImageView
    private lateinit var hostLayout: LinearLayout

    private lateinit var wishGiftPager: ViewPager2

    private lateinit var likeHostAvatar: ImageView
    private lateinit var likeSendCount: TextView
    private lateinit var likeFullLayout: FrameLayout
    private lateinit var fullBgView: View
    private lateinit var weeklyRankLayout: LinearLayout
    private lateinit var weeklyRankText: TextView
    private lateinit var pkRankLayout: LinearLayout
    private lateinit var fireRankLayout: LinearLayout
    private lateinit var fireRankText: TextView

    private lateinit var familyInfoLayout: FrameLayout
    private lateinit var familyNameText: TextView
    private lateinit var familyLabelImage: ImageView

    private lateinit var giftDisplaySmallLayout: FrameLayout
    private lateinit var giftDisplaySmallCount: TextView
    private lateinit var giftDisplayBigLayout: FrameLayout
    private lateinit var giftDisplayBigCount: TextView

    /**
     * Holds the endless swing animation on the like icon. Null means none is running, which
     * onLikeAnimEvent checks before starting another.
     */
    private var tipsAnimator: ObjectAnimator? = null
    private lateinit var roomActivity: LiveRoomActivity

    /**
     * Holds the last room payload from enterLiveData. Until it arrives, getHostUid falls back to
     * the logged-in user.
     */
    private var roomInfo: RoomInfo? = null

    /**
     * Follow state set from room data or follow events, and read through isFollowed.
     */
    private var followed = false

    private var fansClubJoined = false

    /**
     * A counter that only grows. The shown page is this value modulo wishCount, so with 3 wishes
     * it cycles through pages 0, 1, 2, 0.
     */
    private var wishPageIndex = 0

    /**
     * Set only in onWishEditEvent when more than one wish exists. That is also the only place
     * outside the handler that schedules auto-paging, so the modulo always runs with at least 2
     * here.
     */
    private var wishCount = 0

    /**
     * Zero means no family is known, and taps on the family badge are then ignored.
     */
    private var familyId = 0

    /**
     * Backs wishGiftPager. onWishUpdate edits its items in place.
     */
    private lateinit var wishAdapter: WishGiftAdapter


    /**
     * A repeating 90-second countdown that rotates the weekly, PK and fire rank banners. It is
     * cancelled and set to null in onVisible.
     */
    private var rankTimer: CountDownTimer? = null

    /**
     * Holds the handler message codes and the wish paging interval of 5000 ms.
     */
    companion object {
        private const val MSG_WHAT_CHANGE_WISH_PAGE = 10002
        private const val MSG_WHAT_MULTI_LIKE_IDLE = 10003
        private const val MSG_WHAT_SHOW_FULL_LIKE_AVATAR = 10004
        private const val WISH_PAGE_TIMER = 5000L
    }

    /**
     * Prefers the anchor uid from room data. It falls back to the logged-in user's uid, and
     * returns null when neither is available.
     */
    fun getHostUid(): Int? {
        roomInfo?.let {
            return it.roomAnchorUid
        }
        UserSession.getUserInfo()?.let {
            return it.uid
        }
        return null
    }


    /**
     * Looks up every view from contentView, routes clicks to this component, sets up the wish
     * adapter and starts the rank rotation. This must run before any observer or event handler
     * touches the lateinit views.
     */
    private fun bindViews() {
        hostAvatar = contentView.findViewById(R.id.live_iv_room_host_avatar)
        multiLikeLayout = contentView.findViewById(R.id.live_fl_multi_click)
        likeProgress = contentView.findViewById(R.id.live_pb_like)
        multiLikeTips = contentView.findViewById(R.id.live_iv_like_icon)

        hostName = contentView.findViewById(R.id.live_tv_room_host_name)
        likeCount = contentView.findViewById(R.id.live_tv_room_like_count)
        followText = contentView.findViewById(R.id.live_tv_room_follow)
        hotValue = contentView.findViewById(R.id.live_tv_room_hot_value)
        fansClubLayout = contentView.findViewById(R.id.live_ll_room_fans_club)
        fansClubImage = contentView.findViewById(R.id.live_img_room_fans_club)

        hostLayout = contentView.findViewById(R.id.live_ll_host)
        wishGiftPager = contentView.findViewById(R.id.live_vp_room_wish_gift)
        likeHostAvatar = contentView.findViewById(R.id.live_iv_room_host_like_avatar)
        likeSendCount = contentView.findViewById(R.id.live_tv_room_host_like_count)
        likeFullLayout = contentView.findViewById(R.id.live_ll_host_like_full)

        weeklyRankLayout = contentView.findViewById(R.id.live_ll_weekly_rank)
        weeklyRankText = contentView.findViewById(R.id.live_tv_weekly_rank)
        pkRankLayout = contentView.findViewById(R.id.live_ll_pk_rank)
        fireRankLayout = contentView.findViewById(R.id.live_ll_fire_rank)
        fireRankText = contentView.findViewById(R.id.live_tv_fire_rank)
        fullBgView = contentView.findViewById(R.id.live_view_like_full_bg)

        familyInfoLayout = contentView.findViewById(R.id.live_rl_family_info)
        familyNameText = contentView.findViewById(R.id.live_tv_family_name)
        familyLabelImage = contentView.findViewById(R.id.live_img_family_name_bg)

        giftDisplaySmallLayout = contentView.findViewById(R.id.live_rl_gift_display_enter_small)
        giftDisplaySmallCount = contentView.findViewById(R.id.live_tv_gift_display_enter_small_count)
        giftDisplayBigLayout = contentView.findViewById(R.id.live_rl_gift_display_enter_big)
        giftDisplayBigCount = contentView.findViewById(R.id.live_tv_gift_display_enter_big_count)

        familyInfoLayout.setOnClickListener(this)
        giftDisplaySmallLayout.setOnClickListener(this)
        giftDisplayBigLayout.setOnClickListener(this)

        weeklyRankLayout.setOnClickListener(this)
        pkRankLayout.setOnClickListener(this)

        followText.setOnClickListener(this)
        fansClubLayout.setOnClickListener(this)
        hostLayout.setOnClickListener(this)

        // For the broadcaster, the name and avatar are filled from the session right away, the
        // follow button is hidden and the fan-club entry is shown.
        if (isHost) {
            hostName.text = UserSession.getUserInfo()?.userName
            fansClubLayout.visibility = View.VISIBLE
            followText.visibility = View.GONE

            loadHostAvatar(UserSession.getUserInfo()?.avatar)

            hostLayout.visibility = View.VISIBLE

            hotValue.visibility = View.GONE
        }

        // Tapping any wish card leads to the wish-gift dialog for this room.
        wishAdapter = WishGiftAdapter()
        wishAdapter.setOnItemClickListener { _, _, _ ->
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@setOnItemClickListener
            }
            val roomId = fragment.roomId
            // The anchor id for the dialog comes from room data first, then from the session user,
            // and is 0 when both are absent.
            val anchorUid: Int = roomInfo?.roomAnchorUid ?: (UserSession.getUserInfo()?.uid ?: 0)
            val dialog = WishGiftDialogFragment.newInstance(
                roomId,
                anchorUid,
                fragment.isAnchor()
            )
            dialog.show(roomActivity.supportFragmentManager, "wishFragment")
        }

        wishGiftPager.setAdapter(wishAdapter)

        // Starts the 90-second rank rotation; onFinish restarts it with the same length.
        startRankTimer(90)
    }

    /**
     * Registers observers scoped to this component's lifecycle, then sends the three initial
     * requests whose results come back through them.
     */
    private fun observeLiveData() {
        // Handles the room entry payload. It is ignored while the fragment reports the live
        // session as inactive.
        viewModel.enterLiveData.observe(this, { data ->
            if (!fragment.isLiveActive()) {
                return@observe
            }
            // Stores the follow and fan flags and keeps the payload in roomInfo. From then on,
            // getHostUid returns this room's anchor.
            LiveRoomCacheInfo.setRoomInfo(data)
            setFollowed(data.boolFollow)
            setFansClubJoined(data.boolFans)

            roomInfo = data
            loadHostAvatar(data.avatar)
            updateHeatAndRank(data.heatNum, data.boolHot)
            updateLikeCount(data.likeNum)

            if (!isHost) {
                hostName.text = data.roomAnchorNickName
                followText.visibility = if (data.boolFollow) View.GONE else View.VISIBLE
            }

            // The fan-club icon is shown only to followers: the member tag when already a fan,
            // otherwise the default host image. When the user is not following, the icon's
            // visibility is left as it was.
            if (data.boolFollow) {
                fansClubLayout.visibility = View.VISIBLE
                if (data.boolFans) {
                    if (ContextUtils.isActivityAlive(roomActivity)) {
                        Glide.with(roomActivity)
                            .load(data.fansTagUrl)
                            .circleCrop()
                            .into(fansClubImage)
                    }
                } else {
                    if (ContextUtils.isActivityAlive(roomActivity)) {
                        Glide.with(roomActivity)
                            .load(R.drawable.live_fans_club_host_default)
                            .into(fansClubImage)
                    }
                }
            }

            // 包含家族信息
            data.familySimpleInfo?.let {
                familyId = it.familyId
                familyInfoLayout.visibility = View.VISIBLE
                familyNameText.text = it.familyName
                // The 10 dp margin goes to marginEnd under right-to-left locales and to
                // marginStart otherwise. Both are layout-relative, so in either direction the
                // margin lands on the left side.
                val params = familyNameText.layoutParams as FrameLayout.LayoutParams
                if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    params.marginEnd = SizeUtils.dp2px(10f)
                } else {
                    // 左边
                    params.marginStart = SizeUtils.dp2px(10f)
                }
                if (ContextUtils.isActivityAlive(roomActivity)) {
                    Glide.with(roomActivity).load(it.familyLabelIcon)
                        .into(familyLabelImage)
                }
            }

            // 神秘人信息
            data.mysteryManSimpleInfo?.let {
                // A mystery host replaces the real avatar and name with the mystery avatar and an
                // X-prefixed id, so id 42 shows "X42". It also hides the follow and fan-club
                // controls.
                loadHostAvatar(it.avatarUrl)
                hostName.text = "X" + it.mysteryId.toString()
                fansClubLayout.visibility = View.GONE
                followText.visibility = View.GONE
            }

            // Applies the mystery nickname color when present. Color.parseColor throws on an
            // unparseable string; that is caught, so the previous color stays. Without a mystery
            // color, the name is reset to white, undoing any earlier mystery color.
            data.mysteryManSimpleInfo?.nicknameColor.let {
                if (it != null) {
                    try {
                        hostName.setTextColor(Color.parseColor(it))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    hostName.setTextColor(fragment.resources.getColor(com.lib.live.R.color.color_white))
                }
            }

            // Room data has arrived, so the host strip is made visible.
            showHostLayout()
        })

        viewModel.wishInfoLiveData.observe(this) { data ->
            updateWishes(data.wishes)
        }

        // followLiveData has two observers. On each emission, the first marks the user as followed
        // and hides the follow button. The second marks the fan club as joined and shows its
        // entry.
        viewModel.followLiveData.observe(this) {
            setFollowed(true)
            followText.visibility = View.GONE
        }
        viewModel.followLiveData.observe(this) {
            setFansClubJoined(true)
            fansClubLayout.visibility = View.VISIBLE
            followText.visibility = View.GONE
        }
        // Status 0 and status 1 put diamondNum into the message; any other status shows the plain
        // on-list text.
        viewModel.anchorCharmRankInfoLiveData.observe(this) { data ->
            when (data.status) {
                // 未上周榜
                0 -> {
                    weeklyRankText.text =
                        roomActivity.getString(R.string.live_top_on_the_weekly_not, data.diamondNum)
                }

                // 上周榜差 x 金币
                1 -> {
                    weeklyRankText.text = roomActivity.getString(
                        R.string.live_top_coins_away,
                        data.diamondNum
                    )
                }

                // 上周榜
                else -> {
                    weeklyRankText.text = roomActivity.getString(R.string.live_top_on_the_weekly)
                }
            }
            // A selected TextView runs its marquee when ellipsize is set to marquee, which lets
            // long rank text scroll.
            weeklyRankText.isSelected = true
        }

        // The gallery counter is updated only when show is true. A null or false value leaves both
        // entry views as they were.
        viewModel.giftGalleryEntranceLiveData.observe(this) { vo ->
            if (vo.show == true) {
                updateGiftDisplayCount(vo.unlockedCount, vo.totalCount)
            }
        }
        // These requests go out after all observers are attached. The charm rank and gallery calls
        // are keyed by the fragment's anchor uid, and the wish call by the room id.
        viewModel.getWishInfo(fragment.roomId)
        viewModel.getAnchorCharmRankInfo(fragment.getAnchorUid2())
        viewModel.getGiftGalleryEntrance(fragment.getAnchorUid2())
    }

    /**
     * Loads the same URL into both the strip avatar and the avatar in the like banner. Nothing is
     * loaded once the activity is no longer alive.
     */
    fun loadHostAvatar(url: String?) {
        if (ContextUtils.isActivityAlive(roomActivity)) {
            Glide.with(roomActivity)
                .load(url)
                .circleCrop()
                .placeholder(appR.drawable.base_icon_placeholder_avatar)
                .into(getHostAvatarView())
            Glide.with(roomActivity)
                .load(url)
                .circleCrop()
                .placeholder(appR.drawable.base_icon_placeholder_avatar)
                .into(likeHostAvatar)
        }
    }

    /**
     * The rotation pivot is the icon's bottom center, so the icon swings like a pendulum between
     * -10 and 10 degrees until MSG_WHAT_MULTI_LIKE_IDLE cancels it. The pivot needs the measured
     * size, which is why onLikeAnimEvent posts this call.
     */
    private fun startLikeTipsAnimation() {
        val pivotX = multiLikeTips.width / 2.toFloat()
        val pivotY = multiLikeTips.height.toFloat()
        multiLikeTips.pivotX = pivotX
        multiLikeTips.pivotY = pivotY
        val animator = ObjectAnimator.ofFloat(multiLikeTips, "rotation", -10f, 10f)
        animator.interpolator = LinearInterpolator()
        animator.repeatMode = ObjectAnimator.REVERSE
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()
        tipsAnimator = animator
    }

    /**
     * An empty list hides the carousel. This method does not touch the auto-paging messages.
     */
    fun updateWishes(wishes: List<WishGift>) {
        wishAdapter.setList(wishes)
        wishGiftPager.visibility =
            if (wishes.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun getHostAvatarView(): ImageView {
        return hostAvatar
    }

    fun updateLikeCount(likeCount: Int) {
        this.likeCount.text = NumberFormatter.formatCountMillion(likeCount)
    }

    /**
     * Opens the gallery dialog for the fragment's anchor uid, using the fragment's child fragment
     * manager.
     */
    fun showGiftDisplayDialog() {
        val dialog = GiftDisplayDialog.newInstance(fragment.getAnchorUid2())
        dialog.show(fragment.childFragmentManager, "GiftDisplayDialog")
    }

    fun showHostLayout() {
        hostLayout.visibility = View.VISIBLE
    }

    /**
     * Captures the host activity first, because bindViews already uses roomActivity through
     * loadHostAvatar when isHost is true. It then registers for events, binds the views and starts
     * observing.
     */
    override fun onHidden(lifecycleOwner: LifecycleOwner) {
        roomActivity = fragment.hostActivity

        EventBus.getDefault().register(this)

        bindViews()
        observeLiveData()
    }

    /**
     * Unregisters from EventBus, clears every pending handler message (wish paging, like idle and
     * banner restore) and stops the rank timer.
     */
    override fun onVisible(lifecycleOwner: LifecycleOwner) {
        EventBus.getDefault().unregister(this)

        getHandler().removeCallbacksAndMessages(null)
        cancelRankTimer()
    }

    /**
     * Shows unlocked over total in both entry views, so 3 and 10 give "3/10". roomType 1 uses the
     * large entry; any other type uses the small one.
     */
    fun updateGiftDisplayCount(unlockCount: Int, total: Int) {
        val countStr = "$unlockCount/$total"
        giftDisplaySmallCount.text = countStr
        giftDisplayBigCount.text = countStr
        if (fragment.roomType == 1) {
            giftDisplaySmallLayout.visibility = View.GONE
            giftDisplayBigLayout.visibility = View.VISIBLE
        } else {
            giftDisplaySmallLayout.visibility = View.VISIBLE
            giftDisplayBigLayout.visibility = View.GONE
        }

    }

    //region room info update
    fun updateHeatAndRank(heatNum: Int, boolHot: Boolean = false) {
        // The hot icon and the HOT text are only for viewers, while the fire-rank number is
        // updated for both. Gift and danmu events pass only the heat number, so boolHot defaults
        // to false and any fire icon is removed. setCompoundDrawables uses the drawable's existing
        // bounds, so they are set to its minimum size first.
        if (!isHost) {
            if (boolHot) {
                val drawable = ContextCompat.getDrawable(roomActivity, R.drawable.live_icon_hot_fire)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                hotValue.setCompoundDrawables(drawable, null, null, null)
            } else {
                hotValue.setCompoundDrawables(null, null, null, null)
            }
            hotValue.text = "HOT:$heatNum"
        }
        fireRankText.text = heatNum.toString()
    }

    fun setFollowed(isFollow: Boolean) {
        followed = isFollow
    }

    fun isFollowed(): Boolean {
        return followed
    }

    fun setFansClubJoined(isJoined: Boolean) {
        fansClubJoined = isJoined
    }

    fun startRankTimer(time: Int) {
        // Ticks once per second. With 60 s or more remaining, the weekly banner shows; from 30 s
        // to just under 60 s, the PK banner; below 30 s, the fire banner. Over 90 s that gives 30
        // s each, so 45000 ms left shows PK. Each restart assigns a new timer to rankTimer.
        rankTimer = object : CountDownTimer(time * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (millisUntilFinished < 30 * 1000) {
                    // fire rank
                    weeklyRankLayout.visibility = View.GONE
                    pkRankLayout.visibility = View.GONE
                    fireRankLayout.visibility = View.VISIBLE
                } else if (millisUntilFinished < 60 * 1000) {
                    //pk rank
                    weeklyRankLayout.visibility = View.GONE
                    pkRankLayout.visibility = View.VISIBLE
                    fireRankLayout.visibility = View.GONE
                } else {
                    // weekly rank
                    weeklyRankLayout.visibility = View.VISIBLE
                    pkRankLayout.visibility = View.GONE
                    fireRankLayout.visibility = View.GONE
                }
            }

            override fun onFinish() {
                // Starts a fresh 90-second run, so the rotation repeats until cancelRankTimer
                // stops it.
                startRankTimer(90)
            }
        }
        rankTimer?.start()
    }

    private fun cancelRankTimer() {
        rankTimer?.cancel()
        rankTimer = null
    }
    //endregion

    //region handler
    private val handlerLazy = lazy { HostHandler(this) }

    /**
     * The handler is created on first use, including by the call in onVisible.
     */
    private fun getHandler(): Handler {
        return handlerLazy.value
    }

    /**
     * Runs on the main looper and reaches the component through a WeakReference, so queued
     * messages do not keep it reachable. Once the component is collected, incoming messages are
     * dropped.
     */
    class HostHandler(component: HostInfoComponent) : Handler(Looper.getMainLooper()) {
        private val componentRef: WeakReference<HostInfoComponent> = WeakReference(component)

        override fun handleMessage(msg: Message) {
            val component = componentRef.get() ?: return
            when (msg.what) {
                MSG_WHAT_CHANGE_WISH_PAGE -> {
                    // Moves to the next page and reschedules itself every WISH_PAGE_TIMER ms. The
                    // loop stops only through removeMessages in onWishEditEvent or the clearing in
                    // onVisible.
                    component.wishGiftPager.currentItem = component.wishPageIndex % component.wishCount
                    component.wishPageIndex++
                    component.getHandler().sendEmptyMessageDelayed(MSG_WHAT_CHANGE_WISH_PAGE, WISH_PAGE_TIMER)
                }

                // Fires 1 s after the last like event, with arg1 carrying that event's count.
                MSG_WHAT_MULTI_LIKE_IDLE -> {
                    // The endless swing is stopped, and clearing the reference lets the next like
                    // burst start a fresh one through onLikeAnimEvent.
                    component.tipsAnimator?.cancel()
                    component.tipsAnimator = null
                    component.multiLikeLayout.visibility = View.GONE
                    component.likeCount.visibility = View.VISIBLE
                    component.likeProgress.progress = 0

                    // Below 50 likes, the strip simply returns to normal. At 50 or more, the
                    // full-like banner replaces the host strip, so arg1 49 stops here while 50
                    // shows the sent-count text.
                    if (msg.arg1 < 50) {
                        return
                    }
                    component.hostLayout.visibility = View.GONE
                    // The scale pivot is the left edge for left-to-right locales and a fixed 106
                    // dp offset for right-to-left ones, with pivotY at the top.
                    val pivotX: Float = if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                        ContextUtils.dpToPxScreen(106f)
                    } else {
                        0f
                    }
                    component.fullBgView.pivotX = pivotX
                    component.fullBgView.pivotY = 0f
                    component.likeSendCount.text = component.roomActivity.getString(R.string.live_like_send_count, msg.arg1)

                    component.likeFullLayout.visibility = View.VISIBLE
                    // The background pulses to 1.2 times its width and back over one second.
                    ObjectAnimator.ofFloat(component.fullBgView, View.SCALE_X, 1f, 1.2f, 1f).apply {
                        interpolator = AccelerateDecelerateInterpolator()
                        duration = 1000
                    }.start()
                    // The banner stays for two seconds before MSG_WHAT_SHOW_FULL_LIKE_AVATAR
                    // brings back the host strip.
                    component.getHandler().sendEmptyMessageDelayed(MSG_WHAT_SHOW_FULL_LIKE_AVATAR, 2000)
                }
                MSG_WHAT_SHOW_FULL_LIKE_AVATAR -> {
                    component.hostLayout.visibility = View.VISIBLE
                    component.likeFullLayout.visibility = View.GONE
                }
            }
        }
    }
    //endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(event: FollowEvent) {
        // Acts only when the event's uid matches the current host; a null host uid never matches.
        // An unfollow hides the fan-club entry and shows the follow button again.
        val uid = event.uid
        val hostUid = getHostUid()
        if (hostUid != null && uid == hostUid) {
            setFollowed(event.isFollow)
            if (event.isFollow) {
                followText.visibility = View.GONE
                fansClubLayout.visibility = View.VISIBLE
            } else {
                followText.visibility = View.VISIBLE
                fansClubLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Applies only while active and only for this room. It shows "X" plus the mystery id and the
     * mystery avatar, and hides the follow and fan-club controls. Only the strip avatar is
     * reloaded here, not the like-banner avatar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMysteriousHostCreated(event: MysteriousHostCreatedEvent) {
        if (active) {
            if (event.roomId == fragment.roomId) {
                hostName.text = "X${event.mysteryInfo?.mysteryId}"
                if (ContextUtils.isActivityAlive(roomActivity)) {
                    Glide.with(roomActivity)
                        .load(event.mysteryInfo?.avatarUrl)
                        .circleCrop()
                        .placeholder(appR.drawable.base_icon_placeholder_avatar)
                        .into(getHostAvatarView())
                }
                fansClubLayout.visibility = View.GONE
                followText.visibility = View.GONE
            }
        }
    }

    /**
     * Gift events carry the room id as a string, hence the toString comparison. Heat is updated
     * without the hot flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftEvent(event: RoomGiftEvent) {
        if (active && event.roomId == fragment.roomId.toString()) {
            updateHeatAndRank(event.heatNum)
        }
    }

    /**
     * Works like onGiftEvent but for danmu messages, comparing the room id directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDMEvent(event: DanmuEvent) {
        if (active && event.roomId == fragment.roomId) {
            updateHeatAndRank(event.heatNum)
        }
    }

    /**
     * An empty background or title leaves the matching field unchanged. A new title is written to
     * the fragment and replaces the host name text. A new background URL is stored on the fragment
     * and loaded into the host avatar view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun editRoomInfo(event: RoomEditEvent) {
        if (!active || event.roomId != fragment.roomId) {
            return
        }

        if (event.background.isNotEmpty()) {
            fragment.backgroundUrl = event.background
            if (ContextUtils.isActivityAlive(roomActivity)) {
                Glide.with(roomActivity)
                    .load(event.background)
                    .circleCrop()
                    .placeholder(appR.drawable.base_icon_placeholder_avatar)
                    .into(getHostAvatarView())
            }
        }
        if (event.title.isNotEmpty()) {
            fragment.roomTitle = event.title
            hostName.text = event.title
        }
    }

    /**
     * With two or more wishes, it stores the count and restarts auto-paging 5 s later. It removes
     * any pending page change first, so only one loop is queued.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWishEditEvent(event: WishUpdateEvent) {
        if (event.wishes.size > 1) {
            wishCount = event.wishes.size
            getHandler().removeMessages(MSG_WHAT_CHANGE_WISH_PAGE)
            getHandler().sendEmptyMessageDelayed(MSG_WHAT_CHANGE_WISH_PAGE, WISH_PAGE_TIMER)
        }
        updateWishes(event.wishes)
    }

    /**
     * Each like event shows the progress layout again and pushes the idle message back to 1 s
     * later, so a burst ends 1 s after its last like. Likes at 0, 0.5 and 1.2 s produce one idle
     * message at 2.2 s carrying the last count. The swing starts only when none is running, and it
     * is posted so the icon has been laid out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeAnimEvent(event: LocalLikeAnimEvent) {
        multiLikeLayout.visibility = View.VISIBLE
        likeCount.visibility = View.GONE
        likeProgress.progress = event.count
        getHandler().removeMessages(MSG_WHAT_MULTI_LIKE_IDLE)
        getHandler().sendMessageDelayed(getHandler().obtainMessage(MSG_WHAT_MULTI_LIKE_IDLE, event.count, 0), 1000)
        if (tipsAnimator == null) {
            multiLikeTips.post {
                startLikeTipsAnimation()
            }
        }
    }

    /**
     * Taps on the host strip open the personal card before any session check. Other targets first
     * go through the UserSession check, then are handled according to the view tapped.
     */
    override fun onClick(v: View) {
        if (v == hostLayout) {
            getHostUid()?.let {
                EventBus.getDefault().post(ShowPersonalCardEvent(it))
            }
            return
        }
        if (UserSession.isLoggedIn()) {
            LoginRouter.openLoginCancelable(true)
            return
        }

        if (v == followText) {
            roomInfo?.let {
                // The follow request uses the anchor uid from room data, and nothing is sent
                // before that data arrives.
                viewModel.followUser(-1, fragment.roomId, it.roomAnchorUid, 1)
            }
        } else if (v == fansClubLayout) {
            // The host opens its own fan-club dialog with uid 0; viewers pass the host uid.
            val uid = if (isHost) 0 else
                getHostUid()!!
            val dialog = FansClubDialogFragment.newInstance(uid)
            dialog.show(fragment.childFragmentManager, "FansClubDialogFragment")
        } else if (v == weeklyRankLayout) {
            MainRouter.openRankingList(1, 1)
        } else if (v == pkRankLayout) {
            AppConfigManager.getAppConfig()?.let {
                GameRouter.openWebView(it.h5Management.pkRankUrl)
            }
        } else if (v == familyInfoLayout) {
            // A familyId of 0 means no family, so nothing opens.
            if (familyId != 0) {
                MineRouter.navigateToFamilyInfo(familyId)
            }
        } else if (v == giftDisplaySmallLayout || v == giftDisplayBigLayout) {
            showGiftDisplayDialog()
        }
    }


    //region event bus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun likeCountEvent(countEvent: RoomLikeCountEvent) {
        // Like totals from other rooms are ignored.
        if (countEvent.roomId != fragment.roomId) {
            return
        }
        updateLikeCount(countEvent.likeNum)
    }

    /**
     * Keeps the gallery counter in step with lit-gift updates for this room, using the same layout
     * choice as the first load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomDisplayGiftLightUpdateEvent(event: LiveRoomDisplayGiftLightUpdateEvent) {
        if (event.roomId != fragment.roomId) {
            return
        }
        updateGiftDisplayCount(event.lightedGiftCount, event.totalGiftCount)
    }


    /**
     * Finds the first adapter item with the event's gift id, updates its received count in place
     * and refreshes only that row. With no match, the list is unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWishUpdate(event: WishUpdateModel) {
        val items = wishAdapter.data
        for (i in items.indices) {
            val wish = wishAdapter.getItem(i)
            if (wish.giftId == event.giftId) {
                wish.receiveNum = event.receiveNum
                wishAdapter.notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Only the current host's join counts. The tag image replaces the fan-club icon and the joined
     * flag is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFansClubUpdate(event: FansClubJoinEvent) {
        if (event.uid == getHostUid()) {
            setFansClubJoined(true)
            if (ContextUtils.isActivityAlive(roomActivity)) {
                Glide.with(roomActivity).load(event.fansTagUrl)
                    .into(fansClubImage)
            }
        }
    }

    /**
     * Shows the family badge from any posted FamilyInfo. Unlike the enterLiveData path, it does
     * not adjust the name margin.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFamilyInfo(familyInfo: FamilyInfo) {
        familyId = familyInfo.familyId
        familyInfoLayout.visibility = View.VISIBLE
        familyNameText.text = familyInfo.familyName
        if (ContextUtils.isActivityAlive(roomActivity)) {
            Glide.with(roomActivity).load(familyInfo.familyLabelIcon)
                .into(familyLabelImage)
        }
    }

    /**
     * Reacts to the logged-in user joining, not the host, by replacing the fan-club icon with the
     * event's tag. Without a session user, it returns at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun joinFansClubEvent(event: FansClubJoinedEvent) {
        val currentUid = UserSession.getUserInfo()?.uid ?: return
        if (event.uid == currentUid) {
            if (ContextUtils.isActivityAlive(roomActivity)) {
                Glide.with(roomActivity).load(event.fansTagUrl)
                    .into(fansClubImage)
            }
        }
    }

    //endregion
}
