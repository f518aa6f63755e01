/*
 * Parcelable data holder for client, item, search, login and session state that Moshi serializes;
 * client, loginStatus, greetingMessageGeneration and isAssociate have defaults, used when JSON
 * omits those keys.
 */
package com.miroro.voice.api

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SparkyAssistantContext constructor(
    val client: String = "Android",
    val itemId: String?,
    var appContextStack: List<Map<String, String>>,
    val searchTerm: String?,
    val categoryPath: String?,
    val filters: String?,
    val loginStatus: String = "NON_LOGGED_IN",
    var greetingMessageGeneration: Boolean? = null,
    var sessionId: String,
    var isAssociate: Boolean = true,
    var walmartPlusStatus: String?
) : Parcelable
