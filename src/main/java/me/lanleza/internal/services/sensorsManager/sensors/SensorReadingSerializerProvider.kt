/*
 * Builds one kotlinx.serialization serializer covering the eight listed subclasses of the sealed
 * SensorReading hierarchy, exposed as KSerializer<Any>. The class is itself a no-argument function
 * that returns this serializer, and its companion holds one shared instance. Each invoke call
 * builds a new SealedClassSerializer.
 */
package me.lanleza.internal.services.sensorsManager.sensors

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
private class SensorReadingSerializerProvider : () -> KSerializer<Any> {
    /**
     * The cast from the SensorReading serializer to KSerializer<Any> cannot be checked by the
     * compiler, which is why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> {
        // The subclasses and subclassSerializers arrays are matched by position, so the serializer
        // at index i must belong to the class at index i. A new subclass has to be added to both
        // arrays at the same index.
        return SealedClassSerializer(
            serialName = "me.lanleza.internal.services.sensorsManager.sensors.SensorReading",
            baseClass = SensorReading::class,
            subclasses = arrayOf(
                SensorReading.GameRotationVectorReading::class,
                SensorReading.LocationReading::class,
                SensorReading.AccelerometerReading::class,
                SensorReading.MagneticFieldReading::class,
                SensorReading.MagneticFieldUncalibratedReading::class,
                SensorReading.PressureReading::class,
                SensorReading.GyroscopeReading::class,
                SensorReading.GyroscopeUncalibratedReading::class
            ),
            subclassSerializers = arrayOf(
                SensorReading.GameRotationVectorReading.serializer(),
                SensorReading.LocationReading.serializer(),
                SensorReading.AccelerometerReading.serializer(),
                SensorReading.MagneticFieldReading.serializer(),
                SensorReading.MagneticFieldUncalibratedReading.serializer(),
                SensorReading.PressureReading.serializer(),
                SensorReading.GyroscopeReading.serializer(),
                SensorReading.GyroscopeUncalibratedReading.serializer()
            )
        ) as KSerializer<Any>
    }

    companion object {
        @JvmField
        val instance = SensorReadingSerializerProvider()
    }
}
