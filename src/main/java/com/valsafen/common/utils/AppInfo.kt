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

object AppInfo {
    private lateinit var application: Application
    private var deviceUuid = ""

    fun init(application: Application) {
        setApplication(application)
    }

    private fun checkInitialized() {
        if (getApplication() == null) {
            throw IllegalStateException("should init first !")
        }
    }

    fun isPlayServicesAvailable() : Boolean{
        return     q8.d.f().g(getApplication()) == 0
    }


    fun getApplicationOrNull(): Application? {
        checkInitialized()
        return getApplication()?.let {
            return it
        }
    }

    fun getAppContext(): Context {
        checkInitialized()
        return getApplication().applicationContext
    }

    fun getPackageName2(): String {
        return getApplication().packageName ?: "com.example.app"
    }

    fun getVersionCode(context: Context, packageName: String):Int {
        if(!com.blankj.utilcode.util.a0_2.d(packageName)){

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

    fun getVersionName(): String {
        try {
            val pm: PackageManager = getApplication().packageManager
            val appInfo: PackageInfo = pm.getPackageInfo(getPackageName2(), 0)
            return appInfo.versionName!!
        } catch (e: Exception) {
            throw e
        }
    }

    fun getAndroidId(context: Context): String {
        return try {
            Secure.getString(context.contentResolver, Secure.ANDROID_ID)!!
        }catch (e:IllegalStateException){
            "aaa"
        }
    }


    fun getBrand(): String {
        return Build.BRAND
    }

    fun getModel(): String {
        val source = Build.MODEL
        return if (source != null) {
            source.trim { it <= ' ' }.replace("\\s*".toRegex(), "")
        } else {
            ""
        }
    }

    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }


    fun getDeviceUuid(): String {
        if (!TextUtils.isEmpty(deviceUuid)) {
            return deviceUuid
        }

        if (!::application.isInitialized) {
            return ""
        }

        val id: String = getAndroidId(getApplication())
        try {
            // 部分设备返回相同的 android_id，此时改用随机 UUID
            deviceUuid = if ("9774d56d682e549c" != id) {
                UUID.nameUUIDFromBytes(id.toByteArray(Charset.forName("UTF-8"))).toString()
            } else {
                UUID.randomUUID().toString()
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return deviceUuid
    }

    fun getApplication(): Application {
        return application
    }

    fun setApplication(application: Application) {
        AppInfo.application = application
    }
}
