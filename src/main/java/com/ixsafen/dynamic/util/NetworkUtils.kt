/*
 * Reports whether the device's active network is Wi-Fi; a missing connectivity service, no active
 * network, or any other network type all give false.
 */
package com.ixsafen.dynamic.util

import android.content.Context
import android.net.ConnectivityManager

class NetworkUtils {

    companion object {
        fun isWifiConnected(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val networkInfo = connectivityManager?.activeNetworkInfo

            return networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI
        }
    }

}
