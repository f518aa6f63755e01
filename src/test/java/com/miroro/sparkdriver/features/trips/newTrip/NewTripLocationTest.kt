package com.miroro.sparkdriver.features.trips.newTrip

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData
import com.miroro.sparkdriver.data.model.Customer
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.OrderType
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.User
import com.miroro.sparkdriver.data.model.trip.DeliveryStartPoint
import com.miroro.sparkdriver.data.model.trip.FulfillmentType
import com.miroro.sparkdriver.data.model.trip.TenantDetails
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.trip.local.LocalTripData
import com.miroro.sparkdriver.features.trips.endTrip.EndTripFragment
import com.miroro.sparkdriver.sharedprefs.DriverRepository
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Provider
import kotlin.concurrent.thread
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * A driver with a trip in progress opens the trip screen: it asks the fused location client for
 * the device's position (Play services' stand-in, fed by the LocationManager), binds the trip
 * tracking service and routes the stored trip by its status, here to the end of a trip whose
 * mileage is sent. Without a position it would ask the driver to enable location instead.
 */
@RunWith(RobolectricTestRunner::class)
class NewTripLocationTest {

    private fun <T> stored(name: String): T =
        ReflectionHelpers.getField<Provider<T>>(SparkDriverApplication.instance.component, name).get()

    @Test
    fun aStoredTripIsRoutedWithTheDevicesLocation() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.5; longitude = -73.6 })
        stored<LocalAuthenticationData>("localAuthenticationDataProvider")
            .setCurrentUser(User().apply { username = "d1"; authToken = "token-1" })
        stored<DriverRepository>("driverRepositoryProvider")
            .saveDriver(Driver("d1", "uuid-1", firstName = "Ann", market = "M7")).subscribe()
        val trip = Trip().apply {
            tripId = "trip-1"
            status = TripStatus.MILEAGE_SENT
            deliveryStartPoint = DeliveryStartPoint().apply {
                externalId = "store-1"
                fulfillmentType = FulfillmentType.INSTORE
                tenantDetails = TenantDetails(1, "Store", null, null)
            }
            deliveryTasks = arrayListOf(Task().apply {
                id = "task-1"; orderId = "order-1"; tripId = "trip-1"; orderType = OrderType.GRP; customerInfo = Customer()
            })
            shoppingTasks = emptyList()
        }
        // The app stores trips off the main thread (Room refuses it).
        thread { stored<LocalTripData>("localTripDataProvider").run { insertTrip(trip); setCurrentTrip(trip).subscribe() } }.join()

        val activity = Robolectric.buildActivity(NewTripActivity::class.java).setup().get()
        var content = activity.supportFragmentManager.findFragmentById(R.id.trip_content_frame)
        val end = System.currentTimeMillis() + 10_000
        while (content == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            content = activity.supportFragmentManager.findFragmentById(R.id.trip_content_frame)
        }

        assertTrue(content.toString(), content is EndTripFragment)
    }
}
