/*
 * Hosts the trip-in-progress screen and implements ITripProgressView so TripProgressPresenter can
 * drive it. setupView attaches the presenter to the view lifecycle, builds the stop-list adapter,
 * and wires swipe-to-refresh and the bottom sheet's complete button. onResume then forces a trip
 * reload each time the screen returns. Results come back as calls that replace the list, toggle
 * indicators, open map apps or ask the host activity to switch fragments. The bottom sheet
 * behavior is held only between setupView and onDestroyView.
 */
package com.miroro.swift.sortation.trips.tripInProgress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.MapMetadata
import com.miroro.sparkdriver.databinding.FragmentSortationTripProgressBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.expandBottomSheet
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.setOnTouchCollapseBehavior
import com.miroro.sparkdriver.extensions.showErrorSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.model.DefaultNavComponentInfo
import com.miroro.swift.sortation.model.SortationTask
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.model.TripType
import com.miroro.swift.sortation.model.TripTypeWithTaskPair
import com.miroro.swift.sortation.trips.confirmArrival.BaseSortationFlowFragment
import com.miroro.swift.sortation.trips.tripReport.TripReportActivity
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

class TripProgressFragment: BaseSortationFlowFragment<FragmentSortationTripProgressBinding>(),
    ITripProgressView {

    /**
     * Assigned in prepareAdapter; a showStopList call before setupView would throw on this
     * uninitialized lateinit.
     */
    private lateinit var adapter: FlexibleAdapter<IFlexible<*>>

    /**
     * Filled through the application component in inject().
     */
    @Inject
    lateinit var presenter: TripProgressPresenter

    /**
     * Null before setupOtherOptionsBottomSheet and again after onDestroyView, so
     * showOtherOptionsBottomSheet does nothing at those times.
     */
    private var otherOptionBottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSortationTripProgressBinding {
        // Passes false rather than attachToParent, so the inflated layout is never attached to
        // parent here.
        return FragmentSortationTripProgressBinding.inflate(inflater, parent, false)
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    private fun prepareAdapter() {
        // Starts empty; showStopList later replaces the whole data set.
        adapter = FlexibleAdapter(ArrayList<IFlexible<*>>())
        binding.taskListView.adapter = adapter
        binding.taskListView.layoutManager = LinearLayoutManager(activity)
    }

    private fun setupOtherOptionsBottomSheet() {
        // BottomSheetBehavior.from throws unless this root's layout params carry a
        // BottomSheetBehavior, as inside a CoordinatorLayout.
        binding.moreOptionsBtmSheet.root.also { container ->
            BottomSheetBehavior.from<View>(container).also { bsb ->
                container.setOnTouchCollapseBehavior(bsb)
                // Kept so the presenter can later expand the sheet through
                // showOtherOptionsBottomSheet.
                otherOptionBottomSheetBehavior = bsb
            }
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Attaching first sets up the presenter's tap subscriptions before any list item or button
        // can emit.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        setBackButtonAsCloseIcon()
        setTitle(R.string.in_progress_title)
        prepareAdapter()


        // Pull-to-refresh forces a reload; the presenter stops the spinner through hideRefresh
        // when the load ends either way.
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.loadTrip(forceRefresh = true) }
        binding.swipeRefreshLayout.setColorSchemeColors(*resources.getIntArray(R.array.swipe_refresh_colors))

        setupOtherOptionsBottomSheet()

        // The presenter decides whether this finishes the trip, opens stop review or marks pickups
        // en route.
        binding.moreOptionsBtmSheet.btnCompleteTrip.clickWithDebounce {
            presenter.completeTrip()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so returning from a scan screen shows current
        // stop states.
        presenter.loadTrip(forceRefresh = true)
    }

    override fun onNavigationClicked(tripTypeWithTask: TripTypeWithTaskPair<TripType, SortationTask>) {
        uiAnalyticsManager.openNavigationTapped()
        // The presenter resolves the pickup or customer location only if some map app is
        // installed.
        ifHasAnyMapAppInstalled { presenter.handleNavigateToMapsBasedOnTripType(tripTypeWithTask) }
    }

    override fun launchSelectedNavigationApp(mapMetadata: MapMetadata, appInfo: DefaultNavComponentInfo?) {
        // appInfo is not read here, so both launch methods open the same map metadata.
        openAddressOnMap(mapMetadata)
    }

    override fun launchNavigationApp(mapMetadata: MapMetadata) {
        openAddressOnMap(mapMetadata)
    }

    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.gone()
    }

    override fun showNetworkErrorSnackBar() {
        binding.root.showErrorSnackBar(getString(R.string.network_error), R.color.sw_dark_red)
    }

    override fun hideRefresh() {
        // Stops the swipe spinner; the presenter calls this when any load finishes.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showStopList(stopList: List<IFlexible<*>>) {
        // Replaces the whole list, with pending stops first and completed ones after.
        adapter.updateDataSet(stopList)
    }

    override fun handleCompleteTrip(trip: SortationTrip) {
        // With no activity nothing happens; otherwise the report screen starts and this activity
        // finishes, so back does not return to the in-progress trip.
        activity?.let {
            startActivity(TripReportActivity.createInstance(it, trip))
            it.finish()
        }
    }

    /**
     * While the fragment is detached from its SortCenterActivity host, these calls do nothing.
     */
    override fun navigateToSortCenterArrivalForDelivery() {
        activity?.navigateToSortCenterArrivalFragment()
    }

    override fun navigateToScanAndLoad(stopId: String) {
        activity?.navigateToScanAndLoadFragment(stopId)

    }

    override fun navigateToReviewStops() {
        activity?.navigateToReviewStopFragment()
    }

    override fun navigateToScanAndDeliver(stopId: String) {
        activity?.navigateToScanDeliverFragment(stopId)
    }

    override fun showOtherOptionsBottomSheet() {
        // Expands only while the behavior is still held; otherwise the call is dropped.
        otherOptionBottomSheetBehavior?.also { bottomSheet ->
            bottomSheet.expandBottomSheet()
        }
    }

    override fun updateOtherOptionButtonTextOnTripType(buttonText: Int) {
        binding.moreOptionsBtmSheet.btnCompleteTrip.setButtonTitle(buttonText)
    }

    override fun onDestroyView() {
        // Cleared before the base teardown so the behavior tied to the old view is not kept past
        // it.
        otherOptionBottomSheetBehavior = null
        super.onDestroyView()
    }

}
