/*
 * Hosts a record view bound to the shared VoiceRecorder singleton and shows a preview dialog for
 * each finished recording. The dialog's close and send actions go back to that same singleton.
 * When the record view asks for permission, checkPermission checks RECORD_AUDIO and requests it
 * through EasyPermissions if it is missing. A denial only shows a toast, and any recording still
 * running is cancelled when the view is destroyed.
 */
package com.valsafen.message.widget.inputview

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valsafen.base.view.BaseFragment
import com.valsafen.common.utils.getAppString
import com.valsafen.common.utils.showToastRes
import com.valsafen.message.R
import com.valsafen.message.dailog.MessageVoiceDialogFragment
import app.message.binding.MessageVoiceInputBinding
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import recorder.VoiceRecorder

class VoiceRecordFragment : BaseFragment(), EasyPermissions.PermissionCallbacks {

    companion object {
        private const val RC_PERMISSION_FOR_AUDIO_REQUEST = 1002
    }
    private lateinit var mViewBinding: MessageVoiceInputBinding

    /**
     * The annotation makes EasyPermissions call this method again once the request with this code
     * is granted. The method returns true only when the permission was already held before the
     * call.
     */
    @AfterPermissionGranted(RC_PERMISSION_FOR_AUDIO_REQUEST)
    private fun checkPermission(): Boolean {
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        val isEquipment = EasyPermissions.hasPermissions(mActivity, *permissions)
        if (!isEquipment) {
            EasyPermissions.requestPermissions(
                this, getAppString(R.string.message_need_audio_permission),
                RC_PERMISSION_FOR_AUDIO_REQUEST, *permissions
            )
        }
        return isEquipment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = MessageVoiceInputBinding.inflate(inflater, container, false)
        initView()
        return mViewBinding.root
    }

    private fun initView() {
        // This runs on every onCreateView, so a recreated view is bound to the singleton again.
        VoiceRecorder.getInstance().bindRecordView(mViewBinding.recordView)
        mViewBinding.recordView.setOnPreviewVoiceRecordListener { uri, timeLength ->
            val dialog = MessageVoiceDialogFragment.newInstance(
                timeLength,
                "test",
                uri
            )
            // Closing the preview and sending both go through the singleton rather than the record
            // view, so the recorder's state follows what the user chose in the dialog.
            dialog.setOnCloseListener { VoiceRecorder.getInstance().onPreviewClosed() }
            dialog.voiceSendListener = { VoiceRecorder.getInstance().sendRecording() }
            dialog.showNow(mActivity.supportFragmentManager, "voice_preview")
        }
        mViewBinding.recordView.setOnRequestPermissionListener {
            checkPermission()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs after super so that a recording still in progress does not outlive the view.
        // The lateinit binding is never cleared, so it is still reachable here.
        mViewBinding.recordView.cancelRecording()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        context?.showToastRes(R.string.message_need_audio_permission)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

}
