/*
 * Shows a zone's stores as heat-map markers on a Google map. The presenter makes the decisions,
 * and results go back to the parent fragment through fragment results. setupView starts the Maps
 * SDK and asks for the map. onMapReady sets a default camera and registers listeners, and
 * onMapLoaded asks the presenter to initialize. The presenter then calls
 * prepareStoreWithOfferMarkerView for entries, and their points build up in latLongBoundsBuilder
 * until animateCameraAndShowLatLngBounds fits the camera to them. Each marker's tag holds its
 * HeatMapMarkerEntry, so zooming a marker redraws its icon from that tag.
 */
package com.miroro.sparkdriver.chaining.myzone

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.HomeScreenEvents
import com.miroro.sparkdriver.common.PermissionManager
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.data.model.availability.busyHour.OrderVolumeByDate
import com.miroro.sparkdriver.data.model.myzone.HeatMapMarkerEntry
import com.miroro.sparkdriver.data.model.myzone.StoreWithOfferDetail
import com.miroro.sparkdriver.databinding.FragmentMyZoneBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.invisible
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.home.HomeFragmentListener
import com.miroro.sparkdriver.features.myZone.IMyZoneView
import com.miroro.sparkdriver.features.myZone.LocationLegendBottomSheet
import com.miroro.sparkdriver.features.zonechange.ZoneChangeActivity
import com.miroro.sparkdriver.ui.BaseFragment
import com.miroro.sparkdriver.ui.EnableTripLocationBottomSheet
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.ui.view.GradientMarkerView
import com.miroro.sparkdriver.util.BitmapUtils
import com.miroro.sparkdriver.util.UiUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Acts as the presenter's view and receives every map, marker and SDK callback itself.
 */
class HomeZoneFragment : BaseFragment<FragmentMyZoneBinding>(),
    IMyZoneView,
    OnMapReadyCallback, GoogleMap.OnMapLoadedCallback, GoogleMap.OnMapClickListener,
    GoogleMap.OnMarkerClickListener, OnMapsSdkInitializedCallback {

    @Inject
    lateinit var bitmapUtils: BitmapUtils
    @Inject
    lateinit var permissionManager: PermissionManager
    @Inject
    lateinit var presenter: HomeZonePresenter
    private lateinit var homeFragmentListener: HomeFragmentListener
    /**
     * Stays null until onMapReady, so the ?. map calls before then do nothing.
     */
    private var googleMap: GoogleMap? = null
    private lateinit var googleMapsFragment: SupportMapFragment
    /**
     * The SDK's own my-location button, found by tag and hidden. showMyLocation clicks it
     * programmatically, and while it is null that click does nothing.
     */
    private var googleMyLocationButton: ImageView? = null
    /**
     * A var so resetGoogleMap can swap in an empty builder. build() throws IllegalStateException
     * unless at least one point was included.
     */
    private var latLongBoundsBuilder = LatLngBounds.Builder()
    /**
     * Replaced in setupMap with a pixel size computed from the system xdpi.
     */
    private var storeIconSize = STORE_ICON_DIMENSION

    /**
     * Created as a property so it exists before the fragment starts. The returned data is ignored
     * and only the presenter is told the migration succeeded.
     */
    private val zoneMigrationRequestLauncher =
        onActivityOkResult { _ ->
            presenter.onZoneMigrationSuccessEventReceived()
        }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
        FragmentMyZoneBinding.inflate(layoutInflater)

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    /**
     * The listener is needed later by changeHomeScreen, so a host that doesn't implement it fails
     * here, at attach time.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeFragmentListener) {
            this.homeFragmentListener = context
        } else {
            throw RuntimeException("$context must implement HomeFragmentListener")
        }
    }

    /**
     * setupMap must run first because it assigns the lateinit googleMapsFragment, which
     * startMapAsync reads.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        setupMap()
        startMapAsync()
        presenter.attachView(this, lifecycle)
        setHomeEventFragmentResultListener()
        setEnableLocationFragmentResultListener()
        // Retry hides the banner and refetches. If markers then arrive,
        // prepareStoreWithOfferMarkerView also hides the blur image.
        binding.somethingWentWrongLayout.retryClickListener {
            binding.somethingWentWrongLayout.gone()
            presenter.refreshZoneStores()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStarted()
    }

    /**
     * The presenter is notified before the superclass pauses the fragment.
     */
    override fun onPause() {
        presenter.onViewPaused()
        super.onPause()
    }

    override fun progressBarVisibility(show: Boolean) {}

    override fun setChangeMenuItemVisibility(isVisible: Boolean) {}

    /**
     * Reports the heat map load error to the parent fragment and shows the error banner.
     */
    override fun showErrorForStoresMapView() {
        setFragmentResultForHeatMapLoad(true)
        showSomethingWentWrongBanner()
    }

    /**
     * Unlike showErrorForStoresMapView, this shows the banner without sending the heat-map error
     * result to the parent.
     */
    override fun showInternetErrorForStoresMapView() {
        showSomethingWentWrongBanner()
    }

    override fun zoneChangeInfoVisibility(isEnabled: Boolean) {}

    override fun launchZoneChangeScreen(areaName: String) {
        activity?.let { zoneMigrationRequestLauncher.launch(ZoneChangeActivity.createInstance(it, areaName)) }
    }

    fun handleError(error: Throwable) {
        logger.printErrorLog(TAG, error, error.localizedMessage)
    }

    override fun changeHomeScreen() {
        homeFragmentListener.changeHomeScreenAndUpdateMenuOptions()
    }

    /**
     * The camera starts at the default position with zoom 4. Loading markers waits for
     * onMapLoaded, which is registered here.
     */
    override fun onMapReady(map: GoogleMap) {
        val TAG = "HomeZoneFragment"
        logger.printLog(TAG, "onMapReady")
        googleMap = map
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(DEFAULT_LATITUDE, DEFAULT_LONGITUDE), DEFAULT_MAP_ZOOM))
        googleMap?.setOnMapLoadedCallback(this)
        googleMap?.setOnMarkerClickListener(this)
        googleMap?.setOnMapClickListener(this)
        setupMyLocation()
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        presenter.mapsSdkInitialized(renderer.name)
    }

    /**
     * Each entry clears any error UI and widens the bounds. It also adds a new unscaled marker,
     * since no existing marker is passed.
     */
    override fun prepareStoreWithOfferMarkerView(
        heatMapMarkerEntry: HeatMapMarkerEntry,
        orderAvailableToDisplay: Int
    ) {
        binding.mapBlurImage.gone()
        binding.somethingWentWrongLayout.gone()
        val latLongZoneAreaWarehouse = LatLng(heatMapMarkerEntry.latitude, heatMapMarkerEntry.longitude)
        latLongBoundsBuilder.include(latLongZoneAreaWarehouse)
        setupMarker(heatMapMarkerEntry, false)
    }

    /**
     * This is the step that starts the marker load, with the source label "HOMEPAGE".
     */
    override fun onMapLoaded() {
        presenter.initialize("HOMEPAGE")
    }

    /**
     * Clearing the map removes all markers, and the fresh builder drops old points so the next fit
     * covers only the new markers.
     */
    override fun resetGoogleMap() {
        googleMap?.clear()
        latLongBoundsBuilder = LatLngBounds.Builder()
    }

    override fun showMyLocation() {
        uiAnalyticsManager.myLocationTapped()

        // With permission, the hidden SDK button centers the map. Without it, a bottom sheet
        // tagged with this fragment's identifier is shown, and its result comes back through
        // setEnableLocationFragmentResultListener.
        if (permissionManager.hasLocationPermission()) {
            logger.printLog("HomeZoneFragment", "showMyLocation has location permission")
            googleMyLocationButton?.callOnClick()
        } else {
            logger.printLog("HomeZoneFragment", "showMyLocation Location Permission not granted." +
                "Requesting")
            showDialog(
                EnableTripLocationBottomSheet.newInstance(LOCATION_BOTTOM_SHEET_IDENTIFIER)
            )
        }
    }

    /**
     * The cast relies on setupMarker having set a HeatMapMarkerEntry as the tag. The same marker
     * is redrawn scaled up, and a marker without a tag is skipped.
     */
    override fun zoomInMarker(marker: Marker) {
        marker.tag?.let {
            setupMarker(it as HeatMapMarkerEntry, true, marker)
        }
    }

    override fun zoomOutMarker(marker: Marker) {
        marker.tag?.let {
            setupMarker(it as HeatMapMarkerEntry, false, marker)
        }
    }

    /**
     * A null detail is still sent; the parent reads it under STORE_SELECTED_DATA_VALUE.
     */
    override fun setStoreDetails(storeWithOfferDetails: StoreWithOfferDetail?) {
        val bundle = bundleOf(STORE_SELECTED_DATA_VALUE to storeWithOfferDetails)
        parentFragmentManager.setFragmentResult(STORE_SELECTED_DATA_REQUEST_KEY, bundle)
    }

    override fun setHeatMapLoadSuccess() {
        setFragmentResultForHeatMapLoad(false)
    }

    override fun setZoneName(zoneName: String) {}

    override fun setDayNameForBusyTimeChart(dayName: String) {}

    override fun showLegend() {
        uiAnalyticsManager.legendHeatMapTapped()
        showBottomSheet(LocationLegendBottomSheet())
    }

    override fun showBusyHoursViews() {
    }

    override fun showBusyHoursDisabledView() {
    }

    override fun showBusyHoursBarChart(orderVolumeByDate: List<OrderVolumeByDate>) {
    }

    /**
     * Pads the bounds by MAP_EXTRA_PADDING pixels. At least one marker point must have been
     * included since the last reset.
     */
    override fun animateCameraAndShowLatLngBounds() {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(latLongBoundsBuilder.build(), MAP_EXTRA_PADDING))
    }

    override fun startMapAsync() {
        val TAG = "HomeZoneFragment"
        logger.printLog(TAG, "startMapAsync")
        googleMapsFragment.getMapAsync(this)
    }

    /**
     * The flag is true for an error and false for success, which is what setHeatMapLoadSuccess
     * sends.
     */
    private fun setFragmentResultForHeatMapLoad(showError: Boolean) {
        val bundle = bundleOf("HomeWithHeatMapLoadErrorValue" to showError)
        parentFragmentManager.setFragmentResult("HomeWithHeatMapLoadError", bundle)
    }

    private fun setHomeEventFragmentResultListener() {
        // FragmentManager delivers the result only while this fragment is at least STARTED. API 33
        // and above use the typed getSerializable, and older versions use a safe cast. Any value
        // that isn't a HomeScreenEvents becomes null and is ignored.
        parentFragmentManager.setFragmentResultListener("homeEventDataRequestKey", this) { _: String, bundle: Bundle ->
            val incomingEvent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getSerializable("homeEventDataValue", HomeScreenEvents::class.java)
            else
                bundle.getSerializable("homeEventDataValue") as? HomeScreenEvents
            incomingEvent?.let {
                logger.printLog(TAG, "Zone Fragment received HomeEvent: $incomingEvent")
                presenter.handleEvent(it)
            }
        }
    }

    private fun setEnableLocationFragmentResultListener() {
        // Only a trigger equal to LOCATION_BOTTOM_SHEET_IDENTIFIER makes the presenter re-check
        // permission; other values under this key are only logged.
        childFragmentManager.setFragmentResultListener("enableLocationFragmentDataRequestKey", this) { _, bundle ->
            val incomingEvent =
                bundle.getString("enableLocationFragmentDataTriggerKey")
            logger.printLog(TAG, "setEnableLocationFragmentResultListener triggered : $incomingEvent")
            if (incomingEvent == LOCATION_BOTTOM_SHEET_IDENTIFIER) {
                presenter.onLocationPermissionChanged()
            }
        }
    }

    private fun setupMap() {
        context?.let {
            // Requests the LATEST renderer. The SDK reports the renderer actually used through
            // onMapsSdkInitialized, which forwards its name to the presenter.
            MapsInitializer.initialize(it, MapsInitializer.Renderer.LATEST, this)
            val smf = childFragmentManager.findFragmentById(R.id.googleMapsContainer)
            googleMapsFragment = smf as SupportMapFragment
            googleMapsFragment.getMapAsync(this)
        }
        val xdpi = Resources.getSystem().displayMetrics.xdpi
        storeIconSize = UiUtil.convertDpToPx(STORE_ICON_DIMENSION, xdpi)
    }

    @SuppressLint("MissingPermission")
    override fun setupMyLocation() {
        // The lint check is suppressed because permission is checked through permissionManager,
        // which lint can't follow. The found button is hidden so only showMyLocation triggers it.
        if (permissionManager.hasLocationPermission()) {
            googleMap?.isMyLocationEnabled = true
            googleMyLocationButton =
                childFragmentManager.fragments
                    .find { it is SupportMapFragment }?.view?.findViewWithTag("GoogleMapMyLocationButton")
            googleMyLocationButton?.let {
                it.invisible()
            }
        } else {
            logger.printLog("HomeZoneFragment", "Location Permission not granted")
        }
    }

    private fun showSomethingWentWrongBanner() {
        binding.mapBlurImage.visible()
        binding.somethingWentWrongLayout.visible()
    }

    /**
     * Builds a fresh IconGenerator and GradientMarkerView for each call. The null background means
     * only the gradient view is rendered. Color.parseColor throws IllegalArgumentException on a
     * colour string it can't parse.
     */
    private fun setupMarker(heatMap: HeatMapMarkerEntry,
                            shouldScaleUp: Boolean,
                            storeMarker: Marker? = null) {
        activity?.let {
            val iconGenerator = IconGenerator(it)
            val gradientMarkerView = GradientMarkerView(it, logger, false, bitmapUtils)
            gradientMarkerView.setGradientViewSize(R.dimen.size_40dp)
            iconGenerator.setBackground(null)
            gradientMarkerView.updateAnchorVisibility(shouldScaleUp)
            iconGenerator.setContentView(gradientMarkerView)
            heatMap.iconBackgroundColor?.let { gradientMarkerView.setGradientColor(Color.parseColor(it)) }
            // Marker work waits for the icon URL callback. An existing marker is reused; otherwise
            // one is added at the entry's coordinates. The tag is set before the descriptor is
            // built because handleSuccess only applies icons to tagged markers.
            gradientMarkerView.setIconUrl(heatMap.centerIconUrl) {
                storeMarker?.let { marker ->
                    marker.tag = heatMap
                    processBitmapDescriptor(shouldScaleUp, storeMarker, iconGenerator)
                } ?: run {
                    val marker = googleMap?.addMarker(MarkerOptions().position(
                        LatLng(heatMap.latitude, heatMap.longitude)))
                    marker?.tag = heatMap
                    processBitmapDescriptor(shouldScaleUp, marker, iconGenerator)
                }
            }
        }
    }

    private fun processBitmapDescriptor(shouldScaleUp: Boolean, marker: Marker?, iconGenerator: IconGenerator) :
        Boolean {
        // When shouldScaleUp is true, the rendered icon is scaled by MARKER_SCALE_VALUE. The
        // result is observed on the main thread, where Marker.setIcon must be called.
        val single = Single.just(
            bitmapUtils.scaleBitmap(
                iconGenerator.makeIcon(),
                shouldScaleUp,
                MARKER_SCALE_VALUE
            )
        ).subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
        // Sets the scaled icon on success, logs the error otherwise
        val observer = ConsumerSingleObserver<BitmapDescriptor>({ handleSuccess(it, marker) }, ::handleError)
        single.subscribe(observer)
        // Adding the observer to the composite disposable ties it to the fragment's other
        // subscriptions. The boolean from add is returned, and the shown callers ignore it.
        return getCompositeDisposable().add(observer)
    }

    /**
     * A null marker, as when addMarker ran before the map existed, is ignored. So is a marker
     * without a tag.
     */
    private fun handleSuccess(bitmapDescriptor: BitmapDescriptor, marker: Marker?) {
        marker?.let {
            if (it.tag != null) {
                marker.setIcon(bitmapDescriptor)
            }
        }
    }

    /**
     * Returning true consumes the click, so the map's default marker behaviour, such as showing
     * the info window, is suppressed and the presenter handles the response.
     */
    override fun onMarkerClick(marker: Marker) = true.also {
        presenter.onStoreMarkerClick(marker)
    }

    override fun onMapClick(latLng: LatLng) {
        presenter.onMapClick()
    }

    companion object {
        const val TAG = "HomeZoneFragment"
    }

}

/**
 * The default camera target used in onMapReady before any markers are fitted.
 */
private const val DEFAULT_LATITUDE = 38.0
private const val DEFAULT_LONGITUDE = -97.0
private const val DEFAULT_MAP_ZOOM = 4F
private const val LOCATION_BOTTOM_SHEET_IDENTIFIER = "HomeZoneFragmentLocationBottomSheetIdentifier"
private const val HEATMAP_LOAD_NO_SUCCESS = false
private const val STORE_ICON_DIMENSION = 72
/**
 * The scale factor passed to scaleBitmap for enlarged markers.
 */
private const val MARKER_SCALE_VALUE = 3
/**
 * Padding in pixels around the marker bounds when the camera is fitted.
 */
private const val MAP_EXTRA_PADDING = 50
private const val TAG = "HomeZoneFragment"
private const val LOCATION_BUTTON_TAG = "GoogleMapMyLocationButton"

/**
 * The public key and value name under which setStoreDetails publishes the selected store to the
 * parent fragment manager.
 */
const val STORE_SELECTED_DATA_REQUEST_KEY = "storeSelectedDataRequestKey"
const val STORE_SELECTED_DATA_VALUE = "storeSelectedDataValue"
