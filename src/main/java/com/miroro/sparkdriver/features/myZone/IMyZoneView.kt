/*
 * Declares the calls a zone map screen must handle: map setup and camera moves, marker zoom, heat
 * map and store details, busy-hour chart states, error states and zone-change controls. Because it
 * extends IProgressView, implementers must also provide that interface's progress calls.
 */
package com.miroro.sparkdriver.features.myZone

import com.google.android.gms.maps.model.Marker
import com.miroro.sparkdriver.data.model.availability.busyHour.OrderVolumeByDate
import com.miroro.sparkdriver.data.model.myzone.HeatMapMarkerEntry
import com.miroro.sparkdriver.data.model.myzone.StoreWithOfferDetail
import com.miroro.sparkdriver.features.IProgressView

interface IMyZoneView: IProgressView {
    fun setupMyLocation()
    fun resetGoogleMap()
    fun startMapAsync()
    fun zoomInMarker(marker: Marker)
    fun zoomOutMarker(marker: Marker)
    fun showMyLocation()
    fun setHeatMapLoadSuccess()
    fun animateCameraAndShowLatLngBounds()
    fun launchZoneChangeScreen(areaName: String)
    fun setDayNameForBusyTimeChart(dayName: String)
    fun showBusyHoursViews()
    fun showBusyHoursDisabledView()
    fun showBusyHoursBarChart(orderVolumeByDate: List<OrderVolumeByDate>)
    fun showErrorForStoresMapView()
    fun showInternetErrorForStoresMapView()
    fun setZoneName(zoneName: String)
    /**
     * The store detail is nullable, so implementers must cope with being handed null.
     */
    fun setStoreDetails(storeWithOfferDetails: StoreWithOfferDetail?)
    fun prepareStoreWithOfferMarkerView(entry: HeatMapMarkerEntry, entryIndex: Int)
    fun setChangeMenuItemVisibility(isVisible: Boolean)
    fun zoneChangeInfoVisibility(isEnabled: Boolean)
    fun changeHomeScreen()
    fun showLegend()
}
