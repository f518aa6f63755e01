/*
 * Builds a LocalTripData from the app's real data sources and checks a status change. The
 * SQLCipher database classes are replaced by shadows, so the helper runs on Robolectric's SQLite.
 * An in-memory Room database backs the product, shopping-task, parking-bay and planned-distance
 * stores. Each SQL data source gets its fields set through AbstractBaseDataSource_MembersInjector,
 * the way dependency injection would set them. The test first checks that there is no current
 * trip, then inserts a trip, changes its status, and reads the result both from the stored row and
 * from the current trip.
 */
package com.miroro.sparkdriver.data.trip.local

import androidx.room.Room
import com.google.gson.Gson
import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager
import com.miroro.sparkdriver.analytics.eventServer
import com.miroro.sparkdriver.analytics.loopbackTripAnalytics
import com.miroro.sparkdriver.data.model.Customer
import com.miroro.sparkdriver.data.model.OrderType
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.common.CurrentTripNotSetException
import com.miroro.sparkdriver.data.model.trip.DeliveryStartPoint
import com.miroro.sparkdriver.data.model.trip.FulfillmentType
import com.miroro.sparkdriver.data.model.trip.TenantDetails
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.db.AbstractBaseDataSource
import com.miroro.sparkdriver.db.AbstractBaseDataSource_MembersInjector
import com.miroro.sparkdriver.db.CustomerDataSource
import com.miroro.sparkdriver.db.OfferPriceDataSource
import com.miroro.sparkdriver.db.OrderItemDataSource
import com.miroro.sparkdriver.db.ShadowSqlCipherDatabase
import com.miroro.sparkdriver.db.ShadowSqlCipherOpenHelper
import com.miroro.sparkdriver.db.SpadeDatabaseHelper
import com.miroro.sparkdriver.db.SQLiteDatabaseWrapper
import com.miroro.sparkdriver.db.SubstituteDataSource
import com.miroro.sparkdriver.db.TaskDataSource
import com.miroro.sparkdriver.db.TaskStatusDataSource
import com.miroro.sparkdriver.db.ToteSqlDataSource
import com.miroro.sparkdriver.db.TripDataSource
import com.miroro.sparkdriver.room.ShoppingTaskDB
import com.miroro.sparkdriver.room.ShoppingTaskMapper
import com.miroro.sparkdriver.room.SparkDatabase
import com.miroro.sparkdriver.room.chaining.db.ChainingTypeConverters
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayMapper
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayNumberDB
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDB
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceMapper
import com.miroro.sparkdriver.room.triplite.TripLiteConverters
import com.miroro.sparkdriver.room.upc.ProductEntityMapperImpl
import com.miroro.sparkdriver.room.upc.ProductsDataSourceImpl
import com.miroro.sparkdriver.sharedprefs.TripRepository
import com.miroro.sparkdriver.util.log.LogMessagesUtilV2
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import com.miroro.sparkdriver.wrapper.TimberWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Trips kept in the app's database (on Robolectric's SQLite) and the current trip in preferences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSqlCipherDatabase::class, ShadowSqlCipherOpenHelper::class], instrumentedPackages = ["net.sqlcipher"])
class LocalTripDataTest {

    private val app = RuntimeEnvironment.getApplication()
    private val events = eventServer()
    /**
     * Lazy because dataBaseAnalyticsManager is declared further down. Property initializers run in
     * declaration order, so an eager helper would be built before that field had a value.
     */
    private val helper by lazy { SpadeDatabaseHelper(app, dataBaseAnalyticsManager, SQLiteDatabaseWrapper()) }
    /**
     * The in-memory Room database is built with both converters and allows queries on the test
     * thread.
     */
    private val spark = Room.inMemoryDatabaseBuilder(app, SparkDatabase::class.java)
        .addTypeConverter(ChainingTypeConverters(Gson())).addTypeConverter(TripLiteConverters(Gson()))
        .allowMainThreadQueries().build()

    @After
    fun tearDown() {
        // Closes the Room database, the SQL helper and the events server after each test.
        spark.close()
        helper.close()
        events.shutdown()
    }

    /**
     * Database analytics post to the events server; the helper and every joined data source share
     * this manager.
     */
    private val dataBaseAnalyticsManager = DataBaseAnalyticsManager(loopbackTripAnalytics(app, app.getSharedPreferences("local-trip-test", 0), events))

    /**
     * Sets the analytics manager, logger, key and helper on a data source, and returns the same
     * instance so that construction calls can chain.
     */
    private fun <T : AbstractBaseDataSource> T.joined(): T = apply {
        AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(this, dataBaseAnalyticsManager)
        AbstractBaseDataSource_MembersInjector.injectLogger(this, LogMessagesUtilV2(TimberWrapper()))
        AbstractBaseDataSource_MembersInjector.injectKey(this, "key")
        // Every joined source shares the one helper, so all of them read and write the same SQL
        // database.
        AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(this, helper)
    }

    /**
     * Builds the graph from the inside out: substitutes and order items, then tasks, then trips.
     * The one products source is shared throughout.
     */
    private fun localTripData(): LocalTripData {
        val products = ProductsDataSourceImpl(spark.productsDao(), ProductEntityMapperImpl())
        val tasks = TaskDataSource(OrderItemDataSource(SubstituteDataSource(products).joined(), products).joined(),
            CustomerDataSource().joined(), TaskStatusDataSource().joined(), ToteSqlDataSource().joined(), products).joined()
        val trips = TripDataSource(tasks, OfferPriceDataSource().joined(), ShoppingTaskDB(spark.shoppingTaskDao(), ShoppingTaskMapper()),
            ParkingBayNumberDB(spark.parkingBayDao(), ParkingBayMapper()),
            PlannedDistanceDB(spark.plannedDistanceDao(), PlannedDistanceMapper())).joined()
        // The current trip is kept in the preferences named trips, so another LocalTripData built
        // here later sees it.
        return LocalTripData(trips, TripRepository(app.getSharedPreferences("trips", 0), Gson(), DateUtilsWrapper()), DateUtilsWrapper())
    }

    @Test
    fun aStatusChangeReachesTheStoredRowAndTheCurrentTrip() {
        val local = localTripData()
        // test() subscribes at once; before any trip is set, the result is an error and not an
        // empty value.
        val noCurrent = local.getCurrentTrip().test()
        noCurrent.assertError(CurrentTripNotSetException::class.java)
        // One dispatched GRP task and a curbside start point with tenant details; the nested
        // customer and tenant objects are filled in, not left null.
        val trip = Trip().apply {
            tripId = "trip-1"
            status = TripStatus.DISPATCHED
            deliveryTasks = listOf(Task().apply {
                setId("task-1")
                orderType = OrderType.GRP
                taskStatus = TaskStatusType.DISPATCHED.name
                customerInfo = Customer()
            })
            shoppingTasks = emptyList()
            deliveryStartPoint = DeliveryStartPoint().apply {
                externalId = "store-1"
                fulfillmentType = FulfillmentType.CURBSIDE
                tenantDetails = TenantDetails(7, "Tenant", null, null)
            }
        }
        // The insert is not awaited, and the status update follows it directly.
        local.insertTrip(trip)

        // blockingGet waits until the update is done.
        local.updateTripStatus(trip, TripStatus.LOADING).blockingGet()

        // single() requires exactly one stored row for trip-1, and that row has the new status.
        assertEquals(TripStatus.LOADING, local.selectTripByTripId("trip-1").single().status)
        // a new instance reads the current trip back from the preferences
        assertEquals(TripStatus.LOADING, localTripData().getCurrentTrip().blockingGet().status)
    }
}
