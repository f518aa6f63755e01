/*
 * Shows the details of one completed trip. An intent built by createInstance carries the trip's
 * external id. setupView attaches the presenter to the activity lifecycle and then hands it that
 * id. The presenter drives the screen back through the ITripDetailsCompletedView callbacks: it
 * toggles the included progress bar, fills the header, replaces the list items or shows an error
 * snackbar.
 */
package com.miroro.sparkdriver.associate.feature.trips.tripDetails.completed

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.TripDetailsActivity
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.ActivityTripDetailsCompletedBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

/**
 * The entry point for Completed Trips details screen.
 *
 * To use this screen, pass the external id of the trip to open it.
 *
 * @see ITripDetailsCompletedView for more details.
 */
class TripDetailsCompletedActivity : TripDetailsActivity<ActivityTripDetailsCompletedBinding>(),
    ITripDetailsCompletedView {

    /**
     * Filled by the component call in inject(); it is lateinit, so reading it before injection
     * throws.
     */
    @Inject
    lateinit var presenter: TripDetailsCompletedPresenter

    override fun getTripDetailsListView(): RecyclerView = binding.tripDetailsListView

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun inflateBinding() = ActivityTripDetailsCompletedBinding.inflate(layoutInflater)

    override fun setupHeader(trip: Trip, driver: Driver) {
        setupView(trip, getToolbar())
        binding.headerView.setupHeader(trip, driver, supportFragmentManager)
    }

    /**
     * The presenter reaches the screen only through its nullable view, so it must be attached
     * before setupArguments starts a fetch, or the progress and result callbacks would be dropped.
     */
    override fun setupView() {
        presenter.attachView(this, lifecycle)
        setupArguments()
    }

    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.gone()
    }

    override fun showTripDetailsFailureMessage() {
        showSnackBar(binding.tripDetailsRootView, R.string.unknown_error_try_again)
    }

    override fun showTripDetailsListView(listItems: List<IFlexible<*>>) {
        // Replaces the whole data set of the inherited adapter with the given items instead of
        // appending to it.
        adapter.updateDataSet(listItems)
    }

    /**
     * Starts loading only when the id extra is present as a String; otherwise it just logs, the
     * presenter is never initialized and the screen shows no trip.
     */
    private fun setupArguments() = intent.run {
        if (hasNecessaryArguments()) {
            getStringExtra("TripDetailsActivity.INTENT_TRIP_EXTERNAL_ID_EXTRA")?.let {
                presenter.initialize(it)
            }
        } else {
            logger.printLog("TripDetailsCompletedActivity", "Pass all the necessary arguments to $intent")
        }
    }

    private fun Intent.hasNecessaryArguments(): Boolean =
        getSerializableExtra("TripDetailsActivity.INTENT_TRIP_EXTERNAL_ID_EXTRA") is String

    /**
     * createInstance stores the id under the same literal key that setupArguments and
     * hasNecessaryArguments read, so the three must stay in sync.
     */
    companion object {
        /**
         * Create completed trips screen instance with provided [tripExternalId].
         */
        fun createInstance(context: Context, tripExternalId: String) =
            Intent(context, TripDetailsCompletedActivity::class.java)
                .putExtra("TripDetailsActivity.INTENT_TRIP_EXTERNAL_ID_EXTRA", tripExternalId)
    }
}
