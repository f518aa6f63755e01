package com.miroro.sparkdriver.features.trips

import android.os.Looper
import com.google.gson.Gson
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.User
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.features.startOnLoopback
import com.miroro.sparkdriver.sharedprefs.DriverRepository
import com.miroro.sparkdriver.ui.SparkDriverApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/**
 * The trip flow's test set-up: the app's server on loopback (rest_server_url, port 8080), which
 * answers each path with an enveloped payload (none where it was given none) and keeps every request
 * it got but the analytics events; a signed-in driver;
 * the trip fetched from that server and stored as the app stores it; and the app's own objects.
 */
class TripServer {
    class Call(val method: String, val path: String, val body: String)

    val calls = CopyOnWriteArrayList<Call>()
    private val answers = ConcurrentHashMap<String, String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                // The analytics events (anivia) are not the trip's business.
                if (!path.startsWith("/anivia/")) calls += Call(request.method.orEmpty(), path, request.body.readUtf8())
                val payload = answers.entries.filter { path.substringBefore('?').endsWith(it.key) }
                    .maxByOrNull { it.key.length }?.value ?: "null"
                return MockResponse().setBody("""{"status":"OK","payload":$payload}""")
            }
        }
        startOnLoopback()
    }

    /** Answers requests whose path (without the query) ends with [path]; the longest match wins. */
    fun answer(path: String, payload: String) = apply { answers[path] = payload }

    fun callsTo(path: String) = calls.filter { path in it.path }

    fun shutdown() = server.shutdown()
}

/** One of the app's own objects, from its Dagger graph (a provider method or a provider field). */
inline fun <reified T> graph(): T {
    val component = SparkDriverApplication.instance.component
    component.javaClass.declaredMethods.firstOrNull { it.parameterCount == 0 && it.returnType == T::class.java }?.let {
        it.isAccessible = true
        return it.invoke(component) as T
    }
    val field = component.javaClass.declaredFields.first {
        Provider::class.java.isAssignableFrom(it.type) &&
            (it.genericType as? java.lang.reflect.ParameterizedType)?.actualTypeArguments?.get(0) == T::class.java
    }
    field.isAccessible = true
    return (field.get(component) as Provider<*>).get() as T
}

/** Runs the main looper until [done] holds (the app's work runs on its own threads meanwhile; the bound is for what never comes). */
fun waitFor(what: String = "the screen", seconds: Long = 300, done: () -> Boolean) {
    val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        assertTrue("waited for $what", System.nanoTime() < end)
        Thread.sleep(20)
    }
}

/** A driver as the login stores one. */
fun signIn(driver: String = """{"driverUserId":"d1","driverUUID":"u1","firstName":"Dana","market":"M7","driverType":"REGULAR"}"""): Driver {
    graph<LocalAuthenticationData>().setCurrentUser(User("dana@mail", "pw").apply { authToken = "token-1" })
    val stored = Gson().fromJson(driver, Driver::class.java)
    graph<DriverRepository>().saveDriver(stored).blockingGet()
    return stored
}

/** Fetches the trip from the server (as the trip details screen does), stores it and makes it current. */
fun storeTrip(server: TripServer, json: String, driver: Driver): Trip {
    server.answer("api/dispatcher/trip/v2/tripdetails", json)
    val trip = Gson().fromJson(json, Trip::class.java)
    val repository = graph<com.miroro.sparkdriver.data.trip.TripRepository>()
    // Off the main thread, as the app runs it (Room refuses the main thread).
    return repository.fetchTripDetails(trip.tripId, trip.tripExternalId, driver)
        .flatMap { repository.setCurrentTrip(it) }
        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
}

/** A trip of two orders from one store, as the trip details service sends it; [status] is the trip's. */
fun tripJson(status: String = "RECEIVED", taskStatus: String = "DISPATCHED", task: String = "") = """
{"tripId":"trip-1","tripExternalId":"ext-1","displayTripId":"T-100","status":"$status","totalDeliveryTasks":2,
 "clientEventLatestTimeStamp":1,"shoppingTasks":[],"pickupTime":1893456000000,
 "deliveryStartPoint":{"externalId":"store-9","fulfillmentType":"CURBSIDE","deliveryStartPointName":"Main Street Store","deliveryStartPointDesc":"1 Store Way, Springfield",
   "latitude":40.0,"longitude":-75.0,"phoneNumber":"5550000","tenantDetails":{"tenantId":1,"name":"Grocer","callCenterNumber":"5559999"}},
 "deliveryTasks":[
  {"id":"task-1","orderId":"order-1","tripId":"trip-1","storeId":"store-9","deliveryStatus":"$taskStatus","dropNumber":1,"schedulerStartTime":"9:00 AM","schedulerEndTime":"10:00 AM","itemCount":2,"unitCount":3,
   "orderlineDisplay":true,"orderType":"GRD",$task
   "customerInfo":{"firstName":"Casey","lastName":"Jones","name":"Casey J","phoneNumber":"5551234","addressLine1":"12 Elm St","city":"Springfield","state":"PA","postalCode":"19000","latitude":40.01,"longitude":-75.01},
   "orderLines":[{"id":"l1","lineId":"l1","description":"Milk","quantity":2,"pickedQuantity":2,"taskId":"task-1"},{"id":"l2","lineId":"l2","description":"Bread","quantity":1,"pickedQuantity":1,"taskId":"task-1"}]},
  {"id":"task-2","orderId":"order-2","tripId":"trip-1","storeId":"store-9","deliveryStatus":"$taskStatus","dropNumber":2,"schedulerStartTime":"10:00 AM","schedulerEndTime":"11:00 AM","itemCount":1,"unitCount":1,"orderType":"GRD",
   "customerInfo":{"firstName":"Robin","lastName":"Lee","name":"Robin L","phoneNumber":"5555678","addressLine1":"34 Oak Ave","city":"Springfield","state":"PA","postalCode":"19001","latitude":40.02,"longitude":-75.02},
   "orderLines":[{"id":"l3","lineId":"l3","description":"Eggs","quantity":1,"pickedQuantity":1,"taskId":"task-2"}]}]}
"""

/** The texts the driver sees under this view, in layout order. */
fun android.view.View.shownTexts(): List<String> = when {
    !isShown -> emptyList()
    this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    this is android.widget.TextView -> listOf(text.toString())
    else -> emptyList()
}

/** The shown view whose text is [text]. */
fun android.view.View.withText(text: String): android.view.View =
    checkNotNull(find { it is android.widget.TextView && it.isShown && it.text.toString() == text }) { "no '$text' in ${shownTexts()}" }

fun android.view.View.find(match: (android.view.View) -> Boolean): android.view.View? = when {
    match(this) -> this
    this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(match) }
    else -> null
}

/** Taps the shown text with a finger, where it is drawn. */
fun android.view.View.tap(text: String) = withText(text).fingerTap()

/** The view's bounds in its window. */
fun android.view.View.boundsInWindow(): android.graphics.Rect {
    val at = IntArray(2)
    getLocationInWindow(at)
    return android.graphics.Rect(at[0], at[1], at[0] + width, at[1] + height)
}

/** Sends a touch to the window at (x, y), as the screen does: it reaches whatever is drawn there. */
private fun android.view.View.touchWindow(action: Int, x: Float, y: Float, down: Long) {
    val event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0)
    rootView.dispatchTouchEvent(event)
    event.recycle()
}

/** Asserts the view is drawn on the screen, where a finger can reach it. */
fun android.view.View.assertOnScreen() {
    // A frame passes first, so what the last step changed is laid out.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
    val box = boundsInWindow()
    assertTrue("$this is not shown ($box)", isShown && width > 0 && height > 0)
    assertTrue("$this lies off the screen: $box", android.graphics.Rect(0, 0, rootView.width, rootView.height).contains(box))
}

/** Taps the middle of the view with a finger: the touch goes to what is drawn there, as on a device. */
fun android.view.View.fingerTap() {
    // Where the view lies in a list or a scrolling page, the driver scrolls to it first.
    requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true)
    assertOnScreen()
    val box = boundsInWindow()
    val down = android.os.SystemClock.uptimeMillis()
    touchWindow(android.view.MotionEvent.ACTION_DOWN, box.exactCenterX(), box.exactCenterY(), down)
    touchWindow(android.view.MotionEvent.ACTION_UP, box.exactCenterX(), box.exactCenterY(), down)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Drags the swipe button's knob with a finger to the end of its track, and lets it go. */
fun com.miroro.sparkdriver.ui.view.SwipeButton.swipe() {
    assertOnScreen()
    val knob = findViewById<android.view.View>(com.miroro.sparkdriver.R.id.slidingButton).boundsInWindow()
    val end = boundsInWindow().right - 1f
    val down = android.os.SystemClock.uptimeMillis()
    touchWindow(android.view.MotionEvent.ACTION_DOWN, knob.exactCenterX(), knob.exactCenterY(), down)
    listOf(knob.exactCenterX() + 40, (knob.exactCenterX() + end) / 2, end).forEach {
        touchWindow(android.view.MotionEvent.ACTION_MOVE, it, knob.exactCenterY(), down)
    }
    touchWindow(android.view.MotionEvent.ACTION_UP, end, knob.exactCenterY(), down)
    // The knob slides to the end before the button acts.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
}

/** Opens the screen's other options: a tap on the sheet's [heading] at the bottom raises the sheet. */
fun android.view.View.openOptions(heading: String) {
    // A passing message at the bottom of the screen goes away first.
    repeat(10) {
        if (find { it is com.google.android.material.snackbar.Snackbar.SnackbarLayout && it.isShown } != null) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
    }
    tap(heading)
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
}

/** The swipe button [id] under this view. */
fun android.view.View.swipeButton(id: Int) = findViewById<com.miroro.sparkdriver.ui.view.SwipeButton>(id)

/** The pairs of shown texts under this view that are drawn over each other. */
fun android.view.View.overlappingTexts(): List<String> {
    // A frame passes first, so what the last step changed is laid out.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
    val texts = mutableListOf<android.widget.TextView>()
    fun collect(view: android.view.View) {
        // A snackbar's passing message is left out.
        if (!view.isShown || view is com.google.android.material.snackbar.Snackbar.SnackbarLayout) return
        if (view is android.widget.TextView && view.text.isNotBlank() && view.width > 0) texts += view
        if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
    }
    collect(this)
    // Where each text shows: its part that its scrolling parents don't clip away.
    val shown = texts.mapNotNull { text -> android.graphics.Rect().takeIf { text.getGlobalVisibleRect(it) }?.let { text to it } }
    return shown.flatMapIndexed { i, (a, box) ->
        shown.drop(i + 1).filter { android.graphics.Rect.intersects(box, it.second) }.map { "'${a.text}' / '${it.first.text}'" }
    }
}

/** Turns these feature flags on, as the flags the app fetches at its start would. */
fun enable(vararg flags: com.miroro.sparkdriver.common.featureflag.FeatureFlag) =
    flags.forEach { graph<com.miroro.sparkdriver.sharedprefs.FeatureFlagRepository>().setFeatureEnabled(it, true) }

/** The device's position (the driver lets the app use it), served by the host's fused location stand-in. */
fun placeDriverAt(latitude: Double, longitude: Double) {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
    shadowOf(app.getSystemService(android.location.LocationManager::class.java)).simulateLocation(
        android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        }
    )
}

/** A finger's stroke across the view. */
fun android.view.View.stroke() = listOf(
    android.view.MotionEvent.ACTION_DOWN to 10f, android.view.MotionEvent.ACTION_MOVE to 60f, android.view.MotionEvent.ACTION_UP to 120f
).forEach { (action, x) ->
    val event = android.view.MotionEvent.obtain(0L, 0L, action, x, 30f, 0)
    dispatchTouchEvent(event)
    event.recycle()
}


/** The trip screen as the home opens it for the stored trip, the driver standing at the store's door. */
fun openTripScreen(): com.miroro.sparkdriver.features.trips.newTrip.NewTripActivity {
    placeDriverAt(40.0, -75.0)
    return org.robolectric.Robolectric.buildActivity(com.miroro.sparkdriver.features.trips.newTrip.NewTripActivity::class.java).setup().get()
}

/** The trip step the trip screen shows, once it is [T]. */
inline fun <reified T : androidx.fragment.app.Fragment> androidx.fragment.app.FragmentActivity.step(): T {
    waitFor(T::class.java.simpleName) { supportFragmentManager.findFragmentById(com.miroro.sparkdriver.R.id.trip_content_frame) is T }
    return supportFragmentManager.findFragmentById(com.miroro.sparkdriver.R.id.trip_content_frame) as T
}

/** The root view of the shown sheet or dialog [T], wherever in the activity's fragments it was shown. */
inline fun <reified T : androidx.fragment.app.DialogFragment> androidx.fragment.app.FragmentActivity.sheet(): android.view.View {
    var shown: T? = null
    waitFor(T::class.java.simpleName) { shown = allFragments(supportFragmentManager).filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }; shown != null }
    return shown!!.dialog!!.window!!.decorView
}

fun allFragments(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
    manager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

/** A push message with this data, as the messaging service receives it. */
fun push(vararg data: Pair<String, String>) =
    org.robolectric.Robolectric.buildService(com.miroro.sparkdriver.features.notification.PushNotificationReceiverService::class.java).create().get()
        .onMessageReceived(com.google.firebase.messaging.RemoteMessage(android.os.Bundle().apply {
            putString("google.message_id", "m-${data.hashCode()}")
            data.forEach { (key, value) -> putString(key, value) }
        }))

/** Stores the task [taskId] at [status], as the trip's steps leave it on the device. */
fun storeTaskStatus(taskId: String, status: String) {
    graph<com.miroro.sparkdriver.data.task.local.LocalTaskData>().updateTaskStatusDBOnly(taskId, com.miroro.sparkdriver.data.model.TaskStatusType.valueOf(status))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
}

/** Makes the stored task current at [status], a step the app keeps on the device only (feedback, returns...). */
fun makeCurrent(trip: Trip, taskId: String, status: String) {
    graph<com.miroro.sparkdriver.data.task.TaskRepository>().setAsCurrentTask(trip.deliveryTasks.first { it.id == taskId }.apply { deliveryStatus = status })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
}

/** The trip screen as the app opens it for the stored trip (a signed-in driver, at the store). */
fun openTrip(server: TripServer, json: String): com.miroro.sparkdriver.features.trips.newTrip.NewTripActivity {
    storeTrip(server, json, signIn())
    return openTripScreen()
}

val android.app.Activity.texts: List<String> get() = window.decorView.shownTexts()
