/*
 * Holds an x/y pair of nullable doubles with fixed defaults.
 */
package com.miroro.data.ingestion.locationIngestion.models

data class EventRoc(val x: Double? = -1.0, val y: Double? = 1.0)
