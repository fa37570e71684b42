/*
 * Shows a dialog that toggles visitor stealth for one user and applies the result locally.
 * onCreate reads the uid and starting status from the arguments that newInstance builds.
 * onViewCreated then sets the label, wires the clicks, observes the view model and logs an
 * exposure event. A tap sends the current status to the view model. On success the new value goes
 * either to the session or to the host's callback, then an event is logged, a toast is shown and
 * the dialog closes.
 */
package com.valsafen.mine.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import mine.binding.VisitorsStealthDialogBinding
import callback.IVisitorsStealthCallback
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.PrivacySetViewModel
import com.valsafen.track.TrackEventRecorder
import dagger.hilt.android.AndroidEntryPoint
import app.user.UserSession

@AndroidEntryPoint
class VisitorsStealthDialog :
    Hilt_VisitorsStealthDialog<VisitorsStealthDialogBinding>() {

    /**
     * Only 1 selects the close label; any other value shows the open label.
     */
    private var visitorStealthStatus: Int = 0
    /**
     * Stays -1 if the dialog is created without arguments.
     */
    private var uid: Int = -1
    /**
     * Read once at construction; the result observer mutates this object and then saves it back to
     * the session.
     */
    private val userInfo = UserSession.getUserInfo()

    companion object {
        // Values travel in the arguments bundle, so onCreate reads them again after the fragment
        // is recreated.
        fun newInstance(uid: Int, visitorStealth: Int): VisitorsStealthDialog {
            return VisitorsStealthDialog().apply {
                arguments = Bundle().apply {
                    putInt("uid", uid)
                    putInt("visitorStealth", visitorStealth)
                }
            }
        }
    }

    private val viewModel: PrivacySetViewModel by viewModels()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VisitorsStealthDialogBinding {
        return VisitorsStealthDialogBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            uid = args.getInt("uid")
            // The logged-in user's own stealth state wins over the passed argument
            visitorStealthStatus = if (userInfo != null && userInfo.uid == uid) {
                userInfo.visitorStealth
            } else {
                args.getInt("visitorStealth")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindClickListeners()
        observeViewModel()
        trackEvent("Hide_Pop_Exposure", "")
    }

    private fun initView() {
        viewBinding.stealthText.text = if (visitorStealthStatus == 1) {
            mActivity.getString(R.string.mine_close_visitors_stealth)
        } else {
            mActivity.getString(R.string.mine_open_visitors_stealth)
        }
    }

    private fun bindClickListeners() {
        viewBinding.stealthText.setSafeClickListener {
            // Sends the status as it currently stands; the resulting value is read from the second
            // component of privacyResultLiveData.
            viewModel.updatePrivacySet(3, visitorStealthStatus)
        }

        viewBinding.closeIcon.setSafeClickListener {
            trackEvent("Hide_Pop_Operation", "cancel")
            dismissAllowingStateLoss()
        }

        // Logs the same cancel event when the dialog is cancelled rather than closed through the
        // icon.
        dialog?.setOnCancelListener {
            trackEvent("Hide_Pop_Operation", "cancel")
        }
    }

    private fun observeViewModel() {
        // Progress is shown or hidden only when the host is a BaseActivity; otherwise loading
        // changes are ignored.
        viewModel.loadingLiveData.observe(this) {
            if (mActivity is BaseActivity) {
                if (it) {
                    (mActivity as BaseActivity).showProgress()
                } else {
                    (mActivity as BaseActivity).dismissProgress()
                }
            }
        }
        viewModel.privacyResultLiveData.observe(this) {
            // For the logged-in user the session is updated; for anyone else the host is told, if
            // it implements the callback.
            if (userInfo != null && userInfo.uid == uid) {
                userInfo.visitorStealth = it.second
                UserSession.setUserInfo(userInfo)
            } else {
                (mActivity as? IVisitorsStealthCallback)?.onStealthChanged(uid, it.second)
            }
            // Values other than 0 or 1 log no operation event but still show the toast and close.
            if (it.second == 1) {
                trackEvent("Hide_Pop_Operation", "open")
            } else if (it.second == 0) {
                trackEvent("Hide_Pop_Operation", "close")
            }
            if (mActivity is BaseActivity) {
                showToast(
                    mActivity as BaseActivity,
                    mActivity.getString(R.string.mine_black_set_success)
                )
            }
            dismissAllowingStateLoss()
        }
        // Errors only toast the third component when it is non-null and leave the dialog open.
        viewModel.errorLiveData3.observe(this) {
            val message = it.third
            if (message != null && mActivity is BaseActivity) {
                showToast(mActivity as BaseActivity, message)
            }
        }
    }

    /**
     * Looks up the uid on each call and falls back to an empty id when no user info exists.
     */
    private fun trackEvent(eventID: String, operation: String) {
        TrackEventRecorder.enqueue(
            UserSession.getUserInfo()?.uid?.toString().orEmpty(),
            eventID,
            operation,
        )
    }

}
