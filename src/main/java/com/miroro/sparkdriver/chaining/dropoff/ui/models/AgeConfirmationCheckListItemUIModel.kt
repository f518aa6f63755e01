/*
 * Describes an age-confirmation checklist step with its instruction text, button text, icon and a
 * subject for proceed events.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui.models

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * The mutable status is part of equals and hashCode, as in the other checklist models shown.
 */
data class AgeConfirmationCheckListItemUIModel(
    val title: String,
    override val step: Int,
    override var status: CheckListItemStatus,
    val ageVerificationInstruction: String,
    val proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
    val proceedButtonText: String,
    val mainIconRes: Int
) : BaseCheckListUiModel
