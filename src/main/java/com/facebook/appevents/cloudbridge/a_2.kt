/*
 * Converts a raw string into one of three enum constants.
 */
package com.facebook.appevents.cloudbridge

enum class a_2 {
    MOBILE_APP_INSTALL, CUSTOM, OTHER;

    companion object {
        /**
         * Matching is exact and case-sensitive: "CUSTOM_APP_EVENTS" yields CUSTOM, and any unknown
         * string yields OTHER.
         */
        fun a(rawValue: String): a_2 {
            return when (rawValue) {
                "MOBILE_APP_INSTALL" -> MOBILE_APP_INSTALL
                "CUSTOM_APP_EVENTS" -> CUSTOM
                else -> OTHER
            }
        }
    }
}
