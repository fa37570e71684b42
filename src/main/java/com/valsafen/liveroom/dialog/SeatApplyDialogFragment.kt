/*
 * Shows a seat-application dialog whose tabs are backed by a ViewPager2, with one
 * SeatApplyFragment page per seat type. The arguments written by newInstance are read in onCreate.
 * Once the view exists, initView builds the tab titles from pageType and gives the pager an
 * adapter that maps each page position to a seat-type code. It then links the TabLayout to the
 * pager through a mediator and preselects a page from seatNum. onDestroyView detaches that
 * mediator, so it relies on initView having already set it.
 */
package com.valsafen.liveroom.dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.liveroom.binding.LiveDialogSeatApplyBinding
import com.valsafen.liveroom.dialog.fragment.SeatApplyFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lib.live.R
import dagger.hilt.android.AndroidEntryPoint
import com.valsafen.common.utils.ContextUtils

@AndroidEntryPoint
class SeatApplyDialogFragment : Hilt_SeatApplyDialogFragment<LiveDialogSeatApplyBinding>() {

    /**
     * These four values come from the argument bundle in onCreate and stay 0 when the bundle or a
     * key is missing.
     */
    private var roomId = 0
    private var userRole = 0
    private var seatNum = 0
    private var pageType = 0
    /**
     * Assigned only in initView; onDestroyView reads it, so the view must have gone through
     * onViewCreated first or the lateinit access throws.
     */
    private lateinit var mTabLayoutMediator: TabLayoutMediator

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LiveDialogSeatApplyBinding {
        return LiveDialogSeatApplyBinding.inflate(inflater, container, false)
    }

    override fun contentHeight(): Int {
        // Converts a fixed 402dp into pixels for the current screen density.
        return ContextUtils.dpToPx(402f, requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roomId = it.getInt("extra_roomId", 0)
            userRole = it.getInt("extra_room_user_role", 0)
            seatNum = it.getInt("extra_room_seat_num", 0)
            pageType = it.getInt("extra_room_page_type", 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the tab layout from following the pager once the view is gone; initView builds a
        // new mediator on the next view creation.
        mTabLayoutMediator.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Gives each tab a centered TextView instead of the default tab view.
     */
    private fun styleTab(listString: ArrayList<String>, tab: TabLayout.Tab, position: Int) {
        val textView = TextView(context).apply {
            gravity = Gravity.CENTER
        }
        // ColorStateList takes the first state set that matches, so the empty set must come last
        // as the fallback for unselected tabs.
        val colorStates = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
        val colors = intArrayOf(
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#80FFFFFF")
        )
        val colorStateList = ColorStateList(colorStates, colors)
        textView.text = listString[position]
        textView.textSize = 14f
        textView.setTextColor(colorStateList)
        textView.isSelected = true
        tab.customView = textView
    }

    private fun initView() {
        // The normal tab is always first. For example, pageType 1 gives [normal, vip], 2 gives
        // [normal, boss] and 3 gives all three; 0 or any other value leaves only the normal tab.
        val listString = arrayListOf<String>()
        listString.add(getString(R.string.live_apply_seat_normal))
        when (pageType) {
            1 -> listString.add(getString(R.string.live_apply_seat_vip))
            2 -> listString.add(getString(R.string.live_apply_seat_boss))
            3 -> {
                listString.add(getString(R.string.live_apply_seat_vip))
                listString.add(getString(R.string.live_apply_seat_boss))
            }
        }
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // 座位类型：3 = 普通，1 = VIP，2 = 老板
                return when (pageType) {
                    0 -> SeatApplyFragment.newInstance(
                        roomId, 3, userRole
                    )

                    1 -> {
                        if (position == 0) SeatApplyFragment.newInstance(
                            roomId, 3, userRole
                        ) else SeatApplyFragment.newInstance(
                            roomId, 1, userRole
                        )
                    }

                    2 -> {
                        if (position == 0) SeatApplyFragment.newInstance(
                            roomId, 3, userRole
                        ) else SeatApplyFragment.newInstance(
                            roomId, 2, userRole
                        )
                    }

                    else -> {
                        if (position == 0) SeatApplyFragment.newInstance(
                            roomId, 3, userRole
                        ) else if (position == 1) SeatApplyFragment.newInstance(
                            roomId, 1, userRole
                        ) else SeatApplyFragment.newInstance(
                            roomId, 2, userRole
                        )
                    }
                }
            }

            override fun getItemCount(): Int {
                // Tying the page count to the title list keeps every tab matched to a page.
                return listString.size
            }
        }
        mTabLayoutMediator = TabLayoutMediator(
            viewBinding.tabLayout, viewBinding.viewPager
        ) { tab, position ->
            styleTab(listString, tab, position)
        }
        // attach must run after the adapter is set, because TabLayoutMediator refuses to attach to
        // a ViewPager2 without an adapter.
        mTabLayoutMediator.attach()
        // Preselects the page that matches seatNum. For example, pageType 3 with seatNum 1001
        // opens page 2, while pageType 1 with seatNum 1001 stays on page 0.
        when (pageType) {
            1 -> {
                if (seatNum == 1000) viewBinding.viewPager.currentItem = 1
            }

            2 -> {
                if (seatNum == 1001) viewBinding.viewPager.currentItem = 1
            }

            0 -> {
                viewBinding.viewPager.currentItem = 0
            }

            else -> {
                if (seatNum == 1000) viewBinding.viewPager.currentItem =
                    1 else if (seatNum == 1001) viewBinding.viewPager.currentItem = 2
            }
        }
    }

    companion object {
        /**
         * The keys written here must match the ones onCreate reads, or the values silently fall
         * back to 0.
         */
        fun newInstance(
            roomId: Int,
            userRole: Int,
            seatNum: Int,
            pageType: Int
        ): SeatApplyDialogFragment {
            val fragment = SeatApplyDialogFragment()
            val args = Bundle()
            args.putInt("extra_roomId", roomId)
            args.putInt("extra_room_user_role", userRole)
            args.putInt("extra_room_seat_num", seatNum)
            args.putInt("extra_room_page_type", pageType)
            fragment.arguments = args
            return fragment
        }
    }
}
