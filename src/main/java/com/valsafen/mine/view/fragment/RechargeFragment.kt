/*
 * Shows the user's diamond balance and a list of recharge products, and lets the user buy one
 * after a VPN check, a pay-restriction check and a confirmation dialog. WalletViewModel supplies
 * the balance, and RechargeViewModel supplies the products and the verification results. When a
 * product is tapped, verifyPayRestrict runs, and its LiveData result opens either the confirm
 * dialog or RechargeErrorDialog. Confirming hands the product to PayLifecycle to start the
 * purchase. A PaySuccessEvent from EventBus reloads the balance, and onDestroyView undoes the
 * EventBus registration and the lifecycle observer added while the view was set up.
 */
package com.valsafen.mine.view.fragment

import app.mine.adapter.RechargeProductAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.BidiFormatter
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.user.AppConfigManager
import app.user.UserSession
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.applyAbsoluteSize
import com.valsafen.common.utils.applyBoldStyle
import com.valsafen.common.utils.applyForegroundColor
import com.valsafen.common.utils.formatTwoDecimals
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.WalletViewModel
import com.valsafen.network.business.entity.mine.RechargeProductInfo
import com.valsafen.pay.PayLifecycle
import com.valsafen.pay.dialog.RechargeErrorDialog
import com.valsafen.pay.viewmodel.RechargeViewModel
import com.valsafen.track.TrackEventRecorder
import dagger.hilt.android.AndroidEntryPoint
import event.PaySuccessEvent
import javax.inject.Inject
import mine.binding.WalletRechargeBinding
import network.NetworkChecker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class RechargeFragment : Hilt_RechargeFragment() {

	companion object {
		fun newInstance() = RechargeFragment()
	}

	private lateinit var viewBinding: WalletRechargeBinding
	private val walletViewModel: WalletViewModel by viewModels()
	private val rechargeViewModel: RechargeViewModel by viewModels()

	@Inject
	lateinit var rechargeAdapter: RechargeProductAdapter

	private fun trackEvent(eventID: String, operation: String) {
		// With no logged-in user, the event is recorded with an empty user id.
		val userId = UserSession.getUserInfo()?.uid?.toString() ?: ""
		TrackEventRecorder.enqueue(userId, eventID, operation)
	}

	private fun loadProductList() {
		rechargeViewModel.getProductList()
	}

	/**
	 * Besides the contact link, this also installs the product click handler on the adapter.
	 */
	private fun initContactUs() {
		viewBinding.mineTvContactUs.setSafeClickListener {
			val appConfigInfo = AppConfigManager.getConfig()
			// Nothing happens when the config or its customerPhone is null.
			appConfigInfo?.let { info ->
				info.customerPhone?.let { s ->
					try {
						val intent = Intent()
						intent.action = Intent.ACTION_VIEW
						intent.data = Uri.parse("https://api.whatsapp.com/send?phone=$s")
						this@RechargeFragment.startActivity(intent)
					} catch (e: Exception) {
						// no app can open the link
					}
				}
			}
		}
		rechargeAdapter.setOnItemClickListener { _, _, position ->
			val productInfo = rechargeAdapter.getItemOrNull(position)
			productInfo?.let {
				trackEvent("Diamond_Page_Click", it.productId)
				val info = AppConfigManager.getConfig()
				// Purchase is blocked only when a VPN is active and a loaded config has
				// boolVPNRecharge set; without a config the purchase goes ahead.
				if (NetworkChecker.isVpnUsed(requireContext())
					&& info != null && info.boolVPNRecharge
				) {
					ContextUtils.showToast(context, getString(com.valsafen.common.R.string.mine_recharge_vpn_tip), Toast.LENGTH_SHORT)
					return@setOnItemClickListener
				}
				// The outcome arrives through verifyPayLiveData or verifyPayLimitAmountLiveData,
				// observed in observeViewModels.
				rechargeViewModel.verifyPayRestrict(it)
			}
		}
	}

	private fun observeViewModels() {
		// Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed
		// and is attached again for a new view.
		walletViewModel.walletBalanceLiveData.observe(viewLifecycleOwner) {
			viewBinding.mineTvWalletBalance.text = it.diamondBalanceInfo.balance
		}
		walletViewModel.errorLiveData.observe(viewLifecycleOwner) {
			mActivity.showToast(it!!)
		}
		// Both view models' loading flags drive the same progress indicator, and whichever emits
		// last decides whether it is shown.
		walletViewModel.loadingLiveData.observe(viewLifecycleOwner) {
			if (it!!) showProgress2() else dismissProgress2()
		}

		rechargeViewModel.productListLiveData.observe(viewLifecycleOwner) {
			rechargeAdapter.setList(it.list)
			// iconSwitch from the product response alone decides whether the wallet tag icon is
			// shown.
			viewBinding.mineIvWalletTag.visibility = if (it.iconSwitch) View.VISIBLE else View.GONE
		}
		rechargeViewModel.loadingLiveData.observe(viewLifecycleOwner) {
			if (it!!) showProgress2() else dismissProgress2()
		}
		rechargeViewModel.errorLiveData.observe(viewLifecycleOwner) {
			mActivity.showToast(it!!)
		}
		rechargeViewModel.verifyPayLiveData.observe(viewLifecycleOwner) {
			showConfirmDialog(it!!)
		}
		rechargeViewModel.verifyPayLimitAmountLiveData.observe(viewLifecycleOwner) {
			// The emitted value is not read; any emission opens the error dialog.
			val dialog = RechargeErrorDialog()
			dialog.show(childFragmentManager, "RechargeErrorDialog")
		}
	}

	private fun initView() {
		// Paired with removeObserver in onDestroyView.
		lifecycle.addObserver(PayLifecycle.getInstance(mActivity))

		viewBinding.mineRecyclerView.apply {
			layoutManager = LinearLayoutManager(mActivity)
			setHasFixedSize(true)
			itemAnimator = null // 关闭默认动画
			adapter = rechargeAdapter
		}
	}

	/**
	 * Internal so other code in this module can ask for a fresh balance.
	 */
	internal fun loadBalance() {
		walletViewModel.getBalance()
	}

	private fun showConfirmDialog(productInfo: RechargeProductInfo) {
		val mcDialog = NewDoliDialog()
		val spannableString = SpannableStringBuilder()
		// Each localized fragment is bidi-wrapped so that, in right-to-left languages, the
		// surrounding text does not reorder around the amount placed between the two fragments.
		spannableString.append(
			BidiFormatter.getInstance().unicodeWrap(getString(R.string.mine_recharge_confirm_1))
		)
		spannableString.append(productInfo.money.formatTwoDecimals())
		spannableString.append(
			BidiFormatter.getInstance().unicodeWrap(getString(R.string.mine_recharge_confirm_2))
		)
		spannableString.applyForegroundColor(ContextCompat.getColor(mActivity, R.color.mine_color_333333))
		spannableString.applyBoldStyle()
		spannableString.applyAbsoluteSize(16f)
		mcDialog.setContent(spannableString)
		val cancelText = SpannableStringBuilder()
		cancelText.append(getString(R.string.mine_cancel))
		cancelText.applyForegroundColor(ContextCompat.getColor(mActivity, R.color.mine_color_333333))
		cancelText.applyBoldStyle()
		mcDialog.setCancelSpannableButton(cancelText)
		val confirmText = SpannableStringBuilder()
		confirmText.append(getString(R.string.mine_confirm))
		confirmText.applyForegroundColor(ContextCompat.getColor(mActivity, com.valsafen.base.R.color.white))
		confirmText.applyBoldStyle()
		mcDialog
			.setSecondButton(confirmText) {
				// Ignores a rapid second tap so that two purchase flows are not started for one
				// confirmation.
				if (ClickUtils.isFastDoubleClick()) return@setSecondButton
				PayLifecycle.getInstance(mActivity)
					.launchPurchaseFlow(mActivity, productInfo.productId,
						mapOf("userId" to (UserSession.getUserInfo()?.uid?.toString() ?: ""),
							"eventId" to "Diamond_Page_Result")
					)
				mcDialog.dismissAllowingStateLoss()
			}
		// showNow commits the dialog transaction at once instead of queuing it.
		mcDialog.showNow(childFragmentManager, "rechargeConfirm")
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		viewBinding = WalletRechargeBinding.inflate(inflater)
		return viewBinding.root
	}

	override fun onDestroyView() {
		lifecycle.removeObserver(PayLifecycle.getInstance(mActivity))
		// EventBus throws when an already registered subscriber registers again, so this matches
		// the register call in onViewCreated for each view instance.
		EventBus.getDefault().unregister(this)
		super.onDestroyView()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onPaySuccessEvent(event: PaySuccessEvent) {
		loadBalance()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		EventBus.getDefault().register(this)
		// The adapter is attached before the observers, so product results have a list to fill;
		// the exposure event is recorded once per view creation.
		initView()
		initContactUs()
		observeViewModels()
		loadBalance()
		loadProductList()
		trackEvent("Diamond_Page_Exposure", "")
	}
}
