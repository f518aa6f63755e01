/*
 * Holds the state of the driver PIN checklist step: its title and description, its proceed and
 * collapse controls, and a flag for showing a progress bar.
 */
package com.miroro.sparkdriver.chaining.pickup.models

import androidx.annotation.DrawableRes

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.chaining.shared.model.CollapsibleListItemUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus

import io.reactivex.subjects.PublishSubject

/**
 * Only step, status and showDetails override interface members. Unlike
 * ConfirmOrderCheckListItemUiModel, the icon, observers and proceed fields are plain properties
 * here. status and showDetails are var so they can change in place. showProgressBar defaults to
 * false when a caller omits it.
 */
data class DriverPINCheckListItemUiModel(
    val driverPINTitle: String,
    val driverPINDesc: String,
    override val step: Int,
    override var status: CheckListItemStatus,
    @DrawableRes val mainIconRes: Int,
    val proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
    val proceedNextText: String,
    val shouldShowProceedButton: Boolean,
    override var showDetails: Boolean,
    val collapseButtonObserver: PublishSubject<BaseCheckListUiModel>,
    val showCollapseButton: Boolean,
    val showProgressBar: Boolean = false
) : BaseCheckListUiModel, CollapsibleListItemUiModel
