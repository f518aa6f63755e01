/*
 * Requests a resource hub redirection from the orchestrator service for the given payload and
 * passes the result through the captcha extension with pxManager. The result is returned as a
 * Single, which the repository uses as its network fallback.
 */
package com.miroro.sparkdriver.data.driverResources

import com.miroro.sparkdriver.data.model.resourcesHub.ResourceHubRedirectionRequest
import com.miroro.sparkdriver.data.model.resourcesHub.ResourceHubRedirectionResponse
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import io.reactivex.Single

class DriverResourcesRemoteDataSource(
    private val orchestratorApiService: OrchestratorApiService,
    private val pxManager: PXManager
) {
    fun getResourceHubRedirection(payload: ResourceHubRedirectionRequest) : Single<ResourceHubRedirectionResponse> {
        return orchestratorApiService
            .getResourceHubRedirection(payload)
            .captcha<ResourceHubRedirectionResponse>(pxManager)
    }
}
