/*
 * Hosts a ViewPager2 of contribute-rank child pages, with a TabLayout header, for one room and
 * target user. The ids come in through the arguments bundle written by the factory and are read in
 * onViewCreated. initView builds the adapter, links tabs to pages through the mediator, and
 * registers a page callback that recolors the tab labels. onDestroyView detaches and unregisters
 * those same objects.
 */
package com.lib.live.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lib.live.R
import dagger.hilt.android.AndroidEntryPoint
import live.binding.ContributeRankFragmentBinding

@AndroidEntryPoint
class LiveContributeRankFragment : Hilt_LiveContributeRankFragment() {

    /**
     * Assigned in onCreateView and used until onDestroyView, so it must not be read outside that
     * window.
     */
    private lateinit var viewBinding: ContributeRankFragmentBinding
    /**
     * Read once from arguments in onViewCreated and passed unchanged to every child page.
     */
    var roomId = 0               //房间ID
        private set
    var targetUid = 0           //目标用户ID
        private set
    /**
     * The mediator and listener are kept as fields so onDestroyView can detach and unregister the
     * exact instances created in initView.
     */
    private var tabMediator: TabLayoutMediator? = null
    private var pageListener: TabColorListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = ContributeRankFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The double-bang throws if the fragment was created without an arguments bundle, so it
        // must be built through newInstance.
        roomId = arguments!!.getInt("extra_room_id", 0)
        targetUid = arguments!!.getInt("extra_target_uid", 0)
        initView()
    }

    override fun onDestroyView() {
        tabMediator?.detach()
        pageListener?.let { viewBinding.pager.unregisterOnPageChangeCallback(it) }
        viewBinding.pager.removeAllViews()
        super.onDestroyView()
    }

    private fun initView() {
        // The order of this list fixes each page's position and its rank type below.
        val tabNames = listOf(getString(R.string.live_contribute_rank_live), getString(R.string.live_contribute_rank_daily), getString(R.string.live_contribute_rank_weekly), getString(R.string.live_contribute_rank_fans), getString(R.string.live_contribute_rank_all))
        viewBinding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabNames.size
            override fun createFragment(position: Int): Fragment {
                // The rank type is position plus one, so position 2 asks for type 3; any position
                // above 3 falls to type 5.
                return when (position) {
                    0 -> LiveContributeRankChildFragment.newInstance(roomId, targetUid, 1)
                    1 -> LiveContributeRankChildFragment.newInstance(roomId, targetUid, 2)
                    2 -> LiveContributeRankChildFragment.newInstance(roomId, targetUid, 3)
                    3 -> LiveContributeRankChildFragment.newInstance(roomId, targetUid, 4)
                    else -> LiveContributeRankChildFragment.newInstance(roomId, targetUid, 5)
                }
            }
        }
        // When attached, the mediator calls this lambda once per adapter position to build that
        // tab.
        tabMediator = TabLayoutMediator(viewBinding.rankTab, viewBinding.pager) { tab: TabLayout.Tab, position: Int ->
            styleTab(tab, position, tabNames)
        }
        // Attach runs after the adapter is set, because the mediator builds its tabs from that
        // adapter.
        tabMediator?.attach()
        pageListener = TabColorListener(viewBinding)
        // Registered after attach, so the custom TextViews already exist when the first
        // onPageSelected arrives.
        viewBinding.pager.registerOnPageChangeCallback(pageListener!!)
    }

    private fun styleTab(tab: TabLayout.Tab, position: Int, tabNames: List<String>) {
        // TabColorListener only recolors tabs whose customView is a TextView, so this view is what
        // it styles.
        tab.customView = TextView(mActivity).apply {
            gravity = Gravity.CENTER
            text = tabNames[position]
            textSize = 13f
            typeface = Typeface.DEFAULT
        }
    }

    companion object RankFragmentFactory {
        /**
         * Writes the ids under the same keys that onViewCreated reads.
         */
        fun newInstance(roomId: Int, targetUid: Int): LiveContributeRankFragment {
            return LiveContributeRankFragment().apply {
                arguments = Bundle().apply {
                    putInt("extra_room_id", roomId)
                    putInt("extra_target_uid", targetUid)
                }
            }
        }
    }

    class TabColorListener(val viewBinding: ContributeRankFragmentBinding) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Tabs with no TextView custom view are skipped by the continue below.
            for (i in 0..viewBinding.rankTab.tabCount) {
                val tab = viewBinding.rankTab.getTabAt(i)
                val tabTextView = tab?.customView as? TextView
                if (tabTextView == null || tab == null) continue
                if (tab.position == position) {
                    // The selected tab is opaque white and the others are a translucent white.
                    // Size and typeface are the same in both branches, so only the color changes.
                    tabTextView.setTextColor(Color.parseColor("#FFFFFF"))
                    tabTextView.textSize = 13f
                    tabTextView.typeface = Typeface.DEFAULT
                } else {
                    tabTextView.setTextColor(Color.parseColor("#50FFFFFF"))
                    tabTextView.textSize = 13f
                    tabTextView.typeface = Typeface.DEFAULT
                }
            }
        }
    }
}
