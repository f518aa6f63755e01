/*
 * Declares the single redirection lookup that DriverResourcesRepository fulfils, so callers depend
 * on this contract instead of the data sources.
 */
package com.miroro.sparkdriver.data.driverResources

import com.miroro.sparkdriver.data.model.resourcesHub.ResourceHubRedirectionRequest
import com.miroro.sparkdriver.data.model.resourcesHub.ResourceHubRedirectionResponse
import io.reactivex.Single

interface DriverResourcesRepositoryContract {
    fun getRedirectionUrl(payload: ResourceHubRedirectionRequest): Single<ResourceHubRedirectionResponse>
}
