/*
 * Fetches tote and container data for a trip or task and sends container changes back. Each
 * fetched tote is tagged in place with its task id and the caller's trip id, so it can be stored
 * and grouped locally. Updates are first saved through UpdateContainerRepository and then queued
 * to UpdateContainerWorker as JSON. Deletes call the trip executor API directly.
 */
package com.miroro.sparkdriver.data.tote

import androidx.work.WorkManager
import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.tote.ContainerInfo
import com.miroro.sparkdriver.data.model.tote.ContainerRequest
import com.miroro.sparkdriver.data.tote.containers.UpdateContainerRepository
import com.miroro.sparkdriver.data.trip.local.LocalTripData
import com.miroro.sparkdriver.rest.ApiService
import com.miroro.sparkdriver.rest.TripExecutorApiService
import com.miroro.sparkdriver.workManager.updatecontainer.UpdateContainerWorker
import io.reactivex.CompletableSource
import io.reactivex.Single

class RemoteToteData(
    private val apiService: ApiService,
    private val workManager: WorkManager,
    private val localTripData: LocalTripData,
    private val updateContainerRepository: UpdateContainerRepository,
    private val gson: Gson,
    private val tripExecutorApiService: TripExecutorApiService
) {

    fun getContainersForTask(tripId: String, taskId: String): Single<ContainerInfo> =
        apiService.getContainerInfoByTaskId(taskId).mapContainerInfoForTask(tripId)

    fun getContainersForTrip(tripId: String, refresh: Boolean = false): Single<ContainerInfo> =
        apiService.getContainerInfoByTripId(tripId, refresh).mapContainerInfoForTrip(tripId)

    /**
     * The worker is queued only after saveContainerRequest completes; if saving fails, neither the
     * trip date nor the worker is touched.
     */
    fun updateContainerInfo(tripId: String, containerRequest: ContainerRequest) =
        updateContainerRepository.saveContainerRequest(tripId, containerRequest)
            .andThen(CompletableSource { emitter ->
                localTripData.updateTripModifiedDate(tripId)
                // The explicit class keeps the JSON shaped as a ContainerRequest, which is the
                // form the worker receives.
                val strContainerRequest = gson.toJson(containerRequest, ContainerRequest::class.java)
                UpdateContainerWorker.enqueue(workManager, tripId, strContainerRequest)
                emitter.onComplete()
            })

    /**
     * Unlike updateContainerInfo, this is sent at once with no local save or worker, and the trip
     * date is stamped only after the server call succeeds.
     */
    fun deleteContainerInfo(tripId: String, containerRequest: ContainerRequest) =
        tripExecutorApiService.updateContainer(containerRequest)
            .andThen(CompletableSource { emitter ->
                localTripData.updateTripModifiedDate(tripId)
                emitter.onComplete()
            })

    /**
     * Mutates the totes inside the emitted ContainerInfo and re-emits the same object. The task id
     * comes from the enclosing delivery task and the trip id from the caller.
     */
    private fun Single<ContainerInfo>.mapContainerInfoForTrip(tripId: String) =
        map { containerInfo ->
            containerInfo.deliveryTasks.forEach { task ->
                task.totes.forEach { tote ->
                    tote.taskId = task.taskId
                    tote.tripId = tripId
                }
            }
            containerInfo
        }

    /**
     * Same tagging as mapContainerInfoForTrip; the trip id is the one passed to
     * getContainersForTask.
     */
    private fun Single<ContainerInfo>.mapContainerInfoForTask(tripId: String) =
        map { containerInfo ->
            containerInfo.deliveryTasks.forEach { task ->
                task.totes.forEach { tote ->
                    tote.taskId = task.taskId
                    tote.tripId = tripId
                }
            }
            containerInfo
        }
}
