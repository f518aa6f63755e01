/*
 * Stores a container request and a customer pick-up flag under one string key in
 * UpdateContainerLocalDataSource, and reads them back. Saving and reading run only when their Rx
 * result is subscribed to, while deleting runs at once.
 */
package com.miroro.sparkdriver.data.tote.containers

import com.miroro.sparkdriver.data.model.common.ContainerNotFoundException
import com.miroro.sparkdriver.data.model.tote.ContainerRequest

import io.reactivex.Completable
import io.reactivex.Single

class UpdateContainerRepository(private val updateContainerLocalDataSource: UpdateContainerLocalDataSource) {

    fun saveContainerRequest(
        key: String,
        containerRequest: ContainerRequest,
        isCustomerPickUp: Boolean = false
    ): Completable {
        // Both writes run on subscription, in this order. The flag goes through putIsEasyReturn
        // and defaults to false.
        return Completable.fromAction {
            updateContainerLocalDataSource.putContainerRequest(key, containerRequest)
            updateContainerLocalDataSource.putIsEasyReturn(key, isCustomerPickUp)
        }
    }

    fun getContainerRequest(key: String): Single<Pair<ContainerRequest, Boolean>> {
        return Single.create { emitter ->
            val containerRequest = updateContainerLocalDataSource.getContainerRequest(key)
            val isEasyReturn = updateContainerLocalDataSource.getIsEasyReturn(key)
            // A missing request fails the Single with ContainerNotFoundException, whatever the
            // stored flag holds.
            if (containerRequest != null)
                emitter.onSuccess(Pair(containerRequest, isEasyReturn))
            else
                emitter.onError(ContainerNotFoundException())
        }
    }

    fun deleteContainerRequest(key: String) {
        updateContainerLocalDataSource.deleteContainerRequest(key)
    }
}
