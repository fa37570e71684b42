/*
 * Loads vote information for one post, lets the user cast a free vote or a diamond vote, and
 * reports a successful send to a caller-supplied callback. onCreate reads the post id and list
 * position from the arguments. onViewCreated then wires both buttons and subscribes to the view
 * model before requesting the vote info. The arrival of that info fills the button labels and
 * allows voting. A send result fires the callback, shows a toast and closes the dialog, while a
 * lack-of-funds event opens the recharge dialog instead.
 */
package com.ixsafen.dynamic.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.vm.DynamicViewModel
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.common.utils.showToastRes
import com.valsafen.network.business.entity.dynamic.DynamicVoteInfoBean
import com.valsafen.pay.dialog.RechargeDialog
import dagger.hilt.android.AndroidEntryPoint
import app.dynamic.binding.DynamicVoteBinding

@SuppressLint("SetTextI18n")
@AndroidEntryPoint
class DynamicVoteDialog: Hilt_DynamicVoteDialog<DynamicVoteBinding>() {


    companion object {
        private const val EXTRA_DYNAMIC_ID = "dynamicId"
        private const val EXTRA_DYNAMIC_LIST_POSITION = "dynamicListPosition"

        fun create(dynamicId: Int, dynamicListPosition: Int): DynamicVoteDialog {
            val dialog = DynamicVoteDialog()
            val bundle = Bundle()
            bundle.putInt(EXTRA_DYNAMIC_ID, dynamicId)
            bundle.putInt(EXTRA_DYNAMIC_LIST_POSITION, dynamicListPosition)
            dialog.arguments = bundle
            return dialog
        }
    }
    /**
     * A value of -1 means no id was supplied, and both vote buttons do nothing while it stays -1.
     */
    private var dynamicId = -1
    private var dynamicListPosition = -1
    /**
     * The callback receives dynamicId, dynamicListPosition and the send result, in that order.
     */
    private var callback: ((Int, Int, Int) -> Unit)? = null

    private val viewModel: DynamicViewModel by viewModels()

    /**
     * This stays null until dynamicVoteLiveData delivers, and clicks are ignored until then.
     */
    private var voteInfo: DynamicVoteInfoBean? = null


    /**
     * The arguments are read here so that dynamicId is ready before onViewCreated requests the
     * vote info.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            dynamicId = getInt(EXTRA_DYNAMIC_ID, -1)
            dynamicListPosition = getInt(EXTRA_DYNAMIC_LIST_POSITION, -1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeViewModel()
    }

    private fun setupClickListeners() {
        // A click is dropped if the id is missing, if no vote info has loaded yet, or if it
        // follows the previous click too quickly.
        viewBinding.freeText.setSafeClickListener {
            if (dynamicId == -1) return@setSafeClickListener
            if (null == voteInfo) return@setSafeClickListener
            if (ClickUtils.isFastClick()) return@setSafeClickListener
            // The free button passes 2nd argument 1 and the diamond button passes 2, and both pass
            // 1 as the third argument.
            viewModel.dynamicSendVote(dynamicId, 1 , 1)
        }
        viewBinding.diamondText.setSafeClickListener {
            if (dynamicId == -1) return@setSafeClickListener
            if (null == voteInfo) return@setSafeClickListener
            if (ClickUtils.isFastClick()) return@setSafeClickListener
            viewModel.dynamicSendVote(dynamicId, 2 , 1)
        }
    }

    private fun observeViewModel() {
        // The observers are tied to the fragment's own lifecycle, not the view's.
        viewModel.errorLiveData.observe(this){ message ->
            context?.let { showToast(it, message!!) }
        }
        viewModel.dynamicVoteLiveData.observe(this){
            // Updates are skipped once the fragment is detached or being removed, so the views are
            // not touched after leaving.
            if (isDetached || isRemoving) {
                return@observe
            }
            voteInfo = it
            updateViews()
        }
        viewModel.dynamicSendGiftLiveData.observe(this){ result ->
            if (isDetached || isRemoving) {
                return@observe
            }
            // The callback is optional, and if it is null the toast and dismiss still happen.
            callback?.invoke(dynamicId,dynamicListPosition,result!!)
            context?.let { showToastRes(it, R.string.dynamic_dynamic_reward_gift_success) }
            dismissAllowingStateLoss()
        }
        // The event payload is handed on, but showRechargeDialog does not use it.
        viewModel.dynamicGiftUnMoneyLiveData.observe(this){ showRechargeDialog(it) }
        // The request is made only after every observer is registered, so its result is always
        // delivered to them.
        viewModel.dynamicGetVote(dynamicId)
    }

    private fun showRechargeDialog(bean: Any?) {
        val dialog = RechargeDialog.newInstance("dynamic")
        // The recharge dialog is shown through mActivity's fragment manager and tagged
        // "dynamic_gift_recharge".
        dialog.show(mActivity.supportFragmentManager,"dynamic_gift_recharge")
    }

    private fun updateViews() {
        voteInfo?.apply {
            // For example, curFreeNum 2 and totalFreeNum 5 give the free label followed by
            // "(2/5)".
            val freeText = getString(R.string.dynamic_vote_free) + "(" + curFreeNum + "/" + totalFreeNum + ")"
            viewBinding.freeText.text = freeText
            viewBinding.diamondText.text = diamondNum.toString()
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DynamicVoteBinding {
        // The layout is inflated without a parent container.
        return DynamicVoteBinding.inflate(inflater)
    }
    /**
     * Each call replaces any earlier callback, unlike setListener in the post comment dialog.
     */
    fun setCallback(callback: (Int, Int, Int) -> Unit) {
        this.callback = callback
    }
}
