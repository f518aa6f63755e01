/*
 * Wraps return-item storage and lookups in RxJava Singles. Items are found by an explicit task id,
 * by the current task from the task repository, or by the current trip from the trip interactor.
 * Each Single is lazy, so no database work runs until it is subscribed.
 */
package com.miroro.sparkdriver.features.trips

import com.miroro.sparkdriver.data.model.ReturnItem
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.db.ReturnsDataSource
import io.reactivex.Single

class ReturnsUseCase(
    private val returnsDataSource: ReturnsDataSource,
    private val taskRepository: TaskRepository,
    private val currentTripInteractor: CurrentTripInteractor
) {

    fun insertReturnItems(returnList: List<ReturnItem>): Single<List<ReturnItem>> =
        Single.create<List<ReturnItem>> { emitter ->
            returnsDataSource.insertReturns(returnList)
            // Emits the same list it was given. If insertReturns throws, Single.create sends that
            // error to onError instead.
            emitter.onSuccess(returnList)
        }

    fun getReturnItemsByTaskId(taskId: String): Single<List<ReturnItem>> =
        Single.create<List<ReturnItem>> { emitter ->
            emitter.onSuccess(returnsDataSource.getReturnsByTask(taskId))
        }

    fun getReturnItemsByCurrentTask(): Single<List<ReturnItem>> {
        // If the current task cannot be resolved, its error fails this Single and the lookup is
        // skipped.
        return taskRepository.currentTask.flatMap { task ->
            getReturnItemsByTaskId(task.id)
        }
    }

    fun getReturnItemsByCurrentTrip(): Single<List<ReturnItem>> {
        // The trip lookup runs synchronously inside map, on whatever thread emits the current
        // trip.
        return currentTripInteractor.getCurrentTrip().map {
            returnsDataSource.getReturnsByTrip(it.tripId)
        }
    }
}
