/*
 * Builds log tags that carry a LOCSERV prefix and the calling thread's name.
 */
@file:JvmName("LocationServicesApiKt")

package com.miroro.inStoreMaps.glass.location.api

/**
 * Example: tag "Fetch" called on thread "main" yields "LOCSERV(main)/Fetch".
 */
internal fun LOCTAG(tag: String) = "LOCSERV(${Thread.currentThread().name})/$tag"
