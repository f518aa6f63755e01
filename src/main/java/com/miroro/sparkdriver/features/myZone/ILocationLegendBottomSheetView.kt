package com.miroro.sparkdriver.features.myZone

/**
 * The map legend sheet, for the home map or the driver's zone.
 */
interface ILocationLegendBottomSheetView {
    fun setupHomeScreenView()
    fun setupMyZoneView()
    fun showTemplateList(list: List<LocationListItemArguments>)
}
