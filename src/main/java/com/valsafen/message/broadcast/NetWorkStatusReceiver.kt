package com.valsafen.message.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Tells its listener whether the device is online each time a connectivity or Wi-Fi broadcast
 * arrives.
 */
class NetWorkStatusReceiver : BroadcastReceiver() {

    companion object {
        /** The active network's type, or -1 when the device is offline. */
        @Suppress("DEPRECATION")
        fun getNetworkType(context: Context): Int {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val info = manager?.activeNetworkInfo
            return if (info != null && info.isConnected) info.type else -1
        }
    }

    private var listener: ((Boolean) -> Unit)? = null

    fun setOnNetworkStatusListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent?) {
        listener?.invoke(getNetworkType(context) != -1)
    }
}
