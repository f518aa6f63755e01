/*
 * Contract for a view that receives earning amounts already formatted as strings, one method per
 * line item, plus a pre-tip line with or without an amount.
 */
package com.miroro.sparkdriver.features.trips.ui

interface IEarningInfoView {
    fun showDeliveryAmount(offeredAmount: String)
    fun showIncidentalsAmount(incidentalsAmount: String)
    fun showExtraEarningAmount(extraEarningAmount: String)
    fun showTaxAmount(taxAmount: String)
    fun showFinalAmount(amount: String)
    fun showDeliveryAmountForReturns(offeredAmount: String)
    fun showPreTipDescription()
    fun showPreTipAmountWithDescription(preTipAmount: String)
}
