/*
 * Holds everything one photo step of a checklist needs to render: its texts, icon resource ids,
 * visibility flags and an optional photo Uri. It also carries the PublishSubject instances for the
 * proceed, action, take-photo and skip buttons, and implements BaseCheckListUiModel through step
 * and status.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui.models

import android.net.Uri
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * Only status is a var, so it can change on an existing instance; as a constructor property it
 * still counts in equals and hashCode.
 */
data class TakePhotoCheckListItemUIModel(
        val title: String,
        override val step: Int,
        override var status: CheckListItemStatus,
        val mainIconRes: Int,
        val shouldShowImage: Boolean,
        val shouldShowDetails: Boolean,
        val detailsText: String,
        val proceedButtonObserver: PublishSubject<BaseCheckListUiModel>,
        val proceedButtonText: String,
        val shouldShowActionView: Boolean,
        val actionButtonObserver: PublishSubject<BaseCheckListUiModel>?,
        val actionButtonText: String,
        val shouldShowTakePhotoView: Boolean,
        val takePhotoIconRes: Int,
        val takePhotoObserver: PublishSubject<Unit>,
        val skipPhotoButtonText: String?,
        val skipPhotoObserver: PublishSubject<Unit>,
        val photoUri: Uri?): BaseCheckListUiModel
