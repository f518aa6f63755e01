/*
 * Defines the contract for encrypting an EncodeRequest into an EncodeResponse, plus a separate
 * boolean check.
 */
package com.miroro.spark.encodeutil

import android.content.Context
import com.miroro.spark.encodeutil.data.EncodeRequest
import com.miroro.spark.encodeutil.data.EncodeResponse
import com.miroro.spark.encodeutil.data.EncodingException

interface Encoder {
    /**
     * Callers see failures only as EncodingException, with the underlying error as its cause.
     */
    @Throws(EncodingException::class)
    fun encode(
        context: Context,
        packageSignature: String,
        request: EncodeRequest
    ): EncodeResponse

    fun isThisABlueMoon(): Boolean
}
