/*
 * Drives the drop-off checklist screen: it decides which steps a task needs, builds one list item
 * per step with a status, and moves the driver through those steps until drop-off can be confirmed
 * or the order is returned. initialize must run first. It wires the step subjects, fills the
 * header, optionally reloads totes, then loads the saved DeliveryChecklistState and shows the
 * list. A step's index in deliveryCheckList is also its position in the state and the index the
 * handlers look up from the step value that arrives on the subjects. Results from other screens
 * come in through the public on* methods, which update and persist the state, then advance and
 * rebuild the list. A return reason marks the remaining steps skipped and appends a
 * contact-customer or return-order card.
 */
package com.miroro.sparkdriver.features.trips.dropOff

import android.location.Location
import android.net.Uri
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.ContactType
import com.miroro.sparkdriver.analytics.CustomerContact
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.analytics.Template
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.chaining.dropoff.AddressConfirmationCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.AgeConfirmationCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.ContactCustomerCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.DeliveryInstructionsCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.DigitalDeliveryCheckListMapper
import com.miroro.sparkdriver.chaining.dropoff.DropOffLocationCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.ItemConfirmationCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.ReturnLabelCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.ReturnOrderCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.ScanConfirmationCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.SignatureCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.TakePhotoCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.ui.models.TakePhotoCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.TakePhotoCheckListSettings
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.AddressType
import com.miroro.sparkdriver.data.model.DeliveryChecklistState
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.LocationDetails
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.containsAlcohol
import com.miroro.sparkdriver.extensions.containsPharmacy
import com.miroro.sparkdriver.extensions.displayAddress
import com.miroro.sparkdriver.extensions.accessCode
import com.miroro.sparkdriver.extensions.addressTypeName
import com.miroro.sparkdriver.extensions.customerNote
import com.miroro.sparkdriver.extensions.preferredDropOffLocation
import com.miroro.sparkdriver.extensions.hasAllItemScannedAtDropOff
import com.miroro.sparkdriver.extensions.isAnyItemScannedAtDropOff
import com.miroro.sparkdriver.extensions.isDigitalDeliveryTask
import com.miroro.sparkdriver.extensions.isPickerFlow
import com.miroro.sparkdriver.extensions.isReturn
import com.miroro.sparkdriver.extensions.isScanEnabled
import com.miroro.sparkdriver.extensions.isShuffleEligible
import com.miroro.sparkdriver.extensions.mergeAddressLines
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnMetaData
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemType
import com.miroro.sparkdriver.features.trips.dropOff.view.AbstractCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.AddressConfirmationCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.AgeConfirmationCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.ContactCustomerCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.DeliveryInstructionCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.DigitalDeliveryCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.DropOffLocationCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.ItemConfirmationCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.ReturnLabelScanCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.ReturnOrderCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.ScanConfirmationCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.SignatureCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.TakePhotoCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.wrapper.DeliveryChecklistResourceWrapper
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionManager
import com.miroro.sparkdriver.features.trips.shuffleOrder.analytics.ShuffleOrderAnalyticsManager
import com.miroro.sparkdriver.util.BitmapUtils
import com.miroro.sparkdriver.util.FileUtils
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.concurrent.TimeUnit

private const val TAG = "DeliveryChecklistPresenter"
private const val NA = "NA"

/**
 * These are the age reject codes whose description rectifyAgeRelatedReturnReasons replaces with
 * the underage copy; the alcohol code is replaced only when the task contains alcohol.
 */
const val CUSTOMER_UNDER_AGE_REJECT = "LMD1111"
const val CUSTOMER_UNDER_AGE_ALCOHOL = "LMD1115"

/**
 * The reason codes fall into two groups. isCantFindAddressReturnReason matches the same four
 * values as the CANNOT_FIND_ADDRESS_* constants, and isCustomerRejectedReasonCode matches the same
 * five values as the CUSTOMER_REJECTED_* constants, written there as literals.
 */
const val CANNOT_FIND_ADDRESS_ATTENDED = "3P619"
private const val CUSTOMER_REJECTED_ATTENDED = "3P621"
private const val CANNOT_FIND_ADDRESS_CONTACTLESS = "3P623"
private const val CUSTOMER_REJECTED_CONTACTLESS = "3P626"
private const val CANNOT_FIND_ADDRESS_UNNATENDED = "3P628"
private const val CUSTOMER_REJECTED_UNATTENDED = "3P631"
private const val CANNOT_FIND_ADDRESS_PHARMACY = "3P633"
private const val CUSTOMER_REJECTED_PHARMACY = "3P635"
private const val CUSTOMER_REJECTED_DIGITAL_DELIVERY = "LMD511"

/**
 * The presenter persists each state change through interactor save calls. The mappers turn the
 * current state into item UI models. The feature flags switch between the age and digital delivery
 * paths, between contact paths, and turn photo skipping on or off.
 */
class DeliveryChecklistPresenter(
    private val interactor: DeliveryChecklistInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val commsInteractor: DriverCommunicationInteractor,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val shuffleOrderAnalyticsManager: ShuffleOrderAnalyticsManager,
    private val bitmapUtils: BitmapUtils,
    private val fileUtils: FileUtils,
    private val resourceWrapper: DeliveryChecklistResourceWrapper,
    private val fraudDetectionManager: FraudDetectionManager,
    private val returnOrderCheckListItemMapper: ReturnOrderCheckListItemMapper,
    private val deliveryInstructionsMapper: DeliveryInstructionsCheckListItemMapper,
    private val scanConfirmationCheckListItemMapper: ScanConfirmationCheckListItemMapper,
    private val addressConfirmationMapper: AddressConfirmationCheckListItemMapper,
    private val ageConfirmationMapper: AgeConfirmationCheckListItemMapper,
    private val dropOffLocationMapper: DropOffLocationCheckListItemMapper,
    private val itemConfirmationMapper: ItemConfirmationCheckListItemMapper,
    private val signatureMapper: SignatureCheckListItemMapper,
    private val takePhotoMapper: TakePhotoCheckListItemMapper,
    private val contactCustomerCheckListItemMapper: ContactCustomerCheckListItemMapper,
    private val returnLabelMapper: ReturnLabelCheckListItemMapper,
    private val digitalDeliveryMapper: DigitalDeliveryCheckListMapper
) : LifecyclePresenter<IDeliveryChecklistView>() {

    // Reports whether deliveryChecklistState has been assigned. The getter ignores the stored
    // false, so the value turns true as soon as a load succeeds or falls back to a fresh state.
    internal var checkListStateInitialized = false
        get() = this::deliveryChecklistState.isInitialized
        private set
    // The task is replaced by the tote load in loadToteList and by onScanResult, so models built
    // after either call read the updated task.
    private lateinit var task: Task
    lateinit var trip: Trip
    // Holds the return wait timer so that proceedWithChecklistFlow can cancel it when the driver
    // resolves the issue.
    private var timerSubscription: Disposable? = null
    // List item models receive these subjects. Each emission carries the item's step, which the
    // handlers use as an index into deliveryCheckList. All of them are subscribed once, in
    // initialize.
    val proceedNextObserver = PublishSubject.create<BaseCheckListUiModel>()
    val actionViewObserver = PublishSubject.create<BaseCheckListUiModel>()
    val photoInfoIconObserver = PublishSubject.create<Unit>()
    val returnLabelItemObserver = PublishSubject.create<Int>()
    val skipTakePhotoObserver = PublishSubject.create<Unit>()
    // Built in step order by prepareListItems, after which a contact-customer or return-order card
    // may be appended at the end. Each item's index equals its checklist position.
    private val deliveryCheckList: MutableList<AbstractCheckListItem<*>> = ArrayList()
    // Must be assigned before prepareListItems or any handler reads it; loadDeliveryChecklistState
    // assigns it on both success and error.
    lateinit var deliveryChecklistState: DeliveryChecklistState
    // Assigned in onUnattendedAlertBottomSheetDismissed just before the reasons sheet opens.
    private lateinit var deliveryRejectedReasonList: List<ReturnReason>
    private lateinit var driver: Driver
    // Computed once, on the first prepareListItems, which runs after any tote reload, using the
    // task flags at that moment; later task replacements leave it unchanged. The order is fixed.
    // ITEM_CONFIRMATION excludes the scan and barcode steps, age and digital delivery exclude each
    // other through the flag, and photo proof adds both DROPOFF_LOCATION and PHOTO. Example: a
    // scanning, photo-proof task yields ADDRESS_CONFIRMATION, DELIVERY_INSTRUCTIONS,
    // ITEM_SCAN_CONFIRMATION, DROPOFF_LOCATION and PHOTO at indexes 0 to 4.
    private val requiredItemTypes by lazy {
        val list = mutableListOf<CheckListItemType>()
        with(list) {
            add(CheckListItemType.ADDRESS_CONFIRMATION)
            add(CheckListItemType.DELIVERY_INSTRUCTIONS)
            if (requireScanConfirmation()) {
                add(CheckListItemType.ITEM_SCAN_CONFIRMATION)
            }
            if (requireBarcodeValidation()) {
                add(CheckListItemType.BARCODE_VALIDATION)
            }
            if (requireItemConfirmation()) {
                add(CheckListItemType.ITEM_CONFIRMATION)
            }
            if (requireAgeConfirmation()) {
                add(CheckListItemType.AGE_CONFIRMATION)
            }
            if (requireDigitalDeliveryValidation()) {
                add(CheckListItemType.DIGITAL_DELIVERY)
            }
            if (requireDropOffLocation()) {
                add(CheckListItemType.DROPOFF_LOCATION)
            }
            if (requirePhotoProof()) {
                add(CheckListItemType.PHOTO)
            }
            if (requireSignature()) {
                add(CheckListItemType.SIGNATURE)
            }
        }
        list
    }

    // Call this before any other method, because task, trip and driver are lateinit. The subjects
    // are subscribed before the list can appear, so item emissions have a subscriber.
    // loadToteListIfNeeded comes last because it ends, asynchronously, in showDeliveryCheckList.
    fun initialize(driver: Driver, trip: Trip, task: Task) {
        this.trip = trip
        this.task = task
        this.driver = driver
        setupProceedNextObserver()
        setupActionViewObserver()
        setupReturnLabelItemClickObserver()
        setupPhotoInfoIconObserver()
        setupSkipTakePhotoObserver()
        setCustomerInfo()
        determineIfShuffleEligible()
        checkIfNeedToHideReturnOptions()
        setupInstructions()
        loadToteListIfNeeded()
        showAlcoholAlertIfNeeded()
    }

    private fun requireScanConfirmation() = task.isScanningAtDropOff

    private fun requireBarcodeValidation() = task.isBarcodeValidation

    // Plain item confirmation applies only when neither scanning nor barcode validation does.
    private fun requireItemConfirmation() = !task.isBarcodeValidation && !task.isScanningAtDropOff

    // The same flag switches the age check and digital delivery, so at most one of those two steps
    // is required.
    private fun requireAgeConfirmation() =
        task.isAgeVerificationRequired && !featureFlagProvider.isDigitalDeliveryEnabled

    private fun requireDigitalDeliveryValidation() =
        task.isDigitalDeliveryTask() && featureFlagProvider.isDigitalDeliveryEnabled

    // This uses the same flag as requirePhotoProof, so the location step and the photo step always
    // appear together.
    private fun requireDropOffLocation() = task.isPhotoProofRequired

    private fun requirePhotoProof() = task.isPhotoProofRequired

    private fun requireSignature() = task.isSignatureRequired

    // The first matching case wins, so a contactless task gets the contactless title even when it
    // is also unattended-eligible or a return.
    private fun determineTitle() = when {
        task.isContactlessDelivery -> R.string.delivery_checklist_contactless_title
        task.isUnattendedEligibility -> R.string.delivery_checklist_unattended_title
        trip.isReturn -> R.string.dropoff_at_store
        else -> R.string.attended_delivery
    }

    // The header is filled synchronously during initialize, before the checklist has loaded.
    private fun setCustomerInfo() {
        view?.showTitle(determineTitle())
        view?.showCustomerDetails(task.customerInfo.fullName, task.customerInfo.displayAddress())
        view?.showDropOffTime(task)
        view?.setupLoadedLocation(task.loadedLocation)
        setAddressType()
    }

    // No tag is shown when the type name is empty or equals the NONE enum name.
    private fun setAddressType() {
        if (task.addressTypeName.isNotEmpty() &&
            task.addressTypeName != AddressType.NONE.name
        ) {
            view?.showAddressTypeTag(task.addressTypeName)
        }
    }

    private fun setupInstructions() {
        setUpGuidedDeliveryInstructions()
        view?.setAlcoholInstructionsVisibility(task.containsAlcohol())
        view?.setPharmacyInstructionsVisibility(task.containsPharmacy())
    }

    private fun setUpGuidedDeliveryInstructions() {
        view?.showGuidedDeliveryInstructions(
            task.accessCode,
            task.preferredDropOffLocation,
            task.customerNote
        )
    }

    // This is the same flag check as in requireAgeConfirmation, so the alert never shows while
    // digital delivery is enabled.
    private fun showAlcoholAlertIfNeeded() {
        if (task.containsAlcohol() && !featureFlagProvider.isDigitalDeliveryEnabled) {
            view?.showAlcoholAlert(task.minAgeForIdVerification)
        }
    }

    // For returns the confirm button is shown from the start; prepareListItems still decides
    // whether it is enabled.
    private fun checkIfNeedToHideReturnOptions() {
        if (trip.isReturn) {
            view?.showConfirmDropOff()
        }
    }

    // Rebuilds every item from scratch on each call, so statuses always come from the current
    // state, and step is the index each item receives. The else branch cancels the increment so
    // that an unhandled type takes no index, which keeps item index equal to position. Afterwards
    // restoreCheckListState may append a return card.
    private fun prepareListItems(): List<AbstractFlexibleItem<*>> {
        // Clearing first keeps repeated calls from duplicating items.
        deliveryCheckList.clear()
        var step = 0
        for (type in requiredItemTypes) {
            when (type) {
                CheckListItemType.ADDRESS_CONFIRMATION -> addAddressConfirmationCheckListItem(step)
                CheckListItemType.DELIVERY_INSTRUCTIONS -> addDeliveryInstructionCheckListItem(step)
                CheckListItemType.ITEM_SCAN_CONFIRMATION -> addScanItemConfirmationCheckListItem(step)
                CheckListItemType.BARCODE_VALIDATION -> addReturnLabelCheckListItem(step)
                CheckListItemType.ITEM_CONFIRMATION -> addItemConfirmationCheckListItem(step)
                CheckListItemType.AGE_CONFIRMATION -> addAgeConfirmationCheckListItem(step)
                CheckListItemType.DIGITAL_DELIVERY -> addDigitalDeliveryCheckListItem(step)
                CheckListItemType.DROPOFF_LOCATION -> addDropoffLocationCheckListItem(step)
                CheckListItemType.PHOTO -> addTakePhotoCheckListItem(step)
                CheckListItemType.SIGNATURE -> addSignatureCheckListItem(step)
                // other types take no step
                else -> step--
            }
            step++
        }
        restoreCheckListState()
        // The check covers every item, including an appended card. A return-order card is built
        // IN_PROGRESS, so confirm stays disabled while a return is pending.
        if (allStepsCompleted()) {
            view?.showConfirmDropOff()
            view?.enableConfirmDropOff()
        } else {
            view?.disableConfirmDropOff()
        }
        return deliveryCheckList
    }

    // Runs after the items are built, so the scan position fix and the return card act on the
    // finished list.
    private fun restoreCheckListState() {
        logRestoreDeliveryState()
        checkIfScanAlreadyStarted()
        hideShuffleOnScanOrItemConfirmation()
        addContactCustomerCardIfNeeded()
    }

    // Applies only to scanning tasks whose saved position is 0 or 1, and moves that position ahead
    // according to tote scan progress. Example: with a saved 0 and some but not all totes scanned
    // it becomes 1; with all scanned or scanComplete it becomes 2, the scan step's index in the
    // required order. The items of this pass were built with the old position, so the change shows
    // on the next rebuild and in step lookups.
    private fun checkIfScanAlreadyStarted() {
        if (task.isScanningAtDropOff && deliveryChecklistState.curPosition <= 1) {
            deliveryChecklistState.curPosition = when {
                deliveryChecklistState.scanComplete || areAllTotesScanned() -> 2
                task.isAnyItemScannedAtDropOff() -> 1
                else -> 0
            }
        }
    }

    // An empty tote list counts as not scanned, so a task without totes never reaches 2 through
    // this check.
    private fun areAllTotesScanned() =
        task.totes.isNotEmpty() && task.hasAllItemScannedAtDropOff()

    // Only the first scan or confirmation item is examined; when the list has neither, the result
    // is false.
    private fun scanOrItemConfirmationCompleted() =
        deliveryCheckList.firstOrNull {
            it.type == CheckListItemType.ITEM_SCAN_CONFIRMATION ||
                it.type == CheckListItemType.ITEM_CONFIRMATION
        }?.baseModel?.status == CheckListItemStatus.COMPLETED

    private fun addDeliveryInstructionCheckListItem(curPosition: Int) {
        deliveryCheckList.add(
            DeliveryInstructionCheckListItem(getDeliveryInstructionsModel(curPosition))
        )
    }

    // The address text is the merged address lines. The item also receives actionViewObserver,
    // whose ADDRESS_CONFIRMATION case opens the confirmation sheet.
    private fun addAddressConfirmationCheckListItem(curPosition: Int) {
        val address = task.customerInfo.mergeAddressLines()
        val model = addressConfirmationMapper.getAddressConfirmationModel(
            address,
            getStatus(CheckListItemType.ADDRESS_CONFIRMATION, curPosition),
            proceedNextObserver, actionViewObserver, curPosition
        )
        deliveryCheckList.add(AddressConfirmationCheckListItem(model))
    }

    private fun addAgeConfirmationCheckListItem(curPosition: Int) {
        deliveryCheckList.add(AgeConfirmationCheckListItem(getAgeConfirmationModel(curPosition)))
    }

    private fun addSignatureCheckListItem(curPosition: Int): Boolean {
        return deliveryCheckList.add(SignatureCheckListItem(getSignatureModel(curPosition)))
    }

    private fun addScanItemConfirmationCheckListItem(curPosition: Int) {
        deliveryCheckList.add(
            ScanConfirmationCheckListItem(getScanItemConfirmationModel(curPosition))
        )
    }

    private fun addReturnLabelCheckListItem(curPosition: Int) {
        deliveryCheckList.add(ReturnLabelScanCheckListItem(getReturnLabelModel(curPosition)))
    }

    private fun addItemConfirmationCheckListItem(curPosition: Int) {
        deliveryCheckList.add(ItemConfirmationCheckListItem(getItemConfirmationModel(curPosition)))
    }

    private fun addDropoffLocationCheckListItem(curPosition: Int) {
        deliveryCheckList.add(DropOffLocationCheckListItem(getDropOffLocationModel(curPosition)))
    }

    private fun addTakePhotoCheckListItem(curPosition: Int) {
        deliveryCheckList.add(TakePhotoCheckListItem(getTakePhotoModel(curPosition)))
    }

    // The digital delivery item receives only proceedNextObserver and no action-view subject.
    private fun addDigitalDeliveryCheckListItem(curPosition: Int) {
        deliveryCheckList.add(
            DigitalDeliveryCheckListItem(
                digitalDeliveryMapper.getDigitalDeliveryModel(
                    curPosition, proceedNextObserver,
                    getStatus(CheckListItemType.DIGITAL_DELIVERY, curPosition)
                )
            )
        )
    }

    // A SKIPPED or IN_PROGRESS item counts as not done.
    private fun allStepsCompleted(): Boolean {
        return deliveryCheckList.all {
            it.baseModel.status == CheckListItemStatus.COMPLETED
        }
    }

    // Shuffle is offered only to freelancers or on picker-flow trips, and even then only when the
    // task is eligible among the trip's delivery tasks.
    private fun determineIfShuffleEligible() {
        if (driver.isSparkFreelancer || trip.isPickerFlow()) {
            if (task.isShuffleEligible(trip.deliveryTasks)) {
                view?.setupShuffleButton()
            }
        }
    }

    // Replays a restored return reason on every rebuild, so the card, or the return items sheet,
    // comes back after prepareListItems has cleared the list.
    private fun addContactCustomerCardIfNeeded() = deliveryChecklistState.returnReason?.let {
        handleReturnOrder()
    }

    // Called from doFinally after confirm and after reject, so it runs whether the request
    // succeeded or failed; the saved state is deleted before the screen leaves.
    private fun goToTripCompletedOrNextTask() {
        fraudDetectionManager.resetAttemptCounts()
        interactor.deleteDeliveryChecklistState()
        view?.goToTripCompletedOrNextTask()
    }

    // The position must be a valid index into deliveryCheckList, so the list must already be
    // built.
    private fun getTypeFromPosition(adapterPosition: Int) =
        deliveryCheckList[adapterPosition].type

    // A step is COMPLETED when it lies before the current position or when its own flag in the
    // state says it is done. It is IN_PROGRESS at the current position and NOT_STARTED otherwise.
    // Example: with curPosition 2, index 1 is COMPLETED and index 2 is IN_PROGRESS unless its flag
    // is set. Index 3 is COMPLETED if it is DROPOFF_LOCATION with a stored location, otherwise
    // NOT_STARTED.
    private fun getStatus(
        checkListItemType: CheckListItemType,
        curPosition: Int
    ) =
        when {
            curPosition < deliveryChecklistState.curPosition ||
                isCheckListItemComplete(checkListItemType) -> CheckListItemStatus.COMPLETED

            curPosition == deliveryChecklistState.curPosition -> CheckListItemStatus.IN_PROGRESS

            else -> CheckListItemStatus.NOT_STARTED
        }

    // Used when a result arrives before the list is built: the position moves on and is persisted,
    // so the next prepareListItems shows the following step as current.
    private fun incrementAndSaveCurPosition() {
        deliveryChecklistState.curPosition++
        interactor.saveCurPosition(task.id, deliveryChecklistState.curPosition)
    }

    private fun hideShuffleOnScanOrItemConfirmation() {
        if (scanOrItemConfirmationCompleted()) {
            view?.hideShuffleButton()
        }
    }

    // Every subscription set up here and below only logs errors; the stream itself is handed to
    // autoDispose.
    private fun setupProceedNextObserver() {
        proceedNextObserver.subscribe(
            { handleProceedToNextStep(it.step) },
            { e ->
                getLogger().printErrorLog(TAG, e, "Error in setup proceed observer")
            }
        ).autoDispose()
    }

    private fun setupActionViewObserver() {
        actionViewObserver.subscribe(
            { handleActionViewClicked(it.step) },
            { e ->
                getLogger().printErrorLog(TAG, e, "Error in setup action observer")
            }
        ).autoDispose()
    }

    // The info icon passes false, while the photo step path passes true, and only a read result
    // from the instructions leads to the camera.
    private fun setupPhotoInfoIconObserver() {
        photoInfoIconObserver.subscribe(
            { view?.navigateToPhotoInstructions(false) },
            { e ->
                getLogger().printErrorLog(TAG, e, "error in setup photo info icon observer")
            }
        ).autoDispose()
    }

    private fun setupSkipTakePhotoObserver() {
        skipTakePhotoObserver.subscribe(
            { handleSkipTakePhotoStep() },
            { e ->
                getLogger().printErrorLog(TAG, e, "Error in setup skip photo observer")
            }
        ).autoDispose()
    }

    // Returns the same subject that it subscribes to; each emission passes the item's index to
    // handleReturnLabelItemClicked.
    private fun setupReturnLabelItemClickObserver(): PublishSubject<Int> {
        returnLabelItemObserver.subscribe(
            this::handleReturnLabelItemClicked,
            { e ->
                getLogger().printErrorLog(TAG, e, "Error in item click event")
            }
        ).autoDispose()
        return returnLabelItemObserver
    }

    // Acts only on a BARCODE_VALIDATION item and opens the label scan with scanComplete set to
    // true, whereas the proceed path passes false.
    fun handleReturnLabelItemClicked(position: Int) {
        if (getTypeFromPosition(position) == CheckListItemType.BARCODE_VALIDATION) {
            navigateToReturnLabel(true)
        }
    }

    // Moves the current position to the tapped item without persisting it, then opens that step's
    // detail screen. The PHOTO action goes straight to the camera and skips the instructions
    // expiry check that the proceed path makes. Types without an action, such as
    // DELIVERY_INSTRUCTIONS, do nothing.
    private fun handleActionViewClicked(adapterPosition: Int) {
        deliveryChecklistState.curPosition = adapterPosition
        logDeliveryChecklistState("ActionView clicked")
        when (getTypeFromPosition(deliveryChecklistState.curPosition)) {
            CheckListItemType.ADDRESS_CONFIRMATION -> view?.showAddressConfirmationBottomSheet()
            CheckListItemType.ITEM_CONFIRMATION,
            CheckListItemType.ITEM_SCAN_CONFIRMATION,
            CheckListItemType.BARCODE_VALIDATION -> {
                view?.showOrderLineDetails(task)
            }

            CheckListItemType.DROPOFF_LOCATION -> view?.selectPackageDropOffLocation()
            CheckListItemType.PHOTO -> {
                navigateToTakePicture()
            }

            else -> {
                // no-op
            }
        }
    }

    // A non-empty SMS number opens the contact sheet. Otherwise the dialer opens, and the call is
    // logged as SMS-enabled together with a reason.
    private fun handleOnContactInfoReceived(contactInfo: ContactInfo, sourceScreen: SourceScreen) {
        if (contactInfo.smsNumber.isNotNullOrEmpty()) {
            view?.showContactCustomerBottomSheet(
                contactInfo = contactInfo,
                sourceScreen = sourceScreen
            )
        } else {
            launchDialerAndLogAction(
                sourceScreen = sourceScreen,
                isSmsEnabled = true,
                legacyReason = "phone number is empty from SMS api"
            )
        }
    }

    // Dials the task's contact number and logs a LEGACY_CALL with no template, typed RETURN or
    // DELIVERY according to the trip.
    private fun launchDialerAndLogAction(
        sourceScreen: SourceScreen,
        isSmsEnabled: Boolean,
        legacyReason: String? = null
    ) {
        view?.launchPhoneDialer(task.contactNumber)
        tripAnalyticsManager.logContactCustomerAction(
            CustomerContact(
                task.id,
                task.orderId,
                ContactType.LEGACY_CALL,
                Template.NONE.toString(),
                isSmsEnabled,
                legacyReason,
                task.contactNumber,
                if (trip.isReturn) TripTemplateType.RETURN else TripTemplateType.DELIVERY
            ), sourceScreen
        )
    }

    // Sets the current position to the tapped step, then acts according to its type. The address
    // and item confirmation steps advance at once. The scan, label, age, digital delivery,
    // location, photo and signature steps open another screen and advance only when the matching
    // on* method is called. Any other type, such as DELIVERY_INSTRUCTIONS, simply advances.
    private fun handleProceedToNextStep(adapterPosition: Int) {
        deliveryChecklistState.curPosition = adapterPosition
        collapseCustomerNoteIfCheckListStarted()
        logDeliveryChecklistState("ProceedToNextStep clicked")
        when (getTypeFromPosition(deliveryChecklistState.curPosition)) {
            CheckListItemType.ADDRESS_CONFIRMATION -> {
                onAddressFound()
            }

            CheckListItemType.ITEM_SCAN_CONFIRMATION -> {
                view?.navigateToScanDropOff(driver, trip, task)
            }

            CheckListItemType.BARCODE_VALIDATION ->
                navigateToReturnLabel(false)

            CheckListItemType.ITEM_CONFIRMATION -> handleItemConfirmation()

            CheckListItemType.AGE_CONFIRMATION -> navigateToAgeVerification()

            CheckListItemType.DIGITAL_DELIVERY -> {
                view?.navigateToDigitalDeliveryVerification(trip, task)
            }

            CheckListItemType.DROPOFF_LOCATION -> view?.selectPackageDropOffLocation()

            CheckListItemType.PHOTO -> onPhotoCheckListItemClicked()

            CheckListItemType.SIGNATURE -> {
                view?.navigateToUserSignature(trip, task)
            }

            else -> proceedToNextCheckListItem()
        }
    }

    // itemsConfirmed completes both ITEM_CONFIRMATION and ITEM_SCAN_CONFIRMATION in
    // isCheckListItemComplete. The flag is kept in memory here, while proceedToNextCheckListItem
    // saves the position.
    private fun handleItemConfirmation() {
        deliveryChecklistState.itemsConfirmed = true
        view?.hideShuffleButton()
        proceedToNextCheckListItem()
    }

    // The interactor is told the address was found before the step advances.
    private fun onAddressFound() {
        interactor.onAddressFound(task, trip)
        proceedToNextCheckListItem()
    }

    // Scanning and barcode tasks reload their totes first, and that reload then loads the state;
    // other tasks load the state directly. Either way the list appears only after the state has
    // been set.
    private fun loadToteListIfNeeded() {
        if (task.isScanningAtDropOff || task.isBarcodeValidation) {
            loadToteList()
        } else {
            loadDeliveryChecklistState()
        }
    }

    // The first matching case wins. The first case holds for any alcohol task and, while the
    // digital delivery flag is on, for every task. Examples: flag off, contactless but not
    // unattended gives REJECT_ATTENDED_CONTACTLESS; flag off, unattended-eligible and contactless
    // without pharmacy gives REJECT_UNATTENDED; flag on gives REJECT_ALCOHOL and REJECT_ATTENDED.
    private fun getRejectActionTypesForTask(task: Task): List<RejectActionType> {
        return when {
            isAlcoholTaskAndDigitalDeliveryEnabled(task) -> {
                listOf(
                    RejectActionType.REJECT_ALCOHOL,
                    RejectActionType.REJECT_ATTENDED
                )
            }

            task.isAttendedContactless() -> listOf(
                RejectActionType.REJECT_ATTENDED_CONTACTLESS
            )

            task.containsPharmacy() -> listOf(
                RejectActionType.REJECT_PHARMACY
            )

            task.isUnattendedEligibility -> listOf(
                RejectActionType.REJECT_UNATTENDED
            )

            else -> listOf(RejectActionType.REJECT_ATTENDED
            )
        }
    }

    private fun Task.isAttendedContactless(): Boolean =
        !isUnattendedEligibility && isContactlessDelivery

    // True when the task contains alcohol or when the digital delivery flag is on; either one
    // alone is enough.
    private fun isAlcoholTaskAndDigitalDeliveryEnabled(task: Task) =
        task.containsAlcohol() || featureFlagProvider.isDigitalDeliveryEnabled

    // Unattended or contactless tasks see the alert first, and every other task goes straight to
    // loading reasons.
    private fun shouldDisplayUnattendedAlertBottomSheet(task: Task) =
        task.isUnattendedEligibility || task.isContactlessDelivery

    // The view takes an ArrayList, so the stored list is copied into one.
    private fun handleRejectCodesResponse() {
        view?.launchReturnReasonsBottomSheet(
            ArrayList<ReturnReason>(deliveryRejectedReasonList)
        )
    }

    // Changes the description of each matching reason in place and returns the same objects. The
    // alcohol code is rewritten only for tasks that contain alcohol, while the general underage
    // code is always rewritten. The new copy comes from resourceWrapper and includes the task's
    // minimum age.
    private fun rectifyAgeRelatedReturnReasons(reasons: List<ReturnReason>): List<ReturnReason> =
        reasons.map { reason ->
            val code = reason.code
            val isAlcoholUnderage = code == CUSTOMER_UNDER_AGE_ALCOHOL && task.containsAlcohol()
            if (isAlcoholUnderage || code == CUSTOMER_UNDER_AGE_REJECT) {
                reason.description =
                    resourceWrapper.getCustomerUnderageCopy(task.minAgeForIdVerification)
            }
            reason
        }

    // A contact card appears only when the task has a positive wait duration and the interactor
    // says the wait still applies; a duration of zero leads straight to the return card.
    private fun showContactCustomerCard() =
        task.returnWaitDuration > 0L &&
            interactor.shouldWaitToContactCustomer(task.returnWaitDuration)

    // Alcohol rejections and the customer-rejected codes skip the wait and go straight to
    // returning items. A null reason or any other code returns false.
    private fun shouldProceedWithReturn(returnReason: ReturnReason?): Boolean {
        if (returnReason?.action == RejectActionType.REJECT_ALCOHOL) {
            return true
        }
        val code = returnReason?.code
        return code != null && isCustomerRejectedReasonCode(code)
    }

    private fun navigateToReturnLabel(scanComplete: Boolean) {
        val metaData = getReturnMetaDataFromTask(task)
        view?.navigateToReturnLabelScan(metaData, scanComplete)
    }

    // Builds the metadata for a single task, whose ids are the only entries in both lists.
    private fun getReturnMetaDataFromTask(task: Task) = ReturnMetaData(
        trip.tripId,
        listOf(task.id),
        listOf(TaskInfoItem(task.id, task.orderId)),
        task.customerInfo.displayName,
        task.orderId
    )

    private fun isCustomerRejectedReasonCode(code: String) =
        listOf("3P621", "3P626", "3P631", "3P635", "LMD511").contains(code)

    private fun isCantFindAddressReturnReason(reasonCode: String?) =
        listOf("3P619", "3P623", "3P633", "3P628").any { it == reasonCode }

    // Called on every proceed tap; nothing here makes the collapse conditional.
    private fun collapseCustomerNoteIfCheckListStarted() {
        view?.collapseCustomerNoteForGuidedDelivery()
    }

    // photoPodSkipped marks the PHOTO step complete in isCheckListItemComplete. The flag is held
    // in memory only, while the advance persists the position.
    private fun handleSkipTakePhotoStep() {
        deliveryChecklistState.photoPodSkipped = true
        proceedToNextCheckListItem()
    }

    // Reads the type at the current position, so curPosition must be a valid index whenever this
    // is called.
    private fun logDeliveryChecklistState(
        message: String
    ) {
        getLogger().printLog(
            TAG,
            "$message, position = " + "${deliveryChecklistState.curPosition}, type = ${getTypeFromPosition(
                deliveryChecklistState.
                curPosition
            )}"
        )
    }

    // Public entry point for reporting a delivery issue. Tasks that skip the alert go directly to
    // onUnattendedAlertBottomSheetDismissed.
    fun onDeliveryIssueClicked() {
        if (shouldDisplayUnattendedAlertBottomSheet(task)) {
            view?.launchUnattendedAlertBottomSheet()
        } else {
            onUnattendedAlertBottomSheetDismissed()
        }
    }

    // Loads the reasons for this task's action types, rewrites the age copy, stores the result and
    // opens the reasons sheet. On error only a log entry is made and no sheet appears.
    fun onUnattendedAlertBottomSheetDismissed() {
        interactor.loadRejectReasonCodes(getRejectActionTypesForTask(task))
            .applySchedulers()
            .subscribe({ rejectReasonCodes ->
                deliveryRejectedReasonList =
                    rectifyAgeRelatedReturnReasons(rejectReasonCodes)
                handleRejectCodesResponse()
            }, { e ->
                getLogger().printErrorLog(
                    TAG,
                    e,
                    "Error in loading reject reason codes"
                )
            })
            .autoDispose()
    }

    // True when the current step is the address step, which is always index 0 of the built list.
    private fun isDriverAtFirstDeliveryStep() =
        getTypeFromPosition(deliveryChecklistState.curPosition) ==
            CheckListItemType.ADDRESS_CONFIRMATION

    // When SMS conversations are enabled and the trip is not a return, contact info is fetched
    // first behind a progress bar. A failed fetch falls back to the dialer and logs the error
    // message as the reason. Otherwise the dialer opens directly and the call is logged as
    // SMS-disabled.
    fun onCallButtonClicked(
        sourceScreen: SourceScreen = SourceScreen.AT_DROPOFF
    ) {
        if (featureFlagProvider.isDriverSmsConversationEnabled &&
            !trip.isReturn
        ) {
            commsInteractor.getContactInformation(
                task.id,
                task.id,
                task.tripId,
                task.contactNumber
            )
                .applySchedulers()
                .doOnSubscribe {
                    view?.progressBarVisibility(true)
                }
                .doAfterTerminate {
                    view?.progressBarVisibility(false)
                }
                .subscribe({ contactInfo ->
                    handleOnContactInfoReceived(contactInfo, sourceScreen)
                }, { e ->
                    launchDialerAndLogAction(
                        sourceScreen = sourceScreen,
                        isSmsEnabled = true,
                        legacyReason = e.localizedMessage
                    )
                })
                .autoDispose()
        } else {
            launchDialerAndLogAction(
                sourceScreen = sourceScreen,
                isSmsEnabled = false
            )
        }
    }

    // Used after the tote load. If the state is not loaded yet, it is loaded and the list is shown
    // from there; if the state is already present, the list is rebuilt at once.
    private fun loadChecklistStateIfNeeded() {
        if (checkListStateInitialized.not()) {
            loadDeliveryChecklistState()
        } else {
            view?.showDeliveryCheckList(prepareListItems())
        }
    }

    // Creates a new subject on every call and hands it to a card model; any emission resumes the
    // normal checklist.
    fun setupIssueResolvedObserver(): PublishSubject<Unit> {
        val hideCardObserver = PublishSubject.create<Unit>()
        hideCardObserver.subscribe(
            {
                proceedWithChecklistFlow()
            },
            { e ->
                getLogger().printErrorLog(TAG, e, "Error on resolvedIssueObserver")
            }
        ).autoDispose()
        return hideCardObserver
    }

    // Creates a new subject on every call; each emission starts a call logged as coming from the
    // waiting-to-return screen.
    fun setupContactCustomerObserver(): PublishSubject<Unit> {
        val contactCustomerObserver = PublishSubject.create<Unit>()
        contactCustomerObserver.subscribe(
            { onCallButtonClicked(SourceScreen.WAITING_TO_RETURN) },
            { e ->
                getLogger().printErrorLog(TAG, e, "Error on contactCustomerObserver")
            }
        ).autoDispose()
        return contactCustomerObserver
    }

    // Undoes a return. It clears the stored and persisted reason, stops the wait timer, then
    // removes a trailing contact or return card. The first SKIPPED step becomes IN_PROGRESS before
    // the remaining SKIPPED steps become NOT_STARTED, so those two passes must run in this order.
    // Example: C, C, S, S, S plus a card becomes C, C, IP, NS, NS, and the list is re-shown
    // without a rebuild.
    private fun proceedWithChecklistFlow() {
        interactor.clearReturnReason(task.id)
        deliveryChecklistState.returnReason = null
        timerSubscription?.dispose()
        if (isDeliveryCheckListPrepared()) {
            val lastType = getTypeFromPosition(deliveryCheckList.size - 1)
            if (lastType == CheckListItemType.CONTACT_CUSTOMER ||
                lastType == CheckListItemType.RETURN_ORDER
            ) {
                deliveryCheckList.removeLast()
                // the first skipped step becomes the current one again
                deliveryCheckList.firstOrNull {
                    it.baseModel.status == CheckListItemStatus.SKIPPED
                }?.baseModel?.status = CheckListItemStatus.IN_PROGRESS
                deliveryCheckList.forEach {
                    if (it.baseModel.status == CheckListItemStatus.SKIPPED) {
                        it.baseModel.status = CheckListItemStatus.NOT_STARTED
                    }
                }
                view?.showDeliveryCheckList(deliveryCheckList)
            }
        }
        // The other options come back even when no card was removed.
        view?.showOtherOptions()
    }

    // True once prepareListItems has added at least one item.
    private fun isDeliveryCheckListPrepared() = deliveryCheckList.size > 0

    // Creates a new subject on every call; each emission opens the return items sheet.
    fun setupReturnOrderObserver(): PublishSubject<Unit> {
        val returnOrderObserver = PublishSubject.create<Unit>()
        returnOrderObserver
            .subscribe({
                view?.showReturnItemsBottomSheet()
            }, { e ->
                getLogger().printErrorLog(TAG, e, "Error on returnOrderObserver")
            })
            .autoDispose()
        return returnOrderObserver
    }

    // If the driver is still at the address step and picks a cannot-find-address reason, the
    // address is also reported as not found. The reason is stored and persisted, so later rebuilds
    // replay it through addContactCustomerCardIfNeeded.
    fun onReturnReasonSelected(reason: ReturnReason) {
        if (isDriverAtFirstDeliveryStep() && isCantFindAddressReturnReason(reason.code)) {
            interactor.onAddressNotFound(task, trip)
        }
        deliveryChecklistState.returnReason = reason
        interactor.saveReturnReason(task.id, reason)

        handleReturnOrder()
        view?.showDeliveryCheckList(deliveryCheckList)
    }

    // Customer rejections and alcohol rejections open the return items sheet at once. Any other
    // reason appends a contact card while the wait applies, or a return card otherwise, and in
    // both cases hides the other options.
    private fun handleReturnOrder() {
        if (shouldProceedWithReturn(deliveryChecklistState.returnReason)) {
            view?.showReturnItemsBottomSheet()
        } else {
            if (showContactCustomerCard()) {
                setupContactCustomerCard()
                view?.hideOtherOptions()
            } else {
                setupReturnOrderCard()
                view?.hideOtherOptions()
            }
        }
    }

    // Starts the wait timer even when the list is not yet built. Once the list exists, unfinished
    // steps are marked skipped and the card is appended at index size, so its position equals its
    // index.
    private fun setupContactCustomerCard() {
        setWaitDurationTimerForReturn()
        if (isDeliveryCheckListPrepared()) {
            skipIncompleteSteps()
            val contactCustomerModel = getContactCustomerModel(
                deliveryCheckList.size,
                interactor.getWaitTillTimeForReturn(task.returnWaitDuration)
            )
            deliveryCheckList.add(ContactCustomerCheckListItem(contactCustomerModel))
        }
    }

    // Replaces a trailing contact card instead of stacking a second card, then appends the return
    // card at index size.
    private fun setupReturnOrderCard() {
        if (isDeliveryCheckListPrepared()) {
            if (getTypeFromPosition(deliveryCheckList.size - 1) == CheckListItemType.CONTACT_CUSTOMER) {
                deliveryCheckList.removeLast()
            }
            skipIncompleteSteps()
            deliveryCheckList.add(ReturnOrderCheckListItem(getReturnOrderModel(deliveryCheckList.size)))
        }
    }

    // Any status other than COMPLETED, including IN_PROGRESS, becomes SKIPPED;
    // proceedWithChecklistFlow reverses this.
    private fun skipIncompleteSteps() {
        deliveryCheckList.forEach {
            if (it.baseModel.status != CheckListItemStatus.COMPLETED) {
                it.baseModel.status = CheckListItemStatus.SKIPPED
            }
        }
    }

    // Fires once after the remaining wait, measured in seconds, then swaps the contact card for
    // the return card and re-shows the list. The Disposable is kept so that the issue-resolved
    // path can cancel the timer.
    private fun setWaitDurationTimerForReturn() {
        timerSubscription = Completable.timer(
            interactor.getRemainingWaitDurationForReturn(task.returnWaitDuration),
            TimeUnit.SECONDS
        )
            .applySchedulers()
            .subscribe({
                setupReturnOrderCard()
                view?.showDeliveryCheckList(deliveryCheckList)
            }, { e ->
                getLogger().printErrorLog(TAG, e, "Error in setting timer for return wait time")
            })
            .also { it.autoDispose() }
    }

    // doFinally runs after the success callback, so the updated task is in place before the state
    // loads. On failure the old task is kept and the checklist still loads.
    private fun loadToteList() {
        interactor.getScannedContainersForTask(trip, task)
            .applySchedulers()
            .doOnSubscribe {
                view?.progressBarVisibility(true)
            }
            .doAfterTerminate {
                view?.progressBarVisibility(false)
            }
            .doFinally {
                loadChecklistStateIfNeeded()
            }
            .subscribe({
                this.task = it
            }, { e ->
                getLogger().printErrorLog(
                    TAG, e,
                    "Error on fetching containers for task:${task.id}"
                )
            })
            .autoDispose()
    }

    // On error a fresh default state is used, so the list can still be built. doFinally runs after
    // either callback, so the state is always assigned before prepareListItems reads it.
    private fun loadDeliveryChecklistState() {
        interactor.getDeliveryChecklistState(task.id)
            .applySchedulers()
            .doFinally {
                view?.showDeliveryCheckList(prepareListItems())
            }
            .subscribe({
                deliveryChecklistState = it
            }, {
                deliveryChecklistState = DeliveryChecklistState()
                getLogger().printErrorLog(
                    TAG, it,
                    "Error on fetching delivery state"
                )
            })
            .autoDispose()
    }

    private fun navigateToPhotoInstructions() {
        view?.navigateToPhotoInstructions(true)
    }

    // Only a read result records the driver's timestamp and opens the camera;
    // onPhotoCheckListItemClicked later checks that timestamp for expiry.
    fun onPhotoInstructionsDismissed(instructionsWereRead: Boolean) {
        if (instructionsWereRead) {
            interactor.setProofOfDeliveryTimeStampForDriver(driver.driverUserId)
            navigateToTakePicture()
        }
    }

    // Sets and persists the age flag. If the list is not built yet, only the saved position moves,
    // so the next build starts past this step.
    fun onAgeVerified() {
        deliveryChecklistState.ageVerified = true
        interactor.saveAgeVerified(task.id)
        if (isDeliveryCheckListPrepared()) {
            proceedToNextCheckListItem()
        } else {
            incrementAndSaveCurPosition()
        }
    }

    // Follows the same pattern as onAgeVerified, but for the return label flag.
    fun onReturnLabelScanned() {
        deliveryChecklistState.returnLabelScanned = true

        interactor.saveReturnLabelScanned(task.id)
        if (isDeliveryCheckListPrepared()) {
            proceedToNextCheckListItem()
        } else {
            incrementAndSaveCurPosition()
        }
    }

    // Replaces the task and refreshes the task-based item models before anything else, then
    // persists the scan result and keeps the passed flag. A complete scan runs the item
    // confirmation path; otherwise the list is re-shown with the refreshed models.
    fun onScanResult(task: Task, onScanComplete: Boolean) {
        updateTaskInDeliveryCheckList(task)
        interactor.saveScanComplete(task.id)
        deliveryChecklistState.scanComplete = onScanComplete
        if (isDeliveryCheckListPrepared()) {
            logDeliveryChecklistState("on Scan Result = $onScanComplete")
            if (onScanComplete) {
                handleItemConfirmation()
            } else {
                view?.showDeliveryCheckList(deliveryCheckList)
            }
        }
    }

    // Rebuilds models only for the four task-based types, each at its own index. The casts hold
    // because each add method pairs one type with one item class.
    private fun updateTaskInDeliveryCheckList(updatedTask: Task) {
        task = updatedTask
        deliveryCheckList.forEachIndexed { index, item ->
            when (item.type) {
                CheckListItemType.DELIVERY_INSTRUCTIONS ->
                    (item as DeliveryInstructionCheckListItem).uiModel = getDeliveryInstructionsModel(index)

                CheckListItemType.ITEM_SCAN_CONFIRMATION ->
                    (item as ScanConfirmationCheckListItem).uiModel = getScanItemConfirmationModel(index)

                CheckListItemType.BARCODE_VALIDATION ->
                    (item as ReturnLabelScanCheckListItem).uiModel = getReturnLabelModel(index)

                CheckListItemType.ITEM_CONFIRMATION ->
                    (item as ItemConfirmationCheckListItem).uiModel = getItemConfirmationModel(index)

                else -> {
                    // no-op
                }
            }
        }
    }

    // The instructions are shown again only when the driver's last timestamp has expired;
    // otherwise the camera opens.
    private fun onPhotoCheckListItemClicked() {
        if (interactor.isLastProofOfDeliveryTimeStampExpiredForDriver(driver.driverUserId)) {
            navigateToPhotoInstructions()
        } else {
            navigateToTakePicture()
        }
    }

    // Rebuilds the drop-off item so that it carries the chosen location; when there is no such
    // item, nothing changes.
    private fun setPackageLocationTitle() {
        logDeliveryChecklistState("Set package location = ${deliveryChecklistState.packageLocation}")
        val index = deliveryCheckList.indexOfFirst { it is DropOffLocationCheckListItem }
        if (index != -1) {
            (deliveryCheckList[index] as DropOffLocationCheckListItem).uiModel =
                getDropOffLocationModel(index)
        }
    }

    // Steps with no flag here, namely address, instructions and the two cards, complete only by
    // position. PHOTO counts as done once a compressed photo exists or the step was skipped.
    private fun isCheckListItemComplete(checkListItemType: CheckListItemType): Boolean =
        with(deliveryChecklistState) {
            when (checkListItemType) {
                CheckListItemType.ITEM_SCAN_CONFIRMATION,
                CheckListItemType.ITEM_CONFIRMATION -> itemsConfirmed

                CheckListItemType.BARCODE_VALIDATION -> returnLabelScanned
                CheckListItemType.AGE_CONFIRMATION -> ageVerified
                CheckListItemType.DIGITAL_DELIVERY -> digitalDeliveryVerified
                CheckListItemType.DROPOFF_LOCATION -> packageLocation.isNotNullOrEmpty()
                CheckListItemType.PHOTO -> compressedPhotoUri != null || photoPodSkipped
                CheckListItemType.SIGNATURE -> signature.isNotNullOrEmpty()
                else -> false
            }
        }

    private fun navigateToTakePicture() =
        view?.navigateToTakePicture(
            driver,
            trip,
            task,
            deliveryChecklistState.packageLocation ?: "NA"
        )

    // Location and time are stored and persisted at once. The photo is compressed asynchronously,
    // and the step advances only when onPhotoUriResized runs.
    fun onPhotoUriReceived(photoUri: Uri, location: Location) {
        resizePhotoForDisplay(photoUri)
        deliveryChecklistState.location = LocationDetails(location.latitude, location.longitude)
        deliveryChecklistState.proofOfDeliveryTime = System.currentTimeMillis()
        interactor.saveDeliveryTime(task.id, deliveryChecklistState.proofOfDeliveryTime)
        interactor.saveLocation(task.id, deliveryChecklistState.location)
    }

    // Loads, compresses, saves and re-reads the photo as a Uri, in that order. A failure at any
    // stage is logged, the progress bar is hidden and the step does not advance.
    private fun resizePhotoForDisplay(photoUri: Uri) {
        view?.progressBarVisibility(true)
        bitmapUtils.getBitmap(photoUri)
            .flatMap(bitmapUtils::compress)
            .flatMap(fileUtils::saveBitmapToFile)
            .flatMap(fileUtils::getUri)
            .applySchedulers()
            .doFinally {
                view?.progressBarVisibility(false)
            }
            .subscribe({ compressedPhotoUri ->
                onPhotoUriResized(photoUri, compressedPhotoUri)
            }, { e ->
                getLogger().printErrorLog(TAG, e, "Error on compressing and saving bitmap")
            })
            .autoDispose()
    }

    // Assumes the current position is the PHOTO item, which holds because the photo step's proceed
    // or action tap set it before navigating. The item's model is rebuilt to carry the compressed
    // Uri, and then the list advances.
    private fun onPhotoUriResized(photoUri: Uri, compressedPhotoUri: Uri) {
        deliveryChecklistState.compressedPhotoUri = compressedPhotoUri
        deliveryChecklistState.photoUri = photoUri
        interactor.savePhotoUri(task.id, photoUri)
        interactor.saveCompressedPhotoUri(task.id, compressedPhotoUri)
        if (isDeliveryCheckListPrepared()) {
            val curPosition = deliveryChecklistState.curPosition
            (deliveryCheckList[curPosition] as TakePhotoCheckListItem).uiModel =
                getTakePhotoModel(curPosition)
            proceedToNextCheckListItem()
        } else {
            incrementAndSaveCurPosition()
        }
    }

    // Unlike the other results, a location that arrives before the list is built is only saved;
    // the position does not advance.
    fun onLocationReceived(packageLocation: String) {
        deliveryChecklistState.packageLocation = packageLocation
        interactor.savePackageLocation(task.id, packageLocation)
        if (isDeliveryCheckListPrepared()) {
            setPackageLocationTitle()
            proceedToNextCheckListItem()
        }
    }

    // Follows the same pattern as onAgeVerified, but for the digital delivery flag.
    fun onDigitalDeliveryVerified() {
        deliveryChecklistState.digitalDeliveryVerified = true
        interactor.saveDigitalDeliveryVerified(task.id)
        if (isDeliveryCheckListPrepared()) {
            proceedToNextCheckListItem()
        } else {
            incrementAndSaveCurPosition()
        }
    }

    // Does nothing before the list exists. At the last index the position stays where it is, so
    // the final step remains current and completes through its own flag; for example, with 5 items
    // a curPosition of 4 stays 4. The position is persisted and the whole list is rebuilt, which
    // also recomputes the confirm button.
    private fun proceedToNextCheckListItem() {
        if (!isDeliveryCheckListPrepared()) {
            return
        }
        logDeliveryChecklistState("Proceed from step")
        val nextPosition = deliveryChecklistState.curPosition + 1
        if (nextPosition < deliveryCheckList.size) {
            deliveryChecklistState.curPosition = nextPosition
        }
        logDeliveryChecklistState("Proceed to step")
        interactor.saveCurPosition(task.id, deliveryChecklistState.curPosition)
        view?.showDeliveryCheckList(prepareListItems())
    }

    // The signature, location and time are stored and persisted before the list advances.
    fun onSignatureReceived(signature: String, location: Location) {
        deliveryChecklistState.signature = signature
        deliveryChecklistState.location = LocationDetails(location.latitude, location.longitude)
        deliveryChecklistState.proofOfDeliveryTime = System.currentTimeMillis()
        interactor.saveDeliveryTime(task.id, deliveryChecklistState.proofOfDeliveryTime)
        interactor.saveSignature(task.id, signature, deliveryChecklistState.location)
        proceedToNextCheckListItem()
    }

    // Any missing location or time is filled in first. doFinally hides the progress bar and leaves
    // the screen whether or not the confirmation succeeded.
    fun onConfirmDropOffClicked(location: Location) {
        checkAndSetRequiredValues(location)
        interactor.confirmDelivery(
            trip,
            task, deliveryChecklistState.location,
            deliveryChecklistState.signature,
            deliveryChecklistState.photoUri,
            deliveryChecklistState.packageLocation,
            deliveryChecklistState.proofOfDeliveryTime
        )
            .applySchedulers()
            .doOnSubscribe {
                view?.progressBarVisibility(true)
            }
            .doFinally {
                view?.progressBarVisibility(false)
                goToTripCompletedOrNextTask()
            }
            .subscribe({ }, { e ->
                getLogger().printErrorLog(TAG, e, "Error on confirm delivery")
            })
            .autoDispose()
    }

    fun onShuffleOrdersButtonClicked() {
        shuffleOrderAnalyticsManager.shuffleOrder(
            SourceScreen.AT_DROPOFF,
            trip.tripId
        )
        view?.navigateToShuffleOrdersScreen(trip)
    }

    // Keeps values already set by the photo or signature step; only an unset location or a zero
    // time is replaced with the current one.
    private fun checkAndSetRequiredValues(location: Location) {
        with(deliveryChecklistState) {
            if (this.location.isNotSet) {
                this.location = LocationDetails(location.latitude, location.longitude)
            }
            if (proofOfDeliveryTime == 0L) {
                proofOfDeliveryTime = System.currentTimeMillis()
            }
        }
    }

    // Does nothing when no reason is stored. The navigation in doFinally runs on both success and
    // failure.
    fun onReturnSelected(location: Location) {
        deliveryChecklistState.returnReason?.let { returnReason ->
            interactor.rejectOrder(trip, task, returnReason, location)
                .applySchedulers()
                .doFinally {
                    goToTripCompletedOrNextTask()
                }
                .subscribe({ }, { e ->
                    getLogger().printErrorLog(TAG, e, "Error on reject order")
                })
                .autoDispose()
        }
    }

    // Each model getter computes its status through getStatus at the given index and passes the
    // item the subjects it may emit on.
    private fun getAgeConfirmationModel(curPosition: Int) =
        ageConfirmationMapper.getAgeConfirmationModel(
            curPosition,
            proceedNextObserver, getStatus(CheckListItemType.AGE_CONFIRMATION, curPosition)
        )

    private fun getDropOffLocationModel(
        curPosition: Int
    ) = dropOffLocationMapper.getDropOffLocationModel(
        curPosition,
        getStatus(CheckListItemType.DROPOFF_LOCATION, curPosition),
        proceedNextObserver, actionViewObserver,
        deliveryChecklistState.packageLocation
    )

    private fun getSignatureModel(
        curPosition: Int
    ) =
        signatureMapper.getSignatureModel(curPosition,
            getStatus(CheckListItemType.SIGNATURE, curPosition),
            proceedNextObserver)

    private fun getScanItemConfirmationModel(curPosition: Int) =
        scanConfirmationCheckListItemMapper.getScanConfirmationModel(
            task,
            featureFlagProvider.isOrderLinePostDeliveryStartEnabled,
            curPosition,
            getStatus(CheckListItemType.ITEM_SCAN_CONFIRMATION, curPosition),
            proceedNextObserver,
            actionViewObserver
        )

    private fun getItemConfirmationModel(curPosition: Int) =
        itemConfirmationMapper.getItemConfirmationModel(
            task,
            featureFlagProvider.isOrderLinePostDeliveryStartEnabled,
            curPosition,
            getStatus(CheckListItemType.ITEM_CONFIRMATION, curPosition),
            proceedNextObserver,
            actionViewObserver
        )

    // Passes the skip subject along with the flag that allows skipping, plus the compressed photo
    // Uri from the state.
    private fun getTakePhotoModel(curPosition: Int): TakePhotoCheckListItemUIModel {
        return takePhotoMapper.getTakePhotoModel(
            curPosition,
            getStatus(CheckListItemType.PHOTO, curPosition),
            proceedNextObserver,
            actionViewObserver,
            photoInfoIconObserver,
            TakePhotoCheckListSettings(
                skipTakePhotoObserver,
                featureFlagProvider.canSkipPhotoPOD
            ),
            deliveryChecklistState.compressedPhotoUri
        )
    }

    private fun getDeliveryInstructionsModel(
        curPosition: Int
    ) = deliveryInstructionsMapper.getDeliveryInstructionsModel(
        task,
        getStatus(CheckListItemType.DELIVERY_INSTRUCTIONS, curPosition),
        proceedNextObserver, trip.isReturn, curPosition
    )

    private fun getReturnLabelModel(curPosition: Int) =
        returnLabelMapper.getReturnLabelModel(
            task,
            featureFlagProvider.isOrderLinePostDeliveryStartEnabled,
            curPosition,
            getStatus(CheckListItemType.BARCODE_VALIDATION, curPosition),
            proceedNextObserver,
            actionViewObserver,
            returnLabelItemObserver
        )

    // Always built IN_PROGRESS, with new resolve and return subjects each time it is built.
    private fun getReturnOrderModel(curPosition: Int) =
        returnOrderCheckListItemMapper.getReturnOrderModel(
            curPosition,
            CheckListItemStatus.IN_PROGRESS,
            setupIssueResolvedObserver(),
            setupReturnOrderObserver()
        )

    // CONTACT_CUSTOMER has no completion flag, so a card appended after all the steps shows
    // NOT_STARTED unless curPosition reaches its index.
    private fun getContactCustomerModel(curPosition: Int, timeToReturn: Long) =
        contactCustomerCheckListItemMapper.getContactCustomerModel(
            curPosition,
            getStatus(CheckListItemType.CONTACT_CUSTOMER, curPosition),
            setupContactCustomerObserver(),
            setupIssueResolvedObserver(),
            interactor.getRemainingWaitDurationForReturn(timeToReturn)
        )

    // Logged on every rebuild, before the scan position adjustment is made.
    private fun logRestoreDeliveryState() {
        with(deliveryChecklistState) {
            getLogger().printLog(
                TAG, "Restore checklist state Step count=${deliveryCheckList.size}, " +
                    "Position=$curPosition, Scan Complete: $scanComplete, " +
                    "Package Location Exists: ${packageLocation.isNotNullOrEmpty()}, " +
                    "Photo Exists: ${compressedPhotoUri != null}, Signature Exists: ${signature.isNotNullOrEmpty()}, " +
                    "Age Verified: $ageVerified, Return Barcode scanned: $returnLabelScanned"
            )
        }
    }

    // The age screen receives the scan setting, the signature flag, the minimum age and whether
    // the task contains alcohol.
    private fun navigateToAgeVerification() = view?.navigateToAgeVerification(
        task.isScanEnabled(),
        featureFlagProvider.isDriverSignatureForAlcoholDeliveryEnabled,
        task.minAgeForIdVerification,
        task.containsAlcohol()
    )

    companion object {
        private const val TAG = "DeliveryChecklistPresenter"
    }
}
