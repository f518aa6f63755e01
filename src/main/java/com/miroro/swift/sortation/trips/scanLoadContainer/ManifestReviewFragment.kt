/*
 * Screen where a driver reviews the loaded manifest of a sortation trip and then requests
 * checkout, waits for approval, departs, or goes back to scan more loads. It is a passive view
 * driven by ManifestReviewPresenter: setupView attaches the presenter, which loads the trip and
 * calls back into the IManifestReviewView methods here to fill the stop list and reshape the
 * options bottom sheet. The proceed button is shared by every trip status, so each status handler
 * rewrites its title, opacity, enabled state and click action. The scan-more confirmation sheet is
 * held in a field, so it is reused while open and rebuilt after the user answers.
 */
package com.miroro.swift.sortation.trips.scanLoadContainer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.SortationManifestReviewBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.collapseBottomSheet
import com.miroro.sparkdriver.extensions.expandBottomSheet
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.setOnTouchCollapseBehavior
import com.miroro.sparkdriver.extensions.showErrorSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.trips.confirmArrival.BaseSortationFlowFragment
import com.miroro.swift.sortation.trips.scanLoadContainer.ui.TaskListItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import javax.inject.Inject

class ManifestReviewFragment :
    BaseSortationFlowFragment<SortationManifestReviewBinding>(), IManifestReviewView,
    ScanMoreConfirmationBottomSheet.ScanMoreConfirmationListener {
    /**
     * Filled only through showStopList, so prepareAdapter must run before the presenter can call
     * that method, or this lateinit throws.
     */
    private lateinit var adapter: FlexibleAdapter<TaskListItem>
    /**
     * Set when either prepareOtherOptions method builds the sheet and cleared in onDestroyView, so
     * status callbacks that arrive after the view is gone skip the sheet through the ?. calls.
     */
    private var otherOptionBottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Holds the confirmation sheet between a launch and the user's answer; both answer callbacks
     * null it, so the next launch builds a new instance.
     */
    private var scanMoreConfirmationBottomSheet: ScanMoreConfirmationBottomSheet? = null

    @Inject
    lateinit var presenter: ManifestReviewPresenter

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): SortationManifestReviewBinding =
        SortationManifestReviewBinding.inflate(inflater, parent, false)

    private fun hideScanMoreLoadsBtn() {
        binding.moreOptionsBtmSheet.btnInsertCode.gone()
    }

    private fun prepareAdapter() {
        adapter = FlexibleAdapter(mutableListOf())
        binding.sortationStopList.adapter = adapter
        binding.sortationStopList.layoutManager = LinearLayoutManager(activity)
    }

    private fun setupOtherOptionsBottomSheet(): BottomSheetBehavior<View> {
        // Wraps the options sheet's root, lets touches on it collapse it, and opens it expanded at
        // once.
        return BottomSheetBehavior.from<View>(binding.moreOptionsBtmSheet.root).apply {
            binding.moreOptionsBtmSheet.root.setOnTouchCollapseBehavior(this)
            expandBottomSheet()
        }
    }

    private fun showDepartTripButton() {
        binding.moreOptionsBtmSheet.btnProceed.apply {
            setButtonTitle(R.string.depart_trip)
            alpha = 1.0f
            isEnabled = true
            // The sheet is collapsed before the presenter departs the trip; on success the
            // presenter moves the host to the next trip step.
            clickWithDebounce {
                otherOptionBottomSheetBehavior?.collapseBottomSheet()
                presenter.onDepartTrip()
            }
        }
    }

    /**
     * Sets the title and click action, and enables the button so checkout can be requested.
     */
    private fun showRequestCheckoutBtn() {
        binding.moreOptionsBtmSheet.btnProceed.apply {
            setButtonTitle(R.string.request_checkout)
            alpha = 1.0f
            isEnabled = true
            clickWithDebounce { presenter.proceedToCheckout() }
        }
    }

    private fun showScanMoreLoadsBtn() {
        binding.moreOptionsBtmSheet.btnInsertCode.apply {
            text = getString(R.string.scan_more_loads)
            // The presenter fetches the trip again first: if it is already approved it calls back
            // into launchScanMoreConfirmationBottomSheet, otherwise it starts scanMoreLoads
            // directly.
            clickWithDebounce { presenter.handleScanMoreLoadsClicked() }
        }
    }

    private fun showWaitForApprovalButton() {
        binding.moreOptionsBtmSheet.btnProceed.apply {
            setButtonTitle(R.string.wait_for_approval)
            // Half opacity and disabled; while approval is pending the presenter polls the trip
            // every 30 seconds and switches to the depart button once it reads approved.
            alpha = 0.5f
            isEnabled = false
        }
    }

    override fun handleApprovalRequestedStatus() {
        binding.tripStatusView.text = getString(R.string.waiting_for_review)
        showWaitForApprovalButton()
    }

    override fun handleApprovedStatus() {
        binding.tripStatusView.text = getString(R.string.approved_to_depart)
        showDepartTripButton()
        // Expanding again brings the depart button into view; onCancelClicked also comes through
        // here after the confirmation sheet closes.
        otherOptionBottomSheetBehavior?.expandBottomSheet()
    }

    override fun handleRequestCheckoutStatus() {
        binding.tripStatusView.text = getString(R.string.waiting_for_action)
        showRequestCheckoutBtn()
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.gone()
    }

    override fun hideRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this@ManifestReviewFragment)
    }

    override fun launchScanMoreConfirmationBottomSheet() {
        // A sheet that is already held is only shown again when it is not visible, so repeated
        // taps do not stack copies; otherwise a new one is created with this fragment as its
        // listener, stored, and shown.
        with(scanMoreConfirmationBottomSheet) {
            this?.let {
                if (!it.isVisible) showBottomSheet(it)
            } ?: ScanMoreConfirmationBottomSheet.createInstance(this@ManifestReviewFragment)
                .also {
                    scanMoreConfirmationBottomSheet = it
                    it?.let { sheet -> showBottomSheet(sheet) }
                }
        }
    }

    override fun navigateToNextStep() {
        listener?.onNextTripStep()
    }

    override fun onCancelClicked() {
        scanMoreConfirmationBottomSheet = null
        // Cancelling restores the approved state: the depart button becomes active and the options
        // sheet expands.
        handleApprovedStatus()
    }

    override fun onDestroyView() {
        otherOptionBottomSheetBehavior = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // presenter.initialize reads this same key back, and a trip found there rebuilds the
        // screen without a network load.
        outState.putSerializable("ScanLoadFragment.CURRENT_TRIP", presenter.trip)
    }

    override fun onScanMoreLoadsClicked() {
        scanMoreConfirmationBottomSheet = null
        // The approval check was already made before the confirmation sheet appeared, so this goes
        // straight to the request.
        presenter.scanMoreLoads()
    }

    /**
     * SC to DDU: scan more loads is offered, and proceed starts disabled until a status handler
     * turns it into request checkout or depart.
     */
    override fun prepareOtherOptionsScToDdu() {
        showScanMoreLoadsBtn()
        showWaitForApprovalButton()
        otherOptionBottomSheetBehavior = setupOtherOptionsBottomSheet()
    }

    override fun prepareOtherOptionsScToXd() {
        hideScanMoreLoadsBtn()
        // SC to XD trips get no scan-more option and offer request checkout at once; the status
        // handler that runs right after may still replace this button.
        showRequestCheckoutBtn()
        otherOptionBottomSheetBehavior = setupOtherOptionsBottomSheet()
    }

    override fun resetProceedButton() {
        binding.moreOptionsBtmSheet.btnProceed.resetButtonState()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Attaching must come before initialize, which can call view methods synchronously when
        // the trip comes from the bundle; the adapter has to exist by then for the same reason.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)

        prepareAdapter()
        presenter.initialize(savedInstanceState)

        setBackButtonAsCloseIcon()
        setTitle(R.string.load_review)

        binding.swipeRefreshLayout.apply {
            // Pull-to-refresh is the only caller that forces a fresh load; the presenter's
            // doFinally stops the spinner on both success and failure.
            setOnRefreshListener { presenter.loadTrip(true) }
            setColorSchemeColors(
                *resources.getIntArray(R.array.swipe_refresh_colors)
            )
        }
    }

    override fun showNetworkErrorSnackBar() {
        // Every network failure also resets the proceed button's state before the snackbar
        // appears.
        binding.moreOptionsBtmSheet.btnProceed.resetButtonState()
        binding.root.showErrorSnackBar(getString(R.string.network_error), R.color.sw_dark_red)
    }

    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    override fun showStopList(stopItemList: List<TaskListItem>) {
        adapter.updateDataSet(stopItemList)
    }
}
