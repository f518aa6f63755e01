/*
 * Fragment that lists the tasks of a trip being returned and lets the driver start the return to
 * the store. TripToReturnPresenter drives it through the ITripToReturnView callbacks. setupView
 * attaches the presenter to the view lifecycle, builds the adapter and wires the button. The
 * presenter then pushes the title, the progress state and the task lists back into the fragment.
 * When a return is requested, askForLocation obtains a location and hands it back to the
 * presenter.
 */
package com.miroro.sparkdriver.features.trips.tripToReturn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.FragmentTripContainerBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.features.trips.OrderLineHostActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.TaskViewUtil
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

class TripToReturnFragment : BaseTripFlowFragment<FragmentTripContainerBinding>(), ITripToReturnView {

    /**
     * Assigned only in setupView, so showTaskList called before setupView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FlexibleAdapter<IFlexible<*>>
    @Inject
    lateinit var presenter: TripToReturnPresenter

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentTripContainerBinding = FragmentTripContainerBinding.inflate(inflater,container,false)

    override fun askForLocation(trip: Trip) {
        // The callback forwards whatever retrieveLastLocation yields to presenter.returningTrip,
        // closing the loop the presenter opened by calling askForLocation.
        retrieveLastLocation({ presenter.returningTrip(it) }, trip)
    }

    override fun goToReturnToStore() {
        // listener is nullable; with no listener attached, the navigation request is silently
        // dropped.
        listener?.navigateToReturnToStore()
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.gone()
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setToolBarTitle(id: String) {
        setTitle(getString(R.string.trip_return_title, id))
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Uses the view lifecycle, not the fragment's, so the presenter follows the view being
        // created and destroyed.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        showToolbar()
        // Starts empty; rows arrive only through showTaskList.
        adapter = FlexibleAdapter(mutableListOf<IFlexible<*>?>())
        adapter.setDisplayHeadersAtStartUp(true).setAnimateChangesWithDiffUtil(true)
        binding.taskList.adapter = adapter
        binding.taskList.layoutManager = LinearLayoutManager(context)
        binding.taskList.isNestedScrollingEnabled = false
        // Debounced so rapid taps don't trigger the presenter action repeatedly.
        binding.returnToStoreButton.clickWithDebounce { presenter.returnToStoreButtonClicked() }
    }

    override fun showOrderLineDetails(task: Task, showOrderlineWarning: Boolean) {
        // With no context (fragment detached), nothing is started.
        context?.let{
            OrderLineHostActivity.createInstance(it, task.id,
                task.packageIdentifier ?: task.orderId,
                task.itemCount, TaskViewUtil.dropOffEtaFormatted(task, it), showOrderlineWarning)
                ?.let { intent -> startActivity(intent) }
        }
    }

    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    override fun showReturnToStoreButton() {
        binding.swipeButtonView.visible()
    }

    override fun showTaskList(taskList: List<IFlexible<*>>) {
        // Replaces the whole data set; with DiffUtil animation enabled in setupView, changed rows
        // animate rather than the list redrawing.
        adapter.updateDataSet(taskList)
    }

    companion object {

        fun createInstance(): TripToReturnFragment {
            return TripToReturnFragment()
        }
    }

}
