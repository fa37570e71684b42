/*
 * Reports Wi-Fi and general connectivity from ConnectivityManager's active network; neither check
 * keeps any state between calls.
 */
package com.ixsafen.dynamic.util

import android.content.Context
import android.net.ConnectivityManager

abstract class NetworkUtils2 {
    companion object {
        /**
         * A missing service or no active network makes the left side null, so the comparison is
         * false rather than throwing.
         */
        fun isWifiConnected(context: Context): Boolean {
            val connManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            return connManager?.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
        }

        /**
         * When there is no active network, the comparison is null == true, which yields false.
         */
        fun isNetworkAvailable(context: Context): Boolean {
            val connManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            return connManager?.activeNetworkInfo?.isConnected == true
        }
    }
}
