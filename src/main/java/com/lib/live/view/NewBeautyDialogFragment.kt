/*
 * Shows a beauty panel whose tabs depend on the resources the view model loads. Once the view
 * exists it observes the sticker data and requests it; each result goes to setupTabs. setupTabs
 * builds the tab titles, a ViewPager2 adapter, a TabLayoutMediator, a page callback and the reset
 * click handler. The page callback records the selected index and recolours the tab titles, and
 * the reset button uses that index to choose which reset event to post on EventBus. Every page is
 * handed the beautyManager held when that page is created, so setBeautyManager should be called
 * before tabs are built.
 */
package com.lib.live.view

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import live.binding.BeautyDialogNewBinding
import com.valsafen.common.R
import com.valsafen.network.business.entity.liveroom.BeautyResourceResponse
import com.valsafen.network.business.entity.liveroom.StickerModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lib.live.LiveCommonViewModel
import com.lib.live.beauty.BeautyProcessor2
import com.lib.live.model.ResetBasicBeauty
import com.lib.live.model.ResetMakeup
import com.lib.live.model.ResetSticker
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import com.valsafen.common.utils.dpToPx

@AndroidEntryPoint
class NewBeautyDialogFragment : Hilt_NewBeautyDialogFragment<BeautyDialogNewBinding>() {
    private val viewModel: LiveCommonViewModel by viewModels()

    /**
     * Passed to each page in createFragment; a page created later gets whatever value is held at
     * that moment.
     */
    private var beautyManager: BeautyProcessor2? = null
    private lateinit var mBeautyPageChangeCallback: PageChangeListener
    private lateinit var mTabLayoutMediator: TabLayoutMediator

    /**
     * Written only by PageChangeListener; the initial 0 stands for the basic beauty page.
     */
    private var selectedTab: Int = 0

    /**
     * The sticker page's index: 1 when the sticker tab exists, else -1, which matches no page.
     */
    private var stickerPage: Int = 1

    /**
     * A custom TextView is used so that PageChangeListener can recolour the title later; position
     * indexes the same list the adapter counts, so titles and pages line up.
     */
    private fun styleTab(
        tabs: MutableList<String>, tab: TabLayout.Tab, position: Int
    ) {
        val textView = TextView(mActivity).apply {
            gravity = Gravity.CENTER
            text = tabs[position]
            textSize = 16F
            typeface = Typeface.DEFAULT
        }
        tab.customView = textView
    }

    /**
     * selectedTab is set by PageChangeListener; any index past 0 other than the sticker page
     * resets makeup.
     */
    private fun onResetClick(view: View) {
        when (selectedTab) {
            0 -> EventBus.getDefault().post(ResetBasicBeauty())
            stickerPage -> EventBus.getDefault().post(ResetSticker())
            else -> EventBus.getDefault().post(ResetMakeup())
        }
    }

    private fun observeStickers() {
        // The observer is bound to the view lifecycle, so results that arrive after the view is
        // destroyed are not delivered; the request is made after observing.
        viewModel.stickerLiveData.observe(viewLifecycleOwner) {
            setupTabs(it)
        }
        viewModel.getBeautySticker()
    }

    override fun inflateViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    )= BeautyDialogNewBinding.inflate(layoutInflater,container,false)

    /**
     * The beauty tab is added first and unconditionally, so page 0 is the basic beauty page.
     */
    fun setupTabs(response: BeautyResourceResponse) {
        val tabs = mutableListOf<String>()
        tabs.add(getString(R.string.common_beauty))

        if (response.beautyTagsList.isNullOrEmpty().not()) {
            tabs.add(getString(R.string.common_sticker))
        }
        if (response.makeupList.isNullOrEmpty().not()) {
            tabs.add(getString(R.string.common_beauty_makeup))
        }
        // For example, with no sticker tags and some makeup, the tabs are beauty and makeup and
        // stickerPage is -1. Page 1 then falls through to MakeupFragment.
        stickerPage = if (response.beautyTagsList.isNullOrEmpty()) -1 else 1
        // Swiping is off, so pages change only when a tab is tapped through the mediator.
        viewBinding.viewPager.isUserInputEnabled = false
        // Pages belong to this fragment's child fragments and follow its lifecycle.
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                // Branches are checked in order, so 0 wins before stickerPage; with stickerPage at
                // -1, every index above 0 builds a makeup page.
                return when (position) {
                    0 -> BasicBeautyFragment().apply {
                        setBeautyManager(this@NewBeautyDialogFragment.beautyManager)
                    }

                    stickerPage -> StickerFragment.newInstance(response.beautyTagsList as ArrayList<StickerModel>)
                        .apply {
                            setBeautyManager(this@NewBeautyDialogFragment.beautyManager)
                        }

                    else -> MakeupFragment.newInstance(response.makeupList as ArrayList<StickerModel>)
                        .apply {
                            setBeautyManager(this@NewBeautyDialogFragment.beautyManager)
                        }
                }
            }
        }
        // attach() fills the TabLayout from the adapter's item count and calls styleTab for each
        // tab.
        mTabLayoutMediator = TabLayoutMediator(
            viewBinding.tabLayout,
            viewBinding.viewPager
        ) { tab, position ->
            styleTab(tabs, tab, position)
        }.apply { attach() }
        mBeautyPageChangeCallback = PageChangeListener()
        viewBinding.viewPager.registerOnPageChangeCallback(mBeautyPageChangeCallback)
        // The listener is only set once resources arrive, so taps before that do nothing.
        viewBinding.resetText.setOnClickListener {
            onResetClick(it)
        }
    }

    /**
     * Only affects pages created after this call; existing pages keep the value they were given.
     */
    fun setBeautyManager(value: BeautyProcessor2?) {
        beautyManager = value
    }

    override fun noShowDim(): Boolean {
        return true
    }

    override fun contentHeight(): Int {
        // 225 dp converted to pixels for the current screen density.
        return 225f.dpToPx(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback and mediator only exist once the sticker resources have arrived
        if (::mBeautyPageChangeCallback.isInitialized) {
            viewBinding.viewPager.unregisterOnPageChangeCallback(mBeautyPageChangeCallback)
            mTabLayoutMediator.detach()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeStickers()
    }

    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            selectedTab = position
            // The inclusive range reaches tabCount itself; getTabAt returns null there, and the
            // null check skips it.
            for (i in 0..viewBinding.tabLayout.tabCount) {
                val tab = viewBinding.tabLayout.getTabAt(i)
                val customView = tab?.customView as? TextView
                if (customView != null) {
                    if (tab?.position == position) {
                        customView.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                com.valsafen.base.R.color.white
                            )
                        )
                    } else {
                        // Tabs that are not selected get white at about half opacity; the selected
                        // tab uses the colour resource above.
                        Color.parseColor("#80ffffff")?.let { customView.setTextColor(it) }
                    }
                }
            }
        }
    }
}
