/*
 * Draws a trip onto a GoogleMap. setupMarkers adds one centred marker per distinct location and a
 * grey polyline through the route points. It then fits the camera to those points, zooms out a
 * fixed step and rotates the view to a fixed bearing. Logo markers get their icon later, from a
 * BitmapUtils load rendered through an IconGenerator, while resource markers get a vector icon
 * straight away. setupMyLocation enables the my-location layer only when PermissionManager reports
 * the permission.
 */
package com.miroro.sparkdriver.chaining.tripdetails.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.ui.IconGenerator
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.tripdetails.header.ui.models.MarkerUIModel
import com.miroro.sparkdriver.common.PermissionManager
import com.miroro.sparkdriver.extensions.ImageSize
import com.miroro.sparkdriver.extensions.bitmapDescriptorFromVector
import com.miroro.sparkdriver.util.BitmapUtils
import com.miroro.sparkdriver.util.DistanceUtil
import com.miroro.sparkdriver.util.log.LoggerContract

class GoogleMapManager(
    private val context: Context,
    private val bitmapUtils: BitmapUtils,
    private val logger: LoggerContract,
    private val permissionManager: PermissionManager
) {

    /**
     * The 0.5/0.5 anchor centres the vector icon on the coordinate instead of the default
     * bottom-centre point, and a null marker from addMarker is skipped.
     */
    private fun GoogleMap.addMarker(coordinate: LatLng, @DrawableRes icon: Int, iconSize: ImageSize?) {
        val marker = addMarker(MarkerOptions().position(coordinate))
        marker?.apply {
            setIcon(context.bitmapDescriptorFromVector(icon, iconSize))
            setAnchor(0.5f, 0.5f)
        }
    }

    private fun GoogleMap.addMarker(
        markerPosition: LatLng,
        logoUrl: String,
        iconGenerator: IconGenerator,
        iconSize: ImageSize?
    ) {
        // The marker keeps the default icon until setMarkerIconUrl's success callback replaces it,
        // so a failed load leaves the default in place.
        val marker = addMarker(MarkerOptions().position(markerPosition))
        marker?.apply {
            setMarkerIconUrl(logoUrl, this, iconGenerator, iconSize)
            setAnchor(0.5f, 0.5f)
        }
    }

    private fun GoogleMap.addDistinctMarkers(locationList: List<MarkerUIModel>, iconSize: ImageSize?) {
        val mIconGenerator = IconGenerator(context)

        // distinct() relies on MarkerUIModel equality, so repeated entries get one marker. A logo
        // URL wins over a resource, entries with neither get no marker, and one IconGenerator
        // serves them all.
        locationList.distinct().map {
            val lng = LatLng(it.latitude, it.longitude)
            when {
                it.logoUrl != null -> addMarker(lng, it.logoUrl, mIconGenerator, iconSize)
                it.logoRes != null -> addMarker(lng, it.logoRes, iconSize)
                else -> null
            }
        }
    }

    // Adds given coordinate points to the map
    private fun GoogleMap.addPolyLines(latLngList: List<LatLng>) {
        addPolyline(
            PolylineOptions().addAll(latLngList)
                .width(8f).color(ContextCompat.getColor(context, R.color.grey_59)).geodesic(false)
        )
    }

    // moves re-position the camera view based on the given coordinates
    private fun GoogleMap.adjustBoundsOnMap(markersCoordinateList: List<LatLng>) {
        // Fits the points with no padding, then zooms out by MAP_ZOOM_LEVEL, so a fitted zoom of
        // 14 ends at 12.5. The two-argument newLatLngBounds needs the map view to be laid out
        // already.
        moveCamera(CameraUpdateFactory.newLatLngBounds(getLatLngBounds(markersCoordinateList), 0))
        moveCamera(CameraUpdateFactory.zoomTo(cameraPosition.zoom - MAP_ZOOM_LEVEL))
    }

    // Rotates the current camera position to a fixed bearing
    private fun GoogleMap.changeCameraPosition() {
        // Keeps the current target, zoom and tilt and changes only the bearing, so this must run
        // after the bounds fit.
        this.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.builder(this.cameraPosition)
                    .bearing(MAP_CAMERA_BEARING).build()
            )
        )
    }

    // Creates the boundaries for the coordinates
    private fun getLatLngBounds(markersCoordinateList: List<LatLng>): LatLngBounds {
        val latLngBoundsBuilder = LatLngBounds.Builder()
        markersCoordinateList.map { latLngBoundsBuilder.include(it) }
        // Needs at least one coordinate, because an empty list throws at this index access.
        latLngBoundsBuilder.include(markersCoordinateList[0])
        DistanceUtil.addMinimumVisibilityRadiusInKilometers(latLngBoundsBuilder, MINIMUM_VISIBILITY_RADIUS_IN_KILOMETERS)
        return latLngBoundsBuilder.build()
    }

    private fun setMarkerIconUrl(url: String, marker: Marker, iconGenerator: IconGenerator, imageSize: ImageSize?) {
        // When no size is given, the size falls back to the store_icon_size_trip_header dimension
        // truncated to pixels. A null bitmap returns early and keeps the default icon; otherwise
        // the rounded image is rendered through the generator with no background. Failure and
        // clear only log.
        bitmapUtils.loadBitmap(
            url = url,
            context = context,
            size = imageSize ?: ImageSize(context.resources.getDimension(R.dimen.store_icon_size_trip_header).toInt()),
            onSuccess = { bitmap: Bitmap? ->
                val roundedImage = bitmapUtils.createRoundedImage(context = context, storeIconView = bitmap ?: return@loadBitmap)
                iconGenerator.setBackground(null)
                iconGenerator.setContentView(ImageView(context).apply {
                    setImageDrawable(roundedImage)
                })
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
            },
            onFailure = { logger.printLog(TAG, "error loading the bitmap.") },
            onClear = { logger.printLog(TAG, "removing bitmap for marker") })
    }

    fun setupMarkers(
        googleMap: GoogleMap,
        latLngList: List<LatLng>,
        locationList: List<MarkerUIModel>,
        iconSize: ImageSize? = null
    ) {
        // latLngList drives both the line and the camera framing, so marker locations do not
        // affect the bounds. The bearing change comes last so that it keeps the fitted target and
        // zoom.
        googleMap.apply {
            addDistinctMarkers(locationList, iconSize)
            addPolyLines(latLngList)
            adjustBoundsOnMap(latLngList)
            changeCameraPosition()
        }
    }


    /**
     * The lint warning is suppressed because the permission check goes through PermissionManager.
     * Without the permission, only a log line is written.
     */
    @SuppressLint("MissingPermission")
    fun setupMyLocation(googleMap: GoogleMap) {
        if (permissionManager.hasLocationPermission()) {
            googleMap.isMyLocationEnabled = true
        } else {
            logger.printLog(TAG, "Location Permission not available")
        }
    }

    companion object {
        private const val TAG = "GoogleMapManager"
        private const val MAP_ZOOM_LEVEL = 1.5f
        private const val MAP_CAMERA_BEARING = 60f
        private const val MINIMUM_VISIBILITY_RADIUS_IN_KILOMETERS = 1.0
    }
}
