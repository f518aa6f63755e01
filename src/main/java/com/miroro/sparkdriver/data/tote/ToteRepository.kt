/*
 * Combines the remote and local tote sources. Task reads fetch remotely and then merge locally.
 * Trip reads return the raw remote result, which callers pass separately to mapContainerInfo.
 * Updates change local rows first and then queue the remote update; deletes call the server first
 * and mark local rows only after it succeeds.
 */
package com.miroro.sparkdriver.data.tote

import com.miroro.sparkdriver.data.model.tote.ContainerInfo
import com.miroro.sparkdriver.data.model.tote.ContainerRequest
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.data.model.tote.ToteStatus
import io.reactivex.Completable
import io.reactivex.Single

class ToteRepository(
    private val toteLocalData: ToteLocalData,
    private val remoteToteData: RemoteToteData
) {

    /**
     * The local merge runs only after the remote fetch succeeds, on whatever thread the flatMap
     * runs on.
     */
    fun getContainersForTask(tripId: String, taskId: String) =
        remoteToteData.getContainersForTask(tripId, taskId)
            .flatMap { toteLocalData.getContainersForTask(taskId, it) }

    fun getContainersForTrip(tripId: String, refresh: Boolean = false): Single<ContainerInfo> =
            remoteToteData.getContainersForTrip(tripId, refresh)

    fun mapContainerInfo(containerInfo: ContainerInfo, tripId: String): Single<Map<String, List<Tote>>> {
        return toteLocalData.getContainersForTrip(tripId, containerInfo)
    }

    /**
     * fromAction defers the clear until subscription.
     */
    fun deleteTotes(): Completable = Completable.fromAction { toteLocalData.deleteTotes() }

    fun deleteTotesForTrip(tripId: String): Completable =
        Completable.fromAction { toteLocalData.deleteTotesForTrip(tripId) }

    fun deleteTotesByToteId(
        toteIds: List<String>,
        tripId: String,
        taskId: String,
        orderId: String
    ): Completable {
        // Each id is used as both toteId and containerBarcode, marked DELETED.
        val totes = toteIds.map {
            Tote(
                toteId = it,
                status = ToteStatus.DELETED,
                containerBarcode = it
            )
        }
        // All the ids go into one delivery task for the given task and order.
        val taskList = listOf(TaskWithTotes(taskId, totes, orderId))
        val containerRequest = ContainerRequest(
            eventTime = System.currentTimeMillis(),
            deliveryTasks = taskList
        )
        // Local rows are marked DELETED only after the server call completes, so a failed call
        // leaves them unchanged.
        return remoteToteData.deleteContainerInfo(tripId, containerRequest)
            .doOnComplete { toteLocalData.updateContainer(containerRequest) }
    }

    fun updateContainer(tripId: String, containerRequest: ContainerRequest): Completable {
        // This local write happens at call time, even if the returned Completable is never
        // subscribed or later fails.
        toteLocalData.updateContainer(containerRequest)
        return remoteToteData.updateContainerInfo(tripId, containerRequest)
    }
}
