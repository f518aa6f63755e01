/*
 * Shows the driver's trip list on the sortation home screen, with pull-to-refresh, a loading
 * indicator, an empty state and an error snackbar. The presenter drives all of these through the
 * view contract. setupView first restores the driver from the arguments and any selected trip from
 * saved state into the presenter, and only then attaches the presenter to the view lifecycle. Trip
 * data reloads on every resume and is force-reloaded on a swipe. The selected trip is saved across
 * recreation.
 */
package com.miroro.swift.sortation.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.databinding.FragmentSortationHomeBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showErrorSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.BaseFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.trips.sortcenter.SortCenterActivity
import com.miroro.swift.sortation.trips.tripReport.TripReportActivity
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

class SortationHomeFragment : BaseFragment<FragmentSortationHomeBinding>(), ISortationHomeTripsView {

    /**
     * This is set only when the host is SortationHomeActivity. With any other host, setupView and
     * the launch methods throw because the property was never initialized.
     */
    private lateinit var activity: SortationHomeActivity
    /**
     * The adapter is a field, so it outlives each view. onDestroyView detaches it so that it does
     * not keep the old RecyclerView alive.
     */
    private val adapter = FlexibleAdapter<IFlexible<*>>(mutableListOf())

    @Inject
    lateinit var presenter: SortationHomeTripsPresenter

    override fun clearTripList() {
        adapter.clear()
        binding.sortationList.gone()
    }

    override fun hideNoTripsView() = binding.noTripsLayout.root.gone()

    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.gone()
        // This also stops the swipe-refresh spinner, which a pull would otherwise leave running.
        binding.root.isRefreshing = false
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentSortationHomeBinding.inflate(inflater, parent, false)

    override fun inject() = SparkDriverApplication.getInstance().component.inject(this)

    override fun launchTripReport(trip: SortationTrip) {
        startActivity(TripReportActivity.createInstance(activity, trip, false))
    }

    override fun navigateToTripFlow() {
        startActivity(SortCenterActivity.createInstance(activity))
    }

    override fun onAttach(context: Context) {
        // The presenter is injected before super.onAttach, so it exists before any lifecycle
        // callback that uses it.
        SparkDriverApplication.getInstance().component.inject(this)
        super.onAttach(context)
        if (context is SortationHomeActivity) {
            this.activity = context
            activity.title = ""
        }
    }

    override fun onDestroyView() {
        adapter.clear()
        binding.sortationList.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the screen, for example after the trip report or trip flow
        // activity closes.
        presenter.refreshHomeData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The trip is stored only when the presenter has one, and setState reads it back after
        // recreation.
        if (presenter.hasSelectedTrip) {
            outState.putSerializable(STATE_SELECTED_TRIP, presenter.selectedTrip)
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // The state is restored before attachView, so the presenter already has its driver and
        // selected trip when it is attached.
        setState(savedInstanceState)
        presenter.attachView(this, viewLifecycleOwner.lifecycle)

        activity.setupToolbarBackgroundColor(R.color.sw_blue_100)
        binding.sortationList.adapter = adapter
        // A swipe calls the forced refresh, while onResume calls the regular refreshHomeData.
        binding.root.setOnRefreshListener { presenter.forceRefreshHomeData() }
        binding.root.setColorSchemeColors(*resources.getIntArray(R.array.swipe_refresh_colors))
    }

    override fun showErrorSnackBar() {
        // The spinner is stopped here too, because an error can end a swipe refresh without a call
        // to hideProgressBar.
        binding.root.isRefreshing = false
        showErrorSnackBar(
            binding.root,
            getString(R.string.network_error),
            R.color.sw_dark_red
        )
    }

    override fun showNoTripsView() = binding.noTripsLayout.root.visible()

    override fun showProgressBar() { binding.includedProgressBar.loadingProgressBar.visible() }

    override fun showTripList(tripListItems: List<IFlexible<*>>) {
        binding.sortationList.visible()
        // updateDataSet replaces the whole item list with the new one.
        adapter.updateDataSet(tripListItems)
    }

    override fun setWelcomeText(displayName: String?) {
        binding.welcomeTitle.text = (getString(R.string.welcome_text,displayName))
    }

    override fun onStartTripClicked(trip: SortationTrip) {
        // Whether to start or resume is decided by the presenter.
        presenter.startOrResumeTrip()
    }

    private fun setState(savedInstanceState: Bundle?) {
        (arguments?.getSerializable(ARGUMENT_DRIVER) as? Driver)?.let { driver ->
            presenter.driver = driver
        } ?: logger.printErrorLog("SortationHomeFragment", message = "Driver must be initialized before using it")

        savedInstanceState?.getSerializable(STATE_SELECTED_TRIP)?.let { selectedTrip ->
            presenter.selectedTrip = selectedTrip as SortationTrip
        }
    }

    companion object {
        private const val ARGUMENT_DRIVER = "SortationHomeFragment.ARGUMENT_DRIVER"
        private const val STATE_SELECTED_TRIP = "SortationHomeFragment.STATE_SELECTED_TRIP"

        /**
         * This is the only place that sets ARGUMENT_DRIVER, and setState depends on it.
         */
        fun getFragment(driver: Driver) = SortationHomeFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARGUMENT_DRIVER, driver)
            }
        }
    }
}
