/*
 * Builds the take-photo checklist item UI model. Which views are visible is derived from the
 * checklist status, and the skip option comes from TakePhotoCheckListSettings. Texts come from the
 * injected wrapper, and the caller's observers and photo Uri pass straight into the model. The
 * skip button's own observer is read from the settings rather than passed in.
 */
package com.miroro.sparkdriver.chaining.dropoff

import android.net.Uri
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.ui.models.TakePhotoCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.TakePhotoCheckListSettings
import com.miroro.sparkdriver.chaining.dropoff.ui.wrapper.DeliveryCheckListWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * Mapper class that builds the take photo checklist item UI model.
 *
 */
class TakePhotoCheckListItemMapper(private val resourceWrapper: DeliveryCheckListWrapper) {

    private fun getSkipButtonText(
        photoCheckListSettings: TakePhotoCheckListSettings,
        isInProgress: Boolean
    ): String? = when (photoCheckListSettings.canSkipPhotoPOD && isInProgress) {
        true -> resourceWrapper.skipPhotoPod
        else -> null
    }

    /**
     * COMPLETED shows the image and the retake action view and hides the take-photo view.
     * IN_PROGRESS shows the details and the take-photo view. Any other status shows only the
     * take-photo view, with no details, image or skip text. A null photoUri is passed on as is.
     */
    fun getTakePhotoModel(
        step: Int,
        status: CheckListItemStatus,
        proceedButtonObserver: PublishSubject<BaseCheckListUiModel>,
        actionButtonObserver: PublishSubject<BaseCheckListUiModel>,
        takePhotoObserver: PublishSubject<Unit>,
        photoCheckListSettings: TakePhotoCheckListSettings,
        photoUri: Uri?
    ) = TakePhotoCheckListItemUIModel(
        title = resourceWrapper.takePhotoOfOrderTitle,
        step = step,
        status = status,
        mainIconRes = R.drawable.instructions_camera,
        shouldShowImage = status == CheckListItemStatus.COMPLETED,
        shouldShowDetails = status == CheckListItemStatus.IN_PROGRESS,
        detailsText = resourceWrapper.takePhotoDescription,
        proceedButtonObserver = proceedButtonObserver,
        proceedButtonText = resourceWrapper.takePhoto,
        shouldShowActionView = status == CheckListItemStatus.COMPLETED,
        actionButtonObserver = actionButtonObserver,
        actionButtonText = resourceWrapper.retake,
        shouldShowTakePhotoView = status != CheckListItemStatus.COMPLETED,
        takePhotoIconRes = R.drawable.ic_info_blue_24,
        takePhotoObserver = takePhotoObserver,
        skipPhotoButtonText = getSkipButtonText(photoCheckListSettings, status == CheckListItemStatus.IN_PROGRESS),
        skipPhotoObserver = photoCheckListSettings.skipObserver,
        photoUri = photoUri
    )
}
