/*
 * Presents a bottom sheet whose ViewPager2 holds three PK pages: friend, random and history. Each
 * page is a child fragment built from the room id and status flags passed in arguments. A
 * TabLayoutMediator gives every tab a plain TextView, and a page-change callback restyles those
 * views so the selected tab is larger and bold. The sheet opens on the requested page and closes
 * from its close button or on an EventBus PKCallingEvent with show set to false. The bus
 * registration spans onCreate to onDestroy, while the mediator and callback are released in
 * onDestroyView.
 */
package com.valsafen.liveroom.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.liveroom.binding.PkDialogBinding
import com.blankj.utilcode.util.ScreenUtils
import com.valsafen.base.view.BaseBottomDialogFragment
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.fragment.FriendsPkFragment
import com.valsafen.liveroom.dialog.fragment.PKHistoryFragment
import com.valsafen.liveroom.dialog.fragment.RandomPkFragment
import com.valsafen.liveroom.entity.event.PKCallingEvent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
class PKDialogFragment : BaseBottomDialogFragment<PkDialogBinding>() {

    private var tabLayoutMediator: TabLayoutMediator? = null
    private var pageListener: TabPageListener? = null

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PkDialogBinding.inflate(inflater, container, false)

    /**
     * The sheet's height equals the screen width, giving a square content area.
     */
    override fun contentHeight(): Int = ScreenUtils.getScreenWidth()

    /**
     * Read from arguments in onCreate; missing keys fall back to 0 and false.
     */
    private var roomId = 0
    private var position = 0
    private var randomScanning = false
    private var lianMaiInProgress = false

    /**
     * Lazy because getString needs an attached context; the list size also sets the page count,
     * keeping titles and pages in step.
     */
    private val tabTitles by lazy {
        listOf(
            getString(R.string.live_pk_tab_friend),
            getString(R.string.live_pk_tab_random),
            getString(R.string.live_pk_tab_history)
        )
    }

    companion object {
        /**
         * Argument keys here must match the ones read in onCreate.
         */
        fun newInstance(
            roomId: Int,
            position: Int,
            randomScanning: Boolean,
            lianMaiInProgress: Boolean
        ): PKDialogFragment {
            return PKDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("room_id", roomId)
                    putInt("position", position)
                    putBoolean("is_random_scanning", randomScanning)
                    putBoolean("hasProgressLianMai", lianMaiInProgress)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so a closing event is handled for the
        // whole fragment lifetime, paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        arguments?.let {
            roomId = it.getInt("room_id")
            position = it.getInt("position")
            randomScanning = it.getBoolean("is_random_scanning")
            lianMaiInProgress = it.getBoolean("hasProgressLianMai")
        }
    }

    override fun onDestroy() {
        // Unregisters only when this instance is actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Delivered on the main thread; an event with show true is ignored, and show false closes the
     * sheet even after state was saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRandomMatchSuccess(event: PKCallingEvent) {
        if (!event.show) {
            dismissAllowingStateLoss()
        }
    }

    private fun initView() = viewBinding.run {

        // Pages are tied to the view lifecycle, so they are rebuilt with each new view.
        liveVpPk.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {

            // Position 0 gives friend and 1 gives random; any other index, in practice 2, gives
            // history.
            override fun createFragment(position: Int): Fragment =
                when (position) {
                    0 -> FriendsPkFragment.newInstance(roomId, lianMaiInProgress)
                    1 -> RandomPkFragment.newInstance(roomId, randomScanning, lianMaiInProgress)
                    else -> PKHistoryFragment.newInstance(roomId, lianMaiInProgress)
                }

            override fun getItemCount(): Int = tabTitles.size
        }

        // Attaching right away creates one tab per page and calls configureTab for each.
        tabLayoutMediator = TabLayoutMediator(liveTabPk, liveVpPk) { tab, pos ->
            tab.configureTab(pos)
        }.also { it.attach() }

        pageListener = TabPageListener(this)
        // Inside run, this is the binding, so the listener reads tabs from the same layout the
        // pager belongs to.
        liveVpPk.registerOnPageChangeCallback(pageListener!!)

        liveIvPkDialogClose.setOnClickListener { onCloseClick(it) }
        // Jumps to the requested page without a scroll animation; with no argument this is the
        // friend page at index 0.
        liveVpPk.setCurrentItem(position, false)
    }

    private fun TabLayout.Tab.configureTab(position: Int) {
        // Every tab starts in the unselected style, 13sp and normal weight, which onPageSelected
        // then changes for the current page.
        customView = TextView(mActivity).apply {
            gravity = android.view.Gravity.CENTER
            text = tabTitles[position]
            textSize = 13f
            typeface = Typeface.DEFAULT
        }
    }

    private class TabPageListener(private val viewBinding: PkDialogBinding) :
        ViewPager2.OnPageChangeCallback() {

        /**
         * Walks every tab on each selection: with three tabs and position 1, tab 1 becomes 14sp
         * bold with the first colour, and tabs 0 and 2 are reset to 13sp normal with the second.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val tabCount = viewBinding.liveTabPk.tabCount

            for (i in 0 until tabCount) {
                val tab = viewBinding.liveTabPk.getTabAt(i)
                // Tabs without a TextView custom view are skipped rather than failing the cast.
                val tabTextView = tab?.customView as? TextView ?: continue

                if (tab?.position == position) {
                    tabTextView.apply {
                        textSize = 14f
                        setTextColor(Color.parseColor("#FFFFFF"))
                        typeface = Typeface.DEFAULT_BOLD
                    }
                } else {
                    tabTextView.apply {
                        setTextColor(Color.parseColor("#EEEEEE"))
                        textSize = 13f
                        typeface = Typeface.DEFAULT
                    }
                }
            }
        }
    }

    /**
     * The mediator and callback are released here because they hold the pager and binding, which
     * belong to the view being destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tabLayoutMediator?.detach()
        pageListener?.let { viewBinding.liveVpPk.unregisterOnPageChangeCallback(it) }
        viewBinding.liveVpPk.removeAllViews()
    }

    private fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pager setup needs viewLifecycleOwner, so it runs only once the view exists.
        initView()
    }
}
