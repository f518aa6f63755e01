/*
 * Runs each of the app's background workers end to end under Robolectric. A test signs in, points
 * the mock server at the worker's endpoint and triggers the work through a repository, a schedule
 * interactor or the worker's own enqueue. It then waits until WorkManager reports a finished or
 * retried run. The server's requests are checked by method, path and body text, and the final
 * WorkInfo state shows how the worker ended. The server is shut down after each test, and
 * WorkManager is looked up from the current application on every read.
 */
package com.miroro.sparkdriver.workManager

import android.app.NotificationManager
import android.content.Context
import android.location.Location
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.AppRatingUserInteraction
import com.miroro.sparkdriver.data.model.DeliveryStatus
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.alcohol.CustomerDetail
import com.miroro.sparkdriver.data.model.chaining.returns.TaskReturnUpdateRequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityUpdateRequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopUpdateRequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.trip.RejectRequest
import com.miroro.sparkdriver.data.model.feedback.PostFeedback
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.data.model.notification.NotificationType
import com.miroro.sparkdriver.data.model.survey.CRSurveyPayload
import com.miroro.sparkdriver.data.model.tote.ContainerRequest
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.data.model.tote.ToteStatus
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.feedback.remote.RemoteFeedback
import com.miroro.sparkdriver.data.task.remote.RemoteTaskData
import com.miroro.sparkdriver.data.tote.RemoteToteData
import com.miroro.sparkdriver.data.trip.local.LocalTripData
import com.miroro.sparkdriver.data.trip.remote.RemoteTripData
import com.miroro.sparkdriver.features.AppServer
import com.miroro.sparkdriver.features.appRating.AppRatingRepository
import com.miroro.sparkdriver.features.awaitMain
import com.miroro.sparkdriver.features.graph
import com.miroro.sparkdriver.features.notification.SubmitNotificationTokenWorker
import com.miroro.sparkdriver.features.signIn
import com.miroro.sparkdriver.modules.ShopperNotificationWorker
import com.miroro.sparkdriver.shopper.notification.ShoppingPushNotificationInteractor
import com.miroro.sparkdriver.shopper.notification.ShopperPreferencesData
import com.miroro.sparkdriver.workManager.alcohol.SubmitCustomerDetailsWorker
import com.miroro.sparkdriver.workManager.appRating.AppRatingWorker
import com.miroro.sparkdriver.workManager.chaining.activity.ActivityStatusWorker
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionWorker
import com.miroro.sparkdriver.workManager.chaining.stops.StopStatusWorker
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateScheduleInteractor
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateWorker
import com.miroro.sparkdriver.workManager.chaining.tasks.returnassociatecapture.ReturnAssociateCaptureWorker
import com.miroro.sparkdriver.workManager.chat.ChatNotificationWorker
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorkScheduleInteractor
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorker
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackWorkScheduler
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackWorker
import com.miroro.sparkdriver.workManager.feedback.FeedbackWorker
import com.miroro.sparkdriver.workManager.itemUpdate.ScannedItemsUpdateWorker
import com.miroro.sparkdriver.workManager.taskstatus.TaskStatusWorker
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteWorker
import com.miroro.sparkdriver.workManager.tripstatus.TripStatusWorker
import com.miroro.sparkdriver.workManager.updatecontainer.UpdateContainerWorker
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's workers as the app queues them (through the repositories and schedulers that queue
 * them, or the workers' own enqueue): on the host's online network WorkManager runs each through
 * the app's worker factory, the server gets what it posts, and the work ends with its result.
 */
@RunWith(RobolectricTestRunner::class)
class WorkersTest {

    /**
     * Keeps each received request as a pair of "METHOD path" and body text, which the tests read
     * through requests and bodyOf.
     */
    private val server = AppServer()
    /**
     * Getters rather than stored values, so every access uses the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val workManager get() = WorkManager.getInstance(app)
    /**
     * Parsed at most once per test instance, and only if a test uses it: trip-1 with one delivery
     * task, task-1 for order-1 at store-9, in DISPATCHED state.
     */
    private val trip by lazy {
        Gson().fromJson("""{"tripId":"trip-1","tripExternalId":"ext-1","status":"RECEIVED","shoppingTasks":[],"deliveryStartPoint":{"externalId":"store-9"},
            "deliveryTasks":[{"id":"task-1","orderId":"order-1","tripId":"trip-1","storeId":"store-9","deliveryStatus":"DISPATCHED",
            "customerInfo":{"firstName":"Casey"},"orderLines":[]}]}""", Trip::class.java)
    }
    /**
     * Same coordinates as spot, so either form puts 36.37 into a posted body.
     */
    private val here = Location("gps").apply { latitude = 36.37; longitude = -94.2; accuracy = 5f }
    private val spot = LatLong(36.37, -94.2)

    @Before
    fun signedIn() {
        signIn()
    }

    @After
    fun tearDown() = server.shutdown()

    /** The last run of the worker's work, once it ran (finished, or queued again for a retry). */
    private inline fun <reified W : ListenableWorker> ran(): WorkInfo {
        var info: WorkInfo? = null
        // Polls until the newest WorkInfo tagged with the worker's class name is finished, or
        // enqueued again after at least one attempt.
        awaitMain("${W::class.simpleName} to run") {
            info = workManager.getWorkInfosByTag(W::class.java.name).get().lastOrNull()
            // Both new and retried work are ENQUEUED; a run attempt count above zero is what tells
            // a retry apart from work that has not started.
            info?.let { it.state.isFinished || it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount > 0 } == true
        }
        return info!!
    }

    /**
     * A worker that chose to retry would still be ENQUEUED here and fail this check.
     */
    private inline fun <reified W : ListenableWorker> succeeded() = assertEquals(WorkInfo.State.SUCCEEDED, ran<W>().state)

    /**
     * Runs the block on the IO scheduler and blocks until it completes, so its effect exists
     * before the next step.
     */
    private fun onIo(block: () -> Unit) = io.reactivex.Completable.fromAction(block).subscribeOn(Schedulers.io()).blockingAwait()

    @Test
    fun tripComplete_postsTheStoredTripsCompletionThenForgetsIt() {
        // The route is answered before the work is queued, since WorkManager may run the worker as
        // soon as it is queued.
        server.answer("trip/complete")
        graph<RemoteTripData>().complete(trip).blockingGet()
        assertTrue(server.bodyOf("POST trip/complete").contains("trip-1"))
        succeeded<TripCompleteWorker>()
    }

    @Test
    fun tripComplete_refusedByTheServerIsTrackedAsCancelled() {
        // The server refuses it (404), and the worker gives up at once.
        server.answer("trip/complete") { MockResponse().setResponseCode(404).setBody("""{"errorCode":"404","errorDescription":"Not found"}""") }
        graph<RemoteTripData>().complete(trip).blockingGet()
        // Still SUCCEEDED: giving up ends the work successfully instead of retrying, which would
        // leave it ENQUEUED.
        succeeded<TripCompleteWorker>()
        // The give-up is also reported as a POST under anivia/ whose body has action cancelled; up
        // to 20 s is allowed for it to arrive.
        awaitMain("the cancelled event", 20_000) {
            server.requests.any { it.first.startsWith("POST anivia/") && "\"action\":\"cancelled\"" in it.second }
        }
    }

    @Test
    fun tripStatus_postsTheTripsStatusWithThePosition() {
        server.answer("trip/updatestatus")
        graph<RemoteTripData>().sendTripStatus(trip, here).blockingGet()
        // The location passed in reaches the body, shown by its latitude.
        assertTrue(server.bodyOf("PUT trip/updatestatus").contains("36.37"))
        succeeded<TripStatusWorker>()
    }

    @Test
    fun taskStatus_postsAStoredTripsTaskStatus() {
        server.answer("dispatcher/taskstatus")
        // Stores the trip on the IO scheduler before its task status is sent.
        onIo { graph<LocalTripData>().insertTrip(trip) }
        graph<RemoteTaskData>().sendTaskStatus(trip, trip.deliveryTasks.first(), TaskStatusType.ARRIVED_AT_DROPOFF, here).blockingGet()
        assertTrue(server.bodyOf("POST dispatcher/taskstatus").contains("ARRIVED_AT_DROPOFF"))
        succeeded<TaskStatusWorker>()
    }

    /**
     * One delivered task of trip-1 by driver d1, shared by the delivery-status and
     * proof-of-delivery tests.
     */
    private fun delivered() = DeliveryStatus("task-1", "DELIVERED", 1L, emptyList(), null, false, username = "d1",
        tripId = "trip-1", orderId = "order-1")

    @Test
    fun deliveryStatus_postsTheStoredDeliveryStatus() {
        server.answer("delivery/deliverystatus")
        graph<DeliveryStatusWorkScheduleInteractor>().schedule(trip, delivered()).blockingAwait()
        assertTrue(server.bodyOf("POST delivery/deliverystatus").contains("DELIVERED"))
        succeeded<DeliveryStatusWorker>()
    }

    @Test
    fun podUpdate_postsTheStoredProofOfDelivery() {
        server.answer("delivery/v1/task/pod")
        graph<PODUpdateScheduleInteractor>().schedule(delivered()).blockingAwait()
        assertTrue(server.bodyOf("POST delivery/v1/task/pod").contains("task-1"))
        succeeded<PODUpdateWorker>()
    }

    @Test
    fun appRating_postsTheDriversAnswer() {
        server.answer("api/feedback/d1/rating/popup")
        graph<AppRatingRepository>().submitRatingFeedback("d1", AppRatingUserInteraction.ACCEPTED_TO_RATE).blockingAwait()
        // ACCEPTED_TO_RATE is posted as YES.
        assertTrue(server.bodyOf("POST api/feedback/d1/rating/popup").contains("YES"))
        succeeded<AppRatingWorker>()
    }

    @Test
    fun feedback_postsTheTripsFeedback() {
        server.answer("orchestration/driver/feedback")
        graph<RemoteFeedback>().postFeedback(PostFeedback("d1", "trip-1", "order-1", "store-9", "HAPPY", setOf("FAST"), "Smooth"))
            .blockingAwait()
        assertTrue(server.bodyOf("POST orchestration/driver/feedback").contains("Smooth"))
        succeeded<FeedbackWorker>()
    }

    @Test
    fun customerSurvey_postsTheAnswers() {
        // The path is built from the payload's first, third and fourth fields: 1, ORDER and
        // order-1.
        server.answer("api/cr/survey/post/1/ORDER/order-1", "{}")
        graph<CRFeedbackWorkScheduler>().schedule(CRSurveyPayload("1", "q-1", "ORDER", "order-1",
            answers = mapOf("q1" to "5"), meta = mapOf("tripId" to "trip-1"))).blockingAwait()
        assertTrue(server.bodyOf("POST api/cr/survey/post/1/ORDER/order-1").contains("q-1"))
        succeeded<CRFeedbackWorker>()
    }

    @Test
    fun stopStatus_postsTheStopsStatus() {
        server.answer("api/tripExecutor/trip/app/stopUpdate")
        // Queued directly through the worker; the request's stop id shows up in the PUT body.
        StopStatusWorker.enqueue(workManager, StopUpdateRequest("trip-1", "stop-1", "PICKUP", spot, "ARRIVED", 1L))
        assertTrue(server.bodyOf("PUT api/tripExecutor/trip/app/stopUpdate").contains("stop-1"))
        succeeded<StopStatusWorker>()
    }

    @Test
    fun activityStatus_postsTheActivitysStatus() {
        server.answer("api/tripExecutor/trip/app/activityUpdate")
        ActivityStatusWorker.enqueue(workManager, ActivityUpdateRequest("trip-1", "stop-1", "act-1", "DELIVERY", "COMPLETED", 1L, spot))
        assertTrue(server.bodyOf("PUT api/tripExecutor/trip/app/activityUpdate").contains("act-1"))
        succeeded<ActivityStatusWorker>()
    }

    @Test
    fun rejection_postsTheRejectionWithItsReason() {
        server.answer("api/tripExecutor/trip/app/reject")
        // The null field is accepted; only the reason, DAMAGED, is checked in the body.
        RejectionWorker.enqueue(workManager, RejectRequest("trip-1", "stop-1", "act-1", null, spot, 1L, "DAMAGED"))
        assertTrue(server.bodyOf("PUT api/tripExecutor/trip/app/reject").contains("DAMAGED"))
        succeeded<RejectionWorker>()
    }

    @Test
    fun returnAssociateCapture_postsWhoReceivedTheReturn() {
        server.answer("api/dispatcher/task/v1/returnUpdate")
        ReturnAssociateCaptureWorker.enqueue(workManager,
            TaskReturnUpdateRequest(listOf("task-1"), "Sam Store", listOf(TaskInfoItem("task-1", "order-1"))), "stop-1")
        assertTrue(server.bodyOf("POST api/dispatcher/task/v1/returnUpdate").contains("Sam Store"))
        succeeded<ReturnAssociateCaptureWorker>()
    }

    @Test
    fun scannedItems_postsTheScannedContainers() {
        server.answer("api/dispatcher/task/items")
        // The payload is handed over as a ready JSON string, and its item ids reach the PUT body.
        ScannedItemsUpdateWorker.enqueue(workManager, "task-1", """{"orderId":"order-1","taskId":"task-1","eventTime":1,
            "latitude":36.37,"longitude":-94.2,"items":[{"id":"item-7","barcode":"0001","scanStatus":"DRIVER_SCANNED_ITEMS_AT_DROPOFF"}]}""")
        assertTrue(server.bodyOf("PUT api/dispatcher/task/items").contains("item-7"))
        succeeded<ScannedItemsUpdateWorker>()
    }

    @Test
    fun updateContainer_postsTheStoredContainerUpdate() {
        server.answer("api/dispatcher/updateContainer")
        graph<RemoteToteData>().updateContainerInfo("trip-1", ContainerRequest(5L, deliveryTasks = listOf(
            TaskWithTotes("task-1", listOf(Tote("tote-7", ToteStatus.DRIVER_SCANNED_AT_DROPOFF, "bc-7")), "order-1")))).blockingAwait()
        assertTrue(server.bodyOf("POST api/dispatcher/updateContainer").contains("tote-7"))
        succeeded<UpdateContainerWorker>()
    }

    @Test
    fun customerDetails_postsTheAlcoholCustomersDetails() {
        server.answer("api/pod/customer/delivery/details")
        SubmitCustomerDetailsWorker.enqueue(workManager, CustomerDetail("Casey Jones", "1980-02-03", "M7", "order-1"))
        assertTrue(server.bodyOf("POST api/pod/customer/delivery/details").contains("Casey Jones"))
        succeeded<SubmitCustomerDetailsWorker>()
    }

    @Test
    fun notificationToken_isRetriedWhileMessagingGivesNoToken() {
        // No server route is set up for this worker, and the test expects it to retry while
        // messaging gives no token.
        SubmitNotificationTokenWorker.enqueue(workManager, "d1")
        val info = ran<SubmitNotificationTokenWorker>()
        // ENQUEUED after a run means WorkManager queued it again for a retry.
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        // No request path mentions a token, so nothing was submitted.
        assertTrue(server.requests.none { "token" in it.first.lowercase() })
    }

    @Test
    fun shopperNotification_isKeptUnreadWhileTheShopperIsClosed() {
        ShopperNotificationWorker.enqueue(workManager, Notification(NotificationType.SHOPPING, title = "Shopper", text = "Ready"), true)
        succeeded<ShopperNotificationWorker>()
        // Opens the shopper's shared-preferences file by name to read the unread flag the worker
        // left behind.
        val shopperPrefs = app.getSharedPreferences("com.miroro.sparkdriver.shopper.SHOPPER_REPOSITORY", Context.MODE_PRIVATE)
        assertTrue(ShopperPreferencesData(shopperPrefs).fetchNotificationUnReadStatus(ShoppingPushNotificationInteractor.SHOPPER_PUSH_UNREAD))
    }

    @Test
    fun chatNotification_postsTheChatMessagesNotification() {
        ChatNotificationWorker.enqueue(workManager, Notification(NotificationType.CHAT_NOTIFICATION, title = "Casey", text = "At the door?"))
        succeeded<ChatNotificationWorker>()
        // The shadow notification manager lists posted notifications; exactly one must exist, and
        // it must carry the message text.
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals("At the door?", shadowOf(notifications.single()).contentText.toString())
    }
}
