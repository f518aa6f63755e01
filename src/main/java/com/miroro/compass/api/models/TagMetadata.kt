package com.miroro.compass.api.models

import com.miroro.compassSDK.models.Coordinate

/**
 * This class represents the metadata required to update a Compass tag.
 *
 * @param country the two-letter country code for the site. Set to US by default.
 * @param site The site number that the tag currently resides at.
 * @param location The x,y location of the top waypoint on the tag
 * @param message The formatted message to show on the tag.
 */
data class TagMetadata(
        val country: String? = "US",
        val site: Int,
        val location: Coordinate,
        val message: String
)
