/*
 * Matches the current pid against ActivityManager's running app processes to get this process's
 * name; the main process is the one whose name equals the package name.
 */
package com.valsafen.common.utils

import android.app.ActivityManager
import android.content.Context

object ProcessUtils {
    
    fun getProcessName(context: Context): String {
        return try {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processes = manager.runningAppProcesses
            val pid = android.os.Process.myPid()
            // No match, several matches or any other failure yields an empty string, so
            // isMainProcess then returns false.
            processes.single { it.pid == pid }.processName
        } catch (e: Exception) {
            ""
        }
    }
    
    fun isMainProcess(context: Context): Boolean {
        return context.packageName == getProcessName(context)
    }
}
