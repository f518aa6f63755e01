/*
 * Pairs each supported sensor with its Android sensor type constant and a display label, and the
 * companion's from does the reverse lookup from a raw OS type back to an entry. Callers receiving
 * OS sensor events can use from to identify the source, with null for types outside this set.
 */
package me.lanleza.internal.services.sensorsManager.sensors

import androidx.annotation.Keep
import kotlin.jvm.JvmStatic

/**
 * Keeps the enum from being removed or renamed when the app is shrunk.
 */
@Keep
enum class SystemSensor(
    val osSensorType: Int,
    val description: String
) {
    GYROSCOPE(
        osSensorType = android.hardware.Sensor.TYPE_GYROSCOPE,
        description = "Gyroscope"
    ),

    ACCELEROMETER(
        osSensorType = android.hardware.Sensor.TYPE_ACCELEROMETER,
        description = "Accelerometer"
    ),

    MAGNETIC_FIELD(
        osSensorType = android.hardware.Sensor.TYPE_MAGNETIC_FIELD,
        description = "Magnetic Field"
    ),

    MAGNETIC_FIELD_UNCALIBRATED(
        osSensorType = android.hardware.Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED,
        description = "Raw Magnetic Field"
    ),

    GAME_ROTATION_VECTOR(
        osSensorType = android.hardware.Sensor.TYPE_GAME_ROTATION_VECTOR,
        description = "Rotation"
    ),

    PRESSURE(
        osSensorType = android.hardware.Sensor.TYPE_PRESSURE,
        description = "Pressure"
    ),

    GYROSCOPE_UNCALIBRATED(
        osSensorType = android.hardware.Sensor.TYPE_GYROSCOPE_UNCALIBRATED,
        description = "Gyroscope Uncalibrated"
    ),

    /**
     * LOCATION has no branch in from, so from(-1) still yields null.
     */
    LOCATION(
        osSensorType = -1,
        description = "Location"
    );

    companion object OsTypeLookup {
        // LOCATION has no OS sensor type, so it is never matched here
        @JvmStatic
        fun from(osSensorType: Int): SystemSensor? {
            // Branches are tried top to bottom and the first equal constant wins.
            return when (osSensorType) {
                ACCELEROMETER.osSensorType -> ACCELEROMETER
                GYROSCOPE.osSensorType -> GYROSCOPE
                MAGNETIC_FIELD_UNCALIBRATED.osSensorType -> MAGNETIC_FIELD_UNCALIBRATED
                MAGNETIC_FIELD.osSensorType -> MAGNETIC_FIELD
                GAME_ROTATION_VECTOR.osSensorType -> GAME_ROTATION_VECTOR
                PRESSURE.osSensorType -> PRESSURE
                GYROSCOPE_UNCALIBRATED.osSensorType -> GYROSCOPE_UNCALIBRATED

                else -> null
            }
        }
    }
}
