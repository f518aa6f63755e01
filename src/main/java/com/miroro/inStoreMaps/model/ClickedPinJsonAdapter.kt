package com.miroro.inStoreMaps.model

import com.squareup.moshi.C
import com.squareup.moshi.G
import com.squareup.moshi.internal.c
import com.squareup.moshi.r
import com.squareup.moshi.u
import java.lang.reflect.Constructor

class ClickedPinJsonAdapter(moshi: G) : r<ClickedPin>() {
    /**
     * Key order fixes the indexes matched in fromJson: "type" is 0, "payload" 1, "data" 2.
     * Reordering the array means renumbering every branch.
     */
    private val options: u.a_2 = u.a_2.a(arrayOf("type", "payload", "data"))
            
    private val stringAdapter: r<String> = moshi.b(String::class.java, emptySet(), "type")
            
    private val pinClickedPayloadAdapter: r<PinClickedPayload> = moshi.b(PinClickedPayload::class.java,
            emptySet(), "payload")
            
    private val nullablePinClickedDataAdapter: r<PinClickedData?> =
            moshi.b(PinClickedData::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<ClickedPin>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ClickedPin").append(')')
    }

    override fun fromJson(reader: u): ClickedPin {
        reader.b()
        var type: String? = null
        var payload: PinClickedPayload? = null
        var data: PinClickedData? = null
        // A cleared bit marks a field read from JSON; set bits fall back to constructor defaults
        var mask0 = -1
        while (reader.n()) {
            when (reader.N(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw c.m("type",
                            "type", reader)
                    // Only type has a default, so only bit 0 is ever cleared.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> payload = pinClickedPayloadAdapter.fromJson(reader) ?: throw c.m("payload",
                        "payload", reader)
                // data is nullable, so an explicit JSON null is kept rather than rejected.
                2 -> data = nullablePinClickedDataAdapter.fromJson(reader)
                -1 -> {
                    reader.X()
                    reader.d0()
                }
            }
        }
        reader.h()
        // 0xfffffffe means type was read, so the plain constructor applies. Otherwise type was
        // absent and takes its declared default.
        if (mask0 == 0xfffffffe.toInt()) {
            return ClickedPin(
                    type = type as String,
                    payload = payload ?: throw c.g("payload", "payload", reader),
                    data = data
                    )
        } else {
            // This constructor takes mask0 after the three fields. Each set bit tells it to use
            // that parameter's default instead of the value passed.
            val localConstructor: Constructor<ClickedPin> = this.constructorRef
                    ?: ClickedPin::class.java.getDeclaredConstructor(String::class.java,
                            PinClickedPayload::class.java, PinClickedData::class.java,
                            Int::class.javaPrimitiveType, c.c).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    type,
                    payload ?: throw c.g("payload", "payload", reader),
                    data,
                    mask0,
                    null
                    )
        }
    }

    override fun toJson(writer: C, value_: ClickedPin?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.t("type")
        stringAdapter.toJson(writer, value_.type)
        writer.t("payload")
        pinClickedPayloadAdapter.toJson(writer, value_.payload)
        writer.t("data")
        nullablePinClickedDataAdapter.toJson(writer, value_.data)
        writer.i()
    }
}
