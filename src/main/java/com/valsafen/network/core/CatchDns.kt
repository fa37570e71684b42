/*
 * Resolves host names for OkHttp with the system resolver but never lets a lookup failure escape:
 * any exception, or even an Error, is logged and turned into an empty address list.
 */
package com.valsafen.network.core

import com.blankj.utilcode.util.LogUtils
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

/**
 * 解析容错：解析失败时记录异常并返回空列表
 */
class CatchDns :Dns {
    override fun lookup(hostname: String): List<InetAddress> {

        return try {
            val list = InetAddress.getAllByName(hostname)
            list.toList()
        } catch (e: UnknownHostException) {
            LogUtils.e(e)
            ArrayList()
        } catch (e: Exception) {
            LogUtils.e(e)
            ArrayList()
        } catch (e: Error) {
            LogUtils.e(e)
            ArrayList()
        }

    }
}
