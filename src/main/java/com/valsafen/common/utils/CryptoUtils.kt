/*
 * Encrypts text with AES in CBC mode with PKCS5 padding through the utilcode EncryptUtils helper
 * and returns the ciphertext as a hex string.
 */
package com.valsafen.common.utils

import com.blankj.utilcode.util.EncryptUtils
import java.nio.charset.StandardCharsets

object CryptoUtils {
    // 空的 IV
    private val EMPTY_BYTES = byteArrayOf()

    fun encryptAes(content: String?): String? {
        // Null, empty and whitespace-only input all return null rather than ciphertext.
        if (content.isNullOrBlank()) return null
        val bytes = content.toByteArray(StandardCharsets.UTF_8)   // ✅ 比 getBytes("UTF-8") 更直接
        val output = EncryptUtils.encryptAES(
            bytes,
            "".toByteArray(),
            "AES/CBC/PKCS5Padding",
            EMPTY_BYTES
        )
        // Hex encoding doubles the length, because each ciphertext byte becomes two characters.
        return com.blankj.utilcode.util.ConvertUtils.bytes2HexString(output)
    }
}
