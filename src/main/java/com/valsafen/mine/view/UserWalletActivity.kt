/*
 * Hosts the wallet screen: tabs over a ViewPager2 with recharge and diamond pages, plus a gold
 * page for anchors only. ARouter injection fills currentPosition from the launch intent before
 * initView builds the pages and selects that tab. A page-change callback restyles the tab labels
 * on each switch. Balance is requested on every resume, and the view model's loading and error
 * LiveData drive the progress indicator and toasts. onDestroy releases the callback and mediator
 * registered in initView.
 */
package com.valsafen.mine.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.user.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.mine.R
import com.valsafen.mine.view.fragment.RechargeFragment
import com.valsafen.mine.view.fragment.WalletDiamondFragment
import com.valsafen.mine.view.fragment.WalletGoldFragment
import com.valsafen.mine.viewmodel.WalletViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import mine.binding.UserWalletActivityBinding
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 用户钱包页面
 */
@Route(path = "/mine/UserWalletActivity")
@AndroidEntryPoint
class UserWalletActivity : Hilt_UserWalletActivity<UserWalletActivityBinding>() {

    /**
     * Scoped to this activity, so the same WalletViewModel instance survives configuration
     * changes.
     */
    val viewModel: WalletViewModel by viewModels()

    /**
     * 当前第几个位置
     */
    @JvmField
    var currentPosition: Int = 0

    /**
     * Kept so onDestroy can detach the mediator, and unregister the callback below, using the
     * exact instances initView created.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun generateViewBinding(): UserWalletActivityBinding {
        return UserWalletActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<Hilt_UserWalletActivity>.onCreate(savedInstanceState)
        // Must run before initView, which reads currentPosition; it copies the "position" intent
        // extra into that field.
        ARouter.getInstance().inject(this@UserWalletActivity)
        initView()
        setupBackButton()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        pageChangeCallback?.let {
            viewBinding.viewPager.unregisterOnPageChangeCallback(it)
        }
        tabLayoutMediator?.detach()
    }

    /**
     * Runs after onCreate and on each return to the foreground, so the balance is re-queried every
     * time the screen becomes visible.
     */
    override fun onResume() {
        super.onResume()
        refreshBalance()
    }

    private fun initView() {
        ImmersionBarExt.initTitleBar(this, viewBinding.titleBarLayout, R.color.mine_color_202040)
        // Anchors get three tabs, everyone else two; the pager's item count follows this list, so
        // the gold page is created only for anchors.
        val tabNames = if (UserSession.getUserInfo()?.isAnchor == true) {
            listOf(
                getString(R.string.mine_wallet_recharge),
                getString(R.string.mine_wallet_diamond),
                getString(R.string.mine_wallet_gold),
            )
        } else {
            listOf(
                getString(R.string.mine_wallet_recharge),
                getString(R.string.mine_wallet_diamond),
            )
        }

        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this@UserWalletActivity) {
            override fun createFragment(position: Int): Fragment {
                // Position 2 falls to the else branch, which exists only when tabNames has three
                // entries.
                return when (position) {
                    0 -> RechargeFragment.newInstance()
                    1 -> WalletDiamondFragment.create()
                    else -> WalletGoldFragment.createInstance()
                }
            }

            //总页数
            override fun getItemCount(): Int = tabNames.size
        }

        // TabLayout 绑定 ViewPager2
        tabLayoutMediator = TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            configureTab(tab, position, tabNames)
        }.apply { attach() }

        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Indices with no tab, or whose custom view is not a TextView, are skipped by the
                // continue below.
                for (i in 0..viewBinding.tabLayout.tabCount) {
                    val tab = viewBinding.tabLayout.getTabAt(i)
                    val textView: TextView = tab?.customView as? TextView ?: continue
                    // The selected label grows to 18sp in the highlight colour; the others return
                    // to 16sp in the other colour, the size configureTab starts them at.
                    if (tab.position == position) {
                        textView.textSize = 18f
                        textView.setTextColor(ResourcesCompat.getColor(this@UserWalletActivity.resources, R.color.mine_color_FADB53, null))
                    } else {
                        textView.setTextColor(ResourcesCompat.getColor(this@UserWalletActivity.resources, R.color.mine_color_999999, null))
                        textView.textSize = 16f
                    }
                    textView.setTypeface(Typeface.DEFAULT_BOLD)
                }
            }
        }.apply {
            viewBinding.viewPager.registerOnPageChangeCallback(this)
        }

        // Clamps an out-of-range index: for example, position 2 on a two-tab (non-anchor) wallet
        // resets to 0.
        if (currentPosition >= tabNames.size) {
            currentPosition = 0
        }
        // 选中当前位置的 Tab
        val tab: TabLayout.Tab? = viewBinding.tabLayout.getTabAt(currentPosition)
        tab?.select()

        // Jumps without scroll animation so the screen opens directly on the requested page.
        viewBinding.viewPager.setCurrentItem(currentPosition, false)
    }

    /**
     * 配置 Tab 的自定义视图
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int, tabNames: List<String>) {
        // Labels start at 16sp bold with no explicit colour; onPageSelected sets the colour and
        // selected size.
        tab.customView = TextView(this).apply {
            gravity = Gravity.CENTER
            text = tabNames[position]
            textSize = 16f
            typeface = Typeface.DEFAULT_BOLD
        }
    }

    /**
     * 隐藏标题栏
     */
    override fun hideTitleBar(): Boolean {
        // This screen draws its own header from titleBarLayout, styled in initView.
        return true
    }

    /**
     * 设置返回按钮点击事件
     */
    private fun setupBackButton() {
        viewBinding.back.setSafeClickListener {
            finish()
        }
    }


    // region 刷新余额
    /**
     * 刷新余额
     */
    private fun refreshBalance() {
        viewModel.getBalance() // 查询并刷新余额
    }
    // endregion

    // region liveData
    private fun initListener() {
        // 加载框
        viewModel.loadingLiveData.observe(this) { isLoading ->
            if (isLoading!!) {
                showProgress()
            } else {
                dismissProgress()
            }
        }

        // Both observers are bound to this activity's lifecycle, so they get updates only while it
        // is started and are removed on destroy.
        viewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(this, it!!)
        }
    }
    // endregion


}
