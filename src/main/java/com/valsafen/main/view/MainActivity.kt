package com.valsafen.main.view

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.json.MCJsonUtil
import app.main.binding.MainPageBinding
import app.nav.CallRouter
import app.nav.DynamicRouter
import app.nav.LoginRouter
import app.nav.MessageRouter
import app.nav.MineRouter
import app.user.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.model.RefreshTotalUnReadCountEvent
import com.valsafen.common.utils.showToast
import com.valsafen.im.service.IIMService
import com.valsafen.main.R
import com.valsafen.main.receiver.FloatingMessageReceiver
import com.valsafen.main.viewmodel.MainViewModel
import com.valsafen.main.widget.McNavigationTab
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.push.PushManager
import com.valsafen.push.PushViewModel
import com.valsafen.widget.NewbieBonusDialogFragment
import com.valsafen.widget.RecommendAnchorDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页面: five bottom tabs (room, moment, call, message, mine) over a ViewPager2, the floating
 * banners, push set-up and the app-wide forced logout.
 */
@Route(path = "/main/mainActivity")
class MainActivity : Hilt_MainActivity<MainPageBinding>() {

    private val mainViewModel: MainViewModel by viewModels()
    private val pushViewModel: PushViewModel by viewModels()

    private val floatingMessageReceiver = FloatingMessageReceiver()
    private var loggingOut = false

    private val tabs: List<McNavigationTab>
        get() = viewBinding.run { listOf(roomTab, momentTab, callTab, messageTab, mineTab) }

    override fun generateViewBinding(): ViewBinding = MainPageBinding.inflate(layoutInflater)

    override fun hideTitleBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        initTabs()
        registerFloatingReceiver()
        PushManager.getInstance().initialize(pushViewModel)
        ARouter.getInstance().navigation(IIMService::class.java)?.connectRongCloud()
        ARouter.getInstance().navigation(IIMService::class.java)?.initEmoji()
        observeViewModel()
        mainViewModel.userOnline()
        mainViewModel.newbieBonusCheck()
        mainViewModel.indexRecommendAnchor()
        handlePushIntent(intent)
        // The main page stays alive: back sends the task to the background.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                moveTaskToBack(true)
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handlePushIntent(intent)
    }

    private fun initTabs() {
        viewBinding.roomTab.setTabResources(R.drawable.main_icon_tab_room_normal, R.drawable.main_icon_tab_room_selected, getString(R.string.main_tab_room))
        viewBinding.momentTab.setTabResources(R.drawable.main_icon_tab_dynamic_normal, R.drawable.main_icon_tab_dynamic_selected, getString(R.string.mine_moment))
        viewBinding.callTab.setTabResources(R.drawable.main_icon_tab_call_normal, R.drawable.main_icon_tab_call_selected, getString(R.string.main_tab_live))
        viewBinding.messageTab.setTabResources(R.drawable.main_icon_tab_message_normal, R.drawable.main_icon_tab_message_selected, getString(R.string.main_tab_message))
        viewBinding.mineTab.setTabResources(R.drawable.main_icon_tab_mine_normal, R.drawable.main_icon_tab_mine_selected, getString(R.string.main_tab_Mine))

        viewBinding.viewPager.isUserInputEnabled = false
        viewBinding.viewPager.offscreenPageLimit = tabs.size
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 5

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> RoomFragment()
                1 -> DynamicRouter.getDynamicTabFragment()
                2 -> CallRouter.getPartyTabFragment()
                3 -> MessageRouter.getChatListFragment()
                else -> MineRouter.getMineFlutterFragment()
            }
        }
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener { selectTab(index) }
        }
        selectTab(0)
    }

    private fun selectTab(index: Int) {
        tabs.forEachIndexed { i, tab -> tab.setTabSelected(i == index) }
        viewBinding.viewPager.setCurrentItem(index, false)
    }

    private fun registerFloatingReceiver() {
        val filter = IntentFilter()
        listOf(
            "startlive", "nextlive", "luckygift", "viponline", "gift", "gametask", "game_result",
            "hot_game_result", "vote_result", "red_packet", "boom_result", "gift_challenge_success",
            "vip_upgrade"
        ).forEach { filter.addAction("com.mc.action.$it") }
        LocalBroadcastManager.getInstance(this).registerReceiver(floatingMessageReceiver, filter)
    }

    private fun observeViewModel() {
        mainViewModel.newbieBonusCheckLiveData.observe(this) { info ->
            if (info.showPopup) {
                NewbieBonusDialogFragment.newInstance(info).show(supportFragmentManager, "NewbieBonusDialogFragment")
            }
        }
        // A 200 with no data is posted as null, so only a real anchor is shown.
        mainViewModel.indexRecommendAnchorLiveData.observe(this) { anchor ->
            anchor?.let {
                RecommendAnchorDialogFragment.newInstance(it).show(supportFragmentManager, "RecommendAnchorDialogFragment")
            }
        }
    }

    /**
     * Extras of a tapped push (PushManager.handleMessage): category 1 a user, 2 a live room,
     * 3 and 4 an activity notice.
     */
    private fun handlePushIntent(intent: Intent?) {
        val category = intent?.getIntExtra("category", -1) ?: -1
        when (category) {
            1 -> MCJsonUtil.fromJsonClass(intent?.getStringExtra("userInfo"), MineUserInfo::class.java)?.let {
                MineRouter.navigateToUserDetails(it.uid)
            }
            2 -> MCJsonUtil.fromJsonClass(intent?.getStringExtra("liveInfo"), LiveRoom::class.java)?.let {
                EnterRoomHandler(Pair(arrayListOf(it), it))
            }
            3, 4 -> MessageRouter.openOfficialNotice()
        }
        intent?.removeExtra("category")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnReadCountEvent(event: RefreshTotalUnReadCountEvent) {
        viewBinding.messageTab.setUnreadCount(event.unReadCount)
    }

    /**
     * Forced logout (retCode 4020) and the user's own logout: the session is cleared, IM is
     * disconnected and the login page replaces every screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOutEvent(event: LoginOutEvent) {
        if (loggingOut) return
        loggingOut = true
        UserSession.userInfo = null
        UserSession.rongToken = ""
        ARouter.getInstance().navigation(IIMService::class.java)?.disConnectRongCloud()
        event.message?.takeIf { it.isNotEmpty() }?.let { showToast(it) }
        ActivityUtils.finishAllActivities()
        LoginRouter.openLogin()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(floatingMessageReceiver)
        super.onDestroy()
    }
}
