/*
 * Holds one parsed conversation reply: intent, response and list types, short and long text,
 * entities, raw payload and actions, where every field may be null.
 */
package com.miroro.voice.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConverseResponse(

    val intentName: String?,

    val responseType: String?,

    val listType: String?,

    val shortText: String?,

    val longText: String?,

    val entities: Map<String, Any?>?,

    val rawResponse: Map<String, Any?>?,

    val metadataAction: List<String>?,

    val followupAction: List<FollowupAction>?,
)
