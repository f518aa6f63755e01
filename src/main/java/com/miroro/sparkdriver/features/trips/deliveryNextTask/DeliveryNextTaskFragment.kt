/*
 * A trip-flow screen that shows the driver's next delivery tasks in a list and reacts to presenter
 * commands. The presenter is attached in setupView with the view lifecycle. It then pushes a
 * toolbar title, list items, progress state, and navigation calls through the
 * IDeliveryNextTaskView methods. User actions, such as starting the delivery, go back to the
 * presenter. inject must run before setupView, since setupView uses the presenter.
 */
package com.miroro.sparkdriver.features.trips.deliveryNextTask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.FragmentTripContainerBinding
import com.miroro.sparkdriver.extensions.dropOffEtaFormatted
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.features.trips.OrderLineHostActivity
import com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask.RejectTaskBottomSheet
import com.miroro.sparkdriver.features.trips.tripDetails.AlcoholLicenseBottomSheet
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

class DeliveryNextTaskFragment : BaseTripFlowFragment<FragmentTripContainerBinding>(), IDeliveryNextTaskView {

    /**
     * Left uninitialized here. inject() hands this fragment to the application component so the
     * presenter can be supplied before setupView reads it.
     */
    lateinit var presenter: DeliveryNextTaskPresenter

    private lateinit var adapter: FlexibleAdapter<AbstractFlexibleItem<*>>

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
            FragmentTripContainerBinding.inflate(inflater, container, false)

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupView(savedInstance: Bundle?) {
        // Binding to viewLifecycleOwner ties the presenter to the view's lifetime rather than the
        // fragment's.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        showToolbar()
        // The list starts empty and is filled later through showTaskList.
        adapter = FlexibleAdapter(ArrayList())
        adapter.setDisplayHeadersAtStartUp(true)
        // With this flag on, updateDataSet animates the differences from the previous list instead
        // of redrawing all rows.
        adapter.setAnimateChangesWithDiffUtil(true)
        binding.taskList.adapter = adapter
        binding.taskList.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is turned off so the list does not run its own nested scroll inside the
        // screen's layout.
        binding.taskList.isNestedScrollingEnabled = false
    }

    override fun setToolBarTitle(title: String) {
        setTitle(getString(R.string.trip_in_progress_title, title))
    }

    override fun onStartThisDeliveryButtonClicked(trip: Trip) {
        // The location from retrieveLastLocation is what the presenter receives when it starts
        // this delivery.
        retrieveLastLocation({ location -> presenter.startThisDelivery(location) }, trip)
    }

    override fun showTaskList(tasks: List<AbstractFlexibleItem<*>>) {
        adapter.updateDataSet(tasks)
    }

    override fun showOrderLineDetails(task: Task, showOrderlineWarning: Boolean) {
        // Nothing is opened while the fragment has no base activity.
        baseActivity?.let { baseActivity ->
            val intent = OrderLineHostActivity.createInstance(baseActivity,
                task.id,
                task.packageIdentifier ?: task.orderId,
                task.itemCount,
                task.dropOffEtaFormatted(baseActivity),
                showOrderlineWarning
            )
            // createInstance can return null, and then no activity is started.
            if (intent != null) {
                startActivity(intent)
            }
        }
    }

    override fun showAlcoholLicenseInfo(storeName: String, alcoholLicense: String) {
        showBottomSheet(AlcoholLicenseBottomSheet.createInstance(storeName, alcoholLicense))
    }

    override fun showRejectDialog() {
        showDialog(RejectTaskBottomSheet())
    }

    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.gone()
    }

    override fun goToDeliveryScreen() {
        // Advances the trip flow through the listener, which may be null, in which case nothing
        // happens.
        listener?.onNextTripStep()
    }
}
