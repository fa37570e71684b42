/*
 * Returns a copy of a URL list with each URL cut before "width=" whenever it also contains
 * "height=".
 */
package com.ixsafen.dynamic.util

object ImageUrlCleaner {
    fun trimSizeParams(listData: ArrayList<String>) = ArrayList<String>().apply {
        listData.forEach { url ->
            val startIndex = url.indexOf("width=")
            val endIndex = url.indexOf("height=")
            if (startIndex == -1 || endIndex == -1) {
                this.add(url)
            } else {
                // For example, "x.jpg?width=5&height=5" yields "x.jpg?" with the "?" kept.
                val extractedUrl = url.substring(0, startIndex)
                this.add(extractedUrl)
            }
        }
    }
}
