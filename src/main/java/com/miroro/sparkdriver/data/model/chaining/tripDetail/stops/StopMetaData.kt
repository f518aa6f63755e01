/*
 * Holds optional details for one stop; every field has a default, so calling it with no arguments
 * works, and only isUpcomingETAUpdated can change later.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail.stops

import com.miroro.sparkdriver.data.model.chaining.tripDetail.EstDistance
import java.io.Serializable

data class StopMetaData(
        val spotEnabled: Boolean? = null,
        val spot: Spot? = null,
        val pin: String? = null,
        val nextEstDistance: EstDistance? = null,
        var isUpcomingETAUpdated : Boolean = false,
        val idv : Idv? = null
        ) : Serializable
