/*
 * Decrypts Base64-encoded AES/CBC/PKCS5Padding ciphertext into UTF-8 text, deriving the key from
 * the given secret and using a fixed IV; any exception yields an empty string.
 */
package com.valsafen.common.utils

import com.blankj.utilcode.util.EncodeUtils
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesDecryptUtils {

    fun decrypt( data: String, secret: String): String {
        return try {
            var stringSecret = secret
            // Appending then cutting makes the key exactly 16 characters: "abc" gets thirteen 'f's
            // added, while a longer secret keeps only its first 16 characters; an ASCII secret
            // thus gives a 16-byte key.
            stringSecret += "ffffffffffffffff"
            stringSecret = stringSecret.substring(0, 16)
            val keySpec = SecretKeySpec(stringSecret.toByteArray(StandardCharsets.UTF_8), "AES")
            val ivParameterSpec = IvParameterSpec("ExampleIvExample".toByteArray(StandardCharsets.UTF_8))
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec)
            val bytesReturn = cipher.doFinal(
                EncodeUtils.base64Decode(
                    data
                )
            )
            String(bytesReturn, StandardCharsets.UTF_8)
        } catch (e: Exception) {
            // The error is printed and an empty string returned, so callers cannot tell a failure
            // from empty plaintext.
            e.printStackTrace()
            ""
        }
    }
}
