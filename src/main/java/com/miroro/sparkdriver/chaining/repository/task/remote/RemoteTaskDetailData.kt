/*
 * Carries task updates and lookups to the server side, split between direct API calls and deferred
 * work. Loaded locations and comms contact info go through the REST services and are passed
 * through the captcha extension with PXManager, while order lines use the trip executor service
 * without it. Proof-of-delivery status goes to a schedule interactor. Return-associate and
 * rejection updates are queued with WorkManager through their worker classes, and their
 * Completables finish once the enqueue call returns.
 */
package com.miroro.sparkdriver.chaining.repository.task.remote

import androidx.work.WorkManager

import com.miroro.sparkdriver.data.model.DeliveryStatus
import com.miroro.sparkdriver.data.model.chaining.loadedLocation.LoadedLocationRequest
import com.miroro.sparkdriver.data.model.chaining.loadedLocation.LoadedLocationResponse
import com.miroro.sparkdriver.data.model.chaining.returns.TaskReturnUpdateRequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.trip.RejectRequest
import com.miroro.sparkdriver.data.model.comms.CommsContactInfo
import com.miroro.sparkdriver.data.model.orderLine.OrderLineRequest
import com.miroro.sparkdriver.data.model.orderLine.OrderLineResponse
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.rest.TripExecutorApiService
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionWorker
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateScheduleInteractor
import com.miroro.sparkdriver.workManager.chaining.tasks.returnassociatecapture.ReturnAssociateCaptureWorker

import io.reactivex.Completable
import io.reactivex.Single

class RemoteTaskDetailData constructor(
    private val orchestratorApiService: OrchestratorApiService,
    private val tripExecutorApiService: TripExecutorApiService,
    private val podUpdateScheduleInteractor: PODUpdateScheduleInteractor,
    private val workManager: WorkManager,
    private val pxManager: PXManager
) {

    fun postTaskPODDetails(deliveryStatus: DeliveryStatus): Completable {
        // Returns the interactor's Completable as it is, so the interactor decides when the update
        // actually runs.
        return podUpdateScheduleInteractor.schedule(deliveryStatus)
    }

    fun fetchLoadedLocation(loadedLocationReq: LoadedLocationRequest): Single<List<LoadedLocationResponse>> {
        // The captcha wrap with PXManager applies here and in getCommsContactInfo, but not to
        // getOrderLinesInfo, which is returned unwrapped.
        return tripExecutorApiService.fetchLoadedLocation(loadedLocationReq).captcha(pxManager)
    }

    fun getOrderLinesInfo(requestBody: OrderLineRequest): Single<List<OrderLineResponse>> {
        return tripExecutorApiService.getOrderLinesByTaskIds(requestBody)
    }

    fun doTaskReturnUpdate(
        request: TaskReturnUpdateRequest,
        stopId: String
    ): Completable = Completable.fromAction {
        // fromAction defers the enqueue until subscription, so calling this without subscribing
        // queues nothing. An exception thrown by enqueue becomes the Completable's error.
        ReturnAssociateCaptureWorker.enqueue(workManager, request, stopId)
    }

    fun postTaskRejected(rejectRequest: RejectRequest): Completable = Completable.fromAction {
        // As in doTaskReturnUpdate, the rejection is queued only when the Completable is
        // subscribed.
        RejectionWorker.enqueue(workManager, rejectRequest)
    }

    fun getCommsContactInfo(commsId: String): Single<CommsContactInfo> {
        return orchestratorApiService.getContactInfo(commsId).captcha(pxManager)
    }
}
