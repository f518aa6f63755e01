/*
 * setupView attaches the presenter to the view lifecycle, builds an empty list adapter and asks
 * for a forced trip load; the presenter answers through the IReviewStopView calls, chiefly
 * showStopList. A navigation tap records analytics and, inside the map-app check, hands the task
 * back to the presenter. A skip goes through a confirmation sheet to presenter.updateTaskStatus,
 * and the flow ends either in the trip report or back on the in-progress screen.
 */
package com.miroro.swift.sortation.trips.reviewStop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.MapMetadata
import com.miroro.sparkdriver.databinding.FragmentReviewStopsBinding
import com.miroro.sparkdriver.databinding.SkipStopConfirmationPageBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showErrorSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.model.DefaultNavComponentInfo
import com.miroro.swift.sortation.model.SortationTask
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.trips.confirmArrival.BaseSortationFlowFragment
import com.miroro.swift.sortation.trips.tripReport.TripReportActivity
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

/**
 * The trip's stops not yet done, before the trip ends: the driver navigates to one or skips it
 * after confirming; once none is left the trip goes on to its report or back in progress.
 */
class ReviewStopFragment : BaseSortationFlowFragment<FragmentReviewStopsBinding>(), IReviewStopView {

    /**
     * Filled by inject(); it is lateinit, so reading it before then throws.
     */
    @Inject
    lateinit var presenter: ReviewStopPresenter

    /**
     * Created in setupView; a showStopList call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FlexibleAdapter<IFlexible<*>>

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentReviewStopsBinding = FragmentReviewStopsBinding.inflate(inflater, parent, false)

    override fun inject() {
        // Sets presenter through the application's component, which has to happen before setupView
        // reads it.
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Attached before the first load so its results have a view to reach.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        setBackButtonAsCloseIcon()
        setTitle(R.string.in_progress_title)
        adapter = FlexibleAdapter(ArrayList<IFlexible<*>>())
        binding.skipStopListView.adapter = adapter
        binding.skipStopListView.layoutManager = LinearLayoutManager(activity)
        // Pull-to-refresh and the first load below both pass forceRefresh = true.
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.loadTrip(forceRefresh = true) }
        presenter.loadTrip(forceRefresh = true)
    }

    override fun showStopList(stopList: List<IFlexible<*>>) {
        // Clears the swipe spinner first, so a pull-to-refresh stops once the data arrives.
        hideRefresh()
        // Replaces the whole data set rather than patching single rows.
        adapter.updateDataSet(stopList)
    }

    override fun refreshStopList() {
        // Reloads the trip rather than redrawing the adapter, so the list follows the trip's
        // current state after a skip.
        presenter.loadTrip(forceRefresh = true)
    }

    override fun hideRefresh() {
        // Only the swipe spinner; the loading bar is handled by showProgressDialog and
        // hideProgressDialog.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showProgressDialog() {
        binding.loadingProgressBar.visible()
    }

    override fun hideProgressDialog() {
        binding.loadingProgressBar.gone()
    }

    override fun showNetworkErrorSnackBar() {
        binding.root.showErrorSnackBar(getString(R.string.network_error), R.color.sw_dark_red)
    }

    override fun onNavigationClicked(task: SortationTask) {
        // Logged before the map-app check, so the tap is counted even when the block below does
        // not run.
        uiAnalyticsManager.openNavigationTapped()
        ifHasAnyMapAppInstalled { presenter.handleNavigationClick(task) }
    }

    override fun launchNavigationApp(address: String, latLng: LatLng) {
        // Both launch paths pass useAddressForNavigation = false; the selected-app path also
        // passes the app's info.
        openAddressOnMap(MapMetadata(address = address, latLng = latLng, useAddressForNavigation = false))
    }

    override fun launchSelectedNavigationApp(address: String, latLng: LatLng, appInfo: DefaultNavComponentInfo) {
        openAddressOnMap(
            MapMetadata(address = address, latLng = latLng, navInfo = appInfo, useAddressForNavigation = false)
        )
    }

    /** Asks before a stop is skipped; only the skip button marks it so. */
    override fun showSkipConfirmationBottomSheet(task: SortationTask) {
        // Without a context, as when detached, no sheet is shown.
        val context = context ?: return
        val dialog = BottomSheetDialog(context)
        val dialogBinding = SkipStopConfirmationPageBinding.inflate(layoutInflater)
        // Cancel only dismisses; the stop is left as it was.
        dialogBinding.btnCancel.clickWithDebounce { dialog.dismiss() }
        dialogBinding.btnSkipStop.clickWithDebounce {
            // The sheet is gone before presenter.updateTaskStatus starts.
            dialog.dismiss()
            presenter.updateTaskStatus(task)
        }
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }

    override fun navigateToInProgressScreen() {
        // Does nothing if the fragment has no activity.
        activity?.navigateToTripInProgressFragment()
    }

    /** Every stop was skipped or done, so the trip ends with its report. */
    override fun handleAllStopsSkipped(trip: SortationTrip) {
        activity?.let {
            // The report starts before the current activity finishes, so going back does not
            // return to this flow.
            startActivity(TripReportActivity.createInstance(it, trip))
            it.finish()
        }
    }
}
