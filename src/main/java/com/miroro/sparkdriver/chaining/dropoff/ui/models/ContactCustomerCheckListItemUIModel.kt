/*
 * Describes a contact-customer checklist step with a description and two Unit subjects, one for
 * contacting the customer and one for marking the issue resolved.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui.models

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * Unlike the sibling models, it has no title, icon or proceed subject, and its events carry Unit
 * rather than a BaseCheckListUiModel.
 */
data class ContactCustomerCheckListItemUIModel(
    override val step: Int,
    override var status: CheckListItemStatus,
    val contactCustomerObserver: PublishSubject<Unit>,
    val resolvedIssueObserver: PublishSubject<Unit>,
    val descriptionText: String
) : BaseCheckListUiModel
