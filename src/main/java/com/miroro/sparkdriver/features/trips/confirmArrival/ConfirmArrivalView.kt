/*
 * Lists the calls the presenter makes on the confirm-arrival screen, and it adds
 * location-permission, arrival, customer-contact and mock-location contracts through its
 * super-interfaces. The methods set titles and headers, show the store address and pickup notes,
 * switch progress and error states, and move to the next step. A group of show and hide calls
 * switches between a plain pick-ready status, a status with an updated time, and their reload
 * buttons.
 */
package com.miroro.sparkdriver.features.trips.confirmArrival

import com.google.android.gms.maps.model.LatLng
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripPickReadyStatus
import com.miroro.sparkdriver.features.ILocationAskView
import com.miroro.sparkdriver.features.IMockLocationDetectionView
import com.miroro.sparkdriver.features.trips.deliveryProgress.IContactCustomerView
import com.miroro.sparkdriver.features.trips.pickupSpot.InstructionType

import io.reactivex.disposables.CompositeDisposable

/**
 * View contract for the confirm-arrival screen.
 */

interface ConfirmArrivalView : ILocationAskView, IArrivedAtLocationView, IContactCustomerView, IMockLocationDetectionView {

    fun setFragmentTitle(displayTripId: String?)
    fun setPickReadyStatus(pickReadyStatus: TripPickReadyStatus)
    /**
     * The flag says whether the store address, rather than the coordinates, is used for
     * navigation.
     */
    fun openStoreAddress(storeAddress: String, latLng: LatLng, isStoreAddressUsedForNavigation: Boolean)
    fun showPickupNotes(notes: String)
    fun setPageTitle(resId: Int)
    fun setupHeaderImage(imageUrl: String)
    fun setupHeaderTitle(titleResId: Int)
    fun setSwipeBtmSheetTitle(resId: Int)
    fun showError()
    fun showProgressBar()
    fun hideProgressBar()
    fun goToNextStep()
    fun showPickupInstructionsButton()
    fun showPickupInstructionsFragment(importantInstructionType : InstructionType)
    fun showTripPickReadyStatus(isStatusVisible: Boolean)
    fun showPickStatusWithUpdatedTimeReloadButton()
    fun hidePickStatusWithUpdatedTimeReloadButton()
    fun showPickStatusReloadButton()
    fun hidePickStatusReloadButton()
    fun showPickStatusWithUpdatedTime(isStatusWithUpdateTimeVisible: Boolean)

    /**
     * The caller passes its own CompositeDisposable, which may be null, so that any timer the view
     * starts can be disposed together with the caller's subscriptions.
     */
    fun updateLastPickStatusTimeStamp(pickReadyTimeStamp: Long, compositeSubscription: CompositeDisposable?)
    fun hidePickStatusWithUpdatedTime()
    fun setPickStatusWithUpdatedTime(pickReadyStatus: TripPickReadyStatus)
    fun showTripInformation(trip: Trip)

}
