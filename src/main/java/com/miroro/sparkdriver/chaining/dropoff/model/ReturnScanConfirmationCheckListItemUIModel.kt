package com.miroro.sparkdriver.chaining.dropoff.model

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * Data class which hold the data required to render check list row for [ReturnScanConfirmationCheckListItemUIModel]
 */
data class ReturnScanConfirmationCheckListItemUIModel(

    val icon: Int,

    val title: String,

    val description: String?,

    val actionButtonText: String,

    val actionButtonEnabled: Boolean,

    val shouldShowProceedButton: Boolean,

    val proceedButtonText: String,

    override val step: Int,

    override var status: CheckListItemStatus,

    val shouldShowDetailsMinimized: Boolean,

    val proceedNextObserver: PublishSubject<BaseCheckListUiModel>,

    val actionViewObserver: PublishSubject<BaseCheckListUiModel>? = null

) : BaseCheckListUiModel
