/*
 * Drives a zone map screen. Once the map is marked loaded, it reloads the zone's stores on a
 * repeating timer and places one marker per heat-map entry; when the feature flag allows, it also
 * fetches busy-hour order volume. Interactor streams feed success and error handlers, which cache
 * the responses in deliveryStore and busyHourResponse and then update the view. Marker clicks are
 * matched back to start points through the entryIndex written while drawing, so heat-map entries
 * and start points are paired by list position. initialize must set the map-loaded flag before it
 * starts the timer, and pausing clears the timer subscription.
 */
package com.miroro.sparkdriver.features.myZone

import com.google.android.gms.maps.model.Marker
import com.miroro.sparkdriver.analytics.MyZoneAnalyticsManager
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.MapsSdkInteractor
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.availability.busyHour.BusyHoursResponse
import com.miroro.sparkdriver.data.model.myzone.DeliveryStore
import com.miroro.sparkdriver.data.model.myzone.HeatMapMarkerEntry
import com.miroro.sparkdriver.features.availability.busyHour.BusyHoursInteractor
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.sparkdriver.util.NetworkUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.internal.functions.Functions
import kotlin.collections.firstOrNull
import kotlin.collections.getOrNull
import java.util.concurrent.TimeUnit

open class MyZonePresenter (
    private val myZoneInteractor: MyZoneInteractor,
    private val busyHoursInteractor: BusyHoursInteractor,
    val featureFlagProvider: FeatureFlagProvider,
    private val networkUtils: NetworkUtils,
    private val mapsSdkInteractor: MapsSdkInteractor,
    private val analytics: MyZoneAnalyticsManager

) : LifecyclePresenter<IMyZoneView>(){

    /**
     * Latest store response, or null until the first successful load. Marker clicks and the
     * zone-change launch both read it.
     */
    var deliveryStore: DeliveryStore? = null
    /**
     * Starts as a no-op disposable so it is never null before the refresh timer replaces it.
     */
    private var disposable: Disposable = Disposables.fromAction(Functions.EMPTY_ACTION)
    /**
     * Holds the refresh timer subscription, so clearing it stops the periodic reload.
     */
    private var compositeSubscription: CompositeDisposable? = CompositeDisposable()
    /**
     * Gates the scheduled refresh. While it is false, getZonalStoresWithScheduleRefresh only logs.
     */
    private var isMapLoaded = false
    var launchSource : String? = null
    /**
     * Last successful busy-hours response. Day selection and map clicks fall back to the disabled
     * view while it is null.
     */
    private var busyHourResponse: BusyHoursResponse? = null
    /**
     * Marker that is currently zoomed in, kept so the next click can zoom it back out first.
     */
    var clickedStoreMarker: Marker? = null

    /**
     * When the flag is off, no request is made and the disabled busy-hours view is shown at once.
     */
    private fun checkIfBusyHoursEnabledAndDoApiCall() {
        if (featureFlagProvider.isBusyHoursEnabled) {
            autoDispose(
                applySchedulers(busyHoursInteractor.getBusyHoursOrderVolume())
                    .subscribe(
                        { t -> handleBusyHoursSuccess(t) },
                        { e -> handleBusyHoursError(e) }
                    )
            )
        } else  {
            showBusyHoursErrorView()
        }
    }
    /**
     * Error handler for the busy hours request
     * @param error Throwable
     */
    internal fun handleBusyHoursError(error: Throwable) {
        logger.printErrorLog(LOG_TAG,error)
        showBusyHoursErrorView()
    }

    /**
     * Success handler for the busy hours request
     * @param response BusyHoursResponse: It is the response from the Busy Hours API
     */
    internal fun handleBusyHoursSuccess(response: BusyHoursResponse) {
        busyHourResponse = response
        //Display bar chart
        view?.showBusyHoursBarChart(response.orderVolumeByDate)
        // The chart label starts at the first day's name. A null or empty list leaves the label
        // unchanged.
        response.orderVolumeByDate?.firstOrNull()?.let {
            view?.setDayNameForBusyTimeChart(DateUtils.getDayNameFromDate(it.date))
        }
        //Show busyHours view if it is already hidden
        view?.showBusyHoursViews()
    }

    /**
     * Error handler for the stores with offers request
     * @param error Throwable
     */
    internal fun handleStoreWithOffersForMyZoneError(error: Throwable) {
        logger.printErrorLog(LOG_TAG,error)
        //Show the error state of the stores map
        view?.showErrorForStoresMapView()
    }

    /**
     * Success handler for the stores with offers request
     * @param response DeliveryStore
     */
    internal fun handleStoreWithOffersForMyZoneSuccess(response: DeliveryStore) {
        logger.printLog(LOG_TAG,"handleStoreWithOffersForMyZoneSuccess")
        deliveryStore = response
        // Only the first start point supplies the zone name. A null or empty list is handled as a
        // map error, and no markers are drawn.
        val firstStartPoint = response.deliveryStartPoints?.firstOrNull()
        if (firstStartPoint != null) {
            view?.setZoneName(firstStartPoint.deliveryArea)
            view?.showBusyHoursViews()
            showMarkersOnMap()
            showZoneChangeBasedOnFeatureFlag()
        } else {
            //Show the error state of the stores map
            view?.showErrorForStoresMapView()
        }
    }


     fun onStarted() {
         logger.printLog(LOG_TAG,"onStarted")
     }

    //----Actions----//
    open fun initialize(launchSrc: String?) {
        logger.printLog(LOG_TAG,"initialize")
        // Must run before the refresh call below, otherwise the timer would never start and
        // nothing would load.
        onMapLoadCompleted()
        this.launchSource = launchSrc
        getZonalStoresWithScheduleRefresh()
        checkIfBusyHoursEnabledAndDoApiCall()
    }

    private fun showBusyHoursErrorView() {
        // The fallback labels the chart with today's day name, since there is no response to take
        // a date from.
        val currentDayInEpoch = DateUtils.getCurrentTimeEpoch()
        view?.setDayNameForBusyTimeChart(DateUtils.getDayNameFromDate(currentDayInEpoch))
        view?.showBusyHoursDisabledView()
    }

    fun onBusyHourDaySelection(selectedPosition: Int) {
        // getOrNull ignores positions out of range. For example, position 7 with seven entries
        // does nothing.
        busyHourResponse?.orderVolumeByDate?.getOrNull(selectedPosition)?.let{
            view?.setDayNameForBusyTimeChart(DateUtils.getDayNameFromDate(it.date))
        }
    }

    private fun showMarkersOnMap() {
        logger.printLog(LOG_TAG,"showMarkersOnMap")
        //Heat map marker creation
        if (deliveryStore?.heatMapMarkerEntryList.isNullOrEmpty()) {
            return
        }
        view?.resetGoogleMap()
        deliveryStore?.heatMapMarkerEntryList?.forEachIndexed { index, entry ->
            entry.entryIndex = index
            view?.prepareStoreWithOfferMarkerView(entry, index)
        }
        view?.animateCameraAndShowLatLngBounds()
        view?.setHeatMapLoadSuccess()
    }

    private fun showZoneChangeBasedOnFeatureFlag() {
        view?.zoneChangeInfoVisibility(featureFlagProvider.isZoneMigrationEnabled)
    }


    fun onStoreMarkerClick(storeMarker: Marker) {
        logger.printLog(LOG_TAG,"onStoreMarkerClick")
        (storeMarker.tag as? HeatMapMarkerEntry)?.let {
            deliveryStore?.deliveryStartPoints?.getOrNull(it.entryIndex)?.let { storeWithOfferDetail ->
                view?.setStoreDetails(storeWithOfferDetail)
                analytics.onStoreSelection(storeWithOfferDetail, launchSource.orEmpty())
            }
        }

        //To restore the original state of map
        clickedStoreMarker?.let {
            view?.zoomOutMarker(it)
        }
        //Zoom-In on the clicked store
        view?.zoomInMarker(storeMarker)
        clickedStoreMarker = storeMarker
    }

    fun getStoresWithOffersForZone() {
        logger.printLog(LOG_TAG,"getStoresWithOffersForZone")
        // When offline, storesLoadingCompleted is called without a matching storesLoadingStarted.
        // The next timer tick retries.
        if (networkUtils.isInternetConnected()) {
            autoDispose(
                applySchedulers(myZoneInteractor.storeWithOffersForZone)
                    .doOnSubscribe {
                        view?.progressBarVisibility(true)
                        storesLoadingStarted()
                    }
                    .doAfterTerminate {
                        view?.progressBarVisibility(false)
                        storesLoadingCompleted()
                    }
                    .subscribe({
                        handleStoreWithOffersForMyZoneSuccess(it)
                    }, {
                        handleStoreWithOffersForMyZoneError(it)
                    })
            )
        } else {
            storesLoadingCompleted()
            view?.showInternetErrorForStoresMapView()
        }
    }

    /**
     * Hooks that subclasses can override. They are empty here, and are called around each store
     * load.
     */
    open fun storesLoadingStarted() {}
    open fun storesLoadingCompleted() {}

    /**
     * Marks the Google map as loaded, which allows the scheduled stores refresh to start.
     */
    fun onMapLoadCompleted() {
        isMapLoaded = true
    }


    fun onViewPaused() {
        // clear disposes the timer but keeps the container usable, so a later schedule call can
        // add to it again.
        compositeSubscription?.clear()
    }

    fun getZonalStoresWithScheduleRefresh() {
        logger.printLog(LOG_TAG,"getStoresWithOffersForZone isMapLoaded: $isMapLoaded")
        if (isMapLoaded) {
            //Reload the stores right away and then every 5 minutes
            disposable = Observable.interval(0, 5, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        getStoresWithOffersForZone()
                    }
                )
            compositeSubscription?.add(disposable)
        } else {
            googleMapNotReadyError()
        }
    }

    fun googleMapNotReadyError() {
        logger.printLog(LOG_TAG,"Google map has not yet loaded")
    }

    open fun onZoneMigrationSuccess() {
        logger.printLog(LOG_TAG,"onZoneMigrationSuccess")
        // The clicked marker is dropped because resetGoogleMap clears the map it belonged to.
        clickedStoreMarker = null
        view?.resetGoogleMap()
        getStoresWithOffersForZone()
        checkIfBusyHoursEnabledAndDoApiCall()
    }

    open fun onMapClick() {
        logger.printLog(LOG_TAG,"onMapClick")
        // Restores the busy-hours panel if data was loaded; otherwise it shows the disabled view
        // with today's day name.
        busyHourResponse?.let {
            view?.showBusyHoursViews()
        } ?: showBusyHoursErrorView()
    }

     /**
      * The change-zone menu item is shown only when zone migration is enabled.
      */
     fun prepareMenu() = view?.setChangeMenuItemVisibility(featureFlagProvider.isZoneMigrationEnabled)

    fun launchZoneChangeScreenWithCurrentZone() {
        // Does nothing until a store response with at least one start point has been loaded.
        deliveryStore?.deliveryStartPoints?.firstOrNull()?.run {
            view?.launchZoneChangeScreen(this.deliveryArea)
            analytics.changeZoneTapped(this, launchSource.orEmpty())
        }
    }

    fun mapsSdkInitialized(renderer:String){
        logger.printLog(LOG_TAG,"mapsSdkInitialized renderer: $renderer")
        // Forwards the renderer name, tagged with the MY_ZONE source screen.
        mapsSdkInteractor.mapsSdkInitialized(SourceScreen.MY_ZONE, renderer)
    }

    companion object {
        internal const val LOG_TAG = "MyZonePresenter"
    }

}
