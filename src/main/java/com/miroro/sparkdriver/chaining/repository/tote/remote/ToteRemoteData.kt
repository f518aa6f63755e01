/*
 * Fetches tote data for delivery tasks from the trip executor API and queues container updates to
 * be sent in the background. fetchTotes wraps the task ids, task info and refresh flag into one
 * request payload, passes the response through captcha(pxManager) and keeps only its delivery task
 * list. updateTotes first hands the request to updateContainerRepository, then serialises it to
 * JSON with Gson and enqueues an UpdateContainerWorker through workManager.
 */
package com.miroro.sparkdriver.chaining.repository.tote.remote

import androidx.work.WorkManager

import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.chaining.tripDetail.totes.ToteRequestPayload
import com.miroro.sparkdriver.data.model.tote.ContainerRequest
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.data.tote.containers.UpdateContainerRepository
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.TripExecutorApiService
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.workManager.updatecontainer.UpdateContainerWorker

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single

class ToteRemoteData(
    private val tripExecutorApiService: TripExecutorApiService,
    private val workManager: WorkManager,
    private val updateContainerRepository: UpdateContainerRepository,
    private val pxManager: PXManager,
    private val gson: Gson
) {

    fun fetchTotes(taskIds: List<String>, taskInfoItemList: List<TaskInfoItem>, forceBackEndRefresh: Boolean): Single<List<TaskWithTotes>> =
        tripExecutorApiService.getTaskWithTotes(ToteRequestPayload(taskIds, taskInfoItemList, forceBackEndRefresh)).captcha(pxManager).map { return@map it.deliveryTasks }

    /**
     * The returned Completable finishes as soon as the worker is enqueued, not when the worker
     * runs. If saveContainerRequest fails, the andThen step is skipped and no worker is enqueued.
     */
    fun updateTotes(taskId: String, request: ContainerRequest, isCustomerPickUp: Boolean = false): Completable =
        updateContainerRepository.saveContainerRequest(taskId, request, isCustomerPickUp)
            .andThen(CompletableSource {
                val containerJson = gson.toJson(request, ContainerRequest::class.java)
                UpdateContainerWorker.enqueue(workManager, taskId, containerJson, isCustomerPickUp)
                it.onComplete()
            })
}
