/*
 * Holds the entries to encrypt, a pattern and a Base64 X.509 key, printable as JSON-like text.
 */
package com.miroro.spark.encodeutil.data

class EncodeRequest(
    val requestMap: Map<Int, String>,
    val pattern: String,
    val key: String
) {
    private val sb = StringBuilder()

    override fun toString() = sb.run {
        // Clearing the reused builder keeps repeated calls from accumulating text.
        setLength(0)
        append("{")
        append("\"requestMap\": " + "\"${requestMap.entries.joinToString()}\",")
        append("\"pattern\": " + "\"$pattern\",")
        append("\"key\": " + "\"$key\"")
        append("}")
        toString()
    }
}
