/*
 * Builds one row in a sectioned list of upcoming delivery tasks, grouped under a TaskListHeader.
 * The item holds the task, the click subjects and the optional UI model, and bindViewHolder hands
 * all of them to ViewHolder.bind. bind fills the row's views and pushes the task into a subject
 * when the start button is tapped, or the item count when that is enabled. Equality and hashing
 * use only the task, so the adapter treats two items for equal tasks as the same row. Flags from a
 * null UI model fall back to false.
 */
package com.miroro.sparkdriver.features.trips.deliveryNextTask.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.trip.uiModel.OrderItemBaseUIModel
import com.miroro.sparkdriver.databinding.ItemNextOrderBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.containsAlcohol
import com.miroro.sparkdriver.extensions.containsPharmacy
import com.miroro.sparkdriver.extensions.displayAddress
import com.miroro.sparkdriver.extensions.embedCallInLambda
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.isPostponed
import com.miroro.sparkdriver.extensions.setTextAndVisibility
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.tripTags.TagsProvider
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.TaskListHeader
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.sparkdriver.util.TaskViewUtil
import eu.davidea.flexibleadapter.FlexibleAdapter
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class NextOrderListItem(
    private val task: Task,
    header: TaskListHeader,
    private val startThisDeliveryButtonObserver: Subject<Task>,
    private val itemsLabelClickObserver: PublishSubject<Task>,
    private val alcoholLicenceInfoClickObserver: Subject<Unit>? = null,
    private val orderItemBaseUIModel: OrderItemBaseUIModel?,
) : eu.davidea.flexibleadapter.items.AbstractSectionableItem<NextOrderListItem.ViewHolder, TaskListHeader>(header) {
    override fun getLayoutRes() = R.layout.item_next_order

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>?
    ) = ViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>,
    ) {
        holder.bind(
            task,
            startThisDeliveryButtonObserver,
            itemsLabelClickObserver,
            alcoholLicenceInfoClickObserver,
            orderItemBaseUIModel,
        )
    }

    /**
     * Equality ignores the header and the subjects, so items for the same task compare equal even
     * when they sit in different sections.
     */
    override fun equals(other: Any?): Boolean {
        if (other is NextOrderListItem) {
            return other.task == task
        }
        return false
    }

    /**
     * Hashes only the task to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return task.hashCode()
    }

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>?) :
        eu.davidea.viewholders.FlexibleViewHolder(containerView, adapter) {

        /**
         * The binding is created once per holder and reused on every rebind.
         */
        private val binding = ItemNextOrderBinding.bind(containerView)

        private fun setOrderAmountText(task: Task, itemsLabelClickObserver: PublishSubject<Task>, isOrderLineSupported: Boolean) {
            binding.orderAmountView.setValue(
                TaskViewUtil.itemCountUnitCountLabel(
                    task = task,
                    resources = binding.orderAmountView.resources
                )
            )
            // The count emits this task to itemsLabelClickObserver only when the UI model enables
            // order lines and task.orderlineDisplay is true, and the same condition sets whether
            // the view is clickable.
            if (isOrderLineSupported && task.orderlineDisplay) {
                binding.orderAmountView.clickWithDebounce {
                    itemsLabelClickObserver.onNext(task)
                }
            }
            binding.orderAmountView.setClickableView(isOrderLineSupported && task.orderlineDisplay)
        }

        private fun setOsnNumberText(task: Task) {
            // A null packageIdentifier makes the chain yield null, so the Elvis branch hides
            // osnInfo; otherwise the formatted OSN is shown.
            task.packageIdentifier?.let { getString(R.string.osn_format, it) }
                ?.let {
                    binding.osnInfo.visible()
                    binding.osnInfo.setValueText(it)
                } ?: binding.osnInfo.gone()
        }

        private fun setPackageQtyLabel(task: Task) {
            // Package quantity and item count share one slot. A zero or negative totalPackageQty
            // shows the item count instead, while a value of 3 shows the package label with 3 and
            // hides the count.
            if (task.totalPackageQty <= 0) {
                binding.packageQtyLabelView.gone()
                binding.orderAmountView.visible()
                return
            }
            binding.packageQtyLabelView.setCount(task.totalPackageQty)
            binding.packageQtyLabelView.visibility = View.VISIBLE
            binding.orderAmountView.gone()
        }

        private fun setPostponedInstructions(task: Task) {
            // It is hidden first so a reused holder does not keep instructions from an earlier
            // task.
            binding.rescheduleInstructionsView.gone()
            if (task.isPostponed()) {
                // For postponed tasks, rejectedDescription is read as a numeric timestamp and
                // shown as a time; a null description leaves the view hidden.
                task.rejectedDescription?.let {
                    binding.rescheduleInstructionsView.visible()
                    val rescheduledTime = DateUtils.timeStrFromTimestamp(it.toLong())
                    binding.rescheduleInstructionsView.setupDescription(rescheduledTime)
                }
            }
        }

        private fun setupTags(
            task: Task,
            alcoholInfoClickObserver: Subject<Unit>?,
            shouldShowHeavyOrderTags: Boolean,
            coldChainAwarenessEnabled: Boolean
        ) {
            val showAlcoholTag = task.containsAlcohol()
            val alcoholClickCallback = alcoholInfoClickObserver.embedCallInLambda()
            val showPharmacyTag = task.containsPharmacy()
            val weightCategory = task.weightCategory
            // The perishable tag needs both the cold-chain feature flag and the task's own flag.
            val showPerishableTag = coldChainAwarenessEnabled && task.hasPerishable
            val orderSizeTag = task.orderSize
            // All tag flags are bundled into one TagsProvider and handed to the container in a
            // single update.
            val tagsProvider = TagsProvider(weightCategory = weightCategory,
                isHeavyOrderEnabled = shouldShowHeavyOrderTags,
                isAlcoholTagEnabled = showAlcoholTag,
                onAlcoholIconClicked = alcoholClickCallback,
                isPharmacyTagEnabled = showPharmacyTag,
                isColdChainTagEnabled = showPerishableTag,
                orderSize = orderSizeTag)
            binding.orderTagsContainer.updateWithTags(tagsProvider)
        }


        fun bind(
            task: Task,
            startDeliverySubject: Subject<Task>,
            itemsLabelClickObserver: PublishSubject<Task>,
            alcoholLicenceInfoClickObserver: Subject<Unit>?,
            orderItemBaseUIModel: OrderItemBaseUIModel?,
        ) {
            // Every field is set again on each bind, because holders are reused across tasks.
            binding.dropOffTime.text = TaskViewUtil.dropOffEtaFormatted(
                task,
                containerView.context
            )
            binding.customerNameText.setTextAndVisibility(task.customerInfo?.fullName)
            binding.customerAddressText.setTextAndVisibility(task.customerInfo?.displayAddress())
            // A missing UI model is treated as order lines being disabled.
            setOrderAmountText(task, itemsLabelClickObserver, orderItemBaseUIModel?.isOrderLineEnabled ?: false)
            setPackageQtyLabel(task)
            setOsnNumberText(task)
            binding.orderInfo.setValueText(getString(R.string.trip_id_format, task.orderId))
            binding.loadedLocationView.root.setupView(task.loadedLocation)
            // Tapping the start button pushes the task bound here into startDeliverySubject,
            // debounced against repeated taps.
            binding.startThisDeliveryButton.clickWithDebounce {
                startDeliverySubject.onNext(task)
            }
            setPostponedInstructions(task)
            // Both tag flags fall back to false when the UI model or its cold-chain part is null.
            val shouldShowHeavyOrderTags = orderItemBaseUIModel?.shouldShowHeavyOrderTags ?: false
            val coldChainAwarenessEnabled = orderItemBaseUIModel?.coldChainAwarenessUIModel?.isColdChainAwarenessEnabled ?: false
            setupTags(task, alcoholLicenceInfoClickObserver, shouldShowHeavyOrderTags, coldChainAwarenessEnabled)
        }
    }
}
