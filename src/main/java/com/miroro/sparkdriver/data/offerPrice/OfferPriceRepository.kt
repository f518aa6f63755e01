/*
 * Wraps the offer-price data source's blocking deletes in RxJava types, so each delete runs only
 * when subscribed.
 */
package com.miroro.sparkdriver.data.offerPrice

import com.miroro.sparkdriver.db.OfferPriceDataSource
import io.reactivex.Completable
import io.reactivex.Single

class OfferPriceRepository(private val offerPriceDataSource: OfferPriceDataSource) {

    fun deleteOffersPrice() : Completable {
        return Completable.fromAction {
            offerPriceDataSource.deleteOffersPrice()
        }
    }

    fun deleteOfferPriceForTrip(tripId: String): Single<String> {
        return Single.create {
            offerPriceDataSource.deleteOfferPriceForTrip(tripId)
            // Emits the trip id only after the delete returns; anything the delete throws reaches
            // the subscriber as an error instead.
            it.onSuccess(tripId)
        }
    }
}
