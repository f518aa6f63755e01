/*
 * Drives a bottom sheet that announces a trip amendment. initialize stores the trip id, starts a
 * background fetch of the lite trip details and shows the amended price and duration straight
 * away. Both button handlers first remove the trip's local notification and act only after that
 * stream ends, either dismissing the sheet or navigating. Navigation reuses the stored
 * chainTripDetailLite when it is present and otherwise fetches it first.
 */
package com.miroro.sparkdriver.features.trips.tripAmend

import com.miroro.sparkdriver.chaining.tripAmend.mapper.TripAmendMapper
import com.miroro.sparkdriver.chaining.tripAmend.model.AmendNotificationData
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite

class TripAmendBottomSheetPresenter(
    private val interactor: TripAmendBottomSheetInteractor,
    private val mapper: TripAmendMapper
) : LifecyclePresenter<ITripAmendBottomSheetView>() {
    /**
     * Null until initialize runs. Without it, Got It only dismisses the sheet and View Trip
     * Details does nothing.
     */
    private var tripId: String? = null
    var chainTripDetailLite: ChainTripDetailLite? = null

    /**
     * onComplete runs only on success. On error a toast is shown and the callback is dropped, so a
     * failed refetch never navigates.
     */
    private fun fetchChainingTripDetailsLite(tripId: String, onComplete: (() -> Unit)? = null) {
        interactor.fetchChainingTripDetailsLiteData(tripId)
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe(
                { handleSuccess(chainTripDetailLite = it, onComplete) },
                { ::handleError.invoke(it) }
            )
            .autoDispose()
    }

    private fun handleSuccess(
        chainTripDetailLite: ChainTripDetailLite,
        onComplete: (() -> Unit)?
    ) {
        logger.printLog(TAG, "TripDetailsLite fetch success")
        this@TripAmendBottomSheetPresenter.chainTripDetailLite = chainTripDetailLite
        onComplete?.invoke()
    }

    private fun handleError(it: Throwable) {
        logger.printErrorLog(TAG, it, it.localizedMessage)
        view?.showErrorToast()
    }

    private fun removeLocalNotification(tripId: String, onClick: () -> Unit) {
        // doOnTerminate fires on completion and on error alike, so the follow-up action runs even
        // when removal fails.
        interactor.removeLocalNotification(tripId).applySchedulers()
            .doOnTerminate { onClick() }
            .subscribe({}) {
                logger.printErrorLog(TAG, it, it.localizedMessage)
            }
            .autoDispose()
    }

    private fun setAmendUI(amendData: AmendNotificationData) {
        // The price row is set only when an updated price exists. A missing previous price is
        // shown as an empty string.
        amendData.amendPrice?.also { amendNotificationOfferPriceData ->
            amendNotificationOfferPriceData.updated?.also {
                view?.setAmendPrice(
                    offerPrice = mapper.getNewOfferPrice(it),
                    previousOfferPrice = getPreviousAmendPrice(
                        amendPreviousPrice = amendNotificationOfferPriceData.previous
                    ) ?: ""
                )
            }
        }
        // The duration is shown on its own, whether or not a price is present.
        amendData.newTripDuration?.also { newDuration ->
            view?.showUpdatedTripDuration(mapper.getUpdatedTripDuration(newDuration))
        }
    }

    private fun getPreviousAmendPrice(amendPreviousPrice: String?): String? {
        return amendPreviousPrice?.let { mapper.getOldOfferPrice(it) }
    }

    fun initialize(amendData: AmendNotificationData) {
        tripId = amendData.tripId
        // The fetch is asynchronous, so the amend data is rendered before the details arrive, and
        // a click can come while chainTripDetailLite is still null.
        fetchChainingTripDetailsLite(tripId = amendData.tripId)
        setAmendUI(amendData)
    }

    fun onGotItButtonClick() {
        tripId?.apply {
            removeLocalNotification(this) {
                view?.dismissBottomSheet()
            }
        } ?: run { view?.dismissBottomSheet() }
    }

    fun onViewTripDetailsClick() {
        tripId?.let { tripId ->
            removeLocalNotification(tripId) {
                if (chainTripDetailLite != null && view != null) {
                    view?.navigateToTripDetailsScreen(tripId)
                } else {
                    // Trip details not loaded yet: fetch them first, then navigate
                    fetchChainingTripDetailsLite(tripId) {
                        view?.navigateToTripDetailsScreen(tripId)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "TripAmendBottomSheetPresenter"
    }
}
