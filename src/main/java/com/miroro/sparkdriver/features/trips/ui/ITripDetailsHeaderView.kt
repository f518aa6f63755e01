/*
 * Every amount reaches the header as a ready String, so any number formatting happens before these
 * calls and the view receives only text to place.
 */
package com.miroro.sparkdriver.features.trips.ui

import com.miroro.sparkdriver.chaining.tripdetails.header.ui.models.MarkerUIModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.TripSummaryUIModel

/**
 * The trip details header: a map of the trip's stops, its summary and the payout breakdown.
 */
interface ITripDetailsHeaderView {
    fun setupMarkers(locationList: List<MarkerUIModel>)
    fun hideHeaderInfo()
    fun hideTipDescription()
    fun setTripSummaryInfo(tripSummaryUIModel: TripSummaryUIModel)
    fun hideMap()
    fun showMap()
    /**
     * Takes a single latitude and longitude pair, unlike setupMarkers, which takes a whole list of
     * marker models.
     */
    fun setupMap(latitude: Double, longitude: Double)
    fun showDeliveryAmount(offeredAmount: String)
    fun showDeliveryAmountForReturns(offeredAmount: String)
    fun showExtraEarningAmount(extraEarningAmount: String)
    fun showFinalAmount(amount: String)
    /**
     * One call shows or hides the alert according to its flag, whereas the map and the tip
     * description each use a separate show and hide pair.
     */
    fun showHideCanceledTasksAlert(show: Boolean)
    fun showIncidentalsAmount(incidentalsAmount: String)
    fun showPreTipAmountWithDescription(preTipAmount: String)
    fun showPreTipDescription()
    fun showTaxAmount(taxAmount: String)
    fun showTipDescription()
}
