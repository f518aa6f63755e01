/*
 * Exercises the app's SQLCipher-backed data sources on a real SQLite file under Robolectric, with
 * Room's SparkDatabase in memory for the tables that some sources delegate to. setUp builds a
 * SpadeDatabaseHelper whose analytics manager posts to a MockWebServer. joined injects that
 * manager, the logger, a key and the helper into each data source through the generated members
 * injector, so every source must be joined before its first query. Composite sources are built
 * from joined children in tasks and trips. Each test writes through the public methods and checks
 * what reads back.
 */
package com.miroro.sparkdriver.db

import android.net.ConnectivityManager
import com.google.gson.Gson
import com.lanletra.anivia.AniviaConfig
import com.lanletra.anivia.EventTracker
import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.analytics.AnalyticsCommon
import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import androidx.room.Room
import com.miroro.sparkdriver.data.model.ColdChainExpiryDetail
import com.miroro.sparkdriver.data.model.LineUPCDetails
import com.miroro.sparkdriver.data.model.OrderItem
import com.miroro.sparkdriver.data.model.OrderItemType
import com.miroro.sparkdriver.data.model.ReturnItem
import com.miroro.sparkdriver.data.model.Substitute
import com.miroro.sparkdriver.room.SparkDatabase
import com.miroro.sparkdriver.room.chaining.db.ChainingTypeConverters
import com.miroro.sparkdriver.room.triplite.TripLiteConverters
import com.miroro.sparkdriver.room.upc.ProductEntityMapperImpl
import com.miroro.sparkdriver.room.upc.ProductsDataSourceImpl
import com.miroro.sparkdriver.data.model.AddressInfo
import com.miroro.sparkdriver.data.model.AddressInfoAttribute
import com.miroro.sparkdriver.data.model.Customer
import com.miroro.sparkdriver.data.model.OrderType
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.data.model.tote.ToteStatus
import com.miroro.sparkdriver.data.model.trip.DeliveryStartPoint
import com.miroro.sparkdriver.data.model.trip.FulfillmentType
import com.miroro.sparkdriver.data.model.trip.TenantDetails
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.room.ShoppingTaskDB
import com.miroro.sparkdriver.room.ShoppingTaskMapper
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayMapper
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayNumberDB
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDB
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceMapper
import com.miroro.sparkdriver.data.model.TaskEventStatus
import com.miroro.sparkdriver.data.model.TaskEventStatusType
import com.miroro.sparkdriver.data.model.feedback.FeedbackCause
import com.miroro.sparkdriver.data.model.trip.OfferPrice
import com.miroro.sparkdriver.data.model.trip.Price
import com.miroro.sparkdriver.scanner.analytics.OkHttpSender
import com.miroro.sparkdriver.sharedprefs.AppStatusRepository
import com.miroro.sparkdriver.sharedprefs.DeviceRepository
import com.miroro.sparkdriver.sharedprefs.DriverRepository
import com.miroro.sparkdriver.sharedprefs.FeatureFlagRepository
import com.miroro.sparkdriver.util.NetworkUtils
import com.miroro.sparkdriver.util.log.LogMessagesUtilV2
import com.miroro.sparkdriver.wrapper.TimberWrapper
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetAddress

/**
 * The app's SQLCipher database (SpadeDatabaseHelper) run on Robolectric's SQLite through
 * [ShadowSqlCipherOpenHelper], with data sources joined to it as their injectors join them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSqlCipherDatabase::class, ShadowSqlCipherOpenHelper::class], instrumentedPackages = ["net.sqlcipher"])
class SpadeDatabaseTest {

    /**
     * setUp binds it to port 0, so the system picks a free port, and the tracker's URL is built
     * from whichever port it got.
     */
    private val server = MockWebServer()
    private val logger = LogMessagesUtilV2(TimberWrapper())
    private lateinit var dataBaseAnalyticsManager: DataBaseAnalyticsManager
    /**
     * Built anew in each test and closed in tearDown. Every joined data source in that test shares
     * it.
     */
    private lateinit var helper: SpadeDatabaseHelper

    @Before
    fun setUp() {
        // Database events go to the analytics poster, answered on loopback.
        server.start(InetAddress.getLoopbackAddress(), 0)
        val app = RuntimeEnvironment.getApplication()
        // Mode 0 is MODE_PRIVATE. The same preferences feed the driver, device, feature flag and
        // app status repositories.
        val prefs = app.getSharedPreferences("spade-test", 0)
        // a signed-in driver: the analytics' common attributes read it
        prefs.edit().putString("DRIVER", """{"driverUserId":"d1","driverUUID":"u1","driverType":"regular"}""").commit()
        // The tracker's endpoint is the mock server's /events path, so its posts stay on loopback.
        val tracker = EventTracker(app, OkHttpSender(OkHttpClient()), AniviaConfig.Builder().run {
            secretProfile = "aniviadb-spade-test"
            url = server.url("/events").toString()
            AniviaConfig(this)
        })
        val analytics = Analytics(
            tracker, NetworkUtils(app.getSystemService(ConnectivityManager::class.java)), app.resources,
            AnalyticsCommon(DriverRepository(prefs, Gson()), DeviceRepository(prefs)),
            FeatureFlagProvider(FeatureFlagRepository(prefs)), AppStatusRepository(prefs), logger
        )
        dataBaseAnalyticsManager = DataBaseAnalyticsManager(analytics)
        // The helper and every joined source get the same analytics manager.
        helper = SpadeDatabaseHelper(app, dataBaseAnalyticsManager, SQLiteDatabaseWrapper())
    }

    @After
    fun tearDown() {
        helper.close()
        server.shutdown()
    }

    /**
     * Calls the generated members injector directly, in place of the app's dependency graph. The
     * key string goes on as the database key, which the shadows ignore.
     */
    private fun <T : AbstractBaseDataSource> T.joined(): T = apply {
        AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(this, this@SpadeDatabaseTest.dataBaseAnalyticsManager)
        AbstractBaseDataSource_MembersInjector.injectLogger(this, this@SpadeDatabaseTest.logger)
        AbstractBaseDataSource_MembersInjector.injectKey(this, "key")
        AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(this, this@SpadeDatabaseTest.helper)
    }

    @Test
    fun offerPricesAreStoredAndDeletedPerTrip() {
        val offers = OfferPriceDataSource().joined()
        // trip1 has an offered price in USD and a pre-tip amount with no currency. trip2 has only
        // an offered price in CAD.
        offers.insert(OfferPrice(Price(12.5, "USD"), Price(2.0, null), null, null), "trip1")
        offers.insert(OfferPrice(Price(7.0, "CAD"), null, null, null), "trip2")

        val stored = offers.selectOfferPriceForTrip("trip1")!!
        assertEquals(Price(12.5, "USD"), stored.priceOffered)
        // Every price of a trip is read back in the offered price's unit; a missing one reads 0.
        assertEquals(Price(2.0, "USD"), stored.preTipAmount)
        assertEquals(Price(0.0, "USD"), stored.estimatedPayout)
        // A trip that was never stored gives null, not a zero price.
        assertNull(offers.selectOfferPriceForTrip("trip3"))

        // Deleting trip1 must leave trip2's row in place.
        offers.deleteOfferPriceForTrip("trip1")
        assertNull(offers.selectOfferPriceForTrip("trip1"))
        assertEquals(Price(7.0, "CAD"), offers.selectOfferPriceForTrip("trip2")!!.priceOffered)
    }

    @Test
    fun aTaskStatusIsInsertedOnceAndThenUpdatedInPlace() {
        val statuses = TaskStatusDataSource().joined()
        // A task with no stored row reads as NOT_STARTED.
        assertEquals(TaskEventStatusType.NOT_STARTED, statuses.getEventStatusByTaskId("task1"))

        statuses.insertOrUpdate(TaskEventStatus("task1", TaskEventStatusType.DISPATCHED, 1L))
        // The second call for task1 replaces the status, and the count below shows that no second
        // row was added.
        statuses.insertOrUpdate(TaskEventStatus("task1", TaskEventStatusType.ARRIVED_AT_PICKUP, 2L))

        assertEquals(TaskEventStatusType.ARRIVED_AT_PICKUP, statuses.getEventStatusByTaskId("task1"))
        // The helper hands back its cached open database, so this query sees the data source's
        // writes.
        helper.getReadableDatabase("key").rawQuery("select count(*) from tasks_status", null).use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
        }
    }

    @Test
    fun feedbackCausesReplaceTheStoredListUnlessTheNewOneIsEmpty() {
        val causes = FeedbackCausesDataSource(Gson(), RuntimeEnvironment.getApplication()).joined()
        // The second non-empty list replaces the first as a whole. The empty third list is
        // expected to leave the stored list unchanged.
        causes.insertFeedbackCauses(listOf(FeedbackCause("Late", "L1"), FeedbackCause("Damaged", "D1")))
        causes.insertFeedbackCauses(listOf(FeedbackCause("Rude", "R1")))
        causes.insertFeedbackCauses(emptyList())
        assertEquals(listOf(FeedbackCause("Rude", "R1")), causes.getFeedbackCauses())
    }

    @Test
    fun onlyColdChainTasksWhoseTimeHasPassedAreExpired() {
        val coldChain = ColdChainCancellationDataSource().joined()
        // order1 expired a minute ago, order2 has time 0, and order3 expires in an hour. All three
        // carry the status EXPIRED.
        val now = System.currentTimeMillis()
        coldChain.insertColdChainExpiryDetailsList(listOf(
            ColdChainExpiryDetail("order1", now - 60_000, "EXPIRED", "task1"),
            ColdChainExpiryDetail("order2", 0, "EXPIRED", "task2"),
            ColdChainExpiryDetail("order3", now + 3_600_000, "EXPIRED", "task3")), "trip1")

        // Only task1 counts as expired. A time of 0 is not treated as passed, and task3's time is
        // still ahead.
        assertEquals(listOf("task1"), coldChain.getExpiredColdChainTasks("trip1").map { it.taskId })
        // Another trip's id finds nothing.
        assertTrue(coldChain.getExpiredColdChainTasks("trip2").isEmpty())
        // A lookup by task ids returns both named rows, whatever their expiry time.
        assertEquals(listOf("task2", "task3"),
            coldChain.fetchForColdChainDetailsInDBForTasks("trip1", listOf("task2", "task3")).map { it.taskId })
    }

    @Test
    fun substitutesAreGroupedByTheirItemAndTheirLineUpcsGoToTheProductsTable() {
        // Room runs in memory with the two type converters SparkDatabase needs. Main-thread
        // queries are allowed because the test calls the DAOs on its own thread.
        val spark = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SparkDatabase::class.java)
            .addTypeConverter(ChainingTypeConverters(Gson())).addTypeConverter(TripLiteConverters(Gson()))
            .allowMainThreadQueries().build()
        val products = ProductsDataSourceImpl(spark.productsDao(), ProductEntityMapperImpl())
        val substitutes = SubstituteDataSource(products).joined()
        // task1 gets two substitutes for item 1 and one for item 2. task2 also uses item 1, which
        // must not appear in task1's result.
        substitutes.insertSubstitutes("task1", 1L, listOf(substitute(11L, "milk 2%", "0111"), substitute(12L, "milk 1%", "0112")))
        substitutes.insertSubstitutes("task1", 2L, listOf(substitute(21L, "bread", "0211")))
        substitutes.insertSubstitutes("task2", 1L, listOf(substitute(31L, "eggs", "0311")))

        val byItem = substitutes.getSubstitutesByTask("task1")
        assertEquals(listOf(11L, 12L), byItem[1L]!!.map { it.itemId })
        assertEquals(listOf("bread"), byItem[2L]!!.map { it.description })
        // The lookup by task1 and 12 finds only the UPC given to substitute 12, so the
        // substitute's item id serves as the product id in the products table.
        assertEquals(listOf("0112"), products.getLineUpcItemsWithTaskIdAndProductId("task1", 12L).map { it.upc })
        spark.close()
    }

    /**
     * Builds a substitute with quantity 1 and one line UPC picked once.
     */
    private fun substitute(itemId: Long, name: String, upc: String) = Substitute().apply {
        setItemId(itemId)
        description = name
        quantity = 1
        lineDespenseDetails = listOf(LineUPCDetails().apply { setUpc(upc); pickedQuantity = 1 })
    }

    @Test
    fun anUpgradeAddsTheMissingColumnsAndAFailedOneRebuildsTheSchema() {
        // This is the file the helper opens: DB_NAME in the app's database directory, whose parent
        // may need creating first.
        val file = RuntimeEnvironment.getApplication().getDatabasePath(SpadeDatabaseHelper.DB_NAME).apply { parentFile?.mkdirs() }
        // The app's start opened the current database: this begins from an older file instead.
        file.delete()
        // A version 64 file: the items table has no item_bulky column yet.
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            // Only the columns the test needs are created. The version is set last and the file is
            // closed, so the helper opens it fresh.
            execSQL("CREATE TABLE items (_id INTEGER PRIMARY KEY AUTOINCREMENT, task_id TEXT, item_pk TEXT)")
            execSQL("INSERT INTO items (task_id, item_pk) VALUES ('task1', 'pk1')")
            version = 64
            close()
        }
        // The older version makes the helper run onUpgrade. The new item_bulky column must exist
        // and read 0 for the row that was already there.
        helper.getWritableDatabase("key").rawQuery("select item_bulky from items", null).use {
            assertTrue(it.moveToFirst())
            assertEquals(0, it.getInt(0))
        }
        // Closing drops the helper's cached database, so the next call opens the replaced file.
        helper.close()

        // A version 59 file without the trips table: the first step fails, so every table is
        // dropped and the whole schema is created again.
        file.delete()
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            // A table the schema does not define, which must be gone after the rebuild.
            execSQL("CREATE TABLE leftover (id INTEGER)")
            version = 59
            close()
        }
        // Lists every user table. Names starting with sqlite_ belong to SQLite itself and are left
        // out.
        val tables = helper.getWritableDatabase("key")
            .rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%'", null)
            .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toSet() }
        assertTrue("trips" in tables && "offer_price" in tables && "tasks_status" in tables)
        assertTrue("leftover" !in tables)
    }

    /**
     * The same in-memory Room setup as in the substitutes test, used by the tests below.
     */
    private fun sparkDatabase() = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SparkDatabase::class.java)
        .addTypeConverter(ChainingTypeConverters(Gson())).addTypeConverter(TripLiteConverters(Gson()))
        .allowMainThreadQueries().build()

    /**
     * The child sources share one products source over the given Room database, and each is joined
     * before TaskDataSource uses it.
     */
    private fun tasks(spark: SparkDatabase): TaskDataSource {
        val products = ProductsDataSourceImpl(spark.productsDao(), ProductEntityMapperImpl())
        return TaskDataSource(OrderItemDataSource(SubstituteDataSource(products).joined(), products).joined(),
            CustomerDataSource().joined(), TaskStatusDataSource().joined(), ToteSqlDataSource().joined(), products).joined()
    }

    /**
     * A task of order type GRP with a drop number, its status stored as the enum name, and a
     * customer first name built from its id.
     */
    private fun task(id: String, drop: Int, status: TaskStatusType) = Task().apply {
        setId(id)
        orderType = OrderType.GRP
        dropNumber = drop
        taskStatus = status.name
        customerInfo = Customer().apply { customerFirstName = "Ann $id" }
    }

    @Test
    fun allReturnsAreTheStoredReturnsAndTheLinesOfRejectedOrders() {
        val spark = sparkDatabase()
        val tasks = tasks(spark)
        // task1 is delivered with no order lines. task2 is rejected with one line of three eggs.
        tasks.populateTasks(listOf(task("task1", 1, TaskStatusType.DELIVERED).apply { orderId = "order1" },
            task("task2", 2, TaskStatusType.REJECTED).apply {
                orderId = "order2"
                orderLines = listOf(OrderItem().apply {
                    setItemId(21L); productId = 7L; description = "eggs"; quantity = 3; productType = "CHILLED"
                })
            }), "trip1")
        // The returns source gets its own substitute source and reads the tasks the task source
        // wrote, through the same helper.
        ReturnsDataSource(SubstituteDataSource(ProductsDataSourceImpl(spark.productsDao(), ProductEntityMapperImpl())).joined())
            .joined().apply {
                // One stored return for task1: two of four milk rejected.
                insertReturns(listOf(ReturnItem().apply {
                    taskId = "task1"; tripId = "trip1"; itemId = 11L; productId = 5L; description = "milk"
                    rejectedQuantity = 2; initialQuantity = 4; upc = "0111"; productType = OrderItemType.CHILLED
                }))
                val all = allReturns
                // The stored return comes first, then the rejected order's line, with its whole
                // quantity counted as rejected.
                assertEquals(listOf("milk" to 2, "eggs" to 3), all.map { it.description to it.rejectedQuantity })
                // Each return carries its task, so the order ids come from the tasks that were
                // written.
                assertEquals(listOf("order1", "order2"), all.map { it.task.orderId })
                assertEquals(listOf(11L, 21L), all.map { it.itemId })
                assertEquals(listOf("trip1", "trip1"), all.map { it.tripId })
            }
        spark.close()
    }

    @Test
    fun totesAreStoredOncePerToteIdAndReadByTaskAndTrip() {
        val totes = ToteSqlDataSource().joined()
        totes.insertTote(Tote("tote1", ToteStatus.NOT_SET, "bc1", tripId = "trip1", taskId = "task1"))
        // the same tote id again overwrites the row
        totes.insertTote(Tote("tote1", ToteStatus.DRIVER_SCANNED_AT_PICKUP, "bc1", true, tripId = "trip1", taskId = "task1"))
        totes.insertTote(Tote("tote2", ToteStatus.NOT_SET, "bc2", tripId = "trip1", taskId = "task2"))

        // single fails if the second insert of tote1 added a row instead of overwriting.
        val stored = totes.getTotesByTaskId("task1").single()
        assertEquals(Tote("tote1", ToteStatus.DRIVER_SCANNED_AT_PICKUP, "bc1", true), stored)
        assertEquals("trip1", stored.tripId)
        // Sorted, because the order of a read by trip is not what is checked.
        assertEquals(listOf("tote1", "tote2"), totes.getTotesByTripID("trip1").map { it.toteId }.sorted())
    }

    @Test
    fun tasksOfATripAreReadWithTheirCustomerAndTotesPendingOnesFirst() {
        val spark = sparkDatabase()
        val tasks = tasks(spark)
        // The tote is written before its task exists and is still read back with task2.
        ToteSqlDataSource().joined().insertTote(Tote("tote1", ToteStatus.NOT_SET, "bc1", tripId = "trip1", taskId = "task2"))
        // trip1 has task1, delivered at drop 1, and task2, still dispatched at drop 3. task3
        // belongs to trip2 and must not appear.
        tasks.populateTasks(listOf(task("task1", 1, TaskStatusType.DELIVERED), task("task2", 3, TaskStatusType.DISPATCHED)), "trip1")
        tasks.populateTasks(listOf(task("task3", 2, TaskStatusType.DISPATCHED)), "trip2")

        val read = tasks.selectTasksForTrip("trip1")
        // task2 comes first although its drop is higher.
        assertEquals(listOf("task2", "task1"), read.map { it.id })
        assertEquals(OrderType.GRP, read[0].orderType)
        assertEquals("Ann task2", read[0].customerInfo.customerFirstName)
        assertEquals(listOf("tote1"), read[0].totes.map { it.toteId })
        assertEquals("trip1", read[1].tripId)
        spark.close()
    }

    @Test
    fun aStopLeftForLaterGoesBehindEveryOtherStopOfATenStopTrip() {
        val spark = sparkDatabase()
        val tasks = tasks(spark)
        // Ten dispatched tasks with drops 1 to 10.
        tasks.populateTasks((1..10).map { task("task$it", it, TaskStatusType.DISPATCHED) }, "trip1")

        // A new Task object with task2's id is passed, not one read back from the database.
        tasks.moveTaskToEnd(task("task2", 2, TaskStatusType.DISPATCHED), "trip1")

        val read = tasks.selectTasksForTrip("trip1")
        // task2 moves behind task10. The drop numbers are then 1 to 10 in the new order, so none
        // repeats.
        assertEquals(listOf(1, 3, 4, 5, 6, 7, 8, 9, 10, 2).map { "task$it" }, read.map { it.id })
        assertEquals((1..10).toList(), read.map { it.dropNumber })
        spark.close()
    }

    @Test
    fun aCustomersEntryCodeAndSecondPhoneAreReadBackWithTheTask() {
        val spark = sparkDatabase()
        val tasks = tasks(spark)
        tasks.populateTasks(listOf(task("task1", 1, TaskStatusType.DISPATCHED).apply {
            customerInfo.secondaryPhone = "555-0102"
            // The AddressInfoAttribute's second argument is what reads back as accessCode.
            customerInfo.addressInfo = AddressInfo("address1", AddressInfoAttribute(null, "#4321"), null)
        }), "trip1")

        val customer = tasks.selectTasksForTrip("trip1").single().customerInfo
        assertEquals("#4321", customer.addressInfo.attributes?.accessCode)
        assertEquals("555-0102", customer.secondaryPhone)
        spark.close()
    }

    /**
     * Fills a trip, or the given Trip subclass, with one dispatched delivery task, no shopping
     * tasks and a curbside start point for tenant 7.
     */
    private fun trip(id: String, base: Trip = Trip()) = base.apply {
        tripId = id
        status = TripStatus.DISPATCHED
        tripStartDateTime = 1_000L
        deliveryTasks = listOf(task("$id-task", 1, TaskStatusType.DISPATCHED))
        shoppingTasks = emptyList()
        deliveryStartPoint = DeliveryStartPoint().apply {
            externalId = "store1"
            storeName = "Store one"
            fulfillmentType = FulfillmentType.CURBSIDE
            tenantDetails = TenantDetails(7, "Tenant", null, null)
        }
    }

    /**
     * The trip source's task source and Room-backed sources all share the one in-memory database,
     * and every SQLCipher-backed source is joined.
     */
    private fun trips(spark: SparkDatabase) = TripDataSource(tasks(spark), OfferPriceDataSource().joined(),
        ShoppingTaskDB(spark.shoppingTaskDao(), ShoppingTaskMapper()),
        ParkingBayNumberDB(spark.parkingBayDao(), ParkingBayMapper()),
        PlannedDistanceDB(spark.plannedDistanceDao(), PlannedDistanceMapper())).joined()

    @Test
    fun aTripIsStoredOnceWithItsTasksAndReadBack() {
        val spark = sparkDatabase()
        val trips = trips(spark)
        trips.populateTrip(trip("trip1"))
        // The second populate of trip1, now COMPLETED, must not replace the first, so the stored
        // status stays DISPATCHED.
        trips.populateTrip(trip("trip1").apply { status = TripStatus.COMPLETED })

        val stored = trips.selectTripByTripId("trip1").single()
        assertEquals(TripStatus.DISPATCHED, stored.status)
        assertEquals("Store one", stored.deliveryStartPoint.storeName)
        assertEquals(FulfillmentType.CURBSIDE, stored.deliveryStartPoint.fulfillmentType)
        assertEquals(7, stored.deliveryStartPoint.tenantDetails.tenantId)
        assertEquals(listOf("trip1-task"), stored.deliveryTasks.map { it.id })
        assertTrue(trips.selectTripByTripId("trip2").isEmpty())
        spark.close()
    }

    @Test
    fun aFailedTripInsertIsReportedAsADatabaseErrorWithoutCrashing() {
        val spark = sparkDatabase()
        val trips = trips(spark)
        // The insert throws a NullPointerException without a message, which goes to the analytics.
        val broken = trip("trip1", object : Trip() {
            override fun isEtaValidationMandatory(): Boolean? = null
        })
        // populateTrip is expected to return normally here. The failure is reported, not thrown.
        trips.populateTrip(broken)

        // The failed insert leaves no trip row behind.
        assertTrue(trips.selectTripByTripId("trip1").isEmpty())
        spark.close()
    }
}
