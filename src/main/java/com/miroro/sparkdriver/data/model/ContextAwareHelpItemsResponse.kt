package com.miroro.sparkdriver.data.model

import com.google.gson.annotations.SerializedName

/**
 * Response wrapper for Context Aware Help items API.
 * Matches the JSON structure: { "menu_items": [...] }
 */
data class ContextAwareHelpItemsResponse(
    @SerializedName("menu_items")
    val menuItems: List<ContextAwareHelpMenuItem>,
)
