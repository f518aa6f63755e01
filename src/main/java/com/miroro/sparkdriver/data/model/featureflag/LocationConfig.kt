/*
 * Holds two location frequencies, one on-trip and one off-trip, as Long seconds.
 */
package com.miroro.sparkdriver.data.model.featureflag

data class LocationConfig(
    val onTripLocationFreqInSeconds: Long,
    val offTripLocationFreqInSeconds: Long
)
