/*
 * Builds a Notification from a notification data map by serializing the map to JSON with Gson,
 * optionally rewriting string-encoded lists and objects into real JSON, and parsing the result.
 * Syntax errors during parsing are reported to the analytics manager and turn into null.
 */
package com.miroro.sparkdriver.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.miroro.sparkdriver.analytics.NotificationAnalyticsManager
import com.miroro.sparkdriver.data.model.notification.Notification

class NotificationParserUtils(
    private val gson: Gson,
    private val notificationAnalyticsManager: NotificationAnalyticsManager
) {

    /**
     * Unquotes embedded JSON lists and objects and unescapes quotes
     * so the serialized map can be parsed.
     */
    private fun cleanupListString(jsonString: String): String {
        var cleanedString = jsonString
        // For example, a value serialized as "items":"[1,2]" becomes "items":[1,2].
        if (cleanedString.contains("\"[")) {
            cleanedString = cleanedString.replace("\"[","[")
        }

        if (cleanedString.contains("]\"")) {
            cleanedString = cleanedString.replace("]\"","]")
        }

        // Unescaping runs before the brace steps, so a serialized "{\"a\":1}" first becomes
        // "{"a":1}" and then {"a":1}.
        if (cleanedString.contains("\\\"")) {
            cleanedString = cleanedString.replace("\\\"","\"")
        }

        if (cleanedString.contains("\"{")) {
            cleanedString = cleanedString.replace("\"{","{")
        }

        if (cleanedString.contains("}\"")) {
            cleanedString = cleanedString.replace("}\"","}")
        }

        return cleanedString
    }

    fun parse(data: Map<String, Any>): Notification? {
        return try {
            val json = gson.toJson(data)
            // JSON containing messageMetaData is parsed without cleanup
            val cleanedJson = if (json.contains("messageMetaData", true)) {
                json
            } else {
                cleanupListString(json)
            }
            return gson.fromJson(cleanedJson, Notification::class.java)
        } catch (exception: JsonSyntaxException) {
            notificationAnalyticsManager.pushNotificationParsingException(exception.localizedMessage, data)
            null
        }
    }
}
