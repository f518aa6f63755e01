package com.evreren.mobile_sdk.block

import org.json.JSONObject

/**
 * A response the SDK's server sends instead of the requested one when it blocks a request. Only a
 * body that carries block cookies is one (blockCookies stays null otherwise).
 */
class BlockResponse(json: JSONObject) {
    val blockCookies: List<BlockCookie>? = json.optJSONArray("blockCookies")?.let { array ->
        (0 until array.length()).map { array.getJSONObject(it) }.map { BlockCookie(it.getString("name"), it.getString("value")) }
    }

    class BlockCookie(val name: String, val value: String)
}
