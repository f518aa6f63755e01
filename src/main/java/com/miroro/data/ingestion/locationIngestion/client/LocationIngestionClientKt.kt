/*
 * Event type values that getEventData matches when choosing event properties.
 */
package com.miroro.data.ingestion.locationIngestion.client

const val LOCATION_LOGGING = "LOGGING"
const val ASSET_SCAN = "ASSET_SCAN"
const val LOCATION_DEVICE = "DEVICE_LOCATION"
