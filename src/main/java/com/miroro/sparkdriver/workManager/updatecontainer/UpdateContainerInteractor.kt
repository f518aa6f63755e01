/*
 * Sends a container update to the server and tracks it. The request comes either from a JSON
 * string passed in or from the local repository by key, and is paired with the customer-pickup
 * flag. It is then sent through the API, and the stored request is deleted only after that call
 * completes. Logs and analytics record the request, the result, and errors at both the loading and
 * the sending stage.
 */
package com.miroro.sparkdriver.workManager.updatecontainer

import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.tote.ContainerRequest
import com.miroro.sparkdriver.data.tote.containers.UpdateContainerRepository
import com.miroro.sparkdriver.rest.TripExecutorApiService
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.sparkdriver.workManager.updatecontainer.analytics.UpdateContainerAnalytics
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single

class UpdateContainerInteractor(
    private val tripExecutorApiService: TripExecutorApiService,
    private val analytics: UpdateContainerAnalytics,
    private val updateContainerRepository: UpdateContainerRepository,
    private val logger: LoggerContract,
    private val gson: Gson
) {

    /**
     * requestKey names the stored request and is used for deletion and logging even when request
     * is given; isCustomerPickup is used only when request is non-null, since the repository
     * otherwise supplies its own pair.
     */
    fun updateContainer(requestKey: String, request: String? = null, isCustomerPickup: Boolean = false): Completable {
        return (request?.let {
            Single.just(gson.fromJson(it, ContainerRequest::class.java) to isCustomerPickup)
        } ?: updateContainerRepository.getContainerRequest(requestKey))
            .doOnError {
                logger.printErrorLog(TAG, it, "error in updateContainer for : $requestKey")
                analytics.updateContainerError(requestKey, null, it)
            }
            .flatMapCompletable { containerRequest ->
                logger.printLog(TAG, "post container requestKey : $requestKey containerRequest : $containerRequest")

                analytics.updateContainerRequested(requestKey, containerRequest)

                // andThen subscribes the delete only after the API call completes, so a failed
                // call leaves the stored request in place for a later run.
                tripExecutorApiService.updateContainer(containerRequest.first)
                    .andThen(CompletableSource { observer ->
                        logger.printLog(TAG, "deleteContainerRequest from local requestKey : $requestKey")
                        updateContainerRepository.deleteContainerRequest(requestKey)
                        observer.onComplete()
                    })
                    .doOnComplete {
                        logger.printLog(TAG, "updateContainer doOnComplete : $requestKey")
                        analytics.updateContainerResult(requestKey, containerRequest)
                    }
                    .doOnError {
                        logger.printErrorLog(TAG, it, "error in updateContainer for : $requestKey")
                        analytics.updateContainerError(requestKey, containerRequest, it)
                    }
            }
    }

    fun updateContainerCancelled(tripId: String) {
        analytics.updateContainerCancelled(tripId)
    }

    companion object {
        const val TAG = "UpdateContainerInteractor"
    }
}
