/*
 * Reads the capabilities of the active network from ConnectivityManager and answers false whenever
 * a step yields nothing.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkChecker {

    /** True when the active network goes through a VPN transport. */
    fun isVpnUsed(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // No capabilities for the active network count as no VPN.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }
}
