/*
 * Runs a bottom sheet where the driver picks a parking bay number from a radio list and submits
 * it. The two initialize overloads choose the flow. One takes trip and stop ids, marks the
 * chaining flow and fetches the bay list through the chain interactor; the other receives a ready
 * list plus a caller source and store id. Both build list items that share
 * notifyDataChangedObserver, then subscribe to it so each emitted position becomes the selection.
 * onOkClicked submits the selected bay through the interactor matching the flow, and on success
 * hands the spot number to the view and dismisses the sheet.
 */
package com.miroro.sparkdriver.features.parkingBayNumber

import androidx.recyclerview.widget.RecyclerView

import com.miroro.sparkdriver.chaining.shared.parkingBay.ParkingBayInteractor
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.trip.ParkingBayNumber

import io.reactivex.subjects.PublishSubject

class ParkingNumberPresenter(private val interactor: ParkingNumberInteractor, private val chainInteractor: ParkingBayInteractor) : LifecyclePresenter<IParkingBayNumberView>() {

    /**
     * The primary constructor's initializers run first, so the subject passed here replaces the
     * one created by default.
     */
    constructor(interactor: ParkingNumberInteractor, notifyDataChangedObserver: PublishSubject<Int>, chainInteractor: ParkingBayInteractor): this(interactor, chainInteractor) {
        this.notifyDataChangedObserver = notifyDataChangedObserver
    }

    private lateinit var tripId: String
    private lateinit var stopId: String
    private lateinit var storeId: String
    /**
     * Only the chaining initialize sets this, and it decides which submit path onOkClicked takes.
     * Each path reads only the lateinit fields its own initialize assigns: stopId for chaining,
     * storeId and source otherwise.
     */
    private var isChainingFlow = false
    private var selectedSpotNumber: String? = null
    private lateinit var source: ParkingBayNumberCallerSource
    private var notifyDataChangedObserver = PublishSubject.create<Int>()

    /**
     * RecyclerView.NO_POSITION (-1) means nothing is selected, and OK then shows a selection error
     * instead of submitting.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Holds the list last shown, in the same order as the list items, so selectedPosition indexes
     * straight into it.
     */
    private val parkingBayNumberList = arrayListOf<ParkingBayNumber>()

    /**
     * Initializes the parking bay info for the chaining flow.
     * If the trip id or stop id is missing, the bottom sheet is dismissed.
     * */
    fun initialize(tripId: String?, stopId: String?, selectedSpotNumber: String?) {
        if (tripId != null && stopId != null){
            isChainingFlow = true
            this.tripId = tripId
            this.stopId = stopId
            this.selectedSpotNumber = selectedSpotNumber

            // The list appears only when this fetch succeeds. On error the failure is only logged,
            // and the progress bar is hidden by doFinally.
            fetchChainParkingBayInfo(tripId, stopId)
        } else {
            logger.printErrorLog(TAG, message = "Missing necessary params- stopId = $stopId, tripId = $tripId")
            view?.dismissBottomSheet()
        }
    }

    fun initialize(tripId: String, parkingList: List<ParkingBayNumber>, sourceScreen: ParkingBayNumberCallerSource, storeId: String) {
        this.tripId = tripId
        this.source = sourceScreen
        this.storeId = storeId

        // selectedSpotNumber is set only by the chaining initialize, so this path restores no
        // earlier spot from it.
        view?.updateBottomSheet(modelToViewConverter(parkingList))

        setupNotifyDataChangedEvent()
    }

    private fun fetchChainParkingBayInfo(tripId: String, stopId: String) {
        chainInteractor.fetchParkingBayInfo(tripId, stopId)
            .applySchedulers()
            .doOnSubscribe { view?.progressBarVisibility(true) }
            .doFinally { view?.progressBarVisibility(false)}
            .subscribe({
                handleChainParkingInfoFetchSuccess(it.parkingBayInfo)
            }, {
                logger.printErrorLog(TAG, it, "Error fetching parking bay info")
            }).autoDispose()
    }

    private fun handleChainParkingInfoFetchSuccess(parkingNumberList: List<ParkingBayNumber>){
        view?.updateBottomSheet(modelToViewConverter(parkingNumberList))
        setupNotifyDataChangedEvent()
    }

    /**
     * Stores the emitted row index, enables OK, and asks the view to refresh the rows so the radio
     * states redraw.
     */
    private fun handleRadioDataChangedEvent(position: Int) {
        saveSelectedPosition(position)
        view?.enableOKButton()
        view?.onNotifyItemChanged()
    }

    private fun handleSubmitSuccess(number: ParkingBayNumber){
        view?.setSelectedParkingSpot(number.spotNumber)
        view?.dismissBottomSheet()
    }

    private fun modelToViewConverter(parkingNumberList: List<ParkingBayNumber>): List<ParkingBayNumberListItem> {
        parkingBayNumberList.clear()
        parkingBayNumberList.addAll(parkingNumberList)

        // Runs after the list is replaced, so the restored index refers to the new list.
        setPreviousSavedPosition()

        val radioButtonGroupList = arrayListOf<ParkingBayNumberListItem>()

        parkingBayNumberList.forEach {
            val radioButtonGroupView = ParkingBayNumberListItem(it, notifyDataChangedObserver, presenter = this)

            radioButtonGroupList.add(radioButtonGroupView)
        }

        return radioButtonGroupList
    }

    // Restores the selection from the previously chosen spot number, if any
    private fun setPreviousSavedPosition(){
        selectedSpotNumber?.let { previousSpotNumber ->
              parkingBayNumberList.indexOfFirst { it.spotNumber == previousSpotNumber }.apply {
                  selectedPosition = this
              }
        }
    }

    private fun setupNotifyDataChangedEvent() {
        notifyDataChangedObserver
            .subscribe({
                handleRadioDataChangedEvent(it)
            }, {
                logger.printErrorLog(TAG, it, "Error on notify data changed event")
            }).autoDispose()
    }

    private fun submitChainParkingBayInfo(parkingBayNumber: ParkingBayNumber) {
        // Arguments go in the order bay id, stop id, trip id.
        chainInteractor.submitChainParkingBayInfo(parkingBayNumber.id, stopId, tripId)
            .applySchedulers()
            .doOnSubscribe { view?.progressBarVisibility(true) }
            .doFinally { view?.progressBarVisibility(false)}
            .subscribe({
                handleSubmitSuccess(parkingBayNumber)
            }, {
                // On failure the sheet stays open and the selection is kept, so OK can be pressed
                // again.
                view?.showErrorTryAgain()
            })
            .autoDispose()
    }

    private fun submitParkingBayNumber(parkingBayNumber: ParkingBayNumber){
        interactor.saveParkingBayNumber(tripId, storeId, parkingBayNumber, source)
            .applySchedulers()
            .doOnSubscribe { view?.progressBarVisibility(true) }
            .doFinally { view?.progressBarVisibility(false)}
            .subscribe({
                handleSubmitSuccess(parkingBayNumber)
            }, {
                view?.showErrorTryAgain()
            })
            .autoDispose()
    }

    fun getLastSelectedPosition(): Int = selectedPosition

    fun onCancelClicked() {
        view?.dismissBottomSheet()
    }

    fun onOkClicked() {
        // This guard keeps the -1 index from reaching the list lookup.
        if(selectedPosition != RecyclerView.NO_POSITION) {
            val selectedParkingNumber = parkingBayNumberList[selectedPosition]
            if (isChainingFlow){
                submitChainParkingBayInfo(selectedParkingNumber)
            } else {
                submitParkingBayNumber(selectedParkingNumber)
            }
        } else view?.showErrorSelectingParking()
    }

    /**
     * Only stores the index. Unlike an emitted radio event, it neither enables OK nor refreshes
     * the rows.
     */
    fun saveSelectedPosition(index: Int) {
        selectedPosition = index
    }

    companion object {
        private const val TAG = "ParkingNumberPresenter"
    }
}
