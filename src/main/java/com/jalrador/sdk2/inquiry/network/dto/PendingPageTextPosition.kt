package com.jalrador.sdk2.inquiry.network.dto

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** Where the processing page of a capture step shows its texts; sent in lower case. */
enum class PendingPageTextPosition {
    TOP, CENTER, BOTTOM;

    companion object {
        @FromJson
        fun fromJson(value: String): PendingPageTextPosition? = values().firstOrNull { it.name.equals(value, true) }

        @ToJson
        fun toJson(value: PendingPageTextPosition): String = value.name.lowercase()
    }
}

val DEFAULT_PROCESSING_TEXT_POSITION: PendingPageTextPosition = PendingPageTextPosition.CENTER
