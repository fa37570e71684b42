/*
 * Shows a dialog panel for a team PK session. It reads a room id from its arguments, asks the view
 * model for the user's team info and fills a captain row and two teammate seats from it. Seat
 * avatars open an invite panel, and the end button asks the view model to finish the team PK. The
 * view model answers through LiveData: loading toggles a progress indicator, errors become toasts,
 * and a finish event dismisses the dialog. roomId is read in onCreate, so it is set before any
 * click passes it on.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.valsafen.common.utils.isFragmentAlive
import com.valsafen.common.utils.showToast
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.TeamPkViewModel
import com.valsafen.network.business.entity.liveroom.MyTeamInfo
import dagger.hilt.android.AndroidEntryPoint
import app.liveroom.binding.TeamPkIngBinding

@AndroidEntryPoint
class TeamPkConnectPanelDialogFragment : Hilt_TeamPkConnectPanelDialogFragment<TeamPkIngBinding>(), View.OnClickListener {

    companion object {
        /**
         * Stores roomId under "room_id", the key onCreate reads back; a fragment built without
         * this factory keeps roomId at 0.
         */
        fun newInstance(roomId: Int): TeamPkConnectPanelDialogFragment {
            val fragment = TeamPkConnectPanelDialogFragment()
            val args = Bundle()
            args.putInt("room_id", roomId)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel by viewModels<TeamPkViewModel>()
    private var roomId = 0

    /**
     * Latest team info from the view model; it stays null until the first emission, and onClick
     * reads it to pick the finish code.
     */
    private var teamInfo: MyTeamInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments is null, roomId keeps its default of 0.
        arguments?.let {
            roomId = it.getInt("room_id")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.myTeamInfoLiveData.observe(this) {
            teamInfo = it
            bindTeamInfo(it)
        }
        viewModel.loadingLiveData.observe(this) {
            toggleProgress(it)
        }
        viewModel.errorLiveData.observe(this) {
            mActivity.showToast(it)
        }
        viewModel.finishTeamPkLiveData.observe(this) {
            dismissAllowingStateLoss()
        }

        // The request is sent only after every observer is registered, so its result reaches
        // bindTeamInfo and the loading and error handlers.
        viewModel.getMyTeamInfo()
    }

    private fun initView() {
        viewBinding.liveIvTeamPkingSeat1Avatar.setOnClickListener(this)
        viewBinding.liveIvTeamPkingSeat2Avatar.setOnClickListener(this)
        viewBinding.liveTvTeamPkingEnd.setOnClickListener(this)
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TeamPkIngBinding {
        return TeamPkIngBinding.inflate(inflater, container, false)
    }

    private fun bindTeamInfo(myTeamInfo: MyTeamInfo) {
        // The title is the live_pk_with string formatted with the opposing captain's name.
        viewBinding.liveTvTeamPkingTitle.setText(mActivity.getString(R.string.live_pk_with, myTeamInfo.oppositeTeamCaptainName))

        val memberList = myTeamInfo.teamMemberList

        // Seats are enabled with the "add" image only for a captain who is not yet ready. For
        // example, boolCaptain true and boolReady false enables both seats, while any other
        // combination shows disabled empty seats.
        if (myTeamInfo.boolReady || !myTeamInfo.boolCaptain) {
            viewBinding.liveIvTeamPkingSeat1Avatar.isEnabled = false
            viewBinding.liveIvTeamPkingSeat2Avatar.isEnabled = false
            viewBinding.liveIvTeamPkingSeat1Avatar.setImageResource(R.drawable.live_bg_team_panel_empty)
            viewBinding.liveIvTeamPkingSeat2Avatar.setImageResource(R.drawable.live_bg_team_panel_empty)
        } else {
            viewBinding.liveIvTeamPkingSeat1Avatar.isEnabled = true
            viewBinding.liveIvTeamPkingSeat2Avatar.isEnabled = true
            viewBinding.liveIvTeamPkingSeat1Avatar.setImageResource(R.drawable.live_bg_team_panel_add)
            viewBinding.liveIvTeamPkingSeat2Avatar.setImageResource(R.drawable.live_bg_team_panel_add)
        }

        // Members are placed in list order. The captain fills the captain row, and every other
        // member fills a seat and disables it, so a taken seat can no longer open the invite
        // panel.
        memberList.forEach {
            if (it.boolCaptain) {
                // The captain row is filled only when isFragmentAlive(this) passes; otherwise the
                // captain is skipped.
                if (isFragmentAlive(this)) {
                    Glide.with(this)
                        .load(it.avatar)
                        .circleCrop()
                        .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                        .into(viewBinding.liveIvTeamPkingCaptionAvatar)
                    viewBinding.liveTvTeamPkingCaptionName.text = it.nickName
                    Glide.with(this)
                        .load(it.charmTagUrl)
                        .into(viewBinding.liveIvTeamPkingCaptionCharm)

                    // teamId 1 shows the red captain tag, and any other value shows the blue one.
                    if (myTeamInfo.teamId == 1) {
                        viewBinding.liveIvTeamPkingCaptionTag.setImageResource(R.drawable.live_icon_team_red_caption)
                    } else {
                        viewBinding.liveIvTeamPkingCaptionTag.setImageResource(R.drawable.live_icon_team_blue_caption)
                    }
                }
            } else {
                // The first non-captain member takes seat 1, any later one seat 2
                if (viewBinding.liveTvTeamPkingSeat1Name.text.toString().isNotEmpty()) {
                    Glide.with(this)
                        .load(it.avatar)
                        .circleCrop()
                        .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                        .into(viewBinding.liveIvTeamPkingSeat2Avatar)
                    viewBinding.liveIvTeamPkingSeat2Avatar.isEnabled = false
                    viewBinding.liveTvTeamPkingSeat2Name.text = it.nickName
                    Glide.with(this)
                        .load(it.charmTagUrl)
                        .into(viewBinding.liveIvTeamPkingSeat2Charm)
                } else {
                    Glide.with(this)
                        .load(it.avatar)
                        .circleCrop()
                        .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                        .into(viewBinding.liveIvTeamPkingSeat1Avatar)
                    viewBinding.liveIvTeamPkingSeat1Avatar.isEnabled = false
                    viewBinding.liveTvTeamPkingSeat1Name.text = it.nickName
                    Glide.with(this)
                        .load(it.charmTagUrl)
                        .into(viewBinding.liveIvTeamPkingSeat1Charm)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == viewBinding.liveIvTeamPkingSeat1Avatar) {
            // Both seats open the same invite panel with the same arguments on the activity's
            // fragment manager, and this dialog then closes.
            PkInvitePanelDialogFragment.newInstance(true, roomId, false, false).show(
                mActivity.supportFragmentManager,
                "PkInvitePanelDialog",
            )
            dismissAllowingStateLoss()
        } else if (v == viewBinding.liveIvTeamPkingSeat2Avatar) {
            PkInvitePanelDialogFragment.newInstance(true, roomId, false, false).show(
                mActivity.supportFragmentManager,
                "PkInvitePanelDialog",
            )
            dismissAllowingStateLoss()
        } else if (v == viewBinding.liveTvTeamPkingEnd) {
            // Code 0 is sent when team info has loaded and boolReady is true. Otherwise, including
            // before any info arrives, -1 is sent. The dialog stays open until
            // finishTeamPkLiveData emits.
            if (teamInfo != null && (teamInfo?.boolReady == true)) {
                viewModel.teamPKFinish(roomId, 0)
            } else {
                viewModel.teamPKFinish(roomId, -1)
            }
        }
    }
}
