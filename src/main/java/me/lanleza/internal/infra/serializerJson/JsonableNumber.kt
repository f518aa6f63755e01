package me.lanleza.internal.infra.serializerJson

import androidx.annotation.Keep

import com.facebook.common.internal.o

import kotlinx.serialization.json.JsonElement

@Keep
@JvmInline
internal value class JsonableNumber(val value: Number) : Jsonable {

    /**
     * Number subtypes are passed through unchanged; no conversion happens here.
     */
    override fun toJsonElement(): JsonElement = o.a(value)

    companion object {
        private const val serialVersionUID: Long = 1
    }
}
