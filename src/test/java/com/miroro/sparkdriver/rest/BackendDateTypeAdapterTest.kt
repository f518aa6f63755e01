package com.miroro.sparkdriver.rest

import com.google.gson.GsonBuilder
import com.miroro.sparkdriver.wrapper.DateTimeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Date

/**
 * Gson reads the backend's dates in its own pattern, as any ISO-8601 date-time or as epoch millis,
 * and writes them back in the backend's UTC pattern.
 */
class BackendDateTypeAdapterTest {

    private val gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, BackendDateTypeAdapter(BackendDateFormatter(), DateTimeWrapper()))
        .create()

    @Test
    fun readsBackendIsoAndEpochDatesAndWritesTheBackendPattern() {
        val expected = 1704164645000L // 2024-01-02T03:04:05Z

        assertEquals(expected, gson.fromJson("\"2024-01-02T03:04:05.000Z\"", Date::class.java).time)
        assertEquals(expected, gson.fromJson("\"2024-01-02T05:04:05.000+02:00\"", Date::class.java).time)
        assertEquals(expected, gson.fromJson("1704164645000", Date::class.java).time)
        assertNull(gson.fromJson("\"soon\"", Date::class.java))
        assertEquals("\"2024-01-02T03:04:05.000Z\"", gson.toJson(Date(expected)))
    }
}
