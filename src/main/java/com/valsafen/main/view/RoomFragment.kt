/*
 * Shows a tabbed home screen: a ViewPager2 with five pages is bound to a TabLayout through a
 * TabLayoutMediator, and header buttons lead to search, ranking, starting a live room, login, the
 * birthday gift and the service list. Setup runs in onViewCreated (feature flag, then initView,
 * then observers). onDestroyView undoes it: EventBus, adapter, page callback, tab views, mediator
 * and dialog. The start-live button only calls getLastCreateRoom, and the lastCreateRoomLiveData
 * observer then enters the room, so the request and its outcome live in two places. A weakly held
 * page callback restyles the tab labels and header background on every page switch, and a
 * GameTabEvent jumps to the game page.
 */
package com.valsafen.main.view

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.valsafen.BaseApplication
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.model.GameTabEvent
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.main.R
import com.valsafen.main.viewmodel.MainViewModel
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.track.TrackEventRecorder
import com.valsafen.utils.ChatRoomUtils
import com.valsafen.viewmodel.SystemViewModel
import com.valsafen.widget.BirthdayGiftDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.main.binding.RoomFragmentBinding
import app.nav.CallRouter
import app.nav.LoginRouter
import app.nav.MainRouter
import app.nav.MineRouter
import app.user.AppConfigManager
import app.user.PlayerHolder
import app.user.UserSession
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class RoomFragment : Hilt_RoomFragment() {

    private lateinit var viewBinding: RoomFragmentBinding

    private var mRoomPageChangeCallback: RoomPageChangeCallback? = null
    private var mTabLayoutMediator: TabLayoutMediator? = null

    var featureEnabled = false

    fun loadFeatureFlag() {
        // Recomputed every time the view is created, so it reflects the module state at the latest
        // onViewCreated.
        featureEnabled = BaseApplication.isModuleGameInstalled()
    }

    private val mainViewModel: MainViewModel by viewModels()
    private val systemViewModel: SystemViewModel by viewModels()
    private var birthdayGiftDialog: BirthdayGiftDialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registration is tied to the view's lifetime: the matching unregister is in
        // onDestroyView, checked with isRegistered first, so tabChangeEvent only arrives while
        // viewBinding has been inflated.
        EventBus.getDefault().register(this)
        viewBinding = RoomFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        // Cleared before super.onDestroyView so ViewPager2 releases its pages while the binding
        // still points at live views.
        viewBinding.vpRoom.adapter = null

        mRoomPageChangeCallback?.let {
            viewBinding.vpRoom.unregisterOnPageChangeCallback(it)
        }

        // Each tab's custom TextView from configureTab is cleared before detaching, so the tabs
        // hold no views from this destroyed layout.
        mTabLayoutMediator?.let { mediator ->
            for (i in 0 until viewBinding.tabRoom.tabCount) {
                viewBinding.tabRoom.getTabAt(i)?.customView = null
            }
            mediator.detach()
        }

        // dismissAllowingStateLoss is used because teardown can happen after state was saved, when
        // a plain dismiss would throw.
        birthdayGiftDialog?.dismissAllowingStateLoss()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Calling toString on a null uid yields the text "null", so a logged-out exposure is still
        // recorded, with "null" as the id.
        TrackEventRecorder.enqueue(
            UserSession.getUserInfo()?.uid.toString(),
            "Homepage_Exposure",
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBarExt.initFragmentImmersionBar(this, R.id.main_rl_room_title)
        loadFeatureFlag()
        initView()
        observeViewModels()
    }

    // Track helper
    private fun trackHomepageEvent(type: String) {
        val uid = UserSession.getUserInfo()?.uid.toString()
        TrackEventRecorder.enqueue(uid, "Homepage_Click", type)
    }

    private fun onBirthdayClick(v: android.view.View) {
        // Any dialog still showing is dismissed first, so repeated taps leave only one instance on
        // screen.
        birthdayGiftDialog?.dismissAllowingStateLoss()
        birthdayGiftDialog = BirthdayGiftDialogFragment.newInstance(true)
        birthdayGiftDialog?.show(mActivity.supportFragmentManager, "BirthdayGiftDialogFragment")
    }

    private fun configureTab(
        list: List<String>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // The initial style, 16sp bold, matches the selected style in RoomPageChangeCallback;
        // unselected tabs only get their lighter colour and normal typeface after the first
        // onPageSelected.
        val textView = TextView(mActivity).apply {
            gravity = Gravity.CENTER
            text = list[position]
            textSize = 16f
            typeface = Typeface.DEFAULT_BOLD
        }
        tab.customView = textView
    }

    private fun observeViewModels() {
        // ViewModel错误处理
        mainViewModel.errorLiveData.observe(viewLifecycleOwner) {
            ContextUtils.showToast(mActivity, it)
        }
        systemViewModel.errorLiveData.observe(viewLifecycleOwner) {
            ContextUtils.showToast(mActivity, it)
        }

        // 开播流程：获取上次创建的房间信息
        systemViewModel.lastCreateRoomLiveData.observe(viewLifecycleOwner) { roomInfo ->
            if (!isAdded || activity == null) return@observe
            LiveRoomCacheInfo.voiceVideoType = roomInfo.voiceVideoType
            // A room under maintenance is re-entered with its own id (reEnter true, type 2,
            // identityType 2); any other value starts a fresh entry with roomId 0, type 0 and
            // identityType 1. With no user info, hostUserId falls back to 0 in both branches.
            if (roomInfo.isMaintain == 1) {
                val enterRoomParams = EnterRoomParams(
                    streamId = roomInfo.streamId,
                    hostUserId = UserSession.getUserInfo()?.uid ?: 0,
                    roomId = roomInfo.roomId.toInt(),
                    null,
                    reEnter = true,
                    type = 2,
                    identityType = 2,
                    isMaintain = 1
                )
                ChatRoomUtils.enterRoom(enterRoomParams)
            } else {
                val enterRoomParams = EnterRoomParams(
                    streamId = roomInfo.streamId,
                    hostUserId = UserSession.getUserInfo()?.uid ?: 0,
                    roomId = 0,
                    null,
                    reEnter = false,
                    identityType = 1,
                    type = 0
                )
                ChatRoomUtils.enterRoom(enterRoomParams)
            }
        }

        // 生日检测结果观察
        mainViewModel.birthdayCheckLiveData.observe(viewLifecycleOwner) { birthdayInfo ->
            if (birthdayInfo.showPopup) {
                // Only ever set to VISIBLE here, so once a result asks for the popup, the icon
                // stays shown for the rest of this view's life.
                viewBinding.ivBirthday.visibility = View.VISIBLE
            }
        }

        if(!UserSession.isLoggedIn()){
            mainViewModel.birthdayCheck()
        }
    }

    private fun initView() {
        viewBinding.tvRoomLogin.visibility = if (UserSession.isLoggedIn()) View.VISIBLE else View.GONE

        viewBinding.ivBirthday.setOnClickListener { onBirthdayClick(it) }

        val list = listOf(
            getString(R.string.main_type_discovery),
            getString(R.string.main_type_country),
            getString(R.string.main_type_pk),
            getString(R.string.main_tab_game),
            getString(R.string.main_tab_user_online)
        )
        // The order of this list fixes the page order: createFragment's positions and the index 3
        // used by tabChangeEvent both depend on it.
        viewBinding.vpRoom.adapter = RoomPagerAdapter(this, list)

        val mediatorStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            configureTab(list, tab, position)
        }

        // The adapter must already be set when attach runs, because TabLayoutMediator reads it to
        // build the tabs and fails without one.
        mTabLayoutMediator = TabLayoutMediator(viewBinding.tabRoom, viewBinding.vpRoom, mediatorStrategy)
        mTabLayoutMediator?.attach()

        // The callback holds the fragment only weakly, and it is unregistered in onDestroyView.
        mRoomPageChangeCallback = RoomPageChangeCallback(this)
        viewBinding.vpRoom.registerOnPageChangeCallback(mRoomPageChangeCallback!!)

        viewBinding.vpRoom.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        // Relies on ViewPager2's first child being its internal RecyclerView. With five pages, a
        // cache of four plus the visible page can keep every page's view without rebinding.
        val recyclerView = viewBinding.vpRoom.getChildAt(0) as RecyclerView
        recyclerView.itemAnimator = null
        recyclerView.setItemViewCacheSize(4)

        // 房间搜索
        viewBinding.llRoomSearch.setSafeClickListenerIfNone {
            trackHomepageEvent("search")
            MainRouter.openSearch()
        }
        // 房间排行
        viewBinding.ivRank.setSafeClickListenerIfNone {
            MainRouter.openRankingList()
        }

        viewBinding.ivRoomStartLive.setSafeClickListenerIfNone {
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@setSafeClickListenerIfNone
            }

            if(PlayerHolder.getInstance().isEnabled){
                return@setSafeClickListenerIfNone
            }

            if(PlayerHolder.getInstance().mode == 0){
                ChatRoomUtils.resetCurrentRoomId()
            }

            // The result is handled by the lastCreateRoomLiveData observer
            systemViewModel.getLastCreateRoom()
        }

        viewBinding.tvRoomLogin.setSafeClickListenerIfNone {
            LoginRouter.openLoginCancelable(true)
        }

        val configInfo = AppConfigManager.getConfigInfo()
        // The service entry appears only when switchManagement exists and boolHomeContactOpen is
        // true; otherwise it keeps the visibility set in the layout.
        configInfo?.switchManagement?.let {
            if (it.boolHomeContactOpen) {
                viewBinding.ivRoomService.visibility = View.VISIBLE
                viewBinding.ivRoomService.setSafeClickListenerIfNone {
                    MineRouter.navigateToServiceList()
                }
            }
        }
    }


    // main页-房间轮播-适配器
    class RoomPagerAdapter(
        fragment: Fragment,
        val tabs: List<String>
    ) : FragmentStateAdapter(fragment) {

        /**
         * The count comes from the tabs list, so with five titles position 4, and any higher
         * position, falls to the else branch.
         */
        override fun getItemCount() = tabs.size

        override fun createFragment(position: Int): Fragment {
            // A new instance is returned on every call; FragmentStateAdapter restores saved page
            // state by item id, not by reusing these objects.
            return when (position) {
                0 -> DiscoverFragment()
                1 -> CountryFragment()
                2 -> PkFragment()
                3 -> GameCenterFragment()
                else -> CallRouter.getCallTabFragment()
            }
        }
    }


    class RoomPageChangeCallback(fragment: RoomFragment) :
        ViewPager2.OnPageChangeCallback() {
        val fragmentRef = WeakReference<RoomFragment>(fragment)

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // Once the fragment has been collected, the callback does nothing.
            val fragment = fragmentRef.get() ?: return

            val configInfo = AppConfigManager.getConfigInfo()
            // When a special theme is configured, the configured background is loaded for every
            // page regardless of position, and an empty indexBackground leaves the header image
            // unchanged. Without a theme, page 0 gets the first drawable and, for example, page 2
            // gets main_bg_room_top_new2.
            if (configInfo?.indexSpecialTheme != null) {
                val specialThemeConfig = AppConfigManager.getConfigInfo()?.indexSpecialThemeConfig
                specialThemeConfig?.let { config ->
                    if (!config.indexBackground.isNullOrEmpty() && ContextUtils.isFragmentAlive(fragment)) {
                        Glide.with(fragment.viewBinding.ivTopbg)
                            .load(config.indexBackground)
                            .placeholder(R.drawable.main_bg_room_top_new)
                            .into(fragment.viewBinding.ivTopbg)
                    }
                }
            } else if (position == 0) {
                fragment.viewBinding.ivTopbg.setImageResource(R.drawable.main_bg_room_top_new)
            } else {
                fragment.viewBinding.ivTopbg.setImageResource(R.drawable.main_bg_room_top_new2)
            }

            // The range includes tabCount itself. With five tabs, i runs 0 to 5, getTabAt(5)
            // returns null, and the safe calls skip that index.
            for (i in 0 .. fragment.viewBinding.tabRoom.tabCount) {
                val tab = fragment.viewBinding.tabRoom.getTabAt(i)
                val customView = tab?.customView
                val tabView: TextView? = customView as? TextView
                if (tabView != null) {
                    // Only the tab whose position matches the selected page turns white and bold;
                    // all the others become translucent and normal weight, both at 16sp.
                    if (tab?.position == position) {
                        tabView.setTextColor(Color.parseColor("#FFFFFF"))
                        tabView.textSize = 16f
                        tabView.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        tabView.setTextColor(Color.parseColor("#70FFFFFF"))
                        tabView.textSize = 16f
                        tabView.typeface = Typeface.DEFAULT
                    }
                }
            }
        }
    }

    companion object

    /**
     * Delivered on the main thread because it changes the ViewPager2. setCurrentItem then triggers
     * onPageSelected, which restyles the tabs and header for the game page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabChangeEvent(event: GameTabEvent) {
        // Index 3 is the game center entry in the tab list built in initView.
        viewBinding.vpRoom.setCurrentItem(3)
    }


    /**
     * Fills its container with an empty, centred, full-size TextView.
     */
    class PlaceholderGameFragment : androidx.fragment.app.Fragment() {
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            return android.widget.TextView(inflater.context).apply {
                text = ""
                gravity = Gravity.CENTER
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
    }
}
