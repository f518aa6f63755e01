/*
 * Runs the drop-off scanning screen as a thin view for ScanDropOffItemsPresenter. It forwards
 * camera barcodes, manually entered codes, button taps, bottom-sheet swipes and lifecycle events
 * to the presenter, and draws whatever the presenter asks for: the list, counters, warnings,
 * snackbars and bottom sheets. One of two factories sets the arguments. setupView builds the UI
 * first and then attaches and initializes the presenter from either the chaining model or the trip
 * and task ids. After recreation, onViewStateRestored picks one of three restore paths. The
 * detector is stopped before most actions reach the presenter, and it is restarted by presenter
 * callbacks or by onResume.
 */
package com.miroro.sparkdriver.features.trips.scanDropOff

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.itemScan.Item
import com.miroro.sparkdriver.data.model.itemScan.PrimaryTask
import com.miroro.sparkdriver.data.model.tote.ScanSourceType
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.data.model.trip.ScanInstructionsModel
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.ScanPickupItemsFragmentBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.collapseBottomSheet
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.setOnTouchCollapseBehavior
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.AppAdapter
import com.miroro.sparkdriver.features.trips.BarcodeScannerFragment
import com.miroro.sparkdriver.features.trips.OrderLineHostActivity
import com.miroro.sparkdriver.features.trips.baseScan.uiModel.ScanArgs
import com.miroro.sparkdriver.features.trips.dropOff.HostViewScanResultListener
import com.miroro.sparkdriver.features.trips.dropOff.IScanResultListener
import com.miroro.sparkdriver.features.trips.scanDropOff.insertManually.InsertCodeManuallyAtDropOffActivity
import com.miroro.sparkdriver.features.trips.scanLoad.ui.MismatchBottomSheet
import com.miroro.sparkdriver.features.trips.scanLoad.ui.PackagesNotScannedBottomSheet
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ScanInstructionBottomSheet
import com.miroro.sparkdriver.features.trips.shopperItemScan.AdditionalItemScanInfoBottomSheet
import com.miroro.sparkdriver.features.trips.shopperItemScan.ItemScanInfoBottomSheet
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.ConfirmLocationActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.trips.Utils
import eu.davidea.flexibleadapter.items.IFlexible
import java.io.Serializable
import java.util.ArrayList
import javax.inject.Inject

/**
 * Screen controller that is both the presenter's view and a scan-result listener. It holds no scan
 * state of its own apart from the bottom-sheet behavior reference; counts, the torch choice and
 * list contents are read back from the presenter.
 */
class ScanDropOffItemsFragment : BarcodeScannerFragment<ScanPickupItemsFragmentBinding>(), IScanDropOffItemsView,
    IScanResultListener {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ScanPickupItemsFragmentBinding {
        // Always passes false for attachment, whatever attachToParent says, so the inflated root
        // is not added to the parent here.
        return ScanPickupItemsFragmentBinding.inflate(inflater, parent, false)
    }

    @Inject
    lateinit var presenter: ScanDropOffItemsPresenter

    /**
     * Created on first access, which is preparePickupAdapter inside setupView, so
     * viewLifecycleOwner is valid at that point.
     */
    private val loadAdapter: AppAdapter by lazy { AppAdapter(lifecycle = viewLifecycleOwner.lifecycle) }

    override fun getScannedCount(): Int =
        presenter.getScannedCount()

    /**
     * Registered as a property initializer, that is, when the fragment is constructed. Both
     * manual-entry screens (totes and items) return through this one callback. If the "codeExtra"
     * string is missing, nothing happens. Otherwise the detector is stopped first, so a camera
     * scan cannot overlap the manual code.
     */
    private val insertCodeManuallyActivityResultLauncher =
        onActivityOkResult { result ->
            result.data?.getStringExtra("codeExtra")?.let { manualBarcode ->
                stopCamera()
                presenter.onBarcodeEnteredManually(manualBarcode)
            }
        }
    /**
     * Once the location-confirmation screen returns, the trip moves to its next step through the
     * host listener. If listener is null, nothing happens.
     */
    private val confirmLocationActivityResultLauncher =
        onActivityOkResult {
            listener?.onNextTripStep()
        }

    /**
     * Holds the more-options sheet behavior while the view exists; onDestroyView clears it.
     * Nullable because the buttons collapse the sheet through ?. calls.
     */
    private var otherOptionBottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Passes every settled sheet state to the presenter. It is added in
     * setupOtherOptionsBottomSheetBehavior and removed in onDestroyView.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            presenter.onBtmSheetSwiped(newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Do nothing
        }
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    /**
     * Returns true only when both id keys are present; a null arguments bundle gives false. This
     * checks keys only, not their values.
     */
    private fun hasNecessaryArguments(): Boolean =
        arguments?.run {
            containsKey(CURRENT_TRIP_ID) && containsKey(CURRENT_TASK_ID)
        } ?: false

    /**
     * True when the chaining model key is present; with no arguments it is false.
     */
    private fun hasNecessaryArgumentsForChaining(): Boolean = arguments?.containsKey(SCAN_DROPOFF_UI_MODEL) ?: false

    override fun setupView(savedInstanceState: Bundle?) {
        // Builds the UI before the presenter is attached, so the adapter, click handlers and sheet
        // behavior already exist by the time attachView and initialize run.
        setupUI()
        setupPresenter()
    }

    /**
     * With the default handleTorch = false, only the scan starts. When it is true, the torch is
     * also set to the presenter's stored choice.
     */
    private fun launchScanIfAllowed(handleTorch: Boolean = false) {
        launchBarcodeScan()
        if (handleTorch) changeTorchLightState(presenter.isTorchSelected)
    }

    private fun preparePickupAdapter() {
        // With DiffUtil animation, updateDataSet in showToteList animates row changes instead of
        // redrawing the whole list.
        loadAdapter.setAnimateChangesWithDiffUtil(true)
        binding.loadPickupList.adapter = loadAdapter
    }

    /**
     * The key must match the one the additional-item sheet uses when it sets its result. Because
     * the listener is registered with the fragment as lifecycle owner, it lasts as long as the
     * fragment does. The result bundle is ignored; any result rebuilds the item list for another
     * scan.
     */
    private fun setAnotherItemScanFragmentResultListener() {
        childFragmentManager.setFragmentResultListener(
            "ScanAdditionalItemBottomSheet_result",
            this,
        ) { _, _ ->
            logger.printLog(TAG, "On Another Scan Item clicked")
            presenter.setupItemListForScan()
        }
    }

    /**
     * Gets the same behavior instance as setupOtherOptionsBottomSheetBehavior, because
     * BottomSheetBehavior.from reads it from the view's layout params. Both methods store it in
     * otherOptionBottomSheetBehavior.
     */
    private fun setupMoreOptionsBottomSheet() {
        val sheetBehavior = BottomSheetBehavior.from<View>(binding.moreOptionsBtmSheet.root)

        binding.moreOptionsBtmSheet.root.setOnTouchCollapseBehavior(sheetBehavior)

        otherOptionBottomSheetBehavior = sheetBehavior
    }

    private fun setupOtherOptionsBottomSheetBehavior() {
        // The callback added here is the one removed in onDestroyView.
        val sheetBehavior = BottomSheetBehavior.from<View>(binding.moreOptionsBtmSheet.root).apply {
            addBottomSheetCallback(bottomSheetCallback)
        }

        // Touch-driven expand and collapse send EXPANDED or COLLAPSED to the presenter directly.
        // Settled state changes also arrive through bottomSheetCallback.
        binding.moreOptionsBtmSheet.root.setOnTouchCollapseBehavior(
            sheetBehavior,
            onExpand = { presenter.onBtmSheetSwiped(BottomSheetBehavior.STATE_EXPANDED) },
            onCollapse = { presenter.onBtmSheetSwiped(BottomSheetBehavior.STATE_COLLAPSED) },
        )

        otherOptionBottomSheetBehavior = sheetBehavior
    }

    private fun setupPresenter() {
        // Attaching with the view lifecycle ties the presenter to this view instance rather than
        // to the fragment.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        when {
            // The chaining model is checked first, so if a bundle has both sets of keys, the
            // chaining path wins. If the stored value is not a ScanArgs, getSerializableCompat
            // returns null and no initialization or log happens.
            hasNecessaryArgumentsForChaining() ->
                arguments?.getSerializableCompat<ScanArgs>(SCAN_DROPOFF_UI_MODEL)?.let {
                    presenter.initializeWithChainData(it)
                }
            // The id values are cast to non-null String here, after hasNecessaryArguments has
            // confirmed both keys exist.
            hasNecessaryArguments() -> arguments!!.let { bundle ->
                presenter.initialize(
                    bundle.getString(CURRENT_TRIP_ID) as String,
                    bundle.getString(CURRENT_TASK_ID) as String,
                    bundle.getBoolean(SHOW_SCAN_COMPLETE, false),
                )
            }
            else -> logger.printLog(TAG, "Pass all the necessary arguments to $this")
        }
    }

    private fun setupUI() {
        preparePickupAdapter()
        setBackButtonAsCloseIcon()
        launchScanIfAllowed()
        // Each option button follows the same order: collapse the sheet, stop the detector, then
        // call the presenter. This button also resets its own state and the sheet title before
        // doing so.
        binding.btnProceed.clickWithDebounce {
            binding.btnProceed.resetButtonState()
            otherOptionBottomSheetBehavior?.collapseBottomSheet()
            setSwipeBtmSheetTitle(R.string.swipe_up_for_other_options)
            stopCamera()
            presenter.onCompletedDropOffClicked()
        }
        setupOtherOptionsBottomSheetBehavior()
        binding.moreOptionsBtmSheet.printedLabelIssueBtn.clickWithDebounce {
            otherOptionBottomSheetBehavior?.collapseBottomSheet()
            stopCamera()
            presenter.onPrintedLabelIssueButtonClicked()
        }
        binding.moreOptionsBtmSheet.btnEnterManually.clickWithDebounce {
            otherOptionBottomSheetBehavior?.collapseBottomSheet()
            stopCamera()
            presenter.onEnterManuallyButtonClicked()
        }
        binding.moreOptionsBtmSheet.btnViewItemList.clickWithDebounce {
            otherOptionBottomSheetBehavior?.collapseBottomSheet()
            stopCamera()
            presenter.onViewItemListButtonClicked()
        }
        binding.swipeRefreshLayout.run {
            // The spread operator turns the IntArray resource into the vararg that
            // setColorSchemeColors expects.
            setColorSchemeColors(*this@ScanDropOffItemsFragment.resources.getIntArray(R.array.swipe_refresh_colors))
            setOnRefreshListener {
                presenter.onRefreshListClicked()
            }
        }
        binding.scanInstructionIcon.clickWithDebounce {
            presenter.onScanInstructionIconClicked()
        }
        setupMoreOptionsBottomSheet()
        binding.barcodeScannerLayout.torchIcon.clickWithDebounce {
            presenter.invertTorchBehavior()
        }
        // This is the default empty-list text; showItemScanTipInfo can later replace it.
        binding.emptyListView.description.setText(R.string.drop_off_empty_totes_description)
        binding.somethingWentWrongLayout.retryClickListener {
            presenter.onRetryButtonClick()
        }
        setAnotherItemScanFragmentResultListener()
    }

    /**
     * Launches the tote variant of manual entry. The result comes back in
     * insertCodeManuallyActivityResultLauncher.
     */
    override fun goToInsertManualCodeActivity(toteList: ArrayList<Tote>, contextHelpCategory: ContextAwareCategory) {
        insertCodeManuallyActivityResultLauncher.launch(
            InsertCodeManuallyAtDropOffActivity.createInstance(
                requireContext(),
                toteList,
                contextHelpCategory,
            ),
        )
    }

    /**
     * The item variant shares the same launcher, so a manually entered item code is also handed to
     * onBarcodeEnteredManually.
     */
    override fun goToInsertManualCodeActivityForItems(
        itemList: ArrayList<Item>,
        contextHelpCategory: ContextAwareCategory,
    ) {
        insertCodeManuallyActivityResultLauncher.launch(
            InsertCodeManuallyAtDropOffActivity.createInstanceForItems(
                requireContext(),
                itemList,
                contextHelpCategory,
            ),
        )
    }

    override fun hideDeliveryButton() {
        binding.btnProceed.gone()
    }

    override fun hideEmptyToteListView() {
        binding.emptyListView.root.gone()
    }

    override fun hideMoreOptionsBottomSheet() {
        binding.moreOptionsBtmSheet.root.gone()
    }

    override fun hideRefreshIcon() {
        // Only stops the pull-to-refresh spinner; the list content is left as it is.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Stops the detector before hiding the camera. A guideline percent of 0f collapses the camera
     * area; showScanCameraGroup puts it back at 0.5f.
     */
    override fun hideScanCameraGroup() {
        stopDetector()
        binding.camScannerGuideline.setGuidelinePercent(0f)
        binding.barcodeScannerLayout.root.gone()
    }

    override fun hideScanInstructionsView() {
        binding.scanInstructionIcon.gone()
    }

    override fun hideScanResultIcon() {
        // A transparent background together with the hidden icon clears the last green or red scan
        // result set by showScanResult.
        binding.barcodeScannerLayout.scanStatusBackgroundLayout.setBackgroundColor(
            ContextCompat.getColor(requireContext(), android.R.color.transparent),
        )
        binding.barcodeScannerLayout.scanStatusIcon.isVisible = false
    }

    override fun hideTotalScannedIfoGroup() {
        binding.itemsScannedGroup.gone()
    }

    /**
     * Of the five buttons handled here, only manual entry stays visible. Buttons not named, such
     * as the item-list button, keep their current visibility.
     */
    override fun manageMoreOptionBottomSheet() {
        with(binding.moreOptionsBtmSheet) {
            printedLabelIssueBtn.gone()
            btnContactCustomer.gone()
            btnCantPickup.gone()
            packageBagIssueBtn.gone()
            btnEnterManually.visible()
        }
    }

    override fun navigateToPhotoProofOfDelivery(trip: Trip, task: Task) {
        // Skipped when the fragment has no context, for example when it is detached.
        context?.run {
            confirmLocationActivityResultLauncher.launch(
                ConfirmLocationActivity.createInstance(this, trip, task),
            )
        }
    }

    override fun navigateToUserSignatureFragment(driver: Driver, trip: Trip, task: Task) {
        listener?.navigateToUserSignatureFragment(driver, trip, task)
    }

    /**
     * The as? cast means the result is dropped without error if the host activity does not
     * implement HostViewScanResultListener.
     */
    override fun notifyScanCompleteForChaining(isScanComplete: Boolean, scannedCount: Int) {
        (activity as? HostViewScanResultListener)?.onChainingScanDone(isScanComplete, scannedCount)
    }

    override fun onDestroyView() {
        // Runs before super. The callback is removed and the reference is cleared, so the fragment
        // keeps no hold on the destroyed sheet view.
        otherOptionBottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        otherOptionBottomSheetBehavior = null
        super.onDestroyView()
    }

    override fun onError(errorMessage: String?) {
        // A null camera error message reaches the presenter as an empty string.
        presenter.onLoadingCameraError(errorMessage.orEmpty())
    }

    override fun onLoadStopDetailsError() {
        // The snackbar's retry action calls the presenter's stop-details error handler.
        showSnackBar(binding.rootLayout, R.string.error_try_again) {
            presenter.handleLoadStopDetailsError()
        }
    }

    override fun onLoadTotesError() {
        // The snackbar's retry action reloads the scan list.
        showSnackBar(binding.rootLayout, R.string.error_try_again) {
            presenter.reloadScanList()
        }
    }

    /**
     * The torch is turned off and the camera stopped before super.onPause, while the view is still
     * attached. The driver's torch choice is kept, so onResume restores it.
     */
    override fun onPause() {
        changeTorchLightState(false)
        stopCamera()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reverses onPause: the detector starts first, then the torch is set from
        // presenter.isTorchSelected rather than left off.
        startCamera()
        changeTorchLightState(presenter.isTorchSelected)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes its state into outState. onViewStateRestored reads that state back
        // under the companion keys.
        presenter.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onScannerInitialized() {
        binding.barcodeScannerLayout.root.visible()
        // The scanner layout becomes visible only after the scanner reports it is ready, and only
        // then is the tip timing handed to the presenter.
        presenter.handleScanTipDisplayDuration()
    }

    override fun onUpdateItemStatusError() {
        binding.rootLayout.showSnackBar(R.string.error_try_again)
    }

    override fun onUpdateToteStatusError() {
        binding.rootLayout.showSnackBar(R.string.error_try_again)
    }

    /**
     * Each restore path needs a non-null driver. showScanComplete and
     * displayProceedWithoutScanBottomSheet are non-null whenever a saved bundle exists, because
     * getBoolean has a default. The first matching branch wins: a bundle holding trip and task
     * restores the plain path even if it also holds chaining data.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val driver: Driver? =
            savedInstanceState?.getSerializableCompat<Driver>(DRIVER)
        val trip: Trip? = savedInstanceState?.getSerializableCompat<Trip>(CURRENT_TRIP)
        val task: Task? = savedInstanceState?.getSerializableCompat<Task>(CURRENT_TASK)
        val showScanComplete: Boolean? =
            savedInstanceState?.getBoolean(SHOW_SCAN_COMPLETE, false)

        val tripId = savedInstanceState?.getString(CURRENT_TRIP_ID)
        val stop = savedInstanceState?.getSerializableCompat<Stop>(CURRENT_STOP)
        // An unchecked List is narrowed by filterIsInstance. Elements of the wrong type are
        // dropped, and a list with none of the right type becomes an empty list rather than null,
        // which still satisfies its branch.
        val stopList: List<TaskWithTotes>? = (
            savedInstanceState?.getSerializableCompat<Serializable>(
                TASK_LIST,
            )
            as? List<*>
            )?.filterIsInstance<TaskWithTotes>()

        val primaryTaskList: List<PrimaryTask>? = (
            savedInstanceState?.getSerializableCompat<Serializable>(
                PRIMARY_TASK_LIST,
            )
            as? List<*>
            )?.filterIsInstance<PrimaryTask>()

        val displayProceedWithoutScanBottomSheet: Boolean? =
            savedInstanceState?.getBoolean(IS_ITEM_SCAN_ENABLED, false)

        when {
            driver != null && trip != null && task != null && showScanComplete != null -> {
                presenter.restoreSavedData(trip, task, showScanComplete)
            }
            // The chaining path and the item path both need tripId and stop. A bundle that has the
            // task list restores chaining, and only one with the primary task list falls through
            // to the item path.
            driver != null && tripId != null && stop != null && stopList != null && showScanComplete != null -> {
                presenter.restoreSavedDataForChaining(
                    tripId,
                    stopList,
                    stop,
                    showScanComplete,
                )
            }
            driver != null && tripId != null && stop != null && primaryTaskList != null && showScanComplete != null && displayProceedWithoutScanBottomSheet != null -> {
                presenter.restoreSavedDataForItems(
                    tripId,
                    primaryTaskList,
                    stop,
                    showScanComplete,
                    displayProceedWithoutScanBottomSheet,
                )
            }
            else -> logger.printLog(TAG, "Necessary arguments are not present for restoring the view")
        }
    }

    override fun packageAlreadyScanned() {
        // The detector is restarted straight after the message, so scanning goes on without any
        // further action from the user.
        showErrorSnackBar(binding.rootLayout, R.string.package_already_scanned)
        startDetector()
    }

    override fun packageNotFound(@StringRes titleResourceId: Int, @StringRes descriptionResourceId: Int) {
        val title = getString(titleResourceId)
        val description = getString(descriptionResourceId)
        // Unlike packageAlreadyScanned, the detector restarts only when the mismatch sheet invokes
        // the lambda passed here.
        showBottomSheet(
            MismatchBottomSheet.createInstance(
                title,
                description,
            ) {
                startDetector()
            },
        )
    }

    override fun playScanErrorBeep() {
        // The second argument is true, matching the success beep below.
        Utils.playScanErrorAudioFeedback(requireActivity(), true)
    }

    override fun playScanSuccessBeep() {
        Utils.playScanSuccessAudioFeedback(requireActivity(), true)
    }

    override fun progressBarVisibility(show: Boolean) {
        binding.progressBarLayout.loadingProgressBar.isVisible = show
    }

    override fun restartDetectorAfterScan() {
        startDetector()
    }

    override fun scanComplete(task: Task) {
        (activity as? HostViewScanResultListener)?.onDropOffScanComplete(task)
    }

    override fun scrollToScannedItem(position: Int) {
        binding.loadPickupList.smoothScrollToPosition(position)
    }

    override fun setBarcodeValue(barcode: String) {
        // Camera scans stop the detector and are tagged ScanSourceType.AUTO. Manual codes take the
        // onBarcodeEnteredManually path instead.
        stopCamera()
        presenter.onPackageScanned(barcode, ScanSourceType.AUTO)
    }

    override fun setProceedButtonText(@StringRes resId: Int) {
        binding.btnProceed.setButtonTitle(resId)
    }

    override fun setScanTipDesc(tipDesc: Int) {
        binding.barcodeScannerLayout.scannerTipText.setText(tipDesc)
    }

    override fun setScanTipVisibility(visible: Boolean) {
        binding.barcodeScannerLayout.scannerTipText.isVisible = visible
    }

    override fun setScreenTitle(title: Int) {
        setTitle(title)
    }

    override fun setSwipeBtmSheetTitle(stringResource: Int) {
        binding.moreOptionsBtmSheet.optionTextView.text = getText(stringResource)
    }

    override fun setTorchIconState() {
        // The icon state is read from the presenter, so it must be called after the presenter
        // changes isTorchSelected.
        binding.barcodeScannerLayout.torchIcon.isSelected = presenter.isTorchSelected
    }

    override fun setTotalItemsScanView(itemsScanned: String, totalItems: String) {
        // loaded_package_value is formatted with the scanned count first and the total second, for
        // example "3" and "5".
        binding.itemsScannedTextView.text = getString(
            R.string.loaded_package_value,
            itemsScanned,
            totalItems,
        )
    }

    override fun setupBottomSheetWhenButtonIsActive() {
        BottomSheetBehavior.from(binding.moreOptionsBtmSheet.root).apply {
            // Sets the peek height in pixels from a dimension resource, so the sheet stays partly
            // visible when collapsed.
            peekHeight = resources.getDimensionPixelSize(R.dimen.default_other_options_bottom_sheet_peek_height)
        }
        val textSize: Float =
            resources.getDimensionPixelSize(R.dimen.extra_small_text_size).toFloat()
        // The size already comes in pixels from getDimensionPixelSize, so COMPLEX_UNIT_PX keeps it
        // from being scaled a second time.
        binding.moreOptionsBtmSheet.optionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    override fun showAnotherItemScanBottomSheet() {
        showBottomSheet(AdditionalItemScanInfoBottomSheet.createInstance())
    }

    override fun showBackButton(): Boolean = true

    override fun showDeliveryButton() {
        binding.btnProceed.visible()
    }

    override fun showDuplicateMessage() {
        // Shows the warning group together with a snackbar. The group is hidden again after
        // DISPLAY_DURATION_LONG, which is 15000 ms or 15 s.
        binding.groupWarning.visible()
        binding.rootLayout.showSnackBar(getString(R.string.you_have_already_scanned_item))
        postDelayed(DISPLAY_DURATION_LONG) {
            binding.groupWarning.gone()
        }
    }

    override fun showEmptyToteListView() {
        binding.emptyListView.root.visible()
    }

    override fun showItemScanErrorMessage() {
        // The more-options sheet root is passed as the third argument, next to the message. The
        // detector restarts right after.
        showErrorSnackBar(
            binding.root,
            getString(R.string.item_scan_error_message),
            binding.moreOptionsBtmSheet.root,
        )
        startDetector()
    }

    override fun showItemScanInfoBottomSheet() {
        showBottomSheet(ItemScanInfoBottomSheet.createInstance())
    }

    override fun showItemScanTipInfo(@StringRes info: Int) {
        // Reuses the empty-list view and replaces the drop-off text set in setupUI.
        binding.emptyListView.description.setText(info)
        binding.emptyListView.root.visible()
    }

    override fun showMoreOptionsBottomSheet() {
        binding.moreOptionsBtmSheet.root.visible()
    }

    override fun showOrderLinesView(model: OrderLinesUiModel) {
        startActivity(OrderLineHostActivity.createInstance(requireActivity(), model))
    }

    override fun showProceedWithoutScanBottomSheet(
        @StringRes instructionTextId: Int,
        @StringRes firstButtonText: Int,
        @StringRes secondButtonText: Int,
        customerName: String?,
    ) {
        // The proceed button is reset before the sheet opens. Confirming or declining in the sheet
        // goes to the matching presenter method, and a null customer name is formatted as an empty
        // string.
        binding.btnProceed.resetButtonState()
        showBottomSheet(
            PackagesNotScannedBottomSheet.createInstance(
                getString(
                    instructionTextId,
                    customerName ?: "",
                ),
                firstButtonText,
                secondButtonText,
                { presenter.onConfirmIncompleteScanning() },
                { presenter.onDeclineIncompleteScanning() },
            ),
        )
    }

    override fun showScanCameraGroup() {
        startDetector()
        // 0.5f puts the guideline at half of the parent, the position that hideScanCameraGroup
        // collapses to 0f.
        binding.camScannerGuideline.setGuidelinePercent(0.5f)
        binding.barcodeScannerLayout.root.visible()
    }

    override fun showScanErrorMessage() {
        showScanErrorSnackbar(binding.rootLayout)
    }

    override fun showScanInstructionsBottomSheet(scanInstructionsModel: ScanInstructionsModel) {
        showBottomSheet(
            ScanInstructionBottomSheet.createInstance(
                scanInstructionsModel,
            ),
        )
    }

    override fun showScanInstructionsView() {
        binding.scanInstructionIcon.visible()
    }

    override fun showScanResult(@DrawableRes scanResultDrawable: Int, @ColorRes color: Int) {
        // The icon and background colour stay in place until hideScanResultIcon clears them.
        binding.barcodeScannerLayout.scanStatusIcon.visible()
        binding.barcodeScannerLayout.scanStatusIcon.setImageResource(scanResultDrawable)
        binding.barcodeScannerLayout.scanStatusBackgroundLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                color,
            ),
        )
    }

    override fun showScanViewErrorMessage(@StringRes message: Int) {
        // The message is hidden again after 15 s, as in showDuplicateMessage.
        binding.groupWarning.visible()
        binding.txtWarningMessage.setText(message)
        postDelayed(DISPLAY_DURATION_LONG) {
            binding.groupWarning.gone()
        }
    }

    override fun showSomethingWentWrongBannerForItems() {
        // Child 1 of the flipper is the error banner; showToteList switches back to child 0, the
        // list.
        binding.viewFlipper.displayedChild = 1
        binding.somethingWentWrongLayout.visible()
    }

    override fun showToteList(toteItems: List<IFlexible<*>>) {
        // Replaces the whole data set. The adapter's DiffUtil animation then shows only the rows
        // that changed.
        loadAdapter.updateDataSet(toteItems)
        binding.viewFlipper.displayedChild = 0
        binding.scanContainer.visible()
    }

    override fun showViewItemListButton() {
        binding.moreOptionsBtmSheet.btnViewItemList.visible()
    }

    override fun startCamera() {
        // Camera start and stop are only the detector calls of the base scanner class, and the
        // rest of this class uses them in that way.
        startDetector()
    }

    override fun stopCamera() {
        stopDetector()
    }

    companion object {
        /**
         * Keys for arguments and saved state. The public ones (PRIMARY_TASK_LIST, CURRENT_STOP,
         * DRIVER, CURRENT_TRIP, CURRENT_TASK) can be used outside this class, while the rest are
         * private.
         */
        private const val CURRENT_TRIP_ID = "ScanDropOffItemsFragment.CURRENT_TRIP_ID"
        private const val CURRENT_TASK_ID = "ScanDropOffItemsFragment.CURRENT_TASK_ID"
        private const val TASK_LIST = "ScanPickupItemsFragment.TASK_LIST"
        const val PRIMARY_TASK_LIST = "ScanPickupItemsFragment.PRIMARY_TASK_LIST"
        private const val SHOW_SCAN_COMPLETE = "ScanDropOffItemsFragment.SHOW_SCAN_COMPLETE"
        /**
         * Time in milliseconds that the warning group stays visible, 15 seconds.
         */
        private const val DISPLAY_DURATION_LONG = 15000L
        const val CURRENT_STOP = "ScanDropOffItemsFragment.CURRENT_STOP"
        const val DRIVER = "ScanDropOffItemsFragment.DRIVER"
        const val CURRENT_TRIP = "ScanDropOffItemsFragment.CURRENT_TRIP"
        const val CURRENT_TASK = "ScanDropOffItemsFragment.CURRENT_TASK"
        private const val SCAN_DROPOFF_UI_MODEL = "ScanDropOffItemsFragment.SCAN_DROPOFF_UI_MODEL"
        private const val IS_ITEM_SCAN_ENABLED = "ScanDropOffItemsFragment.IS_ITEM_SCAN_ENABLED"
        private const val TAG = "ScanDropOffItemsPresenter"

        /**
         * Creates the plain trip and task variant. showScanComplete defaults to false, the same
         * default setupPresenter uses when it reads the flag.
         */
        fun createInstance(
            tripId: String,
            taskId: String,
            showScanComplete: Boolean = false,
        ): Fragment {
            return ScanDropOffItemsFragment().withArgs {
                putString(CURRENT_TRIP_ID, tripId)
                putString(CURRENT_TASK_ID, taskId)
                putBoolean(SHOW_SCAN_COMPLETE, showScanComplete)
            }
        }

        /**
         * Creates the chaining variant. Its key is checked before the id keys in setupPresenter.
         */
        fun createInstanceForChaining(uiModel: ScanArgs): Fragment {
            return ScanDropOffItemsFragment().withArgs {
                putSerializable(SCAN_DROPOFF_UI_MODEL, uiModel)
            }
        }
    }
}

// Uses the typed lookup on Android 13+ and a checked cast on older versions.
private inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The typed overload returns null when the stored value is not of class T. Reified T
        // supplies that class here and the cast target below.
        getSerializable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializable(key) as? T
    }
