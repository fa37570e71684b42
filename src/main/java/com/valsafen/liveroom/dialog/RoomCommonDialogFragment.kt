/*
 * Shows a two-button confirmation dialog whose title, cancel and confirm labels come from string
 * resource ids stored in the fragment arguments. newInstance packs the ids, onViewCreated resolves
 * them into the binding, and either button reports to the optional Listener before dismissing. The
 * listener is held only on this instance, not in the arguments, so setListener must be called on
 * the fragment that is actually shown.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.binding.CommonDialogBinding
import com.valsafen.base.view.BaseDialogFragment

class RoomCommonDialogFragment: BaseDialogFragment<CommonDialogBinding>() {

    companion object {
        fun newInstance(
            liveRoomContentRes: Int,
            sitDownRes: Int,
            takeOnMicRes: Int
        ): RoomCommonDialogFragment {
            val fragment = RoomCommonDialogFragment()
            val args = Bundle()
            args.putInt("args_room_content", liveRoomContentRes)
            // The sitDownRes id labels the cancel button and takeOnMicRes labels the confirm
            // button, despite the key names.
            args.putInt("args_seat_cancel", sitDownRes)
            args.putInt("args_seat_confirm", takeOnMicRes)
            fragment.setArguments(args)
            return fragment
        }
    }

    private var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside run the receiver is the Bundle, but getString with an Int argument resolves to
        // the fragment's resource lookup, so each stored value must be a valid string resource id.
        arguments?.run {
            viewBinding.roomTvDialogTitle.text = getString(getInt("args_room_content"))
            viewBinding.roomTvDialogCancel.text = getString(getInt("args_seat_cancel"))
            viewBinding.roomTvDialogConfirm.text = getString(getInt("args_seat_confirm"))
        }
        initView()
    }

    private fun initView() {
        viewBinding.roomTvDialogCancel.setOnClickListener {
            // A null listener is skipped and the dialog still closes.
            listener?.onCancel()
            dismissAllowingStateLoss()
        }
        viewBinding.roomTvDialogConfirm.setOnClickListener {
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }

    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommonDialogBinding {
       return CommonDialogBinding.inflate(inflater, container, false)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onCancel()
        fun onConfirm()
    }
}
