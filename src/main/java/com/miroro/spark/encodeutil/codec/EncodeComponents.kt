package com.miroro.spark.encodeutil.codec

import com.miroro.spark.encodeutil.data.EncodeInfo
import javax.crypto.Cipher

/**
 * The pieces one encoder keeps between requests: its RSA cipher.
 */
class EncodeComponents {
    val cipherWrapper = CipherWrapper(Cipher.getInstance(TRANSFORMATION))

    companion object {
        const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"
    }
}

/**
 * The cipher and the details of it an encode failure reports.
 */
class CipherWrapper(val cipher: Cipher) {

    fun infoFor(dataSize: Int): EncodeInfo = EncodeInfo(
        algorithm = cipher.algorithm,
        blockSize = cipher.blockSize,
        provider = cipher.provider?.name.orEmpty(),
        parameters = cipher.parameters?.toString().orEmpty(),
        dataSize = dataSize
    )
}
