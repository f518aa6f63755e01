package com.miroro.inStoreMaps.model

import com.squareup.moshi.C
import com.squareup.moshi.G
import com.squareup.moshi.internal.c
import com.squareup.moshi.r
import com.squareup.moshi.u

class DeviceBridgeMessageJsonAdapter(moshi: G):
        r<DeviceBridgeMessage>() {
    private val options: u.a_2 = u.a_2.a(arrayOf("type", "version", "date"))
            
    private val stringAdapter: r<String> = moshi.b(String::class.java, emptySet(), "type")
            
    /**
     * Shared by version and date, both nullable.
     */
    private val nullableStringAdapter: r<String?> = moshi.b(String::class.java, emptySet(), "version")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DeviceBridgeMessage").append(')')
    }

    /**
     * No field has a default, so no mask or reflective constructor is needed.
     */
    override fun fromJson(reader: u): DeviceBridgeMessage {
        reader.b()
        var type: String? = null
        var version: String? = null
        var date: String? = null
        while (reader.n()) {
            when (reader.N(options)) {
                // An explicit null for type is rejected, unlike version and date.
                0 -> type = stringAdapter.fromJson(reader) ?: throw c.m("type",
                        "type", reader)
                1 -> version = nullableStringAdapter.fromJson(reader)
                2 -> date = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.X()
                    reader.d0()
                }
            }
        }
        reader.h()
        // An absent type throws only after the whole object has been read. An absent version or
        // date becomes null.
        return DeviceBridgeMessage(
                type = type ?: throw c.g("type", "type", reader),
                version = version,
                date = date
        )
    }

    override fun toJson(writer: C, value_: DeviceBridgeMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.t("type")
        stringAdapter.toJson(writer, value_.type)
        writer.t("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.t("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.i()
    }
}
