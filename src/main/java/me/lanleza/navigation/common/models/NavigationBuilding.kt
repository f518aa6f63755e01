/*
 * Pairs a building id with its list of navigation floors.
 */
package me.lanleza.navigation.common.models

import androidx.annotation.Keep

@Keep
public data class NavigationBuilding(
    val id: String,
    val floors: List<NavigationFloor>,
)
