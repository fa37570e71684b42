/*
 * Builds a TLS socket factory and trust manager that trust only the certificates passed in. Each
 * stream is parsed as an X.509 certificate into a fresh in-memory key store. A TrustManagerFactory
 * using the default algorithm is initialized from that store, and an SSLContext is built around
 * the resulting trust manager. Callers pass getSSLSocketFactory() and trustManager together to
 * OkHttp.
 */
package com.valsafen.network.core

import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class MCSSLHelper(vararg certificates:InputStream) {
    val trustManager: X509TrustManager
    private val sslContext: SSLContext

    init {
        val certificateFactory = CertificateFactory.getInstance("X.509")

        // 创建一个空的 KeyStore
        var keyStore :KeyStore?=null
        // Falls back from the platform default key store type to PKCS12 and then to JKS; if all
        // three fail, the last exception propagates out of the constructor.
        try {
            // 尝试创建标准的 KeyStore.getDefaultType()
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        } catch (e: Exception) {
            try {
                // 如果失败，尝试 PKCS12
                keyStore = KeyStore.getInstance("PKCS12")
            } catch (e: Exception) {
                // 如果失败，尝试JKS
                keyStore = KeyStore.getInstance("JKS")
            }

        }



        keyStore!!.load(null) // 初始化一个空的 KeyStore

        // 将证书添加到 KeyStore
        certificates.forEachIndexed { index, inputStream ->

            val cert = certificateFactory.generateCertificate(inputStream)
            // Aliases are "ca0", "ca1" and so on by position, so each certificate gets its own
            // entry.
            keyStore.setCertificateEntry("ca$index", cert)

            inputStream.close() //关闭流
        }



        //第一步：获取一个默认的算法
        val tf: TrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        //第二步：使用ks作为数据源源来初始化tf，从而让该 TrustManagerFactory 能够信任该密钥库（keyStore）中的证书颁发机构。
        tf.init(keyStore)
        //第三步：得到信任的数据源tms
        val tm = tf.trustManagers

        // Only the first trust manager is used, and the cast throws ClassCastException if it is
        // not an X509TrustManager.
        this.trustManager = tm[0] as X509TrustManager

        // Create ssl context
        this.sslContext = SSLContext.getInstance("TLS")
        this.sslContext.init(null, arrayOf<TrustManager>(trustManager), null)

    }


    fun getSSLSocketFactory(): SSLSocketFactory {
        return sslContext.socketFactory
    }
}
