/*
 * Decrypts Base64 text that was encrypted with AES/CBC/PKCS5Padding, using a key derived from the
 * caller's secret. Any failure, such as bad Base64, a wrong key or bad padding, is caught and
 * returns an empty string.
 */
package com.valsafen.common.utils

import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesDecryptor {
    fun decrypt(data: String, secret: String): String {
        var value = ""
        val keyValue: String = "ffffffffffffffff"
        try {
            // Appending the 16 filler characters means the substring never throws: for example,
            // secret "abc" becomes "abc" followed by 13 filler characters.
            val key: Key = SecretKeySpec((secret + keyValue).substring(0, 16).toByteArray(), "AES")
            val iv = IvParameterSpec("IV_PLACEHOLDER16".toByteArray())

            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, key, iv)

            val dataBytes = com.blankj.utilcode.util.EncodeUtils.base64Decode(data)

            value = String(cipher.doFinal(dataBytes))

        } catch (e: Exception) {
            e.printStackTrace()
            StringBuilder().append("secret---->").append(secret)
        }
        return value
    }
}
