/*
 * A Robolectric shadow for ActivityManager that rewrites one query; it applies only where a test's
 * Robolectric configuration lists it.
 */
package com.valsafen

import android.app.ActivityManager
import android.os.Process
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager

/**
 * The host's list of running processes holds the app's own process once, as on a phone
 * (Robolectric's list starts empty, then gets an entry for each ActivityManager); the app looks its
 * process up there to run its start-up work in the main process only.
 */
@Implements(ActivityManager::class)
class HostActivityManager : ShadowActivityManager() {

    /**
     * Drops every entry with the current pid, then appends one with the package name, that pid and
     * no package list, so the process appears exactly once; orEmpty covers a null base list.
     */
    @Implementation
    override fun getRunningAppProcesses(): List<ActivityManager.RunningAppProcessInfo> =
        super.getRunningAppProcesses().orEmpty().filter { it.pid != Process.myPid() } +
            ActivityManager.RunningAppProcessInfo(RuntimeEnvironment.getApplication().packageName, Process.myPid(), null)
}
