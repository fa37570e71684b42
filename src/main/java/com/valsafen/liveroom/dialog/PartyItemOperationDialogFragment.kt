/*
 * Shows the action menu for one party-room seat: invite someone to it, lock or unlock it, or
 * cancel. newInstance packs the seat state, position and room id into arguments, which onCreate
 * copies into fields before any view exists. onViewCreated then sets labels and click listeners
 * from that state and subscribes to the view model. A lock click sends a request, and the dialog
 * closes only when the view model reports the result.
 */
package com.valsafen.liveroom.dialog

import com.valsafen.base.view.BaseDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.PartyLiveViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.liveroom.binding.LivePartyItemOperationBinding

/**
 * Description: 操作座位的对话框
 */
@AndroidEntryPoint
class PartyItemOperationDialogFragment :
    BaseDialogFragment<LivePartyItemOperationBinding>(), View.OnClickListener {

    /**
     * 座位是否是锁住的
     */
    private var lockSeat = false

    /**
     * 座位位置
     */
    private var position: Int = 0

    /**
     * Room id passed both to the invite dialog and to the lock request; stays 0 if no arguments
     * were set.
     */
    private var roomId: Int = 0

    private val viewModel: PartyLiveViewModel by viewModels()

    companion object {
        // These keys must match the ones read back in onCreate, or the fields silently keep their
        // defaults.
        private const val ARGS_LOCK = "args_lock"
        private const val ARGS_POSITION = "args_position"
        private const val ARGS_ROOM_ID = "room_id"

        /**
         * @param locked 座位是否是锁住的
         * @param position 座位位置
         */
        fun newInstance(
            locked: Boolean,
            position: Int,
            liveRoomId: Int
        ): PartyItemOperationDialogFragment {
            val args = Bundle()
            args.putBoolean(ARGS_LOCK, locked)
            args.putInt(ARGS_POSITION, position)
            args.putInt(ARGS_ROOM_ID, liveRoomId)
            val fragment = PartyItemOperationDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 观察数据变化
     */
    private fun observeData() {
        // The emitted value is not inspected: any emission shows the success toast and closes the
        // dialog.
        viewModel.lockSeatLiveData.observe(this) {
            ContextUtils.showToastRes(mActivity, com.valsafen.common.R.string.common_operate_success)
            dismissAllowingStateLoss()
        }
        viewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(mActivity, it!!)
        }
        viewModel.loadingLiveData.observe(this) {
            // Drives the host activity's progress indicator, so the host must be a BaseActivity
            // for this cast to succeed.
            if (it!!) (mActivity as BaseActivity).showProgress() else (mActivity as BaseActivity).dismissProgress()
        }
    }

    /**
     * 初始化view
     */
    private fun initView() {
        // For a locked seat the invite option is hidden and the lock entry reads as unlock;
        // listeners are still attached to all three views.
        if (lockSeat) {
            viewBinding.inviteText.visibility = View.GONE
            viewBinding.lockText.text = mActivity.getString(R.string.live_mic_unlock)
        }
        viewBinding.inviteText.setOnClickListener(this)
        viewBinding.lockText.setOnClickListener(this)
        viewBinding.cancelText.setOnClickListener(this)
    }

    override fun noShowDim(): Boolean {
        return true
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LivePartyItemOperationBinding {
        return LivePartyItemOperationBinding.inflate(inflater, container, false)
    }

    override fun onClick(v: View?) {
        if (v == viewBinding.inviteText) {
            //邀请麦位
            OnlineAudienceDialogFragment.newInstance(roomId, true, 3, position)
                .showNow(mActivity.supportFragmentManager, "OnlineAudience")
            dismissAllowingStateLoss()
        } else if (v == viewBinding.lockText) {
            //锁麦/解麦
            viewModel.lockPartySeat(roomId, position, if (lockSeat) 0 else 1)
        } else if (v == viewBinding.cancelText) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.arguments?.let {
            lockSeat = it.getBoolean(ARGS_LOCK)
            position = it.getInt(ARGS_POSITION)
            roomId = it.getInt(ARGS_ROOM_ID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run after onCreate has read lockSeat, because the labels depend on it.
        initView()
        observeData()
    }
}
