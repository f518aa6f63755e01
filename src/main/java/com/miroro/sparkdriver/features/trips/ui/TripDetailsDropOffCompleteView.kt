/*
 * Builds the completed drop-off row for one Task in a trip details list as a FlexibleAdapter item.
 * The item stores the task and its display flags, and bindViewHolder passes all of them to
 * ViewHolder.bind. That call sets the connecting line background, the stop label with its arrival
 * or delivery time, the package identifier, order id, status and the tag row. As a data class, its
 * equals and hashCode come from every constructor property, including the optional click Subject.
 */
package com.miroro.sparkdriver.features.trips.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.databinding.TripDetailsOsnItemViewBinding
import com.miroro.sparkdriver.extensions.containsAlcohol
import com.miroro.sparkdriver.extensions.containsPharmacy
import com.miroro.sparkdriver.extensions.embedCallInLambda
import com.miroro.sparkdriver.extensions.formatTo
import com.miroro.sparkdriver.extensions.getAddressType
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.toOrdinalSuffix
import com.miroro.sparkdriver.features.tripTags.TagsProvider
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder
import io.reactivex.subjects.Subject

data class TripDetailsDropOffCompleteView(
    val task: Task,
    private val lineType: TripDetailsLineType,
    private val stopPosition: Int,
    private val alcoholLicenceInfoClickObserver: Subject<Unit>? = null,
    private val shouldShowHeavyOrderTags: Boolean,
    private val isColdChainAwarenessEnabled: Boolean,
    private val shouldShowAptTag: Boolean
) : AbstractFlexibleItem<TripDetailsDropOffCompleteView.ViewHolder>() {
    override fun getLayoutRes() = R.layout.trip_details_osn_item_view

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) = ViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bind(
            task,
            lineType,
            stopPosition,
            alcoholLicenceInfoClickObserver,
            shouldShowHeavyOrderTags,
            isColdChainAwarenessEnabled,
            shouldShowAptTag
        )
    }

    class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : FlexibleViewHolder(containerView, adapter, true) {

        private val binding = TripDetailsOsnItemViewBinding.bind(containerView)
        /**
         * Gathers the task's tag inputs and the caller's flags into one TagsProvider and hands it
         * to tagsContainer. The cold-chain tag is enabled only when the feature flag and
         * task.hasPerishable are both true; for example, a false flag hides it even for a
         * perishable task.
         */
        private fun setupTripTags(
            task: Task,
            alcoholLicenceInfoClickObserver: Subject<Unit>?,
            shouldShowHeavyOrderTags: Boolean,
            isColdChainAwarenessEnabled: Boolean,
            shouldShowAptTag: Boolean
        ) {
            with(binding) {
                val isAlcohol = task.containsAlcohol()
                // The nullable Subject is turned into the alcohol icon click action by
                // embedCallInLambda. It is passed to TagsProvider whether or not isAlcohol is
                // true.
                val clickAction = alcoholLicenceInfoClickObserver.embedCallInLambda()
                val isPharmacy = task.containsPharmacy()
                val weightCategory = task.weightCategory
                val isPerishable = isColdChainAwarenessEnabled && task.hasPerishable
                tagsContainer.updateWithTags(
                    TagsProvider(
                        weightCategory,
                        false,
                        shouldShowHeavyOrderTags,
                        task.getAddressType(),
                        isAptTagEnabled = shouldShowAptTag,
                        isAlcoholTagEnabled = isAlcohol,
                        onAlcoholIconClicked = clickAction,
                        isPharmacyTagEnabled = isPharmacy,
                        isColdChainTagEnabled = isPerishable,
                        orderSize = task.orderSize
                    )
                )
            }
        }

        /**
         * The OSN row is made visible and filled only when packageIdentifier is non-null; a null
         * identifier hides the whole row.
         */
        private fun setupOsn(task: Task) {
            binding.tripOsnInfo.apply {
                // Inside this apply the receiver is the identifier, so this in getString is the
                // identifier formatted by osn_format. setLabelText and setValueText resolve to
                // tripOsnInfo.
                task.packageIdentifier?.apply {
                    // Set explicitly because a recycled holder may have hidden this row for an
                    // earlier task with no identifier.
                    binding.tripOsnInfo.visibility = View.VISIBLE
                    setLabelText(R.string.trip_details_osn)
                    setValueText(getString(R.string.osn_format, this))
                } ?: gone()
            }
        }

        private fun setupOrderId(task: Task) {
            binding.tripOrderInfo.apply {
                setLabelText(R.string.order)
                setValueText(getString(R.string.order_id, task.orderId))
            }
        }

        private fun setupStatusText(task: Task) {
            binding.tripStatusInfo.apply {
                setLabelText(R.string.status)
                setupStatusText(task)
            }
        }

        /**
         * The label always shows the stop number and its toOrdinalSuffix text through
         * trip_details_stop. The value prefers the arrival time, then the delivery time, and a
         * value of 0 or less counts as missing.
         */
        private fun setupTimeInfo(task: Task, stopPosition: Int) {
            with(binding) {
                tripTimeInfo.setLabelText(
                    getString(R.string.trip_details_stop, stopPosition, stopPosition.toOrdinalSuffix())
                )
                // Example: if arrivedAtCustomerLocationTime is 0 and actualDeliveryTime is
                // positive, the delivery time is shown. If both are 0, the value view is hidden.
                // If both are positive, the arrival time wins.
                when {
                    task.arrivedAtCustomerLocationTime > 0L -> setupTime(task.arrivedAtCustomerLocationTime)
                    task.actualDeliveryTime > 0L -> setupTime(task.actualDeliveryTime)
                    else -> tripTimeInfo.hideValueView()
                }
            }
        }

        /**
         * Formats the Long with the "h:mm a" pattern, so only the clock time appears, without a
         * date.
         */
        private fun setupTime(time: Long) {
            binding.tripTimeInfo.setValueText(time.formatTo("h:mm a"))
        }

        /**
         * Binding order is line background, time, OSN, order id, status, then tags. Each step
         * writes separate child views of the binding.
         */
        fun bind(
            task: Task,
            lineType: TripDetailsLineType,
            stopPosition: Int,
            alcoholLicenceInfoClickObserver: Subject<Unit>?,
            shouldShowHeavyOrderTags: Boolean,
            isColdChainAwarenessEnabled: Boolean,
            shouldShowAptTag: Boolean
        ) {
            // setBackgroundResource takes lineType.res as a resource id for the vertical connector
            // view.
            binding.verticalLineView.setBackgroundResource(lineType.res)
            setupTimeInfo(task, stopPosition)
            setupOsn(task)
            setupOrderId(task)
            setupStatusText(task)
            setupTripTags(
                task,
                alcoholLicenceInfoClickObserver,
                shouldShowHeavyOrderTags,
                isColdChainAwarenessEnabled,
                shouldShowAptTag
            )
        }
    }
}
