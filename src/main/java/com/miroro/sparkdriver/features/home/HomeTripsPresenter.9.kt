package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor
import com.miroro.sparkdriver.common.BasePresenter
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripStatus
import com.miroro.sparkdriver.data.model.home.CarouselCardType
import com.miroro.sparkdriver.data.model.trip.TripLite
import com.miroro.sparkdriver.extensions.hasStarted
import com.miroro.sparkdriver.features.home.wrapper.HomeTripsResourceWrapper
import com.miroro.sparkdriver.ui.ListHeader
import eu.davidea.flexibleadapter.items.a_2
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.c

class HomeTripsPresenter(
    private val interactor: HomeTripsInteractor,
    private val startTripInteractor: StartTripInteractor,
    private val homeTripsResourceWrapper: HomeTripsResourceWrapper
) : BasePresenter<IHomeTripsView>() {

    /**
     * Returns the list items for the given trips, starting with the current or next trip
     */

    private fun prepareTripLiteListItems(tripLiteList: List<TripLite>): List<a_2<*>> {
        // Keeps a copy, so later changes to the caller's list do not alter the stored trips.
        this.tripLiteList = tripLiteList.toList()
        // currentTrips is reused across calls, so a list returned earlier is cleared and refilled
        // by the next call.
        currentTrips.clear()
        var currentTrip = tripLiteList.firstOrNull { trip -> trip.hasStarted() }
        // The list must be non-empty: last() throws on an empty list. With no started trip, the
        // last entry is shown as the next trip.
        currentTrip = currentTrip ?: tripLiteList.last()

        addTripListItem(
            currentTrip,
            ListHeader(
                when {
                    currentTrip.hasStarted() -> R.string.current_trip
                    else -> R.string.next_trip
                },
                R.layout.current_trip_header
            ),
            true
        )
        val upcomingHeader = ListHeader(R.string.upcoming_trips, R.layout.upcoming_trip_header)

        tripLiteList.forEach { trip ->
            if (trip != currentTrip) {
                addTripListItem(trip, upcomingHeader)
            }
        }
        return currentTrips
    }

    /**
     * Returns the list items for the given chaining trips, starting with the current or next trip
     */

    private fun prepareChainTripLiteListItems(tripLiteList: List<ChainTripLite>): List<a_2<*>> {

        this.chainingTripLiteList = tripLiteList.toList()
        currentTrips.clear()

        // Status is stored as a string, so it is matched against the enum constant's name.
        var currentTrip = tripLiteList.firstOrNull { trip -> trip.status == ChainTripStatus.INPROGRESS.name }
        // The list must be non-empty: last() throws on an empty list. Without an in-progress trip,
        // the last entry becomes the next trip.
        currentTrip = currentTrip ?: tripLiteList.last()

        addChainTripListItem(
            currentTrip,
            ListHeader(
                when (currentTrip.status) {
                    ChainTripStatus.INPROGRESS.name -> R.string.current_trip
                    else -> R.string.next_trip
                },
                R.layout.current_trip_header
            ),
            true
        )
        val upcomingHeader = ListHeader(R.string.upcoming_trips, R.layout.upcoming_trip_header)

        tripLiteList.forEach { trip ->
            if (trip != currentTrip) {
                addChainTripListItem(trip, upcomingHeader)
            }
        }
        return currentTrips
    }


    // Fetches the driver state, then checks the driver's activation state
    private fun refreshDataFromServerIfAllowed(forceRefreshData: Boolean, showProgressBar: Boolean) {
        autoDispose(
            applySchedulers(interactor.getFreshDriverState(clearDriverCache))
                .doOnSubscribe {
                    shouldShowProgressBar(showProgressBar)
                }
                .doFinally {
                    handleDriverActivationState()
                }
                .subscribe({
                    driver = it
                    // Reset only after a successful fetch. After an error the flag keeps its
                    // value, so the next fetch asks for the same cache behaviour.
                    clearDriverCache = false
                }, {
                    logger.printErrorLog(tag, it, "Error on getting driver state")
                })
        )
    }

    private fun resumeTripStartedAnotherSession() {
        autoDispose(
            applySchedulers(interactor.setCurrentTrip(getSelectedTrip()))
                .subscribe({
                    goToTripFlow()
                }, {
                    logger.printErrorLog(tag, it)
                })
        )
    }

    private fun setTripToCompleted(tripId: String) {
        autoDispose(
            applySchedulers(startTripInteractor.setTripLiteToCompleted(tripId))
                .subscribe()
        )
    }


    // Check if the chainingTripId passed is a chaining trip and call the appropriate api
    private fun setupStartChainingTripChangedEvent() {
        // This and setupStartTripChangedEvent both listen to startTripObserver, so if both are set
        // up, one emitted id reaches both handlers.
        autoDispose(
            startTripObserver
                .subscribe({ chainingTripId ->
                    getSelectedChainingTrip(chainingTripId)?.let {
                        selectedChainingTripLite = it
                        fetchChainingTripDetailsAndSetCurrentTrip(it.tripId, it.hasStarted())
                    }
                }, {
                    logger.printErrorLog(tag, it)
                })
        )
    }

    private fun setUpCardCarouselClickListener(): Disposable {
        return carouselCardClickObserver
            .subscribe({ position ->
                when (carouselCards[position]) {
                    CarouselCardType.CARD_TYPE_HEALTHCARE_INSURANCE -> {
                        view?.onHealthCareInsuranceCardClick()
                    }
                    CarouselCardType.CARD_TYPE_HEATMAP_NOTIFICATION -> {
                        view?.onHeatMapCardClicked()
                    }
                    CarouselCardType.CARD_TYPE_ADD_DRIVER_VEHICLE ->{
                        view?.navigateToDriverVehicles()
                    }
                    else -> { /* ignore */
                    }
                }
                // The card is removed whatever its type, including ignored types. position must
                // index carouselCards; an out-of-range value throws in the handler, and RxJava
                // then routes it to the error callback and ends this subscription.
                carouselCards.removeAt(position)
                // The same observer is passed back so the rebuilt cards keep reporting clicks
                // here.
                view?.updateCarouselCards(carouselCards, carouselCardClickObserver)
            }, {
                logger.printErrorLog(tag, it, "Error in carousel card click listener")
            })
    }

    private fun setupChainingTripDetailsChangedEvent() {
        autoDispose(
            openTripDetailsObserver
                .subscribe({ tripDetails ->
                    getSelectedChainingTrip(tripDetails.first)?.let {
                        selectedChainingTripLite = it
                        // Details are fetched only for trips not in progress; the selection is
                        // still updated for in-progress trips.
                        if (it.status != ChainTripStatus.INPROGRESS.name) {
                            fetchChainingTripDetailsLite(tripDetails)
                        }
                    }

                }, {
                    logger.printErrorLog(tag, it)
                })
        )
    }

    private fun setupStartTripChangedEvent() {
        autoDispose(
            startTripObserver
                .subscribe({ tripId ->
                    getSelectedTrip(tripId)?.let {
                        fetchTripDetailsAndSetCurrentTrip(it.tripExternalId, it.tripId)
                    }
                }, {
                    logger.printErrorLog(tag, it)
                })
        )
    }

    private fun setupAutoInsuranceExpiredUI() {
        showProgressBar(false)
        showHomeEmptyView()
        view?.setupActionRequiredBanner(homeTripsResourceWrapper.getDocumentExpiredBannerDescription(), homeTripsResourceWrapper.getNeedsAttentionText())
    }

    private fun setupNewEarningAccountRequiredUI() {
        showProgressBar(false)
        showHomeEmptyView()
        view?.setupActionRequiredBanner(homeTripsResourceWrapper.getPaymentExpiredBannerDescription(), homeTripsResourceWrapper.getNeedsAttentionText())
    }

    companion object {
        const val tag = "HomeTripsPresenter"
    }

    private var clearDriverCache = false

    private var selectedChainingTripLite: ChainTripLite? = null
    internal lateinit var driver: Driver
    private var currentTrips: MutableList<a_2<*>> = mutableListOf()
    private var tripLiteList: List<TripLite>? = null
    private var chainingTripLiteList: List<ChainTripLite>? = null
    private var startTripObserver: c<String> = PublishSubject.create()
    private var openTripDetailsObserver: c<Pair<String, Boolean>> = PublishSubject.create()
    val carouselCardClickObserver: c<Int> = PublishSubject.create()
    private val carouselCards: MutableList<CarouselCardType> = mutableListOf()
}
