/*
 * Runs the pickup scan screen: a camera barcode scanner above a list of totes, with a swipeable
 * more-options sheet and a proceed button. Camera detections, manual codes and button taps go to
 * the injected ScanPickupItemsPresenter. The presenter answers through the IScanItemsView methods
 * to update the list, show bottom sheets, play beeps and navigate. Fragment arguments choose plain
 * or chained initialization, and saved state is handed back to the presenter in
 * onViewStateRestored. Both barcode paths stop the detector before calling the presenter. It is
 * restarted by packageAlreadyScanned after a delay, by the mismatch sheet's callback, by
 * showScanCameraGroup or by onResume.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.tote.ScanSourceType
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.data.model.trip.ScanInstructionsModel
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.ScanPickupItemsFragmentBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.collapseBottomSheet
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.makeCall
import com.miroro.sparkdriver.extensions.setOnTouchCollapseBehavior
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.AppAdapter
import com.miroro.sparkdriver.features.help.CancelTripBottomSheet
import com.miroro.sparkdriver.features.help.DriverPinAlreadyEnteredBottomSheet
import com.miroro.sparkdriver.features.help.uiModel.CancelTripUIModel
import com.miroro.sparkdriver.features.trips.BarcodeScannerFragment
import com.miroro.sparkdriver.features.trips.dropOff.HostViewScanResultListener
import com.miroro.sparkdriver.features.trips.dropOff.IScanResultListener
import com.miroro.sparkdriver.features.trips.orderToPickup.DriverCodeInfoBottomSheet
import com.miroro.sparkdriver.features.trips.scanLoad.insertManually.InsertCodeManuallyAtLoadActivity
import com.miroro.sparkdriver.features.trips.scanLoad.ui.MandatoryPackageScanBottomSheet
import com.miroro.sparkdriver.features.trips.scanLoad.ui.MismatchBottomSheet
import com.miroro.sparkdriver.features.trips.scanLoad.ui.PackageBagIssueListActivity
import com.miroro.sparkdriver.features.trips.scanLoad.ui.PackagesNotScannedBottomSheet
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ReturnScanInstructionsBottomSheet
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ScanInstructionBottomSheet
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ToteSelectionData
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.scanInstructions.ScanInstruction
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.scanInstructions.ScanInstructionsBottomSheet
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.MissingOrderConfirmationBottomSheet
import com.miroro.swift.sortation.trips.ContactCustomerBottomSheet
import com.miroro.swift.sortation.trips.Utils
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.subjects.Subject
import java.io.Serializable
import javax.inject.Inject

private const val TAG = "ScanPickupItemsFragment"
private const val CANCELLED_TRIP_ID = "cancelledTripId"

/**
 * Public keys built from TAG, so they read "ScanPickupItemsFragment.CURRENT_TRIP" and so on.
 */
const val CURRENT_TRIP = "${TAG}.CURRENT_TRIP"
const val CURRENT_TRIP_ID = "${TAG}.CURRENT_TRIP_ID"
const val CURRENT_STOP_ID = "${TAG}.CURRENT_STOP_ID"
const val CURRENT_ACTIVITY_ID = "${TAG}.CURRENT_ACTIVITY_ID"
const val TASK_LIST = "${TAG}.TASK_LIST"
/**
 * Put as true only by createInstanceForChaining.
 */
private const val IS_CHAINING_SCAN = "isChainingScan"
/**
 * Request key the return scan sheet answers on; a result with RETURN_SCAN_DISMISS true starts the
 * pickup flow.
 */
const val RETURN_SCAN_REQUEST_KEY = "returnScanRequestKey"
const val RETURN_SCAN_DISMISS = "returnScanDismiss"

/**
 * Guideline fractions that match the 0 and 0.5 values hideScanCameraGroup and showScanCameraGroup
 * pass.
 */
private const val GUIDE_LINE_GONE = 0f
private const val GUIDE_LINE_VISIBLE = 0.5f

/**
 * Screen controller for scanning picked-up packages; it is both the presenter's view and the
 * scanner's result listener, and it holds no scan state of its own beyond UI wiring.
 */
@Suppress("LongMethod")
class ScanPickupItemsFragment : BarcodeScannerFragment<ScanPickupItemsFragmentBinding>(), IScanItemsView, IScanResultListener {

    /**
     * Filled by inject(); it holds scan state such as the scanned count and torch choice and
     * receives the view's user actions.
     */
    @Inject
    lateinit var presenter: ScanPickupItemsPresenter

    /**
     * Lazy and tied to viewLifecycleOwner, so its first access must come after the view exists;
     * getViewLifecycleOwner throws otherwise. preparePickupAdapter in setupUI is that first
     * access.
     */
    private val loadAdapter by lazy {
        AppAdapter(lifecycle = viewLifecycleOwner.lifecycle)
    }

    /**
     * The cast needs the list layout to declare a LinearLayoutManager, otherwise the first access
     * throws ClassCastException.
     */
    private val linearLayoutManager by lazy {
        binding.loadPickupList.layoutManager as LinearLayoutManager
    }

    /**
     * Set in setupOtherOptionsBottomSheet and cleared in onDestroyView, so click handlers use ?.
     * and skip collapsing when no view is around.
     */
    private var otherOptionBottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Nothing happens unless the returned intent carries a "codeExtra" string; then the camera is
     * stopped so a detection cannot race the manual code.
     */
    private val insertCodeManuallyActivityResultLauncher = onActivityOkResult { result ->
        result.data?.getStringExtra("codeExtra")?.also { code ->
            stopCamera()
            // findFirst/LastVisibleItemPosition return -1 when no row is visible; the range goes
            // to the presenter just as camera scans send it in setBarcodeValue.
            val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
            presenter.onBarcodeEnteredManually(code, firstVisiblePosition, lastVisiblePosition)
        }
    }

    /**
     * When the bag-issue screen reports a deleted tote id, the presenter rebuilds the list without
     * it; without that extra the list stays as it was.
     */
    private val removeFlowActivityResultLauncher = onActivityOkResult { result ->
        result.data?.getStringExtra("KEY_DELETED_TOTE_ID")?.also {
            presenter.setupListWithRemoveItem(it)
        }
    }

    /**
     * Any new state reports whether the sheet is now collapsed. STATE_COLLAPSED gives true, while
     * STATE_EXPANDED, STATE_DRAGGING or STATE_SETTLING all give false.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            presenter.onBtmSheetSwiped(BottomSheetBehavior.STATE_COLLAPSED == newState)
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Its values equal the top-level constants of the same names, with CURRENT_TASK_LIST equal to
     * TASK_LIST, so either one resolves to the same key string.
     */
    companion object {
        private const val TAG = "ScanPickupItemsFragment"
        private const val CURRENT_TRIP = "ScanPickupItemsFragment.CURRENT_TRIP"
        private const val CURRENT_TASK_LIST = "ScanPickupItemsFragment.TASK_LIST"
        private const val CURRENT_TRIP_ID = "ScanPickupItemsFragment.CURRENT_TRIP_ID"
        private const val CURRENT_STOP_ID = "ScanPickupItemsFragment.CURRENT_STOP_ID"
        private const val CURRENT_ACTIVITY_ID = "ScanPickupItemsFragment.CURRENT_ACTIVITY_ID"

        /**
         * Only the trip id is set, so setupPresenter takes the initializeWithId branch.
         */
        fun createInstance(tripId: String): Fragment = ScanPickupItemsFragment().withArgs {
            putString(CURRENT_TRIP_ID, tripId)
        }

        /**
         * All three ids are set, which is what setupPresenter needs to pick
         * initializeWithChainData.
         */
        fun createInstanceForChaining(tripId: String, stopId: String, activityId: String): Fragment = ScanPickupItemsFragment().withArgs {
            putString(CURRENT_TRIP_ID, tripId)
            putString(CURRENT_STOP_ID, stopId)
            putString(CURRENT_ACTIVITY_ID, activityId)
            putBoolean(IS_CHAINING_SCAN, true)
        }
    }

    /**
     * The presenter writes its state into the bundle before super saves the view hierarchy state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        presenter.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    @Suppress("DEPRECATION")
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // getSerializable with a class argument exists only from API 33; older versions use the
        // untyped call and a safe cast, so a wrong type becomes null.
        val restoredCurrentTrip = savedInstanceState?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(CURRENT_TRIP, Trip::class.java)
            } else {
                it.getSerializable(CURRENT_TRIP) as? Trip
            }
        }
        // The same key is read twice. filterIsInstanceTo keeps only elements of the wanted type,
        // so a stored list of Task yields an empty TaskWithTotes list, and the reverse.
        val restoredTaskList = (savedInstanceState?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(CURRENT_TASK_LIST, Serializable::class.java)
            } else {
                it.getSerializable(CURRENT_TASK_LIST)
            }
        } as? List<*>)?.filterIsInstanceTo(ArrayList<Task>())
        val restoredTaskWithToteList = (savedInstanceState?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(CURRENT_TASK_LIST, Serializable::class.java)
            } else {
                it.getSerializable(CURRENT_TASK_LIST)
            }
        } as? List<*>)?.filterIsInstanceTo(ArrayList<TaskWithTotes>())
        val restoredTripId = savedInstanceState?.getString(CURRENT_TRIP_ID)
        val restoredStopId = savedInstanceState?.getString(CURRENT_STOP_ID)
        val restoredActivityId = savedInstanceState?.getString(CURRENT_ACTIVITY_ID)
        // Restoring a plain trip takes precedence: it needs a saved Trip and a task list. Chaining
        // is tried only when no Trip was saved.
        if (restoredCurrentTrip != null && restoredTaskList != null) {
            presenter.restoreSavedData(restoredCurrentTrip, restoredTaskList)
        } else if (restoredTripId != null && restoredStopId != null && restoredActivityId != null && restoredTaskWithToteList != null) {
            presenter.restoreSavedDataForChaining(
                restoredStopId,
                restoredActivityId,
                restoredTripId,
                restoredTaskWithToteList
            )
        } else {
            // With a null bundle, such as on first creation, every value is null, so this branch
            // only logs.
            logger.printLog(
                TAG,
                "Necessary arguments are not present for restoring the view"
            )
        }
    }

    /**
     * attachToParent is ignored and false is always passed, leaving attachment to the fragment
     * framework.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean):
            ScanPickupItemsFragmentBinding {
        return ScanPickupItemsFragmentBinding.inflate(inflater, parent, false)
    }

    /**
     * The UI is wired before attachView, so the adapter and listeners exist for any callback the
     * presenter makes after attaching.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        setupUI()
        setupPresenter()
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    /**
     * The bag-issue button is shown unconditionally here; the presenter can later hide it through
     * hidePackageBagIssueButton.
     */
    private fun setupUI() {
        preparePickupAdapter()
        setBackButtonAsCloseIcon()
        launchScanIfAllowed()
        binding.moreOptionsBtmSheet.packageBagIssueBtn.visible()
        setupPrinterLabelIssueButtonListener()
        setupPackageBagIssueButtonBehavior()
        setMoreOptionReturnButtonBehavior()
        setupButtonProceedClickListener()
        setupSwipeRefreshLayout()
        setupScanInstructionIconClickListener()
        setupOtherOptionsBottomSheet()
        setupTorchIconClickListener()
        setReturnScanFragmentResultListener()
        setupDriverPinAlreadyEnteredListener()
        setMissingOrderConfirmationResultListener()
    }

    /**
     * Chained mode wins when stop, activity and trip ids are all present; a trip id alone gives
     * plain mode; with no trip id the presenter is attached but never initialized.
     */
    private fun setupPresenter() {
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        val tripId = arguments?.getString(CURRENT_TRIP_ID)
        val stopId = arguments?.getString(CURRENT_STOP_ID)
        val activityId = arguments?.getString(CURRENT_ACTIVITY_ID)
        if (stopId != null && activityId != null && tripId != null) {
            presenter.initializeWithChainData(stopId, activityId, tripId)
        } else if (tripId != null) {
            presenter.initializeWithId(tripId)
        } else {
            logger.printLog(TAG, "Pass all the necessary arguments to $this")
        }
    }

    /**
     * manageTorch defaults to false, so the call from setupUI leaves the torch alone; onResume
     * reapplies the torch choice separately.
     */
    private fun launchScanIfAllowed(manageTorch: Boolean = false) {
        launchBarcodeScan()
        if (manageTorch) presenter.toggleTorchState(presenter.isTorchSelected)
    }

    private fun preparePickupAdapter() {
        // Lets the adapter diff the old and new data sets in updateDataSet and animate only the
        // changed rows.
        loadAdapter.setAnimateChangesWithDiffUtil(true)
        binding.loadPickupList.adapter = loadAdapter
    }

    /**
     * Swipes are reported by two paths: the state callback, and the touch-collapse helper with
     * explicit false and true callbacks.
     */
    private fun setupOtherOptionsBottomSheet() {
        val root = binding.moreOptionsBtmSheet.root
        val behavior = BottomSheetBehavior.from<View>(root)
        behavior.addBottomSheetCallback(bottomSheetCallback)
        root.setOnTouchCollapseBehavior(
            behavior,
            { presenter.onBtmSheetSwiped(false) },
            { presenter.onBtmSheetSwiped(true) }
        )
        otherOptionBottomSheetBehavior = behavior
    }

    private fun setupTorchIconClickListener() {
        // Each debounced tap asks the presenter to flip the stored torch state; setTorchIconState
        // then mirrors presenter.isTorchSelected on the icon.
        binding.barcodeScannerLayout.torchIcon.clickWithDebounce {
            presenter.invertTorchBehavior()
        }
    }

    /**
     * Registered when the instruction sheet is shown, not in setupUI. The fragment manager keeps
     * one listener per request key, so repeated calls replace it rather than stack. Any result
     * starts the pickup flow.
     */
    private fun setInstructionsListener() {
        childFragmentManager.setFragmentResultListener(
            "ScanInstructionsBottomSheet_result",
            this
        ) { _, _ ->
            presenter.onStartPickupButtonClicked()
        }
    }

    /**
     * Acts only when the success flag is true. The sheet's completion flag and scan count are then
     * forwarded to the hosting activity, and the result is dropped if the activity is not a
     * HostViewScanResultListener.
     */
    private fun setMissingOrderConfirmationResultListener() {
        childFragmentManager.setFragmentResultListener(
            "missingOrderConfirmationDataRequestKey",
            this
        ) { _, result ->
            if (result.getBoolean("missingOrderConfirmationDataRequestSuccess")) {
                val isScanComplete = result.getBoolean("missingOrderConfirmationDataIsScanComplete")
                val scanCount = result.getInt("missingOrderConfirmationDataScanCount")
                (activity as? HostViewScanResultListener)?.onChainingScanDone(isScanComplete, scanCount)
            }
        }
    }

    /** Handles the result of the return scan screen */
    private fun setReturnScanFragmentResultListener() {
        // The flag defaults to false, so a result without RETURN_SCAN_DISMISS does not start
        // pickup.
        childFragmentManager.setFragmentResultListener(
            RETURN_SCAN_REQUEST_KEY,
            this
        ) { _, result ->
            if (result.getBoolean(RETURN_SCAN_DISMISS, false)) {
                presenter.onStartPickupButtonClicked()
            }
        }
    }

    /**
     * Any result from the already-entered PIN sheet is passed to the presenter; the bundle content
     * is not read.
     */
    private fun setupDriverPinAlreadyEnteredListener() {
        childFragmentManager.setFragmentResultListener(
            "driverPinAlreadyEnteredKey",
            this
        ) { _, _ ->
            presenter.onDriverPinAlreadyEntered()
        }
    }

    override fun showItemScanTipInfo(descResourceId: Int) {
        super.showItemScanTipInfo(descResourceId)
    }

    override fun showPauseOfferBottomSheet() {
        super.showPauseOfferBottomSheet()
    }

    override fun setScanTipDesc(descResourceId: Int) {
        super.setScanTipDesc(descResourceId)
    }

    /**
     * Sets the peek height and the title size in raw pixels from dimension resources.
     * BottomSheetBehavior.from returns the behavior already attached to the sheet, not a new one.
     */
    override fun setupBottomSheetWhenButtonIsActive() {
        val behaviour = BottomSheetBehavior.from(binding.moreOptionsBtmSheet.root)
        behaviour.peekHeight = resources.getDimensionPixelSize(R.dimen.default_other_options_bottom_sheet_peek_height)
        binding.moreOptionsBtmSheet.optionTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.extra_small_text_size).toFloat()
        )
    }

    private fun setupScanInstructionIconClickListener() {
        binding.scanInstructionIcon.clickWithDebounce {
            presenter.onScanInstructionIconClicked()
        }
    }

    /**
     * The two strings fill the loaded_package_value format, giving for example "3" and "10" as the
     * scanned and total counts.
     */
    override fun setTotalItemsScanView(itemsScanned: String, totalItems: String) {
        binding.itemsScannedTextView.text =
            getString(R.string.loaded_package_value, itemsScanned, totalItems)
    }

    override fun setTorchIconState() {
        binding.barcodeScannerLayout.torchIcon.isSelected =
            presenter.isTorchSelected
    }

    /**
     * true shows the already-scanned color and false the not-found color. The background goes back
     * to transparent after 2 seconds either way.
     */
    private fun setBackgroundColorScanCamera(isSuccess: Boolean) {
        if (isSuccess) {
            binding.barcodeScannerLayout.scanStatusBackgroundLayout.setBackgroundResource(
                R.color.tote_already_scanned_color
            )
        } else {
            binding.barcodeScannerLayout.scanStatusBackgroundLayout.setBackgroundResource(
                R.color.tote_not_found_color
            )
        }
        postDelayed(2000L) {
            binding.barcodeScannerLayout.scanStatusBackgroundLayout.setBackgroundResource(
                android.R.color.transparent
            )
        }
    }

    override fun showToteList(toteItems: List<IFlexible<*>>) {
        // The whole list is replaced; with DiffUtil enabled in preparePickupAdapter, only the
        // changed rows animate.
        loadAdapter.updateDataSet(toteItems)
    }

    /**
     * The proceed button is reset first so it does not stay in its pressed state while the sheet
     * asks to confirm or decline incomplete scanning.
     */
    override fun showProceedWithoutScanBottomSheet(instructionTextId: Int, firstButtonText: Int, secondButtonText: Int, customerName: String?) {
        binding.btnProceed.resetButtonState()
        showBottomSheet(
            PackagesNotScannedBottomSheet.createInstance(
                getString(instructionTextId),
                firstButtonText,
                secondButtonText,
                { presenter.onConfirmIncompleteScanning() },
                { presenter.onDeclineIncompleteScanning() }
            )
        )
    }

    /**
     * Order matters: the button is reset, the options sheet collapsed and the camera stopped
     * before the presenter decides where to go, so no scan arrives during that decision.
     */
    private fun setupButtonProceedClickListener() {
        binding.btnProceed.clickWithDebounce {
            binding.btnProceed.resetButtonState()
            otherOptionBottomSheetBehavior?.collapseBottomSheet()
            stopCamera()
            presenter.onProceedClicked()
        }
    }

    /**
     * Unlike the proceed-without-scan sheet, this one offers no way to skip scanning; it only
     * shows the instruction text.
     */
    override fun showUnableToProceedWithoutScanBottomSheet(instructionTextId: Int) {
        binding.btnProceed.resetButtonState()
        showBottomSheet(MandatoryPackageScanBottomSheet.createInstance(instructionTextId))
    }

    private fun setupSwipeRefreshLayout() {
        with(binding.swipeRefreshLayout) {
            setColorSchemeColors(*this@ScanPickupItemsFragment.resources.getIntArray(R.array.swipe_refresh_colors))
            // A pull asks the presenter to reload; hideRefreshIcon stops the spinner when the
            // presenter is done.
            setOnRefreshListener {
                presenter.onRefreshListClicked()
            }
        }
    }

    override fun hideRefreshIcon() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * color is a color resource id and is resolved against the current context before it is
     * applied.
     */
    override fun showScanResult(scanResultDrawable: Int, @ColorRes color: Int) {
        binding.barcodeScannerLayout.scanStatusIcon.visible()
        binding.barcodeScannerLayout.scanStatusIcon.setImageResource(scanResultDrawable)
        binding.barcodeScannerLayout.scanStatusBackgroundLayout.setBackgroundColor(
            ContextCompat.getColor(requireContext(), color)
        )
    }

    override fun hideScanResultIcon() {
        binding.barcodeScannerLayout.scanStatusBackgroundLayout.setBackgroundColor(
            ContextCompat.getColor(requireContext(), android.R.color.transparent)
        )
        binding.barcodeScannerLayout.scanStatusIcon.visibility = View.GONE
    }

    /**
     * Camera path: the detector is stopped before the presenter sees the barcode, so one code is
     * handled at a time. The scan is tagged AUTO, unlike the manual path through
     * onBarcodeEnteredManually.
     */
    override fun setBarcodeValue(barcode: String) {
        stopCamera()
        val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
        presenter.onPackageScanned(
            barcode,
            firstVisiblePosition,
            lastVisiblePosition,
            ScanSourceType.AUTO
        )
    }

    /**
     * Does nothing when no listener is set.
     */
    override fun goToDeliveryProgress() {
        listener?.onNextTripStep()
    }

    override fun playScanSuccessBeep() {
        Utils.playScanSuccessAudioFeedback(requireActivity(), true)
    }

    override fun playScanErrorBeep() {
        Utils.playScanErrorAudioFeedback(requireActivity(), true)
    }

    override fun showAnotherItemScanBottomSheet() {
        super.showAnotherItemScanBottomSheet()
    }

    override fun onUpdateToteStatusError() {
        binding.rootLayout.showSnackBar(R.string.error_try_again)
    }

    override fun onUpdateItemStatusError() {
        super.onUpdateItemStatusError()
    }

    /**
     * A null camera error message is passed on as an empty string.
     */
    override fun onError(errorMessage: String?) {
        presenter.onLoadingCameraError(errorMessage.orEmpty())
    }

    override fun showContactCustomerBottomSheet(contactInfo: ContactInfo, tripType: TripTemplateType, sourceScreen: SourceScreen) {
        showBottomSheet(ContactCustomerBottomSheet.createInstance(contactInfo, tripType, sourceScreen))
    }

    override fun showMissingOrderConfirmationBottomSheet(isScanComplete: Boolean, scannedCount: Int) {
        showBottomSheet(MissingOrderConfirmationBottomSheet.createInstance(isScanComplete, scannedCount))
    }

    override fun showDriverPinAlreadyEnteredBottomSheet() {
        showBottomSheet(DriverPinAlreadyEnteredBottomSheet.createInstance())
    }

    /**
     * The cancel sheet is built from the trip id, the reject type, the return flag and the price.
     * Its success callback hands the message back to the presenter.
     */
    override fun showConfirmCancelTripBottomSheet(rejectActionType: RejectActionType, tripId: String, message: String, isReturn: Boolean, totalPriceValue: Double) {
        showBottomSheet(CancelTripBottomSheet.createInstance(
            CancelTripUIModel(
                tripId,
                rejectActionType,
                isEasyReturns = isReturn,
                totalPriceValue = totalPriceValue
            )) {
            presenter.onCancelTripSuccess(message)
        }
        )
    }

    override fun showReturnPickupInstruction() {
        showBottomSheet(ReturnScanInstructionsBottomSheet.createInstance(true))
    }

    override fun manageViewItemListButtonVisibility() {
        super.manageViewItemListButtonVisibility()
    }

    override fun showEmptyToteListView() {
        binding.emptyListView.root.visible()
    }

    override fun hideEmptyToteListView() {
        binding.emptyListView.root.gone()
    }

    /**
     * Builds the label text from two parts and colors only the second part. If part 1 has 20
     * characters and part 2 has 10, the span covers 20 to 30. Tapping the text opens the return
     * pickup instructions.
     */
    override fun showReturnLabelInfoView() {
        with(binding.emptyListView) {
            root.visible()
            val description = SpannableStringBuilder()
                .append(getString(R.string.scan_customers_return_label_bulb_message_part_1))
            val startColor = ContextCompat.getColor(requireContext(), R.color.sw_blue_100)
            val colorSpanStart = ForegroundColorSpan(startColor)
            val start = description.length
            description.append(getString(R.string.scan_customers_return_label_bulb_message_part_2))
            description.setSpan(colorSpanStart, start, description.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            this.description.text = description
            this.description.clickWithDebounce {
                showReturnPickupInstruction()
            }
        }
    }

    /**
     * Reads the presenter's count, so it is only valid after inject().
     */
    override fun getScannedCount() = presenter.scannedCount

    /**
     * Writes the trip id into the arguments, so a recreated fragment finds it in setupPresenter;
     * nothing is written when there are no arguments.
     */
    override fun setCurrentTripArgument(tripId: String) {
        arguments?.putSerializable(CURRENT_TRIP_ID, tripId)
    }

    override fun setDeliveryButtonText(buttonText: Int) {
        binding.btnProceed.setButtonTitle(buttonText)
    }

    /**
     * In return mode the printed-label button becomes "insert code manually", and the
     * contact-customer and can't-pick-up buttons appear.
     */
    override fun setReturnLabels() {
        binding.moreOptionsBtmSheet.optionTextView.setText(R.string.scanned_options_label)
        binding.moreOptionsBtmSheet.printedLabelIssueBtn.setTitle(R.string.insert_code_manually)
        binding.moreOptionsBtmSheet.btnContactCustomer.visible()
        binding.moreOptionsBtmSheet.btnCantPickup.visible()
    }

    /**
     * Collapses the sheet and resets its title, then stops the camera before the presenter opens
     * manual entry. The code entered there comes back through
     * insertCodeManuallyActivityResultLauncher.
     */
    private fun setupPrinterLabelIssueButtonListener() {
        binding.moreOptionsBtmSheet.printedLabelIssueBtn.clickWithDebounce {
            otherOptionBottomSheetBehavior?.let {
                it.collapseBottomSheet()
                setSwipeBtmSheetTitle(R.string.scanned_options_label)
            }
            stopCamera()
            presenter.onInsertCodeManuallyButtonClicked()
        }
    }

    /**
     * Same order as the printed-label button; the result of the bag-issue screen comes back
     * through removeFlowActivityResultLauncher.
     */
    private fun setupPackageBagIssueButtonBehavior() {
        binding.moreOptionsBtmSheet.packageBagIssueBtn.clickWithDebounce {
            otherOptionBottomSheetBehavior?.let {
                it.collapseBottomSheet()
                setSwipeBtmSheetTitle(R.string.scanned_options_label)
            }
            stopCamera()
            presenter.onPackageBagIssueButtonClicked()
        }
    }

    private fun setMoreOptionReturnButtonBehavior() {
        binding.moreOptionsBtmSheet.apply {
            btnContactCustomer.clickWithDebounce {
                // The support phone number is passed along with the contact request.
                presenter.onContactCustomerClicked(getString(R.string.support_phone_number))
            }
            btnCantPickup.clickWithDebounce {
                presenter.onCantPickupClicked()
            }
        }
    }

    /**
     * Passing the selection data as payload lets the row at taskIndex rebind partially instead of
     * fully.
     */
    override fun updateSelectedTotes(toteSelectionData: ToteSelectionData) {
        loadAdapter.notifyItemChanged(toteSelectionData.taskIndex, toteSelectionData)
    }

    override fun launchPhoneDialer(phoneNumber: String) {
        makeCall(phoneNumber)
    }

    override fun setSwipeBtmSheetTitle(@StringRes stringResource: Int) {
        binding.moreOptionsBtmSheet.optionTextView.text = getText(stringResource)
    }

    override fun showViewItemListButton() {
        super.showViewItemListButton()
    }

    override fun showDeliveryButton() {
        binding.btnProceed.visible()
    }

    override fun hideDeliveryButton() {
        binding.btnProceed.gone()
    }

    /**
     * The detector is started before the scanner layout is shown, and the guideline gives the
     * camera half of the layout.
     */
    override fun showScanCameraGroup() {
        startDetector()
        binding.camScannerGuideline.setGuidelinePercent(0.5f)
        binding.barcodeScannerLayout.root.visible()
    }

    override fun hideScanInstructionsView() {
        binding.scanInstructionIcon.gone()
        binding.itemsScannedGroup.gone()
    }

    override fun showPackageBagIssueButton() {
        binding.moreOptionsBtmSheet.packageBagIssueBtn.visible()
    }

    override fun hidePackageBagIssueButton() {
        binding.moreOptionsBtmSheet.packageBagIssueBtn.gone()
    }


    /**
     * startCamera and stopCamera only start and stop barcode detection.
     */
    override fun startCamera() {
        startDetector()
    }

    override fun stopCamera() {
        stopDetector()
    }

    /**
     * The tote list goes to the manual-entry screen; a typed code returns through
     * insertCodeManuallyActivityResultLauncher.
     */
    override fun goToInsertManualCodeActivity(toteList: ArrayList<Tote>, isReturn: Boolean, contextHelpCategory: ContextAwareCategory) {
        insertCodeManuallyActivityResultLauncher.launch(
            InsertCodeManuallyAtLoadActivity.createInstance(requireContext(), toteList, isReturn, contextHelpCategory)
        )
    }

    override fun goToPackageBagIssueScreen(contextHelpCategory: ContextAwareCategory) {
        removeFlowActivityResultLauncher.launch(
            PackageBagIssueListActivity.createInstance(requireContext(), contextHelpCategory)
        )
    }


    /**
     * Returns RESULT_OK with the message under the cancelledTripId extra and finishes the host
     * activity; nothing happens if the fragment is detached.
     */
    override fun cancelTripSuccess(message: String) {
        val resultIntent = Intent().apply { putExtra(CANCELLED_TRIP_ID, message) }
        activity?.apply {
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun setScreenTitle(@StringRes title: Int) {
        setTitle(title)
    }

    override fun scrollToScannedItem(position: Int) {
        // Scrolls smoothly to the given adapter position.
        binding.loadPickupList.smoothScrollToPosition(position)
    }

    override fun navigateToReturnItemsChecklistScreen() {
        listener?.navigateToReturnItemsChecklistFragment()
    }

    override fun showDriverCodeInfoBottomSheet() {
        showBottomSheet(DriverCodeInfoBottomSheet.createInstance())
    }

    /**
     * Shows the driver code; taps on its info icon are pushed into infoClickObserver for the
     * presenter to observe.
     */
    override fun showDriverCodeView(driverCode: String, infoClickObserver: Subject<Unit>) {
        with(binding.driverCodeView) {
            visible()
            setDriverCode(driverCode)
            setInfoClickListener(infoClickObserver)
        }
    }

    override fun showMoreOptionsBottomSheet() {
        with(binding) {
            moreOptionsBtmSheet.root.visible()
        }
    }

    override fun hideMoreOptionsBottomSheet() {
        with(binding) {
            moreOptionsBtmSheet.root.gone()
        }
    }

    /**
     * The hosting activity gets the completion flag and the presenter's scanned count; the call is
     * skipped if it does not implement HostViewScanResultListener.
     */
    override fun notifyOnScanComplete(isScanComplete: Boolean) {
        (activity as? HostViewScanResultListener?)?.onChainingScanDone(
            isScanComplete = isScanComplete,
            scanCount = getScannedCount()
        )
    }

    override fun manageMoreOptionBottomSheet() {
        super.manageMoreOptionBottomSheet()
    }

    override fun progressBarVisibility(show: Boolean) {
        with(binding.progressBarLayout.root) {
            this.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun showScanErrorMessage() {
        showScanErrorSnackbar(binding.rootLayout)
    }

    /**
     * Flashes the already-scanned color for 2 seconds and shows an error snackbar. The detector,
     * stopped in setBarcodeValue, is restarted after 3 seconds so the same label is not read again
     * at once.
     */
    override fun packageAlreadyScanned() {
        setBackgroundColorScanCamera(true)
        showErrorSnackBar(binding.rootLayout, R.string.package_already_scanned)
        postDelayed(3_000L) {
            startDetector()
        }
    }

    /**
     * Here the detector is restarted only by the mismatch sheet's callback, so scanning stays
     * paused until that sheet invokes it.
     */
    override fun packageNotFound(titleResourceId: Int, descriptionResourceId: Int) {
        setBackgroundColorScanCamera(false)
        showBottomSheet(
            MismatchBottomSheet.createInstance(
                getString(titleResourceId), getString(descriptionResourceId)
            ) { startDetector() }
        )
    }

    /**
     * The snackbar's action retries loading the stop details.
     */
    override fun onLoadStopDetailsError() {
        showSnackBar(binding.rootLayout, R.string.error_try_again) {
            presenter.fetchStopDetails()
        }
    }

    /**
     * The snackbar's action reloads the tote list.
     */
    override fun onLoadTotesError() {
        showSnackBar(binding.rootLayout, R.string.error_try_again) {
            presenter.reloadToteList()
        }
    }

    /**
     * Shows the scanner once it is ready and lets the presenter decide whether the tip text is
     * visible.
     */
    override fun onScannerInitialized() {
        with(binding) {
            barcodeScannerLayout.root.visible()
            presenter.setScanTipVisibility()
        }
    }

    override fun setScanTipVisibility(visible: Boolean) {
        binding.barcodeScannerLayout.scannerTipText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun hideTotalScannedIfoGroup() {
        super.hideTotalScannedIfoGroup()
    }

    override fun showScanViewErrorMessage(titleStringRes: Int) {
        super.showScanViewErrorMessage(titleStringRes)
    }

    override fun showScanInstructionsBottomSheet(scanInstructionsModel: ScanInstructionsModel) {
        showBottomSheet(ScanInstructionBottomSheet.createInstance(scanInstructionsModel))
    }

    /**
     * The result listener is registered before the sheet is shown, so its result cannot be missed.
     */
    override fun showInstructionBottomSheet(instructions: List<ScanInstruction>) {
        setInstructionsListener()
        showBottomSheet(ScanInstructionsBottomSheet.createInstance(instructions))
    }

    override fun showScanInstructionsView() {
        binding.scanInstructionIcon.visible()
        binding.itemsScannedGroup.visible()
    }

    override fun showSomethingWentWrongBannerForItems() {
        super.showSomethingWentWrongBannerForItems()
    }

    /**
     * Stops detection and collapses the camera area to zero before hiding the scanner layout.
     */
    override fun hideScanCameraGroup() {
        stopDetector()
        binding.camScannerGuideline.setGuidelinePercent(0f)
        binding.barcodeScannerLayout.root.gone()
    }

    /**
     * Drops the behavior, which belongs to the destroyed view, so later clicks cannot reach it.
     */
    override fun onDestroyView() {
        otherOptionBottomSheetBehavior = null
        super.onDestroyView()
    }

    /**
     * The lint suppression covers setDuration(15_000), a custom duration in milliseconds instead
     * of a LENGTH constant. The warning group is shown for only 100 ms.
     */
    @SuppressLint("WrongConstant")
    override fun showDuplicateMessage() {
        binding.groupWarning.visible()
        Snackbar.make(
            binding.rootLayout,
            R.string.you_have_already_scanned_item,
            Snackbar.LENGTH_LONG
        )
            .setDuration(15_000)
            .show()
        postDelayed(100L) {
            binding.groupWarning.gone()
        }
    }

    /**
     * Detection restarts on every resume, and the stored torch choice is reapplied because onPause
     * turned the light off.
     */
    override fun onResume() {
        super.onResume()
        startCamera()
        presenter.toggleTorchState(presenter.isTorchSelected)
    }

    override fun onPause() {
        // Torch and camera are released before super while the view is still valid. The driver's
        // torch choice is kept for onResume.
        changeTorchLightState(false)
        stopCamera()
        super.onPause()
    }
}
