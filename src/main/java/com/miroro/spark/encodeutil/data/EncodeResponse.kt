/*
 * Pairs Base64 ciphertext with the cipher info, when known.
 */
package com.miroro.spark.encodeutil.data

data class EncodeResponse(
    val data: String,
    val info: EncodeInfo? = null
)
