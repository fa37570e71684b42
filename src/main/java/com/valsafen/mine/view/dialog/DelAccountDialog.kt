/*
 * Shows an account-deletion confirmation whose content depends on a UserOffInfo passed in the
 * fragment arguments. newInstance stores it under "extra_data", and onViewCreated reads it back.
 * onViewCreated then wires both buttons to the AccountListener and calls refreshViews to fill the
 * texts. Each hint string carries a "[diamond]" marker, which refreshViews cuts out and replaces
 * with a diamond drawable through SpanBuilder.
 */
package com.valsafen.mine.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valsafen.common.model.UserOffInfo
import com.valsafen.common.utils.SpanBuilder
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.mine.R
import dagger.hilt.android.AndroidEntryPoint
import mine.binding.DelAccountDialogBinding

@AndroidEntryPoint
class DelAccountDialog : Hilt_DelAccountDialog<DelAccountDialogBinding>() {

    companion object Factory {
        /**
         * The info travels in the arguments bundle, so it is restored with the fragment. The
         * listener does not travel with it, so the caller must set it again.
         */
        fun newInstance(userOffInfo: UserOffInfo): DelAccountDialog {
            return DelAccountDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_data", userOffInfo)
                }
            }
        }
    }

    /**
     * Status 1 selects the waiting-period texts and swaps the button labels. Any other status, or
     * a null info, falls to the plain deletion hint with the usual cancel and confirm labels.
     */
    fun refreshViews() {
        viewBinding.tvNextRegisterTime.text =
            getString(R.string.mine_del_account_next_register_time_hint, userOffInfo?.deletionFrozen.toString())
        // The "[diamond]" placeholder in the hint text is replaced by the diamond icon
        if (null != userOffInfo && 1 == userOffInfo?.status) {
            // When days is zero or less, the "tomorrow" wording is used, and it takes only the
            // diamond count. For example, days = 3 uses the wait hint with "3" filled in.
            var string = if (userOffInfo?.days!! <= 0) {
                getString(R.string.mine_del_account_wait_tomorrow_hint, userOffInfo?.diamondNum)
            } else {
                getString(
                    R.string.mine_del_account_wait_hint, userOffInfo?.days.toString(),
                    userOffInfo?.diamondNum
                )
            }
            var index = string.indexOf("[diamond]")
            // Adding 9 to index skips the whole nine-character "[diamond]" marker. The text before
            // the marker, the drawable and the text after it are then joined in that order.
            viewBinding.tvContent.text = SpanBuilder
                .of(string.substring(0, index))
                .drawable(com.lib.live.R.drawable.live_fans_club_join_diamond_dialog)
                .append(string.substring(index + 9))
                .build()
            // Only the labels change here. Tapping tvDialogCancel still calls onCancel, and
            // tvDialogConfirm still calls onConfirm.
            viewBinding.tvDialogCancel.text = getString(R.string.mine_continue_del_account)
            viewBinding.tvDialogConfirm.text = getString(R.string.mine_cancel_del_account)
        } else {
            var string = getString(
                R.string.mine_del_account_hint, userOffInfo?.days.toString(),
                userOffInfo?.diamondNum
            )
            var index = string.indexOf("[diamond]")
            viewBinding.tvContent.text = SpanBuilder
                .of(string.substring(0, index))
                .drawable(com.lib.live.R.drawable.live_fans_club_join_diamond_dialog)
                .append(string.substring(index + 9))
                .build()
            viewBinding.tvDialogCancel.text = getString(R.string.mine_cancel)
            viewBinding.tvDialogConfirm.text = getString(R.string.mine_confirm)
        }
    }

    interface AccountListener {
        fun onCancel()
        fun onConfirm()
    }

    /**
     * Filled in onViewCreated from the arguments, before refreshViews reads it.
     */
    var userOffInfo: UserOffInfo? = null

    /**
     * While no listener is set, the callbacks are skipped, but the buttons still dismiss the
     * dialog.
     */
    private var listener: AccountListener? = null

    fun setListener(listener: AccountListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before refreshViews, which reads this field.
        userOffInfo = arguments?.getParcelable("extra_data")
        viewBinding.tvDialogCancel.setSafeClickListenerIfNone {
            listener?.onCancel()
            dismissAllowingStateLoss()
            dismissAllowingStateLoss()
        }
        viewBinding.tvDialogConfirm.setSafeClickListenerIfNone {
            listener?.onConfirm()
            dismissAllowingStateLoss()
            dismissAllowingStateLoss()
        }
        refreshViews()
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DelAccountDialogBinding {
        return DelAccountDialogBinding.inflate(inflater, container, false)
    }

}
