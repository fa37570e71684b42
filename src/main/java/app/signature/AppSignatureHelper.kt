/*
 * Computes a hash of the app's own signing certificates, reading them from PackageManager and
 * running SHA1 over each one in turn. It returns each digest Base64-encoded, joined by colons. If
 * the package or algorithm lookup fails, it returns an empty string.
 */
package app.signature

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object AppSignatureHelper {
    // 获取当前应用的签名 SHA1
    @JvmStatic
    fun getSignatureHash(ctx: Context): String {
        val pm = ctx.packageManager
        val packageName = ctx.packageName
        val flags = PackageManager.GET_SIGNATURES

        try {
            @SuppressLint("PackageManagerGetSignatures") val packageInfo =
                pm.getPackageInfo(packageName, flags)
            val signatures = packageInfo.signatures
            val stringBuilder = StringBuilder()

            // A single digest is reused; digest() resets it, so each certificate is hashed on its
            // own and not chained to the previous one.
            val md = MessageDigest.getInstance("SHA1")
            for (signature in signatures) {
                md.update(signature.toByteArray())
                // Base64.DEFAULT output ends with a line break, so each entry carries one before
                // its colon.
                stringBuilder.append(Base64.encodeToString(md.digest(), Base64.DEFAULT))
                stringBuilder.append(":")
            }
            // Drops the trailing colon; with no signatures the builder stays empty and the result
            // is empty.
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.setLength(stringBuilder.length - 1)
            }

            return stringBuilder.toString()
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }
        return ""
    }
}
