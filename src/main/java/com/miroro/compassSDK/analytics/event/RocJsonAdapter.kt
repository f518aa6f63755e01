package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.C
import com.squareup.moshi.G
import com.squareup.moshi.internal.c
import com.squareup.moshi.r
import com.squareup.moshi.u

import java.lang.reflect.Constructor

import kotlin.collections.w

class RocJsonAdapter(
    moshi: G
) : r<Roc>() {
    @Volatile
    private var constructorRef: Constructor<Roc>? = null

    /**
     * x is mask bit 0 and y is bit 1, matching option indices 0 and 1.
     */
    private val options: u.a_2 = u.a_2.a(arrayOf<String>("x", "y"))

    /**
     * One adapter serves both x and y, and each accepts a JSON null.
     */
    private val nullableDoubleAdapter: r<Double?> = moshi.b(Double::class.javaObjectType,
            w.b, "x")

    @Suppress("OVERRIDE_DEPRECATION")override fun fromJson(reader: u): Roc {
        var x: Double? = null
        var y: Double? = null
        reader.b()
        // Bits cleared here mark parameters that have defaults and were present in the JSON
        var _mask0 = -1
        while (reader.n()) {
            when (reader.N(options)) {
                -1 -> {
                    reader.X()
                    reader.d0()
                }
                0 -> {
                    // A null value still clears the bit, so an explicit null replaces the default
                    // while an absent key keeps it.
                    x = nullableDoubleAdapter.fromJson(reader)
                    _mask0 = _mask0 and 1.inv()
                }
                1 -> {
                    y = nullableDoubleAdapter.fromJson(reader)
                    _mask0 = _mask0 and 2.inv()
                }
            }
        }
        reader.h()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were present, so Roc(x, y)
        // is called without reflection.
        if (_mask0 == 0xfffffffc.toInt()) {
            return Roc(x, y)
        }
        val localConstructor: Constructor<Roc> =
            this.constructorRef ?:
                Roc::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                        Double::class.javaObjectType, Int::class.javaPrimitiveType,
                        c.c).also{ this.constructorRef = it }
        // Coordinates whose bit is still set take Roc's declared defaults.
        return localConstructor.newInstance(x, y, _mask0, null)
    }

    @Suppress("OVERRIDE_DEPRECATION")override fun toJson(writer: C, value_: Roc?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.t("x")
        nullableDoubleAdapter.toJson(writer, value_.x)
        writer.t("y")
        nullableDoubleAdapter.toJson(writer, value_.y)
        writer.i()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Roc)"
}
