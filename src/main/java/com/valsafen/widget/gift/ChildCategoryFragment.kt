/*
 * Shows one gift category as a strip of sub-category tabs over a ViewPager2, with one GiftFragment
 * page per child category. onCreate reads the category and type from the arguments set by
 * newInstance. onViewCreated then builds the page list, the adapter and a TabLayoutMediator, and
 * the mediator is detached again in onDestroyView. Each page change restyles the tabs and, after a
 * delay, posts ResetGiftSelectedEvent on EventBus so the GiftFragment pages clear their selection.
 * selectPage switches the page and later asks that page's GiftFragment to scroll to one gift and
 * select it.
 */
package com.valsafen.widget.gift

import android.content.res.ColorStateList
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
import com.valsafen.base.view.BaseFragment
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.gift.GiftCategory
import com.valsafen.network.business.entity.gift.GiftChildCategory
import com.valsafen.widget.R
import com.valsafen.widget.model.ResetGiftSelectedEvent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.widget.binding.GiftChildCategoryBinding
import org.greenrobot.eventbus.EventBus
import com.valsafen.common.utils.executor.AppExecutor

class ChildCategoryFragment : BaseFragment() {

    private var viewBinding: GiftChildCategoryBinding? = null

    private var giftCategory: GiftCategory? = null
    private var fragments = mutableListOf<GiftFragment>()
    private var childChangeCallback: ChildChangeCallback? = null

    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Stays -1 until the arguments are read, and is handed unchanged to every GiftFragment page.
     */
    private var type = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            type = it.getInt(ARGS_TYPE)
            giftCategory = it.getParcelable(ARGS_CATEGORY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = GiftChildCategoryBinding.inflate(inflater, container, false)
        return viewBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tabLayoutMediator?.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    private fun setupViewPager() {
        // With no category argument no pages, adapter or tabs are built, so the pager stays empty.
        val category = giftCategory ?: return

        val giftList = category.giftList
        val size = giftList.size

        // The tab strip is shown only when there are at least two child categories; a single child
        // category shows its page with no tabs.
        if (size > 1) {
            viewBinding!!.tabLayout.visibility = View.VISIBLE
        } else {
            viewBinding!!.tabLayout.visibility = View.GONE
        }
        // Cleared first so that building the view again, after onDestroyView, does not append a
        // second set of pages to the list.
        fragments.clear()
        giftList.forEach {
            fragments.add(GiftFragment.newInstance(it, type, category.boolVipOnly, category.boolUserVip))
        }

        // The adapter hands out the prebuilt instances by index, so fragments[i] is the page at
        // position i, which selectChildGift relies on.
        viewBinding!!.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return giftList.size
            }
        }

        // The mediator makes one tab per adapter item and calls configureTabView to give each tab
        // a custom TextView; the page callback is registered before attach, so it also sees the
        // first selected page.
        tabLayoutMediator = TabLayoutMediator(viewBinding!!.tabLayout, viewBinding!!.viewPager) { tab, position ->
            configureTabView(this, giftList, tab, position)
        }.also {
            childChangeCallback = ChildChangeCallback()
            viewBinding!!.viewPager.registerOnPageChangeCallback(childChangeCallback!!)
            it.attach()
        }
    }

    /**
     * page indexes the child categories and position indexes a gift within that page. The gift is
     * selected 600 ms later, after the 500 ms reset that a page change posts from onPageSelected,
     * so the reset does not clear the new selection.
     */
    fun selectPage(page: Int, position: Int) {
        viewBinding?.apply {
            viewPager.setCurrentItem(page, false)
            AppExecutor.instance.postDelayed({
                selectChildGift(this@ChildCategoryFragment, page, position)
            }, 600)
        }
    }

    inner class ChildChangeCallback : ViewPager2.OnPageChangeCallback() {
        private fun postResetEvent() {
            EventBus.getDefault().post(ResetGiftSelectedEvent())
        }

        /**
         * For example, selecting page 2 gives tab 2 bold text and the selected background, and
         * gives every other tab normal text and the unselected background.
         */
        override fun onPageSelected(position: Int) {
            AppExecutor.instance.postDelayed({
                postResetEvent()
            }, 500)

            for (i in 0..viewBinding!!.tabLayout.tabCount) {
                val tab: TabLayout.Tab? = viewBinding!!.tabLayout.getTabAt(i)
                val tabContentView: TextView? = tab?.customView as? TextView
                tabContentView?.apply {
                    if (tab!!.position == position) {
                        this.setTypeface(Typeface.DEFAULT_BOLD)
                        this.setBackgroundResource(R.drawable.widget_shape_gift_child_selected)
                    } else {
                        this.setBackgroundResource(R.drawable.widget_shape_gift_child_unselected)
                        this.setTypeface(Typeface.DEFAULT)
                    }
                }
            }
        }
    }

    companion object {
        private const val ARGS_CATEGORY = "args_category"
        private const val ARGS_TYPE = "args_type"

        fun newInstance(giftCategory: GiftCategory, type: Int): ChildCategoryFragment {
            return ChildCategoryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_CATEGORY, giftCategory)
                    putInt(ARGS_TYPE, type)
                }
            }
        }

        /**
         * The text color is plain white in the selected state and the same white at partial alpha
         * otherwise, so the tab's selected state also drives its text color.
         */
        private fun configureTabView(
            fragment: ChildCategoryFragment,
            children: List<GiftChildCategory>,
            tab: TabLayout.Tab,
            position: Int
        ) {
            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                ),
                intArrayOf(
                    Color.parseColor("#ffffff"),
                    Color.parseColor("#80FFFFFF")
                )
            )

            val textView = TextView(fragment.mActivity).apply {
                gravity = Gravity.CENTER
                setPadding(
                    ContextUtils.dpToPxScreen(20f).toInt(),
                    ContextUtils.dpToPxScreen(3f).toInt(),
                    ContextUtils.dpToPxScreen(20f).toInt(),
                    ContextUtils.dpToPxScreen(3f).toInt()
                )
                text = children[position].itemName
                textSize = 11f
                typeface = Typeface.DEFAULT
                setTextColor(colorStateList)
            }

            tab.customView = textView
        }

        /**
         * fragments[page] is the GiftFragment shown at that pager position, so page must lie
         * within the child category list.
         */
        private fun selectChildGift(fragment: ChildCategoryFragment, page: Int, position: Int) {
            fragment.fragments[page].scrollToGift(position)
        }
    }
}
