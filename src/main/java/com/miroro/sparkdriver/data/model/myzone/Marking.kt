package com.miroro.sparkdriver.data.model.myzone

/**
 * How a store is drawn on the zone map: its logo and the colour of its area.
 */
data class Marking(
    val logoURL: String? = null,
    val boundaryColor: String? = null
)
