/*
 * Returns a new list in which each URL containing both width= and height= is cut just before
 * width=, while other URLs are copied unchanged.
 */
package com.ixsafen.dynamic.util

object UrlSizeStripper {
    fun filterSizeSuffix(listData: ArrayList<String>): ArrayList<String> {
        val list = arrayListOf<String>()
        for (url in listData) {
            val indexWidth = url.indexOf("width=", 0, false)
            val indexHeight = url.indexOf("height=", 0, false)
            // Matching is case-sensitive. For a.jpg?width=100&height=200 the result is a.jpg?,
            // which keeps the question mark; a URL with only width= is left as is.
            if (indexWidth != -1 && indexHeight != -1) {
                // 截取前半部分字符串
                val filterStr = url.substring(0, indexWidth)
                list.add(filterStr)
            } else {
                list.add(url)
            }
        }

        return list
    }
}
