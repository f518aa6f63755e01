/*
 * Renders an upcoming drop-off stop as a FlexibleAdapter row. The row shows a drop pin icon, a
 * connector line, the ETA, the customer name and address, a tappable item count, restriction tags
 * and a payment-required note. bind sets the icon and line, then runs setupDropOffView and
 * setupRestrictionView in that order. Taps on the item count are not acted on here: the task is
 * pushed into the PublishSubject that the list builder passes in, and that subject's subscribers
 * decide what follows.
 */
package com.miroro.sparkdriver.associate.feature.trips.tripDetails.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.databinding.TripDetailsDropOffItemViewBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.containsAlcohol
import com.miroro.sparkdriver.extensions.containsPharmacy
import com.miroro.sparkdriver.extensions.deliveryPaymentRequired
import com.miroro.sparkdriver.extensions.displayAddress
import com.miroro.sparkdriver.extensions.getAddressType
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.tripTags.TagsProvider
import com.miroro.sparkdriver.features.trips.ui.TripDetailsIconType
import com.miroro.sparkdriver.features.trips.ui.TripDetailsLineType
import com.miroro.sparkdriver.util.TaskViewUtil
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder
import io.reactivex.subjects.PublishSubject

/**
 * Each row emits its own task into itemsLabelClickObserver, so subscribers can tell which stop's
 * items were tapped.
 */
class TripDetailsDropOffView(
    private val task: Task,
    private val lineType: TripDetailsLineType,
    private val itemsLabelClickObserver: PublishSubject<Task>,
    private val shouldShowHeavyOrderTags: Boolean,
    private val isColdchainAwarenessEnabled: Boolean,
    private val shouldShowAptTag: Boolean
) : AbstractFlexibleItem<TripDetailsDropOffView.ViewHolder>() {

    override fun getLayoutRes(): Int {
        return R.layout.trip_details_drop_off_item_view
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>?>?,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.bind(task, lineType, itemsLabelClickObserver, shouldShowHeavyOrderTags, isColdchainAwarenessEnabled, shouldShowAptTag)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>?>?): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun hashCode(): Int {
        return task.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        val otherView = other as? TripDetailsDropOffView
        return otherView?.hashCode() == hashCode()
    }

    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<IFlexible<*>?>?) : FlexibleViewHolder(containerView, adapter, true) {
        private val binding = TripDetailsDropOffItemViewBinding.bind(containerView)

        private fun setupDropOffView(task: Task, itemsLabelClickObserver: PublishSubject<Task>) {
            // TaskViewUtil builds the ETA text from the task, using the holder's context.
            val eta = TaskViewUtil.dropOffEtaFormatted(task, containerView.context)
            binding.tripTimeInfo.setValueText(eta)

            with(binding.userInfo) {
                // With a full name, the row shows it as its label. Without one, the label is
                // cleared before the row is hidden, so a reused row does not keep the previous
                // customer's name.
                task.customerInfo?.fullName?.let {
                    visible()
                    setLabelText(it)
                } ?: run {
                    setLabelText("")
                    gone()
                }

                // A null customerInfo hides the whole row. A customerInfo with no display address
                // leaves the row as the name step left it and does not change its value text.
                task.customerInfo?.let {
                    val address = it.displayAddress()
                    address?.let {
                        visible()
                        setValueText(it)
                    }
                    // Ending the lambda with Unit keeps let from yielding null when the address is
                    // null. The elvis gone() below therefore runs only when customerInfo itself is
                    // missing.
                    Unit
                } ?: gone()
            }

            with(binding.amountItems) {
                // The count label is built from the task using this row's resources.
                val count = TaskViewUtil.itemCountUnitCountLabel(task, contentView.resources)
                setValue(count)

                // The click handler captures the task passed to this bind call, and
                // clickWithDebounce wraps it so that rapid repeated taps are damped.
                clickWithDebounce {
                    itemsLabelClickObserver.onNext(task)
                }
            }
        }

        private fun setupRestrictionView(
            task: Task,
            shouldShowHeavyOrderTags: Boolean,
            isColdchainAwarenessEnabled: Boolean,
            shouldShowAptTag: Boolean
        ) {
            val tagsProvider = TagsProvider(
                isAlcoholTagEnabled = task.containsAlcohol(),
                isPharmacyTagEnabled = task.containsPharmacy(),
                weightCategory = task.weightCategory,
                isColdChainTagEnabled = isColdchainAwarenessEnabled && task.hasPerishable,
                isHeavyOrderEnabled = shouldShowHeavyOrderTags,
                addressType = task.getAddressType(),
                isAptTagEnabled = shouldShowAptTag,
                orderSize = task.orderSize
            )

            binding.tagsContainer.updateWithTags(tagsProvider)
            // The note's visibility is set in both directions on every bind, so a reused row never
            // keeps the previous task's payment note.
            binding.tripPaymentRequiredText.visibility = if (task.deliveryPaymentRequired()) View.VISIBLE else View.GONE
        }

        fun bind(
            task: Task,
            lineType: TripDetailsLineType,
            itemsLabelClickObserver: PublishSubject<Task>,
            shouldShowHeavyOrderTags: Boolean,
            isColdchainAwarenessEnabled: Boolean,
            shouldShowAptTag: Boolean
        ) {
            binding.iconView.setImageResource(TripDetailsIconType.DROP_PIN.res)
            binding.verticalLineView.setBackgroundResource(lineType.res)
            setupDropOffView(task, itemsLabelClickObserver)
            setupRestrictionView(task, shouldShowHeavyOrderTags, isColdchainAwarenessEnabled, shouldShowAptTag)
        }
    }
}
