/*
 * Backs the stop list screen with lazy Rx chains that do nothing until subscribed. Trip and stop
 * data come from CurrentChainTripInteractor and StopRepository. Each stop list load stores the
 * trip id in a shared field before logging the request, result or error through
 * StopListAnalyticsManager. Milestone events go out through ChatInteractor, and only for customer
 * drop-off stops.
 */
package com.miroro.sparkdriver.chaining.stoplist

import com.miroro.sparkdriver.analytics.chaining.StopListAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chat.CustomerChatDetails
import com.miroro.sparkdriver.extensions.isCompleted
import com.miroro.sparkdriver.extensions.isCustomerDropOff
import com.miroro.sparkdriver.extensions.isRejectedLocallyOrRejected
import com.miroro.sparkdriver.extensions.isStorePickUp
import com.miroro.sparkdriver.extensions.isUpcomingETAUpdated
import com.miroro.sparkdriver.features.chat.ChatInteractor
import com.miroro.sparkdriver.features.chat.sendEvents.MilestoneEvent
import io.reactivex.Completable
import io.reactivex.Single

class StopListInteractor(
        private val currentChainTripInteractor: CurrentChainTripInteractor,
        private val stopRepository: StopRepository,
        private val stopListAnalyticsManager: StopListAnalyticsManager,
        private val chatInteractor: ChatInteractor
) {

    /**
     * Trip id of the latest stop list load, written inside a load's flatMap. The success log reads
     * it with !!, which works because success can only follow that write. The error log falls back
     * to "tripNotFound", since resolving the trip id can fail before anything is stored.
     */
    private var tripId: String? = null

    /**
     * Flattens every task of every activity into one entry each, so 2 activities with 3 and 1
     * tasks give 4 entries. Missing optional fields become empty strings, and every entry shares
     * the stop's orderLabelInfo.
     */
    private fun createCustomerDetailsList(stop: Stop): List<CustomerChatDetails> {
        val customerDetailList: MutableList<CustomerChatDetails> = mutableListOf()
        for (activity in stop.activities) {
            for (taskDetails in activity.taskDetailsList) {
                customerDetailList.add(
                    CustomerChatDetails(
                        taskDetails.orderId,
                        taskDetails.poNumber ?: "",
                        taskDetails.customerName,
                        taskDetails.billedCustomer?.firstName ?: "",
                        taskDetails.billedCustomer?.lastName ?: "",
                        taskDetails.email ?: "",
                        taskDetails.customerId ?: "",
                        stop.orderLabelInfo
                    )
                )
            }
        }
        return customerDetailList
    }

    fun completeTrip(): Completable = currentChainTripInteractor.completeTrip()

    fun fetchStop(stopId: String): Single<Stop> =
        stopRepository.getStop(stopId)

    fun getCurrentTrip(): Single<ChainTrip> = currentChainTripInteractor.getCurrentTrip()

    // Falls back to the last completed or rejected stop in the given list
    fun getLastCompletedOrRejectedStopId(stops: List<Stop>): Single<String> = stopRepository.getLastCompletedOrRejectedStopId()
            .onErrorResumeNext {
                // Runs only when the repository lookup fails. If no stop in the list matches, last
                // throws and the Single errors instead of falling back.
                Single.just(stops.last {
                    it.isCompleted() || it.isRejectedLocallyOrRejected() }.stopId)
            }

    /**
     * Differs from getStopList by re-fetching the trip from remote first. The returned trip's id,
     * not the looked-up one, is then stored, logged and used to load stops.
     */
    fun getRefreshedStopList(): Single<List<Stop>> =
        getTripId()
            .flatMap { tripId ->
                currentChainTripInteractor.getTripFromRemote(tripId)
            }
            .flatMap { trip ->
                tripId = trip.tripId
                // This is logged only once the trip id has resolved, so a failed lookup produces
                // an error log with no request log.
                stopListAnalyticsManager.logGetStopListRequested(trip.tripId)
                stopRepository.getAllStops(trip.tripId)
            }
            .doOnSuccess { stops -> stopListAnalyticsManager.logGetStopListResult(tripId!!, stops) }
            .doOnError { error -> stopListAnalyticsManager.logGetStopListError(tripId ?: "tripNotFound", error) }

    /**
     * Uses the locally known current trip id directly, with no remote trip refresh.
     */
    fun getStopList(): Single<List<Stop>> =
        getTripId()
            .flatMap { tripId ->
                this.tripId = tripId
                stopListAnalyticsManager.logGetStopListRequested(tripId)
                stopRepository.getAllStops(tripId)
            }
            .doOnSuccess { stops -> stopListAnalyticsManager.logGetStopListResult(tripId!!, stops) }
            .doOnError { error -> stopListAnalyticsManager.logGetStopListError(tripId ?: "tripNotFound", error) }

    fun getTripId(): Single<String> = currentChainTripInteractor.getCurrentTripId()

   /**
    * When the fetched stop isn't a customer drop-off, filter gives an empty Maybe.
    * flatMapCompletable then completes without calling chat, while fetch errors still propagate.
    */
   fun sendMileStoneEvents(stopId: String, milestoneEvent: MilestoneEvent): Completable {
        return fetchStop(stopId)
                .filter { stop ->
                    stop.isCustomerDropOff()
                }.flatMapCompletable { stop ->
                    chatInteractor.sendDeliveryStateEvent(createCustomerDetailsList(stop), milestoneEvent)
                }.doOnComplete { }
                .doOnError { }
    }

    // Falls back to the last completed store pickup stop in the given list
    fun shouldUpdateEta(stops: List<Stop>): Single<Boolean> =
            stopRepository.getLastStorePickupCompletedStopId()
                    .flatMap { lastStopId -> stopRepository.getStop(lastStopId) }
                    .onErrorResumeNext {
                        // Used when either the last pickup id lookup or its stop fetch fails. The
                        // result is true when the chosen stop's upcoming ETA hasn't been updated
                        // yet.
                        Single.just(stops.last {
                            it.isStorePickUp() && it.isCompleted()
                        })
                    }.flatMap { stopDetails -> Single.just(!stopDetails.isUpcomingETAUpdated()) }

    /**
     * The current stop is set first and the trip id is read afterwards, so the enroute status is
     * only sent once the stop is recorded. A failure at either step skips the status call.
     */
    fun start(stopId: String, location: LatLong): Single<Stop> =
        currentChainTripInteractor.setCurrentStop(stopId)
            .flatMap { getTripId() }
            .flatMap { tripId -> stopRepository.statusEnroute(tripId, stopId, location) }

}
