/*
 * Callback, registered through BuildingsManager, that receives a list of buildings.
 */
package me.lanleza.ipssdk.common.services.buildings

import androidx.annotation.Keep

import me.lanleza.ipssdk.common.utils.models.Building

@Keep
interface BuildingsChangeListener {

    fun onBuildingsChanged(buildings: List<Building>)

}
