package com.miroro.sparkdriver.data.model

import com.google.gson.annotations.SerializedName

/**
 * Request model for Context Aware Help items API.
 */
data class ContextAwareHelpItemsRequest(
    @SerializedName("driver_user_id")
    val driverUserId: String,
    @SerializedName("sub_category")
    val subCategory: String,
    @SerializedName("app_context")
    val appContext: String = "contextAwareHelp",
)
