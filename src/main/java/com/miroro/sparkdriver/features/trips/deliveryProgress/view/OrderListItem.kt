/*
 * Renders one order row in a sectioned delivery-progress list. Each adapter bind passes the item's
 * task, click subjects and optional UI model to the view holder. The holder fills in customer and
 * order text and then shows or hides each sub-view based on task fields and model flags. Clicks
 * leave the row only through the passed subjects: the items label emits the task, the tags get the
 * alcohol subject, and the cold-chain view gets the expiry subject.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress.view

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.coldchain.uiModel.ColdChainExpiryAlertUIModel
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.trip.uiModel.OrderItemBaseUIModel
import com.miroro.sparkdriver.databinding.ItemOrderBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.containsAlcohol
import com.miroro.sparkdriver.extensions.containsPharmacy
import com.miroro.sparkdriver.extensions.displayAddress
import com.miroro.sparkdriver.extensions.embedCallInLambda
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.isUpcoming
import com.miroro.sparkdriver.extensions.shouldDisplayColdchainAwareness
import com.miroro.sparkdriver.features.tripTags.TagsProvider
import com.miroro.sparkdriver.util.TaskViewUtil
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The last three parameters default to null. With a null model, order-line clicks, heavy-order
 * tags and cold-chain awareness all stay off.
 */
class OrderListItem constructor(
    private val task: Task,
    header: TaskListHeader,
    private val itemsLabelClickObserver: Subject<Task>,
    private val alcoholLicenceInfoClickObserver: PublishSubject<Unit>? = null,
    private val orderItemBaseUIModel: OrderItemBaseUIModel? = null,
    private val coldChainExpiryInfoIconClickObserver: PublishSubject<ColdChainExpiryAlertUIModel>? = null
) : AbstractSectionableItem<OrderListItem.ViewHolder, TaskListHeader>(header) {

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
                                holder: ViewHolder, position: Int, payloads: MutableList<Any?>?) {
        holder.bind(task, itemsLabelClickObserver, alcoholLicenceInfoClickObserver,
            orderItemBaseUIModel, coldChainExpiryInfoIconClickObserver)
    }

    override fun createViewHolder(view: View,
                                  adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }
    /**
     * Compares only the task, matching hashCode below. Two items with equal tasks are equal even
     * if their headers, observers or models differ.
     */
    override fun equals(other: Any?): Boolean = (other as? OrderListItem)?.task == task

    override fun getLayoutRes() = R.layout.item_order

    override fun hashCode(): Int {
        return task.hashCode()
    }


    inner class ViewHolder(val containerView: View,
                           adapter: FlexibleAdapter<*>
    ) : FlexibleViewHolder(containerView, adapter) {

        /**
         * The binding is created once per holder and reused on every bind of a recycled row.
         */
        private val binding = ItemOrderBinding.bind(containerView)

        @SuppressLint("StringFormatInvalid")
        private fun setOrderAmountText(task: Task, itemsLabelClickObserver: Subject<Task>,
                                       isOrderLineSupported: Boolean) {
            binding.orderAmountView.setValue(TaskViewUtil.itemCountUnitCountLabel(task, containerView.resources))
            // The listener is attached only when both conditions hold. For example,
            // isOrderLineEnabled true with task.orderlineDisplay false attaches no listener and
            // passes false to setClickableView.
            if (isOrderLineSupported && task.orderlineDisplay) {
                binding.orderAmountView.clickWithDebounce { itemsLabelClickObserver.onNext(task) }
            }
            binding.orderAmountView.setClickableView(isOrderLineSupported && task.orderlineDisplay)
        }

        private fun setOsnNumberText(task: Task) {
            // getString runs only for a non-null packageIdentifier. A null id skips both lets, and
            // the elvis branch hides the OSN view.
            task.packageIdentifier?.let { getString(R.string.osn_format, it) }?.let {
                binding.osnInfo.visibility = View.VISIBLE
                binding.osnInfo.setValueText(it)
            } ?: binding.osnInfo.gone()
        }

        private fun setPackageQtyLabel(task: Task) {
            // Package label and order amount are mutually exclusive. A totalPackageQty of 3 shows
            // the package label and hides the amount, while 0 or a negative count shows the amount
            // instead.
            if (task.totalPackageQty > 0) {
                binding.packageQtyLabelView.setCount(task.totalPackageQty)
                binding.packageQtyLabelView.visibility = View.VISIBLE
                binding.orderAmountView.gone()
            } else {
                binding.packageQtyLabelView.gone()
                binding.orderAmountView.visibility = View.VISIBLE
            }
        }

        private fun setupLoadedLocationView(task: Task) {
            // Only upcoming tasks show the loaded location. Every other task hides it, so a
            // recycled row does not keep a stale location.
            if(task.isUpcoming()) {
                binding.loadedLocationView.root.visibility = View.VISIBLE
                binding.loadedLocationView.root.setupView(task.loadedLocation)
            } else {
                binding.loadedLocationView.root.gone()
            }
        }

        /**
         * Lists all order's tags on TripDeliveryProgress
         */
        private fun setupOrderTags(
            task: Task, alcoholInfoClickObserver: PublishSubject<Unit>?,
            shouldShowHeavyOrderTags: Boolean, isColdChainAwarenessEnabled: Boolean
        ) {
            // The cold-chain tag needs both awareness switched on and a perishable task. The
            // alcohol subject, which may be null, is turned into a callback by embedCallInLambda.
            val tags = TagsProvider(
                weightCategory = task.weightCategory,
                isAlcoholTagEnabled = task.containsAlcohol(),
                isHeavyOrderEnabled = shouldShowHeavyOrderTags,
                onAlcoholIconClicked = alcoholInfoClickObserver.embedCallInLambda(),
                isPharmacyTagEnabled = task.containsPharmacy(),
                isColdChainTagEnabled = isColdChainAwarenessEnabled && task.hasPerishable,
                orderSize = task.orderSize
            )
            binding.orderTagsContainer.updateWithTags(tags)
        }

        fun bind(task: Task,
                 itemsLabelClickObserver: Subject<Task>,
                 alcoholLicenceInfoClickObserver: PublishSubject<Unit>?,
                 orderItemBaseUIModel: OrderItemBaseUIModel?,
                 coldChainExpiryInfoIconClickObserver: PublishSubject<ColdChainExpiryAlertUIModel>?
        ) {
            binding.customerNameText.text = task.customerInfo.fullName
            binding.customerAddressText.text = task.customerInfo.displayAddress()
            binding.dropOffTime.text = TaskViewUtil.dropOffEtaFormatted(task, containerView.context)

            // A null model counts as order lines not supported, so the amount label stays
            // non-clickable.
            setOrderAmountText(
                task = task,
                itemsLabelClickObserver = itemsLabelClickObserver,
                isOrderLineSupported = orderItemBaseUIModel?.isOrderLineEnabled ?: false
            )

            // Runs after setOrderAmountText, so its visibility choice for the amount view is the
            // one that stays.
            setPackageQtyLabel(task)
            setOsnNumberText(task)
            binding.orderInfo.setValueText(getString(R.string.trip_id_format, task.orderId))
            binding.statusView.updateViewState(task)
            setupLoadedLocationView(task)

            // A null model or a null awareness model turns off both heavy-order tags and the
            // cold-chain tag.
            setupOrderTags(
                task = task,
                alcoholInfoClickObserver = alcoholLicenceInfoClickObserver,
                shouldShowHeavyOrderTags = orderItemBaseUIModel?.shouldShowHeavyOrderTags ?: false,
                isColdChainAwarenessEnabled = orderItemBaseUIModel?.coldChainAwarenessUIModel?.
                    isColdChainAwarenessEnabled ?: false
            )

            // The awareness text needs all three: a UI model with awareness data, the flag
            // switched on, and a task that qualifies. Otherwise the view is hidden.
            orderItemBaseUIModel?.coldChainAwarenessUIModel?.let { uiModel ->

                if(task.shouldDisplayColdchainAwareness() && uiModel.isColdChainAwarenessEnabled) {
                    binding.coldChainAwarenessView.visibility = View.VISIBLE
                    // The expiry subject is passed through as given, possibly null, so info icon
                    // clicks reach only the subject supplied to this item.
                    binding.coldChainAwarenessView.setColdChainAwarenessText(
                        coldChainExpiryDetail = uiModel.coldChainExpiryDetail,
                        alertInOrange = uiModel.alertInOrange,
                        infoIconClickObserver = coldChainExpiryInfoIconClickObserver
                    )
                } else {
                    binding.coldChainAwarenessView.gone()
                }
            } ?: binding.coldChainAwarenessView.gone()
        }
    }
}
