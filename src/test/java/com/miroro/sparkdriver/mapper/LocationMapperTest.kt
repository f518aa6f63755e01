/*
 * Checks two extension mappers on an android Location: toLatLong builds the LatLong point, and
 * toMap builds a map keyed by field name whose provider entry appears only when the provider is
 * set.
 */
package com.miroro.sparkdriver.mapper

import android.location.Location
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A device fix as the trip services and the analytics receive it.
 */
@RunWith(RobolectricTestRunner::class)
class LocationMapperTest {

    @Test
    fun aFixBecomesTheServicePointAndTheReportedFields() {
        val fix = Location("gps").apply {
            latitude = 36.37
            longitude = -94.21
            accuracy = 12f
        }

        // LatLong is compared with equals, so both coordinates must match exactly.
        assertEquals(LatLong(36.37, -94.21), fix.toLatLong())
        val fields = fix.toMap()
        assertEquals(36.37, fields["latitude"])
        assertEquals(-94.21, fields["longitude"])
        assertEquals(12f, fields["accuracy"])
        // A fix that was never marked as mock reports false here.
        assertEquals(false, fields["isMockLocation"])
        assertEquals("gps", fields["provider"])

        // A Location with a null provider must leave the provider key out, rather than map it to
        // null.
        assertFalse(Location(null as String?).toMap().containsKey("provider"))
    }
}
