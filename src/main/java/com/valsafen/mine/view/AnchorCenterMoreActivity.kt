/*
 * Shows the "more" options screen of the anchor center, reached through a router path with the
 * union id, union name, coin balance and a date passed as extras. On creation it sets the title,
 * wires the click handlers, then subscribes to both view models and requests the gold debt info.
 * The leave and transfer actions both depend on that debt info. With no debt they go ahead.
 * Otherwise they show a dialog pointing to a withdraw page.
 */
package com.valsafen.mine.view

import com.valsafen.base.view.BaseViewBindingActivity
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.base.widget.DoliBlueDialog
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.mine.R
import com.valsafen.mine.view.dialog.LeaveAgencyDialog
import com.valsafen.mine.viewmodel.AnchorCenterViewModel
import com.valsafen.network.business.entity.DebtInfo
import com.valsafen.viewmodel.SystemViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.nav.GameRouter
import app.nav.MineRouter
import app.user.AppConfigManager
import mine.binding.AnchorMoreBinding
import event.LeaveAgencyEvent
import org.greenrobot.eventbus.EventBus
@Route(path = "/mine/AnchorCenterMoreActivity")
@AndroidEntryPoint
class AnchorCenterMoreActivity : Hilt_AnchorCenterMoreActivity<AnchorMoreBinding>() {
    private val anchorViewModel: AnchorCenterViewModel by viewModels()
    private val systemViewModel: SystemViewModel by viewModels()

    /**
     * Passed on unchanged to the live history screen.
     */
    @Autowired(name = "extraDate")
    @JvmField
    var extraDate: String = ""

    /**
     * Sent with the leave request and appended to the transfer page URL.
     */
    @Autowired(name = "extraUnionId")
    @JvmField
    var unionId: Int = 0

    @Autowired(name = "extraUnionName")
    @JvmField
    var unionName: String = ""

    /**
     * Shown only in the leave dialog, together with unionName.
     */
    @Autowired(name = "extraCoinBalance")
    @JvmField
    var coinBalance: String = ""

    /**
     * Stays null until goldDebtInfoLiveData emits, so taps on the leave or transfer rows do
     * nothing before then.
     */
    private var debtInfo: DebtInfo? = null
    override fun generateViewBinding(): AnchorMoreBinding {
        return AnchorMoreBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.setTitle(getString(R.string.mine_more))
        initView()
        observeViewModels()
    }

    private fun observeViewModels() {
        // Both view models drive the same progress indicator, so each loading change shows or
        // hides it directly.
        anchorViewModel.loadingLiveData.observe(this) { loading ->
            if (loading) {
                showProgress()
            } else {
                dismissProgress()
            }
        }

        anchorViewModel.errorLiveData.observe(this) { error ->
            ContextUtils.showToast(this, error)
        }

        systemViewModel.loadingLiveData.observe(this) { loading ->
            if (loading) {
                showProgress()
            } else {
                dismissProgress()
            }
        }

        systemViewModel.errorLiveData.observe(this) { error ->
            ContextUtils.showToast(this, error)
        }

        // Fires once the leave request succeeds. It broadcasts LeaveAgencyEvent for other
        // subscribers, confirms with a toast and closes this screen.
        anchorViewModel.leaveAgencyLiveData.observe(this) {
            LeaveAgencyEvent().let { EventBus.getDefault().post(it) }
            ContextUtils.showToast(this, getString(R.string.mine_leave_agency_success))
            finish()
        }
        systemViewModel.goldDebtInfoLiveData.observe(this) {
            debtInfo = it
        }
        // Requested after the observers are attached, and its result lands in debtInfo.
        systemViewModel.goldDebtInfo()
    }

    private fun initView() {
        viewBinding.mineRlLiveCallRecord.setSafeClickListener {
            MineRouter.navigateToAnchorLiveHistory(extraDate)
        }
        viewBinding.mineTvContact.setSafeClickListener {
            MineRouter.navigateToServiceList()
        }
        viewBinding.mineRlLiveLeaveAgency.setSafeClickListener {
            debtInfo?.let { info ->
                if (info.debt == 0f) {
                    LeaveAgencyDialog.newInstance(unionName, coinBalance).apply {
                        setListener(object : LeaveAgencyDialog.AgencyListener {
                            override fun onConfirm() {
                                // Only sends the request here. The outcome comes back through
                                // leaveAgencyLiveData or errorLiveData.
                                anchorViewModel.leaveAgency(unionId)
                            }
                        })
                    }.show(supportFragmentManager, "LeaveAgency")

                } else {
                    DoliBlueDialog().apply {
                        setContent(getString(R.string.mine_have_debe_leave_agency_tip))
                        // The button set here carries the confirm-labelled text and opens the
                        // withdraw page. The one set by setConfirmButton carries the cancel label
                        // and gets a null action.
                        setCancelButton(
                            ContextUtils.getAppString(com.lib.live.R.string.live_fans_club_confirm)
                        ) {
                            GameRouter.openWebView(info.withdrawUrl)
                        }
                        setConfirmButton(ContextUtils.getAppString(com.lib.live.R.string.live_fans_club_cancel), null)
                    }.show(supportFragmentManager, "DoliBlueDialog")
                }
            }

        }
        viewBinding.mineRlLiveTransAgency.setSafeClickListener {
            debtInfo?.let { info ->
                if (info.debt == 0f) {
                    // If no config info is available, the tap does nothing.
                    AppConfigManager.getConfigInfo()?.let {
                        // For example, with unionId 42 this becomes the anchorTransfer address
                        // followed by "?unionID=42".
                        val url = "${it.h5Management.anchorTransfer}?unionID=${unionId}"
                        GameRouter.openWebView(url)
                    }
                } else {
                    DoliBlueDialog().apply {
                        setContent(getString(R.string.mine_have_debe_transfer_agency_tip))
                        setCancelButton(
                            ContextUtils.getAppString(com.lib.live.R.string.live_fans_club_confirm)
                        ) {
                            GameRouter.openWebView(info.withdrawUrl)
                        }
                        setConfirmButton(ContextUtils.getAppString(com.lib.live.R.string.live_fans_club_cancel), null)
                    }.show(supportFragmentManager, "DoliBlueDialog")
                }
            }
        }
    }
}
