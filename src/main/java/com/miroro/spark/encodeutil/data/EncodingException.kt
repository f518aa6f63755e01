/*
 * Encoding failure carrying cipher info whose extra names the last checkpoint.
 */
package com.miroro.spark.encodeutil.data

class EncodingException(
    val info: EncodeInfo? = null,
    msg: String,
    cause: Throwable
) : Exception(msg, cause)
