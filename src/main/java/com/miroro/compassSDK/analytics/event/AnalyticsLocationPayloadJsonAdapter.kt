package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.C
import com.squareup.moshi.G
import com.squareup.moshi.internal.c
import com.squareup.moshi.r
import com.squareup.moshi.u

import kotlin.collections.w

class AnalyticsLocationPayloadJsonAdapter(
    moshi: G
) : r<AnalyticsLocationPayload>() {
    /**
     * Names are matched by position, so index 0 is "timestamp" and so on. The when branches below
     * depend on this order, and reordering the array without renumbering them would store values
     * in the wrong fields.
     */
    private val options: u.a_2 = u.a_2.a(arrayOf<String>(
        "timestamp",
        "calibrationPercentage",
        "positioningPercentage",
        "isPositionLocked",
        "calibrated",
        "location",
        "lanlezaSessionId"
    ))

    private val longAdapter: r<Long> = moshi.b(Long::class.javaPrimitiveType!!,
            w.b, "timestamp")

    /**
     * This one adapter reads and writes both calibrationPercentage and positioningPercentage.
     */
    private val doubleAdapter: r<Double> = moshi.b(Double::class.javaPrimitiveType!!,
            w.b, "calibrationPercentage")

    private val nullableBooleanAdapter: r<Boolean?> = moshi.b(
            Boolean::class.javaObjectType, w.b, "isPositionLocked")

    private val rocAdapter: r<Roc> = moshi.b(Roc::class.java, w.b,
            "location")

    private val nullableStringAdapter: r<String?> = moshi.b(String::class.java,
            w.b, "lanlezaSessionId")

    @Suppress("OVERRIDE_DEPRECATION")override fun fromJson(reader: u): AnalyticsLocationPayload {
        var timestamp: Long? = null
        var calibrationPercentage: Double? = null
        var positioningPercentage: Double? = null
        var isPositionLocked: Boolean? = null
        var calibrated: Boolean? = null
        var location: Roc? = null
        var lanlezaSessionId: String? = null
        reader.b()
        while (reader.n()) {
            // A name outside options gives -1 and its value is not stored. A repeated name
            // overwrites the value read earlier.
            when (reader.N(options)) {
                -1 -> {
                    reader.X()
                    reader.d0()
                }
                // A JSON null for a required field fails here, while a missing required field
                // fails only after the object ends.
                0 -> timestamp = longAdapter.fromJson(reader) ?: throw c.m("timestamp", "timestamp",
                        reader)
                1 -> calibrationPercentage = doubleAdapter.fromJson(reader) ?: throw c.m(
                    "calibrationPercentage", "calibrationPercentage", reader)
                2 -> positioningPercentage = doubleAdapter.fromJson(reader) ?: throw c.m(
                    "positioningPercentage", "positioningPercentage", reader)
                // isPositionLocked, calibrated and lanlezaSessionId may be JSON null or absent,
                // and both cases leave them null.
                3 -> isPositionLocked = nullableBooleanAdapter.fromJson(reader)
                4 -> calibrated = nullableBooleanAdapter.fromJson(reader)
                5 -> location = rocAdapter.fromJson(reader) ?: throw c.m("location", "location",
                        reader)
                6 -> lanlezaSessionId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.h()
        // timestamp, both percentages and location are required. Arguments are evaluated in order,
        // so the first unset one in this list is the one reported.
        return AnalyticsLocationPayload(
            timestamp = timestamp ?: throw c.g("timestamp", "timestamp",
                reader),
            calibrationPercentage = calibrationPercentage ?: throw
                c.g("calibrationPercentage", "calibrationPercentage",
                    reader),
            positioningPercentage = positioningPercentage ?: throw
                c.g("positioningPercentage", "positioningPercentage",
                    reader),
            isPositionLocked = isPositionLocked,
            calibrated = calibrated,
            location = location ?: throw c.g("location", "location",
                    reader),
            lanlezaSessionId = lanlezaSessionId
        )
    }

    @Suppress("OVERRIDE_DEPRECATION")override fun toJson(writer: C, value_: AnalyticsLocationPayload?) {
        // A null payload is rejected rather than written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        // Every property name is written on each call, whatever its value, including null.
        writer.t("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.t("calibrationPercentage")
        doubleAdapter.toJson(writer, value_.calibrationPercentage)
        writer.t("positioningPercentage")
        doubleAdapter.toJson(writer, value_.positioningPercentage)
        writer.t("isPositionLocked")
        nullableBooleanAdapter.toJson(writer, value_.isPositionLocked)
        writer.t("calibrated")
        nullableBooleanAdapter.toJson(writer, value_.calibrated)
        writer.t("location")
        rocAdapter.toJson(writer, value_.location)
        writer.t("lanlezaSessionId")
        nullableStringAdapter.toJson(writer, value_.lanlezaSessionId)
        writer.i()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AnalyticsLocationPayload)"
}
