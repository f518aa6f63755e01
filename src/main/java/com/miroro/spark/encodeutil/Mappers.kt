/*
 * Serializes an EncodeRequest's map into a brace-wrapped byte array, with each entry's text
 * produced natively from key, value and a package-derived salt.
 */
package com.miroro.spark.encodeutil

import com.miroro.spark.encodeutil.data.EncodeRequest

fun EncodeRequest.encryptRequest(packageName: String, packageSignature: String): ByteArray {
    val salt = getSalt(packageName, packageSignature)
    val encodedJson = StringBuilder().apply {
        append("{")
        // Entries follow the map's iteration order; an empty map yields "{}".
        requestMap.entries.forEach {
            val data = getEncryptedData(it.key, it.value, salt)
            append(data)
        }
        append("}")
    }
        .toString()
        // Removes a trailing comma before the closing brace
        .replace(",}", "}")
    return encodedJson.toByteArray()
}

private external fun getSalt(packageName: String, packageSignature: String): String

private external fun getEncryptedData(id: Int, payload: String, salt: String): String
