/*
 * Shows a history screen with a ViewPager2 of two pages, each a LiveHistoryFragment built from the
 * routed date and the page position. A TabLayoutMediator links the tabs to the pages and gives
 * each tab a plain TextView. PageChangeListener restyles those TextViews whenever a page is
 * selected. Both objects are created in initView and released in onDestroy, so onDestroy depends
 * on initView having run.
 */
package com.valsafen.mine.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.mine.adapter.AnchorLiveHistoryAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.mine.R
import mine.binding.CenterHistoryBinding
import com.valsafen.mine.view.fragment.LiveHistoryFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/mine/AnchorLiveHistoryActivity")
class AnchorLiveHistoryActivity :
    Hilt_AnchorLiveHistoryActivity<CenterHistoryBinding>() {
    /**
     * Filled by ARouter from the route's extras during inject; stays empty when the caller passes
     * no date.
     */
    @JvmField
    @Autowired
    var date: String = ""
    @JvmField
    var adapter: AnchorLiveHistoryAdapter? = null
    
    // 缓存TabLayoutMediator和OnPageChangeCallback以便在onDestroy中解绑
    lateinit var mTabLayoutMediator: TabLayoutMediator
    lateinit var mHistoryPageChangeCallback: PageChangeListener

    override fun generateViewBinding(): CenterHistoryBinding {
        return CenterHistoryBinding.inflate(LayoutInflater.from(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before initView, so the adapter passes the routed date, not the empty
        // default, to each fragment it creates.
        ARouter.getInstance().inject(this)
        initView()
    }

    private fun initView() {
        titleBar.setTitle(getString(R.string.mine_history_histoty))
        // 定义标签页数据列表
        val tabTitles =
            listOf<String>(
                getString(R.string.mine_history_tab_live),
                getString(com.valsafen.common.R.string.common_txt)
            )
        // Page count comes from the two tab titles; page 0 is the live tab and page 1 the second
        // tab, and the position is passed to the fragment so it knows which list to show.
        viewBinding.historyViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return LiveHistoryFragment.newInstance(date, position)
            }

            override fun getItemCount(): Int = tabTitles.size
        }
        // 1. 创建并保存TabLayoutMediator以便后续解绑
        mTabLayoutMediator = TabLayoutMediator(viewBinding.historyTabs, viewBinding.historyViewPager) { tab, position ->
            configureTab(tabTitles, tab, position)
        }
        // Attach builds one tab per adapter item through configureTab, so the adapter must already
        // be set on the pager.
        mTabLayoutMediator.attach()

        // 2. 注册页面变化回调并保存引用
        mHistoryPageChangeCallback = PageChangeListener()
        viewBinding.historyViewPager.registerOnPageChangeCallback(mHistoryPageChangeCallback)

    }

    private fun configureTab(
        tabTitles: List<String>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // Every tab starts in the unselected style at 16sp with the default typeface; the larger
        // bold style comes only from PageChangeListener.
        val tabLabel = TextView(this)
        tabLabel.gravity = Gravity.CENTER
        tabLabel.text = tabTitles.get(position)
        tabLabel.textSize = 16f

        // 设置初始状态（未选中）
        tabLabel.typeface = Typeface.DEFAULT

        tab.customView = tabLabel
    }

    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // 遍历所有TabLayout的Tab，动态更新样式
            for (i in 0..viewBinding.historyTabs.tabCount) {
                val tab = viewBinding.historyTabs.getTabAt(i)
                tab?.customView?.let { customView ->
                    if (customView is TextView) {
                        val tabLabel = customView

                        // 选中的Tab放大加粗并高亮，其余恢复默认样式
                        if (tab?.position == position) {
                            tabLabel.setTextSize(18f)
                            // 使用兼容方法获取颜色
                            val selectedColor = ContextCompat.getColor(this@AnchorLiveHistoryActivity, R.color.mine_color_FADB53)
                            tabLabel.setTextColor(selectedColor)
                            tabLabel.typeface = Typeface.DEFAULT_BOLD
                        } else {
                            val unselectedColor = ContextCompat.getColor(this@AnchorLiveHistoryActivity, com.valsafen.base.R.color.text_c2)
                            tabLabel.setTextColor(unselectedColor)
                            tabLabel.textSize = 16f
                            tabLabel.typeface = Typeface.DEFAULT
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 注销OnPageChangeCallback
        viewBinding.historyViewPager.unregisterOnPageChangeCallback(mHistoryPageChangeCallback)
        // Detaching removes the mediator's listeners from the tabs and the pager; it is safe only
        // because initView always assigned the mediator.
        mTabLayoutMediator.detach()
    }
}
