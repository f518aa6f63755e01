package me.lanleza.internal.services.dataManager.map

import androidx.annotation.Keep
import me.lanleza.internal.services.dataManager.region.RegionShape

/** A region of a floor map through which one leaves it. */
@Keep
data class MapExitRegion(val id: String, val shape: RegionShape)
