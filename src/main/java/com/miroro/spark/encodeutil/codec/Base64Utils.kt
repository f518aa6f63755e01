package com.miroro.spark.encodeutil.codec

import android.util.Base64

/**
 * Base64 (no line breaks) of the encoder's keys and ciphertexts.
 */
object Base64Utils {

    fun decode(text: String): ByteArray = Base64.decode(text, Base64.NO_WRAP)

    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
