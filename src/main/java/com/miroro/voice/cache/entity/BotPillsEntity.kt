/*
 * Immutable bot pill: display text, value and action type, Moshi-serialisable.
 */
package com.miroro.voice.cache.entity

import com.squareup.moshi.JsonClass
import com.miroro.voice.model.BotPillsActionType

@JsonClass(generateAdapter = true)
data class BotPillsEntity(
    val displayText: String,
    val value: String,
    val actionType: BotPillsActionType
)
