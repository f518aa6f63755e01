/*
 * Holds one legend row: heading, description text and drawable resource id.
 */
package com.miroro.sparkdriver.features.myZone

data class LocationListItemArguments(
    val headingText: String,
    val description: String,
    val iconResource: Int
)
