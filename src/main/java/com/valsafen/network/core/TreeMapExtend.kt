/*
 * Joins the entries in the map's key order as URL-encoded key=value pairs separated by "&"; an
 * empty map gives "". Example: {b=2, a=1} gives "a=1&b=2".
 */
package com.valsafen.network.core

import com.blankj.utilcode.util.EncodeUtils
import java.util.TreeMap

fun <K, V> TreeMap<K, V>.toQueryString(): String {
    val queryString = StringBuilder()
    for (entry in this.entries) {
        val key = entry.key
        val value = entry.value
        if (queryString.isNotEmpty()) {
            queryString.append("&")
        }
        queryString.append(
            "${EncodeUtils.urlEncode("$key")}=${EncodeUtils.urlEncode("$value")}"
        )
    }
    return queryString.toString()
}
