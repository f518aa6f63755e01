/*
 * Wraps the local data source's blocking get, put and delete calls in lazy Rx types. Storage is
 * touched only on subscription, and a thrown exception becomes an error signal.
 */
package com.miroro.sparkdriver.workManager.deliverystatus

import com.miroro.sparkdriver.data.model.DeliveryStatus
import io.reactivex.Completable
import io.reactivex.Single

class DeliveryStatusRepository(private val deliveryStatusLocalDataSource: DeliveryStatusLocalDataSource) {
    fun deleteDeliveryStatus(taskId: String): Completable {
        return Completable.fromAction { deliveryStatusLocalDataSource.deleteDeliveryStatus(taskId) }
    }

    fun getDeliveryStatus(taskId: String): Single<DeliveryStatus> {
        // If the source returns null, fromCallable signals an error instead of emitting.
        return Single.fromCallable { deliveryStatusLocalDataSource.getDeliveryStatus(taskId) }
    }

    fun saveDeliveryStatus(deliveryStatus: DeliveryStatus): Completable {
        return Completable.fromAction { deliveryStatusLocalDataSource.putDeliveryStatus(deliveryStatus) }
    }
}
