/*
 * Renders one in-progress delivery order as a row in a FlexibleAdapter list and reports the
 * driver's taps on that row. The item holds a Task, two feature flags, a reporter and an optional
 * UI model; on every bind it hands all of them to ViewHolder.bind. bind fills the row's views from
 * the task and attaches click handlers that push the task, or a plain signal, into the reporter's
 * RxJava subjects, which a subscriber of the reporter consumes. The holder keeps one piece of
 * state, boundTask, which bind updates before anything else so the contact-customer handler emits
 * the task currently shown.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress.view

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.coldchain.uiModel.ColdChainExpiryAlertUIModel
import com.miroro.sparkdriver.data.model.AddressType
import com.miroro.sparkdriver.data.model.DropOffLocationType
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.trip.uiModel.OrderItemBaseUIModel
import com.miroro.sparkdriver.databinding.ItemOrderInProgressBinding
import com.miroro.sparkdriver.extensions.accessCode
import com.miroro.sparkdriver.extensions.addressTypeName
import com.miroro.sparkdriver.extensions.capitalized
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.containsAlcohol
import com.miroro.sparkdriver.extensions.containsPharmacy
import com.miroro.sparkdriver.extensions.customerNote
import com.miroro.sparkdriver.extensions.displayAddress
import com.miroro.sparkdriver.extensions.embedCallInLambda
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.itemCountUnitCountLabel
import com.miroro.sparkdriver.extensions.preferredDropOffLocation
import com.miroro.sparkdriver.extensions.setTextAndVisibility
import com.miroro.sparkdriver.extensions.shouldDisplayColdchainAwareness
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.tripTags.TagsProvider
import com.miroro.sparkdriver.util.TaskViewUtil
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.Locale

/**
 * The adapter creates its holder through createViewHolder and refills it with bindViewHolder, so
 * every row's content comes from these constructor values; orderItemBaseUIModel defaults to null,
 * which turns off order-line taps, heavy-order tags and cold-chain awareness.
 */
class OrderInProgressListItem(
    val task: Task,
    private val isRescheduleEnabled: Boolean,
    private val isShuffleEnabled: Boolean,
    private val reporter: ItemOrderInProgressReporter,
    private val orderItemBaseUIModel: OrderItemBaseUIModel? = null
) :
    AbstractFlexibleItem<OrderInProgressListItem.ViewHolder>() {

    /**
     * When an item is equal to another one?
     *
     * @param other item to compare
     * @return true if both are equals, false otherwise
     */
    override fun equals(other: Any?): Boolean {
        // Equality looks only at the task, so two items with the same task but different flags,
        // reporter or UI model compare equal.
        return if (other is OrderInProgressListItem) {
            other.task == task
        } else {
            false
        }
    }

    /**
     * Built from the task alone so it agrees with equals.
     */
    override fun hashCode(): Int {
        return task.hashCode()
    }

    override fun getLayoutRes() = R.layout.item_order_in_progress

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        // Payloads are not read, so any update, partial or full, rebinds the whole row from the
        // constructor values.
        holder.bind(task, isRescheduleEnabled, isShuffleEnabled, reporter, orderItemBaseUIModel)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) =
        ViewHolder(view, adapter)

    /**
     * An inner class; the contact customer button emits the task last bound to this holder.
     */
    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(
            containerView,
            adapter
        ) {
        // View binding for the row layout, created once per holder and reused on every bind.
        val binding = ItemOrderInProgressBinding.bind(containerView)
        // Starts as the task of the item that created the holder; bind overwrites it, so after a
        // bind it matches the row on screen.
        private var boundTask: Task = task

        private fun setAddressType(item: Task) {
            // The chip is shown only for a non-empty name other than NONE; the name is lowercased
            // with Locale.ROOT so the result doesn't depend on the device language before it is
            // passed to capitalized.
            if (item.addressTypeName.isNotEmpty() && item.addressTypeName != AddressType.NONE.name) {
                binding.addressType.apply {
                    setChipBackgroundColor(R.color.tag_light_dark_blue)
                    setTextColor(R.color.tag_dark_blue)
                    setText(item.addressTypeName.toLowerCase(Locale.ROOT).capitalized())
                }.visible()
            } else binding.addressType.gone()
        }

        private fun setOrderAmountText(
            item: Task,
            itemsLabelClickObserver: Subject<Task>,
            orderLineSupported: Boolean
        ) {
            // The count label is set on every bind even when setPackageQtyLabel later hides this
            // view.
            binding.orderAmountView.apply {
                setValue(item.itemCountUnitCountLabel(resources))
            }

            // A tap opens the order lines only when the UI model enables them and the task asks
            // for them; a false value from either leaves the view not clickable via
            // setClickableView below.
            if (orderLineSupported && item.orderlineDisplay) {
                binding.orderAmountView.clickWithDebounce {
                    itemsLabelClickObserver.onNext(item)
                }
            }

            binding.orderAmountView.setClickableView(orderLineSupported && item.orderlineDisplay)
        }

        private fun setOsnNumberText(item: Task) {
            // A null packageIdentifier hides the OSN row; otherwise it is shown formatted through
            // the osn_format string.
            item.packageIdentifier?.let {
                binding.osnInfo.visible()
                binding.osnInfo.setValueText(getString(R.string.osn_format, it))
            } ?: run {
                binding.osnInfo.gone()
            }
        }

        // bind calls this after setOrderAmountText, so the visibility chosen here decides whether
        // the amount view shows; for example a totalPackageQty of 3 shows the package label with
        // count 3 and hides the amount.
        private fun setPackageQtyLabel(item: Task) {
            // A positive package quantity replaces the item and unit count: the package label is
            // shown and the amount view is hidden. Zero or a negative quantity hides the package
            // label and shows the amount view.
            if (item.totalPackageQty > 0) {
                binding.packageQtyLabelView.count = item.totalPackageQty
                binding.packageQtyLabelView.visibility = View.VISIBLE
                binding.orderAmountView.gone()
            } else {
                binding.packageQtyLabelView.gone()
                binding.orderAmountView.visible()
            }
        }

        // The handler is set again on every bind, but reads boundTask only at tap time.
        private fun setupContactCustomerButton(contactCustomerObserver: PublishSubject<Task>) {
            // This emits the task last bound to this holder rather than a parameter.
            binding.tripButtonOptions.contactCustomerButton.clickWithDebounce {
                contactCustomerObserver.onNext(boundTask)
            }
        }

        /**
         * Sets up and displays guided delivery instructions. If the instructions are
         * missing, or they're blank, then the instructions are hidden.
         */
        private fun setupGuidedDeliveryInstructions(item: Task) {
            // Check for missing or empty guided delivery instructions. Hide the
            // instructions composite view if there are no actual guided delivery
            // instructions.
            val notValidAccessCodeOrDropOffLocation =
                item.accessCode.isNullOrBlank() && (item.preferredDropOffLocation == DropOffLocationType.UNKNOWN)
            // Example: a blank access code, an UNKNOWN drop-off location and a null note hide the
            // view; a note alone is enough to show it, with a null location text.
            val noCustomerNote = item.customerNote.isNullOrBlank()
            if (notValidAccessCodeOrDropOffLocation && noCustomerNote) {
                binding.guidedDeliveryInstruction.gone()
                return
            }

            // Show and configure the guided delivery instruction composite view
            binding.guidedDeliveryInstruction.setupView(
                item.accessCode,
                if (item.preferredDropOffLocation != DropOffLocationType.UNKNOWN) {
                    // UNKNOWN maps to null rather than a string, so only a known location is shown
                    // as text.
                    getString(item.preferredDropOffLocation.readableValueRes)
                } else null, item.customerNote
            )
        }

        private fun setupOrderTags(
            item: Task,
            alcoholLicenceInfoClickObserver: PublishSubject<Unit>?,
            shouldShowHeavyOrderTags: Boolean,
            isColdChainAwarenessEnabled: Boolean
        ) {
            // The cold-chain tag needs both the feature flag and a perishable task; the nullable
            // alcohol-licence subject is turned into the icon's click callback through
            // embedCallInLambda.
            binding.orderTagsContainer.updateWithTags(
                    TagsProvider(
                            weightCategory = item.weightCategory,
                            isHeavyOrderEnabled = shouldShowHeavyOrderTags,
                            isAlcoholTagEnabled = item.containsAlcohol(),
                            onAlcoholIconClicked = alcoholLicenceInfoClickObserver.embedCallInLambda(),
                            isPharmacyTagEnabled = item.containsPharmacy(),
                            isColdChainTagEnabled = isColdChainAwarenessEnabled && item.hasPerishable,
                            orderSize = item.orderSize
                    )
            )
        }

        private fun setupRescheduleButton(
            item: Task,
            rescheduleObserver: PublishSubject<Task>,
            isRescheduleEnabled: Boolean
        ) {
            // When disabled, nothing is changed here, so the button's visibility depends on other
            // code or the layout.
            if (isRescheduleEnabled) {
                setupShuffleOrRescheduleButton(
                    R.drawable.ic_swap,
                    R.string.reschedule_order_icon_content_description,
                    R.string.trip_reschedule_order
                ) {
                    rescheduleObserver.onNext(item)
                }
            }
        }

        private fun setupShuffleButton(
            rescheduleObserver: PublishSubject<Boolean>,
            isShuffleFeatureEnabled: Boolean
        ) {
            // Each tap emits true; no task is sent.
            if (isShuffleFeatureEnabled) {
                setupShuffleOrRescheduleButton(
                    R.drawable.ic_icon_24_reshuffle,
                    R.string.shuffle_order,
                    R.string.shuffle_order_icon_label
                ) {
                    rescheduleObserver.onNext(true)
                }
            }
        }

        // Both reschedule and shuffle share this one button; bind configures reschedule first and
        // shuffle second, so when both flags are on the image, description and label end up as the
        // shuffle ones.
        private fun setupShuffleOrRescheduleButton(
            imgSrc: Int,
            imgContentDescription: Int,
            buttonLabel: Int,
            onClick: () -> Unit
        ) {
            val shuffleOrRescheduleButton = binding.tripButtonOptions.shuffleOrRescheduleButton
            with(shuffleOrRescheduleButton) {
                setImage(imgSrc)
                setImageContentDescription(imgContentDescription)
                setButtonLabel(buttonLabel)
                visible()
            }

            shuffleOrRescheduleButton.clickWithDebounce { onClick() }
        }

        fun bind(
            item: Task,
            isRescheduleEnabled: Boolean,
            isShuffleEnabled: Boolean,
            reporter: ItemOrderInProgressReporter,
            orderItemBaseUIModel: OrderItemBaseUIModel?
        ) {
            // Set before the handlers are wired, so the contact-customer tap reports this task.
            boundTask = item
            binding.deliverByLabel.visible()

            // The drop-off ETA text comes from TaskViewUtil, using the holder's context.
            binding.dropOffTime.text =
                TaskViewUtil.dropOffEtaFormatted(item, containerView.context)

            setOsnNumberText(item)

            binding.orderInfo.setValueText(
                getString(R.string.trip_id_format, item.orderId))

            setOrderAmountText(
                item,
                reporter.itemsLabelClickObserver,
                orderItemBaseUIModel?.isOrderLineEnabled == true
            )

            setPackageQtyLabel(item)

            binding.customerNameText.setTextAndVisibility(item.customerInfo?.fullName)

            binding.customerAddressText.setTextAndVisibility(item.customerInfo?.displayAddress())

            setAddressType(item)

            // The alcohol instructions block follows the same containsAlcohol check that enables
            // the alcohol tag.
            binding.instructionsViewAlcohol.root.isVisible =
                item.containsAlcohol()

            binding.loadedLocationView.loadedLocationImageView.setupView(item.loadedLocation)

            // Configure Contactless Delivery View
            binding.contactLessView.isVisible = item.isContactlessDelivery

            // This handler and the navigate handler capture this bind's item directly, unlike the
            // contact-customer handler, which reads boundTask.
            binding.atDeliveryLocationButton.clickWithDebounce {
                reporter.atDeliveryLocationButtonObserver.onNext(item)
            }

            binding.tripButtonOptions.navigateButton.clickWithDebounce {
                reporter.openNavigationObserver.onNext(item)
            }

            setupRescheduleButton(item, reporter.rescheduleObserver, isRescheduleEnabled)
            setupContactCustomerButton(reporter.contactCustomerObserver)
            setupShuffleButton(reporter.shuffleObserver, isShuffleEnabled)
            // Without a UI model, heavy-order tags and the cold-chain tag are both off.
            setupOrderTags(
                item,
                reporter.alcoholLicenceInfoClickObserver,
                orderItemBaseUIModel?.shouldShowHeavyOrderTags ?: false,
                orderItemBaseUIModel?.coldChainAwarenessUIModel?.isColdChainAwarenessEnabled ?: false
            )
            val coldChainAwarenessUIModel = orderItemBaseUIModel?.coldChainAwarenessUIModel
            // The awareness banner needs three things: a cold-chain model, a task that qualifies
            // through shouldDisplayColdchainAwareness, and the feature flag; if any is missing it
            // is hidden.
            if (coldChainAwarenessUIModel != null &&
                item.shouldDisplayColdchainAwareness() &&
                coldChainAwarenessUIModel.isColdChainAwarenessEnabled
            ) {
                binding.coldChainAwarenessView.visible()
                // The expiry detail and the orange-alert choice come from the model; info-icon
                // taps go to the reporter's cold-chain subject.
                binding.coldChainAwarenessView.setColdChainAwarenessText(
                    coldChainExpiryDetail = coldChainAwarenessUIModel.coldChainExpiryDetail,
                    alertInOrange = coldChainAwarenessUIModel.alertInOrange,
                    infoIconClickObserver = reporter.coldChainExpiryInfoIconClickObserver
                )
            } else {
                binding.coldChainAwarenessView.gone()
            }
            // Runs last and may hide the guided-delivery view, or fill it with access code,
            // location and note.
            setupGuidedDeliveryInstructions(item)

        }
    }

    /**
     * Supplies the subjects every row pushes into; each button emits into the subject matching its
     * action, and the same reporter is passed to all rows built with it.
     */
    interface ItemOrderInProgressReporter {
        val atDeliveryLocationButtonObserver: PublishSubject<Task>
        val openNavigationObserver: PublishSubject<Task>
        val rescheduleObserver: PublishSubject<Task>
        val shuffleObserver: PublishSubject<Boolean>
        val contactCustomerObserver: PublishSubject<Task>
        val itemsLabelClickObserver: Subject<Task>
        /**
         * Nullable, in which case embedCallInLambda builds the alcohol icon callback from null.
         */
        val alcoholLicenceInfoClickObserver: PublishSubject<Unit>?
        val coldChainExpiryInfoIconClickObserver: PublishSubject<ColdChainExpiryAlertUIModel>
    }
}
