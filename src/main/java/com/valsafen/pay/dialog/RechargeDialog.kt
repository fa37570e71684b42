/*
 * Shows a recharge sheet with a three-column grid of products, the current diamond balance and a
 * recharge button. When the view is created, it registers with EventBus, attaches the PayLifecycle
 * observer, wires up the click listeners and ViewModel observers, and then asks for the balance
 * and the product list. The button takes the selected product and either shows a VPN warning or
 * asks the ViewModel to check purchase restrictions. A product that passes the check opens a
 * confirm dialog whose confirm button starts the purchase flow. A PaySuccessEvent triggers a
 * balance refresh.
 */
package com.valsafen.pay.dialog

import android.graphics.Rect
import android.os.Bundle
import android.text.BidiFormatter
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.user.AppConfigManager
import app.user.UserSession
import binding.DialogRechargeBinding
import com.valsafen.base.view.BaseActivity
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.applyAbsoluteSize
import com.valsafen.common.utils.applyBoldStyle
import com.valsafen.common.utils.applyForegroundColor
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.common.utils.formatTwoDecimals
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.network.business.entity.mine.RechargeProductInfo
import com.valsafen.pay.PayLifecycle
import com.valsafen.pay.R
import com.valsafen.pay.viewmodel.RechargeViewModel
import com.valsafen.track.TrackEventRecorder
import dagger.hilt.android.AndroidEntryPoint
import event.PaySuccessEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import network.NetworkChecker
import org.greenrobot.eventbus.ThreadMode
import recharge.adapter.RechargeProductAdapter

/**
 * @Description: 充值Dialog
 */
@AndroidEntryPoint
class RechargeDialog: Hilt_RechargeDialog<DialogRechargeBinding>() {

    /**
     * The ViewModel is scoped to this dialog fragment, and it holds the product list, loading,
     * error, balance and verification results that the observers below consume.
     */
    private val viewModel by viewModels<RechargeViewModel>()

    @Inject
    lateinit var rechargeAdapter: RechargeProductAdapter

    /**
     * This is empty when no arguments or router value were supplied, and it is sent as the
     * operation of the exposure track event.
     */
    val router: String get() = arguments?.getString(KEY_ROUTER) ?: ""

    companion object {
        private const val KEY_ROUTER = "router"
        /**
         * The router goes into the arguments bundle rather than a constructor parameter, so it is
         * still available after the fragment is recreated from saved state.
         */
        fun newInstance(router: String): RechargeDialog {
            val dialog = RechargeDialog()
            val bundle = Bundle()
            bundle.putString(KEY_ROUTER, router)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRechargeBinding {
        return DialogRechargeBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This registration is paired with the unregister in onDestroyView, so onPaySuccessEvent
        // only runs while the view exists and the subscriber is registered once per view.
        EventBus.getDefault().register(this)
        initView()
        setupListeners()
        observeViewModel()
        sendTrackEvent("Diamond_Popup_Exposure", router)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This undoes the addObserver call made in initView, for the same activity.
        lifecycle.removeObserver(PayLifecycle.getInstance(mActivity))
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        // The refreshed balance reaches the screen through walletBalanceLiveData.
        viewModel.getBalance()
    }

    private fun initView() {
        lifecycle.addObserver(PayLifecycle.getInstance(mActivity))
        viewBinding.payRvRecharge.apply {
            layoutManager = GridLayoutManager(mActivity, 3)
            setHasFixedSize(true)
            // Animations are turned off so that the payload-based notifyItemChanged calls for
            // selection switch instantly.
            itemAnimator = null
            adapter = rechargeAdapter
            //上下间距
            val dimensionTop = dpToPxScreen(7f).toInt()
            //左右间距
            val dimensionHor = dpToPxScreen(3.5f).toInt()

            // For positions 0 to 2, 0/3 is 0, so they get a 7dp top inset, while position 3 gives
            // 3/3 = 1 and a top of 0. Every item has a 7dp bottom and 3.5dp on each side, which
            // leaves 7dp between neighbouring cells in both directions.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
                    outRect.top =
                        if (parent.getChildAdapterPosition(view) / spanCount == 0) dimensionTop else 0
                    outRect.bottom = dimensionTop
                    outRect.right = dimensionHor
                    outRect.left = dimensionHor
                }
            })
        }
    }

    private fun setupListeners() {
        //item选择
        rechargeAdapter.setOnItemClickListener { _, _, position ->
            val preSelPosition = rechargeAdapter.getSelectedPosition()
            // Tapping the item that is already selected does nothing, so a selection can be moved
            // but never cleared.
            if (preSelPosition == position) return@setOnItemClickListener
            //已选中的元素，如果有，就重置
            if (preSelPosition >= 0) {
                (rechargeAdapter.data[preSelPosition] as RechargeProductInfo).isSelect = false
                // A negative position means nothing was selected before. The string payloads let
                // the adapter rebind only the selection state.
                rechargeAdapter.notifyItemChanged(preSelPosition, "unSelect")
            }
            //设置新选择的元素
            (rechargeAdapter.data[position] as RechargeProductInfo).isSelect = true
            rechargeAdapter.notifyItemChanged(position, "Select")

        }

        //充值
        viewBinding.payTvRecharge.setSafeClickListener {
            val preSelPosition = rechargeAdapter.getSelectedPosition()
            // If no item is at the selected position, the click is ignored.
            val productInfo = rechargeAdapter.getItemOrNull(preSelPosition) as RechargeProductInfo? ?: return@setSafeClickListener
            val appConfig = AppConfigManager.getAppConfig()
            // Purchases are blocked only when a VPN is detected and a loaded config has
            // boolVPNRecharge set. If the config is null, the purchase continues.
            if (NetworkChecker.isVpnUsed(mActivity) && appConfig != null && appConfig.boolVPNRecharge) {
                ContextUtils.showToast(context, getString(com.valsafen.common.R.string.mine_recharge_vpn_tip), Toast.LENGTH_SHORT)
            } else {
                // The click is tracked with the product id before the restriction check, whatever
                // that check returns.
                sendTrackEvent("Diamond_Popup_Click", productInfo.productId)
                // 验证这次购买是否受限
                viewModel.verifyPayRestrict(productInfo)
            }
        }
    }

    private fun observeViewModel() {
        // 充值列表
        viewModel.productListLiveData.observe(this) {
            // Each emission replaces the whole adapter list.
            rechargeAdapter.setList(it.list)
        }
        // 加载
        viewModel.loadingLiveData.observe(this) {
            // The progress indicator is shown only when the host is a BaseActivity; otherwise the
            // loading state is ignored.
            if (mActivity is BaseActivity) {
                if (it) (mActivity as BaseActivity).showProgress()
                else (mActivity as BaseActivity).dismissProgress()
            }
        }
        // 提示信息
        viewModel.errorLiveData.observe(this) {
            showToast(mActivity, it)
        }
        // 是否超过限额
        viewModel.verifyPayLiveData.observe(this) {
            // The product that passed verification is passed on to the confirmation dialog.
            showRechargeConfirm(it)
        }
        // 余额
        viewModel.walletBalanceLiveData.observe(this) {
            viewBinding.payTvBalance.text = it.diamondBalanceInfo.balance
        }
        // The emitted value is not used; each emission opens a new RechargeErrorDialog.
        viewModel.verifyPayLimitAmountLiveData.observe(viewLifecycleOwner) {
            //弹窗
            RechargeErrorDialog().show(childFragmentManager, "RechargeErrorDialog")
        }

        // These requests run after every observer is attached, so their results reach the views.
        viewModel.getBalance()
        viewModel.getProductList()
    }

    /**
     *  充值提示
     *
     */
    private fun showRechargeConfirm(productInfo: RechargeProductInfo) {
        // The message is confirm_1, then the price with two decimals, then confirm_2. The text
        // parts are wrapped by BidiFormatter so the number keeps its place in right-to-left
        // locales.
        val dialog = NewDoliDialog().apply {
            setContent(SpannableStringBuilder().apply {
                append(BidiFormatter.getInstance().unicodeWrap(this@RechargeDialog.getString(R.string.pay_recharge_confirm_1)))
                append(productInfo.money.formatTwoDecimals())
                append(BidiFormatter.getInstance().unicodeWrap(this@RechargeDialog.getString(R.string.pay_recharge_confirm_2)))
                applyForegroundColor(ContextCompat.getColor(this@RechargeDialog.mActivity, R.color.pay_color_333333))
                applyBoldStyle()
                applyAbsoluteSize(16f)
            })
            setCancelSpannableButton(SpannableStringBuilder().apply {
                append(this@RechargeDialog.getString(R.string.pay_cancel))
                applyForegroundColor(ContextCompat.getColor(this@RechargeDialog.mActivity, R.color.pay_color_333333))
                applyBoldStyle()
            })
            setSecondButton(SpannableStringBuilder().apply {
                append(this@RechargeDialog.getString(R.string.pay_confirm))
                applyForegroundColor(
                    ContextCompat.getColor(
                        this@RechargeDialog.mActivity,
                        com.valsafen.base.R.color.white
                    )
                )
                applyBoldStyle()
            }) {
                // Rapid repeated taps are dropped, so the purchase flow is not launched twice.
                if (ClickUtils.isFastClick()) return@setSecondButton
                //充值
                PayLifecycle.getInstance(this@RechargeDialog.mActivity).launchPurchaseFlow(
                    this@RechargeDialog.mActivity,
                    productInfo.productId,
                    mapOf(
                        "userId" to (UserSession.getUserInfo()?.uid?.toString() ?: ""),
                        "eventId" to "Diamond_Popup_Result"
                    )
                )
                // The dialog is dismissed once the purchase flow has been handed the product id
                // and tracking map, and dismissing allows state loss so it cannot fail after
                // onSaveInstanceState.
                dismissAllowingStateLoss()
            }
        }
        // showNow commits the transaction synchronously, so the confirm dialog is added right
        // away.
        dialog.showNow(childFragmentManager, "rechargeConfirm")
    }

    /**
     * When no user is logged in, an empty user id is sent.
     */
    private fun sendTrackEvent(eventID: String, operation: String) {
        TrackEventRecorder.enqueue(
            UserSession.getUserInfo()?.uid?.toString() ?: "",
            eventID, operation
        )
    }

}
