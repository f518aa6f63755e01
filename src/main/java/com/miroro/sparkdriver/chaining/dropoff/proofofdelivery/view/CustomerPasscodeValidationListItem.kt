/*
 * Renders the customer passcode step of a delivery checklist as a FlexibleAdapter item. Each bind
 * hands the UI model to the view holder, which wires the info icon and proceed button to the
 * model's subjects, restores an entered passcode, applies the error state and sets control
 * visibility by status. As the driver types, the holder enables proceed only once the pin fills
 * the input.
 */
package com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.view

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.ui.models.CustomerPasscodeValidationListItemUIModel
import com.miroro.sparkdriver.chaining.shared.ui.BaseCheckListItem
import com.miroro.sparkdriver.databinding.DeliveryCustomerPasscodeValidationListitemBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import com.miroro.sparkdriver.ui.view.pin.PinInputView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class CustomerPasscodeValidationListItem(private val uiModel: CustomerPasscodeValidationListItemUIModel) :
    BaseCheckListItem<CustomerPasscodeValidationListItem.CustomerPasscodeValidationViewHolder>(uiModel) {
    override fun getLayoutRes() = R.layout.delivery_customer_passcode_validation_listitem

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): CustomerPasscodeValidationViewHolder = CustomerPasscodeValidationViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: CustomerPasscodeValidationViewHolder,
        position: Int,
        payloads: List<Any>?
    ) {
        holder.bind(uiModel)
    }

    /**
     * The model's hash code serves as the view type, so the adapter shares holders only between
     * items whose models hash alike.
     */
    override fun getItemViewType(): Int {
        return this.model.hashCode()
    }

    inner class CustomerPasscodeValidationViewHolder(
        override val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : AbstractChecklistViewHolder(containerView, adapter),
        PinInputView.PinInputTextWatcher {

        private val binding = DeliveryCustomerPasscodeValidationListitemBinding.bind(containerView)

        /**
         * Collapsed look for every status except in progress: the header row stays visible while
         * the description, pin input and proceed button are hidden.
         */
        private fun setDefaultState(viewBinding: DeliveryCustomerPasscodeValidationListitemBinding) {
            viewBinding.run {
                listOf(
                    icon,
                    title,
                    infoIcon
                ).forEach { it.visible() }
                listOf(
                    description,
                    pinInputView,
                    proceedButton
                ).forEach { it.gone() }
            }
        }

        /**
         * In progress expands the step, showing every control including the pin input and proceed
         * button.
         */
        private fun setInProgressState(viewBinding: DeliveryCustomerPasscodeValidationListitemBinding) {
            viewBinding.run {
                listOf(
                    icon,
                    title,
                    infoIcon,
                    description,
                    pinInputView,
                    proceedButton
                ).forEach { it.visible() }
            }
        }

        /**
         * Enabled only at exact full length; with an input length of 4, three digits keep the
         * button disabled.
         */
        private fun shouldEnableProceedButton(insertedPinLength: Int): Boolean =
            insertedPinLength == binding.pinInputView.getPinInputLength()

        fun bind(uiModel: CustomerPasscodeValidationListItemUIModel) {
            model = uiModel
            binding.run {
                setStepNumber(statusIcon)
                showProgressLine(statusIcon)
                infoIcon.setOnClickListener {
                    // Emits the whole model on the action subject.
                    uiModel.actionViewObserver.onNext(uiModel)
                }
                proceedButton.setOnClickListener {
                    // Sends the pin currently typed, not the model's stored passcode, to the
                    // validation subject.
                    uiModel.validatePasscodeObserver.onNext(pinInputView.getText())
                }

                pinInputView.setPinInputListener(this@CustomerPasscodeValidationViewHolder)

                // A blank stored passcode, which the mapper produces from null, leaves the input
                // as it is.
                if (uiModel.insertedPasscode.isNotBlank())
                    pinInputView.setText(uiModel.insertedPasscode)

                if (uiModel.showError)
                    pinInputView.setErrorState()

                // Only IN_PROGRESS expands the step; any other status collapses it.
                when (uiModel.status) {
                    CheckListItemStatus.IN_PROGRESS -> setInProgressState(binding)
                    else -> setDefaultState(binding)
                }
            }
        }

        override fun onPinTextChanged(insertedPin: String) {
            binding.proceedButton.run {
                // Writes isEnabled only when the result differs; typing the last digit flips it to
                // true and deleting one flips it back.
                if (shouldEnableProceedButton(insertedPin.length) != isEnabled)
                    isEnabled = shouldEnableProceedButton(insertedPin.length)
            }
        }
    }
}
