/*
 * Builds two lookup maps between an enum's constants and their string keys, where each key is the
 * constant's Gson SerializedName value if it has one, else its name.
 */
package com.miroro.sparkdriver.data.model.enumUtils

import com.google.gson.annotations.SerializedName

import java.util.HashMap

inline fun <reified C : Enum<C>> convertEnumValuesToMap(): Pair<Map<String, C>, Map<C, String>> {
    val fromStringMap = HashMap<String, C>()
    val toStringMap = HashMap<C, String>()

    enumValues<C>().forEach {
        // For example, a constant X annotated @SerializedName("x") gets the key "x"; if two
        // constants share a key, the later one replaces the earlier in fromStringMap.
        val key = getSerializedNameOrNull(C::class.java, it.toString())?.value ?: it.name
        fromStringMap[key] = it
        toStringMap[it] = key
    }

    return Pair(fromStringMap, toStringMap)
}

/**
 * A field name that does not exist yields null rather than an exception.
 */
fun <C : Enum<C>> getSerializedNameOrNull(clazz: Class<C>, fieldName: String): SerializedName? {
    try {
        return clazz.getField(fieldName).getAnnotation(SerializedName::class.java)
    } catch (e: NoSuchFieldException) {
        return null
    }
}
