/*
 * Lets Room store Batch.params as a JSON text column, converting Map<String, Any> both ways
 * through one lazily built Moshi instance.
 */
package com.miroro.compassSDK.analytics.analyticsImpl.analytics.db

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.miroro.voice.analytics.db.NumberAdapter
import java.lang.reflect.ParameterizedType

class MapConverter {

    @TypeConverter
    fun fromString(value: String): Map<String, Any> {
        // Unparseable text, or a literal JSON null, reads as an empty map instead of failing the
        // query.
        return try {
            moshi.adapter<Map<String, Any>>(mapType).fromJson(value) ?: emptyMap()
        } catch (e: Exception) {
            emptyMap()
        }
    }

    @TypeConverter
    fun toString(value: Map<String, Any>): String {
        return moshi.adapter<Map<String, Any>>(mapType).toJson(value)
    }

    companion object {
        val moshi: Moshi by lazy {
            // Untyped JSON numbers decode as Double, hence the NumberAdapter registered for
            // Double.
            Moshi.Builder()
                .add(Double::class.java, NumberAdapter())
                .build()

        }

        val mapType: ParameterizedType by lazy {
            Types.newParameterizedType(
                Map::class.java, String::class.java, Any::class.java
            )
        }
    }
}
