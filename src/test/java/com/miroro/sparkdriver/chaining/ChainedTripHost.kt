package com.miroro.sparkdriver.chaining

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.miroro.sparkdriver.common.featureflag.FeatureFlag
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.User
import com.miroro.sparkdriver.features.startOnLoopback
import com.miroro.sparkdriver.sharedprefs.DriverRepository
import com.miroro.sparkdriver.sharedprefs.FeatureFlagRepository
import com.miroro.sparkdriver.ui.SparkDriverApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import javax.inject.Provider

/**
 * Tests only: a signed-in driver of the app as it runs (the Application's own object graph), with
 * the app's server on loopback (rest_server_url, 127.0.0.1:8080). Each answer is the payload of the
 * server's envelope, served for the paths that start with its key; any other call gets an empty OK.
 */
class ChainedTripHost {

    val app = RuntimeEnvironment.getApplication() as SparkDriverApplication
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    private val answers = ConcurrentHashMap<String, String>()
    private val refusals = ConcurrentHashMap<String, MockResponse>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val path = request.path.orEmpty()
                refusals.entries.firstOrNull { path.startsWith(it.key) }?.let { return it.value }
                val key = answers.keys.filter { path.startsWith(it) }.maxByOrNull { it.length }
                return MockResponse().setBody("""{"status":"OK","payload":${key?.let { answers[it] } ?: "null"}}""")
            }
        }
        startOnLoopback()
    }

    fun answer(pathPrefix: String, payload: String) {
        answers[pathPrefix] = payload
    }

    /** The server refuses the path's calls with the given code and error description. */
    fun refuse(pathPrefix: String, code: Int, errorDescription: String) {
        refusals[pathPrefix] = MockResponse().setResponseCode(code).setBody("""{"errorCode":"$code","errorDescription":"$errorDescription"}""")
    }

    fun requestsTo(pathPrefix: String) = requests.filter { it.path.orEmpty().startsWith(pathPrefix) }

    /** The body of the one call to the path, waited for (some calls go through the app's queued work). */
    fun awaitBody(pathPrefix: String): String {
        idleUntil { requestsTo(pathPrefix).isNotEmpty() }
        return requestsTo(pathPrefix).single().body.readUtf8()
    }

    /** One of the app's own objects, as its Dagger component provides it (a provider field or method). */
    @Suppress("UNCHECKED_CAST")
    fun <T> provided(name: String): T {
        val component = app.component
        component.javaClass.declaredMethods.firstOrNull { it.name == name && it.parameterCount == 0 }?.let {
            return it.apply { isAccessible = true }.invoke(component) as T
        }
        val field = component.javaClass.getDeclaredField(name).apply { isAccessible = true }
        return (field.get(component) as Provider<T>).get()
    }

    /** What the login keeps: the user with a token, and the driver of a market. */
    fun signIn(vararg flags: FeatureFlag) {
        provided<LocalAuthenticationData>("localAuthenticationDataProvider")
            .setCurrentUser(User("driver@example.com", "pw").apply { authToken = "token-1"; firstName = "Dana" })
        provided<DriverRepository>("driverRepositoryProvider").saveDriver(
            Driver("driver-1", "uuid-1", firstName = "Dana", lastName = "Lee", market = "Bentonville")
        ).blockingGet()
        val featureFlags = provided<FeatureFlagRepository>("featureFlagRepositoryProvider")
        flags.forEach { featureFlags.setFeatureEnabled(it, true) }
    }

    /** The device, with location allowed and switched on, is at the given place. */
    fun standAt(lat: Double, lng: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
            })
        }
    }

    /** The trip as the trip executor sends it, stored and made current the way the trip start does. */
    fun storeCurrentTrip(tripJson: String, stopId: String? = null, activityId: String? = null, tripId: String = TRIP_ID) {
        answer("/api/tripExecutor/trip/app/v2/$tripId", tripJson)
        val trips = provided<ChainingTripRepository>("chainingTripRepositoryProvider")
        val current = provided<CurrentChainTripInteractor>("currentChainTripInteractorProvider")
        // Room is not read on the main thread.
        Executors.newSingleThreadExecutor().submit {
            trips.fetchTripDetailsFromRemote(tripId).blockingGet()
            current.setCurrentTripId(tripId).blockingGet()
            stopId?.let { current.setCurrentStop(it).blockingGet() }
            activityId?.let { current.setCurrentActivityId(it) }
        }.get()
    }

    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done() || System.currentTimeMillis() > end) return
            Thread.sleep(20)
        }
    }

    fun shutdown() = server.shutdown()

    companion object {
        const val TRIP_ID = "trip-7"

        /**
         * A chained trip of two stops: the store (pickup of one order) and the customer (its
         * drop-off), each with the given status; the activities carry the given statuses too.
         */
        fun tripJson(
            tripStatus: String = "ASSIGNED",
            storeStop: String = "CREATED",
            customerStop: String = "CREATED",
            pickup: String = "CREATED",
            dropOff: String = "CREATED",
            deliveryPin: String? = null,
            customerStopData: String = "",
            timestamp: Long = 5
        ) = """{
            "tripId":"$TRIP_ID","lastUpdatedTimestamp":$timestamp,"status":"$tripStatus",
            "schedule":{"isASAP":true},
            "data":{"displayId":"T7","wghtCtgry":"NONE","hasAlcohol":false,"hasPharmacy":false,"hasPerishable":false,
                    "hasShopper":false,"totalTasks":1,"stopCount":2,"pickUpActivityCount":1,
                    "estDuration":{"value":2700,"unit":"SECONDS"}},
            "offer":{"totalPrice":{"value":12.5,"unit":"USD"}},
            "stops":[
              {"seqNo":1,"type":"STORE","id":"stop-1","status":"$storeStop","lastUpdatedTimestamp":$timestamp,
               "schedule":{"displayTimeStamp":1700000000000},"totalShoppingTime":0,
               "accessPoint":{"name":"Store 100","store":"100","address":{"line1":"1 Store Way","city":"Springdale","state":"AR","zip":"72762"},
                              "latLong":{"lat":36.18,"lng":-94.13}},
               "activities":[{"seqNo":1,"id":"act-1","type":"PICKUP","status":"$pickup","lastUpdatedTimestamp":$timestamp,
                   "featureFlag":{},"taskIds":["task-1"],"tasks":[{"taskId":"task-1","orderId":"order-1"}]}]},
              {"seqNo":2,"type":"CUSTOMER","id":"stop-2","status":"$customerStop","lastUpdatedTimestamp":$timestamp,
               "schedule":{"displayTimeStamp":1700000900000},"totalShoppingTime":0,
               "accessPoint":{"name":"Ann Smith","address":{"line1":"9 Elm St","city":"Springdale","state":"AR","zip":"72762"},
                              "latLong":{"lat":36.19,"lng":-94.12}},
               $customerStopData
               "activities":[{"seqNo":1,"id":"act-2","type":"DROPOFF","status":"$dropOff","lastUpdatedTimestamp":$timestamp,
                   "featureFlag":{},"taskIds":["task-1"],"tasks":[{"taskId":"task-1","orderId":"order-1"}]}]}],
            "taskDetails":[{"taskId":"task-1","start":0,"end":0,"orderId":"order-1","poNo":"PO-1",
                "customerName":"Ann Smith","clientId":1,"type":"DELIVERY","priority":"REGULAR","wghtCtgry":"NONE","unitCount":2,"itemCount":2,
                "taskAttributes":{"hasAlcohol":false,"hasPharmacy":false,"ageRestriction":false,"hasPerishable":false,
                   "hasBillableBulky":false,"signReqd":false,"unattendedEligibility":false,"isContactless":false,
                   "orderlineDisplay":false,"photoPodRequired":false,"isReturnable":false,"shuffleEligible":false,
                   "isShopper":false,"captureAssociateInfoOnReturn":false,"itemSelectionInReturnsEnabled":false,
                   "barcodeValidation":false,"isEligibleForChat":false},
                "returnWaitDuration":0,"minAgeForIdVerification":0,"phone":{"number":"5550100"},"store":"100",
                "pinConfirmationWaitDuration":0${deliveryPin?.let { ""","deliveryPin":"$it"""" } ?: ""}}]
        }"""
    }
}
