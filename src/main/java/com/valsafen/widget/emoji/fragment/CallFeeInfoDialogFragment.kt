/*
 * Shows a callee's profile and per-minute call fee in a dialog, then starts a call when the user
 * confirms. newInstance puts the uid in the arguments, onCreate reads it, and observeViewModel
 * asks CreateCallViewModel for that user's info. The reply is kept in callUserInfo, which the
 * confirm path and startCall both need; until it arrives, confirming does nothing. Confirm runs
 * player-state, self-call and balance checks, then checkPermission, then startCall, which asks the
 * view model to create the call. The call result goes to CallRouter and the dialog closes.
 */
package com.valsafen.widget.emoji.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.widget.binding.PreCallFeeInfoBinding
import com.bumptech.glide.Glide
import com.valsafen.common.R
import com.valsafen.common.model.AGORA_TYPE
import com.valsafen.common.model.FinishLiveEvent
import com.valsafen.common.model.ZEGO_TYPE
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.common.utils.showToast
import com.valsafen.common.utils.showToastRes
import com.valsafen.network.business.entity.call.CallUserInfo
import com.valsafen.pay.dialog.RechargeDialog
import com.valsafen.widget.emoji.viewmodel.CreateCallViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.nav.CallRouter
import app.nav.MineRouter
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import app.user.PlayerHolder
import app.user.UserSession
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class CallFeeInfoDialogFragment : Hilt_CallFeeInfoDialogFragment<PreCallFeeInfoBinding>(),
    EasyPermissions.PermissionCallbacks {
    /**
     * Stays 0 unless onCreate finds it in the arguments; it is both the profile lookup key and the
     * callee passed to createCall.
     */
    private var userId = 0

    /**
     * Null until userInfoLiveData emits; while null, onConfirmClick, startCall and the createCall
     * result handler all do nothing.
     */
    private var callUserInfo: CallUserInfo? = null

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): PreCallFeeInfoBinding =
        PreCallFeeInfoBinding.inflate(inflater, container, false)

    private val createCallViewModel by viewModels<CreateCallViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only newInstance fills the arguments, so a fragment built any other way looks up uid 0.
        arguments?.let {
            userId = it.getInt(ARGS_UID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    companion object {
        private const val ARGS_UID = "args_uid"

        fun newInstance(uid: Int): CallFeeInfoDialogFragment {
            val fragment = CallFeeInfoDialogFragment()
            val args = Bundle()
            args.putInt(ARGS_UID, uid)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Bound to the balance text in initView; it opens the service list through MineRouter.
     */
    private fun onHelpClick(view: View) {
       MineRouter.navigateToServiceList()
    }

    /**
     * The broadcast is sent before the muted and paused checks, so it goes out even when one of
     * those checks then shows a toast and stops.
     */
    fun onConfirmClick(view: View) {
        if(PlayerHolder.getInstance().isEnabled){
            // While the player is enabled, only a FinishLiveEvent with the current mode is posted
            // through EventBus. No call is attempted.
            EventBus.getDefault().post(FinishLiveEvent(PlayerHolder.getInstance().mode))
            return
        }
        val intent = Intent("action.stop.live.service")
        intent.putExtra("exitRoom", true)
        // A local broadcast, so it reaches only receivers registered in this app's process.
        LocalBroadcastManager.getInstance(AppInfo.getApplication()).sendBroadcast(intent)
        if(PlayerHolder.getInstance().isMuted){
            mActivity.showToastRes(R.string.common_please_finish_liveroom)
            return
        }
        if(PlayerHolder.getInstance().isEnabled){
            mActivity.showToastRes(R.string.common_inlive_cant_operate)
            return
        }
        if(PlayerHolder.getInstance().isPaused){
            mActivity.showToastRes(R.string.common_please_finish_call)
            return
        }
        callUserInfo?.let {
            val user = UserSession.getUserInfo()
            //自己不能拨打自己
            if (user != null && userId == user.uid) {
                return
            }
            // Balance arrives as a string and price as a number, e.g. balance "5" and price 10
            // gives 5.0 < 10, so the recharge dialog opens instead of the permission check.
            val balance = it.balance!!.toFloat()
            //余额不足时，弹出充值对话框
            if (balance < it.price) {
                val rechargeDialog = RechargeDialog.newInstance("call")
                rechargeDialog.show(mActivity.supportFragmentManager, "RechargeDialog")
                return
            }
            checkPermission()
        }
    }

    /**
     * After every permission asked for under code 1001 is granted, EasyPermissions calls this
     * method again, so startCall runs without a second tap; the code must match the one in
     * requestPermissions.
     */
    @AfterPermissionGranted(1001)
    private fun checkPermission() {
        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // True only when both camera and microphone are already granted.
        if (EasyPermissions.hasPermissions(mActivity, *perms)) {
            startCall()
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.common_call_need_permission), 1001, *perms)
        }
    }

    private fun initView() {
        viewBinding.apply {
            balanceText.setOnClickListener { onHelpClick(it) }
            startText.setOnClickListener { onConfirmClick(it) }
        }
    }

    private fun observeViewModel() {
        // Each emission refreshes the cached info that the confirm path reads, then redraws the
        // header.
        createCallViewModel.userInfoLiveData.observe(this@CallFeeInfoDialogFragment) {
            callUserInfo = it
            viewBinding.apply {
                // Skips the Glide load when the host activity is no longer alive.
                if (mActivity.isActivityAlive) {
                    Glide.with(mActivity).load(it.avatar)
                        .placeholder(R.drawable.common_icon_placeholder_avatar)
                        .circleCrop()
                        .into(avatarImage)
                }
                headWearView.setHeadWear(it.headFrameUrl)
                nicknameText.text = it.nickName
                idText.text = "ID:" + it.uid
                val info = UserSession.getUserInfo()
                // An anchor viewing a user with identity 0 sees their earnings with a coin icon,
                // e.g. incomeGold 30 shows "30/MIN"; everyone else sees the price.
                if (info != null && info.isAnchor && it.identity == 0) {
                    castIcon.setImageResource(R.drawable.common_icon_coin)
                    castText.text = "${it.incomeGold}/MIN"
                } else {
                    castText.text = "${it.price}/MIN"
                }
                balanceText.text = it.balance
            }
        }
        // Pairs the created call with the cached callee info, then dismisses allowing state loss
        // so closing works even after state is saved.
        createCallViewModel.createCallLiveData.observe(this) {
            val info = callUserInfo ?: return@observe
            CallRouter.startCall(it, info, true, 1)
            dismissAllowingStateLoss()
        }
        createCallViewModel.errorLiveData.observe(this) {
            mActivity.showToast(it!!)
        }
        createCallViewModel.loadingLiveData.observe(this) { toggleProgress(it!!) }
        // One request per view creation; its answer comes back through userInfoLiveData above.
        createCallViewModel.getCallUserInfo(userId)
    }

    /**
     * Reached only from checkPermission once both permissions are held.
     */
    fun startCall() {
        callUserInfo?.let {
            val userId = userId
            val userInfo = UserSession.getUserInfo()
            // A targetGreyAnchor of 1 forces AGORA_TYPE whatever voiceVideoType the server sent.
            val voiceVideoType: Int = if (it.targetGreyAnchor == 1) {
                AGORA_TYPE
            } else {
                it.voiceVideoType
            }
            // Type 1 gets a unique room name, otherwise the caller's uid is the room
            val room = if (voiceVideoType == ZEGO_TYPE) {
                "chat_one_" + userInfo?.uid + "_" + System.currentTimeMillis()
            } else {
                // With no session user, toString on the null uid gives the text "null".
                userInfo?.uid.toString()

            }
            createCallViewModel.createCall(userId, room, voiceVideoType)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Passing the result to EasyPermissions triggers onPermissionsGranted or
        // onPermissionsDenied and the @AfterPermissionGranted rerun.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    /**
     * Only a permanent denial opens the settings screen; after any other denial the user can tap
     * confirm to be asked again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }
}
