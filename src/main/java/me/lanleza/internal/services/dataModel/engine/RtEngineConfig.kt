/*
 * Serializable, shrink-protected holder for one nullable flipAxes flag, with no default value.
 */
package me.lanleza.internal.services.dataModel.engine

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class RtEngineConfig(
    val flipAxes: Boolean?,
)
