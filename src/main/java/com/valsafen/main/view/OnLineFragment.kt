/*
 * Builds a lobby screen with a tab header over a ViewPager2 whose pages are follow and popular
 * fragments, plus an online-user page for anchor users. onCreateView inflates the binding,
 * onViewCreated fills tabTitles and attaches the adapter and mediator, and onDestroyView detaches
 * the mediator. The page count and the tab labels both come from tabTitles, so that list must be
 * filled before the adapter is set.
 */
package com.valsafen.main.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valsafen.base.view.BaseFragment
import com.valsafen.common.utils.setTitleBarOffset
import com.valsafen.main.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.OnlineFragmentBinding
import app.user.UserSession

class OnLineFragment : BaseFragment() {

    /**
     * Cleared in initTabs so that recreating the view does not append duplicate titles.
     */
    private val tabTitles = mutableListOf<String>()

    private lateinit var viewBinding: OnlineFragmentBinding
    /**
     * Set only in initTabs, so onDestroyView relies on onViewCreated having run.
     */
    private lateinit var mTabLayoutMediator: TabLayoutMediator

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER
        // The selected state is listed before the empty set because the empty set matches every
        // state; in the reverse order, no tab would ever get the selected colour.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
        )
        val colors = intArrayOf(
            Color.parseColor("#006EFF"),
            Color.parseColor("#B3FFFFFF")
        )
        val colorStateList = ColorStateList(states, colors)
        textView.text = tabTitles[position]
        textView.textSize = 14f
        textView.setTextColor(colorStateList)
        textView.isSelected = true
        tab.customView = textView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = OnlineFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching stops the mediator from updating tabs after the views are destroyed.
        mTabLayoutMediator.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleBarOffset(R.id.main_tab_online)
        initTabs()
    }

    private fun initTabs() {
        tabTitles.clear()
        tabTitles.add(mActivity.getString(R.string.main_type_follow))
        tabTitles.add(mActivity.getString(R.string.main_tab_hot))
        val currentUser = UserSession.userInfo
        // A null user or a non-anchor gets two tabs, so the adapter never asks for position 2.
        if (currentUser?.isAnchor == true) {
            tabTitles.add(getString(R.string.main_tab_user_online))
        }

        val lobbyAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabTitles.size
            override fun createFragment(position: Int): Fragment {
                // The else branch covers position 2, which exists only for anchors.
                return when (position) {
                    0 -> FollowHostRoomFragment()
                    1 -> PopularFragment()
                    else -> OnlineUserFragment()
                }
            }
        }

        viewBinding.viewPager.adapter = lobbyAdapter

        // 将TabLayout和ViewPager2绑定
        mTabLayoutMediator = TabLayoutMediator(
            viewBinding.tabLayout, viewBinding.viewPager
        ) { tab, position ->
            configureTab(tab, position)
        }
        // Attach needs the adapter set first, otherwise TabLayoutMediator throws.
        mTabLayoutMediator.attach()
    }
}
