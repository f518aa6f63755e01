/*
 * A marker position, with an optional logo given as a URL or a resource.
 */
package com.miroro.sparkdriver.chaining.tripdetails.header.ui.models

data class MarkerUIModel(val latitude: Double, val longitude: Double, val logoUrl: String? = null, val logoRes: Int? = null)
