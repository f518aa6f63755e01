/*
 * Wraps the data source's blocking delete in a Completable: nothing runs until subscription, and a
 * thrown exception arrives as onError.
 */
package com.miroro.sparkdriver.features.trips

import com.miroro.sparkdriver.db.ReturnsDataSource

import io.reactivex.Completable

class ReturnsItemsUseCase(private val returnsDataSource: ReturnsDataSource) {

    fun deleteReturnsItems(): Completable {
        return Completable
            .fromAction {
                returnsDataSource.deleteReturnsItems()
            }
    }
}
