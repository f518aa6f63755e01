/*
 * Serves the chained trip screen by forwarding driver, trip, stop and activity requests to their
 * interactors, and by working out from the current trip which customers can be chatted with. Those
 * customers feed CustomerChatTasks and also the unread-message total, which queries the chat
 * interactor for their conversations and adds up the counts. getCustomerTaskDetailsEligibleForChat
 * and the unread total do their filtering and summing only when they are subscribed.
 */
package com.miroro.sparkdriver.chaining.newTrip

import com.miroro.sparkdriver.analytics.chaining.ChainTripDetailsAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor
import com.miroro.sparkdriver.common.chat.ConverseConfigurationImpl
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.notification.NotificationRepository
import com.miroro.sparkdriver.extensions.isCompleted
import com.miroro.sparkdriver.extensions.isCustomerDropOff
import com.miroro.sparkdriver.features.chat.ChatInteractor
import com.miroro.sparkdriver.features.chat.hub.model.ConversationAttribute
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.voice.view.chat.ChatType
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The chained trip screen's data: the driver, the current trip, stop and activity, trip completion and
 * cancellation, and the customer chat (which customers can be chatted with and their unread messages).
 */
class NewChainingTripInteractor(
    private val driverInteractor: DriverInteractor,
    private val currentChainTripInteractor: CurrentChainTripInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val notificationRepository: NotificationRepository,
    private val chainTripDetailsAnalyticsManager: ChainTripDetailsAnalyticsManager,
    private val chatInteractor: ChatInteractor
) {
    /**
     * The customers of the trip's drop-offs not yet completed, one stop per task, in trip order.
     */
    data class CustomerChatTasks(
        val customerStopList: List<Stop>,
        val taskDetailsList: List<TaskDetails>
    )

    fun loadDriver(): Single<Driver> = driverInteractor.getDriver()

    fun getCurrentTrip(): Single<ChainTrip> = currentChainTripInteractor.getCurrentTrip()

    fun getCurrentStop(): Single<Stop> = currentChainTripInteractor.getCurrentStop()

    fun getCurrentActivity(): Single<Activity> = currentChainTripInteractor.getCurrentActivity()

    /**
     * Fetches the trip from the remote source by its id, whereas getCurrentTrip asks the
     * current-trip interactor without an id.
     */
    fun getCurrentTripDetailsFromRemote(tripId: String): Single<ChainTrip> =
        currentChainTripInteractor.getTripFromRemote(tripId)

    fun completeTrip(): Completable = currentChainTripInteractor.completeTrip()

    /**
     * Hands the cancelled trip id and tasks to the current-trip interactor's local
     * check-and-cancel and emits the ChainTrip it returns.
     */
    fun checkOrderCancellation(cancelledTripId: String, cancelledTasks: List<TaskData>): Single<ChainTrip> =
        currentChainTripInteractor.checkAndCancelActivitiesLocally(cancelledTripId, cancelledTasks)

    /**
     * Returns synchronously, unlike the Rx methods around it.
     */
    fun fetchDriverAgentNotificationUnReadStatus(): Boolean =
        notificationRepository.fetchDriverAgentNotificationUnReadStatus()

    fun isCustomerChatEnableForFreelancer(): Boolean = featureFlagProvider.isDriverCustomerChatEnabled

    /**
     * Keeps the stops that are customer drop-offs and not completed, then flattens each stop's
     * activities into tasks that have a non-empty customerId and pairs each task with its stop.
     * For example, stops A (task t1 with a customer id, t2 without), B (completed) and C (t3) give
     * stops [A, C] and tasks [t1, t3].
     */
    fun getCustomerTaskDetailsEligibleForChat(): Single<CustomerChatTasks> =
        getCurrentTrip().map { trip ->
            val pairs = trip.stops
                .filter { it.isCustomerDropOff() && !it.isCompleted() }
                .flatMap { stop ->
                    stop.activities.flatMap { it.taskDetailsList }
                        .filter { !it.customerId.isNullOrEmpty() }
                        .map { stop to it }
                }
            // The two lists have the same length and line up by index. A stop appears once per
            // eligible task, so a stop with two tasks is listed twice.
            CustomerChatTasks(pairs.map { it.first }, pairs.map { it.second })
        }

    /**
     * Initializes the chat SDK for ChatType.SHOPPER, the same type that the unread-message query
     * uses.
     */
    fun initializeChat(): Single<Unit> = chatInteractor.initializeChatSDK(ChatType.SHOPPER)

    /**
     * The unread messages of all customers that can be chatted with, added up.
     */
    fun getUnreadCustomerMessageCount(): Single<Int> =
        getCustomerTaskDetailsEligibleForChat().flatMap { tasks ->
            chatInteractor.getUnreadMessages(
                ConverseConfigurationImpl(ChatType.SHOPPER),
                tasks.taskDetailsList.map { ConversationAttribute(it.customerId.orEmpty(), it.poNumber.orEmpty()) }
            )
        }.map { messages -> messages.sumOf { it.unreadMessageCount } }
}
