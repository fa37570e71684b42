/*
 * Shows a family's members in two swipeable tabs, with a header for the top three daily stars.
 * initView fills tabTitles and tabTypes in step, so tab position i opens a
 * FamilyMemberListFragment built from tabTypes[i] and familyId, and configureTab draws each tab's
 * label. For the header, observeDailyStarTop3 subscribes to the view model before getDailyStarTop3
 * makes the request, and updateTop3Info renders the result. An EventBus event rewrites the second
 * tab's label with an online count. familyId is read from the arguments in onCreate, so it must be
 * supplied through newInstance before initView runs.
 */
package com.valsafen.mine.view.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import mine.binding.FamilyMemberBinding
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.NumberFormatter
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.FamilyViewModel
import com.valsafen.network.business.entity.mine.FamilyMemberOnlineCount
import com.valsafen.network.business.entity.mine.FamilyNewMemberInfo
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.nav.MineRouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class FamilyMemberFragment : Hilt_FamilyMemberFragment() {

    private lateinit var viewBinding: FamilyMemberBinding

    /**
     * Index-aligned with tabTypes: entry i is the title of the tab whose page uses list type
     * tabTypes[i].
     */
    private var tabTitles: MutableList<String> = ArrayList()

    private var tabTypes: MutableList<Int> = ArrayList()

    private lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Stays 0 if there are no arguments, and getInt also returns 0 when the key is absent.
     */
    private var familyId: Int = 0

    private val viewModel by viewModels<FamilyViewModel>()

    /**
     * Gives each tab a custom TextView whose ColorStateList uses the first color while the view is
     * in state_selected, and the second color otherwise (the empty state set matches anything).
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER
        val states =
            arrayOf<IntArray>(intArrayOf(android.R.attr.state_selected), intArrayOf())
        val selectColor = getSelectedColor()
        val normalColor = Color.parseColor("#FFFFFF")
        val colors = intArrayOf(
            selectColor,
            normalColor
        )
        val colorStateList = ColorStateList(states, colors)

        textView.text = tabTitles[position]
        textView.textSize = 13f
        textView.setTextColor(colorStateList)
        textView.isSelected = true
        tab.customView = textView
    }

    /**
     * Bound to viewLifecycleOwner, so the observer is dropped with the view and added again on
     * each initView; it reads the value with !!, which assumes non-null data.
     */
    private fun observeDailyStarTop3() {
        viewModel.familyDailyStarTop3LiveData.observe(viewLifecycleOwner) {
            updateTop3Info(it!!)
        }
    }

    private fun initView() {
        // The lists outlive the view, and initView runs on every onViewCreated, so clearing them
        // keeps them at two entries.
        tabTitles.clear()
        tabTypes.clear()
        tabTitles.add(mActivity.getString(R.string.mine_family_all))

        tabTitles.add(mActivity.getString(R.string.mine_family_online))
        // Type 1 goes with the "all" title and type 2 with the "online" title, matching the order
        // of the titles.
        tabTypes.add(1)
        tabTypes.add(2)

        // With only two pages, a limit of 2 keeps both pages created while either one is shown.
        viewBinding.rankPager.offscreenPageLimit = 2
        viewBinding.rankPager.adapter =
            object : FragmentStateAdapter(this@FamilyMemberFragment) {
                override fun createFragment(position: Int): Fragment {
                    return FamilyMemberListFragment.newInstance(
                        tabTypes[position], familyId
                    )

                }

                override fun getItemCount(): Int {
                    return tabTitles.size
                }
            }

        tabLayoutMediator = TabLayoutMediator(
            viewBinding.rankTypeTabs,
            viewBinding.rankPager
        ) { tab: TabLayout.Tab, position: Int -> this.configureTab(tab, position) }
        // Attaching builds one tab per pager item through configureTab and keeps the selection in
        // sync; onDestroyView detaches it.
        tabLayoutMediator.attach()

        // Both click targets open their screens for the same familyId.
        viewBinding.dailyStarContainer.setSafeClickListenerIfNone {
            MineRouter.navigateToFamilyDailyStar(familyId)
        }
        viewBinding.searchIcon.setSafeClickListenerIfNone {
            MineRouter.navigateToFamilyMemberSearch(familyId)
        }
        observeDailyStarTop3()
        viewModel.getDailyStarTop3(familyId)
    }


    fun getSelectedColor(): Int {
        return Color.parseColor("#FFFFFF")
    }

    /**
     * Fills up to three slots in list order. An empty list hides the header and returns; a list of
     * 2 fills slots 1 and 2 and leaves slot 3 with whatever it showed before. Images load only
     * while the fragment is alive, but the text is always set.
     */
    fun updateTop3Info(lists: List<FamilyNewMemberInfo>) {
        if (lists.isEmpty()) {
            viewBinding.dailyStarContainer.visibility = View.GONE
            return
        }
        if (ContextUtils.isFragmentAlive(this@FamilyMemberFragment)) {
            Glide.with(this@FamilyMemberFragment)
                .load(lists[0].avatar)
                .transform(CenterCrop(), CircleCrop())
                .into(viewBinding.avatar1)
            Glide.with(this@FamilyMemberFragment)
                .load(lists[0].avatarFrame)
                .into(viewBinding.avatarHeadWear1)
        }
        viewBinding.nickname1.text = lists[0].nickName
        viewBinding.fight1.text = NumberFormatter.formatCountLong(lists[0].firePowerNum)
        if (lists.size > 1) {
            if (ContextUtils.isFragmentAlive(
                    this@FamilyMemberFragment
                )
            ) {
                Glide.with(this@FamilyMemberFragment)
                    .load(lists[1].avatar)
                    .transform(CenterCrop(), CircleCrop())
                    .into(viewBinding.avatar2)
                Glide.with(this@FamilyMemberFragment)
                    .load(lists[1].avatarFrame)
                    .into(viewBinding.avatarHeadWear2)
            }
            viewBinding.nickname2.text = lists[1].nickName
            viewBinding.fight2.text = NumberFormatter.formatCountLong(lists[1].firePowerNum)
        }
        if (lists.size > 2) {
            if (ContextUtils.isFragmentAlive(this@FamilyMemberFragment)) {
                Glide.with(this@FamilyMemberFragment)
                    .load(lists[2].avatar)
                    .transform(CenterCrop(), CircleCrop())
                    .into(viewBinding.avatar3)
                Glide.with(this@FamilyMemberFragment)
                    .load(lists[2].avatarFrame)
                    .into(viewBinding.avatarHeadWear3)
            }
            viewBinding.nickname3.text = lists[2].nickName
            viewBinding.fight3.text = NumberFormatter.formatCountLong(lists[2].firePowerNum)
        }
    }

    /**
     * Index 1 is the online tab, as set by the order in initView; the cast assumes the TextView
     * from configureTab.
     */
    private fun updateOnlineTab(count: String) {
        val tab = viewBinding.rankTypeTabs.getTabAt(1)
        val textView = tab!!.customView as? TextView
        textView!!.text = getString(R.string.mine_family_online_count, count)
    }

    /**
     * Delivered on the main thread because it updates views; the count is converted to a string
     * and inserted into the resource format.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyMemberOnlineCountEvent(event: FamilyMemberOnlineCount) {
        updateOnlineTab(event.num.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onDestroyView unregisters, so onViewCreated registers again only when needed; this ties
        // the subscription to the view after the first one.
        EventBus.getDefault().register(this)
        arguments?.let {
            familyId = it.getInt("extra_family_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FamilyMemberBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tabLayoutMediator.detach()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
    }

    companion object {
        /**
         * Stores familyId under the same key that onCreate reads.
         */
        fun newInstance(familyId: Int): FamilyMemberFragment {
            val fragment = FamilyMemberFragment()
            val args = Bundle()
            args.putInt("extra_family_id", familyId)
            fragment.arguments = args
            return fragment
        }
    }
}
