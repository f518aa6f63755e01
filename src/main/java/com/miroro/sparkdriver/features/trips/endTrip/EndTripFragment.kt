/*
 * Shows the end-of-trip task list and a Done button. Tapping Done stops trip tracking, tells the
 * presenter that driver tracking is on, and then asks it to complete the trip. The presenter
 * pushes list items in through showOrdersItems and may ask for driver tracking to start.
 */
package com.miroro.sparkdriver.features.trips.endTrip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.FragmentEndTripBinding
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.completeTrip.CompleteTripFragment
import com.miroro.sparkdriver.tracking.TrackingServiceManager
import com.miroro.sparkdriver.ui.SparkDriverApplication

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

import javax.inject.Inject

class EndTripFragment : CompleteTripFragment<FragmentEndTripBinding>(), IEndTripView {

    @Inject
    lateinit var trackingServiceManager: TrackingServiceManager

    /**
     * Always passes false for attachToParent, whatever the caller asks.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentEndTripBinding =
            FragmentEndTripBinding.inflate(inflater, parent, false)

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Clears every item, so this screen shows no options menu entries even with
        // setHasOptionsMenu on.
        menu.clear()
    }

    @Inject
    lateinit var presenter: EndTripPresenter

    private fun onDoneClicked() {
        // The order matters: trip tracking stops before the presenter hears of driver tracking and
        // completes the trip.
        trackingServiceManager.stopTripTrackingService()
        presenter.onDriverTrackingEnabled()
        presenter.completeTrip()
    }

    override fun setupDoneButton() {
        binding.btnDone.visible()
        binding.btnDone.setOnClickListener { onDoneClicked() }
    }

    /**
     * Set only in setupView; calling showOrdersItems before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FlexibleAdapter<IFlexible<*>>

    override fun setupView(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        removeToolbar()
        // Tied to the view lifecycle, not the fragment's, so the presenter follows the view.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        adapter = FlexibleAdapter(ArrayList())
        binding.taskList.adapter = adapter
        binding.taskList.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_from_bottom)
    }

    override fun showOrdersItems(items: List<IFlexible<*>>) {
        // Replaces the whole list with the given items.
        adapter.updateDataSet(items)
    }

    override fun startDriverTacking() {
        trackingServiceManager.startDriverTrackingService()
    }
}
