/*
 * Builds the ordered list of trip-detail UI models for a ChainTripDetailLite by handing each piece
 * to an injected mapper. The list holds an earnings breakdown model, then a stop header, then one
 * model per stop. Feature flags from FeatureFlagProvider are packed into a FeatureFlagUIModel for
 * every stop, and the order-line flag depends on whether the details come from offer data or trip
 * data. The header summary and the offer countdown are built on their own by thin pass-through
 * methods, and the subjects handed in are passed on to the mappers unchanged.
 */
package com.miroro.sparkdriver.chaining.tripdetails

import com.miroro.sparkdriver.chaining.home.models.FeatureFlagUIModel
import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.chaining.tripdetails.header.EarningBreakdownChainingMapper
import com.miroro.sparkdriver.chaining.tripdetails.header.TripDetailsHeaderChainingMapper
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.BaseTripDetailModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.OfferCountDownUIModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.TripSummaryUIModel
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.extensions.lastIndex
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject
import io.reactivex.subjects.PublishSubject

class TripDetailsUIModelFactory(private val tripDetailsHeaderMapper: TripDetailsHeaderChainingMapper,
                                private val offerCountDownMapper: OfferCountDownMapper,
                                private val earningBreakdownMapper: EarningBreakdownChainingMapper,
                                private val stopDetailsChainingMapper: TripDetailsChainingMapper,
                                private val featureFlagProvider: FeatureFlagProvider) {

    /**
     * Wraps the earnings mapper call so that createTripDetailsUIModels reads as one add per
     * section; both info subjects go through as given.
     */
    private fun getEarningModel(
        trip: ChainTripDetailLite,
        isFreelancer: Boolean,
        extraEarningInfoClickObserver: PublishSubject<Unit>,
        estimatedEarningInfoClickObserver: PublishSubject<Unit>
    ): BaseTripDetailModel {
        return earningBreakdownMapper.getEarningBreakdownUIModel(
            trip,
            isFreelancer,
            extraEarningInfoClickObserver,
            estimatedEarningInfoClickObserver
        )
    }

    // The first two flags keep their defaults.
    private fun getFeatureFlagModel(
        flagProvider: FeatureFlagProvider,
        tripDetailsSource: TripDetailsPresenter.TripDetailsSource
    ): FeatureFlagUIModel =
        FeatureFlagUIModel(
            shouldShowHeavyOrderTags = flagProvider.isHeavyOrderEnabled,
            isColdChainTagEnabled = flagProvider.isColdChainAwarenessEnabled,
            isAptTagEnabled = flagProvider.isAptTagEnabled,
            isBulkyItemTagEnabled = flagProvider.isBillableWeightEnabled,
            isOrderLineEnabled = isOrderLineEnabled(tripDetailsSource),
            isOfferRedesignEnabled = flagProvider.isOfferRedesignEnabled
        )

    /**
     * Gives one model per stop, in the same order as trip.stops; an empty stop list yields an
     * empty result.
     */
    private fun getStopListModels(
        trip: ChainTripDetailLite, itemsLabelClickObserver: Subject<OrderLinesUiModel>,
        tripDetailsSource: TripDetailsPresenter.TripDetailsSource
    ): List<BaseTripDetailModel> {
        // Estimation is requested only for the stop whose seqNo is 1 and only on an ASAP schedule.
        // On a non-ASAP trip no stop gets it, and if no stop has seqNo 1 none does either. The
        // index is used only to mark the last stop.
        return trip.stops.mapIndexed { index, stop ->
            val shouldShowEstimation =
                stop.seqNo == 1 && trip.schedule.isASAP
            // getFeatureFlagModel runs again for each stop, so the provider's flags are read once
            // per stop rather than once per call.
            stopDetailsChainingMapper.getStopModel(
                trip.tripId,
                stop, itemsLabelClickObserver,
                featureFlagModel = getFeatureFlagModel(featureFlagProvider, tripDetailsSource),
                shouldShowEstimation, isLastItem = (index == trip.stops.lastIndex())
            )
        }
    }

    /**
     * The when has no else branch, so it compiles only while these two are the only source kinds;
     * a new kind needs its own branch and flag here.
     */
    private fun isOrderLineEnabled(tripDetailsSource: TripDetailsPresenter.TripDetailsSource): Boolean {
        return when (tripDetailsSource) {
            is TripDetailsPresenter.TripDetailsSource.OfferLiteData -> {
                featureFlagProvider.isOrderLineAvailableOffersEnabled
            }
            is TripDetailsPresenter.TripDetailsSource.TripLiteData -> {
                featureFlagProvider.isOrderLinePreTripStartEnabled
            }
        }
    }

    fun createTripDetailsUIModels(
        trip: ChainTripDetailLite,
        isFreelancer: Boolean,
        extraEarningInfoClickObserver: PublishSubject<Unit>,
        estimatedEarningInfoClickObserver: PublishSubject<Unit>,
        itemsLabelClickObserver: PublishSubject<OrderLinesUiModel>,
        source: TripDetailsPresenter.TripDetailsSource
    ): List<BaseTripDetailModel> {
        // The order of adds is the display order: the earnings model at index 0, the stop header
        // at index 1, and stops from index 2 on. With no stops, the list holds just those two.
        mutableListOf<BaseTripDetailModel>().apply {
            add(
                getEarningModel(
                    trip,
                    isFreelancer,
                    extraEarningInfoClickObserver,
                    estimatedEarningInfoClickObserver
                )
            )
            add(stopDetailsChainingMapper.getStopHeaderUIModel(trip))
            addAll(getStopListModels(trip, itemsLabelClickObserver, source))
            // This return exits createTripDetailsUIModels itself, handing back the filled list
            // from inside apply.
            return this
        }
    }

    fun getHeaderModel(trip: ChainTripDetailLite, showTripId: Boolean): TripSummaryUIModel =
        tripDetailsHeaderMapper.getTripSummaryUIModel(trip, showTripId)

    /**
     * subscriptions may be null and is forwarded as is; what the mapper does with null is up to
     * it.
     */
    fun getOfferCountDownModel(
        expiry: Long,
        observer: Subject<Unit>,
        subscriptions: CompositeDisposable?
    ): OfferCountDownUIModel =
        offerCountDownMapper.getOfferCountDownUIModel(expiry, observer, subscriptions)
}
