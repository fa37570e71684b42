/*
 * Hosts a three-page pager of family ranking lists for one rank type, with a tab strip above it
 * and a search button. initView fills two parallel lists, tab titles and date-type codes. The
 * FragmentStateAdapter, the TabLayoutMediator and the page count all read these lists by page
 * position, so they must keep the same length and order. When a page is selected, or when
 * reloadCurrentPage is called from outside, the child list fragment for that position is looked up
 * by its adapter tag and told to update its visible items. onDestroyView undoes the adapter,
 * callback and mediator that initView set up.
 */
package com.valsafen.main.view.rank

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.main.binding.TypeRankingListBinding
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.main.R
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import app.nav.LoginRouter
import app.nav.MineRouter
import app.user.UserSession

@AndroidEntryPoint
class RankingFamilyItemFragment : Hilt_RankingFamilyItemFragment() {
    private lateinit var viewBinding: TypeRankingListBinding

    /**
     * Both values are read from the arguments in onCreate and stay 0 when no arguments were set.
     */
    private var rankType = 0
    private var dateType = 0
    /**
     * Parallel lists indexed by pager position: the title at index i labels the page whose list
     * fragment is created with tabDateTypes[i].
     */
    private val tabTitles = mutableListOf<String>()
    private val tabDateTypes = mutableListOf<Int>()
    private lateinit var mTabLayoutMediator: TabLayoutMediator
    private lateinit var mRankingListPageChangeCallback: PageChangeCallback

    companion object {
        /**
         * The keys must match the ones read back in onCreate.
         */
        fun newInstance(rankType: Int, dateType: Int): RankingFamilyItemFragment {
            val fragment = RankingFamilyItemFragment()
            val args = Bundle()
            args.putInt("rank_type", rankType)
            args.putInt("date_type", dateType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            rankType = it.getInt("rank_type")
            dateType = it.getInt("date_type")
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
    private fun initView() {
        // Set margin top for tab layout
        val flTabRankLp = viewBinding.flTabRank.layoutParams as FrameLayout.LayoutParams
        // The tab strip and the search icon both sit below the status bar plus a fixed 55dp, so
        // their two margins are computed the same way.
        flTabRankLp.topMargin = ImmersionBar.getStatusBarHeight(mActivity) + ContextUtils.dpToPxScreen(55f).toInt()

        val imgSearchLp = viewBinding.imgFamilySearch.layoutParams as FrameLayout.LayoutParams
        imgSearchLp.topMargin = ImmersionBar.getStatusBarHeight(mActivity) + ContextUtils.dpToPxScreen(55f).toInt()

        // 初始化时间类型标题列表
        tabTitles.clear()
        // Clearing first keeps both lists at three entries when the view is rebuilt, since the
        // fragment instance and these fields outlive the view.
        tabDateTypes.clear()
        tabTitles.add(mActivity.getString(R.string.main_ranking_type_daily))
        tabTitles.add(mActivity.getString(R.string.main_ranking_type_monthly))
        tabTitles.add(mActivity.getString(R.string.main_ranking_type_all))
        
        // Codes 1, 2 and 3 pair by index with the daily, monthly and all-time titles above.
        tabDateTypes.add(1)
        tabDateTypes.add(2)
        tabDateTypes.add(3)
        
        // 初始化PageChangeCallback
        mRankingListPageChangeCallback = PageChangeCallback(WeakReference(this))
        viewBinding.vpTypeRanking.registerOnPageChangeCallback(mRankingListPageChangeCallback)
        // OFFSCREEN_PAGE_LIMIT_DEFAULT leaves page retention to RecyclerView's own caching instead
        // of building neighbouring pages ahead of time.
        viewBinding.vpTypeRanking.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        // Passing this fragment puts the page fragments in childFragmentManager, which is where
        // reloadCurrentPage and PageChangeCallback search for them.
        viewBinding.vpTypeRanking.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return SingleRankingFamilyListFragment.newInstance(rankType, tabDateTypes[position])
            }

            override fun getItemCount(): Int = tabTitles.size
        }
        mTabLayoutMediator =
            TabLayoutMediator(viewBinding.tabRankType, viewBinding.vpTypeRanking) { tab, position ->
                val tabView = TextView(requireContext().applicationContext)
                tabView.gravity = Gravity.CENTER
                
                // The first matching state wins: a selected tab gets getSelectedTabColor, and any
                // other state falls through to the empty set and gets white.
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
        // dateType is used here as a page index, not as one of the codes in tabDateTypes, and
        // ViewPager2 clamps an out-of-range index into 0..2. Smooth scrolling is off, so the page
        // opens directly.
        viewBinding.vpTypeRanking.setCurrentItem(dateType, false)
        viewBinding.imgFamilySearch.visibility = View.VISIBLE
        viewBinding.imgFamilySearch.setSafeClickListenerIfNone {
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
            } else {
                MineRouter.navigateToFamilySearch()
            }
        }
    }

    /**
     * The type argument is not read, so every rank type gets the same selected color.
     */
    fun getSelectedTabColor(type: Int): Int {
        // 返回Tab选中状态的颜色
        return Color.parseColor("#DF6C00")
    }

    // 刷新当前显示页面的数据
    fun reloadCurrentPage() {
        // viewBinding is only set in onCreateView and never cleared, so this guard only stops
        // calls made before the first view exists.
        if (!::viewBinding.isInitialized) {
            return
        }
        val currentPosition = viewBinding.vpTypeRanking.currentItem
        // FragmentStateAdapter tags each page fragment with "f" plus its item id, which by default
        // is the position, so page 1 is found under "f1".
        val currentFragment = childFragmentManager.findFragmentByTag("f$currentPosition")
        if (currentFragment is SingleRankingFamilyListFragment) {
            currentFragment.updateVisibleItems()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This teardown relies on initView having set the lateinit adapter, callback and mediator,
        // which holds because onViewCreated always calls it.
        viewBinding.vpTypeRanking.adapter = null
        viewBinding.vpTypeRanking.unregisterOnPageChangeCallback(mRankingListPageChangeCallback)
        mTabLayoutMediator.detach()
    }

    class PageChangeCallback(
        private val fragmentRef: WeakReference<RankingFamilyItemFragment>
    ) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The weak reference keeps the callback from holding the fragment alive; the callback
            // does nothing once the fragment has been collected.
            val fragment = fragmentRef.get() ?: return
            // 获取当前显示的SingleRankingFamilyListFragment实例
            val currentFragment = fragment.childFragmentManager.findFragmentByTag("f$position")
            if (currentFragment is SingleRankingFamilyListFragment) {
                currentFragment.updateVisibleItems()
            }
        }
    }
}
