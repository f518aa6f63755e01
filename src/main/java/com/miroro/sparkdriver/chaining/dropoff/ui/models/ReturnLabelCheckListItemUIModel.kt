/*
 * Describes one return-label checklist step, in which the description, view count and action text
 * may be null, and displayLabelObserver carries an Int instead of the model.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui.models

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * status is a var, so equals and hashCode use its current value at the time they are called.
 */
data class ReturnLabelCheckListItemUIModel(
    val icon: Int,
    val title: String,
    val description: String?,
    val packageViewCount: Int?,
    val actionButtonText: String?,
    val actionButtonEnabled: Boolean,
    val proceedButtonText: String,
    override val step: Int,
    override var status: CheckListItemStatus,
    val shouldShowDetailsMinimized: Boolean,
    val proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
    val actionViewObserver: PublishSubject<BaseCheckListUiModel>? = null,
    val displayLabelObserver: PublishSubject<Int>
) : BaseCheckListUiModel
