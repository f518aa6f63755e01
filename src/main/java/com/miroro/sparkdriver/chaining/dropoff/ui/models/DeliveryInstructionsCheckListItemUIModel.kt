/*
 * Describes a delivery-instructions checklist row: the text, flags for hiding it or minimizing the
 * row, a proceed subject, and drawables for the minimized and expanded action buttons.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui.models

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * Equality includes the mutable status, so changing it also changes equals and hashCode.
 */
data class DeliveryInstructionsCheckListItemUIModel(
    val mainIcon: Int,
    val title: String,
    override val step: Int,
    override var status: CheckListItemStatus,
    val deliveryInstructions: String,
    val shouldHideDeliveryInstructions: Boolean,
    val shouldShowContentMinimized: Boolean,
    val proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
    val proceedButtonText: String,
    val minimizedViewActionButtonDrawableRes: Int,
    val expandedViewActionButtonDrawableRes: Int
) : BaseCheckListUiModel
