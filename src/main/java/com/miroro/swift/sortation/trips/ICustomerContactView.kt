package com.miroro.swift.sortation.trips

import eu.davidea.flexibleadapter.items.a_2

interface ICustomerContactView {

    /**
     *
     * Shows a list of templates to message the customer via
     */
    fun showTemplateList(list: List<a_2<*>>)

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
