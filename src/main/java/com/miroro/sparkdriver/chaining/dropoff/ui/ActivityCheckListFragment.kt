/*
 * Drives the checklist screen for one stop: the presenter decides what to show and calls the
 * IActivityChecklistView methods here, which turn UI models into adapter rows, toggle views, open
 * bottom sheets or start activities. Answers come back through activity-result launchers created
 * as properties and through fragment-result listeners keyed by strings. Each of them hands one
 * value to a matching presenter callback. The presenter's checklistState, state and activity are
 * written to the saved-instance Bundle and read back in onCreate. A collapsible other-options
 * sheet holds the complete, delivery-issue and notes buttons and reports its collapse state to the
 * presenter.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui

import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.chaining.dropoff.ActivityChecklistPresenter
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityChecklistState
import com.miroro.sparkdriver.chaining.dropoff.model.GuidedDeliveryInstructionUIModel
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnAddressConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnAssociateCaptureCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnLabelCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.view.CustomerPasscodeValidationListItem
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleDropOffHostActivity
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ActivityFulfillmentCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.AgeConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ContactCustomerCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.CustomerPasscodeValidationListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DeliveryInstructionsCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DigitalDeliveryCheckListUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DropOffLocationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ReturnOrderCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.SignatureCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.TakePhotoCheckListItemUIModel
import com.miroro.sparkdriver.chaining.pickup.WalkingDirectionsBottomSheet
import com.miroro.sparkdriver.chaining.pickup.models.ConfirmOrderCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.DriverPINCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.ItemListingCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.ItemScanLabelsCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.ParkingBayCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.ScanLabelsCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.views.DriverPINCheckListItem
import com.miroro.sparkdriver.chaining.pickup.views.ItemListingCheckListItem
import com.miroro.sparkdriver.chaining.pickup.views.ParkingBayCheckListItem
import com.miroro.sparkdriver.chaining.shared.instructions.InstructionsFragment
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.chaining.shared.model.StopDetailsUiModel
import com.miroro.sparkdriver.chaining.shared.model.TagsUIModel
import com.miroro.sparkdriver.common.MapMetadata
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.coreutils.extensions.onActivityResult
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.databinding.FragmentActivityCheckListBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.collapseBottomSheet
import com.miroro.sparkdriver.extensions.expandBottomSheet
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.makeCall
import com.miroro.sparkdriver.extensions.setOnTouchCollapseBehavior
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.GeofenceAlertBottomSheet
import com.miroro.sparkdriver.features.GeofenceAlertUIModel
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryData
import com.miroro.sparkdriver.features.idVerification.persona.PersonaActivity
import com.miroro.sparkdriver.features.idVerification.trip.ui.TripIdVerificationDisclaimerBottomSheet
import com.miroro.sparkdriver.features.idVerification.trip.ui.TripIdVerificationDisclaimerBottomSheetSource
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberBottomSheet
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.features.trips.OrderLineHostActivity
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsFragment
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.AlcoholConfirmationActivity
import com.miroro.sparkdriver.features.trips.deliveryDetails.view.AlcoholAlertBottomSheet
import com.miroro.sparkdriver.features.trips.dropOff.AddressConfirmationBottomSheet
import com.miroro.sparkdriver.features.trips.dropOff.CustomerPasscodeInfoBottomSheet
import com.miroro.sparkdriver.features.trips.dropOff.PackageDropOffBottomSheet
import com.miroro.sparkdriver.features.trips.dropOff.PhotoInstructionsActivity
import com.miroro.sparkdriver.features.trips.dropOff.ReturnItemsBottomSheet
import com.miroro.sparkdriver.features.trips.dropOff.ReturnReasonsBottomSheet
import com.miroro.sparkdriver.features.trips.dropOff.ScanHostActivity
import com.miroro.sparkdriver.features.trips.dropOff.UnattendedAlertBottomSheet
import com.miroro.sparkdriver.features.trips.dropOff.UserSignatureActivity
import com.miroro.sparkdriver.features.trips.dropOff.customerPasscode.CustomerPasscodeInfoFragment
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnLabelScanActivity
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnMetaData
import com.miroro.sparkdriver.features.trips.dropOff.view.ActivityFulfillmentCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.AgeConfirmationCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.ContactCustomerCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.DeliveryInstructionCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.DigitalDeliveryCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.DropOffLocationCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.ReturnOrderCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.SignatureCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.TakePhotoCheckListItem
import com.miroro.sparkdriver.features.trips.feedback.model.FeedbackUIModel
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionSourceEnum
import com.miroro.sparkdriver.features.trips.returnItems.associate.CaptureAssociateInfoActivity
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture.UnattendedTakePictureActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.trips.ContactCustomerBottomSheet

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

import javax.inject.Inject

/**
 * Presenter and view talk both ways: the presenter gets this fragment through attachView, and this
 * fragment forwards clicks, sheet results and activity results to presenter methods rather than
 * keeping checklist decisions here.
 */
class ActivityCheckListFragment : BaseTripFlowFragment<FragmentActivityCheckListBinding>(), IActivityChecklistView {

    /**
     * Injected through inject(). Being lateinit, any read before injection throws, and setState,
     * the bottom sheet callback and the listeners below all read it.
     */
    @Inject
    lateinit var presenter: ActivityChecklistPresenter

    /**
     * Assigned in setupView before initializePresenter, so it exists if the presenter pushes rows
     * during initialize. showReturnCheckList replaces its whole data set on each call.
     */
    private lateinit var checklistAdapter: FlexibleAdapter<IFlexible<*>>
    /**
     * Stays null until setupOtherOptionsBottomSheet runs. While it is null, showOtherOptions and
     * showOnlyCompleteAction skip the collapse or expand step but still change visibility.
     */
    private var otherOptionBottomSheetBehavior: BottomSheetBehavior<View>? = null

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        // Only STATE_COLLAPSED reports true. Expanded, dragging, settling or any other state
        // reports false, so the presenter receives one call per state change, intermediate states
        // included.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            presenter.onBtmSheetSwiped(newState == BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): FragmentActivityCheckListBinding = FragmentActivityCheckListBinding.inflate(inflater, parent, false)

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    /**
     * Reads the button choice stored under BUNDLE_KEY and compares it with the two BtnAction
     * constants. A missing value or any other constant is ignored, so no presenter call happens.
     */
    private fun handleWalkingBtmSheetBtnActions(bundle: Bundle) {
        with(bundle) {
            val actionType = getSerializable("BUNDLE_KEY")
            if (actionType == WalkingDirectionsBottomSheet.Companion.BtnAction.ACTION_WALKING_DIRECTION) {
                presenter.onNavigateClickedOnWalkingBtmSheet()
            } else if (actionType == WalkingDirectionsBottomSheet.Companion.BtnAction.ACTION_RETURN_ORDER) {
                presenter.onReturnOrderClickedOnWalkingBottomSheet()
            }
        }
    }

    /**
     * Restores the presenter fields saved by onSaveInstanceState; on a first launch
     * savedInstanceState is null and nothing changes. The walking directions listener sits on the
     * host activity's supportFragmentManager rather than childFragmentManager, so a result for
     * that key must be posted there. With this as lifecycle owner the listener is dropped once the
     * fragment is destroyed. If activity is null at this point, no listener is registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setState(savedInstanceState)
        activity?.supportFragmentManager?.setFragmentResultListener(
            "REQUEST_KEY_WALKING_DIRECTIONS_CTA", this
        ) { _, bundle ->
            handleWalkingBtmSheetBtnActions(bundle)
        }
    }

    /**
     * Saves the three presenter fields under the same keys setState reads back. The keys mix an
     * underscore and dots, so a key edited on only one side makes restore silently skip that
     * field.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("ActivityCheckListFragment_CHECKLIST_STATE", presenter.checklistState)
        outState.putSerializable("ActivityCheckListFragment.ACTIVITY", presenter.activity)
        outState.putSerializable("ActivityCheckListFragment.STATE", presenter.state)
        super.onSaveInstanceState(outState)
    }

    /**
     * Order matters here. attachView comes before initializePresenter so presenter calls made
     * during initialize reach this view. The adapter and the bottom sheet behavior are created
     * before that point so showReturnCheckList and showOtherOptions can use them.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        showToolbar()
        setBackButtonAsArrow()

        presenter.attachView(this, viewLifecycleOwner.lifecycle)

        checklistAdapter = FlexibleAdapter(ArrayList())

        binding.returnChecklist.adapter = checklistAdapter
        setupOtherOptionsBottomSheet()
        initializePresenter()
        binding.otherOptionsLayout.confirmDropOffButton.clickWithDebounce {
            presenter.onCompleteAction()
        }
        setFragmentResultListeners()
    }

    /**
     * Passes the stopId argument set by createInstance. With no arguments Bundle or no such key,
     * the presenter gets null.
     */
    private fun initializePresenter() {
        presenter.initialize(arguments?.getString("stopId"))
    }

    /**
     * A FragmentManager keeps one listener per request key. When setupView runs again for a new
     * view, these calls replace the earlier listeners instead of adding duplicates.
     */
    private fun setFragmentResultListeners() {
        setParkingBayListener()
        setupReturnReasonsListener()
        setupReturnItemsListener()
        setupPackageLocationListener()
        setupFraudDetectionUserAcknowledgeListener()
        setOnTripIdVerificationFragmentResultListener()
    }

    /**
     * The result Bundle is ignored: any result posted under this key calls
     * onOnTripIdVerificationDisclaimerStarted.
     */
    private fun setOnTripIdVerificationFragmentResultListener() {
        childFragmentManager.setFragmentResultListener("REQUEST_KEY_ID_VERIFICATION_START", this) { _, _ ->
            logger.printLog("ActivityCheckListFragment", "OnTripIdVerificationDisclaimer Started")
            presenter.onOnTripIdVerificationDisclaimerStarted()
        }
    }

    /**
     * A result with no parkingBayResultData string is dropped without calling the presenter.
     */
    private fun setParkingBayListener() {
        childFragmentManager.setFragmentResultListener("parkingBayRequestKey", this) { _, bundle ->
            bundle.getString("parkingBayResultData")?.let {
                presenter.onParkingBaySelected(it)
            }
        }
    }

    /**
     * Each of the three fields is restored on its own. A missing key or a value of another type
     * yields null and leaves the presenter's current value in place. API 33 and later use the
     * typed getSerializable; older versions use the deprecated untyped call with a safe cast,
     * which is why DEPRECATION is suppressed.
     */
    @Suppress("DEPRECATION")
    private fun setState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("ActivityCheckListFragment_CHECKLIST_STATE", ActivityChecklistState::class.java)
            } else {
                it.getSerializable("ActivityCheckListFragment_CHECKLIST_STATE") as? ActivityChecklistState
            }
        }
            ?.let {
                presenter.checklistState = it
            }
        savedInstanceState?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("ActivityCheckListFragment.STATE", ActivityChecklistPresenter.State::class.java)
            } else {
                it.getSerializable("ActivityCheckListFragment.STATE") as? ActivityChecklistPresenter.State
            }
        }
            ?.let {
                presenter.state = it
            }
        savedInstanceState?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("ActivityCheckListFragment.ACTIVITY", Activity::class.java)
            } else {
                it.getSerializable("ActivityCheckListFragment.ACTIVITY") as? Activity
            }
        }
            ?.let {
                presenter.activity = it
            }
    }

    /**
     * Any result under this key, whatever its Bundle holds, is passed on as the fraud
     * acknowledgement.
     */
    private fun setupFraudDetectionUserAcknowledgeListener() {
        childFragmentManager.setFragmentResultListener("fraudDetectionUserAcknowledgeRequestKey", this) { _, _ ->
            presenter.onConfirmArrivalFraudAcknowledge()
        }
    }

    /**
     * Wires the other-options sheet once per view. The callback feeds collapse state to the
     * presenter, and setOnTouchCollapseBehavior receives the expanded and collapsed title methods
     * as references. The behavior is then kept in otherOptionBottomSheetBehavior for later
     * collapse and expand calls.
     */
    private fun setupOtherOptionsBottomSheet() {
        binding.otherOptionsLayout.root.apply {
            val behavior = BottomSheetBehavior.from<View>(this).apply {
                addBottomSheetCallback(bottomSheetCallback)
            }
            setOnTouchCollapseBehavior(
                this,
                behavior,
                ::showExpandedBottomSheetTitle,
                ::showCollapsedBottomSheetTitle
            )
            otherOptionBottomSheetBehavior = behavior
        }
    }

    /**
     * Results without a packageLocation string are dropped.
     */
    private fun setupPackageLocationListener() {
        childFragmentManager.setFragmentResultListener("packageLocationKey", this) { _, bundle ->
            bundle.getString("packageLocation")?.let {
                presenter.onPackageDropOffLocationSelected(it)
            }
        }
    }

    /**
     * Ignores the Bundle contents: any result posted under returnItemsKey calls onReturnSelected.
     */
    private fun setupReturnItemsListener() {
        childFragmentManager.setFragmentResultListener("returnItemsKey", this) { _, _ ->
            presenter.onReturnSelected()
        }
    }

    /**
     * The as? ReturnReason cast covers both branches, so a missing or mistyped selectedReason
     * value calls nothing.
     */
    private fun setupReturnReasonsListener() {
        childFragmentManager.setFragmentResultListener("returnReasonsKey", this) { _, bundle ->
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("selectedReason", ReturnReason::class.java)
            } else {
                bundle.getSerializable("selectedReason")
            } as? ReturnReason)?.let {
                presenter.onReturnReasonSelected(it)
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires. showBarcodeScan and
     * showItemScan share it and tell their results apart by the scanResultKey extra.
     */
    private val scanResultListener = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        result.data?.run {
            // Defaults apply when extras are missing: a count of 0 and scanCompleted false are
            // passed on as they are.
            val scanResultKey = getStringExtra("scanResultKey")
            val count = getIntExtra("scanCount", 0)
            val scanCompleted = getBooleanExtra("scanCompleted", false)
            // Matching ignores case, so "dropoff" or "DropOff" also count. A null key matches
            // neither branch and is logged as an error. Only the presence of data is checked,
            // never the result code.
            if ("DROPOFF".equals(scanResultKey, ignoreCase = true)) {
                presenter.onBarcodeScanCompleted(count, scanCompleted)
            } else if ("ITEM_DROP_OFF".equals(scanResultKey, ignoreCase = true)) {
                presenter.onItemScanCompleted(count, scanCompleted)
            } else {
                logger.printErrorLog("ActivityCheckListFragment", null, "scan result but scanKey doesnt match a known source")
            }
        }
    }

    /**
     * The block ignores the result's data and only tells the presenter the return label was shown.
     */
    private val returnLabelScanActivityResultLauncher = onActivityOkResult {
        presenter.onReturnLabelShown()
    }

    /**
     * Forwards the associate name extra. If the Intent or the extra is missing, the presenter is
     * not told.
     */
    private val startActivityForAssociateNameResult = onActivityOkResult {
        it.data?.let { intent ->
            intent.getStringExtra("CaptureAssociateInfoActivity.INTENT_ASSOCIATE_NAME")?.let { associateName ->
                presenter.onAssociateCaptureCompleted(associateName)
            }
        }
    }

    /**
     * The string under UserSignatureActivity.signature is forwarded to onSignatureReceived.
     * Without an Intent or that extra, nothing happens.
     */
    private val userSignatureActivityResultLauncher = onActivityOkResult {
        it.data?.let { intent ->
            intent.getStringExtra("UserSignatureActivity.signature")?.let { associateName ->
                presenter.onSignatureReceived(associateName)
            }
        }
    }

    /**
     * Branches on the result code itself. RESULT_RETURN forwards a return reason, RESULT_OK
     * completes age verification, and any other code makes no presenter call.
     */
    private val ageVerificationLauncher = onActivityResult { activityResult ->
        when (activityResult.resultCode) {
            // A return reason was chosen instead of completing the age check
            DeliveryDetailsFragment.RESULT_RETURN -> {
                // With this code, a missing Intent or a value that is not a ReturnReason leads to
                // nothing being reported.
                activityResult.data?.let { data ->
                    @Suppress("DEPRECATION")
                    val returnReason = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getSerializableExtra(
                            "AlcoholConfirmationActivity.RETURN_REASON_ALCOHOL_CONFIRMATION_RESULT_DATA",
                            ReturnReason::class.java
                        )
                    } else {
                        data.getSerializableExtra(
                            "AlcoholConfirmationActivity.RETURN_REASON_ALCOHOL_CONFIRMATION_RESULT_DATA"
                        )
                    } as? ReturnReason
                    returnReason?.let { reason ->
                        presenter.onReturnReasonSelected(reason)
                    }
                }
            }

            android.app.Activity.RESULT_OK -> {
                presenter.onAgeVerificationCompleted()
            }
        }
    }

    /**
     * instructionsWereRead defaults to false, so a result without that extra reports showCamera as
     * false. With no Intent at all, the presenter is not called.
     */
    private val photoInstructionsResultLauncher = onActivityOkResult {
        it.data?.let { intent ->
            val showCamera = intent.getBooleanExtra("instructionsWereRead", false)
            presenter.onPhotoInstructionsDismissed(showCamera)
        }
    }

    /**
     * The photo location comes from the result Intent's data URI, not from an extra. No URI means
     * no presenter call.
     */
    private val takePictureActivityResultLauncher = onActivityOkResult {
        it.data?.let { intent ->
            intent.data?.let { photoUri ->
                presenter.onPhotoUriReceived(photoUri)
            }
        }
    }

    /**
     * Uses the plain StartActivityForResult contract, so any result code that carries data reports
     * isComplete, a cancel with data included. isComplete defaults to false, and a result without
     * data reports nothing.
     */
    private val activityFulfillmentResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.let {
                val isActivityFulfilled = it.getBooleanExtra("isComplete", false)
                presenter.onActivityUpdate(isActivityFulfilled)
            }
        }

    /**
     * Every result code other than RESULT_OK, including a cancel with no data, is reported as an
     * error.
     */
    private val idVerificationActivityResultLauncher = onActivityResult {
        logger.printLog("ActivityCheckListFragment", "idVerificationActivityResultLauncher onActivityResult")
        if (it.resultCode == android.app.Activity.RESULT_OK) {
            presenter.onTripIdVerificationSuccess()
        } else {
            presenter.onTripIdVerificationError()
        }
    }

    override fun showNavigationTipHeader() {
        binding.navigationInstructionView.visibility = View.VISIBLE
    }

    override fun showWalkingDirectionsBottomSheet(
        reason: ReturnReason,
        stopId: String?,
        tripId: String?,
        activityId: String?
    ) {
        // Unlike the other sheets, this one goes through showBottomSheetForChaining with trip,
        // stop and activity ids. Its button choice is handled by the listener registered in
        // onCreate on the activity's fragment manager.
        showBottomSheetForChaining(WalkingDirectionsBottomSheet.createInstance(reason), tripId, stopId, activityId)
    }

    override fun showNotes() {
        showDialog(InstructionsFragment())
    }

    override fun showOrderlinesView(model: OrderLinesUiModel) {
        startActivity(OrderLineHostActivity.createInstance(requireActivity(), model))
    }

    override fun showContactCustomerBottomSheet(
        contactInfo: ContactInfo,
        tripType: TripTemplateType,
        sourceScreen: SourceScreen
    ) {
        showBottomSheet(
            ContactCustomerBottomSheet.createInstance(
                contactInfo, tripType, sourceScreen
            )
        )
    }

    /**
     * Starts the single drop-off host for one activity; activityFulfillmentResultLauncher handles
     * its answer.
     */
    override fun goToActivityFulfillment(activityId: String, stopId: String) {
        activityFulfillmentResultLauncher.launch(
            SingleDropOffHostActivity.createInstance(
                requireContext(), stopId, activityId
            )
        )
    }

    /**
     * When chainingListener is null, the call does nothing.
     */
    override fun goToTripCompletedOrNextTask() {
        chainingListener?.onNextTripStep()
    }

    override fun driverAwayFromLocation(
        tripId: String,
        stopId: String,
        location: Location,
        fdse: FraudDetectionSourceEnum,
        source: EstimatedArrivalTimeValidationSource
    ) {
        // The qualified super call runs the default body from IActivityChecklistView rather than
        // any body inherited from BaseTripFlowFragment. showFraudWarningConfirmationBottomSheet
        // and showTimerBottomSheet use the same pattern.
        super<IActivityChecklistView>.driverAwayFromLocation(tripId, stopId, location, fdse, source)
    }

    override fun showFraudWarningConfirmationBottomSheet(
        tripId: String,
        stopId: String,
        location: Location,
        fdse: FraudDetectionSourceEnum,
        source: EstimatedArrivalTimeValidationSource
    ) {
        super<IActivityChecklistView>.showFraudWarningConfirmationBottomSheet(
            tripId,
            stopId,
            location,
            fdse,
            source
        )
    }

    /**
     * Opens the disclaimer with the DROPOFF_COMPLETED source. The listener registered for
     * REQUEST_KEY_ID_VERIFICATION_START handles a start from it.
     */
    override fun showOnTripIdVerificationDisclaimer() {
        logger.printLog("ActivityCheckListFragment", "showOnTripIdVerificationDisclaimer")
        showBottomSheet(
            TripIdVerificationDisclaimerBottomSheet.createInstance(
                TripIdVerificationDisclaimerBottomSheetSource.DROPOFF_COMPLETED
            )
        )
    }

    override fun showAddressConfirmationBottomSheet() {
        showBottomSheet(AddressConfirmationBottomSheet.createInstance())
    }

    override fun navigateToHome() {
        logger.printLog("ActivityCheckListFragment", "navigateToHome")
        chainingListener?.navigateToHome()
    }

    override fun navigateToFeedback(model: FeedbackUIModel) {
        chainingListener?.showFeedbackScreen(model)
    }

    override fun showTitle(title: String) {
        setTitle(title)
    }

    /**
     * A null title hides the button. A non-null title shows it, sets the text and attaches the
     * click handler again, so calling this again only swaps the title.
     */
    override fun setDeliveryIssueButtonText(title: String?) {
        title?.let {
            binding.otherOptionsLayout.undeliverableButton.apply {
                visible()
                setTitle(it)
                clickWithDebounce { presenter.onDeliveryIssueClicked() }
            }
        } ?: binding.otherOptionsLayout.undeliverableButton.gone()
    }

    /**
     * Follows the same rule as the delivery-issue button: null hides the notes button, otherwise
     * it is shown with the title and its clicks go to onNotesPressed.
     */
    override fun setupNotes(title: String?) {
        binding.otherOptionsLayout.returnNotesButton.apply {
            title?.let {
                setTitle(it)
                visible()
                clickWithDebounce { presenter.onNotesPressed() }
            } ?: gone()
        }
    }

    /**
     * Tags are pushed even when showTags is false, so the container already holds the current tags
     * if it is made visible later.
     */
    override fun updateTagsContainerView(tagsContainerUIModel: TagsUIModel) {
        binding.tagsContainer.apply {
            updateWithTags(tagsContainerUIModel.tags)
            isVisible = tagsContainerUIModel.showTags
        }
    }

    override fun hideOtherOptions() {
        binding.otherOptionsLayout.root.gone()
    }

    /**
     * Shows the sheet in its collapsed form. If the complete button is visible,
     * showCollapsedBottomSheetTitle returns early and the headings keep their current state.
     */
    override fun showOtherOptions() {
        binding.otherOptionsLayout.root.visible()
        otherOptionBottomSheetBehavior?.apply {
            collapseBottomSheet(this)
            showCollapsedBottomSheetTitle()
        }
    }

    /**
     * Returns early while confirmDropOffButton is visible. This keeps both headings hidden after
     * showOnlyCompleteAction, even if the touch handling calls this method again.
     */
    override fun showCollapsedBottomSheetTitle() {
        if (binding.otherOptionsLayout.confirmDropOffButton.isVisible) return
        binding.otherOptionsLayout.apply {
            expandedHeadingView.gone()
            collapsedHeadingView.visible()
        }
    }

    /**
     * Mirrors showCollapsedBottomSheetTitle, with the same early return while the complete button
     * is showing.
     */
    override fun showExpandedBottomSheetTitle() {
        if (binding.otherOptionsLayout.confirmDropOffButton.isVisible) return
        binding.otherOptionsLayout.apply {
            collapsedHeadingView.gone()
            expandedHeadingView.visible()
        }
    }

    override fun showCustomerDetails(uiModel: StopDetailsUiModel) {
        binding.stopCustomerDetails.setup(uiModel)
    }

    override fun launchReturnReasonsBottomSheet(returnReasons: java.util.ArrayList<ReturnReason>) {
        showBottomSheet(ReturnReasonsBottomSheet.createInstance(returnReasons))
    }

    override fun selectPackageDropOffLocation() {
        showBottomSheet(PackageDropOffBottomSheet.createInstance())
    }

    override fun setCompleteButtonText(completeButtonText: String) {
        binding.otherOptionsLayout.confirmDropOffButton.run {
            setButtonTitle(completeButtonText)
        }
    }

    /**
     * The chosen bay comes back under parkingBayRequestKey and is handled by
     * setParkingBayListener. selectedSpot may be null.
     */
    override fun showParkingBaySelection(tripId: String, stopId: String, selectedSpot: String?) {
        showBottomSheet(
            ParkingNumberBottomSheet.createInstance(
                tripId,
                stopId,
                selectedSpot,
                true
            )
        )
    }

    /**
     * The banner is filled in on every call but shown only when showCustomerInstructionsView is
     * true.
     */
    override fun showGuidedDeliveryInstructions(returnGuidedDeliveryInstructionUIModel: GuidedDeliveryInstructionUIModel) {
        binding.dropoffBannerView.guidedDeliveryInstruction.setupView(
            returnGuidedDeliveryInstructionUIModel.accessCode,
            returnGuidedDeliveryInstructionUIModel.preferredDropOffLocation,
            returnGuidedDeliveryInstructionUIModel.deliveryInstructions
        )
        binding.dropoffBannerView.guidedDeliveryInstruction.isVisible =
            returnGuidedDeliveryInstructionUIModel.showCustomerInstructionsView
    }

    override fun setAlcoholInstructionsVisibility(visible: Boolean) {
        binding.dropoffBannerView.instructionsViewAlcohol.instructionsView.isVisible = visible
    }

    override fun showCustomerPasscodeInfoAlert() {
        showDialog(CustomerPasscodeInfoFragment.createInstance())
    }

    override fun showCustomerPasscodeErrorSnackBar() {
        showErrorSnackBar(binding.root, getString(R.string.customer_passcode_validation_error))
    }

    override fun showCustomerPasscodeRequiredAlert() {
        showBottomSheet(CustomerPasscodeInfoBottomSheet.createInstance())
    }

    /**
     * Nothing launches if baseActivity is null or ScanHostActivity.createInstance returns null.
     * scanResultListener routes a result whose scanResultKey is DROPOFF to onBarcodeScanCompleted.
     */
    override fun showBarcodeScan(tripId: String, stopId: String, contextHelpCategory: ContextAwareCategory) {
        baseActivity?.let {
            ScanHostActivity.createInstance(
                context = it,
                tripId = tripId,
                stopId = stopId,
                resultKey = "DROPOFF",
                contextAwareCategory = contextHelpCategory
            )?.let { intent ->
                scanResultListener.launch(intent)
            }
        }
    }

    /**
     * Does nothing when the fragment has no context. idVerificationActivityResultLauncher handles
     * the outcome, OK or not.
     */
    override fun triggerOnTripIdVerification(driverInquiryData: DriverInquiryData) {
        context?.run {
            idVerificationActivityResultLauncher.launch(PersonaActivity.createInstance(this, driverInquiryData))
        }
    }

    /**
     * The snackbar's action only dismisses the snackbar; no presenter call follows.
     */
    override fun showReturnDriverPinErrorSnackBar() {
        showErrorSnackBar(
            binding.root,
            R.string.return_driver_pin_retry_error_message,
            R.string.ok,
            ContextCompat.getColor(requireContext(), R.color.white),
            0
        ) {
            dismissSnackBar()
        }
    }

    override fun showReturnItemsBottomSheet() {
        showBottomSheet(ReturnItemsBottomSheet.createInstance())
    }

    override fun showTimerBottomSheet(tripId: String, stopId: String, reason: ReturnReason) {
        super<IActivityChecklistView>.showTimerBottomSheet(tripId, stopId, reason)
    }

    /**
     * Follows the same flow as showBarcodeScan but uses the ITEM_DROP_OFF key, which
     * scanResultListener routes to onItemScanCompleted.
     */
    override fun showItemScan(tripId: String, stopId: String, contextHelpCategory: ContextAwareCategory) {
        baseActivity?.let {
            ScanHostActivity.createInstance(
                context = it,
                tripId = tripId,
                stopId = stopId,
                resultKey = "ITEM_DROP_OFF",
                contextAwareCategory = contextHelpCategory
            )?.let { intent ->
                scanResultListener.launch(intent)
            }
        }
    }

    /**
     * Skipped when the fragment has no context. The entered name arrives through
     * startActivityForAssociateNameResult.
     */
    override fun showAssociateCapture() {
        context?.let {
            startActivityForAssociateNameResult.launch(
                CaptureAssociateInfoActivity.createInstance(
                    it
                )
            )
        }
    }

    /**
     * Turns the sheet into a single complete action: the handle, both headings, and the notes and
     * delivery-issue buttons are hidden, and the sheet is expanded. Because confirmDropOffButton
     * is then visible, the two title methods return early and cannot bring the headings back.
     */
    override fun showOnlyCompleteAction() {
        binding.otherOptionsLayout.apply {
            otherOptionsSheetHandle.gone()
            collapsedHeadingView.gone()
            expandedHeadingView.gone()
            returnNotesButton.gone()
            undeliverableButton.gone()
            otherOptionBottomSheetBehavior?.apply {
                expandBottomSheet(this)
            }
            confirmDropOffButton.visible()
            root.visible()
        }
    }

    /**
     * The argument order given to AlcoholConfirmationActivity.createInstance differs from this
     * method's: minAgeForIdVerification and containsAlcohol come before isDriverSignatureRequired.
     * Keep that in mind when changing either signature.
     */
    override fun navigateToAgeVerification(
        isScanEnabled: Boolean,
        isDriverSignatureRequired: Boolean,
        minAgeForIdVerification: Int,
        containsAlcohol: Boolean
    ) {
        baseActivity?.let {
            AlcoholConfirmationActivity.createInstance(
                it, isScanEnabled, minAgeForIdVerification, containsAlcohol, isDriverSignatureRequired
            )?.let { intent -> ageVerificationLauncher.launch(intent) }
        }
    }

    /**
     * Launches nothing if baseActivity is null or the factory returns null.
     * navigateToUserSignature and navigateToPhotoInstructions follow the same rule.
     */
    override fun navigateToTakePicture(tripId: String, taskId: String) {
        baseActivity?.let {
            UnattendedTakePictureActivity.createInstanceForChaining(
                it,
                tripId,
                taskId
            )?.let { intent -> takePictureActivityResultLauncher.launch(intent) }
        }
    }

    override fun navigateToUserSignature(taskId: String) {
        baseActivity?.let {
            UserSignatureActivity.createInstanceForChaining(
                it,
                taskId
            )?.let { intent -> userSignatureActivityResultLauncher.launch(intent) }
        }
    }

    override fun showAlcoholAlert(minAgeForIdVerification: Int) {
        showBottomSheet(AlcoholAlertBottomSheet.createInstance(minAgeForVerification = minAgeForIdVerification))
    }

    /**
     * whether the instructions were read is read back by photoInstructionsResultLauncher from the
     * instructionsWereRead extra.
     */
    override fun navigateToPhotoInstructions(showContinueButton: Boolean) {
        baseActivity?.let {
            PhotoInstructionsActivity.createInstance(
                it,
                showContinueButton
            )?.let { intent -> photoInstructionsResultLauncher.launch(intent) }
        }
    }

    /**
     * Maps each presenter model to its list row by type. The when checks run top to bottom, so a
     * model matching more than one type gets the first branch. Models with no branch become null
     * and are filtered out: a list of a ParkingBay model, an unmatched model and a Signature model
     * shows two rows, in that order. updateDataSet then replaces everything the adapter held.
     */
    override fun showReturnCheckList(models: List<BaseCheckListUiModel>) {
        val checkListItems: List<IFlexible<*>?> = models.map { item ->
            when (item) {
                is ReturnAddressConfirmationCheckListItemUIModel -> {
                    ReturnAddressConfirmationCheckListItem(item)
                }

                is ParkingBayCheckListItemUiModel -> {
                    ParkingBayCheckListItem(item)
                }

                is ReturnLabelCheckListItemUIModel -> {
                    ReturnLabelCheckListItem(item)
                }

                is ReturnAssociateCaptureCheckListItemUIModel -> {
                    ReturnAssociateCaptureCheckListItem(item)
                }

                is ConfirmOrderCheckListItemUiModel -> {
                    // ConfirmOrder, ScanLabels and ItemScanLabels models all share the
                    // ItemListingCheckListItem row.
                    ItemListingCheckListItem(item)
                }

                is DeliveryInstructionsCheckListItemUIModel -> {
                    DeliveryInstructionCheckListItem(item)
                }

                is AgeConfirmationCheckListItemUIModel -> {
                    AgeConfirmationCheckListItem(item)
                }

                is CustomerPasscodeValidationListItemUIModel -> {
                    CustomerPasscodeValidationListItem(item)
                }

                is SignatureCheckListItemUIModel -> {
                    SignatureCheckListItem(item)
                }

                is DropOffLocationCheckListItemUIModel -> {
                    DropOffLocationCheckListItem(item)
                }

                is TakePhotoCheckListItemUIModel-> {
                    TakePhotoCheckListItem(item)
                }

                is ContactCustomerCheckListItemUIModel -> {
                    ContactCustomerCheckListItem(item)
                }

                is ReturnOrderCheckListItemUIModel -> {
                    ReturnOrderCheckListItem(item)
                }

                is DigitalDeliveryCheckListUIModel -> {
                    DigitalDeliveryCheckListItem(item)
                }

                is ScanLabelsCheckListItemUiModel -> {
                    ItemListingCheckListItem(item)
                }

                is ItemScanLabelsCheckListItemUiModel -> {
                    ItemListingCheckListItem(item)
                }

                is DriverPINCheckListItemUiModel -> {
                    DriverPINCheckListItem(item)
                }

                is ActivityFulfillmentCheckListItemUIModel -> {
                    ActivityFulfillmentCheckListItem(item)
                }

                else -> {
                    null
                }
            }
        }
        checkListItems.filterNotNull().let { checkListItemList ->
            checklistAdapter.updateDataSet(checkListItemList)
        }
    }

    /**
     * The launcher's block tells the presenter the label was shown, whatever data comes back.
     */
    override fun showReturnLabel(
        returnMetaData: ReturnMetaData,
        scanComplete: Boolean,
        contextHelpCategory: ContextAwareCategory
    ) {
        ReturnLabelScanActivity.createInstance(
            requireContext(), returnMetaData, scanComplete, contextHelpCategory
        ).also {
            returnLabelScanActivityResultLauncher.launch(it)
        }
    }

    override fun showProgressBar() {
        binding.progressBarLayout.loadingProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        binding.progressBarLayout.loadingProgressBar.visibility = View.GONE
    }

    override fun showErrorMessage() {
        Toast.makeText(activity, com.miroro.sparkdriver.R.string.error_try_again, Toast.LENGTH_LONG).show()
    }

    /**
     * The lambda given to the sheet reports its dismissal back through
     * onUnattendedAlertBottomSheetDismissed.
     */
    override fun launchUnattendedAlertBottomSheet() {
        showBottomSheet(
            UnattendedAlertBottomSheet.createInstance {
                presenter.onUnattendedAlertBottomSheetDismissed()
            }
        )
    }

    override fun showGeofenceAlertBottomSheet(geofenceAlertUIModel: GeofenceAlertUIModel) {
        showDialog(GeofenceAlertBottomSheet.createInstance(geofenceAlertUIModel))
    }

    override fun launchPhoneDialer(phoneNumber: String) {
        makeCall(phoneNumber)
    }

    /**
     * openAddressOnMap runs only inside the block given to ifHasAnyMapAppInstalled, which decides
     * whether it is called.
     */
    override fun navigateToMaps(mapMetadata: MapMetadata, tripId: String, stopId: String) {
        ifHasAnyMapAppInstalled {
            openAddressOnMap(mapMetadata, tripId, stopId)
        }
    }

    /**
     * Stores stopId in the arguments Bundle under the key initializePresenter reads. A null stopId
     * is stored as well and later passed on as null.
     */
    companion object {
        fun createInstance(stopId: String?): ActivityCheckListFragment =
            ActivityCheckListFragment().apply {
                arguments = Bundle().apply {
                    putString("stopId", stopId)
                }
            }
    }
}
