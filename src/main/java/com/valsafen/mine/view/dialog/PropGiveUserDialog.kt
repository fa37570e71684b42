/*
 * Shows a bottom-style dialog with three tabs (friends, followed, fans) for choosing who receives
 * a prop. Each tab is a `UserRelationDialogFragment` built from a relation endpoint path and the
 * prop map passed in the "prop" argument. A `TabLayoutMediator` links the tabs to the
 * `ViewPager2`, and `PageChangeListener` restyles the tab text when the page changes. On
 * `PropGiveSuccessEvent` the dialog closes, and it unregisters its listeners when the view is
 * destroyed.
 */
package com.valsafen.mine.view.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.mine.R
import com.valsafen.mine.view.fragment.UserRelationDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import databinding.PropGiveUserDialogBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.PropGiveSuccessEvent

@AndroidEntryPoint
class PropGiveUserDialog : Hilt_PropGiveUserDialog<PropGiveUserDialogBinding>() {

    /**
     * `lazy` defers `getString` until first use, when the fragment has a context. The list size
     * also fixes the page count at three.
     */
    private val tabTitles: List<String> by lazy {
        listOf(
            getString(R.string.mine_friends),
            getString(R.string.mine_followed),
            getString(R.string.mine_fans)
        )
    }
    /**
     * Both are assigned in `initView`. `onDestroyView` checks `isInitialized` before cleanup in
     * case `initView` never ran.
     */
    lateinit var tabLayoutMediator: TabLayoutMediator
    lateinit var pageChangeCallback: PageChangeListener

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PropGiveUserDialogBinding {
        return PropGiveUserDialogBinding.inflate(inflater, container, false)
    }

    /**
     * Fixed height of 375dp, converted to pixels for the current screen.
     */
    override fun contentHeight(): Int {
        return ContextUtils.dpToPxScreen(375f).toInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // `PageChangeListener` is an inner class and holds this dialog, so it is removed from the
        // pager along with the view.
        if (::pageChangeCallback.isInitialized) viewBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback) // 移除 ViewPager2 监听
        if (::tabLayoutMediator.isInitialized) tabLayoutMediator.detach() // 避免 TabLayout 继续绑定
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
        bindClose()
    }

    /**
     * Priority 1000 is above `PropGiveDialog`'s 900, so this list closes before the parent dialog
     * reacts to the same event.
     */
    @Subscribe(priority = 1000,threadMode = ThreadMode.MAIN)
    fun dismissPropGiveDialog(event: PropGiveSuccessEvent) {
        dismissAllowingStateLoss()
    }

    private fun bindClose() {
        viewBinding.mineIvClose.setSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun initView() {

        // `FragmentStateAdapter(this)` hosts the pages in this dialog's child fragment manager.
        // Positions 0 and 1 map to friends and follow, and every other position maps to fans. When
        // arguments are missing, each page gets an empty map.
        viewBinding.viewPager.setAdapter(object : FragmentStateAdapter(
            this
        ) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        UserRelationDialogFragment.newInstance("api/user/userRelation/friendsList", readPropArgs() ?: emptyMap())
                    }
                    1 -> {
                        UserRelationDialogFragment.newInstance("api/user/userRelation/followList", readPropArgs() ?: emptyMap())
                    }
                    else -> {
                        UserRelationDialogFragment.newInstance("api/user/userRelation/fansList", readPropArgs() ?: emptyMap())
                    }
                }
            }

            override fun getItemCount(): Int {
                return tabTitles.size
            }
        })
        // The adapter must be set before `attach`, because the mediator builds one tab per adapter
        // item and calls `styleTab` for each.
        tabLayoutMediator = TabLayoutMediator(
            viewBinding.tabLayout,
            viewBinding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            styleTab(tab, position)
        }
        tabLayoutMediator.attach()

        pageChangeCallback = PageChangeListener()
        viewBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // Selects the first tab and page explicitly, so the friends list is what shows when the
        // dialog opens.
        viewBinding.tabLayout.getTabAt(0)?.select()
        viewBinding.viewPager.currentItem = 0
    }

    private fun styleTab(tab: TabLayout.Tab, position: Int) {
        // A custom `TextView` replaces the default tab label. It starts at 13sp bold, and
        // `PageChangeListener` changes its style from then on.
        val textView = TextView(mActivity)
        textView.apply {
            gravity = Gravity.CENTER
            text = tabTitles[position]
            textSize = 13f
            typeface = Typeface.DEFAULT_BOLD
        }
        tab.customView = textView
    }
    private fun readPropArgs(): Map<String,Any>? {
        // Unchecked cast of the map put by `PropGiveDialog`. It returns null when there are no
        // arguments or no "prop" entry.
        return arguments?.getSerializable("prop") as Map<String,Any>?
    }

    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val count = viewBinding.tabLayout.tabCount
            // Tabs with no custom `TextView`, or a null `getTabAt` result, are skipped. The
            // selected tab gets 14sp bold in one color, and the others get 13sp normal in a second
            // color.
            for (i in 0..count) {
                val tab = viewBinding.tabLayout.getTabAt(i)
                val textView = tab?.customView as? TextView ?: continue
                if (tab?.position == position) {
                    textView.apply {
                        textSize = 14f
                        setTextColor(ContextCompat.getColor(mActivity, R.color.mine_color_333333))
                        typeface = Typeface.DEFAULT_BOLD
                    }
                } else {
                    textView.apply {
                        setTextColor(ContextCompat.getColor(mActivity, R.color.mine_color_80333333))
                        textSize = 13f
                        typeface = Typeface.DEFAULT
                    }
                }
            }
        }
    }
}
