/*
 * Holds one follow-up action: response text, action type and URL, all nullable.
 */
package com.miroro.voice.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowupAction(

    val response: String?,

    val actionType: String?,

    val actionUrl: String?,
)
