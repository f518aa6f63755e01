package com.jalrador.sdk2.inquiry

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** The inquiry server's environment an inquiry runs in; sent in lower case. */
enum class Environment {
    SANDBOX, PRODUCTION;

    internal object Adapter {
        @FromJson
        fun fromJson(value: String): Environment = valueOf(value.uppercase())

        @ToJson
        fun toJson(value: Environment): String = value.name.lowercase()
    }
}
