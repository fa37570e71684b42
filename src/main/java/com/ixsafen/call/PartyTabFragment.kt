/*
 * Shows three pages of party room lists (follow, discovery, country) under a tab strip whose text
 * is restyled on each page change, plus buttons for search, ranking and starting a live room.
 * Starting a room is a two-step path: the start icon click checks session and player state and
 * asks SystemViewModel for the last created room, and the lastCreateRoomLiveData observer turns
 * that result into EnterRoomParams for ChatRoomUtils.enterRoom. onViewCreated runs initView before
 * observeViewModels. onDestroyView removes the adapter, the page callback and the tab mediator.
 * RoomPageChangeCallback reaches the fragment's binding through a weak reference.
 */
package com.ixsafen.call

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

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixsafen.call.viewmodel.CallViewModel
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.utils.initFragmentImmersionBar
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.common.utils.showToast
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.utils.ChatRoomUtils
import com.valsafen.viewmodel.SystemViewModel
import com.google.android.material.tabs.TabLayoutMediator

import ui.binding.PartyTabFragmentBinding
import org.greenrobot.eventbus.EventBus
import app.nav.LoginRouter
import app.nav.MainRouter
import app.user.PlayerHolder
import app.user.UserSession

import java.lang.ref.WeakReference

@Route(path = "/call/PartyTabFragment")
class PartyTabFragment : Hilt_PartyTabFragment() {
    /**
     * Scoped to this fragment by viewModels, so it is shared with nothing outside it; only its
     * error stream is observed here.
     */
    val callViewModel by viewModels<CallViewModel>()
    private val systemViewModel by viewModels<SystemViewModel>()
    private lateinit var binding: PartyTabFragmentBinding
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Set only in initView, which is why onDestroyView checks isInitialized before unregistering
     * it.
     */
    private lateinit var roomPageChangeCallback: RoomPageChangeCallback

    private fun observeViewModels() {
        // Bound to viewLifecycleOwner, so the observers end with the view and each new view
        // registers a fresh set without duplicates.
        callViewModel.errorLiveData.observe(viewLifecycleOwner) {
            showToast(mActivity, it)
        }
        systemViewModel.errorLiveData.observe(viewLifecycleOwner) {
            showToast(mActivity, it)
        }
        systemViewModel.lastCreateRoomLiveData.observe(viewLifecycleOwner){
            // The room result arrives asynchronously and may land after the fragment has left its
            // activity, and entering a room needs an attached activity.
            if (!isAdded || activity == null) {
                return@observe
            }
            // Cached before either branch so the room entry below sees the voice or video type; a
            // missing uid falls back to 0 in both branches.
            LiveRoomCacheInfo.voiceVideoType = it.voiceVideoType
            // isMaintain == 1 re-enters the existing room by its roomId; any other value starts a
            // new one with room id 0.
            if(it.isMaintain == 1){
                //开播恢复模式
                val bean = EnterRoomParams(
                    it.streamId,
                    UserSession.userInfo?.uid?:0,
                    it.roomId.toInt(),
                    null,
                    true,
                    2,
                    2,
                    isMaintain = 1
                )
                ChatRoomUtils.enterRoom(bean)
            }else{
                //开播
                val param = EnterRoomParams(
                    it.streamId,
                    UserSession.userInfo?.uid?:0,
                    0,
                    null,
                    false,
                    1,
                    0
                )
                ChatRoomUtils.enterRoom(param)
            }



        }
    }

    private fun initView() {
        val tabs = listOf(
            getString(R.string.party_type_follow),
            getString(R.string.party_type_discovery),
            getString(R.string.party_type_country)
        )
        // The page count comes from tabs.size, so adding a tab needs both a title here and a case
        // in createFragment.
        binding.roomPager.adapter = PartyPagerAdapter(this, tabs)

        // Each tab gets a TextView as its custom view, which RoomPageChangeCallback finds by
        // casting customView back to TextView.
        tabLayoutMediator = TabLayoutMediator(binding.roomTabs, binding.roomPager) { tab, position ->
            val textView = TextView(mActivity).apply {
                gravity = Gravity.CENTER
                text = tabs[position]
                textSize = 16f
                typeface = Typeface.DEFAULT_BOLD
            }
            tab.customView = textView
        }.also { it.attach() }
        // Registered after the mediator is attached, so the custom views exist when onPageSelected
        // first fires.
        roomPageChangeCallback = RoomPageChangeCallback(this)
        binding.roomPager.registerOnPageChangeCallback(roomPageChangeCallback)
        binding.roomPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        //禁用RecyclerView的ItemAnimator
        val recyclerView = binding.roomPager.getChildAt(0) as RecyclerView
        recyclerView.itemAnimator = null
        // A cache of 4 is more than the three pages, so views of pages scrolled away can be kept
        // rather than rebound.
        recyclerView.setItemViewCacheSize(4)
        //默认选中发现tab
        binding.roomPager.currentItem = 1
        binding.roomSearchLayout.setSafeClickListenerIfNone {
            MainRouter.openSearch()
        }
        binding.rankIcon.setSafeClickListenerIfNone {
            MainRouter.openRankingList()
        }
        binding.startLiveIcon.setSafeClickListenerIfNone {
            //未登陆跳转登陆页面
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@setSafeClickListenerIfNone
            }

            // 正在开播中，
            if (PlayerHolder.get().isEnabled) {
                return@setSafeClickListenerIfNone
            }
            //预加载房间
            if (PlayerHolder.get().mode == 0) {
                ChatRoomUtils.resetCurrentRoomId()
            }
            // The reply comes back through lastCreateRoomLiveData, handled in observeViewModels.
            systemViewModel.getLastCreateRoom()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PartyTabFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // 解绑事件总线
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // 清除适配器
        binding.roomPager.adapter = null

        // 解绑 ViewPager 回调
        if (this::roomPageChangeCallback.isInitialized) {
            binding.roomPager.unregisterOnPageChangeCallback(roomPageChangeCallback)
        }

        // 清理 TabLayoutMediator
        tabLayoutMediator?.let { mediator ->
            for (i in 0 until binding.roomTabs.tabCount) {
                val tab = binding.roomTabs.getTabAt(i)
                tab?.customView = null
            }
            mediator.detach()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFragmentImmersionBar(R.id.party_rl_room_title)
        initView()
        observeViewModels()
    }

    class PartyPagerAdapter(fragment: Fragment, private val tabs: List<String>) :
        FragmentStateAdapter(fragment) {

        /**
         * Positions follow the order of the tabs list; any other position falls back to the follow
         * page.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    PartyFollowFragment()
                }

                1 -> {
                    PartyDiscoverFragment()
                }

                2 -> {
                    PartyCountryFragment()
                }

                else -> {
                    PartyFollowFragment()
                }
            }
        }

        override fun getItemCount(): Int {
            return tabs.size
        }
    }

    class RoomPageChangeCallback(fragment: PartyTabFragment) :
        ViewPager2.OnPageChangeCallback() {
        /**
         * Weak, so the pager holding this callback does not keep the fragment alive.
         */
        private val fragmentRef = WeakReference(fragment)
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val fragment = fragmentRef.get() ?: return
            val tabCount = fragment.binding.roomTabs.tabCount
            // An index with no tab, or with a custom view that is not a TextView, is skipped by
            // the null check below.
            for (i in 0..tabCount) {
                val tab = fragment.binding.roomTabs.getTabAt(i)
                val textView: TextView? = tab?.customView as? TextView
                if (textView != null) {
                    // For example, after currentItem = 1, tab 1 gets the bold typeface and tabs 0
                    // and 2 get the default one, while the size stays 16f in both cases.
                    if (tab.position == position) {
                        //选中状态
                        textView.setTextColor(Color.parseColor("#FFFFFF"))
                        textView.textSize = 16f
                        textView.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        //未选中的状态
                        textView.setTextColor(Color.parseColor("#70FFFFFF"))
                        textView.textSize = 16f
                        textView.typeface = Typeface.DEFAULT
                    }
                }
            }
        }
    }
}
