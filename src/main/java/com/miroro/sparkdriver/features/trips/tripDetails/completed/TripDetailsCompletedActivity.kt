package com.miroro.sparkdriver.features.trips.tripDetails.completed

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.ActivityTripDetailsCompletedBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.tripDetails.AlcoholLicenseBottomSheet
import com.miroro.sparkdriver.features.trips.tripDetails.TripDetailsActivity
import com.miroro.sparkdriver.features.trips.tripDetails.header.TripDetailsHeaderView
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import javax.inject.Inject

/**
 * Activity that supports the completed trip details flows
 *
 */
class TripDetailsCompletedActivity : TripDetailsActivity<ActivityTripDetailsCompletedBinding>(), ITripDetailsCompletedView {

    companion object {
        /**
         * The extra key must match the literal read in hasNecessaryArguments and setupArguments,
         * or the presenter is never initialized.
         */
        fun createInstance(context: Context, tripExternalId: String): Intent {
            return Intent(context, TripDetailsCompletedActivity::class.java)
                    .putExtra("TripDetailsActivity.INTENT_TRIP_EXTERNAL_ID_EXTRA", tripExternalId)
        }
    }

    @Inject
    lateinit var presenter: TripDetailsCompletedPresenter

    /**
     * Inflates binding that associates with the current activity using the view binding library
     *
     * @return binding that has been inflated
     */
    override fun inflateBinding(): ActivityTripDetailsCompletedBinding = ActivityTripDetailsCompletedBinding.inflate(layoutInflater)

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    /**
     * check if the given intent has arguments required for this view
     *
     * @return true if has required arguments
     */
    private fun hasNecessaryArguments(): Boolean {
        // A String extra passes because String is Serializable; a missing extra or one of another
        // type yields false.
        return this.intent.getSerializableExtra("TripDetailsActivity.INTENT_TRIP_EXTERNAL_ID_EXTRA") is String
    }

    /**
     * populate the view from the given intent.
     *
     */
    private fun setupArguments() {
        this.intent.apply {
            if (hasNecessaryArguments()) {
                getStringExtra("TripDetailsActivity.INTENT_TRIP_EXTERNAL_ID_EXTRA")
                        ?.apply {
                            // Here this is the trip external id String, not the Intent.
                            presenter.initialize(this)
                        }
            } else {
                // Inside intent.apply, $this is the Intent, so the log shows which intent lacked
                // the id; the presenter is then never initialized.
                logger.printLog("TripDetailsCompletedActivity", "Pass all the necessary arguments to $this")
            }
        }
    }

    /**
     * get the [TripDetailsHeaderView] view
     *
     * @return the trip details header [TripDetailsHeaderView]
     */
    override val headerView: TripDetailsHeaderView
        get() = binding.headerView

    /**
     * get the [RecyclerView] that shows trip offers for completed trip
     *
     * @return trip details recyclerview
     */
    override val tripDetailsListView: RecyclerView
        get() = binding.tripDetailsListView

    /**
     * set up the content view for the completed trip details screen.
     */
    override fun setupView() {
        // The view is attached before arguments are read, so the presenter already has it when
        // initialize runs.
        presenter.attachView(this, lifecycle)
        setupArguments()
    }

    /**
     * display the loading progress bar
     */
    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    /**
     * hide the loading progress bar
     */
    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.gone()
    }

    override fun showTripDetailsFailureMessage() {
        showSnackBar(binding.tripDetailsRootView, R.string.unknown_error_try_again)
    }

    override fun showTripDetailsListView(listItems: List<AbstractFlexibleItem<*>>) {
        // Replaces the adapter's whole data set with the given items.
        adapter.updateDataSet(listItems)
    }

    override fun setupHeader(trip: Trip, driver: Driver) {
        // Calls the base overload taking trip and toolbar, not the no-argument setupView override,
        // so there is no recursion.
        super.setupView(trip, getToolbar())
        binding.headerView.apply {
            setTripSummaryInfoVisibility(false)
            setupHeader(trip, driver, supportFragmentManager)
        }
    }

    override fun showAlcoholLicenseInfo(storeName: String, alcoholLicense: String) {
        showBottomSheet(AlcoholLicenseBottomSheet.createInstance(storeName, alcoholLicense))
    }
}
