/*
 * Renders one delivery task as a row in a FlexibleAdapter list and emits that task on a
 * PublishSubject when its make-current-order button is tapped. The adapter builds a ViewHolder
 * from the item_shuffle_order layout, and bindViewHolder passes the item's task, subject and
 * optional location into ViewHolder.bind. bind fills the labels in order and sets up the button
 * last. A null location hides the distance label and the button. Equality and hash code depend
 * only on the task.
 */
package com.miroro.sparkdriver.features.trips.shuffleOrder

import android.location.Location
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.databinding.ItemShuffleOrderBinding
import com.miroro.sparkdriver.extensions.SnackBar
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.displayAddress
import com.miroro.sparkdriver.extensions.distanceToInMiles
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.isOnGoing
import com.miroro.sparkdriver.extensions.shouldShowShuffle
import com.miroro.sparkdriver.extensions.toSpanned
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.containsAlcohol
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.TaskViewUtil

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder

import io.reactivex.subjects.PublishSubject

/**
 * Holds everything a bind needs, so each rebind of a recycled holder draws the row again from
 * these three values.
 */
class ShuffleOrderListItem(
    private val task: Task,
    private val makeCurrentOrderButtonObserver: PublishSubject<Task>,
    private val location: Location?
) : AbstractFlexibleItem<ShuffleOrderListItem.ViewHolder>() {

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(containerView, adapter) {

        /**
         * Bound once per holder from the inflated row and reused by every later bind of that
         * holder.
         */
        private val binding: ItemShuffleOrderBinding = ItemShuffleOrderBinding.bind(containerView)

        private fun setInstructionsText(task: Task) {
            // Trimming first means instructions made only of whitespace count as empty and hide
            // the view.
            val text = task.deliveryInstructions?.trim()
            if (text.isNullOrEmpty()) {
                binding.shuffleInstructionsView.gone()
            } else {
                binding.shuffleInstructionsView.setupView(text)
            }
        }

        private fun setOrderDistanceLabel(task: Task, location: Location?) {
            // With no location the distance label is hidden, so no earlier task's distance stays.
            if (location == null) {
                binding.orderDistanceLabel.gone()
                LogMessagesUtil.printErrorLog("ShuffleOrderListItem", "current Location is null, so can not calculate the distance")
                return
            }

            // Ongoing tasks hide the label, but the distance is still computed and its text set
            // below.
            binding.orderDistanceLabel.visibility = if (task.isOnGoing()) View.GONE else View.VISIBLE
            val distanceMiles = location.distanceToInMiles(
                task.customerInfo.latitude, task.customerInfo.longitude
            )
            // The miles value is formatted into the order_distance resource and passed through
            // toSpanned before it is set as the label text.
            val labelText = getString(R.string.order_distance, distanceMiles)
            binding.orderDistanceLabel.text = labelText.toSpanned()
        }

        private fun setOsnNumberText(task: Task) {
            // A null packageIdentifier leaves text null, which hides osnInfo. Any other value is
            // formatted with osn_format and shown.
            val text = task.packageIdentifier?.let {
                getString(R.string.osn_format, it)
            }
            if (text == null) {
                binding.osnInfo.gone()
            } else {
                binding.osnInfo.visible()
                binding.osnInfo.setValueText(text)
            }
        }

        private fun setupShuffleButton(
            task: Task,
            swipeButtonObserver: PublishSubject<Task>,
            location: Location?
        ) {
            // Without a location this hides the button and returns before its click handler is
            // set, and the snackbar appears while binding, not on a click.
            if (location == null) {
                binding.makeCurrentOrderButton.visibility = View.GONE
                SnackBar.make(
                    binding.makeCurrentOrderButton,
                    getString(R.string.error_retrieve_location),
                    0
                )
                    .show()
                LogMessagesUtil.printErrorLog("ShuffleOrderListItem", "Current Location is null, on make current order button clicked")
                return
            }

            binding.makeCurrentOrderButton.visibility = if (shuffleButtonVisibility(task, location)) View.VISIBLE else View.GONE
            // Each tap, after debouncing, emits the task from this bind on swipeButtonObserver,
            // which is the item's makeCurrentOrderButtonObserver.
            binding.makeCurrentOrderButton.clickWithDebounce {
                swipeButtonObserver.onNext(task)
            }
        }

        /**
         * Example with a threshold of 5: a customer 3.2 miles away passes because 3.2 <= 5, and
         * one 6 miles away is hidden. With a threshold of 0 the distance is skipped and taken as
         * 0.0, so only shouldShowShuffle decides. With a negative threshold, 0.0 <= threshold is
         * false, so the button is hidden.
         */
        private fun shuffleButtonVisibility(task: Task, location: Location): Boolean {
            val distanceToShuffleFromCurrent = if (task.maxThresholdDistanceToShuffle > 0) {
                location.distanceToInMiles(task.customerInfo.latitude, task.customerInfo.longitude)
            } else {
                0.0
            }

            return task.shouldShowShuffle() && distanceToShuffleFromCurrent <= task.maxThresholdDistanceToShuffle
        }

        fun bind(task: Task, makeCurrentOrderButtonObserver: PublishSubject<Task>, location: Location?) {
            // The status label is shown only for ongoing tasks, the reverse of the distance label.
            binding.orderStatusLabel.visibility = if (task.isOnGoing()) View.VISIBLE else View.GONE

            setOrderDistanceLabel(task, location)
            // The label is set visible on every bind, whatever the task's state.
            binding.dropOffLabel.visible()
            binding.dropOffTime.text = TaskViewUtil.dropOffEtaFormatted(task, containerView.context)
            setOsnNumberText(task)
            binding.orderInfo.setValueText(getString(R.string.trip_id_format, task.orderId))
            binding.orderAmountView.setValue(TaskViewUtil.itemCountUnitCountLabel(task, containerView.resources))
            binding.customerNameText.text = task.customerInfo.fullName
            binding.customerAddressText.text = task.customerInfo.displayAddress()
            setInstructionsText(task)
            // The alcohol notice is shown or hidden on every bind, so a recycled row never keeps
            // the previous task's setting.
            binding.shuffleInstructionsViewAlcohol.root.visibility = if (task.containsAlcohol()) View.VISIBLE else View.GONE
            binding.loadedLocationView.root.setupView(task.loadedLocation)
            binding.contactLessView.visibility = if (task.isContactlessDelivery) View.VISIBLE else View.GONE

            // This runs last, and with a null location it returns before any click handler is
            // attached.
            setupShuffleButton(task, makeCurrentOrderButtonObserver, location)
        }
    }

    override fun equals(other: Any?): Boolean {
        // The safe cast gives null for any other type, so comparing it with this task yields
        // false.
        return (other as? ShuffleOrderListItem)?.task == task
    }

    override fun hashCode(): Int {
        return task.hashCode()
    }

    override fun getLayoutRes(): Int = R.layout.item_shuffle_order

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Position and payloads are ignored, so each bind redraws the whole row.
        holder.bind(task, makeCurrentOrderButtonObserver, location)
    }

}
