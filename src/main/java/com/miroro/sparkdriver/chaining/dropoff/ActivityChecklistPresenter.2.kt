package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.chaining.dropoff.mapper.ChainingDropoffMapper
import com.miroro.sparkdriver.chaining.dropoff.mapper.ItemScanLabelsCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnAddressConfirmationCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnAssociateCaptureCheckListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityCheckListItemType
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityChecklistState
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.ProofOfDeliveryInteractor
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.mapper.CustomerPasscodeValidationListItemMapper
import com.miroro.sparkdriver.chaining.dropoff.ui.IActivityChecklistView
import com.miroro.sparkdriver.chaining.pickup.mappers.ConfirmOrderCheckListItemMapper
import com.miroro.sparkdriver.chaining.pickup.mappers.DriverPINCheckListItemMapper
import com.miroro.sparkdriver.chaining.pickup.mappers.GuidedDeliveryInstructionMapper
import com.miroro.sparkdriver.chaining.pickup.mappers.OrderToScanCheckListItemMapper
import com.miroro.sparkdriver.chaining.pickup.mappers.ParkingBayCheckListItemMapper
import com.miroro.sparkdriver.chaining.pickup.mappers.ScanLabelsCheckListItemMapper
import com.miroro.sparkdriver.chaining.returnreason.RejectionInteractor
import com.miroro.sparkdriver.chaining.shared.TotesInteractor
import com.miroro.sparkdriver.chaining.shared.feedback.ChainingFeedbackMapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.LoadedLocationType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.itemScan.PrimaryTask
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.extensions.isItemScanningEnabled
import com.miroro.sparkdriver.features.GeofenceDetectionInteractor
import com.miroro.sparkdriver.features.GeofenceUIModelMapper
import com.miroro.sparkdriver.features.chat.ChatInteractor
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryDataManager
import com.miroro.sparkdriver.features.idVerification.common.IdFlowProvider
import com.miroro.sparkdriver.features.idVerification.persona.PersonaInteractor
import com.miroro.sparkdriver.features.notification.idVerification.IdVerificationNotificationHandler
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionManager
import com.miroro.sparkdriver.features.trips.itemscan.ItemScanInteractor
import com.miroro.sparkdriver.tracking.AppLocationManager
import com.miroro.sparkdriver.util.ImageStoringMediator
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import com.miroro.sparkdriver.wrapper.UriWrapper

/**
 * Presenter for the activity checklist screen, attached to an IActivityChecklistView through
 * LifecyclePresenter. Every collaborator arrives through the constructor, so the presenter builds
 * none of its own.
 */
class ActivityChecklistPresenter(
    private val interactor: ActivityChecklistInteractor,
    private val rejectionInteractor: RejectionInteractor,
    private val totesInteractor: TotesInteractor,
    private val commsInteractor: DriverCommunicationInteractor,
    private val podInteractor: ProofOfDeliveryInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val dropoffMapper: ChainingDropoffMapper,
    private val addressConfirmMapper: ReturnAddressConfirmationCheckListItemMapper,
    private val scanLabelsMapper: ScanLabelsCheckListItemMapper,
    private val itemScanLabelsMapper: ItemScanLabelsCheckListItemMapper,
    private val orderToScanMapper: OrderToScanCheckListItemMapper,
    private val confirmOrderMapper: ConfirmOrderCheckListItemMapper,
    private val associateCaptureMapper: ReturnAssociateCaptureCheckListItemMapper,
    private val returnLabelMapper: com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnLabelCheckListItemMapper,
    private val parkingSpotMapper: ParkingBayCheckListItemMapper,
    private val deliveryInstructionsMapper: DeliveryInstructionsCheckListItemMapper,
    private val ageConfirmationMapper: AgeConfirmationCheckListItemMapper,
    private val dropOffLocationMapper: DropOffLocationCheckListItemMapper,
    private val takePhotoMapper: TakePhotoCheckListItemMapper,
    private val signatureMapper: SignatureCheckListItemMapper,
    private val contactCustomerCheckListItemMapper: ContactCustomerCheckListItemMapper,
    private val digitalDeliveryMapper: DigitalDeliveryCheckListMapper,
    private val returnOrderCheckListItemMapper: ReturnOrderCheckListItemMapper,
    private val returnDriverPINCheckListItemMapper: DriverPINCheckListItemMapper,
    private val imageMediator: ImageStoringMediator,
    private val fraudDetectionManager: FraudDetectionManager,
    private val dateUtilsWrapper: DateUtilsWrapper,
    private val uriWrapper: UriWrapper,
    private val feedbackMapper: ChainingFeedbackMapper,
    private val guidedDeliveryInstructionMapper: GuidedDeliveryInstructionMapper,
    private val activityFulfillmentMapper: ActivityFulfillmentCheckListItemMapper,
    private val customerPasscodeValidationListItemMapper: CustomerPasscodeValidationListItemMapper,
    private val chatInteractor: ChatInteractor,
    private val geofenceUIModelMapper: GeofenceUIModelMapper,
    private val geofenceDetectionInteractor: GeofenceDetectionInteractor,
    private val appLocationManager: AppLocationManager,
    private val itemScanInteractor: ItemScanInteractor,
    private val driverInteractor: DriverInteractor,
    private val idFlowProvider: IdFlowProvider,
    private val inquiryDataManager: DriverInquiryDataManager,
    private val personaInteractor: PersonaInteractor,
    private val idVerificationNotificationHandler: IdVerificationNotificationHandler
) : LifecyclePresenter<IActivityChecklistView>() {

    // Both stay null until set. Code that reads them has to handle the null case.
    private var activity: Activity? = null
    private var state: State? = null

    private var timerSubscription: io.reactivex.disposables.b? = null

    // These are vals, so each event stream is created once and the same instance is shared for the
    // presenter's whole lifetime. A view that reattaches reuses it rather than getting a new one.
    private val proceedNextObserver = io.reactivex.subjects.c<BaseCheckListUiModel>()
    private val actionViewObserver = io.reactivex.subjects.c<BaseCheckListUiModel>()
    private val collapseButtonObserver = io.reactivex.subjects.c<BaseCheckListUiModel>()
    private val contactObserver = io.reactivex.subjects.c<String>()
    private val navigateButtonObserver = io.reactivex.subjects.c<String>()
    private val returnLabelObserver = io.reactivex.subjects.c<BaseCheckListUiModel>()
    private val photoInfoIconObserver = io.reactivex.subjects.c<Unit>()
    private val skipTakePhotoObserver = io.reactivex.subjects.c<Unit>()
    private val contactCustomerObserver = io.reactivex.subjects.c<Unit>()
    private val issueResolvedObserver = io.reactivex.subjects.c<Unit>()
    private val returnOrderObserver = io.reactivex.subjects.c<Unit>()
    private val orderlineClickObserver = io.reactivex.subjects.c<String>()
    private val validatePasscodeObserver = io.reactivex.subjects.c<String>()

    // Starts from the default ActivityChecklistState, and checklistModels starts empty. Until a
    // checklist is built, nothing is there to render.
    private var checklistState = ActivityChecklistState()
    private var checklistModels: List<BaseCheckListUiModel> = listOf()

    // Empty until loaded. Lookups in taskLoadedLocationMap use String keys and return null for any
    // key that is absent.
    private var tasksWithTotes: List<TaskWithTotes> = listOf()
    private var primaryTasks: List<PrimaryTask> = listOf()
    private var taskLoadedLocationMap: Map<String, LoadedLocationType> = mapOf()

    // Appends to items without clearing it, so whatever the caller already added stays at the
    // front. The order of the add calls is the order of the checklist. For a stop with two
    // activities and every optional check passing, the list grows by nine entries: barcode scan,
    // item scan, confirm order, address confirmation, two fulfillments, contact customer and
    // return order.
    private fun addMultiActivityItems(
        items: MutableList<ActivityCheckListItemType>,
        stop: Stop
    ) {
        // The barcode and item scan checks are independent, so a stop can get both scan items,
        // either one, or neither.
        if (isBarcodeScanRequired(stop)) items.add(ActivityCheckListItemType.BARCODE_SCAN_CONFIRMATION)
        if (stop.isItemScanningEnabled()) items.add(ActivityCheckListItemType.ITEM_SCAN_CONFIRMATION)
        if (isOrderConfirmationRequired(stop)) items.add(ActivityCheckListItemType.CONFIRM_ORDER)
        // Address confirmation is added whatever the stop's flags are, so it is the one entry
        // every stop gets.
        items.add(ActivityCheckListItemType.ADDRESS_CONFIRMATION)

        // One fulfillment item per activity on the stop
        items.addAll(stop.activities.map { ActivityCheckListItemType.ACTIVITY_FULFILLMENT })

        // Unlike the checks above, these two take no stop argument, so the stop being processed
        // does not decide them.
        if (isContactCustomerRequired()) items.add(ActivityCheckListItemType.CONTACT_CUSTOMER)
        if (isReturnOrderRequired()) items.add(ActivityCheckListItemType.RETURN_ORDER)
    }

}
