/*
 * Thin wrapper that hands a task return update request straight to the trip executor API service
 * and returns its Completable unchanged.
 */
package com.miroro.sparkdriver.workManager.chaining.tasks.returnassociatecapture

import com.miroro.sparkdriver.data.model.chaining.returns.TaskReturnUpdateRequest
import com.miroro.sparkdriver.rest.TripExecutorApiService

import io.reactivex.Completable

class ReturnAssociateCaptureInteractor(
    private val apiService: TripExecutorApiService
) {

    fun doTaskReturnUpdate(request: TaskReturnUpdateRequest): Completable = apiService.doTaskReturnUpdate(request)
}
