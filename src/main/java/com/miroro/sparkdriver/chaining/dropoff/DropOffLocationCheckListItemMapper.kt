package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DropOffLocationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.wrapper.DeliveryCheckListWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.f

class DropOffLocationCheckListItemMapper(private val resourceWrapper: DeliveryCheckListWrapper) {

    /**
     * Once COMPLETED, the title becomes the chosen packageLocation itself instead of the selection
     * prompt.
     */
    private fun getTitle(status: CheckListItemStatus, packageLocation: String): String =
            if (status != CheckListItemStatus.COMPLETED) resourceWrapper.selectDropOffLocation else packageLocation

    fun getDropOffLocationModel(step: Int, status: CheckListItemStatus, proceedButtonObserver: f<BaseCheckListUiModel>, actionButtonObserver: f<BaseCheckListUiModel>, packageLocation: String): DropOffLocationCheckListItemUIModel =
            DropOffLocationCheckListItemUIModel(title = getTitle(status, packageLocation),
                    step = step,
                    status = status,
                    proceedButtonTitle = resourceWrapper.select,
                    showActionButton = (status == CheckListItemStatus.COMPLETED),
                    actionButtonObserver = actionButtonObserver,
                    actionButtonTitle = resourceWrapper.editText,
                    proceedNextObserver = proceedButtonObserver,
                    drawableId = R.drawable.ic_drop_pin_outline)
}
