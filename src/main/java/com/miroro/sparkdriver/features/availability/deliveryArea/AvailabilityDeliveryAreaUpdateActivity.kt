/*
 * Shows the driver's delivery area on a map that cannot be moved by gestures, with one marker per
 * store, a store-count card and an optional banner, while a presenter decides what to show through
 * the view callbacks. setupView starts Maps SDK initialization, finds the map fragment and
 * attaches the presenter. Later the presenter calls startMapAsync; onMapReady stores the map, and
 * onMapLoaded hands the map, fill color and screen xdpi back to the presenter. Marker icons are
 * made by putting a store logo, or a placeholder, into an inflated layout and drawing that layout
 * to a bitmap. setUserDeliveryAreaSelection returns RESULT_OK to the caller and finishes.
 */
package com.miroro.sparkdriver.features.availability.deliveryArea

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.data.model.availability.WalmartStore
import com.miroro.sparkdriver.databinding.ActivityAvailabilityDeliveryAreaUpdateBinding
import com.miroro.sparkdriver.extensions.ImageSize
import com.miroro.sparkdriver.extensions.SnackBar
import com.miroro.sparkdriver.extensions.changeVisibility
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.features.zonechange.ZoneChangeActivity
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.BitmapUtils
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject

class AvailabilityDeliveryAreaUpdateActivity : BaseActivity<ActivityAvailabilityDeliveryAreaUpdateBinding>(),
    IAvailabilityDeliveryAreaUpdateView, OnMapReadyCallback, OnMapLoadedCallback, GoogleMap.OnMarkerClickListener, OnMapsSdkInitializedCallback {

    @Inject
    lateinit var presenter: AvailabilityDeliveryAreaUpdatePresenter

    /**
     * Assigned only in onCreateOptionsMenu, so enableMenuItem must not run before the options menu
     * has been created.
     */
    private lateinit var okMenuItem: MenuItem

    /**
     * Set only in onMapReady; addMarker and onMapLoaded read it, so markers can be drawn only
     * after the map is ready.
     */
    private lateinit var map: GoogleMap
    private lateinit var mapFragment: SupportMapFragment
    /**
     * Stays 0 until setupUI resolves the color; onMapLoaded passes the value to the presenter.
     */
    private var fillColor = 0

    @Inject
    lateinit var bitmapUtils: BitmapUtils

    override fun inflateBinding(): ActivityAvailabilityDeliveryAreaUpdateBinding {
        return ActivityAvailabilityDeliveryAreaUpdateBinding.inflate(layoutInflater)
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupView() {
        trackOpenScreenEvent(OpenScreen.DELIVERY_AREA_SCREEN)
        // Requests the latest renderer; the renderer actually used comes back through
        // onMapsSdkInitialized and is forwarded to the presenter by name.
        MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST, this)
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The presenter gets this view and the activity lifecycle; map work starts only when it
        // calls startMapAsync.
        presenter.attachView(this, lifecycle)
        setupUI()
        initClickListeners()
    }

    //for migrateZone result
    private val startActivityForZoneResult = onActivityOkResult { result ->
        result.data?.let { data ->
            val migratedZone = data.getStringExtra("MIGRATE_ZONE_RESULT")
            // If the result has no data or no MIGRATE_ZONE_RESULT extra, the presenter is not
            // notified.
            migratedZone?.let { presenter.onZoneMigrationResultSuccess(migratedZone) }
        }
    }

    override fun showStoreCard(areaName: String, storesAmount : Int){
        // The plural form is chosen by storesAmount, and the same number is formatted into the
        // text; for example, 3 selects the "other" form with 3 filled in.
        val description = this.resources.getQuantityString(
            R.plurals.availability_store_amount,
            storesAmount,
            storesAmount
        )

        binding.storeCardLayout.apply {
            tvCardTitle.text = areaName
            tvCardDescription.text = description
            root.visibility = View.VISIBLE
        }
    }

    override fun showBanner(bannerText: String) {
        binding.bannerCardLayout.apply {
            root.visibility = View.VISIBLE
            bannerTextView.text = bannerText
            // Tapping the banner sends the FAQ title and URL to the presenter rather than opening
            // them here.
            root.setOnClickListener { presenter.faqTapped(getString(R.string.menu_faq_title), getString(R.string.faq_url)) }
        }
    }

    override fun showZoneMigrationSuccessSnackBar(migratedZone: String?) {
        // The snackbar is indefinite, so it stays until the user taps OK; that action then returns
        // the migrated zone to the caller and closes the screen.
        SnackBar.make(binding.availabilityDayUpdateActivityLayout, getString(R.string.zone_changed_successfully), BaseTransientBottomBar.LENGTH_INDEFINITE, R.color.sw_dark)
                .setAction(R.string.ok) {
                    setUserDeliveryAreaSelection(migratedZone)
                }
                .setActionTextColor(ContextCompat.getColor(this, R.color.light_brown))
                .show()
    }

    /**
     * true shows the zone change control and hides the close tick; false does the reverse.
     */
    override fun renderZoneMigrationView(status: Boolean) {
        binding.storeCardLayout.apply {
            btnCloseTick.changeVisibility(status.not())
            zoneChange.changeVisibility(status)
        }
    }

    override fun drawMarker(store: WalmartStore) {
        val latLng = LatLng(store.latitude, store.longitude)

        prepareMarkerView(store.tenantDetails.logo, latLng, store.storeName)
    }

    override fun startMapAsync() {
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // With every gesture disabled, the map only displays the area and cannot be panned or
        // zoomed.
        googleMap.uiSettings.setAllGesturesEnabled(false)
        map.setOnMapLoadedCallback(this)
        map.setOnMarkerClickListener(this)
    }

    override fun launchZoneChangeScreen(areaName: String) {
        startActivityForZoneResult.launch(ZoneChangeActivity.createInstance(this, areaName))
    }

    override fun setUserDeliveryAreaSelection(migratedZone: String?) {
        val intent = Intent().apply {
            migratedZone?.let { putExtra("MIGRATE_ZONE_RESULT", migratedZone) }
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onMapLoaded() {
        // xdpi is the physical horizontal pixel density of the whole device screen, taken from
        // system resources.
        presenter.onMapLoaded(map, fillColor, Resources.getSystem().displayMetrics.xdpi)
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        presenter.mapsSdkInitialized(renderer.name)
    }

    /**
     * Returning true consumes the click, so the map's default marker behavior is skipped and the
     * info window is shown explicitly instead.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        marker.showInfoWindow()
        return true
    }

    @SuppressLint("InflateParams")
    private fun prepareMarkerView(imageUrl: String?, latLng: LatLng, storeName: String?) {
        // Decoded up front and used whenever the logo URL is null, the load fails or the load is
        // cleared.
        val myBitmap = BitmapFactory.decodeResource(this.resources, R.drawable.placeholder)
        val inflater = LayoutInflater.from(this)
        val markerView = inflater.inflate(R.layout.view_custom_marker, null)
        if (imageUrl != null) {
            // Exactly one callback adds the marker, and it does so asynchronously, so markers can
            // appear in a different order than drawMarker was called. A null bitmap on success
            // also falls back to the placeholder.
            bitmapUtils.loadBitmap(imageUrl, this, ImageSize(500, 500),
                onSuccess = { bitmap ->
                    addMarker(latLng, storeName, markerView, bitmap ?: myBitmap)
                },
                onFailure = {
                    addMarker(latLng, storeName, markerView, myBitmap)
                },
                onClear = {
                    addMarker(latLng, storeName, markerView, myBitmap)
                })
        } else {
            addMarker(latLng, storeName, markerView, myBitmap)
        }
    }

    private fun addMarker(latLng: LatLng, storeName: String?, markerView: View, myBitmap: Bitmap) {
        // The marker icon is a snapshot of the marker view, and storeName becomes the info-window
        // title shown on click.
        map.addMarker(MarkerOptions()
                .title(storeName)
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapFromView(markerView, myBitmap))))
    }

    private fun initClickListeners() {
        // The debounce stops repeated taps from starting several zone changes.
        binding.storeCardLayout.zoneChange.clickWithDebounce {
            presenter.changeZoneClick()
        }
    }

    private fun setupUI() {
        setToolbarTitle(R.string.title_delivery_area)
        setToolbarHomeAsUpIndicator(R.drawable.close_white)
        fillColor = ContextCompat.getColor(this, R.color.sw_bright_blue_25)
    }

    private fun getMarkerBitmapFromView(markerView: View, bitmap: Bitmap): Bitmap {
        markerView.findViewById<CircleImageView>(R.id.logo).setImageBitmap(bitmap)
        // With UNSPECIFIED specs the view takes its content size; the layout call then gives it
        // bounds, so drawing has a real size. A measured size of 0 would make createBitmap throw.
        markerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        markerView.layout(0, 0, markerView.measuredWidth, markerView.measuredHeight)
        markerView.buildDrawingCache()
        val returnedBitmap = Bitmap.createBitmap(markerView.measuredWidth, markerView.measuredHeight,
                Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
        // The background is drawn first, so the view's own content is layered on top of it.
        markerView.background.draw(canvas)
        markerView.draw(canvas)
        return returnedBitmap
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.availability_delivery_area_update_menu, menu)
        okMenuItem = menu.findItem(R.id.ok_menu_item)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.ok_menu_item -> {
                // Saving is handled by the presenter; returning true marks the item as handled.
                presenter.saveDeliveryArea()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun progressBarVisibility(show: Boolean) {
        binding.includedProgressBar.loadingProgressBar.changeVisibility(show)
    }

    override fun enableMenuItem() {
        okMenuItem.isEnabled = true
    }

    override fun onNavigationClicked() {
        onBackPressed()
    }

    /**
     * Back navigation, including the toolbar close icon, goes to the presenter instead of
     * finishing the activity directly.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onGetDeliveryAreaError() {
        // The retry action repeats the load that failed.
        showSnackBar(binding.availabilityDayUpdateActivityLayout, R.string.error_try_again) { presenter.getDeliveryArea() }
    }

    override fun onSaveDeliveryAreaError() {
        // The retry action repeats the save that failed.
        showSnackBar(binding.availabilityDayUpdateActivityLayout, R.string.error_try_again) { presenter.saveDeliveryArea() }
    }

    companion object {
        /**
         * The intent carries no extras; the screen loads its data through the presenter.
         */
        fun createInstance(context: Context): Intent {
            return Intent(context, AvailabilityDeliveryAreaUpdateActivity::class.java)
        }
    }
}
