/*
 * Builds the UI model for the customer passcode checklist step. It passes the step, status and
 * both subjects through unchanged, turns a null passcode into an empty string, and derives the
 * error flag from the passcode as received.
 */
package com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.mapper

import com.miroro.sparkdriver.chaining.dropoff.ui.models.CustomerPasscodeValidationListItemUIModel
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

class CustomerPasscodeValidationListItemMapper {

    /**
     * An error shows only once a passcode exists. A null passcode gives false whatever the
     * validity flag, while a non-null passcode that failed gives true.
     */
    private fun showError(customerPasscode: String?, isCustomerPasscodeValid: Boolean) =
        customerPasscode?.let { !isCustomerPasscodeValid } ?: false

    fun getCustomerPasscodeValidationModel(
        step: Int,
        status: CheckListItemStatus,
        actionViewObserver: PublishSubject<BaseCheckListUiModel>,
        validatePasscodeObserver: PublishSubject<String>,
        insertedPasscode: String?,
        isCustomerPasscodeValid: Boolean
    ) =
        CustomerPasscodeValidationListItemUIModel(
            step,
            status,
            actionViewObserver,
            validatePasscodeObserver,
            insertedPasscode = insertedPasscode ?: "",
            showError(insertedPasscode, isCustomerPasscodeValid)
        )
}
