/*
 * Exercises ProofOfDeliveryRepository over an in-memory Room database and the real preferences
 * file. Each test opens a new database and closes it afterwards. repository() builds a new
 * repository each time over the same database and file. The test can therefore show that proofs
 * and passcode attempt counts written through one instance are read by another instance.
 */
package com.miroro.sparkdriver.data.proofofdelivery

import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.ProofOfDelivery
import com.miroro.sparkdriver.data.model.ProofType
import com.miroro.sparkdriver.data.proofofdelivery.local.ProofOfDeliverySharedPreferences
import com.miroro.sparkdriver.room.SparkDatabase
import com.miroro.sparkdriver.room.chaining.db.ChainingTypeConverters
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDB
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryMapper
import com.miroro.sparkdriver.room.triplite.TripLiteConverters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Proofs of delivery go to the app's database and wrong passcode attempts to preferences, kept per
 * activity for a later repository over the same file until removed.
 */
@RunWith(RobolectricTestRunner::class)
class ProofOfDeliveryRepositoryTest {

    /**
     * Opened in open() and closed in close(), so no proofs carry over between tests.
     */
    private lateinit var db: SparkDatabase

    @Before
    fun open() {
        // The converters are passed as instances because they are built with a Gson.
        // allowMainThreadQueries lets the blocking calls below run on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SparkDatabase::class.java)
            .addTypeConverter(ChainingTypeConverters(Gson()))
            .addTypeConverter(TripLiteConverters(Gson()))
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    /**
     * Each call makes new wrappers, but over the same database and the same preferences file name.
     */
    private fun repository() = ProofOfDeliveryRepository(
        ProofOfDeliveryDB(db.proofOfDeliveryDao(), ProofOfDeliveryMapper()),
        ProofOfDeliverySharedPreferences(
            RuntimeEnvironment.getApplication().getSharedPreferences("ProofOfDeliverySharedPreferences", Context.MODE_PRIVATE)
        )
    )

    @Test
    fun proofsAreReadBackPerTaskAndPasscodeAttemptsAreKeptPerActivityUntilRemoved() {
        val repository = repository()
        repository.insertProofOfDelivery(ProofOfDelivery(ProofType.DELIVERY_PHOTO, "photo", "task1", "trip1"))
            .blockingAwait()
        // blockingAwait waits for completion, so the count is written before the second repository
        // reads it.
        repository.setAttemptsCountForCustomerPasscodeValidation("act-1", 2).blockingAwait()

        val again = repository()
        // Proofs are looked up by trip id first, then task id.
        assertEquals(listOf(ProofType.DELIVERY_PHOTO),
            again.getProofOfDeliveryList("trip1", "task1").blockingGet().map { it.type })
        assertEquals(2, again.getAttemptsCountForCustomerPasscodeValidation("act-1").blockingGet())
        // An activity with no stored count reads as 0.
        assertEquals(0, again.getAttemptsCountForCustomerPasscodeValidation("act-2").blockingGet())

        again.removeAttemptsCountForCustomerPasscodeValidation("act-1").blockingAwait()
        // After removal, a third repository reads 0 again for act-1.
        assertEquals(0, repository().getAttemptsCountForCustomerPasscodeValidation("act-1").blockingGet())
    }
}
