/*
 * Holds one checklist row's state for checking a customer passcode, plus subjects that receive the
 * row's action events and passcode strings.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui.models

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * showError defaults to false, so rows start without an error.
 */
data class CustomerPasscodeValidationListItemUIModel(
    override val step: Int,
    override var status: CheckListItemStatus,
    val actionViewObserver: PublishSubject<BaseCheckListUiModel>,
    val validatePasscodeObserver: PublishSubject<String>,
    val insertedPasscode: String,
    val showError: Boolean = false
) : BaseCheckListUiModel
