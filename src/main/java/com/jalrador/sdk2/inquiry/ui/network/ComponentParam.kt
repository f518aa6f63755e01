/*
 * The value one component sends, as a Parcelable sealed type, so UiWorkflow's saved state can hold
 * it. The Moshi adapter writes each case as a bare JSON value and reads a bare value back by its
 * JSON type.
 */
package com.jalrador.sdk2.inquiry.ui.network

import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import kotlinx.parcelize.Parcelize

/**
 * The value one component of a UI step sends to the server: text, a flag, a number, a list of
 * chosen options, or named parts (such as an address).
 */
sealed class ComponentParam : Parcelable {
    @Parcelize
    data class StringValue(val value: String?) : ComponentParam()

    @Parcelize
    data class BooleanValue(val value: Boolean?) : ComponentParam()

    @Parcelize
    data class NumberValue(val value: Double?) : ComponentParam()

    @Parcelize
    data class StringListValue(val values: List<String>) : ComponentParam()

    @Parcelize
    data class MapValue(val values: Map<String, ComponentParam>) : ComponentParam()

    /** Moshi adapter: each param is written as its plain JSON value. */
    object Adapter {
        @ToJson
        fun toJson(writer: JsonWriter, param: ComponentParam?) {
            // A null param writes JSON null; a StringValue, BooleanValue or NumberValue holding
            // null also writes null.
            when (param) {
                null -> writer.nullValue()
                is StringValue -> writer.value(param.value)
                is BooleanValue -> writer.value(param.value)
                is NumberValue -> writer.value(param.value)
                is StringListValue -> {
                    writer.beginArray()
                    param.values.forEach { writer.value(it) }
                    writer.endArray()
                }
                is MapValue -> {
                    writer.beginObject()
                    // name() returns the writer, and the nested value is written by recursing, so
                    // maps can nest to any depth.
                    param.values.forEach { (name, value) -> writer.name(name).also { toJson(it, value) } }
                    writer.endObject()
                }
            }
        }

        @FromJson
        fun fromJson(reader: JsonReader): ComponentParam = fromValue(reader.readJsonValue())

        /**
         * Reading picks the case from the JSON type alone. Moshi reads numbers as doubles, so list
         * items become strings such as "1.0", and JSON null reads back as StringValue(null).
         */
        private fun fromValue(value: Any?): ComponentParam = when (value) {
            is Boolean -> BooleanValue(value)
            is Number -> NumberValue(value.toDouble())
            is List<*> -> StringListValue(value.map { it.toString() })
            is Map<*, *> -> MapValue(value.entries.associate { (k, v) -> k.toString() to fromValue(v) })
            else -> StringValue(value?.toString())
        }
    }
}
