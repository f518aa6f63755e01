package com.miroro.sparkdriver.data.model.resourcesHub

/**
 * Body of the resources hub sign-in call; also the key of the local cache of its answers.
 */
data class ResourceHubRedirectionRequest(
    val userId: String,
    val driverId: String,
    val driverMarket: String,
    val alertEntityId: String? = null,
    val categoryName: String? = null
)
