/*
 * Shows one user's stories as horizontally swiped pages, each a StoryDetailInfoFragment, with a
 * tab strip kept in step with the pager. After the view is created, the arguments are read and
 * story info is requested from StoryViewModel. The observer stores userDetail and stories and then
 * builds the pager. StoryPagerAdapter reads those two fields back from its host through a weak
 * reference, so the list order in stories decides page and tab order. EventBus events advance to
 * the next page or delete a story, and a deletion updates stories, the tabs and the adapter in
 * that order.
 */
package com.ixsafen.dynamic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.dynamic.binding.StoryDetailBinding2
import app.nav.DynamicRouter
import com.blankj.utilcode.util.ThreadUtils
import com.ixsafen.dynamic.vm.StoryViewModel
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.common.utils.showToast
import com.valsafen.network.business.entity.dynamic.StoryCurrentEvent
import com.valsafen.network.business.entity.dynamic.StoryInfo
import com.valsafen.network.business.entity.dynamic.StoryRemoveEvent
import com.valsafen.network.business.entity.dynamic.StorySingleUserDetail
import com.valsafen.network.business.entity.dynamic.StoryUserCurrentEvent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoryDetailFragment : Hilt_StoryDetailFragment() {
    companion object {
        /**
         * Stores both values under the keys that initView reads back; enterParams must later parse
         * as an integer for the view model request.
         */
        fun createInstance(enterParams: String, storyId: String?): StoryDetailFragment {
            val fragment = StoryDetailFragment()
            val args = Bundle()
            args.putString("params_user_id", enterParams)
            args.putString("params_story_id", storyId)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var viewBinding: StoryDetailBinding2
    /**
     * Kept up to date by pageChangeCallback, and read by pauseCurrentInfo and resumeCurrentInfo to
     * find the page's fragment in the adapter.
     */
    private var currentPageIndex: Int = 0

    private var userId: String = ""
    private var storyId: String? = null

    private var userDetail: StorySingleUserDetail? = null
    /**
     * Index j here is meant to line up with page j in pagerAdapter and tab j in pageTabLayout;
     * removeStory relies on this when it removes by index.
     */
    private var stories: ArrayList<StoryInfo> = ArrayList()
    private var pagerAdapter: StoryPagerAdapter? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPageIndex = position
        }
    }

    private val viewModel by viewModels<StoryViewModel>()

    // 切换标签的选中状态
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Only tabs given a custom view in setupTabs react; tabs without one are ignored
            // through the null-safe chain.
            tab?.customView?.let { TabViewHolder(it).selectedView.isSelected = true }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.let { TabViewHolder(it).selectedView.isSelected = false }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     *  设置动态页
     */
    private fun setupPager() {
        // Runs on every emission of userStoryInfoLiveData, creating a new adapter each time;
        // rebuildFragments dereferences userDetail with !!, so it must be set before this call, as
        // the observer does.
        pagerAdapter = StoryPagerAdapter(mActivity, WeakReference(this))
        pagerAdapter?.rebuildFragments()

        viewBinding.storyViewPager.adapter = pagerAdapter
        viewBinding.storyViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewBinding.storyViewPager.registerOnPageChangeCallback(pageChangeCallback)

        // The mediator creates one tab per adapter item on attach, and configureTab leaves each
        // tab unchanged, so setupTabs must run after attach to find the tabs it restyles.
        val mediator =
            TabLayoutMediator(viewBinding.pageTabLayout, viewBinding.storyViewPager) { tab, i ->
                configureTab(tab, i)
            }
        // 最后关联
        mediator.attach()
        setupTabs()
        viewBinding.storyViewPager.currentItem = 0
        viewBinding.storyViewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
    }

    // 标签内容在 setupTabs 中设置
    private fun configureTab(tab: TabLayout.Tab, position: Int) {

    }


    /**
     *  viewModel 观察器
     */
    private fun observeViewModel() {
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { show ->
            if (show) showProgress2() else dismissProgress2()
        }

        // Toasts only while the fragment is added and not detached, so errors arriving after
        // removal are dropped.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { err ->
            if (isAdded && !isDetached) {
                mActivity.showToast(err)
            }
        }

        // The cast needs the list to be an ArrayList at runtime; a null storyList keeps userDetail
        // but leaves the pager unbuilt.
        viewModel.userStoryInfoLiveData.observe(viewLifecycleOwner) {
            userDetail = it
            it.storyList?.let { storyList ->
                stories = storyList as ArrayList
                setupPager()
            }
        }

        showProgress2()
        // userId comes from the arguments and must hold a decimal integer, otherwise toInt throws
        // before the request is made.
        viewModel.getUserStoryInfo(userId.toInt(), storyId)
    }

    /**
     *  删除一条Story
     */
    private fun removeStory(event: StoryRemoveEvent) {
        if (!isAdded || isDetached) {
            return
        }
        // Finds the first story with a matching id; if none matches, removeIndex stays -1 and
        // nothing changes.
        var removeIndex = -1
        for (j in stories.indices) {
            if (event.storyId == stories[j].storyId) {
                removeIndex = j
                break
            }
        }
        if (removeIndex >= 0) {
            // stories must shrink before removeFragmentAt, because that method rebuilds every page
            // from stories.
            stories.removeAt(removeIndex)
            // 刷新指定的tabs
            viewBinding.pageTabLayout.removeTabAt(removeIndex)
            // 刷新指定的viewpage2
            pagerAdapter?.removeFragmentAt(removeIndex)
            if (stories.isNotEmpty()) {
                viewBinding.emptyContainer.visibility = View.GONE
                // Example: with 3 stories, removing index 1 leaves 2 and shows index 1, the story
                // that followed; removing index 2 fails removeIndex < 2 and shows index 1, the new
                // last page.
                if (removeIndex == 0) {
                    viewBinding.storyViewPager.currentItem = 0
                } else if (removeIndex < stories.size) {
                    viewBinding.storyViewPager.currentItem = removeIndex
                } else {
                    viewBinding.storyViewPager.currentItem = removeIndex - 1
                }
            } else {
                // After the last story is gone, the empty container offers close and create
                // actions set up in initView.
                viewBinding.emptyContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     *  初始化View
     */
    private fun initView() {
        arguments?.let {
            // The user id argument is required here by !!; the story id may be null.
            userId = it.getString("params_user_id")!!
            storyId = it.getString("params_story_id")
        }
        viewBinding.dynamicIvEmptyClose.setSafeClickListenerIfNone {
            mActivity.finish()
        }
        viewBinding.dynamicRlEmptyCreate.setSafeClickListenerIfNone {
            // Opens the add screen and then finishes the host activity.
            DynamicRouter.openStoryAdd()
            mActivity.finish()
        }
    }

    // 配置 tabs
    fun setupTabs() {
        // Replaces every tab's view with the story tab layout and sets the unchecked background on
        // its view_selected image.
        for (i in 0 until viewBinding.pageTabLayout.tabCount) {
            val tab = viewBinding.pageTabLayout.getTabAt(i)
            tab?.setCustomView(R.layout.item_dynamic_story_detail_tab)
            val tabViewHolder = StoryDetailFragment.TabViewHolder(tab?.customView!!)
            tabViewHolder.selectedView.setBackgroundResource(R.drawable.dynamic_shape_story_detail_tab_uncheck)
        }
        // The listener is added after the custom views exist, so its callbacks find view_selected.
        viewBinding.pageTabLayout.addOnTabSelectedListener(tabSelectedListener)
        // 多于1个tab时选中第二个
        if (viewBinding.pageTabLayout.tabCount > 1) {
            // Selecting a tab through TabLayoutMediator also moves the pager to that page.
            viewBinding.pageTabLayout.getTabAt(1)!!.select()
        }
    }

    /**
     * 暂停当前视频
     */
    fun pauseCurrentInfo() {
        (pagerAdapter?.getFragmentAt(currentPageIndex) as? StoryDetailInfoFragment)?.resumePlayback()
    }

    /**
     * 重新恢复
     */
    fun resumeCurrentInfo() {
        (pagerAdapter?.getFragmentAt(currentPageIndex) as? StoryDetailInfoFragment)?.stopPlayback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, longer than the view, so handlers can run
        // while no view exists; removeStory checks isAdded for this.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        viewBinding = StoryDetailBinding2.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Both listeners belong to the view's pager and tab layout and are removed together with
        // it.
        viewBinding.storyViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        viewBinding.pageTabLayout.removeOnTabSelectedListener(tabSelectedListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun storyCurrentEvent(event: StoryCurrentEvent) {
        // Example: with 3 pages and currentItem 2, 2 + 1 equals itemCount, so
        // StoryUserCurrentEvent is posted; otherwise the pager moves one page forward.
        val currentPageIndex = viewBinding.storyViewPager.currentItem
        if (currentPageIndex + 1 == pagerAdapter?.itemCount) {
            EventBus.getDefault().post(StoryUserCurrentEvent())
        } else {
            viewBinding.storyViewPager.currentItem = currentPageIndex + 1
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun storyRemoveEvent(event: StoryRemoveEvent) {
        // The removal is posted to the UI thread because it touches the tab layout, the pager and
        // the adapter.
        ThreadUtils.runOnUiThread { removeStory(event) }
    }


    /**
     * Keeps its own list of page fragments and reads stories, userDetail and viewBinding from the
     * host through fragmentRef.
     */
    class StoryPagerAdapter(
            activity: FragmentActivity,
            private val fragmentRef: WeakReference<StoryDetailFragment>
    ) : FragmentStateAdapter(activity) {
        private val fragments = ArrayList<Fragment>()

        /**
         * Item ids are fragment hash codes, so FragmentStateAdapter can tell removed or recreated
         * pages from kept ones.
         */
        override fun containsItem(itemId: Long): Boolean {
            return fragments.any { it.hashCode().toLong() == itemId }
        }

        override fun createFragment(position: Int): Fragment {
            val frag = fragmentRef.get()
            // Only positions past the cached list build a fragment, taken from
            // userDetail.storyList; if userDetail is null, nothing is added before the index
            // lookup.
            if (position >= fragments.size) {
                val userDetail = frag?.userDetail
                if (userDetail != null) {
                    fragments.add(
                            StoryDetailInfoFragment.newInstance(
                                    userDetail.storyList!![position],
                                    userDetail.personInfo,
                                    userDetail.myself,
                                    userDetail.dynamicAdmin
                            )
                    )
                }
            }
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun getItemId(position: Int): Long {
            return fragments[position].hashCode().toLong()
        }

        fun removeFragmentAt(position: Int) {
            // Does nothing if the host fragment is gone or the position is out of range.
            val frag = fragmentRef.get() ?: return
            if (position < 0 || position >= fragments.size) {
                return
            }

            fragments.removeAt(position)
            notifyDataSetChanged()
            // Rebuilding from stories makes new fragment instances with new hash-code ids, so
            // every page is re-created, not just the removed one.
            rebuildFragments()
            // A new mediator fills the tab strip again from the shrunken adapter, and setupTabs
            // restyles the new tabs.
            val mediator =
                TabLayoutMediator(
                    frag.viewBinding.pageTabLayout,
                    frag.viewBinding.storyViewPager
                ) { tab, i ->
                    frag.configureTab(
                        tab,
                        i
                    )
                }
            // 最后关联
            mediator.attach()
            frag.setupTabs()
        }

        /** 根据 stories 重建页面列表 */
        fun rebuildFragments() {
            // Clears the cache, then makes one page per entry in the host's stories; the host and
            // its userDetail must both be present, or the !! dereferences throw.
            fragments.clear()
            val frag = fragmentRef.get()!!
            frag.stories.forEach {
                val userDetail = frag.userDetail
                fragments.add(
                    StoryDetailInfoFragment.newInstance(
                        it,
                        userDetail!!.personInfo,
                        userDetail.myself,
                        userDetail.dynamicAdmin
                    )
                )
            }
            notifyDataSetChanged()
        }

        fun getFragmentAt(position: Int): Fragment? {
            // Returns null for any index outside the cached list, including -1 or an index past
            // the last page after removals.
            if (position in fragments.indices) {
                return fragments[position]
            }
            return null
        }
    }

    class TabViewHolder(view: View) {
        /**
         * Looks up the view_selected image inside a tab's custom view; both the tab listener and
         * setupTabs use it.
         */
        val selectedView: ImageView = view.findViewById(R.id.view_selected)
    }


}
