/*
 * Shows a two-page swipeable screen of announcement lists with a matching tab strip, opened by
 * route path and able to start on a page given in the launch intent. onCreate reads the starting
 * page, then initView wires the back and add icons, gives the pager an adapter of
 * ActivityAnnounceFragment pages keyed 0 and 1, and ties the tabs to the pager with a mediator. A
 * page-change callback restyles the tab labels as the selection moves. The mediator and callback
 * are both released in onDestroy, which relies on initView having assigned them.
 */
package com.valsafen.message.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.message.binding.ActivityAnnounceBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.message.R
import com.google.android.material.tabs.TabLayoutMediator

@Route(path = "/message/ActivityAnnounceActivity")
class ActivityAnnounceActivity: Hilt_ActivityAnnounceActivity<ActivityAnnounceBinding>() {

    /**
     * Assigned in initView and detached in onDestroy so the tab strip stops following the pager.
     */
    lateinit var mTabLayoutMediator: TabLayoutMediator
    /**
     * The same instance is registered in initView and unregistered in onDestroy, since
     * unregistering matches by reference.
     */
    lateinit var mPageCallback: PageChangeCallback
    /**
     * Index of the page to show first, read from the "currentPage" extra, 0 when absent.
     */
    private var currentPage: Int = 0

    private fun onBackClick(view: View) {
        finish()
    }
    /**
     * Starts ApplyAnnounceActivity on top; this screen stays on the back stack.
     */
    private fun onApplyClick(view: View) {
        val intent: Intent = Intent(this, ApplyAnnounceActivity::class.java)
        startActivity(intent)
    }

    override fun generateViewBinding(): ActivityAnnounceBinding {
        return ActivityAnnounceBinding.inflate(layoutInflater)
    }

    /**
     * Returning true drops the base title bar; the layout supplies its own back and add icons.
     */
    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be read before initView, which uses it to choose the starting page.
        currentPage = intent.getIntExtra("currentPage", 0)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mTabLayoutMediator.detach()
        viewBinding.messageVpActivityAnnounce.unregisterOnPageChangeCallback(mPageCallback)
    }

    private fun initView() {
        viewBinding.messageIvBack.setOnClickListener(::onBackClick)
        viewBinding.messageIvAdd.setOnClickListener(::onApplyClick)

        mPageCallback = PageChangeCallback()
        // Tab titles; the list size also sets the adapter's page count, so tabs and pages stay in
        // step.
        val tabs = listOf(getString(R.string.message_activity_announce), getString(R.string.message_activity_announce_my_sub))

        viewBinding.messageVpActivityAnnounce.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                // Position 0 gets argument 0 and any other position gets 1; with two titles that
                // is only position 1.
                return if (position == 0)
                    ActivityAnnounceFragment.newInstance(0)
                else
                    ActivityAnnounceFragment.newInstance(1)
            }
        }
        viewBinding.messageVpActivityAnnounce.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        viewBinding.messageVpActivityAnnounce.registerOnPageChangeCallback(mPageCallback)

        // Each tab gets a centred TextView as its custom view so PageChangeCallback can later find
        // and recolour it.
        mTabLayoutMediator = TabLayoutMediator(viewBinding.messageTabActivityAnnounce, viewBinding.messageVpActivityAnnounce) { tab, position ->
            tab.customView = TextView(this).apply {
                gravity = Gravity.CENTER
                text = tabs[position]
                textSize = 16f
                setTextColor(Color.parseColor("#FFFFFF"))
            }
        }

        mTabLayoutMediator.attach()

        // Skipped for 0 because the pager already starts there; an extra of 1 switches to the
        // second tab, which also fires onPageSelected.
        if (currentPage>0) {
            viewBinding.messageVpActivityAnnounce.currentItem = currentPage
        }
    }

    /**
     * 选中页变化时更新页签文字颜色
     */
    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {

        /**
         * Walks the tabs and sets the selected one's label to opaque white and every other label
         * to translucent white, keeping all at 16sp.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val tabCount = viewBinding.messageTabActivityAnnounce.tabCount
            for (i in 0..tabCount) {
                val tab = viewBinding.messageTabActivityAnnounce.getTabAt(i)
                // Tabs with no TextView custom view yield null here and are left unchanged.
                val textView = tab?.customView as? TextView
                if (textView != null) {
                    if (tab?.position == position) {
                        textView.textSize = 16f
                        textView.setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        textView.textSize = 16f
                        textView.setTextColor(Color.parseColor("#60FFFFFF"))
                    }
                }
            }
        }

    }

    companion object

}
