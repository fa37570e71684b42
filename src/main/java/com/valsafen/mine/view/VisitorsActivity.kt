/*
 * Shows two swipeable visitor lists in a ViewPager2 with a TabLayout above it, plus a back button
 * and a button that opens the stealth-setting dialog. onCreate injects the routed uid and
 * visitorStealth, then initView wires the pager adapter, the tab mediator and a page listener that
 * restyles the tab titles. onDestroy unregisters that listener and detaches the mediator.
 * onStealthChanged keeps the stealth value given to the dialog current, but only for this
 * activity's uid.
 */
package com.valsafen.mine.view

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import mine.binding.VisitorsActivityBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.mine.R
import com.valsafen.mine.view.dialog.VisitorsStealthDialog
import com.valsafen.mine.view.fragment.VisitorsFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import callback.IVisitorsStealthCallback
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/mine/VisitorsActivity")
class VisitorsActivity : Hilt_VisitorsActivity<VisitorsActivityBinding>(), IVisitorsStealthCallback {

    /**
     * Both references are kept so onDestroy can undo what initView attaches and registers.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var pageChangeCallback: TabSyncPageListener? = null

    /**
     * ARouter's inject in onCreate fills this from the route extra of the same name.
     */
    @Autowired(name = "visitorStealth")
    @JvmField
    var visitorStealth: Int = 0

    @Autowired(name = "uid")
    @JvmField
    var uid: Int = 0

    /**
     * Lazy, so getString runs once the activity is created. Its size sets the page count, and each
     * position indexes both a title and a page.
     */
    private val titles by lazy {
        listOf(
            getString(R.string.mine_visitors_who_i_have_seen),
            getString(R.string.mine_visitors_who_saw_me),
        )
    }

    private inner class TabSyncPageListener : ViewPager2.OnPageChangeCallback() {
        /**
         * The selected tab gets 18sp white bold text. The others get 16sp text in
         * mine_color_EEEEEE at normal weight. Tabs whose custom view is not a TextView are skipped
         * by the safe cast.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // 遍历 Tabs 手动更新所有标题的状态
            for (i in 0..viewBinding.tabLayout.tabCount) {
                val tab = viewBinding.tabLayout.getTabAt(i)
                // 获取当前 Tab 的自定义 TextView
                (tab?.customView as? TextView)?.apply {
                    // 判断当前 Tab 是否被选中
                    if (tab.position == position) {
                        // 选中状态样式
                        textSize = 18f
                        setTextColor(Color.WHITE)
                        typeface = Typeface.DEFAULT_BOLD
                    } else {
                        // 未选中状态样式
                        setTextColor(ContextCompat.getColor(this@VisitorsActivity, R.color.mine_color_EEEEEE))
                        textSize = 16f
                        typeface = Typeface.DEFAULT
                    }
                }
            }
        }
    }

    private fun setupClickListeners() {
        viewBinding.back.setSafeClickListener { finish() }
        viewBinding.stealth.setSafeClickListener {
            // The dialog is opened with the current uid and visitorStealth, which
            // onStealthChanged keeps up to date.
            VisitorsStealthDialog.newInstance(uid, visitorStealth)
                .showNow(supportFragmentManager, "visitorsStealth")
        }
    }

    private fun initView() {
        ImmersionBarExt.initTitleBarImmersion(this, viewBinding.titleBarLayout)
        // There is one page per title, so two pages.
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return titles.size
            }

            override fun createFragment(position: Int): Fragment {
                // Page 0, under the first title, creates VisitorsFragment with 1, and page 1
                // creates it with 0. The argument order is the reverse of the positions.
                return if (position == 0) VisitorsFragment.newInstance(1)
                else VisitorsFragment.newInstance(0)
            }
        }

        // The mediator calls setupTabView for each page to build its tab. It must be attached
        // after the adapter is set, because attach reads the pager's adapter.
        tabLayoutMediator = TabLayoutMediator(
            viewBinding.tabLayout,
            viewBinding.viewPager,
        ) { tab, position ->
            setupTabView(tab, position)
        }
        tabLayoutMediator?.attach()

        pageChangeCallback = TabSyncPageListener()
        // Registered after attach, so the tabs already carry the custom TextViews this listener
        // restyles.
        viewBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback!!)

        viewBinding.tabLayout.getTabAt(0)?.select()
        viewBinding.viewPager.currentItem = 0
    }

    private fun setupTabView(tab: TabLayout.Tab, position: Int) {
        // This is only the starting style of 16sp bold; onPageSelected later replaces it with the
        // selected or unselected style.
        val tabTextView = TextView(this).apply {
            gravity = Gravity.CENTER
            text = titles[position]
            textSize = 16f
            typeface = Typeface.DEFAULT_BOLD
        }
        tab.setCustomView(tabTextView)
    }

    override fun generateViewBinding(): VisitorsActivityBinding {
        return VisitorsActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before initView and the click listeners, so uid and visitorStealth hold
        // the routed values before the stealth button can read them.
        ARouter.getInstance().inject(this)
        initView()
        setupClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        pageChangeCallback?.let {
            viewBinding.viewPager.unregisterOnPageChangeCallback(it)
        }
        tabLayoutMediator?.detach()
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun onStealthChanged(uid: Int, state: Int) {
        // Updates for any other uid are ignored. The next dialog opened here still gets this
        // user's latest state.
        if (uid == this.uid) {
            visitorStealth = state
        }
    }
}
