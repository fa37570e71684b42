/*
 * Shows the prop store: it styles the title bar, loads the user's avatar into a circle, starts the
 * SVGA view and asks the view model for the prop type list. Each list that propTypeListInfo emits
 * goes to setupPages. That method builds one PropMallFragment page and one custom TextView tab per
 * type, links them with a TabLayoutMediator, and registers PageChangeListener to restyle the tabs.
 * The two preview callbacks pass a head wear URL or an animation config to the header views.
 * onDestroy unregisters the listener, detaches the mediator and releases the SVGA view.
 */
package com.valsafen.mine.view

import com.alibaba.android.arouter.launcher.ARouter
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
import mine.binding.StoreBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.view.fragment.PropMallFragment
import com.valsafen.mine.viewmodel.PropMallViewModel
import com.valsafen.network.business.entity.mine.PropTypeInfo
import com.valsafen.track.TrackEventRecorder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import callback.HeadWearPreviewCallback
import callback.SvgaPreviewCallback
import app.user.UserSession
import com.valsafen.common.R as CommonR

@Route(path = "/mine/StoreActivity")
class StoreActivity : Hilt_StoreActivity<StoreBinding>(), HeadWearPreviewCallback, SvgaPreviewCallback {

    /**
     * Obtained with viewModels(), so it is scoped to this activity and its LiveData drive the
     * toasts, the progress indicator and page setup.
     */
    val propMallViewModel: PropMallViewModel by viewModels()
    /**
     * Assigned only in setupPages, so it stays uninitialized if the type list never arrives, which
     * is why onDestroy checks isInitialized.
     */
    lateinit var tabLayoutMediator: TabLayoutMediator
    lateinit var pageChangeCallback: PageChangeListener

    /**
     * Builds one page and one tab per entry, in list order: three types give three
     * PropMallFragment pages whose tabs show each entry's typeDesc.
     */
    private fun setupPages(list: List<PropTypeInfo>) {
        viewBinding.mineViewPager2.adapter = object : FragmentStateAdapter(this@StoreActivity) {
            override fun createFragment(position: Int): Fragment {
                // FragmentStateAdapter may recreate fragments on demand, so each page is built
                // from its index into list rather than kept.
                return PropMallFragment.newInstance(list[position].type)
            }

            override fun getItemCount(): Int {
                return list.size
            }
        }

        // The mediator calls createTabView for each position on attach and whenever the adapter's
        // data changes, so tab labels follow the list.
        tabLayoutMediator = TabLayoutMediator(viewBinding.mineTabLayout, viewBinding.mineViewPager2) { tab, position ->
            createTabView(this, list, tab, position)
        }.also {
            it.attach()
        }
        // The listener recolors the tabs' custom TextViews, which exist only once the mediator has
        // attached.
        pageChangeCallback = PageChangeListener()
        viewBinding.mineViewPager2.registerOnPageChangeCallback(pageChangeCallback)
        // Selecting tab 0 and page 0 makes the first type the starting page.
        viewBinding.mineTabLayout.getTabAt(0)?.select()
        viewBinding.mineViewPager2.currentItem = 0
    }

    /**
     * PageChangeListener later casts customView back to TextView to recolor it, so the custom view
     * must remain a TextView.
     */
    private fun createTabView(
        activity: StoreActivity,
        propTypeList: List<PropTypeInfo>,
        tab: TabLayout.Tab,
        position: Int,
    ) {
        val view = TextView(activity)
        view.gravity = Gravity.CENTER
        val typeDesc = propTypeList[position].typeDesc
        view.text = typeDesc
        view.textSize = 14f
        view.typeface = Typeface.DEFAULT_BOLD
        tab.customView = view
    }

    override fun showHeadWear(url: String) {
        viewBinding.mineUserHeadWear.setHeadWear(url)
    }

    /**
     * The first value of the Triple is non-null and the other two may be null; the config is
     * queued on the SVGA view rather than shown at once.
     */
    override fun showAnimation(animConfig: Triple<String, String?, String?>) {
        viewBinding.mineSvgaIv.enqueueAnim(animConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects the ARouter route parameters into this activity before views are set up.
        ARouter.getInstance().inject(this)

        ImmersionBarExt.initTitleBarImmersion(this, viewBinding.mineTitleBar)
        initView()
        observeViewModel()
        // Records the store exposure once per creation, with an empty operation.
        trackEvent("ShopPage_Exposure", "")
    }

    /**
     * The isInitialized guards skip cleanup for objects that setupPages never created, for example
     * when the activity closes before the type list loads.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 解绑并释放资源
        if (this::pageChangeCallback.isInitialized) {
            viewBinding.mineViewPager2.unregisterOnPageChangeCallback(pageChangeCallback)
        }
        if (this::tabLayoutMediator.isInitialized) {
            tabLayoutMediator.detach()
        }

        // Pairs with mineSvgaIv.initHandler() in initView.
        viewBinding.mineSvgaIv.release()
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    /**
     * The tab whose position equals the selected page gets white bold text. Every other tab gets
     * the mine_color_EEEEEE color and the regular typeface.
     */
    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (viewBinding.mineTabLayout.tabCount < 0) {
                return
            }
            // Indices with no tab, and tabs whose custom view is not a TextView, are skipped.
            for (index in 0..viewBinding.mineTabLayout.tabCount) {
                val tab = viewBinding.mineTabLayout.getTabAt(index)
                val tabView = tab?.customView as? TextView
                if (tab == null || tabView == null) {
                    continue
                }
                if (tab.position == position) {
                    tabView.setTextColor(Color.WHITE)
                    tabView.typeface = Typeface.DEFAULT_BOLD
                } else {
                    tabView.setTextColor(ContextCompat.getColor(this@StoreActivity, R.color.mine_color_EEEEEE))
                    tabView.typeface = Typeface.DEFAULT
                }
            }
        }
    }

    /**
     * All observers are bound to this activity's lifecycle. getPropMallTypeList is called last,
     * after the observers are in place.
     */
    private fun observeViewModel() {
        propMallViewModel.run {
            // 监听错误信息LiveData
            errorLiveData.observe(this@StoreActivity) { errorMsg ->
                // 处理错误信息，显示 Toast
                this@StoreActivity.showToast(errorMsg)
            }

            // 监听加载状态LiveData
            loadingLiveData.observe(this@StoreActivity) { isLoading ->
                // 处理加载状态，显示或隐藏加载指示器
                if (isLoading) {
                    showProgress()
                } else {
                    dismissProgress()
                }
            }

            // Each emitted list rebuilds the pager and tabs through setupPages.
            propTypeListInfo.observe(this@StoreActivity) { propTypes ->
                this@StoreActivity.setupPages(propTypes)
            }

            getPropMallTypeList()
        }
    }

    /**
     * A missing user or uid yields an empty user id, and the event is still enqueued.
     */
    private fun trackEvent(eventID: String, operation: String) {
        val currentUserInfo = UserSession.getUserInfo()
        val userSn: String = currentUserInfo?.uid?.toString().orEmpty()
        TrackEventRecorder.enqueue(userSn, eventID, operation)
    }

    /**
     * Sets the title and starts the SVGA handler, which onDestroy releases. It then loads the
     * avatar, returning early when there is no user session.
     */
    private fun initView() {
        viewBinding.run {
            mineTitleBar.setTitle(getString(R.string.mine_prop_mall_1))
            mineSvgaIv.initHandler()
            val currentUserInfo = UserSession.getUserInfo() ?: return
            // Glide.with fails on a destroyed activity, so the load runs only while the activity
            // is alive.
            if (isActivityAlive(this@StoreActivity)) {
                Glide.with(this@StoreActivity).load(currentUserInfo.avatar)
                    .transform(CenterCrop(), CircleCrop()).placeholder(CommonR.drawable.common_icon_placeholder_avatar)
                    .into(mineIvAvatar)
            }
        }
    }

    override fun generateViewBinding(): StoreBinding {
        return StoreBinding.inflate(layoutInflater)
    }
}
