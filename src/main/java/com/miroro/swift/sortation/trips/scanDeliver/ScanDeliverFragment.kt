package com.miroro.swift.sortation.trips.scanDeliver

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.databinding.SortationScanUnloadContainerBinding
import com.miroro.sparkdriver.extensions.SnackBar
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.collapseBottomSheet
import com.miroro.sparkdriver.extensions.expandBottomSheet
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.invisible
import com.miroro.sparkdriver.extensions.setOnTouchCollapseBehavior
import com.miroro.sparkdriver.extensions.showErrorSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.model.TripType
import com.miroro.swift.sortation.trips.BarcodeScannerFragment
import com.miroro.swift.sortation.trips.CameraPermissionManager
import com.miroro.swift.sortation.trips.Utils
import com.miroro.swift.sortation.trips.doorScan.IncorrectErrorBottomSheet
import com.miroro.swift.sortation.trips.doorScan.InsertCodeActivity
import com.miroro.swift.sortation.trips.scanDeliver.ui.DeliveryTaskItem
import com.miroro.swift.sortation.trips.scanLoadContainer.MissingContainerBottomSheet
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanAndLoadInstructionBottomSheet
import com.miroro.swift.sortation.trips.scanLoadContainer.ui.OrderLineListItem
import com.miroro.swift.sortation.trips.sortcenter.SortCenterActivity
import com.miroro.swift.sortation.trips.tripReport.TripReportActivity
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * The fragment listens for callbacks from all three bottom sheets it creates. Each callback clears
 * its cached sheet, so the next request builds a new one.
 */
class ScanDeliverFragment : BarcodeScannerFragment<SortationScanUnloadContainerBinding>(), IScanDeliver, MissingContainerBottomSheet.MissingContainerListener,
    IncorrectErrorBottomSheet.StartBarcodeScanListener, ScanAndLoadInstructionBottomSheet.ScanLoadInstructionListener {

    lateinit var presenter: ScanDeliverPresenter

    companion object {

        private const val STOP_ID = "STOP_ID"

        /**
         * This function creates a fragment and supplies with required arguments
         * @param stopId - Stop ID
         */
        fun getFragment(stopId: String = ""): Fragment {
            // "" is still a String, so a fragment built without a stop id passes
            // hasNecessaryArguments and hands the presenter an empty stop id.
            return ScanDeliverFragment().withArgs { putSerializable(STOP_ID, stopId) }
        }
    }

    private var otherOptionBottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var missingContainerBottomSheet: MissingContainerBottomSheet? = null
    private var incorrectErrorBottomSheet: IncorrectErrorBottomSheet? = null
    private var scanInstrBtmSheet: ScanAndLoadInstructionBottomSheet? = null

    private lateinit var adapter: FlexibleAdapter<IFlexible<*>>
    private lateinit var errorSnackBar: Snackbar

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SortationScanUnloadContainerBinding {
        // attachToParent is ignored and always passed as false, because the fragment's container
        // attaches the returned view itself.
        return SortationScanUnloadContainerBinding.inflate(inflater, parent, false)
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        setupUI()
        setUpState(savedInstanceState)
    }

    /**
     * The torch is switched off while the detector is still running, and super.onPause runs last.
     * onResume mirrors this by calling super first and restoring the driver's torch choice only
     * after the detector has started.
     */
    override fun onPause() {
        changeTorchLightState(false)
        stopDetector()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        startDetector()
        presenter.toggleTorchState(presenter.isTorchSelected)
    }

    override fun onDestroyView() {
        // The behavior is obtained from a view in this binding. Dropping it here keeps the
        // destroyed view hierarchy from being retained, and later collapse/expand calls become
        // no-ops through the safe calls.
        otherOptionBottomSheetBehavior = null
        super.onDestroyView()
    }

    /**
     * This function prepares the adapter to display the items ([OrderLineListItem]) in the container list
     */
    private fun prepareAdapter() {
        // FlexibleAdapter responsible for rendering list in container list view.
        adapter = FlexibleAdapter(mutableListOf())
        binding.stopListItem.containerListView.adapter = adapter
    }

    /**
     * This function prepares the adapter to display the stop items ([DeliveryTaskItem]) in the stop list
     */
    private fun prepareAdapterForStops() {
        // FlexibleAdapter responsible for rendering list in stop list view.
        adapter = FlexibleAdapter(mutableListOf())
        // This replaces the adapter that prepareAdapter created. From now on, showContainerList
        // and showStopList both feed sortationStopList.
        binding.sortationStopList.adapter = adapter
        binding.sortationStopList.setLayoutManager(LinearLayoutManager(activity))
    }

    /**
     * This hides the location header and the first container header
     * and shows the common container header
     */
    private fun removeLocationLabel() = with(binding.stopListItem) {
        locationHeaderView.gone()
        containerHeaderView1.gone()
        containerHeaderView2.visible()
    }

    /**
     * This is called when more info is clicked to expand the container list
     */
    private fun expandContainerListView() = with(binding.stopListItem) {
        // Setting this flag stops later calls to setScanMasterCodeInstructions from collapsing the
        // list again.
        presenter.showExpandedList = true
        moreInfoGroup.visible()
        moreInfo.gone()
    }

    /**
     * This function prepares the UI views required to display the stop list
     */
    override fun prepareViewsVisibility() {
        with(binding) {
            stopListItem.root.gone()
            stopListItemNestedScrollView.gone()
            sortationStopList.visible()
            sortationStopListNestedScrollView.visible()
            scanDeliverMoreOptionsBottomSheet.root.visible()
            moreOptionsBtmSheet.root.gone()
            prepareAdapterForStops()
            activity?.setBackButtonAsCloseIcon()
        }
    }

    /**
     * This function sets up the toolbar, the container list, the click listeners
     * and the bottom sheet for other options
     */
    private fun setupUI() {
        setBackButtonAsArrow()
        setTitle(R.string.scan_to_deliver)
        prepareAdapter()
        // Open Camera permissions screen if no permission has been granted
        binding.allowCameraPermissionLayout.allowCameraPermission.clickWithDebounce {
            CameraPermissionManager.requestCameraPermission(this)
        }

        // Passing true asks the presenter to reload the trip. hideRefresh clears the spinner
        // afterwards.
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.loadTrip(true) }
        binding.swipeRefreshLayout.setColorSchemeColors(
            *resources.getIntArray(R.array.swipe_refresh_colors)
        )

        binding.moreOptionsBtmSheet.btnInsertCode.clickWithDebounce {
            otherOptionBottomSheetBehavior?.collapseBottomSheet()
            launchInsertCodeManually()
        }
        binding.scanDeliverMoreOptionsBottomSheet.btnInsertCodeManual.clickWithDebounce {
            otherOptionBottomSheetBehavior?.collapseBottomSheet()
            launchInsertCodeManually()
        }

        // The presenter is told first. The sheet is then collapsed and the detector stopped, so no
        // scan arrives while the stop is being completed.
        binding.moreOptionsBtmSheet.btnProceed.clickWithDebounce {
            presenter.handleProceedToCheckout()
            otherOptionBottomSheetBehavior?.collapseBottomSheet()
            stopDetector()
        }

        binding.scanDeliverMoreOptionsBottomSheet.btnCompleteTrip.clickWithDebounce {
            presenter.handleCompleteTrip()
            otherOptionBottomSheetBehavior?.collapseBottomSheet()
            stopDetector()
        }

        // This binds otherOptionBottomSheetBehavior to moreOptionsBtmSheet.
        // setupBottomSheetToCompleteTrip may later rebind it to the trip sheet.
        setupOtherOptionsBottomSheet()

        binding.barcodeScannerLayout.torchIcon.clickWithDebounce {
            presenter.invertTorchBehavior()
        }

        removeLocationLabel()
    }

    /**
     * This checks that the stop id is passed
     * via the arguments bundle to render the UI required
     */
    private fun hasNecessaryArguments() =
        arguments != null && arguments?.getSerializable(STOP_ID) is String

    /**
     * This function attaches the presenter and passes it the stop id after ensuring all the
     * necessary arguments are passed to the bundle
     *
     * Otherwise, it logs an error message
     */
    private fun setUpState(savedInstanceState: Bundle?) {
        if (hasNecessaryArguments()) {
            // The presenter is attached before stopId is set, and stopId is set before initialize,
            // which may already rely on both. Without arguments, none of this happens and the
            // presenter stays unattached.
            presenter.attachView(this, viewLifecycleOwner.lifecycle)
            presenter.stopId = arguments?.getSerializable(STOP_ID) as String
            presenter.initialize(savedInstanceState)
        } else {
            logger.printLog(
                "ScanDeliverFragment",
                "Pass all the necessary arguments to $this"
            )
        }
    }

    /**
     * This function instantiates and sets ups the bottom sheet for other options
     * with the button to Complete Stop
     */
    private fun setupOtherOptionsBottomSheet() = with(binding) {
        // Instantiate bottom sheet attached to "other options" button.
        val bottomSheet = moreOptionsBtmSheet.root
        otherOptionBottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheet).apply {
            setOnTouchCollapseBehavior(bottomSheet, this)
        }

        moreOptionsBtmSheet.btnProceed.setButtonTitle(R.string.complete_stop)
    }

    /**
     * This function shows the bottom sheet for missing containers.
     * @param missingContainerCount Count of total missing containers.
     * @param tripType Type of the trip, which decides the message shown.
     */
    private fun showMissingContainerBottomSheet(missingContainerCount: Int, tripType: TripType) {
        val messageId: Int = when(tripType) {
            TripType.DDU_SC -> R.string.missing_container_ddu_sc_instructions
            else -> R.string.missing_container_unload_msg
        }
        // A cached sheet keeps the count and message from when it was created. It is only reshown,
        // if hidden, until onGoBack or onGoForward clears it.
        if (missingContainerBottomSheet != null) {
            missingContainerBottomSheet?.let {
                if (!it.isVisible) showBottomSheet(it)
            }
        } else {
            missingContainerBottomSheet = MissingContainerBottomSheet.createInstance(true, messageId, missingContainerCount, this, tripType)
            missingContainerBottomSheet?.let {
                showBottomSheet(it)
            }
        }
    }

    private fun launchInsertCodeManually() {
        activity?.let {
            // The manual entry screen opens with an empty initial code. If the fragment is
            // detached, nothing is launched.
            insertCodeActivityResultLauncher.launch(InsertCodeActivity.createInstance(
                it,
                ""
            ))
        }
    }

    private val insertCodeActivityResultLauncher: ActivityResultLauncher<Intent> =
        onActivityOkResult(this) { result ->
            result.data?.getStringExtra("codeExtra")?.let {
                stopCamera()
                presenter.validateScanBasedOnTripType(it)
            }
        }

    /**
     * This sets the state of the torch icon
     */
    override fun setTorchIconState(isTorchSelected: Boolean) {
        binding.barcodeScannerLayout.torchIcon.isSelected = isTorchSelected
    }

    /**
     * This function refreshes the container list after a successful scan
     */
    override fun updateContainerListWithSuccessfulScan() {
        // The whole list is redrawn because the presenter changes items in place rather than
        // supplying a new list.
        adapter.notifyDataSetChanged()
    }

    /**
     * This function shows the list of container details for a stop
     * @param orderLineList List of container details for a drop within a stop
     */
    override fun showContainerList(orderLineList: List<OrderLineListItem>) {
        adapter.updateDataSet(orderLineList)
    }

    /**
     * This function updates the Scanned Container Number View with
     * scannedCount of Total Container being scanned
     * @param scannedCount Number of containers scanned so far.
     * @param totalCount Max number of containers to be scanned.
     */
    override fun showContainerCount(scannedCount: Int, totalCount: Int) {
        binding.stopListItem.scannedContainerNumberView.text =
            getString(R.string.scanned_container_count, scannedCount, totalCount)
    }

    /**
     * This shows the list of stops
     * @param taskListItem Stops along with their details
     */
    override fun showStopList(taskListItem: List<DeliveryTaskItem>) {
        adapter.updateDataSet(taskListItem)
    }

    /**
     * Launch camera to scan only when permission is already provided
     */
    override fun launchCameraToScan() {
        launchScanIfAllowed()
    }

    /**
     * @param handleTorch - If needed to set the torch
     */
    private fun launchScanIfAllowed(handleTorch: Boolean = false) {
        activity?.let {
            // Without camera permission this does nothing. The allow-permission button is then the
            // only way forward.
            if (CameraPermissionManager.hasCameraPermission(it)) {
                launchBarcodeScan()
                // After a relaunch, the torch is put back to the state the presenter remembers.
                if (handleTorch) changeTorchLightState(presenter.isTorchSelected)
            }
        }
    }

    /**
     * This function updates the Total Scanned Container Number View with
     * scannedCount of Total Container being scanned
     * @param scannedCount Number of total containers scanned.
     * @param totalCount Max number of containers to be scanned.
     */
    override fun showTotalScannedContainerCount(scannedCount: Int, totalCount: Int) {
        binding.totalScannedContainerNumberView.text =
            getString(R.string.scanned_container_count, scannedCount, totalCount)
    }

    /**
     * This function shows information regarding the stop - number and location
     * @param dropNumber Number of the stop
     * @param address Address of the stop
     */
    override fun showStopInfo(dropNumber: String, address: String) {
        binding.stopListItem.stopNumberView.text =
            getString(R.string.stop_number_heading, dropNumber)
        binding.stopListItem.stopLocationView.text = address
    }

    /*
    On Scan Logic: Trip Type Based Views and Actions
     */

    /**
     * If **Network Error** bubbles up, then, raise snackbar
     * based on [networkError]
     * @param networkError Network Status while completing stop
     */
    override fun showNetworkErrorSnackBar(networkError: Boolean) {
        // The button is reset before the message so the user can retry completing the stop.
        binding.moreOptionsBtmSheet.btnProceed.resetButtonState()
        val message = when (networkError) {
            true -> getString(R.string.network_error)
            false -> getString(R.string.generic_delivery_error)
        }
        // A true value shows the network message, and false shows the generic delivery error.
        showErrorSnackBar(binding.swipeRefreshLayout, message, R.color.sw_dark_red)
    }

    /**
     * Navigates back to Trip In Progress
     */
    override fun navigateToTripInProgress() {
        activity?.onBackPressed()
    }

    /**
     * Navigates to Review Stops screen
     */
    override fun navigateToReviewStops() {
        activity?.navigateToReviewStopFragment()
    }

    /**
     * Navigates to Trip Report and closes the current activity
     */
    override fun completeTrip(trip: SortationTrip) {
        activity?.let {
            startActivity(TripReportActivity.createInstance(it, trip))
            it.finish()
        }
    }

    override fun handleCompleteTrip(trip: SortationTrip) {
        activity?.let {
            startActivity(TripReportActivity.createInstance(it, trip))
            it.finish()
        }
    }

    /**
     * This function displays instructions to scan a master barcode and collapses
     * the container list unless it has been expanded
     */
    override fun setScanMasterCodeInstructions() {
        binding.masterBarcodeScanInstructionView.visible()
        // The collapsed summary is shown only if the user has not already expanded the list.
        if (!presenter.showExpandedList) {
            binding.stopListItem.moreInfoGroup.gone()
            binding.stopListItem.moreInfo.visible()
        }
        // This listener is reattached on every call, replacing the previous one.
        binding.stopListItem.moreInfo.clickWithDebounce {
            expandContainerListView()
        }
    }

    /**
     * This function shows the instructions and the view for total container count
     */
    override fun setScanTotalContainerCountInstructions() {
        binding.containerCountInstructionView.visible()
        binding.totalScannedContainerNumberView.visible()
    }

    private fun showErrorSnackBar(errorTripType: TripType) {
        val errorMsg = when (errorTripType) {
            TripType.DDU_SC -> R.string.barcode_not_assigned_to_trip
            else -> R.string.container_not_assigned_to_this_stop
        }

        // The snackbar is LENGTH_INDEFINITE, so it stays until hideScanError dismisses it. The
        // field holds only the most recent snackbar.
        errorSnackBar = SnackBar.make(
            binding.root,
            getString(errorMsg),
            Snackbar.LENGTH_INDEFINITE,
            R.color.sw_dark_red
        )
        errorSnackBar.show()
    }

    private fun showScanStatusIcon(isValidScan: Boolean, statusBackgroundColor: Int) {
        val iconToShow: ImageView = binding.barcodeScannerLayout.scanStatusIcon
        iconToShow.visible()

        if (isValidScan) {
            iconToShow.setImageResource(R.drawable.ic_tick_white_128)
        } else {
            iconToShow.setImageResource(R.drawable.ic_cross_white_128)
        }

        binding.barcodeScannerLayout.scanStatusBackgroundLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                statusBackgroundColor
            )
        )
    }

    override fun setScanTipVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so the tip takes no space when hidden.
        binding.barcodeScannerLayout.scannerTipText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun resetCompleteStopButton() {
        binding.moreOptionsBtmSheet.btnProceed.resetButtonState()
    }

    override fun resetCompleteTripButton() {
        binding.scanDeliverMoreOptionsBottomSheet.btnCompleteTrip.resetButtonState()
    }

    /**
     * This is displayed if scan is not successful and show an error snackbar
     */
    override fun showScanError(tripType: TripType) {
        showScanStatusIcon(isValidScan = false, R.color.scan_failure_59)
        showErrorSnackBar(tripType)
        // setBarcodeValue stopped the detector before validation, so it is restarted here to
        // accept the next scan.
        startDetector()
    }

    override fun showDuplicateScanError() {
        showScanStatusIcon(isValidScan = false, R.color.scan_failure_59)
        showDuplicateErrorSnackBar()
        startDetector()
    }

    /**
     * This hides the scan error status and snackbar and launches the scanner again
     */
    override fun hideScanError() {
        hideScanStatus()
        // This requires that showScanError or showDuplicateScanError ran first. Otherwise the
        // lateinit errorSnackBar is uninitialised and this throws.
        errorSnackBar.dismiss()
        launchScanIfAllowed(true)
    }

    /**
     * This is displayed if the scan is successful
     */
    override fun showScanSuccessful() {
        showScanStatusIcon(isValidScan = true, R.color.scan_success_59)
        // This requires the fragment to be attached. A null activity makes the cast
        // throw.
        Utils.playScanSuccessAudioFeedback(activity as SortCenterActivity)
        startDetector()
    }

    /**
     * This is called to remove success scan icon
     */
    override fun hideScanSuccess() {
        hideScanStatus()
    }

    private fun hideScanStatus() {
        // INVISIBLE keeps the icon's space in the layout so the scanner view does not shift.
        binding.barcodeScannerLayout.scanStatusIcon.invisible()
        binding.barcodeScannerLayout.scanStatusBackgroundLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
    }

    override fun stopCamera() {
        stopDetector()
    }

    private fun showDuplicateErrorSnackBar() {
        errorSnackBar = SnackBar.make(
            binding.root,
            getString(R.string.container_already_delivered),
            Snackbar.LENGTH_INDEFINITE,
            R.color.sw_dark_red
        )
        errorSnackBar.show()
    }

    override fun showUpdateStatusErrorSheet() {
        // The same cached-sheet rule applies here: onIncorrectDoorConfirmation clears it.
        if (incorrectErrorBottomSheet != null) {
            incorrectErrorBottomSheet?.let {
                if (!it.isVisible) showBottomSheet(it)
            }
        } else {
            incorrectErrorBottomSheet = IncorrectErrorBottomSheet.createInstance(this)
            incorrectErrorBottomSheet?.let {
                showBottomSheet(it)
            }
        }
    }

    override fun onIncorrectDoorConfirmation() {
        incorrectErrorBottomSheet = null
        launchScanIfAllowed(true)
    }

    override fun showScanDeliverInstructions() {
        if (scanInstrBtmSheet != null) {
            scanInstrBtmSheet?.let {
                if (!it.isVisible) showBottomSheet(it)
            }
        } else {
            scanInstrBtmSheet =
                ScanAndLoadInstructionBottomSheet.createInstance(this, R.string.scan_and_deliver_instr_title, R.string.scan_and_deliver_container_instruction)
            scanInstrBtmSheet?.let {
                showBottomSheet(it)
            }
        }
    }

    override fun launchMasterBarcodeScanInstructions() {
        // This shares scanInstrBtmSheet with showScanDeliverInstructions. A sheet that is still
        // visible is left as it is; otherwise a new sheet with the master barcode texts replaces
        // the cached one.
        if (scanInstrBtmSheet?.isVisible == true) {
            scanInstrBtmSheet?.let {
                if (!it.isVisible) showBottomSheet(it)
            }
        } else {
            scanInstrBtmSheet =
                ScanAndLoadInstructionBottomSheet.createInstance(this, R.string.scan_to_complete_delivery, R.string.scan_master_barcode_message)
            scanInstrBtmSheet?.let {
                showBottomSheet(it)
            }
        }
    }

    override fun onGoBack() {
        // The sheet is forgotten so the next missing-container check builds one with the current
        // count.
        missingContainerBottomSheet = null
        // The button is reset so Complete Stop can be pressed again after going back.
        binding.moreOptionsBtmSheet.btnProceed.resetButtonState()
        launchScanIfAllowed()
    }

    override fun onGoForward(tripType: String?) {
        missingContainerBottomSheet = null
        // The sheet reports the trip type as a string, which is compared against the DDU_SC name.
        if (tripType == "DDU_SC") {
            presenter.proceedMissingContainerFlow()
        } else {
            // Passing true continues completing the stop despite the missing containers.
            presenter.checkAndProceedToCompleteStop(true)
        }
    }

    override fun launchOtherOptions() {
        otherOptionBottomSheetBehavior?.expandBottomSheet()
    }

    override fun setBarcodeValue(barcode: String) {
        // The detector is stopped so no further barcode arrives while this one is validated. The
        // show* result methods restart it.
        stopCamera()
        presenter.validateScanBasedOnTripType(barcode)
    }

    override fun setInsertManuallyBtnState(visible: Boolean) {
        binding.moreOptionsBtmSheet.btnInsertCode.visibility = if(visible) View.VISIBLE else View.GONE
    }

    override fun setupBottomSheetToCompleteTrip() {
        val bottomSheet = binding.scanDeliverMoreOptionsBottomSheet.root
        // This rebinds the shared behavior to the complete-trip sheet. After this,
        // launchOtherOptions and the collapse calls act on this sheet instead of
        // moreOptionsBtmSheet.
        otherOptionBottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheet).apply {
            setOnTouchCollapseBehavior(bottomSheet, this)
        }
    }

    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.gone()
    }

    override fun showMissingContainerView(missingContainerCount: Int, tripType: TripType) {
        showMissingContainerBottomSheet(missingContainerCount, tripType)
    }

    override fun onScannerInitialized() {
        // The permission layout is hidden with INVISIBLE, not GONE, so the scanner layout keeps
        // its position.
        binding.allowCameraPermissionLayout.root.invisible()
        binding.barcodeScannerLayout.root.visible()
        presenter.setScanTipVisibility()
    }

    override fun onInstructionOkButtonClicked() {
        scanInstrBtmSheet = null
        launchCameraToScan()
    }

    override fun hideRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes after super, into the same bundle that setUpState later passes to
        // presenter.initialize.
        presenter.onSaveInstanceState(outState)
    }
}
