/*
 * Turns a decoded sensor configuration response, in which any sensor entry or value may be absent,
 * into a SensorsConfig with concrete numbers. toSensorsConfig sends each of the seven entries
 * through the private nullable-receiver extension with that sensor's defaults. The extension
 * builds one SensorConfig, filling each missing number from those defaults. forceCriticalPriority
 * gets no default and may stay null.
 */
package me.lanleza.internal.services.dataModel.sensors

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a body that leaves out any sensor still decodes, and each
 * omission is filled in later by toSensorsConfig.
 */
@Keep
@Serializable
data class SensorsConfigResponse(
    val gyroscope: SensorConfigResponse? = null,
    val gyroscopeUncalibrated: SensorConfigResponse? = null,
    val accelerometer: SensorConfigResponse? = null,
    val gameRotation: SensorConfigResponse? = null,
    val magneticField: SensorConfigResponse? = null,
    val magneticFieldUncalibrated: SensorConfigResponse? = null,
    val pressure: SensorConfigResponse? = null,
) {
    /**
     * Arguments are positional, so their order must match SensorsConfig's constructor. Pressure's
     * same-value threshold defaults to 10.0; the other six sensors use 5.0, and all seven use
     * 60.0, 30.0 and 0 for the rest. For example, a gyroscope entry with only a warning threshold
     * of 15 gives 60, 15, 5, null, 0.
     */
    fun toSensorsConfig(): SensorsConfig = SensorsConfig(
        gyroscope.toSensorConfig(
            defaultCorrectionThreshold = 60.0,
            defaultWarningThreshold = 30.0,
            defaultSameValueThreshold = 5.0,
            defaultMaxReportLatency = 0,
        ),
        gyroscopeUncalibrated.toSensorConfig(
            defaultCorrectionThreshold = 60.0,
            defaultWarningThreshold = 30.0,
            defaultSameValueThreshold = 5.0,
            defaultMaxReportLatency = 0,
        ),
        accelerometer.toSensorConfig(
            defaultCorrectionThreshold = 60.0,
            defaultWarningThreshold = 30.0,
            defaultSameValueThreshold = 5.0,
            defaultMaxReportLatency = 0,
        ),
        gameRotation.toSensorConfig(
            defaultCorrectionThreshold = 60.0,
            defaultWarningThreshold = 30.0,
            defaultSameValueThreshold = 5.0,
            defaultMaxReportLatency = 0,
        ),
        magneticField.toSensorConfig(
            defaultCorrectionThreshold = 60.0,
            defaultWarningThreshold = 30.0,
            defaultSameValueThreshold = 5.0,
            defaultMaxReportLatency = 0,
        ),
        magneticFieldUncalibrated.toSensorConfig(
            defaultCorrectionThreshold = 60.0,
            defaultWarningThreshold = 30.0,
            defaultSameValueThreshold = 5.0,
            defaultMaxReportLatency = 0,
        ),
        pressure.toSensorConfig(
            defaultCorrectionThreshold = 60.0,
            defaultWarningThreshold = 30.0,
            defaultSameValueThreshold = 10.0,
            defaultMaxReportLatency = 0,
        ),
    )

    // Falls back to the given defaults for a missing sensor entry or missing values.
    private fun SensorConfigResponse?.toSensorConfig(
        defaultCorrectionThreshold: Double,
        defaultWarningThreshold: Double,
        defaultSameValueThreshold: Double,
        defaultMaxReportLatency: Int,
    ): SensorConfig = SensorConfig(
        this?.timeJumpCorrectionThresholdsSec ?: defaultCorrectionThreshold,
        this?.timeJumpWarningThresholdsSec ?: defaultWarningThreshold,
        this?.sameValueThresholdSec ?: defaultSameValueThreshold,
        this?.forceCriticalPriority,
        this?.maxReportLatencyMicroSec?.toInt() ?: defaultMaxReportLatency,
    )
}
