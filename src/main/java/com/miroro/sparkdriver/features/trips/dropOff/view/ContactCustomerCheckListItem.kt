/*
 * Shows the drop-off checklist step where the driver can contact the customer or mark the issue
 * resolved, using its own layout rather than one from the base item. bindViewHolder hands the
 * current uiModel to ContactViewHolder.bind. Each button tap there is sent as a Unit event to one
 * of the two observers carried by the model.
 */
package com.miroro.sparkdriver.features.trips.dropOff.view

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ContactCustomerCheckListItemUIModel
import com.miroro.sparkdriver.databinding.ItemContactCustomerForHelpBinding
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class ContactCustomerCheckListItem(var uiModel: ContactCustomerCheckListItemUIModel) :
    AbstractCheckListItem<ContactCustomerCheckListItem.ContactViewHolder>(uiModel) {
    override fun getLayoutRes(): Int = R.layout.item_contact_customer_for_help

    override val type: CheckListItemType
        get() = CheckListItemType.CONTACT_CUSTOMER

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ContactViewHolder {
        return ContactViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ContactViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Position and payloads are ignored, so every bind redraws the whole row from uiModel as
        // it stands at that moment.
        holder.bind(uiModel)
    }

    inner class ContactViewHolder(
        override val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>,
    ) :
        AbstractChecklistViewHolder(containerView, adapter) {

        private val binding = ItemContactCustomerForHelpBinding.bind(containerView)

        fun bind(uiModel: ContactCustomerCheckListItemUIModel) {
            baseModel = uiModel
            setStepNumber(binding.statusIcon)
            showProgressLine(binding.statusIcon)
            with(binding) {
                // setOnClickListener replaces any listener from an earlier bind, so a recycled
                // holder emits only to the observers of the model bound last.
                contactCustomerButton.setOnClickListener { uiModel.contactCustomerObserver.onNext(Unit) }
                resolvedIssueButton.setOnClickListener {
                    uiModel.resolvedIssueObserver.onNext(Unit)
                }
                description.text = uiModel.descriptionText
            }
        }
    }
}
