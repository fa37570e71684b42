/*
 * Shows up to three vote-ranking entries in a fixed-width dialog, which closes after a five-second
 * countdown or when the close view is tapped. The rank list travels in the arguments as a
 * parcelable array and is read in onCreate. initView then binds list positions 0 to 2 to their
 * avatar, name and value views. The CountDownTimer created in initView is cancelled on pause,
 * restarted on resume and dropped in onDestroyView.
 */
package com.lib.live.dialog

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import live.binding.RoomVoteResultBinding
import com.bumptech.glide.Glide
import com.valsafen.base.view.BaseDialogFragment
import com.valsafen.common.R
import com.valsafen.common.utils.ContextUtils
import com.lib.live.model.VoteRankItem

class VoteResultDialog : BaseDialogFragment<RoomVoteResultBinding>() {

    companion object{
        fun create(listVotes:ArrayList<VoteRankItem>): VoteResultDialog{
            val dialog= VoteResultDialog()
            val bundle=Bundle()
            bundle.putParcelableArrayList("ARGS_RANK_LIST",listVotes)
            dialog.arguments=bundle
            return dialog
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RoomVoteResultBinding {
        return RoomVoteResultBinding.inflate(inflater, container, false)
    }

    override fun contentWidth(): Int {
        // The width is 350 dp converted by ContextUtils.dpToPxScreen, then truncated to whole
        // pixels by toInt.
        return ContextUtils.dpToPxScreen(350f).toInt()
    }

    private var rankList: List<VoteRankItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // rankList stays null if the key is missing, and initView then binds nothing.
            rankList = it.getParcelableArrayList("ARGS_RANK_LIST")
        }
    }

    private var countDownTimer: CountDownTimer? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Setting the timer to null here leaves a later onResume with nothing to start.
        cancelCountDown()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Restarted on resume; cancel first so no pending tick is queued twice.
        countDownTimer?.cancel()
        // start counts the full 5000 ms again, so each resume resets the visible countdown to the
        // top instead of continuing from where it paused.
        countDownTimer?.start()
    }

    private fun initView(){
        // getOrNull gives null for slots beyond the list's size. bindRankItem returns early on
        // null, so those views keep their layout defaults.
        bindRankItem(rankList?.getOrNull(0), viewBinding.avatar1, viewBinding.name1, viewBinding.value1)
        bindRankItem(rankList?.getOrNull(1), viewBinding.avatar2, viewBinding.name2, viewBinding.value2)
        bindRankItem(rankList?.getOrNull(2), viewBinding.avatar3, viewBinding.name3, viewBinding.value3)

        // 5 秒倒计时结束后自动关闭
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates the remaining time; for example, 3999 ms remaining
                // shows "3S".
                viewBinding.countdown.text = "${millisUntilFinished / 1000}S"
            }
            override fun onFinish() {
                // The qualified this refers to the dialog, because a plain this inside the object
                // would be the timer.
                this@VoteResultDialog.dismissAllowingStateLoss()
            }
        }
        countDownTimer?.start()

        viewBinding.close.setOnClickListener {
            // Cancelling before dismissing stops a pending onFinish from calling dismiss a second
            // time.
            cancelCountDown()
            dismissAllowingStateLoss()
        }
    }

    private fun cancelCountDown(){
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun bindRankItem(user: VoteRankItem?,
                            ivAvatar: ImageView,
                            tvName: TextView,
                            tvValue: TextView
    ) {
        if (user == null) return

        // A non-null mysteryManSimpleInfo overrides both the avatar and the name, and also
        // supplies the name color.
        val avatarUrl = if (user.mysteryManSimpleInfo != null) {
            user.mysteryManSimpleInfo!!.avatarUrl
        } else {
            user.avatar
        }
        // 神秘人显示为 "X" + 神秘人编号
        val mysteryManSimpleInfo = user.mysteryManSimpleInfo
        val displayName = if (mysteryManSimpleInfo != null) {
            "X" + mysteryManSimpleInfo.mysteryId
        } else {
            user.nickName
        }

        // The Glide load starts only when ContextUtils.isFragmentAlive reports true; otherwise the
        // avatar view keeps whatever it already showed.
        if (ContextUtils.isFragmentAlive(this)){
            Glide.with(this)
                .load(avatarUrl)
                .circleCrop()
                .placeholder(R.drawable.common_icon_default)
                .into(ivAvatar)
        }


        if (mysteryManSimpleInfo != null){
            // parseColor throws IllegalArgumentException if nicknameColor is not a color string it
            // recognizes.
            tvName.setTextColor(Color.parseColor(mysteryManSimpleInfo.nicknameColor))
        }else{
            tvName.setTextColor(Color.parseColor("#FFFFFF"))
        }

        tvName.text = displayName
        tvValue.text = user.num.toString()

    }

}
