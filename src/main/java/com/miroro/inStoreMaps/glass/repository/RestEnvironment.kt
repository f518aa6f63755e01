package com.miroro.inStoreMaps.glass.repository

/**
 * Environment that also names a service interface class of type T.
 */
public interface RestEnvironment<T> : Environment {
	val serviceInterface: Class<T>
}
