/*
 * Builds the section list shown in the home trip list from lightweight chained trips. Started
 * trips are moved to the front. The feature flags are read into one FeatureFlagUIModel, and the
 * offer redesign flag picks which card mapper builds each card. Each card is then wrapped by
 * buttonListItemMapper into a section header. The first card in the sorted list is treated as the
 * current trip, and every later one is marked upcoming. The two PublishSubjects are passed through
 * unchanged to the card mappers, which use them for start-trip and open-details events.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.chaining.home.mapper.ButtonListItemMapper
import com.miroro.sparkdriver.chaining.home.models.FeatureFlagUIModel
import com.miroro.sparkdriver.chaining.home.ui.models.TripCardUiModel
import com.miroro.sparkdriver.chaining.home.ui.models.TripSectionUiModel
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.extensions.hasStarted
import io.reactivex.subjects.PublishSubject

/**
 * Holds no state of its own, so one instance can build lists repeatedly; flag values are re-read
 * from featureFlagProvider on each call.
 */
class TripListUIModelFactory(
    private val tripCardMapper: TripCardMapper,
    private val featureFlagProvider: FeatureFlagProvider,
    private val buttonListItemMapper: ButtonListItemMapper
) {

    /**
     * Builds the card sections with the legacy mapper. Index 0 is passed as the first card and is
     * not upcoming; for three trips the results are upcoming = false, true, true.
     */
    private fun createTripCardUIModelList(
        chainingTripLiteList: List<ChainTripLite>,
        isAnyTripInProgress: Boolean = false,
        disabledFrames: FeatureFlagUIModel,
        startTripFlow: PublishSubject<String>,
        openTripDetailsFlow: PublishSubject<Pair<String, Boolean>>,
    ): List<TripSectionUiModel> = chainingTripLiteList.mapIndexed { index, chainingTrip ->
        getSectionHeaderUiModel(
            tripCardUiModel = tripCardMapper.getChainingTripCardUIModel(
                chainingTrip,
                isAnyTripInProgress,
                index == 0,
                disabledFrames,
                startTripFlow,
                openTripDetailsFlow
            ),
            isUpcomingTrip = index != 0
        )
    }

    /**
     * Works like the legacy builder but calls createTripCardUIModelV2, which takes the first-card
     * flag before the in-progress flag, the reverse of getChainingTripCardUIModel; keep that order
     * if editing the call.
     */
    private fun createTripCardUIModelV2List(
        chainingTripList: List<ChainTripLite>,
        isAnyTripInProgress: Boolean = false,
        disabledFrames: FeatureFlagUIModel,
        startTripFlow: PublishSubject<String>,
        openTripDetailsFlow: PublishSubject<Pair<String, Boolean>>,
    ): List<TripSectionUiModel> = chainingTripList.mapIndexed { index, trip ->
        getSectionHeaderUiModel(
            tripCardUiModel = tripCardMapper.createTripCardUIModelV2(
                trip,
                index == 0,
                isAnyTripInProgress,
                disabledFrames,
                startTripFlow,
                openTripDetailsFlow
            ),
            isUpcomingTrip = index != 0
        )
    }

    /**
     * Reads isOfferRedesignEnabled from the provider again for every card rather than using the
     * value captured in disabledFrames.
     */
    private fun getSectionHeaderUiModel(tripCardUiModel: TripCardUiModel, isUpcomingTrip: Boolean) =
        buttonListItemMapper.getSectionHeaderModel(
            tripCardUiModel,
            featureFlagProvider.isOfferRedesignEnabled,
            isUpcomingTrip
        )

    /**
     * @param tripLiteList list of available trip (foreground & future) offers to be displayed
     * @param anyTripInProgress boolean to decide if trip is in progress
     * @return List<TripSectionUiModel>, started trips first
     */
    fun createTripCardUIModels(
        tripLiteList: List<ChainTripLite>,
        anyTripInProgress: Boolean = false,
        startTripObserver: PublishSubject<String>,
        openTripDetailsObserver: PublishSubject<Pair<String, Boolean>>,
    ): List<TripSectionUiModel> {
        // Sorting descending on a Boolean puts true (started) before false. The sort is stable, so
        // [A not started, B started, C not started] becomes [B, A, C].
        val sortedTrips = tripLiteList.sortedByDescending { it.hasStarted() }
        // The flags are read once per call here, and this same object is handed to every card in
        // the list.
        val disabledFrames = FeatureFlagUIModel(
            isRandomStartEnabled = featureFlagProvider.isRandomStartEnabled,
            isOfferPriceEnabled = featureFlagProvider.isOfferPriceEnabled,
            shouldShowHeavyOrderTags = featureFlagProvider.isHeavyOrderEnabled,
            isColdChainTagEnabled = featureFlagProvider.isColdChainAwarenessEnabled,
            isAptTagEnabled = featureFlagProvider.isAptTagEnabled,
            isBulkyItemTagEnabled = featureFlagProvider.isBillableWeightEnabled,
            isOfferRedesignEnabled = featureFlagProvider.isOfferRedesignEnabled
        )
        // An empty input list gives an empty result on either branch.
        return if(featureFlagProvider.isOfferRedesignEnabled) {
            createTripCardUIModelV2List(
                sortedTrips,
                anyTripInProgress,
                disabledFrames,
                startTripObserver,
                openTripDetailsObserver
            )
        }else{
            createTripCardUIModelList(
                sortedTrips,
                anyTripInProgress,
                disabledFrames,
                startTripObserver,
                openTripDetailsObserver
            )
        }
    }
}
