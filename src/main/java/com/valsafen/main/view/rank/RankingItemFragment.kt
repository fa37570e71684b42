/*
 * Hosts a three-page pager of ranking lists for one rank type, with a tab strip whose selected
 * color depends on that type. initView builds parallel lists of tab titles and date-type codes,
 * which the FragmentStateAdapter and TabLayoutMediator both read by page position. It then
 * attaches a touch listener to the tab views. The fragment stays registered on the default
 * EventBus from onCreate to onDestroy, and each RankScrollInfo event sets the flag that decides
 * whether that listener swallows touches on the tabs. Page selection and reloadCurrentPage both
 * find the SingleRankingListFragment on screen by its adapter tag and ask it to refresh its
 * visible range.
 */
package com.valsafen.main.view.rank

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.main.binding.TypeRankingListBinding
import com.valsafen.common.utils.ContextUtils
import com.valsafen.main.R
import com.valsafen.network.business.entity.main.RankScrollInfo
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 不同榜单Tab，Type旗下的viewpager
@AndroidEntryPoint
class RankingItemFragment : Hilt_RankingItemFragment() {
    // 视图绑定对象，在onCreateView中初始化
    private lateinit var viewBinding: TypeRankingListBinding

    // 榜单类型
    private var rankType = 0

    // 时间类型
    private var dateType = 0

    // 标签标题列表，在initView中初始化
    private val tabTitles = mutableListOf<String>()

    // 与标签对应的时间类型列表，在initView中初始化
    private val tabDateTypes = mutableListOf<Int>()

    // Tab布局与ViewPager2的协调器
    private lateinit var mTabLayoutMediator: TabLayoutMediator

    // ViewPager2页面切换监听器
    private lateinit var mRankingListPageChangeCallback: PageChangeCallback

    /**
     * This flag is set only by rankScrollInfo. While it is true, touchListener consumes down, move
     * and up events on the tabs.
     */
    private var scrollable = false

    companion object {
        fun newInstance(rankType: Int, dateType: Int): RankingItemFragment {
            val fragment = RankingItemFragment()
            val args = Bundle()
            args.putInt("rank_type", rankType)  // 传递榜单类型
            args.putInt("date_type", dateType)  // 传递时间类型
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here rather than with the view means events that arrive while the view is
        // destroyed still update scrollable. This call must stay paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        arguments?.let {
            rankType = it.getInt("rank_type")  // 获取榜单类型
            dateType = it.getInt("date_type")  // 获取时间类型
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = TypeRankingListBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rankScrollInfo(info: RankScrollInfo) {
        // This runs on the main thread, the same thread on which touchListener reads the flag.
        scrollable = info.scroll
    }

    private fun initView() {
        // Set margin top for tab layout
        val flTabRankLp = viewBinding.flTabRank.layoutParams as FrameLayout.LayoutParams
        // The 55dp is added to the value from ImmersionBar.getStatusBarHeight and converted to pixels for this screen.
        flTabRankLp.topMargin = ImmersionBar.getStatusBarHeight(mActivity) + ContextUtils.dpToPxScreen(55f).toInt()

        // 初始化时间类型标题列表
        tabTitles.clear()
        // tabTitles was cleared just above, so the list holds three entries again when the view is
        // rebuilt for the same fragment instance.
        tabTitles.add(mActivity.getString(R.string.main_ranking_type_daily))
        tabTitles.add(mActivity.getString(R.string.main_ranking_type_weekly))
        tabTitles.add(mActivity.getString(R.string.main_ranking_type_all))

        tabDateTypes.clear()
        // Codes 1, 2 and 3 pair by index with the daily, weekly and all-time titles.
        tabDateTypes.add(1)
        tabDateTypes.add(2)
        tabDateTypes.add(3)

        // 初始化PageChangeCallback
        mRankingListPageChangeCallback = PageChangeCallback(WeakReference(this))
        viewBinding.vpTypeRanking.registerOnPageChangeCallback(mRankingListPageChangeCallback)
        viewBinding.vpTypeRanking.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        // The adapter is scoped to this fragment, so pages land in childFragmentManager, where
        // reloadCurrentPage and PageChangeCallback look them up.
        viewBinding.vpTypeRanking.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return SingleRankingListFragment.newInstance(rankType, tabDateTypes[position])
            }

            override fun getItemCount(): Int = tabTitles.size
        }

        mTabLayoutMediator =
            TabLayoutMediator(viewBinding.tabRankType, viewBinding.vpTypeRanking) { tab, position ->
                val tabView = TextView(requireContext().applicationContext)
                tabView.gravity = Gravity.CENTER

                // The first matching state wins: a selected tab gets the rank-type color, and
                // every other state falls to the empty set and gets white.
                val colorStateList =
                    ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                        intArrayOf(getSelectedTabColor(rankType), Color.WHITE)
                    )

                tabView.text = tabTitles[position]
                tabView.textSize = 13f
                tabView.setTextColor(colorStateList)
                tabView.isSelected = true

                tab.customView = tabView
            }
        mTabLayoutMediator.attach()
        // dateType serves as a page index (0 to 2), not as a tabDateTypes code, and ViewPager2
        // clamps out-of-range values into that range.
        viewBinding.vpTypeRanking.setCurrentItem(dateType, false)

        // touchables collects the visible, enabled, clickable views under the tab strip. The tab
        // views exist at this point because attach() builds the tabs right away.
        for (element in viewBinding.tabRankType.touchables) {
            element.setOnTouchListener(touchListener)
        }
    }

    /**
     * Types 1 and 2 each have their own color. Any other value, including the default 0, takes the
     * else branch.
     */
    private fun getSelectedTabColor(type: Int): Int {
        return when (type) {
            1 -> "#DF6C00".toColorInt()
            2 -> "#5200D7".toColorInt()
            else -> "#D700AD".toColorInt()
        }
    }

    /**
     * 重新加载当前页面数据
     */
    fun reloadCurrentPage() {
        // viewBinding is set in onCreateView and never reset, so this guard only covers calls made
        // before the first view exists.
        if (!::viewBinding.isInitialized) {
            return
        }
        val currentPosition = viewBinding.vpTypeRanking.currentItem
        // FragmentStateAdapter tags page fragments with "f" plus the item id, which defaults to
        // the position, so position 2 is found under "f2".
        val currentFragment = childFragmentManager.findFragmentByTag("f$currentPosition")
        if (currentFragment is SingleRankingListFragment) {
            currentFragment.refreshVisibleRange()
        }
    }

    /**
     * 视图销毁时清理资源
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onDestroyView() {
        super.onDestroyView()
        // The listeners are cleared on the same touchable views that initView collected, while
        // viewBinding still refers to this layout.
        for (element in viewBinding.tabRankType.touchables) {
            element.setOnTouchListener(null)
        }
        // 解除Adapter绑定
        viewBinding.vpTypeRanking.adapter = null
        // 取消注册页面切换监听器
        viewBinding.vpTypeRanking.unregisterOnPageChangeCallback(mRankingListPageChangeCallback)
        // 解绑TabLayoutMediator
        mTabLayoutMediator.detach()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The check avoids unregistering a subscriber that EventBus does not hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * ViewPager2页面切换监听器
     * 用于处理页面切换时的数据刷新
     */
    class PageChangeCallback(
        // 持有Fragment的弱引用
        private val fragmentRef: WeakReference<RankingItemFragment>
    ) : ViewPager2.OnPageChangeCallback() {

        /**
         * 页面切换时触发
         * @param position 页面索引
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The weak reference means the callback never keeps the fragment alive and simply
            // returns once it has been collected.
            val fragment = fragmentRef.get() ?: return
            // 获取当前显示的SingleRankingListFragment实例
            val currentFragment = fragment.childFragmentManager.findFragmentByTag("f$position")
            if (currentFragment is SingleRankingListFragment) {
                currentFragment.refreshVisibleRange()
            }
        }
    }

    /**
     * This listener is declared last, but it is initialized when the fragment is constructed, so
     * it already exists when initView runs. Returning true consumes the event. While scrollable is
     * true, the tabs never receive down, move or up events and cannot be tapped. Other actions,
     * such as cancel, are always passed on.
     */
    private val touchListener = View.OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_MOVE -> {
                scrollable
            }
            else -> {
                false
            }
        }
    }
}
