/*
 * Shows a confirmation for the call order whose id arrives in the arguments. It also closes itself
 * when events arrive from EventBus or LiveCallViewModel. The first button asks LiveCallViewModel
 * to refuse the order, and the second posts CallCloseLiveEvent. The dialog closes on any
 * CancelEvent, on a refuse result from the view model, or on error 4543. Because back press and
 * outside taps are disabled, these handlers are the dialog's own ways to close itself.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.valsafen.common.model.CallCloseLiveEvent
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.event.CancelEvent
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.LiveCallViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class CallSecondConfirmDialog : Hilt_CallSecondConfirmDialog() {

    companion object {
        /**
         * The id goes into the arguments bundle under "oid", so it survives fragment re-creation,
         * and onCreate reads it back.
         */
        fun newInstance(oid: Int): CallSecondConfirmDialog {
            val fragment = CallSecondConfirmDialog()
            val args = Bundle()
            args.putInt("oid", oid)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: LiveCallViewModel by viewModels()
    /**
     * Stays 0 when no arguments were set, and refuseCall then receives that 0.
     */
    private var orderId = 0

    /**
     * Runs on the main thread. Every CancelEvent closes the dialog, and only status 1 shows a
     * toast first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun cancelOrRefuseEvent(event: CancelEvent) {
        if (event.status == 1) {
            ContextUtils.showToastRes(mActivity, com.lib.live.R.string.call_other_cancel)
        }
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The subscription lasts from here until onDestroyView, so CancelEvents posted in that
        // span reach cancelOrRefuseEvent.
        EventBus.getDefault().register(this)

        arguments?.let {
            orderId = it.getInt("oid")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()

        dialog?.let {
            // With both flags off, back press and outside taps cannot close the dialog.
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setContent(mActivity.getString(R.string.live_close_live_start_call))

        setFirstButton {
            viewModel.refuseCall(orderId)
        }

        setSecondButton(null) {
            EventBus.getDefault().post(CallCloseLiveEvent())
        }

        // Call operation state 4 closes the dialog
        viewModel.callOperationLiveData.observe(this) {
            when (it) {
                LiveCallViewModel.CALL_OPERATION_REFUSE -> dismissAllowingStateLoss()
            }
        }

        // Every error is shown; error code 4543 also closes the dialog
        viewModel.errorLiveData2.observe(this) {
            ContextUtils.showToast(mActivity, it.second)
            when (it.first.toInt()) {
                4543 -> {
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
