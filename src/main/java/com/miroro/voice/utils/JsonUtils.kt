/*
 * Converts maps, lists and single objects to JSON strings and back with Moshi, building a fresh
 * Moshi with reflective Kotlin adapters on each call. Writers return the string. Readers turn any
 * decoding exception, such as malformed JSON or a type mismatch, into null.
 */
package com.miroro.voice.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Types

object JsonUtils {
    @Suppress("UNCHECKED_CAST")
    private fun <K1, V> getHashMapAdapter(clazzA: Class<K1>, clazzB: Class<V>): JsonAdapter<Map<K1, V>> {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // Types.newParameterizedType describes Map<K1, V>, so Moshi picks adapters for both key
        // and value. The unchecked cast only restores the generic type.
        return moshi.adapter<Map<*, *>>(
            Types.newParameterizedType(
                Map::class.java, clazzA, clazzB
            )) as JsonAdapter<Map<K1, V>>
    }

    private fun <K1> getListAdapter(clazzA: Class<K1>): JsonAdapter<List<K1>> {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // MutableList is java.util.List at runtime, so this adapter serves List<K1>.
        return moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java, clazzA
            )
        )
    }

    fun <K1, V> convertHashMapToJson(clazzA: Class<K1>, clazzB: Class<V>, data: Map<K1, V>) =
        getHashMapAdapter<K1, V>(clazzA, clazzB).toJson(data)

    fun <K1> convertListToJson(clazzA: Class<K1>, data: List<K1>) =
        getListAdapter<K1>(clazzA).toJson(data)

    fun <T> convertObjectToJsonString(clazz: Class<T>, data: T?) =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(
            clazz
        ).toJson(data)

    fun <K1, V> getHashMapFromJson(clazzA: Class<K1>, clazzB: Class<V>, json: String): Map<K1, V>? {
        // The adapter is created outside the try, so a class Moshi cannot adapt throws here
        // instead of returning null. The same holds for the other readers.
        val hashMapAdapter = getHashMapAdapter<K1, V>(clazzA, clazzB)
        return try {
            hashMapAdapter.fromJson(json)
        } catch (e: Exception) {
            null
        }
    }

    fun <K1> getListFromJson(clazzA: Class<K1>, json: String): List<K1>? {
        val listAdapter = getListAdapter<K1>(clazzA)
        return try {
            listAdapter.fromJson(json)
        } catch (e: Exception) {
            null
        }
    }

    fun <T> getObjectFromJson(clazz: Class<T>, json: String): T? {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val objectAdapter: JsonAdapter<T> = moshi.adapter(
            clazz
        )
        return try {
            objectAdapter.fromJson(json)
        } catch (e: Exception) {
            null
        }
    }
}
