/*
 * Converts CoordinatePair objects to and from JSON objects with numeric keys x and y, sharing one
 * primitive double adapter for both. fromJson records which keys were seen as cleared bits in
 * mask0. If both keys were seen, it calls the constructor directly. Otherwise it uses the
 * default-argument constructor, cached in constructorRef, so that missing coordinates take
 * CoordinatePair's defaults. toJson always writes x and then y.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

class CoordinatePairJsonAdapter(moshi: Moshi) : JsonAdapter<CoordinatePair>() {
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("x", "y"))
            
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "x")

    @Volatile
    private var constructorRef: Constructor<CoordinatePair>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CoordinatePair").append(')')
    }

    override fun fromJson(reader: JsonReader): CoordinatePair {
        // Placeholder values: when a key is absent its bit stays set, and the default-argument
        // constructor uses CoordinatePair's own default, not this value.
        var x: Double? = 0.0
        var y: Double? = 0.0
        // A cleared bit marks a field read from JSON; set bits fall back to constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    x = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
                    // Clearing bit 0 marks x as read from JSON.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    y = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
                    // Clearing bit 1 marks y as read from JSON.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"x":1.5,"y":2} clears bits 0 and 1, giving 0xfffffffc and the direct
        // constructor. {"x":1.5} leaves 0xfffffffe, so the fallback runs and y becomes its default
        // of 0.0.
        if (mask0 == 0xfffffffc.toInt()) {
            return CoordinatePair(
                    x = x as Double,
                    y = y as Double
                    )
        } else {
            // Looked up once by reflection through the parameter list (double, double, int mask,
            // marker) and then reused from constructorRef on later calls.
            val localConstructor: Constructor<CoordinatePair> = this.constructorRef
                    ?: CoordinatePair::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
                            Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Arguments must follow the looked-up parameter order: x, y, the mask, and null for
            // the marker.
            return localConstructor.newInstance(
                    x,
                    y,
                    mask0,
                    null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CoordinatePair?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x")
        doubleAdapter.toJson(writer, value_.x)
        writer.name("y")
        doubleAdapter.toJson(writer, value_.y)
        writer.endObject()
    }
}
