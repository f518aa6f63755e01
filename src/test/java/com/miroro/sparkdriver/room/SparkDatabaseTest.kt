/*
 * Exercises the app's Room database from end to end: each test gets a fresh in-memory
 * SparkDatabase from setUp, writes rows through a DAO or through a wrapper that maps domain
 * objects to entities, reads them back, and checks keys, filters, ordering, conflict handling and
 * the columns that go through type converters. Both converters are handed to the builder as
 * instances, so a database built without either one cannot convert its columns. The last test
 * builds the file-backed database from RoomModule instead, closes it and reopens it to show that
 * rows outlive one open. The private factories at the end build minimal rows with the fields the
 * assertions read.
 */
package com.miroro.sparkdriver.room

import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.OrderSize
import com.miroro.sparkdriver.data.model.ProofOfDelivery
import com.miroro.sparkdriver.data.model.ProofType
import com.miroro.sparkdriver.data.model.TaskEventStatusType
import com.miroro.sparkdriver.data.model.TaskLite
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.WeightCategory
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLiteSchedule
import com.miroro.sparkdriver.data.model.chaining.tripDetail.PriceDetail
import com.miroro.sparkdriver.data.model.chaining.tripDetail.StartPoint
import com.miroro.sparkdriver.data.model.chaining.tripDetail.TripMetaData
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityInstruction
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.FeatureFlag
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.InstructionType
import com.miroro.sparkdriver.data.model.trip.DeliveryStartPoint
import com.miroro.sparkdriver.data.model.trip.OfferPrice
import com.miroro.sparkdriver.data.model.trip.ParkingBayNumber
import com.miroro.sparkdriver.data.model.trip.PlannedDistance
import com.miroro.sparkdriver.data.model.trip.TripLite
import com.miroro.sparkdriver.room.chaining.activity.ActivityEntity
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDBEntityMapperImpl
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDataSourceImpl
import com.miroro.sparkdriver.room.chaining.db.ChainingTypeConverters
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanEntity
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayMapper
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayNumberDB
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDB
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceMapper
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDB
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryMapper
import com.miroro.sparkdriver.room.triplite.TripLiteConverters
import com.miroro.sparkdriver.room.triplite.TripLiteDB
import com.miroro.sparkdriver.room.triplite.TripLiteMapper
import com.miroro.sparkdriver.room.upc.ProductEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

/**
 * The app's Room database opened under Robolectric with its provided converters, and its DAOs
 * writing and reading rows through the generated _Impl classes.
 */
@RunWith(RobolectricTestRunner::class)
class SparkDatabaseTest {

    /**
     * Rebuilt before every test and closed after it, so no rows carry over from one test to the
     * next.
     */
    private lateinit var db: SparkDatabase

    @Before
    fun setUp() {
        // One Gson instance is shared by both converters.
        val gson = Gson()
        // The in-memory builder writes nothing to disk. allowMainThreadQueries lets the test
        // thread call DAOs directly, because Room otherwise rejects queries on the main thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SparkDatabase::class.java)
            .addTypeConverter(ChainingTypeConverters(gson))
            .addTypeConverter(TripLiteConverters(gson))
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() {
        // Closing an in-memory database discards everything it held.
        db.close()
    }

    @Test
    fun proofsOfDeliveryAreKeptPerTaskAndTrip() {
        // The wrapper filters by both trip and task, so proofs for one task of a trip must not
        // show up under another task.
        val proofs = ProofOfDeliveryDB(db.proofOfDeliveryDao(), ProofOfDeliveryMapper())
        // Two proofs for task1 in one list. The assertion below expects them back in this
        // insertion order.
        proofs.insertProofOfDeliveryList(listOf(
            ProofOfDelivery(ProofType.DELIVERY_PHOTO, "photo", "task1", "trip1"),
            ProofOfDelivery(ProofType.CUSTOMER_SIGNATURE, "sig", "task1", "trip1")))
        // This proof shares the trip but belongs to task2, so it must be excluded from task1's
        // list and must survive the delete of task1.
        proofs.insertProofOfDelivery(ProofOfDelivery(ProofType.DELIVERY_PHOTO, "photo", "task2", "trip1"))

        // The read takes the trip id first and the task id second.
        assertEquals(listOf(ProofType.DELIVERY_PHOTO, ProofType.CUSTOMER_SIGNATURE),
            proofs.getProofOfDeliveryList("trip1", "task1").map { it.type })

        // The delete is keyed by task alone, whatever the trip.
        proofs.deleteListProofOfDeliveryByTask("task1")
        assertTrue(proofs.getProofOfDeliveryList("trip1", "task1").isEmpty())
        assertEquals(1, proofs.getProofOfDeliveryList("trip1", "task2").size)
    }

    @Test
    fun parkingBaysAndPlannedDistanceAreStoredPerTrip() {
        val bays = ParkingBayNumberDB(db.parkingBayDao(), ParkingBayMapper())
        // trip1 gets two bays and trip2 gets one, so the delete below can show that it touches
        // only its own trip.
        bays.insert("trip1", listOf(ParkingBayNumber("b1", "12"), ParkingBayNumber("b2", "13")))
        bays.insert("trip2", listOf(ParkingBayNumber("b1", "12")))
        // A null list must be accepted without throwing.
        bays.insert("trip3", null)
        // The bays come back in the order they were inserted.
        assertEquals(listOf(ParkingBayNumber("b1", "12"), ParkingBayNumber("b2", "13")), bays.getAll("trip1"))
        bays.delete("trip1")
        assertTrue(bays.getAll("trip1").isEmpty())
        assertEquals(1, bays.getAll("trip2").size)

        // REPLACE on the tripId key: a second insert for a trip overwrites the first.
        val distances = PlannedDistanceDB(db.plannedDistanceDao(), PlannedDistanceMapper())
        distances.insert("trip1", PlannedDistance(3.0, "KM", "km"))
        distances.insert("trip1", PlannedDistance(5.5, "MI", "mi"))
        assertEquals(PlannedDistance(5.5, "MI", "mi"), distances.getByTripId("trip1"))
        // A trip with no stored distance reads as null, not as an error.
        assertNull(distances.getByTripId("trip2"))
    }

    @Test
    fun shoppingTaskInsertAbortsTheWholeBatchOnADuplicateId() {
        // The raw DAO is used here, so the multi-row insert meets the table's conflict handling
        // directly, with no wrapper in between.
        val dao = db.shoppingTaskDao()
        dao.insert(shoppingTask("s1", "trip1"))
        try {
            // s2 is new but s1 already exists. The call fails on s1, and the assertions below
            // expect s2 to be rolled back with it, so the whole call acts as one transaction.
            dao.insert(shoppingTask("s2", "trip1"), shoppingTask("s1", "trip1"))
            fail("duplicate id inserted")
        } catch (expected: SQLiteConstraintException) {
        }
        val stored = dao.getAllByTripId("trip1")
        // Only the first insert's row is left for the trip.
        assertEquals(listOf("s1"), stored.map { it.id })
        // The list column survives the round trip through the converter.
        assertEquals(listOf("PO1", "PO2"), stored[0].poNumbers)
        assertEquals(OrderSize.NONE, stored[0].orderSize)
    }

    @Test
    fun shoppingTasksAreFiledUnderTheirTripAndStore() {
        val shoppingTasks = ShoppingTaskDB(db.shoppingTaskDao(), ShoppingTaskMapper())
        // The "ignored" trip id only shapes the entity before mapping. insert files the task under
        // the trip it is given. mapper is the field declared below the tests, and it is
        // initialized when the test instance is built, before any test runs.
        val task = shoppingTask("s1", "ignored").let { mapper.toDomain(it) }
        shoppingTasks.insert("trip1", "store9", listOf(task))
        shoppingTasks.insert("trip2", "store9", listOf(task.copy(id = "s2")))

        // The stored task matches the original except that storeId ("store1" from the factory) is
        // replaced by the store passed to insert.
        assertEquals(listOf(task.copy(storeId = "store9")), shoppingTasks.getAll("trip1"))
        // deleteAll clears only the named trip, so s2 under trip2 remains.
        shoppingTasks.deleteAll("trip1")
        assertTrue(shoppingTasks.getAll("trip1").isEmpty())
        assertEquals(listOf("s2"), shoppingTasks.getAll("trip2").map { it.id })
    }

    private val mapper = ShoppingTaskMapper()

    @Test
    fun chainTripLiteStatusUpdatesAndListDeletes() {
        val source = ChainTripLiteDataSourceImpl(db.chainTripLiteDao(), ChainTripLiteDBEntityMapperImpl())
        // Every trip starts with status CREATED and timestamp 0 (see chainTripLite).
        listOf("t1", "t2", "t3").forEach { source.persistLiteTrip(chainTripLite(it)) }

        source.updateTripStatus("t2", "STARTED")
        // Updating an id that has no row neither throws nor creates one; the null check below
        // confirms this.
        source.updateTripStatus("missing", "STARTED")
        assertEquals("STARTED", source.getTrip("t2")?.status)
        // The status update also changes lastUpdatedTimestamp away from its starting 0.
        assertNotEquals(0L, source.getTrip("t2")?.lastUpdatedTimestamp)
        // The converted price column is left alone by the status update.
        assertEquals(PriceDetail(12.5), source.getTrip("t2")?.totalPrice)
        assertNull(source.getTrip("missing"))

        // Both listed ids are removed in one call and the unlisted t2 remains.
        source.deleteTripList(listOf("t1", "t3"))
        assertEquals(listOf("t2"), source.getAllTrips().map { it.tripId })
    }

    @Test
    fun activitiesRoundTripTheirConvertedColumnsAndFilterByStatus() {
        val dao = db.activityDao()
        // The rows are inserted out of sequence order, and two of them have null instructions.
        dao.insertAll(listOf(
            activity("a2", 2, "CANCELLED", instructions = null),
            activity("a1", 1, "CREATED", listOf(ActivityInstruction(InstructionType.STORE_NOTE, "door 4"))),
            activity("a3", 3, "COMPLETED", instructions = null)))

        // The row was just inserted, so the non-null assertion holds.
        val a1 = dao.getActivity("a1")!!
        // The task-id list, enum type, feature flag, instruction list and task list each
        // round-trip through a converted column.
        assertEquals(listOf("task1", "task2"), a1.taskIds)
        assertEquals(ActivityType.PICKUP, a1.type)
        assertEquals(FeatureFlag(scanningEnabled = true), a1.featureFlag)
        assertEquals("door 4", a1.instructions!![0].instruction)
        assertEquals(listOf(TaskInfoItem("task1", "order1")), a1.tasks)
        // A null list column stays null; it does not come back as an empty list.
        assertNull(dao.getActivity("a2")!!.instructions)

        // a2 is dropped for its CANCELLED status. a1 and a3 of stop1 come back in that order.
        assertEquals(listOf("a1", "a3"), dao.getActivitiesWithoutStatus("stop1", "CANCELLED").map { it.activityId })
        // The arguments are status first, then the new task ids, then the activity id. Both
        // columns are replaced together.
        dao.updateActivityDetails("COMPLETED", listOf("task9"), "a1")
        assertEquals(listOf("task9"), dao.getActivity("a1")!!.taskIds)
        assertEquals("COMPLETED", dao.getActivity("a1")!!.status)
    }

    @Test
    fun itemScansAreKeyedByItemAndTask() {
        val dao = db.itemScanDao()
        // i1 appears under two tasks and both rows are kept, so the item id alone is not the key.
        dao.insertAll(listOf(itemScan("i1", "task1", "NOT_SCANNED"), itemScan("i1", "task2", "NOT_SCANNED"),
            itemScan("i2", "task3", "NOT_SCANNED")))
        // The lookup takes a list of task ids. i2 under task3 is outside it.
        assertEquals(2, dao.getItems(listOf("task1", "task2")).size)

        // The update needs both the item and the task, so only the i1/task2 row changes.
        dao.updateItemStatus("SCANNED", "i1", "task2")
        assertEquals(listOf("task2"), dao.getItemsWithStatus(listOf("task1", "task2"), "SCANNED").map { it.taskId })
    }

    @Test
    fun productsGetTheirOwnIdsAndAreFoundByTaskAndProduct() {
        val dao = db.productsDao()
        // No product id column is set. Two rows share task1 and product 7 and differ only by upc.
        dao.insertAll(listOf(product("task1", 7L, "upc1"), product("task1", 7L, "upc2"), product("task1", 8L, "upc3"),
            product("task2", 7L, "upc4")))
        val found = dao.getAllProductsRelatedToTaskIdAndProductId("task1", 7L)
        assertEquals(listOf("upc1", "upc2"), found.map { it.upc })
        // Each row got its own generated id even though the rest of its key is shared.
        assertNotEquals(found[0].id, found[1].id)
        // Every task1 row goes, including the product 8 row checked next. task2's row stays.
        dao.deleteRecordsForTask("task1")
        assertTrue(dao.getAllProductsRelatedToTaskIdAndProductId("task1", 8L).isEmpty())
        assertEquals(1, dao.getAllProductsRelatedToTaskIdAndProductId("task2", 7L).size)
    }

    @Test
    fun tripLitesAreSelectedByStatusAndRemoteIds() {
        val trips = TripLiteDB(db.tripLiteDao(), TripLiteMapper())
        // They are inserted latest-first. Start times are 100 and 300 for the dispatched trips and
        // 50 for the completed one.
        trips.insertTripLite(listOf(tripLite("late", 300L, TripStatus.DISPATCHED), tripLite("early", 100L, TripStatus.DISPATCHED),
            tripLite("done", 50L, TripStatus.COMPLETED)))

        // Only DISPATCHED trips count as deliverable, and they come back by start time: early
        // (100) before late (300), against insertion order.
        assertEquals(listOf("early", "late"), trips.selectAllDeliverableTrips().map { it.tripId })
        assertEquals(listOf("done"), trips.selectAllCompletedTrips().map { it.tripId })
        // The delivery-task list is stored through TripLiteConverters and reads back as the one
        // task the factory set.
        assertEquals(listOf("task-early"), trips.selectAllDeliverableTrips()[0].deliveryTasks!!.map { it.id })

        // The status and the last-modified time are written together.
        trips.updateTripStatus("late", TripStatus.COMPLETED, 999L)
        assertEquals(listOf("early"), trips.selectAllDeliverableTrips().map { it.tripId })
        // The time given to the update, 999, replaces the factory's 0.
        assertEquals(999L, trips.getAllTrips().first { it.tripId == "late" }.lastModifiedDate)

        // Trips whose ids are absent from the given array are returned. Order isn't asserted, so
        // the result is compared as a set.
        assertEquals(setOf("late", "done"), trips.getAllTripsNotInRemote(arrayOf("early")).map { it.tripId }.toSet())
    }

    @Test
    fun roomModuleBuildsTheFileDatabaseThatKeepsRowsAcrossOpens() {
        val context = RuntimeEnvironment.getApplication()
        val gson = Gson()
        // The module's database allows no main-thread queries, as in the app: work runs off it.
        val background = Executors.newSingleThreadExecutor()
        // The module builds the file-backed database, not the in-memory one.
        val first = RoomModule().provideSparkDatabase(context, ChainingTypeConverters(gson), TripLiteConverters(gson))
        // get() blocks until the insert finishes and rethrows any failure, so the close below
        // never races the write.
        background.submit {
            PlannedDistanceDB(RoomModule().providePlannedDistanceDao(first), PlannedDistanceMapper())
                .insert("trip1", PlannedDistance(3.0, "KM", "km"))
        }.get()
        // The first instance is closed before the second opens, so the read below has to come from
        // the stored file.
        first.close()

        // A new instance with new converter objects: only what was persisted can be read back.
        val second = RoomModule().provideSparkDatabase(context, ChainingTypeConverters(gson), TripLiteConverters(gson))
        val stored = background.submit<PlannedDistance?> {
            PlannedDistanceDB(second.plannedDistanceDao(), PlannedDistanceMapper()).getByTripId("trip1")
        }.get()
        assertEquals(PlannedDistance(3.0, "KM", "km"), stored)
        second.close()
        // Shutting down lets the worker thread end after the test.
        background.shutdown()
    }

    /**
     * The end time is start + 60. The one delivery task is named "task-<tripId>", which the
     * deliverable-trip test reads.
     */
    private fun tripLite(tripId: String, start: Long, status: TripStatus) = TripLite(
        tripId = tripId, tripExternalId = "ext-$tripId", storeId = 1, tripStartDateTime = start, tripEndDateTime = start + 60,
        pickupTime = start, pickupASAP = false, displayTripId = "D-$tripId", totalDeliveryTasks = 1,
        deliveryStartPoint = DeliveryStartPoint(), status = status, offerPrice = OfferPrice(null, null, null, null),
        totalPlannedMileage = 4.2, lastModifiedDate = 0L, shoppingTasksCount = 0,
        deliveryTasks = listOf(TaskLite("task-$tripId")), tripEndTime = null, isDynamicallyBatched = false,
        weightCategory = WeightCategory.NONE
    )

    /**
     * The status is the first constant of the enum, whatever it is. The PO numbers and "store1"
     * are the values the shopping-task tests check.
     */
    private fun shoppingTask(id: String, tripId: String) = ShoppingTask(id, TaskEventStatusType.values()[0], "30", 3,
        OrderSize.NONE, "order-$id", listOf("PO1", "PO2"), "555", tripId, null, "store1", "delivery-$id")

    /**
     * Status CREATED and timestamp 0 let the status test see both fields change.
     */
    private fun chainTripLite(tripId: String) = ChainTripLite(
        tripId = tripId,
        lastUpdatedTimestamp = 0L,
        schedule = ChainTripLiteSchedule(isASAP = false, pickUpTime = 1000L),
        status = "CREATED",
        tripMetaData = TripMetaData(displayId = "D-$tripId", hasAlcohol = false, hasPharmacy = false, hasPerishable = false,
            hasShopper = false, totalTasks = 1, stopCount = 2, pickUpActivityCount = 1),
        totalPrice = PriceDetail(12.5),
        startPoint = StartPoint("PICKUP", "Store")
    )

    /**
     * Every activity is on stop1 with type PICKUP and the same task lists. Only id, sequence,
     * status and instructions vary.
     */
    private fun activity(id: String, sequence: Int, status: String, instructions: List<ActivityInstruction>?) =
        ActivityEntity(id, "stop1", sequence, ActivityType.PICKUP, status, 0L, FeatureFlag(scanningEnabled = true),
            listOf("task1", "task2"), instructions, listOf(TaskInfoItem("task1", "order1")))

    /**
     * Every scan belongs to trip1 and order1. Item, task and status come from the caller.
     */
    private fun itemScan(id: String, taskId: String, status: String) =
        ItemScanEntity(id, taskId, "trip1", "order1", status, "milk", "0123", "DAIRY", 1, 1)

    /**
     * No id is passed, so the database assigns one on insert.
     */
    private fun product(taskId: String, productId: Long, upc: String) =
        ProductEntity(taskId = taskId, productId = productId, uom = "EA", imageUrl = null, name = "milk",
            pickedQuantity = 1, upc = upc, ageRestrictedFlag = null)
}
