package com.miroro.inStoreMaps.model

import com.squareup.moshi.C
import com.squareup.moshi.G
import com.squareup.moshi.internal.c
import com.squareup.moshi.r
import com.squareup.moshi.u

class LocationJsonAdapter(moshi: G) : r<Location>() {
    private val options: u.a_2 = u.a_2.a(arrayOf("zone", "aisle", "section"))
            
    /**
     * One non-null string adapter serves all three keys.
     */
    private val stringAdapter: r<String> = moshi.b(String::class.java, emptySet(), "zone")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Location").append(')')
    }

    override fun fromJson(reader: u): Location {
        reader.b()
        var zone: String? = null
        var aisle: String? = null
        var section: String? = null
        while (reader.n()) {
            when (reader.N(options)) {
                // An explicit null for any key is rejected.
                0 -> zone = stringAdapter.fromJson(reader) ?: throw c.m("zone",
                        "zone", reader)
                1 -> aisle = stringAdapter.fromJson(reader) ?: throw c.m("aisle",
                        "aisle", reader)
                2 -> section = stringAdapter.fromJson(reader) ?: throw c.m("section",
                        "section", reader)
                -1 -> {
                    reader.X()
                    reader.d0()
                }
            }
        }
        reader.h()
        // All three keys are required. The check runs zone, aisle, section, so the first absent
        // one in that order is reported.
        return Location(
                zone = zone ?: throw c.g("zone", "zone", reader),
                aisle = aisle ?: throw c.g("aisle", "aisle", reader),
                section = section ?: throw c.g("section", "section", reader)
        )
    }

    override fun toJson(writer: C, value_: Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.t("zone")
        stringAdapter.toJson(writer, value_.zone)
        writer.t("aisle")
        stringAdapter.toJson(writer, value_.aisle)
        writer.t("section")
        stringAdapter.toJson(writer, value_.section)
        writer.i()
    }
}
