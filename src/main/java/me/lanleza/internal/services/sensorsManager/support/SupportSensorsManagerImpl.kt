/*
 * Binds SupportSensorsManager to a class built on the device's SystemSensorManager.
 */
package me.lanleza.internal.services.sensorsManager.support

import me.lanleza.internal.services.sensorsManager.SystemSensorManager

internal class SupportSensorsManagerImpl(private val systemSensorManager: SystemSensorManager) : SupportSensorsManager
