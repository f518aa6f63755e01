/*
 * Resolves resource hub redirections cache-first: the local map is tried, and any error from it
 * switches to the remote call.
 */
package com.miroro.sparkdriver.data.driverResources

import com.miroro.sparkdriver.data.model.resourcesHub.ResourceHubRedirectionRequest
import com.miroro.sparkdriver.data.model.resourcesHub.ResourceHubRedirectionResponse
import io.reactivex.Single

class DriverResourcesRepository(
    private val remoteDataSource : DriverResourcesRemoteDataSource,
    private val localDataSource: DriverResourcesLocalDataSource
):DriverResourcesRepositoryContract {

    override fun getRedirectionUrl(payload: ResourceHubRedirectionRequest): Single<ResourceHubRedirectionResponse> {
        return localDataSource.fetchRedirectionUrl(payload)
            .onErrorResumeNext{
                // A successful response is saved under the same payload, so later equal requests
                // skip the network. Remote failures are not cached and reach the caller.
                return@onErrorResumeNext remoteDataSource.getResourceHubRedirection(payload).doOnSuccess {
                    localDataSource.persistRedirectionUrl(payload,it)
                }
            }
    }
}
