/*
 * Runs an immediate in-app update for one Activity through the Play Core AppUpdateManager and
 * follows that Activity's lifecycle. checkForForcedUpdate fetches update info and starts the flow
 * when an update is available and the immediate type is allowed. onResume restarts the flow while
 * an update the app started is still in progress. Both paths go through startUpdateFlow, which
 * needs a live Activity that is not finishing. The host must forward onActivityResult, which
 * resets the shared updateInProgress flag when request 768 returns without RESULT_OK.
 */
package com.valsafen.view

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valsafen.common.utils.AppInfo
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import java.lang.ref.WeakReference

class AppForceUpdateLifecycle(activity: Activity): DefaultLifecycleObserver {
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(AppInfo.application)

    /**
     * Held weakly and cleared in onDestroy; after that, every startUpdateFlow call returns early
     * without starting anything.
     */
    private val activityRef = WeakReference(activity)

    //强制更新升级场景
    fun checkForForcedUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    // 更新处于可用状态，并且该更新的升级类型是允许的，开始强制更新（介入更新）
                    startUpdateFlow(appUpdateInfo)
                }
            }
        }.addOnFailureListener { exception ->
            exception.printStackTrace()
        }
    }

    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        try {
            val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE) // 强制更新
                .setAllowAssetPackDeletion(true) // 允许删除资源包
                .build()
            val activity = activityRef.get()?.takeIf { !it.isFinishing } ?: return
            // 768 is the request code that onActivityResult matches. Any exception from starting
            // the flow is caught and ignored.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity, options, 768)
        } catch (e: Exception) {

        }
    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        activityRef.clear()
    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startUpdateFlow(appUpdateInfo)
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 用户未完成更新时重置状态
        if (requestCode == 768 && resultCode != Activity.RESULT_OK) {
            updateInProgress = false
        }
    }
    companion object {
        /**
         * Shared by all instances. This class only ever sets it to false, so setting it to true is
         * left to other code.
         */
        @JvmField
        var updateInProgress = false
    }
}
