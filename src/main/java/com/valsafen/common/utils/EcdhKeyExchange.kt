/*
 * Performs ECDH on secp256r1 through BouncyCastle, with keys passed around as hex strings.
 * generateKeyPair produces a private and public key, and generateSharedSecret combines a local
 * private key with a peer's public key. Every exception or Error is printed, reported to
 * Crashlytics and turned into empty strings, so callers must check for those.
 */
package com.valsafen.common.utils

import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.Security
import javax.crypto.KeyAgreement
import org.bouncycastle.jce.ECNamedCurveTable
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.jce.spec.ECPrivateKeySpec
import org.bouncycastle.jce.spec.ECPublicKeySpec
import org.bouncycastle.util.encoders.Hex
import com.google.firebase.crashlytics.FirebaseCrashlytics

object EcdhKeyExchange {

    /**
     * Runs once, on first use of the object, and replaces whatever provider is registered as "BC"
     * so that the "BC" lookups below get the bundled BouncyCastleProvider.
     */
    init {
        Security.removeProvider("BC")
        Security.addProvider(BouncyCastleProvider())
    }

    fun generateKeyPair(): Pair<String, String> {
        try {
            val keyGen = KeyPairGenerator.getInstance("EC", "BC")
            val ecSpec = ECNamedCurveTable.getParameterSpec("secp256r1")
            keyGen.initialize(ecSpec)
            val keyPair = keyGen.generateKeyPair()
            val publicKey = keyPair.public as org.bouncycastle.jce.interfaces.ECPublicKey
            val privateKey = keyPair.private as org.bouncycastle.jce.interfaces.ECPrivateKey
            // Uses the uncompressed point encoding: 65 bytes, so 130 hex characters starting with
            // 04.
            val publicKeyBytes = publicKey.q.getEncoded(false)
            // This is a signed two's-complement array, so the hex can carry a leading 00 byte or
            // be shorter than 64 characters; generateSharedSecret reads it back as unsigned.
            val privateKeyBytes = privateKey.d.toByteArray()
            val publicKeyString = Hex.toHexString(publicKeyBytes)
            val privateKeyString = Hex.toHexString(privateKeyBytes)
            // The first element is the private key and the second is the public key.
            return Pair(privateKeyString, publicKeyString)
        }catch (e: Exception){
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(Throwable("generateKeyPair#${e.message}"))
        }catch (e: Error){
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(Throwable("generateKeyPair#${e.message}"))
        }

        return Pair("","")
    }

    fun generateSharedSecret(localPrivateKeyString: String, peerPublicKeyString: String): String {
        try {
            val keyFactory = KeyFactory.getInstance("EC", "BC")
            val ecSpec = ECNamedCurveTable.getParameterSpec("secp256r1")
            val publicKeySpec =
                ECPublicKeySpec(ecSpec.curve.decodePoint(Hex.decode(peerPublicKeyString)), ecSpec)
            val privateKeySpec = ECPrivateKeySpec(BigInteger(1, Hex.decode(localPrivateKeyString)), ecSpec)
            val peerPublicKey = keyFactory.generatePublic(publicKeySpec) as org.bouncycastle.jce.interfaces.ECPublicKey
            val localPrivateKey = keyFactory.generatePrivate(privateKeySpec) as org.bouncycastle.jce.interfaces.ECPrivateKey
            val keyAgreement = KeyAgreement.getInstance("ECDH", "BC")
            keyAgreement.init(localPrivateKey)
            keyAgreement.doPhase(peerPublicKey, true)
            // For this curve the secret is the 32-byte x coordinate, so the result is 64 hex
            // characters.
            return Hex.toHexString(keyAgreement.generateSecret())
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(Throwable("generateSharedSecret#${e.message}"))
        }catch (e: Error){
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(Throwable("generateSharedSecret#${e.message}"))
        }

        return ""
    }
}
