/*
 * Wraps the state repository's synchronous clear, fetch and persist calls for one activity id in
 * lazy RxJava sources, so each runs only when subscribed, on the caller's scheduler.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity

import io.reactivex.Completable
import io.reactivex.Single

class SingleActivityDropOffChecklistInteractor(private val stateRepository: SingleActivityDropOffStateRepository) {

    fun clearCheckListState(activityId: String): Completable {
        return Completable.fromAction { stateRepository.clearCheckListState(activityId) }
    }

    fun fetchChecklistState(activityId: String): Single<SingleActivityCheckListDropOffState> {
        return Single.create { emitter ->
            val state = stateRepository.fetchState(activityId)
            // A missing saved state yields a fresh default state, so subscribers never receive
            // null; an exception from fetchState reaches them as onError.
            emitter.onSuccess(state ?: SingleActivityCheckListDropOffState())
        }
    }

    fun persist(activityId: String, state: SingleActivityCheckListDropOffState): Completable {
        return Completable.fromAction { stateRepository.persistState(activityId, state) }
    }

}
