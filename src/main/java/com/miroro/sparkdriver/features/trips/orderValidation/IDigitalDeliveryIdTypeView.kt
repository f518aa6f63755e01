package com.miroro.sparkdriver.features.trips.orderValidation

import com.miroro.sparkdriver.features.IProgressView
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * View for picking the ID type during validation, with progress display.
 */
interface IDigitalDeliveryIdTypeView: IProgressView {
    fun updateList()
    fun updateIdTypeList(idTypeListItems: List<IFlexible<*>>)
    fun enableConfirmButton()
    fun invokeIdValidated()
    fun invokeIdNotValidated()
}
