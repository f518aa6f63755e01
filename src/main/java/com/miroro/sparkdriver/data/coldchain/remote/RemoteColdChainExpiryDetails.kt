/*
 * Fetches cold chain cancellation timing from the network. One call asks the orchestrator service
 * about a single trip. The other asks the trip executor service, with task ids and task info items
 * packed into a ColdChainRequest. Both responses pass through the captcha extension with pxManager
 * before reaching callers.
 */
package com.miroro.sparkdriver.data.coldchain.remote

import com.miroro.sparkdriver.data.model.ColdChainDetails
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.coldchain.ColdChainRequest
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.rest.TripExecutorApiService
import com.miroro.sparkdriver.security.PXManager
import io.reactivex.Single

class RemoteColdChainExpiryDetails(
    private val orchestratorApiService: OrchestratorApiService,
    private val tripExecutorApiService: TripExecutorApiService,
    private val pxManager: PXManager
) {

    fun retrieveColdChainCancellationTime(tripId: String): Single<ColdChainDetails> =
        orchestratorApiService.getColdChainCancellationTime(tripId).captcha(pxManager)

    /**
     * This call takes no trip id, so the request is built only from the task ids and their info
     * items.
     */
    fun retrieveColdChainCancellationTimeForChaining(
        taskIds: List<String>,
        requestIdentifiers: List<TaskInfoItem>
    ): Single<ColdChainDetails> =
        tripExecutorApiService.getColdChainCancellationTime(
            ColdChainRequest(
                taskIds, requestIdentifiers
            )
        )
            .captcha(pxManager)
}
