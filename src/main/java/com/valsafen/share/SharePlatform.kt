/*
 * Holds one share target's display name, icon resource id and type code.
 */
package com.valsafen.share

data class SharePlatform(val appName: String, val appIcon: Int, val type: Int)
