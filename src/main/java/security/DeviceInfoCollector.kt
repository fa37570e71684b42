package security

import android.os.Build
import com.valsafen.common.utils.AppInfo
import java.io.File

/**
 * Device fields for the login environment report (LoginActivity.uploadDeviceInfo).
 */
object DeviceInfoCollector {

    /** soMaps lists the native libraries mapped into this process, comma separated. */
    fun getDeviceInfo(): Map<String, Any?> = mapOf(
        "deviceId" to AppInfo.deviceUuid,
        "brand" to Build.BRAND,
        "model" to Build.MODEL,
        "osVersion" to Build.VERSION.RELEASE,
        "soMaps" to mappedLibraries().joinToString(",")
    )

    /** Package name of the running process, as the kernel sees it (/proc/self/cmdline). */
    fun getPackageName(): String =
        runCatching { File("/proc/self/cmdline").readText() }.getOrDefault("")
            .substringBefore('\u0000').substringBefore(':')

    /** Paths of the .so files in /proc/self/maps, without repeats. */
    internal fun mappedLibraries(): List<String> =
        runCatching { File("/proc/self/maps").readLines() }.getOrDefault(emptyList())
            .map { it.substringAfterLast(' ') }
            .filter { it.endsWith(".so") }
            .distinct()
}
