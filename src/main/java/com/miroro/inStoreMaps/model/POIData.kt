package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * The map's answer to a GetPOIData request: the point of interest with its opening hours and
 * current status. The message itself is the POIData, with no payload envelope.
 */
@JsonClass(generateAdapter = true)
data class POIData(
    val type: String = "POI_DATA_REQUESTED",
    val payload: Payload?
) {
    @JsonClass(generateAdapter = true)
    data class Payload(val typeId: Int, val name: String, val data: Data)

    @JsonClass(generateAdapter = true)
    data class Data(
        val hours: List<OperationalHours>,
        val temporaryHours: List<OperationalHours>,
        val currentStatus: CurrentStatus,
        val contact: String?
    )

    @JsonClass(generateAdapter = true)
    data class OperationalHours(val range: String, val hours: String, val tag: String?)

    @JsonClass(generateAdapter = true)
    data class CurrentStatus(val status: Status, val additionalInfo: String)

    enum class Status { OPEN, CLOSED, UNKNOWN }

    /** Reads a status by name in any case; a name it doesn't know is UNKNOWN. */
    class StatusAdapter : JsonAdapter<Status>() {
        override fun fromJson(reader: JsonReader): Status? {
            if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
            val name = reader.nextString().uppercase()
            return Status.values().firstOrNull { it.name == name } ?: Status.UNKNOWN
        }

        override fun toJson(writer: JsonWriter, value: Status?) {
            writer.value(value?.name)
        }
    }
}
