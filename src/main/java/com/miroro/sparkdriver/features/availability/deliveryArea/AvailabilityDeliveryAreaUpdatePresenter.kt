/*
 * Loads the user's delivery area and shows its stores on a Google map. Attaching a view starts the
 * load. A successful load caches the store list, area name and banner settings, renders the
 * zone-migration view, and only then asks the view to start the map. When the map loads, setupMap
 * reads that cached state to draw a circle per store and fit the camera around all of them.
 * saveDeliveryArea and onBackPressed send the same cached values back, so they reflect the most
 * recent successful load.
 */
package com.miroro.sparkdriver.features.availability.deliveryArea

import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.miroro.sparkdriver.analytics.AvailabilityAnalyticsManager
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.MapsSdkInteractor
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.common.manager.SparkLinkManager
import com.miroro.sparkdriver.data.model.availability.DeliveryArea
import com.miroro.sparkdriver.data.model.availability.WalmartStore
import com.miroro.sparkdriver.extensions.convertMilesToMeters
import com.miroro.sparkdriver.extensions.isNotWalmartStore
import com.miroro.sparkdriver.util.DistanceUtil
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.UiUtil
import java.util.ArrayList
import java.util.Locale

private const val TAG = "AvailabilityDeliveryAreaUpdatePresenter"

class AvailabilityDeliveryAreaUpdatePresenter(
    private val sparkLinkManager: SparkLinkManager,
    private val interactor: AvailabilityDeliveryAreaUpdateInteractor,
    private val availabilityAnalyticsManager: AvailabilityAnalyticsManager,
    private val featureFlagProvider: FeatureFlagProvider,
    private val mapsSdkInteractor: MapsSdkInteractor
) : LifecyclePresenter<IAvailabilityDeliveryAreaUpdateView>() {

    /**
     * Replaced on each successful load and read by both setupMap and saveDeliveryArea.
     */
    private var storeList: List<WalmartStore> = ArrayList()
    private var areaName = ""
    /**
     * This and bannerText come from the area's bannerDetails and keep their previous values when a
     * load has none.
     */
    private var bannerShowCount = 0
    private var bannerText = ""
    /**
     * Reset at the start of each setupMap pass, then set true if any store's tenant details are
     * flagged by isNotWalmartStore.
     */
    private var isNonWalmartTenantAvailable: Boolean = false

    override fun attachView(view: IAvailabilityDeliveryAreaUpdateView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        // Every attach fetches again, so re-attaching refreshes the cached state.
        getDeliveryArea()
    }

    fun faqTapped(title: String, url: String) {
        sparkLinkManager.openInAppLink(title, url)
    }

    fun onMapLoaded(googleMap: GoogleMap, color: Int, xdpi: Float) {
        setupMap(googleMap, color, xdpi)
        // Runs after setupMap, including when the store list was empty and an error was reported.
        view?.enableMenuItem()
    }

    fun getDeliveryArea() {
        interactor.getDeliveryArea()
            .applySchedulers()
            .doOnSubscribe { view?.progressBarVisibility(true) }
            .doFinally { view?.progressBarVisibility(false) }
            .subscribe({deliveryArea ->
                setStoreInformation(deliveryArea)

                //Render zone migration view before map  enable the zone migration CTA
                renderMigrateZoneView(deliveryArea.areaName)

                // The map is started only after setStoreInformation, so setupMap never reads state
                // from before this load.
                view?.startMapAsync()
            }, {
                LogMessagesUtil.printErrorLog(TAG, it)
                view?.onGetDeliveryAreaError()
            })
            .autoDispose()

    }

    private fun renderMigrateZoneView(delivery_area: String) {
        // The view is enabled only when the area name is non-empty and the flag is on; an empty
        // name gives false whatever the flag.
        view?.renderZoneMigrationView(delivery_area.isNotEmpty() && featureFlagProvider.isZoneMigrationEnabled)
    }

    fun saveDeliveryArea() {
        // Sends whatever the last successful load cached; before any load these are an empty name
        // and an empty list.
        interactor.updateDeliveryArea(areaName, storeList)
            .applySchedulers()
            .doOnSubscribe { view?.progressBarVisibility(true) }
            .doFinally { view?.progressBarVisibility(false) }
            .subscribe({
                view?.setUserDeliveryAreaSelection()
            }, {
                handleSaveDeliveryAreaError(it)
            })
            .autoDispose()
    }

    private fun handleSaveDeliveryAreaError(it: Throwable) {
        LogMessagesUtil.printErrorLog(TAG, it, "Error on saving delivery area")
        view?.onSaveDeliveryAreaError()
    }

    fun onBackPressed() {
        // An empty area name becomes null, so the view receives no selection rather than a blank
        // one.
        view?.setUserDeliveryAreaSelection(if (areaName.isEmpty()) null else areaName)
    }

    fun changeZoneClick() {
       view?.launchZoneChangeScreen(areaName)
    }

    fun onZoneMigrationResultSuccess(migratedZone: String) {
        // The refetch replaces the cached stores with the migrated zone's data; the snackbar does
        // not wait for it to finish.
        getDeliveryArea()
        view?.showZoneMigrationSuccessSnackBar(migratedZone)
    }

    private fun setStoreInformation(deliveryArea: DeliveryArea) {
        storeList = deliveryArea.stores
        areaName = deliveryArea.areaName
        deliveryArea.bannerDetails?.let {
            bannerText = it.text
            bannerShowCount = it.showCount
        }
    }

    private fun setupMap(googleMap: GoogleMap, color: Int, xdpi: Float) {
        // LatLngBounds.Builder.build throws when no point was included, so an empty list is
        // reported as an error instead of being drawn.
        if (storeList.isEmpty()) {
            LogMessagesUtil.printErrorLog(TAG, "Store list is empty")
            availabilityAnalyticsManager.noStoresAvailable(areaName)
            view?.onGetDeliveryAreaError()
        } else {
            // Both paddings are dp values converted using xdpi; the bottom one is 150 against 40
            // on the other sides.
            val mapPadding = UiUtil.convertDpToPx(MAP_PADDING, xdpi)
            val mapBottomPadding = UiUtil.convertDpToPx(MAP_BOTTOM_PADDING, xdpi)

            googleMap.setPadding(mapPadding, mapPadding, mapPadding, mapBottomPadding)

            val bounds = LatLngBounds.Builder()
            isNonWalmartTenantAvailable = false

            storeList.forEach { store ->
                val latLng = LatLng(store.latitude, store.longitude)
                val radiusInMeters = getRadiusAccordingToUOM(store)

                view?.drawMarker(store)

                try {
                    googleMap.addCircle(
                        CircleOptions().center(latLng).strokeWidth(0f).radius(radiusInMeters).fillColor(color)
                    )
                } catch (e: NullPointerException) {
                }

                // Including the southwest and northeast corners of each radius, not just the
                // center, makes the camera fit cover whole circles.
                bounds.include(DistanceUtil.getLatLngFromSouthwestCorner(latLng, radiusInMeters))

                bounds.include(DistanceUtil.getLatLngFromNortheastCorner(latLng, radiusInMeters))

                if(store.tenantDetails.isNotWalmartStore) {
                    isNonWalmartTenantAvailable = true
                }
            }

            // The banner keeps showing until the stored count reaches bannerShowCount. With a
            // showCount of 3, it shows at counts 0, 1 and 2, and each showing adds one.
            val bannerCount = interactor.bannerCount
//           Show banner only the  non-walmart stores available & banner condition is meet
            if (isNonWalmartTenantAvailable && bannerCount < bannerShowCount) {
               view?.showBanner(bannerText)
               updateBannerCount()
            }

            val newLatLngBounds = bounds.build()

            try {
                // The inset is 0 because the map padding set above already keeps the bounds clear
                // of the edges.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(newLatLngBounds, 0))
            } catch (e: NullPointerException) {
            }

            view?.showStoreCard(areaName, storeList.size)
        }
    }

    /**
     * A UOM equal to MILES in any letter case is converted to meters. Any other value, including
     * null, is taken as meters already. A null store gives 0.0.
     */
    private fun getRadiusAccordingToUOM(store: WalmartStore?): Double {
        store?.run {
            return if (radiusUOM?.uppercase(Locale.US) == MILES) {
                store.radius.convertMilesToMeters()
            } else {
                store.radius
            }
        }
        return 0.0
    }

    /**
     * Reads the current stored count and writes back that value plus one.
     */
    private fun updateBannerCount() = interactor.updateBannerCount(interactor.bannerCount + 1)

    /**
     * Calling for signal the Maps SDK has been initialized
     */
    fun mapsSdkInitialized(requestedMapsRenderer: String) {
        // Tags the call with the delivery-area screen so it is attributed to this screen.
        mapsSdkInteractor.mapsSdkInitialized(SourceScreen.DELIVERY_AREA, requestedMapsRenderer)
    }

    companion object {
        private const val MILES = "MILES"
        private const val MAP_PADDING = 40
        private const val MAP_BOTTOM_PADDING = 150
    }
}
