/*
 * Renders one pickup task as a FlexibleAdapter list row showing the drop-off time and customer,
 * the item or package count, the order and package identifiers, the loaded location and the order
 * tags. The item keeps the task, the click subjects and the feature flags. bindViewHolder passes
 * all of them to ViewHolder.bind, which runs the setup steps in a fixed order. Taps on the item
 * count emit the task to itemsLabelClickObserver when order lines are enabled. Items compare equal
 * by task alone.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup.view

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.databinding.ItemLoadOrderBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.containsAlcohol
import com.miroro.sparkdriver.extensions.containsPharmacy
import com.miroro.sparkdriver.extensions.displayAddress
import com.miroro.sparkdriver.extensions.embedCallInLambda
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.tripTags.TagsProvider
import com.miroro.sparkdriver.util.TaskViewUtil
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.Subject

/**
 * alcoholLicenceInfoClickObserver defaults to null, and it reaches the tag provider through
 * embedCallInLambda as the handler for the alcohol icon.
 */
class OrderToPickUpListItem(
    private val task: Task,
    private val itemsLabelClickObserver: Subject<Task>,
    private val showOrderline: Boolean,
    private val alcoholLicenceInfoClickObserver: Subject<Unit>? = null,
    private val shouldShowHeavyOrderTags: Boolean,
    private val isColdChainAwarenessEnabled: Boolean
) : AbstractFlexibleItem<OrderToPickUpListItem.ViewHolder>() {

    override fun getLayoutRes() = R.layout.item_load_order

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) = ViewHolder(view, adapter)

    /**
     * Equality uses the task only, so two items with the same task are equal even if their flags
     * or subjects differ. hashCode uses the same task so that it stays consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        val item = other as? OrderToPickUpListItem
        return item?.task == task
    }

    override fun hashCode() = task.hashCode()

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder.bind(
            task,
            itemsLabelClickObserver,
            showOrderline,
            alcoholLicenceInfoClickObserver,
            shouldShowHeavyOrderTags,
            isColdChainAwarenessEnabled
        )
    }

    /**
     * The binding is created once for each view and reused on every bind, so each setup step must
     * reset anything an earlier task may have changed on this recycled row.
     */
    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>
    ) : FlexibleViewHolder(containerView, adapter) {

        private val binding = ItemLoadOrderBinding.bind(containerView)

        fun bind(
            task: Task,
            itemsLabelClickObserver: Subject<Task>,
            isOrderLineSupported: Boolean,
            alcoholLicenceInfoClickObserver: Subject<Unit>?,
            shouldShowHeavyOrderTags: Boolean,
            coldChainAwarenessEnabled: Boolean
        ) {
            setupDropOffView(task)
            // setPackageCountLabel must run after this step. setOrderCountLabel always makes
            // orderAmount visible, and the package step hides it again when the task has packages.
            // With the two steps swapped, both counts would show.
            setOrderCountLabel(task, itemsLabelClickObserver, isOrderLineSupported)
            setPackageCountLabel(task)
            setupOrderDetails(task)
            binding.loadedLocationView.root.setupView(task.loadedLocation)
            setupOrderTags(
                task,
                alcoholLicenceInfoClickObserver,
                shouldShowHeavyOrderTags,
                coldChainAwarenessEnabled
            )
        }

        private fun setOrderCountLabel(
            task: Task,
            itemsLabelClickObserver: Subject<Task>,
            isOrderLineSupported: Boolean
        ) = with(binding) {
            orderAmount.setValue(
                TaskViewUtil.itemCountUnitCountLabel(
                    task, containerView.resources
                )
            )
            orderAmount.visible()
            // A tap listener is attached only when the caller supports order lines and
            // task.orderlineDisplay is also true. For example, true and false attaches no new
            // listener and passes false to setClickableView.
            if (isOrderLineSupported && task.orderlineDisplay) {
                orderAmount.clickWithDebounce {
                    itemsLabelClickObserver.onNext(task)
                }
            }
            orderAmount.setClickableView(isOrderLineSupported && task.orderlineDisplay)
        }

        /**
         * If the package total is above zero, the package count replaces the item count. For
         * example, a total of 3 hides orderAmount and shows 3 in packageQtyLabelView. A total of 0
         * leaves the item count as it is and hides the package count.
         */
        private fun setPackageCountLabel(task: Task) = with(binding) {
            if (task.getTotalPackageQty() > 0) {
                orderAmount.gone()
                packageQtyLabelView.setCount(task.getTotalPackageQty())
                packageQtyLabelView.visible()
            } else {
                packageQtyLabelView.gone()
            }
        }

        private fun setupDropOffView(task: Task) = with(binding) {
            dropOffTime.text = TaskViewUtil.dropOffEtaFormatted(task, containerView.context)
            customerName.text = task.customerInfo.fullName
            customerAddress.text = task.customerInfo.displayAddress()
        }

        private fun setupOrderDetails(task: Task): Unit = with(binding) {
            orderInfo.setValueText(getString(R.string.trip_id_format, task.orderId))
            // tripDetailOsn is hidden first on every bind, so a recycled row does not keep an
            // earlier task's identifier when getPackageIdentifier returns null. The row is shown
            // again only when an identifier exists.
            tripDetailOsn.gone()
            task.getPackageIdentifier()?.let {
                tripDetailOsn.visible()
                tripDetailOsn.setValueText(getString(R.string.osn_format, it))
            }
        }

        private fun setupOrderTags(
            task: Task,
            alcoholLicenceInfoClickObserver: Subject<Unit>?,
            shouldShowHeavyOrderTags: Boolean,
            coldChainAwarenessEnabled: Boolean
        ) = with(binding) {
            val containsAlcohol = task.containsAlcohol()
            // embedCallInLambda is called on the nullable subject, so a null default reaches the
            // extension as it is, and its result becomes onAlcoholIconClicked.
            val alcoholLicensingState = alcoholLicenceInfoClickObserver.embedCallInLambda()
            val containsPharmacy = task.containsPharmacy()
            // Every tag option not named here keeps its default value.
            val provider = TagsProvider(
                weightCategory = task.getWeightCategory(),
                isHeavyOrderEnabled = shouldShowHeavyOrderTags,
                isAlcoholTagEnabled = containsAlcohol,
                onAlcoholIconClicked = alcoholLicensingState,
                isPharmacyTagEnabled = containsPharmacy,
                isColdChainTagEnabled = coldChainAwarenessEnabled && task.hasPerishable,
                orderSize = task.orderSize
            )
            // The provider is rebuilt from the current task on each bind. isColdChainTagEnabled is
            // true only when coldChainAwarenessEnabled and task.hasPerishable are both true, so
            // the flag set to true for a task with no perishables passes false.
            orderTagsContainer.updateWithTags(provider)
        }

    }
}
