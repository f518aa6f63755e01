/*
 * Cipher setup details; -1 and empty strings mark unset fields.
 */
package com.miroro.spark.encodeutil.data

data class EncodeInfo(
    val algorithm: String = "",
    val blockSize: Int = -1,
    val provider: String = "",
    val parameters: String = "",
    val dataSize: Int = -1,
    val extra: String? = null
)
