/*
 * Reports a device as rooted when its build tags mention test-keys or any listed su path exists.
 */
package security

import android.content.Context
import android.os.Build
import java.io.File

/**
 * Root detection: an su binary on the usual paths, or a build signed with test keys.
 */
class RootChecker(@Suppress("UNUSED_PARAMETER") context: Context) {

    /**
     * A null Build.TAGS counts as no test-keys, so only the file checks decide.
     */
    fun isRoot(): Boolean =
        Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }

    private companion object {
        val SU_PATHS = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su",
            "/system/bin/.ext/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su")
    }
}
