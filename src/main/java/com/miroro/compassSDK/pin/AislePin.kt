/*
 * Describes a Compass pin by zone, aisle and section, with an optional id.
 */
package com.miroro.compassSDK.pin

data class AislePin(
    val zone: String,
    val aisle: String,
    val section: String,
    val id: String = "",
) : CompassPin
