/*
 * Shows one user's profile page, keyed by the targetUid read from the launching URI's query.
 * onCreate decides once whether the profile is the signed-in user's own, then builds the views,
 * wires the clicks and subscribes to four view models. Each onResume registers for EventBus and
 * asks for user details and CP data. The user-details observer fills the header, photo banner and
 * SVGA labels, and requests the live preview, whose own observer draws the preview entry. Most
 * click actions run only after userInfoLiveData holds a value. Sharing waits until two separately
 * generated links, userLink and cpLink, are both present.
 */
package com.valsafen.mine.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valsafen.PreviewLauncher
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.model.OpenGiftPanelFromDisplayEvent
import com.valsafen.common.utils.ClipboardUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.common.utils.formatIntCompact
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.mine.R
import com.valsafen.mine.view.fragment.UserDataFragment
import com.valsafen.mine.viewmodel.CPViewModel
import com.valsafen.mine.viewmodel.UserDetailsViewModel
import com.valsafen.network.business.entity.mine.CPDetailInfo
import com.valsafen.network.business.entity.mine.LivePreviewInfo
import com.valsafen.network.business.entity.mine.PersonalLabelSVGA
import com.valsafen.network.business.entity.mine.UserDetailsInfo
import com.valsafen.network.business.entity.mine.UserPhotoAlbum
import com.valsafen.share.ShareViewModel
import com.valsafen.utils.ChatRoomUtils
import com.valsafen.widget.emoji.fragment.CallFeeInfoDialogFragment
import com.valsafen.widget.gift.GiftDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lib.live.dialog.LivePreviewDialog
import com.lib.live.viewmodel.LivePreviewViewModel
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.youth.banner.indicator.CircleIndicator
import app.mine.adapter.CpHalfInfoAdapter
import app.mine.adapter.PhotoAlbumBannerAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import mine.binding.UserDetailBinding
import event.BadgeRefreshEvent
import app.user.AppConfigManager
import app.user.PlayerHolder
import app.user.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.nav.DynamicRouter
import app.nav.GameRouter
import app.nav.MineRouter
import app.image.CircleBorderTransform
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import com.blankj.utilcode.util.ConvertUtils

/**
 * The Route path lets ARouter open this screen. SetTextI18n is suppressed because several labels
 * are built by string concatenation, such as "LV." plus a level.
 */
@SuppressLint("SetTextI18n")
@Route(path = "/mine/UserDetailsActivity")
class UserDetailsActivity : Hilt_UserDetailsActivity<UserDetailBinding>() {

    /**
     * Last detail delivered by userInfoLiveData, and null until the first delivery. The label-rank
     * click, the famous-gift click and the live-preview observer all read it.
     */
    internal var userInfo: UserDetailsInfo? = null

    private val TAG = "UserDetailsActivity"

    /**
     * Shown instead of a relation count whenever the matching hide flag equals 1.
     */
    private val HIDDEN_TEXT = "**"
    /**
     * Set once in initData, before initView and bindClicks read it. Visibility and click handlers
     * chosen from it are never recomputed later.
     */
    internal var isSelf = false

    /**
     * The order must match TabPagerAdapter: index 0 is the info page and index 1 the moment list.
     * The list size also sets the page count.
     */
    private val tabTitles: List<String> by lazy {
        listOf(getString(R.string.mine_info), getString( R.string.mine_moment))
    }

    /**
     * Every view model is scoped to this activity, so its LiveData survives configuration changes
     * but not the activity finishing.
     */
    internal val userViewModel: UserDetailsViewModel by viewModels()
    private val cpViewModel: CPViewModel by viewModels()
    internal val shareViewModel: ShareViewModel by viewModels()
    private val livePreviewViewModel: LivePreviewViewModel by viewModels()
    /**
     * Each cpDetail delivery is appended with addAll and the list is never cleared, so repeated
     * loads from onResume or pull-to-refresh add to earlier entries.
     */
    internal val cpDetailList: MutableList<CPDetailInfo> = mutableListOf()
    /**
     * One adapter instance is created lazily and reused by every showCpListView call.
     */
    private val cpAdapter: CpHalfInfoAdapter by lazy { CpHalfInfoAdapter() }

    /**
     * A single parser shared by all label views that createLabelView builds.
     */
    private val svgaLoader: SVGAParser by lazy { SVGAParser(this) }

    /**
     * Filled by the generateLinkLiveData observer. Sharing combines it with cpLink only when both
     * are non-empty.
     */
    private var userLink: String? = null
    /**
     * Filled by the generateLinkMoreLiveData observer, which is the counterpart of userLink.
     */
    private var cpLink: String? = null

    /**
     * The latest preview from getPreviewLiveData. The reserve button reads it and flips its
     * reserved flag.
     */
    private var livePreviewInfo: LivePreviewInfo? = null

    /**
     * These two fields are kept so that detachPagerCallbacks can unregister the callback and
     * detach the mediator in onDestroy.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * The page selected when the pager is first built. The user-details observer may later move to
     * page 1.
     */
    internal var initialTab = 0
    /**
     * Defaults to 0. onCreate overwrites it from the "targetUid" query parameter, and a
     * non-numeric value makes toInt throw NumberFormatException.
     */
    internal var targetUid = 0

    /**
     * Receives parse results for one label view. It is a nested class, not an inner one, so it
     * holds only the view and no reference to the activity. A result is applied only when the
     * view's context is an Activity that is neither destroyed nor finishing. Any other context, or
     * a null view, drops the result.
     */
    class SvgaLabelCallback(private val labelView: SVGAImageView?) : SVGAParser.ParseCompletion {
        override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
            val view = labelView ?: return
            val parent = when (val ctx = view.context) {
                is Activity -> ctx
                else -> return
            }
            if (parent.isDestroyed || parent.isFinishing) return
            try {
                // An empty SVGADynamicEntity means the animation plays with no runtime text or
                // image replacements.
                val drawable = SVGADrawable(svgaVideoEntity, SVGADynamicEntity())
                view.setImageDrawable(drawable)
                view.startAnimation()
            } catch (e: Exception) {
                e.toString()
            }
        }

        override fun onError() {
            val view = labelView ?: return
            val parent = when (val ctx = view.context) {
                is Activity -> ctx
                else -> return
            }
            if (parent.isDestroyed || parent.isFinishing) return
            // On a failed parse the view is cleared, so it shows nothing instead of a stale frame.
            view.clear()
        }
    }

    /**
     * Builds one fragment per title. Position 0 gives UserDataFragment for the target user, and
     * every other position gives the dynamic list fragment for the same uid.
     */
    class TabPagerAdapter(
        fa: FragmentActivity,
        private val tabs: List<String>,
        private val targetUid: Int
    ) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> UserDataFragment.newInstance(targetUid)
                else -> DynamicRouter.getDynamicListFragment(targetUid, 1)
            }
        }
    }

    /**
     * Recolors the tab titles when a page is selected. It holds the activity only weakly, so the
     * registered callback cannot keep a finished activity alive.
     */
    class PageChangeCallback(
        activity: UserDetailsActivity
    ) : ViewPager2.OnPageChangeCallback() {
        private val activityRef: WeakReference<UserDetailsActivity> = WeakReference(activity)
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val act: UserDetailsActivity = activityRef.get() ?: return
            // Only tabs whose customView is a TextView are recolored; configureTab sets up every
            // tab that way. The selected tab turns white and the others use the
            // mine_color_80EEEEEE resource.
            val tabCount = act.viewBinding.tabLayout.tabCount
            for (i in 0 until tabCount) {
                val tab: TabLayout.Tab? = act.viewBinding.tabLayout.getTabAt(i)
                val tv: TextView? = tab?.customView as? TextView
                if (tv != null) {
                    if (tab.position == position) {
                        tv.setTextColor(Color.WHITE)
                    } else {
                        tv.setTextColor(ContextCompat.getColor(act, R.color.mine_color_80EEEEEE))
                    }
                }
            }
        }
    }

    /**
     * Both links are asserted non-null with !!. Each caller checks that the other link is
     * non-empty first. The work is handed to ShareInfoCallback through withLoadedUserInfo, so it
     * does nothing until user details have loaded.
     */
    private fun bindCpWithEncrypt(userEncryptData: String?, cpEncryptData: String?) {
        withLoadedUserInfo(ShareInfoCallback(userEncryptData!!, cpEncryptData!!, this))
    }

    /**
     * 观察ViewModel的所有LiveData
     */
    private fun observeViewModels() {
        // 用户详情信息
        userViewModel.userInfoLiveData.observe(this, Observer { info ->

            livePreviewViewModel.getLivePreview(targetUid)

            // When haveDynamic is 1 and blackInfo is 0, the pager jumps to the second tab. This
            // overrides initialTab on every delivery, including after a refresh. The live preview
            // is re-requested for targetUid on each delivery, just above.
            if (info.haveDynamic == 1 && info.blackInfo == 0) {
                viewBinding.viewPager.setCurrentItem(1)
            }

            // userInfo is stored before the views are drawn. The live-preview observer reads
            // userInfo!! when the user's own profile has no preview.
            userInfo = info
            // Stops the pull-to-refresh spinner if this delivery came from a refresh.
            finishRefresh()
            updateMineInfo(info)
            this.showPhotoAlbumList(info.picVoList)
            refreshUserInfoView(info)
            this.showLabelSvgasList(info.newLabelSortList)
        })

        livePreviewViewModel.errorLiveData.observe(this, Observer {
            ContextUtils.showToast(this, it)
        })

        userViewModel.errorLiveData.observe(this, Observer { error ->
            ContextUtils.showToast(this, error)
        })

        shareViewModel.errorLiveData.observe(this, Observer { error ->
            ContextUtils.showToast(this, error)
        })

        // The two links can arrive in either order. Whichever arrives second triggers
        // bindCpWithEncrypt.
        shareViewModel.generateLinkLiveData.observe(this, Observer { link ->
            userLink = link
            if (!cpLink.isNullOrEmpty()) bindCpWithEncrypt(userLink, cpLink)
        })

        shareViewModel.generateLinkMoreLiveData.observe(this, Observer { link ->
            cpLink = link
            if (!userLink.isNullOrEmpty()) bindCpWithEncrypt(userLink, cpLink)
        })

        // 关注状态
        userViewModel.userRelationStatusLiveData.observe(this, Observer { isFollowed ->
            updateFollowState(isFollowed)
        })

        userViewModel.loadingLiveData.observe(this, Observer { isLoading ->
            if (isLoading) showProgress() else dismissProgress()
        })

        // Only entries that are unlocked and have halfInfo count. With zero such entries every CP
        // view is hidden. With one, the single-avatar block is shown. With two or more, the grid
        // is shown. For example, three entries of which two qualify produce a two-column grid
        // holding those two.
        cpViewModel.cpDetailLiveData.observe(this, Observer { it ->
            this.cpDetailList.addAll(it)
            // This local list shadows the field, so only qualifying entries of this delivery reach
            // the grid.
            val cpDetailList = mutableListOf<CPDetailInfo>()
            // 统计已解锁并且有 halfInfo 的数据
            val filterCount = it.count { (it.unlock) && (it.halfInfo != null) }
            if (filterCount == 0) {
                viewBinding.flCpContainer.visibility = View.GONE
                viewBinding.imgCpCenterTag.visibility = View.GONE
                viewBinding.llCpContainer.visibility = View.GONE
            } else if (filterCount == 1) {
                val cpEntry = it.first { entry -> entry.unlock && entry.halfInfo != null }
                val cpUser = cpEntry.halfInfo!!
                viewBinding.flCpContainer.visibility = View.VISIBLE
                viewBinding.imgCpCenterTag.visibility = View.VISIBLE
                viewBinding.llCpContainer.visibility = View.GONE
                val liveLevel = viewBinding.tvCpQueenLevel
                // The level badge appears only for a favorite entry and reads "LV." plus the
                // half-info level.
                if (cpEntry.favorite) {
                    liveLevel.text = "LV." + cpUser.level
                    liveLevel.visibility = View.VISIBLE
                } else { liveLevel.visibility = View.GONE }
                val userAvatarImg = viewBinding.ivCpAvatar
                // Glide is skipped if the activity is no longer alive, because loading into a dead
                // activity's views would fail.
                if (ContextUtils.isActivityAlive(this)) {
                    Glide.with(this)
                        .load(cpUser.avatar)
                        .transform(CenterCrop(), CircleBorderTransform(1f, Color.WHITE))
                        .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                        .into(userAvatarImg)
                }
                viewBinding.userCpHeadWear.setHeadWear(cpUser.headFrameUrl)
                // A click on the single CP block is handled by UserPageOpener, built from that
                // CP's half info.
                viewBinding.flCpContainer.setSafeClickListener(
                    clickListener = UserPageOpener(cpUser)
                )
            } else {
                viewBinding.flCpContainer.visibility = View.GONE
                viewBinding.imgCpCenterTag.visibility = View.GONE
                viewBinding.llCpContainer.visibility = View.VISIBLE
                it.forEach { it ->
                    if (it.unlock && it.halfInfo != null) {
                        cpDetailList.add(it)
                    }
                }
                showCpListView(cpDetailList)
            }
        })

        // Both preview views are hidden first, then at most one is shown. A null result on the
        // user's own profile shows the text entry, but only when userInfo.isAnchor is true. A
        // result with id 0 shows the entry only when mine is true. Any other id shows the card
        // with its time, reservation count and button.
        livePreviewViewModel.getPreviewLiveData.observe(this, Observer { it ->

            livePreviewInfo = it

            viewBinding.tvLivePreview.visibility = View.GONE
            viewBinding.rlLivePreviewEdit.visibility = View.GONE

            if (it == null && isSelf) {
                viewBinding.tvLivePreview.visibility = if (userInfo!!.isAnchor) View.VISIBLE else View.GONE;
            } else if (it != null) {
                if (it.id == 0) {
                    if (it.mine) {
                        viewBinding.tvLivePreview.visibility = View.VISIBLE;
                    }
                } else {
                    viewBinding.rlLivePreviewEdit.visibility = View.VISIBLE;

                    val simpleDateFormat = SimpleDateFormat("MM/dd HH:mm", Locale.US)
                    // startTime is in seconds and is multiplied by 1000 to get the milliseconds
                    // Date expects. For example, 90 becomes 90000. The format uses the device's
                    // default time zone.
                    viewBinding.tvLivePreviewEditTime.text = simpleDateFormat.format(Date(it.startTime * 1000));
                    // Other viewers see a generic string while reservations are below 10, and the
                    // owner always sees the count. For example, reserveNum 7 with isSelf false
                    // gives mine_reserve_huning, while reserveNum 12 gives mine_reserve_count
                    // filled with "12".
                    viewBinding.tvLivePreviewNumber.text = if (it.reserveNum < 10 && !isSelf) getString(R.string.mine_reserve_huning) else getString(R.string.mine_reserve_count, it.reserveNum.toString());
                    // The owner's button offers editing. Other users get cancel or reserve, chosen
                    // by the reserved flag.
                    if (it.mine) {
                        viewBinding.tvLivePreviewEditReserve.text = getString(R.string.mine_live_preview_edit);
                        viewBinding.tvLivePreviewEditReserve.background = getDrawable(R.drawable.mine_userdetail_live_preview_edit);
                    } else {
                        viewBinding.tvLivePreviewEditReserve.text = getString(R.string.mine_reserve);
                        if (it.reserved) {
                            viewBinding.tvLivePreviewEditReserve.text = getString(R.string.mine_cancel_reserve);
                            viewBinding.tvLivePreviewEditReserve.background = getDrawable(R.drawable.mine_userdetail_live_preview_cancel);
                        } else {
                            viewBinding.tvLivePreviewEditReserve.text = getString(R.string.mine_reserve);
                            viewBinding.tvLivePreviewEditReserve.background = getDrawable(R.drawable.mine_userdetail_live_preview);
                        }
                    }
                }
            }

        })

        // After a subscribe succeeds, the local flag and label change at once, and the preview is
        // re-fetched so the card redraws from the new result.
        livePreviewViewModel.subscribePreviewLiveData.observe(this, Observer {
            livePreviewInfo?.reserved = true;
            viewBinding.tvLivePreviewEditReserve.text = getString(R.string.mine_cancel_reserve);
            livePreviewViewModel.getLivePreview(targetUid)
        })

        // This mirrors the subscribe handler: it clears the flag, restores the reserve label and
        // re-fetches.
        livePreviewViewModel.unsubscribePreviewLiveData.observe(this, Observer {
            livePreviewInfo?.reserved = false;
            viewBinding.tvLivePreviewEditReserve.text = getString(R.string.mine_reserve);
            livePreviewViewModel.getLivePreview(targetUid)
        })
    }

    /**
     * Called from onDestroy. The callback is unregistered only if initViewPager created one.
     */
    private fun detachPagerCallbacks() {
        val cb = pageChangeCallback
        if (cb != null) {
            viewBinding.viewPager.unregisterOnPageChangeCallback(cb)
        }
        tabLayoutMediator?.detach()
    }

    /**
     * 完成下拉刷新
     */
    private fun finishRefresh() {
        // Finishing is skipped when no refresh is running, for example on the first load from
        // onResume.
        if (viewBinding.refreshLayout.isRefreshing()) {
            viewBinding.refreshLayout.finishRefresh()
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // 判断是否是本人
        isSelf = targetUid  == UserSession.getUserInfo()?.uid  ?: -1 && targetUid  != -1
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // 1. 初始化ViewBinding
        viewBinding = UserDetailBinding.inflate(layoutInflater)
        // The content view comes from the binding inflated on the line above, so every later
        // viewBinding access refers to these views.
        setContentView(viewBinding.root)

        // 2. 初始化Toolbar
        ImmersionBarExt.initTitleBarImmersion(this, viewBinding.titleBar)

        // The navigation bar is hidden only on API 30 and later, where insetsController exists.
        // Older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.navigationBars())
        }

        // These three steps and the visibility lines below all read isSelf, so initData must run
        // before initView.
        initRefreshLayout()
        updateEditVisibility()
        initViewPager()

        // 设置本人页面显示
        viewBinding.layoutBottom.visibility = if (isSelf) View.GONE else View.VISIBLE
        // The label-rank button is shown only on the user's own profile.
        viewBinding.ivSvgaLabel.visibility = if (isSelf) View.VISIBLE else View.GONE

        // The reserve button starts in edit style on the user's own profile, before any preview
        // has arrived.
        if (isSelf) {
            viewBinding.tvLivePreviewEditReserve.setBackgroundResource(R.drawable.mine_userdetail_live_preview_edit);
            viewBinding.tvLivePreviewEditReserve.text = getString(R.string.mine_live_preview_edit);
        }

    }

    /**
     * 绑定点击事件
     */
    private fun bindClicks() {

        viewBinding.ivBack.setSafeClickListener {
            finish()
        }

        viewBinding.ivSvgaLabel.setSafeClickListener {
            // Falls back to an empty list when details have not loaded yet, so the rank screen
            // still opens.
            val svgas = userInfo?.newLabelSortList ?: arrayListOf<PersonalLabelSVGA>()
            PersonaLabelRankActivity.start(this, svgas)
        }

        viewBinding.cpState.setSafeClickListener {
            // Nothing happens if details have not loaded, because withLoadedUserInfo skips the
            // action.
            withLoadedUserInfo(CpH5PageOpener(this))
        }

        // A pull reloads both details and CP data, and posts a BadgeRefreshEvent for other
        // subscribers.
        viewBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            loadData()
            EventBus.getDefault().post(BadgeRefreshEvent())
        }

        // Cached links are reused when both are present. Otherwise ShareLinkGenerator starts
        // generation, and the link observers finish the share once both links arrive.
        viewBinding.ivShare.setSafeClickListener {
            if ((!userLink.isNullOrEmpty()) && (!cpLink.isNullOrEmpty())) {
                bindCpWithEncrypt(userLink, cpLink)
            } else {
                withLoadedUserInfo(
                    action = ShareLinkGenerator(this)
                )
            }
        }

        viewBinding.tvLivePreview.setSafeClickListener {
            this.openLivePreviewDialog()
        }

        // Does nothing until a preview has been received. The owner opens the edit dialog. Others
        // toggle the reservation, passing 0 to unsubscribe and 1 to subscribe.
        viewBinding.tvLivePreviewEditReserve.setSafeClickListener {
            livePreviewInfo?.let {
                if (it.mine == true) {
                    this.openLivePreviewDialog()
                } else {
                    if (it.reserved) {
                        livePreviewViewModel.unsubscribeLivePreview(it.id.toString(),it.roomId,0)
                    } else {
                        livePreviewViewModel.subscribeLivePreview(it.id.toString(),it.roomId,1)
                        // After subscribing, the viewer also enters the room straight away, but
                        // only when a roomId exists and onLive equals 1.
                        if (it.roomId != null && it.onLive == 1) {
                            // reEnter is true when PlayerHolder's mode equals this roomId.
                            ChatRoomUtils.enterRoom(
                                EnterRoomParams(
                                    streamId = it.streamId,
                                    hostUserId = targetUid,
                                    roomId = it.roomId!!,
                                    avatar = "",
                                    reEnter = PlayerHolder.getInstance().mode == it.roomId!!,
                                    type = it.roomType
                                )
                            )
                        }
                    }
                }
            }
        }

        viewBinding.rlLivePreviewEdit.setSafeClickListener {
            this.openLivePreviewDialog()
        }

        // The URL is the configured famousGiftUrl with "?giftId=" and the label's gift id
        // appended. For example, giftId 5 adds "?giftId=5".
        viewBinding.famousGift.setSafeClickListener {
            userInfo?.famousGiftLabel?.let {
                val famousGiftUrl = AppConfigManager
                    .getAppConfigInfo()?.h5Management?.famousGiftUrl + "?giftId=${it.giftId}"
                GameRouter.openWebView(famousGiftUrl)
            }
        }

        // Only the handlers for the current isSelf branch are ever registered, because bindClicks
        // runs once in onCreate.
        if (isSelf) {
            viewBinding.ivEdit.setSafeClickListener {
                withLoadedUserInfo(EditUserInfoOpener)
            }

            viewBinding.rlFriends.setSafeClickListener {
                withLoadedUserInfo(FriendsPageOpener)
            }

            viewBinding.rlFollows.setSafeClickListener {
                withLoadedUserInfo(FollowsPageOpener)
            }

            viewBinding.rlFans.setSafeClickListener {
                withLoadedUserInfo(FansPageOpener(this))
            }

            viewBinding.rlVisitors.setSafeClickListener {
                withLoadedUserInfo(VisitorsPageOpener(this))
            }
        } else {

            viewBinding.ivMore.setSafeClickListener {
                withLoadedUserInfo(MoreDialogOpener(this))
            }

            viewBinding.layoutFollowed.setSafeClickListener {
                withLoadedUserInfo(RetentionFollowOn(this))
            }

            viewBinding.layoutAddFollow.setSafeClickListener {
                withLoadedUserInfo(FollowGuard(this))
            }

            viewBinding.layoutSendGift.setSafeClickListener {
                withLoadedUserInfo(GiftDialogOpener(this))
            }

            viewBinding.layoutSendMessage.setSafeClickListener {
                withLoadedUserInfo(PrivateMessageOpener(this))
            }

            // The fee dialog gets the uid from the loaded details, and the tap does nothing before
            // they load.
            viewBinding.ivDetailCall.setSafeClickListener {
                userInfo?.uid?.let { userId ->
                    CallFeeInfoDialogFragment.newInstance(userId)
                        .show(this.supportFragmentManager, "feeDialog")
                }
            }
        }
    }

    /**
     * 更新直播状态
     */
    private fun updateLiveState(
        onLive: Int,
        streamId: String?,
        roomId: Int,
        avatar: String?,
        type: Int
    ) {
        // 是否在直播
        viewBinding.livingStateLayout.visibility = when (onLive) {
            // Only onLive equal to 1 shows the live badge, and in that case the call-state badge
            // is hidden too.
            1 -> View.VISIBLE
            else -> View.GONE
        }
        // 直播中隐藏用户状态
        if (onLive == 1) viewBinding.flItemCallState.visibility = View.GONE

        // A new listener replaces the old one on every update. While the layout is GONE it cannot
        // be tapped.
        viewBinding.livingStateLayout.setSafeClickListener(
            clickListener = EnterRoomAction(streamId,this,roomId,avatar,type)
        )
    }

    /**
     * 更新个人信息
     */
    private fun updateMineInfo(mineinfo: UserDetailsInfo) {
        // This block runs only when the viewed profile is the signed-in user's own. It hides the
        // call button and writes the fresh avatar and nickname back to UserSession.
        UserSession.getUserInfo()?.let { userInfo ->
            if (userInfo.uid == mineinfo.uid) {
                // 隐藏通话按钮
                viewBinding.ivDetailCall.visibility = View.GONE
                userInfo.avatar = mineinfo.avatar
                userInfo.userName = mineinfo.nickName
                UserSession.setUserInfo(userInfo)
            }
        }
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // Sends two independent requests, and their results reach the userInfo and cpDetail
        // observers separately.
        userViewModel.getUserDetailsInfo(targetUid)
        cpViewModel.cpDetail(targetUid.toString())
    }

    /**
     * Runs the action with the current LiveData value. If nothing has been delivered yet, the
     * click is silently ignored.
     */
    private fun withLoadedUserInfo(action: (UserDetailsInfo) -> Unit?) {
        userViewModel.userInfoLiveData.value?.let(action)
    }

    private fun openLivePreviewDialog() {
        // The dialog's listener ignores the time and content it receives and simply re-fetches the
        // preview. showNow commits the dialog synchronously.
        val previewDialog = LivePreviewDialog.newInstance(targetUid)
        previewDialog.setListener { time: String, content: String ->
            livePreviewViewModel.getLivePreview(targetUid)
        }
        previewDialog.showNow(this.supportFragmentManager, "livePreviewDialog")
    }

    /**
     * 清理svga标签
     */
    private fun clearSvgaLabels() {
        // Stops and clears each label animation before showLabelSvgasList removes the views. A
        // null child ends the loop, and a child without the SVGA view is skipped.
        val childCount = viewBinding.svgaLabelLayout.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = viewBinding.svgaLabelLayout.getChildAt(i) ?: break
                val svgaImg = child.findViewById<SVGAImageView>(R.id.mine_person_label_svga) ?: continue
                if (svgaImg.isAnimating) {
                    svgaImg.stopAnimation(true)
                }
                svgaImg.clear()
            }
        }
    }

    /**
     * 显示标签列表
     */
    private fun showLabelSvgasList(labelSVGAS: ArrayList<PersonalLabelSVGA>) {
        // Old labels are cleared and removed on every delivery, and then rebuilt. Labels with a
        // non-positive width or height are skipped. For example, sizes (60, 20) and (0, 20) add
        // only the first label.
        clearSvgaLabels();
        viewBinding.svgaLabelLayout.removeAllViews();
        if (labelSVGAS.isEmpty()) {
            viewBinding.svgaLabelLayout.visibility = View.GONE;
            return;
        }
        viewBinding.svgaLabelLayout.visibility = View.VISIBLE;

        labelSVGAS.forEach { label ->
            if ((label.svgaWidth > 0) && (label.svgaHeight > 0)) {
                val view = createLabelView(label)
                viewBinding.svgaLabelLayout.addView(view)
            }
        }
    }

    /**
     * 创建标签视图
     */
    private fun createLabelView(labelSVGA: PersonalLabelSVGA): View {
        // The view is inflated without a parent, so it has no layout params until they are set
        // explicitly below, in pixels converted from the label's dp size.
        val view = LayoutInflater.from(this).inflate(
            R.layout.mine_person_detail_svga_label_item, null, false
        )
        view.layoutParams = ViewGroup.LayoutParams(
            ConvertUtils.dp2px(labelSVGA.svgaWidth.toFloat()),
            ConvertUtils.dp2px(labelSVGA.svgaHeight.toFloat()),
        )
        // Stores the label on its view so that it can be recovered from the view later.
        view.tag = labelSVGA
        val svgaImg = view.findViewById<SVGAImageView>(R.id.mine_person_label_svga)
        // Decoding is asynchronous, and SvgaLabelCallback applies the result. A malformed
        // labelIcon leaves the view in place but with no animation.
        try {
            svgaLoader.decodeFromURL(
                URL(labelSVGA.labelIcon), SvgaLabelCallback(svgaImg), null);
        } catch (e: MalformedURLException) {
        }
        return view
    }

    /**
     * 设置照片墙
     */
    private fun showPhotoAlbumList(photoAlbumList: List<UserPhotoAlbum>?) {
        // The adapter is built only on the first call, along with the click listener, the
        // lifecycle observer and the indicator. Later calls just swap the data with setDatas.
        if (viewBinding.banner.adapter == null) {
            val banner = viewBinding.banner
            banner.adapter = PhotoAlbumBannerAdapter(photoAlbumList ?: emptyList())
            banner.setOnBannerListener { data, position ->
                val photos = (banner.adapter as? PhotoAlbumBannerAdapter)?.getPhotos()
                photos?.let {
                    val arrays = photos.map { it.picUrl }
                    PreviewLauncher.openImagePreview(this, arrays, position)
                }
            }
            // 监听生命周期
            banner.addBannerLifecycleObserver(this)

            val indicator = CircleIndicator(this)
            banner.setIndicator(indicator)
        } else {
            viewBinding.banner.setDatas(photoAlbumList)
        }
    }

    /**
     * When isHide is true the number is replaced by HIDDEN_TEXT. Otherwise formatIntCompact
     * renders it.
     */
    private fun setCountText(isHide: Boolean, num: Int, textView: TextView) {
        if (isHide) {
            textView.text = HIDDEN_TEXT
        } else {
            textView.text = num.formatIntCompact()
        }
    }

    /**
     * A notMessage value of 1 selects the mine_icon_not_hi icon, and any other value selects
     * mine_icon_hi.
     */
    private fun setNotMessageIcon(notMessage: Int) {
        viewBinding.ivHi.setImageResource(
            if (notMessage == 1) R.drawable.mine_icon_not_hi else R.drawable.mine_icon_hi
        )
    }

    /**
     * 更新关注状态
     */
    private fun updateFollowState(followStatus: Boolean, notFollow: Int? = null) {
        // Exactly one of the followed and add-follow layouts is shown at a time.
        if (followStatus) {
            viewBinding.layoutFollowed.visibility = View.VISIBLE
            viewBinding.layoutAddFollow.visibility = View.GONE
        } else {
            viewBinding.layoutFollowed.visibility = View.GONE
            viewBinding.layoutAddFollow.visibility = View.VISIBLE
        }

        // A null notFollow leaves the icon as it is. A value of 1 picks mine_icon_not_add, and any
        // other value picks mine_icon_add.
        notFollow?.let {
            viewBinding.ivFollow.setImageResource(
                if (it == 1) R.drawable.mine_icon_not_add else R.drawable.mine_icon_add
            )
        }
    }

    /**
     * 刷新用户信息
     */
    private fun refreshUserInfoView(userInfo: UserDetailsInfo) {
        // 用户状态 2 忙碌
        when (userInfo.userStatus) {
            // A status of 1 only shows the badge, keeping its current background and text. A
            // status of 2 also applies the busy style. Any other value leaves the badge untouched.
            1 -> viewBinding.flItemCallState.visibility = View.VISIBLE
            2 -> {
                viewBinding.flItemCallState.visibility = View.VISIBLE
                val tvBg: Int = com.valsafen.common.R.drawable.call_bg_state_busy
                val txt: String = getString(com.valsafen.common.R.string.common_user_state_busy)
                viewBinding.viewItemState.setBackgroundResource(tvBg)
                viewBinding.tvItemCallState.text = txt
            }
        }
        // 直播
        updateLiveState(
            userInfo.onLive,
            userInfo.streamId,
            userInfo.roomId,
            userInfo.avatar,
            userInfo.roomType
        )

        // All Glide loads in this block are skipped when the activity is no longer alive. The
        // visibility updates inside the block are skipped along with them.
        if (ContextUtils.isActivityAlive(this)) {
            Glide.with(this).load(userInfo.avatar)
                .transform(CenterCrop(), CircleBorderTransform(1f, Color.WHITE))
                .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                .into(viewBinding.ivAvatar)

            if (userInfo.famousGiftLabel != null) {
                Glide.with(this)
                    .load(userInfo.famousGiftLabel!!.label).into(viewBinding.famousGift)
                viewBinding.famousGift.visibility = View.VISIBLE
            } else {
                viewBinding.famousGift.visibility = View.GONE
            }
            Glide.with(this).load(userInfo.unionAdminUrl).into(viewBinding.ivAgencyOwner)
            // The badge is shown only for a non-empty URL, and a null or empty one hides it.
            viewBinding.ivAgencyOwner.visibility = if (!userInfo.unionAdminUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
            Glide.with(this).load(userInfo.rechargeAgentUrl).into(viewBinding.ivRechargeHost)
            viewBinding.ivRechargeHost.visibility = if (!userInfo.rechargeAgentUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        val headFrameLayout = viewBinding.userHeadWear;
        // The frame is hidden when its URL is null or blank. setHeadWear is still called with that
        // value.
        if (userInfo.headFrameUrl.isNullOrBlank()) {
            headFrameLayout.visibility = View.GONE;
        } else {
            headFrameLayout.visibility = View.VISIBLE;
        }

        viewBinding.userHeadWear.setHeadWear(userInfo.headFrameUrl)

        // relationVo must be present, because !! throws when it is null.
        val relationVo = userInfo.relationVo!!
        // The "new" badges appear only on the user's own profile and only when the increase is
        // above 0.
        viewBinding.tvFansNews.visibility = if (isSelf && (relationVo.increasedFansNum > 0)) View.VISIBLE else View.GONE;
        viewBinding.tvVisitorsNews.visibility = if (isSelf && (relationVo.increasedVisitorNum > 0)) View.VISIBLE else View.GONE;

        // Each count is shown as HIDDEN_TEXT when its hide flag is 1.
        setCountText(userInfo.hideFriendNum == 1, relationVo.friendsNum, viewBinding.tvFriendsSum)
        setCountText(userInfo.hideFollowNum == 1, relationVo.followsNum, viewBinding.tvFollowsSum)
        setCountText(userInfo.hideFansNum == 1, relationVo.fansNum, viewBinding.tvFansSum)
        setCountText(userInfo.hideVisitorNum == 1, relationVo.visitorNum, viewBinding.tvVisitorsSum)

        viewBinding.tvDetailName.text = userInfo.nickName
        viewBinding.detailUid.bindUser(userInfo.userShineVo!!, "#EEEEEE", true)
        if (!userInfo.signature.isNullOrBlank()) {
            viewBinding.tvDetailDesc.visibility = View.VISIBLE
            viewBinding.tvDetailDesc.text = userInfo.signature
        } else {
            viewBinding.tvDetailDesc.visibility = View.GONE
        }

        loadImage(viewBinding.ivCountry,userInfo.nationPic)

        // A gender of 1 or 2 sets the matching background. Any other value keeps the current
        // background.
        if (userInfo.gender == 1) {//男
            viewBinding.genderWithAgeView.setBackgroundResource(com.valsafen.common.R.drawable.live_bg_male)
        } else if (userInfo.gender == 2) {//女
            viewBinding.genderWithAgeView.setBackgroundResource(com.valsafen.common.R.drawable.live_bg_female)
        }

        viewBinding.genderWithAgeView.setGenderAndAge(userInfo.gender.toString(), userInfo.age)

        if (!userInfo.officialLabel.isNullOrBlank()) {
            viewBinding.ivOfficialLabel.visibility = View.VISIBLE;
            loadImage(viewBinding.ivOfficialLabel,userInfo.officialLabel?:"")
        } else {
            viewBinding.ivOfficialLabel.visibility = View.GONE;
        }

        viewBinding.personalDetailLabel.setLabels(userInfo.labelList, 22, true)

        // 更新关注状态
        updateFollowState(userInfo.follow, userInfo.notFollow)

        // 发消息图标
        setNotMessageIcon(userInfo.notPrivate)

    }

    /**
     * Skips the load when the activity is no longer alive. A null url is passed through to Glide.
     */
    private fun loadImage(view: ImageView,url: String?) {
        if (ContextUtils.isActivityAlive(this)) {
            Glide.with(this).load(url).into(view)
        }
    }

    /**
     * 初始化ViewBinding
     */
    override fun generateViewBinding(): UserDetailBinding {
        // Returns a new binding, separate from the one initView inflates and passes to
        // setContentView.
        return UserDetailBinding.inflate(layoutInflater)
    }

    private fun initRefreshLayout() {
        viewBinding.refreshLayout.apply {
            // Only pull-to-refresh is enabled, and loading more is turned off.
            setEnableRefresh(true)
            setEnableAutoLoadMore(false)
            setEnableLoadMore(false)
        }
    }

    private fun initViewPager() {
        // The adapter must be set before the mediator attaches, because attaching builds the tabs
        // from the adapter.
        viewBinding.viewPager.adapter = TabPagerAdapter(this, tabTitles, targetUid)

        tabLayoutMediator = TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.also { it.attach() }

        pageChangeCallback = PageChangeCallback(this).also { cb ->
            viewBinding.viewPager.registerOnPageChangeCallback(cb)
        }

        // A limit of 2 keeps both pages alive, so switching tabs never recreates a fragment.
        viewBinding.viewPager.offscreenPageLimit = 2
        // Selects initialTab in both the tab layout and the pager. getTabAt returns null for an
        // index out of range, and the select is then skipped.
        viewBinding.tabLayout.getTabAt(initialTab)?.select()
        viewBinding.viewPager.setCurrentItem(initialTab)

        // On the user's own profile the pager's padding is removed, because the bottom action bar
        // is hidden there.
        if (isSelf) {
            viewBinding.viewPager.setPadding(0,0,0,0)
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Each tab gets a centred 16sp TextView. PageChangeCallback relies on this TextView to
        // recolor the titles.
        tab.customView = TextView(applicationContext).apply {
            gravity = Gravity.CENTER
            text = tabTitles[position]
            textSize = 16f
        }
    }

    /**
     * 更新编辑按钮可见性
     */
    private fun updateEditVisibility() {
        if (isSelf) {
            viewBinding.ivEdit.visibility = View.VISIBLE
            viewBinding.ivMore.visibility = View.GONE
        } else {
            viewBinding.ivEdit.visibility = View.GONE
            viewBinding.ivMore.visibility = View.VISIBLE
        }
    }

    /**
     * 显示CP列表
     */
    private fun showCpListView(cpDetailInfo: List<CPDetailInfo>) {
        // The span count equals the list size, so all CP entries sit in one row. For example,
        // three entries give three columns.
        viewBinding.recyclerViewCp.layoutManager = GridLayoutManager(viewBinding.recyclerViewCp.context, cpDetailInfo.size)
        viewBinding.recyclerViewCp.adapter = cpAdapter;
        cpAdapter.setOnItemClickListener { adapter, view, position ->
            if ((position < 0) || (position >= cpAdapter.getItemCount())) return@setOnItemClickListener
            cpAdapter.getItem(position).halfInfo?.let {
                MineRouter.navigateToUserDetails(it.uid)
            }
        };
        // Taps on either the copy icon or the id text copy that CP's uid to the clipboard.
        cpAdapter.addChildClickViewIds(R.id.mine_img_user_cp_copy_id, R.id.mine_tv_user_cp_user_id);
        cpAdapter.setOnItemChildClickListener { adapter, view, position ->
            if ((position < 0) || (position >= cpAdapter.getItemCount())) return@setOnItemChildClickListener
            cpAdapter.getItem(position).halfInfo?.let {
                ClipboardUtils.copyToClipboard(this, it.uid.toString())
            }
        }
        cpAdapter.setList(cpDetailInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a non-empty targetUid query parameter is applied. A missing one leaves targetUid at
        // 0.
        intent?.data?.let { uri ->
            uri.getQueryParameter("targetUid")?.let { id ->
                if (id.isNotEmpty()) {
                    targetUid = id.toInt()
                }
            }
        }
        // ARouter injection runs after targetUid has been parsed from the URI.
        ARouter.getInstance().inject(this)
        // initData must come first because initView and bindClicks read isSelf. The observers are
        // attached last, after the views they update exist.
        initData()
        initView()
        bindClicks()
        observeViewModels()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1000 with RESULT_OK re-fetches the details, and the CP data is left as
        // it is.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            userViewModel.getUserDetailsInfo(targetUid)
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs many times, so the check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Details and CP data reload on every resume, including the first one after onCreate.
        loadData()
    }

    override fun onStop() {
        // Registration is restored in onResume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This second check covers the case where onStop did not unregister before destruction.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Releases the pager callback and the tab mediator created in initViewPager.
        detachPagerCallbacks()
    }

    /**
     * @return true:隐藏标题栏
     */
    override fun hideTitleBar(): Boolean {
        // Always true, so this screen uses its own titleBar instead.
        return true
    }

    /**
     * 打开礼物面板
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenGiftPanelFromDisplayEvent(event: OpenGiftPanelFromDisplayEvent) {
        // Opens the gift panel aimed at targetUid with the event's gift id and count. It is
        // received only while registered, between onResume and onStop.
        val fragment = GiftDialogFragment.newInstance(
            type = 1, roomId = 0, userId = targetUid, hostId = 0, selectedGiftId = event.giftId,
            giftCount = event.giftCount
        )
        fragment.showNow(supportFragmentManager, "GiftDialogFragment")
        // The send callback, GiftPathPlayer, is attached after showNow has committed the dialog.
        fragment.setSendCallback(GiftPathPlayer)
    }
}
