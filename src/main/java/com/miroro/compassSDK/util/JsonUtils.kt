/*
 * Converts between JSON text and maps or objects with Moshi. Every public method builds a fresh
 * Moshi instance and adapter, so nothing is cached between calls. The serializing methods let
 * Moshi exceptions propagate. Both parsing methods catch any exception and return null, so callers
 * see malformed JSON and a JSON null the same way.
 */
package com.miroro.compassSDK.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

object JsonUtils {
    /**
     * Builds the parameterized type MutableMap<K, V> from the two classes so that Moshi can handle
     * a generic map despite type erasure.
     */
    private fun <K, V> getHashMapAdapter(clazzA: Class<K>, clazzB: Class<V>): JsonAdapter<Map<K, V>> {
        val moshi = Moshi.Builder().build()
        return moshi.adapter<Map<K, V>>(
            Types.newParameterizedType(
                MutableMap::class.java,
                clazzA,
                clazzB
            )
        )
    }

    fun <K, V> convertHashMapToJson(clazzA: Class<K>, clazzB: Class<V>, data: Map<K, V>): String? {
        val jsonAdapter = getHashMapAdapter(clazzA, clazzB)
        return jsonAdapter.toJson(data)
    }

    fun <T> convertObjectToJsonString(clazz: Class<T>, data: T): String? {
        val moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter(clazz)
        return jsonAdapter.toJson(data)
    }

    fun <K, V> getHashMapFromJson(clazzA: Class<K>, clazzB: Class<V>, json: String): Map<K, V>? {
        val jsonAdapter = getHashMapAdapter(clazzA, clazzB)
        return try {
            jsonAdapter.fromJson(json)
        } catch (e: Exception) {
            null
        }
    }

    fun <T> getObjectFromJson(clazz: Class<T>, json: String): T? {
        val moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter(clazz)
        return try {
            jsonAdapter.fromJson(json)
        } catch (e: Exception) {
            null
        }
    }
}
