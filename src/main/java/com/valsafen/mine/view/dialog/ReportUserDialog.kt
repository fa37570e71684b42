/*
 * Lets the user pick a reason for reporting another user and submits it through ReportViewModel.
 * newInstance puts the target uid into the arguments, and the radio group updates reportType.
 * Submit passes both values to reportUser. Three LiveData observers drive the host's progress
 * indicator, error toasts, and a success toast that closes the dialog. All of this is wired in
 * onViewCreated, once the binding exists.
 */
package com.valsafen.mine.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.ReportViewModel
import dagger.hilt.android.AndroidEntryPoint
import mine.binding.ReportUserDialogBinding

@AndroidEntryPoint
class ReportUserDialog : Hilt_ReportUserDialog<ReportUserDialogBinding>() {

    private val viewModel: ReportViewModel by viewModels()

    // Selected report reason, sent along with the target uid
    private var reportType = REPORT_TYPE_AVATAR

    private val hostActivity: FragmentActivity
        get() = mActivity

    /**
     * Falls back to -1 when the arguments are missing or lack the key, so an instance not built by
     * newInstance submits -1.
     */
    private val targetUid: Int
        get() = arguments?.getInt(ARG_TARGET_UID, -1) ?: -1

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ReportUserDialogBinding {
        return ReportUserDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeViewModel()
    }

    private fun setupListeners() {
        viewBinding.submitText.isEnabled = true
        viewBinding.reportTypeGroup.setOnCheckedChangeListener { _, checkedId ->
            onReasonChecked(checkedId)
        }
        viewBinding.cancelText.setOnClickListener { view ->
            onCancelClick(view)
        }
        viewBinding.submitText.setOnClickListener { view ->
            onSubmitClick(view)
        }
    }

    private fun onReasonChecked(checkedId: Int) {
        // Any checked id other than the avatar button maps to the nickname type, including -1 when
        // the group is cleared.
        reportType = if (checkedId == R.id.mine_rb_report_avatar) {
            REPORT_TYPE_AVATAR
        } else {
            REPORT_TYPE_NICKNAME
        }
    }

    private fun onCancelClick(v: View) {
        dismissAllowingStateLoss()
    }

    private fun onSubmitClick(v: View) {
        viewModel.reportUser(targetUid, reportType)
    }

    private fun observeViewModel() {
        viewModel.loadingLiveData.observe(this) { isLoading ->
            val activity = hostActivity
            // Progress is shown only for a BaseActivity host; other hosts get no loading feedback.
            if (activity is BaseActivity) {
                if (isLoading) {
                    activity.showProgress()
                } else {
                    activity.dismissProgress()
                }
            }
        }
        viewModel.errorLiveData.observe(this) { message ->
            showToast(hostActivity, message)
        }
        // Only the emission matters, not its value; dismissing with state loss allowed avoids an
        // exception if the host has already saved its state.
        viewModel.reportLiveData.observe(this) {
            showToast(hostActivity, hostActivity.getString(R.string.mine_report_success))
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val ARG_TARGET_UID = "targetUid"
        /**
         * reportType starts at this value, so submitting before any change reports the avatar.
         */
        private const val REPORT_TYPE_AVATAR = 4
        private const val REPORT_TYPE_NICKNAME = 5

        /**
         * The uid goes into arguments, which survive fragment recreation, unlike a constructor
         * parameter.
         */
        fun newInstance(targetUid: Int): ReportUserDialog {
            return ReportUserDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TARGET_UID, targetUid)
                }
            }
        }
    }
}
