/*
 * Holds the Application passed to init and reads app and device details through it: version code
 * and name, model, brand, OS release, Android ID, a cached UUID and Play services availability.
 * init must run before any method that touches application, or the lateinit access throws; getUuid
 * alone checks this and returns an empty string.
 */
package com.valsafen.common.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.blankj.utilcode.util.StringUtils
import com.google.android.gms.common.ConnectionResult
import java.io.UnsupportedEncodingException
import java.util.UUID

object DeviceInfo {

    lateinit var application: Application


    @JvmName("applicationOf") fun getApplication() = application

    fun init(app : Application){
        this.application = app
    }

    fun getVersionCode(context: Context, pkName: String): Int {
        // Stays -1 when the package name is blank or the package is not found.
        var versionCode = -1
        if (!StringUtils.isSpace(pkName)) {
            try {
                val packageInfo = context.packageManager
                    .getPackageInfo(pkName, 0)
                versionCode = packageInfo?.versionCode?:-1
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        return versionCode
    }

    /**
     * 获取当前app的版本名
     */
    fun getVersionName(): String {
        try {
            val packageManager: PackageManager = application!!.packageManager
            val packInfo: PackageInfo =
                packageManager.getPackageInfo(getPackageName2(), 0)
            return packInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }


    fun getDeviceModel(): String {
        // Trimming and then the regex strip all whitespace, so " Pixel 7 " becomes "Pixel7".
        return Build.MODEL?.trim { it <= ' ' }?.replace("\\s*".toRegex(), "") ?: ""
    }

    private var uuid: String = ""
    /**
     * 获取设备唯一标识
     * @return  设备唯一标识
     */
    fun getUuid(): String {
        // The UUID is computed once and cached in this in-memory field; later calls return the
        // cached value.
        if (!TextUtils.isEmpty(uuid)) {
            return uuid
        }
        if (!this::application.isInitialized) {
            return "";
        }
        val androidId: String = getAndroidId(application!!)
        try {
            // A given Android ID always hashes to the same name-based UUID. For this one constant
            // a random UUID is used instead, which lasts only as long as the process, since uuid
            // is never stored elsewhere.
            uuid = if (androidId != "9774d56d682e549c") {
                UUID.nameUUIDFromBytes(androidId.toByteArray(charset("utf8")))
                    .toString()
            } else {
                UUID.randomUUID().toString()
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return uuid
    }
    fun isGooglePlayServicesAvailable(): Boolean {
        val status = com.google.android.gms.common.GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(application)

        // Every status other than SUCCESS counts as unavailable, including ones the user could
        // resolve.
        when (status) {
            ConnectionResult.SUCCESS -> {
                // Google Play 服务可用
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * 获取 Android ID
     * @return  Android ID
     */
    @SuppressLint("HardwareIds")
    public fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver,Settings.Secure.ANDROID_ID)
    }

    /**
     * 获取当前手机系统版本号
     * @return  系统版本号
     */
    public fun getSystemVersion(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * 获取当前手机品牌
     * @return 手机品牌
     */
    fun getBrand(): String {
        return Build.BRAND
    }


    fun getPackageName2(): String {
        // Falls back to the fixed name when packageName is null.
        return application.packageName ?: "com.valsafen"
    }
}
