/*
 * Runs a bottom sheet from which the driver can reschedule or postpone a task. Trip, task and
 * location go into the arguments in createInstance and are read back in onCreateDialog. setupView
 * wires both confirm buttons to the presenter, installs an empty adapter and attaches the
 * presenter. The presenter calls back through IRescheduleView to fill the list and enable
 * postponing. On success the sheet runs the caller's handler, if one is set, and then dismisses
 * itself.
 */
package com.miroro.sparkdriver.features.trips.reschedule

import android.app.Dialog
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.RescheduleBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import javax.inject.Inject

class RescheduleBottomSheet(override val uniqueTag: String = "RescheduleBottomSheet") : BottomSheet<RescheduleBottomSheetBinding>(), IRescheduleView {

    /**
     * Both handlers are set by the caller. If a handler is null, the sheet only dismisses.
     */
    var rescheduleTripHandler: (() -> Unit)? = null

    var postponeTripHandler: (() -> Unit)? = null

    @Inject
    lateinit var presenter: ReschedulePresenter

    lateinit var adapter: FlexibleAdapter<AbstractFlexibleItem<*>>

    lateinit var trip: Trip
    lateinit var task: Task
    lateinit var location: Location

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): RescheduleBottomSheetBinding = RescheduleBottomSheetBinding.inflate(inflater, parent, attachToParent)

    override fun enablePostponeButton() = binding.btnConfirmPostpone.enable()

    override fun invokeTripPostponed() {
        postponeTripHandler?.invoke()
        dismiss()
    }

    override fun invokeTripRescheduled() {
        rescheduleTripHandler?.invoke()
        dismiss()
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so presenter is set before any later callback
        // uses it.
        SparkDriverApplication.instance.component
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)

        // These keys must match the ones in createInstance. A missing argument leaves the lateinit
        // field unset, and reading it later throws.
        arguments?.getSerializable("TRIP")?.let { trip = (it as Trip) }
        arguments?.getSerializable("TASK")?.let { task = (it as Task) }
        arguments?.getParcelable<Location>("LOCATION")?.let { location = it }

        return bottomSheetDialog
    }

    override fun onNotifyDataChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun preparePostponeListItems() {
        presenter.createPostponeListItems(task)
    }

    override fun progressBarVisibility(show: Boolean) {
        binding.loadingProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setupView() {
        binding.btnConfirmReschedule.clickWithDebounce {
            // trip, task and location must already have been read from the arguments when these
            // buttons are clicked.
            presenter.rescheduleTask(trip, task)
        }

        binding.btnConfirmPostpone.clickWithDebounce {
            presenter.postponeTask(trip, task, location)
        }

        // updatePostponeList and onNotifyDataChanged both use this adapter, so they must not run
        // before it is created here.
        adapter = FlexibleAdapter(mutableListOf())
        binding.reschedulePostponeList.adapter = adapter

        // The presenter is attached only after the adapter exists, so its callbacks can fill the
        // list.
        presenter.attachView(this, lifecycle)
    }

    override fun updatePostponeList(rescheduleListItem: List<AbstractFlexibleItem<*>>) {
        // updateDataSet replaces the shown items with the given list.
        adapter.updateDataSet(rescheduleListItem)
    }

    companion object {
        /**
         * Builds the sheet with its arguments, using the same key strings that onCreateDialog
         * reads.
         */
        fun createInstance(trip: Trip, task: Task, location: Location) =
            RescheduleBottomSheet().withArgs {
                putSerializable("TRIP", trip)
                putSerializable("TASK", task)
                putParcelable("LOCATION", location)
            }
    }
}
