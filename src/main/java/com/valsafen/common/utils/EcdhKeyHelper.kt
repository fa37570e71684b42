/*
 * Creates secp256r1 key pairs and derives ECDH shared secrets through BouncyCastle, and passes
 * every key and secret as hex. computeSharedSecret reads back exactly the encodings that
 * generateEcKeyPair produces: the private scalar and the uncompressed public point. Both methods
 * log failures to Crashlytics and return empty strings instead of throwing, so callers must check
 * for an empty result.
 */
package com.valsafen.common.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.Security

import javax.crypto.KeyAgreement

import org.bouncycastle.jce.ECNamedCurveTable
import org.bouncycastle.jce.interfaces.ECPrivateKey
import org.bouncycastle.jce.interfaces.ECPublicKey
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.jce.spec.ECPrivateKeySpec
import org.bouncycastle.jce.spec.ECPublicKeySpec
import org.bouncycastle.util.encoders.Hex

object EcdhKeyHelper {
    /**
     * This runs once, on first use of the object. Removing any provider named "BC" before adding
     * the bundled one makes every later getInstance(..., "BC") call resolve to this
     * BouncyCastleProvider.
     */
    init {
        Security.removeProvider("BC")
        Security.addProvider(BouncyCastleProvider())
    }

    /**
     * 生成客户端nistp256椭圆曲线公私钥
     * @return first为私钥，second为公钥
     */
    fun generateEcKeyPair(): Pair<String, String> {
        return try {
            val keyPairGenerator = KeyPairGenerator.getInstance("EC", "BC")
            val ecSpec = ECNamedCurveTable.getParameterSpec("secp256r1")

            keyPairGenerator.initialize(ecSpec)
            val keyPair = keyPairGenerator.generateKeyPair()

            val publicKey = keyPair.public as ECPublicKey
            val privateKey = keyPair.private as ECPrivateKey
            // The uncompressed encoding is 0x04 followed by the 32-byte X and Y coordinates, which
            // makes 65 bytes or 130 hex characters. This is the form decodePoint reads below.
            val pubBytes = publicKey.q.getEncoded(false)
            // toByteArray is signed, so the scalar may come out as 33 bytes with a leading zero or
            // as fewer than 32 bytes. BigInteger(1, ...) reads any of these back as the same
            // positive value.
            val priBytes = privateKey.d.toByteArray()
            Pair(Hex.toHexString(priBytes), Hex.toHexString(pubBytes))
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(Throwable("generateKeyPair#" + e.message))
            Pair("", "")
        }
    }

    /**
     * 根据本地私钥与对端公钥计算ECDH共享密钥
     */
    fun computeSharedSecret(localPrivateKeyString: String, peerPublicKeyString: String): String {
        try {
            val keyFactory = KeyFactory.getInstance("EC", "BC")
            val ecSpec = ECNamedCurveTable.getParameterSpec("secp256r1")

            val pubKeySpec = ECPublicKeySpec(
                ecSpec.curve.decodePoint(Hex.decode(peerPublicKeyString)), ecSpec
            )
            val priKeySpec = ECPrivateKeySpec(
                BigInteger(1, Hex.decode(localPrivateKeyString)), ecSpec
            )

            val peerPublicKey = keyFactory.generatePublic(pubKeySpec) as ECPublicKey
            val localPrivateKey = keyFactory.generatePrivate(priKeySpec) as ECPrivateKey

            val keyAgreement = KeyAgreement.getInstance("ECDH", "BC")

            keyAgreement.init(localPrivateKey)
            keyAgreement.doPhase(peerPublicKey, true)

            // The secret is the X coordinate of the shared point, which is 32 bytes for this curve
            // and returns as 64 hex characters.
            val sharedSecret = keyAgreement.generateSecret()
            return Hex.toHexString(sharedSecret)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(Throwable("generateSharedSecret#" + e.message))
            return ""
        }
    }
}
