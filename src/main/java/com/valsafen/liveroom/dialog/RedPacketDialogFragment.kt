/*
 * Shows a live room's red-packet dialog, built from a RedPkgDetailStatus passed in arguments
 * together with a room id and an origin code. onCreate reads the arguments. onViewCreated wires
 * the close, claim-view and open buttons, renders the packet through bindRedPkgDetail, then
 * subscribes to RedPacketViewModel. Tapping open swaps the text for a GIF and asks the view model
 * to grab the packet. A true result posts status events on EventBus, opens
 * RedPacketGetResultActivity and dismisses; false brings back the open button.
 */
package com.valsafen.liveroom.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.RoomRedPacketStatus
import com.valsafen.liveroom.view.RedPacketGetResultActivity
import com.valsafen.liveroom.viewmodel.RedPacketViewModel
import com.valsafen.network.business.entity.liveroom.RedPkgDetailStatus
import dagger.hilt.android.AndroidEntryPoint
import app.liveroom.binding.LiveDialogRedPacketBinding
import org.greenrobot.eventbus.EventBus

/**
 * 红包弹窗
 */
@AndroidEntryPoint
class RedPacketDialogFragment : Hilt_RedPacketDialogFragment<LiveDialogRedPacketBinding>() {

    /**
     * Origin code read from "args_from"; the value 2 makes a successful grab also post a -2 status
     * event.
     */
    private var from: Int = 0
    private var redPkgDetailStatus: RedPkgDetailStatus? = null
    private var roomId: Int = 0
    private var redPacketId: Int = 0

    private val viewModel: RedPacketViewModel by viewModels()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = LiveDialogRedPacketBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside touches do not close the dialog, so only the close button or a
        // successful grab dismisses it.
        isCancelable = false
        // Keys here must match those written by newInstance, or the fields keep their defaults.
        arguments?.apply {
            roomId = getInt("args_room_id")
            redPkgDetailStatus = getParcelable("args_red_pkg_id")
            from = getInt("args_from")
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the parcelable argument, since the !! throws if it is missing; the id is cached
        // for the click handlers and observers.
        redPacketId = redPkgDetailStatus!!.redPacketId
        // Loads the opening animation GIF into the icon, which stays hidden until the open text is
        // tapped.
        Glide.with(mActivity)
            .asGif()
            .load(R.drawable.live_gif_oepn_red_packet)
            .into(viewBinding.redPkgOpenIcon)

        viewBinding.redPkgClose.setSafeClickListenerIfNone {
            dismissAllowingStateLoss()
        }

        // Opens the result screen for this packet without grabbing it, and the dialog stays open.
        viewBinding.viewClaim.setSafeClickListenerIfNone {
            val intent = Intent(context, RedPacketGetResultActivity::class.java)
            intent.putExtra("extra_id", redPacketId)
            startActivity(intent)
        }

        // Hides the open text and shows the animation while the request runs; the observer below
        // restores the text on failure.
        viewBinding.redPkgOpenText.setSafeClickListenerIfNone {
            viewBinding.redPkgOpenText.visibility = View.GONE
            viewBinding.redPkgOpenIcon.visibility = View.VISIBLE
            viewModel.redPkgGet(roomId, redPacketId)
        }
        redPkgDetailStatus?.let {
            bindRedPkgDetail(it)
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.errorLiveData.observe(this) { error ->
            ContextUtils.showToast(context, error, 0)
        }

        viewModel.getRedPkgLiveData.observe(this) {
            if (it) {
                // Only exclusive packets (non-zero exclusiveUid) post status -1 here; a packet
                // with exclusiveUid 0 posts nothing on this check.
                if (redPkgDetailStatus == null || redPkgDetailStatus!!.exclusiveUid != 0) {
                    EventBus.getDefault().post(RoomRedPacketStatus(redPacketId, roomId, -1))
                }
                // Origin 2 also posts -2, the same code bindRedPkgDetail posts for a packet
                // already received.
                if (from == 2) {
                    EventBus.getDefault().post(RoomRedPacketStatus(redPacketId, roomId, -2))
                }
                ContextUtils.showToast(
                    mActivity,
                    getString(R.string.live_red_packet_get_success),
                    0
                )
                // dismissAllowingStateLoss closes the dialog even if the host has already saved
                // its state, where a plain dismiss would throw.
                val intent = Intent(mActivity, RedPacketGetResultActivity::class.java)
                intent.putExtra("extra_id", redPacketId)
                startActivity(intent)
                dismissAllowingStateLoss()
            } else {
                // A failed grab restores the open text so the user can try again.
                viewBinding.redPkgOpenText.isVisible = true
                viewBinding.redPkgOpenIcon.isVisible = false
            }
        }
    }

    /**
     * Renders the sender, the optional exclusive recipient and the amount, and decides whether the
     * packet can still be opened.
     */
    fun bindRedPkgDetail(it: RedPkgDetailStatus) {
        // The divider line shows only for non-exclusive packets.
        if (it.exclusiveUid == 0) {
            viewBinding.redPkgLine.visibility = View.VISIBLE
        } else {
            viewBinding.redPkgLine.visibility = View.GONE
        }

        // The recipient block appears only when exclusiveInfo is present; otherwise it keeps its
        // layout visibility.
        it.exclusiveInfo?.let { item ->
            viewBinding.exclusiveInfo.visibility = View.VISIBLE
            // The avatar load is skipped when the activity is gone.
            if (mActivity != null && ContextUtils.isActivityAlive(mActivity)) {
                Glide.with(mActivity)
                    .load(item.avatar)
                    .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                    .circleCrop()
                    .into(viewBinding.redPkgUserAvatar)
            }

            // Names longer than 8 characters are cut to their first 8, so a 10-character name
            // loses its last two.
            val nickName = if (item.nickName.length > 8) {
                item.nickName.substring(0, 8)
            } else {
                item.nickName
            }

            viewBinding.redPkgToSb.setNameAndGender(nickName, item.gender, 16f)

            // A mystery recipient shows at most its medal, and only if that is not blank; any
            // other recipient shows its full label list.
            if (item.mysteryManSimpleInfo != null) {
                val labels = arrayListOf<String>()
                item.mysteryManSimpleInfo!!.medal?.let { medal ->
                    if (medal.isNotBlank()) {
                        labels.add(medal)
                    }
                }
                viewBinding.labelLayout.setLabels(labels)
            } else {
                viewBinding.labelLayout.setLabels(item.labelList)
            }
        }

        var avatarUrl: String
        val nickName: String
        // When the exclusive info carries a mystery identity, the main avatar and name come from
        // it: mysteryId 42 shows "X42", and missing values become empty strings.
        val mysteryInfo = it.exclusiveInfo?.mysteryManSimpleInfo
        if (mysteryInfo != null) {
            avatarUrl = mysteryInfo.avatarUrl ?: ""
            nickName = mysteryInfo.mysteryId?.let { "X$it" } ?: ""
        } else {
            avatarUrl = it.avatar
            nickName = if (it.nickName.length > 8) {
                it.nickName.substring(0, 8)
            } else {
                it.nickName
            }
        }
        if (ContextUtils.isActivityAlive(mActivity)) {
            Glide.with(mActivity)
                .load(avatarUrl)
                .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                .circleCrop()
                .into(viewBinding.redPkgAvatar)
        }

        viewBinding.redPkgUserName.text =
            getString(R.string.live_red_packet_sender_user_name, nickName)
        viewBinding.redPkgDiamond.text = it.sum
        // The packet is closed if it is fully collected, expired or already received. Received
        // posts -2 and the other cases post -1. The open button is replaced by the claim view. For
        // the status text, expired takes priority over fully collected, and received alone gets
        // empty text.
        if (it.collectAll || !it.valid || it.receive) {
            EventBus.getDefault()
                .post(RoomRedPacketStatus(redPacketId, roomId, if (it.receive) -2 else -1))
            viewBinding.redPkgStatus.visibility = View.VISIBLE
            viewBinding.viewClaim.visibility = View.VISIBLE
            viewBinding.redPkgOpenText.visibility = View.GONE
            viewBinding.redPkgStatus.text = if (!it.valid) {
                getString(R.string.live_red_pkg_has_expired)
            } else if (it.collectAll) {
                getString(R.string.live_red_pkg_robbed_end)
            } else {
                ""
            }
        } else {
            // The packet is still open, so only the open text is shown.
            viewBinding.redPkgStatus.visibility = View.GONE
            viewBinding.viewClaim.visibility = View.GONE
            viewBinding.redPkgOpenText.visibility = View.VISIBLE
        }
    }


    companion object {

        /**
         * Stores the arguments under the keys onCreate reads back; from is the origin code
         * compared with 2 after a grab.
         */
        fun newInstance(
            roomId: Int,
            redPkgId: RedPkgDetailStatus,
            from: Int
        ): RedPacketDialogFragment {
            val fragment = RedPacketDialogFragment()
            val args = Bundle().apply {
                putInt("args_room_id", roomId)
                putParcelable("args_red_pkg_id", redPkgId)
                putInt("args_from", from)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
