/*
 * Shows a sortation trip's report list and, for trips not yet completed, a bottom sheet with a
 * button to start or resume the trip. setupView runs the steps in a fixed order. First the
 * presenter is attached and given the trip and the completion flag from the intent extras. Then
 * the UI and adapter are built, and the presenter fills the list and stop count through the view
 * callbacks. A tap on the button goes to the presenter, which answers with either
 * navigateToTripFlow or displayErrorSnackBar.
 */
package com.miroro.swift.sortation.trips.tripReport

import android.content.Context
import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ActivityTripReportBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.setOnTouchCollapseBehavior
import com.miroro.sparkdriver.extensions.showErrorSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.ui.TripDetailsItemDecorator
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.trips.sortcenter.SortCenterActivity
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

class TripReportActivity : BaseActivity<ActivityTripReportBinding>(), ITripReportView {
    private var otherOptionBottomSheetBehavior: BottomSheetBehavior<View>? = null
    private lateinit var adapter: FlexibleAdapter<IFlexible<*>>
    @Inject lateinit var presenter: TripReportPresenter

    override fun inflateBinding() = ActivityTripReportBinding.inflate(layoutInflater)

    private fun prepareAdapter() {
        adapter = FlexibleAdapter(arrayListOf())
        binding.tripReportListView.adapter = adapter
        binding.tripReportListView.addItemDecoration(TripDetailsItemDecorator())
    }

    private fun setButtonState() {
        when {
            // Reads presenter.trip, so this only works after setupPresenter has set the trip.
            presenter.trip.isTripInProgressForTripBtnText -> showResumeTripButton()
            else -> showStartTripButton()
        }
    }

    private fun setRouteDataToViews() {
        presenter.handleTripData()
    }

    private fun setupOtherOptionsBottomSheet() {
        setButtonState()
        with(binding.moreOptionsBtmSheet) {
            root.visible()
            // The report screen offers only the proceed action, not code entry.
            btnInsertCode.gone()
            // The presenter decides between resuming an already started trip and starting a new
            // one.
            btnProceed.clickWithDebounce {
                presenter.startOrResumeTrip()
            }
            otherOptionBottomSheetBehavior = BottomSheetBehavior.from(root as View).apply {
                root.setOnTouchCollapseBehavior(this)
            }
        }
    }

    private fun setupPresenter() {
        presenter.apply {
            attachView(this@TripReportActivity, this@TripReportActivity.lifecycle)
            // The key must match the one written in createInstance; without the extra the trip is
            // treated as not completed.
            isTripCompleted = this@TripReportActivity.intent.getBooleanExtra("SORTATION_TRIP_COMPLETED", false)
            // The non-null cast throws if the intent carries no trip, so the activity has to be
            // started with an intent built by createInstance.
            trip = intent.getSerializableExtra("SORTATION_TRIP") as SortationTrip
        }
    }

    private fun setupUi() {
        setBackButtonAsCloseIcon()
        setTitle(R.string.trip_report)
        prepareAdapter()
        // Completed trips get a read-only report with no start or resume button.
        if(!presenter.isTripCompleted) {
            setupOtherOptionsBottomSheet()
        }
    }

    private fun showResumeTripButton() {
        binding.moreOptionsBtmSheet.btnProceed.setButtonTitle(
            getString(R.string.home_resume_trip)
        )
    }

    private fun showStartTripButton() {
        binding.moreOptionsBtmSheet.btnProceed.setButtonTitle(
            getString(R.string.home_start_trip)
        )
    }

    override fun displayErrorSnackBar() {
        // Puts the proceed button back into its normal state so the user can tap it again after
        // the error.
        binding.moreOptionsBtmSheet.btnProceed.resetButtonState()
        showErrorSnackBar(binding.root, getString(R.string.network_error), R.color.sw_dark_red)
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun navigateToTripFlow() {
        startActivity(SortCenterActivity.createInstance(this))
        // Finishing removes the report from the back stack, so Back from the trip flow does not
        // return here.
        finish()
    }

    override fun onDestroy() {
        // Drops the reference to the behavior, which is bound to this activity's views.
        otherOptionBottomSheetBehavior = null
        super.onDestroy()
    }

    override fun setNumberOfStops(deliveryStopCount: Int) {
        binding.tripReportHeaderView.numberOfStopsValue.text = deliveryStopCount.toString()
    }

    fun setupToolbar() {
        getToolbar()?.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Order matters: the presenter needs the trip before the UI reads it, and the adapter must
     * exist before handleTripData pushes the list.
     */
    override fun setupView() {
        setupPresenter()
        setupUi()
        setRouteDataToViews()
        setupToolbar()
    }

    override fun showRouteList(routeList: List<IFlexible<*>>) {
        adapter.updateDataSet(routeList)
    }

    companion object {
        /**
         * tripCompleted defaults to true, so callers that leave it out get the read-only report
         * without the bottom sheet.
         */
        fun createInstance(
            context: Context,
            trip: SortationTrip,
            tripCompleted: Boolean = true
        ) = Intent(context, TripReportActivity::class.java).apply {
            putExtra("SORTATION_TRIP", trip)
            putExtra("SORTATION_TRIP_COMPLETED", tripCompleted)
        }
    }
}
