/*
 * Maps the parking bay step into a ParkingBayCheckListItemUiModel. The title shows the spot number
 * once one is known. The select button appears while the step is in progress, and the change
 * button appears once it is completed.
 */
package com.miroro.sparkdriver.chaining.pickup.mappers

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.pickup.models.ParkingBayCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.wrapper.PickupChecklistResourceWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

class ParkingBayCheckListItemMapper(
    private val resourceWrapper: PickupChecklistResourceWrapper,
) {
    /**
     * A null spot gives the generic parking-spot title. Any non-null value, even an empty string,
     * goes through the with-value form.
     */
    private fun getTitle(spotNumber: String?) =
        if (spotNumber == null) {
            resourceWrapper.getParkingSpot()
        } else {
            resourceWrapper.getParkingSpotWithValue(spotNumber)
        }

    fun getParkingBayModel(
        step: Int,
        status: CheckListItemStatus,
        spotNumber: String?,
        proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
        secondaryActionObserver: PublishSubject<BaseCheckListUiModel>,
    ) =
        ParkingBayCheckListItemUiModel(
            title = getTitle(spotNumber),
            step = step,
            status = status,
            mainIconRes = R.drawable.ic_parking_spot,
            proceedNextObserver = proceedNextObserver,
            proceedNextText = resourceWrapper.getSelect(),
            shouldShowProceedButton = status == CheckListItemStatus.IN_PROGRESS,
            secondaryActionObserver = secondaryActionObserver,
            secondaryActionText = resourceWrapper.getChange(),
            shouldShowSecondaryActionButton = status == CheckListItemStatus.COMPLETED,
        )
}
