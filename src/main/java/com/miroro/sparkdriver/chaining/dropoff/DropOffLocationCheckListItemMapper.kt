/*
 * Maps a checklist status and the chosen package location into the drop-off location item. Before
 * completion it prompts the driver to select a location; after completion it shows the selected
 * location with an edit action. Two subjects are passed through, one for the select button and one
 * for the edit button.
 */
package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DropOffLocationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.wrapper.DeliveryCheckListWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

class DropOffLocationCheckListItemMapper(private val resourceWrapper: DeliveryCheckListWrapper) {

    /**
     * Returns packageLocation itself when COMPLETED, so the title can be null if no location was
     * supplied. Any other status gets the select prompt.
     */
    private fun getTitle(status: CheckListItemStatus, packageLocation: String?): String? =
            if (status != CheckListItemStatus.COMPLETED) resourceWrapper.selectDropOffLocation else packageLocation

    /**
     * The edit action button shows only for COMPLETED, matching the title switch. A finished item
     * therefore shows its location next to an edit option.
     */
    fun getDropOffLocationModel(step: Int, status: CheckListItemStatus, proceedButtonObserver: PublishSubject<BaseCheckListUiModel>, actionButtonObserver: PublishSubject<BaseCheckListUiModel>, packageLocation: String?): DropOffLocationCheckListItemUIModel =
            DropOffLocationCheckListItemUIModel(title = getTitle(status, packageLocation),
                    step = step,
                    status = status,
                    proceedButtonText = resourceWrapper.select,
                    shouldShowActionButton = (status == CheckListItemStatus.COMPLETED),
                    actionButtonObserver = actionButtonObserver,
                    actionButtonText = resourceWrapper.editText,
                    proceedButtonObserver = proceedButtonObserver,
                    mainIconRes = R.drawable.ic_drop_pin_outline)
}
