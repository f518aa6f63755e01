/*
 * Averages the gyroscope's rotation rate while started. Each sensor event adds the length of its
 * (x, y, z) vector to a running total, and getStats divides that total by the number of events.
 * pause only unregisters the listener, so the average carries on after a new start until reset
 * clears it. Synchronized methods share total and count between the sensor callbacks and callers.
 */
package com.jalrador.sdk2.camera.stats

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Averages how fast the device turns (the gyroscope's rate, in radians a second) while the camera
 * runs; a device without a gyroscope reports 0.
 */
class CameraStatsSourceImpl(context: Context) : CameraStatsSource, SensorEventListener {
    private val sensorManager = context.getSystemService(SensorManager::class.java)
    private var total = 0.0
    private var count = 0

    override fun start() {
        // With no SensorManager or no gyroscope nothing registers, and getStats keeps returning 0.
        val gyroscope = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE) ?: return
        sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_UI)
    }

    override fun pause() {
        sensorManager?.unregisterListener(this)
    }

    @Synchronized
    override fun reset() {
        total = 0.0
        count = 0
    }

    @Synchronized
    override fun getStats(): CameraStatsSource.CameraStats =
        CameraStatsSource.CameraStats(if (count == 0) 0.0 else total / count)

    @Synchronized
    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        // For example, rates of (0.3, 0.4, 0) add 0.5 radians a second.
        total += sqrt((x * x + y * y + z * z).toDouble())
        count++
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
}
