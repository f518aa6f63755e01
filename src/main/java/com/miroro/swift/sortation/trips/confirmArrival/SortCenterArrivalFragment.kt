/*
 * Screen where the driver confirms arrival, labelled as a sort-center pickup, cross-dock pickup or
 * sort-center delivery. The injected presenter is attached in setupView, loads the trip, and calls
 * back the ISortCenterArrivalView methods to fill the labels, door number, progress bar and
 * instruction sheets. Navigate and confirm-arrival taps go back to the presenter, and
 * pull-to-refresh asks for a forced reload. Instruction OK, sheet dismissal and
 * navigateToScanAndDeliver all end in proceedToNextStep, which calls the listener held by the base
 * fragment.
 */
package com.miroro.swift.sortation.trips.confirmArrival

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.gms.maps.model.LatLng
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.MapMetadata
import com.miroro.sparkdriver.databinding.FragmentSortationPickupBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showErrorSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.swift.sortation.model.SortationTask
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanAndLoadInstructionBottomSheet
import com.miroro.swift.sortation.trips.scanLoadContainer.checkout.CheckoutInstructionsBottomSheet
import javax.inject.Inject

class SortCenterArrivalFragment :
    BaseSortationFlowFragment<FragmentSortationPickupBinding>(),
    ISortCenterArrivalView,
    ScanAndLoadInstructionBottomSheet.ScanLoadInstructionListener,
    CheckoutInstructionsBottomSheet.CheckoutInstructionListener {

    /**
     * Filled by inject(). setupView uses it straight away, so injection must happen before the
     * view is set up.
     */
    @Inject
    lateinit var presenter: SortCenterArrivalPresenter

    /**
     * Each sheet is created once on first request and then reused, so repeated presenter calls
     * re-show one sheet instead of creating another.
     */
    private var scanInstructionBottomSheet: ScanAndLoadInstructionBottomSheet? = null
    private var instructionsBottomSheet: CheckoutInstructionsBottomSheet? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentSortationPickupBinding.inflate(inflater, parent, false)

    override fun setupView(arguments: Bundle?) {
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        setBackButtonAsCloseIcon()

        // The root is a swipe-refresh container. A pull forces a reload through the presenter, and
        // hideRefresh later stops the spinner.
        binding.root.setColorSchemeColors(*resources.getIntArray(R.array.swipe_refresh_colors))
        binding.root.setOnRefreshListener {
            presenter.loadTrip(true)
        }
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setScreenTitle(titleResId: Int) {
        setTitle(titleResId)
    }

    override fun showErrorSnackBar() {
        // The confirm-arrival button is reset before the error is shown, so after a failed request
        // it can be tapped again.
        resetConfirmArrivalBtn()
        showErrorSnackBar(binding.root, getString(R.string.network_error), R.color.sw_dark_red)
    }

    override fun showTripInformation(sortationTrip: SortationTrip) {
        binding.apply {
            sortCenterInfoView.setValueText(sortationTrip.pickupLocation.externalId)
            storeAddressView.text = sortationTrip.pickupLocation.sortAddress()
            pickupTimeInfoView.setValueText(DateUtils.getHourMinutes(sortationTrip.displayShiftStart))
            stopsInfoView.setValueText(sortationTrip.totalDeliveryTasks.toString())

            btnNavigate.clickWithDebounce { onNavigateButtonClicked() }
            btnConfirmArrival.clickWithDebounce { presenter.confirmArrivalAtStoreOrSortCenter() }
        }
    }

    private fun onNavigateButtonClicked() {
        uiAnalyticsManager.openNavigationTapped()
        // The tap is always logged. The presenter is asked to navigate only when some map app is
        // installed.
        ifHasAnyMapAppInstalled { presenter.onNavigationTapped() }
    }

    override fun showDefaultDoorInfoMsg() {
        binding.doorNoInfoView.setValueText(R.string.door_no_default_msg)
    }
    override fun setDoorNoInfo(dockDoor: String) {
        binding.doorNoInfoView.setValueText(dockDoor)
    }

    override fun openSortCenterAddress(address: String, latLng: LatLng) {
        openAddressOnMap(MapMetadata(address, latLng, presenter.getDefaultNavApp(), false))
    }

    override fun showProgressBar() {
        binding.loadingProgressBar.visible()
    }

    override fun hideProgressBar() {
        binding.loadingProgressBar.gone()
    }

    override fun showScanLoadInstructions() {
        // A cached sheet is shown only if it is not already visible. Otherwise a new one is
        // created, cached and shown. If createInstance returns null, the field stays null and
        // nothing is shown, so the next call tries again.
        scanInstructionBottomSheet?.run {
            if (!isVisible) {
                showBottomSheet(this)
            }
        } ?: run {
            ScanAndLoadInstructionBottomSheet.createInstance(
                this@SortCenterArrivalFragment,
                com.miroro.sparkdriver.R.string.scan_and_load_instr_title,
                com.miroro.sparkdriver.R.string.scan_and_load_container_instruction
            ).also {
                scanInstructionBottomSheet = it
                it?.let { sheet -> showBottomSheet(sheet) }
            }
        }
    }

    override fun showCheckoutInstructions() {
        // Uses the same create-once, show-if-hidden pattern as the scan sheet, with a separate
        // cache.
        instructionsBottomSheet?.run {
            if (!isVisible) {
                showBottomSheet(this)
            }
        } ?: run {
            CheckoutInstructionsBottomSheet.createInstance(
                this@SortCenterArrivalFragment,
                com.miroro.sparkdriver.R.string.pickup_load,
                com.miroro.sparkdriver.R.string.checkout_instruction
            ).also {
                instructionsBottomSheet = it
                it?.let { sheet -> showBottomSheet(sheet) }
            }
        }
    }

    override fun navigateToScanAndDeliver() {
        proceedToNextStep()
    }

    override fun showSortCenterLabel() {
        binding.apply {
            headerTitleView.text = getString(R.string.pickup_at_the_sort_center)
            sortCenterInfoView.setLabelText(R.string.sort_center)
            // This is the only label method that shows the door row again after the cross-dock or
            // delivery label hid it.
            doorNoInfoView.visible()
        }
    }

    override fun showCrossDockLabel() {
        binding.apply {
            headerTitleView.text = getString(R.string.pickup_at_the_crossdock)
            sortCenterInfoView.setLabelText(R.string.cross_dock)
            doorNoInfoView.gone()
        }
    }

    /**
     * Pickup time and stop count are hidden here, and no other label method makes them visible
     * again. If this runs before showSortCenterLabel on the same view, those rows stay hidden.
     */
    override fun showSortCenterDeliveryLabel() {
        binding.apply {
            headerTitleView.text = getString(R.string.deliver_at_the_sort_center)
            sortCenterInfoView.setLabelText(R.string.sort_center)
            pickupTimeInfoView.gone()
            doorNoInfoView.gone()
            stopsInfoView.gone()
        }
    }

    override fun showTripInfoForPickup(task: SortationTask?) {
        binding.apply {
            // Reads the task's drop-off location rather than the trip's pickup location. A null
            // task or location sets the address text to null.
            sortCenterInfoView.setValueText(getString(R.string.sort_center_name, task?.dropOffLocation?.externalId))
            storeAddressView.text = task?.dropOffLocation?.sortAddress()

            btnNavigate.clickWithDebounce { onNavigateButtonClicked() }
            btnConfirmArrival.clickWithDebounce { presenter.confirmArrivalAtStoreOrSortCenter() }
        }
    }

    /**
     * Tapping OK and dismissing the sheet both advance the flow the same way.
     */
    override fun onInstructionOkButtonClicked() {
        proceedToNextStep()
    }

    override fun onDismissClicked() {
        proceedToNextStep()
    }

    override fun proceedToNextStep() {
        // Does nothing while detached, because the base fragment clears listener in onDetach.
        listener?.onNextTripStep()
    }

    override fun hideRefresh() {
        binding.root.isRefreshing = false
    }

    override fun resetConfirmArrivalBtn() {
        binding.btnConfirmArrival.resetButtonState()
    }
}
