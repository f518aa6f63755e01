/*
 * Loads one completed trip with its driver, then shows a header and a card list: pickup, one
 * drop-off per delivery task sorted by drop number, an optional return card and an optional
 * disclaimer. initialize starts the fetch. On success, setupLayout fills the header and builds the
 * list; on error, the view shows a failure message. The progress bar appears on subscribe and is
 * hidden in doFinally, so it goes away after both outcomes. Click handling runs through
 * PublishSubjects whose subscriptions are passed to autoDispose, which ties them to the
 * presenter's lifecycle.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.completed

import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsListMapper
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.common.manager.SparkLinkManager
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.hasStoreAlcoholLicense
import com.miroro.sparkdriver.extensions.isRejected
import com.miroro.sparkdriver.extensions.storeAlcoholLicense
import com.miroro.sparkdriver.features.disclaimer.DisclaimerMapper
import com.miroro.sparkdriver.features.disclaimer.uiModel.DisclaimerUiModel
import com.miroro.sparkdriver.features.disclaimer.wrapper.DisclaimerResourceWrapper
import com.miroro.sparkdriver.features.trips.ui.TripDetailsDropOffCompleteView
import com.miroro.sparkdriver.features.trips.ui.TripDetailsLineType
import com.miroro.sparkdriver.features.trips.ui.TripDetailsPickUpView
import com.miroro.sparkdriver.features.trips.ui.TripDetailsReturnView
import com.miroro.sparkdriver.ui.view.DisclaimerView
import com.miroro.sparkdriver.util.LogMessagesUtil
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import io.reactivex.subjects.PublishSubject

class TripDetailsCompletedPresenter(
    private val tripDetailsCompletedInteractor: TripDetailsCompletedInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val tripDetailCardsMapper: TripDetailsListMapper,
    private val disclaimerMapper: DisclaimerMapper,
    private val sparkLinkManager: SparkLinkManager,
    private val disclaimerResourceWrapper: DisclaimerResourceWrapper
) : LifecyclePresenter<ITripDetailsCompletedView>() {

    /**
     * One subject is shared by every disclaimer model this presenter builds; each emitted model
     * opens its title and url as an in-app link.
     */
    val disclaimerClickObserver = PublishSubject.create<DisclaimerUiModel>()

    /**
     * A null id reaches the interactor as an empty string, because fetchTripDetails applies
     * orEmpty.
     */
    fun initialize(tripExternalId: String?) {
        fetchTripDetails(tripExternalId)
    }

    private fun addDisclaimerView(viewList: MutableList<AbstractFlexibleItem<*>>) {
        if (featureFlagProvider.isDisclaimerEnabled) {
            viewList.add(getDisclaimerView())
        }
    }

    private fun fetchTripDetails(tripExternalId: String?) {
        autoDispose(
            tripDetailsCompletedInteractor.fetchTripDetailsV1Lite(tripExternalId.orEmpty())
                .applySchedulers()
                .doOnSubscribe { view?.showProgressBar() }
                .doFinally { view?.hideProgressBar() }
                .subscribe(
                    {
                        setupLayout(it)
                    },
                    {
                        LogMessagesUtil.printErrorLog(TripDetailsCompletedPresenter::class.java.simpleName, it)
                        view?.showTripDetailsFailureMessage()
                    }
                )
        )
    }

    private fun getDisclaimerView(): DisclaimerView {
        // The subscription is made before the model is built, so clicks emitted through the shared
        // subject are already handled.
        setupDisclaimerClickObserver()
        return DisclaimerView(disclaimerMapper.getDisclaimerUiModel(
            message =  disclaimerResourceWrapper.messageCompletedTrip,
            disclaimerClickObserver = disclaimerClickObserver))
    }

    private fun prepareTripDetailsItemList(trip: Trip): MutableList<AbstractFlexibleItem<*>> {
        val viewList: MutableList<AbstractFlexibleItem<*>> = mutableListOf()
        // Without a delivery start point the list stays empty: no pickup, drop-off, return or
        // disclaimer cards.
        if (!trip.hasDeliveryStartPoint()) {
            return viewList
        }
        // Only the drop-off cards use this sorted copy; the rejected check below only needs any
        // match, so it reads the unsorted list.
        val deliveryTasks = trip.deliveryTasks.sortedBy { it.dropNumber }
        // One observer is shared by all drop-off cards, and it is null when the store has no
        // alcohol license.
        val alcoholLicenseInfoObserver = trip.getAlcoholLicenseInfoObserver()
        // A single rejected task adds the return card and keeps the line under the last drop-off
        // solid.
        val isReturnRequired = trip.deliveryTasks.any { it.isRejected() }

        viewList.add(TripDetailsPickUpView(tripDetailCardsMapper.getTripDetailPickupUiModel(trip, true)))

        deliveryTasks.forEachIndexed { index, task ->
            val lineType = setVerticalLineType(
                index == deliveryTasks.lastIndex,
                deliveryTasks.size,
                isReturnRequired
            )
            viewList.add(
                TripDetailsDropOffCompleteView(
                    task,
                    lineType,
                    index + 1,
                    alcoholLicenseInfoObserver,
                    featureFlagProvider.isHeavyOrderEnabled,
                    featureFlagProvider.isColdChainAwarenessEnabled,
                    featureFlagProvider.isAptTagEnabled
                )
            )
        }

        if (isReturnRequired) {
            viewList.add(TripDetailsReturnView(trip))
        }

        addDisclaimerView(viewList)

        return viewList
    }

    /**
     * Example with 3 tasks and none rejected: indices 0 and 1 are SOLID and index 2 is NONE. With
     * 1 task, the single task is also the last, so it is NONE unless a task was rejected, in which
     * case it is SOLID and leads into the return card.
     */
    private fun setVerticalLineType(isLastIndex: Boolean, size: Int, hasRejectedTask: Boolean): TripDetailsLineType {
        return when {
            size > 1 && !isLastIndex -> TripDetailsLineType.SOLID
            isLastIndex && hasRejectedTask -> TripDetailsLineType.SOLID
            else -> TripDetailsLineType.NONE
        }
    }

    /**
     * Builds a new subject on each call; each emission asks the view to show the start point's
     * store name with the license.
     */
    private fun setupAlcoholLicenseInfoObserver(storeAlcoholLicense: String, trip: Trip): PublishSubject<Unit> {
        return PublishSubject.create<Unit>().apply {
            autoDispose(
                subscribe(
                    {
                        view?.showAlcoholLicenseInfo(trip.deliveryStartPoint.storeName, storeAlcoholLicense)
                    },
                    {
                        LogMessagesUtil.printErrorLog(TripDetailsCompletedPresenter::class.java.simpleName, it, "Error on alcoholLicenceInfoClickObserver")
                    }
                )
            )
        }
    }

    private fun setupDisclaimerClickObserver() {
        autoDispose(
            disclaimerClickObserver.subscribe(
                {
                    sparkLinkManager.openInAppLink(it.title, it.url)
                },
                {
                    logger.printErrorLog(TripDetailsCompletedPresenter::class.java.simpleName, it, "Error on disclaimerClickObserver")
                }
            )
        )
    }

    /**
     * The header is set before the list is built, and both come from the same fetched pair.
     */
    private fun setupLayout(tripAndDriver: Pair<Trip, Driver>) {
        val (trip, driver) = tripAndDriver
        view?.setupHeader(
            trip = trip,
            driver = driver
        )
        view?.showTripDetailsListView(prepareTripDetailsItemList(trip))
    }

    /**
     * Declared inside the presenter so it can reach the private setup and autoDispose; returns
     * null when the trip has no store alcohol license.
     */
    fun Trip.getAlcoholLicenseInfoObserver(): PublishSubject<Unit>? {
        return if (hasStoreAlcoholLicense) {
            setupAlcoholLicenseInfoObserver(storeAlcoholLicense, this)
        } else {
            null
        }
    }
}
