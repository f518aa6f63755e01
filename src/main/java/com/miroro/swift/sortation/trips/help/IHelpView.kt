package com.miroro.swift.sortation.trips.help

/**
 * Implemented by HelpFragment, which HelpPresenter drives.
 */
interface IHelpView {
    fun setPhoneNumberDetails(phoneNumber: String)
}
