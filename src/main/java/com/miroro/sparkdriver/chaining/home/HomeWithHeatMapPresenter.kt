/*
 * Decides which map buttons the home map shows, and relays taps and sheet changes to child
 * fragments through the view. Buttons show only when the fetched driver is active; change zone and
 * busy hours are further gated by feature flags. Sliding the sheet beyond the half-expanded ratio
 * plus 0.2 hides them. Connectivity updates set the banner, and a refresh is requested when the
 * connection returns while the no-internet banner is showing.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.myzone.StoreWithOfferDetail
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.util.NetworkUtils
import com.miroro.sparkdriver.wrapper.ResourceWrapper

private const val TAG = "HomeWithHeatMapPresenter"
/**
 * Margin above the half-expanded ratio: with 0.3, the buttons hide once the slide offset passes
 * 0.5.
 */
private const val EXTRA_BOTTOM_SHEET_PADDING_RATIO = 0.2f

class HomeWithHeatMapPresenter(private  val featureFlagProvider: FeatureFlagProvider,
    private val networkUtils: NetworkUtils,
    private val resourceWrapper: ResourceWrapper,
    private val driverInteractor: DriverInteractor) : LifecyclePresenter<IHomeWithHeatMapView>() {

    private fun checkIfBusyHoursEnabledShowBusyHours() {
        if (featureFlagProvider.isHomeBusyHourEnabled) {
            view?.showBusyHoursButton()
        }
    }

    /**
     * With no view, the threshold is just 0.2.
     */
    private fun getMaxExpandedRatio() : Float{
        return (view?.bottomSheetExpandedRatio ?: 0f) + EXTRA_BOTTOM_SHEET_PADDING_RATIO
    }

    fun onHomeEventReceived(homeScreenEvent: HomeScreenEvents) {
        logger.printLog(TAG, "onHomeEventReceived=${homeScreenEvent.name}")
        view?.sendHomeClickEvent(homeScreenEvent)
    }



    fun onMyLocationClicked() = view?.sendHomeClickEvent(HomeScreenEvents.MY_LOCATION)

    fun onLegendClicked() = view?.sendHomeClickEvent(HomeScreenEvents.LEGENDS)

    fun onChangeZoneClicked() = view?.sendHomeClickEvent(HomeScreenEvents.CHANGE_ZONE)

    fun onNavigateToStoreClicked(latitude: Double, longitude: Double) = view?.navigateToStore(latitude, longitude)

    fun onMarkerSelected(storeWithOfferDetail: StoreWithOfferDetail) {
        view?.showStoreInfo(storeWithOfferDetail)
    }

    fun onMarkerUnselected() = view?.hideStoreInfo()

    fun onSlideEvent(slideOffset: Float) {
        // Every slide event at or under the threshold starts a new driver fetch through
        // handleMapActionsForDriver.
        if(slideOffset > getMaxExpandedRatio()) {
            view?.hideMapActionButtons()
        } else {
            handleMapActionsForDriver()
        }
    }

    fun onBottomSheetStateChanged(newState: Int) = view?.sendBottomSheetEvent(newState)

    fun onLocationSettingRequest(requestType: String) {
        // Matching ignores case; any other request type does nothing.
        if(BOTTOMSHEET_LOCATION_OFF.equals(requestType, ignoreCase = true))
            view?.turnOnLocationSettings()
        else if(BOTTOMSHEET_LOCATION_PERMISSION.equals(requestType, ignoreCase = true))
            view?.allowLocationPermission()
    }

    fun onHeatMapLoad(isHeatMapLoadError: Boolean) {
        if(isHeatMapLoadError) {
            view?.hideMapActionButtons()
        } else {
            handleMapActionsForDriver()
        }
    }

    fun onResume() {
        view?.lowerBottomSheetIfNotAlready()
    }

    private fun handleZoneMigrationOptionVisibility() {
        if(featureFlagProvider.isZoneMigrationEnabled) {
            view?.showChangeZoneButton()
        } else {
            view?.hideChangeZoneButton()
        }
    }

    fun onBusyHoursIconClicked() = view?.navigateToOfferForecast()

    private fun handleMapActionsForDriver() {
        // Active drivers get the info and location buttons plus the flag-gated ones; the busy
        // hours button is only ever shown here, never hidden. Inactive drivers lose all map
        // buttons. A failed fetch is only logged and leaves the buttons as they are.
        autoDispose(
            applySchedulers(driverInteractor.getDriver(false)).subscribe(
                {
                    if (it.active) {
                        view?.showInfoAndCurrentLocationButton()
                        handleZoneMigrationOptionVisibility()
                        checkIfBusyHoursEnabledShowBusyHours()
                    } else {
                        view?.hideMapActionButtons()
                    }
                },
                { error -> logger.printErrorLog(TAG, error, "Error fetching driver") })
        )
    }

    fun initialize() {
        logger.printLog(TAG, "initialize")
        setupInternetConnectivityView()
    }

    private fun setupInternetConnectivityView() {
        val isInternetConnected = networkUtils.isInternetConnected()
        logger.printLog(TAG, "initialize isConnected:$isInternetConnected")
        view?.setNetworkViewVisibilityChange(isInternetConnected)
    }

    private fun isNoInternetBannerVisible(
        isTierZeroBannerVisible: Boolean,
        tierZeroMessage: CharSequence
    ): Boolean {
        // The text comparison is needed because the same banner also shows the business-closed
        // message.
        return isTierZeroBannerVisible && resourceWrapper.getString(R.string.text_no_internet_connection) == tierZeroMessage
    }

    fun onConnectivityChange(
        hasConnectivity: Boolean,
        isTierZeroBannerVisible: Boolean,
        tierZeroMessage: CharSequence
    ) {
        logger.printLog(TAG, "onConnectivityChange hasConnectivity=$hasConnectivity")

        view?.setNetworkViewVisibilityChange(hasConnectivity)

        // Example: back online while the no-internet banner shows updates the banner, then sends
        // REFRESH and CONNECTION_AVAILABLE. Back online while the business-closed banner shows
        // only updates the banner.
        if (hasConnectivity && isNoInternetBannerVisible(isTierZeroBannerVisible, tierZeroMessage)) {
            view?.sendBlockingBannerState(HomeState.REFRESH)
            view?.sendHomeClickEvent(HomeScreenEvents.CONNECTION_AVAILABLE)
        }
    }

}
