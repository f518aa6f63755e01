/*
 * Fills and toggles a card header for one delivery task: customer name and address, order id, an
 * ETA or drop-off deadline, item or package counts, restriction labels and a call button. Callers
 * fill it through fillNonAssociateHeader or fillAssociateHeader, which store the task and then
 * always expand the card. After that, the more and less buttons switch between the expanded and
 * collapsed states. Expanding rereads the stored task for its detail rows, and collapsing
 * re-anchors the call button below the customer name instead of the order info.
 */
package com.miroro.sparkdriver.features.trips.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.databinding.DeliveryDetailsHeaderBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.containsPharmacy
import com.miroro.sparkdriver.extensions.displayAddress
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.view.WarningView
import com.miroro.sparkdriver.util.TaskViewUtil

/**
 * Show the details of current Order
 */
class DeliveryDetailsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout as soon as the view is constructed.
     */
    private val binding =
        DeliveryDetailsHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set by fillHeader and read back by expandHeader whenever the card is expanded from the
     * more-info button.
     */
    lateinit var task: Task
    /**
     * Only fillNonAssociateHeader assigns this, so an associate fill keeps whatever value an
     * earlier non-associate fill left.
     */
    var showOrderLine = false
    var listener: DeliveryDetailsHeaderListener? = null
    /**
     * Read at two different times: the alcohol info icon is shown only if this is non-null when
     * the header is filled, while the click handler reads it when the label is tapped.
     */
    var restrictedItemInfoListener: RestrictedItemInfoListener? = null

    interface DeliveryDetailsHeaderListener {
        fun onCallButtonClicked(task: Task)
        fun onOrderItemLabelClicked(task: Task)
    }

    interface RestrictedItemInfoListener {
        fun onAlcoholInfoClicked()
    }

    init {
        binding.moreInfo.setOnClickListener { onClickMoreInfo() }
        binding.lessInfo.setOnClickListener { onClickLessInfo() }
    }

    fun fillNonAssociateHeader(task: Task, orderLineSupport: Boolean) {
        this.showOrderLine = orderLineSupport
        fillHeader(task, false)
    }

    fun fillAssociateHeader(task: Task) {
        fillHeader(task, true)
    }

    /**
     * Order matters here. setOrderAmountText shows the order amount view, and setPackageQtyLabel
     * runs after it to hide that view again when the task has packages. expandHeader repeats the
     * same pair, and the final setPackageQtyLabel call applies it once more.
     */
    private fun fillHeader(task: Task, isAssociate: Boolean) {
        this.task = task
        setCustomerNameText(task)
        setCustomerAddressText(task)
        setOrderInfoText(task)
        setOrderAmountText(task)
        setMainText(isAssociate, task)
        setRestrictionInfoText(task)
        setContactCustomerButtonClick(task)
        setOrderItemLabelClick(task)
        expandHeader()
        setPackageQtyLabel(task)
    }

    private fun onClickMoreInfo() {
        expandHeader()
    }

    /**
     * Collapsing hides every detail row, including both count views, and moves the call button
     * back under the customer name. expandHeader reverses all of this.
     */
    private fun onClickLessInfo() {
        binding.moreInfo.visible()
        binding.lessInfo.gone()
        binding.instructionsView.gone()
        binding.contactlessDeliveryView.gone()
        binding.loadedLocationView.gone()
        binding.osnDetails.gone()
        binding.moreInfoGroup.gone()
        binding.orderAmountView.gone()
        binding.packageQtyLabelView.gone()
        backCallButtonShown()
    }

    private fun expandHeader() {
        binding.lessInfo.visible()
        binding.moreInfo.gone()
        binding.moreInfoGroup.visible()
        moveCallButtonShown()
        // The header can be expanded before any task has been filled in
        if (this::task.isInitialized) {
            setContactlessDelivery(task.isContactlessDelivery)
            setOsnDetailsText(task)
            setInstructionsText(task)
            setupLoadedLocationView(task)
            setOrderAmountText(task)
            setPackageQtyLabel(task)
        }
    }

    /**
     * Clones the card's current constraints and pins only the call button's top to the bottom of
     * the order info row. It then applies the set, so every other constraint stays as it was.
     */
    private fun moveCallButtonShown() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.cardRootLayout)
        constraintSet.connect(
            binding.contactCustomerButton.id,
            ConstraintSet.TOP,
            binding.orderInfo.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(binding.cardRootLayout)
    }

    /**
     * Uses the same clone-and-apply steps as moveCallButtonShown, but anchors the button to the
     * customer name for the collapsed card.
     */
    private fun backCallButtonShown() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.cardRootLayout)
        constraintSet.connect(
            binding.contactCustomerButton.id,
            ConstraintSet.TOP,
            binding.customerName.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(binding.cardRootLayout)
    }

    private fun setupLoadedLocationView(task: Task) {
        binding.loadedLocationView.setupView(task.loadedLocation)
    }

    private fun setOrderAmountText(task: Task) {
        binding.orderAmountView.setValue(TaskViewUtil.itemCountUnitCountLabel(task, resources))
        binding.orderAmountView.visibility = View.VISIBLE
    }

    private fun setOrderItemLabelClick(task: Task) {
        // The click handler is installed only when the caller enabled order lines and the task
        // allows order line display. The clickable styling follows the same condition.
        if (showOrderLine && task.orderlineDisplay) {
            binding.orderAmountView.setOnClickListener { listener?.onOrderItemLabelClicked(task) }
        }
        binding.orderAmountView.setClickableView(showOrderLine && task.orderlineDisplay)
    }

    private fun setContactlessDelivery(contactlessDelivery: Boolean) {
        binding.contactlessDeliveryView.visibility =
            if (contactlessDelivery) View.VISIBLE else View.GONE
    }

    private fun setInstructionsText(task: Task) {
        // Null, empty or whitespace-only instructions are skipped, so the view is only ever set up
        // with trimmed, non-blank text.
        task.deliveryInstructions?.trim()?.let {
            if (it.isNotEmpty()) {
                binding.instructionsView.setupView(it)
            }
        }
    }

    private fun setMainText(isAssociate: Boolean, task: Task) {
        // Associates see a drop-off deadline built from the scheduler end time. Other drivers see
        // a formatted ETA from TaskViewUtil.
        binding.mainText.itemTripFlowMainText.text = if (isAssociate) {
            getString(R.string.progress_dropoff_until, task.schedulerEndTime)
        } else {
            TaskViewUtil.dropOffEtaFormatted(task, context)
        }
    }

    private fun setOrderInfoText(task: Task) {
        binding.orderInfo.setValueText(getString(R.string.trip_id_format, task.orderId))
    }

    private fun setCustomerNameText(task: Task) {
        binding.customerName.text = task.customerInfo.fullName
    }

    private fun setCustomerAddressText(task: Task) {
        binding.customerAddress.text = task.customerInfo.displayAddress()
    }

    private fun setOsnDetailsText(task: Task) {
        // also returns its non-null receiver, so the elvis branch runs only when packageIdentifier
        // is null, and it hides the row.
        task.packageIdentifier?.also {
            binding.osnDetails.visible()
            binding.osnDetails.setValueText(getString(R.string.osn_format, it))
        } ?: binding.osnDetails.gone()
    }

    private fun setContactCustomerButtonClick(task: Task) {
        binding.contactCustomerButton.setOnClickListener { listener?.onCallButtonClicked(task) }
    }

    private fun setRestrictionInfoText(task: Task) {
        setAlcoholInfo(task)
        setPharmacyInfo(task)
    }

    private fun setAlcoholInfo(task: Task) {
        binding.tripContainsAlcohol.setVisibility(
            if (task.restrictionInfo?.containAlcohol == true) {
                ConstraintLayout.VISIBLE
            } else {
                ConstraintLayout.GONE
            }
        )
        binding.tripContainsAlcohol.changeInfoIconVisibility(restrictedItemInfoListener != null)
        binding.tripContainsAlcohol.clickWithDebounce() {
            restrictedItemInfoListener?.onAlcoholInfoClicked()
        }
    }

    private fun setPharmacyInfo(task: Task) {
        binding.pharmacyLabel.setLabel(R.string.digital_delivery_pharmacy_indicator_text)
        binding.pharmacyLabel.setVisibility(
            if (task.containsPharmacy()) {
                ConstraintLayout.VISIBLE
            } else {
                ConstraintLayout.GONE
            }
        )
    }

    private fun setPackageQtyLabel(task: Task) {
        // A quantity of zero or less hides the package label and leaves the order amount
        // showing.
        if (task.totalPackageQty > 0) {
            binding.packageQtyLabelView.setCount(task.totalPackageQty)
            binding.packageQtyLabelView.visibility = View.VISIBLE
            binding.orderAmountView.gone()
        } else {
            binding.packageQtyLabelView.gone()
        }
    }
}
