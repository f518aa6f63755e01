package me.lanleza.internal.services.dataModel.engine

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** The kind of a floor map's grid. */
@Keep
@Serializable
enum class MapGridType
