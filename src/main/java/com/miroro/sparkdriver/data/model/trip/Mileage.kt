/*
 * Records miles driven for a trip id, kept as a String, and Serializable.
 */
package com.miroro.sparkdriver.data.model.trip

import java.io.Serializable

data class Mileage(val tripId: String, val milesDriven: String) : Serializable
