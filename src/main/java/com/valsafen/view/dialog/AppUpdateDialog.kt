/*
 * Shows an update prompt built from a VersionManagement passed in through the fragment arguments.
 * newInstance stores it under "versionManagement" and onAttach reads it back into versionInfo.
 * onViewCreated then fills in the version and tips, wires the buttons and records an exposure
 * event. Cancel saves the declined version with strategy "cancel" as JSON under "App_update" in
 * the prefs cache, then dismisses. Confirm opens the app's Play Store page and leaves the dialog
 * open. Every dismissal posts AppUpdatePopShow(true) on the default EventBus.
 */
package com.valsafen.view.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.binding.AppUpdateDialogBinding
import app.user.UserSession
import com.valsafen.base.view.BaseDialogFragment
import com.valsafen.common.model.VersionManagement
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.network.business.entity.main.AppUpdatePopShow
import com.valsafen.track.TrackEventRecorder
import app.json.MCJsonUtil
import org.greenrobot.eventbus.EventBus

class AppUpdateDialog : BaseDialogFragment<AppUpdateDialogBinding>() {
    // 基础信息
    private var versionInfo: VersionManagement? = null

    companion object {
        fun newInstance(
            versionManagement: VersionManagement
        ): AppUpdateDialog {
            return AppUpdateDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("versionManagement", versionManagement)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.apply {
            // A missing or wrongly typed argument leaves versionInfo null. The layout defaults
            // then stay on screen, and cancel skips saving a version.
            versionInfo = this.getSerializable("versionManagement") as? VersionManagement
        }
    }

    /**
     * Runs for every way the dialog closes, so listeners get one close event whether the user
     * cancelled or the dialog was dismissed some other way.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // 发送弹窗关闭事件
        EventBus.getDefault().post(AppUpdatePopShow(true))
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupButtons()
        // 上报曝光
        trackEvent("Pop_Update_Exposure", "")
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): AppUpdateDialogBinding {
        return AppUpdateDialogBinding.inflate(inflater)
    }

    /**
     * 初始化显示内容
     */
    private fun initView() {
        versionInfo?.let {
            // For a latestVersion of 2.3.1 this shows "v2.3.1". The tips text is replaced only
            // when updateTips is non-null.
            viewBinding.baseTvVersion.text = "v" + it.latestVersion
            it.updateTips?.let { tipfs ->
                viewBinding.baseTvAppUpdateContent.text = tipfs
            }
        }
    }

    /**
     * 配置按钮事件
     */
    private fun setupButtons() {
        viewBinding.baseTvCancel.setSafeClickListener {
            // 选择 cancel 按钮
            versionInfo?.let {
                val jsonObject = mutableMapOf<String, Any>()
                jsonObject["version"] = it.latestVersion
                jsonObject["strategy"] = "cancel"
                // For version 2.3.1 this gives an object holding "version" 2.3.1 and "strategy"
                // "cancel". A null JSON result is stored as an empty string.
                val str = MCJsonUtil.toJson(jsonObject)
                // 记录cancel对话框的version
                PrefsHelper.cache.putString("App_update", str ?: "")
            }
            // 上报取消点击
            trackEvent("Pop_Update_Operation", "cancel")
            dismiss()
        }

        viewBinding.baseTvConfirm.setSafeClickListener {
            // 上报确定点击
            trackEvent("Pop_Update_Operation", "update")
            try {
                // The URL is built from AppInfo.packageName2. A SecurityException from resolving
                // or starting the intent is caught and ignored.
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=${AppInfo.packageName2}")
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                //检查是否有应用可以处理Intent
                val resolveInfo = intent.resolveActivity(AppInfo.application.packageManager)
                // When no installed app can handle the URL, the tap only records the event and
                // nothing opens.
                if (resolveInfo != null) {
                    startActivity(intent)
                }
            } catch (e: SecurityException) {
            }
        }

        // 点击空白的关闭
        dialog?.setOnCancelListener {
            // 上报取消点击
            trackEvent("Pop_Update_Operation", "cancel")
        }
    }

    /**
     * Uses the signed-in user's uid, or an empty string when no user info is available.
     */
    private fun trackEvent(eventID: String, operation: String) {
        val uid = UserSession.getUserInfo()?.uid?.toString() ?: ""
        TrackEventRecorder.enqueue(uid, eventID, operation)
    }
}
