/*
 * Supplies the signature step with the current chaining trip id and locally stored task details,
 * each as a Single. The trip id is read from the repository only when the Single is subscribed.
 */
package com.miroro.sparkdriver.features.trips.signature

import com.miroro.sparkdriver.chaining.repository.task.TaskDetailRepository
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.data.model.common.TripNotFoundException
import io.reactivex.Single

class UserSignatureInteractor(
    private val taskDetailRepository: TaskDetailRepository,
    private val chainingTripRepository: ChainingTripRepository,
) {
    fun fetchCurrentTripId(): Single<String> {
        return Single.create { emitter ->
            val tripId = chainingTripRepository.getCurrentTripId()
            if (tripId != null) {
                emitter.onSuccess(tripId)
            } else {
                // RxJava routes a throw inside Single.create to onError, so subscribers get
                // TripNotFoundException as an error rather than a crash.
                throw TripNotFoundException()
            }
        }
    }

    fun fetchTaskDetailsByTaskId(taskId: String): Single<TaskDetails> {
        return taskDetailRepository.getLocalTask(taskId)
    }
}
