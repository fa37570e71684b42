/*
 * Shows a kick-out confirmation for one room member and sends the chosen duration through
 * LiveRoomViewModel. newInstance stores the room id, user id and kick duration in arguments.
 * onViewCreated wires the clicks first, then bindData reads the arguments and subscribes to the
 * view model. A success closes the dialog. A refusal opens a nested permission dialog that can
 * open a VIP page built from the app config, and errors appear as toasts.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.liveroom.binding.KickOutDialogBinding
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import app.user.AppConfigManager
import dagger.hilt.android.AndroidEntryPoint
import app.nav.GameRouter

/**
 * 踢出房间
 */

@AndroidEntryPoint
class ChatRoomKickOutDialog : Hilt_ChatRoomKickOutDialog<KickOutDialogBinding>() {
    
    private var roomId = 0
    private var userId = 0
    /**
     * Choice sent with the kick: 1 for the one-hour option and -1 for forever. It starts at 1 to
     * match the checked icon set in initView.
     */
    private var selectedTime = 1
    /**
     * Shown in kickTimeText and passed along with the choice. It comes from arguments, so it is 0
     * if the key was never supplied.
     */
    private var kickTime = 0
    
    private val viewModel: LiveRoomViewModel by viewModels(ownerProducer = { this })
    
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): KickOutDialogBinding {
        return KickOutDialogBinding.inflate(inflater, container, false)
    }
    
    /**
     * The two icons act as a radio pair: each click sets selectedTime and swaps both images so
     * only one shows as checked.
     */
    fun initView() {
        viewBinding.oneHourIcon.setImageResource(R.drawable.room_icon_check)
        viewBinding.foreverIcon.setImageResource(R.drawable.room_icon_uncheck)
        viewBinding.oneHourIcon.setSafeClickListenerIfNone {
            selectedTime = 1
            viewBinding.oneHourIcon.setImageResource(R.drawable.room_icon_check)
            viewBinding.foreverIcon.setImageResource(R.drawable.room_icon_uncheck)
        }
        viewBinding.foreverIcon.setSafeClickListenerIfNone {
            selectedTime = -1
            viewBinding.oneHourIcon.setImageResource(R.drawable.room_icon_uncheck)
            viewBinding.foreverIcon.setImageResource(R.drawable.room_icon_check)
        }
        viewBinding.cancelText.setSafeClickListenerIfNone {
            dismissAllowingStateLoss()
        }
        // This only requests the kick; the dialog stays open until kickOffUserLiveData reports a
        // result to the observer in bindData.
        viewBinding.confirmText.setSafeClickListenerIfNone { // 踢出
            viewModel.kickOffUser(roomId, userId, selectedTime, kickTime)
        }
    }
    
    private fun bindData() {
        // getInt returns 0 for a missing key, so a dialog built without newInstance sends ids of
        // 0.
        arguments?.let {
            roomId = it.getInt("room_id")
            userId = it.getInt("user_id")
            kickTime = it.getInt("kick_time")
        }
        viewBinding.kickTimeText.setText(getString(R.string.live_room_kick_hour, kickTime.toString()))
        // first marks success. On failure, second holds the VIP level used in the message and as
        // the tab query of the VIP URL, e.g. level 3 gives vipUrl?tab=3.
        viewModel.kickOffUserLiveData.observe(this) {
            if (it.first) {
                dismissAllowingStateLoss()
            } else {
                val vipLevel = it.second
                NewDoliDialog().apply {
                    setTitle(ContextUtils.getString(R.string.live_insufficient_permiss))
                    setContent(
                        this@ChatRoomKickOutDialog.mActivity
                            .getString(R.string.live_insufficient_permiss_kick_info, vipLevel)
                    )
                    // The unqualified dismiss resolves to the apply receiver, so only the
                    // permission dialog closes.
                    setFirstButton(ContextUtils.getString(R.string.live_cancel)) {
                        dismissAllowingStateLoss()
                    }
                    setSecondButton(ContextUtils.getString(R.string.live_open_vip)) {
                        val info = AppConfigManager.getAppConfig()
                        // The page opens only when a config exists and its vipUrl is non-empty;
                        // both dialogs close either way.
                        if (info != null && info.h5Management.vipUrl != "") {
                            val url = info.h5Management.vipUrl + "?tab=" + vipLevel
                            GameRouter.openWebView(url)
                        }
                        dismissAllowingStateLoss()
                        this@ChatRoomKickOutDialog.dismissAllowingStateLoss()
                    }
                }.show(childFragmentManager, "insufficient_permiss")
            }
        }
        viewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(mActivity, it!!)
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindData()
    }
    
    companion object {
        fun newInstance(roomId: Int, userId: Int, kickTime: Int): ChatRoomKickOutDialog {
            return ChatRoomKickOutDialog().apply {
                arguments = Bundle().apply {
                    putInt("room_id", roomId)
                    putInt("user_id", userId)
                    putInt("kick_time", kickTime)
                }
            }
        }
    }
}
