/*
 * Shows a bottom dialog for one party-room seat with three actions: lock or unlock the seat, take
 * it yourself once audio and camera permission is held, or open a list of online audience members
 * to invite to it. onCreate copies the newInstance arguments into fields, and onViewCreated then
 * sets up the views and subscribes to the view model. Lock and apply results close the dialog,
 * errors show as toasts, and loading toggles the host activity's progress indicator. Permission
 * results are passed to EasyPermissions, which runs the join method again once every permission is
 * granted.
 */
package com.valsafen.liveroom.dialog

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.liveroom.binding.LiveDialogPartyItemSmanagerOperationBinding
import app.user.UserSession
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.R as CommonR
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.PartyLiveViewModel
import com.lib.live.LiveRoomManager2
import dagger.hilt.android.AndroidEntryPoint
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

@AndroidEntryPoint
class PartyItemSManagerOperationDialogFragment :
    Hilt_PartyItemSManagerOperationDialogFragment<LiveDialogPartyItemSmanagerOperationBinding>() ,
    EasyPermissions.PermissionCallbacks, View.OnClickListener {

    companion object {

        /**
         * The bundle keys must match the ones read in onCreate, because a mismatched key silently
         * falls back to false or 0.
         */
        fun newInstance(
            lock: Boolean,
            onMic: Boolean,
            position: Int,
            roomId: Int,
        ): PartyItemSManagerOperationDialogFragment {
            val fragment = PartyItemSManagerOperationDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean("args_lock", lock)
            bundle.putInt("args_position", position)
            bundle.putInt("room_id", roomId)
            bundle.putBoolean("ARGS_IM_ON_MIC", onMic)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel by viewModels<PartyLiveViewModel>()

    /**
     * Any emission on the lock or apply stream closes the dialog, whatever value it carries.
     */
    private fun observeViewModel() {
        viewModel.lockSeatLiveData.observe(this) {
            ContextUtils.showToastRes(mActivity, CommonR.string.common_operate_success)
            dismissAllowingStateLoss()
        }

        viewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(mActivity, it)
        }

        viewModel.adApplyLiveData.observe(this) {
            dismissAllowingStateLoss()
        }

        // The host activity must be a BaseActivity, or this cast throws.
        viewModel.loadingLiveData.observe(this) {
            if (it) {
                (mActivity as BaseActivity).showProgress()
            } else {
                (mActivity as BaseActivity).dismissProgress()
            }
        }
    }

    /**
     * These defaults stay in place when the fragment has no arguments.
     */
    private var locked = false
    private var position = 0
    private var roomId: Int = 0
    private var imOnMic = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            locked = it.getBoolean("args_lock")
            position = it.getInt("args_position")
            roomId = it.getInt("room_id")
            imOnMic = it.getBoolean("ARGS_IM_ON_MIC")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    /**
     * Request code 100 must match the requestPermissions call below so EasyPermissions runs this
     * method again after a grant.
     */
    @AfterPermissionGranted(100)
    private fun checkPermissionAndJoinIn() {
        val perms = listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        if (EasyPermissions.hasPermissions(mActivity, *perms.toTypedArray())) {
            // The stream id is built from the current user's uid, or from 0 when no user info is
            // loaded.
            val streamId = LiveRoomManager2.instance.getStreamService().generateStreamId(UserSession.userInfo?.uid ?: 0)
            viewModel.adPartyApply(roomId,streamId, 0, position)
        } else {
            EasyPermissions.requestPermissions(
                this, getString(R.string.live_mic_video_audio_permission),
                100, *perms.toTypedArray()
            )
        }
    }

    private fun initView() {
        // The layout's default text and icon apply to an unlocked seat, so only the locked case
        // swaps them.
        if (locked) {
            viewBinding.lockTextView.text = mActivity.getString(R.string.live_mic_unlock)
            viewBinding.lockIcon.setImageResource(R.drawable.live_icon_operate_unlock)
        }
        if (imOnMic) {
            viewBinding.micIcon.setImageResource(R.drawable.live_icon_personal_mic_wait)
        }
        // Joining is disabled while the user is already on a mic, so a second apply can't be sent
        // from here.
        viewBinding.onMicLayout.isEnabled = !imOnMic
        viewBinding.lockMicLayout.setOnClickListener(this)
        viewBinding.onMicLayout.setOnClickListener(this)
        viewBinding.inviteMicLayout.setOnClickListener(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and the annotated join method.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LiveDialogPartyItemSmanagerOperationBinding =
        LiveDialogPartyItemSmanagerOperationBinding.inflate(inflater, container, false)

    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
        // The settings screen opens only after a permanent denial; an ordinary denial leaves the
        // dialog as it is.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * Fixes the dialog height at 124 dp, converted to pixels for the current screen.
     */
    override fun contentHeight(): Int = ContextUtils.dpToPxScreen(124.0f).toInt()

    /**
     * Left empty because the annotated join method is what runs again after a grant.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
    }

    override fun onClick(v: View?) {
        if (v == viewBinding.lockMicLayout) {
            // Sends the opposite of the current state: a locked seat sends 0 and an unlocked one
            // sends 1.
            viewModel.lockPartySeat(roomId, position, if (locked) 0 else 1)
        } else if (v == viewBinding.onMicLayout) {
            checkPermissionAndJoinIn()
        } else if (v == viewBinding.inviteMicLayout) {
            // showNow attaches the audience dialog right away, before this dialog is dismissed.
            OnlineAudienceDialogFragment.newInstance(roomId, true, 3, position)
                .showNow(mActivity.supportFragmentManager, "OnlineAudience")
            dismissAllowingStateLoss()
        }
    }
}
