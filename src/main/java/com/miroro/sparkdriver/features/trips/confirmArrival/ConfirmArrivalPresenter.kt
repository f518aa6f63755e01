/*
 * Drives the screen where a driver confirms arrival at the pickup store, from loading the current
 * trip to moving on to the next step. onViewReady loads the trip and stores it. That trip drives
 * the header, the pick-ready status widgets and the instructions. When the driver confirms, the
 * view supplies a location. The presenter screens it for mock locations, may check it with the
 * server against the store coordinate, and then checks in. Shopping trips also update their last
 * shopping task before navigating. Every Rx call is bound to the presenter's lifecycle through
 * autoDispose, and most show the progress bar while they run.
 */
package com.miroro.sparkdriver.features.trips.confirmArrival

import android.location.Location
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.ContactType
import com.miroro.sparkdriver.analytics.CustomerContact
import com.miroro.sparkdriver.analytics.LocationInfo
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.analytics.Template
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTime
import com.miroro.sparkdriver.data.model.trip.TransitStatus
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripPickReadyStatus
import com.miroro.sparkdriver.extensions.containsPharmacy
import com.miroro.sparkdriver.extensions.coordinate
import com.miroro.sparkdriver.extensions.hasShopping
import com.miroro.sparkdriver.extensions.imageUrl
import com.miroro.sparkdriver.extensions.isBooth
import com.miroro.sparkdriver.extensions.isInStore
import com.miroro.sparkdriver.extensions.isPickerFlow
import com.miroro.sparkdriver.extensions.isReturn
import com.miroro.sparkdriver.extensions.isToDisplayPickupInstruction
import com.miroro.sparkdriver.extensions.isValid
import com.miroro.sparkdriver.extensions.isWalmartStore
import com.miroro.sparkdriver.features.trips.CallCustomerRepository
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionManager
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionSourceEnum
import com.miroro.sparkdriver.features.trips.orderToPickup.PickStatusInteractor
import com.miroro.sparkdriver.features.trips.pickupSpot.InstructionType
import com.miroro.sparkdriver.util.LocationUtils
import com.miroro.sparkdriver.util.LogMessagesUtil

/**
 * Presenter for ConfirmArrivalView. Every public action except onViewReady reads the stored trip,
 * so those actions need onViewReady's load to have succeeded first.
 */
class ConfirmArrivalPresenter(
    private val interactor: ConfirmArrivalInteractor,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val featureFlagProvider: FeatureFlagProvider,
    private val callCustomerRepository: CallCustomerRepository,
    private val fraudDetectionManager: FraudDetectionManager,
    private val commsInteractor: DriverCommunicationInteractor,
    private val pickStatusInteractor: PickStatusInteractor,
    private val locationUtils: LocationUtils
) : LifecyclePresenter<ConfirmArrivalView>() {


    /**
     * Set only in onTripLoaded. If the load failed or is still running, reading it throws
     * UninitializedPropertyAccessException. A pick-status reload does not update it, so it keeps
     * the status from the first load.
     */
    private lateinit var trip: Trip

    /**
     * Fallback for a failed arrival validation: the driver is checked in anyway, so a network or
     * server error never blocks arrival.
     */
    private fun handleError(location: Location, error: Throwable) {
        confirmArrival(location)
        LogMessagesUtil.printErrorLog(
            "ConfirmArrivalPresenter",
            error, "Something went wrong while verifying confirm location of driver"
        )
    }

    /**
     * Decides what happens after the server compares the driver's location with the store.
     */
    private fun handleSuccess(estimatedArrivalTime: EstimatedArrivalTime, location: Location) {
        when (estimatedArrivalTime.estimatedArrivalTimeResponse.transitStatus) {
            // Both statuses check in directly; a failed manual calculation is treated like being
            // at the location.
            TransitStatus.AT_LOCATION,
            TransitStatus.ERROR_MANUAL_CALCULATION -> {
                confirmArrival(location)
            }
            else -> {
                // Any other status means the driver seems away from the store. While the fraud
                // manager allows it for the trip's max retry count, the away-from-location sheet
                // is shown and arrivedAtStore is logged. Otherwise the warning confirmation sheet
                // is shown instead. Neither branch checks in here.
                if (fraudDetectionManager.canDisplayStoreArrivalFraudSheet(trip.fraudArrivedAtStoreMaxRetryCount)) {
                    view?.apply {
                        driverAwayFromLocation(
                            trip,
                            location,
                            FraudDetectionSourceEnum.STORE_ARRIVAL,
                            estimatedArrivalTime.validationSource
                        )
                    }
                    tripAnalyticsManager.arrivedAtStore(trip, LocationInfo(location))
                } else {
                    view?.apply {
                        showFraudWarningConfirmationBottomSheet(
                            trip,
                            location,
                            FraudDetectionSourceEnum.STORE_ARRIVAL,
                            estimatedArrivalTime.validationSource
                        )
                    }
                }
            }
        }
    }

    /**
     * Loads the current trip with a progress bar. On error it only logs, so the trip stays unset
     * and the screen stays empty.
     */
    private fun loadTrip() {
        val disposable = applySchedulers(interactor.loadTrip())
            .doOnSubscribe {
                view?.showProgressBar()
            }
            .doFinally {
                view?.hideProgressBar()
            }
            .subscribe(
                {
                    onTripLoaded(it)
                },
                {
                    LogMessagesUtil.printErrorLog(
                        "ConfirmArrivalPresenter",
                        it, "Error on load current trip"
                    )
                })
        autoDispose(disposable)
    }

    /**
     * Picker-flow trips skip the header, the title, the pick-status setup and the instructions
     * fragment and button. Pickup notes are set up for every trip.
     */
    private fun onTripLoaded(trip: Trip) {
        this.trip = trip
        view?.showTripInformation(trip)
        displayMinutesSinceLastPickStatus()
        if (!trip.isPickerFlow()) {
            refreshReadyStatusVisibility(trip.tripPickReadyStatus)
            setPickReadyStatus(trip.tripPickReadyStatus)
            setScreenTitle(trip)
            setupHeaderImage()
            setupHeaderTitle()
        }

        if (!trip.isPickerFlow()) {
            // Instructions are offered only for trips without shopping. The fragment opens
            // automatically when the trip asks for it. The button appears separately, behind the
            // arrival-instructions flag.
            if (!trip.hasShopping) {
                if (trip.isToDisplayPickupInstruction()) {
                    view?.showPickupInstructionsFragment(InstructionType.DELIVERY_PICKUP_INSTRUCTIONS)
                }
                if (featureFlagProvider.isArrivalInstructionsEnabled) {
                    view?.showPickupInstructionsButton()
                }
            }
        }

        setupInstructions(trip)
    }

    /**
     * Only with picking enabled: hands the view the last time pick status was fetched for this
     * trip, together with the presenter's compositeDisposable.
     */
    private fun displayMinutesSinceLastPickStatus() {
        if (!featureFlagProvider.isPickingEnabled) return
        val lastFetchedPickStatus =
            pickStatusInteractor.getLastFetchedPickReadyStatusTimeStamp(trip.tripId)
        view?.updateLastPickStatusTimeStamp(lastFetchedPickStatus, compositeDisposable)
    }

    private fun setupInstructions(trip: Trip) {
        val pickupNotes = trip.deliveryStartPoint.pickupNotes
        // The null-or-empty check above makes the non-null assertion hold.
        if (pickupNotes.isNotNullOrEmpty()) {
            view?.showPickupNotes(pickupNotes!!)
        }
    }

    /**
     * The branch order sets precedence. A shopping trip always gets the shopping title. A trip
     * that is both pharmacy and in-store gets the pharmacy title. Curbside is the default when no
     * check matches.
     */
    private fun setupHeaderTitle() =
        view?.setupHeaderTitle(
            if (trip.hasShopping) {
                R.string.shopping_and_delivery
            } else if (trip.containsPharmacy()) {
                R.string.pharmacy_header_title
            } else if (trip.isInStore) {
                R.string.in_store_header_title
            } else if (trip.isBooth) {
                R.string.booth_header_title
            } else if (trip.isReturn) {
                R.string.return_to_the_Store
            } else {
                R.string.curbside_header_title
            }

        )

    /**
     * The header image is set only when the store passes the isWalmartStore check; otherwise the
     * view keeps its default.
     */
    private fun setupHeaderImage() {
        if (trip.isWalmartStore()) {
            view?.setupHeaderImage(trip.imageUrl())
        }
    }

    private fun setScreenTitle(trip: Trip) = view?.setFragmentTitle(trip.displayTripId)

    /**
     * Screens the location the view supplied after confirmArrivalButtonClicked.
     */
    private fun validateArrival(location: Location) {
        val tripLocation = trip.deliveryStartPoint.coordinate()
        // The mock check comes first. A detected fake location logs analytics and shows a sheet,
        // and arrival is not confirmed.
        if (locationUtils.isFakeLocationDetected(featureFlagProvider.isMockLocationDetectionEnabled, location)) {
            tripAnalyticsManager.logMockLocationDetected(
                trip, LocationInfo(location),
                FraudDetectionSourceEnum.STORE_ARRIVAL.toString()
            )
            view?.showMockLocationDetectedBottomSheet()
        } else {
            // Server validation runs only when the trip has fraud detection enabled and the store
            // coordinate is valid. For example, a trip with fraud detection enabled but an invalid
            // store coordinate skips the server and checks in at once.
            if (trip.fraudDetectionEnabled && tripLocation.isValid()) {
                val disposable = applySchedulers(interactor.validateDriverArrival(trip, location))
                    .doOnSubscribe {
                        view?.showProgressBar()
                    }
                    .doFinally {
                        view?.hideProgressBar()
                    }
                    .subscribe(
                        { data ->
                            handleSuccess(data, location)
                        },
                        { error ->
                            handleError(location, error)
                        }
                    )
                autoDispose(disposable)
            } else {
                confirmArrival(location)
            }
        }
    }

    /**
     * Checks the driver in. Navigation continues on success and on failure alike, so a failed
     * check-in never shows a dialog. Only a success records the current time in
     * callCustomerRepository.
     */
    fun confirmArrival(location: Location) {
        val disposable = applySchedulers(interactor.confirmArrival(trip, location))
            .doOnSubscribe {
                view?.showProgressBar()
            }
            .doFinally {
                view?.hideProgressBar()
            }
            .subscribe(
                {
                    gotoNextSteps()
                    callCustomerRepository.setCurrentTime()
                },
                {
                    gotoNextSteps()
                    LogMessagesUtil.printErrorLog(
                        "ConfirmArrivalPresenter",
                        it, "Something went wrong on do check in. Do not show any dialog"
                    )
                }
            )
        autoDispose(disposable)
    }

    /**
     * Shopping trips mark their last shopping task on the server before navigating.
     * shoppingTasks.last() needs a non-empty list. If the update fails, an error is shown and the
     * driver stays on this screen.
     */
    private fun gotoNextSteps() {
        if (trip.hasShopping) {
            val disposable = applySchedulers(
                interactor.updateTaskStatus(
                    trip.shoppingTasks.last()
                )
            )
                .subscribe(
                    {
                        view?.apply {
                            goToNextStep()
                        }
                    },
                    {
                        LogMessagesUtil.printErrorLog(
                            "ConfirmArrivalPresenter",
                            it, "Something went wrong while picking"
                        )
                        view?.showError()
                    }
                )
            autoDispose(disposable)
        } else {
            view?.goToNextStep()
        }
    }

    /**
     * Confirms arrival without validating the location again.
     */
    fun confirmArrivalFraudAcknowledge(location: Location) {
        confirmArrival(location)
    }

    /**
     * Opens navigation to the pickup point. The flag tells the view whether to route by the
     * address or by the coordinate.
     */
    fun onNavigationTapped() =
        trip.deliveryStartPoint.let {
            view?.openStoreAddress(it.storeAddress, it.coordinate(), it.useAddressForNavigation)
        }

    /**
     * Starts the arrival flow. The view is expected to get a location and pass it back through
     * onLocationRetrieved.
     */
    fun confirmArrivalButtonClicked() {
        view?.askForLocation(trip)
    }

    fun onLocationRetrieved(location: Location) {
        validateArrival(location)
    }

    /**
     * A sheet that is closing offers "swipe up"; an open sheet offers "hide options".
     */
    fun onBtmSheetSwiped(isClosing: Boolean) =
        if (isClosing) {
            view?.setSwipeBtmSheetTitle(R.string.swipe_up_for_other_options)
        } else {
            view?.setSwipeBtmSheetTitle(R.string.hide_options)
        }

    /**
     * With SMS conversations enabled, contact information is fetched with the RETURN template. A
     * non-empty SMS number opens the contact sheet. An empty number or an error falls back to the
     * dialer, logged as an SMS-flow failure with its reason. With the flag off, the dialer opens
     * directly and no reason is logged.
     */
    fun onContactCustomerButtonClicked(supportNumber: String) {
        if (featureFlagProvider.isDriverSmsConversationEnabled) {
            val disposable = applySchedulers(
                commsInteractor.getContactInformation(
                    trip.tripExternalId,
                    null,
                    trip.tripId,
                    supportNumber,
                    TripTemplateType.RETURN
                )
            )
                .doOnSubscribe {
                    view?.showProgressBar()
                }
                .doFinally {
                    view?.hideProgressBar()
                }
                .subscribe(
                    {
                        if (it.smsNumber.isNotNullOrEmpty()) {
                            view?.showContactCustomerBottomSheet(
                                it,
                                TripTemplateType.RETURN,
                                SourceScreen.ENROUTE_TO_PICKUP
                            )
                        } else {
                            launchDialer(true, "phone number is empty from SMS api", supportNumber)
                        }
                    },
                    {
                        launchDialer(true, it.localizedMessage, supportNumber)
                    }
                )
            autoDispose(disposable)
        } else {
            launchDialer(false, null, supportNumber)
        }
    }

    /**
     * Dials the given support number. Every call logs a legacy-call contact event with the RETURN
     * template, whether or not it came from the SMS flow.
     */
    private fun launchDialer(isSMSFlow: Boolean, failureReason: String?, supportPhoneNumber: String) {
        view?.apply {
            launchPhoneDialer(supportPhoneNumber)
        }

        val customerML =
            CustomerContact("",
                "",
                ContactType.LEGACY_CALL,
                Template.NONE.toString(),
                isSMSFlow,
                failureReason,
                supportPhoneNumber,
                TripTemplateType.RETURN
            )
        tripAnalyticsManager.logContactCustomerAction(customerML, SourceScreen.ENROUTE_TO_PICKUP)
    }

    fun onReloadStatusClicked() {
        tripAnalyticsManager.tripPickReadyStatusTapped()
        reloadPickStatus()
    }

    fun onPickStatusNotificationReceived() {
        reloadPickStatus()
    }

    /**
     * Shared by the manual reload and the push notification. While the request runs, the status
     * shows LOADING and the reload button is hidden.
     */
    private fun reloadPickStatus() {
        val disposable = applySchedulers(interactor.pickReadyStatus(trip))
            .doOnSubscribe {
                setPickReadyStatus(TripPickReadyStatus.LOADING)
                hidePickStatusReloadButton()
            }
            .subscribe({
                // A successful reload refreshes the widgets only. The stored trip keeps its
                // original status.
                displayMinutesSinceLastPickStatus()
                setPickReadyStatus(it.tripPickReadyStatus)
                refreshReadyStatusVisibility(it.tripPickReadyStatus)
            }, {
                // Calls the single-argument handleError, which restores the widgets and does not
                // check in.
                handleError(it)
            })
        autoDispose(disposable)
    }

    /**
     * Maps a status to the visibility of the status widget and the reload button. For example,
     * GETTING_READY shows both, while READY and LOADING hide the button.
     */
    private fun refreshReadyStatusVisibility(tripPickReadyStatus: TripPickReadyStatus) {

        when (tripPickReadyStatus) {
            TripPickReadyStatus.READY -> {
                hidePickStatusReloadButton()
                changePickStatusVisibility(true)
            }
            TripPickReadyStatus.DISABLED -> {
                changePickStatusVisibility(false)
            }
            TripPickReadyStatus.LOADING -> {
                changePickStatusVisibility(true)
                hidePickStatusReloadButton()
            }
            TripPickReadyStatus.GETTING_READY -> {
                showPickStatusReloadButton()
                changePickStatusVisibility(true)
            }
            // Acts only with picking enabled, and then shows the timestamped widget and its reload
            // button directly on the view.
            TripPickReadyStatus.NOT_STARTED -> {
                view?.apply {
                    if (featureFlagProvider.isPickingEnabled) {
                        showPickStatusWithUpdatedTime(true)
                        showPickStatusWithUpdatedTimeReloadButton()
                    }
                }
            }
            // ERROR and any other status only log; visibility is left as it was.
            TripPickReadyStatus.ERROR -> {
                LogMessagesUtil.printErrorLog(
                    "ConfirmArrivalPresenter",
                    "error getting tripReadyStatus"
                )
            }
            else -> {
                LogMessagesUtil.printErrorLog(
                    "ConfirmArrivalPresenter",
                    "non used status: ${tripPickReadyStatus.name}"
                )
            }
        }
    }

    /**
     * Shopping trips never show pick status, so READY on a shopping trip gives false. The picking
     * flag picks the timestamped widget or the plain one.
     */
    private fun changePickStatusVisibility(isReadyStatus: Boolean) {
        if (featureFlagProvider.isPickingEnabled) {
            view?.showPickStatusWithUpdatedTime(isReadyStatus && !trip.hasShopping)
        } else {
            view?.showTripPickReadyStatus(isReadyStatus && !trip.hasShopping)
        }
    }

    /**
     * Like the other pick-status helpers below, this routes to the timestamped widget when picking
     * is enabled and to the plain widget otherwise.
     */
    private fun showPickStatusReloadButton() {
        if (featureFlagProvider.isPickingEnabled) {
            view?.showPickStatusWithUpdatedTimeReloadButton()
        } else {
            view?.showPickStatusReloadButton()
        }
    }

    private fun hidePickStatusReloadButton() {
        if (featureFlagProvider.isPickingEnabled) {
            view?.hidePickStatusWithUpdatedTimeReloadButton()
        } else {
            view?.hidePickStatusReloadButton()
        }
    }

    private fun setPickReadyStatus(status: TripPickReadyStatus) {
        if (featureFlagProvider.isPickingEnabled) {
            view?.setPickStatusWithUpdatedTime(status)
        } else {
            view?.setPickReadyStatus(status)
        }
    }

    /**
     * Handles errors from a pick-status reload. The widgets fall back to the status from the first
     * trip load, not to the last refreshed one, and a generic error is shown.
     */
    private fun handleError(error: Throwable) {
        setPickReadyStatus(trip.tripPickReadyStatus)
        refreshReadyStatusVisibility(trip.tripPickReadyStatus)
        view?.showError()
        LogMessagesUtil.printErrorLog(
            "ConfirmArrivalPresenter",
            error,
            "Something went wrong on refreshing status. Do not show any dialog: $"
        )
    }

    /**
     * Return trips get return instructions; all other trips get delivery pickup instructions.
     */
    fun onArrivalInstructionsButtonClicked() {
        val instructionsType = if (trip.isReturn) {
            InstructionType.RETURN_PICKUP_INSTRUCTIONS
        } else {
            InstructionType.DELIVERY_PICKUP_INSTRUCTIONS
        }
        view?.showPickupInstructionsFragment(instructionsType)
    }

    /**
     * The only entry point that loads the trip; call it before the other public actions.
     */
    fun onViewReady() {
        loadTrip()
    }
}
