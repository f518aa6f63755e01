/*
 * Moshi adapter that writes a WireEvent's text without escaping it, so text that already holds
 * JSON appears in the output as a JSON value rather than as a quoted string.
 */
package com.miroro.voice.analytics.db

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.Buffer

class WireEventAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): WireEvent? {
        return null
    }

    // Writes the stored event text as raw JSON
    @ToJson
    fun toJson(writer: JsonWriter, value: WireEvent?) {
        value?.let {
            writer.value(Buffer().apply {
                writeUtf8(value.event)
            })
        }
    }
}
