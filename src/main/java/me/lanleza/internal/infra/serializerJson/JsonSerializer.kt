package me.lanleza.internal.infra.serializerJson

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** Server and stored JSON may carry fields the SDK does not read. */
val sdkJson = Json { ignoreUnknownKeys = true }

inline fun <reified T> parseAsJson(json: String): T = sdkJson.decodeFromString(json)

@JvmName("parseReceiverAsJson")
inline fun <reified T> String.parseAsJson(): T = sdkJson.decodeFromString(this)

inline fun <reified T> serializeToJsonString(value: T): String = sdkJson.encodeToString(value)
