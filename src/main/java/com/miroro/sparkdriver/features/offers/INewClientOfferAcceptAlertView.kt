package com.miroro.sparkdriver.features.offers

/**
 * The alert shown before the driver's first offers from a new client (tenant) are accepted.
 */
interface INewClientOfferAcceptAlertView {
    fun setDoNotShowCheckBoxVisibility(flag: Boolean)
    fun showNewClientInstructions(newInstructions: String)
}
