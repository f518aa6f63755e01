package com.miroro.sparkdriver.chaining.dropoff

import android.annotation.SuppressLint
import android.net.Uri
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityCheckListItemType
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityChecklistState
import com.miroro.sparkdriver.chaining.dropoff.ui.IActivityChecklistView
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.LocationDetails
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.extensions.isTypeCustomer
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor
import com.miroro.sparkdriver.tracking.AppLocationManager
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

/**
 * Log tag shared by every log line this presenter writes.
 */
internal const val ACTIVITCHECKLISTPRESENTER = "ReturnChecklistPresenter"

class ActivityChecklistPresenter @Inject constructor(
    private val interactor: ActivityChecklistInteractor,
    private val commsInteractor: DriverCommunicationInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val dateUtilsWrapper: DateUtilsWrapper,
    private val appLocationManager: AppLocationManager
) : LifecyclePresenter<IActivityChecklistView>() {

    var activity: Activity? = null
    var state: State? = null

    // State publishers
    val proceedNextObserver: io.reactivex.subjects.c<BaseCheckListUiModel>
    val actionViewObserver: io.reactivex.subjects.c<BaseCheckListUiModel>
    val collapseButtonObserver : io.reactivex.subjects.c<BaseCheckListUiModel>
    val contactObserver: io.reactivex.subjects.c<String>
    val navigateButtonObserver: io.reactivex.subjects.c<String>
    val returnLabelObserver: io.reactivex.subjects.c<BaseCheckListUiModel>
    val photoInfoIconObserver: io.reactivex.subjects.c<Unit>
    val skipTakePhotoObserver : io.reactivex.subjects.c<Unit>
    val contactCustomerObserver: io.reactivex.subjects.c<Unit>
    val issueResolvedObserver: io.reactivex.subjects.c<Unit>
    val returnOrderObserver: io.reactivex.subjects.c<Unit>
    val orderlineClickObserver: io.reactivex.subjects.c<String>
    val validatePasscodeObserver: io.reactivex.subjects.c<String>

    var checklistState: ActivityChecklistState? = null

    /**
     * A null stop id only logs: no observer is wired and nothing loads. Observers are set up
     * before loadCheckList so events from the first load are handled.
     */
    fun initialize(stopId: String?) {
        if (stopId == null) {
            logger.printErrorLog(ACTIVITCHECKLISTPRESENTER, message = "STOP ID is null")
        } else {
            setupProceedNextObserver()
            setupActionViewObserver()
            setupContactObserver()
            setupNavigationObserver()
            setupContactCustomerObserver()
            setupIssueResolvedObserver()
            setupReturnOrderObserver()
            setupCollapseButtonObserver()
            setupOrderlineObserver()
            loadCheckList(stopId)
        }
    }

    /**
     * Does nothing until a state is loaded. checklistState must also be set, since the !! throws
     * otherwise.
     */
    fun onActivityUpdate(isSkippedOrCompleted: Boolean){
        state ?: return

        if (isSkippedOrCompleted) {
            // Advances proof of delivery to the step after the current one, e.g. curPosition 3
            // gives index 4.
            updateRejectionCheckListState(
                proofOfDeliveryIndex = checklistState!!.curPosition+1,
                storeReceivedCompleteItem = true)
            loadCheckList(state!!.stop.stopId)
        }
    }

    fun onAgeVerificationCompleted() {
        // indexOf returns -1 for an absent type, so the +1 gives 0 rather than failing. If
        // AGE_CONFIRMATION sits at index 2, the next step is 3.
        updateRestrictionCheckListState(
                restrictionIndex = getRequiredItemTypes().indexOf(ActivityCheckListItemType.AGE_CONFIRMATION) + 1,
                isAgeVerifiedForAlcohol = true)
        reloadCheckList()
    }

    // Callbacks
    fun onAssociateCaptureCompleted(associateName: String?) {
        updateStoreDropOffCheckListState(
                associateNameIndex = getRequiredItemTypes().indexOf(ActivityCheckListItemType.ASSOCIATE_NAME) + 1,
                associateName = associateName)
        reloadCheckList()
    }

    fun onBarcodeScanCompleted(scanCount: Int, isScanCompleted: Boolean) {
        // A partial scan passes a null index, so the step stays put while the scan count is still
        // recorded.
        updateCustomerDropOffCheckListState(
                barcodeScanIndex = if (isScanCompleted)
                    getRequiredItemTypes().indexOf(ActivityCheckListItemType.BARCODE_SCAN_CONFIRMATION) + 1
                else
                    null,
                itemCompleteDetails = ScanCompleteDetails(
                        barcodeScanCompleted = isScanCompleted,
                        totalScannedPackages = scanCount))
        reloadCheckList()
    }

    fun onBtmSheetSwiped(isClosing: Boolean) =
        if (isClosing) view?.showCollapsedBottomSheetTitle() else view?.showExpandedBottomSheetTitle()

    /**
     * Returns silently without state or when no activity has any task. The first task found across
     * all activities supplies the task id and tenant.
     */
    fun onCallButtonClicked(sourceScreen: SourceScreen) {
        val state = this.state ?: return
        val stop = state.stop ?: return
        val customerNumber = stop.accessPoint.phone.number
        val task = stop.activities.firstNotNullOfOrNull { it.taskDetailsList.firstOrNull() } ?: return
        // The contact lookup applies only to customer stops with the SMS flag on. Any lookup error
        // falls back to the plain dialer with the stop's phone number.
        if (featureFlagProvider.isDriverSmsConversationEnabled && stop.isTypeCustomer()) {
            val tenantName = task.tenantName
            val contactSingle = commsInteractor.getContactInformation(task.taskId, customerNumber, tenantName)
                    .applySchedulers()
                    .doOnSubscribe {
                        view?.showProgressBar()
                    }.doOnSuccess {
                        view?.hideProgressBar()
                    }

            val contactDisposable = contactSingle.subscribeBy(onSuccess = { contactInfo ->
                handleOnContactInfoReceived(customerNumber, contactInfo, sourceScreen)
            }, onError = {
                view?.launchPhoneDialer(customerNumber)
            })
            autoDispose(contactDisposable)
        } else {
            view?.launchPhoneDialer(customerNumber)
        }
    }

    fun onCompleteAction() {
        val state = this.state ?: return

        // Required values are filled in before the confirm type is built from state.
        checkAndSetRequiredValues()
        // Success needs no handling here. A failed save is only logged.
        val confirmDisposable = getConfirmDeliveryType(state)
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .flatMap {
                interactor.saveLocalDatabaseFromState(it)
            }
            .subscribeBy(
                onSuccess = {},
                onError = {
                    logger.printErrorLog(ACTIVITCHECKLISTPRESENTER, it, "Error on confirm delivery")
                }
            )
        autoDispose(confirmDisposable)
    }

    fun onConfirmArrivalFraudAcknowledge() {
        updateChecklistStateForAddressConfirmation()
        view?.also { it.showAddressConfirmationBottomSheet() }
    }

    fun onDeliveryIssueClicked() {
        val state = state ?: return

        if (shouldDisplayUnattendedAlertBottomSheet(state)) {
            view?.also { it.launchUnattendedAlertBottomSheet() }
        } else {
            onUnattendedAlertBottomSheetDismissed()
        }
    }

    /**
     * The item scan reuses the barcodeScanIndex parameter with its own item type. It refreshes the
     * scan cache instead of reloading the checklist.
     */
    fun onItemScanCompleted(scanCount: Int, isScanCompleted: Boolean) {
        updateCustomerDropOffCheckListState(
            barcodeScanIndex = if (isScanCompleted)
                getRequiredItemTypes().indexOf(ActivityCheckListItemType.ITEM_SCAN_CONFIRMATION) + 1
            else
                null,
            itemCompleteDetails = ScanCompleteDetails(
                    itemCompleteDetailsCompleted = isScanCompleted,
                    totalScannedItems = scanCount))
        refreshScanItemsCache()
    }

    fun onNavigateClickedOnWalkingBtmSheet() {
        val state = this.state ?: return
        view?.navigateToMaps(getMapMetadata(state.stop), state.currentTripId, state.stop.stopId)
    }

    fun onNotesPressed() {
        view?.showNotes()
    }

    fun onOnTripIdVerificationDisclaimerStarted() {
        logger.printLog(ACTIVITCHECKLISTPRESENTER, "onOnTripIdVerificationDisclaimerStarted for dropoff")
        handleOnTripIdVerification()
    }

    fun onPackageDropOffLocationSelected(location: String?) {
        // Requires checklistState to be loaded, because the !! throws otherwise.
        updateCustomerDropOffCheckListState(
                dropOffLocationIndex = when {
                    checklistState!!.dropOffLocation != null -> null // don't advance the step if a location was already set
                    else -> getRequiredItemTypes().indexOf(ActivityCheckListItemType.DROPOFF_LOCATION) + 1
                },
                dropOffLocation = location)
        reloadCheckList()
    }

    fun onParkingBaySelected(spot: String?) {
        // Requires checklistState to be loaded, because the !! throws otherwise.
        updateStoreDropOffCheckListState(
                parkingSpotIndex = when {
                    checklistState!!.parkingSpot != null -> null // don't advance the step if a spot was already set
                    else -> getRequiredItemTypes().indexOf(ActivityCheckListItemType.PARKING_SPOT) + 1
                },
                parkingSpot = spot)
        reloadCheckList()
    }

    fun onPhotoInstructionsDismissed(instructionsWereRead: Boolean) {
        if (instructionsWereRead) {
            // The timestamp is saved fire-and-forget, so navigation does not wait for it.
            interactor.setProofOfDeliveryTimeStampForDriver()
                    .applySchedulers()
                    .subscribe()
                    .autoDispose()
            withSingleActivity("navigationToTakePicture") { activity ->
                navigateToTakePicture(activity)
            }
        }
    }

    /**
     * The caller must already hold location permission, since the lint check is suppressed.
     */
    @SuppressLint("MissingPermission")
    fun onPhotoUriReceived(photoUri: Uri?) {
        // The photo is resized and recorded only once a last location arrives. On a location error
        // it is only logged, and the checklist state is left unchanged.
        appLocationManager.retrieveLastLocation()
            .applySchedulers()
            .subscribeBy(
                onSuccess = { location ->
                    resizePhotoForDisplay(photoUri)
                    updateLocationCheckListState(locationDetails = LocationDetails(
                        lat = location.latitude,
                        lon = location.longitude),
                            photoCapturedTime = dateUtilsWrapper.getCurrentTimeEpoch())
                },
                onError = {
                    logger.printErrorLog(ACTIVITCHECKLISTPRESENTER, it, "Error in getting location onPhotoUriReceived")
                }
            )
            .autoDispose()
    }

    @SuppressLint("MissingPermission")
    fun handleDynamicGeofence(state: State) {
        val currentTripId = state.currentTripId
        val stop = state.stop
        val stopId = stop.stopId
        // A missing retry limit counts as 0.
        val atHomeMaxRetryCount = stop.atHomeMaxRetryCount ?: 0

        // Validation runs only after a last location is fetched. Its pair result is passed on as
        // the first and second arguments.
        val request = appLocationManager.fetchLastLocation()
            .map { validateDynamicGeofencing(stop, currentTripId, stopId,
                atHomeMaxRetryCount) }
        request.applySchedulers()
            .subscribeBy(
                onSuccess = {
                    handleValidateLocationSuccess(currentTripId, stopId, it.first, it.second, atHomeMaxRetryCount = atHomeMaxRetryCount, state)
                },
                onError = {
                    handleValidateLocationError(it)
                }
            )
            .autoDispose()
    }

}
