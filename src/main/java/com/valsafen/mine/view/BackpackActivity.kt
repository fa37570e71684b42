/*
 * Shows the user's backpack as one swipeable page per prop type, with the user's avatar and
 * previews for head wear and SVGA animations. onCreate injects route data, sets up the immersive
 * title bar, prepares the views, then attaches observers and asks the view model for the type
 * list. Each list that arrives goes to setupTabs, which builds the pager adapter, the tab mediator
 * and the highlight callback, then opens the page matching the "type" extra. The two preview
 * callbacks pass a URL or an animation triple to the head-wear and SVGA views. onDestroy releases
 * what setupTabs created only if it ran, and always releases the SVGA view.
 */
package com.valsafen.mine.view

import com.valsafen.base.view.BaseViewBindingActivity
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
import app.nav.MineRouter
import app.user.UserSession
import callback.HeadWearPreviewCallback
import callback.SvgaPreviewCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valsafen.common.utils.initTitleBarImmersion
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.view.fragment.BackpackFragment
import com.valsafen.mine.viewmodel.BackpackViewModel
import com.valsafen.network.business.entity.mine.PropTypeInfo
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import mine.binding.ActivityBackpackBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
@Route(path = "/mine/BackpackActivity")
@AndroidEntryPoint
class BackpackActivity : Hilt_BackpackActivity<ActivityBackpackBinding>(),
    HeadWearPreviewCallback, SvgaPreviewCallback {

    /**
     * Scoped to this activity; its LiveData drive error toasts, the progress dialog and the tab
     * list.
     */
    val viewModel: BackpackViewModel by viewModels()

    /**
     * Declared lateinit because both objects are created only in setupTabs, after the type list
     * arrives.
     */
    lateinit var tabLayoutMediator: TabLayoutMediator
    lateinit var pageChangeCallback: TabSelectionHighlighter

    override fun generateViewBinding(): ActivityBackpackBinding {
        return ActivityBackpackBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initTitleBarImmersion(viewBinding.titleBarLayout)
        initView()
        observeViewModel()
    }

    /**
     * 初始化视图组件
     */
    private fun initView() {
        val titleBar = viewBinding.titleBar
        titleBar.setTitle(getString(R.string.mine_backpack))
        // The SVGA view is prepared here and released in onDestroy, so every enqueueAnim call from
        // showAnimation falls between the two.
        viewBinding.svgaView.initHandler()
        viewBinding.expireLayout.setSafeClickListener {
            MineRouter.navigateToBackpackExpire()
        }
        // With no stored user info the avatar load is skipped and the view keeps whatever the
        // layout gives it; the alive check avoids starting Glide on a finishing activity.
        UserSession.getUserInfo()?.let { info ->
            if (isActivityAlive()) {
                // CenterCrop fills the target first, then CircleCrop clips that result to a
                // circle; the placeholder shows until the image loads.
                Glide.with(this@BackpackActivity)
                    .load(info.avatar)
                    .transform(CenterCrop(), CircleCrop())
                    .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                    .into(viewBinding.avatar)
            }
        }
    }


    /**
     * 观察ViewModel中的LiveData
     */
    private fun observeViewModel() {
        viewModel.errorLiveData.observe(this) { errorMessage ->
            showToast(errorMessage)
        }
        viewModel.loadingLiveData.observe(this) { isLoading ->
            if (isLoading) showProgress() else dismissProgress()
        }
        viewModel.propTypeListInfo.observe(this) { mtPropTypeGroup ->
            setupTabs(mtPropTypeGroup)
        }
        // The request starts only after all three observers are attached, so its first loading,
        // error and list values reach them.
        viewModel.getBackpackTypeList()
    }

    /**
     * 设置TabLayout
     *
     * @param mtPropTypeGroup 背包类型列表
     */
    fun setupTabs(mtPropTypeGroup: List<PropTypeInfo>) {
        // 根据传入的type定位初始选中页，找不到时默认第一页
        val typeFromIntent = intent.getIntExtra("type", -1)
        val startIndex = if (typeFromIntent == -1) {
            0
        } else {
            // Example: types [3, 5, 8] with extra 5 give index 1; extra 9 makes indexOfFirst
            // return -1, which takeIf turns to null, so index 0 is used.
            mtPropTypeGroup.indexOfFirst { it.type == typeFromIntent }.takeIf { it != -1 } ?: 0
        }

        // 设置ViewPager适配器
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mtPropTypeGroup.size
            // Each page's fragment is built from that entry's type value, not from its position.
            override fun createFragment(position: Int): Fragment {
                val categoryId = mtPropTypeGroup[position].type
                return BackpackFragment.newInstance(categoryId)
            }
        }

        // The mediator needs the adapter set just above; attach creates one tab per page and
        // passes each to configureTab for its label.
        tabLayoutMediator = TabLayoutMediator(
            viewBinding.tabLayout,
            viewBinding.viewPager
        ) { tab, position ->
            configureTab(mtPropTypeGroup, tab, position)
        }.also { it.attach() }

        // Registered after the tabs exist, so setCurrentItem below can trigger onPageSelected and
        // colour the starting tab.
        pageChangeCallback = TabSelectionHighlighter()
        viewBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        viewBinding.tabLayout.getTabAt(startIndex)?.select()
        viewBinding.viewPager.setCurrentItem(startIndex)
    }

    /**
     * 配置指定Tab的自定义视图，包括文字与样式
     */
    private fun configureTab(
        mtPropTypeGroup: List<PropTypeInfo>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // Every tab starts bold with the default text colour; TabSelectionHighlighter later sets
        // the selected tab to white bold and the others to the grey colour with a normal face.
        val customView = TextView(this).apply {
            gravity = Gravity.CENTER
            text = mtPropTypeGroup[position].typeDesc
            textSize = 14f
            typeface = Typeface.DEFAULT_BOLD
        }
        tab.customView = customView
    }

    /**
     * Tab选中状态高亮回调，根据页码更新Tab文字颜色和字体样式
     */
    inner class TabSelectionHighlighter : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val tabCount = viewBinding.tabLayout.tabCount
            // Any index with no tab, or a tab whose custom view is not a TextView, is skipped by
            // the continue.
            for (i in 0..tabCount) {
                val tab = viewBinding.tabLayout.getTabAt(i)
                val customView = tab?.customView as? TextView ?: continue
                if (tab.position == position) {
                    customView.setTextColor(Color.WHITE)
                    customView.typeface = Typeface.DEFAULT_BOLD
                } else {
                    customView.setTextColor(
                        ContextCompat.getColor(
                            this@BackpackActivity,
                            R.color.mine_color_EEEEEE
                        )
                    )
                    customView.typeface = Typeface.DEFAULT
                }
            }
        }
    }

    /**
     * Returning true hides the base class title bar; this screen uses the titleBar from its own
     * binding.
     */
    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun showHeadWear(url: String) {
        viewBinding.userHeadWear.setHeadWear(url)
    }

    override fun showAnimation(animConfig: Triple<String, String?, String?>) {
        viewBinding.svgaView.enqueueAnim(animConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        // If no type list ever arrived, setupTabs never ran; reading these lateinit fields
        // unchecked would throw here.
        if (::pageChangeCallback.isInitialized) {
            viewBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        }
        if (::tabLayoutMediator.isInitialized) {
            tabLayoutMediator.detach()
        }
        viewBinding.svgaView.release()
    }
}
