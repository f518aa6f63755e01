/*
 * Wraps one Idv value in a java.io.Serializable response class.
 */
package com.miroro.sparkdriver.data.model.idVerification

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Idv

import java.io.Serializable

data class IdvStatusUpdateResponse(
    val idv: Idv
) : Serializable
