/*
 * Base for view-binding live room activities. It starts LiveRoomFrontService only if it is not
 * already running and every permission for the current API level is granted. It also holds
 * components keyed by class and releases them when the activity is finishing.
 */
package com.valsafen.liveroom.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.valsafen.base.core.LifecycleComponent
import com.valsafen.base.view.BaseViewBindingActivity
import com.valsafen.liveroom.service.LiveRoomFrontService

abstract class BaseLiveRoomActivity<VB : ViewBinding> : BaseViewBindingActivity<VB>() {

    /**
     * Public, so subclasses add entries. Because the key is the class, a second component of the
     * same class replaces the first.
     */
    val components: MutableMap<Class<*>, LifecycleComponent> by lazy {
        mutableMapOf()
    }

    fun startFrontServiceIfPermitted() {
        // The early return keeps the service from being started twice.
        if (LiveRoomFrontService.isRunning()) return
        val permissions: Array<String> = when {
            // API 34 and up needs the microphone foreground-service permission. API 33 needs the
            // notification permission instead. Both need RECORD_AUDIO.
            Build.VERSION.SDK_INT >= 34 -> arrayOf(Manifest.permission.FOREGROUND_SERVICE_MICROPHONE,
                Manifest.permission.RECORD_AUDIO)
            Build.VERSION.SDK_INT == 33 -> arrayOf(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.RECORD_AUDIO)
            else -> arrayOf(Manifest.permission.RECORD_AUDIO)
        }

        for (permission in permissions) {
            // One missing permission means a silent return. Nothing is requested here.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }

        LiveRoomFrontService.startService()
    }

    fun stopFrontServiceIfRunning() {
        if (!LiveRoomFrontService.isRunning()) return
        LiveRoomFrontService.stopService()
    }


    open fun releaseComponents() {
        components.entries.forEach {
            it.value.onVisible(this)
        }
        components.clear()
    }

    override fun onPause() {
        super.onPause()
        // A normal pause keeps the components. Only finishing releases them.
        if (isFinishing) {
            releaseComponents()
        }
    }

}
