/*
 * Shared base for trip detail screens: it owns the list adapter, the help menu and the toolbar
 * setup, and leaves subclasses to supply the list view and fill the adapter. A subclass calls
 * setupView with the trip and toolbar to wire the list and the title. onDestroy later detaches the
 * adapter from that same list view.
 */
package com.miroro.sparkdriver.associate.feature.trips.tripDetails

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.trips.ui.TripDetailsItemDecorator
import com.miroro.sparkdriver.ui.CheckTripLocationActivity
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import kotlin.collections.emptyList

abstract class TripDetailsActivity<VB : ViewBinding> : CheckTripLocationActivity<VB>() {

    /**
     * Created once per activity with no rows; subclasses replace its rows later.
     */
    val adapter: FlexibleAdapter<IFlexible<*>> =
        FlexibleAdapter<IFlexible<*>>(emptyList<IFlexible<*>>())

    abstract fun getTripDetailsListView(): RecyclerView?

    companion object {
        // Intent extra keys that subclasses read and write; the offer key also names the result
        // extra.
        const val INTENT_OFFER_EXTRA = "TripDetailsActivity.INTENT_OFFER_EXTRA"
        const val INTENT_DRIVER_EXTRA = "TripDetailsActivity.INTENT_DRIVER_EXTRA"
    }

    private fun openHelpDialogFragment(item: MenuItem) {
        // Disabled first so that a quick second tap within the 1000 ms delay cannot open a second
        // help dialog.
        item.isEnabled = false
        showDialog(HelpDialogFragment.newInstance())
        // Re-enable the help action after a short delay
        postDelayed(1000L) { item.isEnabled = true }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.help_menu, menu)
        return true
    }

    override fun onDestroy() {
        // Detached before super so the RecyclerView no longer holds this adapter once the activity
        // is gone.
        getTripDetailsListView()?.adapter = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.helpAction -> {
                openHelpDialogFragment(item)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each list-view step is skipped when getTripDetailsListView returns null, and each call to
     * this method adds another item decoration.
     */
    fun setupView(trip: Trip, toolbar: Toolbar?) {
        // send OpenScreen event
        trackOpenScreenEvent(OpenScreen.TRIP_DETAILS_SCREEN)
        title = getString(R.string.trip_details_title, trip.displayTripId)
        getTripDetailsListView()?.adapter = adapter
        getTripDetailsListView()?.layoutManager = LinearLayoutManager(this@TripDetailsActivity)
        getTripDetailsListView()?.addItemDecoration(TripDetailsItemDecorator())
        prepareToolbar(toolbar)
    }

    private fun prepareToolbar(toolbar: Toolbar?) {
        toolbar?.let {
            setSupportActionBar(it)
            supportActionBar?.let { actionBar ->
                actionBar.setDisplayHomeAsUpEnabled(true)
                // Up navigation is wired only when an action bar exists after setSupportActionBar,
                // and the arrow then acts like the back button.
                it.setNavigationOnClickListener {
                    onBackPressed()
                }
            }
        }
    }
}
