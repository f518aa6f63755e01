/*
 * Hosts the map home screen with a draggable bottom sheet and wires child fragments to
 * HomeWithHeatMapPresenter through fragment results. Children post store selections, map load
 * errors, business-closed state, location requests and sheet ratios on the child manager. The
 * parent posts connectivity, and home events arrive on the fragment's own result key; each of
 * these becomes a presenter call. The presenter answers through IHomeWithHeatMapView, whose send
 * methods post events, sheet states, banner state and the launch notification back down to the
 * children. setupView attaches the presenter, builds the sheet before the listeners that touch it,
 * and calls presenter.initialize last.
 */
package com.miroro.sparkdriver.chaining.home

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.ui.HandleDraggableBottomSheetBehaviour
import com.miroro.sparkdriver.data.model.myzone.StoreWithOfferDetail
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.databinding.FragmentHomeWithHeatMapBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.loadUrl
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.offerForecast.OfferForecastActivity
import com.miroro.sparkdriver.ui.CheckTripLocationFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import java.lang.ref.WeakReference

/**
 * Each request key pairs with the value key under which its bundle carries the data.
 */
const val HOME_NOTIFICATION_DATA_REQUEST_KEY = "homeNotificationDataRequestKey"
const val HOME_NOTIFICATION_DATA_VALUE       = "homeNotificationDataValue"
const val HOME_EVENT_DATA_REQUEST_KEY        = "homeEventDataRequestKey"
const val HOME_EVENT_DATA_VALUE              = "homeEventDataValue"

const val HOME_CONNECTIVITY_DATA_REQUEST_KEY   = "homeConnectivityDataRequestKey"
const val HOME_CONNECTIVITY_DATA_REQUEST_VALUE = "homeConnectivityDataRequestValue"

const val HOME_BOTTOM_SHEET_BEHAVIOR_REQUEST_KEY = "homeBottomSheetBehaviorRequestKey"
const val HOME_BOTTOM_SHEET_BEHAVIOR_VALUE       = "homeBottomSheetBehaviorValue"

const val HOME_BLOCKING_BANNER_STATE_REQUEST_KEY = "homeBlockingBannerStateRequestKey"
const val HOME_BLOCKING_BANNER_STATE_VALUE = "homeBlockingBannerStateValue"

/**
 * Key pair a child uses to report whether the heat map failed to load.
 */
const val HOME_WITH_HEAT_MAP_LOAD_ERROR = "HomeWithHeatMapLoadError"
const val HOME_WITH_HEAT_MAP_LOAD_ERROR_VALUE = "HomeWithHeatMapLoadErrorValue"

const val HOME_WITH_HEAT_MAP_FRAGMENT_TAG = "HomeWithHeatMapFragment"
/**
 * Starting half-expanded ratio of the sheet, and the fallback when a ratio result carries no
 * value.
 */
const val BOTTOM_SHEET_HALF_EXPAND_RATIO   = 0.3f
private const val TAG = "HomeWithHeatMapFragment"

class HomeWithHeatMapFragment : CheckTripLocationFragment<FragmentHomeWithHeatMapBinding>(), IHomeWithHeatMapView {
    /**
     * Set by inject(); handleConnectivityResult checks isInitialized before using it.
     */
    internal lateinit var presenter: HomeWithHeatMapPresenter
    /**
     * Assigned in initializeBottomSheet; the marker and ratio handlers use it, so setupView
     * registers their listeners after that call.
     */
    private lateinit var homeScreenBottomSheet: HandleDraggableBottomSheetBehaviour<FrameLayout>

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    companion object {
        const val NOTIFICATION_DATA_EXTRA = "notificationDataExtra"

        /**
         * The notification, which may be null, travels as a Parcelable argument; setupView reads
         * it back and forwards it to the child fragments.
         */
        fun getFragmentInstance(notification: Notification? = null) =
            HomeWithHeatMapFragment().withArgs {
                putParcelable(NOTIFICATION_DATA_EXTRA, notification)
            }
    }

    /**
     * The attachToParent argument is ignored, and false is always passed.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentHomeWithHeatMapBinding.inflate(inflater, parent, false)


    @SuppressLint("ClickableViewAccessibility")
    private fun initializeBottomSheet() {
        // The cast throws if the layout's behavior is not a HandleDraggableBottomSheetBehaviour.
        homeScreenBottomSheet = BottomSheetBehavior.from(binding.bottomSheetHomeWithMap.homeScreenBottomSheet) as HandleDraggableBottomSheetBehaviour<FrameLayout>
        with(homeScreenBottomSheet) {
            setDraggableView(WeakReference(binding.bottomSheetHomeWithMap.swipeHandleContainer))
            isHideable = false
            // Material's half-expanded state applies only when isFitToContents is off. With these
            // settings the sheet opens at 0.3 of the height and cannot be hidden.
            isFitToContents = false
            halfExpandedRatio = BOTTOM_SHEET_HALF_EXPAND_RATIO
            state = BottomSheetBehavior.STATE_HALF_EXPANDED

            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // The raw state int goes to the presenter, which relays it to the child fragments.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    logger.printLog("HomeWithHeatMapFragment", "onStateChanged $newState")
                    presenter.onBottomSheetStateChanged(newState)
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Slide offsets let the presenter hide or restore the map buttons.
                    presenter.onSlideEvent(slideOffset)
                }
            })
        }
    }

    override fun lowerBottomSheetIfNotAlready() {
        // Collapsed and hidden sheets stay where they are; any other state, expanded included,
        // drops to half-expanded.
        if (homeScreenBottomSheet.state != BottomSheetBehavior.STATE_COLLAPSED && homeScreenBottomSheet.state != BottomSheetBehavior.STATE_HIDDEN) {
            homeScreenBottomSheet.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        uiAnalyticsManager.homeWithHeatmapOpen()
        this.initializeBottomSheet()
        // Without arguments, no notification result is posted.
        arguments?.let {

            // API 33 and up use the typed getter; older versions cast, so a value of another type
            // becomes null.
            val notification: Notification? = if (SDK_INT >= TIRAMISU) {
                it.getParcelable(NOTIFICATION_DATA_EXTRA, Notification::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(NOTIFICATION_DATA_EXTRA) as? Notification
            }

            // Posted even when null, so the children always receive a value.
            this.sendNotificationPayload(notification)
        }
        setMapFragmentResultListener()
        setupClickEvents()
        setBottomSheetDisplayRatioListener()
        setTierZeroBannerForBusinessClosedListener()
        setLocationStateResultListener()
        setConnectivityFragmentResultListener()
        setHomeEventFragmentResultListener()
        setupBoosterOfferEnabledListener()
        presenter.initialize()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * The child manager holds a result until a started listener takes it; a second result for the
     * same key before then replaces the first.
     */
    private fun sendNotificationPayload(notification: Notification?) {
        childFragmentManager.setFragmentResult(
            HOME_NOTIFICATION_DATA_REQUEST_KEY,
            bundleOf(HOME_NOTIFICATION_DATA_VALUE to notification)
        )
    }

    override fun sendBlockingBannerState(state: HomeState) {
        childFragmentManager.setFragmentResult(
            HOME_BLOCKING_BANNER_STATE_REQUEST_KEY,
            bundleOf(HOME_BLOCKING_BANNER_STATE_VALUE to state)
        )
    }

    override fun sendBottomSheetEvent(behavior: Int) {
        childFragmentManager.setFragmentResult(
            HOME_BOTTOM_SHEET_BEHAVIOR_REQUEST_KEY,
            bundleOf(HOME_BOTTOM_SHEET_BEHAVIOR_VALUE to behavior)
        )
    }

    /**
     * The fragment listens for this key on the parent manager but posts it on the child manager,
     * so relaying an event does not loop back.
     */
    override fun sendHomeClickEvent(event: HomeScreenEvents) {
        childFragmentManager.setFragmentResult(
            HOME_EVENT_DATA_REQUEST_KEY,
            bundleOf(HOME_EVENT_DATA_VALUE to event)
        )
    }

    /**
     * The store selection key is written as a literal; handleStoreSelectedResult reads its value
     * key.
     */
    private fun setMapFragmentResultListener() {
        childFragmentManager.setFragmentResultListener("storeSelectedDataRequestKey", this) { requestKey, bundle ->
            handleStoreSelectedResult(requestKey, bundle)
        }
        childFragmentManager.setFragmentResultListener(HOME_WITH_HEAT_MAP_LOAD_ERROR, this) { requestKey, bundle ->
            handleHeatMapLoadResult(requestKey, bundle)
        }
    }

    private fun setTierZeroBannerForBusinessClosedListener() {
        childFragmentManager.setFragmentResultListener(TIER_ZERO_BANNER_BUSINESS_CLOSED_KEY, this) { requestKey, bundle ->
            handleBusinessClosedResult(requestKey, bundle)
        }
    }

    private fun setLocationStateResultListener() {
        childFragmentManager.setFragmentResultListener(BOTTOMSHEET_LOCATION_REQUEST_KEY, this) { requestKey, bundle ->
            handleLocationStateResult(requestKey, bundle)
        }
    }

    /**
     * Connectivity comes from the parent manager, unlike the other results, which come from
     * children.
     */
    private fun setConnectivityFragmentResultListener() {
        parentFragmentManager.setFragmentResultListener(HOME_CONNECTIVITY_DATA_REQUEST_KEY, this) { requestKey, bundle ->
            handleConnectivityResult(requestKey, bundle)
        }
    }

    private fun setHomeEventFragmentResultListener() {
        // This Fragment extension registers on parentFragmentManager, so these events come from
        // the parent side; the presenter then relays them down.
        setFragmentResultListener(
            HOME_EVENT_DATA_REQUEST_KEY
        ) { _: String, b: Bundle ->
            val event: HomeScreenEvents? = if (SDK_INT >= TIRAMISU) {
                b.getSerializable(HOME_EVENT_DATA_VALUE, HomeScreenEvents::class.java)
            } else {
                @Suppress("DEPRECATION")
                b.getSerializable(HOME_EVENT_DATA_VALUE) as? HomeScreenEvents
            }

            // A missing or mistyped value is ignored.
            event?.let {
                logger.printLog("HomeWithHeatMapFragment", "HomeWithHeatMapFragment HomeEvent: $event")
                presenter.onHomeEventReceived(event)
            }
        }
    }

    private fun setupBoosterOfferEnabledListener() {
        childFragmentManager.setFragmentResultListener(SPARK_NOW_UPDATE_REQUEST_KEY, this) { key, bundle ->
            handleBoosterOfferUpdateResult(key, bundle)
        }
    }

    private fun setupClickEvents() {
        binding.changeZoneButton.setOnClickListener {
            handleChangeZoneClick(it)
        }

        binding.myLocationIcon.clickWithDebounce {
            presenter.onMyLocationClicked()
        }

        binding.infoIcon.clickWithDebounce {
            presenter.onLegendClicked()
        }

        binding.busyHoursIcon.clickWithDebounce {
            presenter.onBusyHoursIconClicked()
        }
    }

    private fun setBottomSheetDisplayRatioListener() {
        childFragmentManager.setFragmentResultListener(BOTTOMSHEET_HALF_EXPAND_RATIO_REQUEST_KEY, this) { requestKey, bundle ->
            handleBottomSheetRatioResult(requestKey, bundle)
        }
    }

    private fun handleStoreSelectedResult(requestKey: String, bundle: Bundle) {
        // A present store collapses the sheet and shows the store card; a missing or mistyped
        // value counts as unselecting the marker.
        val storeDataValue: StoreWithOfferDetail? = if (SDK_INT >= TIRAMISU) {
            bundle.getParcelable("storeSelectedDataValue", StoreWithOfferDetail::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("storeSelectedDataValue") as? StoreWithOfferDetail
        }

        storeDataValue?.let {
            logger.printLog("HomeWithHeatMapFragment", "Marker selected")
            homeScreenBottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
            presenter.onMarkerSelected(storeDataValue)
        } ?: run {
            logger.printLog("HomeWithHeatMapFragment", "Marker unselected")
            presenter.onMarkerUnselected()
        }
    }

    // Passes the child's booster offer update on to the parent.
    private fun handleBoosterOfferUpdateResult(requestKey: String, bundle: Bundle) {
        parentFragmentManager.setFragmentResult(SPARK_NOW_UPDATE_REQUEST_KEY, bundle)
    }

    private fun handleConnectivityResult(requestKey: String, bundle: Bundle) {
        // A missing flag reads as offline. The banner's visibility and message are passed along so
        // the presenter can tell whether the visible banner is the no-internet one, since the
        // business-closed banner uses the same view.
        val hasConnectivity = bundle.getBoolean(HOME_CONNECTIVITY_DATA_REQUEST_VALUE, false)

        if (this::presenter.isInitialized) {
            logger.printLog("HomeWithHeatMapFragment", "setFragmentResultListener hasConnectivity = $hasConnectivity")
            presenter.onConnectivityChange(
                hasConnectivity,
                binding.tierZeroErrors.visibility == View.VISIBLE,
                binding.tierZeroErrors.message
            )
        }
    }

    private fun handleBottomSheetRatioResult(requestKey: String, bundle: Bundle) {
        // Falls back to 0.3 when the bundle lacks a value; the presenter reads the new ratio
        // through bottomSheetExpandedRatio for its slide threshold.
        val ratio =
            bundle.getFloat(BOTTOMSHEET_HALF_EXPAND_RATIO_VALUE, BOTTOM_SHEET_HALF_EXPAND_RATIO)
        logger.printLog("HomeWithHeatMapFragment", "Half Expand Ratio $ratio")
        homeScreenBottomSheet.halfExpandedRatio = ratio
    }

    private fun handleHeatMapLoadResult(requestKey: String, bundle: Bundle) {
        // A missing value reads as loaded.
        val hasError = bundle.getBoolean(HOME_WITH_HEAT_MAP_LOAD_ERROR_VALUE, false)
        presenter.onHeatMapLoad(hasError)
    }

    private fun handleBusinessClosedResult(requestKey: String, bundle: Bundle) {
        val isVisible = bundle.getBoolean(TIER_ZERO_BANNER_BUSINESS_CLOSED_VALUE, false)
        setTierZeroForAllBusinessClosed(isVisible)
    }

    private fun handleLocationStateResult(requestKey: String, bundle: Bundle) {
        // A missing value is ignored; the presenter matches the string against the location-off
        // and permission request types.
        bundle.getString(BOTTOMSHEET_LOCATION_VALUE)?.let {
            presenter.onLocationSettingRequest(it)
        }
    }

    private fun handleChangeZoneClick(v: View) {
        presenter.onChangeZoneClicked()
    }

    override fun showChangeZoneButton() {
        binding.changeZoneButton.visible()
    }

    override fun hideChangeZoneButton() {
        binding.changeZoneButton.gone()
    }

    override fun showInfoAndCurrentLocationButton() {
        binding.infoIcon.visible()
        binding.myLocationIcon.visible()
    }

    override fun showBusyHoursButton() {
        binding.busyHoursIcon.visible()
    }

    override fun hideMapActionButtons() {
        binding.infoIcon.gone()
        binding.changeZoneButton.gone()
        binding.myLocationIcon.gone()
        binding.busyHoursIcon.gone()
    }

    override fun showStoreInfo(storeInfo: StoreWithOfferDetail) {
        with(binding.storeLocationInfo) {
            // The logo loads only when both the markings and their URL are present; the navigate
            // button is rebound on every call with this store's coordinates.
            storeInfo.markings?.let {
                it.logoURL?.let { logoUrl ->
                    logoStore.loadUrl(logoUrl)
                }
            }
            tvStoreName.text = storeInfo.storeName
            tvStoreAddress.text = storeInfo.sortAddress()
            btnNavigateToStore.clickWithDebounce {
                presenter.onNavigateToStoreClicked(storeInfo.latitude, storeInfo.longitude)
            }
            root.visible()
        }
    }

    override fun hideStoreInfo() {
        binding.storeLocationInfo.root.gone()
    }


    override fun navigateToStore(latitude: Double, longitude: Double) {
        // Opens the location only when a maps app is installed; otherwise a snackbar shows.
        isMapAvailable {
            mapManager.openLocation(
                null,
                LatLng(latitude, longitude),
                false
            )
        }
    }

    override fun setNetworkViewVisibilityChange(hasConnectivity: Boolean) {
        // The message and icon are set even when hiding, so the banner keeps the no-internet text
        // until the business-closed banner sets its own.
        binding.tierZeroErrors.setMessage(R.string.text_no_internet_connection)
        binding.tierZeroErrors.setIcon(R.drawable.ic_no_internet_connection)
        binding.tierZeroErrors.visibility = if (!hasConnectivity) View.VISIBLE else View.GONE
    }

    override val bottomSheetExpandedRatio: Float
        get() = homeScreenBottomSheet.halfExpandedRatio

    override fun navigateToOfferForecast() {
        // Nothing happens while the fragment has no context; the analytics event is logged before
        // the activity starts.
        context?.let {
            uiAnalyticsManager.driverBusyHourTappedFromHeatMap()
            val intent = OfferForecastActivity.createInstance(it)
            startActivity(intent)
        }
    }

    override fun turnOnLocationSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        startActivity(intent)
    }

    private fun setTierZeroForAllBusinessClosed(visibility: Boolean) {
        // Shares the tierZeroErrors view with the no-internet banner; whichever sets it last
        // decides its content.
        binding.tierZeroErrors.setMessage(R.string.text_all_businesses_are_closed)
        binding.tierZeroErrors.setIcon(R.drawable.ic_business_closed)
        binding.tierZeroErrors.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    override fun allowLocationPermission() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Opens this app's own settings page, where location permission can be granted.
        intent.data = Uri.fromParts(
            "package",
            requireActivity().packageName, null
        )
        startActivity(intent)
    }

    private fun isMapAvailable(success: () -> Unit) {
        if (mapManager.hasMapsAppInstalled()) {
            success()
        } else {
            showSnackBar(
                binding.root,
                getString(
                    R.string.navigation_map_not_available_error
                )
            )
        }
    }
}
