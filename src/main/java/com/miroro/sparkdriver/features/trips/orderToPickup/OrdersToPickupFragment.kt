/*
 * Android screen that lists the orders a driver must collect for one trip and passes every driver
 * action back to OrdersToPickupPresenter. The presenter is attached in setupView and then drives
 * the screen through the IOrdersToPickupView methods: it appends rows to a FlexibleAdapter,
 * switches between the swipe and scan buttons, shows or hides options in a collapsible bottom
 * sheet, and opens dialogs or bottom sheets. Events also reach the presenter from three other
 * places: a local broadcast receiver that is registered only between onStart and onStop, a
 * bottom-sheet state callback, and child-fragment result listeners for the parking bay and driver
 * PIN sheets.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.trip.ParkingBayNumber
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripPickReadyStatus
import com.miroro.sparkdriver.databinding.FragmentOrdersToPickupBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.dropOffEtaFormatted
import com.miroro.sparkdriver.extensions.getPlural
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.makeCall
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.setOnTouchCollapseBehavior
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.help.CancelTripBottomSheet
import com.miroro.sparkdriver.features.help.DriverPinAlreadyEnteredBottomSheet
import com.miroro.sparkdriver.features.help.uiModel.CancelTripUIModel
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingBayNumberCallerSource
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberBottomSheet
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.features.trips.OrderLineHostActivity
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.ReassignedOrderListItem
import com.miroro.sparkdriver.features.trips.orderToPickup.loading.LoadingProcessBottomSheet
import com.miroro.sparkdriver.features.trips.orderToPickup.ui.PickupTimeBottomSheet
import com.miroro.sparkdriver.features.trips.orderToPickup.view.CustomerNoteItem
import com.miroro.sparkdriver.features.trips.orderToPickup.view.DriverCodeListItem
import com.miroro.sparkdriver.features.trips.orderToPickup.view.ITripPickReadyStatusListItem
import com.miroro.sparkdriver.features.trips.orderToPickup.view.OrderToPickUpListItem
import com.miroro.sparkdriver.features.trips.orderToPickup.view.OrdersToPickupPickReadyStatusListItem
import com.miroro.sparkdriver.features.trips.orderToPickup.view.PickReadyStatusListItem
import com.miroro.sparkdriver.features.trips.orderToPickup.view.ReturnBarcodeInstructionItem
import com.miroro.sparkdriver.features.trips.parkingBayNumber.view.ParkingBayMainListItem
import com.miroro.sparkdriver.features.trips.pickupSpot.InstructionType
import com.miroro.sparkdriver.features.trips.pickupSpot.PickupSpotFragment
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ReturnScanInstructionsBottomSheet
import com.miroro.sparkdriver.features.trips.tripDetails.AlcoholLicenseBottomSheet
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.trips.ContactCustomerBottomSheet
import eu.davidea.flexibleadapter.FlexibleAdapter
import javax.inject.Inject

/**
 * Implements the presenter's view contract. Most overrides are one-line delegations to the
 * adapter, the view binding, or helpers such as listener, showBottomSheet and setTitle, which are
 * not defined in this class.
 */
class OrdersToPickupFragment : BaseTripFlowFragment<FragmentOrdersToPickupBinding>(), IOrdersToPickupView {

    @Inject
    lateinit var presenter: OrdersToPickupPresenter

    @Inject
    lateinit var tripAnalyticsManager: TripAnalyticsManager

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    /**
     * Carries the bay number returned through the "parkingBayRequestKey" fragment result. The same
     * subject instance is handed to every ParkingBayMainListItem created by addParkBaySelector.
     */
    private val parkBayNumberSelected = io.reactivex.subjects.PublishSubject.create<String>()
    /**
     * Created in setupView. Every add, clear, reload and update method uses it, so none of them
     * may run before setupView.
     */
    private lateinit var flexibleAdapter: FlexibleAdapter<eu.davidea.flexibleadapter.items.AbstractFlexibleItem<*>>
    /**
     * Kept only so that onDestroyView can detach bottomSheetCallback. It is then set to null so
     * that no reference to the destroyed view's behaviour is held.
     */
    private var otherOptionBottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Runs on every state change, including dragging and settling. It reports true only for
     * STATE_COLLAPSED; expanded, hidden, dragging and settling all report false.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            presenter.onBtmSheetSwiped(newState == BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    /**
     * Any intent matching the "NOTIFICATION_PICK_STATUS" filter only prompts the presenter. No
     * extras are read from the intent.
     */
    private val pickStatusRevceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = presenter.onPickStatusNotificationReceived()
    }

    /**
     * attachToParent is ignored: the binding is always inflated unattached, and the fragment
     * framework adds the view to its container.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentOrdersToPickupBinding.inflate(inflater, parent, false)

    override fun addCustomerNote(pickupNotes: String) {
        flexibleAdapter.addItem(CustomerNoteItem(pickupNotes))
    }

    /**
     * The subjects are passed through unchanged, so clicks inside the row are emitted to whoever
     * created them. The parameter isColdChainAwarenessenabled is forwarded as
     * isColdChainAwarenessEnabled.
     */
    override fun addOrderToPickupItem(
        task: Task,
        itemsLabelClickObserver: io.reactivex.subjects.Subject<Task>,
        showOrderline: Boolean,
        alcoholLicenceInfoClickObserver: io.reactivex.subjects.Subject<Unit>?,
        shouldShowHeavyOrderTags: Boolean,
        isColdChainAwarenessenabled: Boolean
    ) {
        flexibleAdapter.addItem(OrderToPickUpListItem(
            task = task,
            itemsLabelClickObserver = itemsLabelClickObserver,
            showOrderline = showOrderline,
            alcoholLicenceInfoClickObserver = alcoholLicenceInfoClickObserver,
            shouldShowHeavyOrderTags = shouldShowHeavyOrderTags,
            isColdChainAwarenessEnabled = isColdChainAwarenessenabled
        ))
    }

    /**
     * Each bay selector row gets the caller's click subject plus the fragment-wide
     * parkBayNumberSelected subject.
     */
    override fun addParkBaySelector(spotNumber: String, itemClickObserver: io.reactivex.subjects.Subject<Unit>) {
        flexibleAdapter.addItem(ParkingBayMainListItem(spotNumber, itemClickObserver, parkBayNumberSelected))
    }

    override fun addPickStatus(trip: Trip, itemClickObserver: io.reactivex.subjects.Subject<Int>) {
        flexibleAdapter.addItem(PickReadyStatusListItem(trip, itemClickObserver))
    }

    /**
     * Unlike addPickStatus, this row also stores a timestamp and a description flag.
     * updatePickStatusItemView later changes both in place. The optional CompositeDisposable is
     * handed to the item as is.
     */
    override fun addPickStatusWithUpdatedTime(
        trip: Trip,
        lastUpdateTimestamp: Long,
        showStatusViewDescription: Boolean,
        itemClickObserver: io.reactivex.subjects.Subject<Int>,
        compositeSubscription: io.reactivex.disposables.CompositeDisposable?
    ) {
        flexibleAdapter.addItem(
            OrdersToPickupPickReadyStatusListItem(
                trip = trip,
                lastUpdateTimestamp = lastUpdateTimestamp,
                showStatusViewDescription = showStatusViewDescription,
                clickListener = itemClickObserver,
                compositeSubscription = compositeSubscription
            )
        )
    }

    override fun addReassignedItem(task: Task, storeName: String) {
        flexibleAdapter.addItem(ReassignedOrderListItem(task, storeName))
    }

    override fun addReturnBarcodeInstruction(returnPickupInstructionClickObserver: io.reactivex.subjects.Subject<Unit>) {
        flexibleAdapter.addItem(ReturnBarcodeInstructionItem(returnPickupInstructionClickObserver))
    }

    override fun callAssociate(storePhoneNumber: String) {
        makeCall(storePhoneNumber)
    }

    /**
     * Hands the message back as the "cancelledTripId" extra with RESULT_OK to whatever started the
     * host activity, then finishes that activity. If the fragment has no activity, neither the
     * result nor finish happens.
     */
    override fun cancelTripSuccess(message: String) {
        Intent().apply {
            putExtra("cancelledTripId", message)
            activity?.setResult(Activity.RESULT_OK, this)
        }
        activity?.finish()
    }

    /**
     * Removes every row, not only returned ones, so the presenter must add again any row that
     * should stay.
     */
    override fun clearReturnedTasks() {
        flexibleAdapter.clear()
    }

    /**
     * Layout for return trips: call-associate is hidden, the other three sheet options are shown,
     * and the scan button is relabelled for scanning returns.
     */
    override fun enableButtonsForReturn() {
        binding.bottomSheetInclude.btnCallAssociate.isVisible = false
        binding.bottomSheetInclude.btnContactCustomer.isVisible = true
        binding.bottomSheetInclude.btnArrivalInstructions.isVisible = true
        binding.bottomSheetInclude.btnCantPickup.isVisible = true
        binding.scanButton.setTitle(R.string.scan_return_label)
    }

    override fun goToDeliveryProgress() {
        listener?.onNextTripStep()
    }

    override fun hideCallAssociateButton() {
        binding.bottomSheetInclude.btnCallAssociate.gone()
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun launchPhoneDialer(phoneNumber: String) {
        makeCall(phoneNumber)
    }

    override fun navigateToScanningAtPickup(trip: Trip) {
        listener?.navigateToScanPickupItemsFragment(trip)
    }

    /**
     * Removes the callback before the reference is dropped, so that a late state change of the old
     * sheet cannot reach the presenter after the view is gone.
     */
    override fun onDestroyView() {
        otherOptionBottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        otherOptionBottomSheetBehavior = null
        super.onDestroyView()
    }

    /**
     * Pick status notifications are received only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        registerBroadcastReceivers()
    }

    override fun onStop() {
        // Unregisters before super.onStop, so no notification is handled once stopping has begun.
        unRegisterBroadcastReceivers()
        super.onStop()
    }

    override fun progressBarVisibility(show: Boolean) {
        binding.includedProgressBar.loadingProgressBar.isVisible = show
    }

    /**
     * The position must match the adapter order. A null item or a row that is not an
     * ITripPickReadyStatusListItem is skipped, so nothing is reloaded for it.
     */
    override fun reloadPickStatus(position: Int) {
        (flexibleAdapter.getItem(position) as? ITripPickReadyStatusListItem)?.let {
            presenter.retrievePickStatus(it.trip)
        }
    }

    override fun removeToolbarIndicator() {
        baseActivity?.removeToolbarIndicator()
    }

    override fun setButtonForScanning() {
        // setButtonForScanning and setSwipeButtonTitle are opposites: each hides one of the two
        // buttons and shows the other.
        binding.swipeButton.gone()
        binding.scanButton.visible()
    }

    override fun setPageTitle(stringId: Int) {
        setTitle(stringId)
    }

    override fun setSwipeBtmSheetTitle(stringResource: Int) {
        binding.bottomSheetInclude.title.text = getText(stringResource)
    }

    override fun setSwipeButtonTitle(pickUpOrdersAmount: Int) {
        binding.scanButton.gone()
        binding.swipeButton.visible()
        // The count selects the plural form of trip_ready_to_go_plural. For example, 1 gives the
        // singular text and 3 gives the plural text with that number.
        binding.swipeButton.setButtonTitle(getPlural(
            R.plurals.trip_ready_to_go_plural,
            pickUpOrdersAmount
        ))
    }

    override fun setTitleWithBackButtonHandling(displayTripId: String) {
        setTitle(getString(R.string.new_trip_title, displayTripId))
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // The presenter is attached before the adapter exists, so it must not add rows
        // synchronously from attachView. It receives the view lifecycle rather than the fragment
        // lifecycle.
        presenter.attachView(this, viewLifecycle = viewLifecycleOwner.lifecycle)
        // Starts empty; rows appear only through the add methods that the presenter calls.
        flexibleAdapter = FlexibleAdapter(ArrayList())
        binding.swipeButton.enable()
        // The swipe and scan buttons call the same presenter method. Only one of them is visible
        // at a time, and clickWithDebounce damps repeated taps.
        binding.swipeButton.clickWithDebounce { presenter.onSwipedForNextScreen() }
        binding.scanButton.clickWithDebounce { presenter.onSwipedForNextScreen() }
        binding.orderList
                .apply {
                    adapter = flexibleAdapter
                    // Rows enter with the layout animation defined in
                    // layout_animation_from_bottom.
                    layoutAnimation = AnimationUtils.loadLayoutAnimation(
                        activity,
                        R.anim.layout_animation_from_bottom
                    )
                }
        binding.bottomSheetInclude.btnCallAssociate.clickWithDebounce { presenter.askForAssociateNumber() }
        binding.bottomSheetInclude.btnContactCustomer.clickWithDebounce {
            // The support number is read from resources here and passed to the presenter, which
            // chooses the next step.
            presenter.onContactCustomerClicked(getString(R.string.support_phone_number))
        }
        binding.bottomSheetInclude.btnArrivalInstructions.clickWithDebounce { presenter.onArrivalInstructionsClicked() }
        binding.bottomSheetInclude.btnCantPickup.clickWithDebounce { presenter.onCantPickupClicked() }
        // Runs after the buttons are wired. The two result listeners are registered with this
        // fragment as lifecycle owner, so they stop receiving results when it is destroyed.
        setBottomSheetBehavior()
        setOrdersToPickupFragmentListener()
        setupDriverPinAlreadyEnteredListener()
    }

    override fun showContactCustomerBottomSheet(
        contactInfo: ContactInfo,
        tripType: TripTemplateType,
        sourceScreen: SourceScreen
    ) {
        showBottomSheet(ContactCustomerBottomSheet.createInstance(
            contactInfo,
            tripType,
            sourceScreen
        ))
    }

    override fun showArrivalInstructions(instructionType: InstructionType) {
        showDialog(PickupSpotFragment.createInstance(instructionType))
    }

    override fun showArrivalInstructionsButton() {
        binding.bottomSheetInclude.btnArrivalInstructions.visible()
    }

    override fun showAlcoholLicenseInfo(storeName: String, alcoholLicense: String) =
            showBottomSheet(
                AlcoholLicenseBottomSheet.createInstance(
                    storeName = storeName,
                    license = alcoholLicense
                )
            )

    override fun showCallAssociateButton() {
        binding.bottomSheetInclude.btnCallAssociate.visible()
    }

    override fun showConfirmCancelTripBottomSheet(
        rejectActionType: RejectActionType,
        tripId: String,
        message: String,
        isReturn: Boolean,
        totalPriceValue: Double
    ) {
        // orderNotReady is fixed to false on this screen. The bottom sheet's completion lambda
        // sends the original message back through presenter.onCancelTripSuccess.
        CancelTripUIModel(
            tripId = tripId,
            rejectActionType = rejectActionType,
            orderNotReady = false,
            isEasyReturns = isReturn
        ).let {
            showBottomSheet(CancelTripBottomSheet.createInstance(cancelTripUIModel = it) {
                presenter.onCancelTripSuccess(message)
            })
        }
    }

    override fun showDriverCodeInfoBottomSheet() {
        showBottomSheet(DriverCodeInfoBottomSheet.createInstance())
    }

    override fun showDriverCodeView(driverCode: String, infoClickObserver: io.reactivex.subjects.Subject<Unit>) {
        flexibleAdapter.addItem(DriverCodeListItem(driverCode, infoClickObserver))
    }

    override fun showDriverPinAlreadyEnteredBottomSheet() {
        showBottomSheet(DriverPinAlreadyEnteredBottomSheet.createInstance())
    }

    override fun showError() {
        // The snackbar retry calls retrievePickStatus without a trip, unlike reloadPickStatus,
        // which passes the trip taken from a specific row.
        showSnackBar(binding.rootLayout, R.string.error_try_again) {
            presenter.retrievePickStatus()
        }
    }

    /**
     * This overload of showBottomSheet also receives the analytics manager and the trip, as
     * showPickUpTimeBottomSheet does.
     */
    override fun showLoadingProcessBottomSheet(trip: Trip) {
        showBottomSheet(
            bottomSheet = LoadingProcessBottomSheet.createInstance(),
            tripAnalyticsManager = tripAnalyticsManager,
            trip = trip
        )
    }

    override fun showOrderLineDetails(task: Task, showOrderlineWarning: Boolean) {
        with(task) {
            context?.let {
                // osn is packageIdentifier, or orderId when packageIdentifier is null. No activity
                // starts if the fragment has no context or createInstance returns null.
                OrderLineHostActivity.createInstance(
                    context = it,
                    taskId = id,
                    osn = packageIdentifier ?: orderId,
                    itemCount = itemCount,
                    dropOffBy = dropOffEtaFormatted(it),
                    showOrderlineWarning = showOrderlineWarning
                )?.let { intent -> startActivity(intent) }
            }
        }
    }

    override fun showParkingBayBottomSheet(
        tripId: String,
        storeId: String,
        parkingSpotList: List<ParkingBayNumber>,
        source: ParkingBayNumberCallerSource
    ) {
        showBottomSheet(ParkingNumberBottomSheet.createInstance(tripId, storeId, parkingSpotList, source))
    }

    override fun showPickUpTimeBottomSheet(trip: Trip) {
        showBottomSheet(
            bottomSheet = PickupTimeBottomSheet.createInstance(),
            tripAnalyticsManager = tripAnalyticsManager,
            trip = trip
        )
    }

    override fun showReturnPickupInstruction() {
        showBottomSheet(ReturnScanInstructionsBottomSheet.createInstance())
    }

    override fun updatePickStatusItemView(
        position: Int,
        lastUpdateTimestamp: Long,
        pickReadyStatus: TripPickReadyStatus,
        shouldShowDescription: Boolean
    ) {
        // Changes the existing row rather than replacing it. The status is written onto the trip
        // object held by any ITripPickReadyStatusListItem. The timestamp and description flag are
        // written only for OrdersToPickupPickReadyStatusListItem.
        with(flexibleAdapter.getItem(position)) {
            (this as? ITripPickReadyStatusListItem)?.trip?.tripPickReadyStatus = pickReadyStatus
            (this as? OrdersToPickupPickReadyStatusListItem)?.let {
                it.lastUpdateTimestamp = lastUpdateTimestamp
                it.showStatusViewDescription = shouldShowDescription
            }
        }
        // Needed because the fields above are changed in place: only this call makes the adapter
        // rebind that single row.
        flexibleAdapter.notifyItemChanged(position)
    }

    private fun registerBroadcastReceivers() {
        localBroadcastManager
                .registerReceiver(pickStatusRevceiver, IntentFilter("NOTIFICATION_PICK_STATUS"))
    }

    private fun setBottomSheetBehavior() {
        // BottomSheetBehavior.from throws IllegalArgumentException unless the sheet root is a
        // direct child of a CoordinatorLayout that has a BottomSheetBehavior.
        BottomSheetBehavior.from<View>(binding.bottomSheetInclude.root)
                .apply {
                    addBottomSheetCallback(bottomSheetCallback)
                    // Touch handling reports expand and collapse to the presenter in addition to
                    // the reports from bottomSheetCallback, so the presenter can be told about the
                    // same change more than once.
                    setOnTouchCollapseBehavior(
                        binding.bottomSheetInclude.root,
                        behavior = this,
                        onExpand = { presenter.onBtmSheetSwiped(isClosing = false) },
                        onCollapse = { presenter.onBtmSheetSwiped(isClosing = true) }
                    )
                }.also {
                    otherOptionBottomSheetBehavior = it
                }
    }

    private fun setOrdersToPickupFragmentListener() {
        // A result bundle without "parkingBayResultData" emits nothing; otherwise the string goes
        // to every subscriber of parkBayNumberSelected.
        childFragmentManager.setFragmentResultListener("parkingBayRequestKey", this) { _, bundle ->
            bundle.getString("parkingBayResultData")?.let {
                parkBayNumberSelected.onNext(it)
            }
        }
    }

    /**
     * The result bundle is ignored; any result under this key triggers
     * presenter.onDriverPinAlreadyEntered.
     */
    private fun setupDriverPinAlreadyEnteredListener() {
        childFragmentManager.setFragmentResultListener(
            "driverPinAlreadyEnteredKey",
            this
        ) { _, _ ->
            presenter.onDriverPinAlreadyEntered()
        }
    }

    private fun unRegisterBroadcastReceivers() {
        localBroadcastManager.unregisterReceiver(pickStatusRevceiver)
    }

    /**
     * Only a success handler is given: the presenter starts the delivery with the location it
     * receives.
     */
    override fun askForLocation(trip: Trip) {
        retrieveLastLocation(
            success = { location -> presenter.startDelivery(location) },
            trip = trip
        )
    }
}
