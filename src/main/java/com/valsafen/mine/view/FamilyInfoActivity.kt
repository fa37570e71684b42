/*
 * Shows one family's profile screen. The family id is settled first, then the pager, click
 * handlers and observers are set up, and only then is the family detail requested from
 * FamilyViewModel. Each detail that arrives is cached in familyDetailInfo and drawn into the
 * header, the join button and the tab labels. The share, settings and report buttons and
 * ShareResultCallback all read that cache, so they do nothing until the first load. A join success
 * or an EventBus event with status 1 reloads the detail, while a missing family or status 2 closes
 * the screen, and onDestroy detaches the pager listeners and unregisters from EventBus.
 */
package com.valsafen.mine.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.valsafen.common.utils.CryptoUtils
import com.valsafen.common.utils.NumberFormatter
import com.valsafen.common.utils.initTitleBarImmersion
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.view.fragment.FamilyMemberFragment
import com.valsafen.mine.viewmodel.FamilyViewModel
import com.valsafen.network.business.entity.mine.FamilyControllerEvent
import com.valsafen.network.business.entity.mine.FamilyDetailInfo
import com.valsafen.share.FamilyShareDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import dagger.hilt.android.AndroidEntryPoint
import mine.binding.FamilyInfoBinding
import app.json.MCJsonUtil
import app.nav.DynamicRouter
import app.nav.GameRouter
import app.nav.MainRouter
import app.nav.MineRouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.user.AppConfigManager
import app.user.UserSession
import java.net.URL

@SuppressLint("SetTextI18n")
@Route(path = "/mine/FamilyInfoActivity")
@AndroidEntryPoint
class FamilyInfoActivity : Hilt_FamilyInfoActivity<FamilyInfoBinding>() {

    /**
     * Filled by ARouter injection in onCreate and stays 0 until then; every request, fragment and
     * route below uses this value, so it must be final before initView builds the pages.
     */
    @Autowired(name = "familyId")
    @JvmField
    var familyId: Int = 0

    private val viewModel: FamilyViewModel by viewModels()
    /**
     * Both the mediator and the page callback are kept in fields so detachPagerListeners can
     * release them in onDestroy.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var pageChangeCallback: PageChangeListener? = null

    /**
     * Internal so ShareResultCallback can read it; null until the first detail is delivered.
     */
    internal var familyDetailInfo: FamilyDetailInfo? = null

    /**
     * Lazy because getString needs the activity's resources; its size of three sets the pager's
     * page count.
     */
    private val tabTitles by lazy {
        listOf(
            getString(R.string.mine_family_member),
            getString(R.string.mine_family_live),
            getString(R.string.mine_family_moment)
        )
    }

    override fun hideTitleBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A familyId query parameter on a deep-link URI is read first; a value that is not a
        // valid Int is ignored.
        val data: Uri? = intent?.data
        val parId = data?.getQueryParameter("familyId")
        if (parId != null && parId.isNotEmpty()) {
            parId.toIntOrNull()?.let { familyId = it }
        }
        // Runs after the deep-link value is parsed, so any query-parameter id is already in
        // familyId when injection runs.
        ARouter.getInstance().inject(this)
        // Registered before the first request so that a controller event arriving during loading
        // is still handled.
        EventBus.getDefault().register(this)
        initView()
        bindClickListeners()
        observeViewModel()
        // Issued after observeViewModel so the LiveData observers are already attached when the
        // result arrives.
        viewModel.getFamilyDetail(familyId)
    }

    override fun generateViewBinding(): FamilyInfoBinding =
        FamilyInfoBinding.inflate(layoutInflater)

    private fun initView() {
        viewBinding = FamilyInfoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initTitleBarImmersion(viewBinding.titleBar)
        setupPager()
    }

    private fun setupPager() {
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int = tabTitles.size

            override fun createFragment(position: Int): Fragment {
                // Position 0 is members and 1 is live; the else branch serves position 2, the
                // moments page.
                return when (position) {
                    0 -> FamilyMemberFragment.newInstance(familyId)
                    1 -> MainRouter.getFamilyLiveFragment(familyId)
                    else -> DynamicRouter.getDynamicListFragment(
                        familyId,
                        2
                    )
                }
            }
        }
        // When attached, the mediator calls setTabCustomView once per page; bindFamilyInfo and
        // PageChangeListener later cast that custom view back to a TextView.
        tabLayoutMediator = TabLayoutMediator(
            viewBinding.tabLayout,
            viewBinding.viewPager
        ) { tab, position ->
            setTabCustomView(tab, position)
        }
        tabLayoutMediator?.attach()
        pageChangeCallback = PageChangeListener()
        viewBinding.viewPager.registerOnPageChangeCallback(
            pageChangeCallback as PageChangeListener
        )
        // With three pages, a limit of 2 keeps all of them alive from any selected position.
        viewBinding.viewPager.offscreenPageLimit = 2
    }

    private fun setTabCustomView(tab: TabLayout.Tab, position: Int) {
        // No colour is set here; PageChangeListener colours the tabs on each page selection.
        val tabTextView = TextView(this).apply {
            gravity = Gravity.CENTER
            text = tabTitles[position]
            textSize = 14f
        }
        tab.customView = tabTextView
    }

    private fun bindClickListeners() {
        viewBinding.ivBack.setSafeClickListenerIfNone {
            finish()
        }
        viewBinding.ivShare.setSafeClickListenerIfNone {
            // Returns until the first detail has loaded.
            familyDetailInfo ?: return@setSafeClickListenerIfNone
            // The detail is serialized to JSON and then encrypted; the dialog receives the result
            // separately from the share URL.
            val familyInfoValue = MCJsonUtil.toJson(familyDetailInfo)
            val encryptedData = CryptoUtils.encryptAes(familyInfoValue)
            val familyInfoUrl = AppConfigManager.getAppConfig()?.h5Management?.familyInfoUrl
            val shareUrl = "$familyInfoUrl?v="
            val shareDialog = FamilyShareDialog.newInstance(
                familyId,
                shareUrl,
                encryptedData!!
            )
            // The callback holds both the activity and the dialog so it can read the cached detail
            // and close the dialog afterwards.
            shareDialog.setShareCallback(ShareResultCallback(this, shareDialog))
            shareDialog.show(supportFragmentManager, "FamilyShareDialog")
        }
        viewBinding.ivSet.setSafeClickListenerIfNone {
            // Settings needs the viewer's role and the pending approval count, so it only opens
            // once the detail exists.
            familyDetailInfo?.let {
                MineRouter.navigateToFamilySet(
                    familyId,
                    it.userFamilyInfo.userRole,
                    it.familyApproveNum
                )
            }
        }
        viewBinding.ivReport.setSafeClickListenerIfNone {
            familyDetailInfo?.let {
                MineRouter.navigateToFamilyReport(
                    it.uid,
                    familyId
                )
            }
        }
        viewBinding.tvApply.setSafeClickListenerIfNone {
            // On success, onJoinApplySuccess reloads the detail, and the button then shows the
            // under-review state.
            viewModel.applyJoinFamily(familyId)
        }
        viewBinding.llLevelContainer.setSafeClickListenerIfNone {
            // Does nothing when there is no logged-in user info.
            if (UserSession.getUserInfo() == null) return@setSafeClickListenerIfNone
            val h5Api = AppConfigManager.getAppConfig()?.h5Management?.familyUrl
            // For example, familyId 57 gives the configured family URL followed by "?familyId=57".
            val familyUrl = "$h5Api?familyId=$familyId"
            GameRouter.openWebView(familyUrl)
        }
    }

    private fun observeViewModel() {
        viewModel.errorLiveData.observe(this) { msg ->
            showToast(msg)
        }
        // Caches the detail before drawing it, so clicks after this point see the newest data.
        viewModel.familyDetailLiveData.observe(this) { detail ->
            familyDetailInfo = detail
            bindFamilyInfo(detail!!)
        }
        viewModel.familyApplyJoinLiveData.observe(this) { onJoinApplySuccess(it) }
        viewModel.familyNotExistLiveData.observe(this) { onFamilyNotExist(it) }
    }

    private fun onJoinApplySuccess(data: Any?) {
        showToast(getString(R.string.mine_family_apply_join_success))
        // Reloads rather than editing the button directly, so bindFamilyInfo sets the state from
        // the server's applyStatus.
        viewModel.getFamilyDetail(familyId)
    }

    private fun onFamilyNotExist(data: Any?) {
        finish()
    }

    private fun bindFamilyInfo(familyInfo: FamilyDetailInfo) {
        familyInfo.let {
            // Glide.with on a destroyed activity throws, so images load only while the activity is
            // alive.
            if (isActivityAlive()) {
                Glide.with(this@FamilyInfoActivity)
                    .load(familyInfo.familyInfo.familyIcon)
                    .circleCrop()
                    .into(viewBinding.ivAvatar)
                Glide.with(this@FamilyInfoActivity)
                    .load(familyInfo.familyInfo.familyGradeFrame)
                    .into(viewBinding.ivAvatarHeadWear)
                Glide.with(this@FamilyInfoActivity)
                    .load(familyInfo.familyInfo.familyGradeLevelMedal)
                    .into(viewBinding.imgFlagLevelPic)
                Glide.with(this@FamilyInfoActivity)
                    .load(familyInfo.familyInfo.familyGradeLevelBar)
                    .into(viewBinding.imgFlagLevelContentBg)
            }

            // Families ranked in the top three show an animated medal
            if (it.familyInfo.onRank != 0 && it.familyInfo.onRank <= 3) {
                // Found by id instead of through the binding; SvgaLoadCallback shows the view and
                // starts playback once decoding finishes. For example, onRank 2 plays the
                // animation, while 0 or 4 skips it.
                val medalView = findViewById<SVGAImageView>(R.id.mine_img_flag_level)
                SVGAParser.shareParser().decodeFromURL(
                    URL(it.familyInfo.top3Medal),
                    SvgaLoadCallback(medalView)
                )
            }

            viewBinding.tvFamilyName.text = it.familyInfo.familyName
            viewBinding.tvFamilyId.text = "ID:${it.familyInfo.familyId}"
            viewBinding.tvFamilyDesc.text = it.familyInfo.introduction
            viewBinding.tvFlagLevelContent.text = "Lv:${it.familyInfo.familyLevel}"
            viewBinding.tvFamilyUserCount.text = it.familyInfo.familyAllNum
            viewBinding.tvFamilyUserFight.text =
                NumberFormatter.formatCountLong(it.familyInfo.familyFirepowerAllNum)
            viewBinding.tvFamilyUserChampion.text = "${it.familyInfo.onRank}"
            // Members see settings and non-members see report; for members the join area is
            // hidden. For non-members, applyStatus true means a disabled "under review" button and
            // false means an enabled "apply" button.
            setJoinVisibility(it.userFamilyInfo.joinFamily)
            if (it.userFamilyInfo.joinFamily) {
                viewBinding.flApplyContainer.visibility = View.GONE
            } else {
                viewBinding.flApplyContainer.visibility = View.VISIBLE
                if (it.userFamilyInfo.applyStatus) {
                    viewBinding.tvApply.background = ContextCompat.getDrawable(
                        this,
                        R.drawable.mine_shape_family_apply_join_uncheck
                    )
                    viewBinding.tvApply.text = getString(R.string.mine_family_under_review)
                    viewBinding.tvApply.isEnabled = false
                } else {
                    viewBinding.tvApply.background = ContextCompat.getDrawable(
                        this,
                        R.drawable.mine_shape_family_apply_join_check
                    )
                    viewBinding.tvApply.text = getString(R.string.mine_family_apply_to_join)
                    viewBinding.tvApply.isEnabled = true
                }
            }
            // 成员Tab
            (viewBinding.tabLayout.getTabAt(0)!!.customView as? TextView)!!.text =
                getString(
                    R.string.mine_family_member_count,
                    "${it.familyInfo.familyAllNum}/${it.familyInfo.familyAllNumMax}"
                )
            //直播Tab
            (viewBinding.tabLayout.getTabAt(1)!!.customView as? TextView)!!.text =
                getString(R.string.mine_family_live_count, it.liveCount)
        }
    }

    /**
     * Exactly one of the report and settings icons is visible at a time.
     */
    private fun setJoinVisibility(joinFamily: Boolean) {
        if (joinFamily) {
            viewBinding.ivReport.visibility = View.GONE
            viewBinding.ivSet.visibility = View.VISIBLE
        } else {
            viewBinding.ivReport.visibility = View.VISIBLE
            viewBinding.ivSet.visibility = View.GONE
        }
    }

    /**
     * On every selection it recolours all tabs: white for the selected position and the resource
     * colour for the rest.
     */
    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // 更新Tab颜色
            val count = viewBinding.tabLayout.tabCount - 1
            for (index in 0..count) {
                val tabTv =
                    viewBinding.tabLayout.getTabAt(index)?.customView as? TextView ?: continue
                val tab = viewBinding.tabLayout.getTabAt(index)
                if (tab?.position == position) {
                    tabTv.setTextColor(Color.WHITE)
                } else {
                    tabTv.setTextColor(
                        ContextCompat.getColor(
                            this@FamilyInfoActivity,
                            R.color.mine_color_80EEEEEE
                        )
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        detachPagerListeners()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Unregistering the callback stops it from reaching the binding after destroy; detach removes
     * the mediator's link between the tabs and the pager.
     */
    private fun detachPagerListeners() {
        pageChangeCallback?.let { viewBinding.viewPager.unregisterOnPageChangeCallback(it) }
        tabLayoutMediator?.detach()
    }

    /**
     * Delivered on the main thread because both branches act on the UI or the view model; status 1
     * reloads, 2 closes the screen, and any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyControllerEvent(event: FamilyControllerEvent) {
        when (event.status) {
            1 -> {
                viewModel.getFamilyDetail(familyId)
            }

            2 -> {
                finish()
            }
        }
    }
}
