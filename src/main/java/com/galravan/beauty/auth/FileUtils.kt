/*
 * Loads the native "mmlic" library once, when the class is first used, and records whether loading
 * succeeded in libraryLoaded. isLicensed() is true only when that load succeeded and licenseStatus
 * holds 0. The external functions are bound to that library, so calling any of them after a failed
 * load throws instead of running.
 */
package com.galravan.beauty.auth

import android.content.Context
import loader.LibraryLoader
import runtime.AppContextHolder

class FileUtils {

    companion object {
        /**
         * Stays false if the load throws, so isLicensed() then reports false whatever
         * licenseStatus holds.
         */
        var libraryLoaded = false
        init {
            try {
                // Runs once, in the companion's static initializer, so it needs the context from
                // AppContextHolder to be set before FileUtils is first touched.
                LibraryLoader.loadLibrary(AppContextHolder.getContext(), "mmlic")
                libraryLoaded = true
            } catch (error: Error) {
                error.printStackTrace()
            }
        }
    }

    var handle = 0L

    val errorNoContext = -101
    val errorInvalidLicence = -102
    val errorExpired = -103
    val errorNetwork = -104
    val errorInvalidPackage = -105
    val errorUnknown = -106

    /**
     * Starts at -1, so isLicensed() is false until something stores 0 here.
     */
    var licenseStatus = -1

    fun isLicensed(): Boolean {
        return libraryLoaded && (licenseStatus == 0)
    }

    // Native entry points of the mmlic library; their names are bound through JNI.
    external fun a(context: Context, licence: String): Int

    external fun aa(): Long

    external fun b(fileHandler: Long, feature: Int): Boolean

    external fun c(fileHandler: Long): Boolean

    external fun d(fileHandler: Long, feature: Int): Boolean

    external fun e(fileHandler: Long, feature: Int): Boolean

    external fun g(fileHandler: Long): Boolean

    external fun h(fileHandler: Long, feature: Int): Boolean

    external fun i(fileHandler: Long): Boolean

    external fun j(fileHandler: Long): Boolean

    external fun l(fileHandler: Long)

    external fun m(fileHandler: Long): Boolean

    external fun n(fileHandler: Long): Boolean

    external fun o(fileHandler: Long): Boolean

    external fun p(fileHandler: Long): Boolean
}
