/*
 * Performs one of three actions on the stored target, chosen by type: copy a string map into
 * request headers, clear an item cache, or close an HTTP client engine.
 */
package com.evreren.mobile_sdk.api_data

import com.squareup.workflow1.ui.ItemCache
import io.ktor.client.engine.HttpClientEngine
import io.ktor.http.HeadersBuilder

/** Callback shared by several call sites; [type] selects what it does with [target]. */
class ApiDataCallback(private val target: Any?, private val type: Int) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                // Each entry is appended, so values already set for a key are kept.
                val headers = arg as HeadersBuilder
                @Suppress("UNCHECKED_CAST")
                for ((key, value) in target as HashMap<String, String>) {
                    headers.append(key, value)
                }
            }
            1 -> (target as ItemCache).items.clear()
            else -> (target as HttpClientEngine).close()
        }
    }
}
