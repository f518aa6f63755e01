package com.miroro.inStoreMaps.glass.repository

/**
 * Open Environment whose baseUrl has a fixed default and can be replaced through the constructor
 * or by subclasses.
 */
open class InStoreMapsEnvironment(
	override val baseUrl: String = "https://api.vendor.example/api-proxy/service/Store-Services/Instore-Maps/v1"
) : Environment
