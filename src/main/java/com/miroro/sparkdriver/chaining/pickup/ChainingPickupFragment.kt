/*
 * Displays the pickup step of a chained trip and acts as the passive view for
 * ChainingPickupPresenter, which makes the decisions and calls back through the
 * IChainingPickupView overrides. Driver input from the more-options bottom sheet, scan and
 * return-confirmation activity results, parking-bay fragment results and local pick-status
 * broadcasts are each passed to a presenter method. The presenter holds the shared state
 * (checklist state, stop, activity); onCreate copies it back from the saved bundle, and
 * onSaveInstanceState writes it out. setupView wires the views first and then attaches the
 * presenter, so the adapter and bottom sheet exist before the presenter starts calling back.
 */
package com.miroro.sparkdriver.chaining.pickup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.chaining.home.SparkProgressDialog
import com.miroro.sparkdriver.chaining.dropoff.model.GuidedDeliveryInstructionUIModel
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnAddressConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnScanBarcodeCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnScanConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.ReturnAddressConfirmationCheckListItem
import com.miroro.sparkdriver.chaining.dropoff.ui.ReturnConfirmationCheckListItem
import com.miroro.sparkdriver.chaining.dropoff.ui.ReturnScanBarcodeCheckListItem
import com.miroro.sparkdriver.chaining.pickup.models.ConfirmOrderCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.DriverPINCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.ParkingBayCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.ScanLabelsCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.views.DriverPINCheckListItem
import com.miroro.sparkdriver.chaining.pickup.views.ItemListingCheckListItem
import com.miroro.sparkdriver.chaining.pickup.views.ParkingBayCheckListItem
import com.miroro.sparkdriver.chaining.shared.instructions.InstructionsFragment
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.chaining.shared.model.PickupStatusUiModel
import com.miroro.sparkdriver.chaining.shared.model.StopDetailsUiModel
import com.miroro.sparkdriver.common.MapMetadata
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.databinding.FragmentChainingPickupBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.expandBottomSheet
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.makeCall
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.help.CancelTripBottomSheet
import com.miroro.sparkdriver.features.help.uiModel.CancelTripUIModel
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberBottomSheet
import com.miroro.sparkdriver.features.tripTags.TagsProvider
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.features.trips.OrderLineHostActivity
import com.miroro.sparkdriver.features.trips.dropOff.AddressConfirmationBottomSheet
import com.miroro.sparkdriver.features.trips.dropOff.ScanHostActivity
import com.miroro.sparkdriver.features.trips.orderToPickup.ui.PickupTimeBottomSheet
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ResultPassthroughActivity
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ReturnScanInstructionsBottomSheet
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.trips.ContactCustomerBottomSheet
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

private const val TAG = "ChainingPickupFragment"
/**
 * This extra key is read from scan results and also written into this fragment's own activity
 * result in cancelTripSuccess.
 */
private const val CANCELLED_TRIP_ID = "cancelledTripId"

/**
 * Bundle keys shared by onSaveInstanceState, which writes them, and setState, which reads them
 * back into the presenter.
 */
const val STOP = "ChainingPickupFragment.STOP"
const val ACTIVITY = "ChainingPickupFragment.ACTIVITY"
const val PICKUP_CHECKLIST_STATE = "ChainingPickupFragment.PICKUP_CHECKLIST_STATE"

class ChainingPickupFragment : BaseTripFlowFragment<FragmentChainingPickupBinding>(), IChainingPickupView {

    @Inject
    lateinit var presenter: ChainingPickupPresenter

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    /**
     * Set in setupMoreOptionsBottomSheet and cleared in onDestroyView. A later call to
     * showCompletePickupView then skips the behaviour changes because of the safe call.
     */
    private var moreOptionsBottomSheetBehaviour: BottomSheetBehavior<View>? = null
    /**
     * Captured in onCreateOptionsMenu. removeToolbarActionItems does nothing to the help item
     * until a menu has been created.
     */
    private var menu: Menu? = null
    /**
     * Assigned in initializeView. Calling displayListItems before setupView would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var checklistAdapter: FlexibleAdapter<IFlexible<*>>
    /**
     * A single dialog instance, created on first use, is shared by showSolidProgressBar and
     * hideSolidProgressBar.
     */
    private val progressLoaderInstance by lazy { SparkProgressDialog() }

    /**
     * Reports true only for STATE_COLLAPSED; expanded, dragging and settling all report false.
     * showCompletePickupView detaches this callback.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            presenter.onBtmSheetSwiped(newState == BottomSheetBehavior.STATE_COLLAPSED)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    /**
     * Listen for the notification sent when pick status changes
     */
    private val pickStatusReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // The intent's contents are ignored; the presenter refetches the status itself.
        override fun onReceive(context: Context?, intent: Intent) {
            presenter.onPickStatusNotificationReceived()
        }
    }

    /**
     * Any result that carries a data Intent is handled, whatever its result code. Missing count
     * and completion extras default to 0 and false.
     */
    private val scanResultListener = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        activityResult?.data?.let {
            val key = it.getStringExtra("scanResultKey")
            val scanCount = it.getIntExtra("scanCount", 0)
            val isScanComplete = it.getBooleanExtra("scanCompleted", false)
            val cancelledTripId = it.getStringExtra(CANCELLED_TRIP_ID)
            // A non-empty cancelled trip id takes priority: the host activity finishes and the
            // scan key is not checked.
            if (cancelledTripId.isNotNullOrEmpty()) {
                cancelledTripId?.let {
                    cancelTripSuccess(it)
                }
            } else {
                // The key is compared without regard to case, so "Pickup" also reaches
                // onLabelsScanned. Any other key, including a missing one, is only logged.
                when {
                    "PICKUP".equals(
                        key,
                        true
                    ) -> presenter.onLabelsScanned(scanCount, isScanComplete)
                    "RETURN".equals(
                        key,
                        true
                    ) -> presenter.onReturnBarcodeScanningComplete(scanCount, isScanComplete)
                    else -> logger.printErrorLog(
                        "ChainingPickupFragment", message = "scan result but scanKey doesnt match a known source"
                    )
                }
            }
        }
    }

    /**
     * Only RESULT_OK reaches the presenter; a cancelled confirmation is ignored.
     */
    private val returnItemConfirmationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == android.app.Activity.RESULT_OK) {
                presenter.onReturnItemsConfirmed()
            }
        }

    companion object {
        fun createInstance() = ChainingPickupFragment()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        this.menu = menu
    }

    /**
     * Views are prepared before the presenter is attached because onViewReady may call straight
     * back into methods that use the adapter and the bottom sheet.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        initializeView()
        initializePresenter()
    }

    /**
     * The attachToParent argument is ignored and false is always passed, so the binding root is
     * never added to the parent here.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentChainingPickupBinding =
        FragmentChainingPickupBinding.inflate(inflater, parent, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Required so that onCreateOptionsMenu is called and the menu reference can be captured.
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores saved presenter fields before setupView attaches the presenter.
        setState(savedInstanceState)
    }

    private fun initializePresenter() {
        presenter.apply {
            // The presenter is bound to the view lifecycle, not the fragment lifecycle, so its
            // work follows the view being created and destroyed.
            attachView(this@ChainingPickupFragment, viewLifecycleOwner.lifecycle)
            onViewReady()
        }
    }

    private fun initializeView() {
        setupMoreOptionsBottomSheet()
        setupPickReadyStatusView()
        setPickupChecklistFragmentListener()

        checklistAdapter = FlexibleAdapter(mutableListOf())
        binding.pickupInfoList.adapter = checklistAdapter
    }

    private fun setPickupChecklistFragmentListener() {
        // Receives the parking spot chosen in the parking-bay sheet. A result without the
        // "parkingBayResultData" string is dropped.
        childFragmentManager.setFragmentResultListener(
            "parkingBayRequestKey",
            this
        )
        { _, bundle ->
            bundle.getString("parkingBayResultData")?.let {
                presenter.onParkingSpotSelected(it)
            }
        }
    }

    /**
     * Each of the three entries is read on its own. A missing entry, or one of the wrong type,
     * leaves that presenter field as it was, and a null bundle (first creation) changes nothing.
     * API 33 and later use the typed getSerializable; older versions cast the result.
     */
    private fun setState(savedInstanceState: Bundle?) {
        savedInstanceState?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(PICKUP_CHECKLIST_STATE, PickupCheckListState::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable(PICKUP_CHECKLIST_STATE) as? PickupCheckListState
            }?.let {
                presenter.pickupCheckListState = it
            }
        }

        savedInstanceState?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(STOP, Stop::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable(STOP) as? Stop
            }?.let {
                presenter.stop = it
            }
        }

        savedInstanceState?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(ACTIVITY, Activity::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable(ACTIVITY) as? Activity
            }?.let {
                presenter.activity = it
            }
        }
    }

    private fun setupMoreOptionsBottomSheet() {
        binding.moreOptionsBtmSheet.apply {
            // The confirm button starts hidden; only showCompletePickupView reveals it.
            with(confirmPickupButton) {
                gone()
            }
            with(pickupNotesButton) {
                clickWithDebounce { presenter.onPickupNotesPressed() }
            }
            with(confirmPickupButton) {
                clickWithDebounce { presenter.onCompletePickupClicked() }
            }
            with(cantPickupButton) {
                clickWithDebounce { presenter.onCantPickupClicked() }
            }

            // Per the Material library, BottomSheetBehavior.from throws IllegalArgumentException
            // if the root view has no bottom-sheet behaviour in a CoordinatorLayout.
            val bottomSheetBehaviour = BottomSheetBehavior.from<View>(root)
            bottomSheetBehaviour.addBottomSheetCallback(bottomSheetCallback)
            moreOptionsBottomSheetBehaviour = bottomSheetBehaviour
        }
    }

    private fun setupPickReadyStatusView() {
        binding.tripPickReadyView.run {
            getReloadButton().visible()
            getReloadButton().clickWithDebounce { presenter.onPickupStatusReloadClicked() }

            setTopDividerVisibility(true)
            setBottomDividerVisibility(false)
        }
    }

    override fun showParkingBayView(
        tripId: String,
        stopId: String,
        selectedSpot: String?
    ) {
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
     * The expanded and collapsed layouts are opposites: the notes button and the expanded heading
     * show together, while the collapsed heading replaces them.
     */
    override fun showBottomSheetAsExpanded() {
        binding.moreOptionsBtmSheet.apply {
            pickupNotesButton.visible()
            collapsedHeadingView.gone()
            expandedHeadingView.visible()
        }
    }

    override fun showBottomSheetAsCollapsed() {
        binding.moreOptionsBtmSheet.apply {
            pickupNotesButton.gone()
            collapsedHeadingView.visible()
            expandedHeadingView.gone()
        }
    }

    /**
     * Turns the sheet into a fixed confirm panel. The swipe callback is removed first, so the
     * expansion requested here and any later state change no longer reach
     * presenter.onBtmSheetSwiped. Dragging is also disabled, so the driver cannot collapse the
     * panel.
     */
    override fun showCompletePickupView() {
        binding.moreOptionsBtmSheet.apply {
            confirmPickupButton.visible()
            cantPickupButton.gone()
            pickupNotesButton.gone()
            expandedHeadingView.gone()
            collapsedHeadingView.gone()
            otherOptionsSheetHandle.gone()
            root.isClickable = false
        }

        moreOptionsBottomSheetBehaviour?.run {
            removeBottomSheetCallback(bottomSheetCallback)
            isDraggable = false
            expandBottomSheet()
        }
    }

    override fun cancelTripSuccess(message: String) {
        // The same extra key the scan result handler reads, so a cancellation reported by the scan
        // screen is passed on in the same form.
        val intent = Intent()
        intent.putExtra(CANCELLED_TRIP_ID, message)
        activity?.setResult(android.app.Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun goToNextStep() {
        chainingListener?.onNextTripStep()
    }

    /**
     * The status view receives the presenter-owned CompositeDisposable, so its subscriptions are
     * disposed along with the presenter's.
     */
    override fun updatePickStatus(
        model: PickupStatusUiModel,
        compositeSubscription: CompositeDisposable
    ) {
        binding.tripPickReadyView.run {
            showDescription()
            updateStatus(status = model.status)
            setCompositeSubscription(compositeSubscription)
            setLastUpdateTimeStamp(model.lastUpdatedTimeStamp)
        }
    }

    override fun hidePickReadyStatusProgress() {
        binding.tripPickReadyView.hideProgress()
    }

    override fun showFetchPickStatusError() {
        showErrorSnackBar(
            binding.root,
            getString(R.string.error_fetching_order_status),
            binding.moreOptionsBtmSheet.root
        )
    }

    override fun showPickReadyStatusProgress() {
        binding.tripPickReadyView.showProgress()
    }

    override fun showGuidedDeliveryInstructions(returnGuidedDeliveryInstructionUIModel: GuidedDeliveryInstructionUIModel) {
        binding.guidedDeliveryInstruction.setupView(
            returnGuidedDeliveryInstructionUIModel.accessCode,
            returnGuidedDeliveryInstructionUIModel.preferredDropOffLocation,
            returnGuidedDeliveryInstructionUIModel.deliveryInstructions
        )

        // The instruction fields are always filled in, but the view is shown only when the model's
        // flag is set.
        binding.guidedDeliveryInstruction.isVisible =
            returnGuidedDeliveryInstructionUIModel.showCustomerInstructionsView
    }

    override fun showNavigationTipHeader() {
        binding.navigationInstructionView.visibility = View.VISIBLE
    }

    override fun showReturnBarcodeScanningView(
        activityId: String,
        stopId: String,
        tripId: String,
        contextHelpCategory: ContextAwareCategory
    ) {
        navigateToScanView(activityId, stopId, tripId, "RETURN", contextHelpCategory)
    }

    /**
     * Maps each model to its list item, keeping the order. Unknown model types become null and are
     * dropped, so [ParkingBay, unknown, DriverPIN] produces two rows. Confirm-order and scan-label
     * models share ItemListingCheckListItem.
     */
    override fun displayListItems(models: List<BaseCheckListUiModel>) {
        mutableListOf<IFlexible<*>>().apply {
            models.map { model ->
                when (model) {
                    is ParkingBayCheckListItemUiModel -> ParkingBayCheckListItem(model)
                    is DriverPINCheckListItemUiModel -> DriverPINCheckListItem(model)
                    is ConfirmOrderCheckListItemUiModel -> ItemListingCheckListItem(model)
                    is ScanLabelsCheckListItemUiModel -> ItemListingCheckListItem(model)
                    is ReturnScanBarcodeCheckListItemUIModel -> ReturnScanBarcodeCheckListItem(model)
                    is ReturnAddressConfirmationCheckListItemUIModel -> ReturnAddressConfirmationCheckListItem(
                        model
                    )
                    is ReturnScanConfirmationCheckListItemUIModel -> ReturnConfirmationCheckListItem(
                        model
                    )
                    else -> null
                }
            }.forEach { item ->
                item?.let { add(it) }
            }
            // Replaces the whole adapter data set on every call instead of applying incremental
            // changes.
            checklistAdapter.updateDataSet(this)
        }
    }

    /**
     * The key passed as resultKey ("PICKUP" or "RETURN") is what scanResultListener later compares
     * against the "scanResultKey" extra to choose a presenter method.
     */
    private fun navigateToScanView(
        activityId: String,
        stopId: String,
        tripId: String,
        key: String,
        contextHelpCategory: ContextAwareCategory
    ) {
        scanResultListener.launch(
            ScanHostActivity.createInstance(
                requireActivity(),
                tripId = tripId,
                stopId = stopId,
                activityId = activityId,
                resultKey = key,
                contextAwareCategory = contextHelpCategory
            )
        )
    }

    override fun showReturnBarcodeInfoView() {
        showBottomSheet(ReturnScanInstructionsBottomSheet.createInstance())
    }

    override fun enableButtonsForReturn() {
        // Only the can't-pickup button is changed; the other sheet controls stay as they are.
        binding.moreOptionsBtmSheet.cantPickupButton.setVisibility(View.VISIBLE)
    }

    override fun showPickupNotesView() = showDialog(InstructionsFragment())

    override fun showScanLabelsView(
        activityId: String,
        stopId: String,
        tripId: String,
        contextHelpCategory: ContextAwareCategory
    ) {
        navigateToScanView(activityId, stopId, tripId, "PICKUP", contextHelpCategory)
    }

    override fun showPickUpTimeBottomSheet(tripId: String, stopId: String, activityId: String) {
        showBottomSheetForChaining(
            PickupTimeBottomSheet.createInstance(),
            tripId,
            stopId,
            activityId
        )
    }

    override fun showTitle(title: String) {
        setTitle(title)
    }

    override fun showAddressNumberInfoView() {
        showBottomSheet(AddressConfirmationBottomSheet.createInstance())
    }

    override fun navigateToMaps(
        mapMetadata: MapMetadata,
        tripId: String,
        stopId: String
    ) {
        // The map is opened only when the base check finds an installed map app.
        ifHasAnyMapAppInstalled {
            openAddressOnMap(mapMetadata, tripId, stopId)
        }
    }

    override fun launchPhoneDialer(phoneNumber: String) {
        makeCall(phoneNumber)
    }

    override fun showOrderLines(model: OrderLinesUiModel) {
        startActivity(
            OrderLineHostActivity.createInstance(
                requireContext(),
                model
            )
        )
    }

    /**
     * Drops the behaviour reference along with the view it belongs to.
     */
    override fun onDestroyView() {
        moreOptionsBottomSheetBehaviour = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Registration is kept between onStart and onStop, so broadcasts sent while the fragment
        // is stopped are missed.
        registerBroadcastReceivers()
    }

    override fun onStop() {
        unregisterBroadcastReceivers()
        super.onStop()
    }

    override fun displayAccessPointDetails(model: StopDetailsUiModel) {
        binding.stopDetails.setup(model)
    }

    override fun navigateBack() {
        parentFragmentManager.popBackStack()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        with(presenter) {
            // Checklist state is always saved. The stop and activity are saved only when
            // initialized; otherwise neither key is written, so setState later leaves those
            // presenter fields untouched.
            outState.putSerializable(
                PICKUP_CHECKLIST_STATE,
                pickupCheckListState
            )

            if (isStopAndActivityInitialized()) {
                outState.putSerializable(STOP, stop)
                outState.putSerializable(ACTIVITY, activity)
            } else {
                this@ChainingPickupFragment.logger.printLog(
                    "ChainingPickupFragment",
                    message = "Stop or activity not initialized. finishing activity"
                )
                // The qualifier is required: inside with(presenter), a plain activity would
                // resolve to the presenter's activity field, not the host Android activity.
                this@ChainingPickupFragment.activity?.finish()
            }
        }
        super.onSaveInstanceState(outState)
    }

    private fun registerBroadcastReceivers() {
        localBroadcastManager.registerReceiver(
            pickStatusReceiver,
            IntentFilter("NOTIFICATION_PICK_STATUS")
        )
    }

    private fun unregisterBroadcastReceivers() =
        localBroadcastManager.unregisterReceiver(pickStatusReceiver)

    /**
     * The loading bar and the more-options sheet are shown one at a time; each call swaps which
     * one is visible.
     */
    override fun showProgressBar() {
        binding.progressBarLayout.loadingProgressBar.visible()
        binding.moreOptionsBtmSheet.root.gone()
    }

    override fun hideProgressBar() {
        binding.progressBarLayout.loadingProgressBar.gone()
        binding.moreOptionsBtmSheet.root.visible()
    }

    override fun showSolidProgressBar() {
        showDialog(progressLoaderInstance)
    }

    override fun hideSolidProgressBar() {
        // dismissAllowingStateLoss lets the dialog be closed even after instance state has been
        // saved.
        progressLoaderInstance.dismissAllowingStateLoss()
    }

    override fun inject() = SparkDriverApplication.instance.component.inject(this)

    /**
     * Present bottom sheet to confirm cancellation of the trip
     */
    override fun showConfirmCancelTripBottomSheet(
        rejectActionType: RejectActionType,
        tripId: String,
        message: String,
        isReturn: Boolean,
        totalPriceValue: Double
    ) {
        // orderNotReady is always false here. A successful cancellation goes back through
        // presenter.onCancelTripSuccess with the given message; it does not finish the screen
        // directly.
        showBottomSheet(
            CancelTripBottomSheet.createInstance(
                cancelTripUIModel = CancelTripUIModel(
                    tripId = tripId,
                    rejectActionType = rejectActionType,
                    orderNotReady = false,
                    isEasyReturns = isReturn,
                    totalPriceValue = totalPriceValue
                ),
                onCancelTripListener = {
                    presenter.onCancelTripSuccess(message)
                }
            )
        )
    }

    override fun showContactCustomerBottomSheet(
        contactInfo: ContactInfo,
        tripType: TripTemplateType,
        sourceScreen: SourceScreen
    ) {
        showBottomSheet(ContactCustomerBottomSheet.createInstance(contactInfo, tripType, sourceScreen))
    }

    override fun removeToolbarActionItems() {
        // Besides removing the toolbar indicator, this hides the help item, which does nothing if
        // the menu has not been created yet.
        removeToolBarIndicator()
        menu?.findItem(R.id.helpMenuItem)?.isVisible = false
    }

    override fun showReturnItemConfirmationView() {
        // The result arrives in returnItemConfirmationLauncher, which reacts only to RESULT_OK.
        returnItemConfirmationLauncher.launch(
            ResultPassthroughActivity.createInstance(
                requireActivity(),
                ResultPassthroughActivity.Companion.AvailableFragments.RETURN_ITEM_CONFIRMATION
            )
        )
    }

    override fun updateTagsContainerView(orderTagsProvider: TagsProvider) {
        binding.tagsContainer.updateWithTags(orderTagsProvider)
        // The tags are always passed to the container, but it is visible only when the taxonomy
        // list is non-empty.
        binding.tagsContainer.isVisible = orderTagsProvider.getTagsTaxonomy().isNotEmpty()
    }
}
