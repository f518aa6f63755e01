/*
 * Coordinates the chat SDK behind IChat for three flows: customer (shopper) chat, driver support
 * chat run by an agent or a bot, and milestone events sent into customer conversations. Each
 * launch path first calls initializeChatSDK with a ChatType. It then builds a ChatConfiguration
 * from the driver plus one of three sources: the current task, the current chaining stop, or
 * explicit CustomerChatDetails. launchChatWithConfig receives that configuration. Feature flags
 * choose the support chat type, whether a trip id is fetched, and whether notification taps take
 * the chaining path. Each step reports to ChatAnalytics, and END_CHAT callbacks become a delayed
 * local broadcast.
 */
package com.miroro.sparkdriver.features.chat

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor
import com.miroro.sparkdriver.common.PermissionManager
import com.miroro.sparkdriver.common.chat.AuthParametersImpl
import com.miroro.sparkdriver.common.chat.ConverseConfigurationImpl
import com.miroro.sparkdriver.common.chat.CustomerChatConfiguration
import com.miroro.sparkdriver.common.chat.SupportChatConfiguration
import com.miroro.sparkdriver.common.chat.analytics.ChatAnalytics
import com.miroro.sparkdriver.common.chat.model.AppSettings
import com.miroro.sparkdriver.common.chat.model.BotConfig
import com.miroro.sparkdriver.common.chat.model.DriverData
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.OrderLabelInfo
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.data.model.chat.ChatException
import com.miroro.sparkdriver.data.model.chat.CustomerChatDetails
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.data.notification.NotificationRepository
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.extensions.isCustomerChatNotification
import com.miroro.sparkdriver.extensions.isNotNullOrBlank
import com.miroro.sparkdriver.extensions.isSupportChatNotification
import com.miroro.sparkdriver.features.chat.hub.model.ConversationAttribute
import com.miroro.sparkdriver.features.chat.hub.model.UnreadMessage
import com.miroro.sparkdriver.features.chat.sendEvents.MilestoneEvent
import com.miroro.sparkdriver.features.chat.wrapper.ChatResourceWrapper
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticManager
import com.miroro.sparkdriver.sharedprefs.DriverRepository
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.voice.api.ConverseConfiguration
import com.miroro.voice.chatevent.EventType
import com.miroro.voice.service.ChatEvent
import com.miroro.voice.service.ChatHeader
import com.miroro.voice.service.ConverseChatResult
import com.miroro.voice.service.ConverseError
import com.miroro.voice.service.ReceiverDetails
import com.miroro.voice.service.SenderDetails
import com.miroro.voice.view.chat.ChatConfiguration
import com.miroro.voice.view.chat.ChatType
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Apart from the disposable container below, every field is an injected val, so the interactor
 * holds no chat state between calls. Analytics hooks placed in doOnSubscribe fire only when a
 * caller subscribes to the returned Single or Completable.
 */
@Suppress("LongParameterList")
class ChatInteractor(
    private val localAuthenticationData: LocalAuthenticationData,
    private val driverInteractor: DriverInteractor,
    private val driverRepository: DriverRepository,
    private val chat: IChat,
    internal val chatAnalytics: ChatAnalytics,
    private val taskRepository: TaskRepository,
    private val notificationRepository: NotificationRepository,
    private val resources: Resources,
    private val localBroadcastManager: LocalBroadcastManager,
    private val logger: LoggerContract,
    private val currentTripInteractor: CurrentChainTripInteractor,
    private val permissionManager: PermissionManager,
    private val notificationDiagnosticManager: NotificationDiagnosticManager,
    private val featureFlagProvider: FeatureFlagProvider,
    private val gson: Gson,
    private val resourcesWrapper: ChatResourceWrapper
) {

    /**
     * Collects the delayed END_CHAT broadcast timers started by sendEndChatEvent, so each pending
     * timer stays referenced until it fires.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Re-read on every access, so a flag change between two calls alters the type used for
     * initialization, configuration and analytics: BOT when the chat bot flag is on, otherwise
     * AGENT.
     */
    private val supportChatType: ChatType
        get() = if (featureFlagProvider.isChatBotEnabled) ChatType.BOT else ChatType.AGENT

    /**
     * Shopper chat for the current task: initializes the SDK, builds the configuration, launches
     * it, and on success clears the stored unread flag for customer chat pushes. Null arguments
     * mean the current task's PO number and order id are used, which is how
     * launchCustomerChatFromDeliverFlow calls it.
     */
    private fun launchCustomerChat(
        poNumber: String? = null,
        orderId: String? = null
    ): Single<Unit> =
        initializeChatSDK(ChatType.SHOPPER)
            .flatMap {
                // The configuration is built only after initialization succeeds, so an init error
                // skips both the driver and task lookup and the launch.
                getCustomerConfiguration(poNumber, orderId).flatMap { launchChatWithConfig(it) }
            }
            .doOnSuccess {
                // Runs only after the launch Single succeeds; a failed launch leaves the unread
                // flag as it was.
                notificationRepository.saveDriverCustomerUnreadPushNotification(false)
            }

    /**
     * Builds the shopper configuration for the chaining model by zipping the driver with the
     * current stop; an error from either source fails the result.
     */
    fun getCustomerConfigurationForChaining(): Single<ChatConfiguration> {
        val driver = driverInteractor.getDriver()
        val currentStop = currentTripInteractor.getCurrentStop()
        return Single.zip(driver, currentStop, { driverList, currentStopList ->
            val itemDetails = currentStopList.activities.first().taskDetailsList.first()
            getCustomerChatConfiguration(itemDetails, driverList)
        })
    }

    /**
     * Variant for callers that already hold the customer's details. Only the driver is fetched;
     * receiver, order id, PO number and header all come from customerChatDetails. The sender block
     * matches the one in getCustomerChatConfiguration, including the fallback to the driver user
     * id when emailId is null.
     */
    fun getCustomerConfigurationForChaining(customerChatDetails: CustomerChatDetails): Single<CustomerChatConfiguration> {
        val driver = driverInteractor.getDriver()
        return driver.map { driverList ->
            CustomerChatConfiguration(
                customerChatDetails.orderId,
                ReceiverDetails(
                    customerChatDetails.customerId,
                    customerChatDetails.customerFirstName,
                    customerChatDetails.customerLastName,
                    null,
                    "SMART_COMMS",
                    customerChatDetails.customerEmail,
                    "GLASS"
                ),
                SenderDetails(
                    driverList.driverUserId,
                    driverList.firstName ?: "",
                    driverList.lastName ?: "",
                    null,
                    221,
                    driverList.emailId ?: driverList.driverUserId,
                    "SPARK",
                    null
                ),
                customerChatDetails.customerFullName,
                customerChatDetails.poNumber,
                ChatHeader(
                    null,
                    null,
                    customerChatDetails.customerFullName,
                    resourcesWrapper.customerPlaceHolder
                )
            )
        }
    }

    /**
     * Notification path for the non-chaining model. It loads the current task so analytics can
     * carry its trip, task and order ids, then delegates to launchCustomerChatFromNotification.
     */
    private fun launchCustomerChat(
        notification: Notification
    ): Single<Unit> =
        taskRepository.currentTask.flatMap { task ->
            launchCustomerChatFromNotification(notification, task)
        }

    /**
     * Read at the moment BotConfig is built and sent to the bot inside AppSettings; the value is
     * never cached.
     */
    private fun areNotificationsEnabled(): Boolean {
        return notificationDiagnosticManager.areNotificationsEnabled()
    }

    /**
     * Serializes the bot request into the JSON string carried by SupportChatConfiguration, using
     * BotConfig's declared class as the type.
     */
    private fun getBotConfigurationJson(botConfig: BotConfig): String {
        return gson.toJson(botConfig, BotConfig::class.java)
    }

    /**
     * Forwarded into BotConfig and read from the flag on each access.
     */
    private val isLiveChatEnabled: Boolean
        get() = featureFlagProvider.isDriverAgentChatEnabled

    /**
     * Used by handleCustomerChatNotification to choose between details built from the notification
     * and the current task lookup.
     */
    private val isChainingTrip: Boolean
        get() = featureFlagProvider.isChainingTripModelEnabled

    /**
     * Maps the three milestones that have an SDK EventType. Any other MilestoneEvent yields null,
     * and sendStateEvents then completes without sending anything.
     */
    private fun getChatEventType(sendEventType: MilestoneEvent): EventType? {
        return when (sendEventType) {
            MilestoneEvent.ORDER_DELIVERED -> EventType.ORDER_DELIVERED
            MilestoneEvent.DELIVERY_STARTED -> EventType.DELIVERY_STARTED
            MilestoneEvent.ORDER_CANCELLED -> EventType.ORDER_CANCELLED
            else -> null
        }
    }

    /**
     * Sampled together with the notification state when BotConfig is built.
     */
    private val isLocationPermissionAvailable: Boolean
        get() {
            return permissionManager.hasLocationPermission()
        }

    /**
     * Zips the trip id and the driver into the BotConfig that support chat sends. A driver fetch
     * error fails the whole Single. Trip id errors never reach this point, because getTripId
     * already replaces them with an empty id.
     */
    private fun getChatRequestDetails(): Single<BotConfig> {


        return Single.zip(
            getTripId(),
            driverInteractor.getDriver(), { tripId, driver ->
                val zipCode = driver.market ?: ""
                // A null market becomes an empty zip code. Example: with the bot flag off and
                // market = null, the result is BotConfig(userId, names, settings, "", liveChat
                // flag, "").
                val botConfig = BotConfig(
                    driver.driverUserId,
                    getDriverData(driver),
                    AppSettings(areNotificationsEnabled(), isLocationPermissionAvailable),
                    tripId,
                    isLiveChatEnabled,
                    zipCode
                )
                // Logs the complete BotConfig on every support chat request, before it is
                // serialized.
                logger.printLog("ChatInteractor", botConfig.toString())
                return@zip botConfig
            })
    }

    /**
     * Used by the chaining stop path. Missing task fields become empty strings so receiver values
     * are never null, while orderId and customerName pass through unchanged.
     */
    private fun getCustomerChatConfiguration(
        task: TaskDetails,
        driver: Driver
    ): CustomerChatConfiguration {
        // The driver's user id stands in for the email when emailId is null; missing names become
        // empty strings.
        val senderDetails = SenderDetails(
            driver.driverUserId,
            driver.firstName ?: "",
            driver.lastName ?: "",
            null,
            221,
            driver.emailId ?: driver.driverUserId,
            "SPARK",
            null
        )
        // The receiver falls back field by field. A task without billedCustomer gets empty first
        // and last names, and the full name below is empty as well.
        val receiverDetails = ReceiverDetails(
            task.customerId ?: "",
            task.billedCustomer?.firstName ?: "",
            task.billedCustomer?.lastName ?: "",
            null,
            "SMART_COMMS",
            task.email ?: "",
            "GLASS"
        )

        return CustomerChatConfiguration(
            task.orderId,
            receiverDetails,
            senderDetails,
            task.billedCustomer?.fullName ?: "",
            task.poNumber ?: "",
            ChatHeader(
                null,
                null,
                task.customerName,
                resourcesWrapper.customerPlaceHolder
            )
        )
    }

    /**
     * Turns push payload fields into CustomerChatDetails for the chaining path. Each nullable
     * field falls back to an empty string, including the icon label and background color wrapped
     * in OrderLabelInfo.
     */
    private fun getCustomerChatDetails(
        notification: Notification
    ): CustomerChatDetails {
        return CustomerChatDetails(
            notification.orderId ?: "",
            notification.purchaseOrderNbr ?: "",
            "${notification.firstName} ${notification.lastName}",
            notification.firstName ?: "",
            notification.lastName ?: "",
            notification.emailId ?: "",
            notification.receiverId ?: "",
            OrderLabelInfo(
                notification.iconLabel ?: "",
                notification.iconBackgroundColor ?: ""
            ),
            true
        )
    }

    /**
     * Non-chaining configuration built by zipping the driver with the current task. Explicit
     * arguments win over task values. Example: orderId = "A1" replaces task.orderId, while
     * poNumber = null with task.poNumber = null gives "".
     */
    fun getCustomerConfiguration(poNumber: String? = null, orderId: String? = null): Single<ChatConfiguration> {
        val driver = driverInteractor.getDriver()
        val currentTask = taskRepository.currentTask
        return Single.zip(driver, currentTask, { driverList, task ->
            return@zip CustomerChatConfiguration(
                orderId ?: task.orderId,
                ReceiverDetails(
                    task.customerId ?: "",
                    task.billedCustomer?.firstName ?: "",
                    task.billedCustomer?.lastName ?: "",
                    null,
                    "SMART_COMMS",
                    task.email ?: "",
                    "GLASS"
                ),
                SenderDetails(
                    driverList.driverUserId,
                    driverList.firstName ?: "",
                    driverList.lastName ?: "",
                    null,
                    221,
                    driverList.emailId ?: driverList.driverUserId,
                    "SPARK",
                    null
                ),
                task.billedCustomer?.fullName ?: "",
                poNumber ?: task.poNumber ?: "",
                ChatHeader(
                    null,
                    null,
                    task.customerName,
                    resourcesWrapper.customerPlaceHolder
                )
            )
        })
    }

    /**
     * Builds the support chat configuration. The sender comes from the cached
     * driverRepository.driver, not the driver fetched for BotConfig. queueId is passed through
     * unchanged, the receiver is null, and the bot request travels as JSON.
     */
    private fun getDriverAgentConfiguration(orderId: String?, queueId: Long?, serialNumber: Long?, botConfig: BotConfig): SupportChatConfiguration {
        // Only a positive serial number is sent as text. Example: 57 gives "57", while 0, negative
        // values and null all give null.
        val serialNumberText: String? = if (serialNumber != null && serialNumber > 0)
            serialNumber.toString() else null

        // Each field reads driverRepository.driver again. A null driver or a null field yields an
        // empty string through orEmpty or the elvis fallback.
        val senderDetails = SenderDetails(
            driverRepository.driver?.driverUserId.orEmpty(),
            driverRepository.driver?.firstName.orEmpty(),
            driverRepository.driver?.lastName.orEmpty(),
            null,
            queueId,
            driverRepository.driver?.contact?.email ?: "",
            "SPARK",
            serialNumberText
        )

        // The chat type is captured from supportChatType when this configuration is built.
        return SupportChatConfiguration(
            orderId,
            null,
            senderDetails,
            getBotConfigurationJson(botConfig),
            supportChatType
        )
    }

    /**
     * Null first or last names become empty strings in the bot's driver data.
     */
    private fun getDriverData(driver: Driver): DriverData {
        return DriverData(
            driver.firstName ?: "",
            driver.lastName ?: ""
        )
    }

    /**
     * The current trip id is fetched only when both the bot flag and the chaining flag are on. A
     * failed fetch, and every other flag combination, yields an empty id, so support chat can
     * still launch without one.
     */
    private fun getTripId(): Single<String> {
        return if (featureFlagProvider.isChatBotEnabled && featureFlagProvider.isChainingTripModelEnabled)
            currentTripInteractor.getCurrentTripId().onErrorResumeNext {
                Single.just("")
            }
        else
            Single.just("")
    }

    /**
     * Support chat push tap. The SDK is initialized for the current support chat type first, and
     * an init error ends the Completable with that error before any resume attempt.
     */
    private fun handleAgentChatNotification(): Completable {
        return initializeChatSDK(supportChatType).flatMapCompletable {
            // The Completable completes once launchAgentChatFromNotification returns. Errors from
            // the resume flow are logged there and do not reach this Completable.
            Completable.fromCallable {
                launchAgentChatFromNotification()
            }
        }
    }

    /**
     * Customer chat push tap. ignoreElement drops the launch value, so the caller sees only
     * completion or the error.
     */
    private fun handleCustomerChatNotification(notification: Notification): Completable {
        return (if (isChainingTrip) {
            launchCustomerChatFromNotificationForChaining(getCustomerChatDetails(notification))
        }
        else launchCustomerChat(notification))
            .ignoreElement()
    }

    /**
     * Handles the SDK's launch callback. An error is checked first, then turned into a
     * ChatException that is logged and reported against this configuration. Otherwise a result is
     * recorded with LAUNCH_CHAT as its source. If both arguments are null, nothing happens.
     */
    private fun handleLaunchChatCallback(
        converseError: ConverseError?,
        response: ConverseChatResult?,
        chatConfiguration: ChatConfiguration
    ) {
        when {
            converseError != null -> {
                val exception = ChatException(converseError.message())
                chatAnalytics.chatSDKLaunchError(chatConfiguration, exception)
                logger.printErrorLog(
                    "ChatInteractor",
                    exception,
                    "received error from converse on callback launchChat $converseError"
                )
            }
            response != null -> {
                logger.printLog("ChatInteractor", "received event from converse on launchChat callback $response")
                chatAnalytics.chatCallbackResultReceived(
                    response.event,
                    ChatAnalytics.ChatEventSource.LAUNCH_CHAT
                )
                // END_CHAT is the only event that triggers the delayed end-chat broadcast; other
                // events are only logged and recorded.
                if (response.event == ChatEvent.END_CHAT) {
                    sendEndChatEvent()
                }
            }
        }
    }

     /**
      * Same handling as the launch callback, but for resume with RESUME_CHAT as the source. With
      * no configuration at hand, the error goes to chatResumeError.
      */
     private fun handleResumeChatCallback(
        converseError: ConverseError?,
        response: ConverseChatResult?,
    ) {
        when {
            converseError != null -> {
                val exception = ChatException(converseError.message())
                logger.printErrorLog(
                    "ChatInteractor",
                    exception,
                    "received error from converse on callback on resume chat $converseError"
                )
                chatAnalytics.chatResumeError(
                    exception
                )
            }
            response != null -> {
                chatAnalytics.chatCallbackResultReceived(
                    response.event,
                    ChatAnalytics.ChatEventSource.RESUME_CHAT
                )
                logger.printLog("ChatInteractor", "received event from converse on callback on resume chat $response")
                if (response.event == ChatEvent.END_CHAT) {
                    sendEndChatEvent()
                }
            }
        }
    }

    /**
     * Turns the callback-based session status query into a Single. It emits true while an agent
     * session is active. An SDK error becomes a ChatException, which is also reported to
     * analytics.
     */
    private fun isResumeChat(): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            chat.getAgentChatSessionStatus { isActive, converseError ->
                if (converseError != null) {
                    emitter.onError(ChatException(converseError.message()))
                } else {
                    emitter.onSuccess(isActive)
                }
            }
        }.doOnError {
            chatAnalytics.getChatSessionError(it)
        }
    }

    /**
     * Subscribes to resumeAgentChat and logs the outcome instead of returning it to the caller.
     */
    private fun launchAgentChatFromNotification() {
        resumeAgentChat()
            .subscribe({
                logger.printLog("ChatInteractor", "Resume chat launched")
            },
                {
                    logger.printErrorLog("ChatInteractor", it, it.localizedMessage)
                })
            .dispose()
    }

    /**
     * Every launch path ends here. The SDK callback goes to handleLaunchChatCallback, and
     * analytics record the request on subscribe, the launch on success and any failure. The return
     * type is whatever chat.launchChat yields; callers chain it as Single<Unit>.
     */
    @SuppressLint("CheckResult")
    internal fun launchChatWithConfig(chatConfiguration: ChatConfiguration) =
        chat.launchChat(chatConfiguration) { response: ConverseChatResult?, converseError: ConverseError? ->
            handleLaunchChatCallback(converseError, response, chatConfiguration)
        }.doOnSubscribe {
            chatAnalytics.chatSDKLaunchRequested(chatConfiguration)
        }.doOnSuccess {
            chatAnalytics.chatSDKLaunched(chatConfiguration)
        }.doOnError {
            chatAnalytics.chatSDKLaunchError(chatConfiguration, it)
        }

    /**
     * Non-chaining notification launch. The PO number and customer order number from the push
     * override the task's values, while analytics carry the task's trip, task and order ids with
     * the source "notification".
     */
    internal fun launchCustomerChatFromNotification(
        notification: Notification,
        task: Task
    ): Single<Unit> {
        return launchCustomerChat(notification.purchaseOrderNbr, notification.customerOrderNbr).doOnSubscribe {
            chatAnalytics.chatIconTapped(
                ChatType.CUSTOMER,
                task.tripId,
                task.id,
                task.orderId,
                task.isDynamicallyBatched,
                "notification"
            )
        }.doOnSuccess {
            chatAnalytics.chatSDKLaunchResult(
                ChatType.CUSTOMER,
                task.tripId,
                task.id,
                task.orderId,
                task.isDynamicallyBatched,
                "notification"
            )
        }.doOnError {
            chatAnalytics.chatSDKLaunchError(
                ChatType.CUSTOMER,
                task.tripId,
                task.id,
                task.orderId,
                task.isDynamicallyBatched,
                it,
                "notification"
            )
        }
    }

    /**
     * Chaining notification launch. No task is loaded here, so analytics get null ids and only the
     * source "notification".
     */
    private fun launchCustomerChatFromNotificationForChaining(customerChatDetails: CustomerChatDetails): Single<Unit> {
        return launchCustomerChatForChaining(customerChatDetails).doOnSubscribe {
            chatAnalytics.chatIconTapped(ChatType.CUSTOMER, null, null, null, null, "notification")
        }.doOnSuccess {
            chatAnalytics.chatSDKLaunchResult(ChatType.CUSTOMER, null, null, null, null, "notification")
        }.doOnError {
            chatAnalytics.chatSDKLaunchError(ChatType.CUSTOMER, null, null, null, null, it, "notification")
        }
    }

    /**
     * Support chat entry point: builds BotConfig, wraps it in the agent configuration and launches
     * it. All three arguments are only forwarded to the configuration and to analytics.
     */
    fun launchSupportChat(orderId: String? = null, queueId: Long? = null, serialNumber: Long? = null): Single<Unit> {
        return getChatRequestDetails()
            .flatMap { botConfig ->
                return@flatMap launchChatWithConfig(getDriverAgentConfiguration(orderId, queueId, serialNumber, botConfig))
            }
            .doOnSubscribe {
                chatAnalytics.helpChatTapped(orderId, queueId, serialNumber, supportChatType)
            }
            .doOnSuccess {
                chatAnalytics.helpChatResult(orderId, queueId, serialNumber, supportChatType)
                // On success the stored agent unread flag is cleared, and a broadcast tells chat
                // count listeners to refresh.
                notificationRepository.saveDriverAgentUnreadPushNotification(false)
                sendChatNotificationCountUpdate()
            }
            .doOnError {
                chatAnalytics.helpChatError(it, orderId, queueId, serialNumber, supportChatType)
            }
    }

    /**
     * Reopens an existing agent session without initializing first; callers such as
     * handleAgentChatNotification initialize beforehand. Callbacks go to handleResumeChatCallback,
     * and success clears the agent unread push flag.
     */
    fun resumeAgentChat() =
        chat.resumeAgentChat { response: ConverseChatResult?, converseError: ConverseError? ->
            handleResumeChatCallback(converseError, response)
        }.doOnSubscribe {
            chatAnalytics.chatResumeRequested()
        }.flatMap {
            return@flatMap Single.just(it)
        }.doOnSuccess {
        chatAnalytics.chatResumeSuccess()
            notificationRepository.saveDriverAgentUnreadPushNotification(false)
    }.doOnError {
        chatAnalytics.chatResumeError(it)
    }

    /**
     * The action is a fixed literal, so receivers must register for exactly this text to get the
     * count update.
     */
    private fun sendChatNotificationCountUpdate() {
        val intent = Intent("NotificationType.NOTIFICATION_CHAT_COUNT_EVENT")
        localBroadcastManager.sendBroadcast(intent)
    }

    /**
     * Waits two seconds on the io scheduler, then sends END_CHAT_RECEIVED_EVENT on the main
     * thread. The disposable is added to compositeDisposable.
     */
    private fun sendEndChatEvent() {
        val disposable = Completable.timer(2L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val intent = Intent("END_CHAT_RECEIVED_EVENT")
                localBroadcastManager.sendBroadcast(intent)
                logger.printLog("ChatInteractor", "Sending END_CHAT_RECEIVED_EVENT")
            }
        compositeDisposable.add(disposable)
    }

    /**
     * Sends one milestone into a customer conversation. A configuration without an identifier or
     * receiver id completes at once without calling the SDK, and so does a milestone with no
     * EventType. Otherwise the SDK call is wrapped with requested, result and error analytics.
     */
    @SuppressLint("CheckResult")
    internal fun sendStateEvents(
        customerChatConfiguration: CustomerChatConfiguration,
        sendEventType: MilestoneEvent
    ): Completable {
        logger.printLog(
            "ChatInteractor",
            "Send event called for ${customerChatConfiguration.metaData["orderId"]}"
        )

        return if (isEligibleForMilestone(customerChatConfiguration)) {
            val chatEventType = getChatEventType(sendEventType)
            if (chatEventType != null)
                chat.sendStateEvents(chatEventType, customerChatConfiguration)
                    .doOnSubscribe {
                        chatAnalytics.milestoneEventRequested(
                            sendEventType,
                            customerChatConfiguration
                        )
                    }
                    .doOnComplete {
                        chatAnalytics.milestoneEventResult(sendEventType, customerChatConfiguration)
                    }.doOnError {
                        chatAnalytics.milestoneEventError(
                            sendEventType,
                            customerChatConfiguration,
                            it
                        )
                    }
            else {
                logger.printLog("ChatInteractor", "Events and not matching")
                Completable.complete()
            }
        } else {
            logger.printLog("ChatInteractor", "Missing poNumber or customerId")
            Completable.complete()
        }
    }

    /**
     * Both values must be non-blank. Example: identifier "X" with receiver id "" is not eligible,
     * and neither is a null receiver.
     */
    private fun isEligibleForMilestone(customerChatConfiguration: CustomerChatConfiguration) =
        customerChatConfiguration.identifier.isNotNullOrBlank() && customerChatConfiguration.receiver?.id.isNotNullOrBlank()

    /**
     * Queries unread messages for shopper conversations only, using the caller's configuration and
     * attributes. Logging and analytics wrap the request, success and error.
     */
    fun getUnreadMessages(
        config: ConverseConfiguration,
        conversationAttributes: List<ConversationAttribute>
    ): Single<List<UnreadMessage>> {
        return chat.getUnreadMessages(config, ChatType.SHOPPER, conversationAttributes)
            .doOnSubscribe {
                logger.printLog("ChatInteractor", "Get unread messages requested")
                chatAnalytics.unreadMessagesRequested()
            }
            .doOnSuccess {
                logger.printLog("ChatInteractor", "Get unread messages success")
                chatAnalytics.unreadMessagesSuccess(it)
            }
            .doOnError {
                logger.printErrorLog("ChatInteractor", it, "Error on getting unread messages")
                chatAnalytics.unreadMessagesError(it)
            }
    }

    /**
     * Routes a push tap by its type. Support chat is checked before customer chat, and any other
     * notification completes immediately.
     */
    fun handleNotificationTap(notification: Notification): Completable {
        return when {
            notification.isSupportChatNotification() -> {
                handleAgentChatNotification()
            }
            notification.isCustomerChatNotification() -> {
                handleCustomerChatNotification(notification)
            }
            else -> Completable.complete()
        }
    }

    /**
     * Builds the auth parameters and the SDK configuration for the given chat type, logs them, and
     * initializes the SDK, reporting the request, success and error. Every launch, session status
     * check and milestone path calls this first.
     */
    fun initializeChatSDK(chatType: ChatType): Single<Unit> {
        val authParameters = AuthParametersImpl(
            localAuthenticationData = localAuthenticationData,
            driverRepository = driverRepository,
            chatType = chatType,
            resources = resources
        )
        val converseConfiguration = ConverseConfigurationImpl(chatType)
        logger.printLog("ChatInteractor", "initializeChatSDK: chatType: ${chatType.name} config: $converseConfiguration")
        return chat.initialize(
            authParameters,
            converseConfiguration
        ).doOnSubscribe {
            chatAnalytics.chatSDKInitializeRequested()
        }.doOnSuccess {
            chatAnalytics.chatSDKInitialized()
        }.doOnError {
            chatAnalytics.chatSDKInitializeError(it)
        }
    }

    /**
     * Initializes the SDK for the current support chat type, then asks whether an agent session is
     * active. An init error skips the status query.
     */
    fun isAgentResumeChat(): Single<Boolean> {
        logger.printLog("ChatInteractor", "isAgentResumeChat called")
        return initializeChatSDK(supportChatType)
            .flatMap {
                return@flatMap isResumeChat()
            }
    }
    /**
     * Chaining counterpart of launchCustomerChat. Unlike that path, success does not touch the
     * customer unread push flag, and the outcome is only logged.
     */
    fun launchCustomerChatForChaining(customerChatDetails: CustomerChatDetails): Single<Unit> {
        return initializeChatSDK(ChatType.SHOPPER).flatMap {
            getCustomerConfigurationForChaining(customerChatDetails).flatMap { launchChatWithConfig(it) }
        }.doOnSuccess {
            logger.printLog("ChatInteractor", "Launch customer chat success")
        }.doOnError {
            logger.printErrorLog("ChatInteractor", it, "Error on launch customer chat")
        }
    }

    /**
     * Delivery-flow launch that uses the current task with no overrides. The caller's ids feed
     * only analytics, with the source "delivery".
     */
    fun launchCustomerChatFromDeliverFlow(
        taskId: String?,
        orderId: String?,
        tripId: String?,
        isBatchedTrip: Boolean
    ): Single<Unit> {
        return launchCustomerChat().doOnSubscribe {
            chatAnalytics.chatIconTapped(
                ChatType.CUSTOMER,
                tripId,
                taskId,
                orderId,
                isBatchedTrip,
                "delivery"
            )
        }
            .doOnSuccess {
                chatAnalytics.chatSDKLaunchResult(
                    ChatType.CUSTOMER,
                    tripId,
                    taskId,
                    orderId,
                    isBatchedTrip,
                    "delivery"
                )
            }.doOnError {
                chatAnalytics.chatSDKLaunchError(
                    ChatType.CUSTOMER,
                    tripId,
                    taskId,
                    orderId,
                    isBatchedTrip,
                    it,
                    "delivery"
                )
            }
    }

    /**
     * Initializes the shopper SDK once, then builds one configuration Single per details entry.
     * Completable.merge subscribes to all the sends at once, and the first error fails the whole
     * Completable. An empty list completes right after initialization.
     */
    fun sendDeliveryStateEvent(customerChatDetails: List<CustomerChatDetails>, milestoneEvent: MilestoneEvent): Completable {
        return initializeChatSDK(ChatType.SHOPPER).map {
            getCustomerConfigurationListForChaining(customerChatDetails)
        }.flatMapCompletable { customerChatConfigList ->
            Completable.merge(customerChatConfigList.map { customerChatConfig ->
                customerChatConfig.flatMapCompletable { sendStateEvents(it, milestoneEvent) }
            })
        }
    }

    /**
     * Each entry gets its own driver Single through getCustomerConfigurationForChaining, and the
     * list order matches the input order.
     */
    private fun getCustomerConfigurationListForChaining(customerChatDetailList: List<CustomerChatDetails>): List<Single<CustomerChatConfiguration>> {
        return customerChatDetailList.map { customerChatDetail ->
            getCustomerConfigurationForChaining(customerChatDetail)
        }.toList()
    }
}
