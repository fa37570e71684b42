/*
 * Shows an exit menu dialog and forwards each option tap to a listener set through
 * setOnExitListener. newInstance stores the host flag in the arguments, and initView reads it back
 * to show or hide the end-live option. onStart then makes the window full-screen, transparent and
 * top-anchored. If no listener has been set, taps on the options do nothing.
 */
package com.valsafen.liveroom.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.binding.RoomDialogExitBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExitDialogFragment : Hilt_ExitDialogFragment<RoomDialogExitBinding>() {

    private var listener: OnExitListener? = null

    companion object {
        /**
         * The key "host_status" must match the one initView reads, or the end-live option falls
         * back to hidden.
         */
        fun newInstance(hostStatus: Boolean): ExitDialogFragment {
            val fragment = ExitDialogFragment()
            val bundle = Bundle().apply {
                putBoolean("host_status", hostStatus)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    interface OnExitListener {
        fun onExitApp()
        fun onLeaveRoom()
        fun onEndLive()
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): RoomDialogExitBinding {
        return RoomDialogExitBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // With no arguments, saveText keeps the visibility set in its layout; with arguments,
        // false hides it and true shows it.
        arguments?.let { bundle ->
            val hostStatus = bundle.getBoolean("host_status", false)
            viewBinding.saveText.visibility = if(!hostStatus) View.GONE else View.VISIBLE
        }

        // These handlers only notify the listener and never dismiss the dialog; the listener is
        // null until setOnExitListener is called, in which case taps are ignored.
        viewBinding.exitText.setOnClickListener {
            listener?.onExitApp()
        }
        viewBinding.zoomText.setOnClickListener {
            listener?.onLeaveRoom()
        }
        viewBinding.saveText.setOnClickListener {
            listener?.onEndLive()
        }
        // dismissAllowingStateLoss still dismisses after the host's state has been saved, instead
        // of throwing.
        viewBinding.container.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    fun setOnExitListener(listener: OnExitListener) {
        this.listener = listener
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, when the dialog's window exists; if there is no dialog,
        // applyWindowLayout changes nothing.
        applyWindowLayout()
    }

    // Full-screen, transparent dialog window anchored to the top
    fun applyWindowLayout() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes = window.attributes.apply {
                gravity = Gravity.TOP
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // When noShowDim() returns true, dimming is switched off, so the screen behind is not
            // shaded.
            if (noShowDim()) {
                window.setDimAmount(0f)
            }
        }
    }
}
