/*
 * Converts an AnalyticsLocationPayload to and from a JSON object with seven named fields. Each
 * value is handed to a Moshi adapter that is built once in the constructor. fromJson reads the
 * keys in whatever order they arrive, collects each known field into a local nullable and skips
 * unknown keys. Only after the closing brace does it check that timestamp, both percentages and
 * location were present, and then it calls the constructor. toJson writes all seven fields in a
 * fixed order, and the adapters keep no per-call state.
 */
package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader


class AnalyticsLocationPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnalyticsLocationPayload>() {
    /**
     * The position of each name in this list is the index that selectName returns, and the when
     * branches in fromJson match on those indices, so reordering or inserting a name means
     * renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>(
        "timestamp",
        "calibrationPercentage",
        "positioningPercentage",
        "isPositionLocked",
        "calibrated",
        "location",
        "lanlezaSessionId"
    ))

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "timestamp")

    /**
     * One Double adapter is shared by both calibrationPercentage and positioningPercentage.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
            emptySet(), "calibrationPercentage")

    /**
     * Built for the boxed Boolean type so that a JSON null reads as a Kotlin null; it is shared by
     * isPositionLocked and calibrated.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType, emptySet(), "isPositionLocked")

    private val rocAdapter: JsonAdapter<Roc> = moshi.adapter(Roc::class.java, emptySet(),
            "location")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "lanlezaSessionId")

    /**
     * Required fields stay null until the end. A key present with a JSON null fails at once
     * through unexpectedNull, while a key never seen fails only at construction through
     * missingProperty. A duplicate key overwrites the earlier value.
     */
    @Suppress("OVERRIDE_DEPRECATION")override fun fromJson(reader: JsonReader): AnalyticsLocationPayload {
        var timestamp: Long? = null
        var calibrationPercentage: Double? = null
        var positioningPercentage: Double? = null
        var isPositionLocked: Boolean? = null
        var calibrated: Boolean? = null
        var location: Roc? = null
        var lanlezaSessionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a name not in options, so both the name and its
                    // whole value, even a nested object, must be consumed to keep the reader
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp",
                        reader)
                1 -> calibrationPercentage = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "calibrationPercentage", "calibrationPercentage", reader)
                2 -> positioningPercentage = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "positioningPercentage", "positioningPercentage", reader)
                // isPositionLocked, calibrated and lanlezaSessionId may be JSON null or absent,
                // and both cases leave them null.
                3 -> isPositionLocked = nullableBooleanAdapter.fromJson(reader)
                4 -> calibrated = nullableBooleanAdapter.fromJson(reader)
                // location must be a non-null value that the Roc adapter accepts; its inner fields
                // are parsed by that adapter, not here.
                5 -> location = rocAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location",
                        reader)
                6 -> lanlezaSessionId = nullableStringAdapter.fromJson(reader)
            }
        }
        // endObject runs before the required-field checks, so a missing field is reported only
        // after the whole object has been consumed.
        reader.endObject()
        return AnalyticsLocationPayload(
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp",
                reader),
            calibrationPercentage = calibrationPercentage ?: throw
                Util.missingProperty("calibrationPercentage", "calibrationPercentage",
                    reader),
            positioningPercentage = positioningPercentage ?: throw
                Util.missingProperty("positioningPercentage", "positioningPercentage",
                    reader),
            isPositionLocked = isPositionLocked,
            calibrated = calibrated,
            location = location ?: throw Util.missingProperty("location", "location",
                    reader),
            lanlezaSessionId = lanlezaSessionId
        )
    }

    /**
     * Throws instead of writing null; wrapping this adapter with nullSafe() makes a null payload
     * come out as JSON null.
     */
    @Suppress("OVERRIDE_DEPRECATION")override fun toJson(writer: JsonWriter, value_: AnalyticsLocationPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field name is written, including the nullable ones, in the same order as options;
        // whether a null value appears in the output depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("calibrationPercentage")
        doubleAdapter.toJson(writer, value_.calibrationPercentage)
        writer.name("positioningPercentage")
        doubleAdapter.toJson(writer, value_.positioningPercentage)
        writer.name("isPositionLocked")
        nullableBooleanAdapter.toJson(writer, value_.isPositionLocked)
        writer.name("calibrated")
        nullableBooleanAdapter.toJson(writer, value_.calibrated)
        writer.name("location")
        rocAdapter.toJson(writer, value_.location)
        writer.name("lanlezaSessionId")
        nullableStringAdapter.toJson(writer, value_.lanlezaSessionId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AnalyticsLocationPayload)"
}
