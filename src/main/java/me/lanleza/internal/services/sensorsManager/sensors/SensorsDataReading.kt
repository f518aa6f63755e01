/*
 * Groups one reading from each of eight sensor sources with an optional marker byte and a building
 * start time. appendRsmp writes this group as a fixed 200-byte binary record. Each reading appends
 * its own bytes at the buffer's current position, in a fixed order. The record is then zero-padded
 * and its last four bytes are overwritten with a trailer.
 */
package me.lanleza.internal.services.sensorsManager.sensors

import androidx.annotation.Keep
import java.nio.ByteBuffer
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SensorsDataReading(
    val gyroReading: SensorReading.GyroscopeReading,
    val gyroscopeUncalibratedReading: SensorReading.GyroscopeUncalibratedReading,
    val gameRotationVectorReading: SensorReading.GameRotationVectorReading,
    val accelerometerReading: SensorReading.AccelerometerReading,
    val magneticFieldReading: SensorReading.MagneticFieldReading,
    val magneticFieldUncalibratedReading: SensorReading.MagneticFieldUncalibratedReading,
    val pressureReading: SensorReading.PressureReading,
    val locationReading: SensorReading.LocationReading,
    val marker: Byte?,
    val buildingStartTimestampMillis: Long
) {

    /**
     * Every reading receives the same firstTimestampNanos. The buffer needs room for the whole
     * record from its current position, or the puts throw.
     */
    fun appendRsmp(appendTo: ByteBuffer, firstTimestampNanos: Long) {
        val startPosition = appendTo.position()
        // The order of these calls fixes the byte layout of the record, so reordering them changes
        // the format that any reader receives.
        gyroReading.appendRsmp(appendTo, firstTimestampNanos)
        accelerometerReading.appendRsmp(appendTo, firstTimestampNanos)
        magneticFieldUncalibratedReading.appendRsmp(appendTo, firstTimestampNanos)
        magneticFieldReading.appendRsmp(appendTo, firstTimestampNanos)
        gameRotationVectorReading.appendRsmp(appendTo, firstTimestampNanos)
        locationReading.appendRsmp(appendTo, firstTimestampNanos)
        pressureReading.appendRsmp(appendTo, firstTimestampNanos)
        gyroscopeUncalibratedReading.appendRsmp(appendTo, firstTimestampNanos)

        // Pad the record with zeros to a fixed size of 200 bytes
        val expectedSize = 200
        // For example, readings that take 150 bytes get 50 padding zeros, so the record ends at
        // start + 200. If the readings take 200 bytes or more, the loop adds nothing.
        val bytesLeftToAdd = expectedSize - (appendTo.position() - startPosition)
        for (i in 0 until bytesLeftToAdd) {
            appendTo.put(0)
        }

        // The last four bytes of the record hold the app state and the optional marker
        val threeBytesBack = appendTo.position() - 4
        // Indexed puts leave the position where it is, so each offset here is counted back from
        // the end of the record.
        appendTo.put(threeBytesBack, 0)

        val twoBytesBack = appendTo.position() - 3
        appendTo.put(twoBytesBack, gyroReading.appState.code.toByte())

        val oneByteBack = appendTo.position() - 2
        appendTo.put(oneByteBack, 0)

        val lastByte = appendTo.position() - 1
        // When marker is null, the last byte keeps whatever was written there before.
        marker?.let { appendTo.put(lastByte, marker) }
    }
}
