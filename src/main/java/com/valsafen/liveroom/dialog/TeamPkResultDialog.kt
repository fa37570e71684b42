/*
 * Shows the result of a two-team PK round: score bars, score numbers and member lists for team 1
 * and team 2, plus a confirm button that counts down. newInstance packs the team list and a number
 * of seconds into arguments, onCreate reads them back, and onViewCreated fills the views through
 * initView before starting the countdown. initView ends by calling updateProgressBars, which reads
 * the two score texts it just set to size the two bars. Pressing confirm and letting the countdown
 * run out both post a ResetTeamPkEvent on the default EventBus and dismiss the dialog.
 */
package com.valsafen.liveroom.dialog

import app.liveroom.adapter.TeamMemberAdapter
import app.liveroom.adapter.TeamMemberAvatarAdapter
import app.liveroom.adapter.TeamMemberPkAdapter
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.liveroom.binding.TeamPkResultDialogBinding
import com.valsafen.base.view.BaseDialogFragment
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.DateUtils
import com.valsafen.liveroom.entity.event.ResetTeamPkEvent
import com.valsafen.network.business.entity.liveroom.PKTeamInfo
import org.greenrobot.eventbus.EventBus
class TeamPkResultDialog : BaseDialogFragment<TeamPkResultDialogBinding>() {

    /**
     * Null when arguments are missing; initView then skips all view setup.
     */
    private var teamInfoList: ArrayList<PKTeamInfo>? = null
    /**
     * Seconds for the confirm countdown; stays 0 when no arguments were given.
     */
    private var leftTime = 0
    /**
     * Kept so onDestroyView can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            teamInfoList = it.getParcelableArrayList(ARGS_TEAM_INFO)
            leftTime = it.getInt(ARGS_LEFT_TIME)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops onTick and onFinish from touching viewBinding after the view is
        // gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Runs after initView, so the confirm button already has its click listener when the timer
        // starts changing its text.
        startCountdown(leftTime)
    }

    private fun initView() {
        teamInfoList?.let {
            // Expects at least one entry with teamId 1; the first one is used as red, and indexing
            // an empty result throws.
            val redTeamList = it.filter { teamInfo -> teamInfo.teamId == 1 }
            val redTeam = redTeamList[0]
            // Only pkResultType 1 shows the win badge; any other value leaves its visibility as
            // inflated.
            if (redTeam.pkResultType == 1) {
                viewBinding.liveIvTeampkRedWin.visibility = View.VISIBLE
            }
            val redAdapter = TeamMemberPkAdapter()
            viewBinding.liveRvTeampkResultRed.layoutManager = LinearLayoutManager(mActivity)
            viewBinding.liveRvTeampkResultRed.adapter = redAdapter
            redAdapter.setList(redTeam.teamMemberList)

            // Same rule as red, with the first entry of teamId 2 used as blue.
            val blueTeamList = it.filter { teamInfo -> teamInfo.teamId == 2 }
            val blueTeam = blueTeamList[0]
            if (blueTeam.pkResultType == 1) {
                viewBinding.liveIvTeampkBlueWin.visibility = View.VISIBLE
            }
            val blueAdapter = TeamMemberAdapter()
            viewBinding.liveRvTeampkResultBlue.layoutManager = LinearLayoutManager(mActivity)
            viewBinding.liveRvTeampkResultBlue.adapter = blueAdapter
            blueAdapter.setList(blueTeam.teamMemberList)

            // A second, horizontal row of each team's members, whose items the spacing decorations
            // draw overlapping.
            val redAdapter2 = TeamMemberAvatarAdapter()
            viewBinding.liveRvTeampkResultRed1.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            viewBinding.liveRvTeampkResultRed1.adapter = redAdapter2
            viewBinding.liveRvTeampkResultRed1.addItemDecoration(MemberSpacingDecorationA())
            redAdapter2.setList(redTeam.teamMemberList)

            val blueAdapter2 = TeamMemberAvatarAdapter()
            viewBinding.liveRvTeampkResultBlue1.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            viewBinding.liveRvTeampkResultBlue1.adapter = blueAdapter2
            viewBinding.liveRvTeampkResultBlue1.addItemDecoration(MemberSpacingDecorationB())
            blueAdapter2.setList(blueTeam.teamMemberList)

            viewBinding.liveTvTeampkResultConfirm.setOnClickListener {
                // Same event and dismissal as the countdown's onFinish, so both paths end the
                // dialog the same way.
                EventBus.getDefault().post(ResetTeamPkEvent())
                dismissAllowingStateLoss()
            }

            // updateProgressBars parses these texts back as Int, so they must hold plain integers
            // before it runs.
            viewBinding.liveTvTeampkResultRed.text = redTeam.teamPkNum.toString()
            viewBinding.liveTvTeampkResultBlue.text = blueTeam.teamPkNum.toString()

            updateProgressBars()
        }
    }

    private fun startCountdown(futureTimes: Int) {
        // Ticks every 1000 ms over futureTimes seconds; with futureTimes 0 the Android timer calls
        // onFinish at once from start().
        countDownTimer = object : CountDownTimer(futureTimes * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 9400 ms left shows as 9 seconds.
                viewBinding.liveTvTeampkResultConfirm.text = "OK(${DateUtils.formatDuration(millisUntilFinished / 1000)})"
            }

            override fun onFinish() {
                EventBus.getDefault().post(ResetTeamPkEvent())
                dismissAllowingStateLoss()
            }
        }.start()
    }

    /**
     * Gives every item except the first a left offset of -6 px, so each avatar overlaps the one
     * before it.
     */
    class MemberSpacingDecorationA : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            val position = parent.getChildAdapterPosition(view)
            if (position != 0) {
                outRect.left = -6
            }
        }
    }

    /**
     * Same offsets as MemberSpacingDecorationA, used for the blue avatar row.
     */
    class MemberSpacingDecorationB : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            val position = parent.getChildAdapterPosition(view)
            if (position != 0) {
                outRect.left = -6
            }
        }
    }

    private fun updateProgressBars() {
        // Reads the scores from the views, not from the team objects, so it relies on initView
        // having set these texts first.
        val redTeamValue = viewBinding.liveTvTeampkResultRed.text.toString().toInt()
        val blueTeamValue = viewBinding.liveTvTeampkResultBlue.text.toString().toInt()

        val totalValue = redTeamValue + blueTeamValue

        // Full width shared by both bars; the two widths below add up to it, less at most a pixel
        // lost to truncation.
        val totalWidth = ContextUtils.dpToPxScreen(245.0f)

        // Red's share is clamped to 0.1–0.9 so neither bar disappears. With red 95 and blue 5,
        // 0.95 becomes 0.9 and blue gets 0.1 of the 245 dp. If both values are 0, each side gets
        // half.
        var redTeamProportion = if (totalValue == 0) 0.5f else redTeamValue.toFloat() / totalValue
        if (redTeamProportion > 0.9) {
            redTeamProportion = 0.9f
        } else if (redTeamProportion < 0.1) {
            redTeamProportion = 0.1f
        }
        // Example: red 3 and blue 1 give 0.75 and 0.25, both inside the clamp, so red gets three
        // quarters of the width.
        val blueTeamProportion = 1 - redTeamProportion

        viewBinding.liveViewTeampkResultProgressRed.layoutParams.width = (redTeamProportion * totalWidth).toInt()
        viewBinding.liveViewTeampkResultProgressBlue.layoutParams.width = (blueTeamProportion * totalWidth).toInt()
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) = TeamPkResultDialogBinding.inflate(inflater, container, false)
    companion object {
        private const val ARGS_TEAM_INFO = "ARGS_TEAM_INFO"
        private const val ARGS_LEFT_TIME = "ARGS_LEFT_TIME"

        // The argument keys are private, so this is the only way to pass in the team list and the
        // countdown seconds.
        fun newInstance(teamInfoList: ArrayList<PKTeamInfo>, leftTime: Int): TeamPkResultDialog {
            return TeamPkResultDialog().apply {
                val args = Bundle()
                args.putParcelableArrayList(ARGS_TEAM_INFO, teamInfoList)
                args.putInt(ARGS_LEFT_TIME, leftTime)
                arguments = args
            }
        }
    }
}
