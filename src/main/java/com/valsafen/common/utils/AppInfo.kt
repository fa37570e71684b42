/*
 * Keeps the process-wide Application passed to init and answers app and device questions from it:
 * package name, version, Android ID, build fields and a device UUID cached per process. init must
 * run first, because most members read the lateinit field, which throws if it was never set. Only
 * getDeviceUuid checks the field and returns an empty string instead.
 */
package com.valsafen.common.utils

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings.Secure
import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.UUID
import com.blankj.utilcode.util.StringUtils
import com.google.android.gms.common.GoogleApiAvailability

object AppInfo {
    lateinit var application: Application
    private var uuid = ""

    /**
     * Stores the Application before calling DeviceInfo.init, so AppInfo is already populated while
     * that call runs.
     */
    fun init(application: Application) {
        setApplication(application)
        DeviceInfo.init(application)
    }

    private fun checkInitialized() {
        if (getApplication() == null) {
            throw IllegalStateException("should init first !")
        }
    }

    fun isPlayServicesAvailable() : Boolean{
        // True only when the Play services check returns 0, the success code; a missing, outdated
        // or disabled state gives false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplication()) == 0
    }


    val applicationOrNull: Application? get() {
        checkInitialized()
        return getApplication()?.let {
            return it
        }
    }

    fun getAppContext(): Context {
        checkInitialized()
        return getApplication().applicationContext
    }

    val packageName2: String get() = getApplication().packageName ?: "com.example.app"

    @JvmName("packageName2Of")
    fun getPackageName2(): String = packageName2

    fun getVersionCode(context: Context, packageName: String):Int {
        // Blank or whitespace-only names and unknown packages both fall through to -1.
        if(!StringUtils.isSpace(packageName)){

            try {
                 val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                 if (packageInfo != null) {
                     return packageInfo.versionCode;
                 }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    val versionName: String get() = getVersionName()

    @JvmName("versionNameOf")
    fun getVersionName(): String {
        try {
            val pm: PackageManager = getApplication().packageManager
            val appInfo: PackageInfo = pm.getPackageInfo(getPackageName2(), 0)
            // The exception is rethrown unchanged, so callers see a NameNotFoundException or the
            // NullPointerException from a null versionName.
            return appInfo.versionName!!
        } catch (e: Exception) {
            throw e
        }
    }

    fun getAndroidId(context: Context): String {
        return try {
            // Only an IllegalStateException maps to the fallback string; any other failure
            // propagates.
            Secure.getString(context.contentResolver, Secure.ANDROID_ID)!!
        }catch (e:IllegalStateException){
            "aaa"
        }
    }


    val brand: String get() = Build.BRAND

    val model: String get() {
        val source = Build.MODEL
        return if (source != null) {
            // Removes every whitespace character, not just the ends; for example, " Pixel 7 Pro"
            // becomes "Pixel7Pro".
            source.trim { it <= ' ' }.replace("\\s*".toRegex(), "")
        } else {
            ""
        }
    }

    val osVersion: String get() = Build.VERSION.RELEASE


    val deviceUuid: String get() = getDeviceUuid()

    @JvmName("deviceUuidOf")
    fun getDeviceUuid(): String {
        // The first non-empty result is cached in uuid and returned on every later call for the
        // life of the process.
        if (!TextUtils.isEmpty(uuid)) {
            return uuid
        }

        // This returns without caching, so a call made after init still computes the real value.
        if (!::application.isInitialized) {
            return ""
        }

        val id: String = getAndroidId(getApplication())
        try {
            // 部分设备返回相同的 android_id，此时改用随机 UUID
            uuid = if ("9774d56d682e549c" != id) {
                // A name-based UUID built from the ID is the same across calls and launches for a
                // given ID. The random branch changes on each process start because it is cached
                // only in memory.
                UUID.nameUUIDFromBytes(id.toByteArray(Charset.forName("UTF-8"))).toString()
            } else {
                UUID.randomUUID().toString()
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return uuid
    }

    @JvmName("requireApplication")
    fun getApplication(): Application {
        return application
    }

    @JvmName("updateApplication")
    fun setApplication(application: Application) {
        AppInfo.application = application
    }
}
