/*
 * Declares the pickup screen's view contract by merging eight other view interfaces with methods
 * for listing orders, returns, reassigned items, pick status and the parking bay selector. A
 * caller drives the screen by calling the add, set and show methods with data. It learns of user
 * actions through RxJava Subjects it hands in, so events can flow back to whoever holds each
 * Subject.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup

import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripPickReadyStatus
import com.miroro.sparkdriver.features.ILocationAskView
import com.miroro.sparkdriver.features.IProgressView
import com.miroro.sparkdriver.features.home.IRestrictedItemsView
import com.miroro.sparkdriver.features.trips.IOrderLinesDetailsView
import com.miroro.sparkdriver.features.trips.deliveryProgress.IContactCustomerView
import com.miroro.sparkdriver.features.trips.parkingBayNumber.view.IParkingBayMainView
import com.miroro.sparkdriver.features.trips.pickupSpot.InstructionType
import com.miroro.sparkdriver.features.trips.tripDetails.home.IConfirmCancelTripView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject

interface IOrdersToPickupView : ILocationAskView, IOrderLinesDetailsView, IParkingBayMainView,
    IProgressView, IRestrictedItemsView, IContactCustomerView, IConfirmCancelTripView, IDriverCodeView {

    fun enableButtonsForReturn()

    fun showReturnPickupInstruction()

    fun addReturnBarcodeInstruction(returnPickupInstructionClickObserver: Subject<Unit>)

    /**
     * alcoholLicenceInfoClickObserver may be null, unlike the other Subject here, and both Boolean
     * flags are given per item, so each added task can differ.
     */
    fun addOrderToPickupItem(
        task: Task,
        itemsLabelClickObserver: Subject<Task>,
        showOrderline: Boolean,
        alcoholLicenceInfoClickObserver: Subject<Unit>?,
        shouldShowHeavyOrderTags: Boolean,
        isColdChainAwarenessEnabled: Boolean
    )

    fun clearReturnedTasks()

    fun removeToolbarIndicator()

    fun navigateToScanningAtPickup(trip: Trip)

    fun setTitleWithBackButtonHandling(displayTripId: String)

    fun setPageTitle(stringId: Int)

    fun showArrivalInstructionsButton()

    fun setButtonForScanning()

    fun goToDeliveryProgress()

    fun showError()

    fun showArrivalInstructions(instructionType: InstructionType)

    fun addCustomerNote(pickupNotes: String)

    fun hideCallAssociateButton()

    fun showCallAssociateButton()

    fun callAssociate(storePhoneNumber: String)

    fun addReassignedItem(task: Task, storeName: String)

    fun showLoadingProcessBottomSheet(trip: Trip)

    fun showPickUpTimeBottomSheet(trip: Trip)

    /**
     * The CompositeDisposable is nullable, so an implementation has to cope with having no
     * container for subscriptions it creates; lastUpdateTimestamp is a Long, the same type
     * PickStatusInteractor.getLastFetchedPickReadyStatusTimeStamp returns.
     */
    fun addPickStatusWithUpdatedTime(
        trip: Trip,
        lastUpdateTimestamp: Long,
        showStatusViewDescription: Boolean,
        itemClickObserver: Subject<Int>,
        compositeSubscription: CompositeDisposable?
    )

    fun addPickStatus(trip: Trip, itemClickObserver: Subject<Int>)

    /**
     * Takes an Int position rather than a Trip, so the caller has to know where each pick-status
     * item sits; reloadPickStatus takes the same kind of position.
     */
    fun updatePickStatusItemView(
        position: Int,
        lastUpdateTimestamp: Long,
        pickReadyStatus: TripPickReadyStatus,
        shouldShowDescription: Boolean
    )

    fun reloadPickStatus(position: Int)

    fun setSwipeBtmSheetTitle(stringResource: Int)

    fun setSwipeButtonTitle(pickUpOrdersAmount: Int)

    fun addParkBaySelector(spotNumber: String, itemClickObserver: Subject<Unit>)

    fun showDriverPinAlreadyEnteredBottomSheet()
}
