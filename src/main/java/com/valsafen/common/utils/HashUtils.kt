/*
 * Hashes the UTF-8 bytes of a string with MessageDigest and builds text from the digest by
 * formatting each byte in turn.
 */
package com.valsafen.common.utils

import java.nio.charset.Charset
import java.security.MessageDigest

object HashUtils {
    fun digestToHex(input: String?): String? {
        // Null input returns null; any exception is printed and the text built so far is returned,
        // so a failure gives partial or empty text rather than null.
        if (input == null) return null
        val sb = StringBuilder()
        try {
            val md = MessageDigest.getInstance("")
            val bytes = input.toByteArray(Charset.forName("UTF-8"))
            val digest = md.digest(bytes)
            for (b in digest) {
                sb.append(String.format("", b))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sb.toString()
    }
}
