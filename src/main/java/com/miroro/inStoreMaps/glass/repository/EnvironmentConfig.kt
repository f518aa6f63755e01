package com.miroro.inStoreMaps.glass.repository

/**
 * Pairs a lazy environment factory with the class of the environment it produces.
 */
class EnvironmentConfig<T : Environment>(
	val environment: () -> T?,
	val environmentClass: Class<*>
)
