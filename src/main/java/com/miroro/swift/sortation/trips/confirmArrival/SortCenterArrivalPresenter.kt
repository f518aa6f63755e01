/*
 * Loads the current sortation trip when the view attaches, fills the arrival screen according to
 * the trip type, and sends the arrival confirmation. Each interactor stream runs through
 * applySchedulers, shows the progress bar on subscribe, hides it in doFinally, and is tied to the
 * view lifecycle by autoDispose. handleSuccess stores the loaded trip, and the confirm and
 * navigation methods read it later, so they need one successful load first. DDU_SC trips take the
 * sort center delivery path, while other types use the pickup location.
 */
package com.miroro.swift.sortation.trips.confirmArrival

import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.NetworkUtils
import com.miroro.swift.sortation.model.DefaultNavComponentInfo
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.model.TripType

class SortCenterArrivalPresenter(
    private val interactor: SortCenterArrivalInteractor,
    private val networkUtils: NetworkUtils
) : LifecyclePresenter<ISortCenterArrivalView>() {

    /**
     * Assigned only in handleSuccess, so reading it before a load succeeds throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var trip : SortationTrip

    override fun attachView(view: ISortCenterArrivalView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        // Each attach starts a load without forcing a refresh.
        loadTrip(false)
    }

    fun loadTrip(forceRefresh: Boolean) {
        interactor.loadTrip(forceRefresh)
            .applySchedulers()
            .doOnSubscribe{ view?.showProgressBar() }
            .doFinally { view?.hideRefresh(); view?.hideProgressBar() }
            .subscribe(
                {
                    handleSuccess(it)
                },
                {
                    // On failure the stored trip is left unchanged, which means it is still
                    // uninitialized if the first load fails.
                    view?.showErrorSnackBar()
                    LogMessagesUtil.printErrorLog("SortCenterArrivalPresenter", it, "Error on load current trip")
                }).autoDispose()
    }

    private fun handleSuccess(trip: SortationTrip) {
        // show title based on trip type
        showTitleOnTripType(trip.type)

        // show the info related to the current trip
        this.trip = trip
        // These helpers read the field, so they must run after the assignment above, while the
        // title is set from the parameter.
        showLabelForTripType()
        showTripInfoBasedOnType()

        checkIfNeedToShowDoorNumber()
    }

    private fun checkIfNeedToShowDoorNumber() {
        // When DateUtils reports the current time is before displayShiftStart using the 120
        // argument, a default message replaces the loading dock number.
        if(isCurrentTimeBeforePickup()){
            view?.showDefaultDoorInfoMsg()
        }else{
            view?.setDoorNoInfo(trip.pickupLocation.loadingDockNumber)
        }
    }

    private fun isCurrentTimeBeforePickup(): Boolean {
       return DateUtils.isCurrentTimeBefore(trip.displayShiftStart, 120)
    }

    private fun showLabelForTripType() {
        when(trip.type) {
            TripType.XD_DDU -> view?.showCrossDockLabel()
            TripType.DDU_SC -> view?.showSortCenterDeliveryLabel()
            else -> view?.showSortCenterLabel()
        }
    }

    private fun showTitleOnTripType(tripType: TripType) {
        if(tripType == TripType.DDU_SC){
            view?.setScreenTitle(R.string.title_deliver)
        }else{
            view?.setScreenTitle(R.string.pickup)
        }
    }

    private fun showTripInfoBasedOnType() {
        if(trip.type == TripType.DDU_SC) {
            // firstOrNull passes null when the trip has no delivery tasks, so the view must accept
            // null.
            view?.showTripInfoForPickup(trip.deliveryTasks.firstOrNull())
        } else {
            view?.showTripInformation(trip)
        }
    }

    private fun confirmArrival() {
        // The offline branch returns before subscribing, so no progress bar is shown and no
        // request is sent.
        if (!networkUtils.isInternetConnected()) {
            view?.showErrorSnackBar()
            return
        }

        interactor.confirmArrival(trip)
            .applySchedulers()
            .doOnSubscribe{ view?.showProgressBar() }
            .doFinally{ view?.hideProgressBar() }
            .subscribe (
                {
                    handleProceedClick()
                },
                {
                    LogMessagesUtil.printErrorLog("SortCenterArrivalPresenter", it, "Error on confirm arrival")
                    view?.showErrorSnackBar()
                    // The confirm button is reset only on failure; on success the flow moves on
                    // through handleProceedClick.
                    view?.resetConfirmArrivalBtn()
                }
            ).autoDispose()
    }

    private fun confirmArrivalAtSortCenter() {
        if (!networkUtils.isInternetConnected()) {
            view?.showErrorSnackBar()
            return
        }

        // Same flow as confirmArrival, but DDU_SC trips call the interactor's sort center pickup
        // variant.
        interactor.confirmArrivalAtSortCenterForPickup(trip)
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe(
                {
                    handleProceedClick()
                },
                {
                    LogMessagesUtil.printErrorLog("SortCenterArrivalPresenter", it, "Error on confirm arrival")
                    view?.showErrorSnackBar()
                    view?.resetConfirmArrivalBtn()
                }
            ).autoDispose()
    }

    /**
     * Chooses the next screen from the trip type; any type not listed falls through to
     * proceedToNextStep.
     */
    private fun handleProceedClick() = when(trip.type) {
        TripType.XD_DDU -> view?.showScanLoadInstructions()
        TripType.DDU_SC -> view?.navigateToScanAndDeliver()
        TripType.SC_XD -> view?.showCheckoutInstructions()
        else -> view?.proceedToNextStep()
    }

    fun confirmArrivalAtStoreOrSortCenter() {
        // Public entry from the view; it reads trip, so it needs a completed load.
        if(trip.type == TripType.DDU_SC) {
            confirmArrivalAtSortCenter()
        } else {
            confirmArrival()
        }
    }

    fun getDefaultNavApp(): DefaultNavComponentInfo? {
        return interactor.getDefaultNavInfo()
    }

    /**
     * Branches on isDDUSCTrip rather than on type; if there is no first delivery task or no
     * drop-off location, nothing is opened.
     */
    fun onNavigationTapped() = if(trip.isDDUSCTrip){
        val sortLocation = trip.deliveryTasks.firstOrNull()?.dropOffLocation

        sortLocation?.let {
            view?.openSortCenterAddress(it.fullAddress(), it.coordinates())
        }
    }else {
        // Passes the pickup location's full address and coordinates.
        view?.openSortCenterAddress(trip.pickupLocation.fullAddress(), trip.pickupLocation.coordinates())
    }
}
