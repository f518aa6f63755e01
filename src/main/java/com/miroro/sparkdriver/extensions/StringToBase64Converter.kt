/*
 * Encodes a string's bytes in the given charset as Base64 inside a Single, so the work runs only
 * on subscription. The defaults are UTF-8 without line wrapping.
 */
package com.miroro.sparkdriver.extensions

import android.util.Base64
import io.reactivex.Single
import java.nio.charset.Charset

class StringToBase64Converter {
    fun toBase64(
        str: String,
        charset: Charset = Charsets.UTF_8,
        base64Flag: Int = Base64.NO_WRAP
    ): Single<String> =
        Single.fromCallable {
            Base64.encodeToString(
                str.toByteArray(charset),
                base64Flag
            )
        }
}
