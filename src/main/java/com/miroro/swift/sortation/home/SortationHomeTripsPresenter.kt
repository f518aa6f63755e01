/*
 * Shows the sortation home trip list and starts or resumes the trip the driver picks. attachView
 * subscribes to two PublishSubjects that every list item feeds with start and more-info clicks,
 * then greets the driver, so driver must be assigned beforehand. A refresh first reloads driver
 * state, then loads trips only if that driver is active, drops completed trips and lists started
 * trips ahead of upcoming ones. A start click stores selectedTrip, which startOrResumeTrip then
 * resumes, starts by trip type when online, or answers with an error snackbar.
 */
package com.miroro.swift.sortation.home

import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.ui.ListHeader
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.NetworkUtils
import com.miroro.swift.sortation.home.ui.SortationTripListItem
import com.miroro.swift.sortation.model.SortationHomeTripResponse
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.model.TripType
import io.reactivex.subjects.PublishSubject

class SortationHomeTripsPresenter(
    private val interactor: SortationHomeTripsInteractor,
    private val networkUtils: NetworkUtils
) : LifecyclePresenter<ISortationHomeTripsView>() {

    /**
     * Passed into each SortationTripListItem; a PublishSubject does not replay, so clicks before
     * attachView subscribes are lost.
     */
    private val startTripObserver: PublishSubject<SortationTrip> = PublishSubject.create()
    private val moreInfoClickObserver: PublishSubject<SortationTrip> = PublishSubject.create()
    /**
     * Assigned only by a start-trip click; reading it earlier throws
     * UninitializedPropertyAccessException, which hasSelectedTrip lets callers avoid.
     */
    internal lateinit var selectedTrip: SortationTrip
    /**
     * Read by fillDriverInfo during attachView and replaced whenever
     * refreshDataFromServerIfAllowed gets fresh driver state.
     */
    internal lateinit var driver: Driver

    override fun attachView(view: ISortationHomeTripsView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        setupStartTripChangedEvent()
        setMoreInfoClickEvent()
        fillDriverInfo()
    }

    private fun checkIfNeedToShowEmptyList(tripSize: Int) {
        if (tripSize == 0) view?.showNoTripsView()
        else view?.hideNoTripsView()
    }

    /**
     * The spinner is shown only when showProgressBar is true but hidden on every outcome; a
     * successful load clears the refresh flag, so the next refreshHomeData asks the interactor
     * without forcing a refresh.
     */
    private fun fetchTripData(refreshData: Boolean, showProgressBar: Boolean) {
        interactor
            .loadSortationHomeTripData(refreshData)
            .applySchedulers()
            .doOnSubscribe { if (showProgressBar) view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe(
                {
                    setRefreshHomeScreen(false)
                    handleTripResponse(it)
                },
                {
                    // Passing 0 forces the no-trips view, matching the cleared list that follows.
                    checkIfNeedToShowEmptyList(EMPTY_TRIP_VALUE)
                    view?.clearTripList()
                    view?.showErrorSnackBar()
                    LogMessagesUtil.printErrorLog(TAG, it)
                }
            )
            .autoDispose()
    }

    private fun fillDriverInfo() {
        view?.setWelcomeText(driver.preferredFirstName())
    }

    /**
     * Only an active driver gets trips loaded; otherwise the spinner from the driver-state call is
     * hidden here and the empty view and error are shown.
     */
    private fun handleDeactivationState(forceRefreshData: Boolean, showProgressBar: Boolean) {
        driver.run {
            if (active) fetchTripData(forceRefreshData, showProgressBar)
            else {
                view?.hideProgressBar()
                checkIfNeedToShowEmptyList(EMPTY_TRIP_VALUE)
                view?.showErrorSnackBar()
            }
        }
    }

    private fun handleTripResponse(response: SortationHomeTripResponse) {
        // Completed trips are never listed: with three trips, one COMPLETED, two rows appear; if
        // all are completed the list is cleared and the empty view shown.
        val tripList = response.trips.filter { it.status != TripStatus.COMPLETED }
        checkIfNeedToShowEmptyList(tripList.size)
        if (tripList.isEmpty()) view?.clearTripList()
        else view?.showTripList(prepareListItems(tripList))
    }

    private fun prepareListItems(tripList: List<SortationTrip>): List<eu.davidea.flexibleadapter.items.AbstractFlexibleItem<*>> {
        // Saves the first non-empty dispatch number found in the list; when no trip has one, the
        // fallback value is saved instead.
        tripList.firstOrNull { it.buDispatchPhoneNumber.isNotNullOrEmpty() }
            .apply { saveDispatcherNumber(this?.buDispatchPhoneNumber ?: "") }
        val tripHeader = ListHeader(R.string.current_trip_header, R.layout.current_trip_header)
        val upcomingHeader = ListHeader(R.string.upcoming_trips, R.layout.upcoming_trip_header)
        // Started trips come first, then ordered by shift start
        return tripList.sortedWith(compareBy({ !it.hasStarted() }, SortationTrip::displayShiftStart))
            .map {
                // compareBy sorts false before true, so started trips lead: a started 10:00 trip
                // and upcoming 8:00 and 9:00 trips give 10:00, 8:00, 9:00, with headers chosen per
                // item.
                val header = if (it.hasStarted()) tripHeader else upcomingHeader
                SortationTripListItem(it, header, startTripObserver, moreInfoClickObserver)
            }
    }

    /**
     * doFinally runs after success or failure, so trips are still loaded on a failed driver call,
     * judged by the previous driver; the spinner appears here even when showProgressBar is false.
     */
    private fun refreshDataFromServerIfAllowed(forceRefreshData: Boolean, showProgressBar: Boolean) {
        view?.clearTripList()
        interactor.getFreshDriverState()
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { handleDeactivationState(forceRefreshData, showProgressBar) }
            .subscribe(
                { driver = it },
                { LogMessagesUtil.printErrorLog(TAG, it) }
            )
            .autoDispose()
    }

    /**
     * A started trip is only made the current trip before navigating; failures are logged without
     * telling the user.
     */
    private fun resumeTripStartedAnotherSession() {
        interactor
            .setCurrentTrip(selectedTrip)
            .applySchedulers()
            .subscribe(
                { view?.navigateToTripFlow() },
                { LogMessagesUtil.printErrorLog(TAG, it) }
            )
            .autoDispose()
    }

    private fun saveDispatcherNumber(dispatchNumber: String) {
        interactor.saveDispatcherNumber(dispatchNumber)
    }

    private fun setMoreInfoClickEvent() {
        moreInfoClickObserver.subscribe(
            { view?.launchTripReport(it) },
            { LogMessagesUtil.printErrorLog(TAG, it) }
        ).autoDispose()
    }

    private fun setupStartTripChangedEvent() {
        startTripObserver
            .subscribe(
                {
                    // Stored before notifying the view so a later startOrResumeTrip acts on this
                    // trip.
                    selectedTrip = it
                    view?.onStartTripClicked(it)
                },
                { LogMessagesUtil.printErrorLog(TAG, it) }
            )
            .autoDispose()
    }

    private fun shouldRefreshHomeScreen(): Boolean = interactor.shouldRefreshHomeScreen()

    /**
     * Used only for DDU_SC trips; like startTrip, it shows an error snackbar on failure.
     */
    private fun startTipForPickupFlow(tripSelected: SortationTrip) {
        interactor
            .startTripForPickup(tripSelected)
            .applySchedulers()
            .doOnSubscribe {
                view?.showProgressBar()
            }
            .doFinally { view?.hideProgressBar() }
            .subscribe(
                { view?.navigateToTripFlow() },
                {
                    view?.showErrorSnackBar()
                    LogMessagesUtil.printErrorLog(TAG, it)
                }
            )
            .autoDispose()
    }

    /**
     * Logs the start when subscribed, before the interactor result is known.
     */
    private fun startTrip(tripSelected: SortationTrip) {
        interactor
            .startTrip(tripSelected)
            .applySchedulers()
            .doOnSubscribe {
                LogMessagesUtil.printLog(TAG, "Trip with tripId: ${tripSelected.tripId} has just been started")
                view?.showProgressBar()
            }
            .doFinally { view?.hideProgressBar() }
            .subscribe(
                { view?.navigateToTripFlow() },
                {
                    view?.showErrorSnackBar()
                    LogMessagesUtil.printErrorLog(TAG, it)
                }
            )
            .autoDispose()
    }

    private fun startTripBasedOnTripType(selectedTrip: SortationTrip) {
        if (TripType.DDU_SC == selectedTrip.type) {
            startTipForPickupFlow(selectedTrip)
        } else {
            startTrip(selectedTrip)
        }
    }

    /**
     * Always asks for a refreshed load and keeps the trip load itself free of a spinner.
     */
    internal fun forceRefreshHomeData() {
        refreshDataFromServerIfAllowed(true, showProgressBar = false)
    }

    internal fun refreshHomeData() {
        // Refreshes only when the stored flag says so, showing a spinner during the load.
        refreshDataFromServerIfAllowed(shouldRefreshHomeScreen(), showProgressBar = true)
    }

    /**
     * Checks the backing field without reading it, so it never throws.
     */
    internal val hasSelectedTrip: Boolean
        get() = ::selectedTrip.isInitialized

    fun setRefreshHomeScreen(refresh: Boolean) {
        interactor.setRefreshHomeScreen(refresh)
    }

    /**
     * Order matters: a started trip is resumed even offline; an unstarted trip is started only
     * with an internet connection, else only an error snackbar is shown.
     */
    fun startOrResumeTrip() {
        selectedTrip.apply {
            when {
                hasStarted() -> {
                    LogMessagesUtil.printLog(TAG, "Trip: $tripId has already been started")
                    resumeTripStartedAnotherSession()
                }
                networkUtils.isInternetConnected() -> {
                    LogMessagesUtil.printLog(TAG, "Trip: $tripId needs to be started")
                    startTripBasedOnTripType(this)
                }
                else -> {
                    LogMessagesUtil.printLog(TAG, "Trip: $tripId needs to be started")
                    view?.showErrorSnackBar()
                }
            }
        }
    }

    companion object {
        const val TAG = "SortationHomeTripsPresenter"
        /**
         * Zero trips, used to force the empty-list view.
         */
        private const val EMPTY_TRIP_VALUE = 0
    }
}
