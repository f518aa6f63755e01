/*
 * Hands activity updates and rejections to background work and to an interactor. Each method wraps
 * two steps in a deferred Completable: it first enqueues a worker with WorkManager, then passes
 * the same request to the matching interactor.
 */
package com.miroro.sparkdriver.chaining.repository.activity.remote

import androidx.work.WorkManager
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityUpdateRequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.trip.RejectRequest
import com.miroro.sparkdriver.workManager.chaining.activity.ActivityStatusWorker
import com.miroro.sparkdriver.workManager.chaining.activity.ActivityUpdateInteractor
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionInteractor
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionWorker
import io.reactivex.Completable

class RemoteActivityData(
    private val workManager: WorkManager,
    private val interactor: ActivityUpdateInteractor,
    private val rejectionInteractor: RejectionInteractor
) {

    /**
     * Runs only on subscription; if enqueueing throws, the interactor is not called and the
     * Completable completes with that error.
     */
    fun postActivityRejected(rejectRequest: RejectRequest): Completable {
        return Completable.fromAction {
            RejectionWorker.enqueue(workManager,rejectRequest)
            rejectionInteractor.postActivityRejectStatusEnqueue(rejectRequest)
        }
    }
    fun postActivityUpdate(activityUpdateRequest: ActivityUpdateRequest) : Completable {
        return Completable.fromAction{
            ActivityStatusWorker.enqueue(workManager,activityUpdateRequest)
            interactor.postActivityStatusEnqueue(activityUpdateRequest)
        }
    }
}
