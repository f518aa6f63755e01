/*
 * Drives the pickup spot dialog for one InstructionType. initialize stores the type, sets the page
 * title and then loads the current trip. It shows the trip's image and the chosen instruction
 * text. The type decides the title, where the image comes from and whether return instructions may
 * replace pickup ones. Every view call goes through the nullable view, so nothing is shown once
 * the view is gone.
 */
package com.miroro.sparkdriver.features.trips.pickupSpot

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.trip.DeliveryStartPoint
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.util.LogMessagesUtil

class PickupSpotPresenter(private val interactor: PickupSpotInteractor) : LifecyclePresenter<IPickupSpotView>() {

    private var isPickup: InstructionType = InstructionType.DELIVERY_PICKUP_INSTRUCTIONS

    // region private functions

    private fun getInstruction(deliveryStartPoint: DeliveryStartPoint): String? {
        // Return instructions win only for the two types other than delivery pickup, and only when
        // they are non-empty. For example, RETURN_PICKUP_INSTRUCTIONS with empty return text still
        // shows the pickup text.
        return if (isPickup != InstructionType.DELIVERY_PICKUP_INSTRUCTIONS
            && deliveryStartPoint.returnInstructions.isNotNullOrEmpty()) {
            deliveryStartPoint.returnInstructions
        } else {
            deliveryStartPoint.pickUpInstructions
        }
    }

    private fun handleResponse(trip: Trip) {
        val deliveryStartPoint = trip.deliveryStartPoint
        setBanner(deliveryStartPoint)

        val instructions = getInstruction(deliveryStartPoint)
        // Null or empty instructions leave the text view unchanged.
        if (!instructions.isNullOrEmpty()) {
            view?.showInstructions(instructions)
        }
    }

    private fun loadPickupSpotImage() {
        // The progress bar shows on subscribe, and doFinally hides it after both success and
        // error. Errors are only logged, so the dialog stays open without instructions.
        applySchedulers(interactor.getCurrentTrip())
                .doOnSubscribe { view?.showProgressBar() }
                .doFinally { view?.hideProgressBar() }
                .subscribe({ trip: Trip ->
                    handleResponse(trip)
                }, { throwable: Throwable? ->
                    LogMessagesUtil.printErrorLog("PickupSpotPresenter", throwable, "Error on get current trip")
                }).autoDispose()
    }

    private fun setBanner(deliveryStartPoint: DeliveryStartPoint) {
        when (isPickup) {
            InstructionType.DELIVERY_PICKUP_INSTRUCTIONS,
            InstructionType.DELIVERY_RETURN_INSTRUCTIONS -> {
                // A trip without an image URL shows no image for these two types.
                deliveryStartPoint.pickupLocationImageUrl?.let { view?.showPickupSpotImage(it) }
            }
            InstructionType.RETURN_PICKUP_INSTRUCTIONS -> {
                // For this type the image is a fixed URL and does not depend on the trip.
                view?.showPickupSpotImage("https://images.example/dfw/20b65082-d50a/k2-_80bf2215-310c-47f1-bc6a-777177c4396a.v1.png")
            }
        }
    }

    private fun setPageTitle() {
        when (isPickup) {
            InstructionType.DELIVERY_PICKUP_INSTRUCTIONS,
            InstructionType.RETURN_PICKUP_INSTRUCTIONS -> view?.setPageTitle(R.string.pickup_instructions_title)
            InstructionType.DELIVERY_RETURN_INSTRUCTIONS -> view?.setPageTitle(R.string.return_instructions_title)
        }
    }

    // endregion

    // region public functions

    fun initialize(isPickUp: InstructionType) {
        // The type must be stored before setPageTitle and the trip load, because both read it.
        this.isPickup = isPickUp
        setPageTitle()
        loadPickupSpotImage()
    }

    // endregion

}
