/*
 * Shows a privacy settings screen of on/off switches for one user and sends each change through
 * PrivacySetViewModel, keyed by a numeric type from 1 to 10. The user info comes from the
 * launching intent or, failing that, from UserViewModel, and the mystery-person detail is always
 * loaded from PrivacySetViewModel. After a change succeeds, both sources are fetched again and the
 * switches are redrawn from the new data. After a change fails, the reported value is put back on
 * the matching switch by type. Switch 10 (mystery person) goes through extra checks and
 * confirmation dialogs before any update is sent.
 */
package com.valsafen.mine.view

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import mine.binding.PrivacySetBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.utils.ContextUtils
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.PrivacySetViewModel
import com.valsafen.mine.viewmodel.UserViewModel
import com.valsafen.network.business.entity.mine.MysteryManDetailInfo
import app.user.AppConfigManager
import dagger.hilt.android.AndroidEntryPoint
import app.nav.GameRouter

@Route(path = "/mine/view/PrivacySetActivity")
@AndroidEntryPoint
class PrivacySetActivity : Hilt_PrivacySetActivity<PrivacySetBinding>() {

    private val viewModel: PrivacySetViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()

    /**
     * Source for switches 1 to 9 and for the VIP badge; while it is null, toggling those switches
     * sends nothing.
     */
    private var userInfo: MineUserInfo? = null
    /**
     * Last mystery-person detail shown; the mystery switch and the refresh image do nothing until
     * it is set.
     */
    private var mysteryManDetail: MysteryManDetailInfo? = null

    override fun generateViewBinding(): PrivacySetBinding = PrivacySetBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, the user info is fetched, and its observer fills the switches
        // later.
        userInfo = intent.getParcelableExtra("userInfo")
        if (userInfo == null) {
            userViewModel.getUserInfo()
        }
        // Switch states are set before the listeners are bound, so this first pass cannot reach a
        // listener.
        initView()
        bindListeners()
        observeViewModels()
        viewModel.getMysteryManDetail()
    }

    private fun bindListeners() {
        // Each listener sends the value currently stored in userInfo, not the new checked state.
        // Which value the server ends up with is decided by the view model.
        viewBinding.messagesSwitch.setDLOnCheckedChangeListener { _, _ ->
            userInfo?.let { viewModel.updatePrivacySet(1, it.notPrivate) }
        }
        viewBinding.followSwitch.setDLOnCheckedChangeListener { _, _ ->
            userInfo?.let { viewModel.updatePrivacySet(2, it.notFollow) }
        }
        viewBinding.visitorStealthSwitch.setDLOnCheckedChangeListener { _, _ ->
            userInfo?.let { viewModel.updatePrivacySet(3, it.visitorStealth) }
        }
        viewBinding.hideVisitorNumSwitch.setDLOnCheckedChangeListener { _, _ ->
            userInfo?.let { viewModel.updatePrivacySet(4, it.hideVisitorNum) }
        }
        viewBinding.hideFriendNumSwitch.setDLOnCheckedChangeListener { _, _ ->
            userInfo?.let { viewModel.updatePrivacySet(5, it.hideFriendNum) }
        }
        viewBinding.hideFollowsNumSwitch.setDLOnCheckedChangeListener { _, _ ->
            userInfo?.let { viewModel.updatePrivacySet(6, it.hideFollowNum) }
        }
        viewBinding.hideFansNumSwitch.setDLOnCheckedChangeListener { _, _ ->
            userInfo?.let { viewModel.updatePrivacySet(7, it.hideFansNum) }
        }
        viewBinding.hideIncomeNumSwitch.setDLOnCheckedChangeListener { _, _ ->
            userInfo?.let { viewModel.updatePrivacySet(8, it.hideIncome) }
        }
        viewBinding.screenRecordSwitch.setDLOnCheckedChangeListener { _, _ ->
            userInfo?.let { viewModel.updatePrivacySet(9, it.screenRecording) }
        }
        viewBinding.mysteryPersonSwitch.setDLOnCheckedChangeListener { _, _ ->
            val detail = mysteryManDetail
            // Toggles before the detail has loaded are ignored.
            if (detail == null) return@setDLOnCheckedChangeListener

            // Status 0 means not enabled. The switch is flipped back unchecked and nothing is
            // sent.
            if (detail.mysteryStatus == 0) {
                ContextUtils.showToast(this, getString(R.string.mine_please_mystery_open_vip))
                viewBinding.mysteryPersonSwitch.setCheckedWithNotify(false, false)
                return@setDLOnCheckedChangeListener
            }

            // When already enabled, the update is sent at once with no confirmation.
            if (detail.mysteryManEnabled == 1) {
                viewModel.updatePrivacySet(10, detail.mysteryManEnabled)
                return@setDLOnCheckedChangeListener
            }

            // The earlier check returned on status 0, so this branch runs here when mysteryId is
            // 0. It offers to open the VIP page.
            if (detail.mysteryStatus == 0 || detail.mysteryId == 0) {
                val dialog = NewDoliDialog()
                dialog.setContent(ContextUtils.getAppString(R.string.mine_please_mystery_open_vip))
                // Cancel puts the switch back unchecked. Confirm does not, so the switch stays on
                // until fresh data redraws it.
                dialog.setCancelButton(ContextUtils.getAppString(R.string.mine_cancel)) {
                    viewBinding.mysteryPersonSwitch.setCheckedWithNotify(false, false)
                    dialog.dismissAllowingStateLoss()
                }
                dialog.setSecondButton(ContextUtils.getAppString(R.string.mine_confirm)) {
                    val appConfig = AppConfigManager.getAppConfig()
                    if (appConfig != null) {
                        // The web view is opened only when the app config exists and its vip URL
                        // is neither null nor empty.
                        if (appConfig.h5Management.vipUrl != null && appConfig.h5Management.vipUrl != "") {
                            GameRouter.openWebView(appConfig.h5Management.vipUrl.toString())
                        }
                    }
                    dialog.dismissAllowingStateLoss()
                }
                dialog.show(supportFragmentManager, "mineMysteryPersonSw")
                return@setDLOnCheckedChangeListener
            }

            // Otherwise the user confirms turning the mode on, and the dialog shows the current
            // mysteryId.
            val dialog = NewDoliDialog()
            dialog.setContent(getString(R.string.mine_mystery_open_hint, detail.mysteryId.toString()))
            dialog.setCancelButton(ContextUtils.getAppString(R.string.mine_cancel)) {
                viewBinding.mysteryPersonSwitch.setCheckedWithNotify(false, false)
                dialog.dismissAllowingStateLoss()
            }
            dialog.setSecondButton(ContextUtils.getAppString(R.string.mine_confirm)) {
                viewModel.updatePrivacySet(10, detail.mysteryManEnabled)
                dialog.dismissAllowingStateLoss()
            }
            dialog.show(supportFragmentManager, "mineMysteryPersonSw")
        }
        viewBinding.mysteryRefreshImage.setOnClickListener {
            val detail = mysteryManDetail ?: return@setOnClickListener
            // A new ID can be requested only in status 1. Frozen (2) and not enabled (0) get a
            // toast instead.
            if (detail.mysteryStatus != 1) {
                ContextUtils.showToast(this, getString(R.string.mine_mystery_enable_first))
                return@setOnClickListener
            }
            viewModel.refreshMysteryId()
        }
    }

    private fun initView() {
        titleBar.setTitle(getString(R.string.mine_privacy_set))
        // Values equal to 1 mean on. Any other value, including unexpected ones, shows as off.
        userInfo?.let { info ->
            viewBinding.messagesSwitch.setCheckedWithNotify(info.notPrivate == 1, false)
            viewBinding.followSwitch.setCheckedWithNotify(info.notFollow == 1, false)
            viewBinding.visitorStealthSwitch.setCheckedWithNotify(info.visitorStealth == 1, false)
            viewBinding.hideVisitorNumSwitch.setCheckedWithNotify(info.hideVisitorNum == 1, false)
            viewBinding.hideFriendNumSwitch.setCheckedWithNotify(info.hideFriendNum == 1, false)
            viewBinding.hideFollowsNumSwitch.setCheckedWithNotify(info.hideFollowNum == 1, false)
            viewBinding.hideFansNumSwitch.setCheckedWithNotify(info.hideFansNum == 1, false)
            viewBinding.hideIncomeNumSwitch.setCheckedWithNotify(info.hideIncome == 1, false)
            viewBinding.screenRecordSwitch.setCheckedWithNotify(info.screenRecording == 1, false)
        }
    }

    private fun observeViewModels() {
        viewModel.loadingLiveData.observe(this) { isLoading ->
            if (isLoading) {
                showProgress()
            } else {
                dismissProgress()
            }
        }

        // On success the user info and the mystery detail are both fetched again, so every switch
        // is redrawn from the latest data.
        viewModel.privacyResultLiveData.observe(this) {
            userViewModel.getUserInfo()
            viewModel.getMysteryManDetail()
        }

        // The pair of type and value restores the switch whose update failed. The third element is
        // an optional message shown first.
        viewModel.errorLiveData3.observe(this) { errorInfo ->
            errorInfo.third?.let { ContextUtils.showToast(this, it) }
            applySwitchValue(errorInfo.first, errorInfo.second)
        }

        // After a new ID is issued, the detail is fetched again so the title shows the new number.
        viewModel.refreshMysteryIdLiveData.observe(this) {
            ContextUtils.showToast(this, getString(R.string.mine_mystery_refresh_success))
            viewModel.getMysteryManDetail()
        }

        viewModel.refreshErrorLiveData.observe(this) { error ->
            ContextUtils.showToast(this, error)
        }

        viewModel.mysteryManDetailLiveData.observe(this) { detail ->
            showMysteryDetail(detail)
        }

        // Each new user info replaces the stored one and resets switches 1 to 9. The mystery
        // switch is left alone.
        userViewModel.userInfoLiveData.observe(this) { info ->
            userInfo = info
            initView()
        }

        // Failing to load the user info closes the screen, because the switches would have nothing
        // to read from.
        userViewModel.errorLiveData.observe(this) { error ->
            ContextUtils.showToast(this, error)
            finish()
        }
    }

    /**
     * Splits seconds into days, hours and minutes. For example, 90061 gives 1 day and 1 hour (the
     * days format), 3700 gives 1 hour, and 59 gives 0 minutes. Zero or negative values give the
     * expired text.
     */
    private fun formatRemainingTime(remainSeconds: Long, isFrozen: Boolean): String {
        if (remainSeconds <= 0) return getString(R.string.mine_mystery_expired)
        val days = remainSeconds / (24 * 3600)
        // Hours within the current day: 90061 % 86400 = 3661, and 3661 / 3600 = 1.
        val hours = (remainSeconds % (24 * 3600)) / 3600
        val minutes = (remainSeconds % 3600) / 60
        val baseText = when {
            days > 0 -> getString(R.string.mine_mystery_remaining_days_hours, days, hours)
            hours > 0 -> getString(R.string.mine_mystery_remaining_hours, hours)
            else -> getString(R.string.mine_mystery_remaining_minutes, minutes)
        }
        // Frozen time keeps the same text with a frozen label added in parentheses.
        return if (isFrozen) {
            "$baseText (${getString(R.string.mine_mystery_frozen)})"
        } else {
            baseText
        }
    }

    /**
     * Stores the detail for the listeners and redraws the title, the switch, the status text and
     * the VIP badge.
     */
    private fun showMysteryDetail(detail: MysteryManDetailInfo) {
        mysteryManDetail = detail
        // An ID of 0 shows the plain title without a number.
        viewBinding.mysteryTitleText.text = if (detail.mysteryId != 0) {
            getString(R.string.mine_mystery_person_id, detail.mysteryId.toString())
        } else {
            getString(R.string.mine_mystery_person)
        }
        viewBinding.mysteryPersonSwitch.setCheckedWithNotify(detail.mysteryManEnabled == 1, false)

        // Status 1 counts the time down normally, status 2 marks it frozen, and any other status
        // reads as not enabled.
        val statusText = when (detail.mysteryStatus) {
            0 -> getString(R.string.mine_mystery_not_enabled)
            1 -> formatRemainingTime(detail.remainTime, false)
            2 -> formatRemainingTime(detail.remainTime, true)
            else -> getString(R.string.mine_mystery_not_enabled)
        }
        viewBinding.mysterySubtitleText.text = statusText
        // In the frozen status the switch is disabled, so it cannot be toggled.
        viewBinding.mysteryPersonSwitch.isEnabled = detail.mysteryStatus != 2

        // The badge is updated only when user info is present; otherwise it keeps its last
        // visibility.
        userInfo?.let {
            viewBinding.mysteryVipImage.visibility = if (it.vipLevel.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    // Sets the switch of the given privacy type to the given value.
    private fun applySwitchValue(type: Int, value: Int) {
        // The type numbers match those sent in bindListeners. A type outside 1 to 10 changes
        // nothing.
        when (type) {
            1 -> viewBinding.messagesSwitch.setCheckedWithNotify(value == 1, false)
            2 -> viewBinding.followSwitch.setCheckedWithNotify(value == 1, false)
            3 -> viewBinding.visitorStealthSwitch.setCheckedWithNotify(value == 1, false)
            4 -> viewBinding.hideVisitorNumSwitch.setCheckedWithNotify(value == 1, false)
            5 -> viewBinding.hideFriendNumSwitch.setCheckedWithNotify(value == 1, false)
            6 -> viewBinding.hideFollowsNumSwitch.setCheckedWithNotify(value == 1, false)
            7 -> viewBinding.hideFansNumSwitch.setCheckedWithNotify(value == 1, false)
            8 -> viewBinding.hideIncomeNumSwitch.setCheckedWithNotify(value == 1, false)
            9 -> viewBinding.screenRecordSwitch.setCheckedWithNotify(value == 1, false)
            10 -> viewBinding.mysteryPersonSwitch.setCheckedWithNotify(value == 1, false)
        }
    }
}
