package com.miroro.sparkdriver.data.model.resourcesHub

/**
 * The signed-in resources hub address to open for the driver.
 */
data class ResourceHubRedirectionResponse(
    val url: String,
    val uuid: String? = null
)
