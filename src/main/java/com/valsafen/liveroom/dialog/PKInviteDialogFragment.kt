package com.valsafen.liveroom.dialog

import com.valsafen.base.view.BaseDialogFragment
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.valsafen.base.R as BaseR
import com.valsafen.im.service.model.PKUserInfo
import com.valsafen.im.service.model.TeamPKUserInfo
import com.valsafen.liveroom.R
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.liveroom.viewmodel.PKViewModel
import com.valsafen.liveroom.viewmodel.TeamPkViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.liveroom.binding.LiveDialogPkInviteBinding
import com.valsafen.common.utils.isFragmentAlive
import com.valsafen.common.utils.showToast

@AndroidEntryPoint
class PKInviteDialogFragment :
    BaseDialogFragment<LiveDialogPkInviteBinding>() {

    companion object {
        fun newInstance(
            pkInfo: PKUserInfo?,
            teamPkInfo: TeamPKUserInfo?,
            roomId: Int,
            isInLianMai: Boolean
        ): PKInviteDialogFragment {
            val fragment = PKInviteDialogFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("pk_info", pkInfo)
                putParcelable("team_pk_info", teamPkInfo)
                putBoolean("is_lianmai", isInLianMai)
                putInt("room_id", roomId)
            }
            return fragment
        }
    }

    private var pkInfo: PKUserInfo? = null
    private var teamPkInfo: com.valsafen.im.service.model.TeamPKUserInfo? = null


    private var countDownTimer: CountDownTimer? = null

    /** Told when the dialog goes away, however it is closed. */
    fun interface DismissListener {
        fun onDismissListener()
    }

    var dismissListener: DismissListener? = null
        @JvmName("assignDismissListener") set

    fun setDismissListener(listener: DismissListener?) {
        dismissListener = listener
    }


    private var isInLianMai: Boolean = false
    private var roomId: Int = 0

    private var pkType: Int = 0
    private var anchorNickName: String? = null
    private var anchorAvatar: String? = null
    private var anchorUid: Int = 0
    private var teamMode: Int = 0 // 0:普通pk,1：团队PK

    private val pkViewModel: PKViewModel by activityViewModels()
    private val teamPkViewModel : TeamPkViewModel by viewModels()
    private val liveRoomViewModel: LiveRoomViewModel by activityViewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pkInfo = it.getParcelable("pk_info")
            teamPkInfo = it.getParcelable("team_pk_info")
            isInLianMai = it.getBoolean("is_lianmai")
            roomId = it.getInt("room_id")
        }
        teamMode = if (teamPkInfo != null){
            1
        }else{
            0
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismissListener()
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModels()
        bindInviteInfo()
        startCountDown()
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): LiveDialogPkInviteBinding {
        return LiveDialogPkInviteBinding.inflate(inflater, container, false)
    }


    private fun observeViewModels() {
        teamPkViewModel.agreeResultLive.observe(this){ refresh ->
            dismissAllowingStateLoss()
        }
        teamPkViewModel.refuseResultLive.observe(this){ refresh ->
            dismissAllowingStateLoss()
        }
        teamPkViewModel.loading.observe(this) { isShow ->
            if (isShow) {
                (mActivity as LiveRoomActivity).showProgress()
            } else {
                (mActivity as LiveRoomActivity).dismissProgress()
            }
        }


        teamPkViewModel.message.observe(this){ msg ->
            showToast(mActivity,msg)
            dismissAllowingStateLoss()
        }

    }

    private fun startCountDown() {
        countDownTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                viewBinding.tvRefuse.text =
                    activity?.getString(R.string.live_pk_invite_refuse) + "(${millisUntilFinished / 1000 + 1}s)"
            }

            override fun onFinish() {
                if(teamMode == 1){
                    if(pkType == 0){
                        teamPkViewModel.refuseTeamPk(anchorUid,1)
                    }
                }else{
                    if (pkType == 0) {
                        pkViewModel.refuseConnectPk(anchorUid, 1)
                    } else {
                        pkViewModel.refusePk(anchorUid, 1)
                    }
                    dismissAllowingStateLoss()
                }

            }
        }.start()
    }

    private fun bindInviteInfo() {
        if (pkInfo == null && teamPkInfo == null){
            return
        }
        if(teamMode == 1){
            pkType = teamPkInfo!!.type
            anchorNickName = teamPkInfo!!.anchorNickName
            anchorAvatar = teamPkInfo!!.anchorAvatar
            anchorUid = teamPkInfo!!.anchorUid
        }else{
            pkType = pkInfo!!.type
            anchorNickName = pkInfo!!.anchorNickName
            anchorAvatar = pkInfo!!.anchorAvatar
            anchorUid = pkInfo!!.anchorUid
        }

        val anchorName = if (pkType == 0) {
            if (isInLianMai) {
                val teamString = if(teamMode == 1){
                    mActivity.getString(R.string.live_team_pk_invite_you)
                }else{
                    mActivity.getString(R.string.live_pk_invite_you)
                }
                "$anchorNickName$teamString"
            } else {
                anchorNickName
            }
        } else {
            anchorNickName
        }
        viewBinding.tvName.text = anchorName

        val tips = if (pkType == 0) {
            if (isInLianMai) {
                viewBinding.tvTips.setTextColor(mActivity.getColor(BaseR.color.text_c4))
                viewBinding.tvTips.setTextSize(12f)
                mActivity.getString(R.string.live_accept_pk_disconnect_lm)
            } else {
                if( teamMode == 1){
                    mActivity.getString(R.string.live_team_pk_invite_you)
                }else{
                    mActivity.getString(R.string.live_pk_invite_you)
                }
            }
        } else {
            if( teamMode == 1){
                mActivity.getString(R.string.live_team_pk_invite_you_start)
            }else{
                mActivity.getString(R.string.live_pk_invite_you_start)
            }
        }
        viewBinding.tvTips.text = tips
        if (isFragmentAlive(this)) {
            Glide.with(this)
                .load(anchorAvatar)
                .circleCrop()
                .placeholder(BaseR.drawable.base_icon_placeholder_avatar)
                .into(viewBinding.ivAvatar)
        }
        viewBinding.tvConfirm.setOnClickListener {
            countDownTimer?.cancel()
            if(teamMode == 1){
                if (isInLianMai) {
                    liveRoomViewModel.closeAllMai(roomId)
                }
                teamPkViewModel.agreeTeamPk(anchorUid)
            }else {
                if (pkType == 0) {
                    if (isInLianMai) {
                        liveRoomViewModel.closeAllMai(roomId)
                    }
                    pkViewModel.agreeConnectPk(anchorUid)
                } else {
                    pkViewModel.agreePk(anchorUid)
                }
                dismissAllowingStateLoss()
            }
        }

        viewBinding.tvRefuse.setOnClickListener {
            countDownTimer?.cancel()
            if(teamMode == 1){
                teamPkViewModel.refuseTeamPk(anchorUid,0)
            }else{
                if (pkType == 0) {
                    pkViewModel.refuseConnectPk(anchorUid, 0)
                } else {
                    pkViewModel.refusePk(anchorUid, 0)
                }
                dismissAllowingStateLoss()
            }
        }
    }
}
