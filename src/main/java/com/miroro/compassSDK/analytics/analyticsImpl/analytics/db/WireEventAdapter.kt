/*
 * Writes a WireEvent's text into Moshi output as raw JSON instead of a quoted string; reading
 * always returns null.
 */
package com.miroro.compassSDK.analytics.analyticsImpl.analytics.db

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.Buffer

class WireEventAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): WireEvent? = null // Not supported
    
    @ToJson
    fun toJson(writer: JsonWriter, value: WireEvent?) {
        if (value == null) return
        val buffer = Buffer()
        buffer.writeUtf8(value.event)
        // The text is inserted unescaped, so it must be valid JSON.
        writer.value(buffer)
    }
}
