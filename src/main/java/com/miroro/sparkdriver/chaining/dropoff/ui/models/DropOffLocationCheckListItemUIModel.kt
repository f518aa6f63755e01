/*
 * Describes a drop-off location checklist row with a nullable title, a proceed button subject, and
 * an optional action button whose subject may be null.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui.models

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * status is a var, so it can be updated in place without copy().
 */
data class DropOffLocationCheckListItemUIModel(
    val title: String?,
    override val step: Int,
    override var status : CheckListItemStatus,
    val proceedButtonObserver: PublishSubject<BaseCheckListUiModel>,
    val proceedButtonText: String,
    val shouldShowActionButton: Boolean,
    val actionButtonObserver: PublishSubject<BaseCheckListUiModel>?,
    val actionButtonText: String,
    val mainIconRes: Int
) : BaseCheckListUiModel
