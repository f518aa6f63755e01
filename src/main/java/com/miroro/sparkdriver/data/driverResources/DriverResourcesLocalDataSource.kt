/*
 * Serves resource hub redirection responses from an in-memory map that lasts as long as this
 * instance, and fails for requests not stored yet.
 */
package com.miroro.sparkdriver.data.driverResources

import com.miroro.sparkdriver.data.model.resourcesHub.ResourceHubRedirectionRequest
import com.miroro.sparkdriver.data.model.resourcesHub.ResourceHubRedirectionResponse
import io.reactivex.Completable
import io.reactivex.Single

class DriverResourcesLocalDataSource() {
    // In-memory cache of redirection responses keyed by request
    private val cachedCalls: MutableMap<ResourceHubRedirectionRequest,ResourceHubRedirectionResponse> = mutableMapOf()
    /**
     * A miss is emitted as an error, which the repository uses to fall back to the network.
     */
    fun fetchRedirectionUrl(request: ResourceHubRedirectionRequest) : Single<ResourceHubRedirectionResponse>{
        val res = cachedCalls[request]
        if (res == null){
            return Single.error(Throwable("No data found on local"))
        }
        return Single.just(res)
    }

    /**
     * Stores at call time, not on subscription, and a repeated request replaces the earlier
     * response.
     */
    fun persistRedirectionUrl(request: ResourceHubRedirectionRequest, response : ResourceHubRedirectionResponse): Completable {
        cachedCalls[request] = response
        return Completable.complete()
    }
}
