/*
 * Binds SystemSensorManager to a class that adds no members of its own.
 */
package me.lanleza.internal.services.sensorsManager

internal class SystemSensorManagerImpl : SystemSensorManager
