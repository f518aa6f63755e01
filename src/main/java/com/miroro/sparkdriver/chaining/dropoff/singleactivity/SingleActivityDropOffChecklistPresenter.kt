/*
 * Runs the drop-off checklist for a single activity at a stop. Trip id, stop and activity, driver
 * id and the saved checklist state are loaded together into one State. That State decides which
 * steps the checklist shows, in what order, and with what status. View events come in through
 * public PublishSubjects and through callbacks from other screens, such as signature, age
 * verification, photo, location and return reason. The update helpers copy State with the new
 * values, save it and rebuild the list. Completing or rejecting the activity calls the backend,
 * clears the saved state, sends a chat milestone and tells the view to close.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity

import android.annotation.SuppressLint
import android.net.Uri
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.chaining.dropoff.ActivityChecklistInteractor
import com.miroro.sparkdriver.chaining.dropoff.AgeConfirmationCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.ContactCustomerCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.DeliveryInstructionsCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.DropOffLocationCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.IActivityChecklistOptions
import com.miroro.sparkdriver.chaining.dropoff.OrderDetailMapper
import com.miroro.sparkdriver.chaining.dropoff.ReturnOrderCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.SignatureCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.TakePhotoCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.mapper.ChainingDropoffMapper
import com.miroro.sparkdriver.chaining.dropoff.model.CustomerPasscodeListState
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.ProofOfDeliveryInteractor
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.mapper.CustomerPasscodeValidationListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.model.ProofOfDeliveryConfirmationArgs
import com.miroro.sparkdriver.chaining.dropoff.ui.models.AgeConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ContactCustomerCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.CustomerPasscodeValidationListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DeliveryInstructionsCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DropOffLocationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ReturnOrderCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.SignatureCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.TakePhotoCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.TakePhotoCheckListSettings
import com.miroro.sparkdriver.chaining.dropoff.wrapper.ChainingDropoffResourceWrapper
import com.miroro.sparkdriver.chaining.pickup.mappers.GuidedDeliveryInstructionMapper
import com.miroro.sparkdriver.chaining.returnreason.RejectionInteractor
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.LocationDetails
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chat.CustomerChatDetails
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.extensions.asSingle
import com.miroro.sparkdriver.extensions.getRequestIdentifierByTaskId
import com.miroro.sparkdriver.extensions.hasAlcohol
import com.miroro.sparkdriver.extensions.isContainAlcohol
import com.miroro.sparkdriver.extensions.isCustomerDropOff
import com.miroro.sparkdriver.extensions.isNotNullOrBlank
import com.miroro.sparkdriver.extensions.isTypeCustomer
import com.miroro.sparkdriver.extensions.isTypeDropOff
import com.miroro.sparkdriver.features.IBottomSheetBehavior
import com.miroro.sparkdriver.features.chat.ChatInteractor
import com.miroro.sparkdriver.features.chat.sendEvents.MilestoneEvent
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor
import com.miroro.sparkdriver.features.trips.deliveryProgress.IContactCustomerView
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import com.miroro.sparkdriver.tracking.AppLocationManager
import com.miroro.sparkdriver.util.ImageStoringMediator
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import com.miroro.sparkdriver.wrapper.UriWrapper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Presenter for the single-activity drop-off screen. Every Rx subscription it starts, including
 * each observer set up in initialize, is registered with autoDispose from LifecyclePresenter. The
 * view is read as a nullable `view`, so each UI call is skipped while no view is attached.
 */
class SingleActivityDropOffChecklistPresenter(
    private val stateInteractor: SingleActivityDropOffChecklistInteractor,
    private val interactor: ActivityChecklistInteractor,
    private val rejectionInteractor: RejectionInteractor,
    private val commsInteractor: DriverCommunicationInteractor,
    private val proofOfDeliveryInteractor: ProofOfDeliveryInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val dropoffMapper: ChainingDropoffMapper,
    private val deliveryInstructionsMapper: DeliveryInstructionsCheckListItemMapper,
    private val dropOffLocationMapper: DropOffLocationCheckListItemMapper,
    private val takePhotoMapper: TakePhotoCheckListItemMapper,
    private val signatureMapper: SignatureCheckListItemMapper,
    private val ageConfirmationMapper: AgeConfirmationCheckListItemMapper,
    private val contactCustomerCheckListItemMapper: ContactCustomerCheckListItemMapper,
    private val returnOrderCheckListItemMapper: ReturnOrderCheckListItemMapper,
    private val imageStoringMediator: ImageStoringMediator,
    private val dateUtilsWrapper: DateUtilsWrapper,
    private val uriWrapper: UriWrapper,
    private val guidedDeliveryInstructionMapper: GuidedDeliveryInstructionMapper,
    private val orderDetailsMapper: OrderDetailMapper,
    private val resourceWrapper: ChainingDropoffResourceWrapper,
    private val customerPasscodeValidationListItemMapper: CustomerPasscodeValidationListItemMapper,
    private val chatInteractor: ChatInteractor,
    private val appLocationManager: AppLocationManager
) : LifecyclePresenter<SingleActivityDropOffView>() {

    // Stays null until loadCheckList succeeds. Handlers that need it return early or log when it
    // is null. Each update replaces the whole snapshot through copy instead of changing it in
    // place.
    private var state: State? = null
    // Holds the return countdown started by startReturnFrictionFlow, so issueResolvedObserver can
    // dispose it before it fires.
    private var timerSubscription: Disposable? = null

    // Given to every step mapper as the step's main button target. Emissions carry the item's UI
    // model and are dispatched by handleProceedToNextStep.
    val proceedNextObserver = PublishSubject.create<BaseCheckListUiModel>()
    // Secondary button target for the drop-off location, photo and passcode items. Emissions go to
    // handleActionViewClicked.
    val actionViewObserver = PublishSubject.create<BaseCheckListUiModel>()
    // Carries the passcode text typed into the passcode item. Each emission starts a backend check
    // in handleValidatePasscodeObserver.
    val validatePasscodeObserver = PublishSubject.create<String>()

    // Fired by the contact-customer item and routed to onCallButtonClicked.
    val contactCustomerObserver = PublishSubject.create<Unit>()
    // Shared by two items: the contact item's resolved button and the return item's
    // continue-drop-off button. Both leave the return flow the same way.
    val issueResolvedObserver = PublishSubject.create<Unit>()
    // Fired by the return item. It only opens the return-items bottom sheet, and no state changes
    // here.
    val returnOrderObserver = PublishSubject.create<Unit>()

    // Photo item info icon. It opens the photo instructions with false, unlike the true passed by
    // navigateToPhotoInstructions.
    val photoInfoIconObserver = PublishSubject.create<Unit>()
    // Carried inside TakePhotoCheckListSettings, so the photo item can offer a skip action, which
    // ends in handleSkipTakePhotoStep.
    val skipTakePhotoObserver = PublishSubject.create<Unit>()

    // Emits a task id from the order details section. showOrderlinesView looks up that task.
    val orderLinesObserver = PublishSubject.create<String>()

    // Last list built by displayListItems. It is replaced whole on each rebuild, never edited item
    // by item.
    private var checklistModels: List<BaseCheckListUiModel> = listOf()

    // Pairs a fetched device location with the State snapshot, so the completion steps can fill
    // missing proof values before confirming.
    data class LocationAndState(val location: LocationDetails, val state: State)
    // Snapshot of everything the checklist needs. checkListState is the only part that changes
    // after loading, and it is also the part that is saved per activity.
    data class State(
        val currentTripId: String,
        val stop: Stop,
        val activity: Activity,
        val driverUserId: String,
        val checkListState: SingleActivityCheckListDropOffState
    )

    // Both ids are required. If either is null, the error is logged and nothing is subscribed or
    // loaded. The observers are subscribed before loading starts, so item buttons shown by the
    // first render already have handlers.
    fun initialize(activityId: String?, stopId: String?) {
        if (activityId == null || stopId == null) {
            logger.printErrorLog(TAG, null, "at least one parameter is null: activityId = $activityId, stopId = $stopId")
            return
        }

        setupProceedNextObserver()
        setupActionViewObserver()
        setupPhotoInfoIconObserver()
        setupSkipTakePhotoObserver()
        setupOrderlinesObserver()
        setupContactButtonObserver()
        setupIssueResolvedObserver()
        setupReturnOrderObserver()
        setupValidatePasscodeObserver()
        loadCheckList(activityId, stopId)
    }

    // Rejection path. It needs a loaded state with a chosen return reason. It fetches the
    // location, rejects the activity with the reason code, then clears the saved checklist state.
    // doFinally runs after success and after error alike, so the view is told the activity was
    // skipped and ORDER_CANCELLED is sent either way. Errors are only logged.
    fun onReturnSelected() {
        val currentState = state ?: return
        val selectedReturnReason = currentState.checkListState.returnReason ?: return
        logger.printLog(TAG, "onReturnSelected")
        autoDispose(
            interactor.fetchLocation()
                .flatMapCompletable { location -> rejectActivity(location, currentState, selectedReturnReason) }
                .andThen(Single.just(currentState))
                .clearCheckListState()
                .applySchedulers()
                .doFinally {
                    // State is not reset here, so the sendMilestoneEvent call below still finds it
                    // and can build the customer details.
                    interactor.clearCurrentActivityId()
                    view?.informActivitySkipped()
                    sendMilestoneEvent(MilestoneEvent.ORDER_CANCELLED)
                }
                .subscribe(
                    {},
                    { throwable -> logger.printErrorLog(TAG, throwable, "Error on reject activity") }
                )
        )
    }

    // Sends trip, stop and activity ids, the fetched position as a LatLong, and only the reason's
    // code to the interactor.
    private fun rejectActivity(location: LocationDetails, state: State, returnReason: ReturnReason): Completable {
        return interactor.rejectSingleActivity(
            state.currentTripId,
            state.stop.stopId,
            state.activity.activityId,
            LatLong(location.latitude, location.longitude),
            returnReason.code
        )
    }

    // Builds one chat entry per task of the current activity, taken from the given stop's
    // activities. Missing PO number, billed-customer names, email or customer id become empty
    // strings. The order label info is copied from the stop into every entry.
    private fun createCustomerDetailsList(stop: Stop): List<CustomerChatDetails> {
        val customerDetailsList = mutableListOf<CustomerChatDetails>()
        val currentActivityId = state?.activity?.activityId

        // A stop can hold several activities. Only the one whose id matches the loaded activity is
        // used, so other activities' customers get no event.
        val currentActivity = stop.activities.filter {
            it.activityId == currentActivityId
        }
        currentActivity.forEach { activity ->
            activity.taskDetailsList.forEach { taskDetail ->
                val billedCustomer = taskDetail.billedCustomer
                val customerDetails = CustomerChatDetails(
                    orderId = taskDetail.orderId,
                    poNumber = taskDetail.poNumber ?: "",
                    customerFullName = taskDetail.customerName,
                    customerFirstName = billedCustomer?.firstName ?: "",
                    customerLastName = billedCustomer?.lastName ?: "",
                    customerEmail = taskDetail.email ?: "",
                    customerId = taskDetail.customerId ?: "",
                    orderLabelInfo = stop.orderLabelInfo
                )
                customerDetailsList.add(customerDetails)
            }
        }
        return customerDetailsList
    }

    // The four sources are combined with Single.zip. State is built only when all succeed. If any
    // fails, onStateFetchError only logs, state stays null and no checklist is drawn. The progress
    // bar is shown on subscribe and hidden in doFinally on both outcomes.
    private fun loadCheckList(activityId: String, stopId: String) {
        val fetchCurrentTripIdSource: Single<String> = interactor.fetchCurrentTripId()
        val fetchStopAndActivitySource: Single<Pair<Stop, Activity>> = interactor.fetchStopAndActivity(stopId, activityId)
        val fetchDriverUserIdSource: Single<String> = interactor.fetchDriverUserId()
        val fetchChecklistStateSource: Single<SingleActivityCheckListDropOffState> = stateInteractor.fetchChecklistState(activityId)

        autoDispose(
            Single.zip(
                fetchCurrentTripIdSource,
                fetchStopAndActivitySource,
                fetchDriverUserIdSource,
                fetchChecklistStateSource
            ) { currentTripId, stopAndActivity, driverUserId, checkListState ->
                State(
                    currentTripId = currentTripId,
                    stop = stopAndActivity.first,
                    activity = stopAndActivity.second,
                    driverUserId = driverUserId,
                    checkListState = checkListState
                )
            }
                .applySchedulers()
                .doOnSubscribe { view?.progressBarVisibility(true) }
                .doFinally { view?.progressBarVisibility(false) }
                .subscribe({ onStateFetched(it) }, this::onStateFetchError)
        )
    }

    // Only logs. No retry or error message is shown to the view.
    internal fun onStateFetchError(error: Throwable) {
        logger.printErrorLog(TAG, error, "Error in fetching data")
    }

    // Stores the snapshot first, because getRequiredItemTypes, isCustomerPasscodeValidationNeeded
    // and the update helpers read the field, not this parameter. prepareReturnFlowIfRequired runs
    // before the list is built, so a saved return reason rebuilds its steps from restored state.
    internal fun onStateFetched(currentState: State) {
        state = currentState
        displayOrderInformation(currentState)
        setGuidedDeliveryInstruction(currentState)
        setDisplayInfo(currentState)
        prepareReturnFlowIfRequired(currentState)
        displayListItems(getRequiredItemTypes(), currentState)
        showAlcoholAlertIfNeeded(currentState)
        showCustomerPasscodeAlertIfNeeded(currentState)
    }

    // Resumes a return flow restored from storage only while the contact step is still open.
    // handleReturnReason may then restart the countdown from the remaining wait time. Once
    // contactCustomer is true, the return step is shown without another timer.
    private fun prepareReturnFlowIfRequired(state: State) {
        val returnReason = state.checkListState.returnReason
        if (returnReason != null && !state.checkListState.contactCustomer) {
            handleReturnReason(returnReason)
        }
    }

    // Does nothing while state is null. Both valid and invalid results are saved with the typed
    // passcode through updateCustomerPasscodeChecklistState. An invalid result also shows a
    // snackbar when the view implements IActivityChecklistOptions. A failed request is only logged
    // and leaves the state unchanged.
    internal fun handleValidatePasscodeObserver(insertedPasscode: String) {
        state?.let { state ->
            val source = proofOfDeliveryInteractor.isCustomerPasscodeValid(
                tripId = state.currentTripId,
                stopId = state.stop.stopId,
                activityId = state.activity.activityId,
                passcode = insertedPasscode,
                currentActivityTaskDetails = state.activity.taskDetailsList
            ).applySchedulers()
            autoDispose(
                source.subscribe(
                    { isValid ->
                        updateCustomerPasscodeChecklistState(insertedPasscode, isValid)
                        if (!isValid) {
                            (view as? IActivityChecklistOptions)?.showCustomerPasscodeErrorSnackBar()
                        }
                    },
                    { throwable -> logger.printErrorLog(TAG, throwable, "Error while validating the customer passcode") }
                )
            )
        }
    }

    // Keeps the models in checklistModels, sends them to the view, then updates the bottom actions
    // from the same list, so the buttons always match the drawn steps.
    private fun displayListItems(
        requiredItemTypes: List<SingleActivityDropOffCheckListType>,
        state: State
    ) {
        checklistModels = getListItemModels(requiredItemTypes, state)
        view?.showChecklist(checklistModels)
        updateOtherOptionsBottomSheet(checklistModels)
    }

    // Picks the bottom actions from the list. If the last item is a contact or return item, the
    // other options are hidden. If every item is completed or skipped, the complete action
    // replaces the delivery-issue button. Otherwise the delivery-issue button is shown and
    // completion is hidden. An empty list counts as all done, because all() returns true for no
    // elements.
    private fun updateOtherOptionsBottomSheet(checklistModels: List<BaseCheckListUiModel>) {
        val lastCheckListItem = checklistModels.lastOrNull()

        if (lastCheckListItem is ReturnOrderCheckListItemUIModel || lastCheckListItem is ContactCustomerCheckListItemUIModel) {
            view?.hideOtherOptions()
        } else if (canShowCompleteButton(checklistModels)) {
            view?.hideDeliveryIssueButton()
            view?.showCompleteAction()
            view?.showOtherOptions()
        } else {
            view?.displayDeliveryIssueButton(resourceWrapper.deliveryIssueTitle)
            view?.hideCompleteAction()
            view?.showOtherOptions()
        }
    }

    // Skipped counts as done. For example, once a return reason is set, unconfirmed steps become
    // SKIPPED in getCheckListState, but the contact or return item stays IN_PROGRESS, so this
    // still returns false.
    private fun canShowCompleteButton(checklistModels: List<BaseCheckListUiModel>): Boolean {
        return checklistModels.all {
            it.status == CheckListItemStatus.COMPLETED || it.status == CheckListItemStatus.SKIPPED
        }
    }

    // The step number is each type's zero-based index in requiredItemTypes. The same index is
    // compared with curPosition in getCheckListState. For example, [DELIVERY_INSTRUCTIONS,
    // SIGNATURE, PHOTO] gives steps 0, 1 and 2, and curPosition 1 marks the signature item in
    // progress.
    private fun getListItemModels(
        requiredItemTypes: List<SingleActivityDropOffCheckListType>,
        state: State
    ) = mutableListOf<BaseCheckListUiModel>().apply {
        requiredItemTypes.forEachIndexed { stepNumber, itemType ->
            val model = when (itemType) {
                SingleActivityDropOffCheckListType.DELIVERY_INSTRUCTIONS ->
                    getDeliveryInstructionsModel(stepNumber, state)
                SingleActivityDropOffCheckListType.DROPOFF_LOCATION ->
                    getDropOffLocationModel(stepNumber, state)
                SingleActivityDropOffCheckListType.PHOTO ->
                    getTakePhotoModel(stepNumber, state)
                SingleActivityDropOffCheckListType.CUSTOMER_PASSCODE ->
                    getCustomerPasscodeModel(stepNumber, state)
                SingleActivityDropOffCheckListType.SIGNATURE ->
                    getSignatureModel(stepNumber, state)
                SingleActivityDropOffCheckListType.AGE_CONFIRMATION ->
                    getAgeConfirmationModel(stepNumber, state)
                SingleActivityDropOffCheckListType.CONTACT_CUSTOMER ->
                    getContactCustomerModel(stepNumber, state)
                SingleActivityDropOffCheckListType.RETURN ->
                    getReturnOrderModel(stepNumber, state)
            }
            add(model)
        }
    }

    // The instructions item gets only the proceed observer. Confirming it goes through
    // onDeliveryInstructionCompleted.
    private fun getDeliveryInstructionsModel(stepNumber: Int, state: State) = deliveryInstructionsMapper.getDeliveryInstructionsModel(
        activity = state.activity,
        status = getCheckListState(SingleActivityDropOffCheckListType.DELIVERY_INSTRUCTIONS, stepNumber, state),
        proceedNextObserver = proceedNextObserver,
        step = stepNumber
    )

    // Shows the chosen drop-off location string, if any. Both buttons open the location picker
    // through handleProceedToNextStep or handleActionViewClicked.
    private fun getDropOffLocationModel(stepNumber: Int, state: State) = dropOffLocationMapper.getDropOffLocationModel(
        step = stepNumber,
        status = getCheckListState(SingleActivityDropOffCheckListType.DROPOFF_LOCATION, stepNumber, state),
        proceedButtonObserver = proceedNextObserver,
        actionButtonObserver = actionViewObserver,
        packageLocation = state.checkListState.dropOffLocation
    )

    // The skip settings pair the skip observer with the canSkipPhotoPOD flag. The preview uses
    // only the compressed URI, so no thumbnail appears until compression has finished.
    private fun getTakePhotoModel(stepNumber: Int, state: State): TakePhotoCheckListItemUIModel {
        val takePhotoCheckListSettings = TakePhotoCheckListSettings(skipTakePhotoObserver, featureFlagProvider.canSkipPhotoPOD)
        return takePhotoMapper.getTakePhotoModel(
            step = stepNumber,
            status = getCheckListState(SingleActivityDropOffCheckListType.PHOTO, stepNumber, state),
            proceedButtonObserver = proceedNextObserver,
            actionButtonObserver = actionViewObserver,
            takePhotoObserver = photoInfoIconObserver,
            photoCheckListSettings = takePhotoCheckListSettings,
            photoUri = state.checkListState.compressedPhotoUri?.let {
                uriWrapper.getUri(it)
            }
        )
    }

    // Passes the typed passcode and its saved validity back to the item, so a reload shows what
    // was entered and whether it passed.
    private fun getCustomerPasscodeModel(stepNumber: Int, state: State) = customerPasscodeValidationListItemMapper.getCustomerPasscodeValidationModel(
        step = stepNumber,
        status = getCheckListState(SingleActivityDropOffCheckListType.CUSTOMER_PASSCODE, stepNumber, state),
        actionViewObserver = actionViewObserver,
        validatePasscodeObserver = validatePasscodeObserver,
        insertedPasscode = state.checkListState.customerPasscode,
        isCustomerPasscodeValid = state.checkListState.isCustomerPasscodeValid
    )

    private fun getSignatureModel(stepNumber: Int, state: State) = signatureMapper.getSignatureModel(
        step = stepNumber,
        status = getCheckListState(SingleActivityDropOffCheckListType.SIGNATURE, stepNumber, state),
        proceedNextObserver = proceedNextObserver
    )

    // The age item receives no activity data. The age limits are read later in
    // navigateToAgeVerification.
    private fun getAgeConfirmationModel(stepNumber: Int, state: State) = ageConfirmationMapper.getAgeConfirmationModel(
        step = stepNumber,
        proceedNextObserver = proceedNextObserver,
        status = getCheckListState(SingleActivityDropOffCheckListType.AGE_CONFIRMATION, stepNumber, state)
    )

    // The wait time comes from getTimestampToReturnOrder for the stop. The countdown that swaps
    // this item for the return item is started separately in startReturnFrictionFlow.
    private fun getContactCustomerModel(stepNumber: Int, state: State): ContactCustomerCheckListItemUIModel {
        return contactCustomerCheckListItemMapper.getContactCustomerModel(
            step = stepNumber,
            status = getCheckListState(SingleActivityDropOffCheckListType.CONTACT_CUSTOMER, stepNumber, state),
            contactCustomerObserver = contactCustomerObserver,
            resolvedIssueObserver = issueResolvedObserver,
            waitTimeForReturn = rejectionInteractor.getTimestampToReturnOrder(state.stop)
        )
    }

    // Continuing the drop-off is wired to issueResolvedObserver, so it undoes the return flow
    // exactly like the contact item's resolved button.
    private fun getReturnOrderModel(stepNumber: Int, state: State) = returnOrderCheckListItemMapper.getReturnOrderModel(
        step = stepNumber,
        status = getCheckListState(SingleActivityDropOffCheckListType.RETURN, stepNumber, state),
        continueDropOffObserver = issueResolvedObserver,
        returnOrderObserver = returnOrderObserver
    )

    // Derives a status from the saved checklist state, not from the item. The checks go in order.
    // A confirmed item is COMPLETED. With a return reason set, the contact and return items are
    // IN_PROGRESS and every other unconfirmed item is SKIPPED. Without one, the item at
    // curPosition is IN_PROGRESS and the rest are NOT_STARTED.
    private fun getCheckListState(type: SingleActivityDropOffCheckListType, position: Int, state: State): CheckListItemStatus {
        val checkListState = state.checkListState
        val isItemConfirmed = when (type) {
            SingleActivityDropOffCheckListType.DELIVERY_INSTRUCTIONS -> checkListState.notesConfirmed
            // Done as soon as any location string has been stored.
            SingleActivityDropOffCheckListType.DROPOFF_LOCATION -> checkListState.dropOffLocation != null
            // The photo step counts as done when it was skipped or when both URIs are stored. onPhotoUriReceived
            // saves the location and time first, so the step stays unconfirmed until compression
            // finishes and onPhotoUriResized stores both URIs.
            SingleActivityDropOffCheckListType.PHOTO -> checkListState.photoSkipped == true || (checkListState.photoUri != null && checkListState.compressedPhotoUri != null)
            // Needs both a successful validation and a non-blank passcode. An invalid attempt
            // stores the passcode but leaves this false.
            SingleActivityDropOffCheckListType.CUSTOMER_PASSCODE -> checkListState.isCustomerPasscodeValid && checkListState.customerPasscode.isNotNullOrBlank()
            SingleActivityDropOffCheckListType.SIGNATURE -> checkListState.signature != null
            SingleActivityDropOffCheckListType.AGE_CONFIRMATION -> checkListState.ageConfirmed
            SingleActivityDropOffCheckListType.CONTACT_CUSTOMER -> checkListState.contactCustomer
            SingleActivityDropOffCheckListType.RETURN -> checkListState.returnOrder
        }
        // Example: curPosition 1 with list [DELIVERY_INSTRUCTIONS, SIGNATURE]. If notesConfirmed
        // is true and there is no signature, the instructions are COMPLETED and the signature is
        // IN_PROGRESS. After a return reason is chosen, the same signature becomes SKIPPED.
        return when {
            isItemConfirmed -> CheckListItemStatus.COMPLETED
            state.checkListState.returnReason != null && type == SingleActivityDropOffCheckListType.CONTACT_CUSTOMER -> CheckListItemStatus.IN_PROGRESS
            state.checkListState.returnReason != null && type == SingleActivityDropOffCheckListType.RETURN -> CheckListItemStatus.IN_PROGRESS
            state.checkListState.returnReason != null -> CheckListItemStatus.SKIPPED
            state.checkListState.curPosition == position -> CheckListItemStatus.IN_PROGRESS
            else -> CheckListItemStatus.NOT_STARTED
        }
    }

    // The POD requirement checks below all pass the same two inputs: whether the activity is a
    // drop-off, and its task list. The interactor decides from those.
    private fun isDropOffLocationRequired(state: State) = proofOfDeliveryInteractor.isDropOffLocationForPODRequired(
        isTypeDropOff = state.activity.isTypeDropOff(),
        currentActivityTaskDetails = state.activity.taskDetailsList
    )

    private fun isPhotoRequired(state: State) = proofOfDeliveryInteractor.isPhotoForPODRequired(
        isTypeDropOff = state.activity.isTypeDropOff(),
        currentActivityTaskDetails = state.activity.taskDetailsList
    )

    private fun isSignatureRequired(state: State) = proofOfDeliveryInteractor.isSignatureForPODRequired(
        isTypeDropOff = state.activity.isTypeDropOff(),
        currentActivityTaskDetails = state.activity.taskDetailsList
    )

    // Only drop-off activities can need age confirmation, and only when at least one task has
    // ageRestriction set.
    private fun isAgeConfirmationRequired(state: State): Boolean = when {
        state.activity.isTypeDropOff() -> state.activity.taskDetailsList.any { task -> task.taskAttributes.ageRestriction }
        else -> false
    }

    // These two checks cannot both be true, because one needs contactCustomer false and the other
    // needs it true. At most one of the contact and return steps is listed, and neither is listed
    // without a return reason.
    private fun isContactCustomerRequired(state: State) = state.checkListState.returnReason != null && !state.checkListState.contactCustomer
    private fun isReturnOrderRequired(state: State) = state.checkListState.returnReason != null && state.checkListState.contactCustomer
    // Reports true only when PIN validation applies and the saved state says the passcode was
    // valid. It reads the state field, and passes the activity's drop-off flag as the first
    // argument.
    private fun isCustomerPasscodeValidationCompleted(activity: Activity): Boolean {
        return if (proofOfDeliveryInteractor.isPinValidationForPODRequired(activity.isTypeDropOff(), activity.taskDetailsList)) {
            state?.checkListState?.isCustomerPasscodeValid ?: false
        } else {
            false
        }
    }

    // Passes true as the customer drop-off flag only when the stop is a customer stop and the
    // activity is a drop-off. It returns false while state is null.
    private fun isCustomerPasscodeValidationNeeded(): Boolean {
        return state?.let { state ->
            proofOfDeliveryInteractor.isPinValidationForPODRequired(
                isCustomerDropOff = state.stop.isTypeCustomer() && state.activity.isTypeDropOff(),
                currentActivityTaskDetails = state.activity.taskDetailsList
            )
        } ?: false
    }

    // Returns an empty list while state is null, after logging. Callers compute indexOf(type) + 1
    // as the next position, so a type missing from the list gives -1 + 1 = 0 and moves curPosition
    // back to the first step.
    private fun getRequiredItemTypes(): List<SingleActivityDropOffCheckListType> {
        val requiredItemTypes = mutableListOf<SingleActivityDropOffCheckListType>()

        val currentState = state ?: run {
            logger.printErrorLog(TAG, null, "state not yet set, when determining reauiredItemTypes")
            return requiredItemTypes
        }

        handleCustomerDropOffItems(requiredItemTypes, currentState)
        return requiredItemTypes
    }

    // The order is fixed: instructions always come first, then age, passcode, signature, location
    // and photo, then contact or return. Changing it changes every step number and how saved
    // curPosition values line up with items.
    private fun handleCustomerDropOffItems(
        requiredItemTypes: MutableList<SingleActivityDropOffCheckListType>,
        state: State
    ) {
        requiredItemTypes.apply {
            add(SingleActivityDropOffCheckListType.DELIVERY_INSTRUCTIONS)
            if (isAgeConfirmationRequired(state)) add(SingleActivityDropOffCheckListType.AGE_CONFIRMATION)
            if (isCustomerPasscodeValidationNeeded()) add(SingleActivityDropOffCheckListType.CUSTOMER_PASSCODE)
            if (isSignatureRequired(state)) add(SingleActivityDropOffCheckListType.SIGNATURE)
            if (isDropOffLocationRequired(state)) add(SingleActivityDropOffCheckListType.DROPOFF_LOCATION)
            if (isPhotoRequired(state)) add(SingleActivityDropOffCheckListType.PHOTO)
            if (isContactCustomerRequired(state)) add(SingleActivityDropOffCheckListType.CONTACT_CUSTOMER)
            if (isReturnOrderRequired(state)) add(SingleActivityDropOffCheckListType.RETURN)
        }
    }

    // Only the first task is shown. With no tasks it logs and draws no order details, while the
    // rest of onStateFetched still runs.
    private fun displayOrderInformation(state: State) {
        val taskDetails = state.activity.taskDetailsList.firstOrNull()
        if (taskDetails == null) {
            logger.printErrorLog(TAG, null, "Cannot display order information, activity has no task")
            return
        }

        view?.showOrderDetails(
            orderDetailsMapper.getOrderDetailsModel(
                state.stop,
                taskDetails,
                featureFlagProvider.isOrderLinePostDeliveryStartEnabled,
                orderLinesObserver
            )
        )
    }

    // Uses the stop's access point phone, or an empty string. With the SMS flag on and a customer
    // stop, it asks for contact information keyed by the first task id. It returns silently when
    // there are no task ids, and falls back to the dialer if the request fails. Otherwise it opens
    // the dialer straight away.
    private fun onCallButtonClicked() {
        val state = state ?: return

        val stop = state.stop
        val activity = state.activity
        logger.printLog(TAG, "state available to go through contact customer flow")
        val phoneNumber = stop.accessPoint.phone?.number.orEmpty()

        if (featureFlagProvider.isDriverSmsConversationEnabled && stop.isTypeCustomer()) {
            val taskId = activity.taskIds.firstOrNull() ?: return
            // Null when no task detail matches the first task id. The interactor receives that
            // null as tenantName.
            val customerName = activity.taskDetailsList.firstOrNull { it.taskId == taskId }?.tenantName
            val contactInformationSource = commsInteractor.getContactInformation(
                commsId = taskId,
                defaultNumber = phoneNumber,
                tenantName = customerName
            ).applySchedulers()

            autoDispose(
                contactInformationSource
                    .doOnSubscribe { view?.progressBarVisibility(true) }
                    .doAfterTerminate { view?.progressBarVisibility(false) }
                    .subscribe(
                        { contactInfo -> handleOnContactInfoReceived(phoneNumber, contactInfo) },
                        { (view as? IContactCustomerView)?.launchPhoneDialer(phoneNumber) }
                    )
            )
        } else {
            (view as? IContactCustomerView)?.launchPhoneDialer(phoneNumber)
        }
    }

    // A non-empty SMS number offers the contact bottom sheet, marked as coming from the drop-off
    // screen. An empty one goes straight to the dialer with the stop's number.
    private fun handleOnContactInfoReceived(phoneNumber: String, contactInfo: ContactInfo) {
        if (contactInfo.smsNumber.length > 0) {
            view?.showContactCustomerBottomSheet(contactInfo = contactInfo, sourceScreen = SourceScreen.AT_DROPOFF)
        } else {
            (view as? IContactCustomerView)?.launchPhoneDialer(phoneNumber)
        }
    }

    // Moves curPosition to the step after the instructions. dropOffLocation = null keeps the
    // stored location, because every update helper except updateReturnReasonCheckListState treats
    // null as "keep the current value". Such helpers can set a field but can never clear it.
    private fun onDeliveryInstructionCompleted() {
        updateCheckListState(
            curPosition = getRequiredItemTypes().indexOf(SingleActivityDropOffCheckListType.DELIVERY_INSTRUCTIONS) + 1,
            notesConfirmed = true,
            dropOffLocation = null
        )
        reloadCheckList()
    }

    // Main button dispatch. Contact, return and passcode models are not handled here, because they
    // report through their own observers.
    internal fun handleProceedToNextStep(model: BaseCheckListUiModel) {
        when (model) {
            is DeliveryInstructionsCheckListItemUIModel -> onDeliveryInstructionCompleted()

            is DropOffLocationCheckListItemUIModel -> view?.selectPackageDropOffLocation()

            is TakePhotoCheckListItemUIModel -> onPhotoCheckListItemClicked()

            is AgeConfirmationCheckListItemUIModel -> navigateToAgeVerification()

            is SignatureCheckListItemUIModel -> navigateToUserSignature()
        }
    }

    // Secondary button dispatch. The photo action opens the camera directly and skips the
    // instructions check done in onPhotoCheckListItemClicked.
    internal fun handleActionViewClicked(model: BaseCheckListUiModel) {
        when (model) {
            is DropOffLocationCheckListItemUIModel -> view?.selectPackageDropOffLocation()

            is TakePhotoCheckListItemUIModel -> navigateToTakePicture()

            is CustomerPasscodeValidationListItemUIModel -> view?.showCustomerPasscodeInfoAlert()
        }
    }

    // True is passed here, unlike the info icon's false. After reading,
    // onPhotoInstructionsDismissed is expected to refresh the timestamp and open the camera.
    private fun navigateToPhotoInstructions() {
        view?.navigateToPhotoInstructions(true)
    }

    // Uses the first task id. List.first() throws on an empty list, so this needs an activity with
    // at least one task id.
    private fun navigateToTakePicture() {
        val state = state
        state?.let {
            view?.navigateToTakePicture(it.currentTripId, it.activity.taskIds.first())
        } ?: logger.printErrorLog(TAG, null, "Cannot navigate to take picture, for state is not yet set")
    }

    // Last step of the photo flow. Both URIs are stored as strings and curPosition moves past the
    // photo step. Location and time are passed as null, so the values recorded in
    // onPhotoUriReceived are kept.
    private fun onPhotoUriResized(photoUri: Uri, compressedPhotoUri: Uri) {
        updatePodCheckListState(
            curPosition = getRequiredItemTypes().indexOf(SingleActivityDropOffCheckListType.PHOTO) + 1,
            compressedPhotoUri = compressedPhotoUri,
            location = null,
            proofOfDeliveryTime = null,
            photoSkipped = null,
            photoUri = photoUri,
            customerPasscodeState = null
        )
        reloadCheckList()
    }

    // Marks the photo as skipped and advances. Passing null URIs leaves any stored photo in place,
    // and getCheckListState treats photoSkipped alone as enough to confirm the step.
    private fun handleSkipTakePhotoStep() {
        updatePodCheckListState(
            curPosition = getRequiredItemTypes().indexOf(SingleActivityDropOffCheckListType.PHOTO) + 1,
            compressedPhotoUri = null,
            location = null,
            proofOfDeliveryTime = null,
            photoSkipped = true,
            photoUri = null,
            customerPasscodeState = null
        )
        reloadCheckList()
    }

    // The minimum age is the highest over all tasks. For example, tasks needing 18 and 21 send 21.
    // maxOf throws on an empty task list. ID scanning and the alcohol flag come from the
    // activity's restriction info, and the driver-signature requirement comes from a feature flag.
    private fun navigateToAgeVerification() {
        val currentState = state
        currentState?.let {
            view?.navigateToAgeVerification(
                isScanEnabled = it.activity.featureFlag.restrictionInfo.idScanEnabled,
                isDriverSignatureRequired = featureFlagProvider.isDriverSignatureForAlcoholDeliveryEnabled,
                minAgeForIdVerification = it.activity.taskDetailsList.maxOf { task -> task.minAgeForIdVerification },
                containsAlcohol = it.activity.featureFlag.restrictionInfo.isContainAlcohol
            )
        } ?: logger.printErrorLog(TAG, null, "No state found when trying to navigate to age verification")
    }

    // Like the camera path, this uses the first task id and needs at least one.
    private fun navigateToUserSignature() {
        state?.let {
            view?.navigateToUserSignature(taskId = it.activity.taskIds.first())
        } ?: logger.printErrorLog(TAG, null, "No state found when trying to navigate to user signature")
    }

    // Checks whether the driver's last acknowledgement of the photo instructions has expired. A
    // failed check counts as expired, so the instructions are shown. If it has not expired, the
    // camera opens directly.
    private fun onPhotoCheckListItemClicked() {
        val source = interactor.validateIsLastProofOfDeliveryTimeStampExpiredForDriver()
        autoDispose(
            source
                .onErrorReturn { true }
                .applySchedulers()
                .subscribe { expired ->
                    if (expired) navigateToPhotoInstructions() else navigateToTakePicture()
                }
        )
    }

    // Loads the reason codes, rewrites the age-related descriptions, removes the passcode reason
    // if validation is done, then shows the list. Each step runs inside a Single, so any exception
    // is only logged and no list appears.
    private fun displayRejectReasonCodes(activity: Activity) {
        val source = rejectionInteractor.loadRejectReasonCodes(activity = activity)
            .flatMap { rectifyAgeRelatedReturnReasons(it, activity) }
            .flatMap { reasons -> removeCustomerPasscodeReturnReasonIfNeeded(reasons, activity) }
            .applySchedulers()
        autoDispose(
            source.subscribe(
                { reasons -> view?.displayReturnReasons(reasons) },
                { throwable -> logger.printErrorLog(TAG, throwable, "Error loading reject codes") }
            )
        )
    }

    // Underage-related reasons get a description carrying the highest minimum age of the activity's tasks
    private fun rectifyAgeRelatedReturnReasons(reasons: List<ReturnReason>, activity: Activity): Single<List<ReturnReason>> {
        return Single.fromCallable {
            // Order and count are kept: each reason maps to exactly one output.
            reasons.map { reason ->
                val code = reason.code
                // Codes are compared as string literals. The first code is rewritten only when the
                // activity has alcohol, and the second always is. A rewritten reason keeps its
                // code, action and program, and only the description is replaced.
                if ((code == "LMD1115" && activity.hasAlcohol()) || code == "LMD1111") {
                    ReturnReason(code, dropoffMapper.getCustomerUnderageCopy(
                        activity.taskDetailsList.maxOf { task -> task.minAgeForIdVerification }
                    ), reason.action, reason.program)
                } else reason
            }
        }
    }

    // Once the customer passcode has been validated, its return reason is no longer offered
    private fun removeCustomerPasscodeReturnReasonIfNeeded(reasons: List<ReturnReason>, activity: Activity): Single<List<ReturnReason>> {
        return Single.fromCallable {
            // This reads the state field instead of the activity's own checklist, so it depends on
            // loaded state being present.
            if (isCustomerPasscodeValidationCompleted(activity)) {
                reasons.filter { it.code != "LMD1116" }
            } else {
                reasons
            }
        }
    }

    // The reason is saved first, so every later read of state sees it. If return friction can be
    // skipped for this reason and stop, the contact step is marked done at once and the return
    // step appears. Otherwise the contact step stays open and the countdown starts. curPosition is
    // never changed here.
    private fun handleReturnReason(reason: ReturnReason) {
        updateReturnReasonCheckListState(reason)
        val currentState = state ?: return
        val stop = currentState.stop ?: return
        if (rejectionInteractor.canSkipReturnFriction(reason, stop = stop)) {
            updateRejectionCheckListState(contactCustomer = true, returnOrder = null, curPosition = null)
        } else {
            updateRejectionCheckListState(contactCustomer = false, returnOrder = null, curPosition = null)
            startReturnFrictionFlow(stop)
        }
    }

    // The wait is read in seconds from the interactor. When the timer fires, contactCustomer
    // becomes true and the list is rebuilt, so the contact item is replaced by the return item.
    // Timer errors are only logged, which leaves the contact step open.
    private fun startReturnFrictionFlow(stop: Stop) {
        val waitTimeInSeconds = rejectionInteractor.getRemainingTimeToReturnOrder(stop)
        timerSubscription = Completable.timer(waitTimeInSeconds.toLong(), TimeUnit.SECONDS)
            .applySchedulers()
            .subscribe({
                updateRejectionCheckListState(contactCustomer = true, returnOrder = null, curPosition = null)
                reloadCheckList()
            }, { throwable ->
                logger.printErrorLog(TAG, throwable, "Error in setting timer for return wait time")
            })
        // Kept in the field as well as autoDispose, so issueResolvedObserver can cancel only this
        // timer without touching other subscriptions.
        autoDispose(timerSubscription!!)
    }

    // Fills only what is missing. The fetched location is used when none was stored, and the
    // current time is used when proofOfDeliveryTime is still 0. For example, a signature captured
    // at time T keeps T as the delivery time, not the moment Complete was pressed.
    private fun Single<LocationAndState>.checkAndSetRequiredDropOffCompletionValuesToState() = map { locationAndState ->
        val location = locationAndState.location
        val currentState = locationAndState.state
        val checkListState = currentState.checkListState
        val checkListStateWithLocation = if (checkListState.location == null) {
            checkListState.copy(location = LocationDetails(latitude = location.latitude, longitude = location.longitude))
        } else {
            checkListState
        }
        val updatedCheckListState = if (checkListStateWithLocation.proofOfDeliveryTime == 0L) {
            checkListStateWithLocation.copy(proofOfDeliveryTime = dateUtilsWrapper.getCurrentTimeEpoch())
        } else {
            checkListStateWithLocation
        }
        locationAndState.copy(state = currentState.copy(checkListState = updatedCheckListState))
    }

    // Only a drop-off at a customer stop calls the backend, using the first task's ids and the POD
    // values. Any other combination passes the state through without a confirmation request.
    private fun Single<LocationAndState>.confirmDelivery(): Single<State> = flatMap { locationAndState ->
        val currentState = locationAndState.state
        val activityTaskDetail = currentState.activity.taskDetailsList.first()

        if (currentState.activity.isTypeDropOff() && currentState.stop.isTypeCustomer()) {
            interactor.confirmDeliveryWithPODForSingleActivityAndTask(
                currentTripId = currentState.currentTripId,
                taskId = activityTaskDetail.taskId,
                orderId = activityTaskDetail.orderId,
                stopId = currentState.stop.stopId,
                activityId = currentState.activity.activityId,
                podArgs = extractPodConfirmationArgs(currentState.checkListState)
            ).andThen(Single.just(currentState))
        } else {
            Single.just(currentState)
        }
    }

    // Deletes the saved checklist state for the activity, then emits the same in-memory state
    // unchanged, so the caller can still use it afterwards.
    private fun Single<State>.clearCheckListState(): Single<State> {
        return flatMap { state ->
            return@flatMap stateInteractor.clearCheckListState(state.activity.activityId).andThen(Single.just(state))
        }
    }

    // location is force-unwrapped. In onCompleteAction this is satisfied because
    // checkAndSetRequiredDropOffCompletionValuesToState fills a missing location before
    // confirmDelivery builds these args.
    private fun extractPodConfirmationArgs(checkListState: SingleActivityCheckListDropOffState) = ProofOfDeliveryConfirmationArgs(
        dropOffLocation = checkListState.dropOffLocation,
        signature = checkListState.signature,
        photoUri = checkListState.photoUri,
        location = checkListState.location!!,
        proofOfDeliveryTime = checkListState.proofOfDeliveryTime,
        deliveryPin = checkListState.customerPasscode
    )

    // The steps run in this order: fetch the location with the current state, fill missing proof
    // values, confirm with the backend, then clear the saved state. Only after all succeed is the
    // filled state stored, the milestone sent, the activity id cleared and the view dismissed. On
    // error it only logs and the screen stays open.
    fun onCompleteAction() {
        logger.printLog(TAG, "Attempting dropOffCompletion. State: ${state}")
        val currentState = state ?: return
        val source = Single.zip(
            interactor.fetchLocation(),
            currentState.asSingle()
        ) { location: LocationDetails, state: State ->
            LocationAndState(location, state)
        }.checkAndSetRequiredDropOffCompletionValuesToState()
            .confirmDelivery()
            .clearCheckListState()
            .applySchedulers()
        autoDispose(source
            .doOnSubscribe {
                view?.progressBarVisibility(true)
            }
            .doFinally { view?.progressBarVisibility(false) }
            .subscribe(
                { state ->
                    setState(state)
                    // The milestone event is sent only after the delivery has been confirmed.
                    sendMilestoneEvent(MilestoneEvent.ORDER_DELIVERED)
                    interactor.clearCurrentActivityId()
                    view?.informActivityCompletedAndDismiss()

                    logger.printLog(TAG, "Checklist Completed")
                },
                { throwable ->
                    logger.printErrorLog(TAG, throwable, "Error on confirm delivery")
                }
            )
        )
    }

    // Every new signature overwrites proofOfDeliveryTime with the current time and advances past
    // the signature step. The location is left as it was.
    fun onSignatureReceived(signatureUri: String) {
        val proofOfDeliveryTime = dateUtilsWrapper.getCurrentTimeEpoch()
        updateVerificationState(
            position = getRequiredItemTypes().indexOf(SingleActivityDropOffCheckListType.SIGNATURE) + 1,
            signatureUri = signatureUri,
            ageConfirmed = null,
            location = null,
            proofOfDeliveryTime = proofOfDeliveryTime
        )
        reloadCheckList()
    }

    // Marks age as confirmed and advances. Signature, location and time are left as they were.
    fun onAgeVerificationCompleted() {
        updateVerificationState(
            position = getRequiredItemTypes().indexOf(SingleActivityDropOffCheckListType.AGE_CONFIRMATION) + 1,
            signatureUri = null,
            ageConfirmed = true,
            location = null,
            proofOfDeliveryTime = null
        )
        reloadCheckList()
    }

    // Records the last known location and the current time as proof values before the image is
    // processed. If the location lookup fails, it logs and never compresses the photo, so the step
    // stays unconfirmed and no URI is stored.
    @SuppressLint("MissingPermission")
    fun onPhotoUriReceived(photoUri: Uri) {
        autoDispose(
            appLocationManager.retrieveLastLocation()
                .applySchedulers()
                .subscribe(
                    { location ->
                        updatePodCheckListState(
                            curPosition = null,
                            compressedPhotoUri = null,
                            location = LocationDetails(location.latitude, location.longitude),
                            proofOfDeliveryTime = dateUtilsWrapper.getCurrentTimeEpoch(),
                            photoSkipped = null,
                            photoUri = null,
                            customerPasscodeState = null
                        )
                        resizePhotoForDisplay(photoUri)
                    },
                    { throwable -> logger.printErrorLog(TAG, throwable, "Error in getting location") }
                )
        )
    }

    // Shows the progress bar until compression ends either way. Only a successful result stores
    // the URIs, through onPhotoUriResized. Failures are only logged.
    private fun resizePhotoForDisplay(photoUri: Uri) {
        view?.progressBarVisibility(true)
        autoDispose(
            imageStoringMediator.compressAndStore(uri = photoUri)
                .applySchedulers()
                .doFinally { view?.progressBarVisibility(false) }
                .subscribe(
                    { compressedPhotoUri ->
                        onPhotoUriResized(photoUri, compressedPhotoUri)
                    },
                    { throwable -> logger.printErrorLog(TAG, throwable, "Error on compressing and saving bitmap") }
                )
        )
    }

    // Like the other update helpers, it saves the new snapshot but does not redraw. Callers follow
    // it with reloadCheckList.
    private fun updateCheckListState(curPosition: Int? = null, notesConfirmed: Boolean? = null, dropOffLocation: String? = null) {
        val currentState = state ?: return
        val checkListState = currentState.checkListState.copy(
            curPosition = curPosition ?: currentState.checkListState.curPosition,
            notesConfirmed = notesConfirmed ?: currentState.checkListState.notesConfirmed,
            dropOffLocation = dropOffLocation ?: currentState.checkListState.dropOffLocation
        )
        val updatedState = currentState.copy(checkListState = checkListState)
        state = updatedState
        saveChecklistState(updatedState)
    }

    // Covers photo, location, time, skip and passcode fields. The Uri arguments are stored as
    // their toString form, and a null CustomerPasscodeListState leaves both passcode fields
    // untouched.
    private fun updatePodCheckListState(
        curPosition: Int? = null,
        compressedPhotoUri: Uri? = null,
        location: LocationDetails? = null,
        proofOfDeliveryTime: Long? = null,
        photoSkipped: Boolean? = null,
        photoUri: Uri? = null,
        customerPasscodeState: CustomerPasscodeListState? = null
    ) {
        val currentState = state ?: return
        val checkListState = currentState.checkListState.copy(
            curPosition = curPosition ?: currentState.checkListState.curPosition,
            photoUri = photoUri?.toString() ?: currentState.checkListState.photoUri,
            compressedPhotoUri = compressedPhotoUri?.toString() ?: currentState.checkListState.compressedPhotoUri,
            location = location ?: currentState.checkListState.location,
            proofOfDeliveryTime = proofOfDeliveryTime ?: currentState.checkListState.proofOfDeliveryTime,
            photoSkipped = photoSkipped ?: currentState.checkListState.photoSkipped,
            isCustomerPasscodeValid = customerPasscodeState?.isCustomerPasscodeValid ?: currentState.checkListState.isCustomerPasscodeValid,
            customerPasscode = customerPasscodeState?.customerPasscode ?: currentState.checkListState.customerPasscode
        )
        val updatedState = currentState.copy(checkListState = checkListState)
        state = updatedState
        saveChecklistState(updatedState)
    }

    // Signature and age fields. Signature capture and age confirmation both go through here with
    // different non-null arguments.
    private fun updateVerificationState(
        position: Int? = null,
        signatureUri: String? = null,
        location: LocationDetails? = null,
        ageConfirmed: Boolean? = null,
        proofOfDeliveryTime: Long? = null
    ) {
        val currentState = state ?: return
        val checkListState = currentState.checkListState.copy(
            curPosition = position ?: currentState.checkListState.curPosition,
            ageConfirmed = ageConfirmed ?: currentState.checkListState.ageConfirmed,
            signature = signatureUri ?: currentState.checkListState.signature,
            proofOfDeliveryTime = proofOfDeliveryTime ?: currentState.checkListState.proofOfDeliveryTime,
            location = location ?: currentState.checkListState.location
        )
        val updatedState = currentState.copy(checkListState = checkListState)
        state = updatedState
        saveChecklistState(updatedState)
    }

    // Tracks progress through the return flow. handleReturnReason and the timer set
    // contactCustomer. No code here ever passes a non-null returnOrder, so it stays at its saved
    // value.
    private fun updateRejectionCheckListState(contactCustomer: Boolean? = null, returnOrder: Boolean? = null, curPosition: Int? = null) {
        val currentState = state ?: return
        val checkListState = currentState.checkListState.copy(
            curPosition = curPosition ?: currentState.checkListState.curPosition,
            contactCustomer = contactCustomer ?: currentState.checkListState.contactCustomer,
            returnOrder = returnOrder ?: currentState.checkListState.returnOrder
        )
        val updatedState = currentState.copy(checkListState = checkListState)
        state = updatedState
        saveChecklistState(updatedState)
    }

    // Unlike the other helpers, this assigns the argument directly. Passing null clears the return
    // reason, which is how issueResolvedObserver leaves the return flow.
    private fun updateReturnReasonCheckListState(returnReason: ReturnReason? = null) {
        val currentState = state ?: return
        val returnReasonCheckListState = currentState.checkListState.copy(returnReason = returnReason)
        val updatedState = currentState.copy(checkListState = returnReasonCheckListState)
        state = updatedState
        saveChecklistState(updatedState)
    }

    // A valid passcode advances past the passcode step. An invalid one keeps curPosition but still
    // stores the passcode with a false flag, so the item can show the failed value.
    private fun updateCustomerPasscodeChecklistState(passcode: String, isValid: Boolean) {
        updatePodCheckListState(
            curPosition = if (isValid) {
                getRequiredItemTypes().indexOf(SingleActivityDropOffCheckListType.CUSTOMER_PASSCODE) + 1
            } else {
                null
            },
            compressedPhotoUri = null,
            location = null,
            proofOfDeliveryTime = null,
            photoSkipped = null,
            photoUri = null,
            customerPasscodeState = CustomerPasscodeListState(
                isCustomerPasscodeValid = isValid,
                customerPasscode = passcode
            )
        )
        reloadCheckList()
    }

    // Saving runs in the background without being awaited. The in-memory state is already updated,
    // so the UI does not wait for storage.
    private fun saveChecklistState(state: State) {
        autoDispose(
            stateInteractor.persist(
                activityId = state.activity.activityId,
                state = state.checkListState
            ).applySchedulers()
                .subscribe()
        )
    }

    // Reads the state field, so it draws the result of the most recent update helper call.
    private fun reloadCheckList() {
        val state = state ?: run {
            logger.printErrorLog(TAG, null, "cannot reload checklist, for state is not yet set")
            return
        }
        displayListItems(getRequiredItemTypes(), state)
    }

    // The title comes from the dropoff mapper, built from the stop and activity.
    private fun setDisplayInfo(state: State) {
        view?.showTitle(title = dropoffMapper.getDropOffTitle(state.stop, state.activity))
    }

    // Guided instructions come from the pickup mapper, using the stop and activity.
    private fun setGuidedDeliveryInstruction(state: State) {
        view?.showGuidedDeliveryInstructions(
            guidedDeliveryInstructionMapper.getGuidedDeliveryInstructionsUIModel(state.stop, state.activity)
        )
    }

    // Leaving the return flow: the countdown is cancelled, contactCustomer is reset, then the
    // reason is cleared and the list rebuilt. With no reason, getCheckListState stops marking
    // steps skipped, and the contact and return steps drop out of the required list.
    private fun setupIssueResolvedObserver() {
        autoDispose(
            issueResolvedObserver.subscribe(
                {
                    timerSubscription?.dispose()
                    updateRejectionCheckListState(false, null, null)
                    updateReturnReasonCheckListState(null)
                    reloadCheckList()
                    logger.printLog(TAG, "issueResolvedObserver clicked")
                },
                { throwable ->
                    logger.printErrorLog(TAG, throwable, "Error on resolvedIssueObserver")
                }
            )
        )
    }

    // Each tap runs the contact flow again. No state changes here.
    private fun setupContactButtonObserver() {
        autoDispose(
            contactCustomerObserver.subscribe(
                {
                    logger.printLog(TAG, "contactCustomerObserver clicked")
                    onCallButtonClicked()
                },
                { throwable ->
                    logger.printErrorLog(TAG, throwable, "Error on contactCustomerObserver")
                }
            )
        )
    }

    // Dispatches main button taps by model type.
    private fun setupProceedNextObserver() {
        autoDispose(
            proceedNextObserver.subscribe(
                { handleProceedToNextStep(it) },
                { throwable -> logger.printErrorLog(TAG, throwable, "Error in setup proceed observer") }
            )
        )
    }

    // Skipping the photo goes straight to handleSkipTakePhotoStep, with no confirmation.
    private fun setupSkipTakePhotoObserver() {
        autoDispose(
            skipTakePhotoObserver.subscribe(
                { handleSkipTakePhotoStep() },
                { throwable -> logger.printErrorLog(TAG, throwable, "Error in setup skip photo observer") }
            )
        )
    }

    // Dispatches secondary button taps by model type.
    private fun setupActionViewObserver() {
        autoDispose(
            actionViewObserver.subscribe(
                { handleActionViewClicked(it) },
                { throwable -> logger.printErrorLog(TAG, throwable, "Error in setup action observer") }
            )
        )
    }

    // Opens the instructions in info mode. No timestamp is recorded and the camera does not open
    // afterwards.
    private fun setupPhotoInfoIconObserver() {
        autoDispose(
            photoInfoIconObserver.subscribe(
                { view?.navigateToPhotoInstructions(false) },
                { throwable -> logger.printErrorLog(TAG, throwable, "error in setup photo info icon observer") }
            )
        )
    }

    // Each emitted passcode starts its own validation request. Nothing cancels an earlier request.
    private fun setupValidatePasscodeObserver() {
        autoDispose(
            validatePasscodeObserver.subscribe(
                { handleValidatePasscodeObserver(it) },
                { throwable -> logger.printErrorLog(TAG, throwable, "Error in setup validate passcode observer") }
            )
        )
    }

    // Opens the order lines screen for the task id emitted by the order details section.
    private fun setupOrderlinesObserver() {
        autoDispose(
            orderLinesObserver.subscribe(
                { taskId -> showOrderlinesView(taskId) },
                { throwable -> logger.printErrorLog(TAG, throwable, "error in orderlines observer") }
            )
        )
    }

    // Opens the return-items bottom sheet.
    private fun setupReturnOrderObserver() {
        autoDispose(
            returnOrderObserver.subscribe(
                { view?.showReturnItemsBottomSheet() },
                { throwable -> logger.printErrorLog(TAG, throwable, "Error on returnOrderObserver") }
            )
        )
    }

    // Does nothing while state is null. Otherwise it sends the event for every task of the current
    // activity. The result is only logged, so a failed send never blocks the caller.
    private fun sendMilestoneEvent(milestoneEvent: MilestoneEvent) {
        val currentState = state ?: return

        autoDispose(
            chatInteractor.sendDeliveryStateEvent(
                customerChatDetails = createCustomerDetailsList(currentState.stop),
                milestoneEvent = milestoneEvent
            )
                .applySchedulers()
                .subscribe(
                    { logger.printLog(TAG, "Send event successful with eventType as ${milestoneEvent.name}") },
                    { throwable -> logger.printErrorLog(TAG, throwable, "Send event failed with eventType as ${milestoneEvent.name}") }
                )
        )
    }

    // Needs both a loaded state and a task with the emitted id. Either missing means a log line
    // and no navigation. The model covers just that task, with its item and unit counts and the
    // stop's request identifiers for it.
    private fun showOrderlinesView(taskId: String) {
        val state = state
        if (state == null) {
            logger.printErrorLog(TAG, null, "state not yet set when trying to open orderLinesScreen")
            return
        }

        val taskDetails = state.activity.taskDetailsList.firstOrNull { it.taskId == taskId }
        if (taskDetails == null) {
            logger.printErrorLog(
                TAG,
                null,
                "when trying to open orderLinesScreen, activity has no task with taskId: $taskId, " +
                    "availableTasks: ${state.activity.taskDetailsList}"
            )
            return
        }

        view?.showOrderLinesView(
            model = OrderLinesUiModel(
                tripId = state.currentTripId,
                taskIds = listOf(taskDetails.taskId),
                itemCount = taskDetails.itemCount,
                qtyCount = taskDetails.unitCount,
                requestIdentifiers = state.stop.getRequestIdentifierByTaskId(listOf(taskDetails.taskId))
            )
        )
    }

    // Uses the stop's customer drop-off flag here, and shows the alert only when the view
    // implements IActivityChecklistOptions.
    private fun showCustomerPasscodeAlertIfNeeded(state: State) {
        if (proofOfDeliveryInteractor.isPinValidationForPODRequired(
                isCustomerDropOff = state.stop.isCustomerDropOff(),
                currentActivityTaskDetails = state.activity.taskDetailsList
            )
        ) {
            (view as? IActivityChecklistOptions)?.showCustomerPasscodeRequiredAlert()
        }
    }

    // Returns early when the activity has no alcohol. The age shown comes from the delivery
    // instructions mapper.
    private fun showAlcoholAlertIfNeeded(state: State) {
        val activity = state.activity.takeIf { it.isContainAlcohol() } ?: return
        (view as? IActivityChecklistOptions)?.showAlcoholAlert(deliveryInstructionsMapper.getMinAgeForIdVerification(activity))
    }

    // Follows the unattended alert sheet opened by onDeliveryIssueClicked. After it is dismissed,
    // the return reasons are shown. Without a loaded state it does nothing.
    fun onUnattendedBottomSheetDismissed() {
        displayRejectReasonCodes(state?.activity ?: return)
    }

    // Starts the return flow for the chosen reason and redraws. A null reason is logged and
    // changes nothing.
    fun onReturnReasonSelected(reason: ReturnReason?) {
        if (reason == null) {
            logger.printLog(TAG, "got empty return reason")
            return
        }
        handleReturnReason(reason)
        reloadCheckList()
    }

    // Only swaps the bottom sheet title when the view implements IBottomSheetBehavior.
    fun onBtmSheetSwiped(isClosing: Boolean) {
        if (isClosing) {
            (view as? IBottomSheetBehavior)?.showCollapsedBottomSheetTitle()
        } else {
            (view as? IBottomSheetBehavior)?.showExpandedBottomSheetTitle()
        }
    }

    // Only when the instructions were read does it record the timestamp and open the camera. The
    // camera opens at once, without waiting for the timestamp to be saved. Dismissing without
    // reading does nothing.
    fun onPhotoInstructionsDismissed(instructionsWereRead: Boolean) {
        if (instructionsWereRead) {
            val source = interactor.setProofOfDeliveryTimeStampForDriver()
            autoDispose(
                source.applySchedulers()
                    .subscribe()
            )
            navigateToTakePicture()
        }
    }

    // If any task is contactless or unattended-eligible, the unattended alert comes before the
    // reason list. Otherwise the reasons load directly. Without a loaded state it does nothing.
    fun onDeliveryIssueClicked() {
        state?.activity?.let { activity ->
            if (shouldDisplayUnattendedAlertBottomSheet(activity)) {
                view?.launchUnattendedAlertBottomSheet()
            } else {
                displayRejectReasonCodes(activity)
            }
        }
    }

    // True when at least one task has either attribute. An empty task list gives false.
    private fun shouldDisplayUnattendedAlertBottomSheet(activity: Activity): Boolean {
        return activity.taskDetailsList.any {
            it.taskAttributes.isContactless || it.taskAttributes.unattendedEligibility
        }
    }

    // Stores the chosen location string and advances past the location step. notesConfirmed is
    // passed as null, so it keeps its current value.
    fun onPackageDropOffLocationSelected(location: String) {
        updateCheckListState(
            curPosition = getRequiredItemTypes().indexOf(SingleActivityDropOffCheckListType.DROPOFF_LOCATION) + 1,
            notesConfirmed = null,
            dropOffLocation = location
        )
        reloadCheckList()
    }

    fun getState() = state

    // Replaces the snapshot only. It neither saves nor redraws, unlike the update helpers.
    fun setState(state: State) {
        this.state = state
    }

    companion object {
        /**
         * Log tag used by every log call in this presenter.
         */
        private const val TAG = "SingleActivityDropOffChecklistPresenter"
    }
}
