/*
 * Pairs one engine core configuration with a list of building id strings; neither has a default,
 * so decoding needs both.
 */
package me.lanleza.internal.services.dataModel.engine

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep @Serializable internal data class OnDeviceEngineCoreConfigPerBuilding(
        val onDeviceCore: OnDeviceEngineCoreConfig,
        val buildingIds: List<String>
)
