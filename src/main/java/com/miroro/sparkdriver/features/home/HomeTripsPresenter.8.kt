package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.common.BasePresenter
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.ObjectAndPosition
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripLite
import com.miroro.sparkdriver.extensions.anyTripInProgress
import com.miroro.sparkdriver.extensions.hasStarted
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryDataManager
import com.miroro.sparkdriver.features.idVerification.common.IdFlowType
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class HomeTripsPresenter @Inject constructor(
    private val interactor: HomeTripsInteractor,
    private val inquiryDataManager: DriverInquiryDataManager,
    private val coldChainInteractor: ColdChainInteractor
) : BasePresenter<IHomeTripsView>() {

    internal lateinit var driver: Driver
    private var anyTripInProgress = false
    private lateinit var tripLiteList: List<TripLite>

    private fun navigateToChainingTripDetails(tripId: String) {
        val chainTrips = getChainingTripListForNavigation()
        val fetchSelectedChainingTrip = interactor.fetchChainingTripDetails(tripId)
        // The selected trip details are fetched alongside the list; only the list is used afterwards
        val firstTripStarted: Single<Pair<Boolean, ChainTripLite?>> = Single.zip(chainTrips,
            fetchSelectedChainingTrip,
            BiFunction<List<ChainTripLite>, ChainTrip, List<ChainTripLite>> { trips, _ -> trips })
            .map { trips -> Pair(trips.isNotEmpty(), trips.firstOrNull()) }
        // The zip fails if either request fails, so one failure leads to the error snackbar even
        // though only the list is used.
        firstTripStarted.applySchedulers()
            .doOnSubscribe { showProgressBar(true) }
            .doFinally { showProgressBar(false) }
            .subscribe({ pair ->
            val (isTripInProgress, firstTrip) = pair
            // This is false when the list is empty, because firstTrip is then null.
            view?.openChainingTripDetails(tripId, isTripInProgress, firstTrip?.tripId.equals(tripId))
        }, { throwable ->
            logger.printErrorLog(TAG, throwable, ERROR_LOG_DESC)
            view?.showGenericErrorSnackBar()
        })
            .autoDispose()
    }

    private fun navigateToIdOnboardingScreen() {
        // Without a driver, this does nothing at all.
        if (::driver.isInitialized) {
            view?.navigateToIdOnboardingScreen(driver)
        }
    }

    private fun navigateToIdVerification(idFlowType: IdFlowType) {
        if (::driver.isInitialized) {
            val inquiryData = inquiryDataManager.prepareDriverInquiryData(driver, idFlowType)
            view?.navigateToIdVerification(inquiryData)
        }
    }

    private fun navigateToTripDetails(tripId: String?) {
        // When no trip has started, the last trip in the list is treated as the one in progress.
        // An empty or unset tripLiteList makes this throw.
        val tripInProgress = tripLiteList.firstOrNull { it.hasStarted() } ?: tripLiteList.last()
        // Matches by id only, so the matched trip may itself be in progress. A null id or no match
        // means nothing is fetched and the view gets no callback.
        val selectedTripNotInProgress = tripLiteList.firstOrNull { it.tripId == tripId }
        // This is true only when the selected id equals that fallback trip's id. A null tripId
        // gives false.
        val canStartTrip = tripInProgress.tripId.equals(tripId)

        selectedTripNotInProgress?.run {
            // This reads driver without the isInitialized guard used elsewhere, so driver must
            // already be set here.
            interactor.fetchTripDetails(tripExternalId, this.tripId, driver)
                .applySchedulers()
                .doOnSubscribe { showProgressBar(true) }
                .doFinally { showProgressBar(false) }
                .subscribe(
                    {
                        view?.openTripDetailsNonAssociate(it, tripLiteList.anyTripInProgress(), canStartTrip, driver)
                    },
                    {
                        logger.printErrorLog(TAG, it, ERROR_LOG_DESC)
                        view?.showGenericErrorSnackBar()
                    }
                )
                .autoDispose()
        }
    }

    private fun onChainTripDetailsFetchedToAttemptCancellation(
        trip: ChainTrip,
        tripId: String,
        tasks: List<TaskData>,
        reasonCode: String
    ) {
        // These are stored before the check runs, so they stay set even when the check fails.
        selectedChainTrip = trip
        rejectReasonCode = reasonCode
        coldChainInteractor.checkCanceledOrder(trip, tripId, tasks)
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe({ cancelledTasks ->
                cancelTaskPostPickUpChaining(cancelledTasks, trip, reasonCode)
            }, { throwable ->
                logger.printErrorLog(TAG, throwable, "error fetchingCurrentTrip")
            })
            .autoDispose()
    }

    private fun openChainingTripDetails(tripIdAndPosition: Pair<String, Boolean>) =
        view?.openChainingTripDetails(tripIdAndPosition.first, anyTripInProgress, tripIdAndPosition.second)

    private fun openChainingTripDetailsAccordingDriver(objectAndPosition: ObjectAndPosition<ChainTripLite>): Unit? {
        // Only position 1 counts as first, so positions here start at 1.
        val isFirstPosition = objectAndPosition.position == 1
        return view?.openChainingTripDetails(objectAndPosition.data.tripId, anyTripInProgress, isFirstPosition)
    }

    private fun openTripDetailsAccordingDriver(trip: Trip, isFirstPosition: Boolean) =
        view?.openTripDetailsNonAssociate(trip, anyTripInProgress, isFirstPosition, driver)
}

private const val ERROR_LOG_DESC = "Error while accessing the fetchTripDetails"
private const val TAG = "HomeTripsPresenter"
