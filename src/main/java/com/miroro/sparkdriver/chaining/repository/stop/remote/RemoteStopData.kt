/*
 * Sends stop-related calls to the trip executor API and queues stop status and rejection updates
 * as WorkManager jobs. Parking bay reads go through the captcha extension with PXManager. ETA
 * requests and parking bay submissions go straight to the API service. The status and rejection
 * posts are wrapped in Completable.fromAction, so nothing is enqueued until subscription.
 */
package com.miroro.sparkdriver.chaining.repository.stop.remote

import androidx.work.WorkManager
import com.miroro.sparkdriver.data.model.chaining.tripDetail.latesteta.LatestETA
import com.miroro.sparkdriver.data.model.chaining.tripDetail.latesteta.LatestETARequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.ChainParkingBaySubmitRequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.ParkingBayInfoResponse
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopUpdateRequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.trip.RejectRequest
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.TripExecutorApiService
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionWorker
import com.miroro.sparkdriver.workManager.chaining.stops.StopStatusUpdateInteractor
import com.miroro.sparkdriver.workManager.chaining.stops.StopStatusWorker
import io.reactivex.Completable
import io.reactivex.Single

class RemoteStopData(private val workManager: WorkManager,
                     private val apiService: TripExecutorApiService,
                     private val interactor: StopStatusUpdateInteractor,
                     private val pxManager: PXManager) {

    fun fetchParkingBayInfo(tripId: String, stopId: String): Single<ParkingBayInfoResponse> {
        // The API Single passes through the captcha extension with pxManager before reaching the
        // caller.
        return apiService.getParkingBayInfo(tripId, stopId).captcha(pxManager)
    }

    /**
     * Both ids are packed into a LatestETARequest body rather than sent as separate parameters.
     */
    fun latestETA(tripId: String, lastCompletedStopId: String): Single<LatestETA> {
        val latestETARequest = LatestETARequest(tripId, lastCompletedStopId)
        return apiService.latestETA(latestETARequest)
    }

    fun postRejectStatus(rejectRequest: RejectRequest) = Completable.fromAction{
        RejectionWorker.enqueue(workManager, rejectRequest)
    }

    /**
     * Queues the StopStatusWorker job first and then hands the same request to the interactor. If
     * enqueueing throws, the interactor is not called and the Completable errors.
     */
    fun postStopStatus(stopUpdateRequest: StopUpdateRequest): Completable = Completable.fromAction{
        StopStatusWorker.enqueue(workManager, stopUpdateRequest)
        interactor.postStopStatusEnqueue(stopUpdateRequest)
    }

    /**
     * Returned as the API service gives it, without the captcha wrapping used by
     * fetchParkingBayInfo.
     */
    fun submitParkingBayInfo(parkingBayRequest: ChainParkingBaySubmitRequest): Completable {
        return apiService.submitParkingBayInfo(parkingBayRequest)
    }
}
