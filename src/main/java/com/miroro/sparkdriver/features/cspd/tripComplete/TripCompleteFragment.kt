/*
 * Hosts the trip-complete screen: on setup it hides the toolbar, attaches the injected presenter
 * and prepares an animated task list, then renders whatever the presenter pushes back through the
 * view interface. The presenter sets the order: driver title, task items, then the done button.
 * The button's debounced click asks the presenter to complete the trip, which ends in
 * redirectToZubale opening the trip's deep link or closing the activity stack.
 */
package com.miroro.sparkdriver.features.cspd.tripComplete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.FragmentCompletedOrdersBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.startActionViewIntent
import com.miroro.sparkdriver.features.trips.completeTrip.CompleteTripFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

import javax.inject.Inject

class TripCompleteFragment : CompleteTripFragment<FragmentCompletedOrdersBinding>(), ITripCompleteView {

    @Inject
    lateinit var presenter: TripCompletePresenter

    private lateinit var adapter: FlexibleAdapter<AbstractFlexibleItem<*>>

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentCompletedOrdersBinding {
        // Always passes false for attaching, whatever attachToParent says.
        return FragmentCompletedOrdersBinding.inflate(inflater, parent, false)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        removeToolbar()
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        // showOrdersItems relies on this adapter being assigned; it starts empty and its contents
        // are replaced wholesale by updateDataSet.
        adapter = FlexibleAdapter<AbstractFlexibleItem<*>>(arrayListOf())
        binding.taskList.adapter = adapter
        val controller = AnimationUtils.loadLayoutAnimation(
            activity,
            R.anim.layout_animation_from_bottom
        )
        binding.taskList.layoutAnimation = controller
    }

    override fun setupTripCompleteButton() = binding.btnDone.clickWithDebounce {
        presenter.completeTrip()
    }

    override fun showOrdersItems(items: List<AbstractFlexibleItem<*>>) = adapter.updateDataSet(items)

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Clearing the menu here removes any option items on this screen.
        menu.clear()
    }

    override fun setupDriverInfo(driver: Driver) {
        binding.title.text = getString(R.string.completed_order_title_prefix, driver.fullName)
    }

    override fun redirectToZubale(trip: Trip) {
        // A null or empty deep link closes this activity and those below it in its task via
        // finishAffinity; otherwise the URL goes to startActionViewIntent. With no activity
        // attached, neither happens.
        if (trip.vendorDeepLinkUrl.isNullOrEmpty()) {
            baseActivity?.finishAffinity()
        } else {
            baseActivity?.let { it.startActionViewIntent(trip.vendorDeepLinkUrl) }
        }
    }
}
