package com.miroro.inStoreMaps.glass.repository

import com.miroro.inStoreMaps.glass.registry.api.PlatformApi
import com.miroro.inStoreMaps.glass.registry.api.Registry

/**
 * Platform API that registers an Environment factory in a Registry under an Environment type,
 * optionally naming the concrete environment class as well.
 */
public interface EnvironmentApi : PlatformApi {
	fun <T : Environment> registerEnvironments(
		registry: Registry,
		clazz: Class<T>,
		environmentClass: Class<*>? = null,
		env: () -> T?
	)
}
