/*
 * Flags native libraries mapped into this process from /data/ or /sdcard/ that lie outside this
 * app's library, data and install folders, passing each one to a callback.
 */
package security

import android.content.Context

/**
 * Looks for native libraries loaded from app-writable storage outside this app's own folders.
 */
class SoChecker private constructor() {

    companion object {
        private val instance = SoChecker()

        @JvmStatic
        fun getInstance() = instance
    }

    /** True when such a library is mapped; each one goes to [onFound]. */
    fun check(context: Context, onFound: (String) -> Unit): Boolean {
        // The parent of sourceDir stands for the install folder. Null entries drop out, so an
        // absent folder excludes nothing.
        val own = listOfNotNull(context.applicationInfo.nativeLibraryDir, context.applicationInfo.dataDir,
            context.applicationInfo.sourceDir?.substringBeforeLast('/'))
        val found = DeviceInfoCollector.mappedLibraries()
            .filter { path -> (path.startsWith("/data/") || path.startsWith("/sdcard/")) && own.none { path.startsWith(it) } }
        found.forEach(onFound)
        return found.isNotEmpty()
    }
}
