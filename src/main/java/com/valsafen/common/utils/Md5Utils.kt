/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters, or null for null input.
 */
package com.valsafen.common.utils

import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * MD5：
 * 1、生成32位md5码
 */
object Md5Utils {

    fun md5Hex(src: String?): String? {
        if (src == null) return null
        val hexBuilder = StringBuilder()
        try {
            val md5: MessageDigest = MessageDigest.getInstance("MD5")
            val bs: ByteArray = md5.digest(src.toByteArray(Charset.forName("UTF-8")))
            for (b in bs) {
                hexBuilder.append(String.format("%02x",b))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If getting the digest throws, the builder stays empty and "" is returned.
        return hexBuilder.toString()
    }
}
