package com.miroro.compass.api.models

import android.widget.Button
import com.miroro.compass.api.types.IdTypes

/**
 * This class represents the content to display on a given waypoint's info window.
 *
 * @param id The ID of the current item
 * @param location The formatted location string of this waypoint
 * @param itemName The formatted name of the current item
 * @param itemImageUrl The URL for the image of the current item
 * @param interactionButton Any button to display at the interaction row in the info window
 * @param idType The ID type of the id parameter. Defaults to UPC
 */
data class WaypointDisplayContent(
        val id: String,
        var location: String? = null,
        val itemName: String? = null,
        val itemImageUrl: String? = null,
        val interactionButton: Button? = null,
        val idType: IdTypes = IdTypes.UPC
)
