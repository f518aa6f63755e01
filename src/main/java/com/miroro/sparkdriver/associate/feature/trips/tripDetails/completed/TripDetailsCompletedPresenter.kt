/*
 * Loads one completed trip together with its driver and turns it into the screen's content.
 * initialize starts an interactor fetch. On success, setupLayout fills the header and builds the
 * list items; on error, the view is asked to show a failure message. Every view call goes through
 * the nullable view, so results that arrive with no view attached are dropped.
 */
package com.miroro.sparkdriver.associate.feature.trips.tripDetails.completed

import com.miroro.sparkdriver.associate.feature.trips.tripDetails.completed.ui.TripDetailsDropOffCompleteView
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.ui.TripDetailsPickUpView
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedInteractor
import com.miroro.sparkdriver.features.trips.ui.TripDetailsLineType
import com.miroro.sparkdriver.features.trips.ui.TripDetailsReturnView
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * Presenter class responsible for layout calculations and additional logic
 * related to the Completed Trips details screen.
 *
 * @param tripDetailsCompletedInteractor Interactor API to trip data from the repository.
 * @param featureFlagProvider Provider for feature flag status.
 */
class TripDetailsCompletedPresenter(
    private val tripDetailsCompletedInteractor: TripDetailsCompletedInteractor,
    private val featureFlagProvider: FeatureFlagProvider
) : LifecyclePresenter<ITripDetailsCompletedView>() {

    /**
     * doFinally hides the progress bar after both success and error, and autoDispose hands the
     * subscription to the presenter's lifecycle handling.
     */
    private fun fetchTripDetails(tripExternalId: String) {
        tripDetailsCompletedInteractor
            .fetchTripDetailsV1Lite(tripExternalId)
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe({ tripAndDriver ->
                setupLayout(tripAndDriver)
            }, {
                view?.showTripDetailsFailureMessage()
            })
            .autoDispose()
    }

    /**
     * Initializes Trip Details completed layout for [tripExternalId].
     */
    fun initialize(tripExternalId: String) {
        fetchTripDetails(tripExternalId)
    }

    /**
     * The pick-up item always comes first and the return item last, with the drop-offs between
     * them numbered from 1. Three delivery tasks give five items with stops 1, 2 and 3; no tasks
     * give only pick-up and return. Each drop-off reads the three feature flags when the list is
     * built.
     */
    private fun prepareTripDetailsItemList(trip: Trip): List<IFlexible<*>> {
        val deliveryTasks = trip.deliveryTasks
        val deliveryListItems = deliveryTasks.mapIndexed { index, task ->
            TripDetailsDropOffCompleteView(
                task = task,
                lineType = setVerticalLineType(
                    index == deliveryTasks.lastIndex,
                    deliveryTasks.size
                ),
                stopPosition = index + 1,
                shouldShowHeavyOrderTags = featureFlagProvider.isHeavyOrderEnabled,
                isColdChainAwarenessEnabled = featureFlagProvider.isColdChainAwarenessEnabled,
                shouldShowAptTag = featureFlagProvider.isAptTagEnabled
            )
        }
        return mutableListOf<IFlexible<*>>().apply {
            add(TripDetailsPickUpView(trip, true))
            addAll(deliveryListItems)
            add(TripDetailsReturnView(trip))
        }
    }

    /**
     * For three tasks, indices 0 and 1 match the first branch and index 2 the second, so all three
     * get SOLID; a single task is its own last index and also gets SOLID.
     */
    private fun setVerticalLineType(lastIndex: Boolean, deliveryTasksSize: Int): TripDetailsLineType {
        return when {
            deliveryTasksSize > 1 && !lastIndex -> TripDetailsLineType.SOLID
            lastIndex -> TripDetailsLineType.SOLID
            else -> TripDetailsLineType.NONE
        }
    }

    /**
     * first is the Trip and second the Driver; the header is set before the list is built and
     * shown.
     */
    private fun setupLayout(tripAndDriver: Pair<Trip, Driver>) {
        tripAndDriver.run {
            first.run {
                // Setup header
                view?.setupHeader(this, second)

                // Load details info
                view?.showTripDetailsListView(prepareTripDetailsItemList(this))
            }
        }
    }
}
