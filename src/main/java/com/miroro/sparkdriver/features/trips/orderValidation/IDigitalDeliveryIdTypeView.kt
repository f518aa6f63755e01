/*
 * Callbacks a view implements to show ID type choices, refresh its lists, enable confirmation, and
 * report whether the ID was validated.
 */
package com.miroro.sparkdriver.features.trips.orderValidation

import com.miroro.sparkdriver.features.IProgressView
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

interface IDigitalDeliveryIdTypeView: IProgressView {
    fun updateList()
    fun updateIdTypeList(idTypeListItems: List<AbstractFlexibleItem<*>>?)
    fun enableConfirmButton()
    fun invokeIdValidated()
    fun invokeIdNotValidated()
}
