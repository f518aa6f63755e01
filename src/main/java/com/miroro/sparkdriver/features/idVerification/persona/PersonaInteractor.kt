/*
 * Wraps the ID verification backend calls as Rx sources. A status fetch and a completion post go
 * through the orchestrator service, and a per-stop status update goes through the trip executor
 * service. Clearing the driver cache goes through the cache repository. The analytics hooks on the
 * two Singles run on each subscription, so a resubscribed retry logs its request again, along with
 * its result or error.
 */
package com.miroro.sparkdriver.features.idVerification.persona

import com.miroro.sparkdriver.data.cache.CacheRepository
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopType
import com.miroro.sparkdriver.data.model.idVerification.IdVerificationDmsRequest
import com.miroro.sparkdriver.data.model.idVerification.IdVerificationDmsResponse
import com.miroro.sparkdriver.data.model.idVerification.IdVerificationRequest
import com.miroro.sparkdriver.data.model.idVerification.IdVerificationType
import com.miroro.sparkdriver.data.model.idVerification.IdvStatusUpdateRequest
import com.miroro.sparkdriver.data.model.idVerification.IdvStatusUpdateResponse
import com.miroro.sparkdriver.features.idVerification.common.IdFlowType
import com.miroro.sparkdriver.features.idVerification.persona.analytics.PersonaAnalytics
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.rest.TripExecutorApiService

import io.reactivex.Completable
import io.reactivex.Single

class PersonaInteractor(
    private val orchestratorApiService: OrchestratorApiService,
    private val cacheRepository: CacheRepository,
    private val tripExecutorApiService: TripExecutorApiService,
    private val personaAnalytics: PersonaAnalytics
) {
    /**
     * tripId and stopId default to null and are used only for analytics. The request body carries
     * just the two driver ids, and the type is passed beside it.
     */
    fun getIdVerificationStatus(
        driverUUID: String,
        driverUserId: String,
        idVerificationType: IdVerificationType,
        tripId: String? = null,
        stopId: String? = null
    ): Single<IdVerificationDmsResponse> {
        val body = IdVerificationDmsRequest(driverUUID, driverUserId)
        return orchestratorApiService.getIdVerificationStatus(idVerificationType, body)
            .doOnSubscribe {
                personaAnalytics.getIdVerificationStatusRequest(driverUUID, idVerificationType, tripId, stopId)
            }
            .doOnSuccess {
                personaAnalytics.getIdVerificationStatusResult(driverUUID, idVerificationType, tripId, stopId, it)
            }.doOnError {
                personaAnalytics.getIdVerificationStatusError(driverUUID, idVerificationType, tripId, stopId, it)
            }
    }

    /**
     * driverUUID and requestId go into the call itself, not into the request body.
     */
    fun sendIdVerificationCompleteStatus(
        flowType: IdFlowType,
        driverUUID: String,
        requestId: String,
        timestamp: String
    ): Completable {
        // The request's type comes from flowType.type; unlike the other calls, this one logs no
        // analytics.
        val request = IdVerificationRequest(type = flowType.type, timestamp = timestamp)
        return orchestratorApiService.postIdVerificationStatus(driverUUID, requestId, request)
    }

    /**
     * Clears only the driver cache, via the cache repository.
     */
    fun clearCache(): Completable =
        cacheRepository.removeDriverCache()

    fun updateIdVerificationStatus(
        tripId: String,
        stopId: String,
        stopType: StopType,
        idVerificationType: IdVerificationType
    ): Single<IdvStatusUpdateResponse> {
        // The same request object is sent and given to each analytics call, so the logged fields
        // match what was sent.
        val request = IdvStatusUpdateRequest(
            tripId = tripId,
            stopId = stopId,
            stopType = stopType,
            type = idVerificationType)

        return tripExecutorApiService.updateIdVerificationStatus(request)
            .doOnSubscribe {
                personaAnalytics.updateIdVerificationStatusRequest(request)
            }
            .doOnSuccess {
                personaAnalytics.updateIdVerificationStatusResult(request, it)
            }
            .doOnError {
                personaAnalytics.updateIdVerificationStatusError(request, it)
            }
    }
}
