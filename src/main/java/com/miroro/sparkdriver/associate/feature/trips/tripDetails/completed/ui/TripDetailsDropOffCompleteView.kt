/*
 * Renders one completed drop-off stop as a FlexibleAdapter list row. The item holds a task plus
 * display flags, and bindViewHolder passes all of them to ViewHolder.bind. ViewHolder.bind fills
 * the row in a fixed sequence: connector line, stop label and time, OSN line, order id, status,
 * then tags. The holder keeps no state beyond its view binding, so every bind writes each of these
 * parts again from the task. Items hash and compare equal by their task alone.
 */
package com.miroro.sparkdriver.associate.feature.trips.tripDetails.completed.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.databinding.TripDetailsOsnItemViewBinding
import com.miroro.sparkdriver.extensions.containsAlcohol
import com.miroro.sparkdriver.extensions.containsPharmacy
import com.miroro.sparkdriver.extensions.formatTo
import com.miroro.sparkdriver.extensions.getAddressType
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.toOrdinalSuffix
import com.miroro.sparkdriver.features.tripTags.TagsProvider
import com.miroro.sparkdriver.features.trips.ui.TripDetailsLineType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder

/**
 * stopPosition is used only for the stop label, and the three boolean flags reach only the tag
 * row.
 */
class TripDetailsDropOffCompleteView(
    private val task: Task,
    private val lineType: TripDetailsLineType,
    private val stopPosition: Int,
    private val shouldShowHeavyOrderTags: Boolean,
    private val isColdChainAwarenessEnabled: Boolean,
    private val shouldShowAptTag: Boolean
) : AbstractFlexibleItem<TripDetailsDropOffCompleteView.ViewHolder>() {

    override fun getLayoutRes(): Int {
        return R.layout.trip_details_osn_item_view
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>?>?,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.bind(task, lineType, stopPosition, shouldShowHeavyOrderTags, isColdChainAwarenessEnabled, shouldShowAptTag)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>?>?): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /**
     * Hashes by task so it stays consistent with equals, which also looks only at the task. Two
     * rows for the same task with different flags, line type or stop position therefore count as
     * the same item.
     */
    override fun hashCode(): Int {
        return task.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        val otherView = other as? TripDetailsDropOffCompleteView
        return otherView?.task == task
    }

    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<IFlexible<*>?>?) : FlexibleViewHolder(containerView, adapter, true) {
        /**
         * The binding is created once per holder, but the holder is reused for other items. Each
         * setup step below must therefore set both the shown and the hidden state of its views.
         */
        private val binding = TripDetailsOsnItemViewBinding.bind(containerView)

        private fun setupOsn(task: Task) {
            val osnValue = task.packageIdentifier

            // A null packageIdentifier hides the OSN row. A present one makes the row visible
            // again, which matters when a reused holder last showed a task without one.
            osnValue?.let {
                binding.tripOsnInfo.visibility = View.VISIBLE
                binding.tripOsnInfo.setValueText(getString(R.string.osn_format, it))
            } ?: binding.tripOsnInfo.gone()
        }

        private fun setupTime(timestamp: Long) {
            // The pattern h:mm a gives an hour without a leading zero, minutes and an AM/PM
            // marker, for instance 9:05 PM.
            val dropOffTime = timestamp.formatTo("h:mm a")
            binding.tripTimeInfo.setValueText(dropOffTime)
        }

        private fun setupTimeInfo(task: Task, stopPosition: Int) {
            binding.tripTimeInfo.setLabelText(getString(R.string.trip_details_stop, stopPosition, stopPosition.toOrdinalSuffix()))
            // Arrival at the customer location takes priority over actual delivery time, and a
            // value of 0 or below counts as not recorded. With arrival 0 and a delivery time set,
            // the delivery time is shown. With both at 0, the value view is made invisible and
            // only the stop label remains.
            when {
                task.arrivedAtCustomerLocationTime > 0L -> setupTime(task.arrivedAtCustomerLocationTime)
                task.actualDeliveryTime > 0L -> setupTime(task.actualDeliveryTime)
                else -> binding.tripTimeInfo.setValueViewInvisible()
            }
        }

        private fun setupTripTags(
            task: Task,
            shouldShowHeavyOrderTags: Boolean,
            coldChainAwarenessEnabled: Boolean,
            shouldShowAptTag: Boolean
        ) {
            val tagsProvider = TagsProvider(
                isAlcoholTagEnabled = task.containsAlcohol(),
                isPharmacyTagEnabled = task.containsPharmacy(),
                weightCategory = task.weightCategory,
                isColdChainTagEnabled = coldChainAwarenessEnabled && task.hasPerishable,
                isHeavyOrderEnabled = shouldShowHeavyOrderTags,
                addressType = task.getAddressType(),
                isAptTagEnabled = shouldShowAptTag,
                orderSize = task.orderSize
            )

            binding.tagsContainer.updateWithTags(tagsProvider)
        }

        fun bind(
            task: Task,
            lineType: TripDetailsLineType,
            stopPosition: Int,
            shouldShowHeavyOrderTags: Boolean,
            coldChainAwarenessEnabled: Boolean,
            shouldShowAptTag: Boolean
        ) {
            binding.verticalLineView.setBackgroundResource(lineType.res)
            setupTimeInfo(task, stopPosition)
            setupOsn(task)

            binding.tripOrderInfo.setValueText(getString(R.string.order_id, task.orderId))
            binding.tripStatusInfo.setupStatusText(task)

            setupTripTags(task, shouldShowHeavyOrderTags, coldChainAwarenessEnabled, shouldShowAptTag)
        }
    }
}
