/*
 * Base screen for trip and offer detail views, where subclasses supply a view binding, a list view
 * and a header view and then call one setupView overload. Either overload ends in shared setup,
 * which attaches the adapter, a linear layout and a decorator to the list, installs the toolbar as
 * the action bar, and wires the header's info taps to bottom sheets. The trip overload sets the
 * title and may hide the help menu item, so it has to run before the options menu is created for
 * the hiding to apply. The help action opens a dialog and disables itself briefly against repeat
 * taps.
 */
package com.miroro.sparkdriver.features.trips.tripDetails

import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.isPickerFlow
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.trips.tripDetails.header.TripDetailsHeaderView
import com.miroro.sparkdriver.features.trips.ui.ExtraEarningInfoBottomSheet
import com.miroro.sparkdriver.features.trips.ui.PriceBreakupInfoBottomSheet
import com.miroro.sparkdriver.features.trips.ui.TripDetailsItemDecorator
import com.miroro.sparkdriver.ui.CheckTripLocationActivity

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

abstract class TripDetailsActivity<VB : ViewBinding> : CheckTripLocationActivity<VB>() {
    companion object {
        /**
         * Keys for intent extras, each prefixed with the class name so they stay distinct from
         * other activities' keys.
         */
        const val INTENT_TRIP_EXTERNAL_ID_EXTRA = "TripDetailsActivity.INTENT_TRIP_EXTERNAL_ID_EXTRA"
        const val INTENT_IS_VIEW_ONLY = "TripDetailsActivity.INTENT_IS_VIEW_ONLY"
        const val INTENT_DRIVER_EXTRA = "TripDetailsActivity.INTENT_DRIVER_EXTRA"
        const val INTENT_CAN_START_TRIP_EXTRA = "TripDetailsActivity.INTENT_CAN_START_TRIP_EXTRA"
        const val INTENT_ANY_TRIP_IN_PROGRESS_EXTRA = "TripDetailsActivity.INTENT_ANY_TRIP_IN_PROGRESS_EXTRA"
        const val INTENT_IS_CHAINING_EXTRA = "TripDetailsActivity.INTENT_IS_CHAINING_EXTRA"
        const val INTENT_CHAINING_TRIP_ID = "TripDetailsActivity.INTENT_CHAINING_TRIP_ID"
        const val INTENT_TRIP_EXTRA = "TripDetailsActivity.INTENT_TRIP_EXTRA"
        const val INTENT_OFFER_EXTRA = "TripDetailsActivity.INTENT_OFFER_EXTRA"
        const val INTENT_CHAIN_OFFER_EXTRA = "TripDetailsActivity.INTENT_CHAIN_OFFER_EXTRA"
        const val INTENT_TRIP_STARTPOINT = "TripDetailsActivity.INTENT_TRIP_STARTPOINT"
        const val INTENT_IS_SHOPPER_BATCHING = "TripDetailsActivity.INTENT_IS_SHOPPER_BATCHING"
        const val INTENT_TRIP_METADATA = "TripDetailsActivity.INTENT_TRIP_METADATA"
    }

    /**
     * Both views are nullable and every use goes through a safe call, so a subclass without a list
     * or header simply skips that part of setup.
     */
    abstract val tripDetailsListView: RecyclerView?
    abstract val headerView: TripDetailsHeaderView?
    val adapter = FlexibleAdapter<IFlexible<*>>(listOf())
    /**
     * Read by onCreateOptionsMenu; only the trip overload of setupView sets it to false, for
     * picker-flow trips, and nothing sets it back to true.
     */
    private var showHelpMenu = true

    /**
     * Derives the title from the trip; unlike the title overload, it records no screen-open event.
     */
    fun setupView(trip: Trip, toolbar: Toolbar?) {
        setActivityTitle(trip)
        doCommonViewSetup(toolbar)
    }

    /**
     * Records an OFFER_DETAILS_SCREEN open event first and leaves showHelpMenu untouched, so the
     * help item stays visible.
     */
    fun setupView(title: String, toolbar: Toolbar?) {
        trackOpenScreenEvent(OpenScreen.OFFER_DETAILS_SCREEN)
        setTitle(title)
        doCommonViewSetup(toolbar)
    }

    /**
     * Both views are read at call time, so subclasses must have them ready before calling
     * setupView; a view that is still null is left unset.
     */
    private fun doCommonViewSetup(toolbar: Toolbar?) {
        tripDetailsListView?.adapter = adapter
        tripDetailsListView?.layoutManager = LinearLayoutManager(this)
        tripDetailsListView?.addItemDecoration(TripDetailsItemDecorator())
        prepareToolbar(toolbar)
        setupEstimatedPayInfoClickListener()
        setupExtraEarningInfoClickListener()
    }

    private fun openHelpDialogFragment(menuItem: MenuItem) {
        // Disabling the item first blocks a second dialog until the delayed callback re-enables
        // it.
        menuItem.isEnabled = false
        showDialog(HelpDialogFragment.newInstance())
        postDelayed(1000) { menuItem.isEnabled = true } // To prevent the user from multiple fast clicks
    }

    private fun prepareToolbar(toolbar: Toolbar?) {
        toolbar?.let {
            // With a null toolbar nothing is installed, so no up arrow appears.
            setSupportActionBar(it)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                // Up taps go straight to onBackPressed instead of reaching onOptionsItemSelected.
                toolbar.setNavigationOnClickListener { this@TripDetailsActivity.onBackPressed() }
            }
        }
    }

    private fun setActivityTitle(trip: Trip) {
        // A picker-flow trip gets the fixed picker title and no help item; any other trip gets the
        // details title formatted with displayTripId.
        if (trip.isPickerFlow()) {
            showHelpMenu = false
            title = getString(R.string.picker_trip_details_title)
        } else
            title = getString(R.string.trip_details_title, trip.displayTripId)
    }

    private fun setupEstimatedPayInfoClickListener() {
        // Each tap opens a new price breakup sheet and logs a tap tagged detailPaymentInfo against
        // the earning screen.
        val tappedListener = View.OnClickListener {
            showBottomSheet(PriceBreakupInfoBottomSheet())
            trackTappedEvent("detailPaymentInfo", OpenScreen.EARNING_SCREEN)
        }
        headerView?.setupEstimatedPayInfoClickListener(tappedListener)
    }

    private fun setupExtraEarningInfoClickListener() {
        // Unlike the pay info tap, this one logs no tap event.
        val tappedListener = View.OnClickListener {
            showBottomSheet(ExtraEarningInfoBottomSheet())
        }
        headerView?.setupExtraEarningInfoClickListener(tappedListener)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help_menu, menu)
        // Returning true shows the menu; visibility is applied after inflation, and a missing help
        // item is skipped.
        return true.also {
            menu.findItem(R.id.helpAction)?.let {
                it.isVisible = showHelpMenu
            }
        }
    }

    override fun onDestroy() {
        // Clearing the adapter before super.onDestroy makes the list release its link to the
        // adapter.
        tripDetailsListView?.adapter = null
        super.onDestroy()
    }

    /**
     * Consumes only the help action; everything else, including home, goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == R.id.helpAction) {
        openHelpDialogFragment(item)
        true
    } else {
        super.onOptionsItemSelected(item)
    }

}
