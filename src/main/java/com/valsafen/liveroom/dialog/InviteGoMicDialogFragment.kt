/*
 * Shows an invitation to take a seat on the mic, built from an InviteGoMicEvent held in the
 * arguments. newInstance stores the event, onCreate reads it back, and onViewCreated fills in the
 * avatar, name and ID from it. Confirming calls agreeInviteGoSeat on a fragment-scoped
 * NewChatRoomViewModel, and the dialog closes only once that view model reports success.
 */
package com.valsafen.liveroom.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.liveroom.binding.InviteGoMicDialogBinding
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.event.mic.InviteGoMicEvent
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.NewChatRoomViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks the invited user whether to take the offered seat; confirming agrees to the invitation.
 */
@AndroidEntryPoint
class InviteGoMicDialogFragment : Hilt_InviteGoMicDialogFragment<InviteGoMicDialogBinding>() {

    /**
     * Stays null if the fragment was built without newInstance or the argument is missing.
     */
    private var event: InviteGoMicEvent? = null
    private val viewModel: NewChatRoomViewModel by viewModels()

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): InviteGoMicDialogBinding {
        return InviteGoMicDialogBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and up use the typed getParcelable; older releases fall back to the deprecated
        // untyped call.
        event = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(EXTRA_EVENT, InviteGoMicEvent::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(EXTRA_EVENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no event there is nothing to show, so the dialog closes before any view is bound.
        val invite = event ?: return dismissAllowingStateLoss()
        viewBinding.run {
            Glide.with(this@InviteGoMicDialogFragment).load(invite.avatar).circleCrop().into(liveIvAvatar)
            liveTvName.text = invite.nickName
            liveTvId.text = "ID:${invite.initiatorUid}"
            liveTvContent.text = getString(R.string.live_mic_invite)
            liveTvCancel.setOnClickListener { dismissAllowingStateLoss() }
            liveTvConfirm.setOnClickListener {
                // Confirm does not dismiss by itself; on failure the dialog stays open for another
                // try while errorLiveData shows a toast.
                viewModel.agreeInviteGoSeat(invite.roomId, invite.seatNum, invite.streamId)
            }
        }
        // Any emitted value closes the dialog; its content is ignored.
        viewModel.agreeInviteGoSeatLiveData.observe(viewLifecycleOwner) { dismissAllowingStateLoss() }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { ContextUtils.showToast(mActivity, it) }
    }

    companion object {
        /**
         * newInstance and onCreate must both use this key for the event to arrive.
         */
        private const val EXTRA_EVENT = "extra_invite_go_mic_event"

        fun newInstance(event: InviteGoMicEvent): InviteGoMicDialogFragment {
            val fragment = InviteGoMicDialogFragment()
            fragment.arguments = Bundle().apply { putParcelable(EXTRA_EVENT, event) }
            return fragment
        }
    }
}
