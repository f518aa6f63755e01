package me.lanleza.internal.infra.serializerJson

import androidx.annotation.Keep

import com.facebook.common.internal.o

import kotlinx.serialization.json.JsonElement

@Keep
@JvmInline
internal value class JsonableString(val value: String) : Jsonable {

    /**
     * The string value is wrapped as is, with no trimming or escaping here.
     */
    override fun toJsonElement(): JsonElement = o.b(value)

    companion object {
        private const val serialVersionUID: Long = 1
    }
}
