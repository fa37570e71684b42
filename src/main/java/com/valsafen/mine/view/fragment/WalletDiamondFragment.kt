/*
 * Shows the diamond balance above a three-page pager of wallet history lists, each under a bold
 * text tab. onCreateView inflates the binding, and onViewCreated then builds the pager, tab
 * mediator and page callback before it starts observing the balance. The mediator builds each tab
 * through configureTab as a custom TextView, and the callback recolours those TextViews whenever a
 * page is selected. onDestroy unregisters the callback and detaches the mediator.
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
import mine.binding.WalletDiamondBinding
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.WalletViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WalletDiamondFragment : Hilt_WalletDiamondFragment() {
    companion object {
        fun create(): WalletDiamondFragment {
            return WalletDiamondFragment()
        }
    }

    private lateinit var viewBinding: WalletDiamondBinding
    /**
     * activityViewModels gives the instance owned by the host activity, so other fragments in that
     * activity share the same balance data.
     */
    private val viewModel: WalletViewModel by activityViewModels()
    /**
     * Resolved on first use, during initView, and its size and order set the page count and the
     * tab order.
     */
    private val tabTitles by lazy {
        listOf(
            mActivity.getString(R.string.mine_wallet_all_history),
            mActivity.getString(R.string.mine_wallet_income_history),
            mActivity.getString(R.string.mine_wallet_expend_history)
        )
    }
    /**
     * Both are kept as fields so onDestroy can undo what initView attached.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var pageChangeCallback: PageChangeCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = WalletDiamondBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        pageChangeCallback?.let { viewBinding.viewPager.unregisterOnPageChangeCallback(it) }
        tabLayoutMediator?.detach()
    }

    private fun loadData() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, and each
        // emission overwrites the shown balance.
        viewModel.walletBalanceLiveData.observe(viewLifecycleOwner){
            viewBinding.tvDiamondSum.text = it.diamondBalanceInfo.balance
        }
    }

    private fun initView() {
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabTitles.size
            // Passes a fixed 2 and a one-based index, so pages 0, 1 and 2 request lists 1, 2 and
            // 3.
            override fun createFragment(position: Int): Fragment =
                WalletHistoryListFragment.newInstance(2, position + 1)
        }
        tabLayoutMediator =
            TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
                configureTab(tab, position)
            }
        // attach creates one tab per adapter item and calls configureTab for each, so the titles
        // must be ready first.
        tabLayoutMediator?.attach()
        pageChangeCallback = PageChangeCallback()
        viewBinding.viewPager.registerOnPageChangeCallback(
            pageChangeCallback ?: return
        )
        // Starts on the first page, and the callback then colours the tabs.
        viewBinding.tabLayout.getTabAt(0)?.select()
        viewBinding.viewPager.currentItem = 0
    }

    /**
     * The custom TextView replaces the default label, and PageChangeCallback later reaches it
     * through customView.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val view = TextView(mActivity).apply {
            text = tabTitles[position]
            textSize = 16f
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
        }
        tab.customView = view
    }

    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val tabCount = viewBinding.tabLayout.tabCount
            if (tabCount < 0) {
                return
            }
            // An index that yields no tab, or a tab whose custom view is not a TextView, is
            // skipped by the continue.
            for (i in 0..tabCount) {
                val tab = viewBinding.tabLayout.getTabAt(i)
                val view = tab?.customView as? TextView ?: continue
                if(tab.position == position){
                    // The selected tab gets the EEEEEE colour, and every other tab gets 999999.
                    view.setTextColor(ResourcesCompat.getColor(
                        resources,
                        R.color.mine_color_EEEEEE,
                        null
                    ))
                }else{
                    view.setTextColor(ResourcesCompat.getColor(
                        resources,
                        R.color.mine_color_999999,
                        null
                    ))
                }
                view.typeface = Typeface.DEFAULT_BOLD
            }
        }
    }
}
