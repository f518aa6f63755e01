/*
 * Reads and writes Roc as a JSON object with optional numeric fields x and y. Both fields share
 * one boxed Double adapter, so a JSON null maps to a Kotlin null. fromJson clears a mask bit for
 * each of the two keys it sees. Only when both appear does it call Roc(x, y) directly; otherwise
 * it uses a mask-taking constructor, found by reflection and cached in a volatile field, so the
 * class fills in whatever was left out. toJson writes x and then y.
 */
package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import java.lang.reflect.Constructor


class RocJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Roc>() {
    @Volatile
    private var constructorRef: Constructor<Roc>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("x", "y"))

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "x")

    @Suppress("OVERRIDE_DEPRECATION")override fun fromJson(reader: JsonReader): Roc {
        var x: Double? = null
        var y: Double? = null
        reader.beginObject()
        // Bits cleared here mark parameters that have defaults and were present in the JSON
        var _mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    x = nullableDoubleAdapter.fromJson(reader)
                    _mask0 = _mask0 and 1.inv()
                }
                1 -> {
                    y = nullableDoubleAdapter.fromJson(reader)
                    _mask0 = _mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bit 1 (x) and bit 2 (y) were both cleared. JSON {"x":1.5} leaves the
        // mask at 0xfffffffe and goes to the reflective constructor instead.
        if (_mask0 == 0xfffffffc.toInt()) {
            return Roc(x, y)
        }
        // The parameter types are boxed Double to match the nullable values that Roc(x, y)
        // accepts, followed by the int mask and the marker class.
        val localConstructor: Constructor<Roc> =
            this.constructorRef ?:
                Roc::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                        Double::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
        // An absent x or y is still null here, but its set mask bit makes the constructor use the
        // class's default for that parameter.
        return localConstructor.newInstance(x, y, _mask0, null)
    }

    @Suppress("OVERRIDE_DEPRECATION")override fun toJson(writer: JsonWriter, value_: Roc?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x")
        nullableDoubleAdapter.toJson(writer, value_.x)
        writer.name("y")
        nullableDoubleAdapter.toJson(writer, value_.y)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Roc)"
}
