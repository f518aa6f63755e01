/*
 * Describes a checklist row for the return label step, holding an icon, texts, button flags, step
 * number, mutable status and three subjects for proceeding, the action view and label display.
 */
package com.miroro.sparkdriver.chaining.dropoff.model

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus

import io.reactivex.subjects.PublishSubject

/**
 * Only actionViewObserver is nullable and defaults to null, so callers may omit it, while the
 * proceed and display-label subjects must always be passed.
 */
data class ReturnLabelCheckListItemUIModel(
    val icon: Int,
    val title: String,
    val description: String?,
    val actionButtonText: String?,
    val actionButtonEnabled: Boolean,
    val shouldShowProceedButton: Boolean,
    val proceedButtonText: String,
    override val step: Int,
    override var status: CheckListItemStatus,
    val shouldShowDetailsMinimized: Boolean,
    val proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
    val actionViewObserver: PublishSubject<BaseCheckListUiModel>? = null,
    val displayLabelObserver: PublishSubject<BaseCheckListUiModel>,
) : BaseCheckListUiModel
