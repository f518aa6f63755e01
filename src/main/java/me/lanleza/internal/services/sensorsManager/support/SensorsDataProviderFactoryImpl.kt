/*
 * Binds SensorsDataProviderFactory to a class built from the support sensors manager and time jump
 * reporter.
 */
package me.lanleza.internal.services.sensorsManager.support

import me.lanleza.internal.services.sensorsManager.TimeJumpReporter

internal class SensorsDataProviderFactoryImpl(
    private val supportSensorsManager: SupportSensorsManager,
    private val timeJumpReporter: TimeJumpReporter,
) : SensorsDataProviderFactory
