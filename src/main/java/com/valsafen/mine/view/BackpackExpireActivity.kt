/*
 * Shows the current user's expired backpack props as tabbed pages, with the user's avatar and head
 * wear above them. onCreate injects routing fields, applies immersion to the title bar and fills
 * the header. It then observes the view model and asks it for the expired prop list. Each emitted
 * list builds the ViewPager2 adapter and TabLayoutMediator, with one page and one tab per
 * PropTypeInfo. A PageChangeCallback restyles the tab labels on each page change, and onDestroy
 * releases both objects only if a list ever arrived.
 */
package com.valsafen.mine.view

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import mine.binding.BackpackExpireActivityBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valsafen.common.R as CommonR
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.mine.R
import com.valsafen.mine.view.fragment.BackpackExpireFragment
import com.valsafen.mine.viewmodel.BackpackViewModel
import com.valsafen.network.business.entity.mine.PropTypeInfo
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import com.alibaba.android.arouter.launcher.ARouter
import app.user.UserSession
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
@AndroidEntryPoint
@Route(path = "/mine/BackpackExpireActivity")
class BackpackExpireActivity : Hilt_BackpackExpireActivity<BackpackExpireActivityBinding>() {
    private val viewModel by viewModels<BackpackViewModel>()
    /**
     * Assigned only in setupPager, so it stays uninitialized when no list is ever emitted.
     */
    lateinit var tabLayoutMediator: TabLayoutMediator
    lateinit var pageChangeCallback: PageChangeCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        ImmersionBarExt.initTitleBarImmersion(this, viewBinding.titleBar)
        initView()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized checks keep onDestroy from throwing when the activity closes before
        // the first list arrives.
        if (this::pageChangeCallback.isInitialized) {
            viewBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        }
        if (this::tabLayoutMediator.isInitialized) {
            tabLayoutMediator.detach()
        }
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun generateViewBinding(): BackpackExpireActivityBinding {
        return BackpackExpireActivityBinding.inflate(layoutInflater)
    }

    private fun initView() {
        viewBinding.titleBar.setTitle(getString(R.string.mine_backpack_expire_prop))
        // A null user info leaves the avatar and head wear as the layout defines them.
        UserSession.getUserInfo()?.apply {
            // Glide.with on a destroyed activity throws, so the load is skipped unless the
            // activity is alive.
            if (ContextUtils.isActivityAlive(this@BackpackExpireActivity)) {
                Glide.with(this@BackpackExpireActivity)
                    .load(avatar)
                    .transform(CenterCrop(), CircleCrop())
                    .placeholder(CommonR.drawable.common_icon_placeholder_avatar)
                    .into(viewBinding.avatar)
            }
            viewBinding.userHeadWear.setHeadWear(headWear)
        }
    }

    private fun observeViewModel() {
        viewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(this, it)
        }
        viewModel.loadingLiveData.observe(this) {
            if (it) {
                showProgress()
            } else {
                dismissProgress()
            }
        }

        viewModel.propExpireListInfoLiveData.observe(this) {
            setupPager(it)
        }

        // The request is sent only after the observers are registered, so its loading, error and
        // list results reach them.
        viewModel.getPropExpireListInfo()
    }

    /**
     * Runs on every list emission and replaces the adapter. A list of three types gives three
     * pages, each fragment created from the type and specifyProp at its position.
     */
    private fun setupPager(propTypeListInfo: List<PropTypeInfo>) {
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this@BackpackExpireActivity) {
            override fun getItemCount(): Int {
                return propTypeListInfo.size
            }

            override fun createFragment(position: Int): Fragment {
                return BackpackExpireFragment.newInstance(
                    propTypeListInfo[position].type,
                    propTypeListInfo[position].specifyProp
                )
            }
        }
        // Each tab gets a bold 14sp TextView showing that entry's typeDesc, which
        // PageChangeCallback later recolors.
        tabLayoutMediator = TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->

            val textView = TextView(this).apply {
                gravity = Gravity.CENTER
                text = propTypeListInfo[position].typeDesc
                textSize = 14f
                typeface = Typeface.DEFAULT_BOLD
            }
            tab.customView = textView
        }.apply {
            // attach builds the tabs from the adapter just set, so it must follow the adapter
            // assignment.
            attach()
        }
        pageChangeCallback = PageChangeCallback()
        viewBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Selecting tab 0 and page 0 starts the tab styling from the first entry.
        viewBinding.tabLayout.getTabAt(0)?.select()
        viewBinding.viewPager.setCurrentItem(0)
    }

    // Highlights the tab matching the selected page and resets the others
    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val count = viewBinding.tabLayout.tabCount
            // Tabs whose custom view is not a TextView are skipped by the safe cast below.
            for (i in 0..count) {
                val tab: TabLayout.Tab? = viewBinding.tabLayout.getTabAt(i)
                val tabSelectView = tab?.customView as? TextView
                tabSelectView?.run {
                    // With three tabs and position 1, tab 1 turns white and bold, while tabs 0 and
                    // 2 take the EEEEEE color and the default typeface.
                    if (tab?.position == position) {
                        this.setTextColor(Color.WHITE)
                        this.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        this.setTextColor(ContextCompat.getColor(this@BackpackExpireActivity, R.color.mine_color_EEEEEE))
                        this.typeface = Typeface.DEFAULT
                    }
                }
            }
        }
    }

}
