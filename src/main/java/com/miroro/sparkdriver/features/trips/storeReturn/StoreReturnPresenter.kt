/*
 * Runs the store-return arrival screen. Attaching the view loads the driver, the current trip and
 * that trip's return items in one go, then sets up the view. A confirm tap asks the view for a
 * location. That location is checked for mocking, may then be validated against the store, and
 * ends in either confirmed arrival or a fraud sheet. Confirming arrival opens the drop-off screen
 * directly when return items remain; otherwise it first posts the returned-to-store status. The
 * lateinit fields are assigned only in loadData, so methods reading trip rely on that load having
 * finished.
 */
package com.miroro.sparkdriver.features.trips.storeReturn

import android.location.Location
import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.analytics.LocationInfo
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.MapMetadata
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.ReturnItem
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTime
import com.miroro.sparkdriver.data.model.trip.TransitStatus
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.TAG
import com.miroro.sparkdriver.extensions.coordinate
import com.miroro.sparkdriver.extensions.isValid
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionManager
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionSourceEnum
import com.miroro.sparkdriver.util.LocationUtils
import io.reactivex.Single

class StoreReturnPresenter(
    private val interactor: StoreReturnInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val fraudDetectionManager: FraudDetectionManager,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val locationUtils: LocationUtils
) : LifecyclePresenter<IStoreReturnView>() {

    private lateinit var driver: Driver
    private lateinit var trip: Trip
    /**
     * confirmArrival checks whether this list is initialized to tell if loadData has completed.
     */
    private lateinit var returnItemList: List<ReturnItem>

    override fun attachView(view: IStoreReturnView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        // View setup runs only after all three values load successfully; a failed load only logs,
        // leaving the view without its store and trip details.
        loadData(::setupViewAccordingToDriver)
    }

    private fun goToDropOffScreen() = view?.goToDropOffNonAssociateReturnItemsFragment()

    private fun handleLocationValidationError(
        location: Location,
        throwable: Throwable
    ) {
        // A validation error still confirms arrival, so a failed check never blocks the driver;
        // the error is only logged.
        confirmArrival(location)
        logger.printErrorLog(
            TAG, throwable,
            "Something went wrong while verifying confirm location of driver"
        )
    }

    private fun handleLocationValidationSuccess(
        estimatedArrivalTime: EstimatedArrivalTime,
        location: Location
    ) {
        // Being at the location, or a status asking for manual calculation, confirms arrival at
        // once; every other status counts as away from the store.
        when (estimatedArrivalTime.estimatedArrivalTimeResponse.transitStatus) {
            TransitStatus.AT_LOCATION, TransitStatus.ERROR_MANUAL_CALCULATION -> confirmArrival(
                location
            )
            else -> {
                // The manager decides from the trip's retry limit. When it allows, the driver-away
                // sheet is shown and the arrival is logged to analytics; otherwise the fraud
                // warning confirmation sheet is shown instead.
                if (fraudDetectionManager.canDisplayStoreArrivalFraudSheet(trip.fraudArrivedAtStoreMaxRetryCount)) {
                    view?.driverAwayFromLocation(
                        trip = trip,
                        location = location,
                        fraudDetectionStateEnum = FraudDetectionSourceEnum.STORE_RETURN,
                        validationSourceEnum = estimatedArrivalTime.validationSource
                    )
                    tripAnalyticsManager.arrivedAtStoreReturn(trip, LocationInfo(location))
                } else {
                    view?.showFraudWarningConfirmationBottomSheet(
                        trip, location, FraudDetectionSourceEnum.STORE_RETURN,
                        estimatedArrivalTime.validationSource
                    )
                }
            }
        }
    }

    private fun handleSuccess() = view?.goToDropOffNonAssociateReturnItemsFragment()

    private fun loadData(action: () -> Unit) {
        // zip emits only when all three Singles succeed; if any fails, no field is assigned and
        // action is skipped.
        Single.zip(
            interactor.loadDriver(),
            interactor.getCurrentTrip(),
            interactor.allReturnItemsByCurrentTrip,
            { _driver: Driver, _trip: Trip, _returnItemList: List<ReturnItem> ->
                driver = _driver
                trip = _trip
                returnItemList = _returnItemList
                // The returned trip is ignored by the subscriber; only the field assignments
                // matter.
                _trip
            }).applySchedulers()
            .subscribe({
                action()
            }, {
                logger.printErrorLog(TAG, it)
            })
            .autoDispose()
    }

    /**
     * With items left, for example 2 items, it goes straight to drop-off without posting status;
     * with 0 items it posts the status first.
     */
    private fun performViewActions(location: Location) =
        if (returnItemList.isNotEmpty()) goToDropOffScreen() else postReturnedToStore(location)

    private fun postReturnedToStore(location: Location) {
        // The screen changes only after the status call succeeds; a failure is only logged.
        interactor.setReturnedToStoreStatus(trip, location)
            .applySchedulers()
            .subscribe(
                { handleSuccess() },
                { logger.printErrorLog(TAG, it) }
            )
            .autoDispose()
    }

    private fun setupViewAccordingToDriver() {
        view?.updateView(trip.deliveryStartPoint, trip.displayTripId)

        if (featureFlagProvider.isArrivalInstructionsEnabled) {
            view?.showArrivalInstructionsButton()
        }
    }

    private fun validateArrival(location: Location) {
        val destinationLatLng = trip.deliveryStartPoint.coordinate()
        // The mock-location check comes first, so a fake location never reaches server validation.
        if (locationUtils.isFakeLocationDetected(
                featureFlagProvider.isMockLocationDetectionEnabled, location
            )
        ) {
            tripAnalyticsManager.logMockLocationDetected(
                trip,
                LocationInfo(location),
                FraudDetectionSourceEnum.STORE_RETURN.toString()
            )
            view?.showMockLocationDetectedBottomSheet()
        } else if (trip.isFraudDetectionEnabledForStoreReturns && destinationLatLng.isValid()) {
            // The progress bar appears on subscribe and is hidden in doFinally on either success
            // or error.
            interactor.validateDriverArrival(trip, location)
                .applySchedulers()
                .doOnSubscribe { view?.showProgressBar() }
                .doFinally { view?.hideProgressBar() }
                .subscribe(
                    { handleLocationValidationSuccess(it, location) },
                    { handleLocationValidationError(location, it) })
                .autoDispose()
        } else {
            // Reached when fraud detection for store returns is off or the store coordinate is
            // invalid.
            confirmArrival(location)
        }
    }

    fun confirmArrival(location: Location) {
        // If the first load has not yet completed, the data is loaded again before acting.
        if (::returnItemList.isInitialized) {
            performViewActions(location)
        } else {
            loadData {
                performViewActions(location)
            }
        }
    }

    fun confirmArrivalButtonClicked() {
        view?.askForLocation(trip)
    }

    fun onConfirmArrivalFraudAcknowledge(location: Location) {
        confirmArrival(location)
    }

    fun onLocationRetrieved(location: Location) {
        validateArrival(location)
    }

    /**
     * Returns null when no view is attached.
     */
    fun onNavigationTapped(): Unit? {
        val startPoint = trip.deliveryStartPoint
        return view?.openMap(
            MapMetadata(
                address = startPoint.storeAddress,
                latLng = startPoint.coordinate(),
                useAddressForNavigation = startPoint.useAddressForNavigation
            )
        )
    }
}
