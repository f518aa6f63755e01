/*
 * Encrypts a request with the RSA public key it carries, and separately scans the process's memory
 * mappings line by line. encode builds the payload through native code, decodes the Base64 X.509
 * key, initializes the cipher held by EncodeComponents, records cipher info for the payload size,
 * encrypts, and Base64-encodes the result. A checkpoint string advances after each step so a
 * failure reports how far it got. The native library must be loaded by the companion initializer
 * before any native call.
 */
package com.miroro.spark.encodeutil.impl

import android.content.Context
import com.miroro.spark.encodeutil.Encoder
import com.miroro.spark.encodeutil.codec.Base64Utils
import com.miroro.spark.encodeutil.codec.EncodeComponents
import com.miroro.spark.encodeutil.data.EncodeInfo
import com.miroro.spark.encodeutil.data.EncodeRequest
import com.miroro.spark.encodeutil.data.EncodeResponse
import com.miroro.spark.encodeutil.data.EncodingException
import com.miroro.spark.encodeutil.encryptRequest
import com.miroro.spark.encodeutil.security.checkBlueMoon
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

internal class RsaEncoder : Encoder {
    private val bridge = EncodeComponents()

    companion object {
        // Loads the native library "app" when this class is first used.
        init {
            // Runs once, on first use of the class, so encryptRequest's native functions resolve.
            System.loadLibrary("app")
        }
    }

    @Throws(EncodingException::class)
    override fun encode(
        context: Context,
        packageSignature: String,
        request: EncodeRequest
    ): EncodeResponse {
        val packageName = context.applicationInfo.packageName
        // Every encode shares one cipher; the lock keeps another thread from re-initializing it
        // between init and doFinal.
        return synchronized(bridge) {
            // Last step reached, reported in the error info on failure
            var checkpoint = "CP_00"
            var info: EncodeInfo? = null
            try {
                val payload = request.encryptRequest(packageName, packageSignature)
                checkpoint = "CP_01"
                // A malformed key fails here or on the next line while the checkpoint is still
                // CP_01.
                val keySpec = X509EncodedKeySpec(Base64Utils.decode(request.key))
                val publicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec)
                checkpoint = "CP_02"
                bridge.cipherWrapper.cipher.init(Cipher.ENCRYPT_MODE, publicKey)
                checkpoint = "CP_03"
                // Captured before doFinal so a failing encryption still reports the cipher info.
                info = bridge.cipherWrapper.infoFor(payload.size)
                checkpoint = "CP_04"
                val encrypted = bridge.cipherWrapper.cipher.doFinal(payload)
                checkpoint = "CP_05"
                EncodeResponse(
                    data = Base64Utils.encode(encrypted),
                    info = info
                )
            } catch (e: Exception) {
                // If info was never assigned, e.g. a bad key at CP_01, a blank EncodeInfo carries
                // only the checkpoint.
                throw EncodingException(
                    info?.copy(extra = checkpoint) ?: EncodeInfo(extra = checkpoint),
                    "Encode got a problem",
                    e
                )
            }
        }
    }

    override fun isThisABlueMoon(): Boolean {
        try {
            BufferedReader(FileReader("/proc/self/maps")).use { reader ->
                while (true) {
                    // Reaching end of file without a match gives false; use closes the reader on
                    // every return.
                    val line = reader.readLine() ?: return false
                    if (checkBlueMoon(line)) {
                        return true
                    }
                }
            }
        } catch (e: IOException) {
            // An unreadable maps file counts as a negative result
        }
        return false
    }
}
