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
import com.miroro.sparkdriver.data.model.Substitute
import com.miroro.sparkdriver.room.SparkDatabase
import com.miroro.sparkdriver.room.chaining.db.ChainingTypeConverters
import com.miroro.sparkdriver.room.triplite.TripLiteConverters
import com.miroro.sparkdriver.room.upc.ProductEntityMapperImpl
import com.miroro.sparkdriver.room.upc.ProductsDataSourceImpl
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

    private val server = MockWebServer()
    private val logger = LogMessagesUtilV2(TimberWrapper())
    private lateinit var dataBaseAnalyticsManager: DataBaseAnalyticsManager
    private lateinit var helper: SpadeDatabaseHelper

    @Before
    fun setUp() {
        // Database events go to the analytics poster, answered on loopback.
        server.start(InetAddress.getLoopbackAddress(), 0)
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("spade-test", 0)
        // a signed-in driver: the analytics' common attributes read it
        prefs.edit().putString("DRIVER", """{"driverUserId":"d1","driverUUID":"u1","driverType":"regular"}""").commit()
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
        helper = SpadeDatabaseHelper(app, dataBaseAnalyticsManager, SQLiteDatabaseWrapper())
    }

    @After
    fun tearDown() {
        helper.close()
        server.shutdown()
    }

    private fun <T : AbstractBaseDataSource> T.joined(): T = apply {
        AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(this, dataBaseAnalyticsManager)
        AbstractBaseDataSource_MembersInjector.injectLogger(this, logger)
        AbstractBaseDataSource_MembersInjector.injectKey(this, "key")
        AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(this, helper)
    }

    @Test
    fun offerPricesAreStoredAndDeletedPerTrip() {
        val offers = OfferPriceDataSource().joined()
        offers.insert(OfferPrice(Price(12.5, "USD"), Price(2.0, null), null, null), "trip1")
        offers.insert(OfferPrice(Price(7.0, "CAD"), null, null, null), "trip2")

        val stored = offers.selectOfferPriceForTrip("trip1")!!
        assertEquals(Price(12.5, "USD"), stored.priceOffered)
        // Every price of a trip is read back in the offered price's unit; a missing one reads 0.
        assertEquals(Price(2.0, "USD"), stored.preTipAmount)
        assertEquals(Price(0.0, "USD"), stored.estimatedPayout)
        assertNull(offers.selectOfferPriceForTrip("trip3"))

        offers.deleteOfferPriceForTrip("trip1")
        assertNull(offers.selectOfferPriceForTrip("trip1"))
        assertEquals(Price(7.0, "CAD"), offers.selectOfferPriceForTrip("trip2")!!.priceOffered)
    }

    @Test
    fun aTaskStatusIsInsertedOnceAndThenUpdatedInPlace() {
        val statuses = TaskStatusDataSource().joined()
        assertEquals(TaskEventStatusType.NOT_STARTED, statuses.getEventStatusByTaskId("task1"))

        statuses.insertOrUpdate(TaskEventStatus("task1", TaskEventStatusType.DISPATCHED, 1L))
        statuses.insertOrUpdate(TaskEventStatus("task1", TaskEventStatusType.ARRIVED_AT_PICKUP, 2L))

        assertEquals(TaskEventStatusType.ARRIVED_AT_PICKUP, statuses.getEventStatusByTaskId("task1"))
        helper.getReadableDatabase("key").rawQuery("select count(*) from tasks_status", null).use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
        }
    }

    @Test
    fun feedbackCausesReplaceTheStoredListUnlessTheNewOneIsEmpty() {
        val causes = FeedbackCausesDataSource(Gson(), RuntimeEnvironment.getApplication()).joined()
        causes.insertFeedbackCauses(listOf(FeedbackCause("Late", "L1"), FeedbackCause("Damaged", "D1")))
        causes.insertFeedbackCauses(listOf(FeedbackCause("Rude", "R1")))
        causes.insertFeedbackCauses(emptyList())
        assertEquals(listOf(FeedbackCause("Rude", "R1")), causes.getFeedbackCauses())
    }

    @Test
    fun onlyColdChainTasksWhoseTimeHasPassedAreExpired() {
        val coldChain = ColdChainCancellationDataSource().joined()
        val now = System.currentTimeMillis()
        coldChain.insertColdChainExpiryDetailsList(listOf(
            ColdChainExpiryDetail("order1", now - 60_000, "EXPIRED", "task1"),
            ColdChainExpiryDetail("order2", 0, "EXPIRED", "task2"),
            ColdChainExpiryDetail("order3", now + 3_600_000, "EXPIRED", "task3")), "trip1")

        assertEquals(listOf("task1"), coldChain.getExpiredColdChainTasks("trip1").map { it.taskId })
        assertTrue(coldChain.getExpiredColdChainTasks("trip2").isEmpty())
        assertEquals(listOf("task2", "task3"),
            coldChain.fetchForColdChainDetailsInDBForTasks("trip1", listOf("task2", "task3")).map { it.taskId })
    }

    @Test
    fun substitutesAreGroupedByTheirItemAndTheirLineUpcsGoToTheProductsTable() {
        val spark = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SparkDatabase::class.java)
            .addTypeConverter(ChainingTypeConverters(Gson())).addTypeConverter(TripLiteConverters(Gson()))
            .allowMainThreadQueries().build()
        val products = ProductsDataSourceImpl(spark.productsDao(), ProductEntityMapperImpl())
        val substitutes = SubstituteDataSource(products).joined()
        substitutes.insertSubstitutes("task1", 1L, listOf(substitute(11L, "milk 2%", "0111"), substitute(12L, "milk 1%", "0112")))
        substitutes.insertSubstitutes("task1", 2L, listOf(substitute(21L, "bread", "0211")))
        substitutes.insertSubstitutes("task2", 1L, listOf(substitute(31L, "eggs", "0311")))

        val byItem = substitutes.getSubstitutesByTask("task1")
        assertEquals(listOf(11L, 12L), byItem[1L]!!.map { it.itemId })
        assertEquals(listOf("bread"), byItem[2L]!!.map { it.description })
        assertEquals(listOf("0112"), products.getLineUpcItemsWithTaskIdAndProductId("task1", 12L).map { it.upc })
        spark.close()
    }

    private fun substitute(itemId: Long, name: String, upc: String) = Substitute().apply {
        setItemId(itemId)
        description = name
        quantity = 1
        lineDespenseDetails = listOf(LineUPCDetails().apply { setUpc(upc); pickedQuantity = 1 })
    }

    @Test
    fun anUpgradeAddsTheMissingColumnsAndAFailedOneRebuildsTheSchema() {
        val file = RuntimeEnvironment.getApplication().getDatabasePath(SpadeDatabaseHelper.DB_NAME).apply { parentFile?.mkdirs() }
        // A version 64 file: the items table has no item_bulky column yet.
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE items (_id INTEGER PRIMARY KEY AUTOINCREMENT, task_id TEXT, item_pk TEXT)")
            execSQL("INSERT INTO items (task_id, item_pk) VALUES ('task1', 'pk1')")
            version = 64
            close()
        }
        helper.getWritableDatabase("key").rawQuery("select item_bulky from items", null).use {
            assertTrue(it.moveToFirst())
            assertEquals(0, it.getInt(0))
        }
        helper.close()

        // A version 59 file without the trips table: the first step fails, so every table is
        // dropped and the whole schema is created again.
        file.delete()
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE leftover (id INTEGER)")
            version = 59
            close()
        }
        val tables = helper.getWritableDatabase("key")
            .rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%'", null)
            .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toSet() }
        assertTrue("trips" in tables && "offer_price" in tables && "tasks_status" in tables)
        assertTrue("leftover" !in tables)
    }
}
