package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityCheckListItemType
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityChecklistState
import com.miroro.sparkdriver.chaining.dropoff.model.DriverPinState
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnAddressConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnLabelCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnLabelCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.ui.IActivityChecklistView
import com.miroro.sparkdriver.chaining.dropoff.ui.models.CustomerPasscodeValidationListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DropOffLocationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ReturnOrderCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.SignatureCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.TakePhotoCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.TakePhotoCheckListSettings
import com.miroro.sparkdriver.chaining.pickup.mappers.ParkingBayCheckListItemMapper
import com.miroro.sparkdriver.chaining.pickup.mappers.ScanLabelsCheckListItemMapper
import com.miroro.sparkdriver.chaining.pickup.models.ParkingBayCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.ScanLabelsCheckListItemUiModel
import com.miroro.sparkdriver.chaining.returnreason.RejectionInteractor
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.chaining.pin.PinStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.IdvStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.idVerification.IdVerificationDmsResponse
import com.miroro.sparkdriver.data.model.idVerification.IdvStatusUpdateResponse
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.extensions.getAllItemScanRequiredTaskIds
import com.miroro.sparkdriver.extensions.getContextHelpCategory
import com.miroro.sparkdriver.extensions.isTypeCustomer
import com.miroro.sparkdriver.extensions.isTypeStore
import com.miroro.sparkdriver.features.notification.idVerification.IdVerificationNotificationHandler
import com.miroro.sparkdriver.wrapper.UriWrapper
import io.reactivex.Single
import io.reactivex.subjects.c

private const val logTag = "ReturnChecklistPresenter"

class ActivityChecklistPresenter : LifecyclePresenter<IActivityChecklistView> {
    private var activity: Activity?
    private var state: State?
    internal val interactor: ActivityChecklistInteractor
    private val rejectionInteractor: RejectionInteractor
    private val featureFlagProvider: FeatureFlagProvider
    private val scanLabelsMapper: ScanLabelsCheckListItemMapper
    private val returnLabelMapper: ReturnLabelCheckListItemMapper
    private val parkingSpotMapper: ParkingBayCheckListItemMapper
    private val takePhotoMapper: TakePhotoCheckListItemMapper
    private val signatureMapper: SignatureCheckListItemMapper
    private val returnOrderCheckListItemMapper: ReturnOrderCheckListItemMapper
    private val uriWrapper: UriWrapper
    private val idVerificationNotificationHandler: IdVerificationNotificationHandler

    val proceedNextObserver: c<BaseCheckListUiModel>
    internal val actionViewObserver: c<BaseCheckListUiModel>
    private val collapseButtonObserver: c<BaseCheckListUiModel>
    val returnLabelObserver: c<BaseCheckListUiModel>
    val photoInfoIconObserver: c<Unit>
    val skipTakePhotoObserver: c<Unit>
    private val issueResolvedObserver: c<Unit>
    val returnOrderObserver: c<Unit>

    /**
     * This must be assigned before any model getter reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var checklistState: ActivityChecklistState
        private set
    internal lateinit var tasksWithTotes: List<TaskWithTotes>

    private fun getParkingSpotModel(step: Int, stop: Stop): ParkingBayCheckListItemUiModel {
        return parkingSpotMapper.getParkingBayModel(
                step,
                getCheckListState(ActivityCheckListItemType.PARKING_SPOT, step, stop),
                checklistState.parkingSpot,
                proceedNextObserver,
                actionViewObserver
        )
    }

    private fun getPinValidationStatus(): PinStatus {
        // LOADING and any other unconfirmed or unskipped state map to NOT_AVAILABLE.
        return when (checklistState.driverPinConfirmed) {
            DriverPinState.CONFIRMED -> PinStatus.SUCCESS
            DriverPinState.SKIPPED -> PinStatus.SKIPPED
            else -> PinStatus.NOT_AVAILABLE
        }
    }

    private fun getRequiredItemTypes(): List<ActivityCheckListItemType> {
        // Without a loaded state there is no stop, so no checklist items are required.
        val stop = state?.stop ?: return emptyList()

        val items = ArrayList<ActivityCheckListItemType>()

        when {
            // The null-activity case is checked first, so the later branches can read activity
            // with !!. A stop that is neither a customer nor a store stop adds nothing and logs an
            // error.
            activity == null -> addMultiActivityItems(items, stop)
            stop.isTypeCustomer -> addSingleActivityDropOffItems(items, activity!!, stop)
            stop.isTypeStore -> handleStoreDropOffItems(items, activity!!, stop)
            else -> logger.printErrorLog(logTag, IllegalStateException("Cannot get required item types for: $activity, $stop"))
        }

        return items
    }

    private fun getReturnLabelModel(
            step: Int,
            activity: Activity,
            stop: Stop
    ): ReturnLabelCheckListItemUIModel {
        return returnLabelMapper.getReturnLabelModel(
                activity,
                true,
                step,
                getCheckListState(ActivityCheckListItemType.RETURN_BARCODE_SHOW_LABEL, step, stop),
                proceedNextObserver,
                actionViewObserver,
                returnLabelObserver
        )
    }

    private fun getReturnOrderModel(step: Int, stop: Stop): ReturnOrderCheckListItemUIModel {
        return returnOrderCheckListItemMapper.getReturnOrderModel(
            step,
            getCheckListState(ActivityCheckListItemType.RETURN_ORDER, step, stop),
            issueResolvedObserver,
            returnOrderObserver
        )
    }

    /**
     * The remaining wait is measured from the timestamp at which the order becomes returnable.
     */
    private fun getReturnWaitTime(stop: Stop) =
            interactor.getRemainingWaitDurationForReturn(rejectionInteractor.getTimestampToReturnOrder(stop))


    private fun getScanLabelsModel(step: Int, stop: Stop): ScanLabelsCheckListItemUiModel {
        val checkListState = getCheckListState(ActivityCheckListItemType.BARCODE_SCAN_CONFIRMATION, step, stop)
        // Only orders whose task ids appear in tasksWithTotes are verified. tasksWithTotes must be
        // assigned before this runs.
        val orders = getOrdersToVerify(stop.activities, tasksWithTotes.map { it.taskId })

        return scanLabelsMapper.getScanLabelsUiModel(
                checkListState = checkListState,
                step = step,
                orders = orders,
                taskWithTotesList = tasksWithTotes,
                proceedNextObserver = proceedNextObserver,
                collapseButtonObserver = collapseButtonObserver,
                scannedTotesCount = checklistState.scannedTotesCount
        )
    }

    private fun getSignatureModel(step: Int, stop: Stop) =
            signatureMapper.getSignatureModel(
                    step,
                    getCheckListState(ActivityCheckListItemType.SIGNATURE, step, stop),
                    proceedNextObserver
            )

    private fun getTakePhotoModel(step: Int, stop: Stop): TakePhotoCheckListItemUIModel {
        // The skip observer is set up again every time the photo model is built. Skipping is
        // offered only when the feature flag allows it.
        setupSkipTakePhotoObserver()
        val takePhotoCheckListSettings = TakePhotoCheckListSettings(skipTakePhotoObserver, featureFlagProvider.canSkipPhotoPOD)

        return takePhotoMapper.getTakePhotoModel(
                step,
                getCheckListState(ActivityCheckListItemType.PHOTO, step, stop),
                proceedNextObserver,
                actionViewObserver,
                photoInfoIconObserver,
                takePhotoCheckListSettings,
                checklistState.compressedPhotoUri?.let(uriWrapper::getUri)
        )
    }

    /**
     * Models of any other type are ignored. The return-label branch opens the first task id only,
     * and first() throws if taskIds is empty.
     */
    internal fun handleActionViewClicked(uiModel: BaseCheckListUiModel) {
        when (uiModel) {
            is ReturnAddressConfirmationCheckListItemUIModel -> view?.showAddressConfirmationBottomSheet()
            is CustomerPasscodeValidationListItemUIModel -> view?.showCustomerPasscodeInfoAlert()
            is ParkingBayCheckListItemUiModel -> showParkingBayView()
            is DropOffLocationCheckListItemUIModel -> view?.selectPackageDropOffLocation()
            is TakePhotoCheckListItemUIModel ->
                withSingleActivity("navigateToTakePicture") { navigateToTakePicture(it) }
            is ReturnLabelCheckListItemUIModel ->
                withSingleActivity("showOrderlinesView") { showOrderlinesView(it.taskIds.first()) }
        }
    }

    private fun handleConfirmReturnDriverPinRequest(activity: Activity, state: State) {
        // The pin state is set to LOADING and the list is redrawn before the request starts, so
        // the loading row shows while the call is in flight.
        updateReturnDriverPinCheckListState(state = DriverPinState.LOADING)
        reloadCheckList()

        interactor.confirmReturnDriverPinCode(state.currentTripId, state.stop.stopId, activity.type.name)
                .applySchedulers()
                .doFinally { reloadCheckList() }
                .subscribe(
                        { pinResponse ->
                            handleReturnDriverPinResponse(pinResponse, activity, state)
                            logger.printLog(logTag, "Return Driver Code confirmation: ${pinResponse.status.name}")
                        },
                        { error ->
                            handleReturnDriverPinResponseFailure(activity, state)
                            logger.printErrorLog(logTag, error, "error in Return Driver Code confirmation")
                        }
                )
                .autoDispose()
    }

    private fun handleDeliveryIssueButton() {
        // The other options stay available only while nothing on the stop has changed. That means
        // no activity update, no completed activity and no return reason chosen.
        if (checklistState.hasActivityUpdateOccurred || isAtLeastOneActivityCompleted() || checklistState.returnReason != null) {
            view?.hideOtherOptions()
        } else {
            view?.showOtherOptions()
        }
    }

    /**
     * If a pin confirmation was left LOADING when the state is reloaded, the request is sent
     * again. The state itself passes through unchanged.
     */
    private fun handleDriverPinLoading(source: Single<State>): Single<State> =
            source.flatMap { state ->
                if (checklistState.driverPinConfirmed == DriverPinState.LOADING) {
                    // first() throws if the stop has no activities, and that would fail the whole
                    // Single.
                    handleConfirmReturnDriverPinRequest(state.stop.activities.first(), state)
                }

                Single.just(state)
            }

    private fun handleIdVerificationConfirmRequest(idvStatusUpdateResponse: IdVerificationDmsResponse) {
        logger.printLog(logTag, "getIdVerificationStatusResponse: $idvStatusUpdateResponse")
        val idvStatus = idvStatusUpdateResponse.status
        updateStopIdvStatus(idvStatus)
        // Only NONE and APPROVED allow completion. Every other status sends the driver home.
        when (idvStatus) {
            IdvStatus.NONE, IdvStatus.APPROVED ->
                proceedToCompletion()
            else -> {
                logger.printLog(logTag, "handleIdVerificationConfirmRequest Invalid status. navigating to Home")
                view?.navigateToHome()
            }
        }
    }

    private fun handleIdVerificationStatusUpdate(idvStatusUpdateResponse: IdvStatusUpdateResponse) {
        logger.printLog(logTag, "idvStatusUpdateResponse: $idvStatusUpdateResponse")
        val idvStatus = idvStatusUpdateResponse.idv.status
        updateStopIdvStatus(idvStatus)
        when (idvStatus) {
            // These statuses mean verification is still pending. The driver sees a disclaimer and
            // a notification, but completion is not triggered.
            IdvStatus.NEEDED, IdvStatus.REQUESTED, IdvStatus.EXPIRED -> {
                view?.showOnTripIdVerificationDisclaimer()
                idVerificationNotificationHandler.showDropOffCompleteNotification()
            }
            IdvStatus.NONE, IdvStatus.APPROVED -> proceedToCompletion()
            IdvStatus.CREATED, IdvStatus.DECLINED, IdvStatus.MANUAL_REVIEW -> {
                logger.printLog(logTag, "handleIdVerificationStatus navigate to Home due to failed status")
                view?.navigateToHome()
            }
            else -> {}
        }
    }

    internal fun handleLoadRejectReasonCodesSuccess(returnReasons: List<ReturnReason>) {
        // A new ArrayList is passed, so the bottom sheet gets its own list instance.
        view?.launchReturnReasonsBottomSheet(ArrayList(returnReasons))
    }

    private fun handleNextButtonClickForItems() {
        val state = state ?: return

        val taskIds = getAllItemScanRequiredTaskIds(state.stop)

        // When no task needs an item scan, the scan screen is skipped and the scan is reported
        // complete with a count of zero.
        if (taskIds.isNotEmpty()) {
            view?.showItemScan(
                tripId = state.currentTripId,
                stopId = state.stop.stopId,
                sourceScreen = state.stop.getContextHelpCategory()
            )
        } else {
            onItemScanCompleted(0, true)
        }
    }

    private fun handleOnContactInfoReceived(phoneNumber: String, contactInfo: ContactInfo, sourceScreen: SourceScreen) {
        // An SMS-capable number opens the contact sheet. Otherwise the phone dialer is opened with
        // the given number.
        if (contactInfo.smsNumber.isNotNullOrEmpty()) {
            view?.showContactCustomerBottomSheet(contactInfo, sourceScreen = sourceScreen)
        } else {
            view?.launchPhoneDialer(phoneNumber)
        }
    }
}
