/*
 * Shows an anchor's personal center: a profile header from the logged-in session, a chosen date,
 * work hours, earnings, a top-contributor list, a level and rewards card, and a ticking UTC clock.
 * onCreate registers with EventBus, builds the lists and click handlers, subscribes to the view
 * model's LiveData, and then requests center info and auth info. The date text view acts as shared
 * state: reloadInfo, the live-history click and the union click all read it, and the date picker
 * writes to it before reloading. Each center-info response is cached in anchorCenterInfo and
 * withdrawUrl, restarts the clock, and refills the screen. A leave-agency event triggers the same
 * reload.
 */
package com.valsafen.mine.view

import com.valsafen.base.view.BaseViewBindingActivity
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.valsafen.common.utils.DateUtils
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.common.utils.formatCompactNumber
import com.valsafen.common.utils.initTitleBarImmersion
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.view.dialog.CallPriceSelectDialogFragment
import com.valsafen.mine.viewmodel.AnchorCenterViewModel
import com.valsafen.network.business.entity.mine.AnchorCenterInfo
import com.valsafen.network.business.entity.mine.AnchorContributeInfo
import com.valsafen.network.business.entity.mine.CallFeeInfo
import com.valsafen.network.business.entity.mine.ScoreRewards
import com.valsafen.widget.MCTitlebar
import dagger.hilt.android.AndroidEntryPoint
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.image.CircleBorderTransform
import app.mine.adapter.AnchorContributeAdapter
import app.mine.adapter.RewardsAdapter
import app.nav.GameRouter
import app.nav.MineRouter
import app.user.UserSession
import mine.binding.ActivityAnchorCenterBinding
import mine.binding.AnchorCenterEmptyBinding
import event.LeaveAgencyEvent
import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主播个人中心
 */
@Route(path = "/mine/AnchorCenterActivity")
@SuppressLint("SetTextI18n")
@AndroidEntryPoint
class AnchorCenterActivity : Hilt_AnchorCenterActivity<ActivityAnchorCenterBinding>() {
    /**
     * Activity-scoped view model; its LiveData streams drive every data-dependent view update in
     * observeViewModel.
     */
    private val viewModel: AnchorCenterViewModel by viewModels()

    /**
     * Injected before onCreate runs, so initView can attach it and bindClicks can register
     * child-click handlers on it.
     */
    @Inject
    lateinit var userContributionAdapter: AnchorContributeAdapter

    @Inject
    lateinit var rewardsAdapter: RewardsAdapter
    /**
     * Latest center info, null until the first response arrives; the contribution "more" click and
     * onUnionClick read it.
     */
    private var anchorCenterInfo: AnchorCenterInfo? = null
    /**
     * Copied from each center-info response and passed unchanged to GameRouter.openWebView by the
     * withdraw button.
     */
    private var withdrawUrl: String? = null
    /**
     * The same pattern writes today's date and picked dates into mineTvAnchorDate, and that text
     * is what reloadInfo sends as the request date.
     */
    private val datePattern: String = "yyyy-MM-dd"
    private val timer = Timer()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the clock tick currently scheduled, so startClock and onDestroy can remove it before
     * replacing it or tearing down.
     */
    private var clockRunnable: Runnable? = null

    override fun generateViewBinding(): ActivityAnchorCenterBinding =
        ActivityAnchorCenterBinding.inflate(layoutInflater)

    override fun hideTitleBar(): Boolean = true

    /**
     * The order matters: initView sets the date text and adapters, observers write into those
     * views, and reloadInfo reads the date text, so it must run after initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the guarded unregister in onDestroy; onUnionLeaveEvent depends on it.
        EventBus.getDefault().register(this)
        ARouter.getInstance().inject(this)

        val titleBar = viewBinding.mineTitleBar
        initTitleBarImmersion(titleBar)

        initView()
        bindClicks()
        observeViewModel()
        reloadInfo()
        loadAuthInfo()
    }

    private fun initView() {
        val titleBar = viewBinding.mineTitleBar
        titleBar.setTitle(getString(R.string.mine_anchor_center))
        val userInfo = UserSession.getUserInfo()
        // Without a session user the activity finishes, but the rest of initView and onCreate
        // still runs in this call.
        if (userInfo != null) {
            viewBinding.mineTvName.text = userInfo.userName
            viewBinding.mineTvUserId.text = "ID:${userInfo.uid}"

            if (isActivityAlive(this)) {
                Glide.with(this)
                    .load(userInfo.avatar)
                    .transform(CenterCrop(), CircleBorderTransform(1f, Color.WHITE))
                    .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                    .into(viewBinding.mineIvAvatar)

                Glide.with(this)
                    .load(userInfo.charm.levelTagUrl)
                    .into(viewBinding.mineIvAnchorGrade)

                Glide.with(this)
                    .load(userInfo.charm.danTagUrl)
                    .into(viewBinding.mineIvAnchorGradeBadge)
            }
        } else {
            finish()
        }

        // Seeds the date text with today, and the first reloadInfo call reads it as the request
        // date.
        viewBinding.mineTvAnchorDate.text = DateUtils.formatDate(Date(), datePattern)

        // Each contributor row gets 7.5dp above and below, so two adjacent rows sit 15dp apart.
        val itemSpacing = dpToPxScreen(7.5f).toInt()
        val userContributionRecyclerView = viewBinding.mineUserContributionRecyclerView
        userContributionRecyclerView.setHasFixedSize(true)
        userContributionRecyclerView.isNestedScrollingEnabled = false
        userContributionRecyclerView.itemAnimator = null
        userContributionRecyclerView.adapter = userContributionAdapter
        // The list never scrolls vertically by itself, and nested scrolling is off.
        userContributionRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean = false
        }
        userContributionRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = itemSpacing
                outRect.bottom = itemSpacing
            }
        })

        val rewardsVerticalSpacing = dpToPxScreen(5f).toInt()
        val rewardsRecyclerView = viewBinding.mineRewardsRecyclerView
        rewardsRecyclerView.setHasFixedSize(true)
        rewardsRecyclerView.isNestedScrollingEnabled = false
        rewardsRecyclerView.itemAnimator = null
        rewardsRecyclerView.adapter = rewardsAdapter
        // Two-column grid for reward items.
        rewardsRecyclerView.layoutManager = object : GridLayoutManager(this, 2) {
            override fun canScrollVertically(): Boolean = false
        }
        rewardsRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Row is position divided by span count: with 2 spans, positions 0 and 1 form row
                // 0 and get 5dp top and bottom, while position 3 is row 1 and gets only 5dp
                // bottom. Negative positions such as NO_POSITION get no offsets.
                val layoutManager = parent.layoutManager as GridLayoutManager
                val gridSpanCount = layoutManager.spanCount
                val itemPosition = parent.getChildAdapterPosition(view)
                if (itemPosition < 0) return
                val row = itemPosition / gridSpanCount
                if (row == 0) {
                    outRect.top = rewardsVerticalSpacing
                    outRect.bottom = rewardsVerticalSpacing
                } else {
                    outRect.bottom = rewardsVerticalSpacing
                }
            }
        })
    }

    /**
     * Called on create, after a date is picked and on a leave-agency event, so every request uses
     * whatever date is displayed.
     */
    private fun reloadInfo() {
        val anchorCenterDate = viewBinding.mineTvAnchorDate.text.toString().trim()
        viewModel.getAnchorCenterInfo(anchorCenterDate)
    }

    private fun loadAuthInfo() {
        viewModel.getAnchorAuthInfo()
    }

    /**
     * Expects milliseconds; 0 yields an empty string, so a missing expiry removes the time from
     * the auth text.
     */
    fun formatTime(dateMillis: Long): String {
        if (dateMillis == 0L) return ""
        return DateUtils.formatDateTimeWithPattern(dateMillis, "HH:mm dd/MM/yyyy")
    }

    private fun bindClicks() {
        viewBinding.mineLayoutDate.setSafeClickListener {
            showDatePicker()
        }
        viewBinding.mineTvAnchorContributionListMore.setSafeClickListener {
            // Ignored until center info has loaded. For a rank URL "…/rank" this opens
            // "…/rank?targetID=<uid>&isSelf=1&position=0"; with no session user, the uid renders
            // as "null".
            if (anchorCenterInfo != null) {
                val diamondRankUrl = anchorCenterInfo!!.diamondRankUrl
                val userInfo = UserSession.getUserInfo()
                val params = "targetID=${userInfo?.uid}&isSelf=1&position=0"
                GameRouter.openWebView("$diamondRankUrl?$params")
            }
        }
        viewBinding.mineLlAuthInfo.setSafeClickListener {
            MineRouter.navigateToAnchorCert(true, 1)
        }
        viewBinding.mineRlAnchorTask.setSafeClickListener {
            val intent = Intent(this, AnchorTaskActivity::class.java)
            startActivity(intent)
        }
        // Sends the level text currently displayed, which updateRewards writes from the last
        // rewards response.
        viewBinding.mineTvRewardsClaimStatus.setSafeClickListener {
            val level = viewBinding.mineTvAnchorLevel.text?.toString() ?: ""
            viewModel.getRewards(level)
        }
        viewBinding.mineTvHostWithdraw.setSafeClickListener {
            GameRouter.openWebView(withdrawUrl)
        }
        // A selected fee only changes the price text here; this listener does not send it on to
        // the view model.
        viewBinding.mineTvCallPrice.setSafeClickListener {
            val dialog = CallPriceSelectDialogFragment.newInstance()
            dialog.setPriceSelectListener(object : CallPriceSelectDialogFragment.PriceSelectListener {
                override fun onFeeSelected(model: CallFeeInfo) {
                    viewBinding.mineTvCallPrice.text = "${model.amount}/Min"
                }
            })
            dialog.show(supportFragmentManager, "selectPriceDialog")
        }

        // Taps on a row's avatar open that contributor's details; getOrNull drops positions no
        // longer in the adapter data, and uid is narrowed with toInt().
        userContributionAdapter.addChildClickViewIds(R.id.mine_iv_avatar)
        userContributionAdapter.setOnItemChildClickListener { _, _, position ->
            val item = userContributionAdapter.data.getOrNull(position)
                ?: return@setOnItemChildClickListener
            MineRouter.navigateToUserDetails(item.uid.toInt())
        }
    }

    private fun observeViewModel() {
        // Loading state toggles the base activity's progress indicator.
        viewModel.loadingLiveData.observe(this) { isLoading ->
            if (isLoading) showProgress() else dismissProgress()
        }
        viewModel.errorLiveData.observe(this) { message ->
            showToast(this, message)
        }
        // The row appears only for status 1 with non-empty text and is never hidden again here.
        // expireTime is in seconds, so 1000 becomes 1 000 000 ms before formatting, and "#time#"
        // is replaced case-sensitively.
        viewModel.anchorCenterAuthInfoLiveData.observe(this) { authInfo ->
            if (authInfo.status == 1 && !(authInfo.info.isNullOrEmpty())) {
                viewBinding.mineLlAuthInfo.visibility = View.VISIBLE
                val info = authInfo.info.replace("#time#", formatTime(authInfo.expireTime * 1000), false)
                viewBinding.mineTvAuthInfo.text = info
            }
        }
        viewModel.anchorCenterInfoLiveData.observe(this) { info ->
            anchorCenterInfo = info
            startClock(info)
            withdrawUrl = info.withdrawUrl
            // The span runs from the end of the hour digits to the end of the text: dayWorkHour 3
            // and limit 8 give "3/8h", spanning indexes 1 to 4, so "/8h" is 12dp and "3" keeps the
            // view's size.
            viewBinding.mineTvDayTimes.text =
                SpannableString("${info.dayWorkHour}/${info.dayWorkHourLimit}h").apply {
                    setSpan(
                        AbsoluteSizeSpan(12, true),
                        info.dayWorkHour.toString().length,
                        length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            // Same sizing rule as the daily figure, applied to the monthly hours.
            viewBinding.mineTvMonthTimes.text =
                SpannableString("${info.monthWorkHour}/${info.monthWorkHourLimit}h").apply {
                    setSpan(
                        AbsoluteSizeSpan(12, true),
                        info.monthWorkHour.toString().length,
                        length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            // Union ID text is written only for a non-null, nonzero ID; otherwise the view keeps
            // its previous text.
            if (info.unionId != 0 && info.unionId != null) {
                viewBinding.mineTvUnionId.text = "${getString(R.string.mine_agency_id)}:${info.unionId}"
            }
            viewBinding.mineTvUnionName.text = info.unionName
            viewBinding.mineTvGoldNum.text = info.goldCoinNum.formatCompactNumber()
            // The first "$" is a literal dollar sign; the following "${…}" inserts the salary.
            viewBinding.mineTvHostExceptedWages.text = "$${info.expectedSalary}"
            viewBinding.mineTvHostExceptedDebt.text = info.debt.toString()
            // The withdraw button is only ever made visible here, never hidden.
            if (info.boolWithdraw) {
                viewBinding.mineTvHostWithdraw.visibility = View.VISIBLE
            }
            // A null monthScore shows as empty text, not "null".
            viewBinding.mineTvLivePoints.text = info.monthScore?.toString() ?: ""
            viewBinding.mineTvCallPrice.text = "${info.price}/Min"
            viewBinding.mineTvTodayTime.text = "${info.callDuration}s"
            updateContributeList(info.topContributeList)
            val titleBar: MCTitlebar = viewBinding.mineTitleBar
            // A non-null union ID and name give a "more" action, and onUnionClick reads both
            // through anchorCenterInfo; otherwise the action opens the live history for the
            // displayed date.
            if (info.unionId != null && info.unionName != null) {
                titleBar.setRightText(getString(R.string.mine_more)) { view: View ->
                    this.onUnionClick(
                        this,
                        view
                    )
                }
            } else {
                titleBar.setRightText(getString(R.string.mine_anchor_live_history)) { view ->
                    this.onHistoryClick(view)
                }
            }
        }
        // first tells whether rewards can be claimed; second is unwrapped with !! before reaching
        // updateRewards.
        viewModel.rewardsLiveData.observe(this) { data: Pair<Boolean, ScoreRewards?> ->
            updateRewards(
                data.first,
                data.second!!
            )
        }
    }

    /**
     * Passes the union ID and name, the gold count as displayed in compact form, and the displayed
     * date.
     */
    private fun onUnionClick(activity: AnchorCenterActivity, view: View) {
        MineRouter.navigateToAnchorCenterMore(
            anchorCenterInfo!!.unionId!!,
            anchorCenterInfo!!.unionName!!,
            viewBinding.mineTvGoldNum.text.toString(),
            viewBinding.mineTvAnchorDate.text.toString()
        )
    }

    private fun onHistoryClick(view: View) {
        MineRouter.navigateToAnchorLiveHistory(viewBinding.mineTvAnchorDate.text.toString())
    }

    /**
     * Allows dates from five months ago through today, starts on today, shows only year, month and
     * day columns, and clears all unit labels.
     */
    private fun showDatePicker(){
        val endDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        startDate.add(Calendar.MONTH, -5)
        val pvTime = TimePickerBuilder(this){ date, v ->
            onDateSelected(date, v)
        }
            .setCancelText(getString(com.valsafen.common.R.string.common_cancel))
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangeDate(startDate, endDate)
            .setDate(endDate)
            .setSubmitColor(com.valsafen.base.R.color.text_c3)
            .setSubmitText(getString(com.valsafen.common.R.string.common_confirm))
            .setTitleBgColor(com.valsafen.base.R.color.text_c3)
            .setLabels("", "", "", "", "", "")
            .build()
        pvTime.show()
    }

    /**
     * An empty formatted string is ignored; otherwise the new date is displayed and immediately
     * used by reloadInfo.
     */
    private fun onDateSelected(date: Date, view: View?) {
        val dateStr = DateUtils.formatDate(date, datePattern) ?: ""
        if (dateStr.isNotEmpty()) {
            viewBinding.mineTvAnchorDate.text = dateStr
            reloadInfo()
        }
    }

    // Shows the server time (UTC) and advances it once per second from the server's timestamp.
    fun startClock(info: AnchorCenterInfo) {
        // nowSeconds is in seconds; for example, 1000 becomes 1 000 000 ms.
        val startTimeMs = info.nowSeconds * 1000
        val startTime = Date(startTimeMs)
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        // elapsedRealtime is monotonic, so the shown time equals server time plus time elapsed
        // since this call, unaffected by device clock changes: 2500 ms later, 1 000 000 ms reads
        // as 1 002 500 ms.
        val startRealtime = SystemClock.elapsedRealtime()

        // Removing the previous tick first keeps a single loop running; otherwise each reload
        // would add another runnable writing the same text.
        clockRunnable?.let { mainHandler.removeCallbacks(it) }
        clockRunnable = object : Runnable {
            override fun run() {
                val elapsed = SystemClock.elapsedRealtime() - startRealtime
                val current = Date(startTime.time + elapsed)
                val text = sdf.format(current)
                viewBinding.mineTvHostCurrentTime.text = "${text} (UTC+0)"
                // Reschedules itself every second until removed in startClock or onDestroy.
                mainHandler.postDelayed(this, 1000)
            }
        }

        // The first tick is posted immediately, so the time appears without a one-second wait.
        mainHandler.post(clockRunnable!!)
    }

    /**
     * An empty list gets a fixed 200dp height with an empty view; a non-empty list wraps its
     * content and drops the empty view. The layout params are changed in place before setList
     * refreshes the rows.
     */
    fun updateContributeList(data: List<AnchorContributeInfo>) {
        val layoutParams = viewBinding.mineUserContributionRecyclerView.layoutParams
        if (data.isEmpty()) {
            layoutParams.height = dpToPxScreen(200.0f).toInt()
            val binding = AnchorCenterEmptyBinding.inflate(layoutInflater)
            val emptyRoot = binding.root
            userContributionAdapter.setEmptyView(emptyRoot)
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            userContributionAdapter.removeEmptyView()
        }
        userContributionAdapter.setList(data)
    }

    fun updateRewards(canRewards: Boolean, rewards: ScoreRewards) {
        viewBinding.mineTvAnchorLevel.text = rewards.level.toString()
        val rewardsLayoutParams = viewBinding.mineLayoutRewards.layoutParams
        val backgroundLayoutParams = viewBinding.mineIvRewardsBg.layoutParams

        // Both values are converted with toInt() to fit the progress bar; the label shows the
        // compact forms, such as current/target.
        viewBinding.mineAnchorSalaryLevelProgress.max = rewards.upgradeGoldCoinNum.toInt()
        viewBinding.mineAnchorSalaryLevelProgress.progress = rewards.goldCoinNum.toInt()
        viewBinding.mineAnchorSalaryLevelValue.text =
            "${rewards.goldCoinNum.formatCompactNumber()}/${rewards.upgradeGoldCoinNum.formatCompactNumber()}"

        val rewardList = rewards.rewardList
        // A null or empty reward list hides and disables the claim button, hides the grid, and
        // fixes the card and its background at 123dp; otherwise both wrap their content.
        if (rewardList == null || rewardList.isEmpty()) {
            viewBinding.mineTvRewardsClaimStatus.visibility = View.GONE
            viewBinding.mineRewardsRecyclerView.visibility = View.GONE
            viewBinding.mineTvRewardsClaimStatus.isEnabled = false
            rewardsLayoutParams.height = dpToPxScreen(123.0f).toInt()
            backgroundLayoutParams.height = dpToPxScreen(123.0f).toInt()
        } else {
            viewBinding.mineTvRewardsClaimStatus.visibility = View.VISIBLE
            viewBinding.mineRewardsRecyclerView.visibility = View.VISIBLE
            rewardsLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            backgroundLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // canRewards alone picks enabled state, text color, background and label for the claim
            // button.
            if (canRewards) {
                viewBinding.mineTvRewardsClaimStatus.isEnabled = true
                viewBinding.mineTvRewardsClaimStatus.setTextColor(Color.WHITE)
                viewBinding.mineTvRewardsClaimStatus
                    .setBackgroundResource(R.drawable.mine_shape_anchor_center_rewards_get_bg)
                viewBinding.mineTvRewardsClaimStatus.text = getString(R.string.mine_anchor_rewards_get)
            } else {
                viewBinding.mineTvRewardsClaimStatus.isEnabled = false
                viewBinding.mineTvRewardsClaimStatus
                    .setTextColor(ContextCompat.getColor(this, R.color.mine_color_80FFFFFF))
                viewBinding.mineTvRewardsClaimStatus
                    .setBackgroundResource(R.drawable.mine_shape_anchor_center_rewards_unclaimable_bg)
                viewBinding.mineTvRewardsClaimStatus.text = getString(R.string.mine_anchor_rewards_unclaimable)
            }
            rewardsAdapter.setList(rewards.rewardList)
        }
    }

    /**
     * The guarded unregister matches onCreate; removing the runnable stops further ticks from
     * writing to this activity's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        timer.cancel()
        clockRunnable?.let { mainHandler.removeCallbacks(it) }
        clockRunnable = null
    }

    /**
     * Delivered on the main thread, then reloads center info for the displayed date, refreshing
     * union fields and the title action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnionLeaveEvent(event: LeaveAgencyEvent) {
        reloadInfo()
    }
}
