/*
 * Shows a game center screen with a header (nickname, formatted balance, avatar), three shortcuts
 * (wallet, rank page, task page), a banner carousel and a tabbed pager of game groups. Data comes
 * from MainViewModel LiveData observed in observeViewModel. The diamond response fills the header
 * and stores the rank and task URLs that the shortcut clicks open later. The tab response builds
 * both the pager pages and the banners, and GamePageChangeCallback restyles the tab labels to
 * follow the selected page.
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
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import binding.GameCenterBinding
import com.bumptech.glide.Glide
import com.valsafen.BaseApplication
import com.valsafen.BsGameBridge
import com.valsafen.ModuleGameLauncher
import com.valsafen.base.R
import com.valsafen.common.model.FinishLiveEvent
import com.valsafen.common.utils.NumberFormatter
import com.valsafen.common.utils.isFragmentAlive
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.common.utils.showToast
import com.valsafen.main.adapter.GameBannerAdapter
import com.valsafen.main.viewmodel.MainViewModel
import com.valsafen.network.business.entity.game.GameTabResponse
import com.valsafen.webview.baishun.GameLauncher
import com.google.android.material.tabs.TabLayoutMediator
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import app.nav.GameRouter
import app.nav.LoginRouter
import app.nav.MineRouter
import app.user.PlayerHolder
import app.user.UserSession
import org.greenrobot.eventbus.EventBus
/**
 * 游戏中心 Fragment
 */
@AndroidEntryPoint
class GameCenterFragment : Hilt_GameCenterFragment() {

    /**
     * Set in onCreateView; every listener, observer and callback below reads it, so no view code
     * may run before onCreateView.
     */
    private lateinit var viewBinding: GameCenterBinding
    /**
     * Scoped to this fragment by viewModels(); the tab request in observeViewModel and the diamond
     * request from onResume both answer through its LiveData.
     */
    private val viewModel: MainViewModel by viewModels()


    /**
     * Parallel lists: tabTitles[i] names the page groupFragments[i]; setupGameTabs clears and
     * refills them together so their lengths match.
     */
    private val tabTitles = ArrayList<String>()
    private val groupFragments = ArrayList<Fragment>()
    /**
     * Only assigned in setupGameTabs, so it stays uninitialized until the first tab response
     * arrives.
     */
    private lateinit var tabLayoutMediator: TabLayoutMediator
    private lateinit var mGamePageChangeCallback: GamePageChangeCallback

    /**
     * Null until the first diamond response arrives; while null, the rank click does nothing.
     */
    private var gameCenterRankUrl:String?=null
    private var gameTaskUrl:String?=null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        viewBinding = GameCenterBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the header and URLs reload whenever the
        // user comes back to this screen.
        refreshDiamondInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    /**
     * 设置点击事件监听器
     */
    private fun initView() {
        // Each of the three shortcuts first checks UserSession.isLoggedIn() and opens the
        // cancelable login flow instead of its target when that returns true.
        viewBinding.mainFlGamecenterMydiamond.setSafeClickListenerIfNone {
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@setSafeClickListenerIfNone
            }
            MineRouter.navigateToUserWallet(1)
        }
        viewBinding.mainIvGamecenterRank.setSafeClickListenerIfNone {
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@setSafeClickListenerIfNone
            }
            gameCenterRankUrl?.let { GameRouter.openWebView(it) }
        }
        viewBinding.mainIvGamecenterTask.setSafeClickListenerIfNone {
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@setSafeClickListenerIfNone
            }
            // The dot is hidden locally; the next diamond response sets it again from
            // canClaimTaskNum.
            viewBinding.taskRedDot.visibility = View.GONE
            gameTaskUrl?.let { GameRouter.openWebView(it) }
        }
    }

    /**
     * Observe ViewModel 变量
     */
    private fun observeViewModel() {
        // Observers tied to viewLifecycleOwner stop with the view, so they never write into a
        // destroyed binding.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isShowLoading ->
            if (isShowLoading) showProgress2() else dismissProgress2()
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) { errorMessage ->
            mActivity.showToast(errorMessage)
        }

        viewModel.loadDiamondInfoLiveData.observe(viewLifecycleOwner) { response ->
            gameCenterRankUrl=response.gameCenterRankUrl
            gameTaskUrl=response.gameTaskUrl
            // For example, canClaimTaskNum 0 hides the dot and 2 shows it.
            viewBinding.taskRedDot.visibility = if (response.canClaimTaskNum > 0) View.VISIBLE else View.GONE
            viewBinding.nickname.text = response.userInfo.nickName
            viewBinding.balance.text = NumberFormatter.formatCountMillion(response.userInfo.balance.toInt())
            // The avatar shows the placeholder until it loads and is clipped to a circle by
            // circleCrop; the load is skipped when isFragmentAlive() fails.
            if (this.isFragmentAlive()) {
                Glide.with(viewBinding.avatar.context)
                    .load(response.userInfo.avatar)
                    .placeholder(R.drawable.base_icon_placeholder_avatar)
                    .circleCrop()
                    .into(viewBinding.avatar)
            }
        }
        // Every tab response rebuilds the pager and the banner from scratch.
        viewModel.gameCenterTabLiveData.observe(viewLifecycleOwner) { response ->
            setupGameTabs(response)
            setupBanners(response)
        }

        // Emitted after getGameInfo, which the banner listener calls for game types without a
        // recognized prefix.
        viewModel.gameInfoLiveData.observe(viewLifecycleOwner) {
            when {
                BaseApplication.isModuleGameInstalled() -> {
                    ModuleGameLauncher.launchModuleGame(it, 1)
                }

                else -> {
                    GameRouter.openGame(it, 1)
                }
            }
        }

        // The request flag is 0 when the game module is installed and 1 otherwise, the same rule
        // refreshDiamondInfo uses.
        viewModel.getGameTabInfo(if (BaseApplication.isModuleGameInstalled()) 0 else 1)
    }

    /**
     * 设置banner
     */
    private fun setupBanners(gameInfo: GameTabResponse) {
        // The listener below indexes gameInfo.banners by position, so the adapter's copy must keep
        // the same order.
        viewBinding.banner.setAdapter(GameBannerAdapter(gameInfo.banners.toMutableList()))
        viewBinding.banner.setIndicator(CircleIndicator(context))
        viewBinding.banner.setOnBannerListener { data, position ->
            if (UserSession.isLoggedIn()){
                LoginRouter.openLoginCancelable(true)
                return@setOnBannerListener
            }
            val banner = gameInfo.banners[position]
            when {
                // A type such as "yomi_x" launches directly here; any other type goes through
                // viewModel.getGameInfo and then gameInfoLiveData.
                banner.gameType.startsWith("bs_") || banner.gameType.startsWith("yomi_") || banner.gameType.startsWith("hotGame_") -> {
                    val playerHolder = PlayerHolder.getInstance()
                    // If the player holder is enabled or its mode is nonzero, no game is launched;
                    // instead a FinishLiveEvent is posted carrying the mode and a flag that is 1
                    // when not enabled and 0 otherwise.
                    if (playerHolder.isEnabled || playerHolder.mode != 0) {
                        // 发送退出直播事件
                        EventBus.getDefault().post(FinishLiveEvent(playerHolder.mode, if (!playerHolder.isEnabled) 1 else 0))
                    } else {
                        if (BaseApplication.isModuleGameInstalled()) {
                            // 模块已安装，使用模块游戏启动逻辑
                            BsGameBridge.invokeBsGame(banner.gameType, "3")
                        } else {
                            // 模块未安装，使用 WebView 游戏启动逻辑
                            GameLauncher.fetchGameInfo(banner.gameType, "3")
                        }
                    }
                }

                else -> viewModel.getGameInfo(banner.gameType, "", null)
            }
        }
        // Runs after the adapter, indicator and listener are in place.
        viewBinding.banner.start()
    }

    /**
     * 设置游戏标签
     */
    private fun setupGameTabs(gameInfo: GameTabResponse) {
        // 添加标签标题和fragment列表
        tabTitles.clear()
        groupFragments.clear()
        for (tab in gameInfo.gameGroups) {
            tabTitles.add(tab.groupName)
            val games = tab.gameList
            // Each group gets its own GameItemFragment built from that group's game list.
            groupFragments.add(GameItemFragment.newInstance(games))
        }
        // 获取适配器
        val adapter = GroupPagerAdapter(this, groupFragments, tabTitles)

        viewBinding.viewPager.adapter = adapter

        // The mediator calls this lambda once per pager position and replaces the default tab view
        // with a TextView titled from tabTitles.
        tabLayoutMediator = TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            // 配置标签
            val textView = TextView(mActivity).apply {
                gravity = Gravity.CENTER
                text = tabTitles[position]
                textSize = 16f
                typeface = Typeface.DEFAULT_BOLD
            }
            tab.customView = textView
        }
        // Tabs are created only at attach, which needs the pager adapter to be set first.
        tabLayoutMediator.attach()

        // Registered after the tabs exist, so onPageSelected finds their custom TextViews to
        // restyle.
        mGamePageChangeCallback = GamePageChangeCallback(this)
        viewBinding.viewPager.registerOnPageChangeCallback(mGamePageChangeCallback)
    }

    /**
     * 页面切换时更新标签样式
     */
    private class GamePageChangeCallback(
        fragment: GameCenterFragment
    ) : ViewPager2.OnPageChangeCallback() {
        /**
         * A weak reference, so the pager holding this callback does not keep the fragment alive.
         */
        private val fragmentRef = WeakReference(fragment)

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // If the fragment has already been collected, the selection is ignored.
            fragmentRef.get()?.let { fragment ->
                for (i in 0..fragment.viewBinding.tabLayout.tabCount) {
                    // getTabAt returns null for an index with no tab, and the safe cast skips tabs
                    // whose custom view is not a TextView.
                    val tab = fragment.viewBinding.tabLayout.getTabAt(i)
                    (tab?.customView as? TextView)?.let { textView ->
                        if (tab?.position == position) {
                            // 选中状态
                            textView.setTextColor(Color.parseColor("#FFFFFF"))
                            // Size stays 16f in both states; only color and typeface differ.
                            // Selecting position 2 makes tab 2 bold and all the others normal.
                            textView.textSize = 16f
                            textView.typeface = Typeface.DEFAULT_BOLD
                        } else {
                            // 未选中状态
                            textView.setTextColor(Color.parseColor("#70FFFFFF"))
                            textView.textSize = 16f
                            textView.typeface = Typeface.DEFAULT

                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新钻石信息
     */
    fun refreshDiamondInfo() {
        // Called from onResume; the result arrives through loadDiamondInfoLiveData.
        viewModel.loadDiamond(if (BaseApplication.isModuleGameInstalled()) 0 else 1)
    }

    /**
     * 适配器
     */
    private class GroupPagerAdapter(
        fragment: Fragment,
        private val groupFragment: ArrayList<Fragment>,
        private val tabs: List<String>
    ) : FragmentStateAdapter(fragment) {

        /**
         * The page count comes from tabs, so groupFragment must hold at least as many entries.
         */
        override fun getItemCount(): Int = tabs.size

        /**
         * Returns the prebuilt instance from the list instead of creating a new fragment.
         */
        override fun createFragment(position: Int): Fragment = groupFragment[position]
    }
}
