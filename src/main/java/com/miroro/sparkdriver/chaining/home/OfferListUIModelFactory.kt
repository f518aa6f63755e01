/*
 * Builds the home screen's offer card UI models, one for each ChainOffer in input order, by
 * handing each offer to AvailableOfferCardMapper. A feature flag picks one of two mapper paths on
 * each call. The redesign path gets a card-typed expiry subject and the CompositeDisposable for
 * timers, while the older path gets an Int expiry subject. The accept, reject and details subjects
 * pass unchanged to every card, so the caller owns them and subscribes to them.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.chaining.offer.AvailableOfferCardMapper
import com.miroro.sparkdriver.chaining.offer.ui.models.AvailableOfferCardUIModel
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.ObjectAndPosition
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOffer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class OfferListUIModelFactory @Inject constructor (
    private val offerCardMapper: AvailableOfferCardMapper,
    private val featureFlagProvider: FeatureFlagProvider
) {

    /**
     * The caller passes both expiry subjects because only one is used, depending on the flag at
     * call time. When the redesign flag is off, timerSubscriptions is ignored.
     */
    fun createOfferUIModels(
        offersList: List<ChainOffer>,
        offerExpiryTimeObserver: PublishSubject<Int>,
        acceptOfferObserver: PublishSubject<ObjectAndPosition<String>>,
        rejectOfferObserver: PublishSubject<ObjectAndPosition<String>>,
        openOfferDetailsObserver: PublishSubject<ObjectAndPosition<String>>,
        offerRedesignExpiryTimeObserver: PublishSubject<AvailableOfferCardUIModel>,
        timerSubscriptions: CompositeDisposable,
    ): List<AvailableOfferCardUIModel> {
        // The flag is read on every call, so a list rebuilt after the flag changes goes through
        // the other mapper path.
        return if (featureFlagProvider.isOfferRedesignEnabled) {
            createOfferCardUIModelV2List(offersList, offerRedesignExpiryTimeObserver, acceptOfferObserver, rejectOfferObserver, openOfferDetailsObserver, timerSubscriptions)
        } else {
            createOfferCardUIModelList(offersList, offerExpiryTimeObserver, acceptOfferObserver, rejectOfferObserver, openOfferDetailsObserver)
        }
    }

    private fun createOfferCardUIModelList(
        offersList: List<ChainOffer>,
        offerExpiryTimeObserver: PublishSubject<Int>,
        acceptOfferObserver: PublishSubject<ObjectAndPosition<String>>,
        rejectOfferObserver: PublishSubject<ObjectAndPosition<String>>,
        openOfferDetailsObserver: PublishSubject<ObjectAndPosition<String>>,
    ): List<AvailableOfferCardUIModel> {
        // An empty offersList gives an empty list without calling the mapper.
        return offersList.map { chainOffer ->
            offerCardMapper.prepareHomepageAvailableOffersUIModel(
                chainOffer,
                offerExpiryTimeObserver,
                acceptOfferObserver,
                rejectOfferObserver,
                openOfferDetailsObserver
            )
        }
    }

    /**
     * To create list of available offer to display on home page
     * in case of new offer redesign journey.
     */
    private fun createOfferCardUIModelV2List(
        offersList: List<ChainOffer>,
        offerExpiryTimeObserver: PublishSubject<AvailableOfferCardUIModel>,
        acceptOfferObserver: PublishSubject<ObjectAndPosition<String>>,
        rejectOfferObserver: PublishSubject<ObjectAndPosition<String>>,
        openOfferDetailsObserver: PublishSubject<ObjectAndPosition<String>>,
        timerSubscriptions: CompositeDisposable,
    ): List<AvailableOfferCardUIModel> {
        // Every card is built with the same timerSubscriptions container that the caller passed
        // in.
        return offersList.map { chainOffer ->
            offerCardMapper.createOfferCardUIModelV2(
                chainOffer,
                offerExpiryTimeObserver,
                acceptOfferObserver,
                rejectOfferObserver,
                openOfferDetailsObserver,
                timerSubscriptions
            )
        }
    }


}
