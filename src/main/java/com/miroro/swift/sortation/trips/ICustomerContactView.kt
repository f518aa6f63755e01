package com.miroro.swift.sortation.trips

import eu.davidea.flexibleadapter.items.IFlexible

interface ICustomerContactView {

    /**
     *
     * Shows a list of templates to message the customer via
     */
    fun showTemplateList(list: List<IFlexible<*>>)

    /**
     *
     * Sends an SMS with the given message to the specified smsNumber.
     */
    fun sendMessage(smsNumber: String, message: String = "")

    /**
     * Trigger the Dialer screen for the specified phoneNumber.
     */
    fun performCall(phoneNumber: String)
}
