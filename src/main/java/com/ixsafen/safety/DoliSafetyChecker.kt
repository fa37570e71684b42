/*
 * Declares native methods implemented outside Kotlin; @Keep keeps shrinkers from removing or
 * renaming them, so the native bindings still match.
 */
package com.ixsafen.safety

import androidx.annotation.Keep

object DoliSafetyChecker {
    @Keep
    external fun checkForRoot(pathArray: Array<Any?>?): Int

    @Keep
    external fun isMultiUser(): Boolean

    @Keep
    external fun detectMapsOtherPackage(): String

    @Keep
    external fun getPackageNameInfo(): String

    @Keep
    external fun isChangeDataDir(): Boolean
}
