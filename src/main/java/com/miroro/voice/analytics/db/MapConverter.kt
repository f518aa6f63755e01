package com.miroro.voice.analytics.db

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

/**
 * Helper Converter used by Room to convert Hashmap to Json String
 */
class MapConverter {

    @TypeConverter
    fun fromString(value: String): Map<String, Any>{
        // Null or unparseable JSON reads back as an empty map instead of failing the row.
        return try {
            moshi.adapter<Map<String, Any>>(mapType).fromJson(value) ?: emptyMap()
        } catch (ex: Exception) {
            emptyMap()
        }
    }

    @TypeConverter
    fun toString(value: Map<String, Any>): String {
        return moshi.adapter<Map<String, Any>>(mapType).toJson(value)
    }

    companion object {
        val moshi: Moshi by lazy {
            Moshi.Builder().apply {
                // Numbers inside params decode through NumberAdapter, so whole numbers come back
                // as Long rather than Double.
                add(Double::class.javaObjectType, NumberAdapter())
            }.build()
        }

        val mapType: ParameterizedType by lazy {
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        }
    }
}
