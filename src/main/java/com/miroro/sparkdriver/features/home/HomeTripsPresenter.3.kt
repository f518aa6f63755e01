package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.analytics.PostPickupCancellationAnalytics
import com.miroro.sparkdriver.chaining.home.models.HomeChainingTripLiteResponse
import com.miroro.sparkdriver.common.BasePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.data.model.healthcare.HealthCareDocUploadStatus
import com.miroro.sparkdriver.data.model.home.CarouselCardType
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.trip.HomeTripLiteResponse
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripLite
import com.miroro.sparkdriver.extensions.getColdChainReturnInstructions
import com.miroro.sparkdriver.extensions.isTripInPostCancellationState
import com.miroro.sparkdriver.extensions.reduceToCommaSeparatedItems
import com.miroro.sparkdriver.extensions.shouldShowHealthcareCard
import com.miroro.sparkdriver.features.home.ui.TripListItem
import com.miroro.sparkdriver.ui.ListHeader
import com.miroro.sparkdriver.wrapper.ResourceWrapper
import eu.davidea.flexibleadapter.items.a_2
import io.reactivex.subjects.c

class HomeTripsPresenter constructor(
    private val featureFlagProvider: FeatureFlagProvider,
    private val postPickupCancellationAnalytics: PostPickupCancellationAnalytics,
    private val resourceWrapper: ResourceWrapper,
    private val carouselCardClickObserver: c<Int>,
    private val carouselCards: MutableList<CarouselCardType>

) : BasePresenter<IHomeTripsView>() {

    private var hasAvailabilityToday: Boolean = false

    private val currentTrips: MutableList<a_2<*>> = mutableListOf()

    private fun addCardToCarouselCardList(cardType: CarouselCardType) {
        if (cardType == CarouselCardType.CARD_TYPE_HEALTHCARE_INSURANCE) {
            // The healthcare card always goes to the front of the carousel; every other card is
            // appended in the order it is added.
            carouselCards.add(0, cardType)
        } else {
            carouselCards.add(cardType)
        }
        // The view is handed the whole list after each add, not just the new card.
        view?.updateCarouselCards(carouselCards, carouselCardClickObserver)
    }

    private fun addChainTripListItem(trip: ChainTripLite, header: ListHeader, isFirstTrip: Boolean = false) {
        currentTrips.add(TripListItem(getChainTripCardUiModel(trip, isFirstTrip), header))
    }

    fun addHealthcareCard(healthCareDocUploadStatus: HealthCareDocUploadStatus?) {
        if (healthCareDocUploadStatus.shouldShowHealthcareCard()) {
            addCardToCarouselCardList(CarouselCardType.CARD_TYPE_HEALTHCARE_INSURANCE)
        }
    }

    private fun addTripListItem(trip: TripLite, header: ListHeader, isFirstTrip: Boolean = false) {
        currentTrips.add(TripListItem(getTripCardUiModel(trip, isFirstTrip), header))
    }

    private fun anyTaskInCancellationState(tripDetails: ChainTrip, taskDatas: List<TaskData>): Boolean {
        // Stops at the first matching task; a trip with no stops, activities or task ids gives
        // false.
        return tripDetails.stops.any { stop ->
            stop.activities.any { activity ->
                activity.taskIds.any { taskId ->
                    getTaskInPostCancellationStateForChaining(taskDatas, stop, activity, taskId) != null
                }
            }
        }
    }

    private fun canSetAvailability(): Boolean {
        // Both conditions must hold: no availability set today and on-demand offers turned off.
        return !hasAvailabilityToday && !featureFlagProvider.isOnDemandOffersEnabled()
    }

    private fun cancelTaskPostPickUp(cancelledTasks: List<Task>, cancelledTrip: Trip) {
        // With no cancelled tasks there is no analytics event, no location prompt and no bottom
        // sheet.
        if (cancelledTasks.isNotEmpty()) {
            postPickupCancellationAnalytics.showCancelledTaskBottomSheet(cancelledTrip, cancelledTasks, rejectReasonCode)
            view?.askForLocationForCancelledTasks(cancelledTrip, cancelledTasks)
            view?.showOrderCanceledBottomSheetPostPickup(cancelledTrip, cancelledTasks.map {
                it.orderId }.reduceToCommaSeparatedItems(resourceWrapper))
        }
    }

    private fun cancelTaskPostPickUpChaining(cancelledTasks: List<TaskData>, cancelledTrip: ChainTrip, reasonCode: String) {
        if (cancelledTasks.isNotEmpty()) {
            val coldChainReturnInstructions = cancelledTrip.getColdChainReturnInstructions(getCancelledTaskIds(cancelledTasks))
            view?.askForLocationForCancelledChainTasks(cancelledTrip.tripId, cancelledTasks, reasonCode)
            view?.showOrderCanceledBottomSheetPostPickupChaining(cancelledTasks.map {
                it.orderId}.reduceToCommaSeparatedItems(resourceWrapper), coldChainReturnInstructions)
        }
    }

    private fun cancelTripPostPickUpChaining(cancelledTrip: ChainTrip, reasonCode: String) {
        // Called without task ids, unlike the per-task path, which passes only the cancelled ones.
        val coldChainReturnInstructions = cancelledTrip.getColdChainReturnInstructions()
        view?.askForLocationForCancelledChainTrip(cancelledTrip, reasonCode)
        view?.showTripCanceledBottomSheetPostPickupChaining(cancelledTrip.tripMetaData.displayId,
            reasonCode, coldChainReturnInstructions)
    }

    private fun checkCanceledOrder(homeTripLiteResponse: HomeTripLiteResponse, canceledTripId: String,
                                   orderIds: List<String>, reasonCode: String) {
        postPickupCancellationAnalytics.checkCanceledOrder(canceledTripId, orderIds, reasonCode)

        // Trip ids are matched ignoring case. If no listed trip matches, no details are fetched
        // and nothing is shown, though the analytics call above has already been made.
        homeTripLiteResponse.trips.find { it.tripId.equals(canceledTripId, true) }?.let {
            getTripDetails(it.tripExternalId) { trip ->
                selectedTrip = trip
                // This must be set before cancelTaskPostPickUp, which reads rejectReasonCode for
                // its analytics event.
                rejectReasonCode = reasonCode
                // An empty result here means the sheet and location prompt are skipped.
                val cancelledTasks = selectedTrip.deliveryTasks.filter { task ->
                    this.checkOrderIdAndTaskPostCancellationState(orderIds, task)
                }
                cancelTaskPostPickUp(cancelledTasks, trip)
            }
        }
    }

    private fun checkCanceledOrderForChaining(homeTripLiteResponse: HomeChainingTripLiteResponse, canceledTripId: String,
                                              tasks: List<TaskData>, reasonCode: String) {
        // Unlike the non-chaining path, no analytics call is made here, and the internal tripId is
        // passed on rather than an external id.
        homeTripLiteResponse.trips.find { it.tripId.equals(canceledTripId, true) }?.let {
            getChainTripDetailstoAttemptCancellation(it.tripId, tasks, reasonCode)
        }
    }

    private fun checkCanceledTrip(homeTripLiteResponse: HomeTripLiteResponse, canceledTripId: String, reasonCode: String) {
        postPickupCancellationAnalytics.checkCanceledTrip(canceledTripId, reasonCode)

        homeTripLiteResponse.trips.find { it.tripId.equals(canceledTripId, true) }?.let {
            getTripDetails(it.tripExternalId) { trip ->
                selectedTrip = trip
                rejectReasonCode = reasonCode
                // This state check is recorded for every fetched trip; the sheet and prompt below
                // follow only when the trip is in post-cancellation state.
                postPickupCancellationAnalytics.checkTripPostCancellationState(trip, reasonCode)
                if (selectedTrip.isTripInPostCancellationState()) {
                    postPickupCancellationAnalytics.showCancelledTripBottomSheet(trip, reasonCode)
                    view?.askForLocationForCancelledTrip(trip)
                    view?.showTripCanceledBottomSheetPostPickup(selectedTrip)
                }
            }
        }
    }
}
