/*
 * Factory whose only product is a new RsaEncoder; the private constructor blocks instances of the
 * provider itself.
 */
package com.miroro.spark.encodeutil

import com.miroro.spark.encodeutil.impl.RsaEncoder

class EncoderProvider private constructor() {
    companion object {
        /**
         * Creates a new [Encoder].
         */
        @JvmStatic
        fun init(): Encoder {
            return RsaEncoder()
        }
    }
}
