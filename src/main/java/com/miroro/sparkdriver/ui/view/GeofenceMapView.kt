/*
 * Hosts a Google map that shows a destination with its geofence circle and a custom icon marker.
 * Every constructor calls init, which requests the map asynchronously. onMapReady stores the map,
 * enables gestures and registers the load and my-location callbacks. onMapLoaded then reveals the
 * built-in my-location button and forwards the event to onMapLoadedCallback.
 * setDestinationLocationOnMap does nothing until googleMap is set. The marker also needs activity,
 * loggerContract and bitmapUtil to be assigned beforehand; onDestroy clears activity.
 */
package com.miroro.sparkdriver.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.LocationDetails
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.GeofenceAlertUIModel
import com.miroro.sparkdriver.util.BitmapUtils
import com.miroro.sparkdriver.util.log.LoggerContract
import io.reactivex.disposables.CompositeDisposable

private const val TAG = "GeofenceMapView"

private const val LOCATION_BUTTON_TAG = "GoogleMapMyLocationButton"

class GeofenceMapView : MapView, OnMapReadyCallback, GoogleMap.OnMapLoadedCallback,
    GoogleMap.OnMyLocationButtonClickListener {

    var googleMap: GoogleMap? = null
    private val compositeDisposable = CompositeDisposable()
    private var googleMyLocationButton: ImageView? = null

    @ColorRes
    var geoFenceCircleColor: Int = R.color.sw_green_transparent_100

    var loggerContract: LoggerContract? = null
    var bitmapUtil: BitmapUtils? = null
    var activity: Activity? = null
    var onMapLoadedCallback: GoogleMap.OnMapLoadedCallback? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, options: GoogleMapOptions) : super(context, options) {
        init()
    }

    /**
     * The caller must hold location permission; without it the Maps API rejects enabling the
     * my-location layer. Before the map is ready this call does nothing.
     */
    @SuppressLint("MissingPermission")
    fun setCurrentLocationOnMap() {
        googleMap?.isMyLocationEnabled = true
    }

    private fun init() {
        setWillNotDraw(false)
        // onMapReady is called later; until then googleMap stays null and the public methods are
        // no-ops.
        getMapAsync(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        activity = null
        compositeDisposable.dispose()
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // The Maps SDK is initialised here so that BitmapDescriptorFactory can be used when
        // markers are added later.
        MapsInitializer.initialize(context)
        googleMap?.uiSettings?.setAllGesturesEnabled(true)
        googleMap?.setOnMapLoadedCallback(this)
        googleMap?.setOnMyLocationButtonClickListener(this)
    }

    override fun onMapLoaded() {
        // The button is looked up by tag only after the map has loaded, when its view exists; if
        // no view has that tag, nothing is shown.
        googleMyLocationButton =
            findViewWithTag<ImageView>(LOCATION_BUTTON_TAG)?.apply {
                visible()
            }
        googleMyLocationButton?.enable()
        googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
        onMapLoadedCallback?.onMapLoaded()
    }

    /**
     * Turns the generator's current content view into a bitmap, so it must be called after the
     * marker view has its icon.
     */
    private fun addMarkerToMaps(
        iconGenerator: IconGenerator,
        destinationLocation: LocationDetails
    ) {
        googleMap?.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
                .position(
                    LatLng(
                        destinationLocation.latitude,
                        destinationLocation.longitude
                    )
                )
        )
    }

    private fun drawDestinationIcon(
        destinationLocationIconUrl: String?,
        destinationLocationIconRes: Int?,
        destinationLocation: LocationDetails
    ) {
        val iconGenerator = IconGenerator(context)
        // These are copied to locals so the null check below covers them, even if the properties
        // are reassigned.
        val activity = this.activity
        val loggerContract = this.loggerContract
        val bitmapUtil = this.bitmapUtil
        if (activity != null && loggerContract != null && bitmapUtil != null) {
            val customMarkerView = GradientMarkerView(activity, loggerContract, false, bitmapUtil)
            iconGenerator.apply {
                customMarkerView.setGradientViewSize(R.dimen.size_24dp)
                setBackground(null)
                customMarkerView.updateAnchorVisibility(true)
                setContentView(customMarkerView)
            }

            // A URL takes precedence over a resource. A resource of 0 counts as absent, and with
            // neither present no marker is added. The marker is added in the icon callback, so it
            // appears only once the icon is set.
            if (destinationLocationIconUrl != null) {
                customMarkerView.setIconUrl(destinationLocationIconUrl) {
                    addMarkerToMaps(iconGenerator, destinationLocation)
                }
            } else if (destinationLocationIconRes != null && destinationLocationIconRes != 0) {
                customMarkerView.setIconResource(destinationLocationIconRes) {
                    addMarkerToMaps(iconGenerator, destinationLocation)
                }
            }
        } else {
            // If loggerContract is also null, the failure passes silently.
            this.loggerContract?.printErrorLog(
                TAG,
                Throwable("activity, logger, bitmapUtils one of them is null")
            )
        }
    }

    private fun drawGeofenceCircle(latitude: Double, longitude: Double, radius: Int) {
        // A radius of zero or less draws no circle, but the camera move and marker still happen.
        if (radius > 0) {
            val geoFenceCircle =
                CircleOptions()
                    .center(LatLng(latitude, longitude))
                    .radius(radius.toDouble())
                    .strokeWidth(0F)
                    .fillColor(ContextCompat.getColor(context, geoFenceCircleColor))

            googleMap?.addCircle(geoFenceCircle)
        }
    }

    fun setDestinationLocationOnMap(geofenceAlertUIModel: GeofenceAlertUIModel) {
        // Order: the camera moves to the destination at zoomFactor, then the circle is drawn, then
        // the marker.
        googleMap?.let {
            it.moveCamera(
                CameraUpdateFactory
                    .newLatLngZoom(
                        LatLng(
                            geofenceAlertUIModel.destination.latitude,
                            geofenceAlertUIModel.destination.longitude
                        ),
                        geofenceAlertUIModel.zoomFactor
                    )
            )
            drawGeofenceCircle(
                geofenceAlertUIModel.destination.latitude,
                geofenceAlertUIModel.destination.longitude,
                geofenceAlertUIModel.geofenceRadius
            )
            drawDestinationIcon(
                geofenceAlertUIModel.destinationIconUrl,
                geofenceAlertUIModel.destinationIconRes,
                geofenceAlertUIModel.destination
            )
        }
    }

    override fun onMyLocationButtonClick(): Boolean {
        // Returning false lets the map keep its default behaviour of moving the camera to the
        // user's location.
        return false
    }
}
