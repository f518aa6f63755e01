/*
 * Hosts the sort-center trip flow, swapping one step fragment at a time into the content frame.
 * The presenter decides which step fits the current trip and calls back one of the navigate
 * methods, each of which goes through changeMainContent. Every step fragment gets this activity as
 * its next-step listener, so finishing a step calls onNextTripStep, which makes the presenter
 * reload the trip and pick the next screen. The current trip is saved into the instance-state
 * bundle and put back on the presenter after recreation, while a fresh start loads it instead.
 */
package com.miroro.swift.sortation.trips.sortcenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ActivitySortCenterBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.trips.OnNextTripStepListener
import com.miroro.swift.sortation.trips.authorization.SortCenterAuthorizationFragment
import com.miroro.swift.sortation.trips.confirmArrival.BaseSortationFlowFragment
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalFragment
import com.miroro.swift.sortation.trips.doorScan.DockDoorScanFragment
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerFragment
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopFragment
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverFragment
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewFragment
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadFragment
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressFragment

class SortCenterActivity : BaseActivity<ActivitySortCenterBinding>(), ISortCenterView,
    OnNextTripStepListener {

    /**
     * Lateinit: it must be assigned before initializePresenter or restorePresenterState read it,
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: SortCenterPresenter
    /**
     * The step fragment now shown, kept in step with the content frame by changeMainContent and
     * onBackPressed.
     */
    private var currentFragment: BaseSortationFlowFragment<*>? = null

    override fun showProgressBar() {
        binding.loadingProgressBar.visible()
    }

    override fun hideProgressBar() {
        binding.loadingProgressBar.gone()
    }

    override fun inflateBinding() = ActivitySortCenterBinding.inflate(layoutInflater)

    override fun initializePresenter() {
        presenter.attachView(this, lifecycle)
    }

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    override fun setupView() {
        setBackButtonAsCloseIcon()
        removeToolbarTitle()

        getToolbar()?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun restorePresenterState(savedInstanceState: Bundle?) {
        // The let lambda ends in an assignment and so yields Unit, never null, so loadData runs
        // only when there is no saved bundle, that is on a first start.
        savedInstanceState?.let {
            presenter.currentTrip = it.getSerializable(KEY_CURRENT_TRIP) as SortationTrip
        } ?: presenter.loadData()
    }

    override fun onNextTripStep() {
        presenter.analyseTripStatus()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_CURRENT_TRIP, presenter.currentTrip)
    }

    override fun navigateToAccessCodeFragment() {
        changeMainContent(SortCenterAuthorizationFragment())
    }

    override fun navigateToTripInProgressFragment() {
        changeMainContent(TripProgressFragment())
    }

    override fun navigateToSortCenterArrivalFragment() {
        changeMainContent(SortCenterArrivalFragment())
    }

    override fun navigateToScanAndLoadFragment() {
        changeMainContent(ScanLoadFragment())
    }

    /**
     * Steps opened for a specific stop go on the back stack, so pressing back returns to the
     * screen that opened them.
     */
    override fun navigateToScanAndLoadFragment(stopId: String) {
        changeMainContent(ScanLoadFragment.getFragment(stopId), true)
    }

    override fun navigateToScanAndDeliverFragment() {
        changeMainContent(ScanDeliverFragment.getFragment())
    }

    fun navigateToScanDeliverFragment(stopId: String) {
        changeMainContent(ScanDeliverFragment.getFragment(stopId), true)
    }

    override fun navigateToManifestReview() {
        changeMainContent(ManifestReviewFragment())
    }

    override fun navigateToScanDoorFragment() {
        changeMainContent(DockDoorScanFragment())
    }

    override fun navigateToReviewStopFragment() {
        changeMainContent(ReviewStopFragment(), true)
    }

    fun navigateToEditContainer(stopId: String) {
        changeMainContent(RemoveContainerFragment.getFragment(stopId), true)
    }

    override fun onBackPressed() {
        // popBackStackImmediate finishes the pop synchronously, so the lookup below already finds
        // the fragment that is visible again, which is then re-wired as listener and made current.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
            val fragment = supportFragmentManager.findFragmentById(
                R.id.sort_center_content_frame) as BaseSortationFlowFragment<*>
            fragment.setNextStepListener(this)
            currentFragment = fragment
        } else {
            super.onBackPressed()
        }
    }

    private fun changeMainContent(
        fragment: Fragment,
        addToBackStack: Boolean = false,
        animated: Boolean = false
    ) {
        // Only BaseSortationFlowFragment subclasses can be shown here; anything else fails this
        // cast with ClassCastException.
        val baseSortationFlowFragment = fragment as BaseSortationFlowFragment<*>
        baseSortationFlowFragment.setNextStepListener(this)
        currentFragment = fragment

        // Zero means no animation; only the entering fragment can animate, while exit and pop
        // animations stay off.
        val animation = if (animated) R.anim.push_up_in else 0
        val transaction = supportFragmentManager.beginTransaction()

        if (addToBackStack) {
            transaction.addToBackStack(fragment.getTag())
        }

        transaction.setCustomAnimations(animation, 0, 0, 0)
                .replace(R.id.sort_center_content_frame, baseSortationFlowFragment)
                .commit()
    }

    companion object {

        /**
         * Bundle key under which the current trip is serialized across recreation.
         */
        private const val KEY_CURRENT_TRIP = "SortCenterActivity.CURRENT_TRIP"

        fun createInstance(context: Context) = Intent(context, SortCenterActivity::class.java)
    }
}
