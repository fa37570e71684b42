/*
 * Shows a two-button dialog whose message is caller-supplied text with an inline diamond icon,
 * plus cancel and confirm labels from string resource ids. newInstance stores the raw text and the
 * ids in the arguments. onViewCreated splits the text at a marker and builds a span from the
 * parts. Either button notifies the optional Listener and then dismisses.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.binding.RoomRenewalThemeDialogBinding
import com.valsafen.base.view.BaseDialogFragment
import com.valsafen.common.utils.SpanBuilder
import com.lib.live.R

class RoomRenewalThemeDialogFragment : BaseDialogFragment<RoomRenewalThemeDialogBinding>() {
    companion object {
        fun newInstance(
            content: String,
            sitDownRes: Int,
            takeOnMicRes: Int
        ): RoomRenewalThemeDialogFragment {
            val fragment = RoomRenewalThemeDialogFragment()
            val args = Bundle()
            args.putString("args_room_content", content)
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
        arguments?.run {
            // Here getString with a key reads the Bundle. The content must be present and contain
            // the [diamond] marker, and only the first occurrence becomes the icon.
            val content = getString("args_room_content")!!
            val pre = content.indexOf("[diamond]")
            // For "Renew for 30[diamond] now", pre is 12, so "Renew for 30" comes before the icon
            // and the text from index 21, " now", follows it.
            viewBinding.contentText.text = SpanBuilder.create(content.substring(0, pre))
                .drawable(R.drawable.live_fans_club_diamond)
                .text(content.substring(pre + "[diamond]".length))
                .build()

            // These calls take Int ids, so they resolve through the fragment as string resources,
            // unlike the keyed Bundle read above.
            viewBinding.cancel.text = getString(getInt("args_seat_cancel"))
            viewBinding.confirm.text = getString(getInt("args_seat_confirm"))
        }
        initView()
    }

    private fun initView() {
        viewBinding.cancel.setOnClickListener {
            listener?.onCancel()
            dismissAllowingStateLoss()
        }
        viewBinding.confirm.setOnClickListener {
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RoomRenewalThemeDialogBinding {
        return RoomRenewalThemeDialogBinding.inflate(inflater, container, false)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onCancel()
        fun onConfirm()
    }
}
