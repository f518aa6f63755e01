/*
 * Describes a checklist row for the return associate capture step, holding its title, step number,
 * mutable status, button and details flags with their texts, an icon resource and a subject for
 * proceeding.
 */
package com.miroro.sparkdriver.chaining.dropoff.model

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus

import io.reactivex.subjects.PublishSubject

/**
 * As a data class, equals and hashCode include the var status, so changing status after storing an
 * item in a hashed collection breaks lookups for it.
 */
data class ReturnAssociateCaptureCheckListItemUIModel(
    val title: String,
    override val step: Int,
    val shouldShowProceedButton: Boolean,
    val proceedButtonText: String,
    val shouldShowDetails: Boolean,
    val detailsText: String,
    override var status: CheckListItemStatus,
    val proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
    val mainIconRes:Int
) : BaseCheckListUiModel
