/*
 * Runs the detail screen for a chaining trip or offer: a map with markers, a trip summary, a list
 * of detail items, and either accept/reject offer buttons or start/cancel trip buttons. The
 * activity acts as the view for TripDetailsPresenter. Clicks, map callbacks, local cancellation
 * broadcasts and bottom-sheet fragment results are all forwarded to the presenter, which calls
 * back through ITripDetailsView to change the UI, finish, or return a result. The presenter is
 * attached before it is initialised from the launch intent. The googleMap field is only assigned
 * inside the async map callback, so marker setup must wait until after that point.
 */
package com.miroro.sparkdriver.chaining.tripdetails

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripActivity
import com.miroro.sparkdriver.chaining.prePickupCancel.model.PrePickupOrderCancelUIModel
import com.miroro.sparkdriver.chaining.shared.model.NotificationData
import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.chaining.tripdetails.header.ui.models.MarkerUIModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.GoogleMapManager
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.BaseTripDetailModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.OfferCountDownUIModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.TripSummaryUIModel
import com.miroro.sparkdriver.common.ui.FakeLocationDetectionBottomSheet
import com.miroro.sparkdriver.data.model.chaining.tripDetail.StartPoint
import com.miroro.sparkdriver.data.model.chaining.tripDetail.TripMetaData
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeResponse
import com.miroro.sparkdriver.databinding.ActivityTripDetailsCommonBinding
import com.miroro.sparkdriver.extensions.ImageSize
import com.miroro.sparkdriver.extensions.bolding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.getPlural
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.invisible
import com.miroro.sparkdriver.extensions.setFromHtml
import com.miroro.sparkdriver.extensions.setTextAndVisibility
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.help.CancelTripBottomSheet
import com.miroro.sparkdriver.features.help.CancelTripPauseOfferBottomSheet
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.help.uiModel.CancelTripUIModel
import com.miroro.sparkdriver.features.home.HomeTooEarlyBottomSheet
import com.miroro.sparkdriver.features.home.StartTripEtaValidationErrorBottomSheet
import com.miroro.sparkdriver.features.offers.OfferExpiredOrAlreadyAcceptedBottomSheet
import com.miroro.sparkdriver.features.offers.available.RejectOfferBottomSheet
import com.miroro.sparkdriver.features.trips.OrderLineHostActivity
import com.miroro.sparkdriver.features.trips.orderCanceled.OrderCanceledDialogFragment
import com.miroro.sparkdriver.features.trips.trip_canceled.TripCanceledDialogFragment
import com.miroro.sparkdriver.features.trips.ui.ExtraEarningInfoBottomSheet
import com.miroro.sparkdriver.features.trips.ui.PriceBreakupInfoBottomSheet
import com.miroro.sparkdriver.ui.CheckTripLocationActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject
import kotlin.math.abs

/**
 * Besides ITripDetailsView, it is registered as the map's load callback in setupMap, and both map
 * callbacks are passed straight to the presenter.
 */
class TripDetailsActivity : CheckTripLocationActivity<ActivityTripDetailsCommonBinding>(),
    ITripDetailsView,
    GoogleMap.OnMapLoadedCallback,
    OnMapsSdkInitializedCallback {

    /**
     * Used only to register eventReceiver in onStart and remove it in onStop.
     */
    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    /**
     * Draws markers and the my-location layer onto googleMap; it needs googleMap to be ready
     * before it is called.
     */
    @Inject
    lateinit var googleMapManager: GoogleMapManager

    /**
     * Attached in initializePresenter together with this activity's lifecycle; every button, menu
     * and fragment-result path ends in a call on it.
     */
    @Inject
    lateinit var presenter: TripDetailsPresenter

    /**
     * Built empty in setupRecyclerView; updateList before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FlexibleAdapter<IFlexible<*>>
    /**
     * Assigned only inside the getMapAsync callback in setupMap. setupMarkers and
     * setupCurrentLocation read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var googleMap: GoogleMap

    /**
     * Stays null until onCreateOptionsMenu finds the button; the app bar offset listener uses safe
     * calls, so offsets before then only change the back button.
     */
    private var helpIcon: MaterialButton? = null

    /**
     * Both cancellation actions are handled the same way, by turning the intent into
     * NotificationData for the presenter. Any other action is ignored. It only receives broadcasts
     * between onStart and onStop.
     */
    private val eventReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                "NotificationType.NOTIFICATION_CANCELLED_CHAIN_TASK_EVENT" -> {
                    presenter.onNotificationReceived(createNotificationDataFromIntent(intent))
                }
                "NotificationType.NOTIFICATION_CANCELLED_CHAIN_TRIP_EVENT" -> {
                    presenter.onNotificationReceived(createNotificationDataFromIntent(intent))
                }
            }
        }
    }

    override fun inflateBinding(): ActivityTripDetailsCommonBinding = ActivityTripDetailsCommonBinding.inflate(layoutInflater)

    companion object {

        // The source goes under "tripDetailsSource", the key setupArguments reads back as a
        // Parcelable. If the key changes here or there, the presenter is never initialised.
        fun createInstance(context: Context, source: TripDetailsPresenter.TripDetailsSource): Intent =
            Intent(context, TripDetailsActivity::class.java).apply {
                putExtra("tripDetailsSource", source)
            }

        // Finishes only when the flag is true; a missing key reads as false, so the screen stays
        // open.
        @Suppress("UNUSED_PARAMETER")
        private fun onOfferExpiryResultDismiss(host: TripDetailsActivity, requestKey: String, result: Bundle) {
            if (result.getBoolean("offerExpiryResultDismiss")) {
                host.finish()
            }
        }

        // Any result posted under rejectOfferResultKey triggers the presenter's reject flow; the
        // bundle contents are ignored.
        @Suppress("UNUSED_PARAMETER")
        private fun onOfferRejectResult(host: TripDetailsActivity, requestKey: String, result: Bundle) {
            host.presenter.onOfferRejectClick()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onCancelBottomSheetResult(host: TripDetailsActivity, requestKey: String, result: Bundle) {
            host.presenter.onCancelBottomSheetRequest()
        }

        // Both flags default to false when absent, and the presenter decides what to do with the
        // pair.
        @Suppress("UNUSED_PARAMETER")
        private fun onOrderCancelledResult(host: TripDetailsActivity, requestKey: String, result: Bundle) {
            val navigateToTripDetails = result.getBoolean("orderCancelledNavigateToTripDetails", false)
            val acknowledged = result.getBoolean("orderCancelAcknowledged", false)
            host.presenter.onCancelOrderAcknowledged(acknowledged, navigateToTripDetails)
        }

        // Closes the screen only when the dialog reports acknowledgement; otherwise the result is
        // dropped.
        @Suppress("UNUSED_PARAMETER")
        private fun onTripCancelledResult(host: TripDetailsActivity, requestKey: String, result: Bundle) {
            val acknowledged = result.getBoolean("tripCancelAcknowledged", false)
            if (acknowledged) {
                host.finish()
            }
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onMarkerClick(marker: Marker): Boolean {
            // Consume marker clicks so the map skips its default handling
            return true
        }
    }

    /**
     * The !! throws on a null action. eventReceiver only calls this after matching the action
     * against its two strings, so the action is set there. Each extra may be missing, which gives
     * a null field in the result.
     */
    private fun createNotificationDataFromIntent(intent: Intent): NotificationData {
        val action = intent.action!!
        val tripId = intent.getStringExtra("TRIP_ID")

        @Suppress("DEPRECATION")
        val locationInfoList: List<TaskData>? = when {
            // From Android 13 the typed getter is used; older versions use the deprecated untyped
            // getter.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> intent.getParcelableArrayListExtra(
                "TASK_DATA",
                TaskData::class.java
            )
            else -> intent.getParcelableArrayListExtra("TASK_DATA")
        }

        @Suppress("DEPRECATION")
        val newPickupStop: NewPickupStop? = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> intent.extras?.getParcelable("NEW_PICKUP_STOP", NewPickupStop::class.java)
            else -> intent.extras?.getParcelable<Parcelable>("NEW_PICKUP_STOP") as? NewPickupStop
        }

        @Suppress("DEPRECATION")
        val removedActivities: RemovedActivities? = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> intent.extras?.getParcelable("REMOVED_ACTIVITIES", RemovedActivities::class.java)
            else -> intent.extras?.getParcelable<Parcelable>("REMOVED_ACTIVITIES") as? RemovedActivities
        }
        @Suppress("DEPRECATION")
        val tripSummary: TripSummary? = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> intent.extras?.getParcelable("TRIP_SUMMARY", TripSummary::class.java)
            else -> intent.extras?.getParcelable<Parcelable>("TRIP_SUMMARY") as? TripSummary
        }
        // The raw action is kept as the event so the presenter can tell a task cancellation from a
        // trip cancellation.
        return NotificationData(
            event = action,
            tripId = tripId,
            taskData = locationInfoList,
            newPickupStop = newPickupStop,
            removedActivities = removedActivities,
            tripSummary = tripSummary
        )
    }

    /**
     * Swaps in an AppBarLayout behaviour whose drag callback always refuses, so touches on the app
     * bar itself cannot drag it. The cast assumes the app bar's parent is a CoordinatorLayout; any
     * other parent throws ClassCastException.
     */
    private fun disableDraggingOnAppBar() {
        val appBarLayoutBehaviour = AppBarLayout.Behavior()
        appBarLayoutBehaviour.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
        })
        (binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior = appBarLayoutBehaviour
    }

    /**
     * Used once an offer outcome is known (accepted, rejected, expired or taken), so no second
     * decision can be tapped.
     */
    private fun disableOfferOptionsLayout() {
        binding.offerOptionsLayout.acceptButton.disable()
        binding.offerOptionsLayout.rejectButton.disable()
    }

    /**
     * Called from onStart; each registration is paired with unregisterEventReceiver in onStop.
     */
    private fun registerEventReceiver() {
        localBroadcastManager.registerReceiver(
            eventReceiver,
            IntentFilter().apply {
                addAction("NotificationType.NOTIFICATION_CANCELLED_CHAIN_TRIP_EVENT")
                addAction("NotificationType.NOTIFICATION_CANCELLED_CHAIN_TASK_EVENT")
            }
        )
    }

    /**
     * Flattens the back and help buttons when the bar is fully collapsed and raises them when it
     * is fully expanded. Offsets in between leave elevation as it was. With totalScrollRange 300:
     * offset -300 gives 0dp, 0 gives 4dp, and -150 changes nothing. If the range is 0, offset 0
     * matches the first branch, so the buttons stay flat.
     */
    private fun setAppBarLayoutOffsetListener() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            when {
                (abs(verticalOffset) - appBarLayout.totalScrollRange) == 0 -> {
                    binding.backButton.elevation = resources.getDimension(R.dimen.zero_dp)
                    helpIcon?.elevation = resources.getDimension(R.dimen.zero_dp)
                }
                verticalOffset == 0 -> {
                    binding.backButton.elevation = resources.getDimension(R.dimen.four_dp)
                    helpIcon?.elevation = resources.getDimension(R.dimen.four_dp)
                }
            }
        })
    }

    /**
     * Registered from setupView for both modes. The offer-only listeners are added later in
     * setupResultListenersForOfferDetails.
     */
    private fun setFragmentResultListeners() {
        setOrderCancelledFragmentResultListener()
        setTripCancelledFragmentResultListener()
        setupShowCancelTripAlertListener()
    }

    private fun setOrderCancelledFragmentResultListener() {
        // Bound to this activity as lifecycle owner, so results are delivered while it is started
        // and the listener is dropped when it is destroyed.
        supportFragmentManager.setFragmentResultListener(
            "orderCancelledDataRequestKey",
            this,
            { requestKey, result -> onOrderCancelledResult(this, requestKey, result) }
        )
    }

    private fun setTripCancelledFragmentResultListener() {
        supportFragmentManager.setFragmentResultListener(
            "tripCancelledDataRequestKey",
            this,
            { requestKey, result -> onTripCancelledResult(this, requestKey, result) }
        )
    }

    /**
     * If the intent is present but lacks the source extra, the presenter is silently left
     * uninitialised. Only a null intent reaches the log line.
     */
    private fun setupArguments() {
        intent?.let { safeIntent ->
            @Suppress("DEPRECATION")
            val tripDetailsSource = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> safeIntent.getParcelableExtra(
                    "tripDetailsSource",
                    TripDetailsPresenter.TripDetailsSource::class.java
                )
                else -> safeIntent.getParcelableExtra<Parcelable>("tripDetailsSource") as? TripDetailsPresenter.TripDetailsSource
            }
            if (tripDetailsSource != null) presenter.initialize(tripDetailsSource)
        } ?: logger.printLog("TripDetailsActivity", "Pass all the necessary arguments to $this")
    }

    /**
     * Lets the manager enable the location layer first, then hides the built-in my-location
     * button.
     */
    private fun setupCurrentLocation() {
        googleMapManager.setupMyLocation(googleMap)
        googleMap.uiSettings.isMyLocationButtonEnabled = false
    }

    /**
     * Replaces the action bar title and home button with the custom back button, then applies the
     * app bar elevation and no-drag rules.
     */
    private fun setupFullScreen() {
        setFullScreen(android.R.color.transparent)
        supportActionBar?.setHomeButtonEnabled(false)
        binding.backButton.clickWithDebounce { onNavigationClicked() }
        removeToolbarTitle()
        setAppBarLayoutOffsetListener()
        disableDraggingOnAppBar()
    }

    /**
     * Starts with an empty list; the presenter fills it through updateList.
     */
    private fun setupRecyclerView() {
        adapter = FlexibleAdapter(mutableListOf())
        binding.tripDetailsListView.setAdapter(adapter)
    }

    /**
     * Only called from setupOfferDetailViews, so reject and expiry results are handled only when
     * the screen shows an offer.
     */
    private fun setupResultListenersForOfferDetails() {
        supportFragmentManager.setFragmentResultListener(
            "rejectOfferResultKey",
            this,
            { requestKey, result -> onOfferRejectResult(this, requestKey, result) }
        )
        supportFragmentManager.setFragmentResultListener(
            "offerExpiryResultKey",
            this,
            { requestKey, result -> onOfferExpiryResultDismiss(this, requestKey, result) }
        )
    }

    private fun setupShowCancelTripAlertListener() {
        supportFragmentManager.setFragmentResultListener(
            "showCancelBottomSheetRequestKey",
            this,
            { requestKey, result -> onCancelBottomSheetResult(this, requestKey, result) }
        )
    }

    private fun unregisterEventReceiver() {
        localBroadcastManager.unregisterReceiver(eventReceiver)
    }

    /**
     * ITripDetailsView implementation
     */

    override fun askForLocation(e: Throwable) = onRetrieveLocationError(e)

    /**
     * The string from the presenter is returned to the caller under "cancelledTripId" with
     * RESULT_OK before the screen closes.
     */
    override fun cancelTripSuccess(message: String) {
        setResult(RESULT_OK, Intent().putExtra("cancelledTripId", message))
        finish()
    }

    /**
     * Keeps the start button visible but disabled, and keeps cancel available.
     */
    override fun disableStartTrip() {
        binding.tripOptionsLayout.startTripRegularButton.visible()
        binding.tripOptionsLayout.startTripRegularButton.disable()
        binding.tripOptionsLayout.cancelTripButton.visible()
    }

    override fun hideMap() {
        binding.frameLayoutMap.invisible()
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.gone()
    }

    /**
     * Attaches the view before setupArguments, so presenter.initialize always runs with this view
     * already attached.
     */
    override fun initializePresenter() {
        presenter.attachView(this, lifecycle)
        setupArguments()
    }

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    override fun navigateToTripFlow() {
        startActivity(NewChainingTripActivity.createInstance(this))
        finish()
    }

    override fun onAcceptOfferError() {
        showGenericErrorSnackBar()
    }

    /**
     * A custom action view does not route taps to onOptionsItemSelected on its own. The debounced
     * click forwards the item there so it reaches the helpAction branch. The help button is found
     * through the action view's root view for the elevation changes.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help_fab, menu)
        val homeFabMenuItem = menu.findItem(R.id.helpAction)
        val fabView = homeFabMenuItem.actionView
        val infoIcon = fabView?.rootView?.findViewById<MaterialButton>(R.id.infoIcon)
        helpIcon = infoIcon
        fabView?.clickWithDebounce {
            onOptionsItemSelected(homeFabMenuItem)
        }
        return true
    }

    override fun onMapLoaded() {
        presenter.onMapLoaded()
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        presenter.mapsSdkInitialized(renderer)
    }

    /**
     * Disables both offer buttons before showing the sheet, so the decision cannot be sent again
     * while it is open.
     */
    override fun onOfferAlreadyAcceptedByAnotherDriver() {
        disableOfferOptionsLayout()
        showBottomSheet(OfferExpiredOrAlreadyAcceptedBottomSheet.createInstance())
    }

    /**
     * An expired offer gets exactly the same handling as one taken by another driver.
     */
    override fun onOfferExpired() {
        onOfferAlreadyAcceptedByAnotherDriver()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.helpAction -> {
                presenter.onHelpClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRejectOfferError() {
        showGenericErrorSnackBar()
    }

    /**
     * Receiving starts here and stops in onStop, so cancellation broadcasts are only handled while
     * the screen is started.
     */
    override fun onStart() {
        super.onStart()
        registerEventReceiver()
    }

    /**
     * Unregisters before super.onStop, mirroring the order in onStart.
     */
    override fun onStop() {
        unregisterEventReceiver()
        super.onStop()
    }

    override fun openTripTooEarlyBottomSheet(estimatedArrivalTimeResponse: EstimatedArrivalTimeResponse, startTimeTimestamp: Long) {
        showDialog(HomeTooEarlyBottomSheet.createInstance(estimatedArrivalTimeResponse, startTimeTimestamp))
    }

    override fun resetStartTripButton() {
        binding.tripOptionsLayout.startTripRegularButton.enable()
    }

    /**
     * Returns an empty intent; the caller only learns RESULT_OK.
     */
    override fun sendResultBackOnRejectOffer() {
        setResult(RESULT_OK, Intent())
        finish()
    }

    /**
     * These keys are what the caller must read back. The cast on startPoint selects the Parcelable
     * overload of putExtra. The slide-out transition is set right after finish.
     */
    override fun sendResultBackToOffer(tripMetaData: TripMetaData, startPoint: StartPoint, isShopperBatching: Boolean) {
        val intent = Intent()
        intent.putExtra("TripDetailsActivity.INTENT_TRIP_METADATA", tripMetaData)
        intent.putExtra("TripDetailsActivity.INTENT_TRIP_STARTPOINT", startPoint as Parcelable)
        intent.putExtra("TripDetailsActivity.INTENT_IS_SHOPPER_BATCHING", isShopperBatching)
        setResult(RESULT_OK, intent)
        finish()
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
    }

    /**
     * Centres the camera on the given point with bearing 60 and zoom 9, with the compass off. The
     * fragment is added to frameLayoutMap at once, but googleMap is only assigned when getMapAsync
     * calls back. That callback also registers this activity for onMapLoaded, which tells the
     * presenter the map is ready.
     */
    override fun setupMap(latitude: Double, longitude: Double) {
        val cameraPosition = CameraPosition.builder()
            .bearing(60f)
            .zoom(9f)
            .target(LatLng(latitude, longitude))
            .build()
        val mapFragment = SupportMapFragment.newInstance(GoogleMapOptions().camera(cameraPosition).compassEnabled(false))
        mapFragment.getMapAsync {
            googleMap = it
            it.setOnMapLoadedCallback(this)
            googleMap.uiSettings?.setAllGesturesEnabled(true)
            // Marker clicks go to onMarkerClick, which consumes them.
            googleMap.setOnMarkerClickListener { marker -> onMarkerClick(marker) }
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.frameLayoutMap, mapFragment)
            .commit()
    }

    /**
     * Builds LatLng values in the same order as the models, so the two lists passed to the manager
     * line up by index. Icons are 32dp square. The location layer is set up afterwards on the same
     * map.
     */
    override fun setupMarkers(locationList: List<MarkerUIModel>) {
        val locations = locationList.map { LatLng(it.latitude, it.longitude) }
        val imageSize = resources.getDimension(R.dimen.dimen_32dp).toInt()
        googleMapManager.setupMarkers(googleMap, locations, locationList, ImageSize(imageSize, imageSize))
        setupCurrentLocation()
    }

    /**
     * The deadline sets both the progress maximum and the end time. When it is reached, the
     * model's own completion callback runs with its subscriptions.
     */
    override fun setupOfferCountDown(model: OfferCountDownUIModel) {
        binding.countDown.visible()
        binding.countDown.setupProgressMaximum(model.deadlineTimestamp)
        binding.countDown.setupDeadline(
            deadlineTimeStamp = model.deadlineTimestamp,
            onComplete = model.onCountDownFinished,
            subscriptions = model.subscriptions
        )
    }

    /**
     * Shows and wires the accept/reject buttons, then registers the offer-specific fragment result
     * listeners.
     */
    override fun setupOfferDetailViews() {
        binding.offerOptionsLayout.root.visible()
        binding.offerOptionsLayout.acceptButton.visible()
        binding.offerOptionsLayout.rejectButton.visible()
        binding.offerOptionsLayout.acceptButton.clickWithDebounce {
            presenter.handleAcceptOfferClick()
        }
        binding.offerOptionsLayout.rejectButton.clickWithDebounce {
            presenter.handleRejectOfferClick()
        }
        setupResultListenersForOfferDetails()
    }

    /**
     * Only wires clicks and shows the container; the individual buttons are shown by
     * showStartTrip, showContinueTrip or disableStartTrip.
     */
    override fun setupTripDetailViews() {
        binding.tripOptionsLayout.root.visible()
        binding.tripOptionsLayout.startTripRegularButton.clickWithDebounce {
            presenter.handleStartTripClicked()
        }
        binding.tripOptionsLayout.cancelTripButton.clickWithDebounce {
            presenter.onCancelTripButtonClicked()
        }
    }

    /**
     * The stop count is formatted as a plural with the number in bold. The time row is shown with
     * a bullet only when hours is non-null, and is hidden otherwise.
     */
    override fun setupTripSummaryView(model: TripSummaryUIModel) {
        binding.tripSummaryView.tripTitle.setTextAndVisibility(model.tripId)
        binding.tripSummaryView.tripSummary.apply {
            stopCount.setFromHtml(getPlural(R.plurals.stop_count, model.stops, model.stops).bolding(model.stops))
            distance.setFromHtml(model.distance)
            model.hours?.let {
                time.visible()
                time.setFromHtml(getString(R.string.text_with_bullet, it))
            } ?: time.gone()
        }
    }

    /**
     * Sets up the layout and list, then the result listeners shared by offer and trip modes.
     */
    override fun setupView() {
        setupFullScreen()
        setupRecyclerView()
        setFragmentResultListeners()
    }

    override fun showAcceptedOfferSuccessMessage() {
        disableOfferOptionsLayout()
        showSnackBar(binding.rootLayout, R.string.offer_accepted_success)
    }

    /**
     * The bottom sheet gets the trip id, action type and price. message is only handed back to the
     * presenter when the sheet reports success.
     */
    override fun showConfirmCancelTripBottomSheet(
        rejectActionType: RejectActionType,
        tripId: String,
        message: String,
        isReturn: Boolean,
        totalPriceValue: Double
    ) {
        showBottomSheet(
            CancelTripBottomSheet.createInstance(
                cancelTripUIModel = CancelTripUIModel(
                    tripId = tripId,
                    rejectActionType = rejectActionType,
                    totalPriceValue = totalPriceValue
                ),
                onCancelTripListener = {
                    presenter.onCancelTripSuccess(message)
                }
            )
        )
    }

    /**
     * Relabels the start button as continue and hides cancel, so cancelling is no longer offered
     * here.
     */
    override fun showContinueTrip() {
        binding.tripOptionsLayout.startTripRegularButton.visible()
        binding.tripOptionsLayout.startTripRegularButton.text = getString(R.string.action_continue)
        binding.tripOptionsLayout.cancelTripButton.gone()
    }

    /**
     * Shows the price breakdown and records a tap event for the earning screen.
     */
    override fun showEstimatedEarningInfoBottomSheet() {
        showBottomSheet(PriceBreakupInfoBottomSheet())
        trackTappedEvent(
            tappedObject = "detailPaymentInfo",
            openScreen = OpenScreen.EARNING_SCREEN,
        )
    }

    override fun showEtaValidationErrorBottomSheet() {
        showBottomSheet(StartTripEtaValidationErrorBottomSheet())
    }

    override fun showExtraEarningInfoBottomSheet() {
        showBottomSheet(ExtraEarningInfoBottomSheet())
    }

    override fun showGenericErrorSnackBar() {
        showSnackBar(binding.rootLayout, R.string.something_wrong_try_again)
    }

    override fun showHelpDialog() {
        val helpDialog = HelpDialogFragment.newInstance()
        helpDialog.show(supportFragmentManager, helpDialog.tag)
    }

    override fun showMap() {
        binding.frameLayoutMap.visible()
    }

    override fun showMockLocationDetectedBottomSheet() {
        showBottomSheet(FakeLocationDetectionBottomSheet.createInstance())
    }

    override fun showOrderCanceledBottomSheet(prePickupOrderCancelUIModel: PrePickupOrderCancelUIModel) {
        showBottomSheet(OrderCanceledDialogFragment.createInstance(prePickupOrderCancelUIModel = prePickupOrderCancelUIModel))
    }

    override fun showOrderLineDetails(orderLinesUiModel: OrderLinesUiModel) {
        startActivity(OrderLineHostActivity.createInstance(this, orderLinesUiModel))
        overridePendingTransition(R.anim.slide_up, R.anim.enter_no_animation)
    }

    /**
     * Logs the alert display to analytics before showing the pause-offer dialog.
     */
    override fun showPauseOfferBottomSheet() {
        uiAnalyticsManager.onPauseOfferAlertDisplayed()
        showDialog(CancelTripPauseOfferBottomSheet.createInstance())
    }

    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    override fun showRejectOfferBottomSheet() {
        showBottomSheet(RejectOfferBottomSheet())
    }

    override fun showRejectedOfferSuccessMessage() {
        disableOfferOptionsLayout()
        showSnackBar(binding.rootLayout, R.string.offer_rejected_success)
    }

    override fun showStartTrip() {
        binding.tripOptionsLayout.startTripRegularButton.visible()
        binding.tripOptionsLayout.cancelTripButton.visible()
    }

    override fun showTripCanceledBottomSheet(cancelledTripMessage: String) {
        showBottomSheet(TripCanceledDialogFragment.createInstance(cancelledTripMessage))
    }

    /**
     * Maps each model to its listItem and replaces the whole adapter data set with the result.
     */
    override fun updateList(modelList: List<BaseTripDetailModel>) {
        adapter.updateDataSet(modelList.map { it.listItem })
    }
}
