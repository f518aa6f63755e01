package com.miroro.sparkdriver.chaining.pickup.mappers

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.pickup.models.ParkingBayCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.wrapper.PickupChecklistResourceWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.f

class ParkingBayCheckListItemMapper(
    private val resourceWrapper: PickupChecklistResourceWrapper,
) {
    /**
     * With no spot chosen yet, the generic parking-spot label is used instead of a numbered one.
     */
    private fun getTitle(spotNumber: String?) =
        if (spotNumber == null) {
            resourceWrapper.parkingSpot
        } else {
            resourceWrapper.getParkingSpotWithValue(spotNumber)
        }

    fun getParkingBayModel(
        step: Int,
        status: CheckListItemStatus,
        spotNumber: String?,
        proceedNextObserver: f<BaseCheckListUiModel>,
        secondaryActionObserver: f<BaseCheckListUiModel>,
    ) =
        ParkingBayCheckListItemUiModel(
            title = getTitle(spotNumber),
            step = step,
            status = status,
            imageSrc = R.drawable.ic_parking_spot,
            primaryActionObserver = proceedNextObserver,
            primaryActionText = resourceWrapper.select,
            isVisiblePrimaryActionButton = status == CheckListItemStatus.IN_PROGRESS,
            secondaryActionObserver = secondaryActionObserver,
            secondaryActionText = resourceWrapper.change,
            isVisibleSecondaryActionButton = status == CheckListItemStatus.COMPLETED,
        )
}
