/*
 * Runs the scan-and-load screen of a sortation trip. Each container label, whether scanned by the
 * camera or typed in manually, goes to ScanLoadPresenter, which answers through the IScanLoadView
 * methods below to update counts, lists, scan status and several bottom sheets. setupView attaches
 * the presenter and creates both list adapters before initialize runs, then attaches one of them
 * depending on the OPEN_FOR_PICKUP_FLOW argument. Each bottom sheet is kept in a nullable field
 * that its listener callback clears before scanning restarts. The detector starts in onResume and
 * stops in onPause, on proceed, on presenter request and in onDestroyView.
 */
package com.miroro.swift.sortation.trips.scanLoadContainer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.SortationTripAnalyticsManager
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.databinding.SortationScanLoadContainerBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.collapseBottomSheet
import com.miroro.sparkdriver.extensions.getStringValue
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.invisible
import com.miroro.sparkdriver.extensions.setOnTouchCollapseBehavior
import com.miroro.sparkdriver.extensions.showErrorSnackBar
import com.miroro.sparkdriver.extensions.snack
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.extensions.SnackBar
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.model.TripType
import com.miroro.swift.sortation.trips.BarcodeScannerFragment
import com.miroro.swift.sortation.trips.CameraPermissionManager
import com.miroro.swift.sortation.trips.Utils
import com.miroro.swift.sortation.trips.doorScan.IncorrectErrorBottomSheet
import com.miroro.swift.sortation.trips.doorScan.InsertCodeActivity
import com.miroro.swift.sortation.trips.scanLoadContainer.checkout.CheckoutInstructionsBottomSheet
import com.miroro.swift.sortation.trips.scanLoadContainer.ui.LoadingTaskItem
import com.miroro.swift.sortation.trips.scanLoadContainer.ui.TaskListItem
import com.miroro.swift.sortation.trips.sortcenter.SortCenterActivity
import eu.davidea.flexibleadapter.FlexibleAdapter
import javax.inject.Inject

/**
 * Implements the presenter's view contract and the callback interfaces of five bottom sheets,
 * passing itself as the listener when each sheet is created, so sheet buttons land in the on...
 * methods further down.
 */
class ScanLoadFragment : BarcodeScannerFragment<SortationScanLoadContainerBinding>(), IScanLoadView,
    LoadScannedContainerBottomSheet.ScanSuccessfulListener,
    MissingContainerBottomSheet.MissingContainerListener,
    CheckoutInstructionsBottomSheet.CheckoutInstructionListener,
    IncorrectErrorBottomSheet.StartBarcodeScanListener,
    ScanAndLoadInstructionBottomSheet.ScanLoadInstructionListener {

    /**
     * Filled by inject() through the application component; nearly every other method calls into
     * it.
     */
    @Inject
    lateinit var presenter: ScanLoadPresenter

    /**
     * Backs the list in the normal trip flow, while loadAdapter backs it in the pickup flow; both
     * are always created so showStopList and showLoadList never touch an uninitialised property.
     */
    private lateinit var adapter: FlexibleAdapter<TaskListItem>
    /**
     * Null means no sheet has been built yet, or the last one finished through its listener; a
     * cached sheet is shown again only when it is not already visible, so repeated presenter calls
     * do not stack copies.
     */
    private var instructionsBottomSheet: CheckoutInstructionsBottomSheet? = null
    private var missingContainerBottomSheet: MissingContainerBottomSheet? = null
    private var loadInstrBottomSheet: LoadScannedContainerBottomSheet? = null
    private var incorrectErrorBottomSheet: IncorrectErrorBottomSheet? = null
    /**
     * Assigned in setupOtherOptionsBottomSheet and cleared in onDestroyView so it does not outlive
     * the view it wraps.
     */
    private var otherOptionBottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var scanInstructionBottomSheet: ScanAndLoadInstructionBottomSheet? = null

    /**
     * Assigned only in showErrorSnackBar, so hideScanError expects showScanError to have run
     * first.
     */
    private lateinit var errorSnackBar: Snackbar

    private lateinit var loadAdapter: FlexibleAdapter<LoadingTaskItem>

    /**
     * Created as a property initializer so the launcher exists before the fragment starts, which
     * the Activity Result API requires of registration.
     */
    private val insertCodeActivityResultLauncher: ActivityResultLauncher<Intent> =
        onActivityOkResult(this) {
            // The typed code comes back under "codeExtra"; if the data or the extra is missing,
            // neither the container check nor the analytics event runs. Otherwise it takes the
            // same presenter check as a camera scan in setBarcodeValue.
            it.data?.getStringExtra("codeExtra")?.let {code->
                presenter.checkIfCorrectContainerScanned(code)
                analyticsManager.manuallyEnteredContainerLabel(presenter.trip, code)
            }
        }


    @Inject
    internal lateinit var analyticsManager: SortationTripAnalyticsManager

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): SortationScanLoadContainerBinding {
        // attachToParent is ignored and false is always passed, since the fragment manager adds
        // the returned view to its container itself.
        return SortationScanLoadContainerBinding.inflate(inflater, parent, false)
    }


    override fun setupView(savedInstanceState: Bundle?) {
        // Attached before initialize so any view callback the presenter makes while initialising
        // reaches this fragment.
        presenter.attachView(this, lifecycle)
        loadAdapter = FlexibleAdapter(mutableListOf())
        adapter = FlexibleAdapter(mutableListOf())
        // removeContainer is handed over as a callback, letting the presenter open the
        // edit-container screen for a stop id.
        presenter.initialize(savedInstanceState, this::removeContainer)
        setTitle(R.string.scan_and_load)
        // Chooses which adapter the list shows and how the back button looks, from the fragment
        // arguments.
        updateUiBasedOnTripType()
        binding.allowCameraPermissionLayout.allowCameraPermission.clickWithDebounce {
            CameraPermissionManager.requestCameraPermission(this)
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh reloads the trip; the spinner stops when the presenter calls
            // hideRefresh.
            presenter.loadTrip(true)
        }
        // The colour array is spread because setColorSchemeColors takes a vararg of ints.
        binding.swipeRefreshLayout.setColorSchemeColors(
            *resources.getIntArray(
                R.array.swipe_refresh_colors
            )
        )
        binding.moreOptionsBtmSheet.btnInsertCode.clickWithDebounce {
            // The options sheet is collapsed before the manual-entry screen opens.
            otherOptionBottomSheetBehavior?.collapseBottomSheet()
            launchInsertCodeManually()
        }

        binding.moreOptionsBtmSheet.btnProceed.clickWithDebounce {
            // The detector stops so no scan is handled during checkout; scanning resumes through
            // onGoForward, onGoBack or hideCheckoutReviewView.
            presenter.handleProceedToCheckout()
            otherOptionBottomSheetBehavior?.collapseBottomSheet()
            stopDetector()
        }
        setupOtherOptionsBottomSheet()
        binding.barcodeScannerLayout.torchIcon.clickWithDebounce {
            presenter.invertTorchBehavior()
        }
    }

    /**
     * Undoes showScanStatusIcon by hiding the tick or cross and making the overlay transparent.
     */
    private fun hideScanStatus() {
        binding.barcodeScannerLayout.scanStatusIcon.invisible()
        binding.barcodeScannerLayout.scanStatusBackgroundLayout.setBackgroundColor(
            ContextCompat.getColor(requireContext(), android.R.color.transparent)
        )
    }

    /**
     * The presenter saves its own state here and reads it back from the bundle passed to
     * initialize.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveInstanceState(outState)
    }

    /**
     * A missing arguments bundle or key gives false, so a fragment built without getFragment uses
     * the normal trip flow.
     */
    private fun isOpenForPickupFLow(): Boolean {
        return arguments?.getBoolean("OPEN_FOR_PICKUP_FLOW", false) ?: false
    }

    private fun updateUiBasedOnTripType() {
        // Pickup flow: the stop id comes from the arguments, the back button becomes an arrow and
        // the list uses loadAdapter; otherwise the list uses adapter and the back button is a
        // close icon.
        if (isOpenForPickupFLow()) {
            arguments?.let {
                presenter.stopId = it.getStringValue("STOP_ID")
            }
            setBackButtonAsArrow()
            preparePickupAdapter()
        } else {
            prepareAdapter()
            setBackButtonAsCloseIcon()
        }
    }


    companion object {
        /**
         * Always sets the pickup-flow flag together with the stop id that updateUiBasedOnTripType
         * reads back.
         */
        fun getFragment(stopId: String): Fragment = ScanLoadFragment().withArgs {
            putString("STOP_ID", stopId)
            putBoolean("OPEN_FOR_PICKUP_FLOW", true)
        }
    }


    private fun launchInsertCodeManually() {
        activity?.let {
            // Does nothing while the fragment is not attached to an activity.
            insertCodeActivityResultLauncher.launch(InsertCodeActivity.createInstance(it, ""))
        }
    }

    /**
     * The this@ScanLoadFragment qualifier is needed because, inside with(recycler view), a plain
     * adapter would be the view's own property.
     */
    private fun prepareAdapter() = with(binding.sortationStopList) {
        adapter = this@ScanLoadFragment.adapter
    }

    private fun preparePickupAdapter() = with(binding.sortationStopList) {
        adapter = loadAdapter
    }

    fun removeContainer(stopId: String) {
        // Does nothing when the fragment is detached.
        activity?.navigateToEditContainer(stopId)
    }

    private fun setupOtherOptionsBottomSheet() {
        otherOptionBottomSheetBehavior =
            BottomSheetBehavior.from(binding.moreOptionsBtmSheet.root)
        // The behaviour is non-null here because it was assigned on the line above.
        binding.moreOptionsBtmSheet.root.setOnTouchCollapseBehavior(
            otherOptionBottomSheetBehavior!!
        )
    }

    override fun setTorchIconState() {
        // Keeps the torch icon's selected state in step with the presenter's torch flag.
        binding.barcodeScannerLayout.torchIcon.isSelected = presenter.isTorchSelected()
    }

    /**
     * The camera is ready, so the permission prompt is swapped for the scanner view.
     */
    override fun onScannerInitialized() {
        binding.allowCameraPermissionLayout.root.invisible()
        binding.barcodeScannerLayout.root.visible()
        presenter.setScanTipVisibility()
    }

    /**
     * A failed scan shows a cross on the failure colour plus a snackbar, then restarts the
     * detector for the next attempt.
     */
    override fun showScanError(tripType: TripType) {
        showScanStatusIcon(false, R.color.scan_failure_59)
        showErrorSnackBar(tripType)
        startDetector()
    }

    override fun showScanSuccessful() {
        showScanStatusIcon(true, R.color.scan_success_59)
        // The cast requires the host activity to be a SortCenterActivity.
        Utils.playScanSuccessAudioFeedback(activity as SortCenterActivity)
        startDetector()
    }

    /**
     * For example, count 3 and totalCount 10 are both passed into scanned_container_count.
     */
    override fun updateTotalScannedContainerCount(
        count: Int,
        totalCount: Int
    ) {
        binding.totalContainersScannedView.text =
            getString(R.string.scanned_container_count, count, totalCount)
    }

    /**
     * Pickup-flow heading; zero shows the no_container text, while 4, for example, is formatted
     * into scanned_container_value.
     */
    override fun updateTotalLoadContainerCount(totalCount: Int) {
        binding.totalContainersScannedHeadingView.setText(R.string.scanned_container_for_the_stop)
        if (totalCount == 0) {
            binding.totalContainersScannedView.text = getString(R.string.no_container)
        } else {
            binding.totalContainersScannedView.text =
                getString(R.string.scanned_container_value, totalCount)
        }
    }

    override fun setProceedToCheckOut() {
        binding.moreOptionsBtmSheet.btnProceed.setButtonTitle(getString(R.string.proceed_checkout))
    }

    override fun setCompleteStopText() {
        binding.moreOptionsBtmSheet.btnProceed.setButtonTitle(getString(R.string.complete_stop))
    }

    /**
     * Only adapter is updated; it shows on screen only in the normal flow.
     */
    override fun showStopList(stopItemList: List<TaskListItem>) {
        adapter.updateDataSet(stopItemList)
    }

    /**
     * Only loadAdapter is updated; it shows on screen only in the pickup flow.
     */
    override fun showLoadList(stopItemList: List<LoadingTaskItem>) {
        loadAdapter.updateDataSet(stopItemList)
    }

    /**
     * A cached sheet that is already visible is left alone. If createInstance returns null the
     * field stays null, so the next call tries to create the sheet again.
     */
    override fun showCheckoutReviewView(tripId: String) {
        instructionsBottomSheet?.run {
            if (!isVisible) {
                showBottomSheet(this)
            }
        } ?: kotlin.run {
            instructionsBottomSheet = CheckoutInstructionsBottomSheet.createInstance(
                this,
                R.string.checkout_review,
                R.string.head_to_checkout_desk
            )?.also { showBottomSheet(it) }
        }
    }

    override fun showMissingContainerView(missingContainerCount: Int) {
        showMissingContainerBottomSheet(missingContainerCount)
    }

    /**
     * Every row of the normal-flow list is redrawn because no item position is given, then the
     * load instruction for the stop is shown.
     */
    override fun updateContainerListWithSuccessfulScan(
        stopNum: String,
        containerLabel: String
    ) {
        adapter.notifyDataSetChanged()
        showLoadContainerInstructionBottomSheet(stopNum, containerLabel)
    }

    private fun showLoadContainerInstructionBottomSheet(
        stopNum: String,
        containerLabel: String
    ) {
        // Unlike the other cached sheets, a reused one gets the new stop number and label through
        // setArguments before it is shown again.
        loadInstrBottomSheet?.run {
            if (!isVisible) {
                setArguments(stopNum, containerLabel)
                showBottomSheet(this)
            }
        } ?: kotlin.run {
            loadInstrBottomSheet =
                LoadScannedContainerBottomSheet.createInstance(
                    stopNum,
                    containerLabel,
                    this
                )
            loadInstrBottomSheet?.let { showBottomSheet(it) }
        }
    }

    /**
     * A reused sheet keeps the count it was created with; onGoForward and onGoBack clear the
     * field, so the next report builds a new sheet.
     */
    private fun showMissingContainerBottomSheet(missingContainerCount: Int) {
        missingContainerBottomSheet?.run {
            if (!isVisible) {
                showBottomSheet(this)
            }
        } ?: kotlin.run {
            missingContainerBottomSheet =
                MissingContainerBottomSheet.createInstance(
                    false,
                    R.string.missing_container_msg,
                    missingContainerCount,
                    this
                )?.also { showBottomSheet(it) }
        }
    }

    override fun showProgressBar() {
        binding.loadingProgressBar.visible()
    }

    override fun hideProgressBar() {
        binding.loadingProgressBar.gone()
    }

    override fun hideRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * The proceed button's state is reset so the driver can press it again after the failed
     * request.
     */
    override fun showNetworkErrorSnackBar() {
        binding.moreOptionsBtmSheet.btnProceed.resetButtonState()
        binding.swipeRefreshLayout.showErrorSnackBar(
            getString(R.string.network_error),
            R.color.sw_dark_red
        )
    }

    override fun showUpdateStatusErrorSheet() {
        incorrectErrorBottomSheet?.run {
            if (!isVisible) {
                showBottomSheet(this)
            }
        } ?: kotlin.run {
            incorrectErrorBottomSheet = IncorrectErrorBottomSheet.createInstance(this)
                ?.also { showBottomSheet(it) }
        }
    }

    override fun showScanLoadInstructionsForPickup() {
        scanInstructionBottomSheet?.run {
            if (!isVisible) {
                showBottomSheet(this)
            }
        } ?: kotlin.run {
            scanInstructionBottomSheet = ScanAndLoadInstructionBottomSheet.createInstance(
                this,
                R.string.scan_and_pick_instr_title,
                R.string.scan_and_pick_container_instruction
            )?.also { showBottomSheet(it) }
        }
    }

    override fun showSuccessMessageForContainerAdded() {
        binding.root.snack(getString(R.string.container_successfully_added))
    }


    /**
     * Clearing the field makes the next missing-container report build a new sheet. The trip type
     * is compared without case, so "ddu_sc" also skips checkout, while null or any other type
     * continues to it.
     */
    override fun onGoForward(tripType: String?) {
        missingContainerBottomSheet = null
        startDetector()
        if (!"DDU_SC".equals(tripType, ignoreCase = true)) {
            presenter.checkAndProceedToCheckout(true)
        }
    }

    /**
     * Reloads the trip, re-enables proceed and restarts the scanner without reapplying the torch.
     */
    override fun onGoBack() {
        missingContainerBottomSheet = null
        presenter.loadTrip(true)
        binding.moreOptionsBtmSheet.btnProceed.resetButtonState()
        launchScanIfAllowed(false)
    }

    /**
     * Clears the cached sheet, restarts the detector and then hands the confirmation to the
     * presenter.
     */
    override fun onLoadInstructionBtnConfirmation() {
        loadInstrBottomSheet = null
        startDetector()
        presenter.handleLoadInstructionConfirmation()
    }

    override fun navigateToTripInProgress() {
        activity?.onBackPressed()
    }

    /**
     * The sheet is dismissed and dropped, proceed is re-enabled and scanning restarts.
     */
    override fun hideCheckoutReviewView() {
        instructionsBottomSheet?.dismiss()
        instructionsBottomSheet = null
        binding.moreOptionsBtmSheet.btnProceed.resetButtonState()
        launchScanIfAllowed(false)
    }


    /**
     * stateSuccess picks the tick or cross image; scanResultBackground is a colour resource id
     * resolved through the context.
     */
    private fun showScanStatusIcon(stateSuccess: Boolean, scanResultBackground: Int) {
        binding.barcodeScannerLayout.scanStatusIcon.apply {
            visible()
            if (stateSuccess) {
                setImageResource(R.drawable.ic_tick_white_128)
            } else {
                setImageResource(R.drawable.ic_cross_white_128)
            }
        }

        binding.barcodeScannerLayout.scanStatusBackgroundLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                scanResultBackground
            )
        )
    }

    override fun stopScanDetector() {
        stopDetector()
    }

    override fun setScanTipDesc(descResourceId: Int) {
        super.setScanTipDesc(descResourceId)
    }

    /**
     * Skipped while detached. With handleTorch true, the presenter's torch flag is applied again
     * after the scan relaunches, as onIncorrectDoorConfirmation and hideScanError require.
     */
    override fun launchScanIfAllowed(handleTorch: Boolean) {
        if (activity != null) {
            launchBarcodeScan()
            if (handleTorch) changeTorchLightState(presenter.isTorchSelected())
        }
    }

    override fun launchCameraToScan() {
        launchScanIfAllowed(false)
    }

    override fun onDismissClicked() {
        // Forwards to the host listener; nothing happens when it is null.
        listener?.onNextTripStep()
    }

    override fun setScanTipVisibility(visible: Boolean) {
        binding.barcodeScannerLayout.scannerTipText.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    override fun setInsertManuallyBtnState(visible: Boolean) {
        binding.moreOptionsBtmSheet.btnInsertCode.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Clears the cached sheet so a later error builds a new one, then rescans with the torch
     * restored.
     */
    override fun onIncorrectDoorConfirmation() {
        incorrectErrorBottomSheet = null
        launchScanIfAllowed(true)
    }

    /**
     * Clears the cached sheet and goes to the camera.
     */
    override fun onInstructionOkButtonClicked() {
        scanInstructionBottomSheet = null
        launchCameraToScan()
    }

    /**
     * Camera results take this path to the same presenter check as typed codes.
     */
    override fun setBarcodeValue(barcode: String) {
        presenter.checkIfCorrectContainerScanned(barcode)
    }

    /**
     * Removes the failure overlay and snackbar, then relaunches scanning with the torch restored.
     */
    override fun hideScanError() {
        hideScanStatus()
        errorSnackBar.dismiss()
        launchScanIfAllowed(true)
    }

    override fun hideScanSuccess() {
        hideScanStatus()
    }

    private fun showErrorSnackBar(tripType: TripType) {
        // DDU_SC trips report a barcode not assigned to the stop; every other trip type reports
        // one not assigned to the trip.
        val errorMessage: String = if (TripType.DDU_SC == tripType) {
            getString(R.string.barcode_not_assigned_to_stop)
        } else {
            getString(R.string.barcode_not_assigned_to_trip)
        }
        errorSnackBar = SnackBar.make(binding.root, errorMessage, Snackbar.LENGTH_LONG, R.color.sw_dark_red)
        errorSnackBar.show()
    }

    /**
     * The sheet behaviour and the detector are released before super tears the view down.
     */
    override fun onDestroyView() {
        otherOptionBottomSheetBehavior = null
        stopScanDetector()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        startDetector()
        // Paired with onPause, which turns the torch off, keeping the driver's choice, before
        // stopping the detector.
        presenter.setTorchState(presenter.isTorchSelected())
    }

    /**
     * The torch is switched off before the detector stops, both before super.onPause.
     */
    override fun onPause() {
        changeTorchLightState(false)
        stopScanDetector()
        super.onPause()
    }

}
