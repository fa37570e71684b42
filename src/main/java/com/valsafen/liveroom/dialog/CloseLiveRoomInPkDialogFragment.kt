/*
 * Confirmation dialog for leaving a live room during PK or while on mic, whose wording depends on
 * a dialog type passed to newInstance. The type is stored in the argument bundle, read back in
 * onCreate and applied in initView once the binding exists. Each of the four buttons forwards to
 * one ActionListener method supplied through setListener, and only the cancel button also
 * dismisses the dialog, so the others leave closing to the listener.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.binding.CloseLiveroomInPkDialogBinding
import com.valsafen.base.view.BaseDialogFragment
import com.valsafen.liveroom.R

class CloseLiveRoomInPkDialogFragment :
    BaseDialogFragment<CloseLiveroomInPkDialogBinding>(),
    View.OnClickListener {
    private var listener: ActionListener? = null
    /**
     * Types 2 and 3 switch the title and two buttons to the mic texts; type 3 also hides the zoom
     * button and relabels cancel with the zoom-room text; any other value keeps the layout's own
     * texts.
     */
    private var dialogType: Int = 1

    companion object {
        /**
         * The type travels in the argument bundle, so it is still there when the framework
         * recreates the fragment.
         */
        fun newInstance(dialogType: Int): CloseLiveRoomInPkDialogFragment {
            val args = Bundle().apply {
                putInt("ARGS_DIALOG_TYPE", dialogType)
            }
            val fragment = CloseLiveRoomInPkDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): CloseLiveroomInPkDialogBinding {
        return CloseLiveroomInPkDialogBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        args?.let { arg ->
            this.dialogType = arg.getInt("ARGS_DIALOG_TYPE")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        viewBinding.liveTvPkFinish.setOnClickListener(this)
        viewBinding.liveTvPkClose.setOnClickListener(this)
        viewBinding.liveTvPkCancel.setOnClickListener(this)
        viewBinding.liveTvPkZoom.setOnClickListener(this)
    }

    private fun initView() {
        if (dialogType == 3 || dialogType == 2) {
            viewBinding.liveTvPkTitle.text = mActivity.getString(R.string.live_close_in_mic)
            viewBinding.liveTvPkFinish.text = mActivity.getString(R.string.live_mic_finish_lianmai)
            viewBinding.liveTvPkClose.text = mActivity.getString(R.string.live_exit_liveroom)
        }
        if (dialogType == 3) {
            viewBinding.liveTvPkZoom.visibility = View.GONE
            viewBinding.liveTvPkCancel.text = mActivity.getString(R.string.live_zoom_room)
        }

    }

    /**
     * Buttons are matched by view identity: zoom calls onCloseMic and cancel calls onZoomRoom;
     * with no listener set, taps do nothing apart from cancel's dismiss.
     */
    override fun onClick(v: View?) {
        when (v) {
            viewBinding.liveTvPkFinish -> {
                listener?.onFinishMic()
            }

            viewBinding.liveTvPkZoom -> {
                listener?.onCloseMic()
            }

            viewBinding.liveTvPkClose -> {
                listener?.onExitLiveRoom()
            }

            viewBinding.liveTvPkCancel -> {
                listener?.onZoomRoom()
                dismissAllowingStateLoss()
            }


        }
    }

    interface ActionListener {
        fun onFinishMic()
        fun onCloseMic()
        fun onExitLiveRoom()
        fun onZoomRoom()
    }

    fun setListener(listener: ActionListener) {
        this.listener = listener
    }
}
