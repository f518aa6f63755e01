/*
 * A custom ConstraintLayout that shows a trip's header: a small static Google map with markers,
 * amount rows for delivery or returns, extra earnings, incidentals, tax and pre-tip, plus a trip
 * summary. On creation it injects its dependencies, hands itself and its lifecycle to the
 * presenter, and asks the Maps SDK for the latest renderer, which reports back through
 * onMapsSdkInitialized. The host must call setupHeader or setupHeaderForChaining before setupMap
 * runs, because setupMap commits a fragment through the stored fragmentManager. The map reference
 * only exists after getMapAsync delivers it, so setupMarkers depends on that callback having run.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.tripdetails.header.ui.models.MarkerUIModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.GoogleMapManager
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.TripSummaryUIModel
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.TripDetailsHeaderViewBinding
import com.miroro.sparkdriver.extensions.changeVisibility
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.invisible
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.ui.ITripDetailsHeaderView
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.BitmapUtils
import com.miroro.sparkdriver.util.log.LoggerContract
import javax.inject.Inject

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created from code or inflated from XML.
 */
class TripDetailsHeaderView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr), GoogleMap.OnMapLoadedCallback,
    ITripDetailsHeaderView, LifecycleOwner, OnMapsSdkInitializedCallback {

    @Inject
    lateinit var logger: LoggerContract
    @Inject
    lateinit var presenter: TripDetailsHeaderPresenter
    @Inject
    lateinit var googleMapManager: GoogleMapManager
    @Inject
    lateinit var bitmapUtils: BitmapUtils
    /**
     * Inflated with attachToParent set to true, so the layout's views become direct children of
     * this ConstraintLayout.
     */
    private val binding: TripDetailsHeaderViewBinding =
        TripDetailsHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stored by either setup method; setupMap reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentManager: FragmentManager
    /**
     * Starts in the INITIALIZED state and moves only with window attach and detach below.
     */
    private val registry = LifecycleRegistry(this)
    /**
     * Assigned only inside the getMapAsync callback; setupMarkers called before that throws
     * because the property is still uninitialized.
     */
    private lateinit var map: GoogleMap

    init {
        // Injection must come first because the presenter is used on the next line; the !! throws
        // if the application instance is not yet set.
        SparkDriverApplication.instance!!.component.inject(this)

        with(presenter) { attachView(this@TripDetailsHeaderView, lifecycle) }

        // Use the latest renderer
        MapsInitializer.initialize(context.applicationContext, MapsInitializer.Renderer.LATEST, this)

    }

    fun setupHeader(trip: Trip, driver: Driver, fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
        presenter.initialize(trip, driver)

    }

    fun setupHeaderForChaining(trip: ChainTripDetailLite, fragmentManager: FragmentManager){
        this.fragmentManager = fragmentManager
        presenter.initialize(trip)
    }

    fun setupExtraEarningInfoClickListener(clickListener: View.OnClickListener?) {
        binding.extraEarningView.setupExtraEarningInfoClickListener(clickListener)
    }

    fun setupEstimatedPayInfoClickListener(clickListener: View.OnClickListener?) {
        binding.estInfoButton.setOnClickListener(clickListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // LifecycleRegistry replays the intermediate ON_CREATE and ON_START events before
        // ON_RESUME, so observers see them in order.
        registry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        registry.currentState = Lifecycle.State.DESTROYED
    }

    override val lifecycle: Lifecycle
        get() = registry

    override fun setupMarkers(locationList: List<MarkerUIModel>) {
        // Mapping keeps the list order, so each LatLng at index i pairs with locationList[i] in
        // the manager call.
        val locationsLatitude = locationList.map { LatLng(it.latitude, it.longitude) }
        googleMapManager.setupMarkers(map, locationsLatitude, locationList)
    }

    override fun hideHeaderInfo() {
        binding.priceBreakupLayout.gone()
    }

    override fun hideTipDescription() {
        binding.tipInfoText.gone()
    }

    override fun setTripSummaryInfo(tripSummaryUIModel: TripSummaryUIModel) {
        val view = binding.tripDetailsSummaryView
        view.setStops(tripSummaryUIModel.stops)
        view.setDistance(tripSummaryUIModel.distance)
        // Hours is optional; when null, the summary view keeps whatever hours it showed before.
        tripSummaryUIModel.hours?.let { view.setHours(it) }
    }

    fun setTripSummaryInfoVisibility(isVisible:Boolean){
        binding.tripDetailsSummaryView.visibility=if(isVisible) View.VISIBLE else View.GONE
    }

    override fun hideMap() {
        // Invisible rather than gone, so the map area keeps its space in the layout.
        binding.frameLayoutMap.invisible()
    }

    override fun showDeliveryAmount(offeredAmount: String) {
        showOfferedAmount(offeredAmount, R.string.delivery)
    }

    override fun showDeliveryAmountForReturns(offeredAmount: String) {
        showOfferedAmount(offeredAmount, R.string.returns)
    }

    override fun showExtraEarningAmount(extraEarningAmount: String) {
        binding.extraEarningView.visible()
        binding.extraEarningView.setAmount(extraEarningAmount)
    }

    override fun showFinalAmount(amount: String) {
        binding.estimatedAmountGroup.visible()
        binding.estimatedPayout.text = amount
    }

    override fun showHideCanceledTasksAlert(show: Boolean) {
        // The warning text is set whether or not the alert is shown, so it is ready if it later
        // becomes visible.
        binding.earningMessageLayout.root.changeVisibility(show)
        binding.earningMessageLayout.warningMessage.setText(R.string.trip_detail_order_cancel_text)
    }

    override fun showIncidentalsAmount(incidentalsAmount: String) {
        binding.incidentalEarningView.visible()
        binding.incidentalEarningView.setAmount(incidentalsAmount)
    }

    override fun showMap() {
        binding.frameLayoutMap.visible()
    }

    override fun showPreTipAmountWithDescription(preTipAmount: String) {
        showPreTripAmount(preTipAmount)
        // Unlike showPreTipDescription, this path hides the divider and shows the disclosure text
        // under the amount.
        binding.tipInfoDivider.gone()
        showPreTipInfoText(R.string.text_pretip_disclosure)
    }

    override fun showPreTipDescription() {
        binding.tipInfoDivider.visible()
        showPreTipInfoText(R.string.text_customer_may_add_tip_later)
    }

    override fun showTaxAmount(taxAmount: String) {
        binding.taxEarningView.visible()
        binding.taxEarningView.setAmount(taxAmount)
    }

    override fun showTipDescription() {
        binding.tipInfoText.visible()
    }

    override fun setupMap(latitude: Double, longitude: Double) {
        // Camera is centred on the given point at zoom 9, rotated to a 60-degree bearing.
        val camera = CameraPosition.builder()
            .bearing(60f)
            .zoom(9f)
            .target(LatLng(latitude, longitude))
            .build()
        val options = GoogleMapOptions().camera(camera).compassEnabled(false)
        val mapFragment = SupportMapFragment.newInstance(options)
        // The callback runs asynchronously once the fragment's map is ready, so map is not set
        // when setupMap returns.
        mapFragment.getMapAsync { googleMap ->
            map = googleMap
            googleMap.setOnMapLoadedCallback(this)
            // With all gestures off, the user cannot pan, zoom, tilt or rotate away from the
            // preset camera.
            googleMap.uiSettings.setAllGesturesEnabled(false)
            googleMap.setOnMarkerClickListener { marker: Marker ->
                consumeMarkerClick(marker)
            }
        }

        // allowStateLoss lets the commit go through even after the host has saved its state,
        // instead of throwing, at the cost of the fragment possibly not being restored.
        fragmentManager.commit(allowStateLoss = true) {
            add(R.id.frameLayoutMap, mapFragment, null)
        }
    }

    override fun onMapLoaded() {
        presenter.onMapLoaded()
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        presenter.mapsSdkInitialized(renderer)
    }

    /**
     * With this approach, Marker will not show their default title
     */
    private fun consumeMarkerClick(marker: Marker): Boolean {
        // Returning true tells the map the click was handled, so its default reaction, including
        // moving the camera to the marker, is skipped.
        return true
    }

    private fun showOfferedAmount(offeredAmount: String, tripReasonRes: Int) {
        binding.deliveryPriceView.run self@{
            visible()
            // Only the title resource differs between delivery and returns; both go through this
            // same row.
            setTitle(getString(tripReasonRes))
            setAmount(offeredAmount)
        }
    }

    private fun showPreTipInfoText(resId: Int) {
        binding.tipInfoText.run {
            visible()
            setText(resId)
        }
    }

    private fun showPreTripAmount(preTipAmount: String) {
        binding.tipsView.run self@{
            visible()
            setAmount(preTipAmount)
            // The pre-tip amount is always tagged as pending.
            setTagText(R.string.pending)
        }
    }
}
