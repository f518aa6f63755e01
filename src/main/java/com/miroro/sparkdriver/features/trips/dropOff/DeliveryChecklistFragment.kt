/*
 * Shows the drop-off checklist for one task of a trip and hands user actions, activity results and
 * child bottom-sheet results to DeliveryChecklistPresenter. The presenter then drives the screen
 * through the IDeliveryChecklistView methods implemented here. Driver, trip and task arrive as
 * serializable fragment arguments written by createInstance, and a saved DeliveryChecklistState is
 * pushed into the presenter in onCreate. setupView runs later, once the view exists, and passes
 * the arguments to presenter.initialize. Each launched activity reports back through its own
 * launcher property, which unpacks its extras into one presenter callback. Actions that need a
 * position first resolve the last location through retrieveLastLocation with presenter.trip.
 */
package com.miroro.sparkdriver.features.trips.dropOff

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.coreutils.extensions.onActivityResult
import com.miroro.sparkdriver.data.model.DeliveryChecklistState
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.DropOffLocationType
import com.miroro.sparkdriver.data.model.LoadedLocationType
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.FragmentDeliveryChecklistBinding
import com.miroro.sparkdriver.extensions.capitalized
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.collapseBottomSheet
import com.miroro.sparkdriver.extensions.dropOffEtaFormatted
import com.miroro.sparkdriver.extensions.expandBottomSheet
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.makeCall
import com.miroro.sparkdriver.extensions.setOnTouchCollapseBehavior
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.features.trips.OrderLineHostActivity
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsFragment
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.AlcoholConfirmationActivity
import com.miroro.sparkdriver.features.trips.deliveryDetails.view.AlcoholAlertBottomSheet
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnLabelScanActivity
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnMetaData
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationActivity
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture.UnattendedTakePictureActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.trips.ContactCustomerBottomSheet
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.ArrayList
import javax.inject.Inject

class DeliveryChecklistFragment : BaseTripFlowFragment<FragmentDeliveryChecklistBinding>(), IDeliveryChecklistView {

    @Inject
    lateinit var tripAnalyticsManager: TripAnalyticsManager

    /**
     * Field-injected in inject() and read by almost every callback below, so it must be injected
     * before any launcher, listener or click handler fires.
     */
    @Inject
    lateinit var presenter: DeliveryChecklistPresenter

    /**
     * Assigned only in setupView, so showDeliveryCheckList called before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var checklistAdapter: FlexibleAdapter<IFlexible<*>>

    /**
     * Set in setupOtherOptionsBottomSheet and nulled in onDestroyView; every use goes through
     * ?.let, so sheet calls made while no view exists do nothing.
     */
    private var otherOptionBottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Success is derived from RESULT_OK, but the presenter hears nothing unless the result carries
     * an "updated_task" extra, so even an OK result without data is dropped.
     */
    private val scanDropOffActivityResultLauncher = onActivityResult { result ->
        val success = result.resultCode == Activity.RESULT_OK
        // The unchecked cast throws ClassCastException if the extra holds anything other than a
        // Task.
        result.data?.getSerializableExtra("updated_task")?.let { task ->
            presenter.onScanResult(task as Task, success)
        }
    }

    private val photoInstructionsResultLauncher = onActivityOkResult(this) {
        // A result without an intent is ignored, and a missing "instructionsWereRead" extra is
        // reported as false.
        it.data?.let { intent ->
            val instructionsWereRead =
                intent.getBooleanExtra(
                    "instructionsWereRead",
                    false
                )
            presenter.onPhotoInstructionsDismissed(instructionsWereRead)
        }
    }

    private val takePictureActivityResultLauncher = onActivityOkResult(this) {
        // The photo URI comes from the result intent's data field, and the presenter gets it only
        // inside the location callback, paired with the location found for the current trip.
        it.data?.data?.let { picUri ->
            retrieveLastLocation({ location ->
                presenter.onPhotoUriReceived(picUri, location)
            }, presenter.trip)
        }
    }

    private val userSignatureActivityResultLauncher = onActivityOkResult(this) {
        // A null or absent signature string stops the chain before any location lookup starts.
        it.data?.getStringExtra("UserSignatureActivity.signature")
            ?.let { signature ->
                retrieveLastLocation({ location ->
                    presenter.onSignatureReceived(signature, location)
                }, presenter.trip)
            }
    }

    private val ageVerificationLauncher = onActivityResult {
        // Only two codes are acted on; any other result code, such as a cancel, falls through the
        // when and is ignored.
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                presenter.onAgeVerified()
            }

            // Result code returned together with a selected return reason
            DeliveryDetailsFragment.RESULT_RETURN -> {
                // A missing extra is skipped, but one of the wrong type makes the cast throw.
                it.data
                    ?.getSerializableExtra("AlcoholConfirmationActivity.RETURN_REASON_ALCOHOL_CONFIRMATION_RESULT_DATA")
                    ?.let { returnReason ->
                        presenter.onReturnReasonSelected(returnReason as ReturnReason)
                    }
            }
        }
    }

    private val returnLabelScanActivityResultLauncher = onActivityOkResult(this) {
        // The result intent is never read; reaching this callback is enough for the presenter.
        presenter.onReturnLabelScanned()
    }

    /**
     * Same shape as ageVerificationLauncher: RESULT_OK reports verification, code 110 carries a
     * ReturnReason extra under its own key, and every other code is ignored.
     */
    private val digitalDeliveryActivityResultLauncher =
        onActivityResult { result ->
            when (result.resultCode) {
                Activity.RESULT_OK ->
                    presenter.onDigitalDeliveryVerified()

                // Result code returned together with a selected return reason
                110 -> {
                    result.data
                        ?.getSerializableExtra("DigitalDeliveryTaskValidationActivity.DIGITAL_DELIVERY_RETURN_REASON")
                        ?.let { reason ->
                            presenter.onReturnReasonSelected(reason as ReturnReason)
                        }
                }
            }
        }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        FragmentDeliveryChecklistBinding.inflate(inflater, parent, false)

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    /**
     * True only when all three keys are present and deserialize to the expected types; a missing
     * key yields null, which fails the is check.
     */
    private val hasNecessaryArguments: Boolean
        get() = (arguments != null
                && arguments?.getSerializable(DRIVER_ARGUMENT) is Driver
                && arguments?.getSerializable(TRIP_ARGUMENT) is Trip
                && arguments?.getSerializable(TASK_ARGUMENT) is Task)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setupView, which needs the view lifecycle, so a restored checklist state is
        // already in the presenter when presenter.initialize runs.
        setState(savedInstanceState)
    }

    private fun setState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Reads the value written under the same key in onSaveInstanceState; on a first
            // creation the bundle is null and nothing is written to the presenter.
            savedInstanceState.getSerializable(DELIVERY_CHECKLIST_STATE)
                ?.let {
                    presenter.deliveryChecklistState = it as DeliveryChecklistState
                }
        }
    }

    private fun setupArguments() {
        // If any argument is missing, only a log line is written and presenter.initialize is not
        // called from here.
        if (hasNecessaryArguments) {
            val driver = arguments?.getSerializable(DRIVER_ARGUMENT) as Driver
            val trip = arguments?.getSerializable(TRIP_ARGUMENT) as Trip
            val task = arguments?.getSerializable(TASK_ARGUMENT) as Task
            presenter.initialize(driver, trip, task)
        } else {
            logger.printLog(TAG, "Pass all the necessary arguments to $this")
        }
    }

    private fun setupOtherOptionsBottomSheet() {
        val bottomSheetLayout = binding.otherOptionsLayout.root
        // Links the sheet behavior to the other-options layout, swapping the collapsed and
        // expanded headings as the user drags or taps it.
        val bottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheetLayout).apply {
            setOnTouchCollapseBehavior(
                bottomSheetLayout,
                this,
                onExpand = { showExpandedBottomSheetTitle() },
                onCollapse = { showCollapsedBottomSheetTitle() })
        }
        otherOptionBottomSheetBehavior = bottomSheetBehavior
    }

    private fun setupPackageLocationListener() {
        // Registered with this fragment as lifecycle owner, so FragmentManager drops the listener
        // when the fragment is destroyed; a result with no "packageLocation" string is ignored.
        childFragmentManager.setFragmentResultListener("packageLocationKey", this) { _, androidBundle ->
            androidBundle.getString("packageLocation")?.let { packageLocation ->
                presenter.onLocationReceived(packageLocation)
            }
        }
    }

    private fun setupReturnItemsListener() {
        // The result bundle is not inspected: any result under this key triggers a location lookup
        // and then onReturnSelected.
        childFragmentManager.setFragmentResultListener("returnItemsKey", this) { _, _ ->
            retrieveLastLocation({ location ->
                presenter.onReturnSelected(location)
            }, presenter.trip)
        }
    }

    private fun setupReturnReasonsListener() {
        childFragmentManager.setFragmentResultListener("returnReasonsKey", this) { _, bundle ->
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("selectedReason", ReturnReason::class.java)
            } else {
                bundle.getSerializable("selectedReason") as? ReturnReason
            })?.let { reason ->
                presenter.onReturnReasonSelected(reason)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The checklist state is only saved once it has been initialized
        if (presenter.checkListStateInitialized) {
            // Read back by setState under the same key when the fragment is recreated.
            outState.putSerializable(
                DELIVERY_CHECKLIST_STATE,
                presenter.deliveryChecklistState
            )
        }
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Cleared before super so the behavior of the destroyed layout is not kept past the view's
        // lifetime.
        otherOptionBottomSheetBehavior = null
        super.onDestroyView()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        trackOpenScreenEvent(OpenScreen.DELIVERY_SCREEN)
        showToolbar()
        // Attached to the view lifecycle, not the fragment's, so the presenter's binding follows
        // the view and is rebuilt after each view recreation.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)

        // The adapter and bottom sheet are created before setupArguments, so any view callbacks
        // the presenter makes during initialize find them ready.
        checklistAdapter = FlexibleAdapter(mutableListOf())
        binding.deliveryChecklist.adapter = checklistAdapter

        setupOtherOptionsBottomSheet()

        binding.otherOptionsLayout.confirmDropOffButton.clickWithDebounce {
            // clickWithDebounce limits repeated taps; the presenter receives the location only
            // after retrieveLastLocation resolves it for presenter.trip.
            retrieveLastLocation({ location ->
                presenter.onConfirmDropOffClicked(location)
            }, presenter.trip)
        }

        binding.otherOptionsLayout.undeliverableButton.apply {
            // Made visible at every setup; only showConfirmDropOff hides it again.
            visible()
            clickWithDebounce {
                presenter.onDeliveryIssueClicked()
            }
        }

        setupArguments()
        // The three child-fragment listeners are registered on every view setup, so each result
        // key always has a current handler.
        setupReturnItemsListener()
        setupPackageLocationListener()
        setupReturnReasonsListener()
    }

    override fun showAddressTypeTag(addressTypeText: String) {
        with(binding.customerDetailsHeaderView.addressType) {
            setChipBackgroundColor(R.color.tag_light_dark_blue)
            setTextColor(R.color.tag_dark_blue)
            setText(addressTypeText.lowercase().capitalized())
            visible()
        }
    }

    override fun showTitle(titleResId: Int) {
        setTitle(getString(titleResId))
    }

    override fun showCustomerDetails(name: String, address: String) {
        with(binding.customerDetailsHeaderView) {
            customerName.text = name
            customerAddress.text = address
            contactCustomerButton.setOnClickListener {
                presenter.onCallButtonClicked()
            }
        }
    }

    override fun collapseCustomerNoteForGuidedDelivery() {
        binding.customerDetailsHeaderView.dropoffBannerView.guidedDeliveryInstruction.collapseCustomerNoteView()
    }

    override fun goToTripCompletedOrNextTask() {
        // If no listener is attached, the call is silently skipped.
        listener?.onNextTripStep()
    }

    override fun progressBarVisibility(show: Boolean) {
        binding.progressBarLayout.loadingProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showDeliveryCheckList(dropOffCheckListItems: List<IFlexible<*>>) {
        // Replaces the whole data set with the presenter's list instead of applying individual
        // changes.
        checklistAdapter.updateDataSet(dropOffCheckListItems)
    }

    override fun showDropOffTime(task: Task) {
        // Without a baseActivity the time text is left unchanged, since the ETA formatting needs
        // an activity context.
        baseActivity?.let {
            binding.customerDetailsHeaderView.dropOffByText.text = getString(
                R.string.deliver_by_time,
                task.dropOffEtaFormatted(it)
            ).format()
        }
    }

    override fun showAlcoholAlert(minAgeForIdVerification: Int) {
        showDialog(AlcoholAlertBottomSheet.createInstance(minAgeForVerification = minAgeForIdVerification))
    }

    override fun navigateToScanDropOff(driver: Driver, trip: Trip, task: Task) {
        baseActivity?.let {
            // createInstance can return null, in which case nothing is launched and no result
            // arrives.
            ScanHostActivity.createInstance(context = it, tripId = trip.tripId, taskId = task.id)
                ?.let { intent -> scanDropOffActivityResultLauncher.launch(intent) }
        }
    }

    override fun navigateToAgeVerification(
        isScanEnabled: Boolean,
        isDriverSignatureRequired: Boolean,
        minAgeForIdVerification: Int,
        containsAlcohol: Boolean
    ) {
        // Every flag is forwarded unchanged; both the OK and return-reason outcomes come back
        // through ageVerificationLauncher.
        baseActivity?.let {
            AlcoholConfirmationActivity.createInstance(
                context = it,
                isScanEnabled = isScanEnabled,
                minAgeForIdVerification = minAgeForIdVerification,
                containsAlcohol = containsAlcohol,
                isDriverSignatureRequired = isDriverSignatureRequired
            )?.let { intent -> ageVerificationLauncher.launch(intent) }
        }
    }

    override fun navigateToDigitalDeliveryVerification(trip: Trip, task: Task) {
        baseActivity?.let {
            DigitalDeliveryTaskValidationActivity.createInstance(
                context = it, trip = trip, task = task
            )?.let { intent -> digitalDeliveryActivityResultLauncher.launch(intent) }
        }
    }

    override fun navigateToPhotoInstructions(showContinueButton: Boolean) {
        // The outcome returns through photoInstructionsResultLauncher as the instructionsWereRead
        // flag.
        baseActivity?.let {
            PhotoInstructionsActivity.createInstance(
                context = it, shouldShowContinueButton = showContinueButton
            )?.let { intent -> photoInstructionsResultLauncher.launch(intent) }
        }
    }

    override fun navigateToShuffleOrdersScreen(trip: Trip) {
        listener?.navigateToShuffleOrderFragment(trip)
    }

    override fun navigateToTakePicture(driver: Driver, trip: Trip, task: Task, packageLocation: String) {
        baseActivity?.let { activity ->
            UnattendedTakePictureActivity.createInstance(activity, trip, task, packageLocation)
                ?.let { intent -> takePictureActivityResultLauncher.launch(intent) }
        }
    }

    override fun launchUnattendedAlertBottomSheet() {
        showBottomSheet(
            UnattendedAlertBottomSheet.createInstance {
                presenter.onUnattendedAlertBottomSheetDismissed()
            }
        )
    }

    override fun showContactCustomerBottomSheet(
        contactInfo: ContactInfo,
        tripType: TripTemplateType,
        sourceScreen: SourceScreen
    ) {
        // Unlike most actions here, contacting the customer is handled entirely inside the sheet,
        // and no result is sent back to this fragment.
        showBottomSheet(
            ContactCustomerBottomSheet.createInstance(
                contactInfo = contactInfo,
                tripTemplateType = tripType,
                sourceScreen = sourceScreen
            )
        )
    }

    override fun navigateToUserSignature(trip: Trip, task: Task) {
        baseActivity?.let { activity ->
            UserSignatureActivity.createInstance(activity, trip, task)
                ?.let { intent -> userSignatureActivityResultLauncher.launch(intent) }
        }
    }

    override fun selectPackageDropOffLocation() {
        showBottomSheet(PackageDropOffBottomSheet.createInstance())
    }

    override fun launchReturnReasonsBottomSheet(reasonsList: ArrayList<ReturnReason>) {
        showBottomSheet(ReturnReasonsBottomSheet.createInstance(reasonsList))
    }

    override fun navigateToReturnLabelScan(
        metaData: ReturnMetaData,
        scanComplete: Boolean
    ) {
        baseActivity?.let {
            // The intent is launched directly, without the null check the other navigation methods
            // apply.
            returnLabelScanActivityResultLauncher.launch(
                ReturnLabelScanActivity.createInstance(
                    context = it,
                    returnMetaData = metaData,
                    scanCompleted = scanComplete
                )
            )
        }
    }

    override fun showReturnItemsBottomSheet() {
        showBottomSheet(ReturnItemsBottomSheet.createInstance())
    }

    override fun showAddressConfirmationBottomSheet() {
        showBottomSheet(AddressConfirmationBottomSheet.createInstance())
    }

    override fun hideOtherOptions() {
        binding.otherOptionsLayout.root.gone()
    }

    override fun hideShuffleButton() {
        binding.otherOptionsLayout.shuffleOrdersButton.gone()
    }

    override fun showOtherOptions() {
        // Every reshow resets the sheet to collapsed with the collapsed heading; without a
        // behavior, only the layout is made visible.
        binding.otherOptionsLayout.root.visible()
        otherOptionBottomSheetBehavior?.let {
            collapseBottomSheet(it)
            showCollapsedBottomSheetTitle()
        }
    }

    internal fun showCollapsedBottomSheetTitle() {
        // The headings stay hidden while the confirm drop-off button is shown
        if (binding.otherOptionsLayout.confirmDropOffButton.visibility == View.VISIBLE) return
        binding.otherOptionsLayout.expandedHeadingView.gone()
        binding.otherOptionsLayout.collapsedHeadingView.visible()
    }

    /**
     * Called from the expand callback wired in setupOtherOptionsBottomSheet; it shares the early
     * return with showCollapsedBottomSheetTitle.
     */
    internal fun showExpandedBottomSheetTitle() {
        if (binding.otherOptionsLayout.confirmDropOffButton.visibility == View.VISIBLE) return
        binding.otherOptionsLayout.collapsedHeadingView.gone()
        binding.otherOptionsLayout.expandedHeadingView.visible()
    }

    override fun showConfirmDropOff() {
        // Reduces the sheet to a single expanded confirm action. Because confirmDropOffButton
        // becomes visible, later expand or collapse callbacks return early and cannot bring the
        // headings back.
        with(binding.otherOptionsLayout) {
            otherOptionsSheetHandle.gone()
            shuffleOrdersButton.gone()
            collapsedHeadingView.gone()
            expandedHeadingView.gone()
            undeliverableButton.gone()
            otherOptionBottomSheetBehavior?.let {
                expandBottomSheet(it)
            }
            confirmDropOffButton.visible()
        }
    }

    override fun disableConfirmDropOff() {
        binding.otherOptionsLayout.confirmDropOffButton.disable()
    }

    override fun enableConfirmDropOff() {
        binding.otherOptionsLayout.confirmDropOffButton.enable()
    }

    override fun showGuidedDeliveryInstructions(
        accessCode: String?,
        preferredDropOffLocation: DropOffLocationType,
        deliveryInstructions: String?
    ) {
        // The elvis chain only decides whether any of the three values is usable; the first usable
        // value itself is discarded. Example: accessCode blank, location UNKNOWN and instructions
        // null hide the banner and skip setupView. If only deliveryInstructions is set, setupView
        // still receives the blank accessCode as it is.
        accessCode?.takeIf { it.isNotBlank() }
            ?: preferredDropOffLocation.takeIf { it != DropOffLocationType.UNKNOWN }
            ?: deliveryInstructions?.takeIf { it.isNotBlank() }
            ?: return binding.customerDetailsHeaderView.dropoffBannerView.guidedDeliveryInstruction.gone()

        binding.customerDetailsHeaderView.dropoffBannerView.guidedDeliveryInstruction.setupView(
            accessCode = accessCode,
            preferredDropOffLocation = if (preferredDropOffLocation != DropOffLocationType.UNKNOWN)
                getString(preferredDropOffLocation.readableValueRes) else null,
            deliveryInstructions = deliveryInstructions,
        )
    }

    override fun launchPhoneDialer(phoneNumber: String) {
        makeCall(phoneNumber)
    }

    override fun setPharmacyInstructionsVisibility(visible: Boolean) {
        // Only the pharmacy instruction view is toggled; the alcohol one is changed separately by
        // setAlcoholInstructionsVisibility.
        binding.customerDetailsHeaderView.dropoffBannerView.instructionsViewPharmacy.instructionsView.isVisible = visible
    }

    override fun setAlcoholInstructionsVisibility(visible: Boolean) {
        binding.customerDetailsHeaderView.dropoffBannerView.instructionsViewAlcohol.instructionsView.isVisible = visible
    }

    override fun showOrderLineDetails(task: Task, showOrderlineWarning: Boolean) {
        baseActivity?.let {
            // The order number falls back to orderId when packageIdentifier is null, and the
            // activity is started without a result launcher, so nothing comes back to the
            // presenter.
            val intent = OrderLineHostActivity.createInstance(
                context = it,
                taskId = task.id,
                osn = task.packageIdentifier ?: task.orderId,
                itemCount = task.itemCount,
                dropOffBy = task.dropOffEtaFormatted(it),
                showOrderlineWarning = showOrderlineWarning
            )
            intent?.let { startActivity(intent) }
        }
    }

    override fun setupShuffleButton() {
        // The button is made visible and given its click handler together; hideShuffleButton and
        // showConfirmDropOff hide it again.
        binding.otherOptionsLayout.shuffleOrdersButton.apply {
            visible()
            clickWithDebounce {
                presenter.onShuffleOrdersButtonClicked()
            }
        }
    }

    override fun setupLoadedLocation(loadedLocation: LoadedLocationType?) {
        // A null location type is passed straight through to the banner view.
        binding.customerDetailsHeaderView.dropoffBannerView.loadedLocationView.setupView(loadedLocation)
    }

    companion object {
        /**
         * Every argument and state key is prefixed with TAG, keeping them apart from other keys in
         * shared bundles.
         */
        private const val TAG: String = "DeliveryChecklistFragment"
        private const val DRIVER_ARGUMENT: String = "${TAG}.DRIVER_ARGUMENT"
        private const val TRIP_ARGUMENT: String = "${TAG}.TRIP_ARGUMENT"
        private const val TASK_ARGUMENT: String = "${TAG}.TASK_ARGUMENT"
        private const val DELIVERY_CHECKLIST_STATE: String =
            "${TAG}.DELIVERY_CHECKLIST_STATE"

        /**
         * Writes the three arguments under the same keys that hasNecessaryArguments and
         * setupArguments read, so a fragment built here always passes that check.
         */
        fun createInstance(driver: Driver, trip: Trip, task: Task) =
            DeliveryChecklistFragment().withArgs {
                putSerializable(DRIVER_ARGUMENT, driver)
                putSerializable(TRIP_ARGUMENT, trip)
                putSerializable(TASK_ARGUMENT, task)
            }
    }
}
