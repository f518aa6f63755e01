package me.lanleza.ipssdk.api.models

import androidx.annotation.Keep

/** What entering a placement of an external region may do to positioning. */
@Keep
interface IPSRegionPlacementFeatures {
    val canStartPositioning: Boolean
    val canStopPositioning: Boolean
}
