/*
 * Shows the signed-in user's profile page: avatar, name, relation counts, wealth and charm levels,
 * a grid of feature tabs and a list of menu rows that open other screens or web pages. Each resume
 * and each pull-to-refresh asks UserViewModel for user info, and one observer copies the result
 * into UserSession and redraws every header view, the tab grid and the visible rows. Clicks on
 * tabs and rows first check UserSession.isLoggedIn, then mostly read the latest LiveData value and
 * return early while none is loaded. Logout asks for confirmation, waits one second, clears the
 * session and posts a LoginOutEvent on the default EventBus.
 */
package com.valsafen.mine

import app.mine.adapter.MineTabAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.valsafen.network.business.entity.LOGOUT_TYPE_NORMAL
import com.valsafen.network.business.entity.LOGOUT_TYPE_USER_LOGOUT
import mine.binding.MinePageBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.valsafen.base.view.BaseActivity
import com.valsafen.base.widget.McDialog
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.common.utils.formatIntCompact
import com.valsafen.common.utils.isFragmentAlive
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.common.utils.showToast
import com.valsafen.mine.viewmodel.SignViewModel
import com.valsafen.mine.viewmodel.UserViewModel
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.MineTabInfo
import com.valsafen.track.TrackEventRecorder
import com.valsafen.widget.SigninDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.image.CircleBorderTransform
import app.nav.MineRouter
import app.nav.LoginRouter
import app.nav.GameRouter
import org.greenrobot.eventbus.EventBus
import app.user.AppConfigManager
import app.user.UserSession

@SuppressLint("SetTextI18n")
@Route(path = "/mine/MineFlutterFragment")
@AndroidEntryPoint
class MineFragment :
    Hilt_MineFragment(),
    View.OnClickListener {

    /**
     * Set in onCreateView and read by every later callback, so no method that touches it may run
     * before the view is created.
     */
    private lateinit var viewBinding: MinePageBinding

    // Only the first load shows the blocking progress dialog.
    private var isActive = true

    /**
     * Both view models are scoped to this fragment, so they survive view recreation while the
     * fragment instance lives.
     */
    private val userViewModel: UserViewModel by viewModels()
    private val signViewModel: SignViewModel by viewModels()

    /**
     * Created once per fragment instance and reused when the view is rebuilt; updateTabList
     * replaces its whole list each time.
     */
    private val tabAdapter by lazy { MineTabAdapter() }

    /**
     * The binding is stored before the root is returned, so onViewCreated can already use it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = MinePageBinding.inflate(inflater, container, false)
        .also { viewBinding = it }.root

    /**
     * Runs after onViewCreated, so the observers are in place before this first request; every
     * return to the page reloads the data again.
     */
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }

    /**
     * Order matters: the adapter must be attached before observers can call updateTabList, and
     * listeners are set before any data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupRecyclerView()
        setupClickListeners()
        observeViewModels()
    }

    private fun refreshUserInfo() {
        userViewModel.getUserInfo()
    }

    private fun setupClickListeners() {
        // A pull-to-refresh only starts the request; the spinner is stopped by finishRefresh in
        // the success and error observers.
        viewBinding.refreshLayout.setOnRefreshListener { refreshUserInfo() }

        viewBinding.questionItem.setSafeClickListenerIfNone { MineRouter.navigateToFeedback() }
        viewBinding.serviceItem.setSafeClickListenerIfNone { MineRouter.navigateToServiceList() }
        viewBinding.exitItem.setOnClickListener(this)

        viewBinding.userAvatar.setOnClickListener(this)
        viewBinding.avatarArrow.setOnClickListener(this)
        viewBinding.friendsLayout.setOnClickListener(this)
        viewBinding.followsLayout.setOnClickListener(this)
        viewBinding.fansLayout.setOnClickListener(this)
        viewBinding.visitorsLayout.setOnClickListener(this)
        viewBinding.anchorCenterItem.setOnClickListener(this)
        viewBinding.blackHouseItem.setOnClickListener(this)
        viewBinding.liveItem.setOnClickListener(this)
        viewBinding.settingItem.setOnClickListener(this)
        viewBinding.languageItem.setOnClickListener(this)
        viewBinding.aboutUsItem.setOnClickListener(this)
        viewBinding.richLayout.setOnClickListener(this)
        viewBinding.charmLayout.setOnClickListener(this)
    }

    private fun setupRecyclerView() {
        viewBinding.tabRecycler.apply {
            // Item animations are off, so replacing the list on every user-info update redraws the
            // grid without flashing; four columns give, for example, two full rows for the eight
            // default tabs.
            setHasFixedSize(true)
            itemAnimator = null
            adapter = tabAdapter
            layoutManager = GridLayoutManager(context, 4)
        }
        // The adapter reports a position, not an id, because tab 5 is optional: without it,
        // position 4 holds the tab with id 6.
        tabAdapter.setOnItemClickListener { _, _, position -> onTabItemClick(position) }
        // Builds the grid before any user info exists, so only the fixed tabs appear until the
        // observer rebuilds it.
        updateTabList(false)
    }

    private fun onTabItemClick(position: Int) {
        // When UserSession.isLoggedIn is true, the cancelable login screen opens and no tab action
        // runs.
        if (UserSession.isLoggedIn) {
            LoginRouter.openLoginCancelable(true)
            return
        }
        val tabItem = tabAdapter.getItem(position)
        // Dispatch is by the tab's id set in updateTabList; ids with no branch do nothing.
        when (tabItem.id) {
            1 -> {
                // Returns without tracking or navigating while no user info has been loaded yet;
                // most branches below follow the same rule.
                val userInfo = userViewModel.userInfoLiveData.value ?: return
                trackEvent("MePage_Operation", "wallet")
                MineRouter.navigateToUserWallet()
            }

            2 -> {
                val userInfo = userViewModel.userInfoLiveData.value ?: return
                trackEvent("MePage_Operation", "vip")
                // The tab parameter is the VIP title, or empty when it is null, so the URL then
                // ends in "tab=".
                GameRouter.openWebView(userInfo.vipUrl + "?from=Mepage&tab=" + (userInfo.vipTitle ?: ""))
            }

            3 -> {
                if (userViewModel.userInfoLiveData.value != null) {
                    trackEvent("MePage_Operation", "shop")
                    MineRouter.navigateToStore()
                }
            }

            4 -> {
                val userInfo = userViewModel.userInfoLiveData.value ?: return
                trackEvent("MePage_Operation", "bag")
                MineRouter.navigateToBackpack()
            }

            5 -> {
                val userInfo = userViewModel.userInfoLiveData.value ?: return
                // Also returns when no app config is cached, since the web page URL comes from it.
                val config = AppConfigManager.getConfigInfo() ?: return
                GameRouter.openWebView(config.h5Management.unionManageUrl)
            }

            6 -> {
                val userInfo = userViewModel.userInfoLiveData.value ?: return
                GameRouter.openWebView(userInfo.inviteUrl)
            }

            7 -> {
                val userInfo = userViewModel.userInfoLiveData.value ?: return
                trackEvent("MePage_Operation", "fansgroup")
                MineRouter.navigateToFansClubDetail()
            }

            8 -> {
                val userInfo = userViewModel.userInfoLiveData.value ?: return
                // A family id of 0 opens the family web page with familyId=0 appended; any other
                // id opens the native family screen for that id.
                if (UserSession.userInfo?.familyId == 0) {
                    val config = AppConfigManager.getConfigInfo()
                    val familyUrl = config?.h5Management?.familyUrl + "?familyId=0"
                    GameRouter.openWebView(familyUrl)
                } else {
                    MineRouter.navigateToFamilyInfo(UserSession.userInfo?.familyId!!)
                }
            }

            // Does not need loaded user info; the result arrives through signCheckLiveData and
            // shows the sign-in dialog.
            9 -> signViewModel.signCheck()

            10 -> {
                val userInfo = userViewModel.userInfoLiveData.value ?: return
                val config = AppConfigManager.getConfigInfo() ?: return
                GameRouter.openWebView(config.h5Management.bdOrBdAdminUrl)
            }

            11 -> {
                val userInfo = userViewModel.userInfoLiveData.value ?: return
                val config = AppConfigManager.getConfigInfo() ?: return
                GameRouter.openWebView(config.h5Management.unionAppFormUrl)
            }
        }
    }

    private fun observeViewModels() {
        // Runs on every successful load and is the only place the header, tab grid and rows are
        // redrawn; it also stores the info in UserSession for other screens.
        userViewModel.userInfoLiveData.observe(viewLifecycleOwner) { userInfo ->
            UserSession.userInfo = userInfo
            finishRefresh()
            // The red dot is only ever shown here; tapping the settings row hides it, but the next
            // load shows it again while either guide flag is still true.
            if (userInfo.generalGuide || userInfo.languageGuide) {
                viewBinding.settingRedPoint.visibility = View.VISIBLE
            }
            // Glide.with(this) is only called while the fragment is alive, as each image load
            // below is guarded the same way.
            if (isFragmentAlive(this)) {
                Glide.with(this)
                    .load(userInfo.avatar)
                    .transform(CenterCrop(), CircleBorderTransform(1f, Color.WHITE))
                    .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                    .into(viewBinding.userAvatar)
            }
            viewBinding.headWearView.setHeadWear(userInfo.headWear)
            // Tapping the name view opens the same VIP page as tab 2, built with the same URL
            // rule.
            viewBinding.userNameView.setUserInfo(userInfo.userName, userInfo.vipLevel, userInfo.isOnDiscounts) {
                trackEvent("MePage_Operation", "vip")
                GameRouter.openWebView(userInfo.vipUrl + "?from=Mepage&tab=" + (userInfo.vipTitle ?: ""))
            }
            // The ID and the four counts show real values only when UserSession.isLoggedIn is
            // false; otherwise they show blanks or "--".
            viewBinding.userIdText.text = if (UserSession.isLoggedIn) "" else "ID:${userInfo.uid}"
            if (UserSession.isLoggedIn) {
                viewBinding.friendsSumText.text = "--"
                viewBinding.followsSumText.text = "--"
                viewBinding.fansSumText.text = "--"
                viewBinding.visitorsSumText.text = "--"
            } else {
                viewBinding.friendsSumText.text = userInfo.relationVo.friendsNum.formatIntCompact()
                viewBinding.followsSumText.text = userInfo.relationVo.followsNum.formatIntCompact()
                viewBinding.fansSumText.text = userInfo.relationVo.fansNum.formatIntCompact()
                viewBinding.visitorsSumText.text = userInfo.relationVo.visitorNum.formatIntCompact()
                // The badges show only for a positive increase, for example 3 new fans shows it
                // and 0 hides it; they are hidden again when the row is tapped.
                viewBinding.fansNewsText.visibility = if (userInfo.relationVo.increasedFansNum > 0) View.VISIBLE else View.GONE
                viewBinding.visitorsNewsText.visibility = if (userInfo.relationVo.increasedVisitorNum > 0) View.VISIBLE else View.GONE
            }
            if (isFragmentAlive(this)) {
                Glide.with(this)
                    .load(userInfo.wealth?.levelBackgroundUrl)
                    .transform(CenterCrop(), RoundedCorners(dpToPxScreen(10f).toInt()))
                    .into(viewBinding.richIconBg)
                Glide.with(this)
                    .load(userInfo.wealth?.danTagUrl)
                    .into(viewBinding.richIcon)
                // Shows "LV." plus the wealth level number, or "LV.--" under the same login check
                // as the counts; the charm line below writes the test the other way round with the
                // same effect.
                viewBinding.richGradeText.text = if (UserSession.isLoggedIn) "LV.--" else "LV." + userInfo.wealth.levelNum
            }
            if (isFragmentAlive(this)) {
                Glide.with(this)
                    .load(userInfo.charm?.levelBackgroundUrl)
                    .transform(CenterCrop(), RoundedCorners(dpToPxScreen(10f).toInt()))
                    .into(viewBinding.charmIconBg)
                Glide.with(this)
                    .load(userInfo.charm?.danTagUrl)
                    .into(viewBinding.charmIcon)
                viewBinding.charmGradeText.text = if (!UserSession.isLoggedIn) "LV." + userInfo.charm.levelNum else "LV.--"
            }
            // Rebuilt after UserSession and the LiveData value are set, so the BD and union-apply
            // tabs, which read that value, can appear.
            updateTabList(userInfo.boolUnionPresident)
            // Exactly one of the live row and the anchor-center row is visible, chosen by
            // isAnchor.
            if (userInfo.isAnchor) {
                viewBinding.liveItem.visibility = View.GONE
                viewBinding.anchorCenterItem.visibility = View.VISIBLE
            } else {
                viewBinding.liveItem.visibility = View.VISIBLE
                viewBinding.anchorCenterItem.visibility = View.GONE
            }
            // The row is only visible for role 1; its click handler also needs a non-blank
            // darkUrl.
            viewBinding.blackHouseItem.visibility = if (userInfo.role == 1) View.VISIBLE else View.GONE
        }

        userViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Stops the refresh spinner on failure too, so a failed pull does not leave it
            // spinning.
            finishRefresh()
            mActivity.showToast(it)
        }

        userViewModel.loadingLiveData.observe(viewLifecycleOwner) { showLoading ->
            if (isActive && mActivity is BaseActivity) {
                if (showLoading) {
                    (mActivity as BaseActivity).showProgress()
                } else {
                    (mActivity as BaseActivity).dismissProgress()
                    // Cleared on the first dismiss, so later loads from resume or pull-to-refresh
                    // never block the screen with the dialog.
                    isActive = false
                }
            }
        }

        // Each emission shows a new dialog under the tag "sign_dialog", built from the remind
        // switch and today's sign state.
        signViewModel.signCheckLiveData.observe(viewLifecycleOwner) { result ->
            SigninDialogFragment.newInstance(result.remindSwitch, result.todayIsSign, false)
                .show(childFragmentManager, "sign_dialog")
        }
    }

    private fun scheduleLogout(v: View?) {
        // Posted on the exit row's handler, so the logout runs on the main thread one second after
        // the user confirms.
        viewBinding.exitItem.postDelayed({ performLogout() }, 1000L)
    }

    private fun performLogout() {
        // Clears the cached user and the rong token before the event is posted, so any subscriber
        // to LoginOutEvent on the default bus sees an empty session.
        UserSession.userInfo = null
        UserSession.rongToken = ""
        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_NORMAL, "", LOGOUT_TYPE_USER_LOGOUT))
    }

    private fun trackEvent(eventId: String, operation: String) {
        // Sends an empty uid when no user info has been loaded yet.
        val uid = userViewModel.userInfoLiveData.value?.let { it.uid.toString() } ?: ""
        TrackEventRecorder.enqueue(uid, eventId, operation)
    }

    private fun initView() {
        // Only pull-to-refresh is used; load-more and auto load-more are both turned off.
        viewBinding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableAutoLoadMore(false)
            setEnableLoadMore(false)
        }
    }

    /**
     * Called from both the success and the error observer; finishRefresh is only called while a
     * refresh is running.
     */
    fun finishRefresh() {
        if (viewBinding.refreshLayout.isRefreshing()) {
            viewBinding.refreshLayout.finishRefresh()
        }
    }

    /**
     * Rebuilds the whole tab list from scratch. With no user info and boolUnionPresident false it
     * has 8 tabs (ids 1-4 and 6-9); a union president with unionRole 2 or 3 on the apply whitelist
     * gets all 11, laid out as rows of 4, 4 and 3.
     */
    fun updateTabList(boolUnionPresident: Boolean) {
        val tabList = arrayListOf<MineTabInfo>()
        tabList.add(MineTabInfo(1, getString(R.string.mine_wallet), R.drawable.mine_icon_wallet, R.color.mine_color_87C4FF))
        tabList.add(MineTabInfo(2, getString(R.string.mine_VIP), R.drawable.mine_icon_vip, R.color.mine_color_FFE400))
        tabList.add(MineTabInfo(3, getString(R.string.mine_mall), R.drawable.mine_icon_mall, R.color.mine_color_FFDC7D))
        tabList.add(MineTabInfo(4, getString(R.string.mine_backpack), R.drawable.mine_icon_backpack, R.color.mine_color_87FFC9))
        if (boolUnionPresident) {
            tabList.add(MineTabInfo(5, getString(R.string.mine_union_manage), R.drawable.mine_icon_union, R.color.mine_color_87C4FF))
        }
        tabList.add(MineTabInfo(6, getString(R.string.mine_invite_friend), R.drawable.mine_icon_invite, R.color.mine_color_FFA756))
        tabList.add(MineTabInfo(7, getString(R.string.mine_fans_club_title), R.drawable.mine_icon_fans_club, R.color.mine_color_FF72A6))
        tabList.add(MineTabInfo(8, getString(R.string.mine_family), R.drawable.mine_icon_family, R.color.mine_color_FFE727))
        tabList.add(MineTabInfo(9, getString(R.string.mine_day_sign), R.drawable.mine_icon_sign, R.color.mine_color_FF5656))
        // Reads the LiveData's current value; during the first call from setupRecyclerView it is
        // null, so tabs 10 and 11 are left out.
        val userInfo = userViewModel.userInfoLiveData.value
        if (userInfo != null && userInfo.unionRole in listOf(2, 3)) {
            tabList.add(MineTabInfo(10, "BD", R.drawable.mine_icon_bd, R.color.mine_color_9A97FC))
        }
        if (userInfo != null && userInfo.inUnionApplyWhitelist) {
            tabList.add(MineTabInfo(11, getString(R.string.mine_apply_union), R.drawable.mine_icon_apply_union, R.color.mine_color_B69AFF))
        }
        tabAdapter.setList(tabList)
    }

    /**
     * Handles every row registered in setupClickListeners; when UserSession.isLoggedIn is true, it
     * opens the login screen and no row action runs.
     */
    override fun onClick(v: View?) {
        if (UserSession.isLoggedIn) {
            LoginRouter.openLoginCancelable(true)
            return
        }
        if (v == viewBinding.exitItem) {
            trackEvent("MePage_Operation", "logout")
            // Logging out waits for the dialog's first button, which schedules the delayed logout;
            // the event is tracked even if the user cancels.
            val dialog = McDialog()
            dialog.setContent(mActivity.getString(R.string.mine_exit_account))
            dialog.setFirstButton { view -> scheduleLogout(view) }
            dialog.showNow(childFragmentManager, "exitAccountDialog")
        } else if (v == viewBinding.userAvatar) {
            // The avatar and its arrow both open the user's detail page and need loaded user info
            // for the uid.
            val userInfo = userViewModel.userInfoLiveData.value ?: return
            MineRouter.navigateToUserDetails(userInfo.uid)
        } else if (v == viewBinding.avatarArrow) {
            val userInfo = userViewModel.userInfoLiveData.value ?: return
            MineRouter.navigateToUserDetails(userInfo.uid)
        } else if (v == viewBinding.friendsLayout) {
            MineRouter.navigateToFriends()
        } else if (v == viewBinding.followsLayout) {
            MineRouter.navigateToFollows()
        } else if (v == viewBinding.fansLayout) {
            // Hides the new-fans badge before leaving; the next load shows it again if the server
            // still reports an increase.
            viewBinding.fansNewsText.visibility = View.GONE
            MineRouter.navigateToFans()
        } else if (v == viewBinding.visitorsLayout) {
            val userInfo = userViewModel.userInfoLiveData.value ?: return
            viewBinding.visitorsNewsText.visibility = View.GONE
            MineRouter.navigateToVisitors(userInfo.uid, userInfo.visitorStealth)
        } else if (v == viewBinding.anchorCenterItem) {
            val userInfo = userViewModel.userInfoLiveData.value ?: return
            MineRouter.navigateToAnchorCenter()
        } else if (v == viewBinding.blackHouseItem) {
            val userInfo = userViewModel.userInfoLiveData.value ?: return
            if (!userInfo.darkUrl.isNullOrBlank()) {
                GameRouter.openWebView(userInfo.darkUrl)
            }
        } else if (v == viewBinding.liveItem) {
            val userInfo = userViewModel.userInfoLiveData.value ?: return
            MineRouter.navigateToAnchorCert(userInfo.bindPhone, 0)
        } else if (v == viewBinding.settingItem) {
            val userInfo = userViewModel.userInfoLiveData.value ?: return
            // Stores false under "mine_setting_red_point" and hides the dot before opening
            // settings with the current user info.
            PrefsHelper.cache.putBoolean("mine_setting_red_point", false)
            viewBinding.settingRedPoint.visibility = View.GONE
            MineRouter.navigateToSetWithUserInfo(userInfo)
        } else if (v == viewBinding.languageItem) {
            MineRouter.navigateToSwitchLanguage()
        } else if (v == viewBinding.aboutUsItem) {
            MineRouter.navigateToAboutUs()
        } else if (v == viewBinding.richLayout) {
            val userInfo = userViewModel.userInfoLiveData.value ?: return
            // The wealth and charm rows each open their own skipUrl from the loaded user info.
            GameRouter.openWebView(userInfo.wealth.skipUrl)
        } else if (v == viewBinding.charmLayout) {
            val userInfo = userViewModel.userInfoLiveData.value ?: return
            GameRouter.openWebView(userInfo.charm.skipUrl)
        }
    }
}
