/*
 * Shows one stop's containers so the user can pick one to remove, with the presenter driving the
 * screen through the view callbacks. getFragment stores the stop id, and setupView wires the list
 * adapter and pull-to-refresh, then attaches the presenter with that id. The presenter reports
 * progress, stop info, the scanned count and the container list. showRemoveContainerView opens a
 * confirmation sheet, and its confirmation returns through onRemove to
 * presenter.removeContainerConfirm.
 */
package com.miroro.swift.sortation.trips.removeContainer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.databinding.SortationRemoveContainerBinding
import com.miroro.sparkdriver.extensions.getStringValue
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showErrorSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.trips.confirmArrival.BaseSortationFlowFragment
import com.miroro.swift.sortation.trips.removeContainer.ui.RemoveContainerListItem

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class RemoveContainerFragment : BaseSortationFlowFragment<SortationRemoveContainerBinding>(), IRemoveContainer, RemoveContainerBottomSheet.RemoveContainerListener {
    private lateinit var adapter: FlexibleAdapter<IFlexible<*>>
    private var removeContainerBottomSheet: RemoveContainerBottomSheet? = null
    internal lateinit var tripAnalyticsManager: TripAnalyticsManager
    lateinit var presenter: RemoveContainerPresenter

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SortationRemoveContainerBinding {
        // attachToParent is ignored here, so the binding is never attached to the parent.
        return SortationRemoveContainerBinding.inflate(inflater, parent, false)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        setBackButtonAsArrow()
        setTitle(R.string.edit_container)
        // The adapter is created before setUpState because showContainerList uses the lateinit
        // adapter and would throw if the presenter called it any earlier.
        prepareAdapter()
        binding.swipeRefreshLayout.setOnRefreshListener(::reloadTrip)
        binding.swipeRefreshLayout.setColorSchemeColors(*resources.getIntArray(R.array.swipe_refresh_colors))
        setUpState(savedInstanceState)
    }

    private fun hasNecessaryArguments(): Boolean {
        // True only when a non-empty STOP_NUMBER argument is present, as set by getFragment.
        return arguments?.getStringValue("STOP_NUMBER")?.isNotEmpty() == true
    }

    private fun prepareAdapter() {
        adapter = FlexibleAdapter(ArrayList())
        binding.stopListItem.containerRemoveListView.adapter = adapter
        binding.stopListItem.containerRemoveListView.layoutManager = LinearLayoutManager(activity)
    }

    private fun setUpState(savedInstanceState: Bundle?) {
        if (hasNecessaryArguments()) {
            // The view is attached and the stop number set before initialize, which receives any
            // state the presenter wrote in onSaveInstanceState. Without the argument the presenter
            // is left unattached, and only the log line is written.
            presenter.attachView(this, lifecycle)
            presenter.stopNumber = arguments?.getSerializable("STOP_NUMBER") as String
            presenter.initialize(savedInstanceState)
        } else {
            logger.printLog("RemoveContainerFragment", "Pass all the necessary arguments to $this")
        }
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun showNetworkErrorSnackBar(networkError: Boolean) {
        // The networkError flag is not read, so the same red network error message is shown either
        // way.
        showErrorSnackBar(binding.swipeRefreshLayout,
                getString(R.string.network_error), R.color.sw_dark_red)
    }

    override fun showRemoveContainerView(orderLineId: String) {
        showRemoveContainerBottomSheet(orderLineId)
    }


    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.gone()
    }

    override fun hideRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun showRemoveContainerBottomSheet(orderLineId: String) {
        // The sheet receives orderLineId in its stopId slot and returns it unchanged through
        // onRemove, with this fragment as its listener.
        removeContainerBottomSheet = RemoveContainerBottomSheet.createInstance(this, R.string.remove_container_text,
                R.string.remove_container_instruction, orderLineId)
        removeContainerBottomSheet?.let {
            showBottomSheet(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveInstanceState(outState)
    }

    override fun showContainerCount(scannedCount: Int) {
        binding.totalScannedContainerNumberView.text = scannedCount.toString()
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    override fun showStopInfo(dropNumber: String, address: String) {
        binding.stopListItem.stopNumberRemoveContainerView.text = getString(R.string.stop_number_heading, dropNumber)
        binding.stopListItem.stopLocationRemoveContainerView.text = address
    }

    override fun showContainerList(orderLineList: List<RemoveContainerListItem>) {
        adapter.updateDataSet(orderLineList)
    }

    companion object {
        fun getFragment(stopId: String): Fragment {
            return RemoveContainerFragment().withArgs {
                // This key must match the one read by hasNecessaryArguments and setUpState.
                putString("STOP_NUMBER", stopId)
            }
        }
    }

    override fun onRemove(orderlineId: String) {
        // The bottom sheet calls this on confirmation, passing the order line id it was created
        // with.
        presenter.removeContainerConfirm(orderlineId)
    }

    private fun reloadTrip() {
        // A pull-to-refresh always forces a reload; hideRefresh is the view callback that clears
        // the spinner.
        presenter.loadTrip(true)
    }
}
