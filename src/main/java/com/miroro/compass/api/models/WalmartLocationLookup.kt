/*
 * Describes an in-store spot by zone, aisle and section, as an AbstractLookup.
 */
package com.miroro.compass.api.models

data class WalmartLocationLookup(
        val zone: String,
        val aisle: Int,
        val section: Int
): AbstractLookup()
