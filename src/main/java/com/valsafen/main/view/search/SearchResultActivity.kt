/*
 * Shows the search results for one keyword that the router passes in. onCreate first injects the
 * "key_word" extra, then shows it in the header and builds a ViewPager2 with one page per tab
 * title, which is just the user title here. Each page holds a SearchResultFragment. A
 * TabLayoutMediator links the tabs to the pages and gives each tab a centered TextView, and a
 * page-change callback restyles those TextViews when the selection changes. setupViewPager creates
 * the mediator and the callback, and onDestroy tears them down, so onDestroy relies on onCreate
 * having completed.
 */
package com.valsafen.main.view.search

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.main.binding.SearchResultBinding
import app.nav.MainRouter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.base.R.color
import com.valsafen.main.R.string
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import com.alibaba.android.arouter.launcher.ARouter

@AndroidEntryPoint
@Route(path = "/main/searchResultActivity")
class SearchResultActivity : Hilt_SearchResultActivity<SearchResultBinding>() {

    companion object {
        /**
         * Gives the adapter its page count through this list's size, so adding a title here adds a
         * page.
         */
        private fun tabTitlesOf(activity: SearchResultActivity): List<String> = activity.getTabTitles()

        private fun onBackClicked(activity: SearchResultActivity, view: View) {
            activity.finish()
        }

        private fun onKeywordClicked(view: View) {
            MainRouter.openSearch()
        }

        private fun configureTab(
            activity: SearchResultActivity,
            tab: TabLayout.Tab,
            position: Int,
        ) {
            // A plain TextView is used as the custom view so that SearchPageChangeCallback can
            // later cast it and restyle it; the 14f default typeface matches the unselected style
            // there.
            tab.customView = TextView(activity).apply {
                gravity = Gravity.CENTER
                text = activity.getTabTitles()[position]
                textSize = 14f
                typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * ARouter.inject in onCreate fills this from the "key_word" extra; if the extra is absent it
     * stays null, which leaves the header empty and hands a null keyword to the fragment.
     */
    @Autowired(name = "key_word")
    @JvmField
    var searchKeyword: String? = null

    private lateinit var mTabLayoutMediator: TabLayoutMediator
    private lateinit var mSearchPageChangeCallback: SearchPageChangeCallback

    private val userTabTitles by lazy {
        listOf(getString(string.main_search_user))
    }

    private fun getTabTitles(): List<String> {
        return userTabTitles
    }

    override fun generateViewBinding(): SearchResultBinding {
        return SearchResultBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initView, or searchKeyword would still be null when the
        // header text is set and the fragment is created.
        ARouter.getInstance().inject(this)
        initView()
    }

    private fun initView() {
        viewBinding.searchKey.text = searchKeyword
        setupViewPager()
        viewBinding.resultBack.setOnClickListener { view -> onBackClicked(this, view) }
        viewBinding.searchKey.setOnClickListener { view -> onKeywordClicked(view) }
    }

    private fun setupViewPager() {
        // Swiping is turned off, so pages change only when a tab is tapped.
        viewBinding.resultPager.isUserInputEnabled = false
        viewBinding.resultPager.adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int {
                return tabTitlesOf(this@SearchResultActivity).size
            }

            override fun createFragment(position: Int): Fragment {
                // The position is ignored, so every page gets type 1 and the same keyword; with
                // one title that means a single fragment.
                return SearchResultFragment.FACTORY.newInstance(1, searchKeyword)
            }

        }

        // attach() needs the pager adapter set above, and it throws if the adapter is missing;
        // once attached, the mediator calls configureTab for each position.
        mTabLayoutMediator = TabLayoutMediator(
            viewBinding.tabLayout,
            viewBinding.resultPager
        ) { tab, position ->
            configureTab(this@SearchResultActivity, tab, position)
        }.also { it.attach() }


        // Restyling works only on tabs whose custom view is a TextView, which configureTab
        // supplies.
        mSearchPageChangeCallback = SearchPageChangeCallback()
        viewBinding.resultPager.registerOnPageChangeCallback(mSearchPageChangeCallback)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Both lateinit fields were set in initView during onCreate, so reading them here is valid
        // once creation has finished.
        viewBinding.resultPager.unregisterOnPageChangeCallback(mSearchPageChangeCallback)
        mTabLayoutMediator.detach()
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    // Highlights the selected tab's title and resets the others.
    inner class SearchPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The range includes tabCount itself, and getTabAt returns null there, so that pass
            // hits continue; with one tab, i=0 is styled and i=1 is skipped.
            for (i in 0..viewBinding.tabLayout.tabCount) {
                val tabView = viewBinding.tabLayout.getTabAt(i)?.customView
                val titleView = tabView as? TextView ?: continue
                val tab = viewBinding.tabLayout.getTabAt(i) ?: continue
                // The selected tab becomes 16f, bold and white; every other tab goes back to 14f,
                // the default typeface and text_c1.
                if (tab.position == position) {
                    titleView.textSize = 16f
                    titleView.setTextColor(ContextCompat.getColor(this@SearchResultActivity, color.white))
                    titleView.typeface = Typeface.DEFAULT_BOLD
                } else {
                    titleView.setTextColor(ContextCompat.getColor(this@SearchResultActivity, color.text_c1))
                    titleView.textSize = 14f
                    titleView.typeface = Typeface.DEFAULT
                }
            }
        }
    }


}
