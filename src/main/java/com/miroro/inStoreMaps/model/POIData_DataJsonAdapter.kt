/*
 * Converts POIData.Data, made up of regular hours, temporary hours, a current status and an
 * optional contact, to and from JSON. hours and temporaryHours share one list adapter, which hands
 * each element to the adapter Moshi returns for OperationalHours. currentStatus is delegated in
 * the same way. hours, temporaryHours and currentStatus are required: an explicit null throws
 * while it is read, and an absent key throws once the object ends. contact is optional and
 * defaults to null. An empty array is valid and different from null. toJson writes the four names
 * in a fixed order.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class POIData_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POIData.Data>() {
    /**
     * The list positions 0 to 3 are the indexes the when branches in fromJson handle.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hours", "temporaryHours",
        "currentStatus", "contact")

    /**
     * One parameterized adapter serves both hour lists, because they share the element type.
     */
    private val listOfOperationalHoursAdapter: JsonAdapter<List<POIData.OperationalHours>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, POIData.OperationalHours::class.java),
        emptySet(), "hours")

    private val currentStatusAdapter: JsonAdapter<POIData.CurrentStatus> =
        moshi.adapter(POIData.CurrentStatus::class.java, emptySet(), "currentStatus")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "contact")

    override fun fromJson(reader: JsonReader): POIData.Data {
        var hours: List<POIData.OperationalHours>? = null
        var temporaryHours: List<POIData.OperationalHours>? = null
        var currentStatus: POIData.CurrentStatus? = null
        var contact: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Any element that fails in the OperationalHours adapter aborts the whole Data
                // parse.
                0 -> hours = listOfOperationalHoursAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("hours", "hours", reader)
                // temporaryHours is as strict as hours; the key must be present even when it has
                // no entries, for example [].
                1 -> temporaryHours = listOfOperationalHoursAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("temporaryHours", "temporaryHours", reader)
                // A null currentStatus is rejected here; its inner fields are validated by the
                // nested adapter.
                2 -> currentStatus = currentStatusAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("currentStatus", "currentStatus", reader)
                // contact may be absent or null, and both yield null.
                3 -> contact = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a required key repeats, the last value read wins; any required key that is absent
        // throws here.
        return POIData.Data(
            hours = hours ?: throw Util.missingProperty("hours", "hours", reader),
            temporaryHours = temporaryHours ?: throw Util.missingProperty("temporaryHours",
                "temporaryHours", reader),
            currentStatus = currentStatus ?: throw Util.missingProperty("currentStatus",
                "currentStatus", reader),
            contact = contact
        )
    }

    override fun toJson(writer: JsonWriter, value_: POIData.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hours")
        listOfOperationalHoursAdapter.toJson(writer, value_.hours)
        writer.name("temporaryHours")
        listOfOperationalHoursAdapter.toJson(writer, value_.temporaryHours)
        writer.name("currentStatus")
        currentStatusAdapter.toJson(writer, value_.currentStatus)
        writer.name("contact")
        // The nullable adapter writes a JSON null for a missing contact instead of dropping the
        // name.
        nullableStringAdapter.toJson(writer, value_.contact)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("POIData.Data").append(')') }
}
