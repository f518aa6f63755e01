@file:JvmName("DynamicModuleKt")

package com.miroro.inStoreMaps.glass.registry.api

import androidx.annotation.StringRes

/**
 * Dynamic module creation use restricted to internal SDK modules
 * do not refer to it in the client SDK level code
 *
 * @param moduleNameResId use to define name of the module. This will be visible in the crash data
 * @param moduleClass interface super class for implementations that will be used as the target
 * @param injectableConfig configuration supplied to the target module during creation.
 * The module must implement the [ConfigurableDynamicModule] interface. The obtained configuration object must be accessible by the target module.
 * @return a [Module] instance that behaves like an extended delegate of the target module according to super class defined in [moduleClass]
 */
internal fun <T : Class<out M>, M, C> dynamicModule(
    @StringRes moduleNameResId: Int,
    moduleClass: T,
    injectableConfig: C
): Module where M : Module, M : ConfigurableDynamicModule<C> =
    DynamicModule(moduleNameResId, moduleClass, injectableConfig)

/**
 * Dynamic module creation use restricted to internal SDK modules
 * do not refer to it in the client SDK level code
 *
 * @param moduleNameResId use to define name of the module. This will be visible in the crash data
 * @param moduleClass interface super class for implementations that will be used as the target
 * @return a [Module] instance that behaves like an extended delegate of the target module according to super class defined in [moduleClass]
 */
internal fun <T : Class<out Module>> dynamicModule(
    @StringRes moduleNameResId: Int,
    moduleClass: T
): Module =
    DynamicModule(moduleNameResId, moduleClass)
