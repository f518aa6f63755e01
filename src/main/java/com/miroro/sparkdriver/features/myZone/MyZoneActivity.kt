/*
 * Shows the driver's zone on a Google map with one marker per store, plus a bottom sheet holding
 * the zone name, busy-hour charts or the selected store's details. Setup runs in a fixed order:
 * setupView starts the Maps SDK and asks for the map, and onMapReady frames the camera and
 * registers the listeners. Only when tiles have loaded does onMapLoaded hand control to the
 * presenter, which then calls back through the IMyZoneView methods. Every marker's position is
 * also added to a shared bounds builder, so the camera can later be fitted to all stores;
 * resetGoogleMap clears both together.
 */
package com.miroro.sparkdriver.features.myZone

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.ui.IconGenerator
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.common.MapManager
import com.miroro.sparkdriver.common.PermissionManager
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.data.model.availability.busyHour.OrderVolumeByDate
import com.miroro.sparkdriver.data.model.myzone.HeatMapMarkerEntry
import com.miroro.sparkdriver.data.model.myzone.StoreWithOfferDetail
import com.miroro.sparkdriver.databinding.ActivityMyZoneBinding
import com.miroro.sparkdriver.extensions.collapseBottomSheet
import com.miroro.sparkdriver.extensions.disableDragging
import com.miroro.sparkdriver.extensions.enableDragging
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.invisible
import com.miroro.sparkdriver.extensions.loadUrl
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.features.availability.busyHour.BusyHourViewPager
import com.miroro.sparkdriver.features.zonechange.ZoneChangeActivity
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.ui.view.GradientMarkerView
import com.miroro.sparkdriver.util.BitmapUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Acts as the view for MyZonePresenter and as its own listener for map readiness, map load, marker
 * clicks, map taps and renderer initialization.
 */
class MyZoneActivity :
    BaseActivity<ActivityMyZoneBinding>(),
    IMyZoneView,
    OnMapReadyCallback,
    GoogleMap.OnMapLoadedCallback,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener,
    OnMapsSdkInitializedCallback {

    override fun inflateBinding() = ActivityMyZoneBinding.inflate(layoutInflater)

    /**
     * Stays null until onMapReady, so every map call before that is a silent no-op through the
     * safe call.
     */
    var googleMap: GoogleMap? = null
    /**
     * Gathers the position of every store marker placed since the last resetGoogleMap; a fresh
     * builder is swapped in on reset so old stores don't widen the bounds.
     */
    private var latLongBoundsBuilder = LatLngBounds.Builder()
    /**
     * Null until onCreateOptionsMenu runs, so visibility requests made earlier have no effect.
     */
    private var changeMenuItem: MenuItem? = null

    @Inject
    lateinit var presenter: MyZonePresenter

    @Inject
    lateinit var bitmapUtils: BitmapUtils

    @Inject
    lateinit var mapManager: MapManager

    @Inject
    lateinit var permissionManager: PermissionManager

    private lateinit var googleMapsFragment: SupportMapFragment
    private var googleMyLocationButton: ImageView? = null
    private var mapInfoBottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Declared as a field initializer so the launcher exists before the activity starts; the
     * presenter is told about the result only through the callback given to onActivityOkResult.
     */
    private val zoneMigrationRequestLauncher = onActivityOkResult {
        presenter.onZoneMigrationSuccess()
    }

    /**
     * Holds the LaunchType name passed by createInstance, or null when the intent had no such
     * extra.
     */
    var launchSource: String? = null


    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    /**
     * The SDK callback reports the chosen renderer to the presenter. The fragment must be looked
     * up before startMapAsync, because getMapAsync runs on it.
     */
    override fun setupView() {
        logger.printLog(TAG, "setupView")
        MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST, this)
        googleMapsFragment =
            supportFragmentManager.findFragmentById(R.id.googleMapsContainer) as SupportMapFragment
        setupLaunchSource()
        startMapAsync()
        setupMapInfoBottomSheet()
        setupLayout()
    }

    /**
     * Leaves launchSource as it was when the extra is missing.
     */
    private fun setupLaunchSource() {
        intent.getStringExtra(LAUNCH_SOURCE_KEY)?.let {
            launchSource = it
        }
    }

    /**
     * Attaches the presenter and wires the controls; presenter data itself only starts flowing
     * from onMapLoaded.
     */
    private fun setupLayout() {
        trackOpenScreenEvent(OpenScreen.MY_ZONE_SCREEN)
        logger.printLog(TAG, "setupLayout")
        setToolbarTitle(R.string.my_zone)
        presenter.attachView(this, lifecycle)
        binding.bottomSheetMapInfoView.busyTimeViewpager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            // Reports the selected busy-hour page so the presenter can update the day shown above
            // the chart.
            override fun onPageSelected(position: Int) {
                presenter.onBusyHourDaySelection(position)
            }
        })
        // The button's tag is the LatLng set by setStoreDetails; until a store is shown the tag is
        // not a LatLng and a tap does nothing.
        binding.bottomSheetMapInfoView.btnNavigateToStore.clickWithDebounce {
            (binding.bottomSheetMapInfoView.btnNavigateToStore.tag as? LatLng)?.let { latLng ->
                navigateToStore(latLng)
                // A null launch source is sent as an empty string.
                uiAnalyticsManager.storeNavigationTapped(
                    launchType = launchSource.orEmpty(),
                    latitude = latLng.latitude,
                    longitude = latLng.longitude,
                    sourceScreen = SourceScreen.MY_ZONE
                )
            }
        }
        binding.legendButton.setOnClickListener {
            showLegend()
        }
        binding.myLocationImage.setOnClickListener {
            showMyLocation()
        }
    }

    /**
     * Starts collapsed; later calls set the peek height to match whichever content group is shown.
     */
    private fun setupMapInfoBottomSheet() {
        mapInfoBottomSheetBehavior =
            BottomSheetBehavior.from(binding.bottomSheetMapInfoView.root as View).apply {
                collapseBottomSheet(this)
            }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStarted()
    }

    /**
     * Enables the map's own location layer, then finds its built-in location button by view tag
     * and hides it, so the custom myLocationImage can trigger it through showMyLocation.
     */
    @SuppressLint("MissingPermission")
    override fun setupMyLocation() {
        if (permissionManager.hasLocationPermission()) {
            googleMap?.isMyLocationEnabled = true

            googleMyLocationButton = (supportFragmentManager.fragments.firstOrNull { it is SupportMapFragment } as? SupportMapFragment)
                ?.view
                ?.findViewWithTag<ImageView?>("GoogleMapMyLocationButton")
                ?.also {
                    it.invisible()
                }
        } else {
            // In this branch googleMyLocationButton stays null, so showMyLocation does nothing.
            logger.printLog(TAG, "Location Permission not available")
        }
    }

    /**
     * Clicks the hidden built-in button, which moves the camera to the device location.
     */
    override fun showMyLocation() {
        googleMyLocationButton?.callOnClick()
    }

    /**
     * Starts at a country-wide view, centred on the US at zoom level 4, until the store bounds are
     * known.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        logger.printLog(TAG, "onMapReady")
        this.googleMap = googleMap
        val centerOfUS = LatLng(38.000000, -97.000000)
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerOfUS, 4.0f))
        googleMap.setOnMapLoadedCallback(this)
        googleMap.setOnMarkerClickListener(this)
        googleMap.setOnMapClickListener(this)
        setupMyLocation()
    }

    /**
     * Loading is deferred to here so markers and camera animations go to a fully loaded map.
     */
    override fun onMapLoaded() {
        presenter.initialize(launchSource)
    }

    /**
     * Checks for an installed maps app first and shows a snackbar when there is none.
     */
    private fun navigateToStore(latLng: LatLng) {
        ifHasAnyMapAppInstalled {
            openCustomerLocation(latLng, isUseAddressForNavigation = true)
        }
    }

    private fun ifHasAnyMapAppInstalled(success: () -> Unit) {
        if (mapManager.hasMapsAppInstalled()) {
            success()
        } else {
            showSnackBar(
                rootLayout = binding.root,
                text = getString(R.string.navigation_map_not_available_error)
            )
        }
    }

    /**
     * Any exception from MapManager.openLocation becomes a generic "try again" snackbar instead of
     * crashing the screen.
     */
    private fun openCustomerLocation(
        latLng: LatLng,
        address: String? = null,
        isUseAddressForNavigation: Boolean
    ) {
        try {
            mapManager.openLocation(address, latLng, isUseAddressForNavigation)
        } catch (exception: Exception) {
            showSnackBar(
                rootLayout = binding.root,
                text = R.string.unknown_error_try_again
            )
        }
    }

    /**
     * Records the store position for animateCameraAndShowLatLngBounds and draws its marker at
     * normal, unscaled size.
     */
    @SuppressLint("InflateParams")
    override fun prepareStoreWithOfferMarkerView(
        it: HeatMapMarkerEntry,
        index: Int
    ) {
        val latLng = LatLng(it.latitude, it.longitude)
        latLongBoundsBuilder.include(latLng)
        setupMarker(it, false)
    }

    override fun setDayNameForBusyTimeChart(dayName: String) {
        binding.bottomSheetMapInfoView.tvBusyChartDayName.text = dayName
    }

    /**
     * Renders a HeatMapMarkerEntry into a marker icon. With no marker given, a new map marker is
     * added once the centre icon is ready; with a marker given, that marker is re-tagged and its
     * icon is redrawn. The scaled flag picks the enlarged variant with its anchor shown.
     */
    private fun setupMarker(
        it: HeatMapMarkerEntry,
        scaled: Boolean,
        marker: Marker? = null
    ) {
        logger.printLog(TAG, "setupMarker")

        // The generator's background is removed so the icon shows only the gradient view's own
        // drawing.
        val iconGenerator = IconGenerator(this)
        val cellMarkerView =
            GradientMarkerView(this, logger, false, bitmapUtils = bitmapUtils)

        iconGenerator.setBackground(null)
        cellMarkerView.updateAnchorVisibility(showAnchor = scaled)

        iconGenerator.setContentView(cellMarkerView)
        // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
        // on any other format; a null colour keeps the view's default.
        it.iconBackgroundColor?.let { iconBackgroundColor ->
            cellMarkerView.setGradientColor(Color.parseColor(iconBackgroundColor))
        }

        // Marker creation waits for the icon-load callback, so the bitmap is made from a view that
        // already holds the store icon.
        cellMarkerView.setIconUrl(it.centerIconUrl) {
            if (marker != null) {
                marker.tag = it
                processBitmapDescriptor(scaled, marker, iconGenerator)
            } else {
                // Adds nothing when the map is not ready yet, and then passes a null marker on.
                processBitmapDescriptor(scaled, googleMap?.addMarker(
                    MarkerOptions().position(LatLng(it.latitude, it.longitude))
                )?.apply { tag = it }, iconGenerator)
            }
        }
    }

    /**
     * The icon bitmap and its scaling are produced while Single.just is built, so on the calling
     * thread; the scheduler calls only move the subscription and deliver the result on the main
     * thread. The subscription goes into the activity's composite disposable.
     */
    private fun processBitmapDescriptor(
        scaled: Boolean,
        marker: Marker?,
        iconGenerator: IconGenerator
    ) = getCompositeDisposable().add(
        Single.just(bitmapUtils.scaleBitmap(iconGenerator.makeIcon(), scaled))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleSuccess(it, marker) }, ::handleError)
    )

    /**
     * Skips the update when no marker was created or the marker lost its tag.
     */
    private fun handleSuccess(bitmapDescriptor: BitmapDescriptor, marker: Marker?) {
        marker?.takeIf { it.tag != null }?.setIcon(bitmapDescriptor)
    }

    internal fun handleError(throwable: Throwable) {
        logger.printErrorLog(TAG, throwable, throwable.localizedMessage)
    }

    /**
     * Returning true consumes the click, so the map's default centring and info window are
     * suppressed and the presenter alone decides what happens.
     */
    override fun onMarkerClick(storeMarker: Marker): Boolean {
        presenter.onStoreMarkerClick(storeMarker)
        return true
    }

    /**
     * A null detail leaves the sheet unchanged. The LatLng stored in the navigate button's tag is
     * what its click listener later reads back.
     */
    override fun setStoreDetails(storeWithOfferDetails: StoreWithOfferDetail?) {
        storeWithOfferDetails?.let { storeDetail ->
            storeDetail.markings?.logoURL?.let {
                binding.bottomSheetMapInfoView.logoStore.loadUrl(it)
            }
            binding.bottomSheetMapInfoView.tvStoreName.text = storeDetail.storeName
            binding.bottomSheetMapInfoView.tvStoreAddress.text = storeDetail.sortAddress()
            binding.bottomSheetMapInfoView.btnNavigateToStore.tag = LatLng(
                storeDetail.latitude,
                storeDetail.longitude
            )
            showStoreDetailsView()
        }
    }

    override fun setZoneName(zoneName: String) {
        binding.bottomSheetMapInfoView.tvZoneName.text = zoneName
    }

    /**
     * Swaps the map for the error panel with the "data not available" text.
     */
    override fun showErrorForStoresMapView() {
        binding.viewHeatMapError.errorTitle.text =
            getString(R.string.data_not_available_right_now)
        binding.viewHeatMapError.errorSubTitle.text =
            getString(R.string.please_check_back_later)
        binding.googleMapsContainer.gone()
        binding.viewHeatMapError.root.visible()
    }

    /**
     * Shows the offline image and text; unlike showErrorForStoresMapView, it leaves the map
     * container's visibility as it is.
     */
    override fun showInternetErrorForStoresMapView() {
        binding.viewHeatMapError.errorImage.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.no_connection
            )
        )
        binding.viewHeatMapError.errorTitle.text = getString(R.string.you_seem_offline)
        binding.viewHeatMapError.errorSubTitle.text =
            getString(R.string.connect_to_internet)
        binding.viewHeatMapError.root.visible()
    }

    override fun progressBarVisibility(show: Boolean) {
        binding.heatMapProgressBar.visibility = if (show)
            View.VISIBLE
        else View.GONE
    }

    override fun setHeatMapLoadSuccess() {
    }

    /**
     * Opens the legend as a separate bottom sheet.
     */
    override fun showLegend() {
        showBottomSheet(LocationLegendBottomSheet())
    }

    /**
     * Redraws the clicked marker in its enlarged form from the entry kept in its tag; a marker
     * without a tag is left alone.
     */
    override fun zoomInMarker(marker: Marker) {
        marker.tag?.let {
            setupMarker(it as HeatMapMarkerEntry, true, marker)
        }
    }

    /**
     * Restores the marker to its normal size, using the same tag lookup as zoomInMarker.
     */
    override fun zoomOutMarker(marker: Marker) {
        marker.tag?.let {
            setupMarker(it as HeatMapMarkerEntry, false, marker)
        }
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        presenter.mapsSdkInitialized(renderer.name)
    }

    override fun onMapClick(selectedLatLong: LatLng) {
        presenter.onMapClick()
    }

    override fun setChangeMenuItemVisibility(isVisible: Boolean) {
        changeMenuItem?.isVisible = isVisible
    }

    /**
     * The item is kept before prepareMenu runs, so the presenter's visibility call reaches a real
     * item.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.change_menu, menu)
        changeMenuItem = menu.findItem(R.id.actionChange)
        presenter.prepareMenu()
        return true
    }

    /**
     * Only the change action is handled here; it sends the current zone through the presenter to
     * launchZoneChangeScreen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.actionChange) {
            presenter.launchZoneChangeScreenWithCurrentZone()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Hides both content groups, locks the sheet, and peeks it down to the zone-name divider, so
     * only the zone name remains visible.
     */
    override fun showBusyHoursDisabledView() {
        binding.bottomSheetMapInfoView.busyHoursGroup.gone()
        binding.bottomSheetMapInfoView.storeDetailsGroup.gone()
        mapInfoBottomSheetBehavior?.apply {
            disableDragging(moreInfoBottomSheetCallback)
            animate(this, binding.bottomSheetMapInfoView.zoneNameDivider)
        }
    }

    /**
     * The sheet can be dragged here only because the dragging callback is attached; the peek
     * height stops at the busy-time description divider.
     */
    override fun showBusyHoursViews() {
        mapInfoBottomSheetBehavior?.apply {
            enableDragging(moreInfoBottomSheetCallback)
            binding.bottomSheetMapInfoView.busyHoursGroup.visible()
            binding.bottomSheetMapInfoView.busyTimesGroup.visible()
            binding.bottomSheetMapInfoView.storeDetailsGroup.gone()
            animate(this, binding.bottomSheetMapInfoView.busyTimeDescriptionDivider)
        }
    }

    /**
     * Store details replace the busy-hour groups, the sheet is locked, and the peek height reaches
     * down to the store-name divider.
     */
    private fun showStoreDetailsView() {
        mapInfoBottomSheetBehavior?.apply {
            disableDragging(moreInfoBottomSheetCallback)
            binding.bottomSheetMapInfoView.storeDetailsGroup.visible()
            binding.bottomSheetMapInfoView.busyHoursGroup.gone()
            binding.bottomSheetMapInfoView.busyTimesGroup.gone()
            animate(this, binding.bottomSheetMapInfoView.storeNameDivider)
        }
    }

    /**
     * A new adapter is built on every call, and the tabs are linked again so their count matches
     * the supplied days.
     */
    override fun showBusyHoursBarChart(orderVolumeByDate: List<OrderVolumeByDate>) {
        binding.bottomSheetMapInfoView.busyTimeViewpager.apply {
            adapter = BusyHourViewPager(supportFragmentManager, orderVolumeByDate)
            binding.bottomSheetMapInfoView.busyTimeDayIndicatorTabs.setupWithViewPager(this)
        }
    }

    /**
     * LatLngBounds.Builder.build throws IllegalStateException when no point was included, so this
     * needs at least one prepareStoreWithOfferMarkerView call since the last reset; 50 is the
     * padding in pixels around the bounds.
     */
    override fun animateCameraAndShowLatLngBounds() {
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                latLongBoundsBuilder.build(),
                50
            )
        )
    }

    /**
     * Removes all markers and starts a new bounds builder, so the next fit uses only the stores
     * added after this call.
     */
    override fun resetGoogleMap() {
        googleMap?.clear()
        latLongBoundsBuilder = LatLngBounds.Builder()
    }

    override fun startMapAsync() {
        logger.printLog(TAG, "startMapAsync")
        googleMapsFragment.getMapAsync(this)
    }

    /**
     * The presenter is notified before the framework's own pause handling.
     */
    override fun onPause() {
        presenter.onViewPaused()
        super.onPause()
    }

    override fun zoneChangeInfoVisibility(isEnabled: Boolean) {
        setChangeMenuItemVisibility(isEnabled)
    }

    /**
     * The result comes back through zoneMigrationRequestLauncher's callback.
     */
    override fun launchZoneChangeScreen(areaName: String) {
        zoneMigrationRequestLauncher.launch(
            ZoneChangeActivity.createInstance(this, areaName)
        )

    }

    /**
     * Returns RESULT_OK with an empty intent to the caller and closes the screen.
     */
    override fun onNavigationClicked() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun changeHomeScreen() {
    }

    // Sets the sheet's peek height to the anchor view's position once it has been laid out
    private fun <T : View> animate(behavior: BottomSheetBehavior<T>, anchorView: View): Boolean {
        return anchorView.post { behavior.setPeekHeight(anchorView.y.toInt(), true) }
    }

    enum class LaunchType {
        HOMEPAGE,
        HAMBURGER
    }

    companion object {

        /**
         * Stores the enum name, such as "HOMEPAGE", which setupLaunchSource reads back into
         * launchSource.
         */
        fun createInstance(context: Context, source: LaunchType): Intent =
            Intent(context, MyZoneActivity::class.java).also {
                it.putExtra(LAUNCH_SOURCE_KEY, source.name)
            }

        const val LAUNCH_SOURCE_KEY = "com.miroro.sparkdriver.features.myZone.source"

        private const val TAG = "MyZoneActivity"
    }

    /**
     * Attached through enableDragging and disableDragging, this callback keeps the legend button
     * visible only while the sheet is collapsed.
     */
    private val moreInfoBottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, state: Int) {
            when (state) {
                // Any drag is answered by setting the state back to collapsed.
                BottomSheetBehavior.STATE_DRAGGING -> {
                    mapInfoBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    binding.legendButton.visible()
                }
                // The legend button is hidden while the sheet is fully expanded.
                BottomSheetBehavior.STATE_EXPANDED -> {
                    binding.legendButton.gone()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            //noop, not required
        }
    }
}
