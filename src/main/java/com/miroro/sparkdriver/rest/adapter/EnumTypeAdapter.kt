/*
 * Reads and writes an enum as a JSON string for Gson, while each subclass supplies the lookup
 * maps, fallback constant and log text. read peeks at the token, resolves strings through the
 * uppercased name map and returns defaultValue for anything else after logging it. write looks up
 * the constant's serialized name in the reverse map.
 */
package com.miroro.sparkdriver.rest.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.miroro.sparkdriver.util.LogMessagesUtil
import java.util.Locale

abstract class EnumTypeAdapter<T : Enum<T>> : TypeAdapter<T>() {

    abstract val tag: String
    abstract val defaultValue: T
    abstract val errorMsg: String
    abstract val enumValues: Pair<Map<String, T>, Map<T, String>>

    override fun read(reader: JsonReader): T? {
        val tokenType = reader.peek()
        return if (tokenType == JsonToken.STRING) {
            getEnumInstance(reader)
        } else {
            printMisleadingValue(tokenType, reader)
            defaultValue
        }
    }

    private fun getEnumInstance(reader: JsonReader): T {
        val str = reader.nextString()
        // A string with no entry, e.g. a name the enum does not list, yields defaultValue rather
        // than an exception.
        return nameToConstantMap[str.uppercase(Locale.ENGLISH)] ?: defaultValue
    }

    /**
     * Print the Log Error for a token that is not a string, consuming its value if it is a null, boolean or number.
     * @param reader the [JsonReader] which value is being tried to read.
     */
    private fun printMisleadingValue(tokenType: JsonToken, reader: JsonReader) {
        val printableValue = when(tokenType) {
            JsonToken.NULL -> {
                reader.nextNull()
                JsonToken.NULL.name
            }
            JsonToken.BOOLEAN -> reader.nextBoolean().toString()
            // Numbers are taken with nextString so the value is consumed and logged as written;
            // tokens such as an object or array start are not read here.
            JsonToken.NUMBER -> reader.nextString()
            else -> "No value was read..."
        }
        LogMessagesUtil.printErrorLog(tag, "$errorMsg // GSON output: JsonToken: ${tokenType.name} - Value: $printableValue")
    }

    override fun write(writer: JsonWriter, obj: T?) {
        obj?.let {
            // let returns the writer, so the elvis branch runs only when obj itself is null.
            writer.value(constantToNameMap[it])
        } ?: writer.nullValue()
    }

    private val nameToConstantMap: Map<String, T>
        get() = enumValues.first

    private val constantToNameMap: Map<T, String>
        get() = enumValues.second
}
