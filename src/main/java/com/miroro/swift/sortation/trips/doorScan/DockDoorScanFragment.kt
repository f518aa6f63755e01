/*
 * Runs the dock-door scanning step of a sortation trip. A camera scan or a code typed by hand goes
 * to DockDoorScanPresenter, which compares it with the trip's loading dock number and calls back
 * into this view. On a match, the view turns the scan frame green, plays a sound and stops the
 * detector. Once the presenter has reported the scan, it shows the scan-and-load instruction
 * sheet, whose OK button moves to the next trip step. On a mismatch, it shows an incorrect-door
 * sheet, and confirming that sheet restarts the detector and restores the torch.
 */
package com.miroro.swift.sortation.trips.doorScan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.databinding.SortationScanDockDoorBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.invisible
import com.miroro.sparkdriver.extensions.showErrorSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.trips.BarcodeScannerFragment
import com.miroro.swift.sortation.trips.CameraPermissionManager
import com.miroro.swift.sortation.trips.Utils
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanAndLoadInstructionBottomSheet
import com.miroro.swift.sortation.trips.sortcenter.SortCenterActivity

class DockDoorScanFragment : BarcodeScannerFragment<SortationScanDockDoorBinding>(),
    IDockDoorScanView, IncorrectErrorBottomSheet.StartBarcodeScanListener,
    ScanAndLoadInstructionBottomSheet.ScanLoadInstructionListener {
    companion object {

        /**
         * Bundle keys written in onSaveInstanceState and read back by
         * DockDoorScanPresenter.initialize, so the saved trip and door code are used instead of
         * loading the trip again.
         */
        const val CURRENT_TRIP = "DockDoorScanFragment.CURRENT_TRIP"
        const val DOOR_NUM = "DockDoorScanFragment.DOOR_NUM"
    }


    /**
     * Set by dependency injection in inject(). Every callback below dereferences it, so it must be
     * assigned before the view is set up.
     */
    lateinit var presenter: DockDoorScanPresenter

    /**
     * Kept so that a sheet which already exists is shown again rather than created twice. Each one
     * is cleared to null only when its listener callback fires.
     */
    private var scanInstrBtmSheet: ScanAndLoadInstructionBottomSheet? = null
    private var errorBottomSheet: IncorrectErrorBottomSheet? = null

    /**
     * Takes the code from the "codeExtra" extra and stores it as doorNumCode, so it is saved with
     * the state and fills the field the next time the insert screen opens. It then runs the check
     * with isDoorNumberInserted set to true, so analytics records a manual entry. If the extra is
     * absent, the null code takes the mismatch branch and nothing is logged.
     */
    private val insertCodeActivityResultLauncher = onActivityOkResult { result ->
        val scannedCode = result.data?.getStringExtra("codeExtra")
        presenter.doorNumCode = scannedCode
        presenter.checkIfCorrectDoor(presenter.doorNumCode, true)
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ): SortationScanDockDoorBinding {
        // attachToParent is ignored; the layout is always inflated unattached.
        return SortationScanDockDoorBinding.inflate(inflater, container, false)
    }

    /**
     * Inside apply, isVisible refers to the sheet. An existing hidden sheet is shown again;
     * otherwise a new one is created with this fragment as its listener. The detector is stopped
     * and the torch switched off so the camera does not keep scanning behind the sheet.
     */
    override fun proceedToScanInstructions() {
        scanInstrBtmSheet?.apply {
            if (!isVisible) {
                showBottomSheet(this)
            }
        } ?: run {
            scanInstrBtmSheet = ScanAndLoadInstructionBottomSheet.createInstance(
                this, R.string.scan_and_load_instr_title, R.string.scan_and_load_container_instruction
            )
            scanInstrBtmSheet?.apply {
                showBottomSheet(this)
            }
        }
        stopDetector()
        presenter.toggleTorchState(false)
    }

    /**
     * doorNum is the expected dock number, which the sheet displays. It reuses the sheet in the
     * same way as proceedToScanInstructions.
     */
    override fun showIncorrectDockDoorBottomSheet(doorNum: String) {
        errorBottomSheet?.apply {
            if (!isVisible) {
                showBottomSheet(this)
            }
        } ?: run {
            errorBottomSheet = IncorrectErrorBottomSheet.createInstance(
                doorNum, this, true
            )
            errorBottomSheet?.apply {
                showBottomSheet(this)
            }
        }
    }

    override fun showProgressBar() {
        binding.loadingProgressBar.visible()
    }

    override fun hideProgressBar() {
        binding.loadingProgressBar.gone()
    }

    override fun hideRefresh() {
        // The root is a pull-to-refresh layout. This ends its spinner after a reload started from
        // loadTrip.
        binding.root.isRefreshing = false
    }

    override fun showErrorSnackBar() {
        binding.root.showErrorSnackBar(
            getString(R.string.network_error),
            R.color.sw_dark_red
        )
    }

    override fun showDoorInfo(trip: SortationTrip) {
        binding.doorInfoView.setValueText(trip.pickupLocation.loadingDockNumber)
        binding.pickupTimeInfoView.setValueText(DateUtils.getHourMinutesSpace(trip.displayShiftStart))
    }

    /**
     * The presenter calls this on a match. doorScanSuccessful reports the scan, and only on
     * success does the presenter call proceedToScanInstructions. Stopping the detector keeps the
     * same door from being reported again.
     */
    override fun showScanSuccessful() {
        binding.barcodeScannerLayout.scanStatusIcon.visible()
        binding.barcodeScannerLayout.scanStatusBackgroundLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.scan_success_59))
        Utils.playScanSuccessAudioFeedback(activity as SortCenterActivity)
        presenter.doorScanSuccessful()
        stopDetector()
    }

    /**
     * Clears any earlier success highlight before showing the incorrect-door sheet, then stops
     * scanning until the user confirms.
     */
    override fun hideScanSuccessful(doorNum: String) {
        binding.barcodeScannerLayout.scanStatusIcon.invisible()
        binding.barcodeScannerLayout.scanStatusBackgroundLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        showIncorrectDockDoorBottomSheet(doorNum)
        stopDetector()
    }

    /**
     * Camera scans always pass false, so analytics records them as scanned rather than typed.
     */
    override fun setBarcodeValue(barcode: String) {
        presenter.checkIfCorrectDoor(barcode, false)
    }

    /**
     * Dropping the reference means the next mismatch builds a new sheet. Scanning resumes with the
     * torch set back to the remembered flag.
     */
    override fun onIncorrectDoorConfirmation() {
        errorBottomSheet = null
        startDetector()
        changeTorchLightState(presenter.isTorchSelected)
    }

    override fun onInstructionOkButtonClicked() {
        scanInstrBtmSheet = null
        // Clearing the sheet lets a later visit create it again before control moves on through
        // the host listener.
        listener?.onNextTripStep()
    }

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    /**
     * Switching the torch off also resets isTorchSelected. The torch therefore stays off after
     * onResume, which only restarts the detector.
     */
    override fun onPause() {
        presenter.toggleTorchState(false)
        stopDetector()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        startDetector()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(CURRENT_TRIP, presenter.trip)
        outState.putString(DOOR_NUM, presenter.doorNumCode)
    }

    /**
     * Swaps the permission prompt for the live scanner and shows the scan tip, which the presenter
     * hides after five seconds.
     */
    override fun onScannerInitialized() {
        binding.allowCameraPermissionLayout.root.invisible()
        binding.barcodeScannerLayout.root.visible()
        presenter.setScanTipVisibility()
    }

    override fun setScanTipDesc(i: Int) {
        // Delegates explicitly to the IDockDoorScanView default.
        super<IDockDoorScanView>.setScanTipDesc(i)
    }

    override fun setScanTipVisibility(visible: Boolean) {
        binding.barcodeScannerLayout.scannerTipText.isVisible = visible
    }

    override fun setTorchIconState() {
        binding.barcodeScannerLayout.torchIcon.isSelected = presenter.isTorchSelected
    }

    /**
     * The UI is built first because presenter initialization immediately calls back into the view,
     * for example showDoorInfo.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        setupUI()
        setUpState(savedInstanceState)
    }

    /**
     * The insert screen is pre-filled with the last entered code, or an empty string if there is
     * none.
     */
    private fun launchInsertCodeManually() {
        activity?.let {
            insertCodeActivityResultLauncher.launch(
                InsertCodeActivity.createInstance(
                    it,
                    presenter.doorNumCode.orEmpty()
                )
            )
        }
    }

    private fun setUpState(savedInstanceState: Bundle?) {
        // The view is attached before initialize, since initialize calls view methods straight
        // away.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        presenter.initialize(savedInstanceState)
    }

    private fun setupUI() {
        setBackButtonAsCloseIcon()
        setTitle(R.string.scan_dock_door)
        activity?.let {
           launchBarcodeScan()
        }
        binding.allowCameraPermissionLayout.allowCameraPermission.clickWithDebounce {
            CameraPermissionManager.requestCameraPermission(this)
        }
        binding.btnInsertCode.clickWithDebounce {
            launchInsertCodeManually()
        }
        binding.root.setOnRefreshListener {
            // A pull-to-refresh forces a fresh trip load through the interactor.
            presenter.loadTrip(true)
        }
        binding.root.setColorSchemeColors(*resources.getIntArray(R.array.swipe_refresh_colors))
        binding.barcodeScannerLayout.torchIcon.clickWithDebounce {
            presenter.invertTorchBehavior()
        }
    }
}
