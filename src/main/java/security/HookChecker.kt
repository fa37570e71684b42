/*
 * Scans the paths mapped into this process for hook framework names and tries to load the Xposed
 * bridge class, handing each hit to a callback. getInstance returns one shared instance.
 */
package security

import java.io.File

/**
 * Looks for hooking frameworks (Xposed, Frida, Substrate) in this process.
 */
class HookChecker private constructor() {

    companion object {
        private val instance = HookChecker()

        @JvmStatic
        fun getInstance() = instance

        private val HOOK_MARKS = listOf("xposed", "frida", "substrate", "lsposed")
    }

    /** True when a hook mark is found in the process maps or the Xposed bridge is loadable; each finding goes to [onFound]. */
    fun check(packageName: String, onFound: (String) -> Unit): Boolean {
        // The path is the last space-separated field of a maps line. A path counts if it holds any
        // mark, with case ignored, and repeats are dropped. An unreadable maps file gives no hits.
        val found = runCatching { File("/proc/self/maps").readLines() }.getOrDefault(emptyList())
            .map { it.substringAfterLast(' ') }
            .filter { path -> HOOK_MARKS.any { path.contains(it, ignoreCase = true) } }
            .distinct()
            .toMutableList()
        if (runCatching { Class.forName("de.robv.android.xposed.XposedBridge") }.isSuccess) {
            found.add("de.robv.android.xposed.XposedBridge")
        }
        found.forEach(onFound)
        return found.isNotEmpty()
    }
}
