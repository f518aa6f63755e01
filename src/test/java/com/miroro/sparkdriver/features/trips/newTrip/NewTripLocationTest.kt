package com.miroro.sparkdriver.features.trips.newTrip

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Customer
import com.miroro.sparkdriver.data.model.OrderType
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.trip.DeliveryStartPoint
import com.miroro.sparkdriver.data.model.trip.FulfillmentType
import com.miroro.sparkdriver.data.model.trip.TenantDetails
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.trip.local.LocalTripData
import com.miroro.sparkdriver.features.awaitMain
import com.miroro.sparkdriver.features.graph
import com.miroro.sparkdriver.features.signIn
import com.miroro.sparkdriver.features.trips.endTrip.EndTripFragment
import kotlin.concurrent.thread
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A driver with a trip in progress opens the trip screen: it asks the fused location client for
 * the device's position (Play services' stand-in, fed by the LocationManager), binds the trip
 * tracking service and routes the stored trip by its status, here to the end of a trip whose
 * mileage is sent. Without a position it would ask the driver to enable location instead.
 */
@RunWith(RobolectricTestRunner::class)
class NewTripLocationTest {

    @Test
    fun aStoredTripIsRoutedWithTheDevicesLocation() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.5; longitude = -73.6 })
        signIn()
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
        thread { graph<LocalTripData>().run { insertTrip(trip); setCurrentTrip(trip).subscribe() } }.join()

        val activity = Robolectric.buildActivity(NewTripActivity::class.java).setup().get()
        awaitMain("the trip routed") { activity.supportFragmentManager.findFragmentById(R.id.trip_content_frame) != null }

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.trip_content_frame) is EndTripFragment)
    }
}
