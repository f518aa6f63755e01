/*
 * Callbacks the task validation screen implements: showing the pharmacy, alcohol or payment dialog
 * or the ID type sheet, refreshing the validation list, toggling the sign button, and moving to
 * the returned or verified next step.
 */
package com.miroro.sparkdriver.features.trips.orderValidation

import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.features.IProgressView
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

interface IDigitalDeliveryTaskValidationView : IProgressView {

    fun showTaskValidationPharmacyDialog()

    fun showTaskValidationAlcoholDialog()

    fun showTaskValidationPaymentDialog()

    fun showIdTypeBottomSheet()

    fun updateTaskValidationList(taskValidationItem: List<AbstractFlexibleItem<*>>)

    fun changeSignButtonStatus(enabled: Boolean)

    fun nextReturnedTaskStep(returnReason: ReturnReason)

    fun nextVerifiedTaskStep()
}
