/*
 * Holds the display data for a scan-confirmation checklist step. It carries a required subject for
 * proceed events and an optional subject for action events, which defaults to null.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui.models

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * Only status is a var, and it is a constructor property, so reassigning it changes equals and
 * hashCode.
 */
data class ScanConfirmationCheckListItemUIModel(
    val icon: Int,
    val title: String,
    val description: String?,
    val actionButtonText: String,
    val actionButtonEnabled: Boolean,
    val proceedButtonText: String,
    override val step: Int,
    override var status: CheckListItemStatus,
    val shouldShowDetailsMinimized: Boolean,
    val proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
    val actionViewObserver: PublishSubject<BaseCheckListUiModel>? = null) : BaseCheckListUiModel
