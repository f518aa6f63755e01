/*
 * Reified helpers that send environment registration to the EnvironmentApi obtained from App, and
 * read an environment back through App.getApi. Both register overloads and getEnvironment use !!,
 * so they throw NullPointerException when App returns null for the API or the type.
 */
@file:JvmName("InStoreMapsEnvironmentKt")

package com.miroro.inStoreMaps.glass.repository

import com.miroro.inStoreMaps.glass.registry.api.App
import com.miroro.inStoreMaps.glass.registry.api.Registry

inline fun <reified T : Environment> Registry.registerEnvironment(noinline env: () -> T?) {
	App.getPlatformApi(EnvironmentApi::class.java)!!.registerEnvironments(
		this, T::class.java, env = env
	)
}

inline fun <reified T : Environment> Registry.registerEnvironment(envConfig: EnvironmentConfig<out T>) {
	App.getPlatformApi(EnvironmentApi::class.java)!!.registerEnvironments(
		registry = this,
		clazz = T::class.java,
		environmentClass = envConfig.environmentClass,
		env = envConfig.environment
	)
}

/**
 * The config is typed by the base T but records V's class; for example, T = InStoreMapsEnvironment
 * with V a subclass stores the subclass's Class.
 */
inline fun <T : Environment, reified V : T> createEnvironmentConfig(noinline env: () -> V?): EnvironmentConfig<T> =
	EnvironmentConfig(environment = env, environmentClass = V::class.java)

inline fun <reified T : Environment> getEnvironment(): T = App.getApi(T::class.java)!!
