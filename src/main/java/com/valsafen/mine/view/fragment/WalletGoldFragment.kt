/*
 * Shows the user's gold balance above a three-page pager of wallet history lists, plus an optional
 * withdraw button. onViewCreated builds the pager, tabs and page listener in initView, then
 * watches the activity-scoped WalletViewModel to keep the balance text current. TabLayoutMediator
 * gives each tab its own TextView, and PageChangeListener recolors those views whenever a page is
 * selected. Both are held in fields so onDestroy can unregister and detach them.
 */
package com.valsafen.mine.view.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.mine.binding.WalletGoldBinding
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.WalletViewModel
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.nav.GameRouter
import app.user.UserSession

@AndroidEntryPoint
class WalletGoldFragment : Hilt_WalletGoldFragment() {
    /**
     * Scoped to the host activity, so balance updates posted by the activity or its other
     * fragments reach this screen.
     */
    private val viewModel by activityViewModels<WalletViewModel>()
    private lateinit var viewBinding: WalletGoldBinding

    private var tabLayoutMediator: TabLayoutMediator ?= null
    private var pageChangeCallback: PageChangeListener ?= null

    /**
     * Resolved on first use; the list size also sets the pager's item count, three.
     */
    private val tabTitles: List<String> by lazy {
        listOf(
            mActivity.getString(R.string.mine_wallet_all_history),
            mActivity.getString(R.string.mine_wallet_income_history),
            mActivity.getString(R.string.mine_wallet_expend_history))
    }

    companion object {
        fun createInstance(
        ): WalletGoldFragment {
            return WalletGoldFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = WalletGoldBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both fields stay null until initView runs, so the ?. calls skip cleanup when the view
        // was never built.
        pageChangeCallback?.let { viewBinding.viewPager.unregisterOnPageChangeCallback(it) }
        tabLayoutMediator?.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        observeWalletBalance()
    }

    inner class PageChangeListener: ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // getTabAt returns null for an index past the last tab, and the null check below skips
            // such entries.
            for (index in 0 .. viewBinding.tabLayout.tabCount) {
                val tab = viewBinding.tabLayout.getTabAt(index)
                val tabTextView = tab?.customView as? TextView
                if (tabTextView != null && tab != null) {
                    // For position 1, tab 1 turns EEEEEE while tabs 0 and 2 turn 999999; bold is
                    // set on every tab either way.
                    if (tab.position == position) {
                        tabTextView.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_color_EEEEEE, null))
                    } else {
                        tabTextView.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_color_999999, null))
                    }
                    tabTextView.typeface = Typeface.DEFAULT_BOLD
                }
            }
        }
    }

    private fun observeWalletBalance() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and binding is
        // not touched afterwards.
        viewModel.walletBalanceLiveData.observe(viewLifecycleOwner) { walletBalanceInfo ->
            viewBinding.goldSum.text = walletBalanceInfo.goldBalanceInfo.balance
        }
    }

    /*
     * 初始化View
     */
    private fun initView() {
        val userInfo = UserSession.getUserInfo()
        val walletVO = userInfo?.walletVo
        // Shown only when boolWithdraw is true; a null user or wallet leaves the layout's default
        // visibility.
        if (walletVO?.boolWithdraw == true) {
            viewBinding.hostGoldWithdraw.visibility = View.VISIBLE
        }

        viewBinding.viewPager.adapter = object: FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabTitles.size
            }

            override fun createFragment(position: Int): Fragment {
                // The second argument is shifted to start at 1, so positions 0, 1, 2 pass 1, 2, 3;
                // the first argument is fixed at 3.
                return WalletHistoryListFragment.newInstance(3, position + 1)
            }

        }

        // On attach, the mediator calls this block once per pager page to build that page's tab.
        tabLayoutMediator = TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            val tabTextView = TextView(mActivity)
            tabTextView.gravity = Gravity.CENTER
            tabTextView.text = tabTitles[position]
            tabTextView.textSize = 16f
            tabTextView.typeface = Typeface.DEFAULT_BOLD
            tab.customView = tabTextView
        }
        tabLayoutMediator?.attach()

        // Registered after attach so the selection below fires it and colors the tabs for page 0.
        pageChangeCallback = PageChangeListener()
        viewBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
        viewBinding.tabLayout.getTabAt(0)?.select()
        viewBinding.viewPager.setCurrentItem(0)

        viewBinding.hostGoldWithdraw.setOnClickListener {
            // 提现
            walletVO?.let {
                // Uses walletVO as read in initView, so a later session change does not alter this
                // URL.
                GameRouter.openWebView(walletVO.withdrawUrl)
            }
        }
    }
}
