package com.jalrador.sdk2.inquiry.network.dto

import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import kotlinx.parcelize.Parcelize

/** An error the server (or the step itself) attaches to one component of a UI step. */
sealed class UiComponentError : Parcelable {
    abstract val component: String

    /** A message for the component, or for one of its parts ([subcomponent], such as an address line). */
    @Parcelize
    data class UiInputComponentError(
        override val component: String,
        val subcomponent: String?,
        val message: String?,
    ) : UiComponentError()

    /** One message for each missing field of an NFC scan, keyed by the field. */
    @Parcelize
    data class UiGovernmentIdNfcScanComponentError(
        override val component: String,
        val componentSpecificErrors: Map<String, String>,
    ) : UiComponentError()

    /**
     * Moshi adapter: an error object with "componentSpecificErrors" is an NFC scan error, any
     * other one an input error with its "subcomponent" and "message".
     */
    companion object {
        @FromJson
        fun fromJson(reader: JsonReader): UiComponentError? {
            val value = reader.readJsonValue() as? Map<*, *> ?: return null
            val component = value["component"] as? String ?: ""
            val specific = value["componentSpecificErrors"] as? Map<*, *>
            return if (specific != null) {
                UiGovernmentIdNfcScanComponentError(
                    component,
                    specific.entries.associate { (k, v) -> k.toString() to v.toString() },
                )
            } else {
                UiInputComponentError(component, value["subcomponent"] as? String, value["message"] as? String)
            }
        }

        @ToJson
        fun toJson(writer: JsonWriter, error: UiComponentError?) {
            if (error == null) {
                writer.nullValue()
                return
            }
            writer.beginObject().name("component").value(error.component)
            when (error) {
                is UiInputComponentError ->
                    writer.name("subcomponent").value(error.subcomponent).name("message").value(error.message)
                is UiGovernmentIdNfcScanComponentError -> {
                    writer.name("componentSpecificErrors").beginObject()
                    error.componentSpecificErrors.forEach { (k, v) -> writer.name(k).value(v) }
                    writer.endObject()
                }
            }
            writer.endObject()
        }
    }
}
