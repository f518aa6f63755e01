/*
 * Holds the display data for a signature checklist step, including a mutable status and a proceed
 * subject typed to the shared checklist interface.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui.models

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

data class SignatureCheckListItemUIModel(
    val icon: Int,
    val title: String,
    val proceedButtonText: String,
    override val step: Int,
    override var status: CheckListItemStatus,
    val proceedNextObserver: PublishSubject<BaseCheckListUiModel>) : BaseCheckListUiModel
