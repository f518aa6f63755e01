/*
 * Maps a SparkyAssistantContext field by field onto the request model. JvmName keeps the
 * Java-visible class name SparkyAssistantConfigurationKt.
 */
@file:JvmName("SparkyAssistantConfigurationKt")

package com.miroro.voice.api

import com.miroro.voice.model.sparkyassistant.SparkyAssistantContextRequest

/**
 * Values are copied as they are, with no defaults or checks.
 */
internal fun SparkyAssistantContext.toSparkyAssistantContextRequest() = SparkyAssistantContextRequest(
    client = client,
    itemId = itemId,
    searchTerm = searchTerm,
    categoryPath = categoryPath,
    filters = filters,
    loginStatus = loginStatus,
    greetingMessageGeneration = greetingMessageGeneration,
    sessionId = sessionId,
    isAssociate = isAssociate,
    walmartPlusStatus = walmartPlusStatus
)
