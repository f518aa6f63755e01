/*
 * Builds the contact-customer checklist item, turning a wait time into a formatted clock string
 * inside the description. Two Unit subjects are passed in, one for contacting the customer and one
 * for marking the issue resolved.
 */
package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.chaining.dropoff.ui.models.ContactCustomerCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.wrapper.DeliveryCheckListWrapper
import com.miroro.sparkdriver.extensions.formatTo
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

class ContactCustomerCheckListItemMapper(private val resourceWrapper: DeliveryCheckListWrapper) {
    /**
     * The wait time is formatted with the pattern "h:mm:ss a", a 12-hour clock with an AM/PM
     * marker, before it is put into the description text.
     */
    private fun getDescriptionText(waitTime: Long): String = resourceWrapper.getContactCustomerForHelpDescription(waitTime.formatTo("h:mm:ss a"))

    /**
     * Step and status are copied as given. Only the description is derived, from
     * waitTimeForReturn.
     */
    fun getContactCustomerModel(step: Int, status: CheckListItemStatus, contactCustomerObserver: PublishSubject<Unit>, resolvedIssueObserver: PublishSubject<Unit>, waitTimeForReturn: Long): ContactCustomerCheckListItemUIModel =
            ContactCustomerCheckListItemUIModel(
                    step = step,
                    status = status,
                    contactCustomerObserver = contactCustomerObserver,
                    resolvedIssueObserver = resolvedIssueObserver,
                    descriptionText = getDescriptionText(waitTimeForReturn)
            )
}
